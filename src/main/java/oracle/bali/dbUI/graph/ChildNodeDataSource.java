package oracle.bali.dbUI.graph;

/**
 * An implementation of HDataObject for representing ports on a NodeComponent.
 */
final class ChildNodeDataSource extends Data
{

  /**
   * For port HDataObjects
   * @param parent  the parent NodeDataSource used to return the sorted
   *                indicies
   * @param node the node whose ports are represented by this HDataObject
   * @param depth the depth for this HDataObject
   */
  public ChildNodeDataSource(NodeDataSource parent, Node node, int depth)
  {
    // The node is passed up as the Port whose display name becomes this row's data.
    super(node, parent.getLocale(), depth);
    _parent = parent;
    // Must follow the _parent assignment, since setNode asks the parent for the sorted indices.
    setNode(node);
  }
  
  public void dispose()
  {
    super.dispose();
    // A second dispose finds _node null and returns after the superclass call.
    if (_node == null)
      return;
    _node = null;
    _indicies = null;
    _parent = null;
    _children = null;
    _sortedChildren = null;
  }
  
  public Node getNode()
  {
    return _node;
  }

  /**
   * Maps a displayed child index through the sorted index table, or uses it unchanged when there
   * is none; e.g. with indices {2, 0, 1}, child 0 yields port 2.
   */
  public Port getPort(int childIndex)
  {
    int index = childIndex;
    if (_indicies != null)
      index = _indicies[childIndex];
    return getNode().getPort(index);
  }
  
  /**
   * For Port HDataObjects, one node may hold a list of ports and therefore
   * we need to be able to change the node object hold by this HDataObject.
   */
  public void setNode(Node node)
  {
    _node = node;
    _portCount = NodeDataSource.getPortCount(node);
    _calculateIndicies();
  }
  
  /**
   * Expanded rows keep the array as sorted children, collapsed rows as plain children.
   */
  public void setSortedChildren(Data[] children)
  {
    if (isExpanded())
      _sortedChildren = children;
    else
      _children = children;
  }
  
  public Data[] getSortedChildren()
  {
    return _sortedChildren;
  }

  public boolean isExpanded()
  {
    return _expanded;
  }

  public void setExpanded(boolean expand, Data[] children)
  {
    _expanded = expand;
    _children = children;
  }
  
  public Data[] getChildren()
  {
    return _children;
  }
  
  public boolean hasChildren()
  {
    return getPortCount() > 0;
  }

  public int getPortCount()
  {
    return _portCount;
  }
  
  /**
   * Delta may be negative; the sorted index table is not recomputed here.
   */
  public void updatePortCount(int delta)
  {
    _portCount += delta;
  }

  private void _calculateIndicies() { 
    _indicies = _parent.__calculateSortedIndicies(getNode());
  }

  private Node _node;
  private int _portCount;
  
  private int[] _indicies;
  private boolean _expanded = true;

  private NodeDataSource _parent;
  private Data[] _children;
  private Data[] _sortedChildren;
}
