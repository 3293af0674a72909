package oracle.olap.awm.dataobject.dialog.olapi.aggregate;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.olapi.USimpleTreeNode;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.util.AwmDTree;

/**
 * The aggregation plan of a cube or measure as a tree: one check-box node per dimension in the
 * order of aggregation, reading "dimension: operator", with a check-box node per hierarchy below
 * it. The boxes set the selected flag of the dimension and its hierarchies, which choose the
 * hierarchies aggregated over; a ticked dimension aggregates over all of them. It follows the
 * operator grid beside it.
 */
public class UAggregateTreePanel extends JPanel
{
  public UAggregateTreePanel(PropertyPanel parentPanel)
  {
    super(new BorderLayout());
    m_parentPanel = parentPanel;
    // The tree starts empty until the first refresh.
    m_tree.setRoot(m_root);
    add(m_tree, BorderLayout.CENTER);
  }

  /** Rebuilds the tree from the rows of the operator grid. */
  public void refresh(UDimensionModelOperatorGridPanel gridPanel)
  {
    // A new root is made each time, so nodes of removed dimensions do not linger.
    m_root = new DTreeSimpleRoot();
    for (int row = 0; row < gridPanel.m_tableModel.getRowCount(); row++)
    {
      UDimensionPreSummarizationDO dimension = gridPanel.getDimensionDOForRow(row);
      // A row with no dimension gets no node. setDimensionTreeNode finds nodes by grid row, which
      // lines up only while every row has one.
      if (dimension == null)
        continue;
      USimpleTreeNode node = new USimpleTreeNode(dimension, null, m_parentPanel);
      // For example, dimension TIME with operator cell X reads "TIME: X".
      node.setLabel(dimension.getName() + ": " + gridPanel.m_tableModel.getData(
        UDimensionModelOperatorGridPanel.COL_DIMENSION_OPERATOR, row));
      for (UHierarchyDO hierarchy : dimension.getHierarchyDOs())
        node.addItem(new USimpleTreeNode(hierarchy, null, m_parentPanel));
      m_root.addItem(node);
    }
    m_tree.setRoot(m_root);
    USimpleTreeNode.expandAllChildren(m_root);
  }

  /** Shows the operator newly chosen for the dimension in the grid's row. */
  public void setDimensionTreeNode(int row, String operatorDisplay)
  {
    // Rows outside the tree are ignored.
    if (row < 0 || row >= m_root.getItemCount())
      return;
    USimpleTreeNode node = (USimpleTreeNode) m_root.getItem(row);
    String text = node.getLabel();
    // Everything from the first ": " on is replaced, so "TIME: A" given B becomes "TIME: B"; a
    // label without ": " keeps all its text.
    int colon = text.indexOf(": ");
    node.setLabel((colon < 0 ? text : text.substring(0, colon)) + ": " + operatorDisplay);
    // Only that one item is redrawn.
    m_tree.itemsInvalidated(m_root, row, 1);
  }

  private final PropertyPanel m_parentPanel;
  private final AwmDTree m_tree = new AwmDTree();
  private DTreeSimpleRoot m_root = new DTreeSimpleRoot();
}
