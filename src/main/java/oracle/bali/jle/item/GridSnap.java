package oracle.bali.jle.item;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.share.collection.StringKey;

/**
 * A grid that the children of a container keep to; it is kept as a
 * property of the container.
 */
public class GridSnap
{
  public GridSnap(double intervalX, double intervalY)
  {
    // Intervals are stored as given; a zero or negative one turns snapping off on that axis.
    _interval = new Dimension2D.Double(intervalX, intervalY);
  }

  /** Returns the grid of the container, or null when it has none. */
  public static GridSnap getGridSnap(LayoutItem container)
  {
    if (container == null)
      return null;
    Object o = container.getProperty(_GRID_SNAP_KEY);
    // Any other kind of value under the key counts as no grid.
    return (o instanceof GridSnap) ? (GridSnap) o : null;
  }

  public static void setGridSnap(LayoutItem container, GridSnap snap)
  {
    if (snap == null)
      container.removeProperty(_GRID_SNAP_KEY);
    else
      container.putProperty(_GRID_SNAP_KEY, snap);
  }

  /** The distance between grid lines, in the container's units. */
  public Dimension2D getGridInterval()
  {
    // A copy, so callers cannot change the grid.
    return new Dimension2D.Double(_interval.width, _interval.height);
  }

  /** Returns the grid line nearest to a coordinate. */
  public double snapX(double x)
  {
    return _snap(x, _interval.width);
  }

  public double snapY(double y)
  {
    return _snap(y, _interval.height);
  }

  private static double _snap(double v, double interval)
  {
    // Math.round rounds halves up: with interval 10, 14 gives 10, 15 gives 20 and -15 gives -10.
    return (interval <= 0) ? v : Math.round(v / interval) * interval;
  }

  private final Dimension2D.Double _interval;

  private static final Object _GRID_SNAP_KEY = new StringKey("GridSnap");
}
