/*
 * Shows the import wizard's welcome page: a bold heading, wrapped explanatory text and a check box
 * that stores whether the page is shown next time. The help topic depends on the wizard's mode.
 * The check box starts unchecked, and nothing is written to preferences until it is clicked.
 */
package oracle.olap.awm.wizard.awimport;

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

/**
 * The first page of the ImportWizard: what the wizard does, and a check box that stops the page
 * being shown again.
 */
public class PageWelcome extends WizardPage
{
  public PageWelcome(ImportWizard wizard)
  {
    WizardPanel panel = new WizardPanel(wizard.getImportWizardCalledMode() ? "wizard_aw_addcube_welcome"
                                                                           : "wizard_aw_create_welcome");
    panel.setLayout(new BorderLayout());
    MultiLineLabel heading = new MultiLineLabel();
    heading.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.WELCOME.LABEL_1"));
    heading.setFont(new Font("Dialog", Font.BOLD, 14));
    heading.setTextWrapper(WordWrapper.getTextWrapper());
    MultiLineLabel text = new MultiLineLabel();
    text.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.WELCOME.LABEL_2"));
    text.setTextWrapper(WordWrapper.getTextWrapper());
    // Declared final so the anonymous listener can read its state.
    final JCheckBox skip = new JCheckBox(ResourceUtils.getString("IMPORT_WIZARD.PAGE.WELCOME.CHECKBOX_LABEL"));
    // Each click writes the preference again, so unchecking the box undoes an earlier choice by
    // storing "Y".
    skip.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // a checked box stores "N": the page is not shown next time
        PreferencesManager.getInstance().setPreference("import_wizard.show_welcome_page",
                                                       skip.isSelected() ? "N" : "Y");
      }
    });
    // The heading sits on top, the text fills the middle and the check box stays at the bottom.
    panel.add(heading, BorderLayout.NORTH);
    panel.add(text, BorderLayout.CENTER);
    panel.add(skip, BorderLayout.SOUTH);
    initialise(panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.WELCOME.TITLE"));
  }

  private static final String IMAGE = "awImport.gif";
}
