/*
 * Shows a table as an expandable tree node whose children are its columns, and acts as its own
 * item factory: the child count is the table's column count, and each index becomes a
 * TableColumnItem for that column.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.datatransfer.Transferable;

import javax.swing.Icon;

import oracle.bali.dbUI.db.Table;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.olap.awm.util.MiscUtils;

public class TableWithColumnsItem
       extends AbstractTableItem
       implements DTreeItemFactory
{
  public TableWithColumnsItem(Table table)
  {
    super(table);
  }
  
  public Object getChildData(int index)
  {
    // The index is a column position, the same one createItem uses, so the child data and the
    // created item refer to the same column.
    return _table.getColumnName(index);
  }
  
  public boolean isExpandable()
  {
    return true;
  }
  
  protected void initChildren()
  {
    _table.getColumnCount();
  }

  public int getChildCount()
  {
    return _table.getColumnCount();
  }
  
  public DTreeItem createItem(DTreeDeferringParent parent, int index)
  {
    return new TableColumnItem(_table, _table.getColumn(index));
  }
  
  public DTreeItemFactory getItemFactory2()
  {
    return this;
  }
  
  public Icon getIcon()
  {
    if (_sIcon ==  null)
      _sIcon = MiscUtils.getIcon("table.gif");
    return _sIcon;
  }

  private Transferable _transfer;
  Icon _sIcon = null;
}
