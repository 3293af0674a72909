package oracle.olap.awm.initializer;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Vector;

import oracle.AWAction.Create;
import oracle.AWAction.XMLUtilities;
import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.AWObject;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Level;
import oracle.dss.appmodule.client.BISession;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDInitializerException;
import oracle.dss.security.BIUser;
import oracle.jdbc.OracleConnection;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.olapitemplate.OLAPXML10g;
import oracle.olapi.metadata.mdm.MdmMeasure;

import org.junit.Test;

public class MetadataInitializerTest
{
  private static void importTemplate(DatabaseDO db, WorkspaceDO workspace, AWObject object) throws Exception
  {
    Create create = new Create();
    create.setActiveObject(object);
    String xml = XMLUtilities.XMLHeader() + create.WriteToXML() + XMLUtilities.XMLFooter();
    workspace.getModelAW();
    new OLAPXML10g(db, workspace).importXml(new StringReader(xml), "SCOTT", false, new HashMap<String, String>(), null);
  }

  /**
   * The metadata manager of the Calculation Wizard of a 10g cube SALES (AMOUNT, BUDGET) on PRODUCT (levels CATEGORY, ITEM;
   * hierarchy STANDARD), attached with the initializer as BeanDerivedMeasures.createCalcBuilder joins them.
   */
  private static MetadataInitializer attach(String database, MetadataManager manager) throws Exception
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:" + database + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    AwUtils.executeDML(connection, "aw create scott.sales10");
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    AW aw = new AW();
    Dimension product = aw.createDimension();
    product.setName("PRODUCT");
    product.createLevel().setName("CATEGORY");
    product.createLevel().setName("ITEM");
    Hierarchy standard = product.createHierarchy();
    standard.setName("STANDARD");
    standard.setIsDefault(true);
    for (Object level : product.getLevels())
      standard.createHierarchyLevelAssociation().setLevel((Level)level);
    importTemplate(db, workspace, product);
    Cube cube = aw.createCube();
    cube.setName("SALES");
    cube.createCubeDimRef().setDimension(product);
    for (String name : new String[] { "AMOUNT", "BUDGET" })
      cube.createMeasure().setName(name);
    importTemplate(db, workspace, cube);

    // as BeanDerivedMeasures.createCalcBuilder joins them
    WorkspaceDO read = new WorkspaceDO(db);
    read.setName("SALES10");
    read.setOwner("SCOTT");
    AW model = read.getModelAW();
    BISession session = new BISession();
    session.setBIUser(new BIUser("SCOTT"));
    session.connect();
    oracle.dss.connection.client.Connection mdm = new oracle.dss.connection.client.Connection();
    mdm.setSession(session);
    mdm.setDriverType("MDM");
    mdm.setConnectionObject(connection);
    mdm.setProperty("AWName", "SALES10");
    mdm.setProperty("AWOwner", "SCOTT");
    mdm.setProperty("MetadataReaderMode", "10103AWONLY");
    mdm.setProperty("SupportMTM", "YES");
    manager.setSession(session);
    manager.setConnection(mdm);
    MetadataInitializer init = new MetadataInitializer(new AWConnection((OracleConnection)connection), model, model.findCube("SALES"));
    manager.addMDInitializer(init, "before_olap_metadata_load");
    manager.attach();
    // the driver loads the model on its own thread, as the wizard's pages find it loaded
    for (int i = 0; i < 500 && !manager.getMetadataDriver("MDM").isAsyncLoadComplete(); i++)
      Thread.sleep(10);
    return init;
  }

  /**
   * The Calculation Wizard of a 10g cube (Create Calculated Measure...): its metadata manager attaches with the
   * initializer, which keeps the cube's measures, each mapped to its cube of the workspace's view.
   */
  @Test
  public void calculationWizardGetsTheMeasuresOfTheCube() throws Exception
  {
    MetadataInitializer init = attach("MetadataInitializerTest", new MetadataManager());
    StringBuilder measures = new StringBuilder();
    for (Object measure : init.getMeasures())
      measures.append(((MdmMeasure)measure).getName()).append(" of ").append(((MdmMeasure)measure).getMeasureMap().getCube().getName()).append(';');
    assertEquals("AMOUNT of SALES10.SALES;BUDGET of SALES10.SALES;", measures.toString());
  }

  /** Attached with no MDM connection, the initializer fails and attach says so, so the Calculation Wizard does not open on an unrestricted schema. */
  @Test(expected = MDInitializerException.class)
  public void attachWithoutAnMdmConnectionFails() throws Exception
  {
    AW aw = new AW();
    aw.setName("SALES10");
    MetadataManager manager = new MetadataManager();
    manager.addMDInitializer(new MetadataInitializer(new AWConnection(), aw, aw.createCube()), "before_olap_metadata_load");
    manager.attach();
  }

  /** Its Share and Rank pages: the dimension's hierarchy and that hierarchy's levels from the top, the measure dimension no dimension to choose. */
  @Test
  public void calculationWizardGetsTheHierarchyAndLevelsOfTheDimension() throws Exception
  {
    MetadataManager manager = new MetadataManager();
    attach("MetadataInitializerTest2", manager);
    Vector<Object> dimensions = new Vector<Object>(), levels = new Vector<Object>();
    DataUtils.getDimensions(manager, "dimName", dimensions, 0);
    DataUtils.getLevels(manager, "MDM!SCOTT.PRODUCT", null, "dimName", levels);
    assertEquals("[MDM!SCOTT.PRODUCT] MDM!SCOTT.PRODUCT.STANDARD [MDM!SCOTT.PRODUCT.STANDARD.CATEGORY, MDM!SCOTT.PRODUCT.STANDARD.ITEM]",
                 dimensions + " " + DataUtils.getDefaultHierarchy(manager, "MDM!SCOTT.PRODUCT") + " " + levels);
  }
}
