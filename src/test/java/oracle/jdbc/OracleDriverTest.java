/*
 * Runs vendor-style JDBC code and the program's database helpers through OracleDriver, which sends
 * jdbc:oracle: URLs to the database named by the OracleDriver.TARGET_URL system property. Before
 * each test that property points at a fresh in-memory H2 database in Oracle mode, so every test
 * starts empty, and after each test it is cleared. The cases cover vendor types and casts,
 * password checks, dictionary views, PL/SQL blocks with OUT values and handlers, hierarchical
 * queries and the driver's refusals.
 */
package oracle.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.junit.Assert.assertFalse;

import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.Set;

import oracle.dss.persistence.JDBCGUIDGenerator;
import oracle.dss.persistence.storagemanager.bi.scripts.RunSQL;
import oracle.dss.util.DefaultErrorHandler;
import oracle.express.idl.jpubgen.GenRawSequence;
import oracle.express.idl.util.TypeMapHelper;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.UserBO;
import oracle.sql.CLOB;
import oracle.sql.NUMBER;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The program's jdbc:oracle: URLs reach the database that the setting names, through connections
 * whose vendor calls work: users and passwords are checked, grants show in the dictionary, the
 * program's PL/SQL blocks run.
 */
public class OracleDriverTest
{
  /**
   * Numbers the databases; it is incremented before use, so the first test gets oracledrivertest1,
   * the next oracledrivertest2, and no test sees another's tables or users.
   */
  private static int _databases;

  @Before
  public void pointAtANewTestDatabase()
  {
    // DB_CLOSE_DELAY=-1 keeps the database alive while no connection is open, so a test can close
    // one connection and open another on the same data.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:oracledrivertest" + ++_databases + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  @After
  public void forgetTheSetting()
  {
    // Clearing the property keeps this setting from reaching tests that run later in the same JVM.
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void anOracleUrlReachesTheSetDatabase() throws Exception
  {
    // Registering an instance lets DriverManager hand this URL to OracleDriver.
    DriverManager.registerDriver(new OracleDriver());
    // The host, port and SID in the URL do not choose the database; the TARGET_URL setting does.
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@dbhost:1521:orcl", "scott", "tiger"))
    {
      // The casts here and below check that the connection, statements and result set come back as
      // the vendor interfaces.
      OracleConnection oc = (OracleConnection) c;
      assertEquals("scott", oc.getUserName());
      try (Statement s = c.createStatement())
      {
        s.execute("CREATE TABLE amounts (id NUMBER, amount NUMBER)");
      }
      OraclePreparedStatement insert = (OraclePreparedStatement) c.prepareStatement("INSERT INTO amounts VALUES (?, ?)");
      insert.setInt(1, 1);
      // setNUMBER stores the vendor NUMBER 42, read back below through getNUMBER.
      insert.setNUMBER(2, new NUMBER(42));
      insert.executeUpdate();
      insert.close();

      OracleResultSet rs = (OracleResultSet) c.createStatement().executeQuery("SELECT amount FROM amounts");
      assertTrue(rs.next());
      assertEquals(42, rs.getNUMBER(1).intValue());
      assertTrue(rs.getStatement() instanceof OracleStatement);
      rs.close();
    }
  }

  private static final String URL = "jdbc:oracle:thin:@dbhost:1521:orcl";

  @Test
  public void theFirstUserMakesTheDatabaseAndTheDatabaseKnowsItsUsers() throws Exception
  {
    // ServiceLoader finding OracleDriver as a java.sql.Driver provider is what lets DriverManager
    // locate it without a registerDriver call.
    assertTrue(ServiceLoader.load(Driver.class).stream().anyMatch(p -> p.type() == OracleDriver.class));
    Connection scott = DatabaseUtils.GetConnection(URL, "scott", "tiger");
    try
    {
      // Same user, different password: the test expects error code 1017 instead of a connection.
      DatabaseUtils.GetConnection(URL, "scott", "lion");
      fail();
    }
    catch (SQLException e)
    {
      assertEquals(1017, e.getErrorCode());
    }
    // scott creates jones, whose own connection below must then be accepted with the password
    // given here.
    scott.createStatement().execute("create user jones identified by steel");
    Connection closing = DatabaseUtils.GetConnection(URL, "scott", "tiger");
    closing.setAutoCommit(false);
    closing.createStatement().execute("create table kept (a number)");
    closing.createStatement().execute("insert into kept values (1)");
    closing.close();   // the vendor's connection commits on close
    // The count of 1, read through scott's other connection, shows the insert survived the close
    // even though auto-commit was off.
    assertEquals(Arrays.asList(Arrays.asList("1")), DatabaseUtils.ExecuteSQL(scott, "select count(*) from kept"));
    Connection jones = DatabaseUtils.GetConnection(URL, "jones", "steel");
    jones.createStatement().execute("create table sales (id number)");
    // The user list must come back in exactly this order, with SA alongside the two created users.
    assertEquals(Arrays.asList("JONES", "SA", "SCOTT"), UserBO.getAllUsers(scott, ""));
    // Tables are listed per schema, so SALES, created by jones, shows under JONES.
    assertEquals(Arrays.asList("SALES"), SchemaBO.getTablesForSchema(scott, "JONES", "", true));
    assertTrue(UserBO.isRoleAvailableToCurrentUser(scott, "DBA"));
    // scott, the first user, holds the DBA role and CREATE CUBE; jones, created by scott, does not
    // hold CREATE CUBE.
    assertTrue(UserBO.isPrivilegeAvailableToCurrentUser(scott, "CREATE CUBE"));
    assertFalse(UserBO.isPrivilegeAvailableToCurrentUser(jones, "CREATE CUBE"));
    jones.close();
    scott.close();
  }

  @Test
  public void grantsOfTheSecurityDialogsBlockShowInAllTabPrivs() throws Exception
  {
    Connection scott = DatabaseUtils.GetConnection(URL, "scott", "tiger");
    DatabaseUtils.ExecuteSQL(scott, "create user jones identified by steel");
    DatabaseUtils.ExecuteSQL(scott, "create table emp (id number)");
    // Both grants run as execute immediate statements inside one anonymous block.
    DatabaseUtils.ExecuteSQL(scott, "begin execute immediate 'grant select on emp to jones'; execute immediate 'grant insert on emp to jones'; end;");
    DatabaseUtils.ExecuteSQL(scott, "begin execute immediate 'revoke insert on emp from jones'; end;");
    // After the revoke only SELECT is left for JONES on SCOTT.EMP.
    assertEquals(Arrays.asList("SELECT"), SchemaBO.getPrivsForUserOnObject(scott, "JONES", "SCOTT", "SCOTT", "EMP"));
    scott.close();
  }

  @Test
  public void aCatalogsNewIdsComeFromTheGuidBlock() throws Exception
  {
    Hashtable<String, Object> env = new Hashtable<String, Object>();
    // The generator takes its connection from the olap_jdbc_connection entry of the environment.
    env.put("olap_jdbc_connection", DriverManager.getConnection(URL, "bi", "bi"));
    JDBCGUIDGenerator generator = new JDBCGUIDGenerator(env);
    Set<String> ids = new HashSet<String>();
    for (int i = 0; i < 150; i++)
      ids.add(generator.generateID());
    // The 150 ids must all differ, and each is 32 upper-case hexadecimal characters.
    assertEquals(150, ids.size());
    assertTrue(ids.iterator().next().matches("[0-9A-F]{32}"));
  }

  @Test
  public void theOlapSessionKeepsItsTypeMapAndReadsTheRelease() throws Exception
  {
    OracleConnection c = (OracleConnection) DriverManager.getConnection(URL, "olap", "olap");
    TypeMapHelper.setTypeMap(c);
    // setTypeMap maps the SQL type name of GenRawSequence to that class in this connection's type
    // map.
    assertEquals(GenRawSequence.class, c.getTypeMap().get(GenRawSequence._SQL_NAME));
    // The version string must begin with the first four characters of the compatible mode.
    assertTrue(SchemaBO.getDatabaseVersion(c).startsWith(SchemaBO.getDatabaseCompatibleMode(c).substring(0, 4)));
    assertEquals("AMERICAN", SchemaBO.getNLSLanguage(c));
    c.close();
  }

  @Test
  public void blocksRunTheirStatementsInTheDatabase() throws Exception
  {
    Connection c = DriverManager.getConnection(URL, "scott", "tiger");
    Statement s = c.createStatement();
    s.execute("create table emp (id number primary key, ver number default 7, notes clob)");
    // VER is not inserted, so it takes its default of 7, and RETURNING passes that to OUT marker
    // 3.
    CallableStatement insert = c.prepareCall("BEGIN INSERT INTO EMP (ID, NOTES) VALUES (:1, :2) RETURNING VER INTO :3; END;");
    // A session-duration temporary CLOB filled through its character writer; the flush before
    // binding puts the 11 characters of first notes into it.
    CLOB notes = CLOB.createTemporary(c, true, CLOB.DURATION_SESSION);
    Writer writer = notes.getCharacterOutputStream();
    writer.write("first notes");
    writer.flush();
    insert.setInt(1, 1);
    insert.setClob(2, notes);
    insert.registerOutParameter(3, Types.NUMERIC);
    insert.execute();
    assertEquals(7, insert.getInt(3));
    // dbms_lob.getlength reports 11, the length of first notes, so the CLOB content reached the
    // row.
    assertEquals(Arrays.asList(Arrays.asList("11")), DatabaseUtils.ExecuteSQL(c, "select dbms_lob.getlength(notes) from emp"));

    // a failing statement in a block with a handler, then an OUT value of a procedure
    s.execute("begin begin insert into emp (id) values (1); exception when dup_val_on_index then dbms_output.put_line('taken'); end; end;");
    // Output is enabled only in this block, so of the two handler lines only this block's taken is
    // buffered.
    s.execute("begin dbms_output.enable(null); begin insert into emp (id) values (1); exception when others then dbms_output.put_line('taken'); end; end;");
    CallableStatement line = c.prepareCall("begin dbms_output.get_line(?, ?); end;");
    line.registerOutParameter(1, Types.VARCHAR);
    line.registerOutParameter(2, Types.INTEGER);
    line.execute();
    assertEquals("taken", line.getString(1));
    // Executed again, get_line finds no line left and sets status 1, which shows the first block's
    // line was never buffered.
    line.execute();
    assertEquals(1, line.getInt(2));
    // n goes 0, 2, 4, 6 and the loop stops at 6, so the elsif branch assigns 6 to the first
    // marker; only that marker is registered because the else branch does not run.
    CallableStatement loop = c.prepareCall("declare n number := 0; begin while n < 5 loop n := n + 2; end loop; " +
                                           "if n = 4 then null; elsif n = 6 then ? := n; else ? := 0; end if; end;");
    loop.registerOutParameter(1, Types.NUMERIC);
    loop.execute();
    assertEquals(6, loop.getInt(1));
    try
    {
      // Without a handler, the duplicate id 1 reaches the caller as error code 1.
      s.execute("begin insert into emp (id) values (1); end;");
      fail();
    }
    catch (SQLException e)
    {
      assertEquals(1, e.getErrorCode());
    }

    // a hierarchical query, deepest rows last; START WITH of a sequence is left alone
    s.execute("create sequence tree_ids start with 5");
    s.execute("create table tree (id number, parent number)");
    s.execute("insert into tree values (1, null), (2, 1), (3, 1), (4, 2)");
    // Rows start at id 1, the level > 1 filter drops that root, and siblings sort by id, so 2 at
    // level 2 comes first, then its child 4 at level 3, then 3 at level 2.
    PreparedStatement walk = c.prepareStatement("select id, level from tree where level > :1 start with id = :2 connect by parent = prior id order siblings by id");
    walk.setInt(1, 1);
    walk.setInt(2, 1);
    ResultSet rs = walk.executeQuery();
    StringBuilder rows = new StringBuilder();
    while (rs.next())
      rows.append(rs.getInt(1)).append('/').append(rs.getInt(2)).append(' ');
    assertEquals("2/2 4/3 3/2 ", rows.toString());
    s.execute("create table agg (container_id raw(1), containee_id raw(1))");
    s.execute("insert into agg values (hextoraw('30'), hextoraw('01')), (hextoraw('01'), hextoraw('02'))");
    // The walk from container 30 reaches 01 and then 02; distinct and the filter on 01 leave only
    // 02.
    assertEquals(Arrays.asList(Arrays.asList("02")), DatabaseUtils.ExecuteSQL(c, "select rawtohex(containee_id) from (select distinct " +
      "containee_id from agg start with container_id = '30' connect by container_id = prior containee_id order siblings by containee_id) " +
      "where containee_id <> hextoraw('01')"));
    c.close();
  }

  @Test
  public void theCatalogScriptsPassOverDropsOfWhatIsNotThere() throws Exception
  {
    Connection c = DriverManager.getConnection(URL, "bi", "bi");
    // runPLSQL reports each statement's outcome as a boolean.
    RunSQL run = new RunSQL(new DefaultErrorHandler(), c);
    // Dropping a table, index or type that does not exist still counts as success.
    assertTrue(run.runPLSQL("drop table bism_nothing"));
    assertTrue(run.runPLSQL("drop index bism_nothing_ix"));
    assertTrue(run.runPLSQL("drop type bism_nothing_t"));
    // A real syntax error is reported as failure.
    assertFalse(run.runPLSQL("create tabel bism_typo (a number)"));
    // a call that succeeds gives no result set, and is a success
    assertTrue(run.runPLSQL("begin null; end;"));
    // prepared at start (as the catalog's JdbcAdapter.init does), refused only when it runs
    PreparedStatement never = c.prepareStatement("select nothing from bism_nowhere where id = ?");
    never.setInt(1, 1);
    try
    {
      never.executeQuery();
      fail();
    }
    catch (SQLException e)
    {
      // The refusal carries 942, the code OracleSqlTest shows for a missing table.
      assertEquals(942, e.getErrorCode());
    }
  }

  @Test
  public void spatialLayersAreReadFromTheMetadataThatUsersRegister() throws Exception
  {
    Connection c = DriverManager.getConnection(URL, "mdemo", "mdemo");
    // mdemo registers the ROADS.GEOM layer with two dimensions and SRID 8307 in its own metadata
    // view.
    c.createStatement().execute("insert into user_sdo_geom_metadata values ('ROADS', 'GEOM', " +
                                "SDO_DIM_ARRAY(SDO_DIM_ELEMENT('X', -180, 180, 0.005), SDO_DIM_ELEMENT('Y', -90, 90, 0.005)), 8307)");
    // the queries of the spatial analyzer's SdoaLayersTree and SdoaLayerInfo
    assertEquals(Arrays.asList(Arrays.asList("MDEMO", "ROADS", "GEOM")), DatabaseUtils.ExecuteSQL(c,
      "select owner, table_name, column_name from all_sdo_geom_metadata order by owner, table_name, column_name"));
    // table(m.diminfo) turns the dimension array into one row per dimension, and the bounds come
    // back as text such as -180.0; the three ? markers are bound to MDEMO, ROADS and GEOM in
    // order.
    assertEquals(Arrays.asList(Arrays.asList("8307", "X", "-180.0", "180.0"), Arrays.asList("8307", "Y", "-90.0", "90.0")),
      DatabaseUtils.ExecuteSQL(c, "select m.srid, d.sdo_dimname, d.sdo_lb, d.sdo_ub from all_sdo_geom_metadata m, table(m.diminfo) d " +
                               "where m.owner = ? and m.table_name = ? and m.column_name = ?", "MDEMO", "ROADS", "GEOM"));
    c.close();
  }

  @Test
  public void otherUrlsAreLeftToOtherDriversAndNamedBindsAreRefused() throws Exception
  {
    // For a URL outside jdbc:oracle: connect returns null, as JDBC asks of a driver, so
    // DriverManager can try other drivers.
    assertNull(new OracleDriver().connect("jdbc:h2:mem:other", new Properties()));
    try (Connection c = new OracleDriver().connect("jdbc:oracle:thin:@x", new Properties()))
    {
      OraclePreparedStatement ps = (OraclePreparedStatement) c.prepareStatement("SELECT 1 FROM dual");
      try
      {
        // Binding by name is refused with SQLFeatureNotSupportedException instead of being
        // ignored.
        ps.setStringAtName("name", "value");
        fail();
      }
      catch (SQLFeatureNotSupportedException e)
      {
        // expected
      }
    }
  }
}
