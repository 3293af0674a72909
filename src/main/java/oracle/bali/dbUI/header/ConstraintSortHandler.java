/*
 * Adds sorting to the constraint-aware header input handling. A click released on the same header
 * item it was pressed on, outside the item's state image, sorts that item; so does Space on the
 * focused item, or the Ascending and Descending entries added to the popup menu. A move listener
 * stays attached for the length of each press, so dragging an item cancels the pending click sort.
 * Per-item direction is kept in _decending and the last sorted item in _lastItemSorted, so
 * repeated sorts of one item alternate direction.
 */
package oracle.bali.dbUI.header;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.bali.dbUI.constraint.Constrainable;
import oracle.bali.dbUI.constraintComponent.ConstraintCompFactory;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderEvent;
import oracle.bali.ewt.header.HeaderKeyHandler;
import oracle.bali.ewt.header.HeaderMoveAdapter;
import oracle.bali.ewt.model.Sortable;
import oracle.bali.ewt.painter.Painter;

public class ConstraintSortHandler
  extends CBHeaderInputHandler {

  private static final String _SORT_ASCEND = "ascending";

  private static final String _SORT_DESCEND = "descending";

  private static final String _KEY_ASCEND = "HEADER.ASCEND";

  private static final String _KEY_DESCEND = "HEADER.DESCEND";

  private static final String _KEY_SORT = "HEADER.SORT";

  private Listener _listener;

  private Sortable _sortable;

  /**
   * Holds one flag per header item. The array is created at the first sort with the item count at
   * that moment, grown when the header gains items, and is dropped when the Sortable changes.
   */
  private boolean[] _decending;

  /**
   * _armed and _item describe a pending click: the pressed item and whether the release may still
   * sort it; _item -1 means none.
   */
  private boolean _armed;

  private int _item;

  /**
   * Starts at -1 so the first sort never flips a flag.
   */
  private int _lastItemSorted;

  public ConstraintSortHandler(Header header, Constrainable constrainable,
                               ConstraintCompFactory factory,
                               DataDescriptorProvider dataDescProvider,
                               Sortable sortable) {
    super(header, constrainable, factory, dataDescProvider);
    _sortable = sortable;
    _lastItemSorted = -1;
    _item =-1;
    _listener = new Listener();
  }

  public Sortable getSortable() {
    return _sortable;
  }

  public void setSortable(Sortable sortable) {
    _sortable = sortable;
    _decending = null;
  }

  // methods implementing interface HeaderInputHandler
  public void mousePressed(MouseEvent event, Header header, int item) {
    // The move listener is added first so that a drag starting from this press cancels the sort;
    // mouseReleased removes it. Presses consumed by the superclass, popup triggers and meta
    // presses never arm.
    header.addMoveListener(_listener);
    super.mousePressed(event, header, item);
    if (event.isConsumed()) {
      return;
    }
    if (event.isMetaDown() || event.isPopupTrigger()) {
      return;
    }
    else {
  
      _armed = true;
      _item =item;
    }
  }

  public void mouseReleased(MouseEvent event, Header header, int item) {
    header.removeMoveListener(_listener);
    super.mouseReleased(event, header, item);
    if (event.isConsumed()) {
      return;
    }
    // For an item painted by a CBHeaderItemPainter, the release point decides again whether the
    // click is armed: it must still be inside the item and off its state image.
    _checkArmed(event, header, item);
    if(_item==item&&_armed){
      sort(item);
      event.consume();
    }
    _item = -1;
    _armed = false;
  }

  HeaderKeyHandler createHeaderKeyHandler() {
    return new KeySort();
  }

  JPopupMenu createPopupMenu(int index) {

    JPopupMenu popup = super.createPopupMenu(index);
    JPopupMenu sortPopup = new JPopupMenu();
    ResourceBundle rb =
      ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle",
                               getHeader().getLocale());
    
    JMenuItem ascend = new JMenuItem(rb.getString(_KEY_ASCEND));
    ascend.setActionCommand(_SORT_ASCEND);
    ascend.addActionListener(_listener);

    JMenuItem descend = new JMenuItem(rb.getString(_KEY_DESCEND));
    descend.setActionCommand(_SORT_DESCEND);
    descend.addActionListener(_listener);

    JMenu sortMenu = new JMenu(rb.getString(_KEY_SORT));
    sortMenu.add(ascend);
    sortMenu.add(descend);

    popup.add(sortMenu);

    return popup;
  }

  void cancelSort(){
    _item=-1;  
    
  }

  /**
   * Repeating a sort on the item sorted last flips its stored flag. Any other item reuses its own
   * flag, which is false if that item was never sorted. The item must be below the current item
   * count.
   */
  void sort(int item) {
    if (_sortable != null) {
      if (_decending == null || item >= _decending.length) {
        boolean[] old = _decending;
        _decending = new boolean[getHeader().getItemCount()];
        if (old != null)
          System.arraycopy(old, 0, _decending, 0, old.length);
      }
      // For example, clicking item 2 twice: the first call leaves the flag false and passes true
      // to the Sortable; the second flips it to true and passes false.
      if (_lastItemSorted == item) {
        _decending[item] = !_decending[item];
      }
      _sortable.sort(item, !_decending[item]);
      _lastItemSorted = item;
    }
  }

  void sort(int item, boolean decending) {
    if (_sortable != null) {
      if (_decending == null || item >= _decending.length) {
        boolean[] old = _decending;
        _decending = new boolean[getHeader().getItemCount()];
        if (old != null)
          System.arraycopy(old, 0, _decending, 0, old.length);
      }
      // Storing the explicit direction makes a later click on the same item flip from it: after
      // the Descending entry stores true, a click stores false and passes true.
      _decending[item] = decending;
      _sortable.sort(item, !decending);
      _lastItemSorted = item;
    }
  }
  
  
  private void _checkArmed(MouseEvent event,Header header,int item){
    
    if(_item==item){
      Painter p = header.getPainter(item);
      if(p instanceof CBHeaderItemPainter){
         
        CBHeaderItemPainter pp = (CBHeaderItemPainter)p;
        _armed = _pointInItem(pp,header,item,event.getX(),event.getY());
      }
    }
  }
  
  /**
   * Inverse of an image hit: for an item 100 wide with a 12-pixel image, x 90 falls on the image
   * and gives false, while x 40 with y inside the header height gives true.
   */
  private boolean _pointInItem(CBHeaderItemPainter p,Header header ,int item, int x,int y){

    if(p.pointInActiveArea(header.getItemSize(item),
                           header.getSize().height,
                           x,y)){
      
      return false;                     
    }

    if ( x < 0 || y < 0 || x > header.getItemSize(item) || y > header.getSize().height) {
      return false;
    }
    return true;
  }



  private class KeySort
    extends MenuKeyHandler {
    public void handleKeyEvent(Header header, KeyEvent keyEvent) {
      if (!keyEvent.isConsumed() && keyEvent.getKeyCode() == KeyEvent.VK_SPACE &&
          keyEvent.getID() == KeyEvent.KEY_PRESSED) {
        int item = header.getFocusItem();
        if(item!=-1){
          sort(item);
        }
        // Space is consumed even when no item has focus, before the event goes on to the menu key
        // handling.
        keyEvent.consume();
      }
      super.handleKeyEvent(header, keyEvent);
    }
  }

  private class Listener
    extends HeaderMoveAdapter implements ActionListener {
    /**
     * Any item move during a press clears _item, so the release no longer matches and no sort
     * happens.
     */
    public void itemMoving(HeaderEvent event) {
    
      cancelSort();
    }
      
    public void actionPerformed(ActionEvent e) {
      String cmd = e.getActionCommand();
      // Menu commands act only when _menuItem is not -1; any other command is ignored.
      if (_menuItem != -1) {

        if (_SORT_ASCEND.equals(cmd)) {
          sort(_menuItem, false);
        }
        else {
          if (_SORT_DESCEND.equals(cmd)) {
            sort(_menuItem, true);
          } 
        }
      }  
    }
  }
}
