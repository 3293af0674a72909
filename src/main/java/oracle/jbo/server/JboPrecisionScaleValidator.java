/*
 * vetoableChange rejects a new value with an AttrValException when fits finds it too large for
 * mPrecision and mScale; a null value, a precision of 0 or less, or a type other than Number or
 * String always passes.
 */
package oracle.jbo.server;

import java.math.BigDecimal;

import oracle.jbo.AttrValException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.server.rules.JbiValidator;
import oracle.jbo.server.util.PropertyChangeEvent;

/**
 * Tests that an attribute's new value fits its column: a number may have at most precision
 * digits, scale of them after the point, and text at most precision characters.
 */
public class JboPrecisionScaleValidator implements JbiValidator
{
  private int mPrecision;
  private int mScale;

  public void setPrecision(int precision)
  {
    mPrecision = precision;
  }

  public void setScale(int scale)
  {
    mScale = scale;
  }

  boolean fits(Object value)
  {
    if (value == null || mPrecision <= 0)
    {
      return true;
    }
    if (value instanceof Number)
    {
      // Trailing zeros do not count: with precision 5 and scale 2, 123.450 becomes 123.45 (scale
      // 2, 3 whole digits) and fits, while 1234.5 has 4 whole digits, more than 5 - 2, and fails.
      BigDecimal bd = new BigDecimal(value.toString()).stripTrailingZeros();
      // Stripping can leave a negative scale: 100 becomes 1E+2 with precision 1 and scale -2, so
      // fraction digits are floored at 0 and whole digits come out as 1 - (-2) = 3.
      int scale = Math.max(bd.scale(), 0);
      int intDigits = bd.precision() - bd.scale();
      int allowedScale = (mScale < 0) ? 0 : mScale;
      // A negative mScale allows no fraction digits, but a scale of -127 skips this test
      // altogether.
      if (mScale != -127 && scale > allowedScale)
      {
        return false;
      }
      return intDigits <= mPrecision - allowedScale;
    }
    if (value instanceof String)
    {
      return ((String)value).length() <= mPrecision;
    }
    return true;
  }

  public void vetoableChange(PropertyChangeEvent e)
  {
    Object value = e.getNewValue();
    if (!fits(value))
    {
      String defName = (e.getSource() instanceof EntityImpl)
        ? ((EntityImpl)e.getSource()).getEntityDef().getFullName() : null;
      throw new AttrValException(CSMessageBundle.class, "27010", defName, e.getPropertyName(), value, null);
    }
  }
}
