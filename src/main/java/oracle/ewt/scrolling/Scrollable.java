package oracle.ewt.scrolling;

import java.awt.Adjustable;

/**
 * A component that scrolls its content by Adjustables, such as the scroll
 * bars of a scroll box, attached to it.
 */
public interface Scrollable
{
  /**
   * ScrollBox attaches its horizontal bar only when this is true.
   */
  public boolean isHScrollable();
  public boolean isVScrollable();
  public void attachHAdjustable(Adjustable adjustable) throws ScrollableException;
  public void attachVAdjustable(Adjustable adjustable) throws ScrollableException;
  /**
   * ScrollBox detaches each bar it attached, one call per bar.
   */
  public void detachAdjustable(Adjustable adjustable) throws ScrollableException;
}
