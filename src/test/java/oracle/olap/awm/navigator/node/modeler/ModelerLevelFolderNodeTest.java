package oracle.olap.awm.navigator.node.modeler;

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
import oracle.AWXML.Dimension;
import oracle.AWXML.Level;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.HierarchyLevelDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.olapitemplate.OLAPXML10g;

import org.junit.Test;

public class ModelerLevelFolderNodeTest
{
  /** The folders of the workspace's first dimension, read afresh from the workspace. */
  private static List folders(DatabaseDO db, String aw)
  {
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName(aw);
    workspace.setOwner("SCOTT");
    return ((BaseNode)new ModelerDimensionFolderNode(workspace).getChildren().get(0)).getChildren();
  }

  /** Makes an object from the folder's create item as the create dialog does with the given name. */
  private static void create(Object folder, String name, Connection connection) throws Exception
  {
    BaseNode node = (BaseNode)folder;
    // The folder's first create type names the class of the data object to make.
    ModelDO created = (ModelDO)node.getNewDataObject(node.getCreateDataObjectTypes()[0].getName());
    created.setName(name);
    created.create(connection);
  }

  /** A database of its own for the program's connection string. */
  private static String database(String database)
  {
    // Each test passes its own name, so no two tests share workspaces; the returned thin URL is
    // the program's connection string given to DriverManager.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:" + database + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
    return "jdbc:oracle:thin:@localhost:1521:orcl";
  }

  /** A workspace with the dimension MARKET of the given levels, imported as from a template. */
  private static DatabaseDO market(Connection connection, String aw, String... levels) throws Exception
  {
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    AwUtils.executeDML(connection, "aw create scott." + aw);
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName(aw);
    workspace.setOwner("SCOTT");
    Dimension market = new AW().createDimension();
    market.setName("MARKET");
    // Levels are made in the order given, so getLevels() follows it; for "CITY", "REGION", index 0
    // is CITY and index 1 is REGION.
    for (String level : levels)
      market.createLevel().setName(level);
    Create template = new Create();
    template.setActiveObject(market);
    // The model is read before the import, as the template dialog's tree does.
    workspace.getModelAW();
    new OLAPXML10g(db, workspace).importXml(new StringReader(XMLUtilities.XMLHeader() + template.WriteToXML()
        + XMLUtilities.XMLFooter()), "SCOTT", false, new HashMap<String, String>(), null);
    return db;
  }

  private static String labels(Object folder)
  {
    List<String> labels = new ArrayList<String>();
    for (Object child : ((BaseNode)folder).getChildren())
      labels.add(((BaseNode)child).getLabel());
    return labels.toString();
  }

  /**
   * The Levels and Calculated Members folders of a 10g dimension create their objects in the
   * dimension; a member's node offers to create another under the type's name.
   */
  @Test
  public void levelsAndCalculatedMembersAreCreatedFromTheirFolders() throws Exception
  {
    Connection connection = DriverManager.getConnection(database("ModelerLevelFolderNodeTest"), "scott", "tiger");
    DatabaseDO db = market(connection, "PLAN10", "CITY");

    List folders = folders(db, "PLAN10");
    create(folders.get(0), "REGION", connection);
    create(folders.get(3), "EAST_WEST", connection);

    // Read again from the workspace, so the labels below come from what the creates stored.
    folders = folders(db, "PLAN10");
    assertEquals("[CITY, REGION]", labels(folders.get(0)));
    assertEquals("[EAST_WEST]", labels(folders.get(3)));
    BaseNode member = (BaseNode)((BaseNode)folders.get(3)).getChildren().get(0);
    assertEquals("Create Calculated Member...", member.getCreateMenuItems(null)[0].getText());
  }

  /**
   * The Hierarchies folder creates a hierarchy with the levels that the dialog's level panel chose,
   * from the top down, and the Attributes folder an attribute; both are read back from the workspace.
   */
  @Test
  public void hierarchiesAndAttributesAreCreatedFromTheirFolders() throws Exception
  {
    Connection connection = DriverManager.getConnection(database("ModelerHierFolderNodeTest"), "scott", "tiger");
    DatabaseDO db = market(connection, "PLAN11", "CITY", "REGION");
    List folders = folders(db, "PLAN11");
    BaseNode hierarchies = (BaseNode)folders.get(1);
    assertEquals("Create Hierarchy...", hierarchies.getCreateMenuItems(null)[0].getText());
    HierarchyDO geo = (HierarchyDO)hierarchies.getNewDataObject(HierarchyDO.class.getName());
    geo.setName("GEO");
    // as LevelsSelectObjectPanel.populateDataObject puts the levels chosen, REGION above CITY
    geo.initialiseHierarchyLevelDOVector();
    // Index 1 then 0 adds REGION and then CITY, top down; the "[REGION, CITY]" read back shows
    // this order is kept.
    for (int i : new int[] { 1, 0 })
    {
      HierarchyLevelDO level = new HierarchyLevelDO();
      level.setLevel((Level)geo.getOwnerDimension().getLevels().get(i));
      geo.addHierarchyLevelDO(level);
    }
    geo.create(connection);
    // Folder 2 is Attributes.
    create(folders.get(2), "COLOR", connection);

    folders = folders(db, "PLAN11");
    assertEquals("[GEO]", labels(folders.get(1)));
    HierarchyDO read = (HierarchyDO)((BaseNode)((BaseNode)folders.get(1)).getChildren().get(0)).getDataObject();
    assertEquals("[REGION, CITY]", read.getHierarchyLevelDOVector().toString());
    assertEquals("[COLOR]", labels(folders.get(2)));
  }

  /**
   * Levels chosen again for an existing hierarchy replace its levels when the property viewer's
   * Apply updates it from a copy; a new dimension or level whose create dialog is cancelled leaves
   * the model.
   */
  @Test
  public void hierarchyLevelsAreRelinkedOnApplyAndCancelledObjectsAreTakenBack() throws Exception
  {
    Connection connection = DriverManager.getConnection(database("HierarchyEditTest"), "scott", "tiger");
    DatabaseDO db = market(connection, "PLAN12", "CITY", "REGION");
    HierarchyDO geo = (HierarchyDO)((BaseNode)folders(db, "PLAN12").get(1)).getNewDataObject(HierarchyDO.class.getName());
    geo.setName("GEO");
    geo.create(connection);
    // The first round links REGION and CITY, the second CITY alone. Each round reads the hierarchy
    // afresh, so the final "[CITY]" shows the levels were replaced rather than added to.
    for (int[] levels : new int[][] { { 1, 0 }, { 0 } })
    {
      HierarchyDO read = (HierarchyDO)((BaseNode)((BaseNode)folders(db, "PLAN12").get(1)).getChildren().get(0)).getDataObject();
      // The edit goes on a clone with deferred alter, and update applies the copy to the read
      // object, as the property viewer's Apply does.
      HierarchyDO edited = (HierarchyDO)read.clone();
      edited.setDeferredAlter(true);
      edited.initialiseHierarchyLevelDOVector();
      for (int i : levels)
      {
        HierarchyLevelDO level = new HierarchyLevelDO();
        level.setLevel((Level)read.getOwnerDimension().getLevels().get(i));
        edited.addHierarchyLevelDO(level);
      }
      read.update(connection, edited);
    }
    HierarchyDO read = (HierarchyDO)((BaseNode)((BaseNode)folders(db, "PLAN12").get(1)).getChildren().get(0)).getDataObject();
    assertEquals("[CITY]", read.getHierarchyLevelDOVector().toString());

    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("PLAN12");
    workspace.setOwner("SCOTT");
    ModelerDimensionFolderNode dimensions = new ModelerDimensionFolderNode(workspace);
    // The new dimension is cancelled before it is created; only MARKET may remain listed.
    dimensions.getNewDataObject(null).cancel();
    assertEquals("[MARKET]", labels(dimensions));
    // Folder 0 of MARKET is its Levels folder; a cancelled new level must not join CITY and
    // REGION.
    BaseNode levels = (BaseNode)((BaseNode)dimensions.getChildren().get(0)).getChildren().get(0);
    levels.getNewDataObject(null).cancel();
    assertEquals("[CITY, REGION]", labels(levels));
  }

  /** A hierarchy or calculated member deleted through its data object leaves the folder that lists it at once. */
  @Test
  public void deletedHierarchiesAndCalculatedMembersLeaveTheirFolders() throws Exception
  {
    Connection connection = DriverManager.getConnection(database("ModelerDeleteTest"), "scott", "tiger");
    DatabaseDO db = market(connection, "PLAN13", "CITY");
    List folders = folders(db, "PLAN13");
    create(folders.get(1), "GEO", connection);
    create(folders.get(1), "GEO2", connection);
    create(folders.get(3), "EAST_WEST", connection);
    // Deletes the first child of Hierarchies (GEO) and of Calculated Members (EAST_WEST). The
    // folders already read must update at once, and a fresh read must agree.
    for (int i : new int[] { 1, 3 })
      ((BaseNode)((BaseNode)folders.get(i)).getChildren().get(0)).getDataObject().delete(connection);
    assertEquals("[GEO2]", labels(folders.get(1)));
    assertEquals("[]", labels(folders.get(3)));
    assertEquals("[GEO2]", labels(folders(db, "PLAN13").get(1)));
  }

  /** An object deleted through its data object goes from its own workspace, not from the one read last. */
  @Test
  public void aDeleteTakesTheObjectFromItsOwnWorkspace() throws Exception
  {
    Connection connection = DriverManager.getConnection(database("ModelerDeleteAwTest"), "scott", "tiger");
    DatabaseDO db = market(connection, "PLAN14", "CITY");
    // A second workspace holds its own MARKET with CITY.
    market(connection, "PLAN15", "CITY");
    BaseNode city = (BaseNode)((BaseNode)folders(db, "PLAN14").get(0)).getChildren().get(0);
    // PLAN15 is read after CITY was taken from PLAN14, so PLAN15 is the workspace read last when
    // the delete runs.
    assertEquals("[CITY]", labels(folders(db, "PLAN15").get(0)));
    city.getDataObject().delete(connection);
    assertEquals("[]", labels(folders(db, "PLAN14").get(0)));
    assertEquals("[CITY]", labels(folders(db, "PLAN15").get(0)));
  }
}
