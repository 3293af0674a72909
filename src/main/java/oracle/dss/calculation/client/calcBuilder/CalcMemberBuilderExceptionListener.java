package oracle.dss.calculation.client.calcBuilder;

import oracle.dss.datautil.gui.ExceptionListenerGuiAdapter;

/**
 * This class provides an UI implementation of BIExceptonListener interface
 * to display Exceptions for the calculation builder.
 * <p>
 *
 * @see oracle.dss.datautil.ExceptionListener
 * @see CalcMemberBuilderExceptionListenerDialog
 */
public class CalcMemberBuilderExceptionListener extends ExceptionListenerGuiAdapter
{

    /**
     * Creates a calculation exception listener.
     *
     */
    public CalcMemberBuilderExceptionListener()
    {
        // The dialog is created first so it can be registered with this listener after the options
        // are set.
        m_calcMemberBuilderExceptionListenerDialog = new CalcMemberBuilderExceptionListenerDialog();
        
        // set the options on BIExceptionListener
        this.setOptions( 16 );
        
        addExceptionListenerDialog( m_calcMemberBuilderExceptionListenerDialog );
    }

    // Exception Listener Dialog
    private transient CalcMemberBuilderExceptionListenerDialog m_calcMemberBuilderExceptionListenerDialog = null;
 
}
