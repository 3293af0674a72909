/*
 * Shows one tool tip at a time for lightweight components, through a single shared instance. The
 * mouse listeners added to each registered component record the component under the mouse and the
 * last point, then restart a one-shot timer. When the timer fires, _show asks the component for
 * its tip value, builds a presenter and opens it in a new window near the point. The fields
 * _current, _lastPoint, _window and _site are shared by the listeners, the timer and the public
 * hide and leave calls.
 */
package oracle.ewt.popup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Shows the tool tips of the registered components: a tip comes up when the
 * mouse rests on a component and goes when it leaves or a key is pressed.
 */
public class ToolTipManager
{
  private ToolTipManager()
  {
    // Fires once, 750 ms after the last restart, and shows the tip of the component the listeners
    // last recorded, at their last point.
    _timer = new Timer(_INITIAL_DELAY, new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (_current != null)
          _show(_current, _lastPoint);
      }
    });
    _timer.setRepeats(false);
  }

  /**
   * Created on first use; the synchronized method keeps two threads from making two instances.
   */
  public static synchronized ToolTipManager getToolTipManager()
  {
    if (_sInstance == null)
      _sInstance = new ToolTipManager();
    return _sInstance;
  }

  /**
   * Starts showing the tool tip value of the component when the mouse rests
   * on it.
   */
  public void registerComponent(LWComponent comp)
  {
    // Removing first means a second registration does not add the listeners twice, so each event
    // is handled once.
    comp.removeMouseListener(_mouse);
    comp.removeMouseMotionListener(_motion);
    comp.addMouseListener(_mouse);
    comp.addMouseMotionListener(_motion);
  }

  public void unregisterComponent(LWComponent comp)
  {
    comp.removeMouseListener(_mouse);
    comp.removeMouseMotionListener(_motion);
    // Hides the tip only when this component is the one tracked.
    leave(comp);
  }

  /**
   * Shows the tip of the component at once, below its middle.
   */
  public void show(LWComponent comp)
  {
    _current = comp;
    // The point is the bottom middle, e.g. 100 by 20 gives (50, 20); without a site location the
    // tip then opens 20 lower, at y 40.
    _show(comp, new Point(comp.getWidth() / 2, comp.getHeight()));
  }

  /** Hides the tip showing, if any. */
  public void hide()
  {
    _timer.stop();
    if (_window != null)
    {
      _window.dispose();
      _window = null;
    }
  }

  /** The mouse left the component: its tip goes. */
  public void leave(LWComponent comp)
  {
    if (_current == comp)
    {
      hide();
      _current = null;
    }
  }

  /** As leave, once the events being handled are done. */
  public void leaveLater(final LWComponent comp)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        leave(comp);
      }
    });
  }

  private void _show(LWComponent comp, Point p)
  {
    // Closing any window shown before keeps at most one tip open; this also stops the timer.
    hide();

    if (!comp.isShowing() || GraphicsEnvironment.isHeadless())
      return;

    Object value = comp.getToolTipValue();
    ToolTipSite site = null;

    // A ToolTipClient chooses the tip by point; a null site means no tip there, so nothing is
    // shown.
    if (value instanceof ToolTipClient)
    {
      site = ((ToolTipClient)value).getToolTipSite(comp, p.x, p.y);
      if (site == null)
        return;
      value = site.getValue();
    }

    if (value == null)
      return;

    Component presenter = (site != null) ? site.getPresenter() : null;
    // Without a presenter from the site, a plain label on the pale background shows the value's
    // text.
    if (presenter == null)
    {
      Label label = new Label(value.toString());
      label.setBackground(_BACKGROUND);
      presenter = label;
    }
    else if (presenter instanceof MLLabelToolTip)
      ((MLLabelToolTip)presenter).setText(value.toString());

    // The location is relative to the component and is turned into screen coordinates below.
    Point location = ((site != null) && (site.getLocation() != null)) ?
      site.getLocation() : new Point(p.x, p.y + _MOUSE_OFFSET);
    Point screen = comp.getLocationOnScreen();

    Window window = new Window(SwingUtilities.getWindowAncestor(comp));
    window.setLayout(new BorderLayout());
    window.add(presenter, BorderLayout.CENTER);
    window.pack();
    window.setLocation(screen.x + location.x, screen.y + location.y);
    window.setVisible(true);
    _window = window;
    // Kept so mouseMoved can leave the tip up while the mouse stays within the site's area.
    _site = site;
  }

  private final MouseAdapter _mouse = new MouseAdapter()
  {
    public void mouseEntered(MouseEvent e)
    {
      _current = (LWComponent)e.getComponent();
      _lastPoint = e.getPoint();
      // The tip appears only once the mouse has rested here for the timer's delay.
      _timer.restart();
    }

    public void mouseExited(MouseEvent e)
    {
      leave((LWComponent)e.getComponent());
    }

    public void mousePressed(MouseEvent e)
    {
      // Hides the tip but keeps the component tracked, so the next move restarts the timer.
      hide();
    }
  };

  private final MouseMotionAdapter _motion = new MouseMotionAdapter()
  {
    public void mouseMoved(MouseEvent e)
    {
      _current = (LWComponent)e.getComponent();
      _lastPoint = e.getPoint();

      // A tip stays up while the mouse is within its area.
      if (_window != null)
      {
        // With no site or no area, any move hides the tip and starts the wait again.
        Rectangle area = (_site != null) ? _site.getArea() : null;
        if ((area != null) && area.contains(_lastPoint))
          return;
        hide();
      }
      _timer.restart();
    }
  };

  private static ToolTipManager _sInstance;

  private final Timer _timer;
  private LWComponent _current;
  private Point _lastPoint = new Point();
  private Window _window;
  private ToolTipSite _site;

  private static final int _INITIAL_DELAY = 750;
  private static final int _MOUSE_OFFSET = 20;
  private static final Color _BACKGROUND = new Color(0xFFFFCC);
}
