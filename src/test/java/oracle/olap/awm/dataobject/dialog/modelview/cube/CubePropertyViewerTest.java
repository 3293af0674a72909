/*
 * Drives the 10g Create Cube dialog end to end against an in-memory database. A PRODUCT dimension
 * is created first. A new SALES cube is then filled through the Translations and Dimensions
 * panels, and its dimension is moved across the shuttle by selecting list entries. The cube is
 * created and read back through a newly built workspace descriptor. Because workspace() builds a
 * new SALES10 descriptor on every call, the final read does not reuse the objects made for
 * creation. find walks the Swing tree to reach the lists and the shuttle inside the Dimensions
 * panel.
 */
package oracle.olap.awm.dataobject.dialog.modelview.cube;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JList;

import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimRef;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.model.SelectObjectPanel;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionFolderNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerCubeFolderNode;
import oracle.olap.awm.util.AwUtils;

import org.junit.Test;

public class CubePropertyViewerTest
{
  private static WorkspaceDO workspace(DatabaseDO db)
  {
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    return workspace;
  }

  /**
   * Collects, depth first, every component below c that is an instance of kind, nested ones
   * included. c itself is not tested, and found keeps the order in which the tree is walked.
   */
  private static void find(Container c, Class<?> kind, java.util.List<Component> found)
  {
    for (Component x : c.getComponents())
    {
      if (kind.isInstance(x))
        found.add(x);
      if (x instanceof Container)
        find((Container)x, kind, found);
    }
  }

  /**
   * The 10g cube's dialog (General, Translations, Dimensions): a cube without dimensions is refused; one on
   * PRODUCT, shuttled in on the Dimensions tab, is created in the workspace and read back on PRODUCT,
   * with the label of its General tab (the Translations tab, filled as the dialog opens, keeps it).
   */
  @Test
  public void cubeOnAShuttledDimensionIsCreatedAndReadBack() throws Exception
  {
    // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive after its last connection closes, so
    // later reads in this test still see the workspace. MODE=Oracle selects H2's Oracle
    // compatibility mode.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:CubePropertyViewerTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    // Creates the workspace that workspace() names before PRODUCT and the cube are created in it.
    AwUtils.executeDML(connection, "aw create scott.sales10");
    WorkspaceDO workspace = workspace(db);
    DimensionDO product = (DimensionDO)new ModelerDimensionFolderNode(workspace).getNewDataObject(null);
    product.setName("PRODUCT");
    product.create(connection);

    CubePropertyViewer viewer = new CubePropertyViewer(PropertyViewer.CREATE);
    assertEquals("General Translations Dimensions", viewer.getTab().getTitleAt(0) + " " + viewer.getTab().getTitleAt(1)
                 + " " + viewer.getTab().getTitleAt(2));
    CubeDO cube = (CubeDO)new ModelerCubeFolderNode(workspace).getNewDataObject(null);
    cube.setName("SALES");
    // The language panel is initialised while the cube has only a name, as the dialog does when it
    // opens. It is populated only after the short name is set, and the read-back check shows the
    // label is kept.
    viewer.getLanguagePanel().initialiseFieldsFast(cube);
    SelectObjectPanel dimensions = viewer.getSelectObjectPanel();
    dimensions.initialiseFieldsFast(cube);
    // With nothing moved yet, validation returns this exact text, so the assertion breaks if the
    // message wording changes.
    assertEquals("Cube should contain atleast one dimension", dimensions.validateFields(cube).getError());
    java.util.List<Component> lists = new java.util.ArrayList<Component>(), shuttles = new java.util.ArrayList<Component>();
    find(dimensions, JList.class, lists);
    find(dimensions, Shuttle.class, shuttles);
    // Index 0 is selected in every non-empty list. PRODUCT is the only dimension created here, so
    // it is what the shuttle's first instance then moves across.
    for (Component list : lists)
      if (((JList)list).getModel().getSize() > 0)
        ((JList)list).setSelectedIndex(0);
    ((Shuttle)shuttles.get(0)).moveSelectedItems();
    dimensions.populateDataObject(cube);
    cube.setShortName("Sales cube");
    viewer.getLanguagePanel().populateDataObject(cube);
    cube.create(connection);

    // The cube is read through a new descriptor, so the assertions see what the workspace stored
    // and not the in-memory CubeDO.
    Cube back = (Cube)workspace(db).getModelAW().getCubes().get(0);
    assertEquals("SALES Sales cube", back.getName() + " " + back.getShortName());
    assertEquals("PRODUCT", ((CubeDimRef)back.getCubeDimRefs().get(0)).getDimension().getName());
  }
}
