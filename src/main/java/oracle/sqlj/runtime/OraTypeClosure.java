package oracle.sqlj.runtime;

import java.sql.SQLException;

/**
 * How the values of one Oracle type are moved: read from a result set column, registered as an
 * OUT parameter, bound as an IN parameter, and read back as an OUT value.
 */
public interface OraTypeClosure
{
  /**
   * Reads column pos, counted from 1 as in JDBC, of the current row as the Java type cls.
   */
  public Object getObject(OraRTResultSet rtrs, int pos, Class cls, OraTypeInfo oti) throws SQLException;

  public void registerParameter(OraRTStatement rtstmt, int pos, OraTypeInfo oti) throws SQLException;

  public void setObject(OraRTStatement rtstmt, int pos, Object o, OraTypeInfo oti) throws SQLException;

  /**
   * Reads OUT parameter pos back after execution; registerParameter must have registered it first.
   */
  public Object getObject(OraRTStatement rtstmt, int pos, Class cls, OraTypeInfo oti) throws SQLException;
}
