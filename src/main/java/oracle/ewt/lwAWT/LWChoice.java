/*
 * A lightweight drop-down choice that keeps its strings in _items and its selection as an index in
 * _selected, which is -1 exactly when the list is empty. The add, insert and remove methods keep
 * that index pointing at a valid item. Programmatic select changes the selection without events.
 * User actions, either a popup menu item or Up and Down, go through _userSelect, which selects and
 * then fires an ItemEvent only when the index actually changes. An optional data source is copied
 * into _items as strings.
 */
package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.util.InputEventUtils;

/**
 * A lightweight choice of one string among several: it shows the selected
 * one, and a click opens the list to pick another. Up and Down step through
 * the list. A new selection made by the user is sent to the item
 * listeners.
 */
public class LWChoice extends LWComponent implements ItemSelectable
{
  public LWChoice()
  {
    enableEvents(AWTEvent.KEY_EVENT_MASK);
    setFocusable(true);
  }

  public Object getUIClassID()
  {
    return "ChoiceUI";
  }

  public int getItemCount()
  {
    return _items.size();
  }

  public String getItem(int index)
  {
    return _items.elementAt(index);
  }

  public void add(String item)
  {
    addItem(item);
  }

  public void addItem(String item)
  {
    if (item == null)
      throw new NullPointerException();
    _items.addElement(item);
    // The first item added to an empty choice becomes selected.
    if (_selected < 0)
      _selected = 0;
    invalidate();
    repaint();
  }

  public void insert(String item, int index)
  {
    // Positions past the end append. An insert at or before the selection shifts _selected so the
    // same item stays selected.
    _items.insertElementAt(item, Math.min(index, _items.size()));
    if (_selected < 0)
      _selected = 0;
    else if (index <= _selected)
      _selected++;
    repaint();
  }

  public void remove(String item)
  {
    int index = _items.indexOf(item);
    if (index < 0)
      throw new IllegalArgumentException(item);
    remove(index);
  }

  public void remove(int index)
  {
    _items.removeElementAt(index);
    // Removing before the selection shifts it back by one. Removing the selected item keeps the
    // index, which then shows the next item, unless it was last. For example, with items a, b, c
    // and c selected, removing index 2 leaves b selected.
    if (_items.isEmpty())
      _selected = -1;
    else if ((index < _selected) || (_selected >= _items.size()))
      _selected--;
    repaint();
  }

  public void removeAll()
  {
    _items.removeAllElements();
    _selected = -1;
    repaint();
  }

  /**
   * Lists the items of source instead of the ones held (each shown as its
   * string); null empties the list.
   */
  public void setDataSource(oracle.ewt.dataSource.OneDDataSource source)
  {
    // The source's items are copied into _items once here, through String.valueOf; later changes
    // to the source are not read by this code.
    _dataSource = source;
    removeAll();
    if (source != null)
    {
      for (int i = 0; i < source.getItemCount(); i++)
        addItem(String.valueOf(source.getData(i)));
    }
  }

  public oracle.ewt.dataSource.OneDDataSource getDataSource()
  {
    return _dataSource;
  }

  public int getSelectedIndex()
  {
    return _selected;
  }

  public String getSelectedItem()
  {
    return (_selected >= 0) ? _items.elementAt(_selected) : null;
  }

  public Object[] getSelectedObjects()
  {
    return (_selected >= 0) ? new Object[] { getSelectedItem() } : null;
  }

  public void select(int index)
  {
    // Only valid indexes are accepted, so an empty choice cannot be selected into. No item event
    // is fired here.
    if ((index < 0) || (index >= _items.size()))
      throw new IllegalArgumentException("index " + index);
    if (index != _selected)
    {
      _selected = index;
      repaint();
    }
  }

  public void select(String item)
  {
    int index = _items.indexOf(item);
    // An unknown item is ignored rather than rejected.
    if (index >= 0)
      select(index);
  }

  public synchronized void addItemListener(ItemListener l)
  {
    _itemListener = AWTEventMulticaster.add(_itemListener, l);
  }

  public synchronized void removeItemListener(ItemListener l)
  {
    _itemListener = AWTEventMulticaster.remove(_itemListener, l);
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(_getFont());
    int width = 0;
    for (int i = 0; i < _items.size(); i++)
      width = Math.max(width, fm.stringWidth(_items.elementAt(i)));
    // The width is the widest item plus the arrow area and 10 pixels of padding; the height is the
    // font height plus 6.
    return new Dimension(width + _ARROW + 10, fm.getHeight() + 6);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    Font font = _getFont();
    FontMetrics fm = getFontMetrics(font);
    Color fg = getForeground();

    g.setColor(isEnabled() ? Color.white : Color.lightGray);
    g.fillRect(0, 0, size.width, size.height);
    g.setColor(Color.gray);
    g.drawRect(0, 0, size.width - 1, size.height - 1);

    g.setColor(isEnabled() ? ((fg != null) ? fg : Color.black) : Color.gray);
    g.setFont(font);
    String item = getSelectedItem();
    if (item != null)
      g.drawString(item, 4, (size.height - fm.getHeight()) / 2 + fm.getAscent());

    int ax = size.width - _ARROW;
    int ay = size.height / 2 - 2;
    // Four rows, each one pixel lower and two pixels narrower (8, 6, 4, 2 wide), form a downward
    // triangle at the right.
    for (int i = 0; i < 4; i++)
      g.drawLine(ax + i, ay + i, ax + 7 - i, ay + i);

    // The focus rectangle stops before the arrow area.
    if (hasGlobalFocus())
      g.drawRect(2, 2, size.width - _ARROW - 6, size.height - 5);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    // The list opens on press rather than click, and only when there are items to pick.
    if (isEnabled() && (e.getID() == MouseEvent.MOUSE_PRESSED) &&
        InputEventUtils.isLeftMouseButton(e) && !_items.isEmpty())
    {
      requestFocus();
      _showList();
    }
    super.processMouseEvent(e);
  }

  protected void processKeyEvent(KeyEvent e)
  {
    if (isEnabled() && (e.getID() == KeyEvent.KEY_PRESSED) && !_items.isEmpty())
    {
      int code = e.getKeyCode();
      // Up and Down move one step and stop at the ends. The key is consumed only when the
      // selection moves.
      if ((code == KeyEvent.VK_DOWN) && (_selected < _items.size() - 1))
      {
        e.consume();
        _userSelect(_selected + 1);
      }
      else if ((code == KeyEvent.VK_UP) && (_selected > 0))
      {
        e.consume();
        _userSelect(_selected - 1);
      }
    }
    super.processKeyEvent(e);
  }

  private void _showList()
  {
    PopupMenu menu = new PopupMenu();
    for (int i = 0; i < _items.size(); i++)
    {
      // The loop index is copied into a final local so each menu item's listener selects its own
      // position.
      final int index = i;
      MenuItem mi = new MenuItem(_items.elementAt(i));
      mi.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _userSelect(index);
        }
      });
      menu.add(mi);
    }
    // The previous popup is detached before the new one is added, so one popup menu at most stays
    // attached to this component.
    if (_menu != null)
      remove(_menu);
    _menu = menu;
    add(menu);
    menu.show(this, 0, getHeight());
  }

  private void _userSelect(int index)
  {
    // Choosing the item already selected fires nothing.
    if (index == _selected)
      return;
    select(index);
    fireItemSelected(getSelectedItem());
  }

  /**
   * Tells the item listeners that the user chose the item.
   */
  protected void fireItemSelected(String item)
  {
    // The listener is read into a local once before the null check and the call.
    ItemListener listener = _itemListener;
    if (listener != null)
      listener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
                                              item, ItemEvent.SELECTED));
  }

  private Font _getFont()
  {
    Font font = getFont();
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  private final Vector<String> _items = new Vector<String>();
  private int _selected = -1;
  private PopupMenu _menu;
  private ItemListener _itemListener;

  private static final int _ARROW = 14;

  private oracle.ewt.dataSource.OneDDataSource _dataSource;
}
