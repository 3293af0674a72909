package oracle.olap.awm.wizard.aggdeploy;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class AggDeployShowScriptPanel extends WizardPanel
{
  /**
   * Panel that displays the deployment script. The script is produced once, in the constructor, by
   * AggPlanBO.deployScript from the wizard's workspace, cube and plan objects, so the text
   * reflects those objects as they were when the panel was built. Two wrapped labels and a caption
   * sit above a read-only text area inside a scroll pane.
   */
  public AggDeployShowScriptPanel(AggDeployWizard wizard)
  {
    super("wizard_aggdeploy_review");
    // Stored before jbInit because jbInit passes the wizard's objects to the script generator.
    m_wizard = wizard;
    jbInit();
  }

  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  private JTextArea m_script = new JTextArea();
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private void jbInit()
  {
    this.setLayout(new GridBagLayout());

    multiLineLabel1.setText(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.SHOW_SCRIPT.TOP_LABEL"));
    multiLineLabel3.setText(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.SHOW_SCRIPT.BOTTOM_LABEL"));
    multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
    multiLineLabel1.setAlignment(1);
    multiLineLabel3.setAlignment(1);

    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
    multiLineLabel3.setTextWrapper(WordWrapper.getTextWrapper());

    JLabel lab = new JLabel(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.SHOW_SCRIPT.SQL_GENERATED"));
    // The script is generated here and only put into the text area at the end of jbInit.
    String sqlValue = AggPlanBO.deployScript(m_wizard.getWorkspaceDO(), m_wizard.getAwCubeDO(), m_wizard.getAggPlanDO());
    eWTScrollPane1.getViewport().add(m_script);
    eWTScrollPane1.getViewport().setViewPosition(new Point(0, 0));

    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    // The two label rows each weigh 0.1 against 1 for the script, so spare height splits in the
    // ratio 0.1 : 0.1 : 1 and the script gets about 83% of it.
    c.weighty = 0.1;
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(5, 0, 5, 0);
    add(multiLineLabel1, c);

    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0.1;
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(5, 0, 5, 0);
    add(lab, c);

     // add the SQL script
    c.weighty = 1;
    c.gridheight = 1;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5, 0, 5, 0);
    c.anchor = GridBagConstraints.NORTHWEST;
    add(eWTScrollPane1, c);

    // Four rows sets the area's preferred height; the scroll pane handles longer scripts.
    m_script.setRows(4);
    m_script.setText(sqlValue);
    m_script.setEditable(false);
    // Moves the view back to the top-left after the text is set, so the script is shown from its
    // first line.
    eWTScrollPane1.getViewport().setViewPosition(new Point(0, 0));
  }

  private AggDeployWizard m_wizard;
}
