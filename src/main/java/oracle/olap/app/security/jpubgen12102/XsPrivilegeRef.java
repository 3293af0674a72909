/*
 * Wraps a database REF to a SYS.XS$PRIVILEGE object so callers can read or replace the XsPrivilege
 * it points to. create and cast wrap an existing REF datum. getValue fetches the object through
 * the REF, and setValue writes one back over the REF's own connection, so both need a non-null
 * _ref.
 */
package oracle.olap.app.security.jpubgen12102;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.REF;
import oracle.sql.STRUCT;

public class XsPrivilegeRef implements ORAData, ORADataFactory
{
  public static final String _SQL_BASETYPE = "SYS.XS$PRIVILEGE";
  public static final int _SQL_TYPECODE = 2006;

  REF _ref;

  private static final XsPrivilegeRef _XsPrivilegeRefFactory = new XsPrivilegeRef();

  public static ORADataFactory getORADataFactory()
  { return _XsPrivilegeRefFactory; }

  public Datum toDatum(Connection c) throws SQLException
  {
    // The REF is returned unchanged and the connection is ignored, which is why cast can pass
    // null.
    return _ref;
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    XsPrivilegeRef r = new XsPrivilegeRef();
    r._ref = (REF) d;
    return r;
  }

  public static XsPrivilegeRef cast(ORAData o) throws SQLException
  {
    if (o == null) return null;
    // Any failure, including a datum that is not a REF, is rethrown as an SQLException naming the
    // source class.
    try { return (XsPrivilegeRef) getORADataFactory().create(
      o.toDatum(null), _SQL_TYPECODE); }
    catch (Exception exn)
    {
      throw new SQLException("Unable to convert "+o.getClass().getName()+
        " to XsPrivilegeRef: "+exn.toString());
    }
  }

  public XsPrivilege getValue() throws SQLException
  {
    return (XsPrivilege) XsPrivilege.getORADataFactory().create(
      _ref.getSTRUCT(), 2006);
  }

  public void setValue(XsPrivilege c) throws SQLException
  {
    // The struct is built with the REF's connection, so it is encoded for the same database the
    // REF came from.
    _ref.setValue((STRUCT) c.toDatum(_ref.getJavaSqlConnection()));
  }
}
