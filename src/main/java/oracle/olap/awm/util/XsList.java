package oracle.olap.awm.util;

import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The mapping of the SQL collection SYS.XS$LIST, of VARCHAR2 names, as the types of this
 * package read it: the security package's mapping, with a factory that gives this class.
 */
public class XsList extends oracle.olap.app.security.jpubgen12102.XsList
{
  /**
   * The one instance getORADataFactory hands out; its create makes a new XsList for each value
   * read.
   */
  private static final XsList _XsListFactory = new XsList();

  public static ORADataFactory getORADataFactory()
  { return _XsListFactory; }

  public XsList()
  {
    super();
  }

  public XsList(String[] a)
  {
    super(a);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    // The superclass reads the datum into its own type; its array is wrapped again so that callers
    // get this class.
    return new XsList(((oracle.olap.app.security.jpubgen12102.XsList)super.create(d, sqlType)).getArray());
  }
}
