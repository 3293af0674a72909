/*
 * Shows, as a property page, a two column table of data security role names and descriptions read
 * from the connection of a UACLDocumentFolderDO. The constructor runs jbInitAdd, which builds the
 * table, labels and grid bag layout; initialiseFieldsFast must come after it because it toggles
 * those components. That method picks one of three views: a not-authorized message, a
 * not-supported message, or the table, which it empties and refills through ORASUtil. m_highWater
 * counts the rows written by the last fill and is the value getActualTableRowCount reports.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.olapi.UACLDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentFolderDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ORASUtil;
import oracle.olap.awm.util.ResourceUtils;

public class UACLDocumentFolderGeneralPanel extends PropertyPanel implements TwoDModelListener {
  /**
   * Parent panel of the property viewer.
   */
  JPanel m_parentPanel = null;


  public int m_numberOfColumns = 0;

  /**
   * Scroll pane whose viewport holds the table.
   */
  EWTScrollPane m_scrollPaneTable;

  /**
   * The Table which contains the information from m_tableModel.
   */
  public SpreadTable m_table;

  /**
   * Contains the information to be displayed on the table.
   */
  public ArrayTwoDModel m_tableModel;

  /**
   * The grid of the table.
   */
  Grid m_grid;

  /**
   * Label shown above the table.
   */
  JLabel m_topLabel = new JLabel("");
  JLabel m_privilegeLabel = new JLabel("");
  JLabel m_notSupportedLabel = new JLabel("");

  /**
   * Shared constraints: after jbInitAdd they still describe the scroll pane cell (row 4, filling
   * both ways, taking all extra height), and initialiseFieldsFast reuses them for its filler
   * panel.
   */
  GridBagConstraints c = new GridBagConstraints();

  /**
   * Row of the grid's latest focus cell, written by the focus listener; it is -1 until a focus
   * cell is set.
   */
  int m_rowClicked = -1;

  boolean m_allowUserToClickOnGrid = true;
  private boolean m_tableInitState;
  /**
   * Number of rows filled by the last fillGridWithPrivilegeInfo; the model can hold more rows than
   * this.
   */
  private int m_highWater = 0;
  private UACLDocumentFolderPropertyViewer m_propertyViewer;

  /**
   * Keeps the filler panel from being added more than once over repeated initialisations.
   */
  private boolean m_addedPanel = false;
  private Connection m_conn;

  public UACLDocumentFolderGeneralPanel(UACLDocumentFolderPropertyViewer viewer) {
    super(viewer);
    m_propertyViewer = viewer;
    m_numberOfColumns = 1;
    m_highWater = 0;
    m_addedPanel = false;
    jbInitAdd();
  }

  public void initialiseFieldsFast(DataObject dataObject) {
    UACLDocumentFolderDO aclDFFolderDO = (UACLDocumentFolderDO)dataObject;
    m_conn = aclDFFolderDO.getConnection();
    getButtonBar().setVisible(false);

    // The privilege check comes first, so an unprivileged user sees that message even when the
    // feature is also unsupported.
    if (!aclDFFolderDO.getPrivilegeState()) {
      m_topLabel.setVisible(false);
      m_grid.setVisible(false);
      m_scrollPaneTable.setVisible(false);
      m_privilegeLabel.setVisible(true);
      // A blank panel is placed in the scroll pane's cell to take up the space the hidden table
      // leaves.
      if (m_addedPanel == false) {
        add(new JPanel(), c);
        m_addedPanel = true;
      }
      return;
    }

    if (!aclDFFolderDO.isSupported()) {
      m_topLabel.setVisible(false);
      m_grid.setVisible(false);
      m_scrollPaneTable.setVisible(false);
      m_notSupportedLabel.setVisible(true);
      if (m_addedPanel == false) {
        add(new JPanel(), c);
        m_addedPanel = true;
      }
      return;
    }

    m_notSupportedLabel.setVisible(false);
    m_privilegeLabel.setVisible(false);
    m_topLabel.setVisible(true);
    m_grid.setVisible(true);
    m_scrollPaneTable.setVisible(true);


    m_tableInitState = false;
    m_highWater = 0;

    //
    // Clear the table
    //
    clearAndInitTable();

    //
    // search and add
    //
    fillGridWithPrivilegeInfo();

  }

  public int getActualTableRowCount() {
    return m_highWater;
  }

  public void fillGridWithPrivilegeInfo() {
    clearTable();
    m_highWater = 0;

    int rowNumber = m_highWater;

    //
    // Add one row per data security role
    //
    try {
      java.util.List aclDOs = ORASUtil.getACLDOsInDataSecurityRolesClass(m_conn);
      Iterator aclDOsIterator = aclDOs.iterator();

      while (aclDOsIterator.hasNext()) {
        UACLDO nextObject = (UACLDO)aclDOsIterator.next();

        String name = nextObject.getName();
        String description = nextObject.getDescription();

        // Rows are reused where the model already has them and appended only when it is short, so
        // a model of 3 rows with 5 roles gets rows 0 to 2 overwritten and 2 rows appended.
        if (m_tableModel.getRowCount() <= rowNumber) {
          m_tableModel.addRows(rowNumber, 1);
        }

        m_tableModel.setData(0, rowNumber, name);
        m_tableModel.setData(1, rowNumber, description);

        rowNumber++;

        m_highWater++;
      }
    } catch (SQLException sqle) {
      sqle.fillInStackTrace();
      MiscUtils.showError("ACLDocument.createACLDocument", sqle);
    }

  }

  public void clearTable() {
    // Only column 0 of the first m_highWater rows is blanked, capped at the model's row count;
    // rows are not removed and descriptions stay.
    int currentRowCount = m_tableModel.getRowCount();
    if (m_highWater > 0)
      for (int i = 0; i < m_highWater; i++)
        if (i < currentRowCount)
          m_tableModel.setData(0, i,"");
  }


  public void clearAndInitTable() {
    if (m_tableModel.getRowCount() > 0)
      m_tableModel.removeRows(0, m_tableModel.getRowCount());
    m_highWater = 0;
  }


  public void enableFields() {}


  public void registerFieldListeners() {}


  public JPanel getPropertyPanel() {
    return m_parentPanel;
  }

  /**
   * Widths past the model's column count are ignored, and columns past the end of the array keep
   * their current width.
   */
  public void setColumnWidths(int widths[]) {
    for (int i = 0; i < widths.length && i < m_tableModel.getColumnCount(); i++)
      m_table.setColumnWidth(i, widths[i]);
  }

  public void addModelListener() {
    m_tableModel.addModelListener(this);
  }

  public void removeModelListener() {
    m_tableModel.removeModelListener(this);
  }

  public void addToButtonBar(Component viewer) {}


  protected void upButtonClicked() {}


  protected void downButtonClicked() {}


  protected void onFocusCell(int row, int column) {}

  /**
   * Initialises GUI components.
   */
  protected void jbInitAdd() {
    setOrderButtons(false);

    String columnHeaders[] = new String[2];
    columnHeaders[0] = ResourceUtils.getString("MODELER.DS.ACLDFGP.DATA_SECURITY_ROLE_NAME.LABEL");
    columnHeaders[1] = ResourceUtils.getString("MODELER.DS.DESCRIPTION.LABEL");

    ArrayOneDModel headerModel = new ArrayOneDModel(columnHeaders);
    // The model starts with two columns and no rows; rows exist only once a fill adds them.
    m_tableModel = new ArrayTwoDModel(columnHeaders.length, 0);

    m_table = new SpreadTable(m_tableModel, headerModel, null);
    m_table.setDefaultColumnWidth(350);
    m_table.setColumnWidth(0, 350);
    m_table.setColumnWidth(1, 350);

    m_grid = m_table.getGrid();

    GeneralGridSelectionManager gridSelection =
    new GeneralGridSelectionManager (0,
                                     1,
                                     1);

    // Records the focused row and passes the row and column to the onFocusCell hook, which does
    // nothing in this class; a null focus cell is ignored.
    m_grid.addPropertyChangeListener("focusCell", new PropertyChangeListener() {

        public void propertyChange(PropertyChangeEvent event) {
          String propertyName = event.getPropertyName();
          if (propertyName.equals("focusCell")) {
            if (m_grid.getFocusCell() == null) {
              return;
            }

            int r = m_grid.getFocusCell().row;

            int c = m_grid.getFocusCell().column;

            m_rowClicked = r;
            onFocusCell(r, c);

            int rowsInGrid = m_grid.getRowCount();
          }
        }
      });

    m_grid.setGridSelectionManager(gridSelection);

    Header columnHeader = m_table.getColumnHeader();
    columnHeader.setCanMoveItems(true);

    GeneralHeaderSelectionManager headerSelection = new GeneralHeaderSelectionManager(1);
    columnHeader.setHeaderSelectionManager(headerSelection);

    m_scrollPaneTable = new EWTScrollPane();
    m_scrollPaneTable.getViewport().add(m_table);

    this.setLayout(new GridBagLayout());

    // set scroll bar policies
    m_scrollPaneTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    m_scrollPaneTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    m_scrollPaneTable.setMinimumSize(new Dimension(200, 200));

    //////////////////////////////////////////////
    c.gridx = 0;
    c.gridy = 0;
    c.gridheight = 1;
    c.gridwidth = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(10, 5, 10, 10);
    c.gridy++;
    // The label built here replaces the field's initial one, so the visibility toggles in
    // initialiseFieldsFast act on the label that is actually added.
    m_topLabel = new JLabel(ResourceUtils.getString("MODELER.DS.ACLDFGP.SUMMARY.LIST.LABEL"));
    add(m_topLabel, c);
    c.gridy++;
    // Both message labels start hidden and are shown only by the matching branch of
    // initialiseFieldsFast.
    m_privilegeLabel.setVisible(false);
    String unAuthorizedMesg = ResourceUtils.getString("MODELER.DS.DSGP.NOT_AUTHORIZED.MSG.LABEL");
    m_privilegeLabel.setText(unAuthorizedMesg);
    add(m_privilegeLabel, c);
    c.gridy++;
    m_notSupportedLabel.setVisible(false);
    String notSupportedMsg = ResourceUtils.getString("MODELER.DS.DSGP.NOT_SUPPORTED.MSG.LABEL");
    m_notSupportedLabel.setText(notSupportedMsg);
    add(m_notSupportedLabel, c);
    c.gridy++;
    c.gridx = 0;
    c.gridheight = 1;
    c.gridwidth = 1;
    c.weightx = 1;
    // Only the scroll pane row has vertical weight, so it takes all extra height while the label
    // rows keep their size.
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    add(m_scrollPaneTable, c);

    // Column 0, the role name, gets the null cell input handler; column 1 keeps the grid's
    // default.
    m_table.getGrid().setColumnCellInputHandler(0, NullInputHandler.getCellInputHandler());

    clearAndInitTable();
  }


  public void setOrderButtons(boolean state) {}


  public void setGridClicks(boolean status) {
    m_allowUserToClickOnGrid = status;
  }


  public void setFocus() {}


  public void cellValueChanged(int column, int row) {
  }


  public void columnsAdded(TwoDModelEvent event) {}


  public void columnsRemoved(TwoDModelEvent event) {}


  /**
   * Forwards the start column and row of the event to cellValueChanged, which is empty here;
   * events arrive only after addModelListener registers this panel.
   */
  public void invalidateCells(TwoDModelEvent event) {
    int row = event.getRowStartIndex();
    cellValueChanged(event.getColumnStartIndex(), row);
  }


  public void invalidateColumns(TwoDModelEvent event) {}


  public void invalidateRows(TwoDModelEvent event) {}


  public void rowsAdded(TwoDModelEvent event) {}


  public void rowsRemoved(TwoDModelEvent event) {}


  /**
   * Same row removal as clearAndInitTable, but m_highWater is left as it was.
   */
  public void tableModelClear() {
    if (m_tableModel.getRowCount() != 0)
      m_tableModel.removeRows(0, m_tableModel.getRowCount());
  }

}
