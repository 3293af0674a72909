package oracle.olap.awm.wizard.mview;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.wizard.WizardPanel;

/**
 * This page shows the progress of the agg plan generation.  The progress is shown 
 * using text and a progress bar corresponding to the current stage of the SQL
 * generation process.  Also, all steps of the SQL generation are logged 
 * in this page.
 */
public class MViewPageProcessObjectsPanel extends WizardPanel {
  /**
   * Constructor
   */
  public MViewPageProcessObjectsPanel() {
    super("wizard_aggplan_process");
    jbInit(); 

  }
  
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private JProgressBar jProgressBar1 = new JProgressBar();
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private JTextArea jTextArea1 = new JTextArea();

  /**
   * Build the GUI when the WizardPage is created
   */
  private void jbInit() {
    this.setLayout(new GridBagLayout());
    // The percentage is painted as text on the bar.
    jProgressBar1.setStringPainted(true);
    jTextArea1.setEditable(false);
    eWTScrollPane1.getViewport().add(jTextArea1);
    // Style 1 is bold, so the banner is bold 12 point.
    multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    // With gridy RELATIVE, each add stacks below the previous one: banner,
    // progress bar, stage label, then the log.
    gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.weightx = 1;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(5, 0, 5, 0);
    this.add(multiLineLabel1, gridBagConstraints);
    this.add(jProgressBar1, gridBagConstraints);
    this.add(multiLineLabel2, gridBagConstraints);
    // A taller cell with weighty 1 gives the log all remaining vertical space; the rows above keep
    // their natural height.
    gridBagConstraints.gridheight = 8;
    gridBagConstraints.weighty = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    this.add(eWTScrollPane1, gridBagConstraints);
  }
  
  /**
   * Returns the banner label component.
   *
   * @return the banner label component.
   */
  public MultiLineLabel getBannerLabel() {
    return multiLineLabel1;
  }
  
  /**
   * Returns the stage label component.
   *
   * @return the stage label component.
   */
  public MultiLineLabel getStageLabel() {
    return multiLineLabel2;
  }
  
  /**
   * Returns the progress bar component.
   *
   * @return the progress bar component.
   */
  public JProgressBar getProgressBar() {
    return jProgressBar1;
  }
  
  /**
   * Returns the text area that contains the generation log.
   */
  public JTextArea getLogTextArea() {
    return jTextArea1;
  }
}
