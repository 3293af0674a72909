package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.LookAndFeel;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.button.ContinuousButton;
import oracle.ewt.button.PulsingButtonEvent;
import oracle.ewt.button.PulsingButtonListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.plaf.ScrollBarUI;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ewt.util.InputEventUtils;

/**
 * The <code>LWScrollbar</code> is the lightweight implementation of AWT's
 * Scrollbar class.
 *
 * @see Scrollbar
 */
public class LWScrollbar
  extends LWComponent
  implements Adjustable
{
  /**
   * Used to specify a horizontal scrollbar.
   */
  public static final int  HORIZONTAL =  0;

  /**
   * Used to specify a vertical scrollbar.
   */
  public static final int  VERTICAL   =  1;


  /**
   * Constructs a new vertical scrollbar with a current value of 0,
   * a block increment of 10, a visible amount of 10, a minimum of 0,
   * and a maximum of 100.
   */
  public LWScrollbar()
  {
    this(VERTICAL, 0, 10, 0, 100);
  }

  /**
   * Constructs a new scrollbar with the specified orientation and a
   * current value of 0, a block increment of 10, a visible amount of 10,
   * a minimum of 0, and a maximum of 100.
   */
  public LWScrollbar(int orientation)
  {
    this(orientation, 0, 10, 0, 100);
  }

  /**
   * Constructs a new scrollbar with the specified orientation,
   * initial value, block increment, visible amount, minimum,
   * and maximum.
   */
  public LWScrollbar(int orientation, int value, int visible,
                     int minimum, int maximum)
  {
    // The superclass is called directly because this class's setLayout ignores its argument.
    super.setLayout(null);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);

    // -1 matches neither orientation, so setOrientation always sees a change and invalidates.
    _orientation = -1;
    setOrientation(orientation);
    setValues(value, visible, minimum, maximum);
  }

  /**
   * Returns the "ScrollBarUI" as the UIClassID.
   */
  public Object getUIClassID()
  {
    return "ScrollBarUI";
  }


  /**
   * Gets the orientation of this scrollbar.
   * @see #setOrientation
   */
  public int getOrientation()
  {
    return _orientation;
  }

  /**
   * Sets the orientation for this scrollbar to the argument's orientation,
   * which must have a value of either <code>HORIZONTAL</code>
   * or <code>VERTICAL</code>.
   *
   * @exception IllegalArgumentException if the value supplied for
   * orientation is not a legal value.
   *
   * @see #getOrientation
   * @see #setValues
   */
  public void setOrientation(int orientation)
  {
    if (orientation == HORIZONTAL || orientation == VERTICAL)
    {
      boolean orientationChanged = false;
      synchronized (this)
      {
        if (orientation != _orientation)
        {
          _orientation = orientation;

          if (_incArrow != null)
          {
            ScrollBarUI scrollBarUI = getScrollBarUI();
            _incArrow.setPainter(scrollBarUI.getIncrementPainter(this));
            _decArrow.setPainter(scrollBarUI.getDecrementPainter(this));
          }
          orientationChanged = true;
        }
      }

      if (orientationChanged)
        invalidate();
    }
    else
    {
      throw new IllegalArgumentException("Illegal scrollbar orientation");
    }
  }

  /**
   * Gets the current value of this scrollbar.
   *
   * @see #setValue
   * @see #setValues
   */
  public int getValue()
  {
    return _value;
  }

  /**
   * Sets the current value of this scrollbar.
   * @see #getValue
   * @see #setValues
   */
  public final void setValue(int newValue)
  {
    int value, visible, minimum, maximum;
    // The other three fields are read together under the lock. setValues then clamps the
    // combination.
    synchronized (this)
    {
      value = newValue;
      visible = _visible;
      minimum = _minimum;
      maximum = _maximum;
    }
    setValues(value, visible, minimum, maximum);
  }

  /**
   * Returns the minimum value of this scrollbar.
   *
   * @see #setMinimum
   * @see #setValues
   */
  public int getMinimum()
  {
    return _minimum;
  }

  /**
   * Sets the minimum value for this scrollbar to the supplied parameter.
   *
   * @see #getMinimum
   * @see #setValues
   */
  public final void setMinimum(int newMinimum)
  {
    int value, visible, minimum, maximum;
    synchronized (this)
    {
      value = _value;
      visible = _visible;
      minimum = newMinimum;
      maximum = _maximum;
    }
    setValues(value, visible, minimum, maximum);
  }

  /**
   * Returns the maximum value of this scrollbar.  The maximum value is
   * the value represented when the bubble is at the extreme end of the
   * scrollbar.
   *
   * @see #setMaximum
   * @see #setValues
   */
  public int getMaximum()
  {
    return _maximum;
  }

  /**
   * Sets the maximum value for this scrollbar to the supplied parameter.
   *
   * @see #getMaximum
   * @see #setValues
   */
  public final void setMaximum(int newMaximum)
  {
    int value, visible, minimum, maximum;
    synchronized (this)
    {
      value = _value;
      visible = _visible;
      minimum = _minimum;
      maximum = newMaximum;
    }
    setValues(value, visible, minimum, maximum);
  }

  /**
   * Gets the visible amount of this scrollbar.  The visible amount is
   * how much of the full range of values is represented by the gutter
   * (which is the area between the arrows) less the size of the arrows.
   * The visible amount of the scrollbar is the size of the bubble.
   *
   * @see #setVisibleAmount
   * @see #setValues
   */
  public int getVisibleAmount()
  {
    return _visible;
  }

  /**
   * Sets the visible amount of this scrollbar to the supplied parameter.
   *
   * @see #getVisibleAmount
   * @see #setValues
   */
  public void setVisibleAmount(int newVisible)
  {
    int value, visible, minimum, maximum;
    synchronized (this)
    {
      value = _value;
      visible = newVisible;
      minimum = _minimum;
      maximum = _maximum;
    }
    setValues(value, visible, minimum, maximum);
  }

  /**
   * Sets the amount to increment or decrement the value of the
   * scrollbar if an arrow is pressed.
   */
  public synchronized void setUnitIncrement(int unitIncrement)
  {
    _unitIncrement = unitIncrement;
  }

  /**
   * Returns the unit increment amount of this scrollbar.
   *
   * @see #setUnitIncrement
   * @see #getBlockIncrement
   */
  public int getUnitIncrement()
  {
    return _unitIncrement;
  }

  /**
   * Sets the amount to increment or decrement the value of the
   * scrollbar if the empty area in the gutter is pressed.
   */
  public synchronized void setBlockIncrement(int blockIncrement)
  {
    _blockIncrement = blockIncrement;
  }

  /**
   * Returns the block increment amount of this scrollbar.
   *
   * @see #setBlockIncrement
   * @see #getUnitIncrement
   */
  public int getBlockIncrement()
  {
    return _blockIncrement;
  }


  /**
   * Sets the value for four properties of this scrollbar.
   *
   * @see #setValue
   * @see #setMinimum
   * @see #setMaximum
   * @see #setVisibleAmount
   */
  public void setValues(int value, int visible, int minimum, int maximum)
  {
    // oldValue is read before the lock. If all four values are unchanged, nothing is stored, no
    // accessibility event is fired and nothing is repainted.
    int oldValue = _value;
    synchronized (this)
    {
      if (value == _value && visible == _visible &&
          minimum == _minimum && maximum == _maximum)
        return;
      _setValuesInternal(value, visible, minimum, maximum);
    }

    if (oldValue != value)
      _fireAccessValue(oldValue, value);

    _repaintChangedThumb();
  }


  /**
   * Adds the specified listener to receive adjustment events from this
   * scrollbar.
   */
  public synchronized void addAdjustmentListener(AdjustmentListener listener)
  {
    if (_listeners == null)
      _listeners = new ListenerManager();
    _listeners.addListener(listener);
  }

  /**
   * Removes the specified listener from receiving adjustment events from this
   * scrollbar.
   */
  public synchronized void removeAdjustmentListener(AdjustmentListener listener)
  {
    if (_listeners != null)
      _listeners.removeListener(listener);
  }

  // The setLayout() method is overridden to do nothing.
  // Scrollbars don't have a layout, they know how to draw themselves.
  public void setLayout(LayoutManager manager)
  {
    // We need the layout to be null, but we do NOT want to throw an
    // exception.
  }

  public Dimension getPreferredSize()
  {
    return _getPreferredSize(_PREFERRED_ALLEY_SIZE);
  }

  public Dimension getMinimumSize()
  {
    // The minimum size leaves room for just the minimum thumb between the arrows, where the
    // preferred size leaves 50.
    return _getPreferredSize(_getMinimumThumbSize());
  }

  public void enable()
  {
    if (_incArrow != null)
    {
      _incArrow.setEnabled(true);
      _decArrow.setEnabled(true);
    }
    super.enable();
  }

  public void disable()
  {
    if (_incArrow != null)
    {
      _incArrow.setEnabled(false);
      _decArrow.setEnabled(false);
    }
    super.disable();
  }

  public void doLayout()
  {
    _ensureArrowsCreated();

    Dimension size = getSize();
    Dimension incSize = _incArrow.getMaximumSize();
    Dimension decSize = _decArrow.getMaximumSize();

    if (_orientation == HORIZONTAL)
    {
      if (incSize.height > size.height)
        incSize.height = size.height;

      // In a horizontal bar the increment arrow sits at the right end and the decrement arrow at
      // the origin. The gutter lies between them.
      _incArrow.setBounds(size.width - decSize.width, 0,
                          decSize.width, incSize.height);

      _barX = incSize.width;
      _barY = 0;
      // This width goes negative when the component is narrower than both arrows. _getThumbBounds
      // then shows no thumb.
      _barWidth  = (size.width - incSize.width - decSize.width);
      _barHeight = incSize.height;
    }
    else
    {
      if (incSize.width > size.width)
        incSize.width = size.width;

      _incArrow.setBounds(0, size.height - decSize.height,
                          incSize.width, decSize.height);

      _barX = 0;
      _barY = incSize.height;
      _barWidth  = incSize.width;
      _barHeight = (size.height - incSize.height - decSize.height);
    }
    _decArrow.setBounds(0, 0, incSize.width, incSize.height);
  }

  public void setBackground(Color color)
  {
    if (_incArrow != null)
    {
      _incArrow.setBackground(color);
      _decArrow.setBackground(color);
    }
    super.setBackground(color);
  }

  public boolean isChildClipped(Component teller)
  {
    return isClippedBySibling();
  }

  public boolean isInteriorTransparent()
  {
    if (!super.isInteriorTransparent())
      return false;
    // Until the arrows exist, the interior is reported as not transparent.
    if (_incArrow == null)
      return false;
    return _incArrow.isTransparent() || _decArrow.isTransparent();
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    // A paint that only unfreezes is not a real repaint, so it must not release the pulse block.
    if (!SharedPainter.__isUnfreezing())
      _allowRerun();
    // A press in the alley sets _startPulsing and queues a 1x1 repaint. The repeating task is
    // started here, after the first step has been painted, and begins after the longer first
    // delay.
    if (_startPulsing && !SharedPainter.__isUnfreezing())
    {
      _startPulsing = false;
      if (_pulser != null)
        _scheduler.schedule(_pulser, _FIRST_PULSE_DELAY);
    }
  }

  public void paintInterior(Graphics g)
  {
    ScrollBarUI scrollBarUI = getScrollBarUI();
    PaintContext context = getPaintContext();
    scrollBarUI.getTrackPainter(this).
      paint(context, g, _barX, _barY, _barWidth, _barHeight);

    // ...only paint a bubble if we have space to do so.
    Rectangle r = _getThumbBounds();
    if (r != null)
    {
      g.setColor(getBackground());
      scrollBarUI.getThumbPainter(this).
        paint(getPaintContext(), g, r.x, r.y, r.width, r.height);

      if (_blockTracking && isEnabled())
      {
        // Set color to be same as for the bubble border.
        g.setColor(getForeground());

        int x = _barX;
        int y = _barY;
        int width = _barWidth;
        int height = _barHeight;
        // The block-track highlight covers the part of the gutter between the thumb and the end it
        // is moving toward: from the gutter start to the thumb when going down, and from the thumb
        // end to the gutter end otherwise.
        if (_blockGoingDown)
        {
          if (_orientation == HORIZONTAL)
            width = r.x - x;
          else
            height = r.y - y;
        }
        else
        {
          if (_orientation == HORIZONTAL)
          {
            x = r.x + r.width;
            width -= (x - _barX);
          }
          else
          {
            y = r.y + r.height;
            height -= (y - _barY);
          }
        }
        
        scrollBarUI.getBlockTrackPainter(this).paint(context, g, x, y,
                                                     width, height);
      }
    }
  }

  // Update the child arrow buttons and their painters.
  protected void setUI(ComponentUI ui)
  {
    super.setUI(ui);
    if (ui != null && _incArrow != null)
    {
      ScrollBarUI scrollBarUI = getScrollBarUI();
      _incArrow.setPainter(scrollBarUI.getIncrementPainter(this));
      _decArrow.setPainter(scrollBarUI.getDecrementPainter(this));
    }
  }

  protected int getRepaintFlags()
  {
    ScrollBarUI scrollBarUI = getScrollBarUI();
    PaintContext context = getPaintContext();
    return super.getRepaintFlags() |
      scrollBarUI.getThumbPainter(this).getRepaintFlags(context)  |
      scrollBarUI.getTrackPainter(this).getRepaintFlags(context);
  }
  
  protected final ScrollBarUI getScrollBarUI()
  {
    return (ScrollBarUI) getUI();
  }

  protected boolean interiorContains(int x, int y, int borderThickness, int insideSize)
  {
    // A point counts as inside if it is in the gutter or in one of the arrow children.
    if (x >= _barX && y >= _barY &&
        x < _barX + _barWidth && y < _barY + _barHeight)
      return true;

    return pointIsInChild(x, y);
  }

  protected void processEventImpl(AWTEvent e)
  {
    if (e instanceof AdjustmentEvent)
      processAdjustmentEvent((AdjustmentEvent)e);
    else
      super.processEventImpl(e);
  }

  protected void processAdjustmentEvent(AdjustmentEvent e)
  {
    // The listener manager is read once into a local, so that a concurrent change of the field is
    // not seen mid-dispatch.
    ListenerManager listeners = _listeners;
    if (listeners != null)
    {
      Enumeration listenerEnum = listeners.getListeners();
      if (listenerEnum != null)
      {
        while (listenerEnum.hasMoreElements())
        {
          AdjustmentListener l = (AdjustmentListener) listenerEnum.nextElement();
          l.adjustmentValueChanged(e);
        }
      }
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    _allowRerun();
    super.processMouseEvent(e);
    if (!e.isConsumed())
    {
      boolean consumed = false;
      int mouseX = e.getX();
      int mouseY = e.getY();

      switch (e.getID())
      {
      case MouseEvent.MOUSE_PRESSED:
        if (contains(mouseX, mouseY))
          consumed = processMousePressed(e, mouseX, mouseY);
        break;

      case MouseEvent.MOUSE_RELEASED:
        consumed = processMouseReleased(e, mouseX, mouseY);
        break;
      }

      if (consumed)
        e.consume();
    }
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    _allowRerun();
    super.processMouseMotionEvent(e);
    if (!e.isConsumed())
    {
      boolean consumed = false;
      int mouseX = e.getX();
      int mouseY = e.getY();

      switch (e.getID())
      {
      case MouseEvent.MOUSE_DRAGGED:
        consumed = processMouseDragged(e, mouseX, mouseY);
        break;
      }

      if (consumed)
        e.consume();
    }
  }

  protected boolean processMousePressed(MouseEvent e, int mouseX, int mouseY)
  {
    // A second press during a drag or block track is not consumed.
    if (_draggingThumb || _blockTracking)
      return false;

    if (isEnabled() && InputEventUtils.isLeftMouseButton(e))
    {
      Rectangle bubbleRect = _getThumbBounds();
      if (bubbleRect == null)
        return false;
      int orientation = _orientation;

      // Hit the bubble?
      if (bubbleRect.contains(mouseX, mouseY))
      {
        _draggingThumb = true;
        if (orientation == HORIZONTAL)
        {
          // _dragDelta is the thumb start minus the mouse. With bar x 16, thumb x 30 and mouse 40:
          // delta -10 and _dragPos 24 - 10 = 14, the thumb's offset in the gutter.
          _dragDelta = bubbleRect.x - mouseX;
          _dragPos = mouseX - _barX;
        }
        else
        {
          _dragDelta = bubbleRect.y - mouseY;
          _dragPos = mouseY - _barY;
        }
        _dragPos += _dragDelta;
        _dragStartPos = _dragPos;
        _dragStartValue = _value;
        _repaintChangedThumb();
      }

      // Hit the empty alley?
      else
      {
        _blockTracking = true;
        _dragPos = (orientation == HORIZONTAL ? mouseX : mouseY);
        _blockGoingDown = _belowThumb(_dragPos, bubbleRect);
        // The first block step happens at once. Later steps come from the Pulser task started in
        // paint.
        _doPulse();

        _startPulsing = true;
        repaint(_barX, _barY, 1, 1);
      }
    }
    // Once no drag or track is in progress, the press is consumed even when disabled or not from
    // the left button. Only a gutter too small for a thumb returns false.
    return true;
  }

  protected boolean processMouseReleased(MouseEvent e, int mouseX, int mouseY)
  {
    if (_draggingThumb)
    {
      // Dragging the thumb behaves just like processMouseDragged...
      processMouseDragged(e, mouseX, mouseY);
      return true;
    }
    else if (_blockTracking)
    {
      // The pulser is cancelled first, so that no scheduled pulse runs after tracking has stopped.
      _scheduler.cancel(_pulser);
      _startPulsing = false;
      _blockTracking = false;
      _repaintChangedThumb();
      return true;
    }
    else
    {
      return false;
    }
  }

  // This method is also used to process the mouse release
  // while the thumb is being tracked.
  protected boolean processMouseDragged(MouseEvent e, int mouseX, int mouseY)
  {
    if (_draggingThumb)
    {
      // A release, or the component becoming disabled mid-drag, applies this last position and
      // then ends the drag.
      boolean draggingEnded = (!isEnabled() ||
                                e.getID() == MouseEvent.MOUSE_RELEASED);

      int dragPos;
      if (_orientation == HORIZONTAL)
      {
        dragPos = mouseX - _barX + _dragDelta;
        // dragPos is kept in [0, bar size]. _getThumbBounds then shifts the thumb so that it stays
        // inside the gutter.
        if (dragPos > _barWidth)
          dragPos = _barWidth;
      }
      else
      {
        dragPos = mouseY - _barY + _dragDelta;
        if (dragPos > _barHeight)
          dragPos = _barHeight;
      }
      if (dragPos < 0)
        dragPos = 0;

      if (dragPos != _dragPos || draggingEnded)
      {
        int newValue;
        // Returning exactly to the start pixel restores the original value. Otherwise the rounding
        // could move a thumb that was pressed without being moved.
        if (dragPos == _dragStartPos)
        {
          newValue = _dragStartValue;
        }
        else
        {
          // Note that we intentionally round to nearest value.
          int barSize = (_orientation == HORIZONTAL) ?
                          _barWidth : _barHeight;
          int max = _maximum;
          int min = _minimum;
          // This rounds to the nearest value. With barSize 200, min 0, max 100 and dragPos 101:
          // (10100 + 100) / 200 = 51. The long cast keeps dragPos * range from overflowing an int.
          newValue = min + (int)((((long) dragPos * (max-min) + barSize/2) / barSize));
        }

        int oldValue = _value;
        if (newValue != oldValue)
        {
          // This stores the value directly rather than through setValues, so the repaint below is
          // the only repaint for this step.
          _setValuesInternal(newValue, _visible, _minimum, _maximum);
          _fireAccessValue(oldValue, newValue);
          // _setValuesInternal may clamp newValue back to the old value, so a TRACK event is
          // posted only if the stored value really moved.
          if (oldValue != _value)
            postAdjustmentEvent(AdjustmentEvent.TRACK);
        }
        _dragPos = dragPos;

        if (draggingEnded)
          _draggingThumb = false;
        _repaintChangedThumb();
      }
    }
    else if (_blockTracking)
    {
      _dragPos = (_orientation == HORIZONTAL ? mouseX : mouseY);
    }
    else
    {
      return false;
    }
    return true;
  }

  /**
   * Returns the LWScrollbar accessible context.
   */
  protected AccessibleContext createAccessibleContext()
  {
    return new Access();
  }

  protected String paramString()
  {
    return super.paramString() +
           ",val=" + _value +
           ",vis=" + _visible +
           ",min=" + _minimum +
           ",max=" + _maximum +
           (_orientation == VERTICAL ? ",vert" : ",horz");
  }

  protected int getPaintState()
  {
    int state = super.getPaintState();
    // Extra paint state bit while the thumb is being dragged.
    if (_draggingThumb)
      state |= 2;
    return state;
  }

  protected void postAdjustmentEvent(int type)
  {
    processEvent(new AdjustmentEvent(this,
                 AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                 type, _value));
  }

  // NOTE: we explicitly set the delay after each pulse.
  void _doPulse()
  {
    // A pulse that arrives before the previous one has been painted is dropped.
    if (_stopRerun())
      return;

    int delta = 0;
    int eventId = 0;
    if (_blockTracking)
    {
      if (!isEnabled())
        return;

      Rectangle r = _getThumbBounds();
      boolean goingDown = _blockGoingDown;
      // A block step is taken only while the pointer is still beyond the thumb on the side the
      // press started on. Tracking stops once the thumb reaches the pointer.
      if ((goingDown && _belowThumb(_dragPos, r)) ||
          (!goingDown && _aboveThumb(_dragPos, r)))
      {
        delta = _blockIncrement;
        if (goingDown)
        {
          // goingDown means the press was before the thumb, so the value decreases.
          eventId = AdjustmentEvent.BLOCK_DECREMENT;
          delta = -delta;
        }
        else
        {
          eventId = AdjustmentEvent.BLOCK_INCREMENT;
        }
      }
    }
    else
    {
      if (_currentButton == null)
          return;

      // This method is called by the Pulser task.
      // Increment or decrement value of the scrollbar
      // by the unitIncrement if either of the arrows is pressed
      delta = getUnitIncrement();
      if (_currentButton == _decArrow)
      {
        delta = -delta;
        eventId = AdjustmentEvent.UNIT_DECREMENT;
      }
      else
      {
        eventId = AdjustmentEvent.UNIT_INCREMENT;
      }

      // Speed up the continuous pulsing after initial pause:
      //   If this is the first time, set the delay to initial click pause.
      //   Any subsequent call sets the delay to a faster value.
      _currentButton.setDelay((_pulseCount++ > 0) ? _PULSE_DELAY : _FIRST_PULSE_DELAY);
    }
    int oldValue = getValue();
    int newValue = oldValue + delta;

    // Pulses clamp to [minimum, maximum - visible] themselves, so that an unchanged value posts no
    // event.
    if (newValue < _minimum)
      newValue = _minimum;
    else if (newValue > _maximum - _visible)
      newValue = _maximum - _visible;

    if (newValue != oldValue)
    {
      setValue(newValue);
      postAdjustmentEvent(eventId);
    }
  }

  private class Access extends AccessibleLWComponent implements AccessibleValue
  {
    public Access()
    {
      super(LWScrollbar.this);
    }

    public int getAccessibleChildrenCount()
    {
      return 0;
    }

    public Accessible getAccessibleChild(int i)
    {
      return null;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet set = super.getAccessibleStateSet();
      // The scrollbar reports busy while an arrow is pulsing, the thumb is dragged or the alley is
      // tracked.
      if (__isBusy())
        set.add(AccessibleState.BUSY);
      if (getOrientation() == LWScrollbar.VERTICAL)
        set.add(AccessibleState.VERTICAL);
      else
        set.add(AccessibleState.HORIZONTAL);
      return set;
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.SCROLL_BAR;
    }

    public AccessibleValue getAccessibleValue()
    {
      return this;
    }

    public Number getCurrentAccessibleValue()
    {
      return IntegerUtils.getInteger(LWScrollbar.this.getValue());
    }

    public boolean setCurrentAccessibleValue(Number n)
    {
      // This always returns true; setValue clamps out-of-range numbers rather than rejecting them.
      LWScrollbar.this.setValue(n.intValue());
      return true;
    }

    public Number getMinimumAccessibleValue()
    {
      return IntegerUtils.getInteger(LWScrollbar.this.getMinimum());
    }

    public Number getMaximumAccessibleValue()
    {
      return IntegerUtils.getInteger(LWScrollbar.this.getMaximum());
    }
  }

  // Internal class to pulse the arrow buttons
  class Pulser
    implements PulsingButtonListener, Task, Runnable
  {
    // PulsingButtonListener

    public void pulseStartPulsing(PulsingButtonEvent e)
    {
      // _doPulse compares this button with _decArrow to choose the direction. The count is reset
      // so that the first repeat uses the longer delay.
      _currentButton = (ContinuousButton)e.getSource();
      _pulseCount = 0;
      _currentButton.setDelay(_FIRST_PULSE_DELAY);
    }

    public synchronized void pulseEndPulsing(PulsingButtonEvent e)
    {
      _currentButton = null;
    }

    // Task methods - used for track pulsing
    public void run()
    {
      _doPulse();
    }

    /**
     * While the mouse is down in the alley, the task reschedules itself every _PULSE_DELAY.
     * processMouseReleased cancels it.
     */
    public void runTask(TaskEvent e)
    {
      if (_blockTracking)
      {
        _doPulse();
        _scheduler.schedule(this, _PULSE_DELAY);
      }
    }
  }

  boolean __isBusy()
  {
    return (_currentButton != null || _draggingThumb || _blockTracking);
  }

  /**
   * Returns the minimum thumb size using the thumb painter.
   */
  private int _getMinimumThumbSize()
  {
    Dimension d = getScrollBarUI().getThumbPainter(this).
      getMinimumSize(getPaintContext());
    if (getOrientation() == HORIZONTAL)
      return d.width;
    return d.height;
  }

  // Get the bounds of the bubble given the current width of the gutter.
  // Return null if the current width does not support a bubble.
  private Rectangle _getThumbBounds()
  {
    // The gutter is held as a long so that gutter * value products below are computed in 64 bits.
    long gutter;
    if (_orientation == HORIZONTAL)
      gutter = _barWidth;
    else
      gutter = _barHeight;

    // This also covers a negative bar size, which doLayout produces when the component is smaller
    // than its two arrows.
    if (gutter < _MINIMUM_USABLE_THUMB_SIZE)
      return null;

    // _setValuesInternal always stores _maximum at least one above _minimum, and the divisions
    // below rely on that range.
    int valueRange = (_maximum - _minimum);

    // Adjust the gutter for rounding errors in thumbPos, below.
    // Make sure the thumb will always be visible if the value of the
    // scroller is not at the max value.
    if (_value < _maximum - _visible)
      gutter = Math.max(0, gutter - 1);

    // Don't apply dragging stuff if the value has been changed
    // because of keyboard & track pulses.
    int thumbPos;
    // While dragging, the thumb follows the pixel position from the mouse, not the value rounded
    // back into pixels, so it does not jump between steps.
    if (_draggingThumb)
      thumbPos = _dragPos;
    else
    {
      // The position is rounded up by adding valueRange - 1 before dividing. With gutter 99 (100
      // less the one pixel taken off above), min 0, max 100 and value 45: (99*45 + 99) / 100 = 45.
      thumbPos = (int)((gutter * (_value   - _minimum) +
                        (valueRange - 1)) /   valueRange);
    }

    if (thumbPos < 0)
      thumbPos = 0;
    // The thumb length is also rounded up. With gutter 99, visible 10 and range 100: (990 + 99) /
    // 100 = 10, before the painter's minimum thumb size is applied.
    int thumbWide = (int)((gutter * _visible +
                           (valueRange - 1)) / valueRange);

    int minimumThumbSize = _getMinimumThumbSize();
    if (thumbWide < minimumThumbSize)
      thumbWide = minimumThumbSize;

    // A thumb enlarged to the minimum size, or a drag position at the far end, could overrun the
    // gutter. This pulls the thumb back so that its far edge is on the gutter end.
    if (thumbPos + thumbWide > gutter)
      thumbPos = (int)(gutter - thumbWide);

    if (_orientation == HORIZONTAL)
    {
      return new Rectangle(_barX + thumbPos, 0,
                           thumbWide, _barHeight);
    }
    else
    {
      return new Rectangle(0, _barY + thumbPos,
                           _barWidth, thumbWide);
    }
  }

  // Repaint only the gutter.
  private void _repaintChangedThumb()
  {
    // During mouse interaction or arrow pulsing the gutter is painted at once, so that the thumb
    // keeps up. Otherwise the repaint is queued.
    if (_blockTracking || _draggingThumb || _currentButton != null)
      paintImmediate(_barX, _barY, _barWidth, _barHeight);
    else
      repaint(_barX, _barY, _barWidth, _barHeight);
  }

  // Clamps the values to a consistent range before storing them.
  private synchronized void _setValuesInternal(int value, int visible,
                                               int minimum, int maximum)
  {
    // The order matters. Maximum is fixed first, then visible is bounded by the range, then value
    // by maximum - visible. For example, min 0, max 0, visible 10, value 5 is stored as max 1,
    // visible 1, value 0.
    if (maximum <= minimum)
      maximum = minimum + 1;

    if (visible > (maximum - minimum))
      visible = maximum - minimum;
    if (visible < 1)
      visible = 1;

    if (value < minimum)
      value = minimum;

    // Value never exceeds maximum - visible. With max 100 and visible 10, the highest stored value
    // is 90.
    if (value > (maximum - visible))
      value = (maximum - visible);

    _value   = value;
    _visible = visible;
    _minimum = minimum;
    _maximum = maximum;
  }

  // Get the desired size of this widget given the size of the
  // area between the arrows.
  private Dimension _getPreferredSize(int blockSize)
  {
    _ensureArrowsCreated();
    Dimension incSize = _incArrow.getPreferredSize();
    Dimension decSize = _decArrow.getPreferredSize();
    if (_orientation == HORIZONTAL)
    {
      incSize.width += decSize.width + blockSize;
    }
    else
    {
      incSize.height += decSize.height + blockSize;
    }
    return incSize;
  }

  /**
   * This returns true if a pulse already ran since the last paint or mouse event. The first caller
   * also queues a 1x1 repaint, and the paint that follows clears the block. Pulses are thereby
   * limited to one per repaint.
   */
  private boolean _stopRerun()
  {
    boolean oldValue;
    synchronized (_executionLock)
    {
      oldValue = _blockRerun;
      _blockRerun = true;
    }
    if (!oldValue)
      repaint(_barX, _barY, 1, 1);
    return oldValue;
  }

  private void _allowRerun()
  {
    synchronized (_executionLock)
    {
      _blockRerun = false;
    }
  }

  private boolean _belowThumb(int dragPos, Rectangle r)
  {
    if (_orientation == HORIZONTAL)
      return (dragPos < r.x);
    else
      return (dragPos < r.y);
  }

  private boolean _aboveThumb(int dragPos, Rectangle r)
  {
    if (_orientation == HORIZONTAL)
      return (dragPos > r.x + r.width);
    else
      return (dragPos > r.y + r.height);
  }

  private void _ensureArrowsCreated()
  {
    if (_incArrow != null)
      return;

    // The lock is taken only after the unlocked check, and the arrows are checked again under it.
    // The add calls run outside the lock.
    synchronized (this)
    {
      // Must check again because somebody else may have created the arrows
      // before we obtained a lock.
      if (_incArrow != null)
        return;
      // Both arrows share one Pulser, which is their pulsing listener and also the task that
      // repeats block tracking.
      _pulser = new Pulser();

      LookAndFeel laf = getLookAndFeel();

      ContinuousButton button = new ContinuousButton(_pulser);
      button.setLookAndFeel(laf);
      button.addPulsingButtonListener(_pulser);
      button.setFocusable(false);
      button.setEnabled(isEnabled());
      button.setBackground(getBackground());
      _incArrow = button;

      button = new ContinuousButton(_pulser);
      button.setLookAndFeel(laf);
      button.addPulsingButtonListener(_pulser);
      button.setFocusable(false);
      button.setEnabled(isEnabled());
      button.setBackground(getBackground());
      _decArrow = button;

      // Force the arrows to be assigned based on orientation.
      int currentOrientation = _orientation;
      // Resetting to -1 makes setOrientation treat the current orientation as new, so that it
      // gives the new arrows their painters.
      _orientation = -1;
      setOrientation(currentOrientation);
    }
    add(_incArrow);
    add(_decArrow);
  }

  private void _fireAccessValue(int oldValue, int newValue)
  {
    AccessibleContext context = accessAccessibleContext();
    if (context != null)
    {
      context.firePropertyChange(AccessibleContext.ACCESSIBLE_VALUE_PROPERTY,
                                 IntegerUtils.getInteger(oldValue),
                                 IntegerUtils.getInteger(newValue));
    }
  }

  // Current value of the scroller.
  private int _value;
  private int _maximum;
  private int _minimum;

  private int _orientation;
  private int _unitIncrement = 1;
  private int _blockIncrement = 10;

  // Size of the visible portion of the data field, in terms of the
  // range of the scrollbar's value.  If the scrollbar is being used
  // to select a range of values, the visibleAmount is equal to
  // <CODE>(extent - minimum) </CODE>.
  private int _visible;

  private ListenerManager _listeners;

  // increment and decrement arrows
  private ContinuousButton _incArrow;
  private ContinuousButton _decArrow;

  // Pulser for auto-repeat
  private Pulser _pulser;

  // The bounds of the gutter in the scrollbar (not including arrows)
  private int _barX;
  private int _barY;
  private int _barWidth;
  private int _barHeight;

  ContinuousButton _currentButton;
  int _pulseCount;

  /**
   * The current position of the bubble during drag perations.
   */
  private int _dragPos;

  /**
   * True if we are dragging the bubble.
   */
  private boolean _draggingThumb;

  /**
   * The delta between the mouse down position and the thumb's place during
   * a thumb drag.
   */
  private int _dragDelta;

  /**
   * The thumb position at the start of the drag.
   */
  private int _dragStartPos;

  /**
   * The scroller value at the start of the drag.
   */
  private int _dragStartValue;

  /**
   * True if mouse is down in an alley.
   */
  boolean _blockTracking;

  /**
   * True if block tracking will scroll down; e.g., the area between the top
   * of the component and the bottom of the thumb.
   */
  private boolean _blockGoingDown;

  /**
   * True if we are pulse block scrolling.
   */
  private boolean _startPulsing;

  /**
   * A lock used to manage the rerunning of pulser actions and paint operations.
   */
  private Object _executionLock = new Object();

  /**
   * True if the _doPulse action is not allowed.
   * The rerun is allowed again by
   *   processMouseEvent, processMouseMotionEvent and paint().
   */
  private boolean _blockRerun;

  /**
   * The task scheduler used to scroll while mouse is down in alley.
   */
  TaskScheduler _scheduler = TaskScheduler.getDefaultTaskScheduler();

  /**
   * The smallest gutter size that can show a thumb.
   */
  private static final int _MINIMUM_USABLE_THUMB_SIZE = 4;

  /**
   * This is the size for the center section of preferred scrollbar;
   */
  private static final int _PREFERRED_ALLEY_SIZE = 50;

  /**
   * This is how long a block should take after the first pulse.
   */
  static final int _FIRST_PULSE_DELAY = 200;

  /**
   * This is how long a block should unilt the subsequent pulses.
   */
  static final int _PULSE_DELAY = 15;
}
