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
import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.businessobject.olapcatalog.LevelBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.LevelDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Dimensions tab of a cube of the OLAP catalog: the dimensions of the cube, each with the
 * hierarchy and level whose keys the fact table holds and the fact table column that holds them.
 * A new cube picks its dimensions from those of the catalog; the fact table columns are those of
 * the fact table named on the general tab (updateGridColumnList). An existing cube shows its
 * dimensions only.
 */
public class DimensionsPanel extends PropertyPanel
{
  public DimensionsPanel(PropertyViewer viewer)
  {
    super(viewer, "prop_dialog_dimension_dimensions_tab");
    jbInit();
  }

  /** An existing cube's dimensions are read from the catalog. */
  public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject)
  {
    // Only an existing cube reads its dimensions in the slow pass.
    return isEdit();
  }

  public void initialiseFieldsSlow(Connection connection, DataObject dataObject)
    throws SQLException
  {
    m_usedDimensions = DimensionBO.getDimensionsUsedByCube(connection, (CubeDO) dataObject);
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    // The table and its parallel lists are reset together, so row i stays row i in each.
    m_tableModel.setRowCount(0);
    m_rowDimensions.removeAllElements();
    m_rowLevels.removeAllElements();
    m_added.clear();
    if (isEdit() && m_usedDimensions != null)
    {
      for (Iterator iter = m_usedDimensions.iterator(); iter.hasNext(); )
        addRow((DimensionDO) iter.next(), new Vector());
    }
  }

  /**
   * Loads the columns of the cube's fact table for the fact column cells and, for a new cube,
   * the dimensions of the catalog it may use.
   */
  public void updateGridColumnList(Connection conn, DataObject dataObject) throws SQLException
  {
    CubeDO cubeDO = (CubeDO) dataObject;
    // The list is emptied first, so a changed fact table replaces the old columns. With no fact
    // table named, the list stays empty.
    m_columnComboBox.removeAllItems();
    if (cubeDO.getFactTableName() != null && cubeDO.getFactTableName().length() > 0)
    {
      Vector columns = SchemaBO.getColumnsForTable(conn, cubeDO.getFactTableOwner(),
                                                   cubeDO.getFactTableName());
      for (Iterator iter = columns.iterator(); iter.hasNext(); )
        m_columnComboBox.addItem(iter.next());
    }
    // The catalog's dimensions are loaded once for a new cube; later calls keep the list.
    if (isCreate() && m_dimensionComboBox.getItemCount() == 0)
    {
      for (Iterator iter = DimensionBO.getDimensions(conn).iterator(); iter.hasNext(); )
        m_dimensionComboBox.addItem(new DimensionItem((DimensionDO) iter.next()));
    }
  }

  /**
   * Each dimension of a new cube needs a level and the fact table column of its keys.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    // The cell being edited is committed first, so its value is the one checked.
    stopEditing();
    // An existing cube's dimensions are not edited, so they are not checked.
    if (!isCreate())
      return null;
    for (int row = 0; row < m_tableModel.getRowCount(); row++)
    {
      // The hierarchy may be blank. A level or column that is blank or only spaces fails, and the
      // first such row is reported.
      if (isEmpty(m_tableModel.getValueAt(row, COL_LEVEL)) ||
          isEmpty(m_tableModel.getValueAt(row, COL_COLUMN)))
        return new ValidationError("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.ERROR.NO_DIMENSION_MAPPING",
                                   null, this, m_table, null);
    }
    return null;
  }

  /**
   * Gives each dimension of a new cube its mappings, hierarchy level to fact table column, and
   * adds the dimensions the cube does not hold yet.
   */
  public void populateDataObject(DataObject dataObject)
  {
    // The cell being edited is committed first, so its value is the one written.
    stopEditing();
    if (!isCreate())
      return;
    CubeDO cubeDO = (CubeDO) dataObject;
    Vector mapped = new Vector();
    for (int row = 0; row < m_tableModel.getRowCount(); row++)
    {
      DimensionDO dimensionDO = (DimensionDO) m_rowDimensions.elementAt(row);
      // A dimension's mapping lists are reset at its first row in this call. A dimension on
      // several rows collects one mapping per row, and populating again does not double them.
      if (!mapped.contains(dimensionDO))
      {
        mapped.addElement(dimensionDO);
        dimensionDO.setNewHierarchyLevelToFactMappingVector(new Vector());
        dimensionDO.setNewHierarchyLevelToTableMappingVector(new Vector());
      }
      DimensionDO.HierarchyLevelToFactMapping factMapping =
        dimensionDO.fgetNewHierarchyLevelToFactMapping();
      factMapping.m_dimensionAlias = dimensionDO.getName();
      factMapping.m_hierarchyName = text(m_tableModel.getValueAt(row, COL_HIERARCHY));
      factMapping.m_levelName = text(m_tableModel.getValueAt(row, COL_LEVEL));
      factMapping.m_factTableOwner = cubeDO.getFactTableOwner();
      factMapping.m_factTableName = cubeDO.getFactTableName();
      factMapping.m_factTableColumn = text(m_tableModel.getValueAt(row, COL_COLUMN));
      dimensionDO.fgetNewHierarchyLevelToFactMappingVector().addElement(factMapping);

      DimensionDO.HierarchyLevelToTableMapping tableMapping =
        dimensionDO.fgetNewHierarchyLevelToTableMapping();
      // The table mapping repeats the fact mapping: the level's keys are read from the same fact
      // table column.
      tableMapping.m_hierarchyName = factMapping.m_hierarchyName;
      tableMapping.m_levelName = factMapping.m_levelName;
      tableMapping.m_tableOwner = factMapping.m_factTableOwner;
      tableMapping.m_tableName = factMapping.m_factTableName;
      tableMapping.m_tableColumn = factMapping.m_factTableColumn;
      dimensionDO.fgetNewHierarchyLevelToTableMappingVector().addElement(tableMapping);

      // The cube keeps every dimension it is given, so each one is given once.
      if (m_added.add(dimensionDO))
        cubeDO.addDimensionDO(dimensionDO);
    }
  }

  public void enableFields()
  {
    // Dimensions can be added and removed only for a new cube.
    m_dimensionComboBox.setEnabled(isCreate());
    m_addButton.setEnabled(isCreate());
    m_removeButton.setEnabled(isCreate());
  }

  public void actionPerformed(ActionEvent e)
  {
    // Other sources go to the base panel.
    if (e.getSource() == m_addButton)
      onAdd();
    else if (e.getSource() == m_removeButton)
      onRemove();
    else
      super.actionPerformed(e);
  }

  /** Adds a row for the picked dimension, with the names of its levels to choose from. */
  private void onAdd()
  {
    DimensionItem item = (DimensionItem) m_dimensionComboBox.getSelectedItem();
    // With no dimension picked, nothing is added.
    if (item == null)
      return;
    Vector levelNames = new Vector();
    try
    {
      Connection conn = getViewer().getDataObject().getConnection();
      for (Iterator iter = LevelBO.getLevelsForDimension(conn, item.m_dimensionDO).iterator();
           iter.hasNext(); )
        levelNames.addElement(((LevelDO) iter.next()).getName());
    }
    catch (SQLException e)
    {
      // After the error the row is still added, with the level names read so far. With none, its
      // level is typed as text.
      MiscUtils.showError(ResourceUtils.getString("ERROR_FETCH_TABLE_COLUMNS"), e);
    }
    // The same dimension may be added more than once; each row gives it one more mapping.
    addRow(item.m_dimensionDO, levelNames);
    fieldValueChanged();
  }

  private void onRemove()
  {
    stopEditing();
    int row = m_table.getSelectedRow();
    // With no row selected, nothing is removed.
    if (row < 0)
      return;
    DimensionDO dimensionDO = (DimensionDO) m_rowDimensions.elementAt(row);
    // The row is removed at the same index from the table and both lists, so they stay in step.
    m_tableModel.removeRow(row);
    m_rowDimensions.removeElementAt(row);
    m_rowLevels.removeElementAt(row);
    // A dimension the cube already holds keeps it; its mappings are made again from the rows.
    if (!m_rowDimensions.contains(dimensionDO))
    {
      dimensionDO.setNewHierarchyLevelToFactMappingVector(new Vector());
      dimensionDO.setNewHierarchyLevelToTableMappingVector(new Vector());
    }
    fieldValueChanged();
  }

  private void addRow(DimensionDO dimensionDO, Vector levelNames)
  {
    m_rowDimensions.addElement(dimensionDO);
    m_rowLevels.addElement(levelNames);
    // The dimension shows as owner.name. The hierarchy and column start blank, and the level
    // starts as the last level name read.
    m_tableModel.addRow(new Object[] { dimensionDO.getOwner() + "." + dimensionDO.getName(), "",
                                       levelNames.isEmpty() ? "" : levelNames.lastElement(), "" });
  }

  private void stopEditing()
  {
    if (m_table.isEditing())
      m_table.getCellEditor().stopCellEditing();
  }

  private static boolean isEmpty(Object value)
  {
    return value == null || value.toString().trim().length() == 0;
  }

  private static String text(Object value)
  {
    return value == null ? "" : value.toString().trim();
  }

  private void jbInit()
  {
    m_tableModel = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.DIMENSIONS.DIMENSION"),
        ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.DIMENSIONS.HIERARCHY"),
        ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.DIMENSIONS.LEVEL"),
        ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.DIMENSIONS.COLUMN") }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        // Only a new cube's rows can be edited, and never the dimension column.
        return isCreate() && column != COL_DIMENSION;
      }
    };
    m_tableModel.addTableModelListener(e -> {
      // Table changes made while the panel is not yet initialised do not count as edits.
      if (isInitialised())
        fieldValueChanged();
    });
    m_table = new JTable(m_tableModel)
    {
      public TableCellEditor getCellEditor(int row, int column)
      {
        // Every fact column cell is edited with the one shared combo of fact table columns.
        if (column == COL_COLUMN)
          return new DefaultCellEditor(m_columnComboBox);
        // A row with level names gets a combo of them; a row without any gets the default text
        // editor.
        if (column == COL_LEVEL && row < m_rowLevels.size() &&
            !((Vector) m_rowLevels.elementAt(row)).isEmpty())
          return new DefaultCellEditor(new JComboBox((Vector) m_rowLevels.elementAt(row)));
        return super.getCellEditor(row, column);
      }
    };
    m_addButton = MiscUtils.NewJButton("PROPERTY_VIEWER.OLAP_CATALOG.MEASUREFOLDER.BASIC.ADD_BUTTON");
    m_removeButton = MiscUtils.NewJButton("PROPERTY_VIEWER.OLAP_CATALOG.MEASUREFOLDER.BASIC.REMOVE_BUTTON");
    m_addButton.addActionListener(this);
    m_removeButton.addActionListener(this);

    JPanel picker = new JPanel(new FlowLayout(FlowLayout.LEFT));
    picker.add(m_dimensionComboBox);
    picker.add(m_addButton);
    picker.add(m_removeButton);
    setLayout(new BorderLayout());
    add(picker, BorderLayout.NORTH);
    add(new JScrollPane(m_table), BorderLayout.CENTER);
  }

  /** A dimension of the catalog as the picker shows it: owner.name. */
  private static class DimensionItem
  {
    DimensionItem(DimensionDO dimensionDO)
    {
      m_dimensionDO = dimensionDO;
    }

    public String toString()
    {
      return m_dimensionDO.getOwner() + "." + m_dimensionDO.getName();
    }

    private final DimensionDO m_dimensionDO;
  }

  private static final int COL_DIMENSION = 0;
  private static final int COL_HIERARCHY = 1;
  private static final int COL_LEVEL = 2;
  private static final int COL_COLUMN = 3;

  private DefaultTableModel m_tableModel;
  private JTable m_table;
  private JComboBox m_dimensionComboBox = new JComboBox();
  private JComboBox m_columnComboBox = new JComboBox();
  private JButton m_addButton;
  private JButton m_removeButton;
  /** The dimension of each row, and the names of its levels. */
  private Vector m_rowDimensions = new Vector();
  private Vector m_rowLevels = new Vector();
  /** The dimensions given to the cube. */
  private Set m_added = Collections.newSetFromMap(new IdentityHashMap());
  private Vector m_usedDimensions;
}
