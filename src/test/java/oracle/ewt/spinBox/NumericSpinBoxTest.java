/*
 * Tests of a numeric spin box over a closed integer range. They cover stepping up and down with
 * doIncrement, clamping at the ends, and listener notification. They also check the increment
 * button's enabled state and the text buddy that both shows the value and feeds it back in.
 */
package oracle.ewt.spinBox;

import static org.junit.Assert.assertEquals;

import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class NumericSpinBoxTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /** Spinning steps through the range, stops at its ends and tells the listeners. */
  @Test
  public void spinningStaysInTheRange()
  {
    NumericSpinBox box = new NumericSpinBox(0, 2);
    final int[] events = new int[1];
    box.addSpinBoxListener(new SpinBoxListener()
    {
      public void spinBoxValueChanged(SpinBoxEvent e)
      {
        events[0]++;
      }
    });

    // Starting from 0, two steps up reach the top value 2.
    box.doIncrement(true);
    box.doIncrement(true);
    assertEquals(2, box.getIntValue());
    // A third step at the top leaves the value at 2 and fires no event, so only two events were
    // counted, and the increment button is disabled.
    box.doIncrement(true);
    assertEquals(2, box.getIntValue());
    assertEquals(2, events[0]);
    assertEquals(false, box.getSpinButton().isIncrementEnabled());

    // Stepping down from 2 gives 1, which the buddy text field shows as "1".
    box.doIncrement(false);
    assertEquals(1, box.getIntValue());
    assertEquals("1", ((BuddyTextField) box.getSpinBuddy()).getText());
  }

  /** A number typed into the field is where the next spin starts. */
  @Test
  public void typedNumberIsTheSpinStart()
  {
    NumericSpinBox box = new NumericSpinBox(0, 10);
    ((BuddyTextField) box.getSpinBuddy()).setText("7");
    box.doIncrement(true);
    assertEquals(8, box.getIntValue());
  }
}
