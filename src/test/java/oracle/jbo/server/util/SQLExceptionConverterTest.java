/*
 * Converts a vendor OracleSQLException that heads a two-link chain and checks the result is a
 * plain SQLException with the same message whose chain still runs b then c and ends there.
 */
package oracle.jbo.server.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleSQLException;

import org.junit.Test;

public class SQLExceptionConverterTest
{
  /**
   * The 10-second timeout makes the test fail instead of hang if conversion keeps walking the
   * chain.
   */
  @Test(timeout = 10000)
  public void chainIsConvertedOnceInItsOrder()
  {
    SQLException e = new OracleSQLException("a", "1", 1);
    SQLException b = new SQLException("b");
    SQLException c = new SQLException("c");
    e.setNextException(b);
    // setNextException appends at the end of the chain, so c is linked after b rather than
    // replacing it.
    e.setNextException(c);
    SQLException r = SQLExceptionConverter.convertOracleExceptionToSQLException(e);
    assertEquals(SQLException.class, r.getClass());
    assertEquals("a", r.getMessage());
    assertSame(b, r.getNextException());
    assertSame(c, b.getNextException());
    assertNull(c.getNextException());
  }
}
