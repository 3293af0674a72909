/*
 * Builds the run page of the aggregation wizard as one stretchable column: a bold, word-wrapped
 * banner label, a progress bar that paints its own text, and a read-only text area inside a scroll
 * pane. The panel sets no text or values itself. The getters hand out the live components so that
 * the owning page can write the banner, move the bar and add log lines.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.wizard.WizardPanel;

/**
 * Panel for the run page.
 */
public class AggPlanPageProcessObjectsPanel extends WizardPanel{

  public AggPlanPageProcessObjectsPanel(AggPlanWizard wizard) {
    super("wizard_aggplan_process");
    // When the wizard holds a plan data object, the help page becomes the aggedit id instead of
    // the aggplan id passed to super.
    if(wizard.getAggPlanDO()!=null)
      setWizardHelpPage("wizard_aggedit_process");
    // Field initialisers have already run by this point, so every component that jbInit lays out
    // exists.
    jbInit();
  }

  private MultiLineLabel  multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel  multiLineLabel2 = new MultiLineLabel();
  private JProgressBar    jProgressBar1   = new JProgressBar();
  private EWTScrollPane   eWTScrollPane1  = new EWTScrollPane();
  private JTextArea       jTextArea1      = new JTextArea();

  private void jbInit() {
    this.setLayout(new GridBagLayout());

    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());

    jProgressBar1.setStringPainted(true);

    jTextArea1.setEditable(false);
    eWTScrollPane1.getViewport().add(jTextArea1);

    multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 12));

    GridBagConstraints cons = new GridBagConstraints();

    cons.gridx      = 0;
    cons.gridy      = GridBagConstraints.RELATIVE;
    cons.gridwidth  = 1;
    cons.gridheight = 1;
    cons.weightx    = 1.0;
    // This weight of 0.2 and the scroll pane's 1.0 split the spare height: 120 extra pixels give
    // the banner 20 and the log 100.
    cons.weighty    = 0.2;
    cons.fill       = GridBagConstraints.BOTH;
    cons.insets     = new Insets(5,0,5,0);
    add(multiLineLabel1,cons);

    cons.gridheight = 1;
    cons.weighty = 0.0;
    cons.fill = GridBagConstraints.HORIZONTAL;
    add(jProgressBar1,cons);

    cons.gridheight = 8;
    cons.weighty    = 1.0;
    cons.fill       = GridBagConstraints.BOTH;
    add(eWTScrollPane1,cons);
  }

  public MultiLineLabel getBannerLabel() { return multiLineLabel1; }

  public MultiLineLabel getStageLabel() { return multiLineLabel2; }

  public JProgressBar getProgressBar() { return jProgressBar1; }

  public JTextArea getLogTextArea() { return jTextArea1; }
}
