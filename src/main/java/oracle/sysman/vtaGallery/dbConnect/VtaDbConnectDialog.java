package oracle.sysman.vtaGallery.dbConnect;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * Asks for a database logon (user, password, service and role) and, on OK, opens the session
 * through the factory and hands it to the session manager; a refused logon is shown and asked
 * again. The service stays as given unless it may be modified. A logon that replaces another
 * target's session (the old target) closes that session.
 */
public class VtaDbConnectDialog extends BufferedDialog implements ActionListener
{
  /**
   * Role names as given to LWChoice; a credential's role is upper-cased to match them.
   */
  private static final String[] ROLES = { "NORMAL", "SYSOPER", "SYSDBA" };

  private final VdbIDLSessionFactory m_factory;
  private final VtaDbSessionManager m_manager;
  private final VdvUser m_vdvUser;
  /**
   * Null means the password is sent as typed.
   */
  private VxxOEMKey m_oemKey = null;
  private boolean m_savePC = false;
  private String m_serviceType = null;
  private String m_oldTargetName = null;
  /**
   * Set only by the buttons; a dialog closed any other way leaves it false, which doLogon takes as
   * cancel.
   */
  private boolean m_confirmed = false;

  private final LWTextField m_username = new LWTextField(20);
  private final LWPasswordField m_password = new LWPasswordField(20);
  private final LWTextField m_service = new LWTextField(20);
  private final LWChoice m_role = new LWChoice();
  private final PushButton m_ok;
  private final PushButton m_cancel;

  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader imageLoader,
                            VdbIDLSessionFactory factory, VtaDbSessionManager manager)
  {
    // Runs after the delegate's setEditable(false), so with no target given the user can type the
    // service.
    this(frame, imageLoader, factory, manager, null, null, null);
    m_service.setEditable(true);
  }

  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader imageLoader,
                            VdbIDLSessionFactory factory, VtaDbSessionManager manager,
                            VxxTargetCredentials creds)
  {
    // creds must not be null; its service becomes the target and there is no user or key.
    this(frame, imageLoader, factory, manager, null, null, creds.service);
    m_username.setText(creds.username);
    m_password.setText(creds.password);
    if (creds.role != null)
      m_role.select(creds.role.toUpperCase());
  }

  /**
   * A logon for client's application to current (the first of targets when null), through the
   * client's session manager.
   */
  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader imageLoader,
                            oracle.sysman.emSDK.client.omsClient.EMClient client,
                            VxxTargetCredentials[] targets, VxxTargetCredentials current)
  {
    // targets must hold at least one entry when current is null.
    this(frame, imageLoader, new VdbIDLSessionFactory(), client.getDbSessionManager(),
         current != null ? current : targets[0]);
  }

  /** A logon to the target for the management server's user. */
  public VtaDbConnectDialog(BufferedFrame frame, ImageLoader imageLoader,
                            VdbIDLSessionFactory factory, VtaDbSessionManager manager,
                            VdvUser vdvUser, VxxOEMKey oemKey, String targetName)
  {
    // Modal, so setVisible(true) in doLogon blocks until actionPerformed hides the dialog.
    super(frame, "Database Logon", true);
    m_factory = factory;
    m_manager = manager;
    m_vdvUser = vdvUser;
    m_oemKey = oemKey;
    for (int i = 0; i < ROLES.length; i++)
      m_role.addItem(ROLES[i]);
    // No target shows an empty service.
    m_service.setText((targetName != null) ? targetName : "");
    // Fixed unless allowModifyService or the first constructor opens it again.
    m_service.setEditable(false);

    VtxGBPanel fields = new VtxGBPanel();
    addRow(fields, 0, "Username:", m_username);
    addRow(fields, 1, "Password:", m_password);
    addRow(fields, 2, "Service:", m_service);
    addRow(fields, 3, "Connect as:", m_role);
    VtxButtonPanel buttons = new VtxButtonPanel();
    m_ok = buttons.add("&OK");
    m_cancel = buttons.add("&Cancel");
    m_ok.addActionListener(this);
    m_cancel.addActionListener(this);
    setLayout(new BorderLayout());
    add(fields, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    pack();
  }

  /**
   * Label in column 0; the field in column 1 takes the spare width.
   */
  private static void addRow(VtxGBPanel panel, int row, String label, java.awt.Component field)
  {
    panel.add(new LWLabel(label), 0, row, 1, 1, GridBagConstraints.NONE,
              GridBagConstraints.WEST, 0, 0, 5, 5, 0, 5);
    panel.add(field, 1, row, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
              1, 0, 5, 5, 0, 5);
  }

  public void setOEMKey(VxxOEMKey oemKey)
  {
    m_oemKey = oemKey;
  }

  /** Whether the logon is to be kept as the user's preferred credential. */
  public void setSavePC(boolean savePC)
  {
    m_savePC = savePC;
  }

  public boolean isSavePC()
  {
    return m_savePC;
  }

  /** The target type of the service (such as "oracle_sysman_ops"). */
  public void setServiceType(String serviceType)
  {
    m_serviceType = serviceType;
  }

  public String getServiceType()
  {
    return m_serviceType;
  }

  public VdvUser getVdvUser()
  {
    return m_vdvUser;
  }

  public void allowModifyService()
  {
    m_service.setEditable(true);
  }

  /** The target whose session the logon replaces. */
  public void setOldTargetName(String oldTargetName)
  {
    m_oldTargetName = oldTargetName;
  }

  /**
   * Asks until a logon succeeds or the user cancels.
   * @return the session opened, or null
   */
  public VdbIDLSession doLogon()
  {
    try
    {
      while (true)
      {
        // Reset each round, so closing the window after a failed attempt counts as cancel.
        m_confirmed = false;
        setVisible(true);
        if (!m_confirmed)
          return null;
        try
        {
          VdbIDLSession session = connect(getCredentials());
          // The old target's session is closed only when the new logon is to another service; for
          // the same service addVdbSession replaces and closes it.
          if (m_oldTargetName != null && !m_oldTargetName.equals(session.getService()))
            m_manager.removeVdbSession(m_oldTargetName);
          m_manager.addVdbSession(session);
          return session;
        }
        catch (Exception e)
        {
          // A failed logon or encryption shows the error and asks again; the fields keep what was
          // typed.
          new ExceptionAlert(getFrame(), e).runAlert();
        }
      }
    }
    finally
    {
      // Runs on every way out, success, cancel or exception, so the manager's in-progress flag
      // always ends false.
      m_manager.setConnectingToDB(false);
    }
  }

  /** The credentials entered, the password encrypted in the session when there is a key. */
  VxxTargetCredentials getCredentials()
    throws Exception
  {
    // UTF-8 bytes are encrypted with the session key, then made text again with
    // byteArrayToAsciiString.
    String password = m_password.getText();
    if (m_oemKey != null)
      password = VxxxString.byteArrayToAsciiString(
        new VxxdClientCryptoContext(m_oemKey).encrypt(password.getBytes("UTF8")));
    // Username and service are trimmed but the password is not, so its spaces count; the locale is
    // the client JVM's default.
    return new VxxTargetCredentials(m_username.getText().trim(), password,
                                    m_service.getText().trim(), m_role.getSelectedItem(),
                                    java.util.Locale.getDefault().toString());
  }

  private VdbIDLSession connect(VxxTargetCredentials creds)
    throws Exception
  {
    // Whether system privileges are checked follows the manager's setting.
    return m_factory.getValidSession(m_oemKey, creds, m_manager.getCheckSysPrivs());
  }

  private java.awt.Frame getFrame()
  {
    // The parent is the frame given to super; null if it is some other window.
    return (getParent() instanceof java.awt.Frame) ? (java.awt.Frame)getParent() : null;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Any source but OK counts as cancel.
    m_confirmed = (e.getSource() == m_ok);
    setVisible(false);
  }
}
