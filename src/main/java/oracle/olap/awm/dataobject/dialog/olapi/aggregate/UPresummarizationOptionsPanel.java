package oracle.olap.awm.dataobject.dialog.olapi.aggregate;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The levels of a cube that are summarized (precomputed) when it is built: the list of its
 * dimensions, and for the dimension chosen there the grid of its levels, each with a check box.
 * It lies inside a property panel, whose data object (the cube or its aggregation) it edits.
 */
public class UPresummarizationOptionsPanel extends JPanel
{
  public UPresummarizationOptionsPanel(PropertyPanel parentPanel)
  {
    super(new BorderLayout());
    m_parentPanel = parentPanel;
    m_listModel = new DefaultListModel();
    m_listDimension = new JList(m_listModel);
    m_listDimension.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_levelPanel = new LevelSelectionGridPanel(this);
    // The level grid builds its UI before it goes into the split pane.
    m_levelPanel.addUI();
    m_listDimension.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // Only the settled selection shows a dimension, not each step of a drag.
        if (!e.getValueIsAdjusting())
          showSelectedDimension();
      }
    });
    JScrollPane listPane = new JScrollPane(m_listDimension);
    listPane.setColumnHeaderView(new javax.swing.JLabel(
      ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL")));
    add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, listPane, m_levelPanel), BorderLayout.CENTER);
  }

  /** Lists the dimensions and shows the levels of the first. */
  public void initialise(DataObject dataObject, List<UDimensionPreSummarizationDO> dimensions)
  {
    m_dataObject = dataObject;
    // Cleared first, so selecting the first dimension below writes nothing; the grid still holds
    // the previous object's choices.
    m_current = null;
    // Clearing drops the selection; the listener then finds no item and does nothing.
    m_listModel.clear();
    for (UDimensionPreSummarizationDO dimension : dimensions)
      m_listModel.addElement(new Item(dimension));
    if (!m_listModel.isEmpty())
      m_listDimension.setSelectedIndex(0);
  }

  /** Writes the level choices of the dimension shown into its levels. */
  public void populateDataObject()
  {
    // Before any dimension is shown there is nothing to write.
    if (m_current != null)
      m_levelPanel.populateDataObject();
  }

  public void setEnabledUI(boolean enabled)
  {
    m_listDimension.setEnabled(enabled);
    m_levelPanel.setEnabledUI(enabled);
  }

  public DataObject getDataObject()
  {
    return m_dataObject;
  }

  public JList getListDimension()
  {
    return m_listDimension;
  }

  public PropertyPanel getParentPanel()
  {
    return m_parentPanel;
  }

  public void fieldValueChanged()
  {
    // Level changes count as changes of the parent panel.
    m_parentPanel.fieldValueChanged();
  }

  private void showSelectedDimension()
  {
    Item item = (Item) m_listDimension.getSelectedValue();
    if (item == null)
      return;
    // The choices of the dimension left are kept before the grid shows the next one.
    populateDataObject();
    m_current = item.m_dimension;
    // m_current is set before the grid changes, so the next switch writes into this dimension.
    m_levelPanel.setLevelsInPanel(m_current);
  }

  /** A dimension in the list, shown by its name. */
  private static class Item
  {
    Item(UDimensionPreSummarizationDO dimension)
    {
      m_dimension = dimension;
    }

    public String toString()
    {
      return m_dimension.getName();
    }

    final UDimensionPreSummarizationDO m_dimension;
  }

  private PropertyPanel m_parentPanel;
  private DefaultListModel m_listModel;
  private JList m_listDimension;
  private LevelSelectionGridPanel m_levelPanel;
  private DataObject m_dataObject;
  private UDimensionPreSummarizationDO m_current;
}
