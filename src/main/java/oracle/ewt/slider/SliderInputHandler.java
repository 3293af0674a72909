package oracle.ewt.slider;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Turns a slider's mouse and key events into changes of its value; the
 * slider passes them on as they arrive.
 */
public interface SliderInputHandler
{
  /**
   * Whether the slider's thumb is held by the mouse.
   */
  public boolean isArmed(Slider source);

  /**
   * Mouse events arrive with coordinates already in the slider's interior; key events arrive
   * unchanged.
   */
  public void processMouseEvent(MouseEvent event, Slider source);

  public void processMouseMotionEvent(MouseEvent event, Slider source);

  public void processKeyEvent(KeyEvent event, Slider source);
}
