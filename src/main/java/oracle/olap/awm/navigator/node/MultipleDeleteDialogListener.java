package oracle.olap.awm.navigator.node;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * Listens to the buttons of the MultipleDeleteDialog: Select All and Deselect All set every
 * dependency checkbox of the dialog's components, Yes and No give the pane their option value
 * (the action command), which closes it.
 */
public class MultipleDeleteDialogListener implements ActionListener
{
  public MultipleDeleteDialogListener(Component[] comps)
  {
    m_comps = comps;
  }

  public void setPopup(JOptionPane pane)
  {
    m_pane = pane;
  }

  public void actionPerformed(ActionEvent e)
  {
    String command = e.getActionCommand();
    if ("SELECT_ALL".equals(command) || "DESELECT_ALL".equals(command))
    {
      boolean select = "SELECT_ALL".equals(command);
      for (int i = 0; i < m_comps.length; i++)
      {
        // Components that are not checkboxes, such as the buttons themselves, are left alone.
        if (m_comps[i] instanceof JCheckBox)
          ((JCheckBox)m_comps[i]).setSelected(select);
      }
    }
    else if (m_pane != null)
    {
      // The Yes and No buttons must carry a decimal integer as their action command, or
      // Integer.valueOf throws NumberFormatException. Before setPopup is called, these clicks do
      // nothing.
      m_pane.setValue(Integer.valueOf(command));
    }
  }

  private final Component[] m_comps;
  private JOptionPane m_pane;
}
