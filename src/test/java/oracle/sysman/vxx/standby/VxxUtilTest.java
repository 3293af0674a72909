/*
 * Builds each instance as an in-memory H2 database holding a V$PARAMETER table with three rows,
 * then wraps its connection in a VdbIDLSession. The tests check what VxxUtil makes of it: the init
 * file text from createInitORA, the parameter lines from retrieveInit, and the error from a query
 * on a closed session.
 */
package oracle.sysman.vxx.standby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;

import org.junit.Test;

public class VxxUtilTest
{
  private static VdbIDLSession instance(String name) throws Exception
  {
    // NON_KEYWORDS=VALUE lets H2 accept VALUE as a column name, and the name gives each test its
    // own in-memory database.
    Connection c = DriverManager.getConnection("jdbc:h2:mem:" + name + ";NON_KEYWORDS=VALUE");
    Statement s = c.createStatement();
    s.execute("CREATE TABLE \"V$PARAMETER\" (NAME VARCHAR(64), VALUE VARCHAR(512), " +
              "TYPE VARCHAR(4), ISDEFAULT VARCHAR(5))");
    // sort_area_size is marked ISDEFAULT TRUE and the other two FALSE. As the expected text shows,
    // TYPE 2 values come out quoted and TYPE 3 values do not.
    s.execute("INSERT INTO \"V$PARAMETER\" VALUES ('db_name', 'orcl', '2', 'FALSE'), " +
              "('processes', '150', '3', 'FALSE'), ('sort_area_size', '65536', '3', 'TRUE')");
    s.close();
    return new VdbIDLSession(new VdbCORBASession(c, name, "NORMAL"));
  }

  @Test
  public void initFileHoldsTheInstancesSetParametersAndALockNameSpace() throws Exception
  {
    VdbIDLSession session = instance("initora");
    String text = VxxUtil.createInitORA(session, "standby", "x");
    // db_name and processes come first, then a lock_name_space line; sort_area_size, left at its
    // default, is absent.
    assertTrue(text, text.startsWith("db_name = 'orcl'\nprocesses = 150\nlock_name_space="));
    assertEquals(-1, text.indexOf("sort_area_size"));
    session.getCORBASession().close();
  }

  /** Each control file is quoted on its own; a date format with a comma stays one value. */
  @Test
  public void initFileQuotesEachValueOfAListParameter() throws Exception
  {
    VdbIDLSession session = instance("initlist");
    // A second connection to the same named in-memory database adds two rows that the session then
    // sees. Closing it leaves the database alive, because the session's connection is still open.
    Connection c = DriverManager.getConnection("jdbc:h2:mem:initlist;NON_KEYWORDS=VALUE");
    c.createStatement().execute("INSERT INTO \"V$PARAMETER\" VALUES " +
        "('control_files', '/u01/c1.ctl, /u02/c2.ctl', '2', 'FALSE'), " +
        "('nls_date_format', 'Month DD, YYYY', '2', 'FALSE')");
    c.close();
    // The lines are sorted by name, so control_files comes first even though it was inserted after
    // db_name and processes. The TYPE 3 value 150 stays unquoted.
    assertEquals("control_files = '/u01/c1.ctl', '/u02/c2.ctl'\ndb_name = 'orcl'\n" +
                 "nls_date_format = 'Month DD, YYYY'\n" +
                 "processes = 150\n",
                 VxxUtil.retrieveInit(session, true));
    session.getCORBASession().close();
  }

  @Test
  public void aClosedSessionFailsAsALostConnection() throws Exception
  {
    VdbIDLSession session = instance("closed");
    session.getCORBASession().close();
    try
    {
      VxxUtil.executeQuery(session, "SELECT 1");
      fail();
    }
    catch (VxxStandbyException e)
    {
      // The reason must name the closure, and the test checks this by looking for the word closed.
      assertTrue(e.reason, e.reason.indexOf("closed") >= 0);
    }
  }
}
