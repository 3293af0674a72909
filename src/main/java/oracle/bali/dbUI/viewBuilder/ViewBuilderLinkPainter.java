package oracle.bali.dbUI.viewBuilder;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

/**
 * ViewBuilderLinkPainter
 */
public abstract class ViewBuilderLinkPainter extends AbstractPainter {
  /** The "invalid" property constant */
  public static final String PROPERTY_INVALID = "invalid";
  
  private PropertyChangeSupport _support;
  private boolean               _valid;
  private ViewBuilderLink       _link;
  private PropertyChangeListener _listener;

  /**
   * Registers a listener on every port of the link. cleanup must be called to remove these
   * listeners.
   */
  public ViewBuilderLinkPainter(ViewBuilderLink link) {
    if (link == null)
      throw new IllegalArgumentException();
    _link = link;
    _addPropertyChangeListener();
  }

  //-------------------------------------------------------------------------
  //------------------------ Methods to Override ----------------------------
  //-------------------------------------------------------------------------

  /**
   * Override to paint this ViewBuilderLinkPainter.
   *
   * @param context       the paint context
   * @param g2            the graphics context
   * @param type          the type
   * @param direction     the direction
   * @param xWidth        the width
   * @param yHeight       the height
   */
  public abstract void paint(PaintContext context, Graphics g2, int type, int direction, int xWidth, int yHeight);
  
  /**
   * Override to return whether a point is inside or close to the bounds of
   * this link painter.
   *
   * @param context       the paint context
   * @param x             the x location
   * @param y             the y location
   */
  public abstract boolean contains(PaintContext context, int x, int y);
  /**
   * Override to return a rectangle containing the entire link.
   *
   * @param context       the paint context
   */
  public abstract Rectangle getBounds(PaintContext context);
  /**
   * Override to return a Dimension instance containing the minimum size.
   *
   * @param context       the paint context
   */
  public abstract Dimension getMinimumSize(PaintContext context);

  //-------------------------------------------------------------------------
  //------------------------------- Methods ---------------------------------
  //-------------------------------------------------------------------------

  public ViewBuilderLink getLink() {
    return _link;
  }

  
  /**
   * Invalidate this painter.
   */
  public void invalidate() {
    // _valid starts false, so nothing is fired until the first validate. After that, listeners get
    // one "invalid" event per validate and invalidate cycle.
    if (_valid) {
      _valid = false;
      firePropertyChange(PROPERTY_INVALID, Boolean.TRUE, Boolean.FALSE);
    }
  }

  /**
   * Validate this painter.
   *
   * @param context     the paint context
   */
  public void validate(PaintContext context) {
    // validatePainter runs only after the painter is created or invalidated, never twice in a row.
    if (_valid) return;
    validatePainter(context);
    _valid = true;
  }

  /**
   * Cleanup this painter. This methos is called when the painter is no
   * longer needed and any property change listeners should be removed.
   */
  public void cleanup() {
    // The listeners are removed before _link is cleared because removal needs the link's ports.
    // After this the painter must not be used or cleaned up again.
    _removePropertyChangeListener();
    _link = null;
  }

  /**
   * Add a PropertyChangeListener to this instance. This instance
   * fires the following property change events:
   *  "invalid"   - Whenever this painter becomes invalid
   *
   * @param listener    the PropertyChangeListener to add
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (_support == null) _support = new PropertyChangeSupport(this);
    _support.addPropertyChangeListener(listener);
  }

  /**
   * Removes a PropertyChangeListener from this instance.
   *
   * @param listener    the PropertyChangeListener to remove
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (_support != null) _support.removePropertyChangeListener(listener);
  }

  /**
   * Return the first corner of the intersection of the given bounds with
   * this painter's bounds that this painter contains, or null.
   *
   * @param context     the paint context
   * @param bounds      the bounds to test
   */
  public Point getPoint(PaintContext context, Rectangle bounds) {
    // Empty or null bounds, or bounds that miss this painter, return null.
    if (bounds == null || bounds.isEmpty()) return null;
    Rectangle entireBounds = getBounds(context);
    if (entireBounds == null || !bounds.intersects(entireBounds)) return null;
    
    Rectangle r = bounds.intersection(entireBounds);
    
    // Corners are tried in the order top-left, top-right, bottom-right, bottom-left. Right and
    // bottom use x + width and y + height. For example, bounds (0,0,10,10) meeting painter bounds
    // (5,5,20,20) give the intersection (5,5,5,5), tested at (5,5), (10,5), (10,10) and (5,10).
    if (contains(context, r.x, r.y))
      return new Point(r.x, r.y);
    if (contains(context, r.x + r.width, r.y))
      return new Point(r.x + r.width, r.y);
    if (contains(context, r.x + r.width, r.y + r.height))
      return new Point(r.x + r.width, r.y + r.height);
    if (contains(context, r.x, r.y + r.height))
      return new Point(r.x, r.y + r.height);
    return null;
  }

  //-------------------------------------------------------------------------
  //------------------------------- Internal --------------------------------
  //-------------------------------------------------------------------------
  
  /**
   * Validate the painter.
   *
   * @param context     the paint context
   */
  protected void validatePainter(PaintContext context) {
  }

  /**
   * Fire a property change.
   *
   * @param property    the property name
   * @param oldValue    the old value
   * @param newValue    the new value
   */
  protected void firePropertyChange(String property, Object oldValue, Object newValue) {
    if (_support != null)
      _support.firePropertyChange(property, oldValue, newValue);
  }
  
  /**
   * Uses the same listener for every source and destination port, so _removePropertyChangeListener
   * can detach it from each one.
   */
  private void _addPropertyChangeListener() {
    _listener = new Invalidate();
    int l = getLink().getPortCount();
    for (int i = 0; i < l; i++) {
      getLink().getSourcePort(i).addPropertyChangeListener(_listener);
      getLink().getDestinationPort(i).addPropertyChangeListener(_listener);
    }    
  }

  private void _removePropertyChangeListener() {
    int l = getLink().getPortCount();
    for (int i = 0; i < l; i++) {
      getLink().getSourcePort(i).removePropertyChangeListener(_listener);
      getLink().getDestinationPort(i).removePropertyChangeListener(_listener);
    }    
    _listener = null;
  }

  /**
   * Invalidates the painter whenever the bounds of a port change.
   */
  private class Invalidate implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent event) {
      if ("bounds".equals(event.getPropertyName())) {
        invalidate();
      }
    }
  }
}
