/*
 * Presents a Node's ports as the rows of a six-column grid model. Each row is a Data object in one
 * flat array, and each sub-node is a ChildNodeDataSource row followed by its descendant rows, so
 * expanding or collapsing a sub-node splices a block of rows into or out of that array. setNode
 * rebuilds the array and puts one property listener on every port in the tree. That listener keeps
 * the rows in step as ports are added, removed or changed. Sorting reorders rows within each level
 * and keeps every child block right after its parent.
 */
package oracle.bali.dbUI.graph;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.hGrid.HTwoDModel;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.Sortable;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.util.IntegerUtils;

class NodeDataSource extends AbstractTwoDModel
  implements HTwoDModel, Sortable
{
  /**
   * Get the total number of ports + nodes in a node - including sub-nodes.
   */
  public static final int getPortCount(Node node)
  {
    // may get called before the node is set.
    if (node == null)
      return 0;

    // Counts recursively: for a node with ports A and sub-node S, where S holds x and y, the
    // result is 1 + 1 + 2 = 4; the sub-node itself is counted as well as its contents.
    int count = 0;
    int portCount = node.getPortCount();

    for (int i = 0; i < portCount; i++)
    {
      count++;

      Port port = node.getPort(i);

      if (port instanceof Node)
        count += getPortCount((Node) port);
    }
    return count;
  }

  /**
   * The listener is created here but attached to nothing until setNode gives it a tree of ports.
   */
  public NodeDataSource(NodeComponent component)
  {
    _component = component;
    _listener = new Listener();
  }

  /**
   * Get the Locale.
   */
  public Locale getLocale()
  {
    return LocaleUtils.getDefaultableLocale(getComponent());
  }

  public void dispose()
  {
    // Listeners come off the whole tree before the rows are dropped; when no node was ever set,
    // _hdata is null and the loop runs zero times.
    if (_node != null)
      _removePortListeners(_node);

    _node = null;

    int count = (_hdata == null) ? 0 : _hdata.length;

    for (int i = 0; i < count; i++)
    {
      _hdata[i].dispose();
      _hdata[i] = null;
    }
    _hdata = null;
  }

  public NodeComponent getComponent()
  {
    return _component;
  }

  public boolean isHGrid()
  {
    return _subNodesFound;
  }

  public Node getNode()
  {
    return _node;
  }

  public boolean isNodeExpanded(Node node)
  {
    // Only rows currently in _hdata are searched, so a node hidden under a collapsed ancestor
    // gives -1 and reads as not expanded; the row found for a Node is one _addNode built as a
    // ChildNodeDataSource.
    int targetIndex = getPortIndex(node);
    if (targetIndex == -1)
      return false;
    return ((ChildNodeDataSource) _hdata[targetIndex]).isExpanded();
  }

  public void setNodeExpanded(Node node, boolean expanded)
  {
    int targetIndex = getPortIndex(node);
    if (targetIndex == -1)
      return;
    // Column 3 is the column whose cell holds the Data object (see getData); expandRow and
    // collapseRow do not read the column index.
    if (expanded)
      expandRow(3, targetIndex);
    else
      collapseRow(3, targetIndex);
  }

  public int getPortIndex(Port port)
  {
    // A linear scan from row 0 using equals, so the first matching row wins.
    return _getPortIndex(port, _hdata, 0);
  }

  public void setNode(Node node)
  {
    if (_node == node)
      return;

    // The old rows are reported as removed while they still exist, before dispose tears them down,
    // and the new rows are announced only at the end.
    int oldCount = getRowCount();
    if (oldCount != 0)
      fireModelEvent(2005, 0, oldCount);

    dispose();

    _node = node;

    if (_node != null)
      _addPortListeners(_node);

    // The array is sized for every descendant, because the loops below add all nested ports
    // through _addNode rather than only the top level.
    int newCount = getPortCount(_node);

    _hdata = new Data[newCount];
    Data data = null;
    int portCount = (node == null) ? 0 : node.getPortCount();
    boolean subNodesFound = false;
    int visibleIndex = 0;
    Locale locale = getLocale();

    // The sort order applies only to the top-level ports; null means no sort column is set, and
    // ports keep node order. Nested ports are always added in node order.
    int sorted[] = (node == null) ? null : __calculateSortedIndicies(getNode());
    if (sorted == null)
    {
      for (int i = 0; i < portCount; i++)
      {
        Port port = node.getPort(i);
        if (port instanceof Node)
        {
          // _addNode fills the sub-node row and all its descendants from visibleIndex and returns
          // the next free slot: at index 2, a sub-node with two plain ports fills 2, 3 and 4 and
          // returns 5.
          visibleIndex = _addNode((Node) port, _hdata, visibleIndex, 1, locale);
          subNodesFound = true;
        }
        else
        {
          // Plain top-level ports sit at depth 0, and sub-nodes start at depth 1.
          _hdata[visibleIndex] = new Data(port, locale, 0);
          visibleIndex++;
        }
      }
    }
    else
    {
      for (int i = 0; i < portCount; i++)
      {
        Port node2 = node.getPort(sorted[i]);
        if (node2 instanceof Node)
        {
          visibleIndex = _addNode((Node) node2, _hdata, visibleIndex, 1, locale);
          subNodesFound = true;
        }
        else
        {
          _hdata[visibleIndex] = new Data(node2, locale, 0);
          visibleIndex++;
        }
      }
    }

    _subNodesFound = subNodesFound;
    _rowCount = newCount;

    if (newCount != 0)
      fireModelEvent(2004, 0, newCount);
  }

  /**
   * Sort the data.
   */
  public void sort(int index, boolean ascending)
  {
    // The column and direction are kept so that both __calculateSortedIndicies overloads, and any
    // later setNode, use them.
    _sortedColumn = index;
    _ascending = ascending;
    _hdata = _sortNode(getNode(), _hdata);
    if (_rowCount != 0)
      fireModelEvent(2006, 0, _rowCount);

    getComponent().locationChanged();
    getComponent().__firePropertyChanged("sortedColumn",
                                         IntegerUtils.getInteger(-1),
                                         IntegerUtils.getInteger(index));
  }

  public void expandRow(int colIndex, int rowIndex)
  {
    Data datum = _hdata[rowIndex];
    // Only rows of exactly ChildNodeDataSource class can expand, and expanding a row that is
    // already open does nothing.
    if (datum.getClass() != ChildNodeDataSource.class)
      return;

    ChildNodeDataSource data = (ChildNodeDataSource)datum;

    if(data.isExpanded())
      return;


      // Splices the children in after the row: with 5 rows, expanding row 1 with 2 children gives
      // 7 rows. Rows 0–1 are kept, the children land at 2–3, and old rows 2–4 move to 4–6.
      int oldCount = _hdata.length;
      Data children[] = data.getChildren();
      int childCount = children.length;
      int newCount = oldCount + childCount;
      
      
      Data newData[] = new Data[newCount];
      data.setExpanded(true, (Data []) null);

      System.arraycopy(_hdata, 0, newData, 0, rowIndex + 1);
      System.arraycopy(children, 0, newData, rowIndex + 1, childCount);
      System.arraycopy(_hdata, rowIndex + 1, newData, rowIndex + 1 + childCount,
                      oldCount - (rowIndex + 1));

      _hdata = newData;
      _rowCount = _hdata.length;

      
      // The model event goes out for just the inserted range, and focus returns to the expanded
      // row in the Data column.
      Grid grid = getComponent().getSpreadTable().getGrid();

      // update the table model
      fireModelEvent(2004, rowIndex + 1,
                       childCount);
      // set row focus
      grid.requestFocus(3, rowIndex, null);
      
      // notify the expansion change
      getComponent().__fireExpansionChanged(data.getNode(), true);
      getComponent().locationChanged();
  }

  public void collapseRow(int colIndex, int rowIndex)
  {
    Data datum = _hdata[rowIndex];
    if (datum.getClass() != ChildNodeDataSource.class)
      return;

    ChildNodeDataSource data = (ChildNodeDataSource)datum;

    if(!data.isExpanded())
      return;

      // The child block is every following row whose port descends from this node, so nested open
      // sub-nodes go with it; the block is passed to setExpanded(false, ...) before it is cut out.
      int childCount = _getChildCount(data, _hdata, rowIndex + 1);
      Data children[] = new Data[childCount];
      System.arraycopy(_hdata, rowIndex + 1, children, 0, childCount);
      data.setExpanded(false, children);

      // With 7 rows, collapsing row 1 that has 2 child rows gives 5 rows, and the rows after the
      // block shift up by 2.
      int oldCount = _hdata.length;
      int newCount = oldCount - childCount;

      
      Data newData[] = new Data[newCount];

      System.arraycopy(_hdata, 0, newData, 0, rowIndex + 1);
      System.arraycopy(_hdata, rowIndex + 1 + childCount, newData, rowIndex + 1,
                      oldCount - (rowIndex + 1) - childCount);

      _hdata = newData;
      _rowCount = _hdata.length;
      
      Grid grid = getComponent().getSpreadTable().getGrid();

      // update the table model
      fireModelEvent(2005, rowIndex + 1, childCount);
      // set row focus
      grid.requestFocus(3, rowIndex, null);

      
      // notify the expansion change
      getComponent().__fireExpansionChanged(data.getNode(), false);
      getComponent().locationChanged();
  }

  //--------------------------------------------------------------------
  //   implementation of TwoDModel interface
  //--------------------------------------------------------------------
  public int getColumnCount()
  {
    // Matches the cases 0 to 5 handled in getData.
    return 6;
  }

  public int getRowCount()
  {
    return _rowCount;
  }

  // there is no reason to permit rows or columns
  // to be edited or inserted here.
  public void setData(int columnIndex, int rowIndex, Object value)
  {
  }

  public Object getData(int columnIndex, int rowIndex)
  {
    // No node, or a row past the end, yields null for every column.
    if (_node == null)
      return null;

    if(rowIndex >= _rowCount)
      return null;

    Data data = _hdata[rowIndex];
    Port port = data.getPort();
    Object result;

    // Column 0 is the port, 1 its target image, 2 its key image, 3 the Data row, 4 its data type
    // image, and 5 its source image; the images come from the component.
    switch (columnIndex)
    {
    case 0:

      result = port;
      break;

    case 1:

      if (port.isTargetable())
        result = (_isTargeted(port)) ? getComponent().getTargetedImage(port)
                                     : getComponent().getTargetableImage(port);
      else
        result = null;
      break;

    case 2:

      result = (port.isKey()) ? getComponent().getKeyImage(port) : null;
      break;
      
    case 4:

      result = getComponent().getDataTypeImage(port, port.getDataType());
      break;

    case 3:
      
      result = data;
      break;

    case 5:

      if (port.isSourceable())
        result = (_isSourced(port)) ? getComponent().getSourcedImage(port)
                                    : getComponent().getSourceableImage(port);
      else
        result = null;
      break;

    default:

      result = null;
    }

    return result;
  }

  //-------------------------------------------------------------------
  //  internal methods
  //-------------------------------------------------------------------

   void repaintRows(int first, int count)
  {
    // A zero count fires nothing.
    if (count != 0)
      fireModelEvent(2006, first, count);
  }

  int[] __calculateSortedIndicies(Node node)
  {
    // Returning null rather than an identity order tells setNode to keep node order.
    if (_sortedColumn == -1)
      return null;

    int count = node.getPortCount();
    Port ports[] = new Port[count];
    for (int i = 0; i < count; i++)
      ports[i] = node.getPort(i);

    // Returns a permutation of port positions, so sorted[i] is the index of the i-th port in the
    // order given by the component's comparator.
    return Sort.indirectQSort(ports, count,
                              NodeComponent.__getComparator(_sortedColumn,
                                                            _ascending,
                                                            getLocale()));
  }

  /**
   * Calculate the sorted indices for a subnode.  Returns the unchanged order
   * if no sorting specified.
   */
  int[] __calculateSortedIndicies(Data data[])
  {
    // Unlike the Node overload, this returns an identity permutation ({0,1,2} for three rows),
    // because _sortNode indexes into the result unconditionally.
    if (_sortedColumn == -1)
    {
      int[] results = new int[data.length];
      for(int i = 0; i < results.length; i++)
        results[i] = i;
      return results;
    }

    int count = data.length;
    Port ports[] = new Port[count];
    for (int i = 0; i < count; i++)
      ports[i] = data[i].getPort();

    return Sort.indirectQSort(ports, count,
                              NodeComponent.__getComparator(_sortedColumn,
                                                            _ascending,
                                                            getLocale()));
  }

  private static int _getPortIndex(Port port, Data data[], int startIndex)
  {
    // Every element in the searched range must be non-null, since each one's port is read.
    for (int i = startIndex; i < data.length; i++)
    {
      if (data[i].getPort().equals(port))
        return i;
    }
    return -1;
  }

  private void _updateBaseNode(int amount, Port port)
  {
    int oldCount = _hdata.length;
    // The position is taken before the array changes so that a removal event can say where the
    // rows were; Math.max turns "not found", as with an added port, into 0.
    int portIndex = Math.max(0, _getPortIndex(port, _hdata, 0));

    _hdata = _getUpdatedArray(amount, port, _hdata, 0);
    int newCount = _hdata.length;
    // Adding or removing a sub-node can change whether the grid is hierarchical, so the flag is
    // recomputed.
    _subNodesFound = _findSubNode();

    _rowCount += (newCount - oldCount);

    // Additions are always appended, so the insert event starts at the old length.
    if (newCount > oldCount)
    {
      int modelCount = newCount - oldCount;
      fireModelEvent(2004, oldCount, modelCount);
    }
    else
      fireModelEvent(2005, portIndex, oldCount - newCount);

    getComponent().__updateUI();
  }

  private void _updateNode(Node node, int amount, Port port)
  {
    // The root has no row of its own, so its changes go straight to the top-level array.
    if (node == getNode())
    {
      _updateBaseNode(amount, port);
      return;
    }

    // A sub-node whose row isn't present, because an ancestor is collapsed, is left untouched
    // here.
    int targetIndex = getPortIndex(node);
    if (targetIndex == -1)
      return;

    ChildNodeDataSource targetData = (ChildNodeDataSource) _hdata[targetIndex];
    targetData.updatePortCount(amount);

    if (targetData.isExpanded())
    {
      // The open sub-node's child block is lifted out, updated at the child depth, and spliced
      // back, and the rows after it shift by the change in block size.
      int childCount = _getChildCount(targetData, _hdata, targetIndex + 1);
      Data childData[] = new Data[childCount];
      System.arraycopy(_hdata, targetIndex + 1, childData, 0, childCount);
      // The removed port's offset is measured inside the block before the update, so the removal
      // event lands at targetIndex + 1 + removedIndex.
      int removedIndex = _getPortIndex(port, childData, 0);

      childData = _getUpdatedArray(amount, port, childData,
                                   targetData.getDepth() + 1);

      int newChildCount = childData.length;
      int oldCount = _hdata.length;
      int newCount = oldCount + (newChildCount - childCount);
      Data newData[] = new Data[newCount];

      System.arraycopy(_hdata, 0, newData, 0, targetIndex + 1);
      System.arraycopy(childData, 0, newData, targetIndex + 1, newChildCount);
      System.arraycopy(_hdata, targetIndex + 1 + childCount, newData,
                      targetIndex + 1 + newChildCount,
                      oldCount - (targetIndex + 1) - childCount);

      _hdata = newData;
      _rowCount += (newChildCount - childCount);

      // For example, a sub-node at row 2 with 3 child rows that gains a plain port gets its new
      // row at 2 + 1 + 3 = 6, with a count of 1.
      if (newChildCount - childCount > 0)
        fireModelEvent(2004, targetIndex + 1 + childCount,
                         newChildCount - childCount);
      else if (newChildCount - childCount < 0)
        fireModelEvent(2005, targetIndex + 1 + removedIndex,
                         childCount - newChildCount);
    }
    else
    {
      // A closed sub-node has no rows in _hdata, so only its stored children are updated and
      // handed back.
      Data[] children = _getUpdatedArray(amount, port,
                                         targetData.getChildren(),
                                         targetData.getDepth() + 1);
      targetData.setExpanded(false, children);
    }
  }

  private Data[] _getUpdatedArray(int amount, Port port, Data array[],
                                  int depth)
  {
    Data data[] = null;
    if (amount < 0) // removing
    {
      // A port that isn't found leaves the array as it is.
      int portIndex = _getPortIndex(port, array, 0);
      if (portIndex == -1)
        return array;

      Data targetData = array[portIndex];

      // A removed sub-node takes its descendant block with it: in 6 rows, a sub-node at 1 with 2
      // descendants removes 3, keeping row 0 and moving rows 4–5 to 1–2.
      int count = 1;
      if(targetData.getClass() == ChildNodeDataSource.class)
        count += _getChildCount(
        (ChildNodeDataSource)targetData, array, portIndex + 1);

      targetData.dispose();

      int arrayLength = array.length;
      data = new Data[arrayLength - count];

      if (portIndex != 0)
        System.arraycopy(array, 0, data, 0, portIndex);
      if (portIndex + count != arrayLength)
        System.arraycopy(array, portIndex + count,
                        data, portIndex,
                        arrayLength - (portIndex + count));
    }
    else if (amount > 0)
    {
      // New ports always go at the end of the array, whatever their position in the node or the
      // current sort.
      if (port instanceof Node)
      {
        // add sub-nodes.
        int childSize = getPortCount((Node) port) + 1;
        Data newData[] = new Data[childSize];

        _addNode((Node) port, newData, 0, depth, getLocale());

        int arrayLength = array.length;
        data = new Data[arrayLength + childSize];
        System.arraycopy(array, 0, data, 0, arrayLength);
        System.arraycopy(newData, 0, data, arrayLength, childSize);
      }
      else
      {
        // add port.
        Data newData = new Data(port, getLocale(), depth);

        int arrayLength = array.length;
        data = new Data[arrayLength + 1];
        System.arraycopy(array, 0, data, 0, arrayLength);
        data[arrayLength] = newData;
      }
    }

    return data;
  }

  private boolean _findSubNode()
  {
    int count = _hdata.length;
    for (int i = 0; i < count; i++)
    {
      // Uses an exact class match, the same test used by expandRow and _sortNode.
      if (_hdata[i].getClass() == ChildNodeDataSource.class)
        return true;
    }
    return false;
  }

  private int _addNode(Node node, Data data[], int visibleIndex, int level,
                       Locale locale)
  {
    // Writes depth-first: the node row at level, then each port at level + 1, recursing into
    // nested nodes; the caller must size the array for every descendant.
    ChildNodeDataSource newData = new ChildNodeDataSource(this, node, level);
    data[visibleIndex] = newData;
    visibleIndex++;

    int portCount = node.getPortCount();

    for (int i = 0; i < portCount; i++)
    {
      Port port = newData.getPort(i);
      if (port instanceof Node)
      {
        visibleIndex = _addNode((Node) port, data, visibleIndex, level + 1,
                                locale);
      }
      else
      {
        data[visibleIndex] = new Data(port, locale, level + 1);
        visibleIndex++;
      }
    }
    return visibleIndex;
  }

  private Data[] _sortNode(Node node, Data data[])
  {
    // newData assumes this level holds exactly getPortCount() top-level rows, one per port of the
    // node.
    int portCount = node.getPortCount();
    Data newData[] = new Data[portCount];
    Data tempChildren[];

    int length = data.length;
    Data tempData[] = new Data[length];
    int j = 0;
    int k;

    // Preprocess the subnodes.
    for (int i = 0; i < length; i++)
    {
      // sort all the subnodes.
      newData[j++] = data[i]; // add the parent node to the new data list.
      // First pass: collects this level's rows into newData, skipping over each open sub-node's
      // block with i += k. It also recursively sorts each sub-node's children, taken from the rows
      // when open and from getChildren when closed, and parks the result with setSortedChildren.
      if (data[i].getClass() == ChildNodeDataSource.class)
      {
        ChildNodeDataSource datum = (ChildNodeDataSource)data[i];

        if (datum.isExpanded())
        {
          k = _getChildCount(datum, data, i + 1);
          tempChildren = new Data[k];

          // Get only the expanded children, and sort them.

          System.arraycopy(data, i + 1, tempChildren, 0, k);
          datum.setSortedChildren(_sortNode(datum.getNode(),
                                              tempChildren));
          i += k;
          
          
        }
        else
        {
          // add sortedChildren
          datum.setSortedChildren(_sortNode(datum.getNode(),
                                              datum.getChildren()));
        }
      }
    }

    // Second pass: this level is laid out in sorted order, and each open sub-node's sorted block
    // is emitted right after it and then cleared. Sorting by name, rows [A, S, s2, s1, B] with S
    // open become [A, B, S, s1, s2].
    int sortedIndicies[] = __calculateSortedIndicies(newData);

    // Resort the data for this subnode, factoring in the sorted subnodes.
    j = 0;
    for (int i = 0; i < portCount; i++)
    {
      int index = sortedIndicies[i];
      Data parent = newData[index];

      tempData[j++] = parent;
      if (parent.getClass() != ChildNodeDataSource.class) // is this parent a sub-node?
        continue;

      ChildNodeDataSource datum = (ChildNodeDataSource)parent;
      if (!datum.isExpanded())
        continue;

      tempChildren = datum.getSortedChildren();
      for (k = 0; k < tempChildren.length; k++)
        tempData[j++] = tempChildren[k];

      datum.setSortedChildren(null);
    }

    return tempData;
  }

  //
  // Returns the number of children belonging to a certain parent.
  // This is guaranteed by the fact the children will come after the parent,
  // and before another parent from the same level, or previous level.
  private int _getChildCount(ChildNodeDataSource parent, Data[] children,
                             int startIndex)
  {
    int childCount = 0;
    Node parentNode = parent.getNode();
    // Stops at the first row not under parentNode, which depends on descendants always sitting
    // contiguously after their parent row.
    for (int i = startIndex; i < children.length; i++)
    {
      if (!_isAncestor(parentNode, children[i].getPort()))
        return childCount;

      childCount++;
    }

    return childCount;
  }

  /**
   * Returns true if the Node is an ancestor of the Port.
   */
  private boolean _isAncestor(Node node, Port port)
  {
    // Walks up getParent from the port, counting the port itself as a match and stopping when the
    // chain ends in null.
    if (port == null)
      return false;
    if (port == node)
      return true;
    return _isAncestor(node, port.getParent());
  }

  private void _addPortListeners(Port port)
  {
    // Every port in the tree, nodes included, gets the listener, so a change at any depth reaches
    // Listener; _removePortListeners walks the same tree to take it off again.
    port.addPropertyChangeListener(_listener);
    if (port instanceof Node)
    {
      Node node = (Node)port;
      int count = node.getPortCount();
      for(int i = 0; i < count; i++)
        _addPortListeners(node.getPort(i));
    }
  }

  private void _removePortListeners(Port port)
  {
    port.removePropertyChangeListener(_listener);
    if (port instanceof Node)
    {
      Node node = (Node)port;
      int count = node.getPortCount();
      for(int i = 0; i < count; i++)
        _removePortListeners(node.getPort(i));
    }
  }

  private boolean _isSourced(Port port)
  {
    // With no graph, nothing counts as sourced, and the targetable or sourceable image is shown.
    return (getComponent().getGraph() == null) ? false
                                               : getComponent().getGraph().
                                               isSource(port);
  }

  private boolean _isTargeted(Port port)
  {
    return (getComponent().getGraph() == null) ? false
                                               : getComponent().getGraph().
                                               isTarget(port);
  }

  private class Listener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      // All property changes are ignored while the component is in create mode.
      if (_component.isCreateMode())
        return;

      String propertyName = e.getPropertyName();
      Object oldValue = e.getOldValue();
      Object newValue = e.getNewValue();

      if ("portCount".equals(propertyName))
      {
        // The added or removed port's own subtree gains or loses the listener before the rows
        // change.
        if (oldValue == null)
          _addPortListeners((Port)newValue);
        else if (newValue == null)
          _removePortListeners((Port)oldValue);

        int amount;
        Port port;
        // A null old value means a port was added, with the port as the new value; otherwise the
        // old value is the removed port.
        if (oldValue == null) // added
        {
          amount = 1;
          port = (Port) newValue;
        }
        else // removed
        {
          amount = -1;
          port = (Port) oldValue;
        }

        if (amount < 0)
          getComponent().__portRemoved(port);

        // The event source is the node whose port count changed, which decides whether the root
        // rows or a sub-node block is updated.
        Node node = (Node) e.getSource();
        NodeDataSource.this._updateNode(node, amount, port);

        getComponent().__invalidate();
      }
      else if ("targetable".equals(propertyName) ||
               "sourceable".equals(propertyName) ||
               "key".equals(propertyName) ||
               "dataType".equals(propertyName) ||
               "displayName".equals(propertyName))
      {
        Port port = (Port) e.getSource();
        // a change on the node's properties
        if (port == _node)
          return;

        int index = getPortIndex(port);
        if (index == -1)
          return;

        if ("displayName".equals(propertyName))
        {
          // Only a display name change recomputes the row's Data; the other properties just need
          // the row repainted.
          _hdata[index].updateData(getLocale());
        }

        repaintRows(index, 1);
      }
    }
  }

  private NodeComponent _component;

  // for sorting.
  private boolean _ascending = false;
  /**
   * -1 means unsorted, and both __calculateSortedIndicies overloads test for it.
   */
  private int _sortedColumn = -1;

  // the data for the entire node, including all the expanded sub-nodes.
  private Data _hdata[];

  /**
   * Kept equal to the length of _hdata after each change and reported by getRowCount.
   */
  private int _rowCount;
  private Node _node;
  private Listener _listener;

  /**
   * Reported by isHGrid; set in setNode and recomputed in _updateBaseNode.
   */
  private boolean _subNodesFound;
}
