package oracle.olap.awm.connection;

import java.awt.Frame;
import java.sql.SQLException;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.ui.dialog.ThreadedDialogActionThread;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * 
 * This Dialog is used to select the mode in which a workspace is to be
 * attached. The mode options offered are Read only, Read/Write and
 * Read/Write Exclusive
 *
 * @see AwAttachmentDialogPanel
 * @see AwAttachmentDialogActionThread
 */
public class AwAttachmentDialog extends ThreadedDialog {
  /**
   * Constructor
   * 
  * @param frame The parent frame.
  * @param workspace The display name for a workspace.
  * @param workspaceDO The workspace data object.
   */
  public AwAttachmentDialog( 
    Frame frame, 
    String workspace, 
    WorkspaceDO workspaceDO) {

    // 7: button flags of the dialog
    super( frame, ResourceUtils.getString( "AW_ATTACHMENT_DIALOG.NAME" ),
      7 );

    m_workspace = workspace;
    m_workspaceDO = workspaceDO;

    this.setResizable(true);

    // The panel is built after the fields are set and is given this dialog, so a double click in
    // it can dismiss the dialog.
    m_panel = new AwAttachmentDialogPanel( this, workspace );

    setContent( m_panel );
  }

  /**
   * This method returns the workspace display name
   * @return the workspace display name
   */
  public String getWorkspace() {
    return m_workspace;
  }

  /**
   * This method returns the workspace data object
   * @return the workspace data object
   */
  public WorkspaceDO getWorkspaceDO() {
    return m_workspaceDO;
  }

  /**
   * This method returns the panel shown in the dialog
   * @return the panel shown in the dialog
   */
  public AwAttachmentDialogPanel getPanel() {
    return m_panel;
  }

  /**
   * This method is called when the dialog cannot be dismissed
   */
  @Override
  protected void dialogCannotBeDismissed() {
    super.dialogCannotBeDismissed();

    // The error context must be a SQLException here, or the cast throws ClassCastException. It
    // must also be non-null, since its message is read below.
    SQLException e = (SQLException)getErrorContext();
    MiscUtils.showError( 
      ResourceUtils.getString( "AW_ATTACHMENT_MANAGER.ERROR.ATTACH_FAILED" ), e);
    System.out.println("Exception Message = " + e.getMessage());
  }

  /**
   * This method returns the action thread
   * @return the action thread corresponding to this dialog
   */
  @Override
  protected ThreadedDialogActionThread getActionThread() {
    // Every call creates a new action thread that holds a reference to this dialog.
    return new AwAttachmentDialogActionThread( this );
  }

  private AwAttachmentDialogPanel m_panel = null;
  private String m_workspace = null;
  private WorkspaceDO m_workspaceDO;
}
