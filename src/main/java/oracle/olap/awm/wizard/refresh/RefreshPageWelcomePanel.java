/*
 * Lays out the welcome page content: a bold 14-point heading on top, wrapped body text in the
 * middle and a checkbox at the bottom. Each click on the checkbox writes a preference at once,
 * storing "N" under REFRESH_WIZARD.SHOW_WELCOME_PAGE when the box is checked and "Y" when it is
 * cleared.
 */
package oracle.olap.awm.wizard.refresh;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class RefreshPageWelcomePanel extends WizardPanel
{
    public RefreshPageWelcomePanel()
     {
        super("wizard_aw_create_welcome");
        jbInit();
     }
      private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  private JCheckBox jCheckBox1 = new JCheckBox();

    private void jbInit()
    {
      this.setLayout(new BorderLayout());
      multiLineLabel1.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.WELCOME.LABEL"));
      multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 14));
      multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
      multiLineLabel2.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.WELCOME.LABEL_1"));
      multiLineLabel2.setTextWrapper(WordWrapper.getTextWrapper());

      jCheckBox1.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.WELCOME.CHECKBOX_LABEL"));

      this.add(multiLineLabel1,BorderLayout.NORTH);
      // Added with no constraint, so BorderLayout places it in the CENTER, where it takes the
      // space between heading and checkbox.
      this.add(multiLineLabel2);
      this.add(jCheckBox1,BorderLayout.SOUTH);
      // Writing on every click rather than on leaving the page means the value is stored even if
      // the wizard is later cancelled.
      jCheckBox1.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent ae)
          {
              // A checked box means the welcome page is no longer shown
              String selected = "Y";
              if (jCheckBox1.isSelected())
              {
                  selected = "N";
              }
              PreferencesManager pref = PreferencesManager.getInstance();
              pref.setPreference("REFRESH_WIZARD.SHOW_WELCOME_PAGE", selected);
          }
      });
    }
}
