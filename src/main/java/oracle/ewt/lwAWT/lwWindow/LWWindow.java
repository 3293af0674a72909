package oracle.ewt.lwAWT.lwWindow;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.event.tracking.KeyFilterProvider;
import oracle.ewt.event.tracking.KeyFilterSupport;
import oracle.ewt.event.tracking.MouseGrabProvider;
import oracle.ewt.event.tracking.TrackingUtils;
import oracle.ewt.lwAWT.FocusRoot;
import oracle.ewt.lwAWT.ImmediatePainter;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.WindowUtils;

/**
 * A LWWindow is the class which must be used for all containers directly within a Desktop.
 * A LWWindow is NOT a java.awt.Window, it is a java.awt.Container. Sub-classes must
 * provide the frame elements such as the title bar, control buttons, etc.
 *
 * @see oracle.ewt.lwAWT.lwWindow.ModalStyle
 * @see oracle.ewt.lwAWT.lwWindow.WindowType
 */
public class LWWindow extends LWComponent implements KeyFilterProvider, FocusRoot
{

  /**
   * Property indicating that a LWWindow has real input focus.
   */
  public final static String  PROPERTY_ACTIVE         = "active";

  /**
   * Property indicating whether a LWWindow  can be closed by the user.
   */
  public final static String  PROPERTY_CLOSABLE       = "closable";

  /**
   * Property indicating that a LWWindow has been closed. The new
   * property value is always <code>true</code>.
   */
  public final static String  PROPERTY_CLOSED         = "closed";

  /**
   * Property indicating that the contents of a LWWindow
   * have been set.
   */
  public final static String  PROPERTY_CONTENT        = "content";

  /**
   * Property indicating that a LWWindow has been added to or
   * removed from a LWDesktop. There is no constant for accessing
   * the new property value.
   */
  public final static String  PROPERTY_DESKTOP        = "desktop";

  /**
   * Property indicating that a LWWindow has different
   * frame icon (top left).
   */
  public final static String  PROPERTY_FRAME_ICON     = "frameIcon";

  /**
   * Property indicating that a leader is designated for a LWWindow.
   *
   * @see setLeader
   */
  public final static String  PROPERTY_LEADER         = "leader";

  /**
   * Property indicating that the ability of a LWWindow to be maximized
   * has changed.
   */
  public final static String  PROPERTY_MAXIMIZABLE    = "maximizable";

  /**
   * Property indicating whether a LWWindow has been maximized or restored.
   */
  public final static String  PROPERTY_MAXIMIZED      = "maximized";

  /**
   * Property indicating that a LWWindow has been assigned a menubar.
   */
  public final static String  PROPERTY_MENUBAR        = "menubar";

  /**
   * Property indicating that the ability of a LWWindow to be minimized
   * has changed.
   */
  public final static String  PROPERTY_MINIMIZABLE    = "minimizable";

  /**
   * Property indicating whether a LWWindow has been minimized or restored.
   */
  public final static String  PROPERTY_MINIMIZED      = "minimized";

  /**
   * Property indicating whether a LWWindow is modal.
   */
  public final static String  PROPERTY_MODAL          = "modal";

  /**
   * Property indicating a change in a LWWindow's ModalStyle
   */
  public final static String  PROPERTY_MODAL_STYLE    = "modalStyle";

  /**
   * Property indicating whether a LWWindow  can be moved by the user.
   */
  public final static String  PROPERTY_MOVABLE        = "movable";

  /**
   * Property indicating whether a LWWindow  is in the process of reshaping.
   */
  public final static String  PROPERTY_RESHAPING      = "reshaping";

  /**
   * Property indicating whether a LWWindow  can be resized by the user.
   */
  public final static String  PROPERTY_RESIZABLE      = "resizable";

  /**
   * Property indicating that the value of a LWWindow 's title has
   * changed.
   */
  public final static String  PROPERTY_TITLE          = "title";

  /**
   * Property indicating that the type (<code>WindowType</code>) of a LWWindow
   * has changed. There is no constant for accessing the new property value.
   *
   * @see WindowType
   */
  public final static String  PROPERTY_TYPE           = "type";

  /**
   * Property indicating whether a LWWindow is enabled.
   */
  public final static String  PROPERTY_ENABLED        = "enabled";

  /**
   * Created on the first listener. Until then no property events are fired.
   */
  private PropertyChangeSupport            _propSupport;
  private boolean                          _active;
  private boolean                          _closable;
  private Component                        _content;
  private Desktop                          _desktop;
  private Image                            _frameIcon;
  private LWWindow                         _leader;
  /**
   * Root focus owner, used by _restoreFocus when the window is activated or restored from
   * minimized.
   */
  private Component                        _focusOwner;
  private boolean                          _maximizable;
  private boolean                          _maximized;
  private LWMenuBar                        _menuBar;
  private boolean                          _minimizable;
  private boolean                          _minimized;
  private boolean                          _modal;
  private ModalStyle                       _modalStyle;
  private String                           _title;
  private WindowType                       _type;
  private boolean                          _movable;
  private boolean                          _reshaping;
  private boolean                          _resizable;
  /**
   * True only inside _moveToFront. It blocks re-entry and suppresses repaints and the inherited
   * addNotify/removeNotify.
   */
  private boolean                          _raising;
  /**
   * Set only during the fast path of reshape. While set, repaint() and isShowing() are suppressed.
   */
  private boolean                          _ignoreRepaints;
  /**
   * Windows whose leader is this window, kept in step by setLeader. Null until the first child is
   * added.
   */
  private Vector                           _children;

  private KeyFilterSupport                 _filterSupport;
  private VetoableChangeSupport            _vetoSupport;
  private MouseGrab                        _mouseGrab;
  private MouseGrabProvider                _mouseGrabProvider;
  private Component                        _component;

  /**
   * One modal stack per desktop, shared by all windows, holding modal windows in the order they
   * were shown. A desktop's entry is dropped once its stack is empty.
   */
  private static Hashtable _sModalStackTable = new Hashtable(5);



  /**
   * Client property keys: the first is set on the desktop component, the second on each window.
   */
  private static final String _RECOMPUTE_VISIBLE_REGIONS = "_lwWindowRecompute";
  private static final String _VISIBLE_REGION            = "_lwWindowVisibleRegion";

  static final String _ACCESSIBILITY_BUNDLE
    = "oracle.ewt.access.resource.AccessibilityBundle";

  /**
   * Creates a <code>WindowType.FRAME</code> window.
   *
   * @see WindowType#FRAME
   */
  public LWWindow()
  {
    this(WindowType.FRAME);
  }

  /**
   * Constructs a <code>LWWindow</code> of the indicated
   * <code>windowType</code> type.
   *
   * @param windowType the window's type: <code>WindowType.PALETTE</code>,
   * <code>WindowType.DIALOG</code>, <code>WindowType.FRAME</code>.
   */
  public LWWindow(WindowType windowType)
  {
    this(windowType, null, false);
  }

  /**
   * Constructs a <code>LWWindow</code> of the indicated
   * <code>windowType</code> type, leader, and modality status.
   *
   * @param windowType the window's type:
   *        <code>WindowType.PALETTE</code>,
   *        <code>WindowType.DIALOG</code>, or
   *        <code>WindowType.FRAME</code>.
   * @param leader the leader window or <code>null</code> if there
   *        isn't a leader
   * @param modal a boolean indicating whether this window should
   *        be modal. Setting this value to <code>true</code> will
   *        cause <code>setVisible(true)</code> to block and the window
   *        to grab input until it is hidden or closed.
   *        <code>isModal()</code> will return <code>true</code>.
   */
  public LWWindow(WindowType windowType, LWWindow leader, boolean modal)
  {
    // setType applies the type's defaults. Its raise, and the one in setLeader, do nothing yet
    // because the window has no desktop.
    setType(windowType);
    setLeader(leader);
    _modal = modal;
    _modalStyle = SystemModalStyle.getSystemModalStyle();
    // The proxies are added before anything else, so later adds through addImpl land between them.
    _addFocusProxyComponents();
    updateUI(LWWindow.class);
  }

  /**
   * Adds a key filter for this <code>LWWindow</code>. A key filter
   * is a KeyListener which will receive KeyEvents before they
   * are dispatched to this component or any of its children.
   *
   * @see #removeKeyFilter
   */
  public void addKeyFilter(KeyListener listener)
  {
    if (_filterSupport == null)
    {
      _filterSupport = new KeyFilterSupport();
      _filterSupport.setComponent(this);
    }

    _filterSupport.addKeyFilter(listener);
  }

  /**
   * Adds a <code>PropertyChangeListener</code> to the listener list.
   *
   * @param listener PropertyChangeListener
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propSupport == null)
    {
      _propSupport = new PropertyChangeSupport(this);
    }

    _propSupport.addPropertyChangeListener(listener);
  }

  /**
   * Adds a <code>VetoableChangeListener</code> to the listener list.
   *
   * @param listener VetoableChangeListener
   */
  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    if (_vetoSupport == null)
    {
      _vetoSupport = new VetoableChangeSupport(this);
    }

    _vetoSupport.addVetoableChangeListener(listener);
  }

  /**
   * Closes this <code>LWWindow</code>,
   * dispatching a <code>PROPERTY_CLOSED</code> <code>PropertyChangeEvent</code>
   * to any listeners before closing.  The close can be vetoed by the
   * listeners.  The method returns true if successfully closed, false if not.
   *
   * @returns Returns true if the <code>LWWindow</code> was closed successfully.
   * @see #PROPERTY_CLOSED
   * @see PropertyChangeEvent
   * @see PropertyVetoException
   */
  public boolean close()
  {

    // This local hides the field of the same name.
    Desktop _desktop = getDesktop();

    // A window not on a desktop reports success without firing any event.
    if (_desktop != null)
    {

      // Vetoably close this window.
      try
      {
        // The veto comes first. Children are then closed one by one, and a child that refuses
        // stops this close after earlier children have already closed.
        fireBooleanVetoableChanged(PROPERTY_CLOSED, true);
      }
      catch (PropertyVetoException e)
      {
        return false;
      }

      // Close all this window's children.
      if (_children != null)
      {
        // Iterates a copy, so changes to _children while children close do not disturb the loop.
        // Only children still on a desktop are closed.
        Enumeration elements = ((Vector) _children.clone()).elements();

        while (elements.hasMoreElements())
        {
          LWWindow child = (LWWindow) elements.nextElement();
          Desktop desktop = child.getDesktop();

          if ((desktop != null) && !(child.close()))
          {
              return false;
          }
        }
      }

      // Deactivate this window.
      if (isActive() && !setActive(false))
      {
        return false;
      }

      boolean modal = isModal();

      // Remove any modal or mouse grabs.
      if (modal)
      {
        // The modal stack entry is removed using the desktop captured above.
        synchronized (getTreeLock())
        {
          _removeModalWindow(_desktop);
          _removeMouseGrab();
        }
      }

      _desktop.removeWindow(this);

      if (modal)
      {
        synchronized (getTreeLock())
        {
          // Wakes a setVisible(true) blocked on this modal window. Its loop then re-checks whether
          // the window is still on a desktop and visible.
          getTreeLock().notifyAll();
        }
      }

      // Fired only after the window has left the desktop, always with new value true.
      fireBooleanPropertyChanged(PROPERTY_CLOSED, true);
    }

    return true;
  }

  /**
   * Functions where <code>close()</code> is defined.
   * @see #close
   */
  public final void dispose()
  {
    close();
  }

  /**
   * Gets the content for this <code>LWWindow</code>.
   *
   * @return The component set with <code>setContent()</code>.
   *
   * @see #setContent
   */
  public Component getContent()
  {
      return _content;
  }

  /**
   * Gets the desktop this <code>LWWindow</code> is in.
   *
   * @return The desktop this window is added to,
   *        or <code>null</code> if it is not added to one.
   */
  public Desktop getDesktop()
  {
    return _desktop;
  }

  /**
   * Returns the focus owner for this <code>LWWindow</code>.
   * <P>
   * If this <code>LWWindow</code> is active and the focus owner of
   * the enclosing AWT window lies within it, that component is returned.
   * Otherwise this method returns <code>null</code>.
   *
   * @return the <code>LWWindow</code> focus owner or
   * <code>null</code> if a LWWindow  doesn't have a focus owner
   *
   * @see #isActive
   */
  public Component getFocusOwner()
  {
    // An inactive window never reports a focus owner, even if focus sits inside it.
    if (!isActive())
    {
      return null;
    }
    Window awtWindow = WindowUtils.getWindow(this);

    if(awtWindow == null)
    {
      return null;
    }

    Component focusOwner = WindowUtils.getFocusOwner(awtWindow);

    // The AWT focus owner counts only if this window is among its ancestors, including the case
    // where it is this window.
    for (Component c = focusOwner; c != null; c = c.getParent())
    {
      if (c == this)
      {
        return focusOwner;
      }
    }
    return null;
  }

  /**
   * Gets the frame icon for this <code>LWWindow</code>,
   * if any. This is not the same as icon property as it sets
   * the image in the top left corner of this window.
   *
   * @return The frame icon, or <code>null</code>
   *         if no frame icon as been set.
   *
   * @see #setFrameIcon
   */
  public Image getFrameIcon()
  {
    return _frameIcon;
  }

  /**
   * Gets the leader for this <code>LWWindow</code>.
   *
   * <P>
   * The leader of a window has no identifiable ownership of its
   * own but serves as a point to which this window should logically
   * belong.  The leader will ensure that a window is logically
   * above its leader in all instances.
   * </P>
   *
   * @return The leader for the LWWindow, or <code>null</code> if no leader.
   *
   * @see #setLeader
   */
  public LWWindow getLeader()
  {
    return _leader;
  }

  /**
   * Gets the menu bar for this <code>LWWindow</code>,
   * if any.
   *
   * @return The menu bar, or <code>null</code> if no
   *         menu bar as been set.
   *
   * @see #setMenuBar
   */
  public LWMenuBar getMenuBar()
  {
    return _menuBar;
  }

  /**
   * Gets the modal style for this <code>LWWindow</code>.
   *
   * @returns The modal style.
   *
   * @see ModalStyle
   * @see setModalStyle
   */
  public ModalStyle getModalStyle()
  {
    return _modalStyle;
  }

  /**
   * Gets the title for this <code>LWWindow</code>.
   *
   * @return The title string, which may be <code>null</code>.
   */
  public String getTitle()
  {
      return _title;
  }

  /**
   * Gets the type of this window.
   *
   * @see WindowType
   * @see setType
   */
  public WindowType getType()
  {
    return _type;
  }

  /**
   * Determines whether this <code>LWWindow</code>
   * is active. Palettes are always active.
   *
   * @return <code>true</code> if this <code>LWWindow</code>
   *         is active.
   *
   * @see #setActive
   */
  public boolean isActive()
  {
    if ( getType() == WindowType.PALETTE )
    {
        return true;
    }
    return _active;
  }

  /**
   * Determines whether the user can close this <code>LWWindow</code>.
   *
   * @return <code>true</code> if and only if the user can
   *         close this window.
   *
   * @see #PROPERTY_CLOSABLE
   * @see #setClosable
   * @see #close
   */
  public boolean isClosable()
  {
    return _closable;
  }

  /**
   * Determines whether the user can maximize this <code>LWWindow</code>.
   *
   * @return <code>true</code> if and only if the user can
   *         maximize this window.
   *
   * @see #PROPERTY_MAXIMIZABLE
   * @see #setMaximizable
   * @see #setMaximized
   */
  public boolean isMaximizable()
  {
    return _maximizable;
  }

  /**
   * Determines whether this <code>LWWindow</code> is maximized. The
   * user and programmer can both maximize a window as long as it is
   * maximizable.
   *
   * @return <code>true</code> if and only if this
   *         window maximized (filling the entire desktop).
   * @see #PROPERTY_MAXIMIZED
   * @see #isMaximizable
   * @see #setMaximized
   */
  public boolean isMaximized()
  {
    return _maximized;
  }

  /**
   * Determines whether the user can minimize this <code>LWWindow</code>.
   *
   * @return <code>true</code> if and only if the user can
   *         minimize this window.
   *
   * @see #PROPERTY_MINIMIZABLE
   * @see #setMinimizable
   * @see #setMinimized
   */
  public boolean isMinimizable()
  {
    return _minimizable;
  }

  /**
   * Determines whether this <code>LWWindow</code> is minimized.
   * The user and programmer can both minimize
   * a window as long as it is minimizable.
   *
   * @return <code>true</code> if and only if this window
   *         is minimized.
   * @see #PROPERTY_MINIMIZED
   * @see #isMinimizable
   * @see #setMinimized
   */
  public boolean isMinimized()
  {
    return _minimized;
  }

  /**
   * Determines whether this <code>LWWindow</code>
   * is modal.  A modal window will grab input behaviorally.
   * After a call to <code>setVisible(true)</code> on a modal
   * window, the modal window's <code>setVisible()</code> method
   * will block (<code>setVisible(false)</code> must be called
   * in another event cycle).
   *
   * @return <code>true</code> if and only if this dialog is modal
   *
   * @see #setModal
   * @see ModalStyle
   */
  public boolean isModal()
  {
    return _modal;
  }

  /**
   * Determines whether the user can move this <code>LWWindow</code>.
   *
   * @return <code>true</code> if and only if the user can
   *         move this window.
   *
   * @see #PROPERTY_MOVABLE
   * @see #setMovable
   */
  public boolean isMovable()
  {
    return _movable;
  }

  /**
   * Indicates whether this <code>LWWindow</code> is being reshaped.
   *
   * @returns <code>true</code> if and only if the window
   *          is being reshaped.
   *
   * @see #PROPERTY_RESHAPING
   * @see #setReshaping
   */
  public boolean isReshaping()
  {
    return _reshaping;
  }

  /**
   * Determines whether the user can resize this <code>LWWindow</code>.
   *
   * @returns <code>true</code> if and only if the window
   *          is resizable.
   *
   * @see #PROPERTY_RESIZABLE
   * @see #setResizable
   */
  public boolean isResizable()
  {
        return _resizable;
  }

  /**
   * Sizes this lightweight window to its preferred size and validates it.
   * Nothing happens if the window has no peer yet.
   */
  public void pack()
  {
    // Without a peer the preferred size is not applied.
    if (isDisplayable())
    {
      setSize(getPreferredSize());
      validate();
    }
  }

  /**
   * Removes the specified key filter.
   *
   * @see #addKeyFilter
   */
  public void removeKeyFilter(KeyListener listener)
  {
    if (_filterSupport!=null)
    {
      _filterSupport.removeKeyFilter(listener);
    }
  }

  /**
   * Removes a <code>PropertyChangeListener</code> from the listener list.
   * This removes a <code>PropertyChangeListener</code> that was
   * was registered for all properties.
   * If listener was added more than once to the same event source, it will
   * be notified one less time upon change.
   *
   * @param listener PropertyChangeListener
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propSupport!=null)
    {
      _propSupport.removePropertyChangeListener(listener);
    }
  }

  /**
   * Removes a <code>VetoableChangeListener</code> from the listener
   * list. This removes a VetoableChangeListener that was registered
   * for all properrties.
   *
   * @param listener VetoableChangeListener
   */
  public void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    if (_vetoSupport!=null)
    {
      _vetoSupport.removeVetoableChangeListener(listener);
    }
  }

  /**
   * Sets this <code>LWWindow</code> as the "active window,"
   * ie. which <code>LWWindow</code> has the focus.
   *
   * @param active Pass true if the <code>LWWindow</code> should be active.
   * @return false if the change could not be made or was vetoed,
   *         true otherwise
   *
   * @see #PROPERTY_ACTIVE
   * @see WindowManager
   * @see #isActive
   */
  public boolean setActive(boolean active)
  {
    // Palettes are always active.
    if( getType() == WindowType.PALETTE )
    {
        return true;
    }

    // Returns true without any event when the state already matches.
    if( active != isActive() )
    {
      // Make sure we can be activate.
      if (active &&
           (
             !isVisible() ||
             !isEnabled() ||
             !_isModalDescendent()
           )
         )
      {
        // Only a visible, enabled window that the modal stack allows may become active.
        // Deactivation has no such checks.
        return false;
      }

      // See if the change is vetoed.
      try
      {
        fireBooleanVetoableChanged(PROPERTY_ACTIVE, active);
      }
      catch (PropertyVetoException e)
      {
        return false;
      }

      // Get the desktop -- we'll need it.
      Desktop desktop = getDesktop();

      // If not on a desktop, no need to activate it.
      if (desktop == null)
      {
        // Off a desktop only the flag changes, with no window manager, painting, focus or property
        // events.
        _active = active;
        return true;
      }

      // Freeze repaints.

      ImmediatePainter painter = _getImmediatePainter();

      // Repaints stay frozen for the whole change and are unfrozen in finally, including on the
      // early false return below.
      painter.freezeRepaints();

      try
      {
        // Pass this on to the window manager.
        WindowManager wm = desktop.getWindowManager();

        if (active)
        {
          // The window manager can refuse, and the active state is then left unchanged.
          if (!wm.activateWindow(this))
          {
            return false;
          }
          _fireAccessibleActiveEvent(active);

          // Bring the window to the front.
          _moveToFront(false);
        }
        else
        {
          wm.deactivateWindow(this);
          // The focus owner is saved before _active is cleared, because getFocusOwner returns null
          // for an inactive window. A null owner leaves the saved one as it was.
          _fireAccessibleActiveEvent(active);
          // save the focus owner before we deactivate before it
          // is lost
          _setFocusOwner(getFocusOwner());
        }

        // Store our active state.
        _active = active;

        // Transfer focus to the desktop if we deactivated.
        if (!active)
        {
          _transferFocusToDesktop(desktop);
        }

        // Trigger the property change event.
        fireBooleanPropertyChanged(PROPERTY_ACTIVE, active);

        // _active is already true here, so _restoreFocus sees focus that sits inside the window
        // and leaves it alone.
        if ( active )
        {
           //need to restore the focus to the window
           //when we get the active call
           //if we lost it when deactivated
           _restoreFocus();
        }
        // Update the ui.
        _paintImmediate();
      }
      finally
      {
        painter.unfreezeRepaints();
      }
    }
    return true;
  }

  /**
   * Sets whether this <code>LWWindow</code> can be closed
   * by the user. Note that this property is purely informational
   * within <code>LWWindow</code>.
   *
   * @param closable <code>true</code> if the window should be closable,
   *                 <code>false</code> otherwise.
   *
   * @see #PROPERTY_CLOSABLE
   * @see #isClosable
   * @see #close
   */
  public void setClosable(boolean closable)
  {
    if (closable != _closable)
    {
      _closable = closable;
      fireBooleanPropertyChanged(PROPERTY_CLOSABLE, closable);
    }
  }

  /**
   * Sets the content for this <code>LWWindow</code>.
   *
   * @param content component to set as content
   *
   * @see #getContent
   */
  public void setContent(Component content)
  {
      if(content != _content)
      {
        Component oldComp = _content;
        // The old content leaves the accessible tree before the property event and the new content
        // joins it after. setMenuBar follows the same order.
        AccessibleContext acc = accessAccessibleContext();

        if (acc != null)
        {
          if (oldComp instanceof Accessible)
          {
            AccessibleContext accChild =
              ((Accessible) oldComp).getAccessibleContext();
            accChild.setAccessibleParent(null);
            acc.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                                   oldComp, null);
          }
        }

        _content = content;
        firePropertyChange(PROPERTY_CONTENT, oldComp, content);

        if (acc != null)
        {
          if (content instanceof Accessible)
          {
            AccessibleContext accChild =
              ((Accessible) content).getAccessibleContext();
            accChild.setAccessibleParent(this);
            acc.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                                   null, content);
          }
        }
      }
  }

  /**
   * Sets the frame icon for this <code>LWWindow</code>. This
   * does NOT set the standard <em>icon</em> property from AWT.
   * Passing <code>null</code> as the <code>image</code> makes
   * the <code>LWWindow</code> show no frame icon.
   *
   * @param image the frame icon to be displayed,
   *              <code>null</code> if none.
   * @see #getFrameIcon
   */
  public void setFrameIcon(Image image)
  {
    if (_frameIcon != image)
    {
      Image oldval = _frameIcon;
      _frameIcon = image;
      firePropertyChange(PROPERTY_FRAME_ICON, oldval, image);
    }
  }

  /**
   * Sets the leader for this <code>LWWindow</code>. This calls
   * <code>moveToFront()</code> when either the old or the new
   * leader is <code>null</code>.
   * <p>
   * If <code>null</code> is passed, this <code>LWWindow</code>
   * has no leader.
   *
   * @param leader the leader window
   *
   * @see #getLeader
   * @see #moveToFront
   */
  public void setLeader(LWWindow leader)
  {
    if (leader != _leader)
    {
      LWWindow oldLeader = _leader;

      if (oldLeader != null)
      {
        // The child lists of the old and new leader follow _leader. _removeChildWindow and
        // _addChildWindow are reached only through here.
        oldLeader._removeChildWindow(this);
      }

      _leader = leader;

      if (leader != null)
      {
        leader._addChildWindow(this);
      }

      firePropertyChange(PROPERTY_LEADER, oldLeader, leader);

      if ((oldLeader == null) || (leader == null))
      {
        // Only gaining a leader where there was none, or dropping it, raises the window. Switching
        // between two leaders does not. Off a desktop the raise does nothing.
        moveToFront();
      }
    }
  }

  /**
   * Specifies whether the user can maximize this <code>LWWindow</code>.
   *
   * @param toBeMaximizable <code>true</code> if the window should be
   *        maximizable, <code>false</code> otherwise.
   *
   * @see #PROPERTY_MAXIMIZABLE
   * @see #setMaximized
   * @see #isMaximizable
   */
  public void setMaximizable(boolean toBeMaximizable)
  {
    if (toBeMaximizable != _maximizable)
    {
      _maximizable = toBeMaximizable;
      fireBooleanPropertyChanged(PROPERTY_MAXIMIZABLE, toBeMaximizable);
    }
  }

  /**
   * Sets whether the <code>LWWindow</code> is maximized.
   * A <code>LWWindow</code> will only be maximized if its
   * {@link #isMaximizable()} property is <code>true</code>.
   *
   * @param toBeMaximized pass true if you want this window maximized.
   *
   * @see #isMaximized
   * @see #setMinimized
   * @see #PROPERTY_MAXIMIZED
   */
  public void setMaximized(boolean toBeMaximized)
  {
    // Does nothing unless maximizable. Past this check the window must be on a desktop.
    if (isMaximizable() && (toBeMaximized != _maximized))
    {
      // Get the window manager -- we'll need it.
      WindowManager wm = getDesktop().getWindowManager();

      setMinimized(false);

      // Maximize the window.
      _maximized = toBeMaximized;

      // Tell the window manager
      if (toBeMaximized)
      {
        wm.maximizeWindow(this);
      }
      else
      {
        wm.restoreMaximizedWindow(this);
      }

      // Fire the property change event.
      fireBooleanPropertyChanged(PROPERTY_MAXIMIZED, toBeMaximized);

      // Go through children, and restore minimized ones.
      if (_maximized && (_children != null))
      {
        // Maximizing also restores minimized children on a desktop. Un-maximizing leaves them as
        // they are.
        Enumeration elements = ((Vector) _children.clone()).elements();

        while (elements.hasMoreElements())
        {
          LWWindow child = (LWWindow) elements.nextElement();
          Desktop desktop = child.getDesktop();

          if ((desktop != null) && child.isMinimized())
          {
            child.setMinimized(false);
          }
        }
      }
    }
  }

  /**
   * Sets the menu bar for this <code>LWWindow</code>.
   * Setting the menu bar to <code>null</code> removes the
   * menu bar for this <code>LWWindow</code>.
   *
   * @param menuBar the menu bar, or <code>null</code>
   */
  public void setMenuBar(LWMenuBar menuBar)
  {
    if (_menuBar != menuBar)
    {
      AccessibleContext acc = accessAccessibleContext();
      LWMenuBar oldMenuBar = _menuBar;

      if (acc != null && oldMenuBar != null)
      {
          AccessibleContext menuBarContext = oldMenuBar.getAccessibleContext();
          menuBarContext.setAccessibleParent(null);
          acc.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                                 oldMenuBar, null);
      }

      _menuBar = menuBar;
      firePropertyChange(PROPERTY_MENUBAR, oldMenuBar, _menuBar);

      if (acc != null && _menuBar != null)
      {
          AccessibleContext menuBarContext = _menuBar.getAccessibleContext();
          menuBarContext.setAccessibleParent(this);
          acc.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                                 null, _menuBar);
      }
    }
  }

  /**
   * Specifies whether the user can minimize this <code>LWWindow</code>.
   *
   * @param toBeMinimizable <code>true</code> if the window should be
   *        minimizable, <code>false</code> otherwise.
   *
   * @see #PROPERTY_MINIMIZABLE
   * @see #setMinimized
   * @see #isMinimizable
   */
  public void setMinimizable(boolean toBeMinimizable)
  {
    if (toBeMinimizable != _minimizable)
    {
      _minimizable = toBeMinimizable;
      fireBooleanPropertyChanged(PROPERTY_MINIMIZABLE, toBeMinimizable);
    }
  }

  /**
   * Sets whether the <code>LWWindow</code> is minimized.
   *
   * @param toBeMinimized pass true if you want this window minimized.
   *
   * @see #isMinimized
   * @see #setMaximized
   * @see #PROPERTY_MINIMIZED
   */
  public void setMinimized(boolean toBeMinimized)
  {
    // The window must be on a desktop, since the window manager is taken from it unchecked.
    if (toBeMinimized != _minimized)
    {
      // Get Desktop -- we'll need it.
      Desktop desktop = getDesktop();

      // Get the window manager -- we'll need it.
      WindowManager wm = desktop.getWindowManager();

      // See if this window is active.
      boolean active = isActive();

      // Minimized and maximized are never both true: each setter clears the other before setting
      // its own flag. This also stops the mutual calls, because setMaximized(false) only calls
      // back here when maximized, and then this window is not minimized.
      setMaximized(false);

      // Deal with focus.
      if (isActive())
      {
        // Focus is saved and handed to the desktop only when minimizing an active window that
        // holds focus.
        if (toBeMinimized)
        {
          // resolve the focus owner
          Component fo = getFocusOwner();
          if (fo != null)
          {
            // save the focus owner
            _setFocusOwner(fo);
            _transferFocusToDesktop(desktop);
          }
        }

        _minimized = toBeMinimized;
      }
      else
      {
        _minimized = toBeMinimized;
      }

      // Toggle the window.
      if (toBeMinimized)
      {
        wm.minimizeWindow(this);
      }
      else
      {
        // Focus goes back into the window only after the window manager has restored it.
        wm.restoreMinimizedWindow(this);
        // restore the focus back to us again
        _restoreFocus();
      }

      // Fire the event.
      fireBooleanPropertyChanged(PROPERTY_MINIMIZED, toBeMinimized);

      // Go through children, and minimize interested ones.
      if (_children != null)
      {
        Enumeration elements = ((Vector) _children.clone()).elements();

        while (elements.hasMoreElements())
        {
          LWWindow child = (LWWindow) elements.nextElement();
          Desktop child_desktop = child.getDesktop();

          // Only do this for windows on a desktop.
          if ((child_desktop != null) && (!toBeMinimized || child.isVisible()))
          {
            // Minimizing takes along only visible children. Restoring restores every child on a
            // desktop.
            child.setMinimized(toBeMinimized);
          }
        }
      }
      AccessibleContext acc = accessAccessibleContext();

      if (acc != null)
      {
          if (toBeMinimized)
          {
            acc.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                                   null, AccessibleState.ICONIFIED);
          }
          else
          {
            acc.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                                   AccessibleState.ICONIFIED, null);
          }
      }
    }
  }


  /**
   * Sets whether this <code>LWWindow</code> is modal. If the behavior of
   * a <code>LWWindow</code> will be modal, it must be set before it is
   * actually shown.
   *
   * @param toBeModal <code>true</code> indicates the window shoud be modal.
   *
   * <p>Default: <code>false</code>
   *
   * @throws IllegalStateException if the window is visible on a desktop
   *
   * @see #isModal
   * @see ModalStyle
   */
  public void setModal(boolean toBeModal)
  {
    // Modality cannot change while the window is shown on a desktop.
    if (getDesktop() != null && isVisible())
    {
        throw new IllegalStateException();
    }

    if (toBeModal != _modal)
    {
      _modal = toBeModal;
      fireBooleanPropertyChanged(PROPERTY_MODAL, toBeModal);
      moveToFront();
    }
  }

  /**
   * Sets the modal style of the <code>LWWindow</code>
   *
   * @param modalStyle The modal style.
   *
   * @see ModalStyle
   * @see getModalStyle
   */
  public void setModalStyle(ModalStyle modalStyle)
  {
    if( modalStyle != _modalStyle )
    {
      ModalStyle oldStyle = _modalStyle;

      _modalStyle = modalStyle;
      firePropertyChange(PROPERTY_MODAL_STYLE, oldStyle, modalStyle);
    }
  }

  /**
   * Specifies whether the user can move this <code>LWWindow</code>.
   *
   * @param toBeMovable <code>true</code> if the window should be moveable,
   *                      <code>false</code> otherwise.
   *
   * @see #PROPERTY_MOVABLE
   * @see #isMovable
   */
  public void setMovable(boolean toBeMovable)
  {
    if (toBeMovable != _movable)
    {
      _movable = toBeMovable;
      fireBooleanPropertyChanged(PROPERTY_MOVABLE, toBeMovable);
    }
  }

  /**
   * Sets the reshaping status on this <code>LWWindow</code>.
   *
   * @param toBeReshaping <code>true</code> if the window should be reshaping.
   *
   * @see #PROPERTY_RESHAPING
   * @see #isReshaping
   */
  public void setReshaping(boolean toBeReshaping)
  {
    if (toBeReshaping != _reshaping)
    {
      _reshaping = toBeReshaping;
      fireBooleanPropertyChanged(PROPERTY_RESHAPING, toBeReshaping);
    }
  }

  /**
   * Sets whether this <code>LWWindow</code> can be resized
   * by the user.
   *
   * @param toBeResizable <code>true</code> if the window should be resizeable.
   *
   * @see #PROPERTY_RESIZABLE
   * @see #isResizable
   */
  public void setResizable(boolean toBeResizable)
  {
    if (toBeResizable != _resizable)
    {
      _resizable = toBeResizable;
      fireBooleanPropertyChanged(PROPERTY_RESIZABLE, toBeResizable);
      AccessibleContext acc = accessAccessibleContext();

      if (acc != null)
      {
          if (toBeResizable)
          {
            acc.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                                   null, AccessibleState.RESIZABLE);
          }
          else
          {
            acc.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                                   AccessibleState.RESIZABLE, null);
          }
      }
    }
  }

  /**
   * Sets the title for this <code>LWWindow</code>,
   * firing a <code>PROPERTY_TITLE</code> property change
   * for this <code>LWWindow</code>.
   *
   * @param toBeTitle the title for this <code>LWWindow</code>
   *
   * @see #PROPERTY_TITLE
   * @see #getTitle
   */
  public void setTitle(String toBeTitle)
  {
    // Titles are compared by reference, so an equal title in a different String object counts as a
    // change.
    if (_title != toBeTitle)
    {
      AccessibleContext acc = accessAccessibleContext();
      // The accessible name is read before the change because Access.getAccessibleName falls back
      // to the title and may change with it.
      String oldAccessibleName = acc == null
        ? null : acc.getAccessibleName();
      String oldval = _title;
      _title = toBeTitle;
      firePropertyChange(PROPERTY_TITLE, oldval, toBeTitle);
      if (acc != null)
      {
        acc.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                               oldval, toBeTitle);
        String accName = acc.getAccessibleName();
        if (accName != oldAccessibleName)
        {
          acc.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                                 oldAccessibleName, accName);
        }
      }
    }
  }

  /**
   * Sets the type of this <code>LWWindow</code> and applies the
   * type's defaults to it.
   *
   * @param toBeType the type for this window.
   * @see #PROPERTY_TYPE
   * @see #getType
   * @see WindowType
   */
  public void setType(WindowType toBeType)
  {
    if (toBeType != _type)
    {
      WindowType oldval = _type;
      _type = toBeType;
      _type.setDefaults(this);
      firePropertyChange(PROPERTY_TYPE, oldval, toBeType);
      moveToFront();
    }
  }

  /**
   * Shows or hides this window. Equivalent to
   * <code>setVisible(toBeVisible, true)</code>.
   *
   * @param toBeVisible <code>true</code> to show the <code>LWWindow</code>
   * @see isVisible
   */
  public final void setVisible(boolean toBeVisible)
  {
    setVisible(toBeVisible,true);
  }

  /**
   * Shows or hides this window. A shown window is activated if
   * <code>canBeActive</code> is <code>true</code> and it is on a desktop.
   * A hidden window loses its active status. Showing a modal window
   * blocks until it is hidden or leaves its desktop.
   *
   * @param toBeVisible <code>true</code> to show the <code>LWWindow</code>
   * @param canBeActive <code>true</code> indicates activating the <code>LWWindow</code> is an option
   */
  public void setVisible(boolean toBeVisible, boolean canBeActive)
  {
    // Nothing happens when visibility already matches, so a second setVisible(true) on a modal
    // window does not block again.
    if( toBeVisible != isVisible() )
    {
      Desktop dt = getDesktop();

      freezeRepaints();
      try
      {
        // Turn off the active status of this window if necessary.
        if (isActive() && !toBeVisible)
        {
          // Deactivation runs while the window is still visible. Activation waits until after
          // super.setVisible(true), since setActive(true) refuses an invisible window.
          setActive(false);

          if ((dt != null) && (getFocusOwner() != null))
          {
              _transferFocusToDesktop(dt);
          }

          paintImmediate();
        }

        // Dump to inherited method.
        super.setVisible(toBeVisible);

        // Activate the window if necessary.
        if (toBeVisible)
        {
          validate();

          if( canBeActive )
          {
            // Make the window active; only possible on a desktop.
            if (dt != null)
            {
              setActive(true);
            }
          }

          // Paint the window.
          paintImmediate();
        }
      }
      finally
      {
        unfreezeRepaints();
      }
      // Modal handling runs under the tree lock after repaints are unfrozen. Showing a modal
      // window on a desktop pushes it on that desktop's modal stack, installs a mouse grab and
      // then blocks below. Hiding it here or closing it calls notifyAll on the same lock to wake
      // the blocked call.
      synchronized (getTreeLock())
      {
        if (isModal() && (dt != null))
        {
          if (!toBeVisible)
          {
            // wake up the blocked setVisible(true) call
            getTreeLock().notifyAll();
          }
          else
          {
            _addModalWindow(dt);
            _addMouseGrab();

            try
            {
              // wait() releases the tree lock, so other code can hide or close this window
              // meanwhile. The loop re-checks after every wake-up and ends only once the window
              // has left its desktop or is no longer visible. An interrupt also ends the wait, and
              // it is swallowed.
              while(getDesktop() != null && isVisible())
              {
                getTreeLock().wait();
              }
            }
            catch(InterruptedException e){}
            finally
            {
              // Runs on every exit from the wait. The desktop is read again here: if the window
              // has already left it, _removeModalWindow returns at once. Both removals do nothing
              // when close() has already done them.
              _removeMouseGrab();
              _removeModalWindow(getDesktop());
            }
          }
        }
      }
    }
  } // end SetVisible(boolean,boolean)


  /**
   * Used by the desktop to record the desktop this window is on.
   */
  public void setDesktop(Desktop desktop)
  {
    if(_desktop != desktop)
    {
        //if the desktop is being removed (null)
        //then the window should no longer be active
        if( desktop == null && isActive() )
        {
            // Deactivation runs while the old desktop is still set, because setActive reaches the
            // window manager and desktop component through getDesktop().
            setActive(false);
        }

        Desktop oldval = _desktop;

        _desktop = desktop;
        firePropertyChange(PROPERTY_DESKTOP, oldval, desktop);
    }
  }

  public void moveToBack()
  {
    Desktop dt = getDesktop();

    // The last position is the back. The window must be on a desktop.
    dt.setWindowPosition(this, dt.getWindowCount()-1);
  }

  /**
   * Brings this <code>LWWindow</code> to the front.
   *
   * <P>If this <code>LWWindow</code> has a leader, the leader is
   * brought to the front first.  All of this window's visible children
   * will be moved to the front as well.
   *
   */
  public final void moveToFront()
  {
    _moveToFront(true);
  }

  /**
   * Sets the focus owner for this <code>LWWindow</code>.
   * <P>
   * To transfer input focus to a component in a LWWindow, first
   * call <code>setRootFocusOwner</code>, passing the desired
   * component as the argument, then call
   * <code>setActive(true)</code>.
   *
   * @param component the component to receive focus on activation
   *
   * @see #getRootFocusOwner
   * @see #setActive
   */
  public void setRootFocusOwner(Component component)
  {
    _focusOwner = component;
  }

  /**
   * Returns the root focus owner for this
   * <code>LWWindow</code>.
   *
   *
   * @return the root focus owner
   *
   * @see #setRootFocusOwner
   */
  public Component getRootFocusOwner()
  {
    return _focusOwner;
  }


  // Skipped while raising; clears the overlapping rectangle cache.
  public void addNotify()
  {
    // Peer handling is skipped while raising, but the region cache is still marked stale.
    if( !_raising )
    {
        super.addNotify();
    }
    if( isVisible() )
    {
      _clearVisibleRegions();
    }
  }

  // When disabling a window, it must first lose active status.
  public void disable()
  {
    if( isEnabled() )
    {
      setActive(false);
      super.disable();
      fireBooleanPropertyChanged(PROPERTY_ENABLED, false);
    }

  }

  /**
   * This over-ride updates the enabled state
   * and fires a propertyChange event if the state has been changed.
   */
  public void enable()
  {
    if( !isEnabled() )
    {
      super.enable();
      fireBooleanPropertyChanged(PROPERTY_ENABLED, true);
    }

  }

  public void hide()
  {

    if( isVisible() )
    {
      _clearVisibleRegions();
      super.hide();

    }
  }

  /**
   * Returns <code>false</code> while repaints are being ignored
   * during a reshape, otherwise the inherited result.
   */
  public boolean isShowing()
  {
    return ((_ignoreRepaints) ? false : super.isShowing());
  }


  // Only paint if some of the window is visible.
  public void paint(Graphics g)
  {
      Region region = _getVisibleRegion();
      Rectangle bounds = g.getClipBounds();

      // A null region suppresses painting entirely. Without a clip, any non-null region allows it.
      if( region != null && (bounds == null || region.intersects(bounds.x,bounds.y,bounds.width,bounds.height)) )
      {
        //we have regions ie. we are somewhat visible to the user - or we have clip bounds
        //so we may need to paint.
        super.paint(g);
      }
  }

  // Intercept key events for modal windows.
  public void postProcessKey(KeyEvent event)
  {
    super.postProcessKey(event);
    if (!event.isConsumed() && isModal())
    {
      ModalStyle modalStyle = getModalStyle();
      if (modalStyle != null && modalStyle.grabKeyEvent(this,event))
      {
        // A grabbed key is consumed unless it is a KEY_PRESSED dead key, which passes on
        // unconsumed. Only modal windows and events the inherited handling left unconsumed get
        // here.
        if ((event.getID() != KeyEvent.KEY_PRESSED) ||
            !(LocaleUtils.isDeadKey(event)))
        {
          event.consume();
        }
      }
    }
  }

  // Clears the overlapping rectangle cache; skipped while raising.
  public void removeNotify()
  {
     if( isVisible() )
     {
        _clearVisibleRegions();
     }
     if( !_raising )
     {
        super.removeNotify();
     }
  }

  //suppress repaint if it occurs while raising the window
  public void repaint(long tm, int x, int y, int width, int height)
  {
    if( !_raising && !_ignoreRepaints )
    {
        super.repaint(tm, x, y, width, height);
    }
  }

  /**
   * Reshapes the window, limiting repaints to the uncovered areas
   * of the parent where possible.
   */
  public void reshape(int x, int y, int width, int height)
  {
    Component parent = getParent();
    Rectangle bounds = getBounds();

    if (x != bounds.x || y != bounds.y || width != bounds.width || height != bounds.height)
    {
      // Read before the bounds change and before _ignoreRepaints is set, since both affect
      // isShowing().
      boolean isShowing = isShowing();

      if (isShowing)
      {
        _clearVisibleRegions();
      }

      Rectangle oldBounds = new Rectangle(bounds.x,
                                          bounds.y,
                                          bounds.width,
                                          bounds.height);
      // Parts of the old bounds that the new bounds no longer cover, to be repainted in the
      // parent. Example: moving a 100x100 window from 0,0 to 10,20 leaves a top strip 0,0,100,20
      // and a left strip 0,20,10,80.
      Rectangle[] rectangles = _rectangleDifference(oldBounds,
                                                    new Rectangle(x,y,width,height));

      // Can LIMIT repaints if in parent.
      if (isShowing && (parent instanceof LWComponent) && (rectangles.length <= 2))
      {
        // Make the change.
        _ignoreRepaints = true;
        // Fast path, taken only when the window is showing in a lightweight parent and at most two
        // strips are exposed, as for a move. A shrink on all four sides gives four strips and
        // takes the slow path. While _ignoreRepaints is set, repaint() does nothing and
        // isShowing() is false, so the reshape and layout queue no repaints. The strips and the
        // window are painted immediately afterwards.
        super.reshape(x,y,width,height);
        validate();
        _ignoreRepaints = false;

        // Clear out those rectangles.
        boolean paintInParent = _isClippedBySibling();

        // Without a clipping sibling, the border is painted through the parent before the strips
        // and the interior after them. A clipped window is repainted whole after the strips
        // instead.
        if (!paintInParent)
        {
          _paintImmediateBorder();
        }

        for (int i=0; i<rectangles.length; i++)
        {
          Rectangle rectangle = rectangles[i];

          ((LWComponent) parent).paintImmediate(rectangle.x,
                                                rectangle.y,
                                                rectangle.width,
                                                rectangle.height);
        }

        // Paint the rest of the window immediately.
        if (!paintInParent)
        {
          paintImmediateInterior();
        }
        else
        {
          paintImmediate();
        }
      }
      else
      {
        // Slow path: the old bounds are repainted in the parent through the normal repaint queue.
        super.reshape(x,y,width,height);

        if (isShowing && (parent != null))
        {
          parent.repaint(oldBounds.x,
                         oldBounds.y,
                         oldBounds.width,
                         oldBounds.height);
        }
      }
    }
  }

  // Pass on to overridden show.
  public void show()
  {
    if( !isVisible() )
    {
      _clearVisibleRegions();
      super.show();
    }
  }


  public Object getUIClassID()
  {
    return "WindowUI";
  }


  /**
   * Only a call with LWWindow.class installs the UI. A call with any other class does nothing
   * here.
   */
  protected void updateUI(Class baseUI)
  {
    if (baseUI == LWWindow.class)
    {
      updateUI();
    }
  }

  /**
   * Calls to this method simplify firing property change events.
   *
   * @param property a property constant such as PROPERTY_CLOSEABLE.
   * @param value <code>true</code> indicates a property is now true
   */

  protected final void fireBooleanPropertyChanged(String property, boolean value)
  {
    // The old value is always the opposite of the new one, so callers only call this on an actual
    // change.
    if (_propSupport != null)
    {
        if (value)
        {
          _propSupport.firePropertyChange(property, Boolean.FALSE, Boolean.TRUE);
        }
        else
        {
          _propSupport.firePropertyChange(property, Boolean.TRUE, Boolean.FALSE);
        }
    }
  }

  /**
   * Calls to this method simplify firing property change events.
   *
   * @param property a property constant such as PROPERTY_CLOSEABLE.
   * @param oldVal OldValue
   * @param newVal NewValue
   */

  protected final void firePropertyChange(String property, Object oldVal, Object newVal)
  {
    if (_propSupport != null)
    {
      _propSupport.firePropertyChange(property, oldVal, newVal);
    }
  }

  /**
   * Calls to this method simplify firing vetoable change events.
   *
   * @param property a property constant such as PROPERTY_CLOSEABLE.
   * @param value <code>true</code> indicates a property is now true
   */

  protected final void fireBooleanVetoableChanged(String property, boolean value) throws PropertyVetoException
  {
    // A veto reaches the caller as PropertyVetoException. With no vetoable listeners nothing is
    // fired and nothing can veto.
    if (_vetoSupport != null)
    {
      if (value)
      {
        _vetoSupport.fireVetoableChange(property, Boolean.FALSE, Boolean.TRUE);
      }
      else
      {
        _vetoSupport.fireVetoableChange(property, Boolean.TRUE, Boolean.FALSE);
      }
    }
  }

  /**
   * Calls to this method simplify firing vetoable change events.
   *
   * @param property a property constant such as PROPERTY_CLOSEABLE.
   * @param oldVal Old Value
   * @param newVal New Value
   */

  protected void fireVetoableChange(String property, Object oldVal, Object newVal)
                throws PropertyVetoException
  {
    if (_vetoSupport != null)
    {
      _vetoSupport.fireVetoableChange(property, oldVal, newVal);
    }
  }

  // Keeps added components between the two focus proxies.
  protected void addImpl(Component component, Object constraints, int index)
  {
    // If setting to first, then leave just before reserved component.
    if(index == 0)
    {
      // The first and last slots hold the two focus proxies added by the constructor, so every
      // other component goes between them. Index 0 becomes 1, and -1 or any index at or past the
      // end becomes count - 1. Example: with only the proxies present, count is 2, so an append
      // lands at index 1, ahead of the trailing proxy.
      index = 1;
    }
    // If no index or past the end, add just before the trailing focus proxy.
    else if(index == -1 || index >= getComponentCount())
    {
      index = getComponentCount() - 1;
    }
    super.addImpl(component, constraints, index);
  }

   /**
    * Creates the <code>AccessibleContext</code> associated with this
    * <code>LWWindow</code>. The <code>AccessibleContext</code> of a
    * <code>LWWindow</code> is a <code>LWWindow.Access</code>
    * instance that can be used to retrieve <code>LWWindow</code>
    * specific information for assistive technology.
    * <p>
    * This method sets the <code>AccessibleComponent.parent</code>
    * property of the content component/menu bar to this component.
    *
    * @returns AccessibleContext associated with this component.
    */
  protected AccessibleContext createAccessibleContext()
  {
      Component content = getContent();
      if (content instanceof Accessible)
      {
        AccessibleContext accContent =
          ((Accessible) content).getAccessibleContext();
        accContent.setAccessibleParent(this);
      }
      LWMenuBar menuBar = getMenuBar();
      if (menuBar != null)
      {
        AccessibleContext accMenuBar =
          menuBar.getAccessibleContext();
        accMenuBar.setAccessibleParent(this);
      }
      return new Access();
  }

  /***************************
    *****  Private Stuff  *****
    **************************/

  //SHOULD ONLY BE CALLED BY setLeader("leader")
  void _addChildWindow(LWWindow child)
  {
    if (_children == null)
    {
      _children = new Vector(1, 1);
    }

    _children.addElement(child);
  }

  // Returns the stack of modal windows shown on the given desktop.
  Vector __getModalStack(Desktop dt)
  {
    if(dt == null)
    {
      return null;
    }
    return ((Vector) _sModalStackTable.get(dt));
  }

  //SHOULD ONLY BE CALLED BY setLeader(null)
  void _removeChildWindow(LWWindow child)
  {
    _children.removeElement(child);
  }

  /**
   * Adds zero-sized focus proxies as the first and last components. They go through super.addImpl,
   * since the override would place them between each other. Focus entering the leading proxy
   * (forward false) moves to the last focusable component of the content, and focus entering the
   * trailing proxy moves to the first. So traversal off either end of the content wraps around.
   */
  private void _addFocusProxyComponents()
  {
    // Begin with focus proxy.
    FocusTransferComp focusTransferComp;

    focusTransferComp = new FocusTransferComp(false);
    focusTransferComp.setBounds(-1,-1,0,0);
    super.addImpl(focusTransferComp, null, 0);

    // End with focus proxy.
    focusTransferComp = new FocusTransferComp(true);
    focusTransferComp.setBounds(-1,-1,0,0);
    super.addImpl(focusTransferComp, null, -1);
  }

  private void _addModalWindow(Desktop dt)
  {
    Vector modalStack = __getModalStack(dt);

    if (modalStack == null)
    {
      modalStack = new Vector(5);
      _setModalStack(dt,modalStack);
    }

    // Pushed on top. _getTopModalWindow reads from the end.
    modalStack.addElement(this);
  }

  /**
   * No grab is installed when no provider is found. _removeMouseGrab clears both fields, so a
   * second removal does nothing.
   */
  private void _addMouseGrab()
  {
    _mouseGrabProvider = TrackingUtils.getMouseGrabProvider(this);

    if (_mouseGrabProvider != null)
    {
      _mouseGrab = new MouseGrab();
      _mouseGrabProvider.addMouseGrab(_mouseGrab);
      _mouseGrabProvider.addMouseMotionGrab(_mouseGrab);
    }
  }


  // Clips the region to the inner areas of the descendant and its
  // ancestors up to the enclosing Window.
  private Rectangle _clipToParentsInner(Rectangle region, Component descendant)
  {
    // need a clone because we are going modify it
    Rectangle resultRegion = new Rectangle(region);
    // The offsets added on the way up are summed so the result can be moved back to the starting
    // coordinates. Example: region 5,5,50,50 inside a 40x40 parent at 10,10 with 2-pixel insets
    // becomes 15,15,50,50. It is clipped to 12,12,36,36, giving 15,15,33,33, and ends as
    // 5,5,33,33.
    int xLoss = 0, yLoss = 0;

    // Walks from descendant up to, but not including, the enclosing Window. Each step moves the
    // region into the next parent's coordinates and intersects it with the current component's
    // bounds less its insets. The body runs at least once, so descendant must not be null.
    do
    {
      Rectangle childBounds = descendant.getBounds();
      resultRegion.x += childBounds.x;
      resultRegion.y += childBounds.y;
      xLoss += childBounds.x;
      yLoss += childBounds.y;

      if(descendant instanceof Container)
      {
        Insets margin = ((Container) descendant).getInsets();
        childBounds.x += margin.left;
        childBounds.y += margin.top;
        childBounds.width -= (margin.left + margin.right);
        childBounds.height -= (margin.top + margin.bottom);
      }

      // intersect to insure we don't write outside the window area
      resultRegion = resultRegion.intersection(childBounds);

      descendant = descendant.getParent();
    }
    while ((descendant != null) && !(descendant instanceof Window));

    // translate back clipped region
    resultRegion.x -= xLoss;
    resultRegion.y -= yLoss;

    return resultRegion;
  }

  /**
   * A window with no leader and no visible children on a desktop freezes only itself. Otherwise
   * the nearest ImmediatePainter at or above the desktop component is used, so related windows are
   * frozen together. Null is returned when there is none.
   */
  private ImmediatePainter _getImmediatePainter()
  {
    // A top level window without visible children can paint itself.
    if ((getLeader() == null) && !_hasVisibleChildren())
    {
      return this;
    }

    // Otherwise use the nearest immediate painter around the desktop
    // component, so related windows are covered as well.
    for (Component dc = getDesktop().getDesktopComponent();
         dc != null;
         dc = dc.getParent())
    {
      if (dc instanceof ImmediatePainter)
      {
        return (ImmediatePainter) dc;
      }
    }

    return null;
  }

  // Recursively searches a component for the first focusable one.
  Component __getFirstFocusableComponent(Component component)
  {
    // Can we focus on it's children?
    if (component instanceof Container)
    {
      // Try each child, in turn.
      Container container = (Container)component;

      // Children are searched before the component itself, in index order. A traversable container
      // therefore yields its first focusable descendant rather than itself.
      for (int cpnt = 0, count = container.getComponentCount();
           cpnt < count;
           cpnt++)
      {
        Component comp = container.getComponent(cpnt);

        comp = __getFirstFocusableComponent(comp);

        if (comp != null)
        {
          return comp;
        }
      }
    }

    // Requires visible, enabled, showing and focus traversable.
    return (_isFullyFocusable(component) && component.isFocusTraversable())
           ? component
           : null;
  }

   /*
    * return the rootFocusOwner if set
    */
  private Component _getFocusOwner()
  {
    return this._focusOwner;
  }

  // Recursively searches a component for the last focusable one.

  private Component _getLastFocusableComponent(Component component)
  {
    // This component could be focusable.
    if (_isFullyFocusable(component) && component.isFocusTraversable())
    {
      // The reverse search checks the component itself first, then its children from the last
      // index down.
      return component;
    }

    // Can we focus on it's children?
    if (component instanceof Container)
    {
      // Try each child, in turn -- backwards.
      Container container = (Container)component;

      for (int cpnt = container.getComponentCount() - 1; cpnt >= 0; cpnt--)
      {
        Component comp = container.getComponent(cpnt);

        comp = _getLastFocusableComponent(comp);

        if (comp != null)
        {
          return comp;
        }
      }
    }

    return null;
  }

  // Get top modal window.
  private LWWindow _getTopModalWindow(Vector modalStack)
  {
    if ((modalStack == null) || modalStack.isEmpty())
    {
      return null;
    }

    // Get our own list of modal stacks.
    int count = modalStack.size();
    Object[] modals = new Object[count];
    modalStack.copyInto(modals);

    // Scans a copy from the most recently pushed entry backwards, skipping hidden windows. Null
    // means every entry is hidden.
    for (int i=count-1; i>=0; i--)
    {
      LWWindow window = (LWWindow)modals[i];

      if ((window != null) && window.isVisible())
      {
        return window;
      }
    }

    return null;
  }

  // check which children are visible.
  private boolean _hasVisibleChildren()
  {
    // Pick out the interested children.
    if (_children != null)
    {
      // Get our own list of children.
      Enumeration children = ((Vector)_children.clone()).elements();

      while (children.hasMoreElements())
      {
        LWWindow window = (LWWindow)children.nextElement();
        // Only visible children that are on a desktop count.
        if (window.isVisible() && window.getDesktop() != null)
        {
          return true;
        }
      }
    }

    return false;
  }

  // Tests to see if this window is likely clipped by a sibling window.
  private boolean _isClippedBySibling()
  {
    Container parent = getParent();

    if (parent instanceof ImmediatePainter)
    {
      return ((ImmediatePainter)parent).isChildClipped(this);
    }

    return false;
  }



  // Truly fully focusable -- visible, enabled, and showing.
  private boolean _isFullyFocusable(Component component)
  {
    return (component.isVisible() &&
            component.isEnabled() &&
            component.isShowing());
  }



  // Only focusable -- visible and enabled.
  private boolean _isFocusable(Component component)
  {
    return (component.isVisible() && component.isEnabled());
  }



  // Is this window the right modality for us to activate?
  private boolean _isModalDescendent()
  {
    // Get modal stack.
    Vector modalStack = __getModalStack(getDesktop());

    // No modal stack means all's well.
    if (modalStack == null)
    {
      // No stack means no modal window has been shown on this desktop.
      return true;
    }

    // Get the only modal that will show.
    LWWindow topMost = _getTopModalWindow(modalStack);

    // If no top modal, all's fine.
    if (topMost == null)
    {
      // Every window on the stack is hidden, so none restricts activation.
      return true;
    }

    // See if this window or one of its leaders matches topMost.
    LWWindow ancestor = this;

    // Activation is allowed when this window is the topmost visible modal window or has it in its
    // leader chain. Example: with modal dialog D on top, a window whose leader is D may activate,
    // but D's own leader may not.
    do
    {
      // If found, window should be enabled.
      if (ancestor == topMost)
      {
        return true;
      }

      ancestor = ancestor.getLeader();
    }
    while (ancestor != null);

    // If modal, must not be in modal stack.
    if (isModal() && (modalStack.indexOf(this) == -1))
    {
      // setVisible activates a modal window before pushing it on the stack, so a modal window not
      // yet on the stack has to pass here.
      return true;
    }

    // Not a descendent.
    return false;
  }

  // Raise.
  private void _moveToFront(boolean paint)
  {
    Desktop desktop = this.getDesktop();

    // _raising is set only here and blocks re-entry. Raising the leader also raises the leader's
    // visible children, which reaches this window again, and each raised child raises this window
    // as its leader. Position 0 is the front.
    if (!_raising && desktop != null)
    {
      // Mark as raising.
      _raising = true;

      // Freeze repaints.
      ImmediatePainter painter = _getImmediatePainter();
      painter.freezeRepaints();

      try
      {
        // Put all leaders in front.
        LWWindow leader = getLeader();

        if (leader != null)
        {
          // The leader goes first, then this window, then its children, so each window ends above
          // its leader. Example: leader L, this window W and child C end in the order C, W, L from
          // the front.
          leader.moveToFront();
        }

        // Put this window in front.
        desktop.setWindowPosition(this, 0);

        // Put all interested children in front.
        if (_children != null)
        {
          Enumeration elements = ((Vector)_children.clone()).elements();

          while (elements.hasMoreElements())
          {
            LWWindow child = (LWWindow)elements.nextElement();

            if (child.getDesktop() != null)
            {
              if (child.isVisible())
              {
                child.moveToFront();
              }
            }
          }
        }

        // Immediate paint, if desired.
        if (paint)
        {
          // setActive passes false here because it paints the window itself afterwards.
          paintImmediate();
        }
      }
      finally
      {
        // Unfreeze repaints in case of exceptions.
        painter.unfreezeRepaints();
      }

      // Finished raising.
      _raising = false;
    }
  }

  private void _paintImmediate()
  {
    // With a transparent border and no clipping sibling, the interior is painted and then the
    // border through the parent. Otherwise the whole window is painted the usual way.
    if ((isBorderTransparent()) && !_isClippedBySibling())
    {
      paintImmediateInterior();
      _paintImmediateBorder();
    }
    else
    {
      paintImmediate();
    }
  }



  // Paint border to parent graphics, limiting the cost of repainting
  // while dragging this window.
  private void _paintImmediateBorder()
  {
    // Make sure showing.
    if (!isShowing())
    {
      return;
    }

    // Get parent.
    Component parent = getParent();

    // Get UI.
    BorderPainter painter = getBorderPainter();

    // Only process border if there is a painter.
    if ((parent != null) && (painter != null))
    {
      // Paint based on parent's graphics.
      Graphics g = parent.getGraphics();

      // Nothing is painted when the parent yields no Graphics.
      if (g != null)
      {
        // Clip Graphics to this component.
        Rectangle bounds = getBounds();

        // The bounds are in parent coordinates, which the parent's Graphics uses. The clip keeps
        // the border within the inner area of the parent and of each ancestor below the Window.
        Rectangle clip = _clipToParentsInner(bounds, parent);
        g.clipRect(clip.x, clip.y, clip.width, clip.height);

        // Paint at this component's position in the parent.
        painter.paint(getBorderContext(), g, bounds.x, bounds.y, bounds.width, bounds.height);

        // Dispose of the Graphics object.
        g.dispose();
      }
    }
  }



  // Computes a rectangular difference between two rectangles.
  private Rectangle[] _rectangleDifference(Rectangle region1, Rectangle region2)
  {
    // See if the regions intersect.
    if (!region1.intersects(region2))
    {
      // Disjoint rectangles leave all of region1 exposed. Identical rectangles intersect and
      // produce an empty array.
      return new Rectangle[] { new Rectangle(region1) };
    }

    // Prepare for rectangles.
    int count = 0;
    Rectangle topRectangle = null;
    Rectangle bottomRectangle = null;
    Rectangle leftRectangle = null;
    Rectangle rightRectangle = null;

    // Calculate each edge.
    int region1Right = region1.x + region1.width;
    int region2Right = region2.x + region2.width;
    int region1Bottom = region1.y + region1.height;
    int region2Bottom = region2.y + region2.height;

    // Top rectangle.
    if (region2.y > region1.y)
    {
      // Top and bottom strips take the full width of region1. Left and right strips only span the
      // band both rectangles share vertically, so no area is counted twice.
      topRectangle = new Rectangle(region1.x,
                                   region1.y,
                                   region1.width,
                                   region2.y - region1.y);
      count++;
    }

    // Bottom rectangle.
    if (region2Bottom < region1Bottom)
    {
      bottomRectangle = new Rectangle(region1.x,
                                      region2Bottom,
                                      region1.width,
                                      region1Bottom - region2Bottom);
      count++;
    }

    // Left rectangle.
    int middleY = Math.max(region1.y, region2.y);
    // Holds the lower edge of that shared band, so region1Width - middleY below is the band's
    // height.
    int region1Width = Math.min(region1Bottom, region2Bottom);

    if (region2.x > region1.x)
    {
      leftRectangle = new Rectangle(region1.x,
                                    middleY,
                                    region2.x - region1.x,
                                    region1Width - middleY);
      count++;
    }

    // Right rectangle.
    if (region2Right < region1Right)
    {
      rightRectangle = new Rectangle(region2Right,
                                     middleY,
                                     region1Right - region2Right,
                                     region1Width - middleY);
      count++;
    }

    // Create final array.
    Rectangle[] rectangles = new Rectangle[count];
    count = 0;

    if (topRectangle != null)
    {
      rectangles[count++] = topRectangle;
    }

    if (bottomRectangle != null)
    {
      rectangles[count++] = bottomRectangle;
    }

    if (leftRectangle != null)
    {
      rectangles[count++] = leftRectangle;
    }

    if (rightRectangle != null)
    {
      rectangles[count++] = rightRectangle;
    }

    // Return it.
    return rectangles;
  }

  /*
   * retains the focus owner, ignoring null
   */
  private void _setFocusOwner(Component focusOwner)
  {
    if (focusOwner != null)
    {
      this._focusOwner = focusOwner;
    }
  }

  private void _removeModalWindow(Desktop dt)
  {
    if(dt == null)
    {
      // the window has already left its desktop
      return;
    }

    Vector modalStack = __getModalStack(dt);

    if (modalStack != null)
    {
      modalStack.removeElement(this);

      if (modalStack.isEmpty())
      {
        // Once the stack is dropped, __getModalStack returns null and _isModalDescendent allows
        // activation at once.
        _setModalStack(dt, null);
      }
    }
  }

  private void _removeMouseGrab()
  {
    if (_mouseGrabProvider != null)
    {
      _mouseGrabProvider.removeMouseGrab(_mouseGrab);
      _mouseGrabProvider.removeMouseMotionGrab(_mouseGrab);
      _mouseGrab = null;
      _mouseGrabProvider = null;
    }
  }

  // Transfers focus to the desktop component.
  private void _transferFocusToDesktop(Desktop desktop)
  {
    Component desktopComponent = desktop.getDesktopComponent();

    desktopComponent.requestFocus();
  }

  private void _restoreFocus()
  {
    // Palettes count as always active and never get focus restored.
    if ( getType() == WindowType.PALETTE  )
    {
        return;
    }

    Component focusComponent = getFocusOwner();

    // Focus already on a component inside this window is kept. getFocusOwner is null for an
    // inactive window, so this applies only while active.
    if ((focusComponent != null) && (focusComponent != this))
    {
      // Something inside us probably has the focus.
      return;
    }

    // Set focus & reset ourselves.  Use last focus unless invalid.
    Component focusOwner = _getFocusOwner();

    // The saved owner only needs to be visible and enabled, whereas the content search also
    // requires showing and traversable.
    if ((focusOwner == null) || !(_isFocusable(focusOwner)))
    {
      // See if content has one.
      if (getContent() != null)
      {
        focusOwner = __getFirstFocusableComponent(getContent());
      }
    }

    // The window itself is the last resort, even when it cannot take focus.
    if (focusOwner == null)
    {
      // Nothing within focuses -- use ourself, even if we can't.
      focusOwner = (Component)this;
    }

    focusOwner.requestFocus();
  }

  private void _setModalStack(Desktop desktop, Vector modalStack)
  {
    if (modalStack == null)
    {
      _sModalStackTable.remove(desktop);
    }
    else
    {
      _sModalStackTable.put(desktop,modalStack);
    }
  }

  // Tells the desktop component that it's children's visible region need
  // re-computing.
  private void _clearVisibleRegions()
  {
    // Only marks the cache stale on the desktop component. The next paint of any window recomputes
    // all regions.
    Desktop desktop = getDesktop();

    if ((desktop == null) ||
        !(desktop.getDesktopComponent() instanceof LWComponent))
    {
      return;
    }

    LWComponent desktopComponent = (LWComponent)desktop.getDesktopComponent();

    desktopComponent.putClientProperty(_RECOMPUTE_VISIBLE_REGIONS,
                                       Boolean.TRUE);
  }

  // Returns the current visible region for this LWWindow.
  private Region _getVisibleRegion()
  {
    Desktop desktop = getDesktop();

    if ((desktop == null) ||
        !(desktop.getDesktopComponent() instanceof LWComponent))
    {
      // No region is returned when the window is off a desktop or the desktop component is not
      // lightweight. paint() then draws nothing.
      return null;
    }

    LWComponent desktopComponent = (LWComponent)desktop.getDesktopComponent();

    Region region = (Region)getClientProperty(_VISIBLE_REGION);

    // One rebuild refreshes every window's cached region, so the desktop's flag is cleared after
    // it. The next _clearVisibleRegions call marks all of them stale again.
    if ((region == null) ||
        (desktopComponent.getClientProperty(_RECOMPUTE_VISIBLE_REGIONS) != null))
    {
      _computeVisibleRegions();
      desktopComponent.putClientProperty(_RECOMPUTE_VISIBLE_REGIONS, null);

      region = (Region)getClientProperty(_VISIBLE_REGION);
    }

    return region;
  }

  // Caches the visible region of every visible window on the desktop.
  private void _computeVisibleRegions()
  {
    Desktop desktop = getDesktop();

    if ((desktop == null) ||
        !(desktop.getDesktopComponent() instanceof LWComponent))
    {
      return;
    }

    // Walk the windows in desktop order.
    Enumeration list = desktop.getWindows();

    // Current overlap region.
    Region currentOverlap = new Region();

    // Go through all windows.
    while (list.hasMoreElements())
    {
      // Get the current window.
      LWWindow lwWindow = (LWWindow)list.nextElement();

      // Each visible window's region is its bounds minus the area already covered by windows
      // enumerated before it. Hidden windows add no cover and keep whatever region they had
      // cached.
      if (lwWindow.isVisible())
      {
        // Get the current visible region for this window.
        Rectangle bounds = lwWindow.getBounds();
        Region overlap = new Region(bounds.x, bounds.y, bounds.width, bounds.height);

        // Remove current overlap.
        overlap.subtract(currentOverlap);

        // An opaque window covers its whole visible region; with a
        // transparent border only the interior covers later windows.
        if (!lwWindow.isBorderTransparent())
        {
           currentOverlap.add(overlap);
        }
        else
        {
           // calculate the border size
           ImmInsets border = lwWindow.getBorderInsets();
           bounds.x += border.left;
           bounds.y += border.top;
           bounds.width -= border.left + border.right;
           bounds.height -= border.top + border.bottom;

           currentOverlap.add(
              new Region(bounds.x, bounds.y, bounds.width, bounds.height));
        }

        // Set boundaries on window.
        overlap.translate(-bounds.x, -bounds.y);
        // Stored on the window as a client property, where _getVisibleRegion reads it back.
        lwWindow.putClientProperty(_VISIBLE_REGION, overlap);
      }
    }
  }

  private void _fireAccessibleActiveEvent(boolean active)
  {
    AccessibleContext acc = accessAccessibleContext();
    if (acc != null)
    {
      if (active)
      {
        acc.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                               null, AccessibleState.ACTIVE);
      }
      else
      {
        acc.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                               AccessibleState.ACTIVE, null);
      }
    }
  }

/**
 * <p>
 * Inner Class MouseGrab
 */
  private class MouseGrab
       implements MouseListener, MouseMotionListener
  {
    /**
     * Installed only while a modal window is shown. Every mouse and motion callback goes through
     * grabMouseEvent.
     */
    public void mousePressed(MouseEvent event)
    {
      grabMouseEvent(event);
    }

    public void mouseReleased(MouseEvent event)
    {
      grabMouseEvent(event);
    }

    public void mouseClicked(MouseEvent event)
    {
      grabMouseEvent(event);
    }

    public void mouseEntered(MouseEvent event)
    {
      grabMouseEvent(event);
    }

    public void mouseExited(MouseEvent event)
    {
      grabMouseEvent(event);
    }

    public void mouseMoved(MouseEvent event)
    {
      grabMouseEvent(event);
    }

    public void mouseDragged(MouseEvent event)
    {
      grabMouseEvent(event);
    }

    public void grabMouseEvent(MouseEvent e)
    {
      if( !e.isConsumed() )
      {
        // Already consumed events are left alone. Grabbed ones are consumed, and a grabbed press
        // also sounds the toolkit beep.
        if (_modalStyle!=null && _modalStyle.grabMouseEvent(LWWindow.this,e))
        {
          // Consume it.
          e.consume();

          // Beep if the mouse was down.
          if (e.getID() == MouseEvent.MOUSE_PRESSED)
          {
            Toolkit.getDefaultToolkit().beep();
          }
        }
      }
    }
  } // end class MouseGrab

/**
 * <p>
 * Inner Class FocusTransferComp
 */
  private class FocusTransferComp extends LWComponent
  {
    private boolean _forward;

    public FocusTransferComp(boolean forward)
    {
      this._forward = forward;
    }

    /**
     * Always traversable, so focus traversal stops on the proxy and it can redirect focus.
     */
    public boolean isFocusTraversable()
    {
      return true;
    }

    /**
     * Process focus events.
     */

    protected void processFocusEvent(FocusEvent e)
    {
      // store current root focus owner in
      // local variable because we blindly super up
      // processFocusEvent which in turn might invoke
      // setRootFocusOwner()
      Component fo = LWWindow.this.getRootFocusOwner();
      Component transferFocusTo = null;

      super.processFocusEvent(e);

      if (e.getID() == FocusEvent.FOCUS_GAINED)
      {
        // Get our content component.
        Component content = LWWindow.this.getContent();
        Component comp = null;

        // If forward, search forwards; without content there is nothing to search.
        if (content != null && _forward)
        {
          comp = LWWindow.this.__getFirstFocusableComponent(content);
        }
        else if (content != null)
        {
          // Backwards.
          comp = LWWindow.this._getLastFocusableComponent(content);
        }

        // Transfer focus to the desktop if the content
        // has no focusable component.
        if (comp == null)
        {
          // The root focus owner read before super.processFocusEvent is put back before focus
          // moves to the desktop component. The window must be on a desktop here.
          LWWindow.this.setRootFocusOwner(fo);
          LWWindow.this._transferFocusToDesktop(LWWindow.this.getDesktop());
        }
        else
        {
          comp.requestFocus();
        }
      }
    }
  }// end class FocusTransferComp

/**
 * <p>
 * Inner Class Access
 */
  private class Access
    extends AccessibleLWComponent
    implements AccessibleAction
  {

    public Access()
    {
      super(LWWindow.this);
    }

    /**
     * Gets the accessible action for this window.
     *
     * @return an AccessibleAction which can be used to determine what
     * actions are valid for this object.
     * @see AccessibleAction
     * @see AccessibleContext#getAccessibleAction
     */
    public AccessibleAction getAccessibleAction()
    {
      return this;
    }

    /**
     * Gets the accessible name of this object.  If the superclass
     * does not define the name, the title of the LWWindow is returned.
     *
     * @return the name of this object.
     * @see AccessibleContext#getAccessibleName
     */
    public String getAccessibleName()
    {
      String name = super.getAccessibleName();

      // An empty name counts as unset.
      if ((name == null) || "".equals(name))
      {
          name = getTitle();
      }

      return name;
    }

    /**
     * Gets the accessible role.
     *
     * @return an AccessibleRole which describes the role.
     * @see AccessibleContext#getAccessibleRole
     * @see AccessibleRole
     */
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.INTERNAL_FRAME;
    }

    /**
     * Gets the accessible parent of this object.  If no parent
     * was set explicitly, the leader is used when there is one.
     *
     * @return the accessible parent of this object.
     */
    public Accessible getAccessibleParent()
    {
      // An explicitly set parent wins, then the leader, then the inherited lookup.
      if (accessibleParent != null)
      {
        return accessibleParent;
      }

      // The parent of the component in the component hierarchy may be
      // null, so instead we link to the leader.
      LWWindow leader = getLeader();

      if (leader != null)
      {
        return leader;
      }

      return super.getAccessibleParent();
    }

    /**
     * Gets the state set of this object, adding the active,
     * modal, minimized, and resizable states.
     *
     * @return An instance of AccessibleState containing the current state
     * of the object
     * @see AccessibleState
     * @see AccessibleStateSet
     */
    public AccessibleStateSet getAccessibleStateSet()
    {
        AccessibleStateSet set = super.getAccessibleStateSet();

        if (isActive())
        {
          set.add(AccessibleState.ACTIVE);
        }

        if (isMinimized())
        {
          set.add(AccessibleState.ICONIFIED);
        }

        if (isModal())
        {
          set.add(AccessibleState.MODAL);
        }

        if (isResizable())
        {
          set.add(AccessibleState.RESIZABLE);
        }

        return set;
    }

    /**
     * Gets the number of accessible children in the object.
     *
     * @return the number of children of the object.
     * @see AccessibleContext#getAccessibleChildrenCount
     */
    public int getAccessibleChildrenCount()
    {
        // Counts the same children in the same way as getAccessibleChild.
        int childCount = (getContent() instanceof Accessible) ? 1 : 0;

        if (getMenuBar() != null)
        {
            ++childCount;
        }

        if (_children != null)
        {
            childCount += _children.size();
        }

        return childCount;
    }

   /**
    * Returns the nth Accessible child of the object.
    *
    * @param i zero-based index of child
    * @return the nth Accessible child of the object
    * @see AccessibleContext#getAccessibleChild
    */
    public Accessible getAccessibleChild(int i)
    {
      // Children are numbered content first (only when Accessible), then the menu bar, then child
      // windows in the order they were added. Example: accessible content, a menu bar and two
      // child windows give indexes 0 to 3, and index 4 yields null.
      if (i < 0)
      {
        return null;
      }

      Component content = getContent();

      if (content instanceof Accessible)
      {
        if (i == 0)
        {
          return (Accessible) content;
        }

        --i;
      }

      LWMenuBar menuBar = getMenuBar();

      if (menuBar != null)
      {
        if (i == 0)
        {
          return menuBar;
        }

        --i;
      }

      Vector children = _children;

      if ((children != null) && (i < children.size()))
      {
        return (Accessible) children.elementAt(i);
      }
      else
      {
        return null;
      }
    }

   /**
    * Returns the number of accessible actions available in this object
    * If there are more than one, the first one is considered the "default"
    * action of the object.
    *
    * @return the number of Actions in this object
    */
    public int getAccessibleActionCount()
    {
      int result = 0;

      if (isClosable()) { ++result; }
      if (isMaximizable()) { ++result; }
      if (isMinimizable()) { ++result; }
      return result;
    }

   /**
    * Returns a description of the specified action of the object.
    *
    * @param i zero-based index of the actions
    */
    public String getAccessibleActionDescription(int i)
    {
      String key = null;

      if (isClosable())
      {
        // After a match the index turns negative, so later checks cannot overwrite the key.
        if (i == 0) { key = "CLOSE_WINDOW"; }
        --i;
      }

      if (isMaximizable())
      {
        if (i == 0) { key = "TOGGLE_MAXIMIZED"; }
        --i;
      }

      if (isMinimizable())
      {
        if (i == 0) { key = "TOGGLE_MINIMIZED"; }
        --i;
      }

      // Looked up in the accessibility bundle for the translation locale of the window's locale.
      // Indexes with no action return null.
      if (key != null)
      {
        return ResourceBundle.getBundle(
                                        LWWindow._ACCESSIBILITY_BUNDLE,
                                        LocaleUtils.getTranslationLocale(getLocale()))
                             .getString(key);
      }

      return null;
    }

    /**
     * Performs the specified Action on the object
     *
     * @param i zero-based index of actions
     * @return true if the action was performed; otherwise false.
     * @see AccessibleAction
     */
    public boolean doAccessibleAction(int i)
    {
      // Actions are numbered over the enabled ones in the fixed order close, maximize, minimize.
      // Example: a window that is maximizable and minimizable but not closable has action 0 toggle
      // maximized and action 1 toggle minimized.
      if (isClosable())
      {
        if (i == 0)
        {
          close();
          return true;
        }

        --i;
      }

      if (isMaximizable())
      {
        if (i == 0)
        {
          setMaximized(!isMaximized());
          return true;
        }

        --i;
      }

      if (isMinimizable())
      {
        if (i == 0)
        {
          setMinimized(!isMinimized());
          return true;
        }

        --i;
      }

      return false;
    }
  }// end class Access
}
