/*
 * Checks that encoding a name doubles every quote and wraps the result in quotes, and that
 * decoding restores the original.
 */
package oracle.dss.calculation.expression;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExpressionEncoderTest
{
  @Test
  public void aNameWithQuotesIsEncodedAndDecodedBackUnchanged()
  {
    ExpressionEncoder encoder = ExpressionEncoder.getInstance();
    String encoded = encoder.encodeBiObjectName("\"A\"\"B");
    assertEquals("\"\"\"A\"\"\"\"B\"", encoded);
    assertEquals("\"A\"\"B", encoder.decodeBiObjectName(encoded));
  }
}
