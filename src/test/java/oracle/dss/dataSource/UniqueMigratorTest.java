/*
 * Checks UniqueMigrator's repair of missing level information. The first test uses a QueryServer
 * that answers true to is9206, false to is10103 and runs in local mode; it expects the repair to
 * walk the persistable structures. The second test calls the private _updateMemberLevelStruct
 * through reflection.
 */
package oracle.dss.dataSource;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import org.junit.Test;

import oracle.dss.dataSource.common.QueryManager;
import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;

public class UniqueMigratorTest
{
  /**
   * Set by the overridden walk, so the test can see that the walk ran.
   */
  private boolean m_walked;

  @Test
  public void aLocal9206QueryBefore10103IsWalkedForMissingLevels() throws Exception
  {
    final ErrorHandler handler = (ErrorHandler)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {ErrorHandler.class}, (p, m, a) -> null);
    // getResourceString returns its first argument, so each key serves as its own text;
    // getErrorHandler returns the handler, and every other call returns null.
    final QueryManager manager = (QueryManager)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {QueryManager.class},
        (p, m, a) -> m.getName().equals("getResourceString") ? a[0] : m.getName().equals("getErrorHandler") ? handler : null);
    QueryServer query = new QueryServer()
    {
      public boolean is9206() { return true; }
      public boolean is10103() { return false; }
      public QueryManager getQueryManager() { return manager; }
      public ErrorHandler getErrorHandler() { return handler; }
    };
    query.m_util = new QueryUtilities(query)
    {
      // Returns null, so the walk finds no structures, and the repair is then expected to answer
      // false.
      protected Vector walkPersistableStructuresMemberLevels()
      {
        m_walked = true;
        return null;
      }
    };
    QueryEvaluator evaluator = new MainQueryEvaluator(query, null, null, null)
    {
      public boolean isLocalMode() { return true; }
    };

    assertFalse(new UniqueMigrator(evaluator).repairMissingLevelInfo());
    assertTrue(m_walked);
  }

  @Test
  public void aMemberStillMissingInALaterRoundIsSkipped() throws Exception
  {
    // The private method is found by its exact parameter types and opened with setAccessible.
    Method update = UniqueMigrator.class.getDeclaredMethod("_updateMemberLevelStruct", DataAccess.class,
        MemberLevelStruct.Structure.class, MemberLevelStruct.MemberLevelStorage.class);
    update.setAccessible(true);
    Vector members = new Vector();
    members.add("Boston");
    // Structure for one member, Boston, of hierarchy H on dimension GEOG.
    MemberLevelStruct.Structure struct = new MemberLevelStruct.Structure(null, null, "GEOG", "H", members, null);
    // The migrator is built with no evaluator and called with no data access or storage; the same
    // structure object must come back.
    assertSame(struct, update.invoke(new UniqueMigrator(null), null, struct, null));
  }
}
