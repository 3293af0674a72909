package oracle.ewt.pivot;

import oracle.ewt.table.TableEvent;

/**
 * A selection or resize in one of the pivot headers of a pivot table,
 * passed on by the table: the header, and the column and row of its cell.
 * Ids 2001-2004 are cell selection, 2005-2008 column selection, 2009-2012
 * row selection, 2013-2016 column and row resizing.
 */
public class PivotHeaderEvent extends TableEvent
{
  /**
   * The source is the pivot table passing the event on, and the header is where it happened. The
   * column and row are those of the header's own table event.
   */
  public PivotHeaderEvent(Object source, int id, PivotHeader header,
                          int column, int row)
  {
    super(source, id, column, row);
    _header = header;
  }

  public PivotHeader getPivotHeader()
  {
    return _header;
  }

  public boolean isColumnHeader()
  {
    // True when the event came from the column header.
    return _header.isHorizontal();
  }

  private final PivotHeader _header;
}
