/*
 * Builds the refresh wizard's success page: three labels stacked above a read-only text area in a
 * scroll pane that fills the remaining space. The constructor stores the owning wizard before
 * laying out, because the layout asks that wizard for the log file location when the
 * save-to-log-file preference is on. In that case the first label's bold heading is replaced by a
 * smaller plain message naming the log file. getLogTextArea hands out the text area so other code
 * can write log output into it.
 */
package oracle.olap.awm.wizard.refresh;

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

public class RefreshPageSuccessPanel extends WizardPanel
{
  RefreshWizard m_wizard;
  public RefreshPageSuccessPanel(RefreshWizard wizard)
   {
     super("wizard_aw_create_success");
     m_wizard = wizard;
     // m_wizard must be set before this call, since jbInit reads the log file location from it;
     // the label and pane fields already exist because field initializers run before the
     // constructor body.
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
    this.setLayout(new GridBagLayout());
    jTextArea1.setEditable(false);
    eWTScrollPane1.getViewport().add(jTextArea1);
    multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
    multiLineLabel1.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_1"));
    multiLineLabel2.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_2"));
    multiLineLabel3.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_3"));

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    // RELATIVE puts each added component in the next row of column 0, so the add order below is
    // the top-to-bottom order.
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0d;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(5,0,5,0);

    this.add(multiLineLabel1,gbc);
    this.add(multiLineLabel2,gbc);
    this.add(multiLineLabel3,gbc);
    // The scroll pane spans eight rows, takes all extra vertical space and grows both ways, while
    // the labels keep weighty 0 and stay at their preferred height.
    gbc.gridheight=8;
    gbc.weighty=1.0d;
    gbc.fill = GridBagConstraints.BOTH;
    this.add(eWTScrollPane1,gbc);

    if (PreferencesManager.getInstance().getSaveToLogFile())
    {
      String filename = m_wizard.getLogFileLocation();
      String labelString = MessageFormat.format(ResourceUtils.getString("REFRESH_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_LOG"), new Object[] {filename.toString()});
      // Style 0 is plain at size 10, replacing the bold 12-point heading set above; word wrapping
      // keeps a long path from widening the page.
      multiLineLabel1.setFont(new java.awt.Font("Dialog", 0, 10));
      multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
      multiLineLabel1.setText(labelString);
    }
  }
  public JTextArea getLogTextArea()
  {
    return jTextArea1;
  }
}
