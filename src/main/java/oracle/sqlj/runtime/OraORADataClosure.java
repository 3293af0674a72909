package oracle.sqlj.runtime;

import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

import sqlj.runtime.error.ProfileRefErrors;

/**
 * The closure of ORAData classes: a value is read with the factory that the class's static
 * getFactory() gives, and bound as the datum it makes. A named SQL type is registered and bound
 * NULL with its SQL name.
 */
public class OraORADataClosure extends OraTypeClosureImpl
{
  public Object getObject(OraRTResultSet rtrs, int pos, Class cls, OraTypeInfo oti) throws SQLException
  {
    return ((OracleResultSet) rtrs.getJDBCResultSet()).getORAData(pos, factory(cls));
  }

  public void registerParameter(OraRTStatement rtstmt, int pos, OraTypeInfo oti) throws SQLException
  {
    // Without a SQL name, the parameter is registered the way the base closure does it.
    if (oti.getSQLObjectTypeName() == null)
      super.registerParameter(rtstmt, pos, oti);
    else
      rtstmt.getOracleCallableStatement().registerOutParameter(pos, oti.getSQLType(), oti.getSQLObjectTypeName());
  }

  public void setObject(OraRTStatement rtstmt, int pos, Object o, OraTypeInfo oti) throws SQLException
  {
    // A non-null value must be an ORAData; any other value fails the cast.
    if (o != null)
      rtstmt.getOraclePreparedStatement().setORAData(pos, (ORAData) o);
    else if (oti.getSQLObjectTypeName() == null)
      rtstmt.getOraclePreparedStatement().setNull(pos, oti.getSQLType());
    else
      rtstmt.getOraclePreparedStatement().setNull(pos, oti.getSQLType(), oti.getSQLObjectTypeName());
  }

  public Object getObject(OraRTStatement rtstmt, int pos, Class cls, OraTypeInfo oti) throws SQLException
  {
    return rtstmt.getOracleCallableStatement().getORAData(pos, factory(cls));
  }

  private static ORADataFactory factory(Class cls) throws SQLException
  {
    try
    {
      // getFactory is static, so it is invoked with a null target. An exception inside getFactory
      // arrives wrapped as a ReflectiveOperationException.
      return (ORADataFactory) cls.getMethod("getFactory").invoke(null);
    }
    catch (ReflectiveOperationException | ClassCastException e)
    {
      // A class without a public static getFactory returning an ORADataFactory, or whose
      // getFactory throws, is reported as incompatible with ORAData.
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, ORAData.class);
      return null;
    }
  }
}
