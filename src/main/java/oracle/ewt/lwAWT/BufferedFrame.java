package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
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
import oracle.ewt.help.HelpCapable;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.popup.PopupFrame;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.WindowUtils;

/**
 * The BufferedFrame class provides support for the EWT's
 * double-buffering subsystem.  BufferedFrames are designed
 * to be used as heavyweight components around a hierarchy
 * of {@link LWContainer} subclasses; painting of the component
 * hierarchy takes place via the double-buffer returned by
 * {@link #getDoubleBuffer}.
 *
 * <p>The frame holds a shared {@link Painter} internally; that
 * painter takes care of all painting, including the background.
 *
 * <p>As a {@link FocusRoot}, the frame stores the current focus
 * owner of its lightweight hierarchy.
 *
 * @see LWContainer
 * @see FocusRoot
 * @see DoubleBufferer
 * @see DoubleBuffer
**/
public class BufferedFrame
  extends     PopupFrame
  implements  ImmediatePainter,
              DoubleBufferer,
              HelpCapable,
              VirtualComponent,
              FocusRoot,
              KeyProcessor,
              Accessible
{
  public BufferedFrame()
  {
    _init();
  }

  public BufferedFrame(String titleString)
  {
    super(titleString);
    _init();
  }

  /**
   * Sets the {@link LookAndFeel} for this BufferedFrame.
   * A null value installs the current UIManager look and feel.
  **/
  public void setLookAndFeel(LookAndFeel laf)
  {
    // A null argument installs the UIManager look and feel; if that is already installed, the call
    // does nothing.
    if (laf == null)
      laf = UIManager.getLookAndFeel();

    if (_laf != laf)
    {
      _laf = laf;
      // An installed scheme is remapped into the new look and feel, while a null scheme stays
      // null.
      if (_colorScheme != null)
        _colorScheme = laf.getColorScheme(_colorScheme);

      _updateBackground(getUIDefaults());
    }
  }

  /**
   * Returns the {@link LookAndFeel} currently in use in this BufferedFrame.
  **/
  public LookAndFeel getLookAndFeel()
  {
    return _laf;
  }


  /**
   * Set the {@link ColorScheme} for this BufferedFrame.
  **/
  public void setColorScheme(ColorScheme colorScheme)
  {
    _colorScheme = colorScheme;
    _updateBackground(getUIDefaults());
  }

  /**
   * Returns the {@link ColorScheme} currently in use in this BufferedFrame.
  **/
  public ColorScheme getColorScheme()
  {
    return _colorScheme;
  }

  /**
   * Sets the current focus owner (internal implementation only).
  **/
  public void setRootFocusOwner(Component currOwner)
  {
    _focusOwner = currOwner;
  }

  /**
   * Gets the current focus owner for this BufferedFrame
   * (internal implementation only).
  **/
  public Component getRootFocusOwner()
  {
    return _focusOwner;
  }


  /**
   * Register a listener to be notified at the start and end
   * of processing of every event delivered to this frame.
  **/
  public synchronized void addAnyEventListener(AnyEventListener l)
  {
    _anyListener = AnyEventMulticaster.add(_anyListener, l);
  }

  /**
   * Unregister a listener added with addAnyEventListener.
  **/
  public synchronized void removeAnyEventListener(AnyEventListener l)
  {
    _anyListener = AnyEventMulticaster.remove(_anyListener, l);
  }

  // our help-management methods
  /**
   * Returns the help topic used for this BufferedFrame.
  **/

  public String getHelpTopic()
  {
    return _helpTopic;
  }

  /**
   * Sets the help topic used for this BufferedFrame.
  **/
  public void setHelpTopic(String topic)
  {
    _helpTopic = topic;
  }

  /**
   * Returns the help-book used to show help topics for this BufferedFrame.
  **/
  public Object getHelpBook()
  {
    return _helpBook;
  }

  /**
   * Sets the help-book used to show help topics for this BufferedFrame.
  **/
  public void setHelpBook(Object helpBook)
  {
    _helpBook = helpBook;
  }

  /**
   * Returns the help provider used to show help topics for this BufferedFrame.
  **/
  public HelpProvider getHelpProvider()
  {
    // return local value if there is one
    HelpProvider local = _helpProvider;
    // A null local provider falls back to the default provider shared by LWComponent.
    if (local != null)
      return local;

    // else return the default provider
    return LWComponent.getDefaultHelpProvider();
  }

  /**
   * Installs a new help provider on this BufferedFrame.
  **/
  public void setHelpProvider(HelpProvider provider)
  {
    _helpProvider = provider;
  }

  /**
   * Show help for this BufferedFrame.
  **/
  public void showHelp()
  {
    _painter.showHelp();
  }

  /**
   * Sets the locale of this component.  If the locale changes, it is
   * installed through {@link #updateLocale} and passed on to the children.
   * If the locale is set to null, the locale is treated as defaulted and
   * the default system locale is used.
   * @param locale the locale to be installed or null to default.
  **/
  public void setLocale(Locale locale)
  {
    // Note that we must get the defaultable locale before we change
    // _isLocaleDefaulted
    Locale currentLocale = LocaleUtils.getDefaultableLocale(this);
    Locale newLocale = locale;

    if (locale == null)
    {
      // treat as defaulted
      _isLocaleDefaulted = true;
      // use system default
      newLocale = Locale.getDefault();
    }
    else
    {
      _isLocaleDefaulted = false;
    }

    // newLocale is never null here, because a null argument has already been replaced by the
    // system default.
    if (!newLocale.equals(currentLocale))
    {
      updateLocale(newLocale, currentLocale);
    }
    else
    {
      // When the effective locale is unchanged, only the stored AWT locale is updated, with the
      // raw argument, which may be null. Reading direction and children are left alone.
      super.setLocale(locale);
    }
  }

  /**
   * Sets the reading direction of this BufferedFrame to the specified
   * orientation.  This change will be propagated to all children.
   * A value of 0 makes the reading direction defaulted.
   * @see VirtualComponent#setReadingDirection
  **/
  public void setReadingDirection(int readingDirection)
  {
    _setReadingDirection(readingDirection, true);
  }

  /**
   * Returns the reading direction of this BufferedFrame.
   * If the reading direction is explicitely set,
   * it returns that value. If it is not explicitely set,
   * it returns 0.
   * @see VirtualComponent
  **/
  public int getReadingDirection()
  {
    // If we haven't explicitely set a reading direction, return that we're defaulted
    return _isReadingDirectionDefaulted ? 0
                                        : _readingDirection;
  }

  /**
   * Return the actual reading direction of the BufferedFrame.
   * If the reading direction is explicitely set,
   * it returns that value. If it is not explicitely set,
   * it returns the direction taken from the parent or the locale.
   * @see VirtualComponent
  **/
  public int getActualReadingDirection()
  {
    // This returns -1 only before _init has computed a direction.
    return _readingDirection;
  }

  // Convenience methods for managing the fill of this component
  /**
   * Convenience function to set a component's fill.
   * This is returned from {@link #getFill}.
  **/
  public void setFill(Painter fill)
  {
    _painter.setFill(fill);
  }

  /**
   * Returns the fill (Painter) used to paint the
   * interior of this component.
   *
   * @see PaintContext
   * @see Painter
   * @see #setFill
  **/
  public Painter getFill()
  {
    return _painter.getFill();
  }

  /**
   * Gets this BufferedFrame's border painter.  By default,
   * all instances of the BufferedFrame class have no border,
   * so this method returns null; subclasses wishing to implement
   * a border should override this method to return a non-null
   * {@link BorderPainter}.
  **/
  public BorderPainter getBorderPainter()
  {
    return null;
  }

  // required implementation of DoubleBufferer
  /**
   * Returns whether this DoubleBufferer supports
   * transparency.
  **/
  public boolean isTransparent()
  {
    return false;
  }


  /**
   * Returns false; paints are not propagated from this frame.
  **/
  public boolean isPaintPropagationRequired()
  {
    return false;
  }



  /**
   * Returns the insets area for the BufferedFrame -- the frame's
   * own insets plus the insets of its border painter, if any.
  **/
  public Insets insets()
  {
    // The inherited insets are cloned so that the additions below do not alter the object super
    // returned. For example, a frame top inset of 22 plus a border top of 2 gives 24.
    Insets myInsets = (Insets)super.insets().clone();

    // translate for border insets area.

    BorderPainter bp = getBorderPainter();

    ImmInsets bi = (bp != null) ? (bp.getInsets(getPaintContext()))
      : ImmInsets.getEmptyInsets();


    myInsets.top    += bi.top;
    myInsets.left   += bi.left;

    myInsets.bottom += bi.bottom;
    myInsets.right  += bi.right;

    return myInsets;
  }

  /**
   * Returns the insets area for the BufferedFrame; same as {@link #insets}.
  **/
  public final Insets getInsets()
  {
    return insets();
  }

  /**
   * Returns the insets area for the BufferedFrame as immutable insets.
  **/
  public final ImmInsets getBorderInsets()
  {
    return new ImmInsets(getInsets());
  }

  // see Javadoc from ImmediatePainter for these methods.
  /** Freezes repaints on this BufferedFrame.
  **/
  public void freezeRepaints()
  {
    _painter.freezeRepaints();
  }

  /** Unfreezes repaints on this BufferedFrame.
  **/
  public void unfreezeRepaints()
  {
    _painter.unfreezeRepaints(getDoubleBuffer());
  }

  /** Requests that this BufferedFrame immediately process any paint request
    * that overlaps the indicated rectangle.
  **/
  public void paintImmediate(int x, int y,
                             int w, int h)
  {
    _painter.paintImmediate(x, y, w, h, getDoubleBuffer());
  }


  /** Same as {@link #paintImmediate}, to which it delegates.
  **/
  public void paintImmediateUnclipped(int x, int y,
                                      int w, int h)
  {
    paintImmediate(x, y, w, h);
  }

  /** Returns whether the indicated child of this buffered frame
      is clipped from the background paint area. **/

  public boolean isChildClipped(Component child)
  {
    return _painter.isChildClipped(child);
  }



  /**
   * (required override of Component method)
  **/
  public void repaint(long tm, int x, int y,
                      int width, int height)
  {
    // _painter is null until _init() has run.
    if (_painter != null)
    {
      // The painter decides whether the heavyweight needs an AWT repaint. When it returns false,
      // the request is absorbed.
      if ( _painter.repaint(x, y, width, height) )
      {
        super.repaint(tm, x, y,
                      width, height);
      }
    }
  }

  /**
   * (required override of Component method)
  **/
  public void update(Graphics g)
  {
    // This calls paint directly, skipping the background clear that the inherited update performs;
    // the painter paints the background itself.
    paint(g);
  }

  /**
   * Paints the component through the shared painter, if it is showing.
   * @see #paintInterior
  **/
  public void paint(Graphics g)
  {
    // Nothing is painted while the frame is not showing.
    if (isShowing())
    {
      _painter.paint(g, getDoubleBuffer(), this);
    }
  }

  public void paintInterior(Graphics g)
  {
  }

  /**
   * Return the UIDefaults currently in effect for this BufferedFrame
   * as a whole.
  **/
  public UIDefaults getUIDefaults()
  {
    // This depends on _laf being set, so it cannot be called before _init.
    return _laf.getDefaults(getPaintContext());
  }

  /**
   * Retrieve the AccessibleContext associated with this AWT window.
   * @return The AccessibleContext, created on first use.
  **/
  public AccessibleContext getAccessibleContext()
  {
    if (_accessibleContext == null)
    {
      _accessibleContext = new Access();
    }

    return _accessibleContext;
  }

  /**
   * Returns whether or not this BufferedFrame <em>is active</em>,
   * that is, whether its window is the active window.
  **/
  public boolean isActive()
  {
    // If there is an active window and it is us, then return true.
    return WindowUtils.getWindow(this) == WindowUtils.getActiveWindow();
  }

  /**
   * Returns the paint context for this BufferedFrame; this
   * object will be passed down into painters drawing on
   * behalf of this component.
   * @see PaintContext
  **/
  public PaintContext getPaintContext()
  {
    if (_paintContext == null)
    {
      _paintContext = new VComponentPaintContext(this);
    }

    return _paintContext;
  }

  /**
   * Returns the paint context for this BufferedFrame's border;
   * by default the same as {@link #getPaintContext}.
   * @see PaintContext
  **/
  public PaintContext getBorderContext()
  {
    return getPaintContext();
  }
  /**
   * (required implementation of KeyProcessor method)
  **/
  public void postProcessKey(KeyEvent event)
  {
    // Consumed events never reach the post-key listeners.
    if (event.isConsumed())
      return;

    KeyListener local = _postKeyListener;

    if (local != null)
    {
      int id = event.getID();
      // IDs other than typed, pressed and released are ignored.
      switch (id)
      {
      case KeyEvent.KEY_TYPED:
        local.keyTyped(event);
        break;

      case KeyEvent.KEY_PRESSED:
        local.keyPressed(event);
        break;

      case KeyEvent.KEY_RELEASED:
        local.keyReleased(event);
        break;
      }
    }
  }

  /**
   * Allows you to add post-processed listeners to this BufferedFrame.
   * Key events passed to {@link #postProcessKey} that are not yet
   * consumed will be passed to these listeners.
  **/
  public void addPostKeyListener(KeyListener l)
  {
    _postKeyListener = AWTEventMulticaster.add(_postKeyListener, l);
  }


  /**
   * Allows you to remove post-processed listeners from this BufferedFrame.
  **/
  public void removePostKeyListener(KeyListener l)
  {
    _postKeyListener = AWTEventMulticaster.remove(_postKeyListener, l);
  }

  /**
   * Clears the painter's clip cache before invalidating.
  **/
  public void invalidate()
  {
    // This check is needed because _painter is null until _init has run.
    if (_painter != null)
    {
      // Clear paint cache for the next paint traversal.
      _painter.clearClipCache();
    }

    super.invalidate();
  }

  /**
   * Clears the painter's clip cache before laying out.
  **/
  public void doLayout()
  {
    // Clear paint cache for the next paint traversal.
    _painter.clearClipCache();

    super.doLayout();
  }

  /**
   * Reshapes the frame, limiting its size to the screen size, and
   * repaints it if the fill depends on the size and the size changed.
  **/
  public void reshape(int x, int y, int w, int h)
  {
    // Limit to the screen boundaries.
    Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

    // Only oversize values are clamped; x and y are left unchanged. For example, on a 1280x1024
    // screen a request for 1600x900 becomes 1280x900.
    if (w > screenDim.width)
    {
      w = screenDim.width;
    }

    if (h > screenDim.height)
    {
      h = screenDim.height;
    }

    Dimension oldSize = null;

    // The old size is recorded only when the fill's repaint flags have bit 0x80 set. It must be
    // read before super.reshape, because afterwards getSize returns the new size.
    if ( (_painter != null) && 
         ( (getFill().getRepaintFlags(getPaintContext()) & 
            0x80) != 0) )
    {
      oldSize = getSize();
    }

    // Let the super class handle everything else.
    super.reshape(x, y, w, h);

    // The comparison uses the clamped w and h, which are the values actually handed to
    // super.reshape.
    if ((oldSize != null) &&
        ((oldSize.width != w) || (oldSize.height != h)))
    {
      repaint();
    }
  }

  /**
   * Framework hook to inform us when the window's peer is removed,
   * so we can flush our offscreen image.
  **/
  public void removeNotify()
  {
    // If the current focus owner is a lightweight in this
    // AWT component's hierarchy, or is the AWT component itself,
    // then have focus fall off.
    LWComponent._loseFocusIfChild(this);

    super.removeNotify();

    // Flush the window double-buffer if the new focus APIs are available.
    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      DoubleBuffer buffer = getDoubleBuffer();
      buffer.flush();
      LWComponent._flushDoubleBuffer(this);
    }
  }

  // Removes the child from the frame and from the painter, then
  // repaints the area covered by a removed visible lightweight.
  public void remove(int index)
  {
    Component target = null;

    synchronized(getTreeLock())
    {
      // Only damage the region that's covered
      // by the removed child.
      target = getComponent(index);

      // Only lightweights leave a region that this frame has to repaint.
      if (!(target.isLightweight()))
        target = null;

      super.remove(index);
      // The painter is updated with the same index right after the container, keeping its child
      // list parallel to the container's.
      _painter.remove(index);
    }

    // The repaint is issued outside the tree lock.
    if ( (target != null) &&
         (target.isVisible()) )
    {
      java.awt.Rectangle childBounds = target.getBounds();

      repaint(childBounds.x, childBounds.y,
              childBounds.width, childBounds.height);
    }
  }

  // Removes all children, then repaints the area covered by the lightweights.
  public void removeAll()
  {
    Rectangle childBounds = null;

    synchronized(getTreeLock())
    {
      // Only damage the region that's covered by all child components.
      childBounds = LWComponent._getLWChildBounds(this);
      super.removeAll();
      _painter.removeAll();
    }

    if (childBounds != null)
      repaint(childBounds.x, childBounds.y,
              childBounds.width, childBounds.height);
  }

  /**
   * Adds the child and registers it with the painter.
  **/
  protected void addImpl(Component comp,
                         Object constraints,
                         int    index)
  {
    synchronized(getTreeLock())
    {
      // Let the super class handle the addition.
      super.addImpl(comp, constraints, index);

      // Do EWT's graphic setup.
      _painter.add(comp, index);
    }

    // If we're adding a lightweight, damage it.
    if ((comp.isLightweight()) &&
        comp.isVisible())
      comp.repaint();
  }

  /**
   * Sets the locale on this component.   This method is called by {@link
   * #setLocale} whenever the locale changes.
   * @param locale the locale to be installed
   * @param previousLocale the locale that was installed before
  **/
  protected void updateLocale(Locale locale, Locale previousLocale)
  {
    super.setLocale(locale);

    if (_isReadingDirectionDefaulted)
    {
      // update the readingDirection
      _setReadingDirection(0,  false);
    }
    // Propagate to our children
    _painter.propagateLocale(locale, previousLocale);
  }

  /**
   * Event processing in this component
   * (internal implementation only).
  **/
  protected final void processEvent(AWTEvent event)
  {
    Component focusOwner;
    // The listener is copied once, so processEventStart and processEventEnd reach the same
    // listener even if listeners change meanwhile. If processEventImpl throws, processEventEnd is
    // not called.
    AnyEventListener local = _anyListener;

    if (local != null)
      local.processEventStart(event);

    processEventImpl(event);

    // Key events are post-processed here when the frame itself owns
    // the focus or the focus owner is not a lightweight.
    if (event instanceof KeyEvent)
    {
      focusOwner = getFocusOwner();

      // Post-processing happens here only when the frame itself or a non-lightweight owns the
      // focus. It also happens when there is no focus owner, since null is not an LWComponent.
      if ( (focusOwner == this) ||
           !(focusOwner instanceof LWComponent) )
      {
        LWComponent.__postProcessKeyInWindow((KeyEvent)event);
      }
    }

    if (local != null)
      local.processEventEnd(event);
  }

  /**
   * Performs the actual event processing, for events which
   * target this direct AWT component (internal implementation
   * only).
  **/
  protected void processEventImpl(AWTEvent event)
  {
    super.processEvent(event);
  }

  /**
   * Returns the DoubleBuffer used by this BufferedFrame.
   * A subclass wishing to provide its own custom DoubleBuffer
   * should override this method.
  **/
  protected DoubleBuffer getDoubleBuffer()
  {
    return BufferedPanel._getDoubleBuffer();
  }

  /**
   * (Internal utility) Constructs a default name for this
   * instance, based on the class name of its subclass.
  **/
  protected String getDefaultName()
  {
    // The counter is static and shared by every BufferedFrame and subclass, so the numbers are not
    // per class. For example, "BufferedFrame0" may be followed by "MyFrame1".
    return getBaseClassName() + (_sInstanceCounter++);
  }

  /**
   * Returns the base class name of this instance.  This is the
   * part of the class name after the last period.
  **/
  protected String getBaseClassName()
  {
    String className = getClass().getName();
    // When the name has no period, lastIndexOf gives -1, so the whole name is kept. For example,
    // "oracle.ewt.lwAWT.BufferedFrame" becomes "BufferedFrame".
    return className.substring(className.lastIndexOf('.') + 1);
  }

  // Counter used to build default instance names.
  private static int _sInstanceCounter = 0;

  private void _updateBackground(UIDefaults uidefaults)
  {
    Color color = uidefaults.getColor(LookAndFeel.WINDOW);

    setBackground(color);
  }

  private void _init()
  {
    // _laf must be set first, because getUIDefaults below dereferences it.
    _laf = UIManager.getLookAndFeel();
    _colorScheme = _laf.getDefaultColorScheme();

    setName(getDefaultName());

    UIDefaults uidefaults = getUIDefaults();

    _updateBackground(uidefaults);

    // The painter must exist before setReadingDirection and setLocale, since both may reach
    // _painter when propagating.
    _painter = new SharedPainter(this,
      uidefaults.getPainter(LookAndFeel.BACKGROUND_PAINTER));


    // _readingDirection starts at -1, so this call stores the direction computed from the parent
    // or the locale.
    setReadingDirection(0);
    // This marks the locale as defaulted. If the system default differs from the locale seen so
    // far, updateLocale recomputes the defaulted reading direction.
    setLocale(null);

    WindowUtils.registerWindow(this);

    // Key events are enabled so that processEvent receives them even when no KeyListener is
    // registered on the frame.
    enableEvents(AWTEvent.KEY_EVENT_MASK);
  }

  public void setTitle(String title)
  {
    // The old title is read before super.setTitle so that the property change reports both values.
    String oldName = getTitle();
    super.setTitle(title);

    AccessibleContext ac = _accessibleContext;

    // The event fires only if the accessible context has already been created, since it is built
    // lazily.
    if (ac != null)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                            oldName, title);
    }
  }

  public void dispose()
  {
    // This pairs with registerWindow in _init.
    super.dispose();
    WindowUtils.unregisterWindow(this);
  }
  /**
   *  Controls the actual implementation for setting the reading direction.
   */
  private void _setReadingDirection(int readingDirection, boolean propagate)
  {
    if (readingDirection == 0)
    {
      _isReadingDirectionDefaulted = true;
      Container parent = getParent();

      // A null parent fails the instanceof test, so a top-level frame with no VirtualComponent
      // parent takes its direction from the locale. The parent is followed only while the locale
      // is also defaulted.
      if (_isLocaleDefaulted &&  parent instanceof VirtualComponent)
      {
        readingDirection = ((VirtualComponent)parent).getActualReadingDirection();
      }
      else
      {
        Locale locale = LocaleUtils.getDefaultableLocale(this);

        readingDirection = LocaleUtils.getReadingDirectionForLocale(locale);
      }
    }
    else
    {
      _isReadingDirectionDefaulted = false;
    }

    // Children are only notified on an actual change, so a repeated call with the same direction
    // costs nothing.
    if (readingDirection !=  _readingDirection)
    {
      _readingDirection = readingDirection;
      if (propagate)
        _painter.propagateReadingDirection(readingDirection);
    }
  }

  // Private field controlling paint logic for this component hierarchy.
  private SharedPainter      _painter;

  // Listener notified of every event processed by this frame.
  private AnyEventListener   _anyListener;

  // Look-and-feel currently installed on this component.
  private LookAndFeel  _laf;

  // ColorScheme currently installed on this component (or null if none).
  private ColorScheme  _colorScheme;

  // Help state for this component.
  private Object       _helpBook;
  private String       _helpTopic;
  private HelpProvider _helpProvider;

  // Cached paint context.
  private PaintContext _paintContext;

  /**
   * The reading direction in which to interpret this component.
   */
  private int          _readingDirection = -1;  /* uninitialized */
  private boolean      _isReadingDirectionDefaulted = true;
  private boolean      _isLocaleDefaulted = true;

  private Component _focusOwner;

  // Listeners for post-processed keys.
  private KeyListener _postKeyListener;

  private transient AccessibleContext _accessibleContext;

  private class Access extends AccessibleComponentImpl
  {
    public Access()
    {
      super(BufferedFrame.this);
    }

    // Accessible overrides

    /**
     * Get the AccessibleName of this object: the explicitly set
     * accessible name, else the frame's title, else the inherited name.
     *
     * @return the name of the object -- can return
     * <code>null</code> if this
     * object does not have a name
    **/
    public String getAccessibleName()
    {
      // We first check accessibleName in AccessibleContext.
      // If that is null, we use the title.
      String name = accessibleName;
      // An explicitly set accessible name takes precedence over the title.
      if (name != null)
      {
        return name;
      }
      else
      {
        name = BufferedFrame.this.getTitle();
        if (name == null)
          return super.getAccessibleName();
        else
          return name;
      }
    }

    /**
     * Get the role of the object, which is FRAME.
     *
     * @return an instance of {@link javax.accessibility.AccessibleRole}
     * describing the role of the object
    **/
    public javax.accessibility.AccessibleRole getAccessibleRole()
    {
      return javax.accessibility.AccessibleRole.FRAME;
    }

    /**
     * Get the state of this object.
     *
     * @return an instance of AccessibleStateSet containing the current
     * state set of the object
     * @see AccessibleState
    **/
    public AccessibleStateSet getAccessibleStateSet()
    {
      // RESIZABLE and ACTIVE are added to the inherited state set.
      AccessibleStateSet states = super.getAccessibleStateSet();

      if (BufferedFrame.this.isResizable())
      {
        states.add(AccessibleState.RESIZABLE);
      }

      if (BufferedFrame.this.isActive())
      {
        states.add(AccessibleState.ACTIVE);
      }

      return states;
    }
  }
}
