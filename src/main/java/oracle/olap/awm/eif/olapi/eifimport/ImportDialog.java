/*
 * Runs the EIF import as a threaded dialog with a single BasicTab. Each run starts an
 * ImportDialogActionThread bound to the DatabaseDO given at construction. That thread reports back
 * through setImportOccurred and setAWIs11GModel, which callers read after the dialog closes. The
 * dismiss hooks add a success message on top of the base behaviour. The string constants name
 * EifParams keys and attach-mode values shared by the tab and the thread.
 */
package oracle.olap.awm.eif.olapi.eifimport;

import java.awt.Frame;
import java.sql.Connection;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.eif.EifDialog;
import oracle.olap.awm.eif.EifDialogPanel;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.ui.dialog.ThreadedDialogActionThread;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The EIF Import dialog which creates an analytic workspace and imports
 * an EIF file into it.
 */
public class ImportDialog
  extends EifDialog
{
  // Dialog tab definitions.
  public static int BASIC_TAB    = 0;
  public static int ADVANCED_TAB = 1;
  public static int OUTPUT_TAB   = 2;

  // Parameter definitions.
  public static final String DIRECTORY       = "directory";
  /**
   * BasicTab sets DIRECTORY, FILENAME and ATTACH_MODE, and ImportDialogActionThread reads them
   * back by these names.
   */
  public static final String FILENAME        = "filename";
  public static final String WORKSPACE_NAME  = "workspaceName";
  public static final String ALL_OBJECTS     = "allObjects";
  public static final String OBJECT_NAME     = "objectName";
  public static final String MATCH           = "match";
  public static final String APPEND          = "append";
  public static final String REPLACE         = "replace";
  public static final String DELETE          = "delete";
  public static final String LIST            = "list";
  public static final String ONLY            = "only";
  public static final String DATA            = "data";
  public static final String DEFINITIONS     = "definitions";
  public static final String UPDATE          = "update";
  public static final String NO_PROP         = "noProp";
  public static final String NA_SKIP         = "naSkip";
  public static final String ATTACH_MODE     = "attachMode";

  /**
   * The worker compares ATTACH_MODE with ro and rw; any other value, such as rwx, falls into its
   * last branch.
   */
  public static final String ATTACH_MODE_RO  = "ro";
  public static final String ATTACH_MODE_RW  = "rw";
  public static final String ATTACH_MODE_RWX = "rwx";

  public ImportDialog(
    Frame   frame,
    WorkspaceDO workspaceDO
  )
  {
    // The base class gets the workspace, and the database is taken from it.
    super(frame, ResourceUtils.getString("EIF_IMPORT_DIALOG.NAME"), workspaceDO);
    m_databaseDO = workspaceDO.getDatabaseDO();

    // Only the basic tab is shown; both constructors use the same help id.
    this.setPanel("olapawm_cs_dlg_create_import_gen_tab", new EifTab[] {
      m_basicTab
    });
  }

  public ImportDialog(
    Frame   frame,
    Connection conn,
    DatabaseDO    databaseDO
  )
  {
    // This form hands the base class a connection instead of a workspace, and the caller supplies
    // the database.
    super(frame, ResourceUtils.getString(
        "EIFIMPORT11G.DIALOG.TITLE"), conn);
    m_databaseDO = databaseDO;

    this.setPanel("olapawm_cs_dlg_create_import_gen_tab", new EifTab[] {
      m_basicTab
    });
  }

  public boolean importOccurred()
  {
    // False until the worker sets it after a committed import.
    return m_importOccurred;
  }

  public void setImportOccurred(
    boolean importOccurred
  )
  {
    m_importOccurred = importOccurred;
  }

  public boolean getAwIs11GModel()
  {
    // The worker sets this from a check that the created workspace is at least version 11.
    return m_awIs11GModel;
  }

  public void setAWIs11GModel(
    boolean awIs11GModel
  )
  {
    m_awIs11GModel = awIs11GModel;
  }

  protected void dialogCanBeDismissed()
  {
    // The base dismissal runs first, then the success message is shown over this dialog.
    super.dialogCanBeDismissed();

    // Open import success dialog.
    MiscUtils.showMessage(
      ResourceUtils.getString("EIF_IMPORT_DIALOG.SUCCESS.IMPORT_SUCCEEDED.TEXT"),
      ResourceUtils.getString("EIF_IMPORT_DIALOG.SUCCESS.IMPORT_SUCCEEDED.TITLE"),
      this
    );
  }

  protected void dialogCannotBeDismissed()
  {
    super.dialogCannotBeDismissed();

    // The context is cast to EifError, so any error context set on this dialog must be one.
    if (
       getErrorContext() != null &&
       ((EifError)getErrorContext()).isOutputToShow()
    )
    {
      // Output to show means the import itself went through, so report
      // success.
      MiscUtils.showMessage(
        ResourceUtils.getString("EIF_IMPORT_DIALOG.SUCCESS.IMPORT_SUCCEEDED.TEXT"),
        ResourceUtils.getString("EIF_IMPORT_DIALOG.SUCCESS.IMPORT_SUCCEEDED.TITLE"),

        this
      );

      EifDialogPanel content = (EifDialogPanel)getContent();
    }

    if (
       getErrorContext() == null ||
       ((EifError)getErrorContext()).isImportExportError()
    )
    {
      EifDialogPanel content = (EifDialogPanel)getContent();
    }
  }

  protected ThreadedDialogActionThread getActionThread()
  {
    // A new thread for each run, each bound to the m_databaseDO chosen in the constructor.
    return new ImportDialogActionThread(this, m_databaseDO);
  }

  private BasicTab    m_basicTab    = new BasicTab();
  private boolean     m_importOccurred = false;
  private boolean     m_awIs11GModel = false;
  private DatabaseDO m_databaseDO;
}
