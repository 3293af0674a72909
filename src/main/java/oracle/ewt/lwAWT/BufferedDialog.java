package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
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
import oracle.ewt.popup.PopupDialog;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.WindowUtils;

/**
 * A heavyweight Dialog that automatically buffers the
 * painting of its children.
 */
public class BufferedDialog extends PopupDialog
  implements ImmediatePainter,
             DoubleBufferer,
             HelpCapable,
             VirtualComponent,
             FocusRoot,
             KeyProcessor,
             Accessible
{
  public BufferedDialog()
  {
    this(null, null, false);
  }


  /**
   * Construct a non-modal, title-less Dialog with the 
   * specified Frame as its owner.
   */
  public BufferedDialog(Frame owner)
  {
    this(owner, null, false);
  }


  /**
   * Construct a title-less Dialog with the 
   * specified Frame as its owner and modality.
   */
  public BufferedDialog(Frame owner,
                        boolean modal)
  {
    this(owner, null, modal);
  }

  /**
   * Construct a non-modal Dialog with the specified Frame
   * as its owner and title.
   */
  public BufferedDialog(Frame owner,
                        String title)
  {
    this(owner, title, false);
  }


  /**
   * Construct a Dialog with the specified Frame
   * as its owner, title, and modality
   */
  public BufferedDialog(Frame owner,
                        String title,
                        boolean modal)
  {
    // A null owner is replaced by the shared owner frame, so every BufferedDialog has an owner
    // frame even when none is given.
    super((owner != null) ? owner : WindowUtils.getSharedOwnerFrame(),
          title, modal);
    // _init runs only after the superclass constructor returns. Overrides called during that
    // constructor see a null _painter, which is why repaint, invalidate and reshape check for it.
    _init();
  }


  /**
   * Set the LookAndFeel to use for rendering this 
   * Dialog and its children.  The default value is
   * the result of <code>UIManager.getLookAndFeel()</code>
   *
   * @see #getLookAndFeel
   * @see oracle.ewt.UIManager#getLookAndFeel
   */
  public void setLookAndFeel(LookAndFeel laf)
  {
    // Allow null to reset to the current LookAndFeel
    if (laf == null)
    {
      laf = UIManager.getLookAndFeel();
    }

    // This is an identity comparison, so setting the current LookAndFeel again does not refresh
    // the colors.
    if (_laf != laf)
    {
      // Set the new LookAndFeel
      _laf = laf;

      // A null scheme stays null. Only an existing scheme is mapped into the new LookAndFeel.
      if (_colorScheme != null)
      {
        _colorScheme = laf.getColorScheme(_colorScheme);
      }

      // This must follow the assignment of _laf, because getUIDefaults reads it.
      _updateColors(getUIDefaults());
    }
  }

  /**
   * Return the LookAndFeel used to render this Dialog
   * and its children.
   *
   * @see #setLookAndFeel
   */
  public LookAndFeel getLookAndFeel()
  {
    return _laf;
  }

  /**
   * Sets the ColorScheme used to color this Dialog.
   */
  public void setColorScheme(ColorScheme colorScheme)
  {
    _colorScheme = colorScheme;
    _updateColors(getUIDefaults());
  }

  /**
   * Returns the ColorScheme used to color this Dialog.
   *
   * @see #setColorScheme
   */
  public ColorScheme getColorScheme()
  {
    return _colorScheme;
  }

  /**
   * Set the root focus owner of this Dialog.
   */
  public void setRootFocusOwner(Component focusOwner)
  {
    _focusOwner = focusOwner;
  }

  /**
   * Returns the root focus owner of this Dialog.
   */
  public Component getRootFocusOwner()
  {
    return _focusOwner;
  }

  /**
   * Add an AnyEventListener to listen to all events.
   */
  public synchronized void addAnyEventListener(AnyEventListener listener)
  {
    _anyListener = AnyEventMulticaster.add(_anyListener, listener);
  }

  /**
   * Remove an AnyEventListener that was listening to all events.
   */
  public synchronized void removeAnyEventListener(AnyEventListener listener)
  {
    _anyListener = AnyEventMulticaster.remove(_anyListener, listener);
  }

   /**
    * @see oracle.ewt.help.HelpCapable#getHelpTopic
    */
  public String getHelpTopic()
  {
    String helpTopic = _helpTopic;

    if (helpTopic != null)
      return helpTopic;

    // The topic is inherited from a parent only when neither a book nor a provider is set here.
    // Setting either one on this dialog stops topic inheritance.
    if ((_helpBook == null) && (_helpProvider == null))
    {
      HelpCapable parentHC = LWComponent._getParentHelpCapable(this);

      if (parentHC != null)
      {
        return parentHC.getHelpTopic();
      }
    }

    // Couldn't find the HelpTopic
    return null;
  }

   /**
    * @see oracle.ewt.help.HelpCapable#setHelpTopic
    */
  public void setHelpTopic(String topic)
  {
    _helpTopic= topic;
  }

   /**
    * @see oracle.ewt.help.HelpCapable#getHelpBook
    */
  public Object getHelpBook()
  {
    Object helpBook = _helpBook;

    if (helpBook != null)
      return helpBook;

    // The book is inherited only when no provider is set on this dialog.
    if (_helpProvider == null)
    {
      HelpCapable parentHC = LWComponent._getParentHelpCapable(this);

      if (parentHC != null)
      {
        return parentHC.getHelpBook();
      }
    }

    // Couldn't find a HelpBook
    return null;
  }

   /**
    * @see oracle.ewt.help.HelpCapable#setHelpBook
    */
  public void setHelpBook(Object book)
  {
    _helpBook = book;
  }

   /**
    * @see oracle.ewt.help.HelpCapable#getHelpProvider
    */
  public HelpProvider getHelpProvider()
  {
    HelpProvider provider = _helpProvider;

    if (provider == null)
    {
      HelpCapable parentHC = LWComponent._getParentHelpCapable(this);

      if (parentHC != null)
      {
        provider = parentHC.getHelpProvider();
      }

      // If no parent HelpProvider, fall back on the default one
      if (provider == null)
        provider = LWComponent.getDefaultHelpProvider();

    }

    // NB: May be null, if none was ever set
    return provider;
  }

   /**
    * @see oracle.ewt.help.HelpCapable#setHelpProvider
    */
  public void setHelpProvider(HelpProvider provider)
  {
    _helpProvider = provider;
  }

   /**
    * @see oracle.ewt.help.HelpCapable#showHelp
    */
  public void showHelp()
  {
    _painter.showHelp();
  }

  /**
   * @return  the locale of this dialog.
   */
  public Locale getLocale()
  {
    // Return the locale of the parent if _isLocaleDefaulted, else the normal value.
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

  /**
   * Set the Locale of this peer and all of its children.
   * Unlike the normal AWT implementation, uninitialzed Locales
   * cascade from parents.  Initializing the Locale to null will
   * enable cascading.
   */
  public void setLocale(Locale locale)
  {
    // The old locale is read before the defaulted flag changes, so it reflects the state before
    // this call.
    Locale oldLocale = LocaleUtils.getDefaultableLocale(this);
    Locale newLocale = locale;
    
    if (locale == null)
    {
      _isLocaleDefaulted = true;
      Container parent = getParent();
      if (parent != null)
      {
        newLocale = LocaleUtils.getDefaultableLocale(parent);
      }
      else
      {
        newLocale = Locale.getDefault();
      }
    }
    else
    {
      _isLocaleDefaulted = false;
    }
    
    if (!newLocale.equals(oldLocale))
    {
      updateLocale(newLocale, oldLocale);
    }
    else
    {
      // When the effective locale is unchanged, the given value (possibly null) is still recorded,
      // but nothing is propagated to children.
      super.setLocale(locale);
    }
  }

  /**
   * Sets the reading direction for this component.
   */
  public void setReadingDirection(int direction)
  {
    _setReadingDirection(direction, true);
  }

  /**
   * Returns the reading direction for this component.
   */
  public int getReadingDirection()
  {
    // 0 is the defaulted reading direction
    return _isReadingDirectionDefaulted ?
             0 :
               _readingDirection;
  }
  
  /**
   * Returns the actual reading direction for this component.
   */
  public int getActualReadingDirection()
  {
    return _readingDirection;
  }

  /**
   * Set the fill used to paint the Dialog's background.
   */
  public void setFill(Painter fill)
  {
    _painter.setFill(fill);
  }

  /**
   * Get the fill used to paint the Dialog's background.
   */
  public Painter getFill()
  {
    return _painter.getFill();
  }

  /**
   * @return null.
   * @see VirtualComponent#getBorderPainter
   */
  public BorderPainter getBorderPainter()
  {
    return null;
  }

  /**
   * @return false.
   * @see VirtualComponent#isTransparent
   */
  public boolean isTransparent()
  {
    return false;
  }

  /**
   * @return false.
   * @see VirtualComponent#isPaintPropagationRequired
   */
  public boolean isPaintPropagationRequired()
  {
    return false;
  }
  
  /**
   * Returns the insets for this component.  This takes into account
   * any borders currently installed.
   */
  public final Insets insets()
  {
    // The Insets are cloned so the additions below do not alter the object returned by the
    // superclass.
    Insets insets = (Insets) super.insets().clone();
    BorderPainter border = getBorderPainter();
    ImmInsets borderInsets = (border != null) ? 
                            border.getInsets(getPaintContext()) : 
                            ImmInsets.getEmptyInsets();
    insets.top += borderInsets.top;
    insets.left += borderInsets.left;
    insets.bottom += borderInsets.bottom;
    insets.right += borderInsets.right;
    return insets;
  }
  /**
   * Returns the insets for this component, including any border.
   * @see #insets
   */
  public final Insets getInsets()
  {
    return insets();
  }


  /**
   * @return ImmInsets representing the border.
   * @see VirtualComponent#getBorderInsets
   */
  public final ImmInsets getBorderInsets()
  {
    // These include the window's own insets, not only the border.
    return new ImmInsets(getInsets());
  }

  /**
   * Freeze all repaints.  All repaints will be postponed until
   * unfreezeRepaints() is called.
   */
  public void freezeRepaints()
  {
    _painter.freezeRepaints();
  }

  /**
   * Unfreeze repaints that were previously frozen.
   */
  public void unfreezeRepaints()
  {
    _painter.unfreezeRepaints(getDoubleBuffer());
  }

  /**
   * Paint all immediate descendents of this component
   */
  public void paintImmediate(int x, int y, int w, int h)
  {
    _painter.paintImmediate(x, y, w, h, getDoubleBuffer());
  }

  public void paintImmediateUnclipped(int x, int y, int w, int h)
  {
    // There is no separate unclipped path. This always paints with clipping.
    paintImmediate(x, y, w, h);
  }

  public boolean isChildClipped(Component child)
  {
    return _painter.isChildClipped(child);
  }

  /**
   * If not being repainted from first principles or within a doLayout
   * or reshape, then an application is asking for a repaint, so allow
   * a repaint subject to painting being allowed:
   */
  public void repaint(long tm, int x, int y, int width, int height)
  {
    // The painter decides whether the request is forwarded to AWT.
    if ((_painter != null) && _painter.repaint(x, y, width, height))
    {
        super.repaint(tm, x, y, width, height);
    }
  }

  /**
   * Overridden for performance - do not erase, and only repaint if
   * allowed:
   */
  public void update(Graphics g)
  {
    // The background is not cleared first. paint draws the whole area through the buffer, and
    // clearing it would only add flicker.
    paint(g);
  }

  /**
   * Overridden for performance - only repaint if allowed:
   */
  public void paint(Graphics g)
  {
    if (isShowing())
    {
      _painter.paint(g, getDoubleBuffer(), this);
    }
  }

  /**
   * Template function to do a paint action without double-buffering.
   */
  public void paintInterior(Graphics g)
  {
  }

  public UIDefaults getUIDefaults()
  {
    return _laf.getDefaults(getPaintContext());
  }

  public AccessibleContext getAccessibleContext()
  {
    // The context is created lazily on first use and reused afterwards.
    if (_accessibleContext == null)
      _accessibleContext = new Access();
    return _accessibleContext;
  }

  /**
   * Returns true if the window of this Dialog is the active window.
   */
  public boolean isActive()
  {
    return WindowUtils.getWindow(this) == WindowUtils.getActiveWindow();
  }

  public PaintContext getPaintContext()
  {
    if (_paintContext == null)
    {
      _paintContext = new VComponentPaintContext(this);
    }
    
    return _paintContext;  
  }

  public PaintContext getBorderContext()
  {
    return getPaintContext();  
  }

  //
  // implements KeyProcessor
  //

  public void postProcessKey(KeyEvent keyEvent)
  {
    // If the event has been consumed already, let's not bother checking
    // for processors.
    if (keyEvent.isConsumed())
      return;

    // The listener is copied once, so the null check and the dispatch see the same value.
    KeyListener processor = _postKeyListener;

    // If no processors, don't bother doing anything.
    if (processor == null)
      return;

    // Send the event to the processor
    switch (keyEvent.getID())
    {
    // Event IDs other than these three are ignored.
    case KeyEvent.KEY_PRESSED:
      processor.keyPressed(keyEvent);
      break;

    case KeyEvent.KEY_RELEASED:
      processor.keyReleased(keyEvent);
      break;

    case KeyEvent.KEY_TYPED:
      processor.keyTyped(keyEvent);
      break;
    }
  }

  public void addPostKeyListener(KeyListener listener)
  {
    _postKeyListener = AWTEventMulticaster.add(_postKeyListener, listener);
  }

  public void removePostKeyListener(KeyListener listener)
  {
    _postKeyListener = AWTEventMulticaster.remove(_postKeyListener, listener);
  }

  public void invalidate()
  {
    if (_painter != null)
      _painter.clearClipCache();
    super.invalidate();
  }

  public void doLayout()
  {
    _painter.clearClipCache();
    super.doLayout();
  }

  /**
   * If the component is sensitive to size (according to the repaint
   * flags of its fill), repaint if the dimensions have changed.
   */
  public void reshape(int x, int y, int width, int height)
  {
    Dimension priorSize = null;

    // The old size is captured before the superclass call, and only when the fill's repaint flags
    // mark it as size-sensitive.
    if ((_painter != null) && 
        ((getFill().getRepaintFlags(getPaintContext()) & 0x80) != 0))
    {
      priorSize = getSize();
    }

    super.reshape(x, y, width, height);

    // If we're size sensitive and the size has changed, we need to
    // request a repaint
    if (priorSize != null)
    {
      // A move that keeps the same size does not trigger a repaint.
      if ((priorSize.width != width) || (priorSize.height != height))
        repaint();
    }
  }

  public void remove(int i)
  {
    Component c = null;

    // The child is read and removed under the tree lock, so the index passed to the painter refers
    // to the same child that the container removed.
    synchronized(getTreeLock())
      {
        c = getComponent(i);

        // Only lightweight children are drawn by this dialog, so only their former area needs a
        // repaint. Heavyweight children clear their own peers.
        if (!(c.isLightweight()))
          c = null;

        super.remove(i);
        // The painter's child list is kept index-aligned with the container's, so every add and
        // remove must update both at the same index.
        _painter.remove(i);
      }

    // The repaint is requested after the tree lock is released.
    if ((c != null) && c.isVisible())
    {
      Rectangle bounds = c.getBounds();
      repaint(bounds.x, bounds.y, bounds.width, bounds.height);
    }
  }

  public void removeAll()
  {
    Rectangle repaintBounds = null;

    synchronized(getTreeLock())
      {
        // The bounds are collected before removeAll, because the children are gone afterwards.
        repaintBounds = LWComponent._getLWChildBounds(this);

        super.removeAll();
        _painter.removeAll();
      }

    if (repaintBounds != null)
    {
      repaint(repaintBounds.x, repaintBounds.y, 
              repaintBounds.width, repaintBounds.height);
    }
  }

  public void removeNotify()
  {
    // Focus is released before the peer goes away.
    LWComponent._loseFocusIfChild(this);

    super.removeNotify();

    // Flush the double buffer when the new focus APIs are available
    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      getDoubleBuffer().flush();
      // Both the shared buffer and the child lightweight buffers are flushed.
      LWComponent._flushDoubleBuffer(this);
    }
  }

  public void setTitle(String title)
  {
    // The old title is captured first, so the property change event carries both values.
    String oldTitle = getTitle();
    super.setTitle(title);
    AccessibleContext ac = _accessibleContext;
    if (ac != null)
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                            oldTitle, title);
  }

  //
  // private and internal members
  //
    
  /**
   * Apply a Locale change and propagate it to the children.
   *
   * @see Component#setLocale
   */
  protected void updateLocale(Locale newLocale, Locale oldLocale)
  {
    // The new locale must be set before the reading direction is re-derived, because a defaulted
    // direction is computed from this dialog's locale.
    super.setLocale(newLocale);
    
    if (_isReadingDirectionDefaulted)
      _setReadingDirection(0, false);
    
    _painter.propagateLocale(newLocale, oldLocale);
  }

  protected final void processEvent(AWTEvent event)
  {
    // Copied once so that processEventStart and processEventEnd go to the same listener even if
    // listeners change while the event is processed.
    AnyEventListener anyListener = _anyListener;

    // Actually track which events get processed:
    if (anyListener != null)
      anyListener.processEventStart(event);

    processEventImpl(event);

    if (event instanceof KeyEvent)
    {
      Component focusOwner = getFocusOwner();
      // Window-level key post-processing runs only when focus is on the dialog itself or on a
      // component that is not an LWComponent.
      if (focusOwner == this || !(focusOwner instanceof LWComponent))
      {
        LWComponent.__postProcessKeyInWindow((KeyEvent) event);
      }
    }

    if (anyListener != null)
      anyListener.processEventEnd(event);
  }

 /**
  * Override of <code>processEvent</code> intended to minimize the
  *   necessary code associated in <code>LWComponent</code> and its
  *   subclasses, while still allowing subclasses to easily handle
  *   simple events.  Most subclasses will leave
  *   <code>processEventImpl</code> unmodified, calling super instead.
  * Subclassers will be able to get noted by the pre-processing
  *   <code>processEventStart</code>, and will not have to preserve the
  *   ordering of event processing and event listeners.
  **/
  protected void processEventImpl(AWTEvent event)
  {
    super.processEvent(event);
  }

  protected void addImpl(Component comp,
                         Object   constraints,
                         int      index)
  {
    synchronized(getTreeLock())
      {
        super.addImpl(comp, constraints, index);
        // This keeps the painter's children in the same order and at the same indices as the
        // container's.
        _painter.add(comp, index);
      }

    // If we're being added to a Window's lightweight hierarchy,
    // we might need to proactively repaint.
    if ((comp.isLightweight()) &&
        comp.isVisible())
    {
      comp.repaint();
    }
  }

  protected DoubleBuffer getDoubleBuffer()
  {
    return BufferedPanel._getDoubleBuffer();
  }

  protected String getDefaultName()
  {
    // The counter is static and shared by all subclasses, so names look like "BufferedDialog0",
    // "BufferedDialog1", and a subclass's first name need not end in 0.
    return getBaseClassName() + _sInstanceCounter++;
  }

  protected String getBaseClassName()
  {
    String className = getClass().getName();
    // For "oracle.ewt.lwAWT.BufferedDialog" this gives "BufferedDialog". For a class with no
    // package, lastIndexOf returns -1 and the whole name is kept.
    return className.substring(className.lastIndexOf('.') + 1);
  }

  private void _updateColors(UIDefaults defaults)
  {
    setBackground(defaults.getColor(LookAndFeel.DIALOG));
    setForeground(defaults.getColor(LookAndFeel.WINDOW_TEXT));
  }

  private void _init()
  {
    _laf = UIManager.getLookAndFeel();

    _colorScheme = _laf.getDefaultColorScheme();

    // Make sure the Dialog has a name
    setName(getDefaultName());

    // Update the colors
    UIDefaults defaults = getUIDefaults();
    _updateColors(defaults);
    
    // Initialize the painter
    _painter = new SharedPainter(this,
                                 defaults.getPainter(LookAndFeel.BACKGROUND_PAINTER));

    // Register this Dialog
    WindowUtils.registerWindow(this);

    // Setup default reading direction and locale
    setReadingDirection(0);
    // Passing null turns on locale cascading from the parent, so the dialog follows its owner's
    // locale until one is set explicitly.
    setLocale(null);

    // Register ourselves for key event notification
    enableEvents(AWTEvent.KEY_EVENT_MASK);
  }

  public void dispose()
  {
    super.dispose();

    // Unregister this Dialog
    WindowUtils.unregisterWindow(this);
  }

  private void _setReadingDirection(int dir, boolean updatePainter)
  {
    // 0 requests the defaulted reading direction
    if (dir == 0)
    {
      _isReadingDirectionDefaulted = true;
      Container parent = getParent();
      // The direction is inherited from the parent only while the locale is also defaulted.
      // Otherwise it comes from the locale.
      if (_isLocaleDefaulted && parent instanceof VirtualComponent)
        dir = ((VirtualComponent)parent).getActualReadingDirection();
      else
        dir = LocaleUtils.getReadingDirectionForLocale(LocaleUtils.getDefaultableLocale(this));
    }
    else
      _isReadingDirectionDefaulted = false;

    // _readingDirection starts at -1, so the first real direction always differs, is stored, and
    // can be propagated.
    if (dir != _readingDirection)
    {
      _readingDirection = dir;
      
      // Callers that pass false skip pushing the direction to the painter.
      if (updatePainter)
        _painter.propagateReadingDirection(dir);
    }
  }


  // ACCESSIBILITY
  private class Access extends AccessibleComponentImpl
  {
    public Access() { super(BufferedDialog.this); }
      
    public String getAccessibleName()
    {
      // An explicitly set accessible name takes precedence over the title.
      if (accessibleName != null)
        return accessibleName;
      
      if (getTitle() == null)
        return super.getAccessibleName();
      else
        return getTitle();
    }
      
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.DIALOG;
    }
      
    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet set = super.getAccessibleStateSet();
	  
      if (isResizable())
        set.add(AccessibleState.RESIZABLE);
      if (isActive())
        set.add(AccessibleState.ACTIVE);
      if (isModal())
        set.add(AccessibleState.MODAL);
      
      return set;
    }
  }

  private SharedPainter        _painter;
  private AnyEventListener     _anyListener;
  private LookAndFeel          _laf;
  private ColorScheme          _colorScheme;
  private Object               _helpBook;
  private String               _helpTopic;
  private HelpProvider         _helpProvider;
  private PaintContext         _paintContext;
  private int                  _readingDirection    = -1;
  private boolean              _isReadingDirectionDefaulted = true;
  private boolean              _isLocaleDefaulted   = true;
  private Component            _focusOwner;

  // Key post-processors
  private KeyListener _postKeyListener;

  /**
   * This is not serialized. getAccessibleContext recreates it on demand.
   */
  private transient AccessibleContext _accessibleContext;

  private static int           _sInstanceCounter = 0;
}
