/*
 * Tests that dimensions of a 10g analytic workspace, and a dimension's extended property, are read
 * back through the navigator's Dimensions folder node. Each test points the connection at its own
 * in-memory database in Oracle mode and creates workspace SALES10 owned by SCOTT with AW DML. It
 * then builds the model either by importing a template or through the folder's create data object.
 * Finally it reads the model from a fresh WorkspaceDO. The second test also captures System.out
 * during the read, so that any "Error occured" message can fail it.
 */
package oracle.olap.awm.navigator.node.modeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.AWAction.Create;
import oracle.AWAction.XMLUtilities;
import oracle.AWXML.AW;
import oracle.AWXML.Dimension;
import oracle.AWXML.ExtendedProperty;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.olapitemplate.OLAPXML10g;

import org.junit.Test;

public class ModelerDimensionFolderNodeTest
{
  /** The calculated members of the workspace's dimensions as the 10g Dimensions folder lists them. */
  private static String members(DatabaseDO db, boolean restored)
  {
    // A new WorkspaceDO per call makes the folder read the model from the workspace rather than
    // from a model an earlier object already holds.
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    // Only the restored read gets the session's model back; this is what separates the two
    // assertions of the first test.
    if (restored)
      db.restoreModelAWInfo(workspace);
    List<String> labels = new ArrayList<String>();
    // Child 3 of each dimension node is the folder whose children are the calculated members; the
    // labels come out as DIMENSION.MEMBER, e.g. CHANNEL.TOTAL.
    for (Object dimension : new ModelerDimensionFolderNode(workspace).getChildren())
      for (Object member : ((BaseNode)((BaseNode)dimension).getChildren().get(3)).getChildren())
        labels.add(((BaseNode)dimension).getLabel() + "." + ((BaseNode)member).getLabel());
    // List.toString gives the "[a, b]" form the assertions compare against.
    return labels.toString();
  }

  /**
   * A dimension made from a template is read back from the workspace with its permanent calculated
   * member; its session member stays in the session's model, which a refresh of the tree keeps.
   */
  @Test
  public void dimensionsAreReadBackAndTheSessionKeepsItsCalculatedMembers() throws Exception
  {
    // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive between connections, and the
    // database name differs per test, so the two tests' SALES10 workspaces don't meet.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:ModelerDimensionFolderNodeTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    // The workspace name and owner here must match the SALES10 and SCOTT set on every WorkspaceDO
    // below.
    AwUtils.executeDML(connection, "aw create scott.sales10");
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    Dimension channel = new AW().createDimension();
    channel.setName("CHANNEL");
    // TOTAL is permanent and SHARE session-only; the assertions expect only TOTAL to reach the
    // workspace.
    channel.createPermanentCalculatedMember().setName("TOTAL");
    channel.createSessionCalculatedMember().setName("SHARE");
    Create create = new Create();
    create.setActiveObject(channel);
    // The Create action's XML is wrapped in the header and footer to form a whole template
    // document for importXml.
    String xml = XMLUtilities.XMLHeader() + create.WriteToXML() + XMLUtilities.XMLFooter();
    workspace.getModelAW(); // as the template dialog's tree reads it
    new OLAPXML10g(db, workspace).importXml(new StringReader(xml), "SCOTT", false, new HashMap<String, String>(), null);
    // With the session's model restored both members show, sorted as SHARE then TOTAL:
    // "[CHANNEL.SHARE, CHANNEL.TOTAL]".
    assertEquals("[CHANNEL.SHARE, CHANNEL.TOTAL]", members(db, true));
    // Read without the session's model, only the permanent member comes back from the workspace.
    assertEquals("[CHANNEL.TOTAL]", members(db, false));
  }

  /** A workspace is read back finding each catalog the model looks up (no "Error occured"), with a dimension's tools property. */
  @Test
  public void workspaceIsReadWithItsCatalogsAndToolsProperties() throws Exception
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:ModelerDimensionFolderNodeTest2;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    AwUtils.executeDML(connection, "aw create scott.sales10");
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    // The folder's create data object is a DimensionDO; create writes PRODUCT to the workspace.
    DimensionDO product = (DimensionDO)new ModelerDimensionFolderNode(workspace).getNewDataObject(null);
    product.setName("PRODUCT");
    product.create(connection);
    // The property is owned by SCOTT, typed COLOR and attached to PRODUCT's model object; Create
    // stores it through the AW connection.
    ExtendedProperty tool = new ExtendedProperty("SCOTT", "COLOR", product.getModelObject());
    tool.setName("PRODUCT_COLOR");
    tool.setExtensionValue("blue");
    tool.Create(db.getAWConnection());

    java.io.PrintStream out = System.out;
    // Autoflush on the PrintStream puts every printed line into the buffer before it is read at
    // the assertion.
    java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
    System.setOut(new java.io.PrintStream(printed, true));
    WorkspaceDO read = new WorkspaceDO(db);
    try
    {
      read.setName("SALES10");
      read.setOwner("SCOTT");
      read.getModelAW();
    }
    finally
    {
      // Restoring in finally keeps System.out pointed back at the console even when getModelAW
      // throws.
      System.setOut(out);
    }
    // Using the captured text as the failure message shows what was printed.
    assertFalse(printed.toString(), printed.toString().contains("Error occured"));
    // The property is looked up by type COLOR on the read-back PRODUCT, and must carry the value
    // "blue" written above.
    assertEquals("blue", read.findExtendedProperty("COLOR", read.getModelAW().findDimension("PRODUCT")).getExtensionValue());
  }
}
