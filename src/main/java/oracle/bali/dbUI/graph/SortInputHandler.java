package oracle.bali.dbUI.graph;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.header.StandardHeaderKeyHandler;
import oracle.bali.ewt.model.Sortable;

/**
 * An input handler which attaches to a Header and causes the given
 * Sortable to sort along the activated column.
 */
class SortInputHandler extends StandardHeaderKeyHandler
                       implements HeaderItemInputHandler
{
  /**
   * Constructs a SortInputHandler which sorts the specified Sortable.
   */
  public SortInputHandler(Sortable ds)
  {
    // Each column's next direction starts as false, so the first sort of any column is descending.
    _ds = ds;
    // Directions are kept only for columns 0 through 5. Every method that takes a column indexes
    // this array, so a column outside that range throws ArrayIndexOutOfBoundsException.
    _order = new boolean[6];
  }



  public void handleKeyEvent(Header header, KeyEvent event)
  {
    // Sorts the focused column when the space key is released. The event then still goes to the
    // standard header key handling.
    if ((event.getID() == KeyEvent.KEY_RELEASED) &&
        (event.getKeyCode() == KeyEvent.VK_SPACE))
      sort(header.getFocusItem());

    super.handleKeyEvent(header, event);
  }

  /**
   * Sorts by the specified column in the opposite direction (i.e.,
   * ascending vs. descending) as was used last time.
   */
  public void sort(int column)
  {
    // For example, the first sort(2) sorts column 2 descending and stores true, so the next
    // sort(2) is ascending.
    sort(column, _order[column]);
  }

  /**
   * Sorts by the specified column in the specified direction. The
   * next sort of the column will use the opposite direction.
   */
  public void sort(int column, boolean ascending)
  {
    // The column is recorded before the sort runs, so it is already set even if the Sortable
    // throws.
    _lastColumn = column;

    _ds.sort(column, ascending);

    // Stores the opposite of the direction just used, so the no-direction sort(int) toggles.
    _order[column] = !ascending;
  }

  /**
   * Returns the last column sorted by.
   */
  public int getLastColumn()
  {
    return _lastColumn;
  }

  /**
   * Returns true if the next sort of the column will be ascending.
   */
  public boolean getColumnAscending(int column)
  {
    return _order[column];
  }




  /**
   * Remembers which item was pressed. A sort happens only if the release comes on the same item.
   */
  public void mousePressed(MouseEvent event, Header header, int item)
  {
    _inside = true;
    _item = item;
  }

  public void mouseClicked(MouseEvent event, Header header, int item)
  {
  }

  public void mouseDragged(MouseEvent event, Header header, int item)
  {
  }

  public void mouseReleased(MouseEvent event, Header header, int item)
  {
    // Defend against mouseReleased events arriving without a
    // matching mouse press.
    if (_item == -1)
      return;
    
    // A press on one item and a release on another, or a release after leaving the pressed item,
    // does not sort.
    if (_inside && (_item == item))
      sort(item);

    // Resets after every release, so a later release with no press is ignored.
    _item = -1;
  }
  public void mouseMoved(MouseEvent event, Header header, int item)
  {
  }

  public void mouseEntered(MouseEvent event, Header header, int item)
  {
    // Entering the pressed item marks the pointer as inside again. Entering any other item clears
    // the flag.
    _inside = (item == _item);
  }

  public void mouseExited(MouseEvent event, Header header, int item)
  {
    _inside = (item != _item);
  }



  private Sortable _ds;
  private int      _item = -1;
  private boolean  _inside;
  private boolean[] _order;
  private int       _lastColumn = -1;
}
