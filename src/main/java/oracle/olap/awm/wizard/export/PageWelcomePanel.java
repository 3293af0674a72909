/*
 * Builds the welcome page body with a bold heading at the top, a word-wrapped description in the
 * centre and a checkbox at the bottom. Each click on the checkbox immediately writes a preference
 * through the PreferencesManager singleton. The panel neither reads that preference back nor sets
 * the checkbox's starting state from it.
 */
package oracle.olap.awm.wizard.export;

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

/** The Panel for the <code>PageWelcome</code> class
  */
public class PageWelcomePanel extends WizardPanel
{
  public PageWelcomePanel()
  {
    super("wizard_aw_disco_welcome");
    jbInit();
  }

  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private JCheckBox      jCheckBox1      = new JCheckBox();

  private void jbInit()
  {
    this.setLayout(new BorderLayout());

    multiLineLabel1.setText(
        ResourceUtils.getString("EXPORT_WIZARD.PAGE.WELCOME.LABEL_1"));
    // The heading uses a bold 14-point Dialog font, so it stands out from the description.
    multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());


    multiLineLabel2.setText(
        ResourceUtils.getString("EXPORT_WIZARD.PAGE.WELCOME.LABEL_2"));
    multiLineLabel2.setTextWrapper(WordWrapper.getTextWrapper());

    jCheckBox1.setText(ResourceUtils.getString(
        "IMPORT_WIZARD.PAGE.WELCOME.CHECKBOX_LABEL"));

    this.add(multiLineLabel1, BorderLayout.NORTH);
    // The CENTER region takes any spare space, so the description grows with the panel while the
    // heading and checkbox keep their preferred heights.
    this.add(multiLineLabel2, BorderLayout.CENTER);
    this.add(jCheckBox1, BorderLayout.SOUTH);

    jCheckBox1.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Store preference based on state of checkbox:
        // an unchecked checkbox sets the preference to "Y"

        String showImportPreference = jCheckBox1.isSelected() ? "N":"Y";
        // The value is stored as a string: a ticked box writes "N" and a cleared box writes "Y".
        PreferencesManager.getInstance().setPreference(
            "import_wizard.show_welcome_page", showImportPreference);
      }
    });
  }

}
