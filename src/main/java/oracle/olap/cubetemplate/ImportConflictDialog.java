/*
 * A modal dialog lists the template objects whose names clash with existing ones and lets the user
 * rename them before an import goes on. A ConflictTableModel built from the rename map and the
 * validator supplies five model columns: a Boolean status, an integer type code, an optional
 * rename column, the editable name, and a message. The dialog shows only the columns it adds
 * itself. The OK button follows model.isFixed(), and after the dialog is hidden the caller reads
 * isSuccesful(). setUpIcons must run first, or the status column shows no icons.
 */
package oracle.olap.cubetemplate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.olap.app.Resources;
import oracle.olap.app.util.FetchIcon;

public class ImportConflictDialog extends JDialog implements ActionListener {

    private final Resources resources;
    /**
     * Static, so one setUpIcons call serves every dialog instance; until then this is null and the
     * status cells render without an icon.
     */
    private static Icon okIcon;
    private static Icon errorIcon;
    private final ConflictTableModel model;
    private static final String OK = "OK";
    private static final String CANCEL = "CANCEL";
    private static final String HELP = "HELP";
    /**
     * Help topic id handed to the help provider when the Help button is pressed.
     */
    private static final String HELPID = "awmmod_cs_dlg_correct_duplicate_names";
    /**
     * View index of the name column, used by the selection listener to start editing; it moves
     * from 2 to 3 when the rename column is inserted before it, while the model index of the name
     * column stays 3.
     */
    private int NAME = 2;
    private boolean canceled;
    private final JButton ok = new JButton();
    private final HelpProvider helpProvider;
    /**
     * Upper bound on the length of names typed into the name editor; workspace rows get four
     * characters less.
     */
    private final int maxObjectLengthIdentifier;

    public ImportConflictDialog(Frame parent,
            String title,
            Resources resources,
            HelpProvider helper,
            ConflictRenameMap map,
            NamespaceValidator checker,
            boolean addRename,
            boolean isFixed,
            int maxObjectLengthIdentifier)
            throws SQLException {
        // Modal, so the caller's setVisible(true) blocks until OK or Cancel hides the dialog.
        super(parent, title, true);
        this.helpProvider = helper;
        this.maxObjectLengthIdentifier = maxObjectLengthIdentifier;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        setResizable(true);
        int MIN_WIDTH = 600;
        int MIN_HEIGHT = 600;
        int DEF_WIDTH = 800;
        int DEF_HEIGHT = 600;
        setMinimumSize(new Dimension(MIN_WIDTH, MIN_HEIGHT));
        setSize(DEF_WIDTH, DEF_HEIGHT);
        setLocationRelativeTo(parent);

        this.resources = resources;

        JPanel panel = new JPanel(new BorderLayout(0, 15));

        // Top Label    
        JLabel label = new JLabel("<html>"
                + resources.getString("PANEL_NAMESPACE_CONFLICT_DIALOG_TOP_LABEL")
                + "</hmtl>");

        // Table
        final JTable table = new JTable();
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setRowHeight(table.getRowHeight() + 3);
        // With auto-creation off, only the TableColumns added below are shown, each pointing at a
        // model index.
        table.setAutoCreateColumnsFromModel(false);

        model = new ConflictTableModel(map, checker, resources);
        table.setModel(model);

        TableColumn c = new TableColumn(0, 60);
        // The status column holds a Boolean, and the renderer replaces its text with the ok icon
        // for true or the error icon for false.
        DefaultTableCellRenderer r = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
                Component component =
                        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
                if (component instanceof JLabel && value instanceof Boolean) {
                    JLabel label = (JLabel) component;
                    label.setText("");
                    if ((Boolean) value) {
                        label.setIcon(ImportConflictDialog.okIcon);
                    } else {
                        label.setIcon(ImportConflictDialog.errorIcon);
                    }
                }
                return component;
            }
        };
        c.setCellRenderer(r);

        TableColumn c2 = new TableColumn(1, 80);
        DefaultTableCellRenderer r2 = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object o, boolean isSelected, boolean hasFocus, int row, int col) {


                // The model stores an integer type code; the ObjectType is passed to the
                // superclass as the cell value, so the label text comes from its toString and the
                // icon from getIcon(false).
                ObjectType treeNodeType = getObjectType((Integer) o);
                Component c =
                        super.getTableCellRendererComponent(table, treeNodeType, isSelected, hasFocus, row, col);
                if (c instanceof JLabel && o instanceof Integer) {
                    JLabel label = (JLabel) c;
                    label.setIcon(treeNodeType.getIcon(false));
                }
                return c;

            }
        };
        c2.setCellRenderer(r2);

        table.addColumn(c);
        table.addColumn(c2);

        if (addRename) {
            // The optional rename column shows model column 2; without it the view has no column
            // for that model index.
            table.addColumn(new TableColumn(2, 70));
            NAME = 3;
        }

        TableColumn nameColumn = new TableColumn(3, 120);

        // Name cells
        // - Limit identifier length
        // - Enforce upper case

        // Create name editor
        JTextField textField = new JTextField();

        // Add required filter for uppercase/length
        textField.setDocument(new PlainDocument() {
            @Override
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                // While a cell is being edited, each insertion is trimmed so that the total text
                // stays within the limit and is then uppercased; outside an edit the text is only
                // uppercased.
                if (table.isEditing()) {
                    int diff = 0;
                    int maxLength;
                    // A type code of 3 maps to WORKSPACE in getObjectType, and those names are
                    // limited to maxObjectLengthIdentifier - 4.
                    if ((Integer) model.getValueAt(table.getEditingRow(), 1) == 3) {
                        maxLength = maxObjectLengthIdentifier - 4;
                    } else {
                        maxLength = maxObjectLengthIdentifier;
                    }
                    // Example: a limit of 30 on a workspace row gives maxLength 26; with 20
                    // characters present and 10 pasted, diff is 4, so only the first 6 pasted
                    // characters are kept.
                    diff = getLength() + str.length() - maxLength;
                    if (diff > 0) {
                        str = str.substring(0, Math.max(0, str.length() - diff));
                    }
                    // If nothing is left after trimming, the insertion is dropped, so typing at
                    // the limit has no effect.
                    if (str.length() > 0) {
                        super.insertString(offs, str.toUpperCase(), a);
                    }
                } else {
                    super.insertString(offs, str.toUpperCase(), a);
                }

            }
        });

        DefaultCellEditor editor = new DefaultCellEditor(textField);
        // A single click starts editing instead of the default double click.
        editor.setClickCountToStart(1);
        nameColumn.setCellEditor(editor);

        table.addColumn(nameColumn);

        table.addColumn(new TableColumn(4, 500));

        // Keystrokes on a focused cell go into the editor's text field rather than staying with
        // the table.
        table.setSurrendersFocusOnKeystroke(true);


        // Selecting a row starts an edit of its name cell at once, but not while the selection is
        // still adjusting or another edit is in progress.
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting() || table.isEditing()) {
                    return;
                }

                // Only the last index of the event and the row before it are checked. With single
                // selection, moving from row 2 to row 3 (or back) yields indexes 2..3, and
                // whichever of the two is now selected gets edited.
                for (int i = e.getLastIndex() - 1; i <= e.getLastIndex(); i++) {
                    if (table.isRowSelected(i)) {
                        table.editCellAt(i, NAME);
                        return;
                    }
                }
            }
        });

        // When the conflicts start unresolved, OK is re-enabled or disabled each time a status
        // cell (model column 0) is updated; in the fixed case OK stays enabled and this listener
        // is never added.
        if (!isFixed) {
            model.addTableModelListener(new TableModelListener() {
                public void tableChanged(TableModelEvent e) {
                    if (e.getType() == TableModelEvent.UPDATE && e.getColumn() == 0) {
                        ok.setEnabled(model.isFixed());
                    }
                }
            });
        }

        JScrollPane p1 = new JScrollPane(table);

        // Buttons
        JPanel p2 = new JPanel(new BorderLayout());

        // Help button
        JPanel help = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton helpB = new JButton();
        setMnemonic(helpB, "APP.MENU.HELP.NAME");
        helpB.setActionCommand(HELP);
        helpB.addActionListener(this);
        help.add(helpB);


        // OK/ Cancel buttons
        JPanel okCancel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        setMnemonic(ok, "EXPORT_TO_TABLE.DIALOG.FORM.OK");
        ok.setEnabled(isFixed);
        ok.setActionCommand(OK);
        ok.addActionListener(this);

        JButton cancel = new JButton();
        setMnemonic(cancel, "EXPORT_TO_TABLE.DIALOG.FORM.CANCEL");
        cancel.setActionCommand(CANCEL);
        cancel.addActionListener(this);

        okCancel.add(ok);
        okCancel.add(cancel);

        p2.add(help, BorderLayout.WEST);
        p2.add(okCancel, BorderLayout.EAST);

        panel.add(label, BorderLayout.NORTH);
        panel.add(p2, BorderLayout.SOUTH);
        panel.add(p1, BorderLayout.CENTER);

        int pad = 15;
        panel.setBorder(BorderFactory.createEmptyBorder(pad, pad, pad, pad));

        add(panel);
    }

    /**
     * The text of the resource has its first '&' removed, and the character that followed it
     * becomes the mnemonic. For example "&OK" gives text "OK", pos 0, mnemonic 'O'.
     */
    private void setMnemonic(AbstractButton theButton, String localizedStringKey) {
        String labelString = resources.getString(localizedStringKey);
        int pos = labelString.indexOf("&");
        theButton.setText(labelString.replaceFirst("&", ""));
        if (pos != -1) {
            theButton.setMnemonic(theButton.getText().charAt(pos));
        }
    }

    /**
     * Closing the window with its close box leaves canceled false, so the result then depends only
     * on whether the model reports every conflict fixed.
     */
    public boolean isSuccesful() {
        return !canceled && model.isFixed();
    }

    /**
     * Initializes icons
     * @param iconFetcher static icon initializer
     */
    public static void setUpIcons(FetchIcon iconFetcher) {
        okIcon = iconFetcher.getIcon("ok.gif");
        errorIcon = iconFetcher.getIcon("error.gif");
    }

    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand().equals(OK)) {
            // OK only hides the dialog, so the caller's blocked setVisible(true) returns and the
            // model's state can still be read.
            setVisible(false);
        } else if (evt.getActionCommand().equals(CANCEL)) {
            canceled = true;
            setVisible(false);
        } else if (evt.getActionCommand().equals(HELP)) {
            helpProvider.showHelp(HELPID);
        }
    }

    /**
     * Translates the model's integer type codes 1 to 6 into ObjectType values; any other code
     * falls back to ALL.
     */
    private ObjectType getObjectType(int type) {
        ObjectType returnType;
        switch (type) {
            case 1:
                returnType = ObjectType.DIMENSION;
                break;
            case 2:
                returnType = ObjectType.CUBE;
                break;
            case 3:
                returnType = ObjectType.WORKSPACE;
                break;
            case 4:
                returnType = ObjectType.MEASURE_FOLDER;
                break;
            case 5:
                returnType = ObjectType.MEASURE;
                break;
            case 6:
                returnType = ObjectType.DERIVED_MEASURE;
                break;
            default:
                returnType = ObjectType.ALL;
        }
        return returnType;
    }
}
