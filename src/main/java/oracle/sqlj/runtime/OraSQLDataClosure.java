package oracle.sqlj.runtime;

import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleResultSet;

import sqlj.runtime.error.ProfileRefErrors;

/**
 * The closure of java.sql.SQLData classes: a value of the SQL object type is read through a type
 * map from the type's SQL name (the entry's, else the class's static _SQL_NAME) to the class, and
 * bound as it is; it is registered and bound NULL as a STRUCT with its SQL name.
 */
public class OraSQLDataClosure extends OraTypeClosureImpl
{
  public Object getObject(OraRTResultSet rtrs, int pos, Class cls, OraTypeInfo oti) throws SQLException
  {
    return ((OracleResultSet) rtrs.getJDBCResultSet()).getObject(pos, typeMap(cls, oti));
  }

  public void registerParameter(OraRTStatement rtstmt, int pos, OraTypeInfo oti) throws SQLException
  {
    // Always registered as a STRUCT using the entry's SQL name; the class's _SQL_NAME is not
    // consulted here.
    rtstmt.getOracleCallableStatement().registerOutParameter(pos, Types.STRUCT, oti.getSQLObjectTypeName());
  }

  public void setObject(OraRTStatement rtstmt, int pos, Object o, OraTypeInfo oti) throws SQLException
  {
    // Only NULL needs the SQL name; a non-null value is bound as it is.
    if (o == null)
      rtstmt.getOraclePreparedStatement().setNull(pos, Types.STRUCT, oti.getSQLObjectTypeName());
    else
      rtstmt.getOraclePreparedStatement().setObject(pos, o);
  }

  public Object getObject(OraRTStatement rtstmt, int pos, Class cls, OraTypeInfo oti) throws SQLException
  {
    return rtstmt.getOracleCallableStatement().getObject(pos, typeMap(cls, oti));
  }

  private static Map<String, Class<?>> typeMap(Class cls, OraTypeInfo oti) throws SQLException
  {
    String sqlName = oti.getSQLObjectTypeName();
    try
    {
      // The entry's SQL name takes precedence over the class's _SQL_NAME field.
      if (sqlName == null)
        sqlName = (String) cls.getField("_SQL_NAME").get(null);
    }
    catch (ReflectiveOperationException | ClassCastException e)
    {
      // A class without a public static String field _SQL_NAME is reported as incompatible with
      // SQLData.
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, java.sql.SQLData.class);
    }
    // A new one-entry map for each read, mapping the SQL name to cls.
    Map<String, Class<?>> map = new HashMap<String, Class<?>>();
    map.put(sqlName, cls);
    return map;
  }
}
