/*
 * Builds the body of the wizard's success page: three labels stacked in one column, with a
 * read-only text area in a scroll pane below them. The scroll pane takes all spare height. Callers
 * fill the text area through getLogTextArea. When the save-to-log-file preference is on, the first
 * label's text is replaced by a smaller plain line built from the deploy log file's location.
 */
package oracle.olap.awm.wizard.aggdeploy;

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

public class AggDeploySuccessPanel extends WizardPanel
{
    // Constructor
    public AggDeploySuccessPanel ()
    {
        super("wizard_aggplan_success");
        // Field initializers have already run by the time the constructor body starts, so jbInit
        // can use every label and the text area.
        jbInit();
    }

    // Variable declaration
    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel4 = new MultiLineLabel();
    private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
    private JTextArea jTextArea1 = new JTextArea();

    // Method to initial UI components
    private void jbInit()
    {
        setLayout(new GridBagLayout());

        // The text area only displays output, so the user cannot edit the log shown on this page.
        jTextArea1.setEditable(false);
        eWTScrollPane1.getViewport().add(jTextArea1);
        // Style 1 is Font.BOLD, so the heading starts as bold 12 point.
        multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
        multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_1"));
        multiLineLabel2.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_2"));
        multiLineLabel3.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_3"));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        // With gridx fixed at 0 and gridy RELATIVE, each add places its component on the next row
        // under the previous one.
        constraints.gridy = GridBagConstraints.RELATIVE;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0d;
        constraints.weighty = 0.0d;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(2,0,2,0);
        add(multiLineLabel1, constraints);
        add(multiLineLabel2, constraints);
        add(multiLineLabel3, constraints);
        // GridBagLayout keeps its own copy of the constraints on each add, so these changes affect
        // only the scroll pane and not the labels already added.
        constraints.gridheight = 8;
        constraints.weighty = 1.0d;
        constraints.fill = GridBagConstraints.BOTH;
        add(eWTScrollPane1, constraints);

        // Only display the log file name where the deploy function is instructed to write to a log file
        if (PreferencesManager.getInstance().getSaveToLogFile())
        {
            // Add label, including the log file location, to state "Logfile produced".
            String logfile = AggDeployWizard.getLogFileLocation();
            // MessageFormat puts the log file path into the resource pattern's first argument.
            String labelText = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_4"),
                    logfile);

            // Style 0 is Font.PLAIN, so this undoes the earlier bold 12 point and shows the path
            // line at 10 point.
            multiLineLabel1.setFont(new java.awt.Font("Dialog", 0, 10));
            multiLineLabel1.setText(labelText);
        }
    }

    /**
     * Hands out this panel's own text area, so text set on it appears on the page at once.
     */
    public JTextArea getLogTextArea()
    {
        return jTextArea1;
    }
}
