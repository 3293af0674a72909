/*
 * Checks that a ContinuousButton disabled while the mouse holds it still sends exactly one
 * end-of-pulsing event and is no longer armed after release.
 */
package oracle.ewt.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class ContinuousButtonTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /** A button disabled while held stops pulsing when the mouse is released. */
  @Test
  public void releaseEndsPulsingWhenDisabledWhileHeld()
  {
    final int[] ends = new int[1];
    // Counts pulse ends and ignores pulse starts.
    ContinuousButton button = new ContinuousButton(null);
    button.addPulsingButtonListener(new PulsingButtonListener()
    {
      public void pulseStartPulsing(PulsingButtonEvent e) { }
      public void pulseEndPulsing(PulsingButtonEvent e) { ends[0]++; }
    });

    button.processMouseEvent(_mouse(button, MouseEvent.MOUSE_PRESSED));
    button.setEnabled(false);
    button.processMouseEvent(_mouse(button, MouseEvent.MOUSE_RELEASED));

    assertEquals(1, ends[0]);
    assertFalse(button.isArmed());
  }

  /**
   * Builds a left-button event at (2, 2) with a click count of 1; press and release use the same
   * position.
   */
  private static MouseEvent _mouse(ContinuousButton button, int id)
  {
    return new MouseEvent(button, id, 0L, InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1,
                          false, MouseEvent.BUTTON1);
  }
}
