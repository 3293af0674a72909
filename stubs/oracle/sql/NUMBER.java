/*
 * Replacement for the outside library class oracle.sql.NUMBER (the database vendor's JDBC
 * extension types, not served by any registry): an exact number, carried as a BigDecimal.
 */
package oracle.sql;

import java.math.BigDecimal;

public class NUMBER extends Datum
{
  public NUMBER(BigDecimal value)
  {
    super(value);
  }

  public NUMBER(int value)
  {
    super(BigDecimal.valueOf(value));
  }

  public NUMBER(long value)
  {
    super(BigDecimal.valueOf(value));
  }

  public NUMBER(double value)
  {
    super(BigDecimal.valueOf(value));
  }

  public boolean isZero() throws java.sql.SQLException
  {
    return bigDecimalValue().signum() == 0;
  }
}
