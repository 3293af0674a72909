/*
 * Runs LevelDistinctMemberCount.getLevelDistinctMemberCount against a small H2 table of three
 * months over two years. The method takes a query returning one value and gives it back as a
 * count.
 */
package oracle.olap.statistics.cubedimension;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.olap.app.db.DatabaseUtils;

/** Counting a level's distinct members in its source table, as the partition advisor does. */
public class LevelDistinctMemberCountTest
{
  private Connection conn;

  @Before
  public void open() throws SQLException
  {
    // Without DB_CLOSE_DELAY, H2 drops an in-memory database when its last connection closes, so
    // each test rebuilds the schema from scratch.
    conn = DriverManager.getConnection("jdbc:h2:mem:levelcount", "sa", "");
    DatabaseUtils.ExecuteSQL(conn, "create schema src");
    DatabaseUtils.ExecuteSQL(conn, "create table src.times (month_id varchar(10), year_id varchar(4))");
    DatabaseUtils.ExecuteSQL(conn, "insert into src.times values ('2024-01', '2024'), ('2024-02', '2024'), ('2025-01', '2025')");
  }

  @After
  public void close() throws SQLException
  {
    conn.close();
  }

  @Test
  public void countsTheDistinctMembersOfALevelColumn() throws SQLException
  {
    // The years are 2024 and 2025, so the distinct count is 2.
    assertEquals(2, LevelDistinctMemberCount.getLevelDistinctMemberCount(conn,
        "SELECT COUNT(DISTINCT year_id) FROM src.times"));
  }

  @Test(expected = NumberFormatException.class)
  public void aValueThatIsNoCountIsRefused() throws SQLException
  {
    // MAX(month_id) yields '2025-01', which cannot be read as a number, so the test expects a
    // NumberFormatException.
    LevelDistinctMemberCount.getLevelDistinctMemberCount(conn, "SELECT MAX(month_id) FROM src.times");
  }
}
