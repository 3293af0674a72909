/*
 * Assembles the import dialog from its basic, advanced and output tabs, and defines the parameter
 * keys and values the tabs exchange through EifParams. getActionThread supplies the worker that
 * runs the import, fills the output tab's log and sets the import-occurred flag that callers read
 * afterwards. The dismiss hooks then show a message or switch to the output tab, depending on the
 * EifError left by the run.
 */
package oracle.olap.awm.eif.eifimport;

import java.awt.Frame;

import javax.swing.JTextArea;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.eif.EifDialog;
import oracle.olap.awm.eif.EifDialogPanel;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifTab;
import oracle.olap.awm.ui.dialog.ThreadedDialogActionThread;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class ImportDialog extends EifDialog {
  /**
   * These indexes match the order of the array passed to setPanel, and selectTab(OUTPUT_TAB)
   * relies on the output tab being third.
   */
  public static int BASIC_TAB = 0;
  public static int ADVANCED_TAB = 1;
  public static int OUTPUT_TAB = 2;
  /**
   * These are the keys under which the tabs store their choices in EifParams. The import thread
   * compares flag-style entries with "Y".
   */
  public static final String DIRECTORY = "directory";

  public static final String FILENAME = "filename";
  public static final String WORKSPACE_NAME = "workspaceName";
  public static final String ALL_OBJECTS = "allObjects";
  public static final String OBJECT_NAME = "objectName";
  public static final String MATCH = "match";
  public static final String APPEND = "append";
  public static final String REPLACE = "replace";
  public static final String DELETE = "delete";
  public static final String LIST = "list";
  public static final String ONLY = "only";
  public static final String DATA = "data";
  public static final String DEFINITIONS = "definitions";
  public static final String UPDATE = "update";
  public static final String NO_PROP = "noProp";
  public static final String NA_SKIP = "naSkip";
  public static final String ATTACH_MODE = "attachMode";
  /**
   * These are the values stored under ATTACH_MODE. The import thread maps ro to 0, rw to 1 and any
   * other value to 2.
   */
  public static final String ATTACH_MODE_RO = "ro";
  public static final String ATTACH_MODE_RW = "rw";
  public static final String ATTACH_MODE_RWX = "rwx";

  /**
   * Constructs the import dialog.
   */
  public ImportDialog(Frame parent, WorkspaceDO workspace) {
    super(parent, ResourceUtils.getString("EIF_IMPORT_DIALOG.NAME"),workspace);
    // The tab fields are initialized before this constructor body runs, so the array holds the
    // live tab instances.
    this.setPanel("dialog_import_basic_tab",
                  new EifTab[] {m_basicTab, m_advancedTab, m_outputTab});
    this.setOKButtonText(ResourceUtils.getString(
        "EIF_IMPORT_DIALOG.BUTTON.OK.LABEL"));
    this.setCancelButtonText(ResourceUtils.getString(
        "EIF_IMPORT_DIALOG.BUTTON.CLOSE.LABEL"));
  }

  public JTextArea getLogTextArea() {
    return m_outputTab.getLogTextArea();
  }

  /**
   * The import thread sets this after every successful run except one with both list and only
   * selected.
   */
  public boolean importOccurred() {
    return m_importOccurred;
  }

  public void setImportOccurred(boolean importOccurred) {
    m_importOccurred = importOccurred;
  }

  /**
   * Dismisses the dialog and displays an information message to the user on successful import.
   */
  protected void dialogCanBeDismissed() {
    super.dialogCanBeDismissed();
    MiscUtils.showMessage(ResourceUtils.getString("EIF_IMPORT_DIALOG.SUCCESS.IMPORT_SUCCEEDED.TEXT"),
                          ResourceUtils.getString("EIF_IMPORT_DIALOG.SUCCESS.IMPORT_SUCCEEDED.TITLE"),
                          this);
  }

  /**
   * The two checks are independent. An error flagged with output to show brings up the message and
   * the output tab. No error, or an import/export error, also selects the output tab so the log is
   * visible.
   */
  protected void dialogCannotBeDismissed() {
    super.dialogCannotBeDismissed();

    EifError error = (EifError)getErrorContext();
    if (error != null && error.isOutputToShow()) {
      MiscUtils.showMessage(ResourceUtils.getString("EIF_IMPORT_DIALOG.SUCCESS.IMPORT_SUCCEEDED.TEXT"),
                            ResourceUtils.getString("EIF_IMPORT_DIALOG.SUCCESS.IMPORT_SUCCEEDED.TITLE"),
                            this);
      ( (EifDialogPanel) getContent()).selectTab(OUTPUT_TAB);
    }
    // Immediately select the Output tab to notify user
    if (error == null || error.isImportExportError()) {
      ( (EifDialogPanel) getContent()).selectTab(OUTPUT_TAB);
    }
  }

  /**
   * A new thread is made for each action and bound to this dialog, so it can reach the log area
   * and the import flag.
   */
  protected ThreadedDialogActionThread getActionThread() {
    return new ImportDialogActionThread(this);
  }

  /**
   * The tabs.
   */
  private BasicTab m_basicTab = new BasicTab();
  private AdvancedTab m_advancedTab = new AdvancedTab();
  private OutputTab m_outputTab = new OutputTab();
  /**
   * Denotes an import has occurred.
   */
  private boolean m_importOccurred = false;
}
