/*
 * Checks how ExceptionListenerGuiAdapter routes an exception: to the attached dialog while there
 * is one, and to the error handler once the dialog is removed.
 */
package oracle.dss.datautil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import oracle.dss.util.ErrorHandler;

import org.junit.Test;

public class ExceptionListenerGuiAdapterTest
{
    /**
     * Keeps the last throwable passed to error, so the test can tell whether the handler was
     * reached. log and trace do nothing.
     */
    private static class RecordingHandler implements ErrorHandler
    {
        Throwable seen;

        public void error(Throwable t, String className, String methodName)
        {
            seen = t;
        }

        public void log(String message, String className, String methodName)
        {
        }

        public void trace(String message, String className, String methodName)
        {
        }
    }

    @Test
    public void theDialogAnswersAndWithoutOneTheHandlerGetsTheException()
    {
        RecordingHandler handler = new RecordingHandler();
        ExceptionListenerGuiAdapter listener = new ExceptionListenerGuiAdapter();
        listener.addErrorHandler(handler);
        ExceptionListenerDialogAdapter dialog = new ExceptionListenerDialogAdapter()
        {
            public int processException(Throwable t, String name, String method)
            {
                return ExceptionListenerGui.OK_OPTION;
            }
        };
        listener.addExceptionListenerDialog(dialog);
        // Adding the dialog gives it the adapter's error handler.
        assertSame(handler, dialog.getErrorHandler());
        Exception e = new Exception("x");
        assertEquals(ExceptionListenerGui.OK_OPTION, listener.processException(e, "m", "msg"));
        assertEquals(null, handler.seen);

        listener.removeExceptionListenerDialog();
        // Without a dialog, the adapter answers CANCEL_OPTION and passes the exception to the
        // handler.
        assertEquals(ExceptionListenerGui.CANCEL_OPTION, listener.processException(e, "m", "msg"));
        assertSame(e, handler.seen);
    }
}
