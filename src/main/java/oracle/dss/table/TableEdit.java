package oracle.dss.table;

import oracle.dss.gridView.GridViewEdit;

/**
 * The cell editing of a table's databody: the grid view's editing, set on the table while cell
 * editing is allowed.
 */
public class TableEdit extends GridViewEdit
{
  public TableEdit(Table table)
  {
    super(table);
  }
}
