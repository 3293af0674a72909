/*
 * Builds the panel for the failure page: a bold heading, an explanation line, a read-only
 * scrollable log area and a small footnote, stacked in one column. The footnote names the log file
 * location only when the save-to-log-file preference is on at construction time. AggDeployFailure
 * fills the log area through getLogTextArea when the page is entered. The panel reads no wizard
 * state itself, so it can be built before any deployment runs.
 */
package oracle.olap.awm.wizard.aggdeploy;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Failure page panel of the aggregation deploy wizard
 */
public class AggDeployFailurePanel extends WizardPanel
{
  public AggDeployFailurePanel()
  {
    super("wizard_aggplan_failed");
    jbInit();
  }

  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private JTextArea jTextArea1 = new JTextArea();
  /**
   * Adds the components in top-to-bottom order, because every add uses a relative row and the
   * order of the calls therefore sets the order of the rows.
   */
  private void jbInit()
  {
    this.setLayout(new GridBagLayout());
    jTextArea1.setEditable(false);
    eWTScrollPane1.getViewport().add(jTextArea1);

    multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
    multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_1"));
    multiLineLabel2.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_2"));

    GridBagConstraints gridbagconstraints = new GridBagConstraints();
    gridbagconstraints.gridx = 0;
    // RELATIVE places each added component in the row below the previous one, all in column 0.
    gridbagconstraints.gridy = GridBagConstraints.RELATIVE;
    gridbagconstraints.gridwidth = 1;
    gridbagconstraints.gridheight = 1;
    gridbagconstraints.weightx = 1;
    gridbagconstraints.weighty = 0;
    gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
    gridbagconstraints.insets = new Insets(2, 0, 2, 0);

    add(multiLineLabel1, gridbagconstraints);
    add(multiLineLabel2, gridbagconstraints);

    // add the log area
    gridbagconstraints.gridheight = 8;
    // Only the log area gets a vertical weight, so it takes all extra height when the dialog grows
    // while the label rows keep their preferred height.
    gridbagconstraints.weighty = 1;
    gridbagconstraints.fill = GridBagConstraints.BOTH;
    add(eWTScrollPane1, gridbagconstraints);

    PreferencesManager prefMgr = PreferencesManager.getInstance();
    // The footnote is filled only when the preference is on, but it is still added below, so with
    // the preference off it stays as an empty row.
    if(prefMgr.getSaveToLogFile())
    {
      String logFileName = AggDeployWizard.getLogFileLocation();
      String txt = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_3"), logFileName);
      multiLineLabel3.setFont(new Font("Dialog", Font.PLAIN, 10));
      multiLineLabel3.setText(txt);
      multiLineLabel3.setTextWrapper(WordWrapper.getTextWrapper());
    }

    // Resets the fields changed for the log area so that the footnote is one row high, does not
    // stretch vertically and sits flush under the log.
    gridbagconstraints.insets = new Insets(2, 0, 0, 0);
    gridbagconstraints.gridheight = 1;
    gridbagconstraints.weighty = 0;
    gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
    add(multiLineLabel3, gridbagconstraints);
  }

  /**
   * Returns the live text area, so text set by the owning page appears directly in this panel.
   */
  public JTextArea getLogTextArea()
  {
    return jTextArea1;
  }

}
