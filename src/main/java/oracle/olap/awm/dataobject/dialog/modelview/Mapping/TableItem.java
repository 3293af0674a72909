/*
 * Represents one table as a leaf in the mapping schema tree, letting the user put it on the
 * mapping canvas by pressing Enter, through the popup menu, or by dragging it. A drag wraps the
 * table in a TableItemTransfer tagged with the lazily created flavor from getTableItemFlavor,
 * which the transfer object also uses, so both sides compare against the same instance.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.bali.dbUI.db.Table;
import oracle.bali.ewt.dTree.DTreeDragSource;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class TableItem
       extends AbstractTableItem
       implements DTreeDragSource
{

  public TableItem(Table table)
  {
    super(table);
    _table = table;
  }

  public Table getTable2()
  {
    return _table;
  }

  public String getLabel2()
  {
    return _table.getName();
  }

  public DTreeDragSource getDragSource()
  {
    return this;
  }

  public int getSourceActions(DTreeItem item)
  {
    // we only support move operation
    return DnDConstants.ACTION_MOVE;
  }

  /**
   * Only TableItem instances give data; any other item yields null, so such a drag carries
   * nothing.
   */
  public Transferable getTransferable(DTreeItem item)
  {
    if (item instanceof TableItem)
      return new TableItemTransfer(((TableItem)item).getTable());
    else
      return null;
  }

  public void dragDropEnd(DTreeItem item, int action)
  {
    // do nothing
  }

  /**
   * Enter adds the table to the parent panel at its next cascade point and consumes the event so
   * the tree does not act on the key as well; any other key goes to the superclass.
   */
  protected void keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      MappingPanel parent = ((MapSchemaViewer)getTree()).getParentPanel();
      Point loc = parent.getCascadeTablePoint();

      parent.addNewTableNode(_table, loc);
      e.consume();
    } // end of if ...
    else
      super.keyPressed(e);
  }
  
  public void activate()
  {
    super.activate();
  }

  private Transferable _transfer;
  private static DataFlavor _tableFlavor;

  /**
   * Created on first call and reused afterwards, so every caller gets the same DataFlavor
   * instance.
   */
  public static DataFlavor getTableItemFlavor()
  {
    if (_tableFlavor == null)
    {
      _tableFlavor = TransferUtils.getDataFlavor(TableItem.class);
    }

    return _tableFlavor;
  }

  public Icon getIcon()
  {
    if (_sIcon ==  null)
      _sIcon = MiscUtils.getIcon("table.gif");
    return _sIcon;
  }

  public JPopupMenu getPopupMenu(InputEvent e)
  {
    JPopupMenu popup = super.getPopupMenu(e);

    JMenuItem item = null;
    popup.add(item= new JMenuItem(ResourceUtils.getString("SCHEMA.VIEWER.TABLE.ADD.TO.CANVAS")));
    item.setActionCommand(ACTION_ADD_TABLE);
    item.addActionListener(this);

    return popup;
  }
   
  /**
   * Double-click handling runs first on every press; then a right button opens the popup in place
   * of the superclass press handling.
   */
  public void mousePressed(MouseEvent e)
  {
    mouseDoubleClicked(e);
    if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0)
      // this is a right click on a node 
      rightClickAction(e);
    else
    super.mousePressed(e);
  }

  private Icon _sIcon = null;
  private String ACTION_ADD_TABLE = "add_table";
}
