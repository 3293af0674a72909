package oracle.ewt.lwAWT;

import java.awt.Adjustable;
import java.awt.event.AdjustmentListener;

/**
 * The Adjustable a scroll pane hands out for one of its scroll bars: it
 * passes every call on to the scroll bar, so callers can not reach the
 * scroll bar component itself.
 */
class LWScrollPaneProxy implements Adjustable
{
  /**
   * The proxy holds nothing else; every value is read from the scroll bar at the time of the call.
   */
  LWScrollPaneProxy(Adjustable adjustable)
  {
    _adjustable = adjustable;
  }

  public int getOrientation()
  {
    return _adjustable.getOrientation();
  }

  /**
   * Nothing is checked here; the scroll bar applies its own limits.
   */
  public void setMinimum(int min)
  {
    _adjustable.setMinimum(min);
  }

  public int getMinimum()
  {
    return _adjustable.getMinimum();
  }

  public void setMaximum(int max)
  {
    _adjustable.setMaximum(max);
  }

  public int getMaximum()
  {
    return _adjustable.getMaximum();
  }

  public void setUnitIncrement(int u)
  {
    _adjustable.setUnitIncrement(u);
  }

  public int getUnitIncrement()
  {
    return _adjustable.getUnitIncrement();
  }

  public void setBlockIncrement(int b)
  {
    _adjustable.setBlockIncrement(b);
  }

  public int getBlockIncrement()
  {
    return _adjustable.getBlockIncrement();
  }

  public void setVisibleAmount(int v)
  {
    _adjustable.setVisibleAmount(v);
  }

  public int getVisibleAmount()
  {
    return _adjustable.getVisibleAmount();
  }

  public void setValue(int v)
  {
    _adjustable.setValue(v);
  }

  public int getValue()
  {
    return _adjustable.getValue();
  }

  public void addAdjustmentListener(AdjustmentListener l)
  {
    // The listener is added to the scroll bar itself, so it hears every change of it.
    _adjustable.addAdjustmentListener(l);
  }

  public void removeAdjustmentListener(AdjustmentListener l)
  {
    _adjustable.removeAdjustmentListener(l);
  }

  /**
   * All state lives in the wrapped Adjustable.
   */
  private final Adjustable _adjustable;
}
