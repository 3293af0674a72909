/*
 * Exposes an AWT component to assistive technology by answering each query from the live
 * component, keeping no copy of its state. The constructor attaches a focus listener that turns
 * focus changes into state property events. Children and the index in the parent count only
 * components that are themselves Accessible, skipping plain AWT children, so
 * getAccessibleChildrenCount, getAccessibleChild and getAccessibleIndexInParent number them the
 * same way. The AccessibleComponent methods mostly forward to the component's own getters and
 * setters.
 */
package oracle.ewt.access;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

/**
 * The accessible context of an AWT component: its name, role, states,
 * children and geometry read from the component itself.
 */
public class AccessibleComponentImpl extends AccessibleContext
  implements AccessibleComponent
{
  public AccessibleComponentImpl(Component component)
  {
    // A null component is rejected at once, because every method dereferences it.
    if (component == null)
      throw new IllegalArgumentException();

    _component = component;

    // Report focus changes as state changes.
    component.addFocusListener(new FocusListener()
    {
      public void focusGained(FocusEvent e)
      {
        // An old value of null and a new value of FOCUSED tell listeners the state was added.
        firePropertyChange(ACCESSIBLE_STATE_PROPERTY, null,
                           AccessibleState.FOCUSED);
      }

      public void focusLost(FocusEvent e)
      {
        // An old value of FOCUSED and a new value of null tell listeners the state was removed.
        firePropertyChange(ACCESSIBLE_STATE_PROPERTY,
                           AccessibleState.FOCUSED, null);
      }
    });
  }

  public Component getComponent()
  {
    return _component;
  }

  public AccessibleRole getAccessibleRole()
  {
    // Any Container, even one with no children, reports the panel role.
    return (_component instanceof Container) ?
      AccessibleRole.PANEL : AccessibleRole.AWT_COMPONENT;
  }

  public AccessibleStateSet getAccessibleStateSet()
  {
    // A new set is built on each call from the component's current flags; nothing is cached.
    AccessibleStateSet states = new AccessibleStateSet();
    Component c = _component;

    if (c.isEnabled())
      states.add(AccessibleState.ENABLED);
    if (c.isFocusable())
      states.add(AccessibleState.FOCUSABLE);
    if (c.isFocusOwner())
      states.add(AccessibleState.FOCUSED);
    if (c.isVisible())
      states.add(AccessibleState.VISIBLE);
    if (c.isShowing())
      states.add(AccessibleState.SHOWING);
    if (c.isOpaque())
      states.add(AccessibleState.OPAQUE);

    return states;
  }

  public Accessible getAccessibleParent()
  {
    // A parent set on this context directly wins over the one found by walking up the containers.
    Accessible parent = super.getAccessibleParent();
    if (parent != null)
      return parent;

    // Non-accessible containers are skipped, so the nearest Accessible ancestor is returned even
    // several levels up, or null if there is none.
    for (Container p = _component.getParent(); p != null; p = p.getParent())
    {
      if (p instanceof Accessible)
        return (Accessible)p;
    }
    return null;
  }

  public int getAccessibleIndexInParent()
  {
    Container parent = _component.getParent();
    if (parent == null)
      return -1;

    // Counts only the Accessible siblings before the component: for siblings [accessible A, plain
    // B, this component] the result is 1.
    int index = 0;
    Component[] siblings = parent.getComponents();
    for (int i = 0; i < siblings.length; i++)
    {
      if (siblings[i] == _component)
        return index;
      if (siblings[i] instanceof Accessible)
        index++;
    }
    // Also -1 when the component is not among its parent's children.
    return -1;
  }

  public int getAccessibleChildrenCount()
  {
    if (!(_component instanceof Container))
      return 0;

    int count = 0;
    Component[] children = ((Container)_component).getComponents();
    for (int i = 0; i < children.length; i++)
    {
      if (children[i] instanceof Accessible)
        count++;
    }
    return count;
  }

  public Accessible getAccessibleChild(int i)
  {
    if (!(_component instanceof Container))
      return null;

    Component[] children = ((Container)_component).getComponents();
    for (int j = 0; j < children.length; j++)
    {
      if (children[j] instanceof Accessible)
      {
        // i drops by one at each accessible child, so the i-th accessible child is returned; a
        // negative or too large i runs past the end and gives null.
        if (i == 0)
          return (Accessible)children[j];
        i--;
      }
    }
    return null;
  }

  public Locale getLocale() throws IllegalComponentStateException
  {
    // Component.getLocale throws IllegalComponentStateException when neither the component nor any
    // ancestor has a locale.
    return _component.getLocale();
  }

  public AccessibleComponent getAccessibleComponent()
  {
    return this;
  }

  // AccessibleComponent

  public Color getBackground()
  {
    return _component.getBackground();
  }

  public void setBackground(Color c)
  {
    _component.setBackground(c);
  }

  public Color getForeground()
  {
    return _component.getForeground();
  }

  public void setForeground(Color c)
  {
    _component.setForeground(c);
  }

  public Cursor getCursor()
  {
    return _component.getCursor();
  }

  public void setCursor(Cursor cursor)
  {
    _component.setCursor(cursor);
  }

  public Font getFont()
  {
    return _component.getFont();
  }

  public void setFont(Font f)
  {
    _component.setFont(f);
  }

  public FontMetrics getFontMetrics(Font f)
  {
    // A null font gives null instead of being passed on to the component.
    return (f == null) ? null : _component.getFontMetrics(f);
  }

  public boolean isEnabled()
  {
    return _component.isEnabled();
  }

  public void setEnabled(boolean b)
  {
    _component.setEnabled(b);
  }

  public boolean isVisible()
  {
    return _component.isVisible();
  }

  public void setVisible(boolean b)
  {
    _component.setVisible(b);
  }

  public boolean isShowing()
  {
    return _component.isShowing();
  }

  public boolean contains(Point p)
  {
    return _component.contains(p);
  }

  public Point getLocationOnScreen()
  {
    // Component.getLocationOnScreen throws when the component is not showing, so null is returned
    // in that case.
    return _component.isShowing() ? _component.getLocationOnScreen() : null;
  }

  public Point getLocation()
  {
    return _component.getLocation();
  }

  public void setLocation(Point p)
  {
    _component.setLocation(p);
  }

  public Rectangle getBounds()
  {
    return _component.getBounds();
  }

  public void setBounds(Rectangle r)
  {
    _component.setBounds(r);
  }

  public Dimension getSize()
  {
    return _component.getSize();
  }

  public void setSize(Dimension d)
  {
    _component.setSize(d);
  }

  public Accessible getAccessibleAt(Point p)
  {
    if (!(_component instanceof Container))
      return null;

    Component child = ((Container)_component).getComponentAt(p);
    // getComponentAt gives the container itself when the point hits no child and null when the
    // point is outside; these cases, and children that are not Accessible, all yield null.
    if ((child != null) && (child != _component) && (child instanceof Accessible))
      return (Accessible)child;
    return null;
  }

  public boolean isFocusTraversable()
  {
    // Focus traversal is answered by isFocusable.
    return _component.isFocusable();
  }

  public void requestFocus()
  {
    _component.requestFocus();
  }

  public void addFocusListener(FocusListener l)
  {
    _component.addFocusListener(l);
  }

  public void removeFocusListener(FocusListener l)
  {
    _component.removeFocusListener(l);
  }

  /**
   * The wrapped component, fixed for the life of this context.
   */
  private final Component _component;
}
