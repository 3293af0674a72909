/*
 * Wraps a procedure name in an anonymous PL/SQL block with one placeholder per argument, binds the
 * arguments by position with setObject, runs the block, and closes the statement even if the call
 * fails.
 */
package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Runs a procedure of the OLAP catalog's PL/SQL packages, its arguments bound in order.
 */
final class CatalogCalls
{
  private CatalogCalls()
  {
  }

  static void call(Connection conn, String procedure, Object... arguments) throws SQLException
  {
    StringBuilder sql = new StringBuilder("begin ").append(procedure).append("(");
    // Two arguments give "begin p(?, ?); end;" and no arguments give "begin p(); end;".
    for (int i = 0; i < arguments.length; i++)
      sql.append(i == 0 ? "?" : ", ?");
    sql.append("); end;");
    CallableStatement statement = conn.prepareCall(sql.toString());
    try
    {
      for (int i = 0; i < arguments.length; i++)
        statement.setObject(i + 1, arguments[i]);
      statement.execute();
    }
    finally
    {
      statement.close();
    }
  }
}
