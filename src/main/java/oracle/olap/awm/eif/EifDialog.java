package oracle.olap.awm.eif;

import java.awt.Frame;
import java.sql.Connection;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.MiscUtils;

/**
 * <code>EifDialog</code> is the superclass for various other
 * Import/Export dialogs.
 */
public class EifDialog extends ThreadedDialog
{
  /**
   * Only one of these is set, depending on which constructor was used. The other stays null.
   */
  WorkspaceDO m_contextWorkspaceDO = null;
  Connection  m_conn;


  /**
   * Creates a <code>EifDialog</code> object.
   *
   * @param ownerFrame The owner frame of the dialog, or null
   * @param title The title for the dialog
   * @param contextWorkspaceDO the WorkspaceDO
   */
  public EifDialog(Frame ownerFrame, String title,
                    WorkspaceDO contextWorkspaceDO)
  {
    super(ownerFrame, title, 7);

    m_contextWorkspaceDO = contextWorkspaceDO;

    setResizable(true);
  }

  public EifDialog(Frame ownerFrame, String title,
                   Connection thisConn)
  {
    super(ownerFrame, title, 7);

    m_conn = thisConn;
    setResizable(true);
  }


  /**
   * Sets the panel to display in this dialog.
   *
   * @param name The name of the panel
   * @param tabs An array of tabs to show
   */
  public void setPanel(String name, EifTab[] tabs)
  {
    for (int i = 0; i < tabs.length; i++)
    {
      tabs[i].setDialog(this);
    }

    // Each tab is given this dialog before the panel is built, so the panel's change listener can
    // read the dialog from the first tab.
    setContent(new EifDialogPanel(this, name, tabs));
  }


  /**
   * Returns the owner workspace WorkspaceDO.
   *
   * @return The WorkspaceDO
   */
  public WorkspaceDO getContextWorkspaceDO()
  {
    return m_contextWorkspaceDO;
  }

  public Connection getConnection()
  {
    return m_conn;
  }

  /*-----------------------------------------------------------
   * External processing overrides
   *-----------------------------------------------------------*/

  /**
   * Callback method if the user settings are invalid and the dialog cannot
   * be dismissed.  If error context was sent to the dialog with dismissDialog,
   * and the offending tab was specified, set focus to that.
   */
  protected void dialogCannotBeDismissed()
  {
    super.dialogCannotBeDismissed();

    // Any error context here must be an EifError, or the cast fails. Output-to-show errors are not
    // reported by this method.
    Object errorContext = getErrorContext();

    if (errorContext != null)
    {
      EifError eifError = (EifError)errorContext;

      if (eifError.isImportExportError() || eifError.isValidationError())
      {
        MiscUtils.showError(eifError.getError(), null);

        if (eifError.getOffendingPanel() != null)
        {
          ((EifDialogPanel)getContent()).tabbedPane.setSelectedComponent(eifError.getOffendingPanel());

          if (eifError.getOffendingComponent() != null)
          {
            eifError.getOffendingComponent().requestFocus();
          }
        }
      }
    }
  }

}
