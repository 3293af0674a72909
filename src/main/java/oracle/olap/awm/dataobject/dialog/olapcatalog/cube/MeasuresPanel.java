/*
 * Lists a cube's measures in a four-column table. For a new cube it lets the user add rows, name
 * them and pick each one's fact table column from a combo box that refreshColumns fills.
 * m_rowMeasures holds one MeasureDO per table row in the same order, so add and remove always
 * change both together. For an existing cube, initialiseFieldsSlow reads the measures from the
 * catalog and initialiseFieldsFast shows them, with cells and buttons disabled. For a new cube,
 * validateFields checks the rows and populateDataObject copies them into their MeasureDOs, handing
 * each one to the cube once, as tracked in m_added.
 */
package oracle.olap.awm.dataobject.dialog.olapcatalog.cube;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.olapcatalog.MeasureBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Measures tab of a cube of the OLAP catalog: each measure with its display name, description
 * and the column of the fact table that holds its values. A new cube gets its measures here; the
 * fact table columns are those of the fact table named on the general tab (refreshColumns). An
 * existing cube shows its measures only.
 */
public class MeasuresPanel extends PropertyPanel
{
  public MeasuresPanel(PropertyViewer viewer)
  {
    super(viewer, "prop_dialog_dimension_advanced_tab");
    jbInit();
  }

  /** An existing cube's measures are read from the catalog. */
  public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject)
  {
    // Only an existing cube has measures to read, so a new cube skips the database step.
    return isEdit();
  }

  public void initialiseFieldsSlow(Connection connection, DataObject dataObject)
    throws SQLException
  {
    CubeDO cubeDO = (CubeDO) dataObject;
    // Only stored here; initialiseFieldsFast turns this list into table rows.
    m_cubeMeasures = MeasureBO.getMeasuresForCube(connection, cubeDO.getOwner(), cubeDO.getName());
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    // Clearing the rows, the row measures and m_added first makes a repeated call rebuild the
    // table instead of appending to it.
    m_tableModel.setRowCount(0);
    m_rowMeasures.removeAllElements();
    m_added.clear();
    // In edit mode, rows appear only once initialiseFieldsSlow has set m_cubeMeasures; until then
    // the table stays empty.
    if (isEdit() && m_cubeMeasures != null)
    {
      for (Iterator iter = m_cubeMeasures.iterator(); iter.hasNext(); )
      {
        MeasureDO measureDO = (MeasureDO) iter.next();
        // The measure and its row are added together, keeping row i matched to element i of
        // m_rowMeasures.
        m_rowMeasures.addElement(measureDO);
        m_tableModel.addRow(new Object[] { measureDO.getName(), measureDO.getDisplayName(),
                                           measureDO.getDescription(),
                                           measureDO.getFactTableColumnName() });
      }
    }
  }

  /**
   * Loads the columns of the cube's fact table for the fact column cells.
   */
  public void refreshColumns(Connection conn, DataObject dataObject) throws SQLException
  {
    CubeDO cubeDO = (CubeDO) dataObject;
    // Emptying the combo first drops the columns of any earlier fact table; with no fact table
    // name it stays empty and the column cells offer nothing.
    m_columnComboBox.removeAllItems();
    if (cubeDO.getFactTableName() != null && cubeDO.getFactTableName().length() > 0)
    {
      // Owner and name come from the cube, which the cube GeneralPanel's populateDataObject fills
      // for a new cube.
      Vector columns = SchemaBO.getColumnsForTable(conn, cubeDO.getFactTableOwner(),
                                                   cubeDO.getFactTableName());
      for (Iterator iter = columns.iterator(); iter.hasNext(); )
        m_columnComboBox.addItem(iter.next());
    }
  }

  /**
   * Each measure of a new cube needs a valid name, unique in the cube, and a fact table column.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    // Commits a cell still being edited, so its text is in the model before the rows are read.
    stopEditing();
    if (!isCreate())
      return null;
    // Holds the names of rows already checked; a repeated name fails as invalid, so for rows
    // SALES, COST, SALES the third row is reported.
    Vector names = new Vector();
    for (int row = 0; row < m_tableModel.getRowCount(); row++)
    {
      String name = text(m_tableModel.getValueAt(row, COL_NAME));
      String messageID = null;
      // The first failing row ends the check and the error points at the table; an empty table
      // passes.
      if (name.length() == 0)
        messageID = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME";
      else if (!AwDataObject.isNameValid(name) || names.contains(name))
        messageID = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.INVALID_NAME";
      else if (text(m_tableModel.getValueAt(row, COL_COLUMN)).length() == 0)
        messageID = "PROPERTY_VIEWER.OLAP_CATALOG.CUBE.ERROR.NO_MEASURE_COLUMN";
      if (messageID != null)
        return new ValidationError(messageID, null, this, m_table, null);
      names.addElement(name);
    }
    return null;
  }

  /**
   * Sets each measure of a new cube from its row and adds the measures the cube does not hold yet.
   */
  public void populateDataObject(DataObject dataObject)
  {
    // As in validateFields, a pending cell edit is committed before the rows are read.
    stopEditing();
    if (!isCreate())
      return;
    CubeDO cubeDO = (CubeDO) dataObject;
    for (int row = 0; row < m_tableModel.getRowCount(); row++)
    {
      // Row i's values go into the MeasureDO at index i of m_rowMeasures, which was created
      // together with the row.
      MeasureDO measureDO = (MeasureDO) m_rowMeasures.elementAt(row);
      measureDO.setName(text(m_tableModel.getValueAt(row, COL_NAME)));
      measureDO.setDisplayName(text(m_tableModel.getValueAt(row, COL_DISPLAY_NAME)));
      measureDO.setDescription(text(m_tableModel.getValueAt(row, COL_DESCRIPTION)));
      // Each measure takes the cube's owner, name and fact table as they stand on the cube at this
      // call.
      measureDO.setCubeOwner(cubeDO.getOwner());
      measureDO.setCubeName(cubeDO.getName());
      measureDO.setFactTableOwner(cubeDO.getFactTableOwner());
      measureDO.setFactTableName(cubeDO.getFactTableName());
      measureDO.setFactTableColumnName(text(m_tableModel.getValueAt(row, COL_COLUMN)));
      // The cube keeps every measure it is given, so each one is given once.
      if (m_added.add(measureDO))
        cubeDO.addMeasureDO(measureDO);
    }
  }

  public void enableFields()
  {
    // Rows can be added or removed only while creating a cube; isCellEditable applies the same
    // test to the cells.
    m_addButton.setEnabled(isCreate());
    m_removeButton.setEnabled(isCreate());
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_addButton)
    {
      // Committing a pending edit before the row count changes keeps the typed value in its own
      // row.
      stopEditing();
      // A fresh MeasureDO joins the row vector with the new blank row, so the two stay in step.
      m_rowMeasures.addElement(new MeasureDO());
      m_tableModel.addRow(new Object[] { "", "", "", "" });
      fieldValueChanged();
    }
    else if (e.getSource() == m_removeButton)
    {
      stopEditing();
      // -1 when no row is selected, which the check below rejects.
      int row = m_table.getSelectedRow();
      // A measure the cube already holds cannot be taken out of it again.
      if (row >= 0 && !m_added.contains(m_rowMeasures.elementAt(row)))
      {
        // The model row and the row measure are removed at the same index, so the later rows stay
        // matched.
        m_tableModel.removeRow(row);
        m_rowMeasures.removeElementAt(row);
        fieldValueChanged();
      }
    }
    else
      super.actionPerformed(e);
  }

  private void stopEditing()
  {
    // stopCellEditing writes the editor's value into the model; without it, text still being typed
    // would be missing from getValueAt.
    if (m_table.isEditing())
      m_table.getCellEditor().stopCellEditing();
  }

  private static String text(Object value)
  {
    // Reads a cell as trimmed text, so "  SALES " gives "SALES", a null cell gives "", and a
    // chosen combo item gives its trimmed toString().
    return value == null ? "" : value.toString().trim();
  }

  private void jbInit()
  {
    // Four headers and zero rows; the anonymous subclass makes every cell editable only while
    // creating a cube.
    m_tableModel = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.MEASURES.NAME"),
        ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.MEASURES.DISPLAY_NAME"),
        ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.MEASURES.DESCRIPTION"),
        ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.MEASURES.COLUMN") }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        return isCreate();
      }
    };
    // Model changes mark the panel as changed only once isInitialised() is true.
    m_tableModel.addTableModelListener(e -> {
      if (isInitialised())
        fieldValueChanged();
    });
    m_table = new JTable(m_tableModel)
    {
      public TableCellEditor getCellEditor(int row, int column)
      {
        // Fact column cells edit through a combo over m_columnComboBox; a new editor is made on
        // each call, but the combo is shared, so every row offers the columns of the last
        // refreshColumns. Other columns use JTable's default editor.
        if (column == COL_COLUMN)
          return new DefaultCellEditor(m_columnComboBox);
        return super.getCellEditor(row, column);
      }
    };
    m_addButton = MiscUtils.NewJButton("PROPERTY_VIEWER.OLAP_CATALOG.MEASUREFOLDER.BASIC.ADD_BUTTON");
    m_removeButton = MiscUtils.NewJButton("PROPERTY_VIEWER.OLAP_CATALOG.MEASUREFOLDER.BASIC.REMOVE_BUTTON");
    m_addButton.addActionListener(this);
    m_removeButton.addActionListener(this);

    // Add and remove sit right-aligned below the table, which fills the centre of the
    // BorderLayout.
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_addButton);
    buttons.add(m_removeButton);
    setLayout(new BorderLayout());
    add(new JScrollPane(m_table), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  /**
   * Model indices of the four columns, matching the header order in jbInit.
   */
  private static final int COL_NAME = 0;
  private static final int COL_DISPLAY_NAME = 1;
  private static final int COL_DESCRIPTION = 2;
  private static final int COL_COLUMN = 3;

  private DefaultTableModel m_tableModel;
  private JTable m_table;
  /**
   * Shared by every fact column cell editor; only refreshColumns fills it.
   */
  private JComboBox m_columnComboBox = new JComboBox();
  private JButton m_addButton;
  private JButton m_removeButton;
  /** The measure of each row. */
  private Vector m_rowMeasures = new Vector();
  /** The measures given to the cube. */
  private Set m_added = Collections.newSetFromMap(new IdentityHashMap());
  /**
   * Catalog measures read by initialiseFieldsSlow; stays null for a new cube, where that step is
   * skipped.
   */
  private Vector m_cubeMeasures;
}
