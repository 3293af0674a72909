/*
 * Builds the body of the failure page: a bold heading, a second label, a read-only log area in a
 * scroll pane, and a small label that names the log file. The owning page fills the log area
 * through getLogTextArea.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This is the panel for the failure page of the MView wizard.
 */
public class MViewFailurePanel extends WizardPanel {
  /**
   * Constructor
   */
  public MViewFailurePanel() {
    super("wizard_aggplan_failed");
    // The field initializers below run after super() returns and before this call, so every
    // component jbInit touches already exists.
    jbInit();
  }
  
    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
    private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
    private JTextArea jTextArea1 = new JTextArea();
    private void jbInit() {
        this.setLayout(new GridBagLayout());
        // Read-only, so the log can be selected and scrolled but not edited.
        jTextArea1.setEditable(false);
        // Putting the text area in the viewport makes long logs scroll instead of stretching the
        // panel.
        eWTScrollPane1.getViewport().add(jTextArea1);
        multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
        multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_1"));
        multiLineLabel2.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_2"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // With gridy RELATIVE, each add goes in the row below the previous
        // one. The order of the add calls is the top-to-bottom order on screen.
        gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
        // One constraints object is reused for every add. GridBagLayout keeps its own copy on each
        // add, so later changes do not move components already placed.
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 0, 2, 0);
        this.add(multiLineLabel1, gridBagConstraints);
        this.add(multiLineLabel2, gridBagConstraints);
        // Only the scroll pane gets weighty 1, so it takes all spare height while the labels above
        // and below keep their natural height.
        gridBagConstraints.gridheight = 8;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        this.add(eWTScrollPane1, gridBagConstraints);
        // MessageFormat puts "mview.log" into the first argument slot of the resource pattern. The
        // page sets this same text again below the log.
        String logFile  = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_3"), new String[]{"mview.log"});
        multiLineLabel3.setFont(new Font("Dialog", Font.PLAIN, 10));
        multiLineLabel3.setText(logFile);
        multiLineLabel3.setTextWrapper(WordWrapper.getTextWrapper());
        // Clearing the bottom inset and restoring height 1, weight 0 and horizontal fill returns
        // the last label to label sizing.
        gridBagConstraints.insets = new Insets(2, 0, 0, 0);
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(multiLineLabel3, gridBagConstraints);
    }
    
  /**
   * Returns the text area that contains the import log.
   */
  public JTextArea getLogTextArea() {
    // Returns the same instance on every call, so text set by the caller is what the panel shows.
    return jTextArea1;
  }
}
