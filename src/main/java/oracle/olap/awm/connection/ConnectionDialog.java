package oracle.olap.awm.connection;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.ui.dialog.ThreadedDialogActionThread;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.ConnectionDetails;

/**
 * Asks for the user name and password to connect to a database, whose service
 * (host:port:sid or host:port/service) it shows. OK connects, through the ConnectionManager, in
 * the dialog's action thread; a failed connection is shown and the dialog stays open.
 */
public class ConnectionDialog extends ThreadedDialog
{
  /**
   * @param service the service of the database; may be empty, when the user types it
   */
  public ConnectionDialog(Frame owner, String user, String service)
  {
    super(owner, ResourceUtils.getString("CONNECTION_DIALOG.NAME"),
          JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    m_panel = new Panel(this, user, service);
    setContent(m_panel);
  }

  /**
   * @return the details the dialog connected with, or null while it has not connected
   */
  public ConnectionDetails getConnectionDetails()
  {
    return m_connected;
  }

  protected ThreadedDialogActionThread getActionThread()
  {
    final ConnectionDetails details = m_panel.getDetails();
    return new ThreadedDialogActionThread(this)
    {
      public boolean doAction(ThreadedDialog dialog)
      {
        try
        {
          ConnectionManager.getInstance().connect(details);
          m_connected = details;
          return true;
        }
        catch (SQLException e)
        {
          setErrorContext(e);
          return false;
        }
      }
    };
  }

  protected void dialogCannotBeDismissed()
  {
    super.dialogCannotBeDismissed();
    MiscUtils.showError(ResourceUtils.getString("CONNECTION_DIALOG.ERROR.CONNECT_FAILED"),
                        (SQLException)getErrorContext());
  }

  private static class Panel extends ThreadedDialogPanel
  {
    Panel(ConnectionDialog dialog, String user, String service)
    {
      super(dialog, "awmmod_cs_dlg_connect");
      m_user.setText(user);
      m_service.setText(service);
      setLayout(new GridBagLayout());
      addRow(0, "CONNECTION_DIALOG.USER", m_user);
      addRow(1, "CONNECTION_DIALOG.PASSWORD", m_password);
      addRow(2, "CONNECTION_DIALOG.SERVICE", m_service);
    }

    ConnectionDetails getDetails()
    {
      return new ConnectionDetails(m_user.getText().trim(), new String(m_password.getPassword()),
                                   m_service.getText().trim(), null);
    }

    private void addRow(int row, String labelKey, JTextField field)
    {
      JLabel label = MiscUtils.NewJLabel(labelKey);
      label.setLabelFor(field);
      GridBagConstraints c = new GridBagConstraints();
      c.gridy = row;
      c.insets = new Insets(5, 5, 0, 5);
      c.anchor = GridBagConstraints.EAST;
      add(label, c);
      c.gridx = 1;
      c.weightx = 1.0;
      c.fill = GridBagConstraints.HORIZONTAL;
      add(field, c);
    }

    private final JTextField m_user = new JTextField(20);
    private final JPasswordField m_password = new JPasswordField(20);
    private final JTextField m_service = new JTextField(20);
  }

  private final Panel m_panel;
  private volatile ConnectionDetails m_connected = null;
}
