package oracle.bali.jle;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import oracle.bali.ewt.ruler.Ruler;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.scrolling.ScrollableComponent;

/**
 * A ScrollPane containing a visible ruler for scrollable component.
 */
public class RulerScrollPane extends EWTScrollPane
{
  /**
   * Creates a ruler scroll pane for the given ScrollableComponent.
   */
  public RulerScrollPane(
    ScrollableComponent comp)
  {
    // Uses 20 and 30 as the vertical and horizontal scroll bar policies.
    this(comp, 20, 30);
  }

  /**
   * Constructs a ruler scroll pane for the given ScrollableComponent
   * with the specified scroll bar policies.
   *
   * @param vsbPolicy      The vertical scroll bar policy.
   * @param hsbPolicy      The horizontal scroll bar policy.
   */
  public RulerScrollPane(
    ScrollableComponent comp,
    int vsbPolicy,
    int hsbPolicy)
  {
    super(comp, vsbPolicy, hsbPolicy);

    // 1 = vertical, 0 = horizontal
    _vRuler = new Ruler(1);
    _hRuler = new Ruler(0);

    // Both rulers start visible, matching the initial _markerVisible of true.
    setRowHeaderView(_vRuler);
    setColumnHeaderView(_hRuler);
    // The pane background is set from the vertical ruler's background.
    setBackground(_vRuler.getBackground());

    _hTracker = new HTracker(this);
    _hRuler.addMouseMotionListener(_hTracker);

    _vTracker = new VTracker(this);
    _vRuler.addMouseMotionListener(_vTracker);

    // The view, both rulers and both scroll bars each get a motion listener, so the markers follow
    // the mouse over any of them.
    _tracker = new Tracker(this);
    (getViewport().getView()).addMouseMotionListener(_tracker);

    _hScrollTrack = new HScrollbarTracker(this);
    (getHorizontalScrollBar()).addMouseMotionListener(_hScrollTrack);

    _vScrollTrack = new VScrollbarTracker(this);
    (getVerticalScrollBar()).addMouseMotionListener(_vScrollTrack);
  }

  /**
   * Returns the horizontal ruler.
   */
  public Ruler getHorizontalRuler()
  {
    return _hRuler;
  }

  /**
   * Returns the vertical ruler.
   */
  public Ruler getVerticalRuler()
  {
    return _vRuler;
  }

  /**
   * Returns true if the horizontal ruler is visible
   */
  public boolean isHorizontalRulerVisible()
  {
    // A ruler counts as visible while its header holds a view.
    return (getColumnHeader().getView() != null);
  }

  /**
   * Returns true if the marker mouse tracker is currently visible
   * on the rulers.
   */
  public boolean isMarkerVisible()
  {
    return _markerVisible;
  }

  /**
   * Returns true if the vertical ruler is visible
   */
  public boolean isVerticalRulerVisible()
  {
    return (getRowHeader().getView() != null);
  }

  /**
   * Allows the horizontal ruler to be set visible or invisible
   */
  public void setHorizontalRulerVisible(
    boolean visible)
  {
    // A request for the current state does nothing, so listeners are not added twice by repeated
    // calls with the same value.
    if ( visible != isHorizontalRulerVisible() )
    {
      if ( visible )
      {
        setColumnHeaderView(_hRuler);
        _hRuler.addMouseMotionListener(_hTracker);
        getHorizontalScrollBar().addMouseMotionListener(
          _hScrollTrack);
      }
      else
      {
        // The listeners are detached before the header view is cleared.
        _hRuler.removeMouseMotionListener(_hTracker);
        getHorizontalScrollBar().removeMouseMotionListener(
           _hScrollTrack);
        setColumnHeaderView(null);
      }
      // Invalidates so the layout is recomputed for the added or removed header.
      invalidate();
    }
  }

  /**
   * Allows the marker mouse tracker to be visible or invisible
   */
  public void setMarkerVisible(
    boolean visible)
  {
    if ( visible != _markerVisible )
    {
      if ( ! visible )
      {
        // Turn off the tracker.
        _vRuler.setMarkerPosition(-1);
        _hRuler.setMarkerPosition(-1);

        _hRuler.removeMouseMotionListener(_hTracker);
        _vRuler.removeMouseMotionListener(_vTracker);
        (getViewport().getView()).removeMouseMotionListener(
           _tracker);
        getHorizontalScrollBar().removeMouseMotionListener(
           _hScrollTrack);
        getVerticalScrollBar().removeMouseMotionListener(
           _vScrollTrack);
      }
      else
      {
        // Turn on the tracker.
        _hRuler.addMouseMotionListener(_hTracker);
        _vRuler.addMouseMotionListener(_vTracker);
        (getViewport().getView()).addMouseMotionListener(
           _tracker);
        getHorizontalScrollBar().addMouseMotionListener(
           _hScrollTrack);
        getVerticalScrollBar().addMouseMotionListener(
           _vScrollTrack);
      }

      // The flag is updated only after every listener has been added or removed.
      _markerVisible = visible;
    }
  }

  /**
   * Allows the vertical ruler to be set visible or invisible
   */
  public void setVerticalRulerVisible(
    boolean visible)
  {
    if ( visible != isVerticalRulerVisible() )
    {
      if ( visible )
      {
        setRowHeaderView(_vRuler);
        _vRuler.addMouseMotionListener(_vTracker);
        getVerticalScrollBar().addMouseMotionListener(
           _vScrollTrack);
      }
      else
      {
        _vRuler.removeMouseMotionListener(_vTracker) ;
        getVerticalScrollBar().removeMouseMotionListener(
           _vScrollTrack);
        setRowHeaderView(null);
      }
      invalidate();
    }
  }

  //---------------------------------------
  // Data members
  //---------------------------------------

  Ruler _vRuler;
  Ruler _hRuler;
  Tracker _tracker;
  VTracker _vTracker;
  HTracker _hTracker;
  VScrollbarTracker _vScrollTrack;
  HScrollbarTracker _hScrollTrack;

  private boolean _markerVisible = true;

  //---------------------------------------
  // Inner classes
  //---------------------------------------

  /**
   * MouseMotionListener for the horizontal ruler.
   */
  private static class HTracker extends MouseMotionAdapter
  {
    HTracker(RulerScrollPane sp)
    {
      _scrollPane = sp; 
    }

    /**
     * A drag moves the marker the same way as a plain move.
     */
    public void mouseDragged(
      MouseEvent me)
    {
      mouseMoved(me);
    }

    public void mouseMoved(
      MouseEvent me)
    {
      // The marker is set and painted directly while repaints are frozen.
      _scrollPane._hRuler.freezeRepaints();
      _scrollPane._hRuler.setMarkerPosition(me.getX());
      _scrollPane._hRuler.paintImmediateInterior();
      _scrollPane._hRuler.unfreezeRepaints();
    }

    private final RulerScrollPane _scrollPane;

  } // end inner class HTracker

  /**
   * MouseMotionListener for the vertical ruler.
   */
  private static class VTracker extends MouseMotionAdapter
  {
    VTracker(RulerScrollPane sp)
    {
      _scrollPane = sp;
    }

    public void mouseDragged(
      MouseEvent me)
    {
      mouseMoved(me);
    }

    public void mouseMoved(
      MouseEvent me)
    {
      _scrollPane._vRuler.freezeRepaints();
      _scrollPane._vRuler.setMarkerPosition(me.getY());
      _scrollPane._vRuler.paintImmediateInterior();
      _scrollPane._vRuler.unfreezeRepaints();
    }

    private final RulerScrollPane _scrollPane;

  } // end inner class VTracker

  /**
   * Mouse motion adapter for the vertical scroll bar.
   */
  private static class VScrollbarTracker extends MouseMotionAdapter
  {
    VScrollbarTracker(RulerScrollPane sp)
    {
      _scrollPane = sp;
    }

    /**
     * Only moves are handled here; drags over the scroll bar leave the marker where it is.
     */
    public void mouseMoved(
      MouseEvent me)
    {
      Component c = (Component)me.getSource();

      _scrollPane._vRuler.freezeRepaints();
      // The ruler's canvas origin is subtracted from the event position. With origin y = -40,
      // me.getY() = 30 gives marker 70.
      _scrollPane._vRuler.setMarkerPosition(me.getY() -
        _scrollPane._vRuler.getCanvasOrigin().y);

      _scrollPane._vRuler.paintImmediateInterior();
      _scrollPane._vRuler.unfreezeRepaints();
    }

    private final RulerScrollPane _scrollPane;

  } // end inner class VScrollbarTracker

  /**
   * Mouse motion adapter for the horizontal scroll bar.
   */
  private static class HScrollbarTracker extends MouseMotionAdapter
  {
    HScrollbarTracker(RulerScrollPane sp)
    {
      _scrollPane = sp;
    }

    public void mouseMoved(
      MouseEvent me)
    {
      Component c = (Component)me.getSource();

      _scrollPane._hRuler.freezeRepaints();
      _scrollPane._hRuler.setMarkerPosition(me.getX() -
        _scrollPane._hRuler.getCanvasOrigin().x);

      _scrollPane._hRuler.paintImmediateInterior();
      _scrollPane._hRuler.unfreezeRepaints();
    }

    private final RulerScrollPane _scrollPane;

  } // end inner class HScrollbarTracker

  /**
   * MouseMotionAdapter for both rulers at once.
   */
  private static class Tracker extends MouseMotionAdapter
  {
    Tracker(RulerScrollPane rsp)
    {
      _scrollPane = rsp; 
    }

    public void mouseDragged(
      MouseEvent me)
    {
      mouseMoved(me);
      return;
    }

    public void mouseMoved(
      MouseEvent me)
    {
      Component c = (Component)me.getSource();

      // Both rulers are frozen before either marker moves, and unfrozen only after both have
      // painted.
      _scrollPane._hRuler.freezeRepaints();
      _scrollPane._vRuler.freezeRepaints();
      // View coordinates are used as they are, with no origin offset.
      _scrollPane._hRuler.setMarkerPosition(me.getX());
      _scrollPane._vRuler.setMarkerPosition(me.getY());
      _scrollPane._hRuler.paintImmediateInterior();
      _scrollPane._vRuler.paintImmediateInterior();
      _scrollPane._hRuler.unfreezeRepaints();
      _scrollPane._vRuler.unfreezeRepaints();
    }

    private final RulerScrollPane _scrollPane;

  } // end inner class Tracker

} // end class RulerScrollPane
