/*
 * Exposes a JLEWindow to accessibility clients as an internal frame, or as a desktop icon while
 * minimized, with the window's content as its only child. Each query reads the window's current
 * state, so nothing is cached except the window reference. The accessible name falls back to the
 * window title when no label is set. Two actions, minimize and select, each flip a window flag,
 * and their descriptions come from a resource bundle in the window component's locale.
 */
package oracle.bali.dbUI.graph.jle;

import java.awt.IllegalComponentStateException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.JComponent;

import oracle.bali.jle.item.AccessibleLayoutItem;

/**
 * An implementation of AccessibleContext for JLEWindow.
 */
class AccessibleJLEWindow extends AccessibleLayoutItem implements AccessibleAction
{
  public AccessibleJLEWindow(JLEWindow window)
  {
    super(window);
    _window = window;
  }

  public JLEWindow getWindow()
  {
    return _window;
  }

  // From AccessibleLayoutItem
  // check whether label was set for this layout item, and if not, use window
  // title as accessible name
  public String getAccessibleName()
  {
    String name = super.getAccessibleName();
    // An empty label counts the same as none, so an item labelled "" still gets the window title.
    if (name == null || "".equals(name))
    {
      name = getWindow().getTitle();
    }
    
    return name;
  }
  
  //
  // Implements AccessibleContext
  //
  
  public AccessibleRole getAccessibleRole()
  {
    // A minimized window is reported as a desktop icon, otherwise as an
    // internal frame.
    return getWindow().isMinimized()
      ? AccessibleRole.DESKTOP_ICON
      : AccessibleRole.INTERNAL_FRAME;
  }
  
  public AccessibleStateSet getAccessibleStateSet()
  {
    // A fresh set is built on every call, so the states always reflect the window at the moment of
    // the query.
    AccessibleStateSet states = new AccessibleStateSet();
    
    if (getWindow().isEnabled())
      states.add(AccessibleState.ENABLED);
    if (getWindow().isVisible())
    {
      states.add(AccessibleState.VISIBLE);
      // SHOWING is tested only inside the visible branch, so a hidden window never reports SHOWING
      // even if its component does.
      if (getWindow().getComponent().isShowing())
        states.add(AccessibleState.SHOWING);
    }
    
    // The window is always reported as selectable.
    if (getWindow().isResizable())
      states.add(AccessibleState.RESIZABLE);
    states.add(AccessibleState.SELECTABLE);
    
    // A selected window is also the active one.
    if (getWindow().isSelected())
    {
      states.add(AccessibleState.SELECTED);
      states.add(AccessibleState.ACTIVE);
    }

    states.add(AccessibleState.FOCUSABLE);
    // This cast requires the window's component to be a JComponent; any other component type
    // throws ClassCastException here.
    if (((JComponent)getWindow().getComponent()).hasFocus())
      states.add(AccessibleState.FOCUSED);

    if (getWindow().isMinimized())
      states.add(AccessibleState.ICONIFIED);

    return states;
  }

  public int getAccessibleChildrenCount()
  {
    // the content is the only child
    int status = 0;
    // The count is therefore 0 or 1: the content counts only when it implements Accessible.
    if (getWindow().getContent() instanceof Accessible)
      status = 1;
    return status;
  }
  
  public AccessibleComponent getAccessibleComponent()
  {
    // Each call builds a new wrapper, and when the component is a Container that wrapper also
    // registers its own container listener on it.
    return new AccessibleComponentImpl(getWindow().getComponent());
  }
  
  public Accessible getAccessibleChild(int index)
  {
    Accessible obj = null;
    // With Accessible content the valid range is index 0 only, so index 1 or -1 returns null.
    if (index >= 0 && index < getAccessibleChildrenCount())
    {
        if (getWindow().getContent() instanceof Accessible)
          obj = (Accessible)getWindow().getContent();
    }
    return obj;
  }
  
  public Locale getLocale() throws IllegalComponentStateException
  {
    return getWindow().getComponent().getLocale();
  }
  
  //
  // Implements AccessibleAction
  //
  
  public AccessibleAction getAccessibleAction()
  {
    return this;
  }
  
  public int getAccessibleActionCount()
  {
    // The indices 0 and 1 here must match the cases in getAccessibleActionDescription and
    // doAccessibleAction.
    return 2;    
  }
  
  public String getAccessibleActionDescription(int i)
  {
    if (i >= 0 && i < getAccessibleActionCount())
    {
      String desc = null;
      // The bundle is loaded on each call; a key missing from it makes getString throw
      // MissingResourceException.
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.dbUI.resource.AccessibleBundle", getLocale());
      switch(i)
      {
        case 0:
          desc = bundle.getString(_KEY_MINIMIZE);
          break;
        case 1:
          desc = bundle.getString(_KEY_SELECT);
          break;
      }
      
      return desc;
    }
    else
      return null;
  }

  public boolean doAccessibleAction(int i)
  {
    if (i >= 0 && i < getAccessibleActionCount())
    {
      switch(i)
      {
        case 0:
          // Both actions toggle, so invoking action 0 twice restores the original minimized state;
          // an out-of-range index returns false and changes nothing.
          getWindow().setMinimized(!getWindow().isMinimized());
          break;
        case 1:
          getWindow().setSelected(!getWindow().isSelected());
          break;
      }
      return true;
    }
    else
      return false;
  }

  private static final String _KEY_MINIMIZE    = "TOGGLE_MINIMIZE";
  private static final String _KEY_SELECT      = "TOGGLE_SELECT";
  
  private JLEWindow _window;
}
