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
      setLayout(new BoxLayout(this, horizontal ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
      invalidate();
    }
  }

  public void addItem(Component item)
  {
    add(item);
  }
}
