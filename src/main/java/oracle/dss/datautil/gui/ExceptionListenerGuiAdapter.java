package oracle.dss.datautil.gui;

import oracle.dss.datautil.DataUtilExceptionListener;
import oracle.dss.util.ErrorHandler;

/**
 * An ExceptionListenerGui that hands each exception to its ExceptionListenerDialog, which shows
 * it; without a dialog the exception goes to the error handler. The dialog gets the listener's
 * error handler.
 */
public class ExceptionListenerGuiAdapter extends DataUtilExceptionListener implements ExceptionListenerGui
{
    /**
     * Transient, so a deserialized listener has no dialog and reports through its error handler
     * until a dialog is added again.
     */
    private transient ExceptionListenerDialog m_dialog = null;
    private int m_options = 0;

    public ExceptionListenerGuiAdapter()
    {
        super();
    }

    /**
     * The options (a mask) of the dialogs this listener shows.
     */
    public void setOptions(int options)
    {
        m_options = options;
    }

    public int getOptions()
    {
        return m_options;
    }

    public void addExceptionListenerDialog(ExceptionListenerDialog exceptionListenerDialog)
    {
        m_dialog = exceptionListenerDialog;
        // The dialog takes the handler the listener holds now; a handler added later reaches it
        // through addErrorHandler.
        if (m_dialog != null)
            m_dialog.setErrorHandler(m_errorHandler);
    }

    public ExceptionListenerDialog getExceptionListenerDialog()
    {
        return m_dialog;
    }

    public void removeExceptionListenerDialog()
    {
        // The dialog removed keeps the error handler it was given.
        m_dialog = null;
    }

    public void addErrorHandler(ErrorHandler newHandler)
    {
        super.addErrorHandler(newHandler);
        // The dialog gets the new handler too, so that the listener and its dialog report to the
        // same one.
        if (m_dialog != null)
            m_dialog.setErrorHandler(newHandler);
    }

    /**
     * The option the dialog returns; without a dialog the error handler gets the exception, and
     * the answer is CANCEL_OPTION.
     */
    public int processException(Throwable e, String methodName, String message)
    {
        // With a dialog, the error handler is not called here; reporting is left to the dialog.
        if (m_dialog != null)
            return m_dialog.processException(e, methodName, message);
        if (m_errorHandler != null)
            m_errorHandler.error(e, methodName, message);
        return CANCEL_OPTION;
    }
}
