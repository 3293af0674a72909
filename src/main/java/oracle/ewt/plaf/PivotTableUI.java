package oracle.ewt.plaf;

import oracle.ewt.pivot.PivotTable;

/**
 * The look and feel of pivot tables: the paint data keys telling whether
 * the table has row levels (horizontal) and column levels (vertical), and
 * the breadth of the selector strips along the headers.
 */
public interface PivotTableUI extends ComponentUI
{
  /**
   * These are looked up in the table's paint data. They tell painters whether the table has row
   * levels (horizontal) and column levels (vertical).
   */
  public static final Object HORIZONTAL_KEY = "pivotTable.horizontal";
  public static final Object VERTICAL_KEY = "pivotTable.vertical";

  /**
   * The breadth of the strips that select and drag whole columns, rows
   * and levels.
   */
  public int getSelectorSize(PivotTable table);
}
