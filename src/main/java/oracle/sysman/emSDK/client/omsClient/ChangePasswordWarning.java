/*
 * Dialog for a management server user who still has the default password: two password fields,
 * plus Change and Later buttons that both go to actionPerformed. Change sends the new password to
 * the Client given at construction only when the first field is non-empty and the two fields
 * match. Later, or a successful change, hides and disposes the dialog.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;

/**
 * Warns the management server's administrator who still has the default password, and lets them
 * set another: the new password, typed twice alike, is changed through the client.
 */
class ChangePasswordWarning extends BufferedDialog implements ActionListener
{
  private final Client m_client;
  private final LWPasswordField m_password = new LWPasswordField(20);
  private final LWPasswordField m_confirm = new LWPasswordField(20);
  private final PushButton m_change;
  private final PushButton m_later;

  ChangePasswordWarning(BufferedFrame parent, boolean modal, Client client)
  {
    super(parent, "Change Password", modal);
    m_client = client;
    VtxGBPanel fields = new VtxGBPanel();
    fields.add(new LWLabel("You are using the default password. Choose another one."),
               0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0, 5, 5, 5, 5);
    fields.add(new LWLabel("New password:"), 0, 1, 1, 1, GridBagConstraints.NONE,
               GridBagConstraints.WEST, 0, 0, 5, 5, 0, 5);
    fields.add(m_password, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
               1, 0, 5, 5, 0, 5);
    fields.add(new LWLabel("Confirm password:"), 0, 2, 1, 1, GridBagConstraints.NONE,
               GridBagConstraints.WEST, 0, 0, 5, 5, 0, 5);
    fields.add(m_confirm, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
               1, 0, 5, 5, 0, 5);
    VtxButtonPanel buttons = new VtxButtonPanel();
    m_change = buttons.add("C&hange");
    m_later = buttons.add("&Later");
    m_change.addActionListener(this);
    m_later.addActionListener(this);
    setLayout(new BorderLayout());
    add(fields, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    pack();
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_change)
    {
      String password = m_password.getText();
      // An empty first field fails here even when the confirmation is empty too; on either failure
      // the alert shows and the dialog stays open for another try.
      if (password.length() == 0 || !password.equals(m_confirm.getText()))
      {
        new AppAlert(this, "The passwords are empty or differ.", 0, 1).runAlert();
        return;
      }
      try
      {
        m_client.changePassword(password);
      }
      catch (SecureCommException ex)
      {
        // A failed change leaves the dialog open, so the user can retry or choose Later; the
        // exception's message is shown as it is.
        new AppAlert(this, ex.getMessage(), 0, 1).runAlert();
        return;
      }
    }
    // Reached by Later with no change made, or by Change after the client accepted the new
    // password.
    setVisible(false);
    dispose();
  }
}
