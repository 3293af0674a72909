/*
 * Exercises the workspace manager's data objects against a database reached through the Oracle
 * JDBC URL after a system property names an in-memory H2 database in Oracle mode. createModel runs
 * once and builds the source tables, the SALESAW workspace, the PRODUCTS dimension, the SALES
 * cube, their mappings and a first build, keeping them in static fields that later tests read.
 * Most tests open a new session with newSession to prove that what one session committed is read
 * back, or run builds and read the build log and views through column and cubeRows. UI tests find
 * panel components with find. Tests that change the shared tables, cube scripts or MV options undo
 * this in finally blocks.
 */
package oracle.olap.awm.dataobject.olapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.awm.calcxml.CalcManagerU;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.dialog.olapi.cube.CubeViewHelper;
import oracle.olap.awm.dataobject.dialog.olapi.cube.UCubePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.cube.UCubeSecondaryLevelPartitionPanel;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UDataSecurityInstanceSetGridPanel;
import oracle.olap.awm.dataobject.dialog.olapi.dimensionmap.UDimMappingPanel;
import oracle.olap.cubetemplate.ConflictRenameMap;
import oracle.olap.cubetemplate.CubeTemplateManager;
import oracle.olap.cubetemplate.TemplatePreprocessor;
import oracle.olap.olapitemplate.OLAPIExportPreprocessor;
import oracle.olap.olapitemplate.OLAPXMLImpl;
import oracle.olapi.data.source.BuildProperties;
import oracle.olapi.data.source.BuildResult;
import oracle.olapi.data.source.BuildWarningsException;
import oracle.olapi.data.cursor.CompoundCursor;
import oracle.olapi.data.cursor.CursorManager;
import oracle.olapi.data.cursor.ValueCursor;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SpecifiedCursorManager;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.mapping.CubeDimensionalityMap;
import oracle.olapi.metadata.mapping.CubeMap;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.util.ExportXML;
import oracle.olapi.syntax.AllocationCommand;
import oracle.olapi.syntax.BuildCommand;
import oracle.olapi.syntax.BuildItem;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.ClearCommand;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.GroupCommand;
import oracle.olapi.syntax.LoadCommand;
import oracle.olapi.syntax.OLAPDMLCommand;
import oracle.olapi.syntax.PLSQLCommand;
import oracle.olapi.syntax.SimpleCommand;
import oracle.olapi.syntax.SolveCommand;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.transaction.CommitException;

/**
 * The workspace manager's 11g jobs on the OLAP API, through its data objects, with the engine
 * stand-in behind the database connection: what one session makes and commits, a new session
 * reads; a mapped dimension and cube, maintained, show their members and values.
 */
public class OlapiEngineJobsTest
{
  /**
   * Every session opens this URL; where it leads is set by the target property in createModel.
   */
  private static final String URL = "jdbc:oracle:thin:@localhost:1521:orcl";

  /**
   * Set once in createModel and used by many tests; the connection stays open for the life of the
   * class, and tests that change the data through it restore it afterwards.
   */
  private static Connection s_Connection;
  private static WorkspaceDO s_Workspace;
  private static UDimensionDO s_Dimension;
  private static UCubeDO s_Cube;

  /** A new session of the user: its own connection and data objects. */
  private static WorkspaceDO newSession() throws Exception
  {
    // Each call opens a fresh connection and fresh data objects, so what it reads is only what has
    // been committed, not what another session's data objects hold in memory.
    DatabaseDO db = new DatabaseDO(DriverManager.getConnection(URL, "scott", "tiger"));
    db.setUsername("SCOTT");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("SALESAW");
    ws.setOwner("SCOTT");
    return ws;
  }

  /**
   * A linear search by exact, case-sensitive name over the workspace's dimension objects; null
   * when none matches, which tests use to check that a delete or a refused create left nothing
   * behind.
   */
  private static UDimensionDO dimension(WorkspaceDO ws, String name) throws Exception
  {
    for (Object o : ws.getDimensionDOs())
      if (((UDimensionDO)o).getName().equals(name))
        return (UDimensionDO)o;
    return null;
  }

  /**
   * As the dialogs do: a workspace, a dimension PRODUCTS with levels ITEM and CATEGORY, hierarchy
   * STANDARD and a long description attribute, a cube SALES with measure AMOUNT; mapped to the
   * tables PRODUCT_SRC and SALES_FACT and maintained.
   */
  @BeforeClass
  public static void createModel() throws Exception
  {
    // DB_CLOSE_DELAY=-1 keeps the named H2 database alive between connections, so every session
    // opened later sees the same tables and model.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:OlapiEngineJobsTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    // Loading the driver class registers it with DriverManager before the first getConnection.
    Class.forName("oracle.jdbc.OracleDriver");
    s_Connection = DriverManager.getConnection(URL, "scott", "tiger");
    try (Statement s = s_Connection.createStatement())
    {
      s.execute("create table product_src (item_id number, item_name varchar2(30), category varchar2(30), formula varchar2(30))");
      s.execute("insert into product_src values (1, 'Pen', 'Office', null), (2, 'Ink', 'Office', 'ITEM_1 * 2'), (3, 'Chair', 'Furniture', null)");
      s.execute("create table sales_fact (item_id number, amount number)");
      s.execute("insert into sales_fact values (1, 10), (2, 20), (3, 30)");
    }
    DatabaseDO db = new DatabaseDO(s_Connection);
    db.setUsername("SCOTT");
    s_Workspace = new WorkspaceDO(db);
    s_Workspace.setName("SALESAW");
    s_Workspace.setOwner("SCOTT");
    s_Workspace.create(s_Connection);
    // The cache is flushed after the workspace is created, as is also done after creating TMPAW
    // and DROPAW, before objects are made in it.
    db.flushMetadataCache();

    s_Dimension = new UDimensionDO(s_Workspace, null);
    s_Dimension.setName("PRODUCTS");
    s_Dimension.setHierarchyRule(UDimensionDO.HierarchyRule.CONSISTENT);
    s_Dimension.initLevels();
    // ITEM is added first and CATEGORY second, so level objects 0 and 1 are ITEM and CATEGORY; the
    // hierarchy below relies on these indexes.
    s_Dimension.addLevel("ITEM", "Item", "Item", "Items");
    s_Dimension.addLevel("CATEGORY", "Category", "Category", "Categories");
    s_Dimension.setCreateLongDescAttribute(true);
    s_Dimension.create(s_Connection);
    UHierarchyDO h = new UHierarchyDO(s_Workspace, s_Dimension, null);
    h.setName("STANDARD");
    h.setIsDefault(true);
    h.setIsLevelHierarchy(true);
    h.initialiseHierarchyLevelDOs();
    // The hierarchy lists CATEGORY first and ITEM second, parent level before child;
    // all_cube_hier_levels later reads them in that order.
    h.addHierarchyLevelDO(new UHierarchyLevelDO(h, s_Dimension.getLevelDOs().get(1)));
    h.addHierarchyLevelDO(new UHierarchyLevelDO(h, s_Dimension.getLevelDOs().get(0)));
    h.create(s_Connection);
    UAttributeDO formula = new UAttributeDO(s_Workspace, s_Dimension, null);
    formula.setName("FORMULA");
    formula.getDimensionDO();
    formula.create(s_Connection);

    s_Cube = new UCubeDO(s_Workspace, null);
    s_Cube.setName("SALES");
    // The cube's one dimension is PRODUCTS, sparse and aggregated from ITEM;
    // modelCommittedInOneSessionIsReadInANewOne reads these settings back.
    UDimensionPreSummarizationDO sparse = new UDimensionPreSummarizationDO(s_Workspace, s_Dimension.getDimension());
    sparse.setSparse(true);
    sparse.setAggFromLevel("ITEM");
    s_Cube.setSparse(true);
    s_Cube.getDimensionDOs().add(sparse);
    s_Cube.create(s_Connection);
    UMeasureDO amount = new UMeasureDO(s_Workspace, s_Cube, null);
    amount.setName("AMOUNT");
    amount.create(s_Connection);

    // The mapping panel's work: key and attribute expressions of the levels, the cube's map.
    UDimensionMapDO map = new UDimensionMapDO(s_Dimension);
    // CATEGORY's key is the category text, and ITEM's key is the item id. Only ITEM maps the
    // LONG_DESCRIPTION and FORMULA attributes, to ITEM_NAME and FORMULA. With the three source
    // rows this gives members ITEM_1, ITEM_2, ITEM_3, CATEGORY_Office and CATEGORY_Furniture, and
    // categories with no description.
    for (ULevelMapDO level : map.getLevelDOs())
    {
      boolean item = level.getName().equals("ITEM");
      level.getLevel().findOrCreateMemberListMap().setKeyExpression(
        level.getExpression(item ? "SCOTT.PRODUCT_SRC.ITEM_ID" : "SCOTT.PRODUCT_SRC.CATEGORY"));
      if (item)
        for (Object a : s_Dimension.getDimension().getAttributes())
          if (((MdmBaseAttribute)a).getName().matches("LONG_DESCRIPTION|FORMULA"))
            level.getLevel().findOrCreateMemberListMap().findOrCreateAttributeMap((MdmBaseAttribute)a).setExpression(
              level.getExpression("SCOTT.PRODUCT_SRC." + (((MdmBaseAttribute)a).getName().equals("FORMULA") ? "FORMULA" : "ITEM_NAME")));
    }
    MdmCube cube = s_Cube.getCube();
    // The cube is mapped to SALES_FACT: AMOUNT from its AMOUNT column, and the PRODUCTS key from
    // its ITEM_ID joined to the ITEM level, so facts load at item level.
    CubeMap cubeMap = cube.findOrCreateCubeMap("SALES_FACT");
    cubeMap.findOrCreateMeasureMap((MdmBaseMeasure)cube.getMeasures().get(0))
           .setExpression(map.getLevelDOs().get(0).getExpression("SCOTT.SALES_FACT.AMOUNT"));
    CubeDimensionalityMap key = cubeMap.findOrCreateCubeDimensionalityMap(cube.getDimensionality().get(0));
    key.setExpression(map.getLevelDOs().get(0).getExpression("SCOTT.SALES_FACT.ITEM_ID"));
    key.setMappedDimension(map.getLevelDOs().get(0).getLevel());
    // One commit covers all the metadata above; the build below works on the committed model.
    s_Workspace.commitOLAPI();

    // Maintain, as the build wizard runs it in the session.
    DataProvider dp = db.getMetadataProvider().getDataProvider();
    // A build ID is reserved into the result before the build runs, so the build's log rows carry
    // that ID.
    BuildResult result = new BuildResult();
    dp.reserveBuildID(result);
    List<BuildItem> items = new ArrayList<BuildItem>();
    // The dimension is listed before the cube so its members exist when the cube's fact rows are
    // loaded against them.
    items.add(new BuildItem(s_Dimension.getDimension()));
    items.add(new BuildItem(cube));
    dp.executeBuild(new BuildProcess(items), new BuildProperties(), result);
  }

  @Test
  public void modelCommittedInOneSessionIsReadInANewOne() throws Exception
  {
    WorkspaceDO ws = newSession();
    UDimensionDO d = dimension(ws, "PRODUCTS");
    // Level objects come back in the order they were created, not in hierarchy order.
    assertEquals("[ITEM, CATEGORY]", d.getLevelDOs().toString());
    assertEquals("[STANDARD]", d.getHierarchyDOs().toString());
    assertEquals("STANDARD", d.getDimension().getDefaultHierarchy().getName());
    assertTrue(d.getAttributeDOs().toString(), d.getAttributeDOs().toString().contains("LONG_DESCRIPTION"));
    UCubeDO c = ws.getCubeDOs().get(0);
    assertEquals("SALES", c.getName());
    assertEquals(Collections.singletonList(d.getDimension()), c.getCube().getDimensions());
    assertTrue(c.getDimensionDOs().get(0).getSparse());
    // The build wizard's question: is the cube's dimension among the dimensions selected?
    assertTrue(Collections.singletonList(d).contains(c.getDimensionDOs().get(0)));
    assertEquals("ITEM", c.getDimensionDOs().get(0).getAggFromLevel());
    assertEquals("AMOUNT", ((MdmBaseMeasure)c.getCube().getMeasures().get(0)).getName());
    assertEquals("NUMBER", ((MdmBaseMeasure)c.getCube().getMeasures().get(0)).getSQLDataType().getSQLText());
    // The cube has a default cube script, read through its data object under this name.
    assertEquals("Load and Aggregate", c.getDefaultCubeScriptDO().getName());
    assertEquals("SCOTT.PRODUCT_SRC.ITEM_ID",
                 d.getDimension().findOrCreateDimensionLevel("ITEM").getMemberListMap().getKeyExpression().toSyntax());
  }

  /** The property viewer's Apply of a new label, with MVs off: the MV options are compared first. */
  @Test
  public void dimensionLabelEditedInThePropertyViewerIsKept() throws Exception
  {
    UDimensionDO d = dimension(newSession(), "PRODUCTS");
    // As Apply does, the original is updated from an edited clone, and the result is checked
    // through yet another session.
    UDimensionDO edited = (UDimensionDO)d.clone();
    edited.setShortName("Goods");
    d.update(d.getConnection(), edited);
    assertEquals("Goods", dimension(newSession(), "PRODUCTS").getShortName());
  }

  /** A cube with query rewrite MVs is applied twice: the first Apply has moved its default script to the list. */
  @Test
  public void cubeWithRewriteMVsIsAppliedTwice() throws Exception
  {
    UCubeDO c = newSession().getCubeDOs().get(0);
    AWCubeOrganization org = (AWCubeOrganization)c.getCube().getOrganization();
    BuildSpecification script = org.getDefaultBuildSpecification();
    // MV option REWRITE is set on the organization before the MV data object reads it, so the
    // updates below apply a cube with rewrite MVs.
    org.setMVOption("REWRITE");
    c.getUCubeMVDO().getMVOptionAndProperties();
    try
    {
      // Two updates in a row: the second must still find the default script where the first put
      // it.
      c.update(c.getConnection(), (UCubeDO)c.clone());
      c.update(c.getConnection(), (UCubeDO)c.clone());
      // After both Applies the cube's script list holds exactly the original default script, once.
      assertEquals(Collections.singletonList(script), org.getBuildSpecifications());
    }
    finally
    {
      // The script is taken off the list, made default again and MVs turned off, then committed,
      // so later tests see the cube as createModel left it.
      org.removeBuildSpecification(script);
      org.setDefaultBuildSpecification(script);
      org.setMVOption("NONE");
      c.getWorkspaceDO().commitOLAPI();
    }
  }

  @Test
  public void maintainedDimensionAndCubeShowTheirTablesData() throws Exception
  {
    // Three item members and two category members from the three source rows: ITEM_1 to ITEM_3,
    // then Furniture and Office.
    assertEquals(5, s_Dimension.getMemberCount());
    assertEquals("[ITEM_1, ITEM_2, ITEM_3, CATEGORY_Furniture, CATEGORY_Office]",
                 new UBiBeanUtil().showData(s_Dimension).toString());
    // One row per item with its fact amount; category rows do not appear in the cube's view, as
    // the three rows show.
    assertEquals("[ITEM_1=10.0, ITEM_2=20.0, ITEM_3=30.0]", cubeRows());
  }

  /**
   * Reads the cube's view, sorted by its first column, and renders each row as the PRODUCTS member
   * and the AMOUNT as a double, so an amount of 10 reads as ITEM_1=10.0.
   */
  private static String cubeRows() throws Exception
  {
    List<String> rows = new ArrayList<String>();
    try (ResultSet rs = s_Connection.createStatement().executeQuery(
           "select * from " + new UCubeViewDO(s_Workspace, s_Cube.getCube()).getViewName() + " order by 1"))
    {
      while (rs.next())
        rows.add(rs.getString("PRODUCTS") + "=" + rs.getDouble("AMOUNT"));
    }
    return rows.toString();
  }

  @Test
  public void calculatedMeasureIsCreatedAndKept() throws Exception
  {
    // Collects every error the calculation manager would show, in place of a dialog, so the test
    // can count them.
    final List<Throwable> errors = new ArrayList<Throwable>();
    ErrorDisplay display = new ErrorDisplay()
    {
      public void show(Throwable e) { errors.add(e); }
      public void show(Throwable e, java.awt.Component p) { errors.add(e); }
      public void show(Throwable e, String t, java.awt.Component p) { errors.add(e); }
      public void show(Throwable e, String t, String m, java.awt.Component p) { errors.add(e); }
    };
    CalcManagerU calc = new CalcManagerU(s_Connection, s_Workspace.getDatabaseDO().getMetadataProvider(), s_Cube.getCube(), display);
    // The collected errors are the failure message, so a refused create shows why.
    assertTrue(errors.toString(), calc.createCalc("AMOUNT_X2", "ARITHMETIC", "Amount twice", "Amount twice", "SCOTT.SALES.AMOUNT * 2"));
    // A name that is no measure is refused, and the cube keeps no measure for it.
    assertTrue(!calc.createCalc("BAD", "ARITHMETIC", "Bad", "Bad", "SCOTT.SALES.NO_SUCH * 2"));
    // Exactly one error: the one shown for the refused BAD measure.
    assertEquals(1, errors.size());
    MdmDerivedMeasure kept = null;
    // Read through a new session so the measure found is the committed one; the last derived
    // measure in the list is kept.
    for (Object m : newSession().getCubeDOs().get(0).getCube().getMeasures())
      if (m instanceof MdmDerivedMeasure)
        kept = (MdmDerivedMeasure)m;
    assertEquals("SCOTT.SALES.AMOUNT * 2", kept.getMeasureExpression().toSyntax());
  }

  /** The cube mapping's level rows hold the cube's own map of each level, not the dimension's. */
  @Test
  public void cubeMappingLevelsComeFromTheCubesOwnMap() throws Exception
  {
    // The cube map data object is built from a new session's cube.
    UCubeMapDO map = new UCubeMapDO(newSession().getCubeDOs().get(0));
    List<String> levels = new ArrayList<String>();
    for (ULevelMapDO level : map.getDimensionDOs().get(0).getSortedLevelDOs())
      levels.add(level.getName() + "=" + level.getColumn());
    // Sorted levels put CATEGORY first; it has no column because the cube's map ties the fact key
    // only to ITEM.
    assertEquals("[CATEGORY=null, ITEM=SCOTT.SALES_FACT.ITEM_ID]", levels.toString());
  }

  /** A source still being typed in its cell of the dimension mapping is kept when it is applied. */
  @Test
  public void dimensionMappingKeepsTheSourceStillInItsCell() throws Exception
  {
    // Without a connection the panel shows no source tree, which needs a screen.
    UDimensionMapDO map = new UDimensionMapDO(dimension(newSession(), "PRODUCTS"))
    {
      public Connection getConnection() { return null; }
    };
    UDimMappingPanel panel = new UDimMappingPanel(null);
    panel.initialiseFieldsFast(map);
    // The first JTable in the panel's component tree is the level mapping table.
    JTable table = find(panel, JTable.class, null);
    // Row 0, column 1 is the source cell of the first level; the text is set in its editor and the
    // edit is never committed, so populateDataObject must read it from the open editor.
    table.editCellAt(0, 1);
    ((JTextField)table.getEditorComponent()).setText("SCOTT.PRODUCT_SRC.ITEM_NAME");
    panel.populateDataObject(map);
    assertEquals("SCOTT.PRODUCT_SRC.ITEM_NAME",
                 map.getSortedLevelDOs().get(0).getLevel().getMemberListMap().getKeyExpression().toSyntax());
  }

  /**
   * As the build wizard maintains a cube, on a connection that does not commit each call: a fact row
   * whose key is no member of the dimension is rejected, and the build log that the status window
   * reads on its own connection holds the steps with the counts.
   */
  @Test
  public void cubeBuildLoadsOnlyMembersAndLogsTheRejectedRows() throws Exception
  {
    try (Statement s = s_Connection.createStatement())
    {
      // Creates the build log table the build writes its steps to.
      s.execute("begin dbms_cube_log.table_create(dbms_cube_log.type_build); end;");
      // Item 99 is no member of PRODUCTS, so this fact row is the one the build must reject.
      s.execute("insert into sales_fact values (99, 5)");
    }
    try
    {
      WorkspaceDO ws = newSession();
      // The build wizard's connection does not commit after each call; the build must still leave
      // its log rows for the separate connection of column to read.
      ws.getConnection().setAutoCommit(false);
      DataProvider dp = ws.getDatabaseDO().getMetadataProvider().getDataProvider();
      BuildResult result = new BuildResult();
      dp.reserveBuildID(result);
      MdmCube cube = ws.getCubeDOs().get(0).getCube();
      dp.executeBuild(new BuildProcess(Collections.singletonList(new BuildItem(cube))), new BuildProperties(), result);
      // Only the three member items have cube values; item 99 is absent.
      assertEquals("[ITEM_1, ITEM_2, ITEM_3]", column("select products from " + cube.getETViewName() + " order by 1").toString());
      // Two log rows for the build in time order: STARTED with an empty output, then COMPLETED
      // with the load counts, 3 rows loaded and 1 rejected.
      assertEquals("[STARTED , COMPLETED <CubeLoad LOADED=\"3\" REJECTED=\"1\"/>]",
                   column("select status || ' ' || output from cube_build_log where build_id = " + result.getBuildID() +
                          " order by time").toString());
    }
    finally
    {
      try (Statement s = s_Connection.createStatement())
      {
        // Removes item 99 again so later builds load only the setup's three rows.
        s.execute("delete from sales_fact where item_id = 99");
      }
    }
  }

  /** The maintenance wizard's log build, a validation build run before the real one, loads nothing. */
  @Test
  public void validationBuildOfTheMaintenanceLogLoadsNothing() throws Exception
  {
    try (Statement s = s_Connection.createStatement())
    {
      // Item 5 is a new member the source would add; a real build would raise the member count to
      // 6.
      s.execute("insert into product_src values (5, 'Lamp', 'Furniture', null)");
    }
    try
    {
      DataProvider dp = s_Workspace.getDatabaseDO().getMetadataProvider().getDataProvider();
      BuildResult result = new BuildResult();
      dp.reserveBuildID(result);
      // VALIDATION_BUILD checks the dimension without loading, so the member count below stays 5.
      dp.executeBuild(new BuildProcess(Collections.singletonList(new BuildItem(s_Dimension.getDimension())),
                                       BuildProcess.VALIDATION_BUILD), new BuildProperties(), result);
      assertEquals(5, s_Dimension.getMemberCount());
    }
    finally
    {
      try (Statement s = s_Connection.createStatement())
      {
        // Removes item 5 so later tests count five members again.
        s.execute("delete from product_src where item_id = 5");
      }
    }
  }

  /** A build the wizard reserves and a job it submits (numbered from CUBE_BUILD_ID) never share a log ID. */
  @Test
  public void reservedBuildIDFollowsTheBuildLogsSequence() throws Exception
  {
    try (Statement s = s_Connection.createStatement())
    {
      // Creates the build log table, and with it the sequence CUBE_BUILD_ID that the assert below
      // reads.
      s.execute("begin dbms_cube_log.table_create(dbms_cube_log.type_build); end;");
    }
    BuildResult result = new BuildResult();
    s_Workspace.getDatabaseDO().getMetadataProvider().getDataProvider().reserveBuildID(result);
    // The sequence's next value must be past the reserved ID, so a job numbered from it gets a
    // different log ID.
    assertTrue(Integer.parseInt(column("select cube_build_id.nextval from dual").get(0)) > result.getBuildID());
  }

  /** The data viewer's nesting: the hierarchy's parent of each member, as the build loaded it. */
  @Test
  public void hierarchyParentAttributeGivesTheParentsThatTheBuildLoaded() throws Exception
  {
    // The default hierarchy's parent attribute, fetched through a cursor as the data viewer does.
    Source parents = s_Dimension.getDimension().getDefaultHierarchy().getParentAttribute().getSource();
    CompoundCursor cursor = (CompoundCursor)((SpecifiedCursorManager)parents.getDataProvider().createCursorManager(parents)).createCursor();
    Map<Object, Object> fetched = new TreeMap<Object, Object>();
    // Cursor positions run from 1 to the extent, both included.
    for (long i = 1; i <= cursor.getExtent(); i++)
    {
      cursor.setPosition(i);
      // Output 0 is the member; the value cursor is its parent, absent for a top-level member,
      // which is stored as null.
      fetched.put(((ValueCursor)cursor.getOutputs().get(0)).getCurrentValue(),
                  cursor.getValueCursor().hasCurrentValue() ? cursor.getValueCursor().getCurrentValue() : null);
    }
    // A TreeMap sorts the members by key, so the expected text does not hang on fetch order: each
    // item under its category, categories with no parent.
    assertEquals("{CATEGORY_Furniture=null, CATEGORY_Office=null, ITEM_1=CATEGORY_Office, ITEM_2=CATEGORY_Office, " +
                 "ITEM_3=CATEGORY_Furniture}", fetched.toString());
  }

  /**
   * As the template dialogs do: saves the object to a template, then creates from it into the
   * workspace, where the name conflict dialog renamed the object (type 1 dimension, 2 cube) to copy.
   */
  private static List fromTemplate(WorkspaceDO ws, UModelDO object, int type, String copy) throws Exception
  {
    OLAPXMLImpl xml = new OLAPXMLImpl(ws.getDatabaseDO());
    CubeTemplateManager manager = new CubeTemplateManager(null, null, null, null, null, xml,
                                                          new OLAPIExportPreprocessor(null), ws.getConnection());
    // The template is written to memory and fed back to the preprocessor as its input.
    StringWriter template = new StringWriter();
    manager.saveToXML(new ArrayList<Object>(Collections.singletonList(object)), false, null, false, null, template);
    // AW_NAME is bound to SALESAW, and the template's workspace placeholder is renamed to SALESAW,
    // so the objects are created in this workspace.
    Map<String, String> bind = new HashMap<String, String>();
    bind.put("AW_NAME", "SALESAW");
    ConflictRenameMap aw = new ConflictRenameMap();
    aw.addEntry(3, "__AW_NAME__");
    aw.updateEntryWithRename(3, "__AW_NAME__", "SALESAW");
    TemplatePreprocessor preprocessor = new TemplatePreprocessor(bind, aw);
    preprocessor.preprocessDocument(new StringReader(template.toString()));
    // The conflict map renames the object from its own name to copy, so the import does not clash
    // with the original.
    ConflictRenameMap conflict = new ConflictRenameMap();
    conflict.addEntry(type, object.getName());
    conflict.updateEntryWithRename(type, object.getName(), copy);
    preprocessor.renameDocument(conflict);
    // The imported metadata objects come back in a list; the caller reads the first one as the new
    // dimension.
    List imported = manager.createTemplateOjects("SCOTT", false, preprocessor);
    // Committed so a new session sees the copies.
    ws.getDatabaseDO().commitOLAPI();
    return imported;
  }

  @Test
  public void dimensionAndCubeTemplatesExportAndImportThenDeletedCopyIsGone() throws Exception
  {
    WorkspaceDO ws = newSession();
    List imported = fromTemplate(ws, dimension(ws, "PRODUCTS"), 1, "PRODUCTS_COPY");
    // The copy keeps as many attributes as the original dimension.
    assertEquals(dimension(ws, "PRODUCTS").getDimension().getAttributes().size(),
                 ((MdmPrimaryDimension)imported.get(0)).getAttributes().size());
    fromTemplate(ws, ws.getCubeDOs().get(0), 2, "SALES_COPY");
    WorkspaceDO next = newSession();
    // Cubes are listed in creation order, the copy after SALES, and the copy keeps the AMOUNT
    // measure.
    assertEquals("[SALES, SALES_COPY]", next.getCubeDOs().toString());
    assertEquals("[AMOUNT]", next.getCubeDOs().get(1).getMeasureDOs().toString());
    assertEquals("[ITEM, CATEGORY]", dimension(next, "PRODUCTS").getLevelDOs().toString());
    UDimensionDO copy = dimension(next, "PRODUCTS_COPY");
    assertEquals("[ITEM, CATEGORY]", copy.getLevelDOs().toString());
    // As the window deletes: its connection does not commit each call, and its tree read the schema again.
    copy.getConnection().setAutoCommit(false);
    copy.getDatabaseDO().flushMetadataCache();
    copy.delete(copy.getConnection());
    // A new session no longer finds the copy.
    assertNull(dimension(newSession(), "PRODUCTS_COPY"));
  }

  @Test
  public void assignmentsLoadFromAnAttributesValues() throws Exception
  {
    // A calculation model on PRODUCTS, loaded below from the values of an attribute.
    MdmDimensionCalculationModel model = s_Dimension.getDimension().findOrCreateDimCalcModel("MODEL1");
    UCalcModelDO modelDO = new UCalcModelDO(s_Workspace, s_Dimension, model);
    modelDO.getAssignments("FORMULA");
    // One assignment, because only item 2 has a FORMULA value in the source rows, 'ITEM_1 * 2';
    // items with a null formula give none.
    assertEquals(1, modelDO.getEditAssignmentDOList().size());
    UCalcModelAssignmentDO a = modelDO.getEditAssignmentDOList().get(0);
    assertEquals("ITEM_2", a.getName());
    try
    {
      // An attribute that does not exist fails with an SQLException that names it.
      modelDO.getAssignments("NO_SUCH");
      fail();
    }
    catch (java.sql.SQLException e)
    {
      assertTrue(e.getMessage().contains("NO_SUCH"));
    }
  }

  /** As the query builder lists an attribute's values (QueryBuilderUtils.getAttributeValues). */
  @Test
  public void distinctAttributeValuesOverAHierarchyAreFetched() throws Exception
  {
    MdmPrimaryDimension dim = s_Dimension.getDimension();
    MdmBaseAttribute description = null;
    for (Object a : dim.getAttributes())
      if (((MdmBaseAttribute)a).getName().equals("LONG_DESCRIPTION"))
        description = (MdmBaseAttribute)a;
    // The description of each member of the default hierarchy, made distinct: one value per
    // description.
    Source values = description.getSource().joinHidden(dim.getDefaultHierarchy().getSource()).distinct();
    DataProvider dp = values.getDataProvider();
    CursorManager manager = dp.createCursorManager(values);
    ValueCursor cursor = (ValueCursor)((SpecifiedCursorManager)manager).createCursor();
    List<Object> fetched = new ArrayList<Object>();
    for (long i = 1; i <= cursor.getExtent(); i++)
    {
      cursor.setPosition(i);
      // Positions with no value are skipped; the categories have no description because only ITEM
      // maps it.
      if (cursor.hasCurrentValue())
        fetched.add(cursor.getCurrentValue());
    }
    manager.close();
    // Three items, three descriptions, in sorted order.
    assertEquals("[Chair, Ink, Pen]", fetched.toString());
    try
    {
      ((SpecifiedCursorManager)dp.createCursorManager(values.sortDescending())).createCursor();
      fail();
    }
    catch (oracle.olapi.UnsupportedOperationException e)
    {
    }
  }

  @Test
  public void buildOfADimensionWhoseTableIsGoneReportsTheLoadError() throws Exception
  {
    try (Statement s = s_Connection.createStatement())
    {
      // A source table that exists while the mapping is made and committed, and is dropped before
      // the build.
      s.execute("create table gone_src (id number)");
    }
    UDimensionDO d = new UDimensionDO(s_Workspace, null);
    d.setName("GONE");
    d.setHierarchyRule(UDimensionDO.HierarchyRule.CONSISTENT);
    d.initLevels();
    d.addLevel("ID", "Id", "Id", "Ids");
    d.create(s_Connection);
    ULevelMapDO level = new UDimensionMapDO(d).getLevelDOs().get(0);
    level.getLevel().findOrCreateMemberListMap().setKeyExpression(level.getExpression("SCOTT.GONE_SRC.ID"));
    s_Workspace.commitOLAPI();
    try (Statement s = s_Connection.createStatement())
    {
      s.execute("drop table gone_src");
    }
    DataProvider dp = s_Workspace.getDatabaseDO().getMetadataProvider().getDataProvider();
    try
    {
      // No build result is passed here; the failure comes out as BuildWarningsException naming the
      // missing table.
      dp.executeBuild(new BuildProcess(Collections.singletonList(new BuildItem(d.getDimension()))), new BuildProperties());
      fail();
    }
    catch (BuildWarningsException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("GONE_SRC"));
    }
  }

  @Test
  public void commitIntoAWorkspaceDeletedMeanwhileIsRefused() throws Exception
  {
    WorkspaceDO ws = newSession();
    WorkspaceDO tmp = new WorkspaceDO(ws.getDatabaseDO());
    tmp.setName("TMPAW");
    tmp.setOwner("SCOTT");
    // TMPAW is created on this session's connection and flushed, so the assert below can read it
    // by name.
    tmp.create(ws.getConnection());
    ws.getDatabaseDO().flushMetadataCache();
    assertEquals("TMPAW", tmp.getUnifiedAW().getName());
    // The workspace is deleted while the data object tmp still stands for it.
    tmp.delete(ws.getConnection());
    UDimensionDO d = new UDimensionDO(tmp, null);
    d.setName("LOST");
    d.setHierarchyRule(UDimensionDO.HierarchyRule.CONSISTENT);
    d.initLevels();
    try
    {
      // Creating a dimension in the deleted workspace fails at commit with an error that names
      // SCOTT.TMPAW.
      d.create(ws.getConnection());
      fail();
    }
    catch (CommitException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("SCOTT.TMPAW"));
    }
    // A new session finds no LOST, so the refused create left nothing behind.
    assertNull(dimension(newSession(), "LOST"));
  }

  @Test
  public void deletedWorkspaceTakesItsDimensionsWithIt() throws Exception
  {
    WorkspaceDO ws = newSession();
    WorkspaceDO tmp = new WorkspaceDO(ws.getDatabaseDO());
    tmp.setName("DROPAW");
    tmp.setOwner("SCOTT");
    tmp.create(ws.getConnection());
    ws.getDatabaseDO().flushMetadataCache();
    UDimensionDO d = new UDimensionDO(tmp, null);
    d.setName("DROPPED");
    d.setHierarchyRule(UDimensionDO.HierarchyRule.CONSISTENT);
    d.initLevels();
    d.create(ws.getConnection());
    // The catalog view lists the new dimension under its workspace before the delete.
    assertEquals("[DROPAW]", column("select aw_name from all_cube_dimensions where dimension_name = 'DROPPED'").toString());
    tmp.delete(ws.getConnection());
    // Deleting the workspace also drops the dimension from the catalog view.
    assertEquals("[]", column("select aw_name from all_cube_dimensions where dimension_name = 'DROPPED'").toString());
  }

  /**
   * The cube's Partitioning tab: ticked with no level it is refused; partitioned on CATEGORY and
   * applied, a new session reads the partition level, and the partitioned cube still builds.
   */
  @Test
  public void cubePartitionedOnItsTabIsKeptAndStillBuilds() throws Exception
  {
    final UCubeDO c = newSession().getCubeDOs().get(0);
    // The viewer's getDataObject is overridden to give the cube, so the tab works on it without a
    // navigator.
    UCubePropertyViewer viewer = new UCubePropertyViewer(PropertyViewer.EDIT)
    {
      public DataObject getDataObject() { return c; }
    };
    // The helper is given the viewer before the tab is looked up inside it.
    CubeViewHelper.getInstance().setCubePropertyViewer(viewer);
    UCubeSecondaryLevelPartitionPanel tab = find(viewer, UCubeSecondaryLevelPartitionPanel.class, null);
    tab.initialisePanel(c);
    // Ticking Partition cube with no level chosen must be refused by validateFields with this
    // message.
    find(tab, AbstractButton.class, "Partition cube").doClick();
    assertEquals("At least one level to partition on must be selected.", tab.validateFields(c).getError());
    // Choosing CATEGORY makes the tab valid: validateFields gives null.
    find(tab, AbstractButton.class, "CATEGORY").doClick();
    assertNull(tab.validateFields(c));
    UCubeDO edited = (UCubeDO)c.clone();
    // As Apply does, the tab fills an edited clone, and the cube is updated from it.
    tab.populateDataObject(edited);
    c.update(c.getConnection(), edited);
    WorkspaceDO ws = newSession();
    UCubeDO read = ws.getCubeDOs().get(0);
    // A new session reads the partition level back.
    assertEquals("CATEGORY", read.getPartitionLevel().getLevelName());
    DataProvider dp = ws.getDatabaseDO().getMetadataProvider().getDataProvider();
    BuildResult result = new BuildResult();
    dp.reserveBuildID(result);
    dp.executeBuild(new BuildProcess(Collections.singletonList(new BuildItem(read.getCube()))), new BuildProperties(), result);
    // The partitioned cube builds and still holds the same three item values.
    assertEquals("[ITEM_1=10.0, ITEM_2=20.0, ITEM_3=30.0]", cubeRows());
  }

  /**
   * Depth-first search of the component tree. It returns the first component of the given type,
   * or, when text is given, the first whose trimmed button text equals it, and null if none. Text
   * is only given here with button types, because matching casts to AbstractButton.
   */
  private static <T> T find(Container c, Class<T> kind, String text)
  {
    for (Component x : c.getComponents())
    {
      if (kind.isInstance(x) && (text == null || text.equals(((AbstractButton)x).getText().trim())))
        return kind.cast(x);
      T inner = x instanceof Container ? find((Container)x, kind, text) : null;
      if (inner != null)
        return inner;
    }
    return null;
  }

  @Test
  public void storageAdvisorReadsTheFillFromTheFactTable() throws Exception
  {
    USparsityDO advisor = new USparsityDO(s_Workspace, s_Cube.getCube());
    // The advisor reads the fill of the cube's dimension from the fact table.
    advisor.invokeAdvisor();
    assertTrue(advisor.getSparsityOutcome());
    // A fill of 1.0 on the one dimension: every key in the fact table is a member; with this fill
    // sparsity is not advised.
    assertEquals(1.0, advisor.getFill(advisor.getDimensionDOs().get(0)), 0);
    assertTrue(!advisor.isSparseAdvised(advisor.getDimensionDOs().get(0)));
    try (Statement s = s_Connection.createStatement())
    {
      // The fact rows are copied aside and the fact table emptied; the advisor then refuses with
      // an SQLException saying the table has no rows.
      s.execute("create table sales_keep as select * from sales_fact");
      s.execute("delete from sales_fact");
      advisor.invokeAdvisor();
      fail();
    }
    catch (java.sql.SQLException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("SALES_FACT\" has no rows"));
    }
    finally
    {
      try (Statement s = s_Connection.createStatement())
      {
        // The fact rows are put back and the copy dropped, whether or not the advisor failed.
        s.execute("insert into sales_fact select * from sales_keep");
        s.execute("drop table sales_keep");
      }
    }
  }

  /**
   * Gives the first column of every row of the query as strings, in the query's order; an empty
   * result gives an empty list.
   */
  private static List<String> column(String sql) throws Exception
  {
    List<String> values = new ArrayList<String>();
    try (ResultSet rs = s_Connection.createStatement().executeQuery(sql))
    {
      while (rs.next())
        values.add(rs.getString(1));
    }
    return values;
  }

  @Test
  public void catalogViewsAndSQLBuildsSeeTheSameModel() throws Exception
  {
    // The catalog views describe the model createModel made: its dimension view, hierarchy levels
    // in order, cube dimensionality and the ITEM level's member column.
    assertEquals("[PRODUCTS_VIEW]", column("select view_name from all_cube_dim_views where owner = 'SCOTT' and dimension_name = 'PRODUCTS'").toString());
    assertEquals("[CATEGORY, ITEM]", column("select level_name from all_cube_hier_levels where dimension_name = 'PRODUCTS' order by order_num").toString());
    assertEquals("[PRODUCTS]", column("select dimension_name from all_cube_dimensionality where cube_name = 'SALES'").toString());
    assertEquals("[ITEM_ID]", column("select member_column from olap_dim_data_validation where level_name = 'ITEM'").toString());
    try (Statement s = s_Connection.createStatement())
    {
      s.execute("begin dbms_cube_log.table_create(dbms_cube_log.type_build); end;");
      // Desk, item 4, is added under Furniture before the job runs its build.
      s.execute("insert into product_src values (4, 'Desk', 'Furniture', null)");
      // The scheduler job runs a DBMS_CUBE.BUILD of PRODUCTS that logs under build ID 7, as a job
      // the wizard submits would.
      s.execute("begin dbms_scheduler.create_job('OLAP$_7', 'plsql_block', " +
                "'BEGIN DBMS_CUBE.BUILD(''SCOTT.PRODUCTS USING (LOAD NO SYNCH)'', ''C'', false, 1, true, true, false, ''OLAP$_7'', 7); END;', " +
                "0, null, null, null, 'DEFAULT_JOB_CLASS', true, true, 'SCOTT.SALESAW'); end;");
    }
    // The job's build loaded Desk, so the five members become six, and it logged under ID 7.
    assertEquals(6, s_Dimension.getMemberCount());
    assertEquals("[STARTED, COMPLETED]", column("select status from cube_build_log where build_id = 7").toString());
    try (Statement s = s_Connection.createStatement())
    {
      // Desk is removed from the source and PRODUCTS rebuilt in SQL, which brings the count back
      // to five for later tests.
      s.execute("delete from product_src where item_id = 4");
      s.execute("begin dbms_cube.build('SCOTT.PRODUCTS'); end;");
    }
    assertEquals(5, s_Dimension.getMemberCount());
  }

  @Test
  public void exportXMLPrintsTheWorkspacesMetadata() throws Exception
  {
    // ExportXML prints to System.out, so output is captured in memory and the old stream restored
    // even when main fails.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try
    {
      // The export is run as from the command line, on its own connection to the same database.
      ExportXML.main(new String[] { "-url", URL, "-user", "scott", "-password", "tiger", "-aw", "SALESAW" });
    }
    finally
    {
      System.setOut(out);
    }
    String xml = printed.toString();
    assertTrue(xml, xml.contains("<AW ID=\"SCOTT.SALESAW\""));
    assertTrue(xml, xml.contains("<StandardDimension ID=\"SCOTT.PRODUCTS\""));
    assertTrue(xml, xml.contains("<Cube ID=\"SCOTT.SALES\""));
  }

  // The member panel of a cube's data security policy (the query builder's dimension panel, as
  // the policy dialog makes it) lists the members of the hierarchy's top level from the build.
  @Test
  public void dataSecurityMemberPanelListsTheDimensionsMembers() throws Exception
  {
    UBiBeanUtil util = new UBiBeanUtil();
    try
    {
      // The query builder is set up on the shared connection and workspace before the status panel
      // is asked for.
      util.initBeans(s_Connection, "SCOTT", s_Workspace.getMetadataProvider(), null);
      util.getStatusUI(null, s_Cube, 27, null, null);
      // The dimension's data access, named by its MDM ID; its edge 0 lists the members offered.
      oracle.dss.util.DataAccess members = util.m_queryBuilder.getAvailableQueryAccess().getQueryAccess()
        .getDataAccess("MDM!SCOTT.PRODUCTS");
      List<Object> values = new ArrayList<Object>();
      // Member metadata at layer 0 of edge 0, one entry per position, gives each member's value:
      // here the two categories of the top level.
      for (int i = 0; i < members.getEdgeExtent(0); i++)
        values.add(members.getMemberMetadata(0, 0, i, "value"));
      assertEquals("[CATEGORY_Furniture, CATEGORY_Office]", values.toString());
    }
    finally
    {
      // the panel's queries let the workspace commit again
      util.cleanup();
    }
  }

  /** Maintains the cube with a cube script of the steps, as the maintenance wizard does; gives the build's ID. */
  private static int buildWithScript(BuildCommand... steps) throws Exception
  {
    // Each call reserves its own build ID and runs the one cube with an unnamed script of the
    // given steps.
    DataProvider dp = s_Workspace.getDatabaseDO().getMetadataProvider().getDataProvider();
    BuildResult result = new BuildResult();
    dp.reserveBuildID(result);
    dp.executeBuild(new BuildProcess(Collections.singletonList(new BuildItem(s_Cube.getCube(),
      new BuildSpecification("", Arrays.asList(steps))))), new BuildProperties(), result);
    return result.getBuildID();
  }

  /** A cube script's steps run in their order and are logged; the engine's own calculation is logged as not computed. */
  @Test
  public void cubeScriptStepsRunInTheirOrder() throws Exception
  {
    try (Statement s = s_Connection.createStatement())
    {
      // Creates the build log table and an audit table for the PL/SQL step to write into.
      s.execute("begin dbms_cube_log.table_create(dbms_cube_log.type_build); end;");
      s.execute("create table build_audit (n number)");
    }
    String view = s_Cube.getCube().getETViewName();
    // Steps in order: clear the values, count the view's amounts through PL/SQL, an OLAP DML
    // listing, load, solve. The count runs after the clear, so it sees zero.
    int id = buildWithScript(ClearCommand.CLEAR_VALUES, new PLSQLCommand("insert into build_audit select count(*) from " + view),
                             new OLAPDMLCommand("aw list"), LoadCommand.NO_SYNCH, SolveCommand.SOLVE);
    assertEquals("[0]", column("select n from build_audit").toString());
    // The load after the count put back the three amounts.
    assertEquals(3, column("select amount from " + view + " where amount is not null").size());
    // Each step logs a start row and an end row, between the build's own first and last BUILD
    // rows: twelve rows in step order.
    assertEquals("[BUILD, CLEAR VALUES, CLEAR VALUES, PL/SQL, PL/SQL, OLAP DML, OLAP DML, LOAD, LOAD, SOLVE, SOLVE, BUILD]",
                 column("select command from cube_build_log where build_id = " + id + " order by time").toString());
    // The OLAP DML step's output lists the SALESAW workspace, so it ran with the workspace
    // attached.
    assertTrue(column("select output from cube_build_log where command = 'OLAP DML' and status = 'COMPLETED'").get(0).contains("SALESAW"));
    assertTrue(column("select output from cube_build_log where command = 'SOLVE' and status = 'COMPLETED'").get(0).startsWith("not computed"));
    // A script that only clears leaves no amounts; the last build reloads them for later tests.
    buildWithScript(ClearCommand.CLEAR_VALUES);
    assertEquals("[]", column("select amount from " + view + " where amount is not null").toString());
    buildWithScript(LoadCommand.NO_SYNCH);
  }

  /** An OLAP DML step runs with the cube's workspace attached, in a session that had not attached it, which stays so. */
  @Test
  public void olapDmlStepRunsInTheCubesWorkspace() throws Exception
  {
    // The workspace is detached in this session first, so the OLAP DML steps must attach it
    // themselves.
    s_Connection.createStatement().execute("begin dbms_cube_log.table_create(dbms_cube_log.type_build); dbms_aw.execute('aw detach salesaw'); end;");
    int id = buildWithScript(new OLAPDMLCommand("aw list"), new OLAPDMLCommand("show exists('PRODUCTS')"));
    List<String> output = column("select output from cube_build_log where build_id = " + id +
                                 " and command = 'OLAP DML' and status = 'COMPLETED' order by time");
    // The first step's listing starts with the workspace, and the second finds PRODUCTS in it.
    assertTrue(output.get(0).startsWith("SALESAW"));
    assertEquals("YES", output.get(1).trim());
    // After the build the session still has the workspace detached.
    assertEquals("[NO]", column("select dbms_aw.eval_text('aw(attached ''SALESAW'')') from dual").toString());
    // The workspace is attached read/write again for later tests.
    s_Connection.createStatement().execute("begin dbms_aw.execute('aw attach salesaw rw'); end;");
  }

  /** A load step of some measures, with a filter, loads those measures from the rows the filter keeps. */
  @Test
  public void loadStepLoadsItsMeasuresFromTheRowsOfItsFilter() throws Exception
  {
    // The filter keeps fact rows with an amount above 15: items 2 and 3, with 20 and 30, but not
    // item 1 with 10.
    Condition filter = (Condition)SyntaxObject.fromSyntax("SCOTT.SALES_FACT.AMOUNT > 15", s_Workspace.getMetadataProvider());
    MdmBaseMeasure amount = (MdmBaseMeasure)s_Cube.getCube().getMeasures().get(0);
    // The values are cleared first, so only the filter's rows have an amount after the grouped
    // load of AMOUNT.
    buildWithScript(ClearCommand.CLEAR_VALUES, new GroupCommand(new SimpleCommand[] { new LoadCommand("SYNCH", filter) },
                                                                new MdmBaseMeasure[] { amount }));
    assertEquals("[20.0, 30.0]", column("select amount from " + s_Cube.getCube().getETViewName() + " order by 1").toString());
    // Loads every row again for later tests.
    buildWithScript(LoadCommand.NO_SYNCH);
  }

  /** A maintenance script's items run in turn: one names a cube script, as the cube keeps it, one has its own step. */
  @Test
  public void maintenanceScriptRunsTheCubeScriptItNames() throws Exception
  {
    ((AWCubeOrganization)s_Cube.getCube().getOrganization()).addBuildSpecification(
      new BuildSpecification("CS9", Arrays.asList((BuildCommand)ClearCommand.CLEAR_VALUES)));
    // The cube now keeps CS9, a script that only clears; it is committed so the build can find it
    // by name.
    s_Workspace.commitOLAPI();
    s_Connection.createStatement().execute("create table ms_audit (n number)");
    String view = s_Cube.getCube().getETViewName();
    BuildSpecification count = new BuildSpecification("", Arrays.asList(
      (BuildCommand)new PLSQLCommand("insert into ms_audit select count(*) from " + view)));
    DataProvider dp = s_Workspace.getDatabaseDO().getMetadataProvider().getDataProvider();
    // The first item runs CS9 and clears the values, the second counts them. A count of 0 shows
    // that the items ran in turn.
    dp.executeBuild(new BuildProcess(new BuildItem[] { new BuildItem(s_Cube.getCube(), "CS9"), new BuildItem(s_Cube.getCube(), count) }),
                    new BuildProperties());
    assertEquals("[0]", column("select n from ms_audit").toString());
    // Loads every row again for later tests.
    buildWithScript(LoadCommand.NO_SYNCH);
  }

  /** A PL/SQL step that the database refuses fails the build with the database's error. */
  @Test
  public void failedPlsqlStepFailsTheBuild() throws Exception
  {
    try
    {
      // The missing table makes the database refuse the step; the build fails with
      // BuildWarningsException carrying the database's ORA-00942.
      buildWithScript(new PLSQLCommand("insert into no_such_table values (1)"));
      fail();
    }
    catch (BuildWarningsException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("ORA-00942"));
    }
  }

  /** The workspace in the OLAP 11g mode, on the given session (the model's holds it read/write). */
  private static WorkspaceDO workspace11g(Connection c) throws Exception
  {
    DatabaseDO db = new DatabaseDO(c);
    db.setUsername("SCOTT");
    // The data object is put in OLAP11G mode, as the Languages node needs.
    db.setMode("OLAP11G");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("SALESAW");
    ws.setOwner("SCOTT");
    return ws;
  }

  /** Languages chosen on the workspace's Languages node are kept by the engine; a new session lists them. */
  @Test
  public void languagesAddedAreListedInANewSession() throws Exception
  {
    ULanguageDO languages = new ULanguageDO(workspace11g(s_Connection));
    // The setup's workspace starts with AMERICAN alone.
    assertEquals("[AMERICAN]", languages.getLanguages().toString());
    ULanguageDO chosen = new ULanguageDO(languages.getWorkspaceDO());
    // The chosen list and default go into a second data object, from which the first is updated,
    // as Apply does.
    chosen.setLanguages(java.util.Arrays.asList("AMERICAN", "FRENCH", "GERMAN"));
    chosen.setDefaultLanguage("FRENCH");
    languages.update(languages.getConnection(), chosen);
    // Read on a new connection, the default language is listed first, then the others in the order
    // given.
    ULanguageDO read = new ULanguageDO(workspace11g(DriverManager.getConnection(URL, "scott", "tiger")));
    assertEquals("[FRENCH, AMERICAN, GERMAN] FRENCH", read.getLanguages() + " " + read.getDefaultLanguage());
  }

  /** A measure folder made from the workspace's Measure Folders node is listed in a new session, then deleted. */
  @Test
  public void measureFolderMadeFromItsFolderNodeIsListedThenDeleted() throws Exception
  {
    oracle.olap.awm.navigator.node.olapi.UMeasureFFolderNode node =
      new oracle.olap.awm.navigator.node.olapi.UMeasureFFolderNode(newSession());
    // The node makes the new folder's data object in the workspace of its session.
    UMeasureFolderDO folder = (UMeasureFolderDO)node.getNewDataObject(UMeasureFolderDO.class.getName());
    folder.setName("SALES_FOLDER");
    folder.create(folder.getConnection());
    // A new session's folder node lists the folder as its only child.
    List children = new oracle.olap.awm.navigator.node.olapi.UMeasureFFolderNode(newSession()).getChildren();
    assertEquals("[SALES_FOLDER]", children.toString());
    UMeasureFolderDO read = (UMeasureFolderDO)((oracle.olap.awm.navigator.node.BaseNode)children.get(0)).getDataObject();
    read.delete(read.getConnection());
    // After the delete a new session has no measure folders.
    assertEquals("[]", newSession().getMeasureFolderDOs().toString());
  }

  /** The default cube script, edited into a non-default one, is listed with its edits. */
  @Test
  public void defaultCubeScriptMadeNonDefaultKeepsItsEdits() throws Exception
  {
    UCubeDO c = newSession().getCubeDOs().get(0);
    AWCubeOrganization org = (AWCubeOrganization)c.getCube().getOrganization();
    BuildSpecification script = org.getDefaultBuildSpecification();
    UCubeScriptDO scriptDO = c.getDefaultCubeScriptDO();
    UCubeScriptDO edited = (UCubeScriptDO)scriptDO.clone();
    // Removing step 1 of the default script and clearing its default flag turns it into a listed,
    // non-default script.
    edited.getBuildCommandDOList().remove(1);
    edited.setDefault(false);
    try
    {
      scriptDO.update(scriptDO.getConnection(), edited);
      // A new session lists one script whose one remaining step shows the edit was kept.
      List<UCubeScriptDO> read = newSession().getCubeDOs().get(0).getCubeScriptDOs();
      assertEquals(1, read.size());
      assertEquals(1, read.get(0).getBuildCommandDOList().size());
    }
    finally
    {
      // Every listed script is removed and the original made default again, then committed, so
      // later tests see the cube's default script.
      for (BuildSpecification listed : org.getBuildSpecifications())
        org.removeBuildSpecification(listed);
      org.setDefaultBuildSpecification(script);
      c.getWorkspaceDO().commitOLAPI();
    }
  }

  /** A hierarchy level mapped with a join condition of more than one comparison keeps it as its parent. */
  @Test
  public void hierarchyLevelJoinedByACompoundConditionHasItAsParent() throws Exception
  {
    UDimensionDO d = dimension(newSession(), "PRODUCTS");
    MdmMetadataProvider mp = (MdmMetadataProvider)d.getDimension().getMetadataProvider();
    // The exported XML gets a HierarchyLevelMap for ITEM whose join condition has two comparisons;
    // &gt; is the XML escape of the > inside the attribute.
    String xml = mp.exportFullXML(Collections.singletonList(d.getDimension()), null, true).replace(
      "<HierarchyLevel ID=\"SCOTT.PRODUCTS.STANDARD.ITEM\" Name=\"ITEM\">",
      "<HierarchyLevel ID=\"SCOTT.PRODUCTS.STANDARD.ITEM\" Name=\"ITEM\"><HierarchyLevelMap><HierarchyLevelMap " +
      "ID=\"SCOTT.PRODUCTS.STANDARD.ITEM.MAP\" Name=\"ITEM\" KeyExpression=\"SCOTT.PRODUCT_SRC.ITEM_ID\" JoinCondition=\"" +
      "SCOTT.PRODUCT_SRC.CATEGORY IS NOT NULL AND SCOTT.PRODUCT_SRC.ITEM_ID &gt; 0\"/></HierarchyLevelMap>");
    // The edited XML is imported as a dimension object, from which the mapping data object is
    // built.
    MdmPrimaryDimension read = (MdmPrimaryDimension)mp.importXML(xml, d.getDimension().getOwner(), true).get(0);
    UHierarchyMapDO standard = new UDimensionMapDO(new UDimensionDO(d.getWorkspaceDO(), read)).getHierarchyDOs().get(0);
    // Level 1 of STANDARD is ITEM, since CATEGORY comes first.
    UHierarchyLevelMapDO level = standard.getHierarchyLevelDOs().get(1);
    assertEquals("ITEM", level.getName());
    // The parent map's column is the whole join condition, with its > read back unescaped.
    assertEquals("SCOTT.PRODUCT_SRC.CATEGORY IS NOT NULL AND SCOTT.PRODUCT_SRC.ITEM_ID > 0",
                 level.getDimensionParentMaps().get(0).getColumn());
  }

  /** A policy deleted from the data security grid is gone from the data object that Apply fills. */
  @Test
  public void dataSecurityPolicyDeletedInTheGridLeavesTheDataObject() throws Exception
  {
    UDataSecurityDO security = new UDataSecurityDO(s_Workspace, s_Dimension);
    UInstanceSetDO first = new UInstanceSetDO(security, s_Workspace, s_Dimension.getDimension(), null);
    UInstanceSetDO second = new UInstanceSetDO(security, s_Workspace, s_Dimension.getDimension(), null);
    first.setName("EAST");
    second.setName("WEST");
    // Two new policies, EAST and WEST, in the order added; the grid shows them as rows 0 and 1.
    security.addNewInstanceSetDO(first);
    security.addNewInstanceSetDO(second);
    UDataSecurityInstanceSetGridPanel grid = new UDataSecurityInstanceSetGridPanel(null);
    grid.initialiseFieldsFast(security);
    // as the general panel's Delete Data Policy button does
    grid.m_tableModel.removeRows(0, 1);
    grid.populateDataObject(security);
    // After Apply only WEST is left in the data object's list.
    assertEquals(Collections.singletonList(second), security.getInstanceSetList());
  }

  /** A cube script with an allocation, which has no step of its own, is read with its other steps. */
  @Test
  public void cubeScriptWithAnAllocationIsReadWithItsOtherSteps() throws Exception
  {
    BuildSpecification spec = new BuildSpecification("AL", Arrays.<BuildCommand>asList(ClearCommand.CLEAR_VALUES, new AllocationCommand("COPY")));
    // The clear becomes a step of the script; the allocation adds none, and reading it does not
    // fail.
    assertEquals(1, new UCubeScriptDO(s_Workspace, s_Cube, spec).getBuildCommandDOList().size());
  }
}
