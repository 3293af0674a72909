/*
 * Collects a user, password, service and OLAP mode in a panel, then on OK builds ConnectionDetails
 * from it and passes them to a ThreadedDialogActionThread that connects through the shared
 * ConnectionManager instance. The thread checks that the database release serves the chosen mode
 * and, for 11g, records which privileges the user lacks. Its outcome reaches the dialog through
 * two volatile fields and the error context. After a success, dialogCanBeDismissed warns about any
 * missing privileges; after a failure, dialogCannotBeDismissed shows the stored SQLException.
 */
package oracle.olap.awm.connection;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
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
 * (host:port:sid or host:port/service) it shows, and for the OLAP mode (10g or 11g). OK connects,
 * through the ConnectionManager, in the dialog's action thread, and checks that the database's
 * version serves the mode; a failed connection is shown and the dialog stays open. In the 11g
 * mode, the privileges that creating objects needs and that the user lacks are shown.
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
    // The details are read once, when the thread is created, so doAction works on that snapshot
    // and never reads the panel's fields itself.
    final ConnectionDetails details = m_panel.getDetails();
    return new ThreadedDialogActionThread(this)
    {
      public boolean doAction(ThreadedDialog dialog)
      {
        try
        {
          ConnectionManager manager = ConnectionManager.getInstance();
          manager.connect(details);
          Connection connection = manager.getConnection();
          // The mode picks the minimum release: OLAP11G requires 11, and any other mode requires
          // 10.
          boolean mode11g = ConnectionDetails.OLAP11G.equals(details.getMode());
          int minimumVersion = mode11g ? 11 : 10;
          if (!manager.isInstanceCurrent(connection, minimumVersion))
          {
            // A connection to a release that is too old is removed from the manager and closed, so
            // it does not remain the current one. The version error is wrapped in an SQLException
            // because dialogCannotBeDismissed casts the error context to that type.
            manager.setConnection(null);
            connection.close();
            setErrorContext(new SQLException(
                ResourceUtils.getString("CONNECTION_DIALOG.ERROR.VERSION", String.valueOf(minimumVersion))));
            return false;
          }
          if (mode11g && !manager.areMinimumPrivilegesAvailable(connection))
          {
            // found[i] tells whether the privilege at index i of PRIVILEGES was found. For
            // example, entries 1 and 3 false and the rest true give "CREATE VIEW, CREATE CUBE
            // DIMENSION". A null array, or one with every entry true, leaves m_missingPrivileges
            // null, so no warning appears.
            boolean[] found = manager.getRequirePrivilegesFound();
            StringBuffer missing = new StringBuffer();
            for (int i = 0; found != null && i < found.length; i++)
            {
              if (!found[i])
                missing.append(missing.length() > 0 ? ", " : "").append(PRIVILEGES[i]);
            }
            if (missing.length() > 0)
              m_missingPrivileges = missing.toString();
          }
          // This is set only after every check has passed, so getConnectionDetails stays null
          // after a failed attempt.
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

  protected void dialogCanBeDismissed()
  {
    super.dialogCanBeDismissed();
    // Missing privileges never block the connection; they are only reported once the action has
    // succeeded.
    if (m_missingPrivileges != null)
      MiscUtils.showMessage(ResourceUtils.getString("CONNECTION_DIALOG.WARNING.PRIVILEGES", m_missingPrivileges),
                            ResourceUtils.getString("CONNECTION_DIALOG.NAME"), getOwner());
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
      ButtonGroup modes = new ButtonGroup();
      modes.add(m_olap10g);
      modes.add(m_olap11g);
      // The 11g mode is selected by default; the ButtonGroup keeps the two modes exclusive.
      m_olap11g.setSelected(true);
      JPanel modePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      modePanel.add(m_olap10g);
      modePanel.add(m_olap11g);
      addRow(3, "CONNECTION_DIALOG.TYPE", modePanel);
    }

    ConnectionDetails getDetails()
    {
      // User and service are trimmed, but the password is kept exactly as typed. The fourth
      // argument is always null.
      return new ConnectionDetails(m_user.getText().trim(), new String(m_password.getPassword()),
                                   m_service.getText().trim(), null,
                                   m_olap10g.isSelected() ? ConnectionDetails.OLAP10G : ConnectionDetails.OLAP11G);
    }

    private void addRow(int row, String labelKey, JComponent field)
    {
      // Each row puts a right-aligned label on the left and the field in column 1, which takes all
      // extra width. setLabelFor ties the label to its field.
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
    private final JRadioButton m_olap10g = MiscUtils.NewJRadioButton("CONNECTION_DIALOG.TYPE.OLAP10g");
    private final JRadioButton m_olap11g = MiscUtils.NewJRadioButton("CONNECTION_DIALOG.TYPE.OLAP11g");
  }

  private final Panel m_panel;
  /**
   * These fields are volatile because the action thread writes them and the dialog's callbacks and
   * getConnectionDetails read them on other threads.
   */
  private volatile ConnectionDetails m_connected = null;
  private volatile String m_missingPrivileges = null;

  /** The privileges of ConnectionManager.areMinimumPrivilegesAvailable, in the order of its *_PRIV indices. */
  private static final String[] PRIVILEGES = { "CREATE TABLE", "CREATE VIEW", "CREATE JOB",
    "CREATE CUBE DIMENSION", "CREATE CUBE", "CREATE MEASURE FOLDER", "CREATE CUBE BUILD PROCESS" };
}
