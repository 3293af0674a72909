/*
 * Lays out the progress page as one column: a bold banner label, a progress bar that prints its
 * value as text, a stage label and a read-only scrolled log area. The getters hand these widgets
 * to AggDeployProcessObjects, which changes their text and values while the deployment runs. The
 * log area is the only part that grows vertically.
 */
package oracle.olap.awm.wizard.aggdeploy;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.wizard.WizardPanel;

public class AggDeployProcessObjectsPanel extends WizardPanel
{
  public AggDeployProcessObjectsPanel()
  {
    super("wizard_aggdeploy_review");
    jbInit();
  }

  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private JProgressBar jProgressBar1 = new JProgressBar();
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private JTextArea jTextArea1 = new JTextArea();
  private void jbInit()
  {
    this.setLayout(new GridBagLayout());
    // Makes the bar draw its percentage as text, for example "40%" for a value of 40 with the
    // default range of 0 to 100.
    jProgressBar1.setStringPainted(true);
    jTextArea1.setEditable(false);
    eWTScrollPane1.getViewport().add(jTextArea1);

    multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    // Each add goes to the next row, so the order of the add calls fixes the visual order of the
    // widgets.
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(5, 0, 5, 0);

    add(multiLineLabel1, c);
    add(jProgressBar1, c);
    add(multiLineLabel2, c);

    // add the log area
    c.gridheight = 8;
    // A vertical weight of 1 against 0 for all other rows gives the log area all spare height.
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    add(eWTScrollPane1, c);
  }

  public MultiLineLabel getBannerLabel()
  {
    return multiLineLabel1;
  }

  public MultiLineLabel getStageLabel()
  {
    return multiLineLabel2;
  }

  public JProgressBar getProgressBar()
  {
    return jProgressBar1;
  }

  public JTextArea getLogTextArea()
  {
    return jTextArea1;
  }
}
