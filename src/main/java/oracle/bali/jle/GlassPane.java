package oracle.bali.jle;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;

import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.geom.Point2D;

/**
 * Transparent component atop the canvas converting mouse and key
 * events into JLEEvents.
 */ 
public class GlassPane extends JComponent
  implements KeyListener, Accessible
{
  /**
   * Creates a new GlassPane for the specified JLECanvas.
   */
  protected GlassPane(
    JLECanvas canvas)
  {
    // The canvas is held for the pane's lifetime; every size query and redispatch goes through it.
    _canvas = canvas;

    // Names the glass pane after its canvas.
    setName(
      new StringBuffer(
        String.valueOf(canvas.getName()))
        .append(".glassComponent").toString());

    // Interest in AWTEvents.
    enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  public AccessibleContext getAccessibleContext()
  {
    // The accessible context is created on first request and reused afterwards.
    if (accessibleContext == null)
      accessibleContext = new Access();
    return accessibleContext;
  }

  /**
   * Returns the JLECanvas associated with the glass pane.
   */
  protected JLECanvas getCanvas()
  {
    return _canvas;
  }

  public Dimension getPreferredSize()
  {
    // The pane covers the canvas exactly, so its preferred size follows the canvas's current size.
    return _canvas.getSize();
  }

  /**
   * @overrides java.awt.Container#isFocusCycleRoot
   */ 
  public boolean isFocusCycleRoot ()
  {
    // As its own focus cycle root, traversal keys stay within the pane.
    return true;
  }

  /**
   * @overrides java.awt.Component#isFocusTraversable
   */ 
  public boolean isFocusTraversable()
  {
    return true;
  }

  public boolean isInteriorTransparent()
  {
    return true;
  }
  
  /**
   * @overrides javax.swing.JComponent#isManagingFocus
   */ 
  public boolean isManagingFocus()
  {
    return true;
  }
  
  //////////////
  // Events
  //////////////

  /**
   * @overrides java.awt.event.KeyListener#keyPressed
   */
  public void keyPressed(
    KeyEvent event)
  {
    _redispatchToTool(event);
  }

  /**
   * @overrides java.awt.event.KeyListener#keyReleased
   */
  public void keyReleased(
    KeyEvent event)
  {
    _redispatchToTool(event);
  }

  /**
   * @overrides java.awt.event.KeyListener#keyTyped
   */
  public void keyTyped(
    KeyEvent event)
  {
    _redispatchToTool(event);
  }

  /**
   * Overridden to grab focus on mouse press and to redispatch
   * enabled events to the canvas.
   * @overrides java.awt.Component#processEvent
   */ 
  protected void processEvent(AWTEvent event)
  {
    super.processEvent(event);
    // The superclass runs first so registered listeners see the event before focus handling and
    // redispatch.
    if (event.getID() == MouseEvent.MOUSE_PRESSED)
    {
      // skipFocusGrab suppresses exactly one press; the flag is cleared here so the next press
      // grabs focus again.
      if (!_skipFocusGrab)
        requestFocus();
      else
        _skipFocusGrab = false;
    }

    // Only event IDs the canvas has enabled are forwarded as JLEEvents.
    if (_canvas.JLEEventEnabled(event.getID()))
      _redispatchToTool(event);
  }

  /**
   * Indicate that the next mouse pressed event should not pull focus
   * to the glass pane.
   */ 
  public void skipFocusGrab()
  {
    _skipFocusGrab = true;
  }

  /**
   * Redispatches the AWTEvent as a JLEEvent to the JLECanvas.
   */ 
  private void _redispatchToTool(
    AWTEvent event)
  {
    JLEEvent jleEvent = null;
    Point2D pt;
    Point pt2;

    int id = event.getID();

    switch (id)
    {
    // Mouse events are converted from pane coordinates to canvas content coordinates.
    case MouseEvent.MOUSE_CLICKED:
    case MouseEvent.MOUSE_ENTERED:
    case MouseEvent.MOUSE_EXITED:
    case MouseEvent.MOUSE_PRESSED:
    case MouseEvent.MOUSE_RELEASED:
    case MouseEvent.MOUSE_MOVED:
    case MouseEvent.MOUSE_DRAGGED:
      {
        MouseEvent me = (MouseEvent)event;
        int modifiers = me.getModifiers();

        // With no modifiers besides shift and ctrl, treat the event
        // as a first-button event.
        if ((modifiers & ~0x3) == 0)
        {
          modifiers |= MouseEvent.BUTTON1_MASK;
        }

        // The conversion runs in two steps: first to canvas device pixels, then through
        // deviceToContent to content coordinates.
        pt2 = _canvas.convertOuterToCanvas(
          me.getX(),
          me.getY());

        pt = _canvas.deviceToContent(pt2.x, pt2.y);

        jleEvent = new JLEEvent(
          this,
          id,
          me.getWhen(),
          modifiers,
          pt.getX(), pt.getY(),
          me.getClickCount());

        break;
      }
    case KeyEvent.KEY_PRESSED:
    case KeyEvent.KEY_RELEASED:
    case KeyEvent.KEY_TYPED:
      {
        KeyEvent ke = (KeyEvent)event;

        jleEvent = new JLEEvent(this, id, ke.getWhen(), ke.getModifiers(),
          ke.getKeyCode(), ke.getKeyChar());

        break;
      }
    // Focus events carry only their ID.
    case FocusEvent.FOCUS_GAINED:
    case FocusEvent.FOCUS_LOST:
      {
        FocusEvent fe = (FocusEvent)event;
        jleEvent = new JLEEvent(this, id);
        break;
      }
    }

    _canvas.processJLEEvent(jleEvent);
    // Consumption is copied back only for InputEvents; FocusEvent is not an InputEvent and cannot
    // be consumed this way.
    if (jleEvent.isConsumed() && (event instanceof InputEvent))
    {
      ((InputEvent)event).consume();
    }
  }

  /**
   * Reports the glass pane accessibility role.
   */
  private class Access extends AccessibleJComponent
  {
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.GLASS_PANE;
    }
  }

  //////////////
  // Data Members
  //////////////
  
  private JLECanvas _canvas;

  /**
   * Transient, so a serialized pane comes back with the flag false.
   */
  private transient boolean _skipFocusGrab = false;
  

} // end of class GlassPane
