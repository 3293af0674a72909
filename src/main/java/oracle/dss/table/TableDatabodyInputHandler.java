package oracle.dss.table;

import oracle.dss.gridView.GridViewDatabodyInputHandler;

/**
 * The input handler of a table's databody cells while they are not edited.
 */
public class TableDatabodyInputHandler extends GridViewDatabodyInputHandler
{
  public TableDatabodyInputHandler(Table table)
  {
    super(table);
  }
}
