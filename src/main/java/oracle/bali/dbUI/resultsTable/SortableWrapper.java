/*
 * Presents the rows of another TwoDModel in sorted order without moving its data; ResultsTable
 * uses it when the factory's model is not already Sortable. sort captures the sort column's value
 * for each underlying row together with that row's index, orders these pairs with RowComparator,
 * and stores them in _sortedData. getData and setData then translate a displayed row into the
 * underlying row through that list. A Listen registered on the wrapped model keeps _lastColumn and
 * the per-column comparators aligned when columns are inserted or removed, and re-runs the last
 * sort when rows change. _lastColumn of -1 means unsorted, and rows then pass straight through.
 */
package oracle.bali.dbUI.resultsTable;

import java.text.Collator;

import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.Sortable;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;

/**
 * A model reorganizes the rows of another model
 * (the underlying model).
 */
class SortableWrapper extends AbstractTwoDModel implements Sortable
{

  ////////////////////////////////////////////////////////////////////////////////
  // PUBLIC CONSTRUCTORS
  ////////////////////////////////////////////////////////////////////////////////


  /**
   * Creates a sortable model wrapper.
   */
  public SortableWrapper()
  {
    this(null);
  }


  /**
   * Creates a sortable model wrapper for the <CODE>model</CODE> passed in.
   * @param model  the model being wrapped
   */
  public SortableWrapper(TwoDModel model)
  {
    // A null model is swapped for the empty model from NullTwoDModel, so later calls never need a
    // null check on _model.
    if (model == null) model = NullTwoDModel.getTwoDModel();

    _model = model;
    // Without this listener, row and column changes in the wrapped model would leave _sortedData
    // and _lastColumn out of step.
    _model.addModelListener(new Listen());
    _sorter = new RowComparator();

    // Starting at -1 makes _getRowIndex return rows unchanged until the first sort.
    _lastColumn = -1;
    _sortedData = new ArrayOneDModel(0);
  }


  ////////////////////////////////////////////////////////////////////////////////
  // PUBLIC METHODS
  ////////////////////////////////////////////////////////////////////////////////


  public TwoDModel getModel()
  {
    return _model;
  }


  public int getColumnCount()
  {
    return getModel().getColumnCount();
  }


  public int getRowCount()
  {
    return getModel().getRowCount();
  }


  public Object getData(int column, int row)
  {
    // The same translation is used by setData, so an edit lands on the underlying row that is
    // actually displayed.
    row = _getRowIndex(row);
    return getModel().getData(column, row);
  }


  public void setData(int column, int row, Object data)
  {
    row = _getRowIndex(row);
    getModel().setData(column, row, data);
  }


  ////////////////////////////////////////////////////////////////////////////////
  // SORTABLE
  ////////////////////////////////////////////////////////////////////////////////


  public void setColumnComparator(int column, Comparator c)
  {
    // Created on first use with one empty slot per current column; Listen later grows or shrinks
    // it as columns change.
    if (_comparators == null)
        _comparators = new ArrayOneDModel(getColumnCount());

    _comparators.setData(column, c);
  }

  public Comparator getColumnComparator(int column)
  {
    // An unset or null slot falls back to the shared default comparator.
    if (_comparators != null)
    {
      Comparator c = (Comparator) _comparators.getData(column);
      if (c != null) return c;
    }
    return getDefaultComparator();
  }


  public Comparator getDefaultComparator()
  {
    // Built only once, from a Collator for the default locale.
    if (_defaultComparator == null)
        _defaultComparator = new StringComparator(Collator.getInstance());

    return _defaultComparator;
  }


  public void setDefaultComparator(Comparator c)
  {
    _defaultComparator = c;
  }


  public void sort(int column, boolean ascend)
  {
    Comparator comp = getColumnComparator(column);
    _sorter.setComparisonData(comp, ascend);

    // create row objects
    int rowCount = getRowCount();
    // Worked example: column values C, A, B in rows 0, 1, 2, sorted ascending, give the order
    // (A,1), (B,2), (C,0), so displayed row 0 reads underlying row 1.
    Row[] rows = new Row[rowCount];
    for (int i = 0; i < rows.length; i++)
    {
      rows[i] = new Row(_model.getData(column, i), i);
    }
    Sort.qSort(rows, rows.length, _sorter);

    _sortedData.removeItems(0, _sortedData.getItemCount());
    _sortedData.addItems(0, rows);

    _lastColumn = column;
    _lastOrder = ascend;
    fireModelEvent(2007, 0, getColumnCount(), 0, getRowCount());
  }


  ////////////////////////////////////////////////////////////////////////////////
  // FRIENDS
  ////////////////////////////////////////////////////////////////////////////////


  void fireEvent(int type, int rowIndex, int rowCount)
  {
    fireModelEvent(type, rowIndex, rowCount);
  }


  void resort()
  {
    // When unsorted, only listeners are notified; otherwise the last sort is rebuilt so that the
    // mapping matches the current rows.
    if (_lastColumn == -1)
        fireModelEvent(2007, 0, getColumnCount(), 0, getRowCount());
    else sort(_lastColumn, _lastOrder);
  }


  ////////////////////////////////////////////////////////////////////////////////
  // INTERNAL METHODS
  ////////////////////////////////////////////////////////////////////////////////


  private int _getRowIndex(int row)
  {
    if (_lastColumn == -1) return row;

    // Relies on _sortedData holding one entry per current row; the resort calls in Listen keep it
    // that way.
    Row r = (Row) _sortedData.getData(row);
    return r.getIndex();
  }


  ////////////////////////////////////////////////////////////////////////////////
  // INNER CLASSES
  ////////////////////////////////////////////////////////////////////////////////


  private class Row
  {
    private Object _data;
    private int    _index;

    public Row(Object data, int index)
    {
      _data = data;
      _index = index;
    }

    public Object getData()  { return _data; }
    public int    getIndex() { return _index; }
  }


  private class RowComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      Row r1 = (Row) o1;
      Row r2 = (Row) o2;

      Object data1 = r1.getData();
      Object data2 = r2.getData();

      // Descending order is produced by swapping the arguments, not by negating the result.
      if (_ascending) return _compare.compare(data1, data2);
      else            return _compare.compare(data2, data1);
    }


    public void setComparisonData(Comparator c, boolean ascend)
    {
      _compare = c;
      _ascending = ascend;
    }

    private Comparator _compare;
    private boolean    _ascending;
  }


  ////////////////////////////////////////////////////////////////////////////////
  // INNER CLASSES
  ////////////////////////////////////////////////////////////////////////////////


  class Listen extends TwoDModelAdapter
  {
    public void columnsAdded(TwoDModelEvent e)
    {
      int startIndex = e.getColumnStartIndex();
      int count = e.getColumnCount();

      // A sort column at or after the insertion point shifts right: sorting by 3 and inserting 2
      // columns at 1 makes it 5.
      if (startIndex <= _lastColumn) _lastColumn += count;
      if (_comparators != null) _comparators.addItems(startIndex, count);
      fireEvent(2001, startIndex, count);
    }

    public void columnsRemoved(TwoDModelEvent e)
    {
      int startIndex = e.getColumnStartIndex();
      int count = e.getColumnCount();

      if (_comparators != null)
          _comparators.removeItems(startIndex, count);
      fireEvent(2002, startIndex, count);

      //
      // If the column we were sorting by was removed,
      // we'll just indicate that we're sorted by
      // nothing at all
      //

      if (startIndex <= _lastColumn)
      {
        // Sorting by 4 and removing 2 columns at 3 deletes column 4, so the sort is dropped;
        // removing 2 columns at 0 instead moves the sort column to 2.
        if (startIndex + count > _lastColumn)
        {
          _lastColumn = -1;
          resort();
        }
        else _lastColumn -= count;
      }
    }

    public void rowsAdded(TwoDModelEvent e)
    {
      int startIndex = e.getRowStartIndex();
      int count = e.getRowCount();
      // The mapping is rebuilt before the event fires, so listeners reacting to it read rows in
      // the new order.
      resort();
      fireEvent(2004, startIndex, count);
    }

    public void rowsRemoved(TwoDModelEvent e)
    {
      int startIndex = e.getRowStartIndex();
      int count = e.getRowCount();
      fireEvent(2005, startIndex, count);
      resort();
    }

    public void invalidateRows(TwoDModelEvent e)
    {
      resort();
    }

    public void invalidateColumns(TwoDModelEvent e)
    {
      // re-sort when the invalidated range touches the sort column
      int startIndex = e.getColumnStartIndex();
      int count = e.getColumnCount();

      // The test also matches a sort column just past the range: start 2 with count 2 matches sort
      // column 4. With _lastColumn at -1, no non-negative start matches.
      if (startIndex <= _lastColumn &&
          startIndex + count >= _lastColumn)
      {
        resort();
      }
    }

    public void invalidateCells(TwoDModelEvent e)
    {
      int startIndex = e.getColumnStartIndex();
      int count = e.getColumnCount();

      if (startIndex <= _lastColumn &&
          startIndex + count >= _lastColumn)
      {
        resort();
      }
    }
  }


  ////////////////////////////////////////////////////////////////////////////////
  // DATA MEMBERS
  ////////////////////////////////////////////////////////////////////////////////


  private TwoDModel       _model;
  private Comparator      _defaultComparator;
  /**
   * Holds one Comparator per column, indexed like the model's columns.
   */
  ArrayOneDModel          _comparators;
  private RowComparator   _sorter;
  private ArrayOneDModel  _sortedData;
  /**
   * Holds the current sort column, or -1 when unsorted; _lastOrder keeps its direction so that
   * resort can repeat the sort.
   */
  int                     _lastColumn;
  boolean                 _lastOrder;
}
