/*
 * Lays out the failure page as a single GridBagLayout column: a bold heading, an explanatory
 * label, a scrolling read-only text area and a trailing label. The owning page fills the text area
 * through getLogTextArea.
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
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class AggPlanFailurePanel extends WizardPanel {

    public AggPlanFailurePanel() {
        super("wizard_aggplan_failed");
        jbInit();
    }

    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
    private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
    private JTextArea jTextArea1 = new JTextArea();

    private void jbInit() {

        this.setLayout(new GridBagLayout());

        jTextArea1.setEditable(false);
        eWTScrollPane1.getViewport().add(jTextArea1);
        multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
        multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_1"));
        multiLineLabel2.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_2"));

        GridBagConstraints cons = new GridBagConstraints();
        cons.gridx = 0;
        // RELATIVE gridy puts each added component below the previous one in column 0, so the
        // order of add calls sets the vertical order.
        cons.gridy = GridBagConstraints.RELATIVE;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.weightx = 1.0;
        cons.weighty = 0.0;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets = new Insets(2, 0, 2, 0);

        add(multiLineLabel1, cons);
        add(multiLineLabel2, cons);

        // The scroll pane spans eight rows and takes all extra height through weighty 1.0, so the
        // log area grows with the dialog while the labels keep their size.
        cons.gridheight = 8;
        cons.weighty = 1.0;
        cons.fill = GridBagConstraints.BOTH;
        add(eWTScrollPane1, cons);

        // With file logging on, the bold heading text is replaced by the log-file location message
        // in a smaller plain font with word wrapping. The preference is read only once, when the
        // panel is built.
        if (PreferencesManager.getInstance().getSaveToLogFile())
        {
            String location = AggPlanWizard.getLogFileLocation();
            String formatString = ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_3");
            String logFile = MessageFormat.format(formatString, new Object[] {location});
            multiLineLabel1.setFont(new java.awt.Font("Dialog", 0, 10));
            multiLineLabel1.setText(logFile);
            multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
        }

        // Resets the constraints to one non-stretching row for the trailing label, which gets no
        // text here.
        cons.insets = new Insets(2, 0, 0, 0);
        cons.gridheight = 1;
        cons.weighty = 0.0;
        cons.fill = GridBagConstraints.HORIZONTAL;


        add(multiLineLabel3, cons);

    }
    public JTextArea getLogTextArea()
    {
        return jTextArea1;
    }

}
