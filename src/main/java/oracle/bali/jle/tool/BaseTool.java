package oracle.bali.jle.tool;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventListener;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Rectangle2D;

/**
 * A starter implementation of {@link LayoutTool}.
 *
 * <p>This class provides event dispatching and default behaviour in addition
 * to core <code>LayoutTool</code> behaviour.
 *
 * <h3><a name="events">Events</a></h3>
 * <p>Tool implementations work by having <code>pickup()</code> called
 * for a specified canvas and then processing and consuming events coming from
 * the canvas. When the tool is dropped by the canvas, the canvas is cleared
 * to null.</p>
 *
 * <h3><a name="states">Tool States</a></h3>
 * <p>Implementations should establish "default" states in the
 * <code>pickup()</code> method and reset them in the <code>drop()</code>
 * method.</p>
 * <p>Tools that paint their state should implement the
 * {@link LayoutTool#drawHighlight} method to render it. To paint a region
 * right away, a tool can collect it with <code>addImmediateRect()</code>
 * and call <code>updateImmediately()</code>.</p>
 *
 * @see JLECanvas#setTool(LayoutTool)
 * @see JLECanvas#paintImmediateInterior()
 * @see JLECanvas#paintImmediateCanvas
 */
public class BaseTool
   implements LayoutTool,JLEEventListener
{
  private JLECanvas _canvas;
  private JLEEventSource _eventSource;
  private Rectangle2D _immediate;
  private boolean _consumeKeys;
  private boolean _consumeMouse;
  private boolean _enabled = true;
  private int _mouseMask = 0;
  private int _primaryMouse = MouseEvent.BUTTON1_MASK;

  protected final void addImmediateRect(double x,double y,
                                        double width,double height)
  { addImmediateRect(new Rectangle2D.Double(x,y,width,height)); }

  protected void addImmediateRect(Rectangle2D rectangle)
  {
    if ( rectangle != null )
    {
      // The first rectangle is copied so later unions write into the tool's own object rather than
      // the caller's.
      if ( _immediate == null )
      { _immediate = new Rectangle2D.Double(rectangle.getX(),rectangle.getY(),
                                            rectangle.getWidth(),rectangle.getHeight()); }
      else { Rectangle2D.union(_immediate,rectangle,_immediate); }
    }
  }

  public void drawHighlight(Graphics graphics)
  {
    // subclasses should override, optionally call super
  }

  public void drop()
  {
    long events = getDefaultEnabledEvents();
    // Only the canvas is cleared; the event source reference stays, and isActive() turns false.
    if ( events != 0L ) { _eventSource.removeJLEEventListener(this); }
    _canvas = null;
  }

  public final void focusGained(JLEEvent event)
  {
    // Focus, enter and exit events carry no sequence state and are simply ignored while disabled.
    if ( !isEnabled() ) { return; }
    processFocusGained(event);
  }

  public final void focusLost(JLEEvent event)
  {
    if ( !isEnabled() ) { return; }
    processFocusLost(event);
  }

  /**
   * Returns the canvas object for this tool.
   *
   * <p>A tool's canvas reference is not set until <code>pickup()</code>
   * is called, and is <code>null</code> again once <code>drop()</code> is
   * called.</p>
   */
  public JLECanvas getCanvas()
  { return _canvas; }

  /**
   * Zero means pickup registers no listener; subclasses return the event mask they need.
   */
  public long getDefaultEnabledEvents()
  { return 0L; }

  /**
   * Returns the event source for this tool.
   *
   * @see #pickup(JLECanvas,JLEEventSource)
   */
  public JLEEventSource getEventSource()
  { return _eventSource; }

  protected Rectangle2D getImmediateRect()
  { return _immediate; }

  /**
   * Returns the "primary" mouse button used by the tool for processing
   * mouse events.
   *
   * @return...one of {@link MouseEvent#BUTTON1_MASK},
   *  {@link MouseEvent#BUTTON2_MASK}, {@link MouseEvent#BUTTON3_MASK}
   *
   * @see #setPrimaryMouseButton(int)
   */
  public int getPrimaryMouseButton()
  { return _primaryMouse; }

  public boolean isActive()
  { return ( getCanvas() != null ); }

  public boolean isEnabled()
  { return _enabled; }

  /**
   * Returns true if the event represents a mouse event using the "primary"
   * mouse button for processing by the tool.
   *
   * @see #getPrimaryMouseButton()
   * @see #setPrimaryMouseButton(int)
   */
  public boolean isPrimaryMouseEvent(JLEEvent event)
  {
    int id = event.getID();
    // Only press, release, click and drag are tested against the button mask; any other id, such
    // as a move, is never primary.
    if ( id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED ||
         id == MouseEvent.MOUSE_CLICKED || id == MouseEvent.MOUSE_DRAGGED )
    { return ( ( event.getModifiers() & getPrimaryMouseButton() ) != 0 ); }
    else { return false; }
  }

  /**
   * Processes a key-pressed event from the canvas.
   *
   * <p>This method:
   * <ul>
   * <li>Calls {@link #processKeyPressed(JLEEvent)} to handle the event
   *     in subclasses</li>
   * <li>Checks for a {@link JLEEvent#consume()}d event and, if so, marks
   *     that the companion key-released and key-typed events should be
   *     consumed.</li>
   * </ul>
   * 
   * @see JLEEvent#consume()
   * @see JLEEvent#isConsumed()
   */
  public final void keyPressed(JLEEvent event)
  {
    // Cleared before the enabled check, so a press ignored while disabled cannot carry an earlier
    // press's consumption into the next release and typed events.
    _consumeKeys = false;
    if ( !isEnabled() ) { return; }
    boolean consumed = event.isConsumed();
    processKeyPressed(event);
    // True when the event arrived already consumed or the subclass consumed it; either way the
    // tool claims the rest of this key sequence.
    if ( consumed || (!consumed && event.isConsumed()) )
    { _consumeKeys = true; }
  }

  public final void keyReleased(JLEEvent event)
  {
    // Once a press was claimed, the release is still processed and consumed even if the tool has
    // since been disabled, so one key sequence is never split between consumers.
    if ( !_consumeKeys && !isEnabled() ) { return; }
    processKeyReleased(event);
    if ( _consumeKeys ) { event.consume(); }
    // The release ends the key sequence; typed events after it are no longer consumed.
    _consumeKeys = false;
  }

  public final void keyTyped(JLEEvent event)
  { 
    if ( !_consumeKeys && !isEnabled() ) { return; }
    processKeyTyped(event);
    if ( _consumeKeys ) { event.consume(); }
  }

  public final void mouseClicked(JLEEvent event)
  { 
    // A claimed mouse sequence keeps running after the tool is disabled; clicked, dragged and
    // released events are then consumed as well.
    if ( !_consumeMouse && !isEnabled() ) { return; }
    processMouseClicked(event);
    if ( _consumeMouse ) { event.consume(); }
  }

  public final void mouseDragged(JLEEvent event)
  { 
    if ( !_consumeMouse && !isEnabled() ) { return; }
    processMouseDragged(event);
    if ( _consumeMouse ) { event.consume(); }
  }

  public final void mouseEntered(JLEEvent event)
  { 
    if ( !isEnabled() ) { return; }
    processMouseEntered(event);
  }

  public final void mouseExited(JLEEvent event)
  { 
    if ( !isEnabled() ) { return; }
    processMouseExited(event);
  }

  public final void mouseMoved(JLEEvent event)
  { 
    if ( !_consumeMouse && !isEnabled() ) { return; }
    // Moves are delivered while a press is claimed but are never consumed here.
    processMouseMoved(event);
  }

  /**
   * Processes a mouse-pressed event from the canvas.
   *
   * <p>This method:
   * <ul>
   * <li>Calls {@link #processMousePressed(JLEEvent)} to handle the event
   *     in subclasses</li>
   * <li>Checks for a {@link JLEEvent#consume()}d event and, if so, marks
   *     that the companion mouse clicked, released and dragged events
   *     should be consumed.</li>
   * </ul>
   */
  public final void mousePressed(JLEEvent event)
  {
    // Same scheme as keys: each press starts a new mouse sequence and drops any claim left from
    // the previous one.
    _consumeMouse = false;
    if ( !isEnabled() ) { return; }
    boolean consumed = event.isConsumed();
    processMousePressed(event);
    if ( consumed || (!consumed && event.isConsumed()) )
    { _consumeMouse = true; }
  }

  public final void mouseReleased(JLEEvent event)
  {
    if ( !_consumeMouse && !isEnabled() ) { return; }
    processMouseReleased(event);
    if ( _consumeMouse ) { event.consume(); }
  }

  /**
   * Installs this tool into a canvas.
   *
   * <p>A tool's canvas reference can be obtained by calling
   * {@link #getCanvas()} and the event source for which the tool is listening
   * to events can be obtained by calling {@link #getEventSource()}.</p>
   * <p>If this tool is listening to JLE events (by having a non-zero return
   * from {@link #getDefaultEnabledEvents()}), then the tool registers itself
   * as a listener on the event source and enables those events.</p>
   *
   * @see #getCanvas()
   * @see #getEventSource()
   * @see #getDefaultEnabledEvents()
   * @see JLEEventSource#addJLEEventListener(JLEEventListener)
   */
  public void pickup(JLECanvas canvas, JLEEventSource eventSource)
  {
    _canvas = canvas;
    _eventSource = eventSource;
    // Registration depends on a nonzero mask, and drop() repeats the same test, so the mask must
    // not change between pickup and drop or removal would not match registration.
    long events = getDefaultEnabledEvents();
    if ( events != 0L )
    {
      _eventSource.addJLEEventListener(this);
      _eventSource.enableJLEEvents(events);
    }
  }

  protected void processFocusGained(JLEEvent event)
  { }

  protected void processFocusLost(JLEEvent event)
  { }

  protected void processKeyPressed(JLEEvent event)
  { }

  protected void processKeyReleased(JLEEvent event)
  { }

  protected void processKeyTyped(JLEEvent event)
  { }

  protected void processMouseClicked(JLEEvent event)
  { }

  protected void processMouseDragged(JLEEvent event)
  { }

  protected void processMouseEntered(JLEEvent event)
  { }

  protected void processMouseExited(JLEEvent event)
  { }

  protected void processMouseMoved(JLEEvent event)
  { }

  protected void processMousePressed(JLEEvent event)
  { }

  protected void processMouseReleased(JLEEvent event)
  { }

  public void setEnabled(boolean enable)
  { _enabled = enable; }

  protected void setImmediateRect(Rectangle2D rectangle)
  { _immediate = rectangle; }

  /**
   * Sets the "primary" mouse button used by the tool for processing
   * mouse events.
   *
   * @param button... Integer representing a mouse button. The button
   *     should be one of {@link MouseEvent#BUTTON1_MASK},
   *     {@link MouseEvent#BUTTON2_MASK} or {@link MouseEvent#BUTTON3_MASK}.
   *
   * @see #getPrimaryMouseButton()
   * @see #isPrimaryMouseEvent(JLEEvent)
   */
  public void setPrimaryMouseButton(int button)
  {
    // Only a single button mask is accepted; a combined mask such as BUTTON1_MASK|BUTTON3_MASK
    // throws.
    if ( button != MouseEvent.BUTTON1_MASK &&
         button != MouseEvent.BUTTON2_MASK &&
         button != MouseEvent.BUTTON3_MASK )
    { throw new IllegalArgumentException(); }
    _primaryMouse = button;
  }

  /**
   * Forces an "immediate" update of the canvas.
   *
   * @see JLECanvas#paintImmediateInterior()
   * @see JLECanvas#paintImmediateCanvas
   */
  protected void updateImmediately()
  {
    JLECanvas canvas = getCanvas();
    // Does nothing while the tool is not picked up.
    if (canvas == null) return;
    Rectangle2D rectangle = getImmediateRect();
    if ( rectangle == null )
    { canvas.paintImmediateInterior(); }
    else
    {
      Rectangle bounds = canvas.contentToDevice(rectangle.getX(),rectangle.getY(),
                                                rectangle.getWidth(),rectangle.getHeight());
      // The repaint is one pixel wider and taller than the converted bounds so the right and
      // bottom edge pixels are covered; a 10x4 device rectangle repaints 11x5.
      canvas.paintImmediateCanvas(bounds.x,bounds.y,bounds.width+1,bounds.height+1);
    }
    // The accumulated rectangle is kept, not cleared; only setImmediateRect starts a fresh region.
    setImmediateRect(rectangle);
  }

  public void yield()
  {
    JLECanvas canvas = getCanvas();
    // Does nothing when the tool is not active.
    if ( canvas != null ) { canvas.setTool(canvas.getDefaultTool()); }
  }

  private static String _sAssertWarning
    = " - tool should not partially consume event sets";
}
