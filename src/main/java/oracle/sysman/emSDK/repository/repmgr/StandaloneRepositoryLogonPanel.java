/*
 * Lays out a standalone repository logon form in a grid, with three labelled fields in rows 0 to 2
 * (labels in column 0, fields in column 1) and the keep-password checkbox under the fields in row
 * 3. The fields start from the logon given, and getLogonInfo reads them back into a new logon.
 */
package oracle.sysman.emSDK.repository.repmgr;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonPanel;

/**
 * The fields of a standalone repository logon: user name, password, service and whether to keep
 * the password, filled from the logon given.
 */
public class StandaloneRepositoryLogonPanel extends LogonPanel
{
  private final LWTextField m_username;
  private final LWPasswordField m_password = new LWPasswordField(20);
  private final LWTextField m_service;
  private final LWCheckbox m_savePassword;

  public StandaloneRepositoryLogonPanel(StandaloneRepositoryLogonInfo info)
  {
    m_username = new LWTextField(info.username, 20);
    m_password.setText(info.password);
    m_service = new LWTextField(info.service, 20);
    m_savePassword = new LWCheckbox("&Save password", info.checkBoxState);
    addRow(0, "&User name:", m_username);
    addRow(1, "&Password:", m_password);
    addRow(2, "Ser&vice:", m_service);
    GridBagConstraints c = new GridBagConstraints();
    // Column 1 puts the checkbox under the fields rather than the labels.
    c.gridx = 1;
    c.gridy = 3;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(5, 5, 0, 0);
    add(m_savePassword, c);
  }

  public Object getLogonInfo()
  {
    // User name and service are trimmed, but the password is kept as typed, so its leading and
    // trailing spaces count.
    return new StandaloneRepositoryLogonInfo(m_username.getText().trim(), m_password.getText(),
                                             m_service.getText().trim(),
                                             m_savePassword.getState());
  }

  private void addRow(int row, String label, LWComponent field)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = row;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(5, 0, 0, 5);
    LWLabel l = new LWLabel(label);
    l.setLabelFor(field);
    add(l, c);
    // The same constraints are reused for the field, changing only column, fill and weight, so the
    // field stretches across the spare width while the label keeps its size.
    c.gridx = 1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    add(field, c);
  }
}
