/*
 * Checks that NumberTextField gives back 0.00125 exactly, so no fraction digits are lost.
 */
package oracle.bali.ewt.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberTextFieldTest
{
  @Test
  public void smallFractionKeepsAllItsDigits()
  {
    NumberTextField field = new NumberTextField();
    field.setNumber(Double.valueOf(0.00125));

    assertEquals(0.00125, field.getNumber().doubleValue(), 0.0);
  }
}
