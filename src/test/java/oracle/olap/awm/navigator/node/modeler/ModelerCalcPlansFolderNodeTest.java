/*
 * Creates calculation plans through a ModelerCalcPlansFolderNode on a 10g workspace, then lists
 * them two ways: through the folder node that made them, and through a new folder node over a new
 * WorkspaceDO with the same name. The labels show the listed order and names, and a deleted plan
 * must disappear from both listings. A plan's menu is also checked for exactly one item starting
 * with Delete.
 */
package oracle.olap.awm.navigator.node.modeler;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.util.AwUtils;

import org.junit.Test;

public class ModelerCalcPlansFolderNodeTest
{
  /** The plans that the Calculation Plans folder of a workspace read afresh, or of the folder given, lists. */
  private static String plans(DatabaseDO db)
  {
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("PLANS10");
    workspace.setOwner("SCOTT");
    return plans(new ModelerCalcPlansFolderNode(workspace, "Calculation Plans"));
  }

  private static String plans(ModelerCalcPlansFolderNode folder)
  {
    List<String> labels = new ArrayList<String>();
    for (Object plan : folder.getChildren())
      labels.add(((BaseNode)plan).getLabel());
    return labels.toString();
  }

  /** Plans made from the folder are read back with their labels, and a deleted plan leaves the folder. */
  @Test
  public void plansAreCreatedReadBackAndDeleted() throws Exception
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:ModelerCalcPlansFolderNodeTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    AwUtils.executeDML(connection, "aw create scott.plans10");
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("PLANS10");
    workspace.setOwner("SCOTT");
    ModelerCalcPlansFolderNode folder = new ModelerCalcPlansFolderNode(workspace, "Calculation Plans");
    ModelDO last = null;
    // The plans are created PLAN2 first, so the listing asserted below, [PLAN1, PLAN2], is not in
    // creation order.
    for (String name : new String[] { "PLAN2", "PLAN1" })
    {
      last = (ModelDO)folder.getNewDataObject(null);
      last.setName(name);
      // charAt(4) is the digit after PLAN; "PLAN2" gives "Plan 2".
      last.setShortName("Plan " + name.charAt(4));
      last.create(connection);
    }
    assertEquals("[PLAN1, PLAN2]", plans(db));
    // Child 1 is PLAN2, whose short name is read back from its data object.
    assertEquals("Plan 2", ((ModelDO)((BaseNode)folder.getChildren().get(1)).getDataObject()).getShortName());
    // a plan's menu has its own delete item only
    int deletes = 0;
    // Counts the items starting with Delete on PLAN1's menu.
    for (java.awt.Component item : ((BaseNode)folder.getChildren().get(0)).getNavigatorMenu(null).getComponents())
      if (item instanceof javax.swing.JMenuItem && ((javax.swing.JMenuItem)item).getText().startsWith("Delete"))
        deletes++;
    assertEquals(1, deletes);
    // last is PLAN1, the plan created second; the list read from the same folder and the list read
    // afresh both lose it.
    last.delete(connection);
    assertEquals("[PLAN2]", plans(folder));
    assertEquals("[PLAN2]", plans(db));
  }
}
