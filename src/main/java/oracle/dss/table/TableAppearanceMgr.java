package oracle.dss.table;

import oracle.dss.gridView.GridViewAppearanceMgr;

/**
 * The appearance manager of a table's databody: the base style of the databody, with the styles
 * of the table's databody rules applied per cell.
 */
public class TableAppearanceMgr extends GridViewAppearanceMgr
{
  public TableAppearanceMgr(Table table, TableDatabody databody)
  {
    super(table, databody);
  }
}
