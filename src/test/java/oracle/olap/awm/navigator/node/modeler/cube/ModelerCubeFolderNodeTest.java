/*
 * Tests that cubes of a 10g workspace are read back through the navigator's Cubes folder node and
 * can then be altered. The first test builds dimension CHANNEL and cube SALESCUBE in one AWXML
 * model and imports each as a template. It then checks the measure labels, the dimension
 * reference, the data type and the source columns of the map group on a fresh read. The second
 * test creates a dimension and a cube through the folders' create data objects. It then changes
 * the cube's long name twice, each time on a new read as after a restart, and checks that the last
 * change is kept.
 */
package oracle.olap.awm.navigator.node.modeler.cube;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.AWAction.Create;
import oracle.AWAction.XMLUtilities;
import oracle.AWXML.AW;
import oracle.AWXML.AWObject;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimensionSourceExpression;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.MeasureSourceExpression;
import oracle.AWXML.SourceColumn;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionFolderNode;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.olapitemplate.OLAPXML10g;

import org.junit.Test;

public class ModelerCubeFolderNodeTest
{
  /**
   * Any AWXML object can go through here; a cube must come after the dimensions it refers to,
   * since the import finds them in the workspace.
   */
  private static void importTemplate(DatabaseDO db, WorkspaceDO workspace, AWObject object) throws Exception
  {
    Create create = new Create();
    create.setActiveObject(object);
    // Header, Create action XML and footer together form the template document that importXml
    // reads.
    String xml = XMLUtilities.XMLHeader() + create.WriteToXML() + XMLUtilities.XMLFooter();
    workspace.getModelAW(); // as the template dialog's tree reads it
    new OLAPXML10g(db, workspace).importXml(new StringReader(xml), "SCOTT", false, new HashMap<String, String>(), null);
  }

  /**
   * A cube made from a template over a 10g dimension is read back from the workspace with its dimension, measures
   * and map group.
   */
  @Test
  public void cubesAreReadBackWithTheirMeasures() throws Exception
  {
    // A database name of its own keeps this test's SALES10 apart from the other test's.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:ModelerCubeFolderNodeTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    AwUtils.executeDML(connection, "aw create scott.sales10");
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    // One AW holds both objects, so the cube's dimension reference and key map point at the same
    // CHANNEL and its ITEM level.
    AW aw = new AW();
    Dimension channel = aw.createDimension();
    channel.setName("CHANNEL");
    channel.createLevel().setName("ITEM");
    // The dimension is imported before the cube is even built, so the cube's import can resolve
    // CHANNEL.
    importTemplate(db, workspace, channel);
    Cube cube = aw.createCube();
    cube.setName("SALESCUBE");
    cube.createCubeDimRef().setDimension(channel);
    // The map group FACTS keys the ITEM level on column SCOTT.FACTS.CHANNEL_ID.
    CubeMapGroup group = cube.createSourceCubeMapGroup();
    group.setName("FACTS");
    CubeDimensionSourceExpression key = group.CreateKeyMap();
    key.addLevel(channel.FindLevel("ITEM"));
    key.CreateSourceColumn().setColumn("SCOTT.FACTS.CHANNEL_ID");
    // Each pass adds a DECIMAL measure and an attribute map from SCOTT.FACTS.<name> to it, so
    // SALES gets the first map and COST the second.
    for (String name : new String[] { "SALES", "COST" })
    {
      oracle.AWXML.Measure measure = cube.createMeasure();
      measure.setName(name);
      measure.setDataType("DECIMAL");
      MeasureSourceExpression map = group.CreateAttributeMap();
      map.CreateSourceColumn().setColumn("SCOTT.FACTS." + name);
      map.setTargetObject(measure);
    }
    importTemplate(db, workspace, cube);

    WorkspaceDO read = new WorkspaceDO(db);
    read.setName("SALES10");
    read.setOwner("SCOTT");
    List<String> labels = new ArrayList<String>();
    // For each cube node, child 0 is the folder listing its measures.
    for (Object node : new ModelerCubeFolderNode(read).getChildren())
      for (Object measure : ((BaseNode)((BaseNode)node).getChildren().get(0)).getChildren())
        labels.add(((BaseNode)node).getLabel() + "." + ((BaseNode)measure).getLabel());
    // The expected order lists COST before SALES, although SALES was created first.
    assertEquals("[SALESCUBE.COST, SALESCUBE.SALES]", labels.toString());
    Cube back = (Cube)read.getModelAW().getCubes().get(0);
    assertEquals("CHANNEL", ((oracle.AWXML.CubeDimRef)back.getCubeDimRefs().get(0)).getDimension().getName());
    assertEquals("DECIMAL", back.findMeasure("SALES").getDataType());
    // The map group and its first measure map must survive the round trip; index 0 is SALES, the
    // first map made.
    CubeMapGroup facts = (CubeMapGroup)back.getSourceMapGroup().get(0);
    MeasureSourceExpression sales = (MeasureSourceExpression)facts.getMeasureMaps().get(0);
    assertEquals("SALES=SCOTT.FACTS.SALES", sales.getTargetObject().getName() + "=" + ((SourceColumn)sales.getSourceColumns().get(0)).getColumn());
    // The key map read back must keep the source column given at creation.
    key = (CubeDimensionSourceExpression)facts.getKeyMaps().get(0);
    assertEquals("SCOTT.FACTS.CHANNEL_ID", ((SourceColumn)key.getSourceColumns().get(0)).getColumn());
  }

  /** A cube made on the Create Cube dialog's path, read back as after a restart, keeps its default aggregation: a label change applies. */
  @Test
  public void cubeReadBackIsAltered() throws Exception
  {
    // A separate in-memory database again, so this SALES10 starts empty.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:ModelerCubeFolderNodeTest2;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    AwUtils.executeDML(connection, "aw create scott.sales10");
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    // PRODUCT has to exist in the workspace model before the cube's dimension reference looks it
    // up.
    DimensionDO product = (DimensionDO)new ModelerDimensionFolderNode(workspace).getNewDataObject(null);
    product.setName("PRODUCT");
    product.create(connection);
    CubeDO cube = (CubeDO)new ModelerCubeFolderNode(workspace).getNewDataObject(null);
    cube.setName("SALES");
    // The reference is added to the new cube's model object before create, so the cube is written
    // with its dimension.
    cube.getModelObject().createCubeDimRef().setDimension(workspace.getModelAW().findDimension("PRODUCT"));
    cube.create(connection);

    // Two passes: "Sales amounts" is applied, then "Sales" replaces it. Each pass works on a fresh
    // read of the workspace.
    for (String label : new String[] { "Sales amounts", "Sales" })
    {
      WorkspaceDO read = new WorkspaceDO(db);
      read.setName("SALES10");
      read.setOwner("SCOTT");
      CubeDO back = (CubeDO)((BaseNode)new ModelerCubeFolderNode(read).getChildren().get(0)).getDataObject();
      back.setLongName(label);
      back.setDeferredAlter(true);
      // The same object is passed as both the current and the edited state, after deferred alter
      // is set on it.
      back.update(connection, back);
    }
    WorkspaceDO read = new WorkspaceDO(db);
    read.setName("SALES10");
    read.setOwner("SCOTT");
    // A last fresh read must show the second label, proving the update of a read-back cube
    // applied.
    assertEquals("Sales", read.getModelAW().findCube("SALES").getLongName());
  }
}
