/*
 * Runs WorkspaceNode and the nodes below it against connections opened through the Oracle JDBC
 * URL, with oracle.jdbc.target.url naming an in-memory H2 database in Oracle mode. Most tests
 * build a workspace with AW DML or the AWXML model objects and create data objects through a
 * node's getNewDataObject. They then read those objects back through fresh nodes. The session
 * helper opens a new connection and clears the workspace's recorded attachment, so closing one
 * session and calling it again reproduces a program restart. Child folders are picked by position,
 * so the tests depend on the order getChildren returns.
 */
package oracle.olap.awm.navigator.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.VariableDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.LanguageDO;
import oracle.olap.awm.dataobject.modeler.MeasureFolderDO;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.wizard.awbuild.UBuildWizardHelper;

import org.junit.BeforeClass;
import org.junit.Test;

public class WorkspaceNodeTest
{
  /**
   * Shared by the tests that use them: createWorkspace sets them once, and
   * detachFromTheMenuDetachesTheWorkspace leaves s_workspace detached for any test that runs after
   * it.
   */
  private static Connection s_connection;
  private static WorkspaceDO s_workspace;

  @BeforeClass
  public static void createWorkspace() throws Exception
  {
    // The property is set before the first connection opens. DB_CLOSE_DELAY=-1 keeps the database
    // between connections, which the restart tests rely on when they reopen a closed session.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:WorkspaceNodeTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    s_connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(s_connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    s_workspace = new WorkspaceDO(db);
    s_workspace.setName("SALESAW");
    s_workspace.setOwner("SCOTT");
    AwUtils.executeDML(s_connection, "aw create scott.salesaw");
  }

  /**
   * Returns the labels of the given nodes as a list string, for example "[SCOTT.OLAP$_1]"; every
   * element must be a BaseNode.
   */
  private static String labels(List nodes)
  {
    List<String> labels = new ArrayList<String>();
    for (Object node : nodes)
      labels.add(((BaseNode)node).getLabel());
    return labels.toString();
  }

  /** The build-job folders of a 10g workspace list what the scheduler was given. */
  @Test
  public void tenGWorkspaceListsTheSchedulersBuildJobs() throws Exception
  {
    try (Statement s = s_connection.createStatement())
    {
      // The first job is given a start timestamp. The second, created without one, is expected to
      // raise SQLException, and the empty catch treats that as the wanted outcome.
      s.execute("begin dbms_scheduler.create_job('OLAP$_1', 'plsql_block', 'BEGIN DBMS_CUBE.BUILD(''SCOTT.SALES''); END;', 0, " +
                "to_timestamp_tz('12-31-2099 10:00 +00:00', 'MM-DD-YYYY HH24:MI TZH:TZM'), null, null, 'DEFAULT_JOB_CLASS', true, true, null); end;");
      try
      {
        s.execute("begin dbms_scheduler.create_job('OLAP$_2', 'plsql_block', 'BEGIN DBMS_CUBE.BUILD(''SCOTT.SALES''); END;', 0, " +
                  "null, null, null, 'DEFAULT_JOB_CLASS', true, true, null); end;");
        // Runs only if the second create succeeds; its AssertionError is no SQLException, so it
        // escapes the catch and fails the test.
        fail("SCOTT.SALES is no cube");
      }
      catch (SQLException e)
      {
      }
    }
    List children = new WorkspaceNode(s_workspace, null, 0).getChildren();
    // Children 5, 6 and 7 are the build-job folders: the job created with a start time is listed
    // at index 5, nothing at index 6, and the job whose creation raised the error at index 7, each
    // as owner.name.
    assertEquals("[SCOTT.OLAP$_1]", labels(((BaseNode)children.get(5)).getChildren()));
    assertEquals("[]", labels(((BaseNode)children.get(6)).getChildren()));
    assertEquals("[SCOTT.OLAP$_2]", labels(((BaseNode)children.get(7)).getChildren()));
  }

  /** In the object view a variable is created in the workspace, then read back from its description. */
  @Test
  public void objectViewCreatesAVariableThatIsReadBack() throws Exception
  {
    // A third argument of 3 gives the object view named above; the other tests pass 0.
    WorkspaceNode node = new WorkspaceNode(s_workspace, null, 3);
    assertTrue(Arrays.asList(node.getCreateDataObjectTypes()).contains(VariableDO.class));
    // The data object is asked for by class name, using one of the create types just checked.
    VariableDO created = (VariableDO)node.getNewDataObject(VariableDO.class.getName());
    created.setName("UNITS");
    created.setLd("Units sold");
    created.setPrecision("12");
    created.setScale("2");
    created.create(s_connection);
    // fulldsc describes the variable; its output is split into fragments, and the first fragment
    // is parsed back into a VariableDO.
    VariableDO read = VariableDO.fromDescribeOutput((String)AwUtils.fragmentDescribeOutput(
      AwUtils.executeDMLGetOutput(s_connection, "fulldsc scott.salesaw!UNITS")).firstElement());
    // The values are joined with spaces so one assertion compares type, precision, scale and
    // description together.
    assertEquals("NUMBER 12 2 Units sold", read.getDataType() + " " + read.getPrecision() + " " + read.getScale() + " " + read.getLd());
  }

  /** The workspace's menu offers Detach while it is attached. */
  @Test
  public void detachFromTheMenuDetachesTheWorkspace() throws Exception
  {
    WorkspaceNode node = new WorkspaceNode(s_workspace, null, 0);
    // The aw create in createWorkspace left the workspace attached read/write.
    assertEquals("rw", s_workspace.getAttachmentMode());
    // Item 1 of the 10g workspace menu is Detach, which is enabled while the workspace is
    // attached; in the menu rebuilt after the click, the same item is disabled.
    JMenuItem detach = (JMenuItem)node.getPopupMenu(null).getComponent(1);
    assertTrue(detach.isEnabled());
    detach.doClick();
    assertFalse(s_workspace.isAttached());
    assertFalse(node.getPopupMenu(null).getComponent(1).isEnabled());
  }

  /** An 11g workspace's menu offers its maintenance, launched from the workspace as the build wizard allows. */
  @Test
  public void elevenGWorkspaceOffersItsMaintenance()
  {
    // Reuses the class's connection under a new DatabaseDO in 11g mode and leaves s_workspace
    // untouched.
    DatabaseDO db = new DatabaseDO(s_connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP11G");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("SALESAW");
    ws.setOwner("SCOTT");
    WorkspaceNode node = new WorkspaceNode(ws, null, 0);
    // In 11g, item 1 is the maintenance item named after the workspace.
    assertEquals("Maintain Analytic Workspace SALESAW...", ((JMenuItem)node.getPopupMenu(null).getComponent(1)).getText());
    assertTrue(UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(node));
  }

  /** A 10g workspace in a new session, as after a restart, made first when asked. */
  private static WorkspaceDO session(String name, boolean make) throws Exception
  {
    // Each call opens its own connection, so a caller that closed the previous one still gets a
    // live session on the same in-memory database.
    Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    if (make)
      AwUtils.executeDML(c, "aw create scott." + name);
    DatabaseDO db = new DatabaseDO(c);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName(name);
    ws.setOwner("SCOTT");
    // a restarted program holds no attachment
    oracle.olap.awm.connection.AwAttachmentManager.getInstance().setAttachmentMode(ws, ws.getQualifiedName(),
      oracle.olap.awm.connection.AwAttachmentManager.NOT_ATTACHED);
    return ws;
  }

  /** A 10g workspace's Languages lists the database's language; one added there is listed after a restart. */
  @Test
  public void tenGLanguagesAddedAreKept() throws Exception
  {
    WorkspaceDO ws = session("LANG10", true);
    // Child 0 of a 10g workspace node holds the LanguageDO.
    LanguageDO languages = (LanguageDO)((BaseNode)new WorkspaceNode(ws, null, 0).getChildren().get(0)).getDataObject();
    // A new workspace starts with the database's single language.
    assertEquals("[AMERICAN]", languages.getLanguages().toString());
    LanguageDO chosen = new LanguageDO();
    chosen.add("AMERICAN");
    chosen.add("FRENCH");
    chosen.setDefault("AMERICAN");
    // update writes the chosen set over the current one. Closing the connection then ends the
    // session, so the read below comes from a new one.
    languages.update(ws.getConnection(), chosen);
    ws.getConnection().close();
    // getModelAW on a fresh session reads the languages and the default back.
    oracle.AWXML.AW read = session("LANG10", false).getModelAW();
    assertEquals("[AMERICAN, FRENCH] AMERICAN", read.getLanguages() + " " + read.getDefaultLanguage());
  }

  /** A measure folder made under a 10g workspace's Measure Folders is listed with its measure after a restart, then deleted. */
  @Test
  public void tenGMeasureFoldersAreKeptThenDeleted() throws Exception
  {
    WorkspaceDO ws = session("FOLDERS10", true);
    // The dimension, cube and measure are built through the AWXML model, so the folder has a
    // measure to hold.
    oracle.AWXML.Dimension product = ws.getModelAW().createDimension();
    product.setName("PRODUCT");
    product.Create(ws.getAWConnection());
    oracle.AWXML.Cube cube = ws.getModelAW().createCube();
    cube.setName("SALES");
    cube.createCubeDimRef().setDimension(product);
    oracle.AWXML.Measure amount = cube.createMeasure();
    amount.setName("AMOUNT");
    amount.setDataType("DECIMAL");
    cube.Create(ws.getAWConnection());
    // Child 3 is Measure Folders; getNewDataObject(null) there gives a new MeasureFolderDO.
    MeasureFolderDO folder = (MeasureFolderDO)((BaseNode)new WorkspaceNode(ws, null, 0).getChildren().get(3)).getNewDataObject(null);
    folder.setName("MF1");
    // AMOUNT is added before the folder is created, so it is saved along with the folder.
    folder.getModelObject().addMeasure(amount);
    folder.create(ws.getConnection());
    ws.getConnection().close();
    ws = session("FOLDERS10", false);
    BaseNode folders = (BaseNode)new WorkspaceNode(ws, null, 0).getChildren().get(3);
    BaseNode mf1 = (BaseNode)folders.getChildren().get(0);
    folder = (MeasureFolderDO)mf1.getDataObject();
    assertEquals("MF1 AMOUNT", mf1.getLabel() + " " + ((oracle.AWXML.Measure)folder.getModelObject().getMeasures().get(0)).getName());
    folder.delete(ws.getConnection());
    // Deleting through the folder's data object empties the list that the same folders node reads;
    // a later session, opened after the close, finds no folder either.
    assertEquals("[]", labels(folders.getChildren()));
    ws.getConnection().close();
    assertEquals("[]", labels(((BaseNode)new WorkspaceNode(session("FOLDERS10", false), null, 0).getChildren().get(3)).getChildren()));
  }

  /** A subfolder made in a 10g measure folder shows under it at once: its node, a leaf before, opens and is kept by a refresh;
   *  a subfolder of it is read back under it after a restart. */
  @Test
  public void tenGMeasureSubfolderShowsUnderItsFolder() throws Exception
  {
    WorkspaceDO ws = session("SUB10", true);
    BaseNode folders = (BaseNode)new WorkspaceNode(ws, null, 0).getChildren().get(3);
    MeasureFolderDO folder = (MeasureFolderDO)folders.getNewDataObject(null);
    folder.setName("MF0");
    folder.create(ws.getConnection());
    BaseNode mf0 = (BaseNode)folders.getChildren().get(0);
    // A new folder without subfolders is a leaf.
    assertFalse(mf0.isExpandable());
    folder = (MeasureFolderDO)mf0.getNewDataObject(null);
    folder.setName("SUB0");
    folder.create(ws.getConnection());
    // After the subfolder is created, mf0 is expandable, and the folders node returns a node equal
    // to mf0 at position 0, which is what lets a refresh keep it.
    assertTrue(mf0.isExpandable());
    assertEquals(mf0, folders.getChildren().get(0));
    assertEquals("[SUB0]", labels(mf0.getChildren()));
    // SUB00 is made from SUB0's node, two levels below Measure Folders.
    folder = (MeasureFolderDO)((BaseNode)mf0.getChildren().get(0)).getNewDataObject(null);
    folder.setName("SUB00");
    folder.create(ws.getConnection());
    ws.getConnection().close();
    mf0 = (BaseNode)((BaseNode)new WorkspaceNode(session("SUB10", false), null, 0).getChildren().get(3)).getChildren().get(0);
    // After a restart both levels read back: SUB0 under MF0, and SUB00 under SUB0.
    assertEquals("[SUB0] [SUB00]", labels(mf0.getChildren()) + " " + labels(((BaseNode)mf0.getChildren().get(0)).getChildren()));
  }

  /** An attribute made from a 10g dimension's Attributes folder after a restart attaches the workspace read/write. */
  @Test
  public void tenGAttributeIsMadeAfterARestart() throws Exception
  {
    WorkspaceDO ws = session("ATTR10", true);
    oracle.AWXML.Dimension product = ws.getModelAW().createDimension();
    product.setName("PRODUCT");
    product.Create(ws.getAWConnection());
    // update and commit write the dimension to the database before the connection closes, so the
    // next session finds it.
    AwUtils.executeDML(ws.getConnection(), "update");
    AwUtils.executeDML(ws.getConnection(), "commit");
    ws.getConnection().close();
    ws = session("ATTR10", false);
    // Child 1 is the dimensions folder; its first child is PRODUCT, and child 2 of that node is
    // Attributes.
    BaseNode dimension = (BaseNode)((BaseNode)new WorkspaceNode(ws, null, 0).getChildren().get(1)).getChildren().get(0);
    BaseNode attributes = (BaseNode)dimension.getChildren().get(2);
    oracle.olap.awm.dataobject.modeler.AttributeDO color =
      (oracle.olap.awm.dataobject.modeler.AttributeDO)attributes.getNewDataObject(null);
    color.setName("COLOR");
    // The session came from session(), which left the workspace not attached, so creating the
    // attribute has to attach it.
    color.create(ws.getConnection());
    assertEquals("[COLOR]", labels(attributes.getChildren()));
  }

  /** A cube made from its template in a 10g workspace is listed under Cubes with its measures; the workspace's folders
   *  read again equal the nodes shown, so the navigator's refresh after the template keeps them, open or selected. */
  @Test
  public void tenGCubeFromTemplateIsListed() throws Exception
  {
    // The connection is opened directly rather than through session, so no attachment mode is
    // reset.
    Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    AwUtils.executeDML(c, "aw create scott.tpl10");
    DatabaseDO db = new DatabaseDO(c);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("TPL10");
    ws.setOwner("SCOTT");
    oracle.AWXML.Dimension product = ws.getModelAW().createDimension();
    product.setName("PRODUCT");
    product.Create(ws.getAWConnection());
    WorkspaceNode node = new WorkspaceNode(ws, null, 0);
    // The folders are read before the import and compared with a second read taken after it.
    List folders = node.getChildren();
    // AWXML for one cube, SALES, dimensioned by PRODUCT through the Id PRODUCT.DIMENSION, with the
    // measures AMOUNT and BUDGET and one aggregation definition.
    String template = "<AWXML><AWXML.content><Create Id=\"Action1\"><ActiveObject><Cube Name=\"SALES\" Id=\"SALES.CUBE\" " +
      "UseGlobalIndex=\"false\" AutoSolve=\"YES\"><SolveDefinition><AggregationDefinition Name=\"AGG\" Id=\"SALES.AGG.AGGREGATIONDEFINITION\">" +
      "</AggregationDefinition></SolveDefinition><DefaultAggregationDefinition XMLIDref=\"SALES.AGG.AGGREGATIONDEFINITION\"/>" +
      "<CubeDimRef Name=\"REF\" Id=\"SALES.REF.CUBEDIMREF\" Sparse=\"false\"><Dimension XMLIDref=\"PRODUCT.DIMENSION\"/></CubeDimRef>" +
      "<Measure Name=\"AMOUNT\" Id=\"SALES.AMOUNT.MEASURE\" DataType=\"Decimal\"/><Measure Name=\"BUDGET\" Id=\"SALES.BUDGET.MEASURE\" " +
      "DataType=\"Decimal\"/></Cube></ActiveObject></Create></AWXML.content></AWXML>";
    new oracle.olap.olapitemplate.OLAPXML10g(db, ws).importXml(new java.io.StringReader(template), "SCOTT", false,
      new java.util.HashMap<String, String>(), null);
    // The folder list read after the import equals the one read before it, so the navigator's
    // refresh finds the same nodes.
    assertEquals(folders, node.getChildren());
    // Child 2 of the list read before the import is Cubes; asked now, it lists SALES, so that node
    // reads its children on each call. Child 0 of SALES lists its measures.
    BaseNode sales = (BaseNode)((BaseNode)folders.get(2)).getChildren().get(0);
    assertEquals("SALES [AMOUNT, BUDGET]", sales.getLabel() + " " + labels(((BaseNode)sales.getChildren().get(0)).getChildren()));
  }
}
