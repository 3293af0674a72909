/*
 * Lays out the success panel as three message labels stacked above a read-only text area inside a
 * scroll pane. The text area stays empty here and is filled by the success page through
 * getLogTextArea. When log saving is enabled at construction, the first label's bold heading is
 * replaced by the formatted log file location in a smaller plain font.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Success panel that allows the user to quit the wizard.
 */
public class AggPlanSuccessPanel extends WizardPanel
{

  /**
   * Construct a Success page.
   */
  public AggPlanSuccessPanel()
  {
    super("wizard_aggplan_success");
    jbInit();
  }

  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel4 = new MultiLineLabel();

  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private JTextArea jTextArea1 = new JTextArea();

  private void jbInit()
  {
    setLayout(new GridBagLayout());

    jTextArea1.setEditable(false);
    eWTScrollPane1.getViewport().add(jTextArea1);
    multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
    multiLineLabel1.setText(ResourceUtils.getString(
        "IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_1"));
    multiLineLabel2.setText(ResourceUtils.getString(
        "IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_2"));
    multiLineLabel3.setText(ResourceUtils.getString(
        "IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_3"));

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    // RELATIVE places each added component in the row below the previous one, all in column 0.
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(2, 0, 2, 0);
    add(multiLineLabel1, gbc);
    add(multiLineLabel2, gbc);
    add(multiLineLabel3, gbc);

    // The labels keep weighty 0.0 and their preferred height, while the scroll pane, at weighty
    // 1.0 and fill BOTH, takes all spare space.
    gbc.gridheight = 8;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    add(eWTScrollPane1, gbc);

    // The preference is read only once, when the panel is built, so later changes do not affect
    // this label.
    if (PreferencesManager.getInstance().getSaveToLogFile())
    {
      String context = AggPlanWizard.getLogFileLocation();
      String[] errorMessages = { context.toString() };
      String logFile = MessageFormat.format (ResourceUtils.getString(
          "IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_4"), (Object[]) errorMessages);
      multiLineLabel1.setFont(new Font("Dialog", Font.PLAIN, 10));
      multiLineLabel1.setText(logFile);
    }

  }

  public JTextArea getLogTextArea()
  {
    return jTextArea1;
  }
}
