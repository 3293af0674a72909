package oracle.jbo.domain;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.jbo.Transaction;
import oracle.sql.NUMBER;

/**
 * The number domain: an exact number, as the database's NUMBER type holds it. It is bound to
 * statements as a java.math.BigDecimal.
 */
public class Number extends NUMBER implements DomainInterface
{
  /**
   * @param value a number, or the text of one.
   */
  public Number(Object value) throws SQLException
  {
    // The argument must be converted before super runs, so the conversion is a static method.
    super(toBigDecimal(value));
  }

  private static BigDecimal toBigDecimal(Object value) throws SQLException
  {
    if (value instanceof BigDecimal)
    {
      return (BigDecimal)value;
    }
    if (value instanceof NUMBER)
    {
      return ((NUMBER)value).bigDecimalValue();
    }
    // Null is rejected rather than stored as zero.
    if (value == null)
    {
      throw new SQLException("a number domain cannot hold null");
    }
    try
    {
      // Any other value goes through its trimmed text: " 12.50 " gives 12.50, and Integer 3 gives
      // 3.
      return new BigDecimal(value.toString().trim());
    }
    catch (NumberFormatException e)
    {
      throw new SQLException("not a number: " + value);
    }
  }

  public Object getData()
  {
    try
    {
      return bigDecimalValue();
    }
    catch (SQLException e)
    {
      // Wrapped because getData can't throw SQLException.
      throw new oracle.jbo.JboException(e);
    }
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context)
  {
  }
}
