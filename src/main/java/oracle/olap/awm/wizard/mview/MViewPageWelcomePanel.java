/*
 * Builds the welcome panel: a bold heading, a description and a checkbox that stores whether the
 * welcome page should be shown again. The description switches to the edit-wizard text when the
 * wizard already holds an aggregation plan object. jbInit builds everything once from the
 * constructor, and the checkbox writes the preference as soon as it is clicked.
 */
package oracle.olap.awm.wizard.mview;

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

public class MViewPageWelcomePanel extends WizardPanel
{
    public MViewPageWelcomePanel(MViewWizard wizard)
    {
        super("wizard_aggplan_welcome");
        m_wizard = wizard;
        // m_wizard must be assigned before jbInit runs, because jbInit calls
        // m_wizard.getAggPlanDO() to choose the description text.
        jbInit();
    }

    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    private JCheckBox jCheckBox1 = new JCheckBox();
    private MViewWizard m_wizard;

    private void jbInit()
    {
        this.setLayout(new BorderLayout());
        multiLineLabel1.setText(ResourceUtils.getString("MVIEW_WIZARD.PAGE.WELCOME.LABEL_1"));
        multiLineLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
        multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());

        multiLineLabel2.setText(ResourceUtils.getString("MVIEW_WIZARD.PAGE.WELCOME.LABEL_2"));
        // The default description is set first and only replaced when getAggPlanDO returns an
        // object, so a null result keeps the create-mode text.
        if (m_wizard.getAggPlanDO() != null)
        {
            multiLineLabel2.setText(ResourceUtils.getString("MVIEW_EDIT_WIZARD.PAGE.WELCOME.LABEL_2"));
        }
        multiLineLabel2.setTextWrapper(WordWrapper.getTextWrapper());

        jCheckBox1.setText(ResourceUtils.getString("MVIEW_WIZARD.PAGE.WELCOME.CHECKBOX_LABEL"));
        
        this.add(multiLineLabel1, BorderLayout.NORTH);
        this.add(multiLineLabel2, BorderLayout.CENTER);
        this.add(jCheckBox1, BorderLayout.SOUTH);
       
        // The preference is written on every click, not when the wizard finishes, so cancelling
        // the wizard still keeps the choice.
        jCheckBox1.addActionListener
        (
          new ActionListener()
          {
                public void actionPerformed(ActionEvent event)
                {
                    // The value is inverted: a ticked box stores "N" and an unticked box stores
                    // "Y", because the preference records whether to show the page, while the box
                    // asks not to.
                    String showMsgPref = (jCheckBox1.isSelected()) ? "N" : "Y";
                    PreferencesManager.getInstance().setPreference("MATERIALIZED_VIEW_WIZARD.SHOW_WELCOME_PAGE", showMsgPref);
                }
            }
        );        
    }
    
 }
