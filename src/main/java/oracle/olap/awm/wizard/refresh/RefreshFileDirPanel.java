package oracle.olap.awm.wizard.refresh;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel of the refresh wizard's file page: whether the refresh runs now, whether its scripts are
 * saved and to which file, and, for a refresh that writes its target to a file, whether that file
 * is written now and its name and folder. The choices go to the wizard as they are made.
 */
public class RefreshFileDirPanel extends WizardPanel
{
  private final RefreshWizard m_refreshWizard;
  private final JCheckBox m_runRefreshNow = new JCheckBox(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SPECIFY_FILE_DIR.RUN_NOW"));
  private final JCheckBox m_saveScripts = new JCheckBox(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.CHOOSE_TO_SAVE_AW_CREATE_SCRIPTS"));
  private final JTextField m_scriptFile = new JTextField(30);
  private final JCheckBox m_saveNow = new JCheckBox(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.FILE_DIR"));
  private final JTextField m_fileName = new JTextField(20);
  private final JTextField m_dirName = new JTextField(30);

  public RefreshFileDirPanel(RefreshWizard wizard, boolean isTargetFile)
  {
    super("wizard_aw_refresh_options");
    m_refreshWizard = wizard;
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    // gridx 0 with gridy left RELATIVE stacks each component on a row of its own in one column.
    gbc.gridx = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0;
    gbc.insets = new Insets(5, 5, 5, 5);
    // The check boxes start from the wizard's current choices.
    m_runRefreshNow.setSelected(wizard.getRunAWRefreshNow());
    m_saveScripts.setSelected(wizard.getSaveAWRefreshScripts());
    add(m_runRefreshNow, gbc);
    add(m_saveScripts, gbc);
    add(m_scriptFile, gbc);
    // Without a target file these controls are never shown. m_saveNow then stays unselected, so
    // getSaveNow is false and the names are empty.
    if (isTargetFile)
    {
      add(m_saveNow, gbc);
      add(new JLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.FILE_NAME")), gbc);
      add(m_fileName, gbc);
      add(new JLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.DIR_NAME")), gbc);
      add(m_dirName, gbc);
    }
    // The run and save choices reach the wizard on every click, before the page is left. m_saveNow
    // is read only through getSaveNow.
    m_runRefreshNow.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_refreshWizard.setRunAWRefreshNow(m_runRefreshNow.isSelected());
      }
    });
    m_saveScripts.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_refreshWizard.setSaveAWRefreshScripts(m_saveScripts.isSelected());
      }
    });
  }

  public boolean getRunNow()
  {
    return m_runRefreshNow.isSelected();
  }

  public boolean getSaveNow()
  {
    return m_saveNow.isSelected();
  }

  public String getFileName()
  {
    return m_fileName.getText().trim();
  }

  public String getDirName()
  {
    return m_dirName.getText().trim();
  }

  /**
   * The file the refresh scripts are saved to, with ".sql" added when it has no such ending; ""
   * when none is given.
   */
  public String getScriptFileName()
  {
    String name = m_scriptFile.getText().trim();
    // The test is case-insensitive: "refresh" becomes "refresh.sql" and "Refresh.SQL" is kept. A
    // blank name stays "" so that validation can reject it.
    if (name.length() == 0 || name.toLowerCase().endsWith(".sql"))
      return name;
    return name + ".sql";
  }
}
