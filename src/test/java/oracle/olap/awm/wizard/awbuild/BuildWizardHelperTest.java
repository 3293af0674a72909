/*
 * Builds one workspace, SALES10, once per class: a PRODUCT dimension whose two levels key on
 * columns of PRODUCTS, and a SALES_CUBE whose AMOUNT measure is mapped to SALES through the cube
 * mapping panel. Each maintenance test finds the node's popup item, requires it to be enabled,
 * runs the build wizard on that node through BuildWizardHelper, and then reads the result back by
 * SQL or from the newest load log. The connection and DatabaseDO are static and shared, so
 * createModel must run before any test. One test checks only the text of the script that
 * ConvertToClob writes.
 */
package oracle.olap.awm.wizard.awbuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import oracle.AWAction.Create;
import oracle.AWAction.XMLUtilities;
import oracle.AWXML.AW;
import oracle.AWXML.AWObject;
import oracle.AWXML.AggregationSolve;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.AWXML.DimensionMapGroup;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Level;
import oracle.AWXML.Measure;
import oracle.AWXML.SolveGroup;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.cube.CubeMappingPanel;
import oracle.olap.awm.dataobject.modeler.CubeMapDO;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.modeler.ModelerCalcPlansFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionFolderNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerCubeFolderNode;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.olapitemplate.OLAPXML10g;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The 10g maintenance wizard's jobs on the OLAP engine's stand-in: the nodes offer them, and the
 * wizard's build loads a dimension mapped to PRODUCTS, a cube mapped to SALES, and runs a plan.
 */
public class BuildWizardHelperTest
{
  /**
   * Set once in createModel and used by every helper and test afterwards; null before it runs.
   */
  private static DatabaseDO s_db;
  private static Connection s_connection;

  /**
   * Wraps the object in a Create action, writes it as one XML document between header and footer,
   * and imports that into the workspace as SCOTT; the workspace's model is read before the
   * importer is built on it.
   */
  private static void importTemplate(WorkspaceDO workspace, AWObject object) throws Exception
  {
    Create create = new Create();
    create.setActiveObject(object);
    String xml = XMLUtilities.XMLHeader() + create.WriteToXML() + XMLUtilities.XMLFooter();
    workspace.getModelAW();
    new OLAPXML10g(s_db, workspace).importXml(new StringReader(xml), "SCOTT", false, new HashMap<String, String>(), null);
  }

  /**
   * A new WorkspaceDO on each call, always naming SALES10 owned by SCOTT; a test that needs one
   * object across several steps keeps the instance it gets.
   */
  private static WorkspaceDO workspace()
  {
    WorkspaceDO workspace = new WorkspaceDO(s_db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    return workspace;
  }

  /** PRODUCT (CATEGORY, ITEM) mapped to PRODUCTS, from a template; SALES_CUBE on it, mapped on its canvas to SALES. */
  @BeforeClass
  public static void createModel() throws Exception
  {
    // The property is set before the connection below is opened; DB_CLOSE_DELAY=-1 keeps the named
    // in-memory database alive between connections, for the whole class.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:BuildWizardHelperTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    s_connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    try (Statement s = s_connection.createStatement())
    {
      s.execute("create table products (prod_id number, category varchar2(30))");
      // Two categories over four items, so the dimension load gives six members: CATEGORY_Fruit,
      // CATEGORY_Vegetable and ITEM_1 to ITEM_4.
      s.execute("insert into products values (1, 'Fruit'), (2, 'Fruit'), (3, 'Vegetable'), (4, 'Vegetable')");
      s.execute("create table sales (prod_id number, amount number)");
      // Product 9 has no PRODUCTS row, so its sales row is the one the cube load rejects: loaded
      // 4, rejected 1.
      s.execute("insert into sales values (1, 10), (2, 20), (3, 30), (4, 40), (9, 90)");
    }
    s_db = new DatabaseDO(s_connection);
    s_db.setUsername("SCOTT");
    s_db.setMode("OLAP10G");
    // The workspace must exist before the templates are imported into it.
    AwUtils.executeDML(s_connection, "aw create scott.sales10");
    AW aw = new AW();
    Dimension product = aw.createDimension();
    product.setName("PRODUCT");
    Hierarchy standard = product.createHierarchy();
    standard.setName("STANDARD");
    standard.setIsDefault(true);
    // Levels are added to STANDARD in loop order, so CATEGORY sits above ITEM.
    for (String name : new String[] { "CATEGORY", "ITEM" })
    {
      Level level = product.createLevel();
      level.setName(name);
      standard.createHierarchyLevelAssociation().setLevel(level);
      DimensionMapGroup group = new DimensionMapGroup(level);
      level.addSourceDimensionMapGroup(group);
      // ITEM keys on PROD_ID and CATEGORY on the category text, which is why members read ITEM_1
      // or CATEGORY_Fruit.
      group.CreateKeyMap().CreateSourceColumn().setColumn(name.equals("ITEM") ? "SCOTT.PRODUCTS.PROD_ID" : "SCOTT.PRODUCTS.CATEGORY");
    }
    importTemplate(workspace(), product);
    Cube cube = aw.createCube();
    cube.setName("SALES_CUBE");
    cube.createCubeDimRef().setDimension(product);
    Measure amount = cube.createMeasure();
    amount.setName("AMOUNT");
    amount.setDataType("DECIMAL");
    importTemplate(workspace(), cube);
    // the cube's mapping canvas: columns on its ports, Apply
    WorkspaceDO workspace = workspace();
    CubeMapDO mapDO = new CubeMapDO(workspace.getModelAW().findCube("SALES_CUBE"), workspace)
    {
      public Connection getConnection() { return null; }
    };
    CubeMappingPanel panel = new CubeMappingPanel(null);
    // The panel is filled from mapDO first, then the first dimension and measure get their
    // columns, then the panel writes back into mapDO; update saves that mapping over the real
    // connection.
    panel.initialiseFieldsFast(mapDO);
    ((ModelDO)mapDO.getDimensionDOs().get(0)).setColumn("SCOTT.SALES.PROD_ID");
    ((ModelDO)mapDO.getMeasureDOs().get(0)).setColumn("SCOTT.SALES.AMOUNT");
    panel.populateDataObject(mapDO);
    mapDO.update(s_connection, mapDO);
  }

  /** The node's popup item of the label given, which must be enabled, and the wizard the helper runs from it. */
  private static void maintain(BaseNode node, String item) throws Exception
  {
    // Only enabled labels are collected, so a failed assertion prints exactly what the node
    // offered.
    List<String> enabled = new ArrayList<String>();
    for (MenuElement e : node.getPopupMenu(null).getSubElements())
      if (((JMenuItem)e).isEnabled())
        enabled.add(((JMenuItem)e).getText());
    assertTrue(enabled.toString(), enabled.contains(item));
    assertTrue(BuildWizardHelper.execute(new BuildWizard(node)));
  }

  private static BaseNode child(BaseNode folder, int index)
  {
    return (BaseNode)folder.getChildren().get(index);
  }

  /**
   * The first column of each row, as a string, in the query's order.
   */
  private static List<String> strings(String sql) throws Exception
  {
    List<String> rows = new ArrayList<String>();
    try (Statement s = s_connection.createStatement(); java.sql.ResultSet r = s.executeQuery(sql))
    {
      while (r.next())
        rows.add(r.getString(1));
    }
    return rows;
  }

  private static List<String> lastLoadLog() throws Exception
  {
    // Messages of the highest load id only, in record order, that is, the log of the latest load.
    return strings("select xml_message from olapsys.xml_load_log where xml_loadid = " +
                                 "(select max(xml_loadid) from olapsys.xml_load_log) order by xml_recordid");
  }

  @Test
  public void maintainDimensionLoadsItsMembers() throws Exception
  {
    WorkspaceDO workspace = workspace();
    maintain(child(new ModelerDimensionFolderNode(workspace), 0), "Maintain Dimension PRODUCT...");
    assertEquals("[CATEGORY_Fruit, CATEGORY_Vegetable, ITEM_1, ITEM_2, ITEM_3, ITEM_4]",
                 new UBiBeanUtil().showData(workspace.getDimensionDOs().get(0)).toString());
  }

  /** The 10g picker's dimension folder lists each dimension as a leaf, under its name and icon. */
  @Test
  public void pickerListsDimensionsAsNamedLeaves() throws Exception
  {
    BaseNode dimension = child(new BuildDimensionFolderNode(workspace(), "Dimensions"), 0);
    assertEquals("PRODUCT", dimension.getLabel());
    assertSame(MiscUtils.getIcon("dimension.gif"), dimension.getIcon());
    assertFalse(dimension.isExpandable());
  }

  /** The cube's rows whose product is a member load; the row of product 9 is rejected. */
  @Test
  public void maintainCubeLoadsItsValues() throws Exception
  {
    WorkspaceDO workspace = workspace();
    // The dimension is loaded here first so that this test does not rely on another test's order;
    // cube rows load only for products that are members.
    maintain(new ModelerDimensionFolderNode(workspace), "Maintain Dimension ...");
    maintain(child(new ModelerCubeFolderNode(workspace), 0), "Maintain Cube SALES_CUBE...");
    assertEquals("[ITEM_1 10.0, ITEM_2 20.0, ITEM_3 30.0, ITEM_4 40.0]",
                 strings("select product || ' ' || amount from scott.sales_cube_view order by 1").toString());
    assertTrue(lastLoadLog().toString(), lastLoadLog().contains("Loaded the measures of cube SALES_CUBE: loaded 4 rejected 1."));
  }

  /** The saved script writes a long line with a quote in pieces whose lengths are those of their text. */
  @Test
  public void savedScriptWritesALongLineWithAQuoteWhole() throws Exception
  {
    // The line is 66 characters of cube element plus 8 measure elements of 24 characters each, 258
    // in all, with one quote in Customer's.
    String line = "<Cube Name=\"SALES\" LongName=\"Customer's sales\" ShortName=\"Sales\"/>" + "<Measure Name=\"AMOUNT\"/>".repeat(8);
    String script = BuildWizardHelper.ConvertToClob("dialog", "result", line + "\n");
    StringBuilder written = new StringBuilder();
    // Group 1 is the declared length and group 2 the quoted text, in which a doubled quote stands
    // for one.
    Matcher append = Pattern.compile("dbms_lob.writeappend\\(dialog, (\\d+), '((?:[^']|'')*)'\\);").matcher(script);
    while (append.find())
    {
      // Undoing the doubling lets the declared count be compared with the real text, e.g.
      // Customer''s counts as the 10 characters of Customer's.
      String text = append.group(2).replace("''", "'");
      assertEquals(text, Integer.parseInt(append.group(1)), text.length());
      written.append(text);
    }
    // The pieces, joined in order, must give back the line without its trailing newline.
    assertEquals(line, written.toString());
  }

  /** A plan's run goes through the wizard; its aggregation step is logged as not computed. */
  @Test
  public void runCalculationPlanLogsItsSteps() throws Exception
  {
    WorkspaceDO workspace = workspace();
    ModelerCalcPlansFolderNode folder = new ModelerCalcPlansFolderNode(workspace, "Calculation Plans");
    // The plan is created from the folder's new data object; its aggregation step uses the cube's
    // default aggregation definition and is created through the workspace's AW connection.
    ModelDO plan = (ModelDO)folder.getNewDataObject(null);
    plan.setName("PLAN1");
    plan.create(s_connection);
    AggregationSolve step = ((SolveGroup)plan.getBaseObject()).createAggregationSolve();
    step.setName("STEP1");
    step.setAggregationDefinition(workspace.getModelAW().findCube("SALES_CUBE").getDefaultAggregationDefinition());
    step.Create(s_db.getAWConnection());
    // A new folder node is built after the plan and step exist, so its first child is PLAN1.
    maintain(child(new ModelerCalcPlansFolderNode(workspace(), "Calculation Plans"), 0), "Run Calculation Plan PLAN1...");
    assertTrue(lastLoadLog().toString(), lastLoadLog().contains("Step STEP1 (aggregation) of PLAN1 was not computed: the engine's stand-in does not compute it."));
  }
}
