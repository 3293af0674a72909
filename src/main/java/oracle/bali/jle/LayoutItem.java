/*
 * Declares the contract of an item on a canvas: child list operations, double-precision bounds and
 * transforms, hit testing, painting and printing, a keyed property store with its PropertyManager,
 * focus, and JLE events. Being Accessible, Cloneable and a JLEEventSource, every item must also
 * supply an accessible context, allow copying and take event listeners.
 */
package oracle.bali.jle;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;

import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventListener;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.ImmTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * An item laid out on a JLECanvas: its bounds and transform in the
 * coordinates of its parent item, its child items, properties, focus and
 * events.  BaseItem is the implementation items build on.
 */
public interface LayoutItem extends Accessible, Cloneable, JLEEventSource
{
  /**
   * Keys of the properties every item keeps current in its PropertyManager;
   * their changes reach the PropertyChangeListeners of the manager under
   * these names.
   */
  public static final String BOUNDS_KEY = "bounds";
  /**
   * The keys are plain strings, so a manager that matches keys by equals, as ListPropertyManager
   * does, finds them under any equal string.
   */
  public static final String PARENT_KEY = "parent";
  public static final String ITEM_TRANSFORM_KEY = "itemTransform";
  public static final String DEVICE_TRANSFORM_KEY = "deviceTransform";
  public static final String CHILDREN_KEY = "children";

  public void addItem(LayoutItem item);

  public void addItem(LayoutItem item, int index);

  public void addJLEEventListener(JLEEventListener l);

  public boolean allowsChildren();

  /**
   * Object.clone is protected; declaring it public here lets callers copy an item through a
   * LayoutItem reference, and it may still throw CloneNotSupportedException.
   */
  public Object clone() throws CloneNotSupportedException;

  public boolean contains(double x, double y);

  public void enableJLEEvents(long eventMask);

  public boolean eventEnabled(JLEEvent e);

  /**
   * Redeclares Accessible's method so it is part of this contract as well.
   */
  public AccessibleContext getAccessibleContext();

  public JLECanvas getCanvas();

  /**
   * Takes the transform as an argument and returns an integer Rectangle, since item space is in
   * doubles but device space is in whole pixels.
   */
  public Rectangle getDeviceRect(AffineTransform toDeviceTran);

  public AffineTransform getDeviceTransform();

  public LayoutItem getHitItem(double x, double y);

  public LayoutItem getItem(int index);

  public LayoutItem getItemAt(double x, double y);

  public Rectangle2D getItemBounds();

  public int getItemCount();

  public Point2D getItemLocation();

  public LayoutItem getItemParent();

  public Dimension2D getItemSize();

  public AffineTransform getItemTransform();

  public LayoutItem[] getItems();

  public String getName();

  public Object getProperty(Object key);

  public PropertyManager getPropertyManager();

  public boolean hasFocus();

  public boolean hitTest(double x, double y);

  public void invalidateZoomImage();

  public boolean isFocusTraversable();

  public boolean isZoomImageValid();

  public void paintImmediate();

  public void paintImmediate(double x, double y, double width, double height);

  public void paintItem(Graphics g, AffineTransform tran);

  public void paintItemImpl(Graphics g, AffineTransform tran);

  /**
   * Unlike paintItem, this takes separate horizontal and vertical zoom factors in addition to the
   * transform.
   */
  public void paintItemZoomed(Graphics g, AffineTransform tran, double zoomX, double zoomY);

  public void printItem(Graphics g, AffineTransform deviceTrans);

  public void processEvent(JLEEvent e);

  public Object putProperty(Object key, Object value);

  public void removeAllItems();

  public void removeItem(int index);

  public void removeItem(LayoutItem item);

  public void removeJLEEventListener(JLEEventListener l);

  public Object removeProperty(Object key);

  public void repaintItem();

  public void repaintItem(double x, double y, double width, double height);

  public void requestFocus();

  public void setItemBounds(double x, double y, double width, double height);

  public void setItemLocation(double x, double y);

  public void setItemParent(LayoutItem parent);

  public void setItemSize(double width, double height);

  /**
   * TransformException is checked, so every caller must catch or declare it.
   */
  public void setItemTransform(AffineTransform transform) throws TransformException;

  public void transferFocus();

  /**
   * Takes the parent's device transform as an immutable transform, so an item can work out its own
   * device transform from it without changing the parent's.
   */
  public void updateDeviceTransform(ImmTransform parentDeviceTran) throws TransformException;
}
