/*
 * Builds the preferences tab that controls whether log files are kept and in which directory,
 * backed by the AWM_LOG.LOG_GENERATE and AWM_LOG.LOG_DIRNAME preferences. The constructor lays out
 * the components in jbInit, which loads the stored values before it wires the save-log checkbox.
 * The dialog then calls validateFields and savePreferences. The boolean m_saveLog mirrors the
 * checkbox: it is set from a stored YES, flipped on each click, and written back by
 * savePreferences as YES or NO.
 */
package oracle.olap.awm.preferences;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.aggdeploy.AggDeployWizard;

public class LoggingTab extends Tab
{
  public LoggingTab()
  {
    super("dialog_configuration_template");
    jbInit();
  }


  /**
   * Loads stored values into the controls. Only a YES setting, in any case, changes state, and it
   * sets both m_saveLog and the checkbox so the click listener's toggle stays in step with the
   * box. Any other value leaves m_saveLog and the checkbox as they were.
   */
  public void populateFromPreferences()
  {
     String dirNamePath = 
      PreferencesManager.getInstance().getPreference("AWM_LOG.LOG_DIRNAME");
      dirNameTextField.setText(dirNamePath);
      String logSetting = 
      PreferencesManager.getInstance().getPreference("AWM_LOG.LOG_GENERATE");
      if ( logSetting.equalsIgnoreCase("YES") ) {
          m_saveLog = true;
          jCheckSaveLog.setSelected(true);
      }
  }

  
  /**
   * Returns an error only when logging is on, the directory field is not empty, and nothing exists
   * at that path. For example, logging on with a mistyped path yields a message naming its
   * absolute path, while an empty field passes.
   */
  public ValidationError validateFields()
  {
    ValidationError errMsg = null;
    
    if ( !m_saveLog )
        return null;
     
    File dirName = new File(dirNameTextField.getText());
    if ( dirNameTextField.getText().length() == 0 )
        return null;
    if ( dirName != null && !dirName.exists() ) {
        String errorMessage = MessageFormat.format
          ( ResourceUtils.getString ( "IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NON_EXISTANT_DIRNAME"), 
            new Object[] {dirName.getAbsolutePath()} );
            return new ValidationError( null,  
                                        errorMessage,
                                        null, 
                                        null ); 

      }
      return errMsg;
  }

  
  /**
   * Writes the directory only when it differs from the stored one, and writes the log flag from
   * m_saveLog in both branches. No change event is built, so the result is null.
   */
  public PreferenceChangeEvent savePreferences()
  {
    PreferenceChangeEvent pce = null;
    
    String oldDirName = 
      PreferencesManager.getInstance().getPreference("AWM_LOG.LOG_DIRNAME");
    String newDirName = dirNameTextField.getText();
    if ( ! oldDirName.equals ( newDirName ) )  {
        PreferencesManager.getInstance().setPreference("AWM_LOG.LOG_DIRNAME", 
                                                       newDirName);
    }
    if (m_saveLog)
        PreferencesManager.getInstance().setPreference("AWM_LOG.LOG_GENERATE", 
                                                       "YES");

    else
        PreferencesManager.getInstance().setPreference("AWM_LOG.LOG_GENERATE",
                                                       "NO");

    return pce;
  }

  private JPanel logPanel = new JPanel();
  private MultiLineLabel topLabel = new MultiLineLabel();
  private MultiLineLabel dirNameLabel = new MultiLineLabel();
  private JTextField dirNameTextField = new JTextField();
  private JButton browseButton = new JButton();
  private JCheckBox jCheckSaveLog = new JCheckBox();
  private TitledPane titledPane = new TitledPane();
  private boolean m_saveLog = false;

  private void jbInit()
  {
    // Passes the seven log file names as arguments 0 through 6 of the resource pattern that
    // becomes the top label's text.
    String msgText = MessageFormat.format
      (ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.LOG.LABEL.TOP"), 
       new Object[] { "AwmPLSQL.log",
                      "AwmCreateAW.log",
                      "AwmRefreshAW.log",
                      "AwmAggplan.log",
                      AggDeployWizard.AGGPLAN_DEPLOY_LOG_FILE_NAME,
                      "AwmDML.log", 
                      "AwmEnableImmediate.log" }); 

    topLabel.setText(msgText);
    jCheckSaveLog.setText
      (ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.LOG.LABEL.SAVE_LOG"));
    titledPane.add(jCheckSaveLog, null);
    dirNameLabel.setText
      (ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.LOG.LABEL.DIRNAME"));
    browseButton.setText
      (ResourceUtils.getString ("PREFERENCES_DIALOG.TAB.LOG.LABEL.BROWSE"));
    // Opens a chooser limited to directories; only an approved, non-null choice replaces the
    // field, so cancelling keeps the typed path.
    browseButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae)
        {
            Object src = ae.getSource();
            if (src instanceof JButton) {
                JFileChooser chooser = new JFileChooser();
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                int ret_val = chooser.showOpenDialog(LoggingTab.this);
                if (ret_val == JFileChooser.APPROVE_OPTION) {
                    File chosenDirectory = chooser.getSelectedFile();
                    if (chosenDirectory != null) {
                        dirNameTextField.setText
                            (chosenDirectory.getAbsolutePath());                    
                    }
                }
            }
        }
      });
 
    logPanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    
     // Rows 1, 5 and 6 are used; GridBagLayout gives empty rows no height, so the gaps between
     // them add no space.
     gbc.gridx = 0;
     gbc.gridy = 1;
     gbc.gridwidth = 1;
     gbc.gridheight = 1;
     gbc.weightx = 0.0;
     gbc.weighty = 0.0;
     gbc.fill = gbc.HORIZONTAL;
     gbc.anchor = gbc.NORTH;
     gbc.insets = new Insets(0, 25, 0, 25);
     logPanel.add(topLabel, gbc);

     gbc.gridx = 0;
     gbc.gridy = 5;
     gbc.gridwidth = 1;
     gbc.gridheight = 1;
     gbc.weightx = 0.0;
     gbc.weighty = 0.0;
     gbc.fill = gbc.HORIZONTAL;
     gbc.anchor = gbc.SOUTH;
     // These insets are not reset afterwards, so the text field and browse button below use them
     // too.
     gbc.insets = new Insets(0, 5, 5, 5);
     logPanel.add(dirNameLabel, gbc);


     gbc.gridy = 6;
     gbc.gridx = 0;
     // The text field takes all extra width, while the browse button in the next column keeps its
     // preferred size.
     gbc.weightx = 1.0;
     gbc.fill = gbc.HORIZONTAL;
     logPanel.add(dirNameTextField, gbc);

     gbc.gridx++;
     gbc.weightx = 0.0;
     gbc.fill = gbc.NONE;
     logPanel.add(browseButton, gbc);
     
     titledPane.add(logPanel);
    
     this.setLayout(new GridBagLayout());
     gbc.gridx = 0;
     gbc.gridy = 0;
     gbc.gridwidth = 1;
     gbc.gridheight = 1;
     gbc.weightx = 1.0;
     gbc.weighty = 0.0;
     gbc.fill = gbc.HORIZONTAL;
     gbc.insets = new Insets(0, 0, 0, 0);
     gbc.anchor = gbc.NORTHWEST;
     
     // The titled pane, holding the checkbox and the log panel, fills the whole tab in both
     // directions.
     gbc.weighty = 1.0;
     gbc.fill = gbc.BOTH;
     this.add(titledPane, gbc);

     // The checkbox listener is registered only after this call, so loading stored values never
     // runs the toggle below.
     populateFromPreferences();

     jCheckSaveLog.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                 // Turning logging off clears and disables the directory controls, so a later save
                 // stores an empty directory; turning it on only re-enables them.
                 m_saveLog = !m_saveLog;
                 if ( !m_saveLog) {
                     dirNameTextField.setText("");
                     dirNameTextField.setEnabled(false);
                     browseButton.setEnabled(false);

                 }
                else {
                    dirNameTextField.setEnabled(true);
                    browseButton.setEnabled(true);
                    
                }
             }
      });
  }
}
