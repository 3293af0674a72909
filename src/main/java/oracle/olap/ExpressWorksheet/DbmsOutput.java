package oracle.olap.ExpressWorksheet;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

/**
 * The server output of PL/SQL blocks (the DBMS_OUTPUT buffer) of one connection, turned on with
 * enable and read back with show.
 */
public class DbmsOutput
{
  private final Connection m_connection;

  public DbmsOutput(Connection connection)
  {
    m_connection = connection;
  }

  /** Turns the server output on, with a buffer of size bytes. */
  public void enable(int size) throws SQLException
  {
    CallableStatement stmt = m_connection.prepareCall("begin dbms_output.enable(?); end;");
    try
    {
      stmt.setInt(1, size);
      stmt.execute();
    }
    finally
    {
      stmt.close();
    }
  }

  /**
   * Reads and empties the buffer.
   * @return its lines, each ended by a new line; "" when it is empty
   */
  public String show() throws SQLException
  {
    StringBuffer out = new StringBuffer();
    CallableStatement stmt = m_connection.prepareCall("begin dbms_output.get_line(?, ?); end;");
    try
    {
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.INTEGER);
      while (true)
      {
        stmt.execute();
        // Status 0 returns a line; 1 says that no line is left.
        if (stmt.getInt(2) != 0)
          break;
        String line = stmt.getString(1);
        out.append(line == null ? "" : line).append('\n');
      }
    }
    finally
    {
      stmt.close();
    }
    return out.toString();
  }
}
