package oracle.olap.awm.eif.olapi.eifexport;

import oracle.olap.awm.ui.dialog.ThreadedDialog;

/**
 * Runs the export of the workspace dialog: the EIF export of
 * oracle.olap.awm.eif.eifexport.ExportDialogActionThread, whose parameter keys and values this
 * package's ExportDialog shares.
 */
public class ExportDialogActionThread
  extends oracle.olap.awm.eif.eifexport.ExportDialogActionThread
{
  public ExportDialogActionThread(ThreadedDialog dialog)
  {
    super(dialog);
  }
}
