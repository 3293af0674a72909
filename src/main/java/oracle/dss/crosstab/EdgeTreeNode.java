package oracle.dss.crosstab;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * One member of an edge in an EdgeTreeModel: its value (the user object), its
 * label and style, and where it stands in the exported grid.
 */
public class EdgeTreeNode extends DefaultMutableTreeNode
{
  public EdgeTreeNode(int edge)
  {
    // A node with no value yet; the user object can be set later through DefaultMutableTreeNode.
    this(edge, null);
  }

  public EdgeTreeNode(int edge, Object value)
  {
    super(value);
    m_edge = edge;
  }

  /**
   * The edge is fixed when the node is built.
   */
  public int getEdge()
  {
    return m_edge;
  }

  public String getLabel()
  {
    return m_label;
  }

  public void setLabel(String label)
  {
    m_label = label;
  }

  /**
   * The member's indentation level.
   */
  public int getLevel()
  {
    // Hides DefaultMutableTreeNode's own getLevel, its distance from the root: this gives only the
    // value set by setLevel, 0 until then.
    return m_level;
  }

  public void setLevel(int level)
  {
    m_level = level;
  }

  /**
   * The slice of the edge that the member was read from.
   */
  public int getRealRow()
  {
    return m_realRow;
  }

  public void setRealRow(int realRow)
  {
    m_realRow = realRow;
  }

  public EdgeComponentHandle getEdgeComponentHandle()
  {
    return m_handle;
  }

  public void setEdgeComponentHandle(EdgeComponentHandle handle)
  {
    m_handle = handle;
  }

  public ViewStyle getViewStyle()
  {
    return m_viewStyle;
  }

  public void setViewStyle(ViewStyle viewStyle)
  {
    m_viewStyle = viewStyle;
  }

  /**
   * The columns where the member starts and ends in the exported grid, as the export sets them.
   */
  public int getStartCol()
  {
    return m_startCol;
  }

  public void setStartCol(int startCol)
  {
    m_startCol = startCol;
  }

  public int getEndCol()
  {
    return m_endCol;
  }

  public void setEndCol(int endCol)
  {
    m_endCol = endCol;
  }

  /**
   * The number of layers the member spans.
   */
  public int getMemberDepth()
  {
    return m_memberDepth;
  }

  public void setMemberDepth(int memberDepth)
  {
    m_memberDepth = memberDepth;
  }

  /**
   * The number of slices the member spans in the tree: one for a leaf, else
   * the number of leaves below it.
   */
  public int getExtent()
  {
    // Counted from the children on each call, so it follows nodes added after the member was
    // built. DefaultMutableTreeNode counts a node with no children as one leaf, which gives the
    // one-slice case.
    return getLeafCount();
  }

  private int m_edge;
  private String m_label;
  private int m_level;
  private int m_realRow;
  private EdgeComponentHandle m_handle;
  private ViewStyle m_viewStyle;
  private int m_startCol;
  private int m_endCol;
  private int m_memberDepth;
}
