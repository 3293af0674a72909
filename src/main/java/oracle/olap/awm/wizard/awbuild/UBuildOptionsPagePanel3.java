/*
 * Builds a wizard page with a read-only script text area above an options area, where a checkbox
 * turns on SQL generation and enables a directory field and a browse button. The checkbox listener
 * flips the wizard's generate-SQL flag and enables or disables the field and button to match. The
 * browse button opens a save dialog. On approval it checks that the parent of the chosen path
 * exists, then puts the absolute path in the field and passes it to the wizard as the SQL file
 * name; otherwise it shows an error and clears the field. setScript fills the text area and
 * getSQLFileName reads the field back.
 */
package oracle.olap.awm.wizard.awbuild;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class UBuildOptionsPagePanel3 extends WizardPanel
{
	/**
	 * Stores the wizard before jbInit runs, because jbInit builds the checkbox from the wizard's
	 * generate-SQL flag and both listeners call back into the wizard.
	 */
	public UBuildOptionsPagePanel3 (UBuildWizard wizard)
	{
		super ("wizard_aw_create_select_analytic_workspace");
		m_wizard = wizard;
		setWizardHelpPage ("wizard_aw_addcube_build_options");		
		jbInit ();
	}

	private void jbInit ()
	{
		this.setLayout (new GridBagLayout ());
		titledPane1Label.setText (ResourceUtils.getString ("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.CREATE_OPTIONS"));
		String label = ResourceUtils.getString(	"BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.BUILD_SQL");
		// The checkbox starts with the wizard's current flag, but initialSettings, called at the
		// end of jbInit, then unchecks it.
		m_generateSQL = new JCheckBox (StringUtils.stripMnemonic(label), 							
				getBuildWizard().getGenerateSQL());
		m_generateSQL.setMnemonic(StringUtils.getMnemonicKeyCode(label));
		m_generateSQL.addActionListener (new java.awt.event.ActionListener()
		{
			public void actionPerformed (java.awt.event.ActionEvent e)
			{
				// The new value is the negation of the wizard's stored flag, not the checkbox's
				// own state, and the directory field and browse button are enabled to match that
				// value.
				boolean b = !(getBuildWizard().getGenerateSQL());
				getBuildWizard().setGenerateSQL(b);
				m_browseDirButton.setEnabled(b);
				m_dirName.setEnabled(b);	
			}
		});
		String cLabel = ResourceUtils.getString ("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.DIR_NAME");
		m_dirChooseLabel.setText(StringUtils.stripMnemonic(cLabel));
		m_dirChooseLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(cLabel));
		// Pressing the label's mnemonic moves focus to the directory field.
		m_dirChooseLabel.setLabelFor(m_dirName);

		m_browseDirButton.setText (ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.LOG.LABEL.BROWSE"));
		titledPane1.setTitle (titledPane1Label);

		// In the outer grid, row 0 holds the scroll pane, which takes all extra height (weighty
		// 1), and row 1 holds the options panel, which stretches only horizontally.
		GridBagConstraints gbc = new GridBagConstraints ();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.insets = new Insets (5, 0, 0, 0);

		add (new JScrollPane (scriptArea), gbc);

		JPanel optionsPane = new JPanel ();
		optionsPane.setLayout (new GridBagLayout ());

		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.SOUTH;
		gbc.insets = new Insets (5, 0, 0, 0);
		add (optionsPane, gbc);

		gbc.gridy++;
		gbc.gridwidth = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.insets = new Insets (0, 0, 0, 12);

		// The gridy value carries over into optionsPane's grid: it goes 1 to 2 at the earlier
		// increment and 2 to 3 here, so the checkbox spans columns 0 to 1 on row 3, and the label,
		// field and button sit on row 4 in columns 0, 1 and 2.
		gbc.gridx = 0;
		gbc.gridy++;
		gbc.gridwidth = 2;
		gbc.weightx = 1.0;
		gbc.insets = new Insets (10, 0, 0, 0);
		optionsPane.add (m_generateSQL, gbc);

		gbc.gridx = 0;
		gbc.gridy++;
		gbc.gridwidth = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		// The 25-pixel left inset indents the directory label under the checkbox.
		gbc.insets = new Insets (0, 25, 0, 0);
		optionsPane.add (m_dirChooseLabel, gbc);

		gbc.gridx = 1;
		gbc.weightx = 1.0;
		gbc.insets = new Insets (0, 5, 0, 12);
		m_dirName.setMinimumSize (new Dimension (250, 20));
		optionsPane.add (m_dirName, gbc);
		
		gbc.gridx = 2;
		gbc.weightx = 0.0;
		gbc.insets = new Insets (0, 0, 0, 0);
		m_browseDirButton.setMinimumSize (new Dimension (30, 20));
		optionsPane.add (m_browseDirButton, gbc);

		m_browseDirButton.addActionListener (new java.awt.event.ActionListener ()
			{
				public void actionPerformed (ActionEvent e)
				{
						if (e.getSource () instanceof JButton)
						{
							JFileChooser fc = new JFileChooser ();
							fc.setDialogTitle (ResourceUtils.getString ("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.CHOOSE"));
							fc.setDialogType (JFileChooser.SAVE_DIALOG);
							// With a save dialog and both selection modes, the user can type a
							// file name that does not exist yet; only its parent directory is
							// checked.
							fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
							if (fc.showSaveDialog(null) == JFileChooser.APPROVE_OPTION)
							{
								File selectedFile = fc.getSelectedFile();
								File selFile = selectedFile.getParentFile();
								
								// For example, choosing /tmp/out/build.sql checks /tmp/out; if it
								// is missing, the error is shown, the field is cleared and the
								// wizard's SQL file name is not changed.
								if ( !selFile.exists())
								{
									String message = MessageFormat.format (ResourceUtils.getString ("ENABLE_DIALOG.ERROR.MSG_DIRECTORY_DOES_NOT_EXIST"), selFile.getAbsolutePath());
									MiscUtils.showError(message, null);
									m_dirName.setText ("");
								}
								else if ( selectedFile != null )
								{
									m_dirName.setText (selectedFile.getAbsolutePath());
									System.out.println("BuildWizardPanel = "+selectedFile.getAbsolutePath());
									getBuildWizard().setSQLFileName(selectedFile.getAbsolutePath());
								}
								
							}
						}
				}
		});
		
		initialSettings ();		
	}
	
	/**
	 * The script area is display-only, and the SQL options start off, with the field and button
	 * disabled until the checkbox is clicked.
	 */
	private void initialSettings ()
	{
		scriptArea.setEditable (false);
		m_generateSQL.setSelected(false);
		m_generateSQL.setEnabled(true);
		m_dirName.setEnabled(false);
		m_browseDirButton.setEnabled(false);
	}

	private UBuildWizard getBuildWizard ()
	{
		return m_wizard;
	}

	/**
	 * Returns the field text as it stands now, which includes any edits typed after browsing;
	 * those edits are not passed to the wizard's SQL file name.
	 */
	public String getSQLFileName ()
	{
		return m_dirName.getText();
	}

	public void setScript (String s) 
	{
		scriptArea.setText (s);
	}

	UBuildWizard m_wizard = null;
	UBuildOptionsPage3 m_buildOptionsPage = null;
	private JCheckBox m_generateSQL = new JCheckBox();
	private TitledPane titledPane1 = new TitledPane();
	private JLabel titledPane1Label = new JLabel ();
	private JTextArea scriptArea = new JTextArea ();

	private JButton m_browseDirButton = new JButton ();
	private JLabel m_dirChooseLabel = new JLabel ();
	/**
	 * The argument is a column count that sets the preferred width; it does not limit the text
	 * length.
	 */
	private JTextField m_dirName = new JTextField (1024);
}
