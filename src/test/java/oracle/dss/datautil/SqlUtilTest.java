/*
 * Runs two statements through SqlUtil against an in-memory H2 database, then reads the row back
 * over the same connection.
 */
package oracle.dss.datautil;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class SqlUtilTest
{
    @Test
    public void executeSQLRunsTheStatement() throws Exception
    {
        // An unnamed in-memory H2 URL gives a database private to this connection, and the
        // database is gone once the connection closes in the finally block.
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:");
        try
        {
            SqlUtil util = new SqlUtil(connection);
            util.executeSQL("CREATE TABLE T (X INT)");
            util.executeSQL("INSERT INTO T VALUES (7)");
            ResultSet rs = connection.createStatement().executeQuery("SELECT X FROM T");
            rs.next();
            assertEquals(7, rs.getInt(1));
        }
        finally
        {
            connection.close();
        }
    }
}
