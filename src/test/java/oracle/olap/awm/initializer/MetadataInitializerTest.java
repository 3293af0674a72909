package oracle.olap.awm.initializer;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import oracle.AWAction.Create;
import oracle.AWAction.XMLUtilities;
import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.AWObject;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.dss.appmodule.client.BISession;
import oracle.dss.metadataManager.client.MetadataManager;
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
   * The Calculation Wizard of a 10g cube (Create Calculated Measure...): its metadata manager attaches with the
   * initializer, which keeps the cube's measures, each mapped to its cube of the workspace's view.
   */
  @Test
  public void calculationWizardGetsTheMeasuresOfTheCube() throws Exception
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:MetadataInitializerTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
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
    product.createLevel().setName("ITEM");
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
    MetadataManager manager = new MetadataManager();
    manager.setSession(session);
    manager.setConnection(mdm);
    MetadataInitializer init = new MetadataInitializer(new AWConnection((OracleConnection)connection), model, model.findCube("SALES"));
    manager.addMDInitializer(init, "before_olap_metadata_load");
    manager.attach();

    StringBuilder measures = new StringBuilder();
    for (Object measure : init.getMeasures())
      measures.append(((MdmMeasure)measure).getName()).append(" of ").append(((MdmMeasure)measure).getMeasureMap().getCube().getName()).append(';');
    assertEquals("AMOUNT of SALES10.SALES;BUDGET of SALES10.SALES;", measures.toString());
  }
}
