package oracle.bali.jle.util;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.NoninvertibleTransformException;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * Convenience methods for transforming points and dimensions between
 * coordinate system spaces, and for building a vector of LayoutItems.
 */
public class ItemUtils
{
  /**
   * Static methods only; no instances are made.
   */
  private ItemUtils()  
  {
  }

  /**
   * Appends item, then its descendants depth-first, so the vector is in pre-order with item first.
   * The loop reads getItemCount entries from getItems().
   */
  private static void _addChildren(Vector vec, LayoutItem item)
  {
    vec.addElement(item);

    int size = item.getItemCount();
    if (size > 0)
    {
      LayoutItem[] kids = item.getItems();

      for (int i=0; i< size; i++)
        _addChildren(vec, kids[i]);
    }
  }

  /**
   * Walks the tree from parent in pre-order. A node found in removeFrom moves to removeInto and
   * its subtree is not visited, so descendants of a listed item never reach the result. Listed
   * items never reached stay in removeFrom and are dropped.
   */
  private static void _removePreOrder(LayoutItem  parent,
                                      Vector    removeFrom,
                                      Vector    removeInto)
  {
    if (removeFrom.contains(parent))
    {
      removeInto.addElement(parent);
      // removeElement drops only the first match, so a duplicate in the list is left behind in
      // removeFrom.
      removeFrom.removeElement(parent);
    }
    else if (parent.getItemCount() > 0)
    {
      LayoutItem[] children = parent.getItems();
      for (int i = 0; i < children.length; i++)
      {
        _removePreOrder(children[i], removeFrom, removeInto);
      }
    }
  }

  /**
   * Scales a size by the transform's scale factors only. Translation does not apply to a size, and
   * shear or rotation terms are ignored. E.g. with scaleX 2, width 10 becomes 20 forward and 5 in
   * reverse. A zero scale in reverse yields an infinite or NaN size rather than an exception.
   */
  private static Dimension2D _transformDimension(AffineTransform xfm,
                                                 double          width,
                                                 double          height,
                                                 boolean         reverse)
  {
    double x = xfm.getScaleX();
    double y = xfm.getScaleY();

    double destWidth =  reverse ? (width / x) : (width * x);
    double destHeight = reverse ? (height / y) : (height * y);

    return new Dimension2D.Double(destWidth, destHeight);
  }

  private static Dimension2D _transformDimension(AffineTransform xfm,
                                                 Dimension2D     size,
                                                 boolean         reverse)
  {
    return _transformDimension(xfm,
                               size.getWidth(),
                               size.getHeight(),
                               reverse);
  }

  /**
   * Transforms a point from JLE canvas device to LayoutItem coordinates.
   */
  static public Point2D deviceToItem(LayoutItem item,
                                     double     x,
                                     double     y)
  {
    if (item == null)
      throw new IllegalArgumentException("can't transform null param");

    Point2D src = new Point2D.Double(x, y);
    // A non-invertible device transform makes this return null.
    return transformPoint(item.getDeviceTransform(), src, true);
  }

  /**
   * Transforms a rectangle from JLE canvas device to LayoutItem coordinates.
   */
  static public Rectangle2D deviceToItem(LayoutItem item,
                                         double     x,
                                         double     y,
                                         double     width,
                                         double     height)
  {
    if (item == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformRect(item.getDeviceTransform(), x, y, width, height, true);
  }

  /**
   * Transforms a Dimension from JLE canvas device to LayoutItem coordinates.
   */
  static public Dimension2D deviceToItem(LayoutItem item, Dimension device)
  {
    // device must be non-null; it is dereferenced before the delegate's null check runs.
    return deviceToItem(item, 
                        new Dimension2D.Double(device.width, device.height));
  }

  /**
   * Transforms a Rectangle from JLE canvas device to LayoutItem coordinates.
   */
  static public Rectangle2D deviceToItem(LayoutItem item, Rectangle device)
  {
    // device must be non-null; it is dereferenced before the delegate's null check runs.
    return deviceToItem(item,
                        new Rectangle2D.Double(device.x, device.y,
                                               device.width, device.height));
  }

  /**
   * Transforms a Dimension2D from JLE canvas device to LayoutItem coordinates.
   */
  static public Dimension2D deviceToItem(LayoutItem     item,
                                         Dimension2D    size)
  {
    if (item == null || size == null)
      throw new IllegalArgumentException("can't transform null param");

    return _transformDimension(item.getDeviceTransform(), size, true);
  }

  /**
   * Transforms a Point2D from JLE canvas device to LayoutItem coordinates.
   */
  static public Point2D deviceToItem(LayoutItem item, Point2D src)
  {
    if (item == null || src == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformPoint(item.getDeviceTransform(), src, true);
  }

  /**
   * Transforms a Rectangle2D from JLE canvas device to LayoutItem coordinates.
   */
  static public Rectangle2D deviceToItem(LayoutItem item, Rectangle2D src)
  {
    if (item == null || src == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformRect(item.getDeviceTransform(),
                         src.getX(), src.getY(), src.getWidth(), src.getHeight(), true);
  }

  /**
   * Recursively builds a Vector of LayoutItems, starting with the specified
   * LayoutItem.
   *
   * @param item  caller should not rely on this being a single-dimension vector
   */
  static public Vector getAllItems(LayoutItem item)
  {
    // A null item yields an empty vector rather than an exception.
    if (item == null)
      return new Vector(0);

    Vector result = new Vector();
    _addChildren(result, item);

    return result;
  }

  /**
   * Creates and returns an offscreen image for drawing a specified LayoutItem.
   * Image is sized according to LayoutItem.getItemSize().
   */
  static public Image getItemImage(LayoutItem item)
  {
    // Returns null when the item has no canvas; the item itself must be non-null.
    JLECanvas canvas = item.getCanvas();

    if (canvas == null)
      return null;

    Dimension2D size = item.getItemSize();
    Dimension2D units = canvas.getEngineUnitsPerPixel();

    // Engine units become pixels by division, and the cast truncates: 205 units at 10 units per
    // pixel gives a 20-pixel side.
    return canvas.createImage((int)(size.getWidth()/units.getWidth()),
                              (int)(size.getHeight()/units.getHeight()));
  }

  /**
   * Returns the index of a passed-in LayoutItem within the specified parent,
   * or -1 if it is not a child of that parent.
   */
  static public int getItemIndex(LayoutItem item, LayoutItem parent)
  {
    if (parent == null)
      return -1;

    int size = parent.getItemCount();

    // Scans from the last child down, so if the item occurs more than once the highest index is
    // returned. A null parent and a missing item both give -1.
    for (int i = size - 1; i >= 0; i--)
    {
      if (parent.getItem(i) == item)
        return i;
    }

    return -1;
  }

  /**
   * Returns the front-most LayoutItem that allows children at specified
   * device coordinates.
   * <p>
   * Uses LayoutItem.getItemAt() to traverse the tree of LayoutItems, starting
   * with the passed-in <code>parent</code> argument. Once the front-most
   * LayoutItem has been found, its ancestor tree is traversed back to the
   * passed-in parent until a LayoutItem is found that allows children.
   */
  static public LayoutItem getParentAt(LayoutItem parent, double x, double y)
  {
    if (parent == null)
      return null;

    LayoutItem li = parent.getItemAt(x, y);

    // Walks up from the hit item until one allows children. Reaching parent without finding one
    // returns null, as does a miss from getItemAt. If parent itself allows children, the loop
    // stops there and parent is returned.
    while (li != null && !li.allowsChildren())
    {
      if (li == parent)
        return null;

      li = li.getItemParent();
    }

    return li;
  }

  /**
   * Returns the nearest common ancestor of two LayoutItems.
   */
  static public LayoutItem getSharedAncestor(LayoutItem item0, LayoutItem item1)
  {
    // The search starts at item0's parent, so item0 itself is never returned even when it contains
    // item1. An item0 with no parent gives null. Because isAncestor counts an item as its own
    // ancestor, item1 is returned when it is an ancestor of item0. item0 must be non-null.
    LayoutItem parent = item0.getItemParent();

    while (parent != null)
    {
      if (isAncestor(parent, item1))
      {
        return parent;
      }
      parent = parent.getItemParent();
    }

    return null;
  }

  /**
   * Examines possible contents of a possible parent.
   * 
   * @param ancestor May be null
   * 
   * @param item May be null
   * 
   * @return true if ancestor is item or one of item's ancestors
   */
  static public boolean isAncestor(LayoutItem ancestor, LayoutItem item)
  {
    // Every item counts as its own ancestor; a null item gives false.
    if (ancestor == null)
      return false;

    while (item != null)
    {
      if (item == ancestor)
        return true;

      item = item.getItemParent();
    }

    return false;
  }

  /**
   * Transforms a rectangle from LayoutItem to Content coordinates.
   */
  static public Rectangle2D itemToContent(LayoutItem item,
                                          double     x,
                                          double     y,
                                          double     width,
                                          double     height)
  {
    // Item coordinates go to device space through the device transform, then the canvas maps
    // device to content. A null item or an item with no canvas is rejected.
    JLECanvas canvas = (item == null) ? null : item.getCanvas();
    if (item == null || canvas == null)
      throw new IllegalArgumentException("can't transform null param");

    Rectangle2D r = transformRect(item.getDeviceTransform(),
                                  x,  y, width, height, false);
    return canvas.deviceToContent(r.getX(), r.getY(),
                                  r.getWidth(), r.getHeight());
  }

  /**
   * Transforms a rectangle from LayoutItem to Content coordinates.
   */
  static public Rectangle2D itemToContent(LayoutItem item, Rectangle2D r)
  {
    if (r == null)
      throw new IllegalArgumentException("can't transform null param");

    return itemToContent(item, r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  /**
   * Transforms a point from LayoutItem to JLE canvas device coordinates.
   */
  static public Point2D itemToDevice(LayoutItem item,
                                     double     x,
                                     double     y)
  {
    if (item == null)
      throw new IllegalArgumentException("can't transform null param");

    Point2D src = new Point2D.Double(x, y);
    return transformPoint(item.getDeviceTransform(), src, false);
  }

  /**
   * Transforms a rectangle from LayoutItem to JLE canvas device coordinates.
   */
  static public Rectangle itemToDevice(LayoutItem item,
                                       double     x,
                                       double     y,
                                       double     width,
                                       double     height)
  {
    if (item == null)
      throw new IllegalArgumentException("can't transform null param");

    return GeometryUtils.toRectangle(
              transformRect(item.getDeviceTransform(), x, y, width, height, false));
  }

  /**
   * Transforms a dimension from LayoutItem to JLE canvas device coordinates.
   */
  static public Dimension itemToDevice(LayoutItem     item,
                                       Dimension2D    size)
  {
    if (item == null || size == null)
      throw new IllegalArgumentException("can't transform null param");

    return GeometryUtils.toDimension
                  (_transformDimension(item.getDeviceTransform(), size, false));
  }

  /**
   * Transforms a point from LayoutItem to JLE canvas device coordinates.
   */
  static public Point itemToDevice(LayoutItem     item,
                                       Point2D    src)
  {
    if (item == null || src == null)
      throw new IllegalArgumentException("can't transform null param");

    return GeometryUtils.toPoint
                (transformPoint(item.getDeviceTransform(), src, false));
  }

  /**
   * Transforms a rectangle from LayoutItem to JLE canvas device coordinates.
   */

  static public Rectangle itemToDevice(LayoutItem item, Rectangle2D r)
  {
    return GeometryUtils.toRectangle(itemToDeviceDouble(item, r));
  }

  /**
   * Transforms a dimension from LayoutItem to JLE canvas device coordinates,
   * using double precision.
   */
  static public Dimension2D itemToDeviceDouble
                                    (LayoutItem item, Dimension2D src)
  {
    if (item == null || src == null)
      throw new IllegalArgumentException("can't transform null param");

    return _transformDimension(item.getDeviceTransform(), src, false);
  }

  /**
   * Transforms a rectangle from LayoutItem to JLE canvas device coordinates,
   * using double precision.
   */
  static public Rectangle2D itemToDeviceDouble
                              (LayoutItem item, Rectangle2D r)
  {
    if (item == null || r == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformRect(item.getDeviceTransform(), 
                         r.getX(), r.getY(), r.getWidth(),  r.getHeight(), false);
  }

  /**
   * Transforms a point from LayoutItem to LayoutItem.getItemParent coordinates.
   */
  static public Point2D itemToParent(LayoutItem item,
                                     double     x,
                                     double     y)
  {
    if (item == null)
      throw new IllegalArgumentException("can't transform null param");

    Point2D src = new Point2D.Double(x, y);
    return transformPoint(item.getItemTransform(), src, false);
  }

  /**
   * Transforms a rectangle from LayoutItem to LayoutItem.getItemParent coordinates.
   */
  static public Rectangle2D itemToParent(LayoutItem item,
                                         double     x,
                                         double     y,
                                         double     width,
                                         double     height)
  {
    if (item == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformRect(item.getItemTransform(), x, y, width, height, false);
  }

  /**
   * Transforms a dimension from LayoutItem to LayoutItem.getItemParent
   * coordinates.
   */
  static public Dimension2D itemToParent(LayoutItem     item,
                                         Dimension2D    size)
  {
    if (item == null || size == null)
      throw new IllegalArgumentException("can't transform null param");

    return _transformDimension(item.getItemTransform(), size, false);
  }

  /**
   * Transforms a point from LayoutItem to LayoutItem.getItemParent coordinates.
   */
  static public Point2D itemToParent(LayoutItem item, Point2D p)
  {
    if (item == null || p == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformPoint(item.getItemTransform(), p, false);
  }

  /**
   * Transforms a rectangle from LayoutItem to LayoutItem.getItemParent
   * coordinates.
   */
  static public Rectangle2D itemToParent(LayoutItem item, Rectangle2D r)
  {
    if (item == null || r == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformRect(item.getItemTransform(), 
                         r.getX(), r.getY(), r.getWidth(), r.getHeight(), false);
  }

  /**
   * Transforms a rectangle from LayoutItem.getItemParent to Content coordinates.
   */
  static public Rectangle2D parentToContent(LayoutItem item,
                                            double     x, 
                                            double     y, 
                                            double     width, 
                                            double     height) 
  {
    // An item with no parent falls back to its own transform. item must be non-null here; only the
    // Rectangle2D overload checks it.
    LayoutItem parent = item.getItemParent();
    return itemToContent(parent == null ? item : parent, x, y, width, height);
  }

  /**
   * Transforms a rectangle from LayoutItem.getItemParent to Content coordinates.
   */
  static public Rectangle2D parentToContent(LayoutItem item, Rectangle2D r)
  {
    if (item == null || r == null)
      throw new IllegalArgumentException("can't transform null param");

    return parentToContent(item, r.getX(), r.getY(), 
                           r.getWidth(), r.getHeight());
  }

  /**
   * Transforms a rectangle from LayoutItem.getItemParent to JLE canvas device
   * coordinates.
   */
  static public Rectangle parentToDevice(LayoutItem item,
                                         double     x,
                                         double     y,
                                         double     width,
                                         double     height)
  {
    // Same parent-less fallback as parentToContent; item must be non-null.
    LayoutItem parent = item.getItemParent();
    return itemToDevice(parent == null ? item : parent, x, y, width, height);
  }

  /**
   * Transforms a dimension from LayoutItem.getItemParent to JLE canvas device
   * coordinates.
   */
  static public Dimension parentToDevice(LayoutItem     item,
                                         Dimension2D    size)
  {
    LayoutItem parent = item.getItemParent();
    // Same parent-less fallback; item must be non-null.
    return itemToDevice(parent == null ? item : parent, size);
  }

  /**
   * Transforms a point from LayoutItem.getItemParent to JLE canvas device
   * coordinates.
   */
  static public Point parentToDevice(LayoutItem     item,
                                     Point2D p)
  {
    LayoutItem parent = item.getItemParent();
    return itemToDevice(parent == null ? item : parent, p);
  }

  /**
   * Transforms a rectangle from LayoutItem.getItemParent to JLE canvas device
   * coordinates.
   */
  static public Rectangle parentToDevice(LayoutItem item, Rectangle2D r)
  {
    LayoutItem parent = item.getItemParent();
    return itemToDevice(parent == null ? item : parent, r);
  }

  /**
   * Transforms a point from LayoutItem.getItemParent to LayoutItem coordinates.
   */
  static public Point2D parentToItem(LayoutItem item,
                                     double     x,
                                     double     y)
  {
    if (item == null)
      throw new IllegalArgumentException("can't transform null param");

    Point2D src = new Point2D.Double(x, y);
    return transformPoint(item.getItemTransform(), src, true);
  }

  /**
   * Transforms a rectangle from LayoutItem.getItemParent to LayoutItem
   * coordinates.
   */
  static public Rectangle2D parentToItem(LayoutItem item,
                                          double     x,
                                          double     y,
                                          double     width,
                                          double     height)
  {
    if (item == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformRect(item.getItemTransform(), x, y, width, height, true);
  }

  /**
   * Transforms a dimension from LayoutItem.getItemParent to LayoutItem coordinates.
   */
  static public Dimension2D parentToItem(LayoutItem     item,
                                          Dimension2D    size)
  {
    if (item == null || size == null)
      throw new IllegalArgumentException("can't transform null param");

    return _transformDimension(item.getItemTransform(), size, true);
  }

  /**
   * Transforms a point from LayoutItem.getItemParent to LayoutItem coordinates.
   */
  static public Point2D parentToItem(LayoutItem     item, Point2D p)
  {
    if (item == null || p == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformPoint(item.getItemTransform(), p, true);
  }

  /**
   * Transforms a rectangle from LayoutItem.getItemParent to LayoutItem coordinates.
   */
  static public Rectangle2D parentToItem(LayoutItem item, Rectangle2D r)
  {
    if (item == null || r == null)
      throw new IllegalArgumentException("can't transform null param");

    return transformRect(item.getItemTransform(), 
                         r.getX(), r.getY(), r.getWidth(), r.getHeight(), true);
  }

  /**
   * Returns the passed-in items in pre-order traversal order of the canvas'
   * content item, omitting any item that is a descendant of another
   * passed-in item or that is not in the content tree.
   */
  static public LayoutItem[] removeChildren(JLECanvas    canvas, 
                                            LayoutItem[] removees)
  {
    if (canvas == null || removees == null)
      throw new IllegalArgumentException();

    // The array is copied into a Vector so matched items can be removed from the copy without
    // touching the caller's array.
    Vector removeFrom = new Vector(removees.length);

    int i;

    for (i = 0; i < removees.length; i++)
    {
      removeFrom.addElement(removees[i]);
    }

    Vector removeInto = new Vector(removees.length);

    // Only items inside the canvas's content tree can be returned, in tree order rather than the
    // order of removees.
    _removePreOrder(canvas.getContentItem(), removeFrom, removeInto);

    LayoutItem[] result = new LayoutItem[removeInto.size()];

    removeInto.copyInto(result);

    return result;
  }

  /**
   * Internal use only. Transforms a point, in the forward or reverse direction,
   * using the provided AffineTransform; the boolean argument determines if the
   * transform is performed or inverse-performed.
   */
  static public Point2D transformPoint(AffineTransform xfm,
                                       Point2D p,
                                       boolean reverse)
  {
    try
    {
      // p is passed as both source and destination, and the object returned is the caller's p, not
      // a new point.
      if (reverse)
        xfm.inverseTransform(p, p);
      else
        xfm.transform(p, p);

      return p;
    }
    catch (NoninvertibleTransformException nte)
    {
      // Reached when the transform has no inverse; null is returned, so callers that dereference
      // the result must allow for it.
      return null;
    }
  }

  /**
   * Internal use only. Transforms a rectangle, in the forward or reverse
   * direction, using the provided AffineTransform; the boolean argument
   * determines if the transform is performed or inverse-performed.
   * <p>
   * A passed-in rectangle is transformed by transforming its two opposite
   * corners, and then these corners are used to construct a rectangle.
   */
  static public Rectangle2D transformRect(AffineTransform xfm,
                                           double          x,
                                           double          y,
                                           double          w,
                                           double          h,
                                           boolean         reverse)
  {
    // Transforms the corners (x, y) and (x + w, y + h). E.g. scale 2 with translation 10: x 5, y
    // 5, w 10, h 20 gives corners (20, 20) and (40, 60), so the rectangle is 20, 20, 20, 40. A
    // negative scale gives a negative width or height. With rotation or shear, the result spans
    // only these two corners, not all four.
    double[] pts = new double[4];
    pts[0] = x;
    pts[1] = y;
    pts[2] = pts[0] + w;
    pts[3] = pts[1] + h;

    try
    {
      if (reverse)
        xfm.inverseTransform(pts, 0, pts, 0, 2);
      else
        xfm.transform(pts, 0, pts, 0, 2);

      return new Rectangle2D.Double(pts[0], pts[1], pts[2] - pts[0],
                                    pts[3] - pts[1]);
    }
    catch (NoninvertibleTransformException nte)
    {
      return null;
    }
  }
}
