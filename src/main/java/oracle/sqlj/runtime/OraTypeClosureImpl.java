package oracle.sqlj.runtime;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.CharacterStream;
import sqlj.runtime.UnicodeStream;

/**
 * The closure of the simple scalars, moved by their JDBC type: a column or OUT value is read as
 * the Java type asked for, an IN value is bound as it is (a stream wrapper as its stream, a null
 * as a NULL of the parameter's SQL type), and an OUT parameter is registered with its SQL type.
 * The closures of other types extend it and change what differs.
 */
public class OraTypeClosureImpl implements OraTypeClosure
{
  /**
   * One shared instance; the class keeps no state, so every caller can use it.
   */
  public static final OraTypeClosure DEFAULT_CLOSURE = new OraTypeClosureImpl();

  public Object getObject(OraRTResultSet rtrs, int pos, Class cls, OraTypeInfo oti) throws SQLException
  {
    // A sqlj stream class is read through the runtime result set's wrappers, never through
    // rs.getObject.
    if (cls == AsciiStream.class)
      return rtrs.getAsciiStreamWrapper(pos);
    if (cls == BinaryStream.class)
      return rtrs.getBinaryStreamWrapper(pos);
    if (cls == UnicodeStream.class)
      return rtrs.getUnicodeStreamWrapper(pos);
    if (cls == CharacterStream.class)
      return rtrs.getCharacterStreamWrapper(pos);
    ResultSet rs = rtrs.getJDBCResultSet();
    // A null or Object cls takes the driver's default mapping; otherwise the JDBC typed getObject
    // converts, throwing SQLException when it cannot.
    return (cls == null || cls == Object.class) ? rs.getObject(pos) : rs.getObject(pos, cls);
  }

  public void registerParameter(OraRTStatement rtstmt, int pos, OraTypeInfo oti) throws SQLException
  {
    rtstmt.getRTCallableStatement().registerOutParameter(pos, oti.getSQLType());
  }

  public void setObject(OraRTStatement rtstmt, int pos, Object o, OraTypeInfo oti) throws SQLException
  {
    PreparedStatement ps = rtstmt.getOraclePreparedStatement();
    if (o == null)
    {
      // setObject(pos, null) would give the driver no type, so a null is bound as NULL of the
      // profile's SQL type.
      ps.setNull(pos, oti.getSQLType());
    }
    else if (o instanceof AsciiStream)
    {
      AsciiStream s = (AsciiStream) o;
      // A negative length means unknown: the stream is bound without a length and read to its end.
      if (s.getLength() < 0)
        ps.setAsciiStream(pos, s.getInputStream());
      else
        ps.setAsciiStream(pos, s.getInputStream(), s.getLength());
    }
    else if (o instanceof UnicodeStream)
    {
      UnicodeStream s = (UnicodeStream) o;
      // setUnicodeStream has no form without a length, so this stream is always bound with one.
      ps.setUnicodeStream(pos, s.getInputStream(), s.getLength());
    }
    else if (o instanceof BinaryStream)
    {
      BinaryStream s = (BinaryStream) o;
      if (s.getLength() < 0)
        ps.setBinaryStream(pos, s.getInputStream());
      else
        ps.setBinaryStream(pos, s.getInputStream(), s.getLength());
    }
    else if (o instanceof CharacterStream)
    {
      CharacterStream s = (CharacterStream) o;
      if (s.getLength() < 0)
        ps.setCharacterStream(pos, s.getReader());
      else
        ps.setCharacterStream(pos, s.getReader(), s.getLength());
    }
    else
    {
      ps.setObject(pos, o);
    }
  }

  public Object getObject(OraRTStatement rtstmt, int pos, Class cls, OraTypeInfo oti) throws SQLException
  {
    CallableStatement cs = rtstmt.getOracleCallableStatement();
    // Same rule as for a column: a null or Object cls takes the driver's default type.
    return (cls == null || cls == Object.class) ? cs.getObject(pos) : cs.getObject(pos, cls);
  }
}
