/*
 * Lets the user edit the list of management server host names that the logon dialog offers, in a
 * modal dialog over the given frame. The constructor fills the list from the registry's domains.
 * Each button press goes through actionPerformed: Add and Remove change only the on-screen list,
 * OK writes the whole list back to the registry as domains and closes, and Cancel closes without
 * touching the registry.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.registry.Domain;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 * Edits the management servers (domains) the logon dialog offers: a host name typed is added,
 * the selected one removed; OK keeps the list in the client registry.
 */
class ManageDomainsDialog extends BufferedDialog implements ActionListener
{
  private final ObjectRegistry m_registry;
  private final LWList m_list = new LWList();
  private final LWTextField m_host = new LWTextField(30);
  private final PushButton m_add;
  private final PushButton m_remove;
  private final PushButton m_ok;
  private final PushButton m_cancel;

  ManageDomainsDialog(BufferedFrame frame, ObjectRegistry registry)
  {
    super(frame, "Management Servers", true);
    m_registry = registry;
    // Any failure reading the domains leaves the list empty instead of keeping the dialog from
    // opening.
    try
    {
      Domain[] domains = Domain.getDomains(registry);
      for (int i = 0; i < domains.length; i++)
        m_list.addItem(domains[i].getServerName());
    }
    catch (RegistryException e)
    {
      // an unreadable list starts empty
    }
    catch (RuntimeException e)
    {
      // no registry: the list starts empty
    }
    VtxButtonPanel edit = new VtxButtonPanel();
    m_add = edit.add("&Add");
    m_remove = edit.add("&Remove");
    VtxButtonPanel buttons = new VtxButtonPanel();
    m_ok = buttons.add("&OK");
    m_cancel = buttons.add("&Cancel");
    m_add.addActionListener(this);
    m_remove.addActionListener(this);
    m_ok.addActionListener(this);
    m_cancel.addActionListener(this);
    oracle.ewt.EwtContainer top = new oracle.ewt.EwtContainer(new BorderLayout());
    top.add(m_host, BorderLayout.CENTER);
    top.add(edit, BorderLayout.EAST);
    setLayout(new BorderLayout());
    add(top, BorderLayout.NORTH);
    add(m_list, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    setSize(400, 300);
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    if (source == m_add)
    {
      // Surrounding blanks are dropped and a blank entry is ignored, and the field is cleared
      // either way; duplicates are not checked, so a host typed twice is listed twice.
      String host = m_host.getText().trim();
      if (host.length() > 0)
        m_list.addItem(host);
      m_host.setText("");
    }
    else if (source == m_remove)
    {
      // With nothing selected the index is -1 and nothing is removed.
      int index = m_list.getSelectedIndex();
      if (index >= 0)
        m_list.remove(index);
    }
    else if (source == m_ok)
    {
      // The registry gets the hosts in their on-screen order, one domain per host.
      Domain[] domains = new Domain[m_list.getItemCount()];
      for (int i = 0; i < domains.length; i++)
        domains[i] = new Domain(m_list.getItem(i));
      try
      {
        // Without a registry nothing is stored, but the dialog still closes.
        if (m_registry != null)
          Domain.setDomains(m_registry, domains);
        // The dialog hides only after a successful save, so on a RegistryException the alert shows
        // and the edits stay open for another try.
        setVisible(false);
      }
      catch (RegistryException ex)
      {
        new AppAlert(this, ex.getMessage(), 0, 1).runAlert();
      }
    }
    else if (source == m_cancel)
      setVisible(false);
  }
}
