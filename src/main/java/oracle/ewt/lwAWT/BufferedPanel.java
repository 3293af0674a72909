package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.ewt.ColorScheme;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleComponentImpl;
import oracle.ewt.event.AnyEventListener;
import oracle.ewt.event.AnyEventMulticaster;
import oracle.ewt.help.HelpCapable;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.popup.PopupPanel;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.WindowUtils;

/**
 * This is a panel-like container. The BufferedPanel supports a number
 * of key features:
 * <ul>
 * <li>Double buffering (for elimination of flicker)</li>
 * <li>Internationalization (reading directions)</li>
 * <li>An EWT Fill</li>
 * <li>Automatic naming</li>
 * <li>A look and feel</li>
 * <li>Notification of listeners before and after each event is processed</li>
 * <li>Help support</li>
 * </ul>
 */
public class BufferedPanel extends PopupPanel
  implements ImmediatePainter, DoubleBufferer,
             HelpCapable, VirtualComponent,
             Accessible
{
  /**
   * Constructs a default instance of the BufferedPanel.
   */
  public BufferedPanel ()
  {
    // The look and feel must be set before getUIDefaults() and the color scheme lookup, since both
    // read _laf.
    _laf = UIManager.getLookAndFeel();
    _colorScheme = _laf.getDefaultColorScheme();
    setName(getDefaultName());

    // _painter is created before setReadingDirection(0), which may call
    // _painter.propagateReadingDirection.
    _painter =
        new SharedPainter(this, getUIDefaults().getPainter(LookAndFeel.BACKGROUND_PAINTER));

    // 0 selects the default reading direction
    setReadingDirection(0);
  }

  /**
   * A null look and feel means the current UIManager one. The color scheme is remapped only when
   * the look and feel is a different object, and never when the scheme is null.
   */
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
    }
  }

  public LookAndFeel getLookAndFeel()
  {
    return _laf;
  }

  /**
   * A null scheme is kept as is, and setLookAndFeel then skips remapping it.
   */
  public void setColorScheme(ColorScheme colorScheme)
  {
   _colorScheme = colorScheme;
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

  /**
   * Return the current help topic for this BufferedPanel.
   * This might be the value set by
   * {@link #setHelpTopic}, or, if no help topic has been
   * set, the parent's help topic.
   */
  public String getHelpTopic()
  {
    // An explicit topic always wins.
    String topic = _helpTopic;
    if (topic != null)
      return topic;

    // If we have a help book or help provider, never chain to the parent.
    if (_helpBook == null && _helpProvider == null)
    {
      // Chaining to the parent happens only when this panel has no book and no provider of its
      // own, so setting either one starts a separate help scope.
      HelpCapable helpCapable = LWComponent._getParentHelpCapable(this);
      if (helpCapable != null)
        return helpCapable.getHelpTopic();
    }

    return null;
  }

  /**
   * Set the help topic for this BufferedPanel.
   */
  public void setHelpTopic(String topic)
  {
    _helpTopic = topic;
  }

  /**
   * Return the current help book for this BufferedPanel.
   * This might be the value set by
   * {@link #setHelpBook}, or, if no help book has been
   * set, the parent's help book.
   */
  public Object getHelpBook()
  {
    Object helpBook = _helpBook;
    if (helpBook != null)
      return helpBook;

    // If we have a help provider, never chain to that of our parent.
    if (_helpProvider == null)
    {
      // An own provider stops chaining, even when no book is set here.
      HelpCapable helpCapable = LWComponent._getParentHelpCapable(this);
      if (helpCapable != null)
        return helpCapable.getHelpBook();
    }

    return null;
  }

  /**
   * Set the help book for this BufferedPanel.
   */
  public void setHelpBook(Object helpBook)
  {
    _helpBook = helpBook;
  }


  /**
   * Return the current help provider for this BufferedPanel.
   * This might be the value set by
   * {@link #setHelpProvider},
   * or, if no provider has been set, the parent's
   * help provider (if it has one).
   *
   * If none of the parents has a help provider,
   * the default provider is returned.
   *
   * @see #setHelpProvider
   * @see #getHelpBook
   * @see #getHelpTopic
   */
  public HelpProvider getHelpProvider()
  {
    // Lookup order is this panel's provider, then the nearest help-capable ancestor's, then
    // LWComponent.getDefaultHelpProvider().
    HelpProvider provider = _helpProvider;
    if (provider == null)
    {
      // Get the containing help component, and chain to its provider.
      HelpCapable helpCapable = LWComponent._getParentHelpCapable(this);
      if (helpCapable != null)
        provider = helpCapable.getHelpProvider();
      if (provider == null)
        provider = LWComponent.getDefaultHelpProvider();
    }
      
    return provider;
  }

  /**
   * Set the help provider for this BufferedPanel.
   *
   * @see #getHelpProvider
   * @see #setHelpTopic
   * @see #setHelpBook
   */
  public void setHelpProvider(HelpProvider helpProvider)
  {
    _helpProvider = helpProvider;
  }

  /**
   * Show help for this BufferedPanel.
   */
  public void showHelp()
  {
    _painter.showHelp();
  }

  public void setLocale(Locale requestedLocale)
  {
    // The old locale is the effective one, possibly inherited, so an inherited change counts as a
    // change.
    Locale oldLocale = LocaleUtils.getDefaultableLocale(this);

    Locale newLocale;
    if (requestedLocale == null)
    {
      // A null request marks the locale as defaulted and resolves it from the parent's effective
      // locale.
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

    // If the effective locale is unchanged, only the request is recorded and neither reading
    // direction nor children are touched.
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

  /**
   * Returns 0 while the direction is defaulted, even though a concrete direction has been
   * resolved; use getActualReadingDirection for that.
   */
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
   * panel.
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
   * panel.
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
    // With no border painter, getBorderInsets() is always empty here; a subclass that returns a
    // painter gets its insets through the final getInsets().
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
    // Always paints through the shared double buffer from _getDoubleBuffer().
    _painter.paintImmediate(x, y, w, h, getDoubleBuffer());
  }

  // ---------------------------------------------------------------
  public void paintImmediateUnclipped(int x, int y, int w, int h)
  {
    // There is no separate unclipped path; this is identical to paintImmediate.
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
      // _painter is null until the constructor assigns it, so repaints arriving earlier are
      // dropped.
      super.repaint(time, x, y, w, h);
    }
  }

  public void update(Graphics g)
  {
    // Calls paint directly, so the area is not erased before the double-buffered paint.
    paint(g);
  }

  // ---------------------------------------------------------------
  // Painting goes through the shared painter and the double buffer.
  public void paint(Graphics g)
  {
    // If not showing, don't paint.
    if (isShowing())
    {
      // Painting is skipped while not showing, so nothing is drawn into the shared buffer for
      // hidden panels.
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
    // Created lazily and transient, so it is rebuilt on first use after deserialization.
    if (_accessibleContext == null)
      _accessibleContext = new Access();

    return _accessibleContext;
  }

  public boolean isActive()
  {
    return WindowUtils.getWindow(this) == WindowUtils.getActiveWindow();
  }

  public PaintContext getPaintContext()
  {
    // Created once and reused; getBorderContext returns the same object.
    if (_paintContext == null)
      _paintContext = new VComponentPaintContext(this);

    return _paintContext;
  }

  public PaintContext getBorderContext()
  {
    return getPaintContext();
  }

  // ---------------------------------------------------------------
  public void addNotify()
  {
    // Once attached, a defaulted locale can be resolved from the new parent and pushed down
    // through updateLocale.
    super.addNotify();

    if (_isLocaleDefaulted)
    {
      Locale newLocale = LocaleUtils.getDefaultableLocale(this);
      super.setLocale(newLocale);

      updateLocale(newLocale, Locale.getDefault());
    }
  }

  public void invalidate()
  {
    // Null-checked because _painter is unset until the constructor assigns it. Any invalidation
    // may move children, so cached clip data is dropped.
    if (_painter != null)
      _painter.clearClipCache();

    super.invalidate();
  }

  // ---------------------------------------------------------------
  public void doLayout()
  {
    // Layout moves children, so the clip cache is cleared before the superclass lays them out.
    _painter.clearClipCache();

    super.doLayout();
  }

  // ---------------------------------------------------------------
  public void reshape(int x, int y, int width, int height)
  {
    Dimension oldDims = null;

    // The fill's repaint flags decide whether the old size is captured; it must be read before
    // super.reshape changes it.
    int flags = getFill().getRepaintFlags(getPaintContext());

    if ( (flags & 0x80) != 0) 
    {
      oldDims = getSize();
    }

    super.reshape(x, y, width, height);

    /* If the fill is resizable then repaint the 
       whole component when the size changes.
     */
    if ( oldDims != null && 
        (oldDims.width != width || oldDims.height != height) 
        )
    {
      // A pure move with an unchanged size does not trigger the full repaint.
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

      // If the removed child was a heavyweight, then we don't need to repaint
      if (child.isLightweight())
      {
        // Heavyweight children paint themselves, so only a lightweight child's old area is
        // repainted.
        removedChild = child;
      }     

      // The clip cache is keyed by the same index, so both removals happen under the tree lock to
      // keep them in step.
      super.remove(index);

      // Remove from clip cache
      _painter.remove(index);
    }

    // The repaint runs after the tree lock is released.
    if (removedChild != null && removedChild.isVisible())
    {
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
    // Whether a child held focus is recorded before detaching, and focus is moved afterwards.
    boolean lostFocus = LWComponent._loseFocusIfChild(this);
    super.removeNotify();

    // Move the focus
    if (lostFocus)
      transferFocus();

    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      // This flushes the buffer shared by all BufferedPanel and BufferedWindow instances.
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

    // Passing false skips propagateReadingDirection; children learn of the change only through
    // propagateLocale.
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
    // The listener is read once, so start and end go to the same listener even if listeners change
    // during processing.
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
      // index follows the AWT convention where -1 appends; the painter receives the same index so
      // its clip cache matches the child order.
      super.addImpl(comp, constraints, index);

      // A change to the clip changes our repaints :)
      _painter.add(comp, index);
    }

    // Only a visible lightweight child is repainted, and only after the tree lock is released.
    if (comp.isLightweight() && 
        comp.isVisible())
    {
      comp.repaint();
    }
  }


  protected DoubleBuffer getDoubleBuffer()
  {
    return _getDoubleBuffer();
  }

  protected String getDefaultName()
  {
    // For example, "BufferedPanel0", then "BufferedPanel1". Subclasses share this counter, since
    // it is static.
    return getBaseClassName() + (_sInstanceCounter++);
  }

  protected String getBaseClassName()
  {
    // Use the class's name with no package component
    String classNameWithPackage = getClass().getName();
    // For "oracle.ewt.lwAWT.BufferedPanel", lastIndexOf gives the last dot and +1 yields
    // "BufferedPanel". A name with no dot gives -1 + 1 = 0, so the whole name is kept.
    return classNameWithPackage.substring(
                classNameWithPackage.lastIndexOf('.') + 1);
  }

  /**
   * One buffer is shared by every BufferedPanel and BufferedWindow and created on first use. The
   * enable check runs on every call, so disabling returns the null buffer without creating the
   * shared one.
   */
  static DoubleBuffer _getDoubleBuffer()
  {
    if (!LWComponent.isDoubleBufferingEnabled())
      return NullDoubleBuffer.getDoubleBuffer();

    if (_sDoubleBuffer == null)
      _sDoubleBuffer = new WaitingDoubleBuffer();

    return _sDoubleBuffer;
  }

  private void _setReadingDirection(int requestedDirection, boolean propagate)
  {
    int direction;

    if (requestedDirection == 0)
    {
      _isReadingDirectionDefaulted = true;

      Container parent = getParent();
      // The parent's resolved direction is inherited only when the locale is also defaulted;
      // otherwise it is derived from this component's own effective locale.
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
    // call stores whatever direction it resolves.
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
      super(BufferedPanel.this);
    }

    // ---------------------------------------------------------------
    // Returns the accessible role of this object.
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.PANEL;
    }
  }

  // For adding / removing listeners
  private AnyEventListener     _anyListener;

  private SharedPainter        _painter;
  private LookAndFeel          _laf;
  private ColorScheme          _colorScheme;

  // Help state
  private Object               _helpBook;
  private String               _helpTopic;
  private HelpProvider         _helpProvider;

  // Localization info
  private boolean              _isLocaleDefaulted  = true;
  /**
   * Holds -1 until the constructor's setReadingDirection(0) replaces it.
   */
  private int                  _readingDirection   = -1;
  private boolean              _isReadingDirectionDefaulted = true;

 
  private transient AccessibleContext _accessibleContext;
  private PaintContext         _paintContext;

  private static int           _sInstanceCounter = 0;
  private static DoubleBuffer  _sDoubleBuffer;
}
