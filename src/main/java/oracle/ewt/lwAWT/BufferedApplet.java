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
import java.awt.Window;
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
import oracle.ewt.popup.PopupApplet;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.WindowUtils;

/**
 * <code>BufferedApplet</code> adds double-buffering support to Applet
 * <p><b>Capabilities:</b>
 *  <p>This class enables the <code>KEY_EVENT_MASK</code>.
 */
public class BufferedApplet extends PopupApplet
  implements HelpCapable, ImmediatePainter, DoubleBufferer, 
             VirtualComponent, FocusRoot, KeyProcessor, Accessible {
    /**
     * Constructor for BufferedApplet class.
     */
    public BufferedApplet() {
        _laf = UIManager.getLookAndFeel();
        _colorScheme = _laf.getDefaultColorScheme();

        String name = getDefaultName();
        setName(name);

        UIDefaults defs = getUIDefaults();

        // Set the default color:
        _updateBackground(defs);

        // _painter must be assigned before setReadingDirection below, because the first call
        // always propagates through the painter. Until then repaint and invalidate see a null
        // painter and skip it.
        SharedPainter painter  = new SharedPainter(this,
                          defs.getPainter(LookAndFeel.BACKGROUND_PAINTER));

        _painter = painter;

        // 0 selects the default reading direction
        setReadingDirection(0);

        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    // ---init---

    /**
     * Initializes the applet.
     * @see Applet#init
     */
    public void init() {
        super.init();
        // Reset our last size:
        _lastSize = null;
    }

    /**
     * Called to start the applet.
     * @see Applet#start
     */
    public void start() {
      super.start();

      // Only reset the size if we had a previous Dimension:
      if (_lastSize != null) {
        // Restores the size saved by stop, then lays out again for that size.
        setSize(_lastSize.width, _lastSize.height);
        validate();
      }
    }

    /**
     * <p>Called to stop the applet.
     * <p>If you override this methods to perform some additional action when
     * an applet is stopped, be sure to call <code>super.stop()</code> to 
     * maintain the inherited functionality.
     * @see Applet#stop
     * @see #start
     */
    public void stop() {
      super.stop();

      // Grab and hold onto our current size:
      _lastSize = getSize();
    }

    // --- Public Methods: ---

    /**
     * Sets the look and feel.
     * If a color scheme is set, the matching color scheme of the new
     * look and feel is set as the color scheme for this instance.
     * @param feel the look and feel to set
     */
    public void setLookAndFeel(LookAndFeel feel) {
      if (feel == null) feel = UIManager.getLookAndFeel();

      // Nothing changes when the same instance is passed again. A null argument means the current
      // UIManager look and feel.
      if (_laf != feel) {
          _laf = feel;
          // Inherit the color scheme corresponding to the current scheme
          if (_colorScheme != null)
              _colorScheme = feel.getColorScheme(_colorScheme);

          _updateBackground(getUIDefaults());
      }
    }

    /**
     * Returns the look and feel.
     * @return the look and feel.
     */
    public LookAndFeel getLookAndFeel() {
        return _laf;
    }

    /**
     * Sets the color scheme
     * @param scheme the color scheme to set
     */
    public void setColorScheme(ColorScheme scheme) {
        _colorScheme = scheme;
        // The background is always refreshed, even when the same scheme is passed again.
        _updateBackground(getUIDefaults());
    }

    /**
     * Returns the color scheme
     * @return the color scheme
     */
    public ColorScheme getColorScheme() {   
        return _colorScheme;
    }

    /**
     * Set's the component with the input focus when the applet
     * receives focus.
     */
    public void setRootFocusOwner(Component comp) {
      _focusOwner = comp;
    }

    /**
     * Gets the component that has the focus when the applet
     * receives focus.
     */
    public Component getRootFocusOwner() {
      return _focusOwner;
    }

    /**
     * Adds the specified any event listener to receive all
     * AWT events before any other listener of that event.
     *
     * @param listener the any event listener
     */
    public synchronized void addAnyEventListener(AnyEventListener listener){
        _anyListener = AnyEventMulticaster.add(_anyListener,
                                                                 listener);
    }


    /**
     * Removes the specified any event listener so that it no longer
     * receives any AWT event.
     *
     * @param listener the any event listener
     */
    public synchronized void removeAnyEventListener(AnyEventListener listener){
        _anyListener = AnyEventMulticaster.remove(_anyListener,
                                                                    listener);
    }


    /**
     * @see oracle.ewt.help.HelpCapable#getHelpTopic
     */
    public String getHelpTopic() {
      String value = _helpTopic;
      if( value != null ) {
        return value;
      } else if( (_helpBook == null) && (_helpProvider == null) ) {
        // A parent's topic is inherited only when this applet sets neither a help book nor a
        // provider. Setting either one stops topic inheritance.
        HelpCapable parent = LWComponent._getParentHelpCapable(this);
        return ( (parent != null) ? parent.getHelpTopic() : null );
      } else {
        return null;
      }
    }


    /**
     * @see oracle.ewt.help.HelpCapable#setHelpTopic
     */
    public void setHelpTopic(String topic) {
      _helpTopic = topic;
    }


    /**
     * @see oracle.ewt.help.HelpCapable#getHelpBook
     */
    public Object getHelpBook() {
      Object value = _helpBook;
      if( value != null ) {
        return value;
      } else if( _helpProvider == null ) {
        HelpCapable parent = LWComponent._getParentHelpCapable(this);
        return ((parent != null) ? parent.getHelpBook() : null);
      } else {
        return null;
      }
    }


    /**
     * @see oracle.ewt.help.HelpCapable#setHelpBook
     */
    public void setHelpBook(Object book) {
      _helpBook = book;
    }


    /**
     * @see oracle.ewt.help.HelpCapable#getHelpProvider
     */
    public HelpProvider getHelpProvider() {
      HelpProvider value = _helpProvider;
      // Lookup order is this applet, then the nearest help-capable parent, then the library
      // default.
      if( value == null ) {
        HelpCapable parent = LWComponent._getParentHelpCapable(this);
        if( parent != null )
          value = parent.getHelpProvider();

        if( value == null ) {
          value = LWComponent.getDefaultHelpProvider();
        }
      }
      return value;
    }


    /**
     * Sets the HelpProvider for this component.
     */
    public void setHelpProvider(HelpProvider provider) {
      _helpProvider = provider;
    }


    /**
     * @see oracle.ewt.help.HelpCapable#showHelp
     */
    public void showHelp() {
      _painter.showHelp();
    }


    // ---locale---

    /**
     * Sets locale.
     * @param l New locale. If l is null, then the locale becomes
     * "defaultable".  In this case this component's locale is set
     * dynamically to that of his parent's container or to the
     * system default locale (that is, the value returned by
     * Locale.getDefault), should the component not be in a
     * container (or the parent's container has not set the locale).
     */
    public void setLocale(Locale l) {
        // Read the effective locale before the defaulted flag changes, so the comparison is
        // against what was really in use.
        Locale oldLocale = LocaleUtils.getDefaultableLocale(this);
        Locale newLocale = l;

        if (l == null) {
            _isLocaleDefaulted = true;
            newLocale = Locale.getDefault();
        }
        else
            _isLocaleDefaulted = false;

        if (!newLocale.equals(oldLocale))
            updateLocale(newLocale, oldLocale);
        else
            super.setLocale(l);
    }

    // ---readingDirection---

    /**
     * Sets the reading direction. The container BufferedApplet recursively
     * propagates the reading direction to all its children.
     * @param readingDirection Reading direction.
     * A value of 0 sets the reading direction to the default
     * value.  In this case, the component's
     * reading direction is set dynamically to that of its parent's or to
     * the default reading direction for the
     * component's locale, if the component is not in a container (or the
     * locale has been set explicitly).
     * @see #setLocale
     **/
    public void setReadingDirection(int readingDirection) {
      _setReadingDirection(readingDirection, true);
    }


    /**
     * @see oracle.ewt.lwAWT.VirtualComponent#getReadingDirection
     */
    public int getReadingDirection() {
      // 0 means defaulted. The computed direction is available from getActualReadingDirection.
      if (_isReadingDirectionDefaulted)
        return 0;
      else
        return _readingDirection;
    }

    /**
     * Gets the reading direction that is effectively used to place the contents
     * of this component.
     * If the reading direction is defaulted, the resulting reading direction
     * will be either that of its
     * parent container or else that of the default reading direction for the
     * component's locale.
     * @see VirtualComponent#getReadingDirection
     */
    public int getActualReadingDirection() {
      return _readingDirection;
    }

    /**
     * Sets the fill.
     */
    public void setFill(Painter fill) {
        _painter.setFill(fill);
    }

    /**
     * Gets the fill.
     * @return the background fill
     * @see VirtualComponent#getFill
     */
    public Painter getFill() {
        return _painter.getFill();
    }

    /**
     * Gets the BorderPainter.
     * @return the BorderPainter if non-null
     */
    public BorderPainter getBorderPainter() {
      return null;
    }

    /**
     * @return false if the component is a solid, non-transparent
     * rectangle of the background color; true otherwise. For performance reason
     * it is suggested to overide this method to return a value of false
     * for subclasses that are solid rectangular shapes.
     * @see PaintContext#isTransparent
     */
    public boolean isTransparent() {
        return false;
    }

    /**
     * @return false for the most common subclasses. For performance reason
     * it is suggested to overside this method to return a value of false
     * for subclasses that do not need non-transparent background repainted.
     * @see PaintContext#isPaintPropagationRequired
     */
    public boolean isPaintPropagationRequired() {
        return false;
    }


    /**
     * For compatibility with JDK 1.1 only
     * @deprecated Use the getInsets method.
     */
    public final Insets insets() {
        return getInsets();
    }


    public final Insets getInsets() {
        // With a null border painter the insets are always empty unless a subclass overrides
        // getBorderPainter.
        ImmInsets borderInsets = getBorderInsets();
        return borderInsets.toInsets();
    }


    public final ImmInsets getBorderInsets() {
        BorderPainter bp = getBorderPainter();
        return (bp != null) ?
            bp.getInsets(getPaintContext()) : ImmInsets.getEmptyInsets();
    }


    // ---Implementation of ImmediatePainter interface---

    /**
     * Freezes repaints, immediately collecting all requests.
     * <p>
     * @see #unfreezeRepaints
     */
    public void freezeRepaints() {
        _painter.freezeRepaints();
    }

    /**
     * Unfreezes repaints, immediately executing all collected areas.
     * <p>
     * @see #freezeRepaints
     */
    public void unfreezeRepaints() {
        _painter.unfreezeRepaints(getDoubleBuffer());
    }

    /**
     * Requests immediate paint, if such is possible.
     */
    public void paintImmediate(int x, int y, int width, int height) {
        _painter.paintImmediate(x, y, width, height, getDoubleBuffer());
    }

    /**
     * Requests immediate paint, subject to additional clipping area.
     * @deprecated Use the <code>paintImmediate</code> method.
     * <p>
     * @see #paintImmediate(int, int, int, int)
     */
    public void paintImmediateUnclipped(
        int x, int y, int width, int height) {
        paintImmediate(x, y, width, height);
    }


    /**
     * Checks if a child will be redrawn by this parent.
     */
    public boolean isChildClipped(Component child) {
        return _painter.isChildClipped(child);
    }


    // --- awt.Component methods ---

    /**
     * Adds it to activeWindowRegistry
     */
    public void addNotify() {
        super.addNotify();
        if (_isLocaleDefaulted)
            updateLocale(LocaleUtils.getDefaultableLocale(this),
                         Locale.getDefault());

        // Cached for isActive and the accessible ACTIVE state. It is cleared again in
        // removeNotify.
        _parentFrame = WindowUtils.parentFrame(this);
        WindowUtils.registerApplet(this);
    }


    /**
     * Delegates to our painter to queue repaint request.
     */
    public void repaint(long tm, int x, int y, int width, int height) {
        // _painter is null while the constructor has not yet assigned it.
        if (_painter != null) {
            // The painter decides whether the platform repaint is still needed, for example while
            // repaints are frozen.
            boolean repainted = _painter.repaint(x, y, width, height);
            if (repainted) {
                super.repaint(tm, x, y, width, height);
            }
        }
    }


    /**
     * Completely paints the component, without erasing its background
     */
    public void update(Graphics g) {
        // The background is not cleared first. The painter draws the whole area, and paintInterior
        // is expected to erase.
        paint(g);
    }


    // Paints the component.
    public void paint(Graphics g) {
        // Nothing is drawn while the applet is not showing.
        if (isShowing()) {
            _painter.paint(g, getDoubleBuffer(), this);
        }
    }


    // Paints the interior of the component. Subclasses can overide this method
    // to add component specific paint logic. Note that it is expected of the
    // implementation of this method to erase the component's contents.
    public void paintInterior(Graphics g) {
    }


    /**
     * Returns a reference to the look and feel's defaults
     */
    public UIDefaults getUIDefaults() {
      // Depends on _laf, so _laf must be set before any defaults are read, as the constructor does
      // first.
      return _laf.getDefaults(getPaintContext());
    }

    private class Access extends AccessibleComponentImpl {
      public Access() {
        super(BufferedApplet.this);
      }

      public AccessibleRole getAccessibleRole() {
        return AccessibleRole.FRAME;
      }

      public AccessibleStateSet getAccessibleStateSet() {
        AccessibleStateSet states = super.getAccessibleStateSet();
        // ACTIVE is added when the cached parent frame is the active window.
        if( BufferedApplet.this.isActive() )
          states.add(AccessibleState.ACTIVE);

        return states;
      }
    }

    /**
     * Returns the AccessibleContext associated with this BufferedApplet.
     * See AccessibleComponentImpl for a list of states and properties.
     */
    public AccessibleContext getAccessibleContext() {
      // Created lazily and reused for later calls.
      if( _accessibleContext == null )
        _accessibleContext = new Access();

      return _accessibleContext;
    }

    /**
     * Returns true if this component is active; false otherwise.
     */
    public boolean isActive() {
        return (WindowUtils.getActiveWindow() == _parentFrame);
    }

    /**
     * Accesses the BufferedApplet's paint context.
     * Lazy-initializes the PaintContext instance.
     */
    public PaintContext getPaintContext() {
      // Created on first use and then reused for all later calls.
      if (_paintContext == null)
        _paintContext = new VComponentPaintContext(this);

      return _paintContext;
    }


    /**
     * Accesses the paint context to be used when resolving defaults
     * which depend on paint counter, like custom borders.
     * Lazy-initializes the PaintContext instance.
     */
    public PaintContext getBorderContext() {
        return getPaintContext(); // Use same context
    }

    /**
     * Passes an unconsumed key event on to the post key listeners.
     */
    public void postProcessKey(KeyEvent evt) {
      // Consumed events never reach post key listeners. Event IDs other than typed, pressed and
      // released are ignored.
      if(evt.isConsumed() ) {
        return;
      }

        KeyListener pkl = _postKeyListener;
        if (pkl != null) {
            switch(evt.getID())  {
                case KeyEvent.KEY_TYPED:
                    pkl.keyTyped(evt);
                break;
                case KeyEvent.KEY_PRESSED:
                    pkl.keyPressed(evt);
                break;
                case KeyEvent.KEY_RELEASED:
                    pkl.keyReleased(evt);
                break;
            }
        }
    }

    public void addPostKeyListener(KeyListener l) {
        _postKeyListener = AWTEventMulticaster.add(_postKeyListener, l);
    }

    public void removePostKeyListener(KeyListener l) {
        _postKeyListener = AWTEventMulticaster.remove(_postKeyListener, l);
    }


    /**
     *  Invalidates the component.
     *
     */
    public void invalidate() {
        // Child layout may change, so cached clipping must be rebuilt. The null check covers calls
        // made before the constructor assigns the painter.
        if (_painter != null) _painter.clearClipCache();
        super.invalidate();
    }

    /**
     *  Layout the component.
     *
     */
    public void doLayout() {
        // Clipping cached from the old child bounds is dropped before children move.
        _painter.clearClipCache();
        super.doLayout();
    }


    public void reshape(int x, int y, int width, int height) {
      Dimension preSize = null;

      // 0x80: the fill needs a repaint when the size changes
      int mask = _painter.getFill().getRepaintFlags(getPaintContext());
      if ((mask & 0x80) != 0) {
        // Size is taken before the reshape so a pure move, with the same width and height,
        // triggers no full repaint.
        preSize = getSize();
      }

      super.reshape(x, y, width, height);

      if (preSize != null) {
        if (preSize.width != width || preSize.height != height) {
          repaint();
        }
      }
    }

    /**
     * Notifies the painter that a child was removed; it may be times to repaint.
     */
    public void remove(int index) {
        Component child = null;
        synchronized (getTreeLock()) {
            // The child is captured before removal because it can't be looked up by index
            // afterwards. An invalid index throws before anything is removed.
            Component c = getComponent(index);
            if (c.isLightweight()) {
                child = c;
            }

            super.remove(index);
            // Container and painter are changed under the same tree lock, so their child orders
            // stay index-aligned.
            _painter.remove(index);
        }

        // Repaint happens outside the lock and only for visible lightweight children, whose pixels
        // this applet draws. Bounds are in this applet's coordinates.
        if ((child != null) && child.isVisible()) {
            Rectangle bounds = child.getBounds();
            this.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    /**
     * Notifies the painter that all children were removed; it may be times to
     * repaint.
     */
    public void removeAll() {
        Rectangle bounds = null;
        synchronized (getTreeLock()) {
          // Bounds are gathered before the children are removed. A null result means nothing needs
          // repainting.
          bounds =  LWComponent._getLWChildBounds(this);
          super.removeAll();
          _painter.removeAll();
        }

        if (bounds != null) {
            this.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }


    /**
     * Remove ourselves from the activeWindowRegistry
     */
    public void removeNotify() {
        // Focus release and unregistering happen before super.removeNotify, while the applet is
        // still in its hierarchy.
        LWComponent._loseFocusIfChild(this);
        WindowUtils.unregisterApplet(this);
         _parentFrame = null;

        super.removeNotify();

        // With the new focus APIs, flush the double buffers
        if (FocusUtils.areNewFocusAPIsAvailable()) {
          // Both the shared buffer and the buffers of lightweight children are flushed.
          getDoubleBuffer().flush();
          LWComponent._flushDoubleBuffer(this);
        }
    }


    /**
     * Update the locale of this subtree based on new parent
     * container. Depending on whether we are simply moving parents
     * or just the container was just notified, this method could be
     * called several times for a single component.
     */
    protected void updateLocale(Locale newLocale, Locale oldLocale) {
        super.setLocale(newLocale);

        // If reading direction is defaulted, recompute it without propagating:
        if (_isReadingDirectionDefaulted) _setReadingDirection(0, false);

        _painter.propagateLocale(newLocale, oldLocale);
    }


    /**
     * Fires any event listener first.
     */
    protected final void processEvent(AWTEvent e) {
        // The listener chain is read once, so the same chain receives both processEventStart and
        // processEventEnd even if listeners change meanwhile.
        AnyEventListener anyListener = _anyListener;
        if (anyListener != null) {
            anyListener.processEventStart(e);
        }

        // Order is fixed: start notification, normal processing, post key handling, then end
        // notification.
        processEventImpl(e);

       if(e instanceof KeyEvent) {
        Window w = WindowUtils.getWindow(this);

         if (w != null) {
          Component oc = w.getFocusOwner();

          // Window-level post key processing runs only when the applet itself, or a component that
          // is not an LWComponent, owns the focus.
          if ((oc == this) ||
              !(oc instanceof LWComponent)) {
            LWComponent.__postProcessKeyInWindow((KeyEvent)e);
          }
        }
      }

        if (anyListener != null) {
            anyListener.processEventEnd(e);
        }
    }


    /**
     * Processes an event.
     * Processes any event that occurs within the applet.
     * @param e the event to process
     */
    protected void processEventImpl(AWTEvent e) {
        super.processEvent(e);
    }


    // Adds the specified child Component to this Container.
    protected void addImpl(Component comp, Object constraints, int index) {
        synchronized (getTreeLock()) {
            super.addImpl(comp, constraints, index);
            // The painter is given the same index so its child list mirrors the container's.
            _painter.add(comp, index);
        }

        // Only visible lightweight children need this repaint, since this applet paints them.
        if ((comp.isLightweight()) &&
            (comp.isVisible())) {
            comp.repaint();
        }
    }


    /**
     * Accesses the DoubleBuffer that this component uses.
     */
    protected DoubleBuffer getDoubleBuffer() {
        // Every instance shares the one double buffer held by BufferedPanel.
        return BufferedPanel._getDoubleBuffer();
    }


    /**
     * Called when instance is created; provides a common name
     */
    protected String getDefaultName() {
        // The counter is static and shared by all subclasses. For example, the third instance
        // created, of class pkg.MyApplet, is named "MyApplet2".
        return getBaseClassName() + _sInstanceCounter++;
    }


    /**
     * Returns the the base name of this class, for the default internal name.
     */
    protected String getBaseClassName() {
        String name = getClass().getName();
        // With no package, lastIndexOf returns -1, so the whole class name is kept.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    // ---HELPER METHODS---

    /**
     * Updates the applet's background color.
     */
    private void _updateBackground(UIDefaults defs) {
        setBackground(defs.getColor(LookAndFeel.WINDOW));
    }

    /**
     * Sets the value of reading direction.
     */
    private void _setReadingDirection(int newReadingDirection, boolean propagate)
    {
      if (newReadingDirection == 0) {
       // Set boolean so we know we should return the current reading
        // direction when we're asked for the reading direction:
        _isReadingDirectionDefaulted = true;

        // Get the proper one from our parent and use that:
        Container parent = getParent();

        // The parent's reading direction is inherited only while the locale is defaulted. An
        // explicit locale always decides the direction itself, even inside a VirtualComponent
        // parent.
        if (_isLocaleDefaulted &&
            (parent instanceof VirtualComponent)) {
            newReadingDirection =
                ((VirtualComponent)parent).getActualReadingDirection();
          }
        else {
            Locale defaultableLocale = LocaleUtils.getDefaultableLocale(this);
            newReadingDirection =
                LocaleUtils.getReadingDirectionForLocale(defaultableLocale);
        }
      } else {
          _isReadingDirectionDefaulted = false;
      }

      // If we got a new reading direction, update our instance variable:
      if (newReadingDirection != _readingDirection) {
          _readingDirection = newReadingDirection;

          if (propagate) {
          // Lastly, propagate to our children
          _painter.propagateReadingDirection(newReadingDirection);
          }
      }
    }

    // --- Private data: ---

    // Used to give our components a name internally:
    private static int _sInstanceCounter = 0;

    // Our painter
    private SharedPainter _painter;

    // Any event listener
    private AnyEventListener _anyListener;

    private LookAndFeel _laf;

    private ColorScheme _colorScheme;

    private Object _helpBook;

    private String _helpTopic;

    private HelpProvider _helpProvider;

    private PaintContext _paintContext;

    private Frame             _parentFrame;

    /**
     * -1 is never a result of _setReadingDirection, so the first call from the constructor always
     * counts as a change and propagates to the children.
     */
    private int               _readingDirection = -1;
    private boolean _isReadingDirectionDefaulted = true;
    private boolean _isLocaleDefaulted = true;
    private Component _focusOwner = null;
    private KeyListener _postKeyListener = null;
    private transient AccessibleContext _accessibleContext;

    //Used to store lastSize after stop() is called, in case the
    //applet is going to be re-shown:
    private transient Dimension _lastSize;
}
