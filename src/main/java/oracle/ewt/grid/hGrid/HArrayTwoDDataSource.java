package oracle.ewt.grid.hGrid;

import java.util.Enumeration;

import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;

/**
 * A hierarchical TwoDDataSource backed by an ArrayTwoDDataSource.
 * Only rows whose ancestors are all expanded are visible.
 * @see oracle.ewt.dataSource.TwoDDataSource
 */

public class HArrayTwoDDataSource implements HTwoDDataSource 
{
  /**
   * Both sentinels are -1. isRowVisible stops walking up the parents because ROOT_PARENT_INDEX is
   * negative.
   */
  public static final int ROW_NOT_VISIBLE = -1;
  public static final int ROOT_PARENT_INDEX = -1;

  /**
   * Column 0 of every store row holds a Data object with the row's depth, parent store row and
   * flags, and the user value for column 0 is kept inside it. Store rows stay in depth-first
   * order, so a row's subtree is the run of following rows that are deeper than it.
   */
  public HArrayTwoDDataSource(
    int   numberOfColumns,
    int   numberOfRows)
  {
    if (numberOfColumns <= 0)
      throw new IllegalArgumentException("Must have at least one column");

    // The store starts empty so that addRowsAtDepth builds both the Data objects and the visible
    // table. With numberOfRows 0 the table stays null.
    _store    = new ArrayTwoDDataSource(numberOfColumns, 0);

    addRowsAtDepth(0, numberOfRows, 0, ROOT_PARENT_INDEX);
  }

  /**
   * Gets the number of columns in the data source.
   */
  public int getColumnCount()
  {
    return _store.getColumnCount();
  }


  /**
   * Gets the number of rows in the data source.
   */
  final public int getRowCount()
  {
    // The table is null until the first visible rows are added.
    if (_visibleToStoreTable == null)
      return 0;

    return _visibleToStoreTable.length;
  }


  /**
   * Gets the data for given column and row.
   */
  final public Object getData(
    int   column,
    int   row)
  {
    return getExpandedData(column, _visibleToStoreTable[row]);
  }


  /**
   * Sets the data for given column and row.
   */
  final public void setData(
    int   column,
    int   row,
    Object data)
  {
    setExpandedData(column, _visibleToStoreTable[row], data);
  }


  /**
   * The given row will have its child rows inserted into the
   * visible store.
   */
  final public void expandRow(
    int row,
    int column)
  {
    // Only column 0 carries the expansion handle, so the first argument must be 0. The second
    // argument is taken as the visible row index.
    if (row != 0)
      throw new IllegalArgumentException();

    expandExpandedRow(_visibleToStoreTable[column]);
  }


  /**
   * The given row will have its child rows removed from the
   * visible store.
   */
  final public void collapseRow(
    int row,
    int column)
  {
    if (row != 0)
      throw new IllegalArgumentException();

    collapseExpandedRow(_visibleToStoreTable[column]);
  }


  /**
   * Gets the number of rows in the data source.
   */
  public int getExpandedRowCount()
  {
    return _store.getRowCount();
  }


  /**
   * Gets the data for given column and row.
   */
  public Object getExpandedData(
    int   column,
    int   row)
  {
    return _store.getData(column, row);
  }


  /**
   * Sets the data for given column and row.
   */
  public void setExpandedData(
    int   column,
    int   row,
    Object data)
  {
    // Column 0 keeps its Data wrapper and only swaps the wrapped value. Storing the raw value
    // would lose depth and expansion state and break every Data cast on that row.
    if (column == 0)
    {
      Data dsData = _getRowHData(row);
      dsData._data = data;
      data = dsData;
    }

    setStoreData(column, row, data);
  }


  /**
   * Allow expansion of the given row in the hierarchical data source
   */
  public void expandExpandedRow(
    int row)
  {
    Data    hData = _getRowHData(row);

    if (hData.isExpanded())
      return;

    // The flag must be set before counting, because _getVisibleDescendantCount returns 0 for a
    // collapsed row. The handle is redrawn even when no rows get inserted.
    hData._expanded = true;
    sendCellInvalidateEvent(0, row);

    // A hidden row only records the state. Its children appear once all its ancestors are
    // expanded.
    if (!isRowVisible(row))
      return;

    if (!hData._hasChildren)
      return;

    int descendantCount = _getVisibleDescendantCount(row);
    int firstInsertIndex = getVisibleIndex(row)+1;

    _expandTable(firstInsertIndex, descendantCount);
    int[] storeRow = _visibleToStoreTable;

    int depth = hData.getDepth();
    int storeRowCount = getExpandedRowCount();
    int visRow = firstInsertIndex;

    // Walks the contiguous subtree and skips the subtrees of collapsed children, so visRow stops
    // at firstInsertIndex + descendantCount.
    while ((++row < storeRowCount) &&
           (depth < _getRowDepth(row)))
    {
      storeRow[visRow++] = row;
      if (_getRowHData(row).hasChildren() &&
          !_getRowHData(row).isExpanded())
      {
        row += getDescendantCount(row);
      }
    }

    if (_listeners != null)
    {
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(
        this, 2004, firstInsertIndex,
        descendantCount));
    }
  }


  /**
   * Allow collapsing of the given row in the hierarchical data source
   */
  public void collapseExpandedRow(
    int row)
  {
    Data hData = _getRowHData(row);

    if (!hData.isExpanded())
      return;

    if (!isRowVisible(row))
    {
      hData._expanded = false;
      return;
    }
    
    // -1 marks that nothing was removed, so no rows-removed event is fired.
    int firstDelIndex = -1;
    int removedCount = -1;
    if (hData._hasChildren)
    {
      // This must be counted while the row is still flagged expanded, since the count is 0 after
      // the flag is cleared.
      removedCount = _getVisibleDescendantCount(row);
      firstDelIndex = getVisibleIndex(row)+1;

      _shrinkTable(firstDelIndex, removedCount);
    }
    
    hData._expanded = false;

    if (removedCount != -1) 
    {
      if (_listeners != null)
      {
        processTwoDDataSourceEvent(new TwoDDataSourceEvent(
          this, 2005,
          firstDelIndex, removedCount));
      }
    }
    sendCellInvalidateEvent(0, row);
  }


  /**
   * Get real inde for given row on viewable level.
   */
  public int getExpandedIndex(
    int visibleRowIndex)
  {
    return _visibleToStoreTable[visibleRowIndex];
  }


  /**
   * Get visible index for given row on real data source level.
   * If row not visiable, ROW_NOT_VISIBLE will be retured.
   */
  public int getVisibleIndex(
    int row)
  {
    // O(n)
    if (!isRowVisible(row))
      return ROW_NOT_VISIBLE;

    // For a visible row, the first table entry at or above it is the row itself.
    return _findNewVisibleIndex(row);
  }


  // ---- TwoDDataSource interface implementation ----

  /**
   * This method registers listeners for this data source.
   */
  public void addDataSourceListener(
    TwoDDataSourceListener  listener)
  {
    if (_listeners == null)
      _listeners = new ListenerManager();

    _listeners.addListener(listener);
  }

  /**
   * This method removes listeners from this data source.
   */
  public void removeDataSourceListener(
    TwoDDataSourceListener  listener)
  {
    _listeners.removeListener(listener);
  }

  public void addChildrenRows(
    int visibleRow,
    int numberOfRows)
  {
    // visibleRow is used as a store row. The children go directly after the parent, ahead of any
    // existing children.
    int row = visibleRow + 1;
    int depth = _getRowDepth(visibleRow) + 1;
    int parentRow = visibleRow;

    addRowsAtDepth(row, numberOfRows, depth, parentRow);
  }

  public void addRootRows(
    int visibleRow,
    int numberOfRows)
  {
    // A depth of 0 indicates root rows
    // It is illegal to insert a root row anywhere except at the top
    // level.
    if ((visibleRow < getExpandedRowCount()) &&
        (_getRowDepth(visibleRow) > 0))
      throw new IllegalArgumentException("Can't insert root item here");
    
    int storeRow = visibleRow;
    int depth = 0;
    int parentRow = ROOT_PARENT_INDEX;

    addRowsAtDepth(storeRow, numberOfRows, depth, parentRow);
  }


  /**
   * New siblings go after the row's whole subtree. For example, row 3 with 2 descendants inserts
   * at store row 6, and 6 is returned.
   */
  public int addSiblingRows(
    int visibleRow,
    int numberOfRows)
  {
    int depth =_getRowDepth(visibleRow);
    int parentRow = getParentRow(visibleRow);
    int descendantCount = getDescendantCount(visibleRow);
    int storeRow = visibleRow + descendantCount + 1;

    addRowsAtDepth(storeRow, numberOfRows, depth, parentRow);

    return storeRow;
  }


  /**
   * Removes numberOfRows consecutive siblings, with their subtrees, starting at store row
   * visibleRow, and returns how many store rows went. The visible range is worked out before
   * _store.removeRows, because isRowVisible reads the parents of the rows being removed.
   */
  public int removeRows(
    int visibleRow,
    int numberOfRows)
  {
    // Remove the data and shift the storeRows
    int descendantCount = 0;
    int visibleDescCount = 0;
    int firstDelIndex=-1;
    int srcRow = visibleRow;
    int parentRow = -1;
    int depth = _getRowDepth(visibleRow);
    int result = 0;

    firstDelIndex = getVisibleIndex(visibleRow);
    parentRow = getParentRow(visibleRow);

    for (int i=0; i<numberOfRows; i++)
    {
      // Every sibling is checked before anything changes, so a bad count leaves the data source
      // untouched.
      if (_getRowDepth(srcRow) != depth)
        throw new IllegalArgumentException("Illegal numberOfRows");

      descendantCount = 1+getDescendantCount(srcRow);
      srcRow += descendantCount;
      result += descendantCount;
    }

    if (firstDelIndex != ROW_NOT_VISIBLE)
    {
      int lastDelRow = visibleRow+result-1;

      // This is the index of the first visible entry at or after lastDelRow. It is lastDelRow's
      // own index only when that row is visible, otherwise one is subtracted below. For example,
      // firstDelIndex 4 with lastDelRow shown at index 7 gives 4 removed entries.
      visibleDescCount = _findNewVisibleIndex(lastDelRow);
      visibleDescCount += -firstDelIndex+1;

      if (!isRowVisible(lastDelRow))
        visibleDescCount--;

      _shrinkTable(firstDelIndex, visibleDescCount);
    }


    // Renumber the rows that need to change
    int[] storeRows = _visibleToStoreTable;
    // This runs after the shrink, so every remaining entry at or above visibleRow lies past the
    // removed block and moves down by result.
    for (int i=0; i<storeRows.length; i++)
    {
      int rowIndex = storeRows[i];
      if (rowIndex >= visibleRow)
        storeRows[i] = rowIndex - result;
    }

    _store.removeRows(visibleRow, result);
    int storeRowsCount = _store.getRowCount();
    for (int i=visibleRow; i<storeRowsCount; i++)
    {
      Data rowHData = _getRowHData(i);
      int parentRowNum = rowHData.getParentRow();

      // Parents that lie before the removed block keep their index.
      if (parentRowNum >= visibleRow)
        rowHData._parentRow = parentRowNum - result;
    }

    if (visibleDescCount > 0)
    {
      if (_listeners != null)
      {
        processTwoDDataSourceEvent(new TwoDDataSourceEvent(
          this, 2005,
          firstDelIndex, visibleDescCount));
      }
    }

    // If no more rows at this depth, invalidate the store row
    // for the parent so that the expansionHandle will get removed
    if (parentRow != ROOT_PARENT_INDEX)
    {
      boolean parentHasNoChildren;
      int nextRow = parentRow+1;

      // The parent is childless if it is now the last store row, or if the row after it is not at
      // the removed rows' depth.
      if (getExpandedRowCount()-1 == parentRow)
        parentHasNoChildren = true;
      else
      {
        int nextDepth = _getRowDepth(nextRow);

        if (nextDepth != depth)
          parentHasNoChildren = true;
        else
          parentHasNoChildren = false;
      }

      if (parentHasNoChildren)
      {
        Data parentData = _getRowHData(parentRow);

        parentData._hasChildren = false;
        // A claimed parent still reports hasChildren(), so its handle does not change and needs no
        // redraw.
        if (!parentData._claimHasChildren)
          sendCellInvalidateEvent(0, parentRow);
      }
    }

    return result;
  }

  /**
   * Sets whether the row claims to have children. If the resulting
   * hasChildren state changes, a cell invalidate event will be fired.
   */
  public void claimRowHasChildren(
    int row,
    boolean state)
  {
    // hasChildren() is true for real children or a claim. The invalidate fires only when that
    // combined value flips.
    Data rowHData = _getRowHData(row);
    boolean hadChildren = rowHData.hasChildren();

    rowHData._claimHasChildren = state;

    if (hadChildren != rowHData.hasChildren())
      sendCellInvalidateEvent(0, row);
  }

  /**
   * Return the parent row of the given row.
   */
  public int getParentRow(
    int row)
  {
    Data rowHData = _getRowHData(row);

    return rowHData.getParentRow();
  }


  /**
   * Returns true if all ancestors of the given row are expanded.
   */
  public boolean isRowVisible(int row)
  {
    int rowToCheck = row;
    // Root rows are always visible. The walk ends when getParentRow returns -1.
    while (rowToCheck >= 0)
    {
      rowToCheck = getParentRow(rowToCheck);
      if (rowToCheck == ROOT_PARENT_INDEX)
        continue;
      Data rowHData = _getRowHData(rowToCheck);
      if (! rowHData.isExpanded())
        return false;
    }


    return true;
  }

  public int getDescendantCount(int row)
  {
    int descCount = 0;
    int depth = _getRowDepth(row);
    int storeRowCount = getExpandedRowCount();

    row += 1;

    // Hidden descendants are counted too. The subtree ends at the first row that is not deeper
    // than row.
    while ((row < storeRowCount) && (depth < _getRowDepth(row)))
    {
      descCount++;
      row++;
    }

    return descCount;
  }

  // Subclass implementation methods
  // In most cases, subclasses should not have to override the following
  // methods
  protected void addRowsAtDepth(
    int storeRow,
    int numberOfRows,
    int depth,
    int parentRow)
  {
    if (numberOfRows == 0)
      return;

    HDataObject hData;

    // Inserting before a deeper row would cut that row off from its parent's subtree.
    if (storeRow < getExpandedRowCount())
    {
      if (_getRowDepth(storeRow) > depth)
        throw new IllegalArgumentException();
    }

    if (parentRow == ROOT_PARENT_INDEX)
    {
      if (depth != 0)
        throw new IllegalArgumentException();
    }
    else
    {
      Data parentHData = _getRowHData(parentRow);

      // The parent must be exactly one level above the new rows.
      if (parentHData.getDepth() != (depth-1))
      {
        throw new IllegalArgumentException();
      }

      // The invalidate is sent only when hasChildren() changes, because a claim already shows the
      // handle.
      if (parentHData._hasChildren == false)
      {
        parentHData._hasChildren = true;
        if (! parentHData._claimHasChildren)
          sendCellInvalidateEvent(0, parentRow);
      }
    }

    _store.addRows(storeRow, numberOfRows);
    for (int i=0; i<numberOfRows; i++)
    {
      hData = new Data(depth, parentRow);
      _store.setData(0, storeRow+i, hData);
    }

    if (_visibleToStoreTable != null)
    {
      int[] storeRows = _visibleToStoreTable;

      // Entries are shifted before the new rows are entered, so that _findNewVisibleIndex below
      // lands on the insertion point.
      for (int i=0; i<storeRows.length; i+=1)
      {
        int rowIndex = storeRows[i];

        if (rowIndex >= storeRow)
          storeRows[i] = rowIndex + numberOfRows;
      }
    }

    // All of the children have to update their new parentRow index
    int storeRowCount = _store.getRowCount();
    // The new rows are skipped because their parent lies before storeRow and needs no shift.
    for (int i=storeRow+numberOfRows; i<storeRowCount; i++)
    {
      Data rowHData = _getRowHData(i);
      int parentRowNum = rowHData.getParentRow();

      if (parentRowNum >= storeRow)
        rowHData._parentRow = parentRowNum + numberOfRows;
    }

      // if the new rows are visible, add them to the visible table
      if (isRowVisible(storeRow))
      {
        // Entries at or after storeRow were already shifted by numberOfRows, so the first entry
        // not below storeRow marks where the new rows go.
        int visibleIndex = storeRow>0?_findNewVisibleIndex(storeRow):0;
        // expand the store and copy the row indexes down

        _expandTable(visibleIndex, numberOfRows);
        int[] storeRows = _visibleToStoreTable;

        for (int i=0; i<numberOfRows; i++)
          storeRows[i+visibleIndex] = storeRow + i;

        if (_listeners != null)
        {
          processTwoDDataSourceEvent(new TwoDDataSourceEvent(
            this, 2004, visibleIndex,
            numberOfRows));
        }
      }
  }
 
  /**
   * Subclasses may not always use the store data type of HDataObject.
   * HArrayTwoDDataSource will wrap the data in an HDataObject.  By using
   * this method, the subclass will not have to worry about the Data object
   */
  protected void setStoreData(
    int   column,
    int   row,
    Object data)
  {
    _store.setData(column, row, data);
    sendCellInvalidateEvent(column, row);
  }


  protected void sendCellInvalidateEvent(
    int   column,
    int   row)
  {
    // Without listeners the O(n) visible lookup is skipped. Hidden rows fire no event.
    if (_listeners == null)
      return;
     
    // find the visibleRow first and then fire off a cellInvalidate event
    int visibleIndex = getVisibleIndex(row);
    if (visibleIndex != ROW_NOT_VISIBLE)
    {
      processTwoDDataSourceEvent(
        new TwoDDataSourceEvent(
          this, 2007,
          column, 1, visibleIndex, 1));
    }
  }

  /**
   * Sends the TwoDDataSourceEvent to all of the registered listeners.
   */
  protected void processTwoDDataSourceEvent(
    TwoDDataSourceEvent event)
  {
    ListenerManager listenerManager = _listeners;

    if (listenerManager != null)
    {
      Enumeration listeners = listenerManager.getListeners();

      if (listeners != null)
      {
        while (listeners.hasMoreElements())
        {
          TwoDDataSourceListener  listener =
            (TwoDDataSourceListener)listeners.nextElement();

          // Only 2004, 2005 and 2007 are dispatched. Any other ID reaches no listener.
          switch (event.getID())
          {
            case 2004:
              listener.rowsAdded(event);
              break;
            case 2005:
              listener.rowsRemoved(event);
              break;
            case 2007:
              listener.invalidateCells(event);
              break;
          }
        }
      }
    }
  }

  private Data _getRowHData(
    int row)
  {
    return (Data)getExpandedData(0, row);
  }

  private int _getRowDepth(
    int row)
  {
    return ((HDataObject)getExpandedData(0, row)).getDepth();
  }

  private void _shrinkTable(
    int   firstIndex,
    int   removedCount)
  {
    // Removing every entry leaves an empty array, not null.
    if (removedCount == 0)
      return;

    int[]   oldTable = _visibleToStoreTable;
    int     oldLen = (oldTable == null) ? 0 : oldTable.length;
    // firstIndex + removedCount must not exceed the table length.
    int[]   newTable = new int[oldLen - removedCount];

    System.arraycopy(oldTable, 0, newTable, 0, firstIndex);
    System.arraycopy(oldTable, firstIndex+removedCount, newTable, firstIndex,
                    (oldLen-removedCount-firstIndex));

    _visibleToStoreTable = newTable;
  }

  private void _expandTable(
    int   startIndex,
    int   newCount)
  {
    int[] oldTable = _visibleToStoreTable;
    int   oldLen = (oldTable == null) ? 0 : oldTable.length;
    // The newCount slots at startIndex are left as zero, and callers must fill them.
    int[] newTable = new int[oldLen+newCount];

    if (startIndex > 0)
      System.arraycopy(oldTable, 0, newTable, 0, startIndex);

    if (oldLen > startIndex)
    {
      System.arraycopy(oldTable, startIndex,
                       newTable, startIndex+newCount,
                       oldLen-startIndex);
    }
    _visibleToStoreTable = newTable;
  }

  /**
   * Given a row from the underlying data source, this method will
   * determine the index in the visible array.
   */
  private int _findNewVisibleIndex(
    int rowIndex)
  {
    // This relies on the table being in ascending store order, which holds because visible rows
    // keep store order. It returns the table length when rowIndex lies past every entry, which
    // means an append.
    int[]   storeRows = _visibleToStoreTable;

    if (storeRows == null)
      return 0;

    // O(n)
    int     storeRowCount = storeRows.length;

    for (int i=0; i<storeRowCount; i++)
    {
      if (rowIndex <= storeRows[i])
        return i;
    }

    return storeRowCount;
  }

  /**
   * Counts the rows shown under an expanded row, skipping the subtrees of collapsed children.
   * Returns 0 when the row itself is collapsed.
   */
  private int _getVisibleDescendantCount(int row)
  {
    if (! _getRowHData(row).isExpanded())
      return 0;

    int descCount = 0;

    int depth = _getRowDepth(row);
    int storeRowCount = getExpandedRowCount();

    row += 1;

    while (row < storeRowCount)
    {
      Data childHData = _getRowHData(row);

      if (depth >= childHData.getDepth())
        break;

      descCount++;
      if (childHData._hasChildren && !childHData.isExpanded())
        row += getDescendantCount(row);
      row++;
    }

    return descCount;
  }

  // Internal members
  private int[]               _visibleToStoreTable;   
  private ArrayTwoDDataSource _store;
  private ListenerManager _listeners;

  private final class Data implements HDataObject
  {
    Object  _data;
    boolean _expanded;
    boolean _hasChildren;
    boolean _claimHasChildren;
    int     _parentRow;
  
    public Data(
      int   depth,
      int   parentRow)
    {
      _depth = depth;
      _parentRow = parentRow;
    }
  
    public Object getData()
    { return _data; }
  
    public int getDepth()
    { return _depth; }
  
    public boolean isExpanded()
    { return _expanded; }
  
    /**
     * Either real children or a claim shows the expansion handle.
     */
    public boolean hasChildren()
    { return (_hasChildren||_claimHasChildren); }

    public int getParentRow()
    { return _parentRow; }

    private int _depth;
  }
}
