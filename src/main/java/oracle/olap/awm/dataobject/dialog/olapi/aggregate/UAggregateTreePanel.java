package oracle.olap.awm.dataobject.dialog.olapi.aggregate;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The aggregation plan of a cube or measure as a tree: under the root, one node per dimension in
 * the order of aggregation, reading "dimension: operator". It follows the operator grid beside it.
 */
public class UAggregateTreePanel extends JPanel
{
  public UAggregateTreePanel()
  {
    super(new BorderLayout());
    m_root = new DefaultMutableTreeNode(ResourceUtils.getString("MODELER.CALC.PANEL.AGGREGATION"));
    m_model = new DefaultTreeModel(m_root);
    m_tree = new JTree(m_model);
    add(new JScrollPane(m_tree), BorderLayout.CENTER);
  }

  /** Rebuilds the tree from the rows of the operator grid. */
  public void refresh(UDimensionModelOperatorGridPanel gridPanel)
  {
    m_root.removeAllChildren();
    for (int row = 0; row < gridPanel.m_tableModel.getRowCount(); row++)
    {
      UDimensionPreSummarizationDO dimension = gridPanel.getDimensionDOForRow(row);
      String operator = (String) gridPanel.m_tableModel.getData(
        UDimensionModelOperatorGridPanel.COL_DIMENSION_OPERATOR, row);
      m_root.add(new DefaultMutableTreeNode(label(dimension, operator)));
    }
    m_model.reload();
    for (int row = 0; row < m_tree.getRowCount(); row++)
      m_tree.expandRow(row);
  }

  /** Shows the operator newly chosen for the dimension in the grid's row. */
  public void setDimensionTreeNode(int row, String operatorDisplay)
  {
    if (row < 0 || row >= m_root.getChildCount())
      return;
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) m_root.getChildAt(row);
    String text = (String) node.getUserObject();
    int colon = text.indexOf(": ");
    node.setUserObject((colon < 0 ? text : text.substring(0, colon)) + ": " + operatorDisplay);
    m_model.nodeChanged(node);
  }

  private static String label(UDimensionPreSummarizationDO dimension, String operator)
  {
    return (dimension == null ? "" : dimension.getName()) + ": " + (operator == null ? "" : operator);
  }

  private DefaultMutableTreeNode m_root;
  private DefaultTreeModel m_model;
  private JTree m_tree;
}
