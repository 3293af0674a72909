/*
 * OLAP DML strings are sent with AwUtils.executeDML, and printed output is read with
 * executeDMLGetOutput, trimmed before it is compared. Each test gets its own H2 database, so
 * workspace names such as SALES can be reused from test to test. The tests cover creating, listing
 * and attaching a workspace; creating and deleting one that survives a rollback; writing, updating
 * and re-reading a program; and an EIF export imported into a new workspace, including the error
 * code for a missing file.
 */
package oracle.olap.awm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleDriver;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.aw.Property;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * OLAP DML sent as the workspace manager and the worksheet send it (DBMS_AW.INTERP): workspaces
 * are created, attached and listed, and made or deleted for good, and an EIF export imports into
 * another workspace.
 */
public class AwUtilsDMLTest
{
  /**
   * Gives each test an empty directory that JUnit deletes afterwards; the EIF file is written
   * there.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private Connection m_conn;

  @Before
  public void connect() throws Exception
  {
    // DB_CLOSE_DELAY=-1 keeps each database alive after its connections close. Adding
    // System.nanoTime to the name gives every test a different database, so a workspace created in
    // one test is never seen by another.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:awutilsdmltest" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
    // Registers the driver so that DriverManager can resolve the jdbc:oracle: URL on the next
    // line.
    DriverManager.registerDriver(new OracleDriver());
    m_conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
  }

  @After
  public void close() throws Exception
  {
    m_conn.close();
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void workspacesAreCreatedAttachedAndListed() throws Exception
  {
    AwUtils.executeDML(m_conn, "aw create sales");
    assertTrue(WorkspaceBO.getAllWorkspacesInUserSchema(m_conn, "SCOTT").contains("SALES"));
    Hashtable modes = WorkspaceBO.getWorkspacesAttachedBySchemaUsingDML(m_conn, "SCOTT", true);
    // The attached map is keyed by the owner-qualified name, and the newly created workspace maps
    // to "1".
    assertEquals("1", modes.get("SCOTT.SALES"));
    // Several commands can be sent in one string, separated by semicolons. Here the workspace is
    // detached and then attached again read-only.
    AwUtils.executeDML(m_conn, "aw detach sales; aw attach sales ro");
    assertEquals("YES", AwUtils.executeDMLGetOutput(m_conn, "show aw(readonly 'SCOTT.SALES')").trim());
    AwUtils.executeDML(m_conn, "aw detach sales");
    assertEquals("NO", AwUtils.executeDMLGetOutput(m_conn, "show aw(attached 'SCOTT.SALES')").trim());
  }

  @Test
  public void makingOrDeletingAWorkspaceOutlivesARollback() throws Exception
  {
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setOwner("SCOTT");
    workspace.setName("KEPT");
    // With autocommit off, the rollback undoes anything left in the caller's transaction. The
    // workspace is still listed afterwards, and still gone after the delete and the second
    // rollback, so create and delete do not depend on the caller committing.
    m_conn.setAutoCommit(false);
    workspace.create(m_conn);
    m_conn.rollback();
    assertTrue(WorkspaceBO.getAllWorkspacesInUserSchema(m_conn, "SCOTT").contains("KEPT"));
    AwUtils.executeDML(m_conn, "aw detach kept");
    workspace.delete(m_conn);
    m_conn.rollback();
    assertFalse(WorkspaceBO.getAllWorkspacesInUserSchema(m_conn, "SCOTT").contains("KEPT"));
  }

  @Test
  public void aProgramsBodyDescriptionAndPropertiesAreReadBackFromItsDescription() throws Exception
  {
    AwUtils.executeDML(m_conn, "aw create sales");
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setOwner("SCOTT");
    workspace.setName("SALES");
    workspace.setConnection(m_conn);
    ProgramDO program = new ProgramDO();
    program.setName("LOAD");
    program.setWorkspaceDO(workspace);
    // One property is written with the value "sales"; the changed copy below carries "finance" for
    // the same name, and that value is the one read back.
    program.setProperties(new Vector(java.util.List.of(new Property("OWNER_TEAM", "sales"))));
    program.setLd("Loads sales");
    program.setBody("show 'a'\nshow 'b'");
    program.create(m_conn);
    ProgramDO changed = new ProgramDO();
    changed.setProperties(new Vector(java.util.List.of(new Property("OWNER_TEAM", "finance"))));
    changed.setLd("Loads sales");
    // The new body has an empty line between its two statements, and that blank line must come
    // back unchanged.
    changed.setBody("show 'a'\n\nshow 'c'");
    program.update(m_conn, changed);
    ProgramDO read = new ProgramDO();
    read.setName("LOAD");
    read.setWorkspaceDO(workspace);
    // A new ProgramDO that holds only the name and the workspace, so everything asserted
    // afterwards comes from the workspace and not from the objects written earlier.
    read.init();
    assertEquals("finance", read.getProperty("OWNER_TEAM"));
    assertEquals("Loads sales", read.getLd());
    assertEquals("show 'a'\n\nshow 'c'", read.getBody());
  }

  /** A program whose body defines an object after a blank line is read back whole. */
  @Test
  public void aProgramDefiningAnObjectIsReadBackWhole() throws Exception
  {
    AwUtils.executeDML(m_conn, "aw create sales");
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setOwner("SCOTT");
    workspace.setName("SALES");
    workspace.setConnection(m_conn);
    ProgramDO program = new ProgramDO();
    program.setName("LOAD");
    program.setWorkspaceDO(workspace);
    // A DEFINE statement after a blank line inside the body; the read-back must give the whole
    // text, not stop at either one.
    program.setBody("show 'a'\n\nDEFINE TMP INTEGER\nshow tmp");
    program.create(m_conn);
    ProgramDO read = new ProgramDO();
    read.setName("LOAD");
    read.setWorkspaceDO(workspace);
    read.init();
    assertEquals("show 'a'\n\nDEFINE TMP INTEGER\nshow tmp", read.getBody());
  }

  @Test
  public void anEifExportImportsIntoANewWorkspace() throws Exception
  {
    // The SYS.AWXML workspace is attached last, and the create_dimension call on the next line
    // runs through it.
    AwUtils.executeDML(m_conn, "aw create source; aw attach sys.awxml last");
    AwUtils.executeDML(m_conn, "call create_dimension('PRODUCT.DIMENSION','Product','Product','Products',NA,NA,NA,false,FALSE)");
    // cda moves the current directory to the temporary folder, so the relative file name
    // source.eif is created there, where the next assertion looks for it.
    AwUtils.executeDML(m_conn, "cda '" + folder.getRoot() + "'; export all to eif file 'source.eif'");
    assertTrue(new File(folder.getRoot(), "source.eif").isFile());
    // the import dialog's form: the workspace made in the schema chosen, then named alone
    AwUtils.executeDML(m_conn, "aw create jones.copy; import all from eif file 'source.eif' into copy api");
    // The imported dimension is checked under its owner-qualified name, JONES.COPY!PRODUCT.
    assertEquals("YES", AwUtils.executeDMLGetOutput(m_conn, "show exists('JONES.COPY!PRODUCT')").trim());
    try
    {
      // A file name that does not exist in the current directory; the import must throw and not
      // succeed.
      AwUtils.executeDML(m_conn, "import all from eif file 'missing.eif' into copy");
      fail("a missing file was imported");
    }
    catch (SQLException e)
    {
      // The failure is identified by the error code on the SQLException, compared with the AwUtils
      // constant.
      assertEquals(AwUtils.ORA_ERR_FILE_DOES_NOT_EXIST, e.getErrorCode());
    }
  }
}
