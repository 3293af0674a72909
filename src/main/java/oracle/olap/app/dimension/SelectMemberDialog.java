/*
 * Shows a modal dialog that lists the members of one dimension, or of one of its hierarchies, and
 * lets the user pick one. The constructor builds a SelectMemberTableModel from the connection, and
 * render then lays out the description, filter field, member table and buttons. Table selection
 * events store the chosen member and enable OK. Enter in the filter field hands its text to the
 * model as a where clause and reloads the rows. OK or Cancel records the outcome in clickedOK and
 * hides the dialog, which returns control to the caller, who then reads clickedOK and
 * getSelectedMember.
 */
package oracle.olap.app.dimension;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.jdbc.driver.OracleDriver;
import oracle.olap.awm.ui.MultiLineTextArea;

/**
 *
 * This class launches a modal dialog used to allow
 * end-user selection of a dimension member.
 *
 * Usage:
 *
 * Connection conn = ...;
 * String owner = "GLOBAL";
 * String dimension = "TIMEDIM";
 * String hierarchy = "CALENDAR";  // optional
 * SelectMemberDialog dialog =
 *     new SelectMemberDialog(conn, owner, dimension, hierarchy);
 * dialog.setLocationRelativeTo(null);
 * dialog.setSize(200, 300);
 * dialog.setVisible(true);
 * if(dialog.clickedOK()) {
 *     System.out.println("You selected member: " + dialog.getSelectedMember());
 * } else {
 *     System.out.println("Clicked cancel button");
 * }
 *
 */
public class SelectMemberDialog extends JDialog
    implements ActionListener, ListSelectionListener {
    /**
     * Set true only by the OK command and reset by Cancel; callers read it through clickedOK()
     * after the modal dialog closes.
     */
    private boolean clickedOK = false;
    private JButton okButton = new JButton("OK");
    private JButton cancelButton = new JButton("Cancel");
    private String selectedMember = null; // null means nothing is selected

    private JTable membersTable;
    private Connection connection;
    /**
     * Owns the member rows and the where clause; both the table and the filter field work through
     * it.
     */
    private SelectMemberTableModel selectMemberTableModel;
    private JTextField txtFilter;

    private static final String DIALOG_DESC =
        "Select a dimension member.  Use the filter tool to help you find members.";
    
    public SelectMemberDialog(Connection connection,
                              String owner, String dimension, String hierarchy) {
        super();
        // Modal, so the caller's setVisible(true) blocks until OK or Cancel hides the dialog.
        setModal(true);

        this.connection = connection;

        // The model runs its metadata and member queries right away, so a bad owner, dimension or
        // hierarchy surfaces here as an SQLException.
        try {
            selectMemberTableModel =
                new SelectMemberTableModel(this.connection, owner, dimension, hierarchy);    
        } catch(SQLException e) {
            JOptionPane.showMessageDialog(null,
                                          e.getMessage(),
                                          "Initialization Error",
                                          JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            // Returning here skips render, so the dialog has no content or buttons, and clickedOK
            // stays false.
            return;
        }

        render();
    }

    /**
     * Passes a null hierarchy, so the model reads the dimension-level catalog views instead of the
     * hierarchy views.
     */
    public SelectMemberDialog(Connection connection, String owner, String dimension) {
        this(connection, owner, dimension, null);
    }

    /**
     * Getter for the selected member
     * @return null if nothing was selected
     */
    public String getSelectedMember() {
        return selectedMember;
    }
    

    private void render() {
        JPanel contentPanel = new JPanel(new GridBagLayout());
        add(contentPanel);

        setTitle("Select a Dimension Member");

        JLabel l = new JLabel();
        Font labelFont = l.getFont();
        MultiLineTextArea description = new MultiLineTextArea(DIALOG_DESC);

        JLabel filterComponentLabel = new JLabel("Filter: ");
        filterComponentLabel.setToolTipText("Filter table by specifying SQL where clause conditions");
        txtFilter = new JTextField();
        // Because the field has its own action listener, Enter inside it fires FILTER rather than
        // the default OK button.
        txtFilter.addActionListener(this);
        txtFilter.setActionCommand("FILTER");
        filterComponentLabel.setLabelFor(txtFilter);
        filterComponentLabel.setDisplayedMnemonic(KeyEvent.VK_I);
        

        membersTable = new JTable(selectMemberTableModel);
        membersTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        ListSelectionModel selectionModel = membersTable.getSelectionModel();
        selectionModel.addListSelectionListener(this);
        // Single selection keeps the minimum selection index read in valueChanged equal to the one
        // selected row.
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        JScrollPane tableScrollPane = new JScrollPane(membersTable);

        okButton.setActionCommand("OK");
        okButton.addActionListener(this);
        // OK starts disabled and is enabled only once valueChanged sees a selected row.
        okButton.setEnabled(false);   

        cancelButton.setActionCommand("CANCEL");
        cancelButton.addActionListener(this);

        JPanel buttonPanel = getButtonPanel();

        // Enter pressed outside the filter field triggers OK, which has no effect while the button
        // is disabled.
        getRootPane().setDefaultButton(okButton);

        // Builds a four-row grid: the description spans both columns, then the filter label and
        // field, then the table spanning both columns, then the buttons. Only the table row has
        // weighty 1, so it takes all extra height when the dialog grows.
        GridBagConstraints gc = new GridBagConstraints();

        gc.insets = new Insets(10, 10, 15, 10);
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weighty = 0;
        gc.weightx = 1;
        gc.gridwidth = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        contentPanel.add(description, gc);

        gc.insets = new Insets(2, 10, 4, 0);
        gc.gridy++;
        gc.fill = GridBagConstraints.NONE;
        gc.weightx = 0;
        gc.gridwidth = 1;
        contentPanel.add(filterComponentLabel, gc);

        
        gc.insets = new Insets(2, 10, 4, 10);
        gc.gridx++;
        gc.weightx = 1;
        gc.fill = GridBagConstraints.HORIZONTAL;
        contentPanel.add(txtFilter, gc);

        
        gc.insets = new Insets(10, 10, 4, 10);
        gc.gridx = 0;
        gc.gridy++;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.gridwidth = 2;
        gc.fill = GridBagConstraints.BOTH;
        contentPanel.add(tableScrollPane, gc);

        // Insets and gridwidth 2 carry over from the table row; anchor EAST pushes the button
        // panel to the right edge.
        gc.weightx = 0;
        gc.weighty = 0;
        gc.anchor = GridBagConstraints.EAST;
        gc.fill = GridBagConstraints.NONE;
        gc.gridy++;
        contentPanel.add(buttonPanel, gc);
    }

    /**
     * Places OK and Cancel side by side in a single row, with OK first.
     */
    private JPanel getButtonPanel() {
        JPanel result = new JPanel(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();

        gc.insets = new Insets(2, 2, 2, 0);
        gc.weighty = 0;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridx = 0;
        gc.gridy = 0;
        gc.fill = GridBagConstraints.NONE;
        result.add(okButton, gc);

        gc.gridx++;
        result.add(cancelButton, gc);

        return result;
    }

    /**
     * Clearing the table selection fires valueChanged with row -1, which disables OK.
     */
    private void clearSelection() {
        selectedMember = null;
        membersTable.getSelectionModel().clearSelection();
    }

    public boolean clickedOK() {
        return clickedOK;
    }

    /**
     * On an SQLException the model keeps its previous rows, so the table still shows the last good
     * result while the error is shown.
     */
    private void setWhereClause() {
        String whereClause;
        try {
            whereClause = txtFilter.getText();
            selectMemberTableModel.setWhereClause(whereClause);
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(this,
                                          e.getMessage(),
                                          "Invalid Query",
                                          JOptionPane.ERROR_MESSAGE);
        }
    }

    public void actionPerformed(ActionEvent ev) {
        // Upper-casing makes matching independent of the command's case; an unmatched command does
        // nothing.
        String command = ev.getActionCommand().toUpperCase();

        if(command.equals("FILTER")) {
            setWhereClause();
        } else if(command.equals("OK")) {
            clickedOK = true;
            // Hiding a modal dialog lets the caller's setVisible(true) return.
            setVisible(false);
        } else if(command.equals("CANCEL")) {
            clickedOK = false;
            setVisible(false);
        }
        
    }

    /**
     * Listens for changes in the table selection and updates the selected
     * member and the OK button accordingly.
     */
    public void valueChanged(ListSelectionEvent ev) {
        // Under SINGLE_SELECTION the minimum index is the selected row, or -1 when nothing is
        // selected. Nothing is selected, for example, after a filter reloads the model and JTable
        // clears its selection.
        int row = membersTable.getSelectionModel().getMinSelectionIndex();

        // Intermediate events during a drag are skipped, so the member is read once, for the final
        // row.
        if (ev.getValueIsAdjusting()) {
            // The mouse button has not yet been released
            return;
        }

        if(row == -1) {
            okButton.setEnabled(false);
        } else {
            // Column 0 of the model holds the member key rather than the indented description.
            selectedMember =
                selectMemberTableModel.getValueAt(row, 0).toString();
            okButton.setEnabled(true);
        }
    }    
    

    /**
     * Demonstration entry point that registers the Oracle thin driver and builds a thin-driver
     * URL. It then opens the dialog for a sample owner, dimension and hierarchy and prints the
     * result.
     */
    public static void main(String[] args) {
        
        try {
            String connectString = "dbhost.example:1521:rmain3";
            
            DriverManager.registerDriver(new OracleDriver()) ;
            String url = "jdbc:oracle:thin:@" + connectString;

            String owner = "GLOBAL";
            String dimension = "PRODUCT94";
            String hierarchy = "PRIMARY";
            
            SelectMemberDialog dialog = new SelectMemberDialog(null, owner, dimension, hierarchy);
            dialog.setSize(300, 450);
            dialog.setLocationRelativeTo(null);
            dialog.setModal(true);
            dialog.setVisible(true);
            if(dialog.clickedOK()) {
                System.out.println("Selected Member: " + dialog.getSelectedMember());
            } else {
                System.out.println("Clicked Cancel");
            }

        } catch(Exception e) {
            System.out.println(e.getMessage());
        }

        // Exits explicitly because the hidden but undisposed dialog would otherwise keep the Swing
        // event thread, and so the JVM, running.
        System.exit(0);
    }    
}
