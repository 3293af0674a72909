package oracle.ewt.popup;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A tool tip for one area of a component: the value shown, the area over
 * which it stays up, where it is shown and the component that shows it.
 */
public class ToolTipSite
{
  /**
   * @param value the value shown, usually a String
   * @param area the area of the component over which the tip stays up, or
   *        null for all of it
   * @param location where the tip is shown, relative to the component, or
   *        null for below the mouse
   * @param presenter the component that shows the value, or null for a plain
   *        label
   */
  public ToolTipSite(Object value, Rectangle area, Point location,
                     Component presenter)
  {
    _value = value;
    _area = area;
    _location = location;
    _presenter = presenter;
  }

  /**
   * A tip shown below the mouse in a plain label.
   */
  public ToolTipSite(Object value, Rectangle area)
  {
    this(value, area, null, null);
  }

  /**
   * A null value shows no tip; any other is shown by its toString.
   */
  public Object getValue()
  {
    return _value;
  }

  public Rectangle getArea()
  {
    return _area;
  }

  public Point getLocation()
  {
    return _location;
  }

  public Component getPresenter()
  {
    return _presenter;
  }

  /**
   * Kept as given, not copied, so later changes to the rectangle or point show through.
   */
  private final Object _value;
  private final Rectangle _area;
  private final Point _location;
  private final Component _presenter;
}
