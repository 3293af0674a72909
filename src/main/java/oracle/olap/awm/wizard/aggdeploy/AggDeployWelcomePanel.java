/*
 * Builds the welcome page body: a bold heading at the top, a word-wrapped description in the
 * centre and a checkbox at the bottom. Ticking the checkbox stores "N" under the show-welcome-page
 * preference, and unticking it stores "Y". The wizard reads that preference when it is built to
 * decide whether to add the welcome page, so the choice takes effect the next time the wizard
 * opens.
 */
package oracle.olap.awm.wizard.aggdeploy;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class AggDeployWelcomePanel extends WizardPanel
{
    // Constructor
    public AggDeployWelcomePanel ()
    {
        super("wizard_aggdeploy_welcome");
        jbInit();
    }

    // Variable declaration
    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    private JCheckBox jCheckBox1 = new JCheckBox();

    // Method to initial UI components
    private void jbInit()
    {
        setLayout(new BorderLayout());
        multiLineLabel1.setText(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.WELCOME.LABEL_1"));
        // Style 1 is Font.BOLD, so the heading is bold 14 point.
        multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 14));
        // The word wrapper breaks long text at word boundaries so that it fits the panel width.
        multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
        multiLineLabel2.setText(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.WELCOME.LABEL_2"));
        multiLineLabel2.setTextWrapper(WordWrapper.getTextWrapper());
        jCheckBox1.setText(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.WELCOME.CHECKBOX_LABEL"));
        add(multiLineLabel1, BorderLayout.NORTH);
        add(multiLineLabel2, BorderLayout.CENTER);
        add(jCheckBox1, BorderLayout.SOUTH);

        // The preference is written on every click, so the choice is kept even if the wizard is
        // later cancelled.
        jCheckBox1.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                String show;
                // Inverted on purpose: a ticked box means do not show the welcome page again.
                if (jCheckBox1.isSelected())
                    show = "N";
                else
                    show = "Y";

                PreferencesManager.getInstance().setPreference("AGGDEPLOY_WIZARD.SHOW_WELCOME_PAGE",show);
            }
        });
    }
}
