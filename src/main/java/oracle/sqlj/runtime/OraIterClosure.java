package oracle.sqlj.runtime;

import java.lang.reflect.Constructor;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ROWID;

import sqlj.runtime.error.ProfileRefErrors;
import sqlj.runtime.profile.RTResultSet;

/**
 * The closure of SQLJ iterators: a cursor column or OUT parameter is read as an iterator of the
 * class asked for, made with its RTResultSet constructor. An iterator read from an OUT parameter
 * keeps its statement till it is closed. As an IN value an iterator is bound through the ROWID
 * of its current row.
 */
public class OraIterClosure extends OraTypeClosureImpl
{
  public Object getObject(OraRTResultSet rtrs, int pos, Class cls, OraTypeInfo oti) throws SQLException
  {
    // A NULL cursor gives a null iterator rather than an empty one.
    ResultSet cursor = ((OracleResultSet) rtrs.getJDBCResultSet()).getCursor(pos);
    // With no owner, closing this iterator closes only its own cursor.
    return (cursor == null) ? null : newIterator(cls, new OraRTResultSet(cursor, rtrs.getOraProfile(), null));
  }

  public void registerParameter(OraRTStatement rtstmt, int pos, OraTypeInfo oti) throws SQLException
  {
    // Registered as a cursor whatever SQL type the entry gives.
    rtstmt.getRTCallableStatement().registerOutParameter(pos, OracleTypes.CURSOR);
  }

  public void setObject(OraRTStatement rtstmt, int pos, Object o, OraTypeInfo oti) throws SQLException
  {
    // A null IN value binds NULL of the parameter's SQL type; any non-null value must be a ROWID.
    if (o == null)
      rtstmt.getOraclePreparedStatement().setNull(pos, oti.getSQLType());
    else if (o instanceof ROWID)
      rtstmt.getOraclePreparedStatement().setROWID(pos, (ROWID) o);
    else
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(o.getClass(), ROWID.class);
  }

  public Object getObject(OraRTStatement rtstmt, int pos, Class cls, OraTypeInfo oti) throws SQLException
  {
    ResultSet cursor = rtstmt.getOracleCallableStatement().getCursor(pos);
    // The statement becomes the owner, so closing the iterator completes the statement.
    return (cursor == null) ? null : newIterator(cls, new OraRTResultSet(cursor, rtstmt.getOraProfile(), rtstmt));
  }

  private static Object newIterator(Class cls, OraRTResultSet rs) throws SQLException
  {
    try
    {
      // The iterator class needs a public constructor taking an RTResultSet. If there is none, or
      // the constructor throws, the class is reported as incompatible with ResultSet.
      Constructor c = cls.getConstructor(new Class[] {RTResultSet.class});
      return c.newInstance(new Object[] {rs});
    }
    catch (ReflectiveOperationException e)
    {
      ProfileRefErrors.raise_INCOMPATIBLE_TYPE(cls, ResultSet.class);
      return null;
    }
  }
}
