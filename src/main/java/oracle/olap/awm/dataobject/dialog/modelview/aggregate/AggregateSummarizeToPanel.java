package oracle.olap.awm.dataobject.dialog.modelview.aggregate;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.LevelDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Summarize To tab of an aggregate step: the levels whose aggregates are computed when the step
 * runs. The dimensions of the owner cube are listed on the left; the levels of the chosen one
 * are on the right, each with a check box, and a dimension with a value-based hierarchy has one
 * more row for that hierarchy as a whole. A check box selects its level (or hierarchy) itself.
 */
public class AggregateSummarizeToPanel extends PropertyPanel
{
  /**
   * Takes the help key of this tab; the layout is built once, here, and refilled by stateChanged.
   */
  public AggregateSummarizeToPanel(PropertyViewer viewer)
  {
    super(viewer, "awmmod_cs_prop_aggstep_sum_tab");
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    m_dataObject = dataObject;
    stateChanged();
  }

  /**
   * Lists again the dimensions of the aggregate's owner cube, which the general tab may have
   * changed, keeping the dimension chosen where it is still there.
   */
  public void stateChanged()
  {
    // Before initialiseFieldsFast has given an object, the aggregate is found from the viewer's
    // data object.
    AggregateDO aggregateDO = AggregatePropertyViewer.GetAggregateDO(
      m_dataObject != null ? m_dataObject : getViewer().getDataObject());
    // Read before clear(), which drops the list's selection.
    Object chosen = m_dimensionList.getSelectedValue();
    m_dimensionListModel.clear();
    CubeDO cubeDO = aggregateDO == null ? null : aggregateDO.getOwnerCubeDO();
    if (cubeDO != null)
    {
      for (Iterator it = cubeDO.getDimensionDOs().iterator(); it.hasNext(); )
        m_dimensionListModel.addElement(new Item((DimensionPreSummarizationDO) it.next()));
    }
    // When nothing was chosen, or the chosen dimension has left the cube, the first dimension is
    // chosen. Items are made anew each time, so they are matched by their dimension object.
    int index = 0;
    for (int i = 0; i < m_dimensionListModel.size(); i++)
      if (chosen != null && ((Item) m_dimensionListModel.get(i)).m_dimensionDO == ((Item) chosen).m_dimensionDO)
        index = i;
    // With no dimensions no selection event fires, so the level table is emptied directly.
    // Otherwise setting the index fires the selection listener, which shows the levels.
    if (m_dimensionListModel.isEmpty())
      showLevels();
    else
      m_dimensionList.setSelectedIndex(index);
  }

  /** Enables or disables the lists, as the general tab decides for the owner cube. */
  public void setEnabledUI(boolean enabled)
  {
    m_dimensionList.setEnabled(enabled);
    m_levelTable.setEnabled(enabled);
  }

  /** Shows the levels of the dimension chosen in the list. */
  private void showLevels()
  {
    // Commits an open check box edit to its own row before the rows and m_rowObjects are cleared.
    if (m_levelTable.isEditing())
      m_levelTable.getCellEditor().stopCellEditing();
    // Rows added while loading must not write back to the levels or count as a change.
    m_loading = true;
    m_levelModel.setRowCount(0);
    m_rowObjects.removeAllElements();
    Item item = (Item) m_dimensionList.getSelectedValue();
    if (item != null)
    {
      for (Iterator it = item.m_dimensionDO.getLevelDOVector().iterator(); it.hasNext(); )
      {
        LevelDO levelDO = (LevelDO) it.next();
        // m_rowObjects is kept parallel to the table: row i of the table is element i.
        m_rowObjects.addElement(levelDO);
        m_levelModel.addRow(new Object[] { levelDO.getName(), Boolean.valueOf(levelDO.isSelected()) });
      }
      // The value-based hierarchy row always comes after all the levels.
      if (item.m_dimensionDO.isValueBased())
      {
        HierarchyDO hierarchyDO = item.m_dimensionDO.getValuePreSumDO();
        m_rowObjects.addElement(hierarchyDO);
        m_levelModel.addRow(new Object[] { hierarchyDO.getName(),
                                           Boolean.valueOf(hierarchyDO.isSelected()) });
      }
    }
    m_loading = false;
  }

  private void jbInit()
  {
    m_dimensionList = new JList(m_dimensionListModel);
    m_dimensionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_dimensionList.addListSelectionListener(e -> {
      // Only the final selection event of a change reloads the levels.
      if (!e.getValueIsAdjusting())
        showLevels();
    });
    m_levelModel = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.SUMMARIZE.TO.LEVEL"),
        ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.SUMMARIZE.TO.SELECTED") }, 0)
    {
      public Class getColumnClass(int column)
      {
        // A Boolean column makes JTable draw and edit check boxes.
        return column == 1 ? Boolean.class : String.class;
      }

      public boolean isCellEditable(int row, int column)
      {
        return column == 1;
      }
    };
    m_levelModel.addTableModelListener(e -> {
      // A first row below zero is a header or structure event, with no row to write back.
      if (m_loading || e.getFirstRow() < 0)
        return;
      // A whole-table event can report a last row far past the data, so the loop also stops at the
      // end of m_rowObjects.
      for (int row = e.getFirstRow(); row <= e.getLastRow() && row < m_rowObjects.size(); row++)
        ((DataObject) m_rowObjects.elementAt(row))
          .setSelected(Boolean.TRUE.equals(m_levelModel.getValueAt(row, 1)));
      // Changes made before the panel is initialised are not reported.
      if (isInitialised())
        fieldValueChanged();
    });
    m_levelTable = new JTable(m_levelModel);

    JScrollPane listPane = new JScrollPane(m_dimensionList);
    listPane.setColumnHeaderView(new javax.swing.JLabel(
      ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL")));
    setLayout(new BorderLayout());
    add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, listPane, new JScrollPane(m_levelTable)),
        BorderLayout.CENTER);
  }

  /** A dimension in the list, shown by its name. */
  private static class Item
  {
    Item(DimensionPreSummarizationDO dimensionDO)
    {
      m_dimensionDO = dimensionDO;
    }

    public String toString()
    {
      return m_dimensionDO.getName();
    }

    final DimensionPreSummarizationDO m_dimensionDO;
  }

  private DefaultListModel m_dimensionListModel = new DefaultListModel();
  private JList m_dimensionList;
  private DefaultTableModel m_levelModel;
  private JTable m_levelTable;
  /** The level, or value-based hierarchy, of each row. */
  private Vector m_rowObjects = new Vector();
  private DataObject m_dataObject;
  private boolean m_loading;
}
