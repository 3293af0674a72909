package oracle.bali.dbUI.graph.jle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.FocusListener;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.SwingUtilities;

/**
 * An AccessibleContext that delegates every AccessibleComponent call to the wrapped AWT Component.
 * Structural queries go through getComponent() and the SwingUtilities accessibility helpers.
 */
class AccessibleComponentImpl extends AccessibleContext
                              implements AccessibleComponent
{
  public AccessibleComponentImpl(Component component)
  {
    _component = component;
    
    // Only containers can gain or lose children. For them, a listener turns child additions and
    // removals into accessible child property changes.
    if (_component instanceof Container)
    {
      _accessibleContainerHandler = new AccessibleContainerHandler();
      ((Container)_component).addContainerListener(_accessibleContainerHandler);
    }
  }

  //
  // Implements AccessibleContext
  //
  
  /**
   * Gets the role of this object.
   *
   * @return An instance of AccessibleRole describing the role of the object
   *
   * @see AccessibleRole
   */  
  public AccessibleRole getAccessibleRole()
  {
    return AccessibleRole.AWT_COMPONENT;
  }
  
  /**
   * Gets the state set of this object.
   *
   * @return An instance of AccessibleStateSet containing the current state set of the object
   *
   * @see AccessibleState
   * @see #getAccessibleRole
   */
  public AccessibleStateSet getAccessibleStateSet()
  {
    // The state set is computed from the component on each call through SwingUtilities, not
    // cached.
    return SwingUtilities.getAccessibleStateSet(getComponent());
  }
  
  /**
   * Gets the Accessible parent of this object.  If the parent of this object
   * implements Accessible, this method should simply return getParent().
   *
   * @return the Accessible parent of this object -- can be null if this
   *         object does not have an Accessible parent
   */
  public Accessible getAccessibleParent()
  {
    // An explicitly set accessible parent takes precedence over the component hierarchy.
    if (accessibleParent != null)
      return accessibleParent;
 
    // Use the accessibleParent field if it is set, otherwise the
    // "natural" container if it is Accessible.
    Container parent = _component.getParent();
    // A non-Accessible parent yields null rather than skipping up to a further ancestor.
    return (parent instanceof Accessible) ? (Accessible)parent : null;
  }
  
  /**
   * Gets the index of this object in its accessible parent.  If this
   * object does not have an accessible parent, returns -1.
   *
   * @return the index of this object in its parent; -1 if this object does
   *         not have an accessible parent
   *
   * @see #getParent
   */
  public int getAccessibleIndexInParent()
  {
    // Index, child count, child lookup and hit testing all read the component returned by
    // getComponent(). Overriding getComponent therefore changes all of them together.
    return SwingUtilities.getAccessibleIndexInParent(getComponent());
  }
  
  /**
   * Gets the number of accessible children in the object.  If all of the
   * children of this object implement Accessible, than this method should
   * return the number of children of this object.
   *
   * @return the number of Accessible children in the object
   */
  public int getAccessibleChildrenCount()
  {
    return SwingUtilities.getAccessibleChildrenCount(getComponent());
  }
  
  /**
   * Returns the nth Accessible child of the object.
   *
   * @param i zero-based index of child
   *
   * @return the n accessible child of the object
   */
  public Accessible getAccessibleChild(int i)
  {
    return SwingUtilities.getAccessibleChild(getComponent(), i);
  }
  
  /**
   * This method simply returns the locale of this AccessibleContext.
   * @return the locale of this AccessibleContext
   */
  public Locale getLocale()
  {
    return _component.getLocale();
  }
  
  /**
   * Gets the AccessibleComponent associated with this object if one exists.
   * In a Swing component, this method should simply return 'this' if the
   * component implements AccessibleComponent.
   *
   * @return the AccessibleComponent, or null if none exists
   *
   * @see AccessibleComponent
   */
  public AccessibleComponent getAccessibleComponent()
  {
    // This object serves as both the context and the component interface, so no separate object is
    // created.
    return this;
  }
  
  //
  // Implements AccessibleComponent
  //
  
  /**
   * Gets the background color of this object.
   *
   * @return the background color, if supported, of the object; otherwise,null
   */
  public Color getBackground()
  {
    return _component.getBackground();
  }
  
  /**
   * Sets the background color of this object.
   * (For transparency, see isOpaque.)
   *
   * @param c the new Color for the background
   * @see Component#isOpaque
   */
  public void setBackground(Color c)
  {
    _component.setBackground(c);
  }
  
  /**
   * Gets the foreground color of this object.
   *
   * @return the foreground color, if supported, of the object; otherwise, null
   */
  public Color getForeground()
  {
    return _component.getForeground();
  }
  
  /**
   * Sets the foreground color of this object.
   *
   * @param c the new Color for the foreground
   */
  public void setForeground(Color c)
  {
    _component.setForeground(c);
  }
  
  /**
   * Gets the Cursor of this object.
   * 
   * @return the Cursor of the object, or the default cursor if none is set
   */
   public Cursor getCursor()
   {
    Cursor cursor = _component.getCursor();
    // The component's cursor is replaced by the platform default when it is null, so callers never
    // get null.
    if (cursor == null)
      cursor = Cursor.getDefaultCursor();
    return cursor;
  }
   
  /**
   * Sets the Cursor of this object.
   * 
   * The method may have no visual effect if the Java platform 
   * implementation and/or the native system do not support
   * changing the mouse cursor shape.
   * @param c the new Cursor for the object
   */
  public void setCursor(Cursor c)
  {
    _component.setCursor(c);
  }
  
  /**
   * Gets the Font of this object.
   *
   * @return the Font,if supported, for the object; otherwise, null
   */
  public Font getFont()
  {
    return _component.getFont();
  }
  
  /**
   * Sets the Font of this object.
   *
   * @param f the new Font for the object
   */
  public void setFont(Font f)
  {
    _component.setFont(f);
  }
  
  /**
   * Gets the FontMetrics of this object.
   *
   * @param f the Font
   * @return the FontMetrics, if supported, the object; otherwise, null
   * @see #getFont
   */
  public FontMetrics getFontMetrics(Font f)
  {
    return _component.getFontMetrics(f);
  }
  
  /**
   * Determines if the object is enabled.
   *
   * @return true if object is enabled; otherwise, false
   */
  public boolean isEnabled()
  {
    return _component.isEnabled();
  }
  
  /**
   * Sets the enabled state of the object.
   *
   * @param b if true, enables this object; otherwise, disables it
   */
  public void setEnabled(boolean b)
  {
    // Fire an accessible state change when the enabled state changes.
    boolean old = isEnabled();
    // The old state is read before the change, so the event fires only on a real transition.
    // Setting the same value twice fires nothing.
    _component.setEnabled(b);
    // True means the state was added, false means it was removed.
    if (b != old)
      _firePropertyChange(b, AccessibleState.ENABLED);
  }
  
  /**
   * Determines if the object is visible.  Note: this means that the object
   * intends to be visible; however, it may not in fact be showing on the
   * screen because one of the objects that this object is contained by is
   * not visible.  To determine if an object is showing on the screen, use
   * isShowing().
   *
   * @return true if object is visible; otherwise, false
   */
  public boolean isVisible()
  {
    return _component.isVisible();
  }
  
  /**
   * Sets the visible state of the object.
   *
   * @param b if true, shows this object; otherwise, hides it
   */
  public void setVisible(boolean b)
  {
    // Fire an accessible state change when the visible state changes.
    boolean old = isVisible();
    // Same pattern as setEnabled: one event only when the visibility actually flips.
    _component.setVisible(b);
    if (b != old)
      _firePropertyChange(b, AccessibleState.VISIBLE);
  }
  
  /**
   * Determines if the object is showing.  This is determined by checking
   * the visibility of the object and ancestors of the object.  Note: this
   * will return true even if the object is obscured by another (for
   * example, it happens to be underneath a menu that was pulled down).
   *
   * @return true if object is showing; otherwise, false
   */ 
  public boolean isShowing()
  {
    return _component.isShowing();
  }
  
  /**
   * Checks whether the specified point is within this object's bounds,
   * where the point's x and y coordinates are defined to be relative to
   * the coordinate system of the object.
   *
   * @param p the Point relative to the coordinate system of the object
   * @return true if object contains Point; otherwise false
   * @see #getBounds
   */
  public boolean contains(Point p)
  {
    return _component.contains(p);
  }
  
  /**
   * Returns the location of the object on the screen.  If the object is not
   * on the screen, returns null.
   *
   * @return location of object on screen -- can be null if the object is not on the screen
   * 
   * @see #getBounds
   * @see #getLocation
   * @see #setLocation
   */
  public Point getLocationOnScreen()
  {
    // Component.getLocationOnScreen throws IllegalComponentStateException when the component is
    // not showing. This check turns that case into null.
    if (_component.isShowing())
      return _component.getLocationOnScreen();
    return null;
  }
  
  /**
   * Gets the location of the object relative to the parent in the form
   * of a point specifying the object's top-left corner.
   *
   * @return an instance of Point representing the top-left corner of the
   *         object's bounds
   *
   * @see #getBounds
   * @see #getLocationOnScreen
   * @see #setLocation
   */
  public Point getLocation()
  {
    return _component.getLocation();
  }
  
  /**
   * Sets the location of the object relative to the parent.
   *
   * @param p the coordinates of the object
   * 
   * @see #getBounds
   * @see #getLocationOnScreen
   * @see #getLocation
   */
  public void setLocation(Point p)
  {
    _component.setLocation(p);
  }
  
  /**
   * Gets the bounds of this object in the form of a Rectangle object.
   * The bounds specify this object's width, height, and location relative to
   * its parent.
   *
   * @return a rectangle indicating this component's bounds
   * 
   * @see #contains
   */
  public Rectangle getBounds()
  {
    return _component.getBounds();
  }
  
  /**
   * Sets the bounds of this object in the form of a Rectangle object.
   * The bounds specify this object's width, height, and location relative to
   * its parent.
   *
   * @param r rectangle indicating this component's bounds 
   * 
   * @see #contains
   */
  public void setBounds(Rectangle r)
  {
    _component.setBounds(r);
  }
  
  /**
   * Returns the size of this object in the form of a Dimension object. The
   * height field of the Dimension object contains this object's height, and
   * the width field of the Dimension object contains this object's width.
   *
   * @return a Dimension object that indicates the size of this component
   * 
   * @see #setSize
   */
  public Dimension getSize()
  {
    return _component.getSize();
  }
  
  /**
   * Resizes this object so that it has width and height.
   *
   * @param d The dimension specifying the new size of the object.
   * @see #getSize
   */
  public void setSize(Dimension d)
  {
    _component.setSize(d);
  }
  
  /**
   * Returns the Accessible child, if one exists, contained at the local
   * coordinate Point.  If there is no child at this Point, return null.
   *
   * @param p point relative to coordinate system of this object
   * @return the Accessible, if it exists, at the specified location; otherwise null
   */
  public Accessible getAccessibleAt(Point p)
  {
    return SwingUtilities.getAccessibleAt(getComponent(), p);
  }
  
  /**
   * Returns whether this object can accept focus or not.  Objects that
   * can accept focus will also have the AccessibleState.FOCUSABLE state
   * set in their AccessibleStateSets.
   *
   * @return true if object can accept focus; otherwise false
   * @see AccessibleContext#getAccessibleStateSet
   * @see AccessibleState#FOCUSABLE
   * @see AccessibleState#FOCUSED
   */
  public boolean isFocusTraversable()
  {
    return _component.isFocusTraversable();
  }
  
  /**
   * Requests focus for this object.  If this object cannot accept focus,
   * nothing will happen.  Otherwise, the object will attempt to take
   * focus.
   * @see #isFocusTraversable
   * @see #setVisible
   * @see #setEnabled
   */
  public void requestFocus()
  {
    _component.requestFocus();
  }
  
  /**
   * Adds the specified focus listener to receive focus events from this
   * component.
   *
   * @param l the focus listener
   * @see #removeFocusListener
   */
  public void addFocusListener(FocusListener l)
  {
    _component.addFocusListener(l);
  }
  
  /**
   * Removes the specified focus listener so it no longer receives focus
   * events from this component.
   *
   * @param l the focus listener
   * @see #addFocusListener
   */
  public void removeFocusListener(FocusListener l)
  {
    _component.removeFocusListener(l);
  }
  
  /**
   * Returns the component this context describes.
   */
  protected Component getComponent()
  {
    // Accessible queries that must resolve children or state read the component through this
    // method rather than the field.
    return _component;
  }

  /**
   * Follows the accessible state convention: the state appears as the new value when added and as
   * the old value when removed. A null on the other side marks which one happened.
   */
  private void _firePropertyChange(boolean isSet, Object prop)
  {
    firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
      isSet ? null : prop, isSet ? prop : null);
  }
  
  private class AccessibleContainerHandler implements ContainerListener
  {
    public void componentAdded(ContainerEvent event)
    {
      Component child = event.getChild();
      if (child instanceof Accessible)
      {
        // Fired only for children that are themselves Accessible. Other components are added or
        // removed silently.
        AccessibleComponentImpl.this.firePropertyChange(
          AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
          null, ((Accessible)child).getAccessibleContext());
      }
    }
    
    public void componentRemoved(ContainerEvent event)
    {
      Component child = event.getChild();
      if (child instanceof Accessible)
      {
        // On removal, the child's context is the old value and the new value is null, the reverse
        // of componentAdded.
        AccessibleComponentImpl.this.firePropertyChange(
          AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
          ((Accessible)child).getAccessibleContext(), null);
      }
    }
  }
  
  private Component _component;  
  private ContainerListener _accessibleContainerHandler;
}
