/*
 * Welcome panel with a bold heading at the top, wrapped body text in the centre and a checkbox at
 * the bottom whose every toggle is stored as the show-welcome-page preference. The body text
 * switches to the edit wording when the wizard holds a plan data object.
 */
package oracle.olap.awm.wizard.aggplanner;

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
 * Welcome panel for agg wizard
 */
public class AggPlanPageWelcomePanel extends WizardPanel{

  public AggPlanPageWelcomePanel(AggPlanWizard m_wizard) {
    super("wizard_aggplan_welcome");
    // The wizard must be stored before jbInit, which calls getAggPlanDO() on it; calling jbInit
    // first would dereference a null field.
    this.m_wizard = m_wizard;
    if(this.m_wizard.getAggPlanDO()!=null)
      setWizardHelpPage("wizard_aggedit_welcome");
    jbInit();
  }

  private MultiLineLabel  multiLineLabel1     = new MultiLineLabel();
  private MultiLineLabel  multiLineLabel2     = new MultiLineLabel();
  private JCheckBox       jCheckBox1          = new JCheckBox();
  private AggPlanWizard  m_wizard;

  private void jbInit() {
    
    // In BorderLayout the centre takes all spare space, so the body text grows while the heading
    // and checkbox keep their preferred heights.
    this.setLayout(new BorderLayout());

    multiLineLabel1.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.WELCOME.LABEL_1"));
    multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
    
    multiLineLabel2.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.WELCOME.LABEL_2"));
    
    // Replaces the default text set just above, so in edit mode only the edit wording shows.
    if(m_wizard.getAggPlanDO()!=null)
      multiLineLabel2.setText(ResourceUtils.getString("AGGPLANNER_EDIT_WIZARD.PAGE.WELCOME.LABEL_2"));
    multiLineLabel2.setTextWrapper(WordWrapper.getTextWrapper());

    jCheckBox1.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.WELCOME.CHECKBOX_LABEL"));

    add(multiLineLabel1, BorderLayout.NORTH);
    add(multiLineLabel2, BorderLayout.CENTER);
    add(jCheckBox1, BorderLayout.SOUTH);

    // Nothing here reads the preference back, so the box starts unchecked whenever the panel is
    // built; each click writes the box's current state.
    jCheckBox1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // a checked box means the welcome page is no longer shown
        String value = jCheckBox1.isSelected() ? "N" : "Y";

        PreferencesManager
          .getInstance()
          .setPreference("AGGPLANNER_WIZARD.SHOW_WELCOME_PAGE", value);
      }
    });


  }
}
