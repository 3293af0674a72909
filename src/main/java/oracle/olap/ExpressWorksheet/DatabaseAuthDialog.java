package oracle.olap.ExpressWorksheet;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.ewt.util.StringUtils;

/**
 * The worksheet's database login: user name, password, service (host:port/service, or a name the
 * thin driver resolves) and role (Normal, SYSDBA or SYSOPER). Shown as a dialog, it connects with
 * what the user typed once OK is pressed; made with the credentials of the application that
 * launched the worksheet, it connects with those without being shown.
 */
public class DatabaseAuthDialog extends JDialog
{
  private static final String URL_PREFIX = "jdbc:oracle:thin:@";

  private final JTextField m_user = new JTextField(20);
  private final JPasswordField m_password = new JPasswordField(20);
  private final JTextField m_service = new JTextField(20);
  private final JComboBox m_role = new JComboBox(new String[] {
      Global.getMessage("000062"), Global.getMessage("000063"), Global.getMessage("000064")});
  /** Set by OK, and from the start for a login with the launcher's credentials. */
  private boolean m_accepted = false;

  public DatabaseAuthDialog(Frame owner, String title, Image icon)
  {
    super(owner, title, true);
    if (icon != null)
      setIconImage(icon);
    jbInit();
  }

  public DatabaseAuthDialog(Frame owner, String title, String user, String password, String role,
                            String service, Image icon)
  {
    this(owner, title, icon);
    m_user.setText(user);
    m_password.setText(password);
    m_service.setText(service);
    if (role != null)
    {
      for (int i = 0; i < m_role.getItemCount(); i++)
        if (role.equalsIgnoreCase((String)m_role.getItemAt(i)))
          m_role.setSelectedIndex(i);
    }
    m_accepted = true;
  }

  private void jbInit()
  {
    JPanel fields = new JPanel(new GridBagLayout());
    addRow(fields, 0, "000058", m_user);
    addRow(fields, 1, "000059", m_password);
    addRow(fields, 2, "000060", m_service);
    addRow(fields, 3, "000061", m_role);

    JButton ok = new JButton(StringUtils.stripMnemonic(Global.getMessage("00001")));
    JButton cancel = new JButton(Global.getMessage("000057"));
    ok.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          m_accepted = true;
          setVisible(false);
        }
      });
    cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          m_accepted = false;
          setVisible(false);
        }
      });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    buttons.add(ok);
    buttons.add(cancel);
    getRootPane().setDefaultButton(ok);

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(fields, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(getOwner());
  }

  private static void addRow(JPanel panel, int row, String messageId, JComponent field)
  {
    String text = Global.getMessage(messageId);
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    int mnemonic = StringUtils.getMnemonicIndex(text);
    if (mnemonic >= 0)
    {
      label.setDisplayedMnemonic(StringUtils.stripMnemonic(text).charAt(mnemonic));
      label.setDisplayedMnemonicIndex(mnemonic);
    }
    label.setLabelFor(field);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(5, 10, 5, 5);
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.gridx = 0;
    gbc.gridy = row;
    panel.add(label, gbc);
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(5, 5, 5, 10);
    panel.add(field, gbc);
  }

  /** The login as "user@service". */
  public String getConnectString()
  {
    return m_user.getText() + "@" + m_service.getText();
  }

  /**
   * Connects with the login given, when the user pressed OK (or the launcher gave it).
   * @return the connection; null when the login was cancelled or the connection failed
   */
  public Connection getConnection()
  {
    if (!m_accepted)
      return null;
    Properties props = new Properties();
    props.put("user", m_user.getText());
    props.put("password", new String(m_password.getPassword()));
    // SYSDBA and SYSOPER log on as that role; Normal is the first choice.
    if (m_role.getSelectedIndex() > 0)
      props.put("internal_logon", m_role.getSelectedIndex() == 1 ? "sysdba" : "sysoper");
    try
    {
      return DriverManager.getConnection(URL_PREFIX + m_service.getText(), props);
    }
    catch (SQLException e)
    {
      WksDebug.println(this, "getConnection() : " + e);
      Box.Info(MessageFormat.format(Global.getMessage("000041"),
                                    new Object[] {m_service.getText()}) + "\n" + e.getMessage());
      return null;
    }
  }
}
