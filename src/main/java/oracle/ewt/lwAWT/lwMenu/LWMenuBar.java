package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.lwAWT.FocusRoot;
import oracle.ewt.lwAWT.KeyProcessor;
import oracle.ewt.util.ComponentUtils;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.WindowUtils;

import sun.awt.SunToolkit;

/**
 * A class that implements a top-level menu bar. 
 */
public class LWMenuBar extends BaseMIContainer
{
  //  Temporary flag to indicate whether mnemonic key press can be handled locally.
  public static final void setMnemonicHandled(boolean handle)
  {
    // This flag is static and shared by every menu bar.
    _sHandleMnemonic = handle;
  }
  
  // Get the temporary flag setting to indicate whether
  // mnemonic key press is already handled somewhere else.
  public static final boolean isMnemonicHandled()
  { 
    return _sHandleMnemonic;  
  }

//
// Overrides from BaseMIContainer
//
  public int getOrientation()
  {
    // horizontal orientation
    return 1;
  }

  public Object getUIClassID()
  {
    return "MenuBarUI";
  }

  public void addNotify()
  {
    super.addNotify();

    _addKeyFilter();
  }


  public Dimension getMaximumSize()
  {
    Dimension pref = getPreferredSize();
    Dimension current = super.getMaximumSize();

    // The width comes from super, but the height is pinned to the preferred height, so layouts
    // cannot stretch the bar vertically.
    current.height = pref.height;
    return current;
  }

  public Dimension getMinimumSize()
  {
    Dimension min = super.getMinimumSize();

    // The minimum width is capped at _MINIMUM_WIDTH. A smaller minimum from super is kept as it
    // is.
    if (min.width > _MINIMUM_WIDTH)
      min.width = _MINIMUM_WIDTH;

    return min;
  }

  public void itemSelectionChange(LWMenuItem mi, boolean selected)
  {
    // This must be read before the super call changes the selection.
    LWMenuItem previous = getSelectedItem();

    super.itemSelectionChange(mi, selected);

    LWMenuItem current = getSelectedItem();

    // The grab is added only when the selection goes from none to some, and removed only when it
    // goes from some to none. Moving between items keeps the single grab.
    if ((previous == null) && (current != null))
    {
      addMenuGrab();
    }
    else if ((previous != null) && (current == null))
    {
      removeMenuGrab();
    }
  }

  public void removeNotify()
  {
    super.removeNotify();

    // This drops any open selection so it does not outlive removal.
    LWMenuItem mi = getSelectedItem();

    if (mi != null)
    {
      mi.setSelected(false);
    }

    _removeKeyFilter();
  }

  protected LayoutManager createContentLayout()
  {
    return PreferredRowLayout.getInstance();
  }

  protected void dismissMenu()
  {
    LWMenuItem item = getSelectedItem();

    if (item != null)
      item.setSelected(false);
  }

  protected void postProcessMenuBarKey(KeyEvent ev)
  {
    // If press ALT alone through Alt Key handling while the same key press
    // is already being handled through mnemonic key handling, release the key
    // handling by consuming Alt Key event and remove the temporary flag.
    if (isMnemonicHandled() 
        && ev.getKeyCode() == KeyEvent.VK_ALT 
        && ev.getID() == KeyEvent.KEY_RELEASED
        && __isMnemonicHandled()) {
      ev.consume();
      __setMnemonicHandled(false);
      return;
    }
    /* Check for any accelerators first */
    _handleAccelerator(ev);
    // Accelerators run before mnemonics, and mnemonics before the lone Alt key. Once an event is
    // consumed, the later handlers do not run.
    if (ev.isConsumed())
    {
      _consumeKeySequence(ev);
      return;
    }

    /* check for mnemonic next */
    _handleMnemonic(ev);
    if (ev.isConsumed())
    {
      return;
    }

    /* handle a lone Alt key press/release */
    _handleAltKey(ev);
  }

  protected void processGrabbedKeyEvent(KeyEvent ev)
  {
    // After a keystroke is used by an accelerator or mnemonic, its typed and released events are
    // swallowed here. The release clears the flag, and so does any new press, which then passes
    // through normally.
    if (_consumeKeys)
    {
      int id = ev.getID();
      if (id != KeyEvent.KEY_PRESSED)
      {
        if (id == KeyEvent.KEY_RELEASED)
        {
          _consumeKeys = false;
        }
        ev.consume();
        return;
      }
      _consumeKeys = false;
    }
    super.processGrabbedKeyEvent(ev);
  }

  protected void processGrabbedMouseEvent(MouseEvent ev)
  {
    int id = ev.getID();

    if (id == MouseEvent.MOUSE_PRESSED)
    {
      // a press outside the selected menu dismisses it
      Component comp = (Component) ev.getSource();
      LWMenuItem mi = getSelectedItem();

      // A press inside the selected menu's tree passes through unconsumed.
      if (!MenuUtils.isMenuDescendent(comp, mi))
      {
        mi.setSelected(false);

        ev.consume();
      }
    }
    else if (id == MouseEvent.MOUSE_RELEASED)
    {
      // Simplified lightweight mouse grab handling: a release outside
      // this menu bar's menus dismisses the selected menu.
      Component c = (Component) ev.getSource();
      // Events from components with no peer are left alone.
      if (c.isDisplayable()) {
        Point p = new Point(ev.getX(), ev.getY());
        Component targetComp = ComponentUtils.getTargetComponentOutside(c,p);
  
        // A release dismisses the menu when it hits nothing, the bar itself, or a component whose
        // root menu container is not this bar.
        if (targetComp == null || targetComp == this
             || (MenuUtils.getRootMenuItemContainer(targetComp)!=this) ) {
          LWMenuItem mi =  getSelectedItem();
          mi.setSelected(false);
          ev.consume();
        }
      }
    }

    return;
  }

   /**
    * Returns the AccessibleContext
    * for this menu bar.  The context provides a subset
    * of the functionality offered by javax.accessibility.
    *
    * @return the accessible context of this menu bar
    */
   protected AccessibleContext createAccessibleContext()
   {
     return new Access();
   }

// private static defines
  private static final int _MINIMUM_WIDTH = 100;
  private static boolean _sHandleMnemonic = false; // indicates whether the mnemonic key handling is performed by others.
  private boolean _menuBarHandleMnemonic = false;  // indicates whether the mnemonic key handling is performed within the menu bar.
  // private references
  private KeyProcessor _keyProcessor;
  private KeyListener _acceleratorFilter;
  private boolean _altPressed;
  private boolean _consumeKeys;

  /* __isMnemonicHandled()
   * Methods to finely control if menubar perform mnemonic key press handling.
   */
  boolean __isMnemonicHandled() {
    return _menuBarHandleMnemonic;
  }
 /* __setMnemonicHandled(boolean handled)
  * Methods to finely control if menubar perform mnemonic key press handling.
  */
  void __setMnemonicHandled(boolean handled) {
    _menuBarHandleMnemonic = handled;
  }

  private void _addKeyFilter()
  {
    _keyProcessor = _getKeyProcessor();

    // With no KeyProcessor, _acceleratorFilter stays null, and _removeKeyFilter then does nothing.
    if ( _keyProcessor != null)
    {
      _acceleratorFilter = new AccelFilter();

      _keyProcessor.addPostKeyListener(_acceleratorFilter);
    }
  }

  private void _consumeKeySequence(KeyEvent ev)
  {
     /* consume any keystroke for this action */
     Component c = ev.getComponent();
     Component fo = WindowUtils.getFocusOwner(WindowUtils.getWindow(c));
     // KeyConsumer listens on the event's own component, so it is attached only when that
     // component still owns focus. _consumeKeys is set either way.
     if (fo == c)
     {
       new KeyConsumer(ev);
     }
     _consumeKeys = true;
  }



  /**
   * Walks up the parents and keeps the outermost KeyProcessor below a lightweight FocusRoot or
   * Window; the FocusRoot itself still counts. This returns null if none is found, and then no
   * accelerator filter is installed.
   */
  private KeyProcessor _getKeyProcessor()
  {
    KeyProcessor kp = null;
    Component comp = getParent();

    while (comp != null)
    {
      if (comp instanceof KeyProcessor)
        kp = (KeyProcessor) comp;

      if ( (comp instanceof FocusRoot) &&
           comp.isLightweight())
        break;

      if (comp instanceof Window)
        break;

      comp = comp.getParent();
    }

    return kp;
  }

  private void _handleAltKey(KeyEvent ev)
  {
    if (!ev.isConsumed())
    {
      // Only Alt with no other modifier counts. Any other key clears _altPressed, so Alt+X
      // followed by releasing Alt opens nothing.
      if ((ev.getKeyCode() == KeyEvent.VK_ALT) &&
          ((InputEventUtils.getMods(ev) &
              ~InputEvent.ALT_MASK) == 0))
      {
        int id = ev.getID();

        if (id == KeyEvent.KEY_PRESSED)
        {
          _altPressed = true;
          ev.consume();
        }
        else if (id == KeyEvent.KEY_RELEASED)
        {
          if (_altPressed)
          {
            LWMenuItem mi = MenuUtils.getNextItem(this,null);

            if (mi != null)
            {
              boolean isDeactivated = false;
              Toolkit tk = Toolkit.getDefaultToolkit();
              
              // Do not select the menu if the Alt release arrived no later
              // than the deactivation of the window.
              if (tk instanceof SunToolkit)
              {
                Object deactivationTime = null;
                
                // The lookup is reflective. If it fails, or if invoke throws, deactivationTime
                // stays null and the menu is selected as usual.
                Method m = _sGetWindowDeactivationTimeMethod();
                
                if (m != null)
                {
                  try
                  {
                    Window parent = WindowUtils.getWindow(ev.getComponent());
                    
                    deactivationTime = m.invoke(tk, parent);
                  }
                  catch (Exception ex)
                  {
                  }
                }
                
                if (deactivationTime instanceof Long)
                {
                  // The Alt release selects nothing when its timestamp is at or before the
                  // window's deactivation time. For example, a release at 1000 ms against a
                  // deactivation at 1000 ms is ignored, while a release at 1001 ms selects the
                  // menu.
                  isDeactivated = (ev.getWhen() <= ((Long)deactivationTime).longValue());
                }
              }
              
              if (!isDeactivated)
              {
                mi.setSelected(true);
              }
            }
          }          
          // The release is consumed and the flag cleared even when no item was selected.
          _altPressed = false;
          ev.consume();
        }
      }
      else
        _altPressed = false;
    }
  }

  private void _handleMnemonic(KeyEvent ev)
  {
    // Only presses with a defined key code and the mnemonic modifier are offered to the items.
    if (ev.getID() == KeyEvent.KEY_PRESSED &&
          hasMnemonicModifier(ev) && (ev.getKeyCode()!=KeyEvent.VK_UNDEFINED))
    {
      Container parent = getContent();
      final int count = parent.getComponentCount();

      for (int i=0; i < count; i++)
      {
        Component comp = parent.getComponent(i);

        if (comp instanceof LWMenuItem)
        {
          LWMenuItem item = (LWMenuItem) comp;

          item.handleMnemonic(ev);
          if (ev.isConsumed())
          {
            _consumeKeySequence(ev);
            return;
          }
        }
      }
    }
  }

  private void _handleAccelerator(KeyEvent ev)
  {
    if (ev.getID() == KeyEvent.KEY_PRESSED)
    {
      Container parent = getContent();
      final int count = parent.getComponentCount();

      for (int i=0; i < count; i++)
      {
        Component comp = parent.getComponent(i);

        if (comp instanceof LWMenuItem)
        {
          LWMenuItem item = (LWMenuItem) comp;
          item.handleAccelerator(ev);
          if (ev.isConsumed())
            return;
        }
      }
    }
  }

  private void _removeKeyFilter()
  {
    if (_keyProcessor != null)
    {
      _keyProcessor.removePostKeyListener(_acceleratorFilter);
      _keyProcessor = null;
      _acceleratorFilter = null;
    }
  }
  
  /**
   * Gets the method that will return the time at which the window was
   * deactivated.
   */
  private static final Method _sGetWindowDeactivationTimeMethod()
  {
    // The result is cached in a static field. After a failed lookup the field stays null, so the
    // lookup is tried again on every call.
    if (_sDeactivationTimeMethod == null)
    {
      try
      {
        _sDeactivationTimeMethod = SunToolkit.class.getMethod("getDeactivationTime", new Class[] { Window.class });
      }
      catch (Exception e)
      {
      }       
    }
    
    return _sDeactivationTimeMethod;
  } 

//
// Accessible implementation
//

  /**
   * This class implements accessibility support for
   * <code>LWMenuBar</code>.  It provides an implementation of the
   * Java Accessibility API appropriate to menu bar user-interface elements.
   */
  private class Access extends AccessibleLWComponent
  {
    public Access()
    {
       super(LWMenuBar.this);
    }


    // javax.accessibility.Accessible overrides


    /* (non-JavaDoc)
     * Returns the number of child accessible objects.
     *
     * @return int - number of children
     */
    public int getAccessibleChildrenCount()
    {
       return LWMenuBar.this.getContent().getComponentCount();
    }



    /* (non-JavaDoc)
     * Returns the specified accessible child.
     *
     * @param int - index of child to return
     *
     * @return Accessible - child if accessible, otherwise null
     */
    public Accessible getAccessibleChild(int index)
    {
      // An out-of-range index, or a child that is not Accessible, gives null. The parent link is
      // reset on every lookup.
      if ((index >= 0) &&
          (index < getAccessibleChildrenCount()))
      {
        Component c = LWMenuBar.this.getContent().getComponent(index);

        if (c instanceof Accessible)
        {
          Accessible a = (Accessible) c;
          a.getAccessibleContext().setAccessibleParent(LWMenuBar.this);

          return (Accessible) c;
        }
      }

      return null;
    }

    /**
     * Get the state set of this object.
     *
     * @return an instance of AccessibleStates
     *   containing the current state set of the object
     * @see AccessibleState
     */
    public AccessibleStateSet getAccessibleStateSet()
    {
       AccessibleStateSet stateSet = super.getAccessibleStateSet();

       stateSet.add(AccessibleState.HORIZONTAL);

       return stateSet;
    }

    // javax.accessibility.AccessibleContext overrides

    /**
     * Returns the role of this object, a menu bar.
     *
     * @return an instance of AccessibleRole describing the role of the object
     */
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.MENU_BAR;
    }
  }

  /**
   * Swallows the rest of one keystroke on a component, then unhooks itself on key release or focus
   * loss. _remove can run more than once safely.
   */
  private static class KeyConsumer implements KeyListener, FocusListener
  {
    private Component _comp;


    public KeyConsumer(KeyEvent key)
    {
      _comp = key.getComponent();
      _comp.addKeyListener(this);
      _comp.addFocusListener(this);
    }


    public void keyPressed(KeyEvent ev)
    {
      ev.consume();
    }

    public void keyReleased(KeyEvent ev)
    {
      ev.consume();
      _remove();
    }

    public void keyTyped(KeyEvent ev)
    {
      ev.consume();
    }


    public void focusLost(FocusEvent ev)
    {
      _remove();
    }

    public void focusGained(FocusEvent ev)
    {
    }

    private void _remove()
    {
      if (_comp != null)
      {
        _comp.removeKeyListener(this);
        _comp.removeFocusListener(this);
        _comp = null;
      }
    }
  }

  private class AccelFilter implements KeyListener
  {
    public void keyPressed(KeyEvent ev)
    {
      // Alt+'-' and Ctrl+F4 are handled even when the menu bar is not showing.
      if ((isShowing() || (ev.getKeyChar() == '-' && ev.isAltDown()) || 
           (ev.getKeyCode() == KeyEvent.VK_F4 && ev.isControlDown())) && isEnabled())
        postProcessMenuBarKey(ev);
    }

    public void keyTyped(KeyEvent ev)
    {
      if ((isShowing() || (ev.getKeyChar() == '-' && ev.isAltDown())) && isEnabled())
        postProcessMenuBarKey(ev);
    }

    public void keyReleased(KeyEvent ev)
    {
      if ((isShowing() || (ev.getKeyChar() == '-' && ev.isAltDown())) && isEnabled())
        postProcessMenuBarKey(ev);
    }
  }
  
  private static Method _sDeactivationTimeMethod = null;
}
