package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.ColorScheme;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleComponentImpl;
import oracle.ewt.event.AnyEventListener;
import oracle.ewt.event.AnyEventMulticaster;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;

/**
 * The BufferedWindow is a window with the same features as the
 * BufferedPanel (see that class for more details), with the following notes:
 * <ul>
 * <li> It is double buffered.</li>
 * <li> Its background follows the look and feel's window color.</li>
 * <li> It has no help support.</li>
 * </ul>
 */
public class BufferedWindow extends Window
  implements ImmediatePainter, DoubleBufferer, VirtualComponent, Accessible
{
  /**
   * Constructs a default instance of the BufferedWindow.
   */
  public BufferedWindow(Frame parent)
  {
    // The Frame parent is passed straight to Window.
    super(parent);

    _laf = UIManager.getLookAndFeel();
    _colorScheme = _laf.getDefaultColorScheme();
    setName(getDefaultName());

    UIDefaults uiDefaults = getUIDefaults();
    // The background follows the look and feel's WINDOW color and is reapplied whenever the look
    // and feel or color scheme changes.
    _updateBackground(uiDefaults);
    _painter =
        new SharedPainter(this, uiDefaults.getPainter(LookAndFeel.BACKGROUND_PAINTER));

    // 0 selects the default reading direction
    setReadingDirection(0);
  }

  public void setLookAndFeel(LookAndFeel laf)
  {
    if (laf == null)
    {
      laf = UIManager.getLookAndFeel();
    }

    if (_laf != laf)
    {
      _laf = laf;

      // Remap the ColorScheme
      if (_colorScheme != null)
      {
        _colorScheme = laf.getColorScheme(_colorScheme);
      }

      // Only on an actual look and feel change does the background get refreshed, using defaults
      // from the new look and feel.
      _updateBackground(getUIDefaults());
    }
  }

  public LookAndFeel getLookAndFeel()
  {
    return _laf;
  }

  public void setColorScheme(ColorScheme scheme)
  {
   _colorScheme = scheme;
   // Any scheme set here, including null, refreshes the background from the current defaults.
   _updateBackground(getUIDefaults());
  }

  public ColorScheme getColorScheme()
  {
    return _colorScheme;
  }

  // ---------------------------------------------------------------
  // Adds a listener to the list of listeners to be notified
  // about all events processed by this object.
  public synchronized void addAnyEventListener(AnyEventListener l)
  {
    // --- Add the listener. ---
    _anyListener = AnyEventMulticaster.add(_anyListener, l);
  }

  // ---------------------------------------------------------------
  // Removes a listener from the list of listeners to be notified
  // about all events processed by this object.
  public synchronized void removeAnyEventListener(AnyEventListener l)
  {
    // --- Remove the listener. ---
    _anyListener = AnyEventMulticaster.remove(_anyListener, l);
  }

  public Locale getLocale()
  {
    // With a defaulted locale, the parent's effective locale is reported instead of the stored
    // one.
    if (_isLocaleDefaulted)
    {
      Container parent = getParent();
      if (parent != null)
      {
        return LocaleUtils.getDefaultableLocale(parent);
      }
    }
    
    return super.getLocale();
  }

  public void setLocale(Locale requestedLocale)
  {
    // The old locale is the effective one, possibly inherited from the parent, so an inherited
    // change counts as a change.
    Locale oldLocale = LocaleUtils.getDefaultableLocale(this);

    Locale newLocale;
    if (requestedLocale == null)
    {
      _isLocaleDefaulted = true;

      Container parent = getParent();
      if (parent != null)
        newLocale = LocaleUtils.getDefaultableLocale(parent);
      else
        newLocale = Locale.getDefault();
    }
    else
    {
      _isLocaleDefaulted = false;
      newLocale = requestedLocale;
    }

    // If the effective locale is unchanged, only the request is recorded and children are not
    // notified.
    if (!newLocale.equals(oldLocale))
      updateLocale(newLocale, oldLocale);
    else
      super.setLocale(requestedLocale);
  }

  /**
   * Sets the reading direction; 0 selects the default direction.
   */
  public void setReadingDirection(int direction)
  {
    _setReadingDirection(direction, true);
  }

  public int getReadingDirection()
  {
    if (_isReadingDirectionDefaulted)
      return 0;
    return _readingDirection;
  }

  public int getActualReadingDirection()
  {
    return _readingDirection;
  }

  /**
   * Sets the <code>Painter</code> used to fill in the background of the
   * window.
   * 
   * @param fill The painter to use.
   * 
   * @see #getFill()
   */
  public void setFill(Painter fill)
  {
    _painter.setFill(fill);
  }

  /**
   * Returns the <code>Painter</code> used to fill in the background of the
   * window.
   * 
   * @return The painter in use.
   * 
   * @see #setFill(Painter)
   */
  public Painter getFill()
  {
    return _painter.getFill();
  }

  /**
   * For a border, we return null since we donot have one
   */
  public BorderPainter getBorderPainter()
  {
    return null;
  }  
  
  /**
   * We do not have any transparent areas
   */
  public boolean isTransparent()
  {
    return false;
  }
  
  /**
   * We do not have a border - so we don't need to propogate
   */
  public boolean isPaintPropagationRequired()
  {
    return false;
  }


  // ---------------------------------------------------------------
  // Return the insets. By default, the insets returned are the same
  // as the border's. If there is no border, a zero-width
  // inset is returned.
  /**
   * @deprecated Use getInsets().
   */
  public final Insets insets()
  {
    return getInsets();
  }

  // Overridden from Component.getInsets.
  public final Insets getInsets()
  {
    return getBorderInsets().toInsets();
  }

  public final ImmInsets getBorderInsets()
  {
    BorderPainter painter = getBorderPainter();

    if (painter != null)
      return painter.getInsets(getPaintContext());

    return ImmInsets.getEmptyInsets();
  }

  // Freeze the painting
  public void freezeRepaints()
  {
    _painter.freezeRepaints();
  }

  // Unfreeze the painting
  public void unfreezeRepaints()
  {
    _painter.unfreezeRepaints(getDoubleBuffer());
  }

  // ---------------------------------------------------------------
  public void paintImmediate(int x, int y, int w, int h)
  {
    _painter.paintImmediate(x, y, w, h, getDoubleBuffer());
  }

  // ---------------------------------------------------------------
  public void paintImmediateUnclipped(int x, int y, int w, int h)
  {
    paintImmediate(x, y, w, h);
  }

  // ---------------------------------------------------------------
  public boolean isChildClipped(Component child)
  {
    return _painter.isChildClipped(child);
  }


  // ---------------------------------------------------------------
  public void repaint(long time, int x, int y, int w, int h)
  {
    // Only pass the repaint on if the shared painter asks for it
    if (_painter != null && _painter.repaint(x, y, w, h))
    {
      super.repaint(time, x, y, w, h);
    }
  }

  public void update(Graphics g)
  {
    // Calls paint directly, so the window is not erased before the double-buffered paint.
    paint(g);
  }

  // ---------------------------------------------------------------
  // Painting goes through the shared painter and the double buffer.
  public void paint(Graphics g)
  {
    // If not showing, don't paint.
    if (isShowing())
    {
      _painter.paint(g, getDoubleBuffer(), this);
    }    
  }

  public void paintInterior(Graphics g)
  {
    // No interior
  }
  
  public UIDefaults getUIDefaults()
  {
    return _laf.getDefaults(getPaintContext());
  }

  // ---------------------------------------------------------------
  // Returns the associated accessible component.
  public AccessibleContext getAccessibleContext()
  {
    if (_accessibleContext == null)
      _accessibleContext = new Access();

    return _accessibleContext;
  }

  /**
   * Because this always returns true, the accessible state set always contains ACTIVE.
   */
  public boolean isActive()
  {
    // BufferedWindow always reports itself as active
    return true;
  }

  public PaintContext getPaintContext()
  {
    if (_paintContext == null)
      _paintContext = new VComponentPaintContext(this);

    return _paintContext;
  }

  public PaintContext getBorderContext()
  {
    return getPaintContext();
  }

  // ---------------------------------------------------------------
  public void invalidate()
  {
    // Null-checked because _painter is unset until the constructor assigns it. Invalidation may
    // move children, so cached clip data is dropped.
    if (_painter != null)
      _painter.clearClipCache();

    super.invalidate();
  }

  // ---------------------------------------------------------------
  public void doLayout()
  {
    // Layout moves children, so the clip cache is cleared first.
    _painter.clearClipCache();

    super.doLayout();
  }

  // ---------------------------------------------------------------
  public void reshape(int x, int y, int w, int h)
  {
    Dimension oldDims = null;

    // _painter may be null during the transition between instantiation
    // of a new instance and assignment into the instance var
    if (_painter != null)
    {
      // The old size is captured only when the fill's repaint flags ask for it, before
      // super.reshape changes it.
      int flags = getFill().getRepaintFlags(getPaintContext());

      if ( (flags & 0x80) != 0) 
      {
        oldDims = getSize();
      }
    }

    super.reshape(x, y, w, h);

    /* If the fill is resizable then repaint the 
       whole component when the size changes.
     */
    if ( oldDims != null && 
        (oldDims.width != w || oldDims.height != h) 
        )
    {
      // A move with an unchanged size does not trigger the full repaint.
      repaint();
    }
  }

  // ---------------------------------------------------------------
  // Base class override to remove child from clip cache.
  // Repaint formerly occupied area.
  public void remove(int index)
  {
    Component removedChild = null;

    synchronized (getTreeLock())
    {
      // The child must be fetched before super.remove, after which the index no longer refers to
      // it.
      Component child = getComponent(index);
      removedChild = child;

      // The clip cache is keyed by the same index, so both removals happen under the tree lock.
      super.remove(index);

      // Remove from clip cache
      _painter.remove(index);
    }
    // Unlike BufferedPanel, any visible child's old area is repainted, regardless of peer type,
    // but only while the window is showing.
    if (removedChild.isVisible() && isShowing()) {
        Rectangle space = removedChild.getBounds();
        repaint(space.x, space.y, space.width, space.height);
    }
  }

  // ---------------------------------------------------------------
  // Base class override to empty clip cache.
  public void removeAll()
  {
    Rectangle bounds = null;

    synchronized (getTreeLock())
    {
      // Collect the lightweight children's bounds before removing them.
      bounds = LWComponent._getLWChildBounds(this);

      // Bounds must be collected before removal; null means there is nothing to repaint.
      super.removeAll();

      // Empty the clip cache.
      _painter.removeAll();
    }

    if (bounds != null)
    {
      repaint(bounds.x, bounds.y, bounds.width, bounds.height);
    }
  }

  // ---------------------------------------------------------------
  public void removeNotify()
  {
    // The focus result is not used here, so no transferFocus follows.
    LWComponent._loseFocusIfChild(this);


    super.removeNotify();

    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      // This flushes the buffer shared with every BufferedPanel.
      getDoubleBuffer().flush();
      LWComponent._flushDoubleBuffer(this);
    }
  }

  // ---------------------------------------------------------------
  protected void updateLocale(Locale locale, Locale oldLocale)
  {
    // The locale is stored before resolving the direction, so getDefaultableLocale(this) sees the
    // new value.
    super.setLocale(locale);

    if (_isReadingDirectionDefaulted)
      _setReadingDirection(0,
                           false);

    _painter.propagateLocale(locale, oldLocale);
  }

  // ---------------------------------------------------------------
  // Utility method to notify an AnyEventListener
  // before and after processing any event.
  protected final void processEvent(AWTEvent event)
  {
    // The listener is read once, so start and end go to the same listener.
    AnyEventListener listener = _anyListener;

    if (listener != null)
    {
      listener.processEventStart(event);
    }

    // Process events in the usual way.
    processEventImpl(event);

    if (listener != null)
    {
      listener.processEventEnd(event);
    }
  }


  /**
   * override this method to make processing of events easy.
   * Code using processEvent will be penalized to do an "extra" listener notification
   */
  protected void processEventImpl(AWTEvent event)
  {
    super.processEvent(event);
  }

  /**
   * We override this method so we can update our clip info
   */
  protected void addImpl(Component comp, Object constraints, int index)
  {
    synchronized (getTreeLock())
    {
      super.addImpl(comp, constraints, index);

      // A change to the clip changes our repaints :)
      _painter.add(comp, index);
    }

    // Any visible child is repainted after the tree lock is released, regardless of peer type.
    if (comp.isVisible())
    {
      comp.repaint();
    }
  }


  protected DoubleBuffer getDoubleBuffer()
  {
    // This is the same static buffer BufferedPanel uses.
    return BufferedPanel._getDoubleBuffer();
  }

  protected String getDefaultName()
  {
    // For example, "BufferedWindow0", then "BufferedWindow1". The counter is separate from
    // BufferedPanel's.
    return getBaseClassName() + (_sInstanceCounter++);
  }

  protected String getBaseClassName()
  {
    // Use the class's name with no package component
    String classNameWithPackage = getClass().getName();
    return classNameWithPackage.substring(
                classNameWithPackage.lastIndexOf('.') + 1);
  }

  private void _updateBackground(UIDefaults uiDefaults)
  {
    setBackground(uiDefaults.getColor(LookAndFeel.WINDOW));
  }
  
  private void _setReadingDirection(int requestedDirection, boolean propagate)
  {
    int direction;

    if (requestedDirection == 0)
    {
      _isReadingDirectionDefaulted = true;

      Container parent = getParent();
      // The parent's resolved direction is inherited only when the locale is also defaulted.
      if (_isLocaleDefaulted && parent instanceof VirtualComponent)
      {
        direction =
          ((VirtualComponent)parent).getActualReadingDirection();
      }
      else
      {
        Locale l = LocaleUtils.getDefaultableLocale(this);
        direction = LocaleUtils.getReadingDirectionForLocale(l);
      }
    }
    else
    {
      _isReadingDirectionDefaulted = false;
      direction = requestedDirection;
    }

    // Storing and propagating happen only on a real change. The initial -1 means the constructor's
    // call stores whatever it resolves.
    if (direction != _readingDirection)
    {
      _readingDirection = direction;

      if (propagate)
        _painter.propagateReadingDirection(direction);
    }
  }


  // ---------------------------------------------------------------
  private class Access extends AccessibleComponentImpl
  {
    public Access()
    {
      super(BufferedWindow.this);
    }

    // ---------------------------------------------------------------
    // Returns the accessible role of this object.
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.WINDOW;
    }

    // ---------------------------------------------------------------
    // Returns the accessible state of this object.
    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet states = super.getAccessibleStateSet();
      if (BufferedWindow.this.isActive())
        states.add(AccessibleState.ACTIVE);
      return states;
    }
  }

  // For adding / removing listeners
  private AnyEventListener     _anyListener;

  private SharedPainter        _painter;
  private LookAndFeel          _laf;
  private ColorScheme          _colorScheme;

  // Localization info
  private boolean              _isLocaleDefaulted  = true;
  private int                  _readingDirection   = -1;
  private boolean              _isReadingDirectionDefaulted = true;

  private PaintContext         _paintContext;

  private transient AccessibleContext _accessibleContext;

  private static int           _sInstanceCounter = 0;
}
