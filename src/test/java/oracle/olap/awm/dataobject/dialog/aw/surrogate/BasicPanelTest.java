/*
 * Checks that the surrogate dialog's BasicPanel offers as target dimensions only those of the
 * surrogate's own workspace. The dimensions are read from an H2 catalog table reached through the
 * jdbc:oracle: redirect. The panel is initialised twice, for SALES and then COSTS, so the list
 * from the first call must be replaced, not added to. The connection is closed and the property
 * cleared in finally, so they are released even when an assertion fails.
 */
package oracle.olap.awm.dataobject.dialog.aw.surrogate;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.jdbc.OracleDriver;
import oracle.olap.awm.dataobject.aw.SurrogateDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.ui.WrapperComboBox;

import org.junit.Test;

public class BasicPanelTest
{
  /**
   * Searches depth first for the first WrapperComboBox that has a context object, taken as the
   * dimension list, and returns null when none exists below c.
   */
  private static WrapperComboBox dimensionCombo(Container c)
  {
    for (Component x : c.getComponents())
    {
      if (x instanceof WrapperComboBox && ((WrapperComboBox)x).getContextObject() != null)
        return (WrapperComboBox)x;
      if (x instanceof Container && dimensionCombo((Container)x) != null)
        return dimensionCombo((Container)x);
    }
    return null;
  }

  /**
   * Surrogates that differ only in their workspace name, under one fixed owner.
   */
  private static SurrogateDO surrogate(String workspaceName)
  {
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setOwner("SCOTT");
    workspace.setName(workspaceName);
    SurrogateDO surrogate = new SurrogateDO();
    surrogate.setWorkspaceDO(workspace);
    return surrogate;
  }

  /** A surrogate of another workspace is offered that workspace's dimensions alone. */
  @Test
  public void targetDimensionsAreThoseOfTheSurrogatesWorkspace() throws Exception
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:surrogatebasicpaneltest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    DriverManager.registerDriver(new OracleDriver());
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@dbhost:1521:orcl", "scott", "tiger");
    try
    {
      Statement s = connection.createStatement();
      s.execute("DROP TABLE IF EXISTS ALL_OLAP2_AW_PHYS_OBJ");
      s.execute("CREATE TABLE ALL_OLAP2_AW_PHYS_OBJ (AW_OWNER VARCHAR2(30), AW_NAME VARCHAR2(30), " +
                "AW_OBJECT_NAME VARCHAR2(30), AW_OBJECT_TYPE VARCHAR2(30))");
      s.execute("INSERT INTO ALL_OLAP2_AW_PHYS_OBJ VALUES ('SCOTT', 'SALES', 'PRODUCT', 'dimension')");
      // Each dimension belongs to a different workspace, so any mix-up shows in the list offered.
      s.execute("INSERT INTO ALL_OLAP2_AW_PHYS_OBJ VALUES ('SCOTT', 'COSTS', 'GEOG', 'dimension')");
      s.close();

      BasicPanel panel = new BasicPanel(null);
      panel.initialiseFieldsSlow(connection, surrogate("SALES"));
      // After this second call only GEOG may be offered; a leftover entry would read "PRODUCT GEOG
      // ".
      panel.initialiseFieldsSlow(connection, surrogate("COSTS"));
      WrapperComboBox combo = dimensionCombo(panel);
      StringBuilder offered = new StringBuilder();
      for (int i = 0; i < combo.getItemCount(); i++)
        offered.append(combo.getItemAt(i)).append(' ');
      // The trailing space comes from appending a space after every item.
      assertEquals("GEOG ", offered.toString());
    }
    finally
    {
      connection.close();
      System.clearProperty(OracleDriver.TARGET_URL);
    }
  }
}
