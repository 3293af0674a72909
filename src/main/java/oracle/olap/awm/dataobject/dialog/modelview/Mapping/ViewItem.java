/*
 * Tree item for one database view that can be dragged onto the mapping canvas. A drag wraps the
 * item's Table in a ViewItemTransfer under a single flavor that is built once and shared. The item
 * adds an add-to-canvas command to the inherited popup and routes mouse and key input to the base
 * class, except for right clicks and Enter.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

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

public class ViewItem  extends AbstractTableItem
         implements DTreeDragSource
{
  public ViewItem(Table pView)
  {
    super( pView );
  }

  public Table getView()
  {
    return _table;
  }

  /**
   * By implementing a DTree drag source, we can identify whether
   * this item is drag-able.
   */
  public DTreeDragSource getDragSource ( )
  {
    return this;
  }

  /**
  * Implement a DTreeDragSource interface
  */
  public int getSourceActions (DTreeItem pItem)
  {
    // Only a move is offered to the drag system, never a copy or a link.
    return DnDConstants.ACTION_MOVE;
  }

  public Transferable getTransferable(DTreeItem pItem)
  {
    // Only a ViewItem yields data, which is the Table it wraps.
    if( pItem instanceof ViewItem )
    {
      return new ViewItemTransfer( ((ViewItem)pItem).getView() );
    }

    // For any other item no transfer is made and the drag carries no data.
    return null;
  }

  public void dragDropEnd(DTreeItem pItem,
                          int pDropAction)
  {
    // we don't do anything when the drag completes
  }

  public JPopupMenu getPopupMenu(InputEvent pEvent)
  {
    JPopupMenu popup = super.getPopupMenu(pEvent);
    JMenuItem menuItem = popup.add
      (new JMenuItem(ResourceUtils.getString("SCHEMA.VIEWER.VIEW.ADD.TO.CANVAS")));
    menuItem.setActionCommand(ACTION_ADD_TABLE); // it's the same action as Add Table
    menuItem.addActionListener(this);
    
    return popup;
  }

  /**
   * The double-click check runs first on every press. A right click then opens this item's menu
   * instead of reaching the base handler.
   */
  public void mousePressed(MouseEvent pEvent)
  {
    // check for double click event
    mouseDoubleClicked( pEvent );

    // check if its right click event
    if ((pEvent.getModifiers() & InputEvent.BUTTON3_MASK) > 0)
      rightClickAction( pEvent );
    else
      super.mousePressed( pEvent );
   
  }

  protected void keyPressed(KeyEvent pEvent)
  {
    // Enter is consumed here and never reaches the base class. Every other key is passed on.
    if( pEvent.getKeyCode() == KeyEvent.VK_ENTER )
    {
      pEvent.consume();
    }
    else
    {
      super.keyPressed( pEvent );
    }
  }

  public void activate()
  {
    super.activate();
  }
  
  public static DataFlavor getViewItemFlavor()
  {
    // The flavor is created on first use and then reused by every item and by ViewItemTransfer, so
    // drag sources and drop targets compare against the same object.
    if (_tableFlavor == null)
    {
      _tableFlavor = TransferUtils.getDataFlavor(ViewItem.class);
    }
    return _tableFlavor;
  }
  /**
   * The icon is loaded once per item and reused on later calls.
   */
  public Icon getIcon()
  {
      if(_sIcon == null )
      {
          _sIcon = MiscUtils.getIcon( "view.gif" );
      }
      return  _sIcon;
  }  //END: getIcon()
  
  private Icon _sIcon = null;
  private static DataFlavor _tableFlavor;
}
