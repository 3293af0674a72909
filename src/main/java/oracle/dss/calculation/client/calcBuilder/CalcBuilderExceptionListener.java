package oracle.dss.calculation.client.calcBuilder;

import oracle.dss.datautil.gui.ExceptionListenerGuiAdapter;

/**
 * This listener handles exceptions arising from the CalcBuilder.
 */
public class CalcBuilderExceptionListener extends ExceptionListenerGuiAdapter
{

	// Listener for our exceptions
	private transient CalcBuilderExceptionListenerDialog m_calcBuilderExceptionListenerDialog =
		new CalcBuilderExceptionListenerDialog();

    /**
     * Constructor.
     */
    public CalcBuilderExceptionListener()
    {
    	// The options are set before the dialog is added. One dialog instance, created with this
    	// listener, serves every exception.
    	setOptions(16);
    	addExceptionListenerDialog( m_calcBuilderExceptionListenerDialog );
    }

}
