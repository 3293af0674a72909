package oracle.ewt.toolBar;

import java.awt.Component;

import javax.swing.BoxLayout;

import oracle.ewt.EwtComponent;

/**
 * A row (or column) of tool bar items, in the order they are added.
 */
public class ToolBar extends EwtComponent
{
  private boolean _horizontal = true;

  public ToolBar()
  {
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
  }

  public boolean isHorizontal()
  {
    return _horizontal;
  }

  /** Lays the items out in a row, or in a column when horizontal is false. */
  public void setHorizontal(boolean horizontal)
  {
    if (horizontal != _horizontal)
    {
      _horizontal = horizontal;
      // A BoxLayout is bound to its axis when built, so a new one is made for the other axis.
      setLayout(new BoxLayout(this, horizontal ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
      invalidate();
    }
  }

  public void addItem(Component item)
  {
    add(item);
  }

  /** Adds the item before the item before, or last when before is null or not on this bar. */
  public void addItem(ToolBarItem item, ToolBarItem before)
  {
    // An index of -1 makes add append the item at the end.
    int index = -1;
    Component[] items = getComponents();
    for (int i = 0; i < items.length; i++)
      if (items[i] == before)
        index = i;
    add((Component)item, index);
  }

  public ToolBarItem getItem(int index)
  {
    // Every component on the bar must be a ToolBarItem, or the cast throws ClassCastException.
    return (ToolBarItem)getComponent(index);
  }

  public ToolBarItem[] getItems()
  {
    Component[] items = getComponents();
    ToolBarItem[] result = new ToolBarItem[items.length];
    for (int i = 0; i < items.length; i++)
      result[i] = (ToolBarItem)items[i];
    return result;
  }
}
