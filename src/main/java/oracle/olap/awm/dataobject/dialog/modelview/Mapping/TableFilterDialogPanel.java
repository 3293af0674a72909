/*
 * Builds the form inside TableFilterDialog: an instruction label above a text field and a Clear
 * button. The dialog type picks which of DatabaseDO's three per-schema filters seeds the field and
 * which instruction string is shown: 1 for table, 2 for view, and any other value for synonym.
 * getFilter returns the field text exactly as typed.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.ResourceUtils;

public class TableFilterDialogPanel extends ThreadedDialogPanel {

    public TableFilterDialogPanel(TableFilterDialog parent, String helpTopic,
            int dialogType, String schemaName) {
        super(parent, helpTopic);
        m_tableFilterDialog = parent;

        m_dialogType = dialogType;
        m_schemaName = schemaName;


        // The filter shown comes from the navigator node selected when the panel is built, through
        // the same lookup SynonymFolderItem's constructor uses.
        m_databaseDO = AwmFrame.getInstance().getNavigator().getSelectedNode().getDatabaseDO();

        // jbInit reads m_databaseDO, m_dialogType and m_schemaName, so it has to run after they
        // are set.
        jbInit();
    }

    public String getFilter() {
        return m_filterTextBox.getText();
    }

    private void jbInit() {
        this.setLayout( new GridBagLayout() );

        // The field is prefilled only when the matching filter is active; otherwise it stays
        // empty, as created.
        if (m_dialogType == TABLE_FILTER_DIALOG) {
            if (m_databaseDO.isTableFilterActive(m_schemaName) == true) {
                m_filterTextBox.setText(m_databaseDO.getTableFilterForSchema(m_schemaName));
            }
        }
        else if (m_dialogType == VIEW_FILTER_DIALOG) {
            if (m_databaseDO.isViewFilterActive(m_schemaName) == true) {
                m_filterTextBox.setText(m_databaseDO.getViewFilterForSchema(m_schemaName));
            }
        }
        else {
            if (m_databaseDO.isSynonymFilterActive(m_schemaName) == true) {
                m_filterTextBox.setText(m_databaseDO.getSynonymFilterForSchema(m_schemaName));
            }

        }

        String labelText = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.CLEAR.BUTTON");
        JButton clearFilterButton = new JButton(labelText);
        clearFilterButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Empties only the field; the stored filter changes only if the caller
                        // saves the returned text after the dialog is accepted.
                        m_filterTextBox.setText("");
                        m_filterTextBox.grabFocus();
                    }
                }
        );

        String helpLine = new String();
        if (m_dialogType == TABLE_FILTER_DIALOG) {
            helpLine = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.TABLE.LABEL.INSTRUCTIONS");
        }
        else if (m_dialogType == VIEW_FILTER_DIALOG) {
            helpLine = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.VIEW.LABEL.INSTRUCTIONS");
        }
        else {
            helpLine = ResourceUtils.getString("MODELER.MAPPING.FILTER.DIALOG.SYNONYM.LABEL.INSTRUCTIONS");
        }
        m_filterLineLabel = new JLabel(helpLine);

        // The outer grid puts the instruction label in row 0 and the field-and-button panel in row
        // 1.
        GridBagConstraints  gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(5,0,0,0);
        this.add(m_filterLineLabel, gbc);

        //Build the internal Panels so that the fields don't end up in a rage when there is a big resize
        JPanel eastPanel = new JPanel();
        eastPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.gridx = 0;
        gbc2.gridy = 0;
        gbc2.gridheight = 1;
        gbc2.weighty = 0.0;
        gbc2.fill = GridBagConstraints.HORIZONTAL;
        gbc2.anchor = GridBagConstraints.WEST;
        gbc2.insets = new Insets(5,0,0,0);
        gbc2.gridwidth = 1;
        // The field and button split spare width 0.7 to 0.3; column 1 is left empty, and
        // GridBagLayout gives it zero width.
        gbc2.weightx = 0.7;
        eastPanel.add(m_filterTextBox, gbc2);

        // GridBagLayout copies the constraints at add time, so changing gbc2 here leaves the text
        // field's placement unchanged.
        gbc2.insets = new Insets(5,5,0,5);
        gbc2.gridx = 2;
        gbc2.weightx = 0.3;
        eastPanel.add(clearFilterButton, gbc2);

        // Reuses gbc, already copied for the label, to place the inner panel one row lower with
        // the same fill and weights.
        gbc.gridy++;
        this.add(eastPanel, gbc);
    }

    private TableFilterDialog       m_tableFilterDialog;
    /**
     * The 40 columns set the field's preferred width.
     */
    private JTextField              m_filterTextBox = new JTextField(40);
    private JLabel                  m_filterLineLabel = new JLabel();

    private JRadioButton            m_subStringOptionButton = new JRadioButton();
    private JRadioButton            m_regExpButton = new JRadioButton();

    private DatabaseDO              m_databaseDO;

    private int m_dialogType;
    private String m_schemaName;

    /**
     * These match the dialogType values callers pass and decide which filter and instructions
     * jbInit uses.
     */
    private static final int TABLE_FILTER_DIALOG    = 1;
    private static final int VIEW_FILTER_DIALOG     = 2;
    private static final int SYNONYM_FILTER_DIALOG  = 3;

    private static final int SUBSTRING_FILTER_METHOD = 1;
    private static final int REGEXP_FILTER_METHOD    = 2;
}
