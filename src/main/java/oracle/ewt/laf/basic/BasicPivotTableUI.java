package oracle.ewt.laf.basic;

import oracle.ewt.pivot.PivotTable;
import oracle.ewt.plaf.PivotTableUI;

/**
 * The pivot table UI: selector strips of a fixed breadth.
 */
public class BasicPivotTableUI extends BasicComponentUI implements PivotTableUI
{
  public BasicPivotTableUI()
  {
  }

  public int getSelectorSize(PivotTable table)
  {
    // The same 8 pixels for every table.
    return _SELECTOR_SIZE;
  }

  private static final int _SELECTOR_SIZE = 8;
}
