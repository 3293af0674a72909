/*
 * Exposes a LayoutItem to the Java accessibility API by serving as both its AccessibleContext and
 * its AccessibleComponent. Child, bounds, location and size queries are answered from the wrapped
 * item's child list and geometry. Enabled, showing, visible and locale come from the item's canvas
 * when it has one. Setters, focus requests and focus listener methods do nothing, and color, font
 * and metrics queries return null.
 */
package oracle.bali.jle.item;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleStateSet;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.util.ItemUtils;

public class AccessibleLayoutItem extends AccessibleContext
  implements AccessibleComponent
{
  public AccessibleLayoutItem (
    LayoutItem item
    )
  {
    _item = item;
  }

  public void addFocusListener (
    FocusListener l
    )
  {
  }

  public boolean contains (
    Point p
    )
  {
    Rectangle rect = getBounds();
    // The rectangle is the item's own bounds rounded to ints, and a null result counts as not
    // containing the point.
    return (rect == null) ? false : rect.contains (p);
  }

  public Accessible getAccessibleAt (
    Point p
    )
  {
    // The point's coordinates go unchanged to the item's own lookup, whose LayoutItem result is
    // returned as the Accessible.
    return getItem().getItemAt (p.x, p.y);
  }

  public Accessible getAccessibleChild (
    int index
    )
  {
    Accessible child;

    // Checking the range first makes an invalid index return null instead of reaching the item's
    // getItem.
    if ((index < 0) || (index >= getItem().getItemCount()))
      return null;

    child = getItem().getItem (index);
    if (child != null)
    {
      // The parent is set on every lookup so that the child's getAccessibleIndexInParent can find
      // this item among its parent's children.
      child.getAccessibleContext().setAccessibleParent (getItem());
    }

    return (child);
  }

  public int getAccessibleChildrenCount ()
  {
    return getItem().getItemCount();
  }

  public AccessibleComponent getAccessibleComponent ()
  {
    return this;
  }

  public int getAccessibleIndexInParent ()
  {
    Accessible p;
    AccessibleContext ac;
    int count;
    Accessible child;

    p = getAccessibleParent();
    if (p == null)
      return -1;

    ac = p.getAccessibleContext();
    count = ac.getAccessibleChildrenCount();

    // A linear search by identity against the wrapped item, returning -1 when there is no parent
    // or no match.
    for (int i=0; i < count; i++)
    {
      child = ac.getAccessibleChild (i);
      if (child == getItem())
        return i;
    }

    return -1;
  }

  public AccessibleRole getAccessibleRole ()
  {
    return AccessibleRole.PANEL;
  }

  public AccessibleStateSet getAccessibleStateSet ()
  {
    // A new, empty state set is returned on each call.
    return new AccessibleStateSet();
  }

  public Color getBackground ()
  {
    return null;
  }

  public Rectangle getBounds ()
  {
    return getItem().getItemBounds().getBounds();
  }

  public Cursor getCursor ()
  {
    return Cursor.getDefaultCursor();
  }

  public Font getFont ()
  {
    return null;
  }

  public FontMetrics getFontMetrics (
    Font f
    )
  {
    return null;
  }

  public Color getForeground ()
  {
    return null;
  }

  public LayoutItem getItem ()
  {
    return _item;
  }

  public Locale getLocale() throws IllegalComponentStateException
  {
    // Items not placed on a canvas fall back to the JVM default locale.
    if (getItem().getCanvas() != null)
      return getItem().getCanvas().getLocale();
    else
      return Locale.getDefault();
  }

  public Point getLocation ()
  {
    Point2D loc = getItem().getItemLocation();

    // The casts truncate toward zero, so a location of (3.7, -2.5) becomes (3, -2).
    return new Point ((int)loc.getX(), (int)loc.getY());
  }

  public Point getLocationOnScreen ()
  {
    // The item's location is converted from its parent's coordinates to device coordinates.
    return ItemUtils.parentToDevice (getItem(), getItem().getItemLocation());
  }

  public Dimension getSize ()
  {
    Dimension2D sz = getItem().getItemSize();

    return new Dimension ((int)sz.getWidth(), (int)sz.getHeight());
  }

  public boolean isEnabled()
  {
    // Without a canvas the item is reported as disabled; isShowing and isVisible follow the same
    // rule.
    if (getItem().getCanvas() == null)
      return false;

    return getItem().getCanvas().isEnabled();
  }

  public boolean isFocusTraversable ()
  {
    return getItem().isFocusTraversable();
  }

  public boolean isShowing()
  {
    if (getItem().getCanvas() == null)
      return false;

    return getItem().getCanvas().isShowing();
  }

  public boolean isVisible()
  {
    if (getItem().getCanvas() == null)
      return false;

    return getItem().getCanvas().isVisible();
  }

  public void removeFocusListener(
    FocusListener l
    )
  {
  }

  public void requestFocus()
  {
  }

  public void setBackground (
    Color c
    )
  {
  }

  public void setBounds (
    Rectangle bounds
    )
  {
  }

  public void setCursor (
    Cursor c
    )
  {
  }

  public void setEnabled (
    boolean b
    )
  {
  }

  public void setFont (
    Font f
    )
  {
  }

  public void setForeground (
    Color c
    )
  {
  }

  public void setLocation (
    Point p
    )
  {
  }

  public void setSize (
    Dimension d
    )
  {
  }

  public void setVisible (
    boolean b
    )
  {
  }

  /**
   * The wrapped item, set once by the constructor and read by every query.
   */
  private LayoutItem _item;
}
