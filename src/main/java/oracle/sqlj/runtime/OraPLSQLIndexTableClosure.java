package oracle.sqlj.runtime;

import java.lang.reflect.Array;
import java.sql.SQLException;

/**
 * The closure of PL/SQL index tables, held in Java arrays: an IN array is bound with its length as
 * both its current and its largest number of elements, and an OUT table is registered with the
 * largest number of elements that the type size gives and read back as the array class asked for.
 * The element SQL type is the parameter's SQL type.
 */
public class OraPLSQLIndexTableClosure extends OraTypeClosureImpl
{
  public void registerParameter(OraRTStatement rtstmt, int pos, OraTypeInfo oti) throws SQLException
  {
    // The type size is the most elements the OUT table may return.
    rtstmt.getOracleCallableStatement().registerIndexTableOutParameter(pos, oti.getSQLType(), oti.getTypeSize(), 0);
  }

  public void setObject(OraRTStatement rtstmt, int pos, Object o, OraTypeInfo oti) throws SQLException
  {
    // A null value binds as a table of no elements. For example, an int[5] is bound with 5 as both
    // its current and its largest count. A non-array value makes Array.getLength throw
    // IllegalArgumentException.
    int length = (o == null) ? 0 : Array.getLength(o);
    rtstmt.getOraclePreparedStatement().setPlsqlIndexTable(pos, o, length, length, oti.getSQLType(), 0);
  }

  public Object getObject(OraRTStatement rtstmt, int pos, Class cls, OraTypeInfo oti) throws SQLException
  {
    return rtstmt.getOracleCallableStatement().getPlsqlIndexTable(pos, cls);
  }
}
