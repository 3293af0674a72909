package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import javax.swing.Icon;

import oracle.bali.dbUI.db.Table;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.olap.awm.util.MiscUtils;

/**
 * View node that expands into one TableColumnItem per column and serves as its own item factory.
 */
public class ViewWithColumnsItems  extends AbstractTableItem
         implements DTreeItemFactory
{
  public ViewWithColumnsItems(Table pView)
  {
    super( pView );
  }

  /**
   * pRow is expected to lie between 0 and getColumnCount() - 1.
   */
  public Object getChildData( int pRow )
  {
    // get the child data (we are only a view for the column names)
    return _table.getColumnName( pRow );
  }

  /**
   * Implement the isExpendable method of the DTree Interface.
   */
  public boolean isExpandable()
  {
    return true;
  }

  public Table getTable()
  {
    return _table;
  }

  protected void initChildren()
  {
    _table.getColumnCount();
  }

  /**
   * One child per column of the view.
   */
  public int getChildCount()
  {
    return _table.getColumnCount();
  }

  public DTreeItem createItem(DTreeDeferringParent pItem,
                              int pIndex)
  {
    // pIndex has the same range as getChildCount, one item per column.
    return new TableColumnItem(_table, _table.getColumn(pIndex));
  }

  public DTreeItemFactory getItemFactory()
  {
    return this;
  }

  public Icon getIcon()
  {
      if(_sIcon == null )
      {
          _sIcon = MiscUtils.getIcon( "view.gif" );
      }
      return  _sIcon;
  }  //END: getIcon()
  
  Icon _sIcon = null;
}
