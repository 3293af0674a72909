package oracle.olap.awm.dataobject.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import oracle.olap.awm.util.ResourceUtils;

/**
 * The modal dialog that shows a PropertyViewer to create an object, or, for a viewer in
 * DIALOG_EDIT mode, to edit one. OK creates (or applies) through the viewer and closes the dialog
 * when that succeeds; an error is shown and the dialog stays open. Cancel cancels the viewer's
 * data object and closes it.
 */
public class CreateDialogHost extends JDialog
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
    super(owner, true);
    m_viewer = viewer;
    m_edit = edit;
    viewer.setHostDialog(this);

    m_okButton = new JButton(ResourceUtils.getString("OK.BUTTON"));
    m_okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          doOK();
        }
      });
    m_cancelButton = new JButton(ResourceUtils.getString("CANCEL.BUTTON"));
    m_cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          m_viewer.doCancel();
          setVisible(false);
        }
      });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_okButton);
    buttons.add(m_cancelButton);

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(viewer, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    m_content = viewer;
    getRootPane().setDefaultButton(m_okButton);
  }

  public PropertyViewer getPropertyViewer()
  {
    return m_viewer;
  }

  /**
   * Shows the component in place of the viewer, as the viewer does for its only panel.
   */
  public void setContent(Component content)
  {
    getContentPane().remove(m_content);
    getContentPane().add(content, BorderLayout.CENTER);
    m_content = content;
    validate();
  }

  public void setOKButtonText(String text)
  {
    m_okButton.setText(text);
  }

  public void setPreferredSize(int width, int height)
  {
    setPreferredSize(new Dimension(width, height));
  }

  /**
   * Shows the dialog until it is closed; true when it was closed by a successful OK.
   */
  public boolean runDialog()
  {
    m_ok = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return m_ok;
  }

  /**
   * Keeps the user from the dialog's buttons while the viewer works.
   */
  public void freezeInput(boolean freeze)
  {
    m_okButton.setEnabled(!freeze);
    m_cancelButton.setEnabled(!freeze);
    setCursor(freeze ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
  }

  private void doOK()
  {
    ValidationError error = m_edit ? m_viewer.doApplyAction(null) : m_viewer.doCreateAction();
    if (error != null)
    {
      m_viewer.showValidationError(error);
      return;
    }
    m_ok = true;
    setVisible(false);
  }

  private final PropertyViewer m_viewer;
  private final boolean m_edit;
  private final JButton m_okButton;
  private final JButton m_cancelButton;
  private Component m_content;
  private boolean m_ok;
}
