/*
 * Edits the aggregation rules of an aggregate step, one grid row per dimension of the owner cube,
 * with the rows backed by the cube's DimensionPreSummarizationDO objects held in m_dimensions at
 * the same index. Choosing a row fills the lower grid with that dimension's hierarchies, and their
 * check boxes write straight into each HierarchyDO as they change. The operator, weight-by and
 * all-hierarchies cells are written back only by populateDataObject, after validateFields has
 * checked them. While either grid is refilled, m_loading keeps the table events from reporting a
 * change, and stopEditing commits an open cell editor before rows are read or replaced.
 */
package oracle.olap.awm.dataobject.dialog.modelview.aggregate;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Rules tab of an aggregate step: for each dimension of the owner cube, the operator it is
 * aggregated with, the measure a weighted operator weighs by and whether all of its hierarchies
 * are aggregated; below, the hierarchies of the chosen dimension, each with a check box, for a
 * dimension that is aggregated over some hierarchies only.
 */
public class AggregateRulesPanel extends PropertyPanel
{
  /** The operators an aggregation may use; the weighted ones are those of AggregateDO. */
  static final String[] OPERATORS = { "SUM", "SSUM", "AVERAGE", "FIRST", "LAST", "MIN", "MAX",
                                      "HAVERAGE", "HFIRST", "HLAST", "HWAVERAGE", "HWFIRST",
                                      "HWLAST", "WAVERAGE", "WFIRST", "WLAST", "WSUM", "AND", "OR",
                                      "NOAGG" };

  public AggregateRulesPanel(PropertyViewer viewer)
  {
    super(viewer, "awmmod_cs_prop_aggstep_rules_tab");
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    // Kept so that a later call to initDimensionModelOperatorGridPanel rebuilds from this object;
    // while it is null, the viewer's data object is used.
    m_dataObject = dataObject;
    initDimensionModelOperatorGridPanel();
  }

  /**
   * Fills the grid from the dimensions of the aggregate's owner cube.
   */
  public void initDimensionModelOperatorGridPanel()
  {
    // An open editor is committed before the rows it edits are removed.
    stopEditing();
    AggregateDO aggregateDO = AggregatePropertyViewer.GetAggregateDO(
      m_dataObject != null ? m_dataObject : getViewer().getDataObject());
    // Set before the rows are cleared, because setRowCount(0) fires model events too.
    m_loading = true;
    m_dimensionModel.setRowCount(0);
    m_hierarchyModel.setRowCount(0);
    m_dimensions.removeAllElements();
    m_measureComboBox.removeAllItems();
    // The empty first item lets the user clear the weight-by cell; validateFields treats an empty
    // value as no measure.
    m_measureComboBox.addItem("");
    CubeDO cubeDO = aggregateDO == null ? null : aggregateDO.getOwnerCubeDO();
    if (cubeDO != null)
    {
      // The items are measure ids, the same form getMeasureId gives for the grid's weight-by cell.
      for (Iterator it = cubeDO.getMeasureDOs().iterator(); it.hasNext(); )
        m_measureComboBox.addItem(((MeasureDO) it.next()).getModelObject().getId());
      for (Iterator it = cubeDO.getDimensionDOs().iterator(); it.hasNext(); )
      {
        DimensionPreSummarizationDO dimensionDO = (DimensionPreSummarizationDO) it.next();
        // Row i of the grid is element i of m_dimensions; populateDataObject and showHierarchies
        // depend on this order.
        m_dimensions.addElement(dimensionDO);
        m_dimensionModel.addRow(new Object[] { dimensionDO.getName(),
                                               text(dimensionDO.getOperator()),
                                               text(dimensionDO.getMeasureId()),
                                               Boolean.valueOf(dimensionDO.isSelected()) });
      }
    }
    m_loading = false;
    // Selecting the first row after loading lets the selection listener show its hierarchies.
    if (!m_dimensions.isEmpty())
      m_dimensionTable.setRowSelectionInterval(0, 0);
  }

  /**
   * A weighted operator needs the measure it weighs by.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    stopEditing();
    for (int row = 0; row < m_dimensionModel.getRowCount(); row++)
    {
      // Only the first offending row is reported. For example, a row with a weighted operator and
      // a weight-by cell of "  " trims to "", so it yields the error, focused on the dimension
      // grid.
      if (AggregateDO.isWeightedOperator(text(m_dimensionModel.getValueAt(row, COL_OPERATOR))) &&
          text(m_dimensionModel.getValueAt(row, COL_MEASURE)).length() == 0)
        return new ValidationError("PROPERTY_VIEWER.AGGREGATE.RULES.ERROR.NO_WEIGHT_MEASURE", null,
                                   this, m_dimensionTable, null);
    }
    return null;
  }

  public void populateDataObject(DataObject dataObject)
  {
    stopEditing();
    // Hierarchy selections are not written here: the hierarchy grid's listener has already set
    // them.
    for (int row = 0; row < m_dimensionModel.getRowCount(); row++)
    {
      DimensionPreSummarizationDO dimensionDO =
        (DimensionPreSummarizationDO) m_dimensions.elementAt(row);
      dimensionDO.setOperator(text(m_dimensionModel.getValueAt(row, COL_OPERATOR)));
      dimensionDO.setMeasureId(text(m_dimensionModel.getValueAt(row, COL_MEASURE)));
      // A null or false cell clears the flag.
      dimensionDO.setSelected(Boolean.TRUE.equals(m_dimensionModel.getValueAt(row, COL_ALL)));
    }
  }

  /** Enables or disables the grids, as the general tab decides for the owner cube. */
  public void setEnabledUI(boolean enabled)
  {
    m_dimensionTable.setEnabled(enabled);
    m_hierarchyTable.setEnabled(enabled);
  }

  /** Shows the hierarchies of the dimension chosen in the grid. */
  private void showHierarchies()
  {
    // This runs before m_shownDimension is reset, so a pending hierarchy edit still reaches the
    // dimension it was made for.
    stopEditing();
    m_loading = true;
    m_hierarchyModel.setRowCount(0);
    m_shownDimension = null;
    int row = m_dimensionTable.getSelectedRow();
    // With no row selected (-1), the grid stays empty and m_shownDimension stays null, so the
    // hierarchy listener ignores events.
    if (row >= 0 && row < m_dimensions.size())
    {
      m_shownDimension = (DimensionPreSummarizationDO) m_dimensions.elementAt(row);
      for (Iterator it = m_shownDimension.getHierarchyDOVector().iterator(); it.hasNext(); )
      {
        HierarchyDO hierarchyDO = (HierarchyDO) it.next();
        m_hierarchyModel.addRow(new Object[] { hierarchyDO.getName(),
                                               Boolean.valueOf(hierarchyDO.isSelected()) });
      }
    }
    m_loading = false;
  }

  private void stopEditing()
  {
    if (m_dimensionTable != null && m_dimensionTable.isEditing())
      m_dimensionTable.getCellEditor().stopCellEditing();
    if (m_hierarchyTable != null && m_hierarchyTable.isEditing())
      m_hierarchyTable.getCellEditor().stopCellEditing();
  }

  private static String text(Object value)
  {
    // The value is trimmed, so a cell holding only spaces counts as empty.
    return value == null ? "" : value.toString().trim();
  }

  private void jbInit()
  {
    m_dimensionModel = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL"),
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.RULES.OPERATOR"),
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.RULES.WEIGHT_BY"),
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.RULES.ALL_HIERARCHIES") }, 0)
    {
      public Class getColumnClass(int column)
      {
        // The Boolean class makes the all-hierarchies column render and edit as a check box.
        return column == COL_ALL ? Boolean.class : String.class;
      }

      public boolean isCellEditable(int row, int column)
      {
        return column != COL_NAME;
      }
    };
    m_dimensionModel.addTableModelListener(e -> {
      // Edits made before the panel is initialised do not mark the viewer changed.
      if (!m_loading && isInitialised())
        fieldValueChanged();
    });
    m_dimensionTable = new JTable(m_dimensionModel);
    m_dimensionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // The operator cell offers only the fixed OPERATORS list.
    m_dimensionTable.getColumnModel().getColumn(COL_OPERATOR)
                    .setCellEditor(new DefaultCellEditor(new JComboBox(OPERATORS)));
    m_dimensionTable.getColumnModel().getColumn(COL_MEASURE)
                    .setCellEditor(new DefaultCellEditor(m_measureComboBox));
    m_dimensionTable.getSelectionModel().addListSelectionListener(e -> {
      // The hierarchies are refilled once the selection settles, not on each intermediate change.
      if (!e.getValueIsAdjusting())
        showHierarchies();
    });

    m_hierarchyModel = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.RULES.HIERARCHY"),
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.RULES.SELECTED") }, 0)
    {
      public Class getColumnClass(int column)
      {
        return column == 1 ? Boolean.class : String.class;
      }

      public boolean isCellEditable(int row, int column)
      {
        return column == 1;
      }
    };
    // A hierarchy check box selects the hierarchy of the dimension shown.
    m_hierarchyModel.addTableModelListener(e -> {
      // A negative first row marks a header or structure change, which carries no row to copy.
      if (m_loading || m_shownDimension == null || e.getFirstRow() < 0)
        return;
      // The rows follow the order of getHierarchyDOVector, as showHierarchies added them. The
      // bound by row count matters because an all-rows update can report a last row far past the
      // end.
      for (int row = e.getFirstRow(); row <= e.getLastRow() && row < m_hierarchyModel.getRowCount(); row++)
        ((HierarchyDO) m_shownDimension.getHierarchyDOVector().get(row))
          .setSelected(Boolean.TRUE.equals(m_hierarchyModel.getValueAt(row, 1)));
      if (isInitialised())
        fieldValueChanged();
    });
    m_hierarchyTable = new JTable(m_hierarchyModel);

    setLayout(new BorderLayout(0, 5));
    add(new MultiLineTextArea(ResourceUtils.getString("MODELER.CALC.PANEL.AGGREGATION.DESC")),
        BorderLayout.NORTH);
    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(m_dimensionTable),
                                      new JScrollPane(m_hierarchyTable));
    // The dimension grid gets 60% of any extra height.
    split.setResizeWeight(0.6);
    add(split, BorderLayout.CENTER);
  }

  /**
   * These are the column indices of the dimension grid, shared by its model, editors and the
   * read/write loops.
   */
  private static final int COL_NAME = 0;
  private static final int COL_OPERATOR = 1;
  private static final int COL_MEASURE = 2;
  private static final int COL_ALL = 3;

  private DefaultTableModel m_dimensionModel;
  private DefaultTableModel m_hierarchyModel;
  private JTable m_dimensionTable;
  private JTable m_hierarchyTable;
  private JComboBox m_measureComboBox = new JComboBox();
  /** The dimension of each row of the grid. */
  private Vector m_dimensions = new Vector();
  private DimensionPreSummarizationDO m_shownDimension;
  private DataObject m_dataObject;
  /** Set while the grids are filled, so that filling them is no change of the user. */
  private boolean m_loading;
}
