/*
 * Each test gets its own H2 database holding an OLAP catalog cube SALES owned by SCOTT, with
 * dimension PRODUCT, level ITEM and measure AMOUNT. ImportThread.addCatalogCube copies that cube
 * into a workspace created with DML. It returns true on success and writes what it made to a
 * StringBuffer log. The results are then read back through CubeBO or the workspace's model AW. The
 * remaining tests drive the wizard's pages directly: Select Objects, the create options panel and
 * the processing page.
 */
package oracle.olap.awm.wizard.awimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import oracle.AWXML.AW;
import oracle.AWXML.CubeDimensionSourceExpression;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.DimensionMapGroup;
import oracle.AWXML.ExternalSourceExpression;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;
import oracle.AWXML.SourceColumn;
import oracle.jdbc.OracleDriver;
import oracle.olap.awm.businessobject.aw.CubeBO;
import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.businessobject.olapcatalog.HierarchyBO;
import oracle.olap.awm.businessobject.olapcatalog.LevelBO;
import oracle.olap.awm.businessobject.olapcatalog.MeasureBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.util.AwUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A cube of the OLAP catalog imported into a workspace, as the import wizard's thread imports it
 * (and the refresh wizard's refreshes it): its dimensions, cube and measures are made in the
 * workspace and marked with the catalog objects they come from.
 */
public class ImportThreadTest
{
  /**
   * Opened in the setup method, shared by the helper that builds the cube, and closed after each
   * test.
   */
  private Connection m_conn;

  @Before
  public void catalogCube() throws Exception
  {
    // The nanoTime suffix gives each test a separate database, and DB_CLOSE_DELAY=-1 keeps it
    // alive until the JVM exits.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:importthreadtest" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
    DriverManager.registerDriver(new OracleDriver());
    m_conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    // Each of the following calls names objects made by the earlier ones: the level and the cube
    // link refer to the dimension, and the measure refers to the cube.
    DimensionBO.create(m_conn, "SCOTT", "PRODUCT", "Product", "Products", "Product", "Products sold", false);
    LevelBO.create(m_conn, "SCOTT", "PRODUCT", "ITEM", "Item", "Items", "Item", "Item");
    oracle.olap.awm.businessobject.olapcatalog.CubeBO.create(m_conn, "SCOTT", "SALES", "Sales", "Sales", "Sales");
    oracle.olap.awm.businessobject.olapcatalog.CubeBO.addDimensionToCube(m_conn, "SCOTT", "SALES", "SCOTT", "PRODUCT");
    MeasureBO.create(m_conn, "SCOTT", "SALES", "AMOUNT", "Amount", "Amount", "Amount sold");
  }

  @After
  public void close() throws Exception
  {
    m_conn.close();
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void aCatalogCubeIsImportedThenRefreshed() throws Exception
  {
    // The workspace is created through a dbms_aw.execute block on a CallableStatement, which is
    // closed straight after it runs.
    CallableStatement create = m_conn.prepareCall("begin dbms_aw.execute('aw create salesaw'); end;");
    create.execute();
    create.close();
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setOwner("SCOTT");
    workspace.setName("SALESAW");
    CubeDO cube = CubeDO.createCubeDO("SALES", "SCOTT");

    StringBuffer log = new StringBuffer();
    // The log is used as the assertion message, so a failure shows what the import wrote.
    assertTrue(log.toString(), ImportThread.addCatalogCube(m_conn, workspace, cube, log));
    assertEquals("SALES", CubeBO.getCubesOwnedByWorkspace(m_conn, "SCOTT", "SALESAW").get("SALES"));
    assertEquals("PRODUCT", CubeBO.getDimensionTargetNamesInCube(m_conn, "SCOTT", "SALESAW").get("PRODUCT"));
    assertEquals(1, CubeBO.getCountOfMeasuresOwnedByCubeInWorkspace(m_conn, "SCOTT", "SALESAW", "SCOTT", "SALES"));

    // A measure added to the catalog after the first import. The second import of the same cube
    // into the same workspace logs only this new measure, and the measure count goes from 1 to 2.
    MeasureBO.create(m_conn, "SCOTT", "SALES", "QUANTITY", "Quantity", "Quantity", "Units sold");
    log = new StringBuffer();
    assertTrue(log.toString(), ImportThread.addCatalogCube(m_conn, workspace, cube, log));
    assertEquals("Measure SALES.QUANTITY\n", log.toString());
    assertEquals(2, CubeBO.getCountOfMeasuresOwnedByCubeInWorkspace(m_conn, "SCOTT", "SALESAW", "SCOTT", "SALES"));
  }

  /**
   * The wizard, with "Create the objects only", makes the cube's dimension with the catalog's
   * hierarchy (its levels from the top) and, for a build to read, the level, measure and fact key
   * columns the catalog maps them to; the 10g model reads them back.
   */
  @Test
  public void theWizardMakesTheCatalogMappings() throws Exception
  {
    LevelBO.create(m_conn, "SCOTT", "PRODUCT", "CLASS", "Class", "Classes", "Class", "Class");
    HierarchyBO.create(m_conn, "SCOTT", "PRODUCT", "STANDARD", "Standard", "Standard", "Standard", "UNSOLVED LEVEL-BASED");
    // This call and the next one put ITEM below CLASS and make CLASS the top, so CLASS comes first
    // in the hierarchy's levels.
    HierarchyBO.addLevelToHierarchy(m_conn, "SCOTT", "PRODUCT", "STANDARD", "CLASS", "ITEM");
    HierarchyBO.addLevelToHierarchy(m_conn, "SCOTT", "PRODUCT", "STANDARD", null, "CLASS");
    // The ITEM level's key is mapped to SCOTT.PRODUCTS.PROD_ID, and it reads back as the first key
    // column of ITEM's map group.
    LevelBO.mapLevelToTable(m_conn, "SCOTT", "PRODUCT", "STANDARD", "ITEM", "SCOTT", "PRODUCTS", "PROD_ID");
    // The key text names the dimension, hierarchy, level and column, ending with ';'. It reads
    // back as the level ITEM with the column SCOTT.FACTS.PROD_ID.
    oracle.olap.awm.businessobject.olapcatalog.CubeBO.mapFactTableLeveKey(m_conn, "SCOTT", "SALES", "SCOTT", "FACTS",
      "LOWESTLEVEL", "DIM:SCOTT.PRODUCT/HIER:STANDARD/LVL:ITEM/COL:PROD_ID;", "");
    oracle.olap.awm.businessobject.olapcatalog.CubeBO.mapFactTableMeasure(m_conn, "SCOTT", "SALES", "AMOUNT", "SCOTT",
      "FACTS", "AMOUNT", "");
    AwUtils.executeDML(m_conn, "aw create scott.salesaw");
    CubeDO cube = cube();
    ImportWizard wizard = new ImportWizard(cube);
    WorkspaceDO workspace = new WorkspaceDO(cube.getDatabaseDO());
    workspace.setOwner("SCOTT");
    workspace.setName("SALESAW");
    // Shell generation on and refresh off together select the "Create the objects only" option.
    wizard.setGenerateShell(true);
    wizard.setRefreshCubeAndDimension(false);

    StringBuffer log = new StringBuffer();
    // The five-argument form passes the wizard, whose options decide what is made.
    assertTrue(log.toString(), ImportThread.addCatalogCube(m_conn, workspace, cube, log, wizard));
    AW aw = workspace.getModelAW();
    Hierarchy standard = (Hierarchy)aw.findDimension("PRODUCT").getHierarchies().get(0);
    assertEquals("CLASS", ((HierarchyLevelAssociation)standard.getHierarchyLevels().get(0)).getLevel().getName());
    Level item = aw.findDimension("PRODUCT").FindLevel("ITEM");
    DimensionMapGroup itemMap = (DimensionMapGroup)item.getSourceMapGroup().get(0);
    assertEquals("SCOTT.PRODUCTS.PROD_ID", column(itemMap.getKeyMap()));
    CubeMapGroup facts = (CubeMapGroup)aw.findCube("SALES").getSourceMapGroup().get(0);
    assertEquals("SCOTT.FACTS.AMOUNT", column((ExternalSourceExpression)facts.getMeasureMaps().get(0)));
    CubeDimensionSourceExpression key = (CubeDimensionSourceExpression)facts.getKeyMaps().get(0);
    // The key map's first level name and its first source column are joined with '=' for a single
    // comparison.
    assertEquals("ITEM=SCOTT.FACTS.PROD_ID", ((Level)key.getLevels().get(0)).getName() + "=" + column(key));
  }

  /** The catalog's cube, as its node gives it to the wizard. */
  private CubeDO cube()
  {
    // The database object has its username and the OLAP10G mode, and the cube is attached to it so
    // that the wizard has a database to work with.
    DatabaseDO db = new DatabaseDO(m_conn);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    CubeDO cube = CubeDO.createCubeDO("SALES", "SCOTT");
    cube.setDatabaseDO(db);
    return cube;
  }

  /** Select Objects lists the catalog's cubes by name, the one the wizard was started on picked. */
  @Test
  public void theCubesAreListedByName()
  {
    // onEnterPage fills the list, so it must run before the list is read.
    PageSelectObjects page = new ImportWizard(cube()).getPageSelectObjects();
    page.onEnterPage();
    // The list is reached by its position in the page's layout: component 1 of the content, inside
    // a scroll pane. A different layout would break these casts.
    JList list = (JList)((JScrollPane)((Container)page.getContent()).getComponent(1)).getViewport().getView();
    assertEquals("SALES", list.getSelectedValue().toString());
  }

  /** Started on a workspace, Select Objects leaves out only the cubes that workspace holds. */
  @Test
  public void aSameNamedWorkspaceOfAnotherSchemaHidesNoCube() throws Exception
  {
    // HR's SALESAW receives the SALES cube and SCOTT's SALESAW stays empty. The wizard started on
    // SCOTT's workspace must still list SALES, giving exactly one entry.
    AwUtils.executeDML(m_conn, "aw create hr.salesaw");
    WorkspaceDO other = new WorkspaceDO();
    other.setOwner("HR");
    other.setName("SALESAW");
    StringBuffer log = new StringBuffer();
    assertTrue(log.toString(), ImportThread.addCatalogCube(m_conn, other, CubeDO.createCubeDO("SALES", "SCOTT"), log));
    AwUtils.executeDML(m_conn, "aw create scott.salesaw");
    WorkspaceDO workspace = new WorkspaceDO(cube().getDatabaseDO());
    workspace.setOwner("SCOTT");
    workspace.setName("SALESAW");

    PageSelectObjects page = new ImportWizard(workspace).getPageSelectObjects();
    page.onEnterPage();
    JList list = (JList)((JScrollPane)((Container)page.getContent()).getComponent(1)).getViewport().getView();
    assertEquals(1, list.getModel().getSize());
  }

  /** Clicking the chosen create option again keeps it, and only it, set on the wizard. */
  @Test
  public void clickingTheChosenOptionAgainKeepsIt()
  {
    ImportWizard wizard = new ImportWizard(cube());
    // The first radio button in layout order is the create-objects-only option.
    JRadioButton shellOnly = (JRadioButton)radioButtons(new CreateOptionsPagePanel(wizard)).get(0);
    shellOnly.doClick();
    shellOnly.doClick();
    assertTrue(shellOnly.isSelected());
    assertTrue(wizard.getGenerateShell());
    // The other two create options stay off after the repeated click.
    assertFalse(wizard.getRefreshDimension());
    assertFalse(wizard.getRefreshCubeAndDimension());
  }

  /** The radio buttons in the container, in layout order. */
  private static List radioButtons(Container container)
  {
    // Each JRadioButton is collected before the Container test, so it is never searched for
    // children. Other containers are searched depth first, which keeps the layout order.
    List buttons = new ArrayList();
    for (int i = 0; i < container.getComponentCount(); i++)
    {
      Component c = container.getComponent(i);
      if (c instanceof JRadioButton)
        buttons.add(c);
      else if (c instanceof Container)
        buttons.addAll(radioButtons((Container)c));
    }
    return buttons;
  }

  /** Once the processing is over, Close (the last page's Finish) ends the wizard. */
  @Test
  public void processingDoneOffersClose()
  {
    PageProcessObjects page = new ImportWizard(cube()).getPageProcessObjects();
    // The page does not allow advancing until the import reports success.
    assertFalse(page.getCanAdvance());
    page.importSucceeded("Done.");
    assertTrue(page.getCanAdvance());
  }

  /**
   * Gives the first source column of a map; each map in these tests holds a single column.
   */
  private static String column(ExternalSourceExpression map)
  {
    return ((SourceColumn)map.getSourceColumns().get(0)).getColumn();
  }

  @Test
  public void aWorkspaceThatIsNotThereFailsTheCube() throws Exception
  {
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setOwner("SCOTT");
    workspace.setName("NOWHERE");
    StringBuffer log = new StringBuffer();
    // The workspace NOWHERE was never created, so the import returns false and the log names that
    // workspace.
    assertFalse(ImportThread.addCatalogCube(m_conn, workspace, CubeDO.createCubeDO("SALES", "SCOTT"), log));
    assertTrue(log.toString(), log.toString().contains("NOWHERE"));
  }
}
