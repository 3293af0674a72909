/*
 * A panel holds the import options: a heading label over two checkboxes, whose labels and
 * mnemonics come from resource keys. Callers read the choices through modifyIfExists() and
 * includeOLAPDML(), and setModifyIfExists lets them preset and lock the first option. jbInit
 * builds everything once from the constructor. The include option starts selected.
 */
package oracle.olap.cubetemplate;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.olap.app.Resources;

public class ImportOptionsPanel extends JPanel {

    private final Resources resources;
    private JCheckBox modifyIfExistsCheckbox;
    private JCheckBox includeOLAPDMLCheckbox;

    public ImportOptionsPanel(Resources resources) {
        this.resources = resources;
        jbInit();
    }

    public boolean modifyIfExists() {
        return modifyIfExistsCheckbox.isSelected();
    }

    public boolean includeOLAPDML() {
        return includeOLAPDMLCheckbox.isSelected();
    }     
    /**
     * Its initializer runs before the constructor body, and jbInit then replaces it with a label
     * built by newJLabel.
     */
    private JLabel olapOptionsLabel = new JLabel();
    private final JPanel olapOptionsPanel = new JPanel();

    private void jbInit() {
        // Options tab
        String modifyIfExistsString = "READ_FROM_TEMPLATE_DLG.OPTIONS_TAB_MODIFYIFEXISTS_OPTION";
        modifyIfExistsCheckbox = new JCheckBox();
        setMnemonic(modifyIfExistsCheckbox, modifyIfExistsString);

        String includeOLAPDMLString = "READ_FROM_TEMPLATE_DLG.OPTIONS_TAB_INCLUDE_OLAPDML_OPTION";
        includeOLAPDMLCheckbox = new JCheckBox();
        setMnemonic(includeOLAPDMLCheckbox, includeOLAPDMLString);

        // Cube description options
        olapOptionsLabel = newJLabel("SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_OLAPSCHEMA_OPTIONS");

        GridBagConstraints gridBagConstraints2;
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        // RELATIVE places each component added with these constraints in the next row of the inner
        // panel, so the label and the two checkboxes stack vertically.
        gridBagConstraints2.gridy = GridBagConstraints.RELATIVE;
        gridBagConstraints2.gridwidth = 1;
        gridBagConstraints2.gridheight = 1;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.anchor = GridBagConstraints.NORTH;
        gridBagConstraints2.weighty = 0.05;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        this.olapOptionsPanel.setLayout(new GridBagLayout());

        gridBagConstraints2.insets = new Insets(10, 5, 0, 0);
        olapOptionsPanel.add(olapOptionsLabel, gridBagConstraints2);

        gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
        gridBagConstraints2.weighty = 0.05;
        olapOptionsPanel.add(modifyIfExistsCheckbox, gridBagConstraints2);
        // The last checkbox takes most of the spare height, which keeps the three items packed
        // toward the top.
        gridBagConstraints2.weighty = 0.9;
        olapOptionsPanel.add(includeOLAPDMLCheckbox, gridBagConstraints2);

        // Setting layout
        this.setLayout(new GridBagLayout());

        // The same constraints object is reused, because GridBagLayout copies the constraints on
        // each add, so changing them here does not affect the components already placed.
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.gridwidth = 1;
        gridBagConstraints2.gridheight = 1;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(0, 5, 0, 5);
        gridBagConstraints2.anchor = GridBagConstraints.CENTER;
        gridBagConstraints2.weighty = 1.0;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        this.add(olapOptionsPanel, gridBagConstraints2);

        includeOLAPDMLCheckbox.setSelected(true);
        includeOLAPDMLCheckbox.setEnabled(true);
    }

    /**
     * Builds a label from a resource string with its first '&' removed, underlining and assigning
     * the character that followed it. "&Options" gives "Options" with mnemonic 'O' at index 0.
     */
    public JLabel newJLabel(String key) {
        String str = resources.getString(key);
        int pos = str.indexOf("&");
        JLabel label = new JLabel(str.replaceFirst("&", ""));
        if (pos != -1) {
            label.setDisplayedMnemonicIndex(pos);
            label.setDisplayedMnemonic(label.getText().charAt(pos));
        }
        return label;
    }

    private void setMnemonic(AbstractButton theButton, String localizedStringKey) {
        String labelString = resources.getString(localizedStringKey);
        int pos = labelString.indexOf("&");
        theButton.setText(labelString.replaceFirst("&", ""));
        // The mnemonic is the character that followed the '&'
        if (pos != -1 && pos < theButton.getText().length()) {
            theButton.setMnemonic(theButton.getText().charAt(pos));
        }
    }

    /**
     * Sets the checkbox's value and whether the user may still change it, independently of each
     * other.
     */
    public void setModifyIfExists(boolean modifyIfExist, boolean enabled) {
        modifyIfExistsCheckbox.setSelected(modifyIfExist);
        modifyIfExistsCheckbox.setEnabled(enabled);
    }
}
