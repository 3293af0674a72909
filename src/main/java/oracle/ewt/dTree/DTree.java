package oracle.ewt.dTree;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A lightweight tree: its root and, under each expanded item, the item's children, one row an
 * item, indented a step a level, with a box marking items that may be expanded. A click on the
 * box, or a double click on the row, expands or collapses the item; a click on a row selects its
 * item, telling the selection listeners first, who may cancel, and after. The Up and Down keys
 * move the selection, Right and Left expand and collapse. The items paint themselves through the
 * look and feel's TreeUI.
 */
public class DTree extends LWComponent
{
  private DTreeItem m_root = null;
  private DTreeItem m_selected = null;
  private final Vector m_listeners = new Vector();

  public static final int INDENT = 16;
  public static final int MIN_ROW_HEIGHT = 16;

  public DTree()
  {
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
  }

  public DTree(DTreeItem root)
  {
    this();
    setRoot(root);
  }

  public Object getUIClassID()
  {
    return "TreeUI";
  }

  public DTreeItem getRoot()
  {
    return m_root;
  }

  public void setRoot(DTreeItem root)
  {
    // The old root stops referring to this tree. Only these two root kinds hold a tree link.
    if (m_root instanceof DTreeDeferringRoot)
      ((DTreeDeferringRoot)m_root).setTree(null);
    else if (m_root instanceof DTreeSimpleParent)
      ((DTreeSimpleParent)m_root).setTree(null);
    m_root = root;
    // A new root drops the selection without telling the listeners.
    m_selected = null;
    if (root instanceof DTreeDeferringRoot)
      ((DTreeDeferringRoot)root).setTree(this);
    else if (root instanceof DTreeSimpleParent)
      ((DTreeSimpleParent)root).setTree(this);
    // -1 means all children; the whole tree is laid out again.
    itemsInvalidated(null, 0, -1);
  }

  public DTreeItem getSelectedItem()
  {
    return m_selected;
  }

  /**
   * Selects the item (null for none), unless a listener cancels the change.
   * @return whether the item is selected now
   */
  public boolean setSelectedItem(DTreeItem item)
  {
    // Reselecting the selected item sends no events.
    if (item == m_selected)
      return true;
    DTreeSelectionEvent changing =
      new DTreeSelectionEvent(this, DTreeSelectionEvent.SELECTION_CHANGING, item);
    // A snapshot, so listeners may add or remove listeners during dispatch. The same snapshot gets
    // both events.
    Object[] listeners = m_listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((DTreeSelectionListener)listeners[i]).selectionChanging(changing);
    // Every listener is told of the change first; any one of them can cancel it.
    if (changing.isCancelled())
      return false;
    m_selected = item;
    repaint();
    DTreeSelectionEvent changed =
      new DTreeSelectionEvent(this, DTreeSelectionEvent.SELECTION_CHANGED, item);
    for (int i = 0; i < listeners.length; i++)
      ((DTreeSelectionListener)listeners[i]).selectionChanged(changed);
    return true;
  }

  public void addSelectionListener(DTreeSelectionListener listener)
  {
    m_listeners.addElement(listener);
  }

  public void removeSelectionListener(DTreeSelectionListener listener)
  {
    m_listeners.removeElement(listener);
  }

  /**
   * Told by the items that count children of parent from index changed (-1: all of them); the
   * tree lays out its rows again.
   */
  public void itemsInvalidated(DTreeItem parent, int index, int count)
  {
    // An item hidden by a collapse stops being selected, without telling the listeners. The
    // arguments are not used.
    if (m_selected != null && !isShown(m_selected))
      m_selected = null;
    invalidate();
    repaint();
  }

  /** The items shown, root first, in row order. */
  public DTreeItem[] getVisibleItems()
  {
    Vector rows = new Vector();
    if (m_root != null)
      addRows(rows, m_root);
    DTreeItem[] items = new DTreeItem[rows.size()];
    rows.copyInto(items);
    return items;
  }

  /** The depth of the item under the root (0 for the root). */
  public int getLevel(DTreeItem item)
  {
    int level = 0;
    // Counts the ancestors, so the root is level 0.
    for (DTreeItem p = item.getParent(); p != null; p = p.getParent())
      level++;
    return level;
  }

  public Dimension getPreferredSize()
  {
    // The visible rows are rebuilt on every call, here and in paint and hit testing.
    DTreeItem[] items = getVisibleItems();
    int width = 0;
    int height = 0;
    for (int i = 0; i < items.length; i++)
    {
      Dimension size = items[i].getSize();
      // One extra indent holds the expand box. Example: a level 2 item 50 wide needs 3*16 + 50 =
      // 98.
      width = Math.max(width, (getLevel(items[i]) + 1) * INDENT + size.width);
      // Rows are at least MIN_ROW_HEIGHT high. getItemAt must use the same row heights as
      // painting.
      height += Math.max(MIN_ROW_HEIGHT, size.height);
    }
    return new Dimension(width, height);
  }

  public void paintInterior(Graphics g)
  {
    DTreeItem[] items = getVisibleItems();
    int width = getSize().width;
    int y = 0;
    for (int i = 0; i < items.length; i++)
    {
      DTreeItem item = items[i];
      int rowHeight = Math.max(MIN_ROW_HEIGHT, item.getSize().height);
      // x is the box column; the item itself starts one indent further right.
      int x = getLevel(item) * INDENT;
      if (item.isExpandable())
      {
        int box = 8;
        // The 8 pixel box is centred in the 16 pixel column, at x + 4.
        int bx = x + (INDENT - box) / 2;
        int by = y + (rowHeight - box) / 2;
        g.setColor(Color.gray);
        g.drawRect(bx, by, box, box);
        g.setColor(Color.black);
        // The minus is always drawn; a vertical bar turns it into a plus when collapsed.
        g.drawLine(bx + 2, by + box / 2, bx + box - 2, by + box / 2);
        if (!item.isExpanded())
          g.drawLine(bx + box / 2, by + 2, bx + box / 2, by + box - 2);
      }
      // The item gets its own clipped graphics, disposed even if painting throws.
      Graphics itemGraphics = g.create(x + INDENT, y, Math.max(0, width - x - INDENT), rowHeight);
      try
      {
        item.paint(itemGraphics, item == m_selected, item == m_selected && hasFocus(),
                   Math.max(0, width - x - INDENT), rowHeight);
      }
      finally
      {
        itemGraphics.dispose();
      }
      y += rowHeight;
    }
  }

  /** The item shown at y, or null. */
  public DTreeItem getItemAt(int y)
  {
    DTreeItem[] items = getVisibleItems();
    int top = 0;
    for (int i = 0; i < items.length; i++)
    {
      int rowHeight = Math.max(MIN_ROW_HEIGHT, items[i].getSize().height);
      // Must match the row heights used in paintInterior.
      if (y >= top && y < top + rowHeight)
        return items[i];
      top += rowHeight;
    }
    return null;
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      requestFocus();
      DTreeItem item = getItemAt(e.getY());
      if (item != null)
      {
        int x = getLevel(item) * INDENT;
        // A press in the box column toggles without changing the selection.
        if (e.getX() >= x && e.getX() < x + INDENT)
        {
          toggle(item);
        }
        else
        {
          setSelectedItem(item);
          // The first press of a double click selects, and the second toggles; the toggle happens
          // even if a listener cancelled the selection.
          if (e.getClickCount() == 2)
            toggle(item);
        }
      }
    }
    super.processMouseEvent(e);
  }

  protected void processKeyEvent(KeyEvent e)
  {
    if (e.getID() == KeyEvent.KEY_PRESSED && m_selected != null)
    {
      DTreeItem[] items = getVisibleItems();
      int row = 0;
      while (row < items.length && items[row] != m_selected)
        row++;
      switch (e.getKeyCode())
      {
        case KeyEvent.VK_UP:
          if (row > 0)
            setSelectedItem(items[row - 1]);
          break;
        case KeyEvent.VK_DOWN:
          if (row + 1 < items.length)
            setSelectedItem(items[row + 1]);
          break;
        case KeyEvent.VK_RIGHT:
          if (m_selected.isExpandable() && !m_selected.isExpanded())
            m_selected.setExpanded(true);
          break;
        case KeyEvent.VK_LEFT:
          if (m_selected.isExpanded())
            m_selected.setExpanded(false);
          break;
      }
    }
    super.processKeyEvent(e);
  }

  private void toggle(DTreeItem item)
  {
    // An item still expanded can be collapsed even if it no longer reports itself expandable.
    if (item.isExpandable() || item.isExpanded())
      item.setExpanded(!item.isExpanded());
  }

  /**
   * Shown when every ancestor is expanded and the topmost one is the root.
   */
  private boolean isShown(DTreeItem item)
  {
    DTreeItem p = item.getParent();
    if (p == null)
      return item == m_root;
    return p.isExpanded() && isShown(p);
  }

  /**
   * Depth-first, parent before children; the children of collapsed items are skipped.
   */
  private void addRows(Vector rows, DTreeItem item)
  {
    rows.addElement(item);
    if (item.isExpanded())
    {
      int count = item.getItemCount();
      for (int i = 0; i < count; i++)
        addRows(rows, item.getItem(i));
    }
  }
}
