/*
 * Builds the body of an enable dialog: three notice lines, a run-now checkbox, and a save checkbox
 * whose pane holds a path field and a Browse button. Two boolean flags mirror the checkboxes. Each
 * checkbox listener flips its flag and then recomputes whether the owning dialog's OK button is
 * enabled; key releases in the path field and the Browse chooser do the same. After the dialog
 * closes, callers read the result through getRunNow, getSaveNow and getDirName, and getDirName
 * turns the typed path into a file name.
 */
package oracle.olap.awm.olapi;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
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
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class EnableDialogPanel extends ThreadedDialogPanel {
	
	/**
	 * The dialog is stored before jbInit runs because jbInit, and the listeners it installs, call
	 * setOKButtonEnabled on it. Field initializers such as the null for m_workspace run right
	 * after super, so they cannot overwrite the assignments below.
	 */
	public EnableDialogPanel(EnableDialog dialog, String theAnalyticWorkspace) {
		super(dialog, "dialog_enable_olapi"); //$NON-NLS-1$
        m_workspace = theAnalyticWorkspace;
        m_enableDialog = dialog;
        
        jbInit();
    }
    
	private String m_workspace = null;
	/**
	 * Owning dialog whose OK button every listener in this panel turns on or off.
	 */
	EnableDialog m_enableDialog;
	
    private void jbInit() {
        
    	this.setLayout(new GridBagLayout());
    	
    	StringBuffer tplBuf;
    	// The top label is shown in three lines.
    	tplBuf = new StringBuffer(ResourceUtils.getString("ENABLE_DIALOG.TOP_LABEL"));   //$NON-NLS-1$
    	noticeLabel.setText(tplBuf.toString());
    	
    	tplBuf = new StringBuffer(ResourceUtils.getString("ENABLE_DIALOG.TOP_LABEL_1")); //$NON-NLS-1$
    	noticeLabel2.setText(tplBuf.toString());
    	
    	tplBuf = new StringBuffer(ResourceUtils.getString("ENABLE_DIALOG.TOP_LABEL_2")); //$NON-NLS-1$
    	noticeLabel3.setText(tplBuf.toString());
    	
    	String runNow = new String(ResourceUtils.getString("ENABLE_DIALOG.RUN_NOW")); //$NON-NLS-1$
		String runNowMnemonic = new String(ResourceUtils.getString("ENABLE_DIALOG.RUN_NOW.MNEMONIC")); //$NON-NLS-1$
		runNowCheckBox.setText(runNow);
		// Each mnemonic is the first character of its resource string, so these resources must be
		// non-empty or charAt(0) throws StringIndexOutOfBoundsException.
		runNowCheckBox.setMnemonic(runNowMnemonic.charAt(0));
		// Run-now starts checked and OK starts enabled, matching the initial m_runNow true and
		// m_saveNow false. The listeners flip the flags rather than read the checkboxes, so these
		// starting values must stay in step.
		runNowCheckBox.setSelected(true);
		m_enableDialog.setOKButtonEnabled(true);
		
		String saveLocation = new String(ResourceUtils.getString("ENABLE_WIZARD.FILE_DIR_LOCATION")); //$NON-NLS-1$
		String saveNowMnemonic = new String(ResourceUtils.getString("ENABLE_WIZARD.FILE_DIR_LOCATION.MNEMONIC")); //$NON-NLS-1$
		saveCheckBox.setText(saveLocation);
		saveCheckBox.setMnemonic(saveNowMnemonic.charAt(0));					
		
		m_fileChooseLabel.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.FILE_NAME")); //$NON-NLS-1$
		m_dirChooseLabel.setText(ResourceUtils.getString("ENABLE_DIALOG.DIR_NAME")); //$NON-NLS-1$
		String dirNameMnemonic = new String(ResourceUtils.getString("ENABLE_DIALOG.DIR_NAME.MNEMONIC")); //$NON-NLS-1$
		m_dirChooseLabel.setDisplayedMnemonic(dirNameMnemonic.charAt(0));
	    // Pressing the label's mnemonic moves focus to the path field.
	    m_dirChooseLabel.setLabelFor(m_dirName);
	    
	    JLabel browseLabel = new JLabel(ResourceUtils.getString("PREFERENCES_DIALOG.TAB.LOG.LABEL.BROWSE")); //$NON-NLS-1$
		String browseLabelMnemonic = new String(ResourceUtils.getString("PREFERENCES_DIALOG.TAB.LOG.LABEL.BROWSE.MNEMONIC")); //$NON-NLS-1$
		// Only the text of this JLabel is used, as the Browse button's caption.
		m_browseDir.setText(browseLabel.getText());
		m_browseDir.setMnemonic(browseLabelMnemonic.charAt(0));
	    
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		JPanel noticeLabelPanel = new JPanel();
		noticeLabelPanel.setLayout(new GridLayout(4, 1));
		noticeLabelPanel.add(noticeLabel);
		noticeLabelPanel.add(noticeLabel2);
		noticeLabelPanel.add(noticeLabel3);
		
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.gridwidth = 1;
        gridBagConstraints5.gridheight = 1;
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 0.0;
        gridBagConstraints5.fill = GridBagConstraints.CENTER;
        gridBagConstraints5.anchor = GridBagConstraints.CENTER;

        this.add(noticeLabelPanel, gridBagConstraints5);
        
        // The same constraints object is reused for each add because GridBagLayout keeps its own
        // copy per component. Rows 0, 8 and 10 have nothing between them, so the empty rows take
        // no height and the gaps come from the bottom insets of 25 and 20.
        gridBagConstraints5.gridy = 8;
        gridBagConstraints5.gridwidth = 1;
        gridBagConstraints5.gridheight = 1;
        gridBagConstraints5.fill = GridBagConstraints.CENTER;
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.insets = new Insets(0, 0, 25, 0);
        this.add(runNowPane, gridBagConstraints5);
        
        gridBagConstraints5.gridy = 10;
        gridBagConstraints5.fill = GridBagConstraints.CENTER;
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.insets = new Insets(0, 0, 20, 0);
        this.add(savePane, gridBagConstraints5);
                
        runNowCheckBox.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent theEvent) {
                    // Flips m_runNow. With saving checked, OK then depends only on the path field
                    // being non-empty, whatever run-now is; otherwise OK follows m_runNow. For
                    // example, unchecking run-now while save is unchecked disables OK, since
                    // neither action is chosen.
                    m_runNow = !m_runNow;
                    if (m_saveNow) {
                    	// Saving needs a target before OK can be pressed
                    	if(m_dirName.getText().length() != 0) {
                    		m_enableDialog.setOKButtonEnabled(true);
                    	}
                    	else {
                    		m_enableDialog.setOKButtonEnabled(false);
                    	}
                    }
                    else {
                    	m_enableDialog.setOKButtonEnabled(m_runNow);
                    }
                    
              }
              
        });
        
        saveCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent theEvent) {
                  // Flips m_saveNow. Turning saving on enables OK only if a path is already
                  // present. Turning it off sets OK to m_runNow and clears the path, so
                  // re-checking save starts from an empty field with OK disabled.
                  m_saveNow = !m_saveNow;
                  if(m_saveNow) {
                  	// Saving needs a target before OK can be pressed
                  	if(m_dirName.getText().length() != 0) {
                		m_enableDialog.setOKButtonEnabled(true);
                	}
                	else {
                		m_enableDialog.setOKButtonEnabled(false);
                	}
                  }
                  else {
	                  if(m_runNow)
	                  	m_enableDialog.setOKButtonEnabled(true);
	                  else
	                  	m_enableDialog.setOKButtonEnabled(false);
	                  
	                  m_dirName.setText(""); //$NON-NLS-1$
                  }
                  
                  // The location controls are only usable while saving is checked
                  m_browseDir.setEnabled(m_saveNow);
                  m_dirName.setEnabled(m_saveNow);
            }
      });
        
        runNowPane.add(runNowCheckBox, null);
        savePane.add(saveCheckBox, null);
        
        JPanel dirNamePanel = new JPanel();
        dirNamePanel.setLayout(new GridLayout(2,1));
        
        JPanel pan = new JPanel();
        pan.setLayout(new GridBagLayout());
        // Starts disabled to match m_saveNow false; the save listener enables it along with
        // Browse.
        m_dirName.setEnabled(false);
        m_dirName.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent theEvent) {
				if (theEvent.getSource() instanceof JTextField) {
					System.out.println("Coming here while editing the File Name Field"); //$NON-NLS-1$
					// Pressing Enter in the path field enables OK when either action is chosen,
					// without checking the text.
					m_enableDialog.setOKButtonEnabled(m_saveNow || m_runNow);
				}
			}
        });
        
        m_dirName.addKeyListener (new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// Each key release sets OK from whether the field holds any text, without
				// consulting either flag.
				if(m_dirName.getText().length() != 0) {
            		m_enableDialog.setOKButtonEnabled(true);
            	}
            	else {
            		m_enableDialog.setOKButtonEnabled(false);
            	}
			}
		});
        
        
        GridBagConstraints g = new GridBagConstraints();
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 0, 100);
        // Label, field and Browse button are all added to the same cell (0,0). They appear side by
        // side only because of the WEST, CENTER and EAST anchors and the differing left and right
        // insets, so changing an inset can make them overlap.
        pan.add(m_dirChooseLabel, gbc);

        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(0, 75, 0, 50);
        
        pan.add(m_dirName, gbc);
        gbc.insets = new Insets(0, 100, 0, 0);
        gbc.anchor = GridBagConstraints.EAST;
        pan.add(m_browseDir, gbc);
        
        m_browseDir.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {            
            	if (e.getSource() instanceof JButton) {
            		// Browse opens a save-style chooser that accepts files or directories. A null
            		// parent centers it on the screen, and the call blocks until the user closes
            		// it.
            		JFileChooser fileDialog = new JFileChooser();
            		fileDialog.setDialogTitle(ResourceUtils.getString("ENABLE_DIALOG.SPECIFY_FILE_DIR.CHOOSE")); //$NON-NLS-1$
	                fileDialog.setDialogType(JFileChooser.SAVE_DIALOG );
	                fileDialog.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
	                int rc = fileDialog.showSaveDialog(null);
	                if(rc == JFileChooser.APPROVE_OPTION ) {
	                    File file = fileDialog.getSelectedFile();
	                    File filePar = file.getParentFile();
	            		// A selection whose parent directory does not exist is rejected: an error
	            		// is shown, the path is cleared and m_validFile becomes false, so the OK
	            		// expression reduces to m_runNow. A selection with no parent, such as a
	            		// filesystem root, falls to the accepting branch.
	            		if( filePar != null && !filePar.exists() ) {
	            		    String message = ResourceUtils.getString("ENABLE_DIALOG.ERROR.MSG_DIRECTORY_DOES_NOT_EXIST"); //$NON-NLS-1$
	            		    message = MessageFormat.format(message, new Object[] { filePar.getAbsolutePath() });
	            		    MiscUtils.showError(message, null);
	            		    m_validFile = false;
	            		    m_dirName.setText(""); //$NON-NLS-1$
	            		    m_enableDialog.setOKButtonEnabled(m_saveNow && m_validFile || m_runNow);
	            		} else if( file != null ) {
	            		    m_validFile = true;
	            		    // && binds tighter than ||, so this is (m_saveNow && m_validFile) ||
	            		    // m_runNow. Since m_validFile is true here, OK is enabled when either
	            		    // action is chosen.
	            		    m_enableDialog.setOKButtonEnabled(m_saveNow && m_validFile || m_runNow);
	            		    m_dirName.setText(file.getAbsolutePath());
	            		}
            		}
            } }
        });
        
        dirNamePanel.add(pan);        
        savePane.add(dirNamePanel, null);
        
        setSize(300, 300);
    }

    // Get the value of m_saveNow.
    public boolean getSaveNow() {
        return m_saveNow;
    }
    
    /*     
     *	Get the value of m_runNow.
     */
    public boolean getRunNow() {
        return m_runNow;
    }
    /*     
     *	Get the value of m_fileName.
     */
    public String getFileName() {
        return m_fileName.getText();
    }
    
    /*     
     *	Get the value of m_dirName, with ".sql" appended when it has no extension.
     */
    public String getDirName() {
    	
        StringBuffer fileName = new StringBuffer(m_dirName.getText());
        String fName = m_dirName.getText();
    	
    	// Returns null for an empty field. Otherwise .sql is appended only when the whole path has
    	// no dot: /tmp/enable becomes /tmp/enable.sql, while /tmp/v1.0/enable is returned
    	// unchanged because its dot is in a directory name.
    	if(fName.length() != 0) {
	    	File file = new File(fName);
	    	if(fName.indexOf('.') == -1) {
	    		fName = fileName.append(".sql").toString(); //$NON-NLS-1$
	    		return fName;
			}
	        return m_dirName.getText();
    	}
    	
    	return null;
    }

    private MultiLineLabel noticeLabel = new MultiLineLabel();
    private MultiLineLabel noticeLabel2 = new MultiLineLabel();
    private MultiLineLabel noticeLabel3 = new MultiLineLabel();
    private JLabel m_fileChooseLabel = new JLabel();
    private JLabel m_dirChooseLabel = new JLabel();
    private JTextField m_fileName = new JTextField(20);
    /**
     * Holds the chosen save path; getDirName reads it.
     */
    private JTextField m_dirName = new JTextField(20);
    private JButton m_browseDir = new JButton();
    private JCheckBox runNowCheckBox = new JCheckBox();
    private JCheckBox saveCheckBox = new JCheckBox();
    private TitledPane runNowPane = new TitledPane();
    private TitledPane savePane = new TitledPane();
    private TitledPane unusedPane3 = new TitledPane();
    private TitledPane unusedPane4 = new TitledPane();
    
    private JTextField m_dirNameUnEnable = new JTextField(20);
    private JButton m_browseDirUnEnable = new JButton();
    private JLabel m_fileChooseLabelUnEnable = new JLabel();
    private JLabel m_dirChooseLabelUnEnable = new JLabel();
    
    private JPanel unusedPanel = new JPanel();
    
    /**
     * These track the two checkboxes by flipping on each ActionEvent. setSelected on a checkbox
     * fires no ActionEvent, so setting one in code without also setting its flag leaves them out
     * of step.
     */
    private boolean m_runNow = true ;
    private boolean m_saveNow = false;
    /**
     * Set only by the Browse handler: true after an accepted selection, false after one whose
     * parent directory is missing.
     */
    private boolean m_validFile = false;
}
