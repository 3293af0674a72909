package oracle.dss.persistence.gui;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;

public class AboutDialog extends JEWTDialog {
	
	////////////////////
	// Private vars
	////////////////////
	private Locale m_locale;
	private String m_version;
	private String m_catalogName;
	private int m_catalogType;
	private String m_userName;
	private String m_dbUserName;
	
	////////////////////
	// Public methods
	////////////////////	
	public AboutDialog(Frame owner, String version, int catalogType,
						String catalogName, String userName, String dbUserName,
						Locale locale)
	{
		super(owner, null, 1);
		initialize(version, catalogType, catalogName, userName, dbUserName, locale);
	}

	public AboutDialog(Dialog owner, String version, int catalogType,
						String catalogName, String userName, String dbUserName,
						Locale locale)	
	{
		super(owner, null, 1);
		initialize(version, catalogType, catalogName, userName, dbUserName, locale);
	}

	private void initialize(String version, int catalogType, String catalogName,
							 String userName, String dbUserName, Locale locale) {
		// The fields must be set before installComponents runs, because it reads m_locale,
		// m_version and the catalog fields while building the labels.
		m_locale = locale;
		m_version = version;
		m_catalogName = catalogName;
		m_catalogType = catalogType;
		m_userName = userName;
		m_dbUserName = dbUserName;
		installComponents();
		installStrings();
		setResizable(true);
		// The labels already hold text resolved from m_locale, so this call does not re-translate
		// them.
		setLocale(m_locale);
	}	

	private void installStrings() {
		setTitle(PersistenceUtilities.getUITextBundle(m_locale).getString("ABOUT.TITLE"));
	}

	////////////////////
	// Protected methods
	////////////////////
	protected void installComponents() {
		ResourceBundle b = PersistenceUtilities.getUITextBundle(m_locale);
		
		JPanel blurbPanel = new JPanel();
		blurbPanel.setBorder(new TitledBorder(""));
		blurbPanel.setLayout(new GridLayout(3, 1, 10, 10));
		
		JLabel line1 = new JLabel(MessageFormat.format(b.getString("ABOUT.RELEASE"), new String[] {"9i", m_version}));
		JLabel line2 = new JLabel(MessageFormat.format(b.getString("ABOUT.COPYRIGHT"), new String[] {"\u00A9"}));
		JLabel line3 = new JLabel(b.getString("ABOUT.RESERVED"));
		
		blurbPanel.add(line1);
		blurbPanel.add(line2);
		blurbPanel.add(line3);
		
		JPanel connectedPanel = new JPanel();
		connectedPanel.setBorder(new TitledBorder(""));
		connectedPanel.setLayout(new GridLayout(2, 1, 10, 10));

		// catalog types: 10 = database, 11 = file, 12 = zip
		String type = "";
		if (m_catalogType == 10) {
			type = b.getString("ABOUT.DATABASE");
		} else if (m_catalogType == 11) {
			type = b.getString("ABOUT.FILE");
		} else if (m_catalogType == 12) {
			type = b.getString("ABOUT.ZIP");
		}
		
		String connectString = "";
		// A null or empty database user leaves the connect string empty, so the CONNECTEDTO text
		// gets an empty second argument. Database user "u" and catalog "ORCL" give "u@ORCL".
		if ((m_dbUserName != null) && (!m_dbUserName.equals(""))) {
			connectString = m_dbUserName + "@" + m_catalogName;
		}

		// For any other type code, no connection lines are added. The empty connectedPanel is
		// still added below with its titled border.
		if (!type.equals("")) {
		
			MultiLineLabel connectedToLine = new MultiLineLabel(MessageFormat.format(b.getString("ABOUT.CONNECTEDTO"), new String[] {type, connectString}));
			connectedToLine.setTextWrapper(WordWrapper.getTextWrapper());

			// The user name is concatenated directly, so a null user name shows as the text
			// "null".
			MultiLineLabel connectedAsLine = new MultiLineLabel(b.getString("ABOUT.CONNECTEDAS")+m_userName);
			connectedAsLine.setTextWrapper(WordWrapper.getTextWrapper());

			connectedPanel.add(connectedToLine);
			connectedPanel.add(connectedAsLine);
		}
		
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(blurbPanel);
		panel.add(Box.createRigidArea(new Dimension(10, 10)));
		panel.add(connectedPanel);

		JPanel content = new JPanel();
		content.setLayout(new BoxLayout(content, BoxLayout.X_AXIS));
		content.add(panel);

		setContent(content);

		StringBuffer sb = new StringBuffer();
		sb.append(MessageFormat.format(b.getString("ABOUT.RELEASE"), new String[]{"9i", m_version}));
		sb.append(" ");
		sb.append(MessageFormat.format(b.getString("ABOUT.COPYRIGHT"), new String[]{""}));
		sb.append(" ");
		sb.append(b.getString("ABOUT.RESERVED"));
		sb.append(". ");
		// This uses the same condition as the visible panel, so the accessible name mentions the
		// connection only when those lines are shown.
		if (!type.equals("")) {
			sb.append(MessageFormat.format(b.getString("ABOUT.CONNECTEDTO"), new String[] {type, connectString}));
			sb.append(". ");
			sb.append(b.getString("ABOUT.CONNECTEDAS")+m_userName);
		}
		getAccessibleContext().setAccessibleName(sb.toString());		
	}		

	public static void main(String[] args) {
		try {
			OracleLookAndFeel laf = new OracleLookAndFeel();
			javax.swing.UIManager.setLookAndFeel(laf);
		} catch (Exception e) {
			// If the look and feel fails to install, the stack trace is printed and the dialog
			// still opens with the current look and feel.
			e.printStackTrace();
		}
		Frame f = null;
		// Type code 10 makes the connection lines appear. The long database user string exercises
		// word wrapping.
		AboutDialog aboutDialog = new AboutDialog(f, "2.5", 10, "ORCL", "Sample User", "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost.example)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=orcl)))", Locale.getDefault());
		aboutDialog.runDialog();
	}
}
