/*
 * Two tests build 10g derived measures in analytic workspaces held by an in-memory H2 database
 * opened through a jdbc:oracle: URL, create them with ModelDO.createModelObject, and check what is
 * kept. The first imports a PRODUCT dimension and a SALES cube as Create templates. It then adds a
 * measure AB to the cube as read back from the workspace, and reads the workspace anew to check
 * the measure's names. The second creates a measure on a cube held only in memory and writes it to
 * an XML file to check its expression text.
 */
package oracle.olap.awm.dataobject.modeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import oracle.AWAction.Create;
import oracle.AWAction.XMLUtilities;
import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.AWObject;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Dimension;
import oracle.jdbc.OracleConnection;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.olapitemplate.OLAPXML10g;

import org.junit.Test;

/**
 * A 10g calculated measure made as the Calculation Wizard's Finish makes it (BeanDerivedMeasures) keeps the
 * labels of the Save page when the workspace is read back.
 */
public class DerivedMeasureDOTest
{
  /**
   * Each call gives a new WorkspaceDO for SALES10 owned by SCOTT, the workspace the DML below
   * creates as scott.sales10, so each import and the final read start from an object not used
   * before.
   */
  private static WorkspaceDO workspace(DatabaseDO db)
  {
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    return workspace;
  }

  @Test
  public void calculatedMeasureKeepsItsLabels() throws Exception
  {
    // The database name differs from the second test's, and DB_CLOSE_DELAY=-1 keeps the in-memory
    // database alive while connections come and go.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:DerivedMeasureDOTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    AwUtils.executeDML(connection, "aw create scott.sales10");
    AW aw = new AW();
    Dimension product = aw.createDimension();
    product.setName("PRODUCT");
    product.createLevel().setName("ITEM");
    Cube sales = aw.createCube();
    sales.setName("SALES");
    sales.createCubeDimRef().setDimension(product);
    for (String name : new String[] { "AMOUNT", "BUDGET" })
      sales.createMeasure().setName(name);
    // PRODUCT is imported before SALES, since the cube's dimension reference names it; each object
    // goes in as a Create action written between the XML header and footer.
    for (AWObject object : new AWObject[] { product, sales })
    {
      Create create = new Create();
      create.setActiveObject(object);
      WorkspaceDO workspace = workspace(db);
      workspace.getModelAW();
      new OLAPXML10g(db, workspace).importXml(new StringReader(XMLUtilities.XMLHeader() + create.WriteToXML()
          + XMLUtilities.XMLFooter()), "SCOTT", false, new HashMap<String, String>(), null);
    }

    // as CalcStepTranslator and BeanDerivedMeasures.createCalcBuilder make AB = AMOUNT * BUDGET
    Cube cube = workspace(db).getModelAW().findCube("SALES");
    DerivedMeasure ab = cube.createDerivedMeasure();
    ab.setBeanInput("TYPE:GENERIC:EXPRESSION:SALES.AMOUNT.MEASURE * SALES.BUDGET.MEASURE");
    ab.setExpressionText("SALES.AMOUNT.MEASURE * SALES.BUDGET.MEASURE");
    ab.setName("AB");
    ab.setLongName("Amount times budget");
    ModelDO.createModelObject(ab, new AWConnection((OracleConnection)connection), false);

    // Only the long name was set, so the expected line shows the short and plural names taken from
    // the name AB.
    DerivedMeasure read = (DerivedMeasure)workspace(db).getModelAW().findCube("SALES").findDerivedMeasure("AB");
    assertEquals("AB | Amount times budget | AB", read.getShortName() + " | " + read.getLongName() + " | " + read.getPluralName());
  }

  /** A measure whose expression quotes a value is saved to its file as it was written, after it is created. */
  @Test
  public void createdExpressionIsSavedAsWritten() throws Exception
  {
    // A database of its own, so nothing made by the first test is seen here.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:DerivedMeasureDOTest2;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    AwUtils.executeDML(connection, "aw create scott.sales10");
    AW aw = new AW();
    aw.setName("SALES10");
    Cube sales = aw.createCube();
    sales.setName("SALES");
    DerivedMeasure ab = sales.createDerivedMeasure();
    ab.setName("AB");
    ab.setExpressionText("SALES.AMOUNT.MEASURE(PRODUCT 'A1')");
    ModelDO.createModelObject(ab, new AWConnection((OracleConnection)connection), false);

    File file = File.createTempFile("measure", ".xml");
    file.deleteOnExit();
    new DerivedMeasureDO(ab).saveToXMLFile(file.getPath());
    String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
    // The single quotes around A1 are expected unescaped inside the double-quoted attribute, and
    // the whole file text is the failure message.
    assertTrue(xml, xml.contains("ExpressionText=\"SALES.AMOUNT.MEASURE(PRODUCT 'A1')\""));
  }
}
