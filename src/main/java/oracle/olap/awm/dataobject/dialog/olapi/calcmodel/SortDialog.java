/*
 * Lets the user build an ordered list of sort columns for a dimension's data. The user moves
 * columns between an available list and a selected list, and picks ascending or descending for the
 * selected column. initDialog fills the available list from the model's populated columns, seeds
 * the selected list with the current sort, drops those columns from the available list and then
 * lays out the controls. Button, radio and double-click events move columns or change direction,
 * and every list selection change reruns enableUI. On OK the selected list is copied into
 * m_sortColumns and clickedOK becomes true, for the caller to read once the dialog is hidden.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Dialog with a list of columns as the origin and another list with the sort. We can set the
 * direction of the sort for those columns that are selected. The order of the sort is determined
 * by the order of the columns in the second list.
 */
public class SortDialog extends JDialog
                         implements ActionListener,
                                    ListSelectionListener,
                                    MouseListener {

  DimensionModel m_dimModel;

  JList m_listAvail;
  JList m_listSelected;

  /**
   * Both models keep display strings and TableColumn objects in step; the available one holds the
   * columns not yet in the sort, and the selected one holds the sort in priority order.
   */
  SortListModel m_availListModel;
  SortListModel m_selectedListModel;

  /**
   * Set only by the OK action, so Cancel or closing the window leaves it false.
   */
  boolean m_clickedOK      = false;

  /**
   * Result returned by getSortColumns: first filled from the constructor's list, then replaced
   * from the selected list only when OK is pressed.
   */
  ArrayList<TableColumn> m_sortColumns     = new ArrayList<TableColumn>();

  JButton m_btnAdd;
  JButton m_btnRemove;
  JRadioButton m_optAsc;
  JRadioButton m_optDesc;

  JButton m_btnOK;
  JButton m_btnCancel;

  /**  Creates a new instance of SortDialog  */
  public SortDialog(Frame parent, DimensionModel model, List<TableColumn> sortColumns) {
    super(parent);
    initDialog(model, sortColumns);
  }

  public SortDialog(JDialog dialog, DimensionModel model, List<TableColumn> sortColumns) {
    super(dialog);
    initDialog(model, sortColumns);
  }

  /**
   * Shared by both constructors. The available model must exist before the selected list is
   * seeded, because the columns already in the sort are then removed from it.
   */
  private void initDialog(DimensionModel model, List<TableColumn> sortColumns) {
    m_dimModel = model;
    try {
      List columns = m_dimModel.getColumns("POPULATED_COLUMNS");
      m_availListModel = new SortListModel();
      m_availListModel.setList(columns);
    } catch (SQLException ex) {
      // A database failure is logged and shown to the user rather than thrown, so the constructor
      // still returns.
      Logger.logError("SortDialog.initDialog", ex);
      MiscUtils.showError(ex);
    }
    m_selectedListModel = new SortListModel();
    // set the current sort order
    if (sortColumns != null) {
      setSortColumns(sortColumns);
      // The selected model takes references to the caller's TableColumn objects, so direction
      // changes made in this dialog act on those same objects.
      m_selectedListModel.setList(sortColumns);
      // remove from the available
      for (TableColumn col : sortColumns) {
        // Matching goes through TableColumn.equals, which compares names only, so a sort entry
        // PROD with Desc still removes the available PROD entry; a name that is not found is
        // skipped.
        m_availListModel.removeElement(col);
      }
    }
    // render the dialog
    renderDialog();
  }

  /**
   * Copies the elements, so later edits to the caller's list do not change the stored sort.
   */
  public void setSortColumns(List<TableColumn> sortColumns) {
    m_sortColumns.clear();
    m_sortColumns.addAll(sortColumns);
  }

  /**
   * Returns the stored list itself, not a copy; it reflects the user's choices only after OK.
   */
  public List<TableColumn> getSortColumns() {
    return m_sortColumns;
  }

  /**
   * Called on OK; takes the selected model's columns in display order, and that order is the sort
   * priority.
   */
  public void setSortColumns() {
    m_sortColumns.clear();
    m_sortColumns.addAll(m_selectedListModel.getSortColumns());
  }

  /**
   * Builds every control, registers this dialog as the listener for the buttons, radios and both
   * lists, and places them on a four-column grid. It must run after both list models exist,
   * because the JLists are created on them.
   */
  public void renderDialog() {
    setTitle(ResourceUtils.getString("CALCMODEL_PLUGIN_SORT_DIALOG.TITLE"));
    JPanel mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setBorder(new EmptyBorder(4, 4, 4, 4));

    GridBagConstraints c = new GridBagConstraints();

    // top label for the available columns
    JLabel lblAvailCols = new JLabel(ResourceUtils.getString("PAGED_QUERY_DIALOG.AVAILABLE_COLUMNS"));

    // list of the available columns
    m_listAvail = new JList(m_availListModel);
    // Single selection keeps every action on one index, since addColumn, removeColumn and
    // setDirection each read only getSelectedIndex.
    m_listAvail.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    m_listAvail.addListSelectionListener(this);
    m_listAvail.addMouseListener(this);
    JScrollPane availColScrollPane = new JScrollPane(m_listAvail,
                                                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // buttons to add/remove columns
    Insets insets = new Insets(2, 2, 2, 2);
    m_btnAdd = new JButton();
    m_btnAdd.setActionCommand("ADD");
    m_btnAdd.addActionListener(this);
    URL url = this.getClass().getResource("/oracle/olap/awm/images/shuttleright.png");
    ImageIcon rightIcon = new ImageIcon(url);
    m_btnAdd.setMargin(insets);
    m_btnAdd.setIcon(rightIcon);

    m_btnRemove = new JButton();
    m_btnRemove.setActionCommand("REMOVE");
    m_btnRemove.addActionListener(this);
    url = this.getClass().getResource("/oracle/olap/awm/images/shuttleleft.png");
    ImageIcon leftIcon = new ImageIcon(url);
    m_btnRemove.setMargin(insets);
    m_btnRemove.setIcon(leftIcon);

    // top label for the selected columns
    JLabel lblSelectedCols = new JLabel(ResourceUtils.getString("PAGED_QUERY_DIALOG.SELECTED_COLUMNS"));

    // list of the selected columns
    m_listSelected = new JList(m_selectedListModel);
    m_listSelected.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    m_listSelected.addListSelectionListener(this);
    m_listSelected.addMouseListener(this);
    JScrollPane selectedColScrollPane = new JScrollPane(m_listSelected,
                                                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    // sort direction options
    m_optAsc = MiscUtils.NewJRadioButton("PAGED_QUERY_DIALOG.ASCENDING");
    m_optAsc.setActionCommand("Asc");
    m_optAsc.addActionListener(this);
    m_optDesc = MiscUtils.NewJRadioButton("PAGED_QUERY_DIALOG.DESCENDING");
    m_optDesc.setActionCommand("Desc");
    m_optDesc.addActionListener(this);

    // Grouping the two radios makes choosing one clear the other, so only one direction shows as
    // chosen at a time.
    ButtonGroup group = new ButtonGroup();
    group.add(m_optAsc);
    group.add(m_optDesc);

    m_btnOK = MiscUtils.NewJButton("OK.BUTTON");
    m_btnOK.setActionCommand("OK");
    m_btnOK.addActionListener(this);
    m_btnCancel = MiscUtils.NewJButton("CANCEL.BUTTON");
    m_btnCancel.setActionCommand("CANCEL");
    m_btnCancel.addActionListener(this);

    // Row 0 holds the two labels over columns 0 and 2; row 1 holds the available list, the shuttle
    // buttons, the selected list and the direction radios in columns 0 to 3.
    c.insets = new Insets(2,2,2,2);
    c.ipady = 4;
    c.ipadx = 4;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.gridx = 0;
    c.gridy = 0;
    mainPanel.add(lblAvailCols, c);
    c.gridx = 2;
    mainPanel.add(lblSelectedCols, c);

    // second row - the lists and buttons
    c.gridx = 0;
    c.gridy++;
    // Only the two lists get weight, so resizing the dialog grows them while the buttons and
    // radios keep their size.
    c.weightx = 1;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    mainPanel.add(availColScrollPane, c);
    c.gridx++;
    c.weightx = 0;
    c.weighty = 0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.CENTER;
    mainPanel.add(getShuttleButtons(), c);
    c.gridx++;
    c.weightx = 1;
    c.weighty = 1;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.BOTH;
    mainPanel.add(selectedColScrollPane, c);
    c.gridx++;
    c.weightx = 0;
    c.weighty = 0;
    c.fill = GridBagConstraints.NONE;
    mainPanel.add(getDirectionOptions(), c);

    // third row - the OK/Cancel buttons
    c.gridy++;
    c.gridx = 0;
    // The OK/Cancel panel spans all four grid columns and sits at the bottom right.
    c.gridwidth = 4;
    c.anchor = GridBagConstraints.SOUTHEAST;
    mainPanel.add(getOKCancelPanel(), c);

    this.add(mainPanel);

    // Nothing is selected yet at this point, so this starts with Add, Remove and both radios
    // disabled.
    enableUI();
  }

  /**
   * Needs a row selected in the selected list; the radios that call this are disabled when there
   * is none. Writing the column back with set refreshes its shown text, so SALES (Asc) becomes
   * SALES (Desc).
   */
  public void setDirection(String binding) {
    int idx = m_listSelected.getSelectedIndex();
    TableColumn col = m_selectedListModel.getSortColumnAt(idx);
    col.setDirection(binding);
    m_selectedListModel.set(idx, col);
  }

  /** Moves a column from the available list to the selected list  */
  private void addColumn() {
    // The Add button is enabled only while an available row is selected.
    int idx = m_listAvail.getSelectedIndex();
    TableColumn col = m_availListModel.getSortColumnAt(idx);
    m_availListModel.removeElementAt(idx);
    m_selectedListModel.addElement(col);

    // set the new index on the selected list
    int selectedCount = m_selectedListModel.getSize();
    // Selecting the newly appended last row fires valueChanged, which enables the radios and shows
    // this column's direction.
    m_listSelected.setSelectedIndex(selectedCount - 1);
  }

  /** Removes a column from the selected list.  */
  private void removeColumn() {
    // The Remove button is enabled only while a row in the selected list is chosen.
    int idx = m_listSelected.getSelectedIndex();
    TableColumn col = m_selectedListModel.getSortColumnAt(idx);
    m_selectedListModel.removeElementAt(idx);
    // The column goes to the end of the available list, not back to its earlier place there.
    m_availListModel.addElement(col);
  }

  JPanel getDirectionOptions() {
    JPanel p = new JPanel(new GridLayout(2,1));
    p.add(m_optAsc);
    p.add(m_optDesc);
    return p;
  }

  JPanel getShuttleButtons() {
    JPanel p = new JPanel(new GridLayout(2,1));
    p.add(m_btnAdd);
    p.add(m_btnRemove);
    return p;
  }

  /**
   * The OK/Cancel Panel that is displayed at the bottom of the Dialog.
   */
  private JPanel getOKCancelPanel() {
    JPanel okCancelPanel = new JPanel(new GridBagLayout());
    GridBagConstraints gridBagConstraints;

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(2, 2, 2, 0);
    gridBagConstraints.weighty = 0;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    okCancelPanel.add(m_btnOK, gridBagConstraints);

    gridBagConstraints.gridx = 1;
    okCancelPanel.add(m_btnCancel, gridBagConstraints);

    return okCancelPanel;
  }

  /**
   * Enable or disable the UI components depending on the state of the lists.
   */
  private void enableUI() {
    // Add needs a selection in the available list; Remove and both radios need one in the selected
    // list.
    if (m_listAvail.getSelectedIndex() == -1) {
      m_btnAdd.setEnabled(false);
    } else {
      m_btnAdd.setEnabled(true);
    }

    if (m_listSelected.getSelectedIndex() == -1) {
      m_btnRemove.setEnabled(false);
      m_optAsc.setEnabled(false);
      m_optDesc.setEnabled(false);
    } else {
      m_btnRemove.setEnabled(true);
      m_optAsc.setEnabled(true);
      m_optDesc.setEnabled(true);
      TableColumn col = m_selectedListModel.getSortColumnAt(m_listSelected.getSelectedIndex());
      // The radios mirror the selected column's stored direction, compared without regard to case.
      m_optDesc.setSelected(col.getDirection().equalsIgnoreCase("Desc"));
      m_optAsc.setSelected(col.getDirection().equalsIgnoreCase("Asc"));
    }
  }

  /**
   * Dispatches on the action commands set in renderDialog; both the shuttle buttons and the
   * direction radios come through here.
   */
  public void actionPerformed(ActionEvent e) {
    String cmd = e.getActionCommand();

    if (cmd.equalsIgnoreCase("ADD")) {
      addColumn();
    } else if (cmd.equalsIgnoreCase("REMOVE")) {
      removeColumn();
    } else if (cmd.equalsIgnoreCase("Asc")) {
      setDirection("Asc");
    } else if (cmd.equalsIgnoreCase("Desc")) {
      setDirection("Desc");
    } else if (cmd.equalsIgnoreCase("OK")) {

      // Only OK copies the selected list into m_sortColumns, so after Cancel getSortColumns
      // returns the same list it held at construction.
      setSortColumns();  // store the new sort in memory
      m_clickedOK = true;  // close window and return
      this.setVisible(false);

    } else if (cmd.equalsIgnoreCase("CANCEL")) {
      // Cancel only hides the dialog; m_clickedOK keeps its value and m_sortColumns is left
      // unchanged.
      this.setVisible(false);
    }
  }

  /**
   * Fires on selection changes in either list, including those made by addColumn, so button and
   * radio states follow every selection.
   */
  public void valueChanged(ListSelectionEvent e) {
    enableUI();
  }

  //----------------------------------------------------------------
  //   utility methods
  //----------------------------------------------------------------
  public boolean clickedOK() {
    // True once OK has been pressed; the caller reads it after the dialog is hidden.
    return m_clickedOK;
  }

  public void mouseClicked(MouseEvent e) {
    // A double-click moves the clicked list's selected column to the other list, just as the Add
    // or Remove button would.
    if (e.getClickCount() == 2) {
      if (e.getSource() == m_listAvail) {
        addColumn();
      } else if (e.getSource() == m_listSelected) {
        removeColumn();
      }
    }
  }
  public void mousePressed(MouseEvent e) {
  }
  public void mouseReleased(MouseEvent e) {
  }
  public void mouseEntered(MouseEvent e) {
  }
  public void mouseExited(MouseEvent e) {
  }
}
