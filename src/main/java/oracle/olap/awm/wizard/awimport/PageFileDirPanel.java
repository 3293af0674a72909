/*
 * Swing panel for that page. A run-now check box and a save-scripts pane are always shown; when
 * awver is true, a second check box and a pane with a save-now file field are added. The run-now
 * and save-scripts choices are written into the ImportWizard, while the save-now and run choices
 * go into local flags that the page reads through getSaveNow and getRunNow. Each listener flips
 * its stored value instead of reading the box, so jbInit ends by setting the boxes from the wizard
 * so that each box and its flag start in step. Browse buttons fill the path fields from a file
 * chooser, and getDirName and getScriptDirName return those paths with .sql appended.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class PageFileDirPanel extends WizardPanel
{
  ImportWizard m_importWizard;
  /**
   * The help page first follows awver and is replaced when the wizard runs in called mode. jbInit
   * must come last, because it reads both m_importWizard and m_awver.
   */
  public PageFileDirPanel(ImportWizard importWizard, boolean awver)
  {
    super("wizard_aw_create_enable_olapi");
    m_importWizard = importWizard;
    m_awver  = awver;
    if ( !awver ) {
      setWizardHelpPage("olapawm_cs_wiz_awcreate_options");
    }
    if ( m_importWizard.getImportWizardCalledMode()  ) {
      if ( m_awver ) {
      setWizardHelpPage("wizard_aw_addcube_enable_olapi");
      } else {
      setWizardHelpPage("olapawm_cs_wiz_addcube_options");
      }
    }
    jbInit();
  }

  private void jbInit()
  {
    // Rows: the label at gridy 0, the run-now box at 8 and the scripts pane at 10, plus the run
    // box at 12 and the save-now pane at 20 with awver. GridBagLayout gives empty rows no height,
    // so only the order of these numbers matters.
    this.setLayout(new GridBagLayout());

    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
    multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.TOP_LABEL_1"));

    jCheckBox1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.RUN_NOW"));
    
    jCheckBox2.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.FILE_DIR"));
    
    // The run-now caption differs between called mode and normal mode.
    if ( ! m_importWizard.getImportWizardCalledMode()  ) {
       jCheckBoxRunNow.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.CHOOSE_TO_RUN_AW_CREATE_NOW"));
    } else {
       jCheckBoxRunNow.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.CHOOSE_TO_RUN_AW_ADD_NOW"));
    }
    
    jCheckBoxSaveScripts.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.CHOOSE_TO_SAVE_AW_CREATE_SCRIPTS"));

    m_fileChooseLabel.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.FILE_NAME"));
    m_dirChooseLabel.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.DIR_NAME"));
    
    m_browseDir.setText(ResourceUtils.getString("PREFERENCES_DIALOG.TAB.LOG.LABEL.BROWSE"));
    m_browseDirSaveCreateScript.setText(ResourceUtils.getString("PREFERENCES_DIALOG.TAB.LOG.LABEL.BROWSE"));

    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth     = 1;
    gridBagConstraints.gridheight    = 1;
    // Weight 1.0 lets the top label take most of any spare space.
    gridBagConstraints.weightx       = 1.0d;
    gridBagConstraints.weighty       = 1.0d;
    gridBagConstraints.insets        = new Insets(0, 0, 0, 0);
    gridBagConstraints.fill          = GridBagConstraints.BOTH;
    gridBagConstraints.anchor        = GridBagConstraints.WEST;

    this.add(multiLineLabel1,gridBagConstraints);

    gridBagConstraints.weightx       = 0.5d;
    gridBagConstraints.weighty       = 0.5d;
    gridBagConstraints.fill          = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor          = GridBagConstraints.WEST;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.insets        = new Insets(0, 0, 0, 0);
    this.add(jCheckBoxRunNow,gridBagConstraints);

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.gridwidth     = 1;
    gridBagConstraints.gridheight    = 1;
    gridBagConstraints.weightx       = 0.0d;
    gridBagConstraints.weighty       = 0.3d;
    gridBagConstraints.fill          = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor        = GridBagConstraints.CENTER;
    gridBagConstraints.insets        = new Insets(0, 0, 0, 0);
    
    // This replaces the weighty of 0.3 set a few lines above, so the scripts pane gets no spare
    // vertical space.
    gridBagConstraints.weighty       = 0.0d;
    gridBagConstraints.insets        = new Insets(0, 0, 0, 0);
    this.add(titledPane3, gridBagConstraints);
    
    // jCheckBox1 and titledPane2, which holds jCheckBox2 and the save-now field, are added to the
    // panel only when awver is true. Without them the user cannot click jCheckBox2, so m_saveNow
    // stays false.
    if ( m_awver) {
      gridBagConstraints.gridy = 12;
      gridBagConstraints.insets        = new Insets(0, 0, 0, 0);
      this.add(jCheckBox1,gridBagConstraints);

      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 20;
      // A width and height of REMAINDER make titledPane2 the last
      // cell in its row and column.
      gridBagConstraints.gridwidth     = GridBagConstraints.REMAINDER;
      gridBagConstraints.gridheight    = GridBagConstraints.REMAINDER;
      gridBagConstraints.weightx       = 0.0d;
      gridBagConstraints.fill          = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.anchor        = GridBagConstraints.CENTER;
      gridBagConstraints.insets        = new Insets(0, 0, 0, 0);
      
      // Weight 0.5 on this last pane lets it absorb leftover height.
      gridBagConstraints.weighty       = 0.5d;
      gridBagConstraints.gridy = 20;
      gridBagConstraints.insets        = new Insets(0, 0, 0, 0);
      this.add(titledPane2, gridBagConstraints);
    }

    // The field and its browse button start in step with m_saveNow, which is false when the panel
    // is built.
    m_dirName.setEnabled(m_saveNow);
    m_browseDir.setEnabled(m_saveNow);
    jCheckBox1.addActionListener(
    new java.awt.event.ActionListener()
    {
      public void actionPerformed( java.awt.event.ActionEvent e)
      {
        // Flips the flag instead of reading isSelected, so it matches the box only while both
        // always change together.
        m_runNow = !m_runNow;
      }
    });

    jCheckBox2.addActionListener(
    new java.awt.event.ActionListener()
    {
      public void actionPerformed( java.awt.event.ActionEvent e)
      {
        // Enables the save-now field and its browse button along with the flag.
        m_saveNow = ! m_saveNow;
        m_dirName.setEnabled(m_saveNow);
        m_browseDir.setEnabled(m_saveNow);
      }
    });

  jCheckBoxRunNow.addActionListener(
    new java.awt.event.ActionListener()
    {
      public void actionPerformed( java.awt.event.ActionEvent e)
      {
        // The new value is the inverse of the wizard's stored flag. For example, stored true
        // becomes false: both inner boxes are disabled and cleared, and the wizard is updated
        // last.
        boolean runAWCreateNowUpdate = ! m_importWizard.getRunAWCreateNow();
        jCheckBox1.setEnabled(runAWCreateNowUpdate);
        jCheckBox2.setEnabled(runAWCreateNowUpdate);

        // setSelected fires no action listeners, so the two local flags are reset here by hand to
        // match the cleared boxes.
        if ( !runAWCreateNowUpdate ) {
            jCheckBox1.setSelected(false);
            jCheckBox2.setSelected(false);
            m_saveNow = false;
            m_runNow = false;
        }
        m_importWizard.setRunAWCreateNow(runAWCreateNowUpdate);
      }
    });

  jCheckBoxSaveScripts.addActionListener(
    new java.awt.event.ActionListener()
    {
      public void actionPerformed( java.awt.event.ActionEvent e)
      {
        // Toggles the wizard's save-scripts flag and enables the script field and its browse
        // button with it.
        boolean saveAWCreateScripts = ! m_importWizard.getSaveAWCreateScripts();
        m_browseDirSaveCreateScript.setEnabled(saveAWCreateScripts);
        m_dirNameForAWCreateScript.setEnabled(saveAWCreateScripts);
        m_importWizard.setSaveAWCreateScripts(saveAWCreateScripts);
      }
    });

    titledPane2.add(jCheckBox2, null);
    titledPane3.add(jCheckBoxSaveScripts, null);
 
    // The GridLayout(1,1) wrapper stretches the inner row panel across the full width of the
    // titled pane.
    JPanel jPanel1 = new JPanel();
    jPanel1.setLayout(new GridLayout(1,1));

              // layout 1
    JPanel awCreateScriptPanel = new JPanel();
    awCreateScriptPanel.setLayout( new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.00d;
    gbc.weighty = 0.0d;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 0, 0);
    // gridx and gridy stay at 0, so the label, field and button all share one cell with fill NONE.
    // The anchors WEST, CENTER and EAST place them at the left, middle and right of that cell.
    awCreateScriptPanel.add(m_dirChooseLabel, gbc);
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(0, 0, 0, 0);
    awCreateScriptPanel.add(m_dirName, gbc);
    gbc.insets = new Insets(0, 0, 0, 0);
    gbc.anchor = GridBagConstraints.EAST;
    awCreateScriptPanel.add(m_browseDir, gbc);
    m_browseDir.addActionListener(
    new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        if (ae.getSource() instanceof JButton)
        {
          JFileChooser chooser = new JFileChooser ();
          chooser.setDialogTitle(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.CHOOSE"));
          chooser.setDialogType (JFileChooser.SAVE_DIALOG);
          // FILES_AND_DIRECTORIES lets the user pick a directory or type a new file name. Only the
          // parent's existence is checked afterwards.
          chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
          int retval = chooser.showOpenDialog (null);
          if (retval == JFileChooser.APPROVE_OPTION)
          {
            File file = chooser.getSelectedFile();
            File f = file.getParentFile();
            // A parent that does not exist shows an error and clears the field, so a later
            // validateFields reports the empty name when save-now is on. A null parent, as for a
            // root, falls through and the selection is used.
            if (f != null && !f.exists()) {
              String msg = ResourceUtils.getString("ENABLE_DIALOG.ERROR.MSG_DIRECTORY_DOES_NOT_EXIST");
              msg = MessageFormat.format(msg, new Object[] { f.getAbsolutePath() });
              MiscUtils.showError(msg, null);
              m_dirName.setText("");
            } else if (file != null) {
              m_dirName.setText(file.getAbsolutePath());
            }

          }
        }
      }
    });
    jPanel1.add(awCreateScriptPanel);
    titledPane2.add(jPanel1, null);
   

    // layout2.
    JPanel jPanel3 = new JPanel();
    jPanel3.setLayout(new GridLayout(1,1));
    JPanel awCreateScriptPanel2 = new JPanel();
    awCreateScriptPanel2.setLayout( new GridBagLayout());
    // A fresh GridBagConstraints, so no values carry over from the first row; fill stays at its
    // default, NONE.
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.00d;
    gbc.weighty = 0.0d;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 0, 0, 0);
    awCreateScriptPanel2.add(m_fileChooseLabel, gbc);
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(0, 0, 0, 0);
    awCreateScriptPanel2.add(m_dirNameForAWCreateScript, gbc);
    gbc.insets = new Insets(0, 0, 0, 0);
    gbc.anchor = GridBagConstraints.EAST;
    awCreateScriptPanel2.add(m_browseDirSaveCreateScript, gbc);
    // Same flow as the save-now browse button, but it fills the script field and uses its own
    // title and error keys.
    m_browseDirSaveCreateScript.addActionListener(
    new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        if (ae.getSource() instanceof JButton)
        {
          JFileChooser chooser = new JFileChooser ();
          chooser.setDialogTitle(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.CHOOSE_CREATE"));
          chooser.setDialogType (JFileChooser.SAVE_DIALOG);
          chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
          int retval = chooser.showOpenDialog (null);
          if (retval == JFileChooser.APPROVE_OPTION)
          {
            File file = chooser.getSelectedFile();
            File f = file.getParentFile();
            if (f != null && !f.exists()) {
              String msg = ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.MSG_DIRECTORY_DOES_NOT_EXIST");
              msg = MessageFormat.format(msg, new Object[] { f.getAbsolutePath() });
              MiscUtils.showError(msg, null);
              m_dirNameForAWCreateScript.setText("");
            } else if (file != null) {
              m_dirNameForAWCreateScript.setText(file.getAbsolutePath());
            }
          }
        }
      }
    });
    jPanel3.add(awCreateScriptPanel2);
    titledPane3.add(jPanel3, null);

    // Runs after all listeners are attached. setSelected does not fire the action listeners, so
    // copying the wizard's flags into the boxes here does not toggle those flags.
    boolean runAWCreateNow = m_importWizard.getRunAWCreateNow();
    jCheckBox1.setEnabled(runAWCreateNow);
    jCheckBox2.setEnabled(runAWCreateNow);
    jCheckBoxRunNow.setSelected(runAWCreateNow);

    boolean saveAWCreateScripts = m_importWizard.getSaveAWCreateScripts();
    m_browseDirSaveCreateScript.setEnabled(saveAWCreateScripts);
    m_dirNameForAWCreateScript.setEnabled(saveAWCreateScripts);
    jCheckBoxSaveScripts.setSelected(saveAWCreateScripts);
  }

  /**
   * Toggled by jCheckBox2 and cleared when run-now is switched off.
   */
  public boolean getSaveNow()
  {
    return m_saveNow;
  }
  /**
   * Toggled by jCheckBox1 and cleared when run-now is switched off.
   */
  public boolean getRunNow()
  {
    return m_runNow;
  }

  /**
   * Returns the m_fileName text unchanged; unlike the two path getters, it adds no .sql suffix.
   */
  public String getFileName()
  {
    return (m_fileName.getText());
  }

  /**
   * Appends .sql unless the text already ends in .sql in any case. For example, out becomes
   * out.sql, OUT.SQL is left unchanged, and an empty field gives an empty string.
   */
  public String getDirName()
  {
    String tmpName = m_dirName.getText();
    
    StringBuffer appendFileName = new StringBuffer(tmpName);

    if ( tmpName.length() != 0 ) {
        if ( ! tmpName.toLowerCase().endsWith(".sql")) {
            return (appendFileName.append(".sql").toString());
        } else {
            return m_dirName.getText();
        }
    }else {
        return "";
    }
  }

  /**
   * Follows the same .sql rule for the script field, and prints the raw field text on every call.
   */
  public String getScriptDirName()
  {
    String tmpRet = m_dirNameForAWCreateScript.getText();
    System.out.println("In m_panel.getScriptDirName() - Dir Text =  " + tmpRet);
    StringBuffer appendFileName = new StringBuffer(tmpRet);

    if ( tmpRet.length() != 0 ) {
         if ( ! tmpRet.toLowerCase().endsWith(".sql")) {
            return (appendFileName.append(".sql").toString());
         } else {
            return m_dirNameForAWCreateScript.getText();
         }
    }else {
        return "";
    }
  }

  public void actionPerformed(ActionEvent ae)
  {
     
  }
  
  private JLabel m_dirChooseLabel = new JLabel();
  private JTextField m_fileName = new JTextField(20);
  /**
   * Save-now path field, enabled only while m_saveNow is true.
   */
  private JTextField m_dirName = new JTextField(20);

  /**
   * Script path field, enabled only while the wizard's save-scripts flag is true.
   */
  private JTextField m_dirNameForAWCreateScript = new JTextField(20);
  private JLabel m_fileChooseLabel = new JLabel();
  private JButton m_browseDir  = new JButton();
  private JButton m_browseDirSaveCreateScript  = new JButton();
  private JCheckBox jCheckBox1 = new JCheckBox();
  private JCheckBox jCheckBox2 = new JCheckBox();
  private JCheckBox jCheckBoxRunNow = new JCheckBox();
  private JCheckBox jCheckBoxSaveScripts = new JCheckBox();
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel4 = new MultiLineLabel();
  private TitledPane titledPane1 = new TitledPane();
  private TitledPane titledPane2 = new TitledPane();
  private TitledPane titledPane3 = new TitledPane();
  private boolean m_awver = false;
private JPanel jPanel2 = new JPanel();
private boolean m_runNow = false;
private boolean m_saveNow = false;

}
