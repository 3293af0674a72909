package oracle.olap.awm.util;

import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * The mapping of the SQL collection SYS.XS$NAME_LIST, of VARCHAR2 names, as the types of this
 * package read it: the security package's mapping, with a factory that gives this class.
 */
public class XsNameList extends oracle.olap.app.security.jpubgen12102.XsNameList
{
  /**
   * The one instance getORADataFactory hands out; its create makes a new XsNameList for each value
   * read.
   */
  private static final XsNameList _XsNameListFactory = new XsNameList();

  public static ORADataFactory getORADataFactory()
  { return _XsNameListFactory; }

  public XsNameList()
  {
    super();
  }

  public XsNameList(String[] a)
  {
    super(a);
  }

  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    // The superclass reads the datum into its own type; its array is wrapped again so that callers
    // get this class, not the superclass.
    return new XsNameList(((oracle.olap.app.security.jpubgen12102.XsNameList)super.create(d, sqlType)).getArray());
  }
}
