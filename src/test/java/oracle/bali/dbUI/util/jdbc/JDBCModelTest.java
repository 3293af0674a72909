/*
 * Tests that a JDBCModel over a one-row BIGINT query reports Long as the column type and returns
 * the value whole.
 */
package oracle.bali.dbUI.util.jdbc;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

public class JDBCModelTest
{
  @Test
  public void readsABigintColumnWhole() throws Exception
  {
    Connection connection =
      DriverManager.getConnection("jdbc:h2:mem:dbuimodel");
    try
    {
      Statement s = connection.createStatement();
      s.execute("CREATE TABLE COUNTS (N BIGINT)");
      // 5000000000 is above the int maximum of 2147483647, so narrowing it to int would change the
      // value.
      s.execute("INSERT INTO COUNTS VALUES (5000000000)");
      s.close();

      JDBCModel model = new JDBCModel(connection, "SELECT N FROM COUNTS");
      // the rows are read in the background
      for (int i = 0; i < 500 && model.getRowCount() == 0; i++)
        Thread.sleep(10);

      // The wait loop gives up after 500 polls of 10 ms, about five seconds. If no row has arrived
      // by then, these checks fail rather than hang.
      assertEquals(Long.class, model.getDescriptor(0).getDataType());
      assertEquals(Long.valueOf(5000000000L), model.getData(0, 0));
    }
    finally
    {
      connection.close();
    }
  }
}
