/*
 * A preferences tab that edits the template directory setting. The text field is filled from the
 * AWM_TEMPLATE_DIRNAME preference, and the user can type a path or pick one with a directory
 * chooser. validateFields accepts an empty path or a path that exists. savePreferences writes the
 * text back only when it differs from the stored value. jbInit builds the layout and then loads
 * the stored value, so the field is already filled once construction finishes.
 */
package oracle.olap.awm.preferences;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.util.ResourceUtils;

public class TemplateTab extends Tab
{

    public TemplateTab()
    {
        super("dialog_configuration_template");
        // Builds the widgets, wires the browse button and fills the field from the stored
        // preference.
        jbInit();
    }

    public void populateFromPreferences()
    {
        // getPreference returns "" for an absent key, so a first run shows an empty field rather
        // than the text "null".
        String temp = PreferencesManager.getInstance().getPreference(PreferencesManager.AWM_TEMPLATE_DIRNAME);

        dirNameTextField.setText(temp);

    }

    public ValidationError validateFields()
    {
        ValidationError retError = null;
        File dir = new File(dirNameTextField.getText());

        // An empty field means no template directory and is accepted before any file-system check.
        // For example, "" returns null, while "/no/such/dir" reaches the existence test below and
        // yields an error.
        if (dirNameTextField.getText().length() == 0)
            return null;

        // Only existence is tested, and a relative path is resolved against the process working
        // directory.
        if (dir != null && !dir.exists())
        {
            String msg = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NON_EXISTANT_DIRNAME"),
                    new Object[] {dir.getAbsolutePath()});

            // The error carries only message text, with no panel or component, so callers have no
            // widget to point at.
            return new ValidationError(null, msg, null, null);
        }
        else
        {
            return retError;
        }
    }

    public PreferenceChangeEvent savePreferences()
    {
        // This is never reassigned, so callers always get null and no change event is produced for
        // this preference.
        PreferenceChangeEvent retEvent = null;

        String pref = PreferencesManager.getInstance().getPreference(PreferencesManager.AWM_TEMPLATE_DIRNAME);
        String currentText = dirNameTextField.getText();

        // setPreference rewrites the whole properties file, so an unchanged value skips the write.
        // The stored value is trimmed, so a text of "dir " differs from the stored "dir" and is
        // written again on each save.
        if (!pref.equals(currentText))
        {
            PreferencesManager.getInstance().setPreference(PreferencesManager.AWM_TEMPLATE_DIRNAME, currentText);
        }

        return retEvent;
    }

    private javax.swing.JPanel logPanel = new JPanel(); // Main panel for this layout
    private MultiLineLabel topLabel = new MultiLineLabel(); // Label at top
    private MultiLineLabel dirNameLabel = new MultiLineLabel(); // Label above the directory name
    private JTextField dirNameTextField = new JTextField(); // Text field for template directory name
    private javax.swing.JButton browseButton = new JButton(); // For browsing template directory
    private TitledPane titledPane = new TitledPane();

    private boolean m_saveLog = false;

    private void jbInit()
    {
        // Initialize the text to be displayed for the labels
        String labelText;
        labelText = ResourceUtils.getString("PREFERENCES_DIALOG.TAB.TEMPLATE.LABEL.TOP");
        topLabel.setText(labelText);
        dirNameLabel.setText(ResourceUtils.getString("PREFERENCES_DIALOG.TAB.LOG.LABEL.DIRNAME"));

        browseButton.setText(ResourceUtils.getString("PREFERENCES_DIALOG.TAB.LOG.LABEL.BROWSE_NAME"));
        browseButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                if (e.getSource() instanceof JButton)
                {
                    JFileChooser chooser = new JFileChooser();
                    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                    // The dialog is modal and parented on this tab. Cancelling leaves the field
                    // text as it was.
                    int returnVal = chooser.showOpenDialog(TemplateTab.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION)
                    {
                        File file = chooser.getSelectedFile();
                        if (file != null)
                            dirNameTextField.setText(file.getAbsolutePath());
                    }
                }
            }
        });

        // Main panel
        logPanel.setLayout(new GridBagLayout());

        // Used throughout
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        // Label 1 Constraints
        gridBagConstraints.gridx = 0;
        // Row numbers 10 and 25 only set the order of the rows; GridBagLayout gives the unused
        // rows between them no height.
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 25, 0, 25);
        logPanel.add(topLabel, gridBagConstraints);

        // Directory name constraints

        gridBagConstraints.gridy = 25;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        logPanel.add(dirNameTextField, gridBagConstraints);

        // The button shares row 25 with the text field, one column to its right. With weightx 0
        // the field takes all the extra width.
        gridBagConstraints.gridx++;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        logPanel.add(browseButton, gridBagConstraints);

        titledPane.add(logPanel);
        // Add panel to 'this'

        setLayout(new GridBagLayout());

        // Titled pane constraints
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 25;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = gridBagConstraints.NORTHWEST;

        // Fill the remaining space
        gridBagConstraints.weighty = 1;
        // These override the weighty and fill values set just above, so the titled pane stretches
        // to fill the whole tab.
        gridBagConstraints.fill = gridBagConstraints.BOTH;
        add(titledPane, gridBagConstraints);
        // Runs last, after the text field is in place, so the stored directory appears as soon as
        // the tab is built.
        populateFromPreferences();
    }
}
