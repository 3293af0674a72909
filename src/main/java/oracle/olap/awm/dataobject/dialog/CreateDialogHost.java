package oracle.olap.awm.dataobject.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.app.AwmHelp;

/**
 * The modal dialog that shows a PropertyViewer to create an object, or, for a viewer in
 * DIALOG_EDIT mode, to edit one. OK creates (or applies) through the viewer and closes the dialog
 * when that succeeds; an error is shown and the dialog stays open. Cancel cancels the viewer's
 * data object and closes it.
 */
public class CreateDialogHost extends JEWTDialog
{
  public CreateDialogHost(Frame owner, PropertyViewer viewer)
  {
    this(owner, viewer, false);
  }

  /**
   * @param edit whether OK applies the changes to an existing object rather than creating one
   */
  public CreateDialogHost(Frame owner, PropertyViewer viewer, boolean edit)
  {
    super(owner);
    m_viewer = viewer;
    m_edit = edit;
    viewer.setHostDialog(this);
    // Only an EDIT-mode viewer holds its tabs itself; in the dialog the host puts them in it.
    if (viewer.getTab().getParent() == null)
      viewer.add(viewer.getTab(), new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    m_panel = new HostPanel();
    m_panel.add(viewer, BorderLayout.CENTER);
    setContent(m_panel);
  }

  public PropertyViewer getPropertyViewer()
  {
    return m_viewer;
  }

  /**
   * The panel that holds the viewer in the dialog; it takes the viewer's help ID.
   */
  public HostPanel getPanel()
  {
    return m_panel;
  }

  /** The panel of the dialog around its viewer; F1 on it shows the help of its help ID. */
  public static class HostPanel extends JPanel
  {
    HostPanel()
    {
      super(new BorderLayout());
    }

    public void setHelpID(String helpID)
    {
      AwmHelp.getInstance().setHelpID(this, helpID);
    }
  }

  /**
   * Keeps the user from the dialog's OK button while the viewer works.
   */
  public void freezeInput(boolean freeze)
  {
    setOKButtonEnabled(!freeze);
    setCursor(freeze ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
  }

  /**
   * OK creates or applies through the viewer, and keeps the dialog open on an error; Cancel
   * cancels the viewer's data object.
   */
  protected void dismissDialog(boolean cancel)
  {
    if (cancel)
      m_viewer.doCancel();
    else
    {
      ValidationError error = m_edit ? m_viewer.doApplyAction(null) : m_viewer.doCreateAction();
      if (error != null)
      {
        m_viewer.showValidationError(error);
        return;
      }
    }
    super.dismissDialog(cancel);
  }

  private final PropertyViewer m_viewer;
  private final boolean m_edit;
  private final HostPanel m_panel;
}
