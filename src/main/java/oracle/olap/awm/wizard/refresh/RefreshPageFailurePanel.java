/*
 * Builds the panel shown when a refresh fails: a bold heading, an explanatory label and a
 * read-only scrolling text area that other code fills through getLogTextArea. All three sit in one
 * GridBag column, and the text area takes the spare height. When the preference to save to a log
 * file is on, the heading's text is replaced by a smaller, word-wrapped message naming the log
 * file location, which is read from the wizard.
 */
package oracle.olap.awm.wizard.refresh;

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

public class RefreshPageFailurePanel extends WizardPanel
{
    RefreshWizard m_wizard;
    public RefreshPageFailurePanel (RefreshWizard wizard)
    {
        super ("wizard_aw_create_failure");
        // The wizard must be stored before jbInit runs, because jbInit asks it for the log file
        // location.
        m_wizard = wizard;
        jbInit();
    }

    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
    private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
    private JTextArea jTextArea1 = new JTextArea();

    private void jbInit()
    {
        String logMessage;

        setLayout(new GridBagLayout());
        jTextArea1.setEditable(false);
        eWTScrollPane1.getViewport().add(jTextArea1);
        multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
        multiLineLabel1.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.REFRESH_FAILURE.LABEL_1"));
        multiLineLabel2.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.REFRESH_FAILURE.LABEL_2"));
        GridBagConstraints c = new GridBagConstraints();

        c.gridx       = 0;
        // With gridx fixed at 0 and gridy RELATIVE, each added component goes into the next row of
        // a single column.
        c.gridy       = GridBagConstraints.RELATIVE;
        c.gridwidth   = 1;
        c.gridheight  = 1;
        c.weightx     = 1.0;
        c.weighty     = 0.0;
        c.fill        = GridBagConstraints.HORIZONTAL;
        c.insets      = new Insets(5, 0, 5, 0);

        add(multiLineLabel1, c);
        add(multiLineLabel2, c);

        // The labels keep weighty 0 and so keep their natural height, while the scroll pane, with
        // weighty 1 and BOTH fill, takes all remaining height and width.
        c.gridheight = 8;
        c.weighty    = 1.0;
        c.fill       = GridBagConstraints.BOTH;
        add(eWTScrollPane1, c);
        // The bold heading label is reused here: its text is overwritten with the log-location
        // message in a plain 10-point font, with word wrapping so a long path fits.
        if (PreferencesManager.getInstance().getSaveToLogFile())
        {
            String logFileLocation = m_wizard.getLogFileLocation();
            // The location string is substituted into the localized message pattern.
            logMessage = MessageFormat.format (ResourceUtils.getString("REFRESH_WIZARD.PAGE.REFRESH_FAILURE.LABEL_LOG"), logFileLocation.toString());
            multiLineLabel1.setFont(new java.awt.Font("Dialog", 0, 10));
            multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
            multiLineLabel1.setText(logMessage);
        }
    }

    public JTextArea getLogTextArea()
    {
        return jTextArea1;
    }
}
