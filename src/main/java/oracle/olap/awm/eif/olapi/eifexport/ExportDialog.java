/*
 * Runs the EIF export of one workspace as a dialog with a single basic tab, and its work is done
 * by an ExportDialogActionThread. The workspace is passed to EifDialog and later read back by the
 * tab. The parameter key constants below are the names under which the tabs store their settings.
 * A success message is shown when the dialog can be dismissed, and also when it cannot but the
 * error context asks for output to be shown.
 */
package oracle.olap.awm.eif.olapi.eifexport;

import java.awt.Frame;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.eif.EifDialog;
import oracle.olap.awm.eif.EifDialogPanel;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.ui.dialog.ThreadedDialogActionThread;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class ExportDialog extends EifDialog
{

  public ExportDialog(Frame frame, WorkspaceDO dwid)
  {
    super(frame, ResourceUtils.getString("MODELER.OLAPI.EXPORT_TO_EIF_FILE_DLG_TITLE_NEW",
                                          dwid.getName()), dwid);
    // m_basicTab already exists at this point, because field initialisers run after super returns
    // and before this line; only that one tab is passed to setPanel.
    setPanel("olapawm_cs_dlg_export_gen_tab", new EifTab[]{m_basicTab});
  }

  public boolean exportOccurred(){
    return m_exportOccurred;
  }
  public void setExportOccurred(boolean exportOccurred){
    m_exportOccurred = exportOccurred;
  }

  protected void dialogCanBeDismissed()
  {
    super.dialogCanBeDismissed();
    // Shown only after the base class handling has run.
    MiscUtils.showMessage(ResourceUtils.getString ("EIF_EXPORT_DIALOG.SUCCESS.EXPORT_SUCCEEDED.TEXT")
                          , ResourceUtils.getString ("EIF_EXPORT_DIALOG.SUCCESS.EXPORT_SUCCEEDED.TITLE")
                          , this);
  }

  protected void dialogCannotBeDismissed()
  {
    super.dialogCannotBeDismissed();

    if (getErrorContext() != null)
    {
      // The error context is cast to EifError, so any non-null context must be one.
      boolean toOutput = ((EifError)getErrorContext()).isOutputToShow();
      if (toOutput)
      {
        MiscUtils.showMessage(ResourceUtils.getString ("EIF_EXPORT_DIALOG.SUCCESS.EXPORT_SUCCEEDED.TEXT")
                              , ResourceUtils.getString ("EIF_EXPORT_DIALOG.SUCCESS.EXPORT_SUCCEEDED.TITLE")
                              , this);
        EifDialogPanel content = (EifDialogPanel)this.getContent();
      }
    }
    if ((getErrorContext() == null) || (((EifError)getErrorContext()).isImportExportError()))
    {
      EifDialogPanel content = (EifDialogPanel)this.getContent();
    }
  }


  /**
   * Each call builds a new thread object bound to this dialog.
   */
  protected ThreadedDialogActionThread getActionThread()
  {
    return new ExportDialogActionThread(this);
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  // Fields
  //
  ////////////////////////////////////////////////////////////////////////////

  // Tab ids
  public static int BASIC_TAB = 0;
  public static int ADVANCED_TAB = 1;
  public static int OUTPUT_TAB = 2;

  // Parameter keys
  public static final String DIRECTORY = "directory";
  public static final String FILENAME = "filename";
  public static final String WORKSPACE_NAME = "workspaceName";
  public static final String ALL_OBJECTS = "allObjects";
  public static final String OBJECT_NAME = "objectName";
  public static final String LIST = "list";
  public static final String NO_PROP = "noProp";
  public static final String REWRITE = "rewrite";
  public static final String FILESIZE = "filesize";
  public static final String UNITS = "units";

  private BasicTab m_basicTab = new BasicTab();

  /**
   * Starts false and changes only through setExportOccurred.
   */
  private boolean m_exportOccurred = false;
}
