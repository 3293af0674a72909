package oracle.ewt.grid.bigCell;

import oracle.ewt.dataSource.AbstractTwoDDataSource;

/**
 * Column-major storage, _data[column][row], allocated on the first write. A big cell is stored in
 * every slot it covers, so a lookup at any covered position finds it. Clearing and the insert and
 * remove adjustments all depend on this mirroring.
 */
public class BigCellTwoDDataSource extends AbstractTwoDDataSource
{

  /**
   * No storage is allocated here. Reads return null until the first write.
   */
  public BigCellTwoDDataSource(int columns, int rows)
  {
    _columns = columns;
    _rows    = rows;
  }

  @Override
  public int getColumnCount()
  {
    return _columns;
  }

  @Override
  public int getRowCount()
  {
    return _rows;
  }


  @Override
  public Object getData(int column, int row)
  {
    // Before any write every position reads as null. Indices are not range-checked.
    if (_data == null)
      return null;
    return _data[column][row];
  }

  @Override
  public void setData(int column, int row, Object data)
  {
    if (_data == null)
      _data = new Object[getColumnCount()][getRowCount()];

    // clear out a big cell occupying this position unless the new data
    // is a big cell or is that same big cell.
    boolean needsCleaning = !(data instanceof AbstractBigCell) && ((data != _getAbstractBigCell(column, row)));
    if (needsCleaning)
    {
      _clearCell(column, row);
    }

    this._data[column][row] = data;
    fireDataSourceEvent(2007,
                        column, 1, row, 1);
  }

  /**
   * Any position covered by a big cell resolves to that big cell's data.
   */
  public Object getRealData(int column, int row)
  {
    AbstractBigCell bigCell = _getAbstractBigCell(column, row);

    return (bigCell == null) ? getData(column, row) : bigCell.getData();
  }

  public void setBigCellData(int column,
                             int row,
                             int columnCount, int rowCount,
                             Object data)
  {
    storeCell(column, columnCount,
              row, rowCount,
              new BigCell (column, row,
                           columnCount, rowCount,
                           data));
  }

  /**
   * The array is shifted and the count updated before listeners are notified. Big cell bounds are
   * adjusted only after the event.
   */
  public void addColumns(int startColumn, int howMany)
  {
    _addColumnsToArray(startColumn, howMany);
    _columns += howMany;

    fireDataSourceEvent(2001,
                        startColumn,
                        howMany);
    _adjustAfterAddColumns(startColumn,howMany);
  }

  public final void addColumns(int howMany)
  {
    addColumns(getColumnCount(), howMany);
  }

  public void removeColumns(int startColumn, int howMany)
  {
    _removeColumnsFromArray(startColumn, howMany);
    _columns -= howMany;

    fireDataSourceEvent(2002,
                        startColumn, howMany);

    _adjustAfterRemoveColumns(startColumn, howMany);
  }

  /**
   * Removes from the end. With 10 columns, removing 3 starts at column 7.
   */
  public final void removeColumns(int howMany)
  {
    removeColumns(getColumnCount() - howMany, howMany);
  }

  public void addRows(int startRow, int howMany)
  {
    _addRowsToArray(startRow, howMany);
    _rows += howMany;

    fireDataSourceEvent(2004,
                        startRow, howMany);

    _adjustAfterAddRows(startRow,howMany);
  }

  public final void addRows(int howMany)
  {
    addRows(getRowCount(), howMany);
  }

  public void removeRows(int startRow, int howMany)
  {
    _removeRowsFromArray(startRow, howMany);
    _rows -= howMany;

    fireDataSourceEvent(2005,
                        startRow, howMany);

    _adjustAfterRemoveRows(startRow, howMany);
  }

  public final void removeRows(int howMany)
  {
    removeRows(getRowCount() - howMany, howMany);
  }

  /**
   * Each covered slot first has any overlapping big cell cleared, over that big cell's full
   * extent, before this data is mirrored into it.
   */
  protected void storeCell(int column, int columnCount, int row, int rowCount,
                           Object data)
  {
    if (_data == null)
      _data = new Object[_columns][_rows];

    for (int i = 0; i < columnCount; ++i)
    {
      for (int j = 0; j < rowCount; ++j)
      {
        // this kills the cell from where ever it starts at...
        _clearCell(i + column, j + row);

        // this will mirror the BigCell object throughout the
        // entire range that it occupies within the data source.
        this._data[i + column][j + row] = data;
      }
    }

    this._data[column][row] = data;

    // one event for the whole range of the big cell
    fireDataSourceEvent(2007,
                        column, columnCount, row, rowCount);
  }

  /**
   * Nulls every slot of the big cell covering this position, using the cell's own bounds, and
   * fires one event for that extent. The bounds must match the array or other slots are left
   * behind.
   */
  private void _clearCell(int column, int row)
  {
    // if its a big cell...then you need to kill the bigCell
    // throughout its extent.
    AbstractBigCell bigCellDataInside = _getAbstractBigCell(column, row);

    if (bigCellDataInside == null)
      return;

    // we need to know how many rows and columns this bigCellDataInside
    // encompasses so we can kill the big cell from the far column, row
    int colCount = bigCellDataInside.getColumnCount();
    int rowCount = bigCellDataInside.getRowCount();

    int curColumn = bigCellDataInside.getColumn();
    int curRow    = bigCellDataInside.getRow();

    // clear out all the cells
    for (int i = 0; i < colCount; i++)
    {
      for (int j = 0; j < rowCount; j++)
      {
        // this kills the cell from where ever...
        this._data[i + curColumn][j + curRow] = null;
      }
    }

    fireDataSourceEvent
      (2007,
       curColumn, colCount, curRow, rowCount);
  }

  private AbstractBigCell _getAbstractBigCell(int column, int row)
  {
    Object data = getData(column, row);

    return (data instanceof AbstractBigCell) ? (AbstractBigCell) data : null;
  }

  /**
   * Only BigCell instances are moved or resized by the insert and remove adjustments. Other
   * AbstractBigCell types are not.
   */
  private BigCell _getBigCell(int column, int row)
  {
    AbstractBigCell bac = _getAbstractBigCell(column, row);

    return (bac instanceof BigCell) ? (BigCell) bac : null;
  }

  /**
   * Scans each row starting after the inserted columns. Because a cell is mirrored in many rows,
   * it is adjusted only on its anchor row. A cell starting left of the insertion spans the gap, so
   * it grows and the new slots are filled. Example: a cell at column 2 with 3 columns, and 2
   * columns inserted at 3, grows to 5 columns and gets slots 3 and 4. Any other cell is first met
   * at its new start, so that column becomes its start.
   */
  private void _adjustAfterAddColumns(int column, int howMany)
  {
    for (int j = 0; j < _rows; j++)
    {
      for (int i = column + howMany; i < _columns; )
      {
        // get the big cell at column, row
        BigCell bcAtI = _getBigCell(i, j);

        // we don't have a cell here so keep looking...
        if (bcAtI == null)
        {
          i++;
          // we don't have one, look at the next....
          continue;
        }

        // we have one and since we always know the row of the
        // array we are looking in (row j), we need to make sure
        // this cell actually starts in this row...if it does not, we go on
        // to the next one. We don't want to keep adding howMany columns
        // to the same big cell...
        if (bcAtI.getRow() != j)
        {
          i = bcAtI.getColumn() + bcAtI.getColumnCount();
          // skip this one
          continue;
        }
        // it is in the row...are we affected?
        if (bcAtI.getColumn() < column)
        {
          // the big cell starts before the added columns and spans
          // them, so we need to increase our bounds by howMany
          bcAtI.setColumnCount(bcAtI.getColumnCount() + howMany);
          // need to set the appropriate entries in the _data[][] array...
          for (int m = 0; m < (((AbstractBigCell)bcAtI).getRowCount()); m++)
          {
            for (int n = 0; n < howMany; n++)
            {
              _data[column + n][j + m] = (AbstractBigCell)bcAtI;
            }
          }
          // continue after the end of the enlarged cell
          i = bcAtI.getColumn() + bcAtI.getColumnCount();
        }
        else
        {
          bcAtI.setColumn( i );
          i += bcAtI.getColumnCount();
        }
      }
    }
  }

  /**
   * First looks at the column just left of the removed range for a cell on its anchor row reaching
   * into it, then scans the rest.
   */
  private void _adjustAfterRemoveColumns(int column, int howMany)
  {
    for (int j = 0; j < _rows; j++)
    {
      int i = 0;

      if (column > 0)
      {
        i = column - 1;

        BigCell bcAtI = _getBigCell(i, j);

        if (bcAtI == null)
        {
          i++;
        }
        else if (bcAtI.getRow() != j)
        {
          // skip past the cell, it does not start in this row
          i = Math.max(i + 1, bcAtI.getColumn() + bcAtI.getColumnCount());
        }
        // the big cell reaches into the removed columns, so it
        // needs to be adjusted
        else if (bcAtI.getColumn() + bcAtI.getColumnCount() > column)
        {
          // A cell ending inside the removed range keeps only its columns before it. One cell at
          // column 2 with 4 columns, after 3 columns are removed at 4, keeps 2 columns.
          if (bcAtI.getColumn() + bcAtI.getColumnCount() < column + howMany)
          {
            // the cell ends inside the removed area...cut it at the
            // start column.
            bcAtI.setColumnCount(column - bcAtI.getColumn());
            i++;
          }
          else
          {
            bcAtI.setColumnCount(bcAtI.getColumnCount() - howMany);
            i = Math.max(i + 1, bcAtI.getColumn() + bcAtI.getColumnCount());
          }
        }
        else
        {
          i++;
        }
      }

      for (; i < _columns; )
      {
        // get the big cell at column, row
        BigCell bcAtI = _getBigCell(i, j);

        // we don't have a cell here so keep looking...
        if (bcAtI == null)
        {
          i++;
          // we don't have one, look at the next....
          continue;
        }

        // we have one and since we always know the row of the
        // array we are looking in (row j), we need to make sure
        // this cell actually starts in this row...if it does not, we go on
        // to the next one.
        if (bcAtI.getRow() != j)
        {
          i = Math.max(i + 1, bcAtI.getColumn() + bcAtI.getColumnCount());
          continue;
        }

        // A cell whose recorded start falls inside the removed range is moved to the first column
        // after the cut.
        if ( ((bcAtI.getColumn()) - howMany) < column)
        {
          int diff = column + howMany - bcAtI.getColumn();
          bcAtI.setColumn(column);

          // part of the bigCell was in the removed area, so
          // shrink it by the number of columns that have overlapped.
          bcAtI.setColumnCount(bcAtI.getColumnCount() - diff);

          int colAdj = bcAtI.getColumn() + bcAtI.getColumnCount();
          i = Math.max(i + 1, colAdj);
        }
        else
        {
          // Otherwise the cell moves left by the number removed. Column 10 becomes 7 when 3
          // columns are removed before it.
          bcAtI.setColumn(bcAtI.getColumn() - howMany);
          i += bcAtI.getColumnCount();
        }
      }
    }
  }

  /**
   * Does nothing before the first write; the later allocation uses the updated count. A new array
   * gets 20 spare column slots; otherwise the existing array is reused if it is long enough.
   * arraycopy handles overlapping ranges.
   */
  private void _addColumnsToArray(int column, int howMany)
  {
    if (_data == null)
      return;

    int rows = _rows;
    int columns = _columns;
    Object[][] old = _data;
    Object[][] array = null;

    if (old.length >= columns + howMany)
    {
      // enough room in the existing array
      array = old;
    }
    else
    {
      // need more room in the array
      array = new Object[columns + howMany + _COLUMNS_ALLOCATED_AHEAD][rows];

      // copy over what we had already
      System.arraycopy(old, 0, array, 0, column);

      // update our reference
      _data = array;
    }

    // regardless, we have some shifting to do.
    int remaining = columns - column;
    System.arraycopy(old, column, array, column + howMany, remaining);

    // give the new columns fresh arrays if we reused the old array
    if (array == old)
    {
      // arraycopy copies references, so after shifting in place the inserted slots would share
      // arrays with moved columns. Each one gets a fresh array.
      for (int i = column; i < column + howMany; ++i)
        old[i] = new Object[rows];
    }
  }

  private void _removeColumnsFromArray(int column, int howMany)
  {
    if (_data == null)
      return;

    int rows = _rows;
    int columns = _columns;
    Object[][] old = _data;
    Object[][] array = null;

    // The array shrinks only when the new count plus the spare slots falls below half its length.
    // A length of 60 with 20 columns, after removing 5, gives 35, which is at least 30, so it is
    // kept.
    if (columns - howMany + _COLUMNS_ALLOCATED_AHEAD >= old.length / 2)
    {
      // same old array
      array = old;
    }
    else
    {
      array = new Object[columns - howMany + _COLUMNS_ALLOCATED_AHEAD][rows];
      System.arraycopy(old, 0, array, 0, column); // copy everything before the deleted
      // update our reference
      _data = array;
    }

    int remaining = columns - column - howMany;
    System.arraycopy(old, column + howMany, array, column, remaining);

    // clear out the old values if we are returning the same array
    if (array == old)
    {
      // The vacated trailing slots would alias moved columns, so each gets a fresh array.
      for (int i = columns; --i >= columns - howMany;)
      {
        old[i] = new Object[rows];
      }
    }
  }

  private void _adjustAfterAddRows(int row, int howMany)
  {
    for (int j = 0; j < _columns; j++)
    {
      for (int i = row + howMany; i < _rows; )
      {
        // get the big cell at column, row
        BigCell bcAtI = _getBigCell(j, i);

        // we don't have a cell here so keep looking...
        if (bcAtI == null)
        {
          i++;
          // we don't have one, look at the next....
          continue;
        }

        // we have one and since we always know the column of the
        // array we are looking in (column j), we need to make sure
        // this cell actually starts in this column...if it does not, we go on
        // to the next one. We don't want to keep adding howMany rows
        // to the same big cell...
        if (bcAtI.getColumn() != j)
        {
          i = bcAtI.getRow() + bcAtI.getRowCount();
          // skip this one
          continue;
        }
        // it is in the column...are we affected?
        if (bcAtI.getRow() < row)
        {
          // the big cell starts before the added rows and spans
          // them, so we need to increase our bounds by howMany
          bcAtI.setRowCount(bcAtI.getRowCount() + howMany);
          // need to set the appropriate entries in the _data[][] array...
          for (int m = 0; m < (((AbstractBigCell)bcAtI).getColumnCount()); m++)
          {
            for (int n = 0; n < howMany; n++)
            {
              _data[j + m][row + n] = (AbstractBigCell)bcAtI;
            }
          }
          // continue after the end of the enlarged cell
          i = bcAtI.getRow() + bcAtI.getRowCount();
        }
        else
        {
          bcAtI.setRow( i );
          i += bcAtI.getRowCount();
        }
      }
    }
  }

  private void _adjustAfterRemoveRows(int row, int howMany)
  {
    for (int j = 0; j < _columns; j++)
    {
      int i = 0;
      if (row > 0)
      {
        i = row - 1;

        BigCell bcAtI = _getBigCell(j, i);

        if (bcAtI == null)
        {
          i++;
        }
        else if (bcAtI.getColumn() != j)
        {
          // skip past the cell, it does not start in this column
          i = Math.max(i + 1, bcAtI.getRow() + bcAtI.getRowCount());
        }
        // the big cell reaches into the removed rows, so it
        // needs to be adjusted
        else if (bcAtI.getRow() + bcAtI.getRowCount() > row)
        {
          if (bcAtI.getRow() + bcAtI.getRowCount() < row + howMany)
          {
            // the cell ends inside the removed area...cut it at the
            // start row.
            bcAtI.setRowCount(row - bcAtI.getRow());
            i++;
          }
          else
          {
            bcAtI.setRowCount(bcAtI.getRowCount() - howMany);
            i = Math.max(i + 1, bcAtI.getRow() + bcAtI.getRowCount());
          }
        }
        else
        {
          i++;
        }
      }

      for (; i < _rows; )
      {
        // get the big cell at column, row
        BigCell bcAtI = _getBigCell(j, i);

        // we don't have a cell here so keep looking...
        if (bcAtI == null)
        {
          i++;
          // we don't have one, look at the next....
          continue;
        }

        // we have one and since we always know the column of the
        // array we are looking in (column j), we need to make sure
        // this cell actually starts in this column...if it does not, we go on
        // to the next one.
        if (bcAtI.getColumn() != j)
        {
          i = Math.max(i + 1, bcAtI.getRow() + bcAtI.getRowCount());
          continue;
        }

        if ( ( (bcAtI.getRow()) - howMany) < row)
        {
          int diff = row + howMany - bcAtI.getRow();
          bcAtI.setRow(row);

          // part of the bigCell was in the removed area, so
          // shrink it by the number of rows that have overlapped.
          bcAtI.setRowCount(bcAtI.getRowCount() - diff);

          int rowAdj = bcAtI.getRow() + bcAtI.getRowCount();
          i = Math.max(i + 1, rowAdj);
        }
        else
        {
          bcAtI.setRow(bcAtI.getRow() - howMany);
          i += bcAtI.getRowCount();
        }
      }
    }
  }

  /**
   * Every existing column array is replaced by one of exactly the new row count. The inserted
   * slots are null, and null columns are skipped.
   */
  private void _addRowsToArray(int row, int howMany)
  {
    if (_data == null)
      return;

    Object[][] old = _data;
    int rows = _rows;
    int columns = _columns;
    int newRows = rows + howMany;
    int curRows = rows;
    int remaining = curRows - row;
    int second = row + howMany;
    // copy the data into new arrays of exactly the new size
    for (int i = 0; i < columns; i++)
    {
      Object[] rowObjs = old[i];

      if (rowObjs != null)
      {
        Object[] array = new Object[newRows];
        System.arraycopy(rowObjs, 0, array, 0, row); // copy everything before the inserted...
        System.arraycopy(rowObjs, row, array, second, remaining);
        old[i] = array;
      }
    }
  }

  /**
   * Every existing column array is replaced by one of exactly the new row count, dropping the
   * removed range.
   */
  private void _removeRowsFromArray(int row, int howMany)
  {
    if (_data == null)
      return;

    Object[][] old = _data;
    int rows = _rows;
    int columns = _columns;

    // copy the data into new arrays of exactly the new size
    int newRows = rows - howMany;
    int first = row + howMany;
    int remaining = rows - row - howMany;

    for (int i = 0; i < columns; i++)
    {
      Object[] rowObjs = old[i];

      if (rowObjs != null)
      {
        Object[] array = new Object[newRows];
        System.arraycopy(rowObjs, 0, array, 0, row);
        System.arraycopy(rowObjs, first, array, row, remaining);
        old[i] = array;
      }
    }
  }

  private Object[][] _data;
  private        int _columns;
  private        int _rows;

  // amount of columns to always allocate ahead when adding columns...
  private static int _COLUMNS_ALLOCATED_AHEAD = 20;
}
