/*
 * Provides a button toolbar that acts as a scroll model: it keeps a value, visible amount, minimum
 * and maximum like a scroll bar and moves the value with top, up, down and bottom buttons. Each
 * setter funnels into setValues, which clamps the four numbers under the object lock, reports an
 * accessibility value change, and enables only the buttons that can still move. A button press
 * computes a target value in actionPerformed and applies it through setValue. If the value really
 * moved, it builds an AdjustmentEvent that processEvent hands straight to the registered
 * AdjustmentListeners. Step sizes come from the Scrollable, measured against the viewport's
 * current view.
 */
package oracle.bali.dbUI.graph.scrolling;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Enumeration;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.event.ListenerManager;
import oracle.bali.share.util.IntegerUtils;

class ScrollToolbar
  extends JToolBar
  implements Adjustable, ActionListener
{
  /**
   * The viewport and scrollable are kept only to ask the scrollable for increments against the
   * viewport's current view rectangle.
   */
  public ScrollToolbar(JViewport viewport, Scrollable newScrollable)
  {
    _scrollable = newScrollable;
    _viewport = viewport;
    // load up the images
    Image topImage = ImageUtils.getImageResource(oracle.bali.dbUI.graph.scrolling.ScrollToolbar.class, "/oracle/bali/dbUI/graph/scrolling/images/top.gif"); 
    Image topDisabledImage = ImageUtils.getImageResource(oracle.bali.dbUI.graph.scrolling.ScrollToolbar.class, "/oracle/bali/dbUI/graph/scrolling/images/top_disabled.gif"); 
    Image bottomImage = ImageUtils.getImageResource(oracle.bali.dbUI.graph.scrolling.ScrollToolbar.class, "/oracle/bali/dbUI/graph/scrolling/images/bottom.gif"); 
    Image bottomDisabledImage = ImageUtils.getImageResource(oracle.bali.dbUI.graph.scrolling.ScrollToolbar.class, "/oracle/bali/dbUI/graph/scrolling/images/bottom_disabled.gif");
    Image downImage = ImageUtils.getImageResource(oracle.bali.dbUI.graph.scrolling.ScrollToolbar.class, "/oracle/bali/dbUI/graph/scrolling/images/down.gif");
    Image downDisabledImage = ImageUtils.getImageResource(oracle.bali.dbUI.graph.scrolling.ScrollToolbar.class, "/oracle/bali/dbUI/graph/scrolling/images/down_disabled.gif");
    Image upImage = ImageUtils.getImageResource(oracle.bali.dbUI.graph.scrolling.ScrollToolbar.class, "/oracle/bali/dbUI/graph/scrolling/images/up.gif");
    Image upDisabledImage = ImageUtils.getImageResource(oracle.bali.dbUI.graph.scrolling.ScrollToolbar.class, "/oracle/bali/dbUI/graph/scrolling/images/up_disabled.gif");
    
    // create the buttons
    _topButton = new NonFocusableButton(topImage);
    // Each button gets a separate image for its disabled state, which shows whenever
    // _updateButtons disables it at an end of the range.
    _topButton.setDisabledIcon(new ImageIcon(topDisabledImage));
    _bottomButton = new NonFocusableButton(bottomImage);
    _bottomButton.setDisabledIcon(new ImageIcon(bottomDisabledImage));
    _upButton = new ContinuousToolBarButton(upImage);
    _upButton.setDisabledIcon(new ImageIcon(upDisabledImage));
    _downButton = new ContinuousToolBarButton(downImage);
    _downButton.setDisabledIcon(new ImageIcon(downDisabledImage));
    
    // initialize the layout
    add(_topButton);
    add(_upButton);
    add(_downButton);
    add(_bottomButton);
    
    // All four buttons report to this object, and actionPerformed tells them apart by event
    // source.
    _topButton.addActionListener(this);
    _upButton.addActionListener(this);
    _downButton.addActionListener(this);
    _bottomButton.addActionListener(this);
    setBorder(new EmptyBorder(3, 3, 3, 3));
    // All range fields are still zero here, so this disables every button until setValues supplies
    // a range with room to move.
    _updateButtons();
    setOpaque(false);
    setBackground(null);
    
    // set rollover look
    putClientProperty(_IS_ROLLOVER, Boolean.TRUE);
  }

  public int getOrientation()
  {
    return Adjustable.HORIZONTAL;
  }
  
  public int getValue()
  {
    return _value;
  }
  
  /**
   * Each single-field setter copies the other three fields under the lock, then hands all four to
   * setValues, so clamping, events and button updates happen in one place.
   */
  public final void setValue(int newValue)
  {
    int visible;
    int minimum;
    int maximum;
    
    synchronized (this)
    {
      visible = _visible;
      minimum = _minimum;
      maximum = _maximum;
    }
    
    setValues(newValue, visible, minimum, maximum);
  }
  
  public int getMinimum()
  {
    return _minimum;
  }
  
  public final void setMinimum(int newMinimum)
  {
    int value;
    int visible;
    int maximum;
    synchronized(this)
    {
      value = _value;
      visible = _visible;
      maximum = _maximum;
    }
    setValues(value, visible, newMinimum, maximum);
  }
  
  public int getMaximum()
  {
    return _maximum;
  }
  
  public final void setMaximum(int newMaximum)
  {
    int value;
    int visible;
    int minimum;
    
    synchronized(this)
    {
      value = _value;
      visible = _visible;
      minimum = _minimum;
    }
    setValues(value, visible, minimum, newMaximum);
  }
 
  public int getVisibleAmount()
  {
    return _visible;
  }
  
  public void setVisibleAmount(int newAmount)
  {
    int value;
    int maximum;
    int minimum;
    
    synchronized (this)
    {
      value = _value;
      minimum = _minimum;
      maximum = _maximum;
    }
    setValues(value, newAmount, minimum, maximum);
  }
  
  public synchronized void setUnitIncrement(int newIncrement)
  {
    _unitIncrement = newIncrement;
  }
  
  /**
   * Computed on every call by the scrollable from the viewport's current view rectangle, for the
   * vertical axis in the positive (downward) direction, so the step can vary with the view
   * position.
   */
  public int getUnitIncrement()
  {
    Rectangle viewRect = _viewport.getViewRect();
    return _scrollable.getScrollableUnitIncrement(viewRect,
                                                  Adjustable.VERTICAL,
                                                  1);
  }
  
  public synchronized void setBlockIncrement(int newIncrement)
  {
    _blockIncrement = newIncrement;
  }
  
  public int getBlockIncrement()
  {
    // Like getUnitIncrement, asked of the scrollable for the current view rectangle, vertical
    // axis, downward direction.
    Rectangle viewRect = _viewport.getViewRect();
    return _scrollable.getScrollableBlockIncrement(viewRect,
                                                   Adjustable.VERTICAL,
                                                   1);
  }
  
  public void setValues(int newValue,
                        int newVisible,
                        int newMinimum,
                        int newMaximum)
  {
    // Read before the lock and used afterwards to decide whether an accessibility change is
    // reported.
    int oldValue = _value;
    
    // Only fire an event if the range is actually changing.  This has
    // the side effect of only firing an event if we were actually moved.
    synchronized(this)
    {
      // Compared against the stored, already-clamped values, so repeating an out-of-range request
      // is not filtered here but clamped again to the same state.
      if ((newValue == _value) &&
          (newVisible == _visible) &&
          (newMinimum == _minimum) &&
          (newMaximum == _maximum))
        return;
      
      _setValuesInternal(newValue, newVisible, newMinimum, newMaximum);
    }

    // Fire an accessibility event if the value has changed as a 
    // result of this call.
    if (oldValue != newValue)
      _fireAccessValue(oldValue, newValue);

    // Runs after each accepted change, outside the lock, so button enabling follows the new range.
    _updateButtons();
  }
  
  public synchronized void addAdjustmentListener(AdjustmentListener listener)
  {
    // The listener manager is created on first registration; removing before any add does nothing.
    if (_listeners == null)
      _listeners = new ListenerManager();
    _listeners.addListener(listener);
  }
  
  public synchronized void removeAdjustmentListener(AdjustmentListener listener)
  {
    if (_listeners != null)
      _listeners.removeListener(listener);
  }
  
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _topButton.setEnabled(enabled);
    _upButton.setEnabled(enabled);
    _downButton.setEnabled(enabled);
    _bottomButton.setEnabled(enabled);
  }
  
  protected void processEvent(AWTEvent e)
  {
    // AdjustmentEvents built by fireAdjustmentEvent are delivered here directly to the registered
    // listeners; all other events take the normal Swing path.
    if (e instanceof AdjustmentEvent)
    {
      processAdjustmentEvent((AdjustmentEvent)e);
    }
    else
    {
      super.processEvent(e);
    }
  }
  
  protected void processAdjustmentEvent(AdjustmentEvent evt)
  {
    // Read once into a local so the null check and the delivery use the same manager.
    ListenerManager listeners = _listeners;
    if (listeners != null)
    {
      Enumeration listenerEnum = listeners.getListeners();
      if (listenerEnum != null)
      {
        while (listenerEnum.hasMoreElements())
        {
          AdjustmentListener listener = (AdjustmentListener)listenerEnum.nextElement();
          listener.adjustmentValueChanged(evt);
        }
      }
    }
  }

  public void actionPerformed(ActionEvent ev)
  {
    // Top asks for 0, bottom for the last value that still shows a full visible span, and up or
    // down move by one unit increment; setValue then clamps. E.g. maximum 100 and visible 20 make
    // bottom ask for 80; from value 5 with a step of 10, up asks for -5, clamped to the minimum.
    int type = AdjustmentEvent.TRACK;
    int oldValue = getValue();
    int value = oldValue;
    Object o = ev.getSource();
    if (_topButton == o)
    {
      value = 0;
    }
    else if (_bottomButton == o)
    {
      value = getMaximum() - getVisibleAmount();
    }
    else if (_upButton == o)
    {
      value -= getUnitIncrement();
      type = AdjustmentEvent.UNIT_INCREMENT;
    }
    else if (_downButton == o)
    {
      value += getUnitIncrement();
      type = AdjustmentEvent.UNIT_DECREMENT;
    }
    setValue(value);
    // Listeners hear only of real moves, so a press that clamping turns into no change fires
    // nothing.
    if (oldValue != getValue())
    {
      fireAdjustmentEvent(type);
    }
  }
  
  protected void fireAdjustmentEvent(int direction)
  {
    // Carries the value after clamping and is dispatched synchronously on the calling thread
    // through processEvent.
    AdjustmentEvent evt = new AdjustmentEvent(this,
                                              AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                                              direction,
                                              getValue());
    processEvent(evt);
  }
  
  private synchronized void _setValuesInternal(int newValue,
                                               int newVisible,
                                               int newMinimum,
                                               int newMaximum)
  {
    // Order matters: the range is first made at least one wide, then the visible span is fitted
    // into it and kept at least 1, and only then is the value placed in [minimum, maximum -
    // visible]. E.g. minimum 0, maximum 100, visible 20, value 95 gives value 80; visible 150
    // becomes 100 and the value becomes 0.
    if (newMaximum <= newMinimum)
      newMaximum = newMinimum + 1;
    if (newVisible > newMaximum - newMinimum)
      newVisible = newMaximum - newMinimum;
    if (newVisible < 1)
      newVisible = 1;
    if (newValue < newMinimum)
      newValue = newMinimum;
    if (newValue > newMaximum - newVisible)
      newValue = newMaximum - newVisible;

    _value = newValue;
    _visible = newVisible;
    _minimum = newMinimum;
    _maximum = newMaximum;
  }
  
  private void _updateButtons()
  {
    int value = getValue();
    // Remaining is how far the value can still move toward the end; e.g. maximum 100, visible 20,
    // value 80 gives 0 and disables bottom and down, while top and up depend only on value > 0.
    int remaining = getMaximum() - getVisibleAmount() - value;
    _topButton.setEnabled(value > 0);
    _upButton.setEnabled(value > 0);
    _bottomButton.setEnabled(remaining > 0);
    _downButton.setEnabled(remaining > 0);
  }
  
  private void _fireAccessValue(int oldValue, int newValue)
  {
    // The change is reported only once an accessible context exists for this component.
    AccessibleContext ac = this.accessibleContext;

    if (ac != null)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_VALUE_PROPERTY,
                            IntegerUtils.getInteger(oldValue),
                            IntegerUtils.getInteger(newValue));
    }
  }
  
  /**
   * Presents the toolbar to assistive technologies as a scroll bar with no children, whose
   * accessible value reads and writes the scroll value through getValue and setValue.
   */
  private class Access
    extends JComponent.AccessibleJComponent
    implements AccessibleValue
  {
    public Access()
    {
      super();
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
      AccessibleStateSet states = super.getAccessibleStateSet();
      states.add(AccessibleState.VERTICAL);
      return states;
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
      return IntegerUtils.getInteger(getValue());
    }

    public boolean setCurrentAccessibleValue(Number n)
    {
      // Goes through the normal clamping path; true is returned even when the value was clamped to
      // something else.
      setValue(n.intValue());
      return true;
    }

    public Number getMinimumAccessibleValue()
    {
      return IntegerUtils.getInteger(getMinimum());
    }

    public Number getMaximumAccessibleValue()
    {
      return IntegerUtils.getInteger(getMaximum());
    }
  }
  
  // constants
  private static final String _IS_ROLLOVER = "JToolBar.isRollover";
  
  private int _blockIncrement = 10;
  private int _unitIncrement = 1;  
  private int _orientation;
  /**
   * Range state: the getters read it without the lock, while _setValuesInternal writes it under
   * the object lock.
   */
  private int _value;
  private int _visible;
  private int _maximum;
  private int _minimum;
  private Scrollable _scrollable;
  private JViewport _viewport;
  private ListenerManager _listeners;
  private JButton _topButton;
  private JButton _bottomButton;
  private JButton _upButton;
  private JButton _downButton;

}
