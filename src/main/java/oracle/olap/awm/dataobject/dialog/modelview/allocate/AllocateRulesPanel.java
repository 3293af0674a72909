/*
 * Shows one editable grid row for each dimension of the allocation's owner cube and writes the
 * edited rows back onto those dimension objects. The fill adds each dimension to m_dimensions in
 * the same loop that adds its row, so row i of the grid belongs to element i; populateDataObject
 * and the hierarchy cell editor both depend on that pairing. The weight-by combo box is refilled
 * from the cube's measures on each fill and shared by every row's measure cell. Edits reach the
 * viewer through fieldValueChanged only after initialisation, and never while a fill is running.
 */
package oracle.olap.awm.dataobject.dialog.modelview.allocate;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.AllocateDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Rules tab of an allocation step: for each dimension of the owner cube, the operator the values
 * are allocated down it with (NONE leaves the dimension out), the hierarchy the allocation
 * follows and the measure a weighted allocation weighs by.
 */
public class AllocateRulesPanel extends PropertyPanel
{
  /** The operators an allocation may use; NONE leaves the dimension out of the allocation. */
  static final String[] OPERATORS = { "NONE", "PROPORTIONAL", "EVEN", "HEVEN", "COPY", "HCOPY",
                                      "FIRST", "LAST", "HFIRST", "HLAST", "MIN", "MAX" };

  public AllocateRulesPanel(PropertyViewer viewer)
  {
    super(viewer, "awmmod_cs_prop_allocstep_rules_tab");
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    m_dataObject = dataObject;
    // The object passed here is kept, so later fills read from it; when none has been passed, the
    // fill falls back to the viewer's data object.
    initDimensionModelOperatorGridPanel();
  }

  /**
   * Fills the grid from the dimensions of the allocation's owner cube.
   */
  public void initDimensionModelOperatorGridPanel()
  {
    // Commits a cell that is still being edited before the rows are cleared, so the open editor
    // does not write its value into a row that no longer exists.
    stopEditing();
    DataObject dataObject = m_dataObject != null ? m_dataObject : getViewer().getDataObject();
    m_loading = true;
    // Clearing the rows fires table events, which the model listener ignores because m_loading is
    // already set.
    m_tableModel.setRowCount(0);
    m_dimensions.removeAllElements();
    m_measureComboBox.removeAllItems();
    // The blank first entry lets a row have no weighting measure; it matches the empty string that
    // text() gives for a null measure id.
    m_measureComboBox.addItem("");
    // Any object that is not an AllocateDO leaves the grid empty, with only the blank measure
    // entry.
    CubeDO cubeDO = dataObject instanceof AllocateDO ? ((AllocateDO) dataObject).getOwnerCubeDO() : null;
    if (cubeDO != null)
    {
      // The combo entries are the ids of the measures' model objects, the same strings that
      // populateDataObject stores with setMeasureId.
      for (Iterator it = cubeDO.getMeasureDOs().iterator(); it.hasNext(); )
        m_measureComboBox.addItem(((MeasureDO) it.next()).getModelObject().getId());
      for (Iterator it = cubeDO.getDimensionDOs().iterator(); it.hasNext(); )
      {
        DimensionPreSummarizationDO dimensionDO = (DimensionPreSummarizationDO) it.next();
        HierarchyDO hierarchyDO = dimensionDO.getAllocHierarchy();
        m_dimensions.addElement(dimensionDO);
        // A null operator is shown as NONE, and a dimension with no allocation hierarchy gets an
        // empty hierarchy cell.
        m_tableModel.addRow(new Object[] { dimensionDO.getName(),
                                           dimensionDO.getOperator() == null ? "NONE" : dimensionDO.getOperator(),
                                           hierarchyDO == null ? "" : hierarchyDO.getName(),
                                           text(dimensionDO.getMeasureId()) });
      }
    }
    m_loading = false;
  }

  public void populateDataObject(DataObject dataObject)
  {
    // Commits an open editor first, so the value being typed or chosen is part of what is written
    // back.
    stopEditing();
    for (int row = 0; row < m_tableModel.getRowCount(); row++)
    {
      DimensionPreSummarizationDO dimensionDO =
        (DimensionPreSummarizationDO) m_dimensions.elementAt(row);
      // The operator is stored as the text in the cell, so a row left at NONE stores the string
      // NONE, not null.
      dimensionDO.setOperator(text(m_tableModel.getValueAt(row, COL_OPERATOR)));
      dimensionDO.setMeasureId(text(m_tableModel.getValueAt(row, COL_MEASURE)));
      String hierarchyName = text(m_tableModel.getValueAt(row, COL_HIERARCHY));
      HierarchyDO chosen = null;
      // The hierarchy is found again by exact name among the dimension's hierarchies. If two share
      // a name the last one wins, and an empty or unmatched name sets the allocation hierarchy to
      // null.
      for (Iterator it = dimensionDO.getHierarchyDOVector().iterator(); it.hasNext(); )
      {
        HierarchyDO hierarchyDO = (HierarchyDO) it.next();
        if (hierarchyDO.getName().equals(hierarchyName))
          chosen = hierarchyDO;
      }
      dimensionDO.setAllocHierarchy(chosen);
    }
  }

  private void stopEditing()
  {
    if (m_table != null && m_table.isEditing())
      m_table.getCellEditor().stopCellEditing();
  }

  /**
   * Turns a cell value into trimmed text, for example null into "" and " EVEN " into "EVEN".
   */
  private static String text(Object value)
  {
    return value == null ? "" : value.toString().trim();
  }

  private void jbInit()
  {
    m_tableModel = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL"),
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.RULES.OPERATOR"),
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.RULES.HIERARCHY"),
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.RULES.WEIGHT_BY") }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        // Only the dimension name column is read-only; operator, hierarchy and measure can be
        // edited.
        return column != COL_NAME;
      }
    };
    m_tableModel.addTableModelListener(e -> {
      if (!m_loading && isInitialised())
        fieldValueChanged();
    });
    m_table = new JTable(m_tableModel)
    {
      // The hierarchies to choose from are those of the row's dimension.
      public TableCellEditor getCellEditor(int row, int column)
      {
        // Builds a new combo editor on each call from the hierarchy names of that row's dimension.
        // Rows beyond m_dimensions fall back to the column's ordinary editor.
        if (column == COL_HIERARCHY && row < m_dimensions.size())
        {
          Vector names = new Vector();
          for (Iterator it = ((DimensionPreSummarizationDO) m_dimensions.elementAt(row))
                               .getHierarchyDOVector().iterator(); it.hasNext(); )
            names.addElement(((HierarchyDO) it.next()).getName());
          return new DefaultCellEditor(new JComboBox(names));
        }
        return super.getCellEditor(row, column);
      }
    };
    // One operator combo serves every row, offering the fixed OPERATORS list.
    m_table.getColumnModel().getColumn(COL_OPERATOR)
           .setCellEditor(new DefaultCellEditor(new JComboBox(OPERATORS)));
    // Every row shares m_measureComboBox, so the item list rebuilt on each fill applies to all
    // measure cells.
    m_table.getColumnModel().getColumn(COL_MEASURE)
           .setCellEditor(new DefaultCellEditor(m_measureComboBox));

    setLayout(new BorderLayout(0, 5));
    add(new MultiLineTextArea(ResourceUtils.getString("PROPERTY_VIEWER.ALLOCATE.RULES.DESC")),
        BorderLayout.NORTH);
    add(new JScrollPane(m_table), BorderLayout.CENTER);
  }

  /**
   * The column indices follow the header order given to the table model in jbInit.
   */
  private static final int COL_NAME = 0;
  private static final int COL_OPERATOR = 1;
  private static final int COL_HIERARCHY = 2;
  private static final int COL_MEASURE = 3;

  private DefaultTableModel m_tableModel;
  private JTable m_table;
  private JComboBox m_measureComboBox = new JComboBox();
  /** The dimension of each row of the grid. */
  private Vector m_dimensions = new Vector();
  private DataObject m_dataObject;
  /** Set while the grid is filled, so that filling it is no change of the user. */
  private boolean m_loading;
}
