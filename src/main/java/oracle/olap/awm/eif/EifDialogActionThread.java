package oracle.olap.awm.eif;

import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.ui.dialog.ThreadedDialogActionThread;

/**
 * The action of an export or import dialog: the tabs are checked, their settings gathered and
 * the export or import run. Any error, or output to show, keeps the dialog open and is handed to
 * it as the error context.
 */
public abstract class EifDialogActionThread extends ThreadedDialogActionThread
{
  public EifDialogActionThread(ThreadedDialog dialog)
  {
    super(dialog);
  }

  public boolean doAction(ThreadedDialog dialog)
  {
    EifDialogPanel panel = (EifDialogPanel)((EifDialog)dialog).getContent();
    EifError error = panel.validateTabs();
    // The export or import runs only when every tab validates.
    if (error == null)
    {
      EifParams params = new EifParams();
      panel.populateEifParams(params);
      error = doExportOrImport(dialog, params);
    }
    // Always set, so a null error clears the context of an earlier attempt.
    setErrorContext(error);
    // False whenever there is an error or output, which keeps the dialog open.
    return error == null;
  }

  /**
   * Runs the export or import.
   *
   * @return null when it succeeded, else the error or the output to show
   */
  protected abstract EifError doExportOrImport(ThreadedDialog dialog, EifParams params);
}
