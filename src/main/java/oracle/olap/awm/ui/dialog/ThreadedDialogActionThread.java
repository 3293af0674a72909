package oracle.olap.awm.ui.dialog;

import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;

/**
 * The action thread for threaded operations in a threaded dialog.
 * Subclasses can override this to perform work.
 *
 */
public class ThreadedDialogActionThread extends Thread {
  public ThreadedDialogActionThread(ThreadedDialog dialog) {
    super("ThreadedDialogActionThread");
    m_dialog = dialog;
  }

  /**
   * An exception from doAction is logged and counted as failure, since ok stays false. Results
   * reach the dialog on the event thread and are skipped entirely once stopThread was called.
   */
  public void run() {
    boolean ok = false;
    try {
      ok = doAction(m_dialog);
    } catch (Exception e) {
      Logger.logError("ThreadedDialogActionThread.run", e);
    }

    if (!m_stop) {
      if (ok) {
        MiscUtils.invokeInEventThreadLater(new Runnable() {
          public void run() {
            // The error context is copied to the dialog before the callback, so the callback can
            // read it.
            m_dialog.setErrorContext(getErrorContext());
            m_dialog.dialogCanBeDismissed();
          }
        });
      } else {
        MiscUtils.invokeInEventThreadLater(new Runnable() {
          public void run() {
            m_dialog.setErrorContext(getErrorContext());
            m_dialog.dialogCannotBeDismissed();
          }
        });
      }
    }
  }

  protected void stopThread() {
    m_stop = true;
  }

  /**
   * The default succeeds, so the dialog is dismissed with no work done.
   */
  public boolean doAction(ThreadedDialog dialog) {
    return true;
  }

  /**
     The error context once the job has completed; it is passed
     on to the dialog.
  */
  protected void setErrorContext(Object errorContext) {
    m_errorContext = errorContext;
  }

  /**
     Remember to set the error context in doAction() if
     you want the subclass to return any relevant
     error information to any listeners.

     @return the error context
     @see #setErrorContext( Object )
  */
  protected Object getErrorContext() {
    return m_errorContext;
  }

  private ThreadedDialog m_dialog = null;
  private boolean m_stop = false;
  private Object m_errorContext = null;
}
