/*
 * Assembles the EIF export dialog from the Basic, Advanced and Output tabs and defines the keys
 * under which the tabs and the action thread exchange values in EifParams. The OK action runs an
 * ExportDialogActionThread. That thread records whether an export ran and writes its output into
 * the Output tab's text area. After the thread finishes, the dismiss hooks decide whether to show
 * the export-succeeded message and whether to switch to the Output tab.
 */
package oracle.olap.awm.eif.eifexport;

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

public class ExportDialog
  extends EifDialog
{
  /**
   * Order number of the various tabs on the Export dialog.
   */
  public static int BASIC_TAB = 0;
  public static int ADVANCED_TAB = 1;
  public static int OUTPUT_TAB = 2;
  
  /**
   * Keys into EifParams: the tabs write these values and the action thread reads them back to
   * build the EIF command.
   */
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

  /**
   * Creates a new ExportDialog object.
   */
  public ExportDialog(Frame owner, WorkspaceDO contextWdo)
  {
    super(owner, ResourceUtils.getString("EIF_EXPORT_DIALOG.NAME"), contextWdo);
    
    // The array order matches BASIC_TAB, ADVANCED_TAB and OUTPUT_TAB, so selectTab(OUTPUT_TAB)
    // reaches the Output tab. The tab fields are already set here because instance initialisers
    // run before the constructor body.
    setPanel("dialog_export_basic_tab", new EifTab[]
                                               {
                                                 m_basicTab,
                                                 m_advancedTab,
                                                 m_outputTab
                                               });
                                               
    setOKButtonText(ResourceUtils.getString("EIF_EXPORT_DIALOG.BUTTON.OK.LABEL"));
    setCancelButtonText(ResourceUtils.getString("EIF_EXPORT_DIALOG.BUTTON.CLOSE.LABEL"));
  }

  public JTextArea getLogTextArea()
  {
    // The action thread uses this text area to display the command output or stack trace.
    return(m_outputTab.getLogTextArea());
  }
  
  public boolean exportOccurred()
  {
    return(m_exportOccurred);
  }
  
  /**
   * Set to true by the action thread only once the export command has run without a SQLException.
   */
  public void setExportOccurred(boolean exportOccurred)
  {
    m_exportOccurred = exportOccurred;
  }
  
  /**
   * The export-succeeded message is shown after the base class has handled dismissal.
   */
  protected void dialogCanBeDismissed()
  {
    super.dialogCanBeDismissed();
    MiscUtils.showMessage(ResourceUtils.getString("EIF_EXPORT_DIALOG.SUCCESS.EXPORT_SUCCEEDED.TEXT"),
                          ResourceUtils.getString("EIF_EXPORT_DIALOG.SUCCESS.EXPORT_SUCCEEDED.TITLE"),
                          this);
  }
  
  /**
   * Both checks can pass at once. A null error context, or one flagged as an import/export error,
   * also switches to the Output tab.
   */
  protected void dialogCannotBeDismissed()
  {
    super.dialogCannotBeDismissed();
    if ((getErrorContext() != null) && ((EifError)getErrorContext()).isOutputToShow())
    {
      MiscUtils.showMessage(ResourceUtils.getString("EIF_EXPORT_DIALOG.SUCCESS.EXPORT_SUCCEEDED.TEXT"),
                            ResourceUtils.getString("EIF_EXPORT_DIALOG.SUCCESS.EXPORT_SUCCEEDED.TITLE"),
                            this);
                                                                       
      ((EifDialogPanel)getContent()).selectTab(OUTPUT_TAB);
    }
    if ((getErrorContext() == null) || ((EifError)getErrorContext()).isImportExportError())
    {
      ((EifDialogPanel)getContent()).selectTab(OUTPUT_TAB);
    }
  }
  
  protected ThreadedDialogActionThread getActionThread()
  {
    return(new ExportDialogActionThread(this));
  }

  /**
   * Created as fields so they exist before setPanel is called in the constructor.
   */
  private BasicTab m_basicTab = new BasicTab();
  private AdvancedTab m_advancedTab = new AdvancedTab();
  private OutputTab m_outputTab = new OutputTab();
  
  private boolean m_exportOccurred = false;
}
