/*
 * Checks how BasicSliderTrackerPainter steps a Slider's model. The Right key adds one, a click
 * beside the thumb steps toward the click, and a click on the thumb does nothing.
 */
package oracle.ewt.laf.basic;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import oracle.ewt.lwAWT.LWComponentTest;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.painter.FilledRectPainter;
import oracle.ewt.painter.FixedSizePainter;
import oracle.ewt.slider.Slider;

import org.junit.BeforeClass;
import org.junit.Test;

public class BasicSliderTrackerPainterTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /**
   * Sends press, release and click at (x, 5), in that order, through dispatchEvent.
   */
  private static void _click(Slider slider, int x)
  {
    int[] ids = { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED };
    for (int id : ids)
      slider.dispatchEvent(new MouseEvent(slider, id, 0L, InputEvent.BUTTON1_MASK, x, 5, 1,
                                          false, MouseEvent.BUTTON1));
  }

  @Test
  public void keysAndClicksBesideTheThumbStepTheValue()
  {
    // Value 5 within 0 to 10; the thumb painter is fixed at 20 by 10 pixels.
    BoundedRangeModelImpl model = new BoundedRangeModelImpl(5, 0, 10);
    Slider slider = new Slider(model);
    BasicSliderTrackerPainter tracker = new BasicSliderTrackerPainter(
      new FixedSizePainter(FilledRectPainter.getPainter(), 20, 10));
    slider.setPainter(tracker);
    slider.setSize(100, 10);
    // painting records the track's extent; the thumb is at (5 / 10) * (100 - 20) = 40
    slider.paint(new BufferedImage(100, 10, BufferedImage.TYPE_INT_RGB).getGraphics());

    tracker.processKeyEvent(new KeyEvent(slider, KeyEvent.KEY_PRESSED, 0L, 0,
                                         KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED), slider);
    assertEquals(6, model.getValue());

    // At value 6 the thumb starts at 0.6 × 80 = 48 and spans 48 to 68; x = 10 lies to its left, so
    // the value steps back to 5.
    _click(slider, 10);
    assertEquals(5, model.getValue());

    // on the thumb, a click changes nothing
    _click(slider, 50);
    // At value 5 the thumb spans 40 to 60, so x = 50 lands on it.
    assertEquals(5, model.getValue());
  }
}
