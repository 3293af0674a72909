/*
 * Three dictionary tables (users, roles and table privileges) are created in H2 and filled for
 * grantee ANALYST before the panel is built on workspace SALES owned by GLOBAL. The boxes take
 * their initial state from those rows. Ticking or clearing a box makes getGrantCommands and
 * getRevokeCommands list only the differences, and updateCurrentPrivState turns the current boxes
 * into the new baseline. The helper box finds a checkbox by its label anywhere in the panel's
 * component tree.
 */
package oracle.olap.awm.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JCheckBox;

import oracle.jdbc.OracleDriver;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Setting a grantee's privileges on a workspace: the boxes show what the grantee holds from the
 * current user (the dictionary views in H2 through the jdbc:oracle: replacement), and only the
 * changed boxes give GRANT and REVOKE statements.
 */
public class ObjectSecurityDialogPanelTest
{
  /**
   * Opened in the setup method and closed after each test, so every test works on freshly created
   * tables.
   */
  private Connection conn;

  @Before
  public void connect() throws Exception
  {
    // There is no DB_CLOSE_DELAY here, so H2 drops this in-memory database when the connection
    // closes. The tables created below are therefore never left over from an earlier test.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:objectsecuritytest;MODE=Oracle");
    conn = new OracleDriver().connect("jdbc:oracle:thin:@dbhost:1521/orcl", new Properties());
    try (Statement s = conn.createStatement())
    {
      s.execute("CREATE TABLE all_users (username VARCHAR2(30))");
      s.execute("CREATE TABLE dba_roles (role VARCHAR2(30))");
      // Every row names GLOBAL as grantor, while the test sets the username in lower case. The
      // boxes still reflect these upper-case rows.
      s.execute("CREATE TABLE all_tab_privs (grantee VARCHAR2(30), grantor VARCHAR2(30), table_schema VARCHAR2(30), "
                + "table_name VARCHAR2(30), privilege VARCHAR2(30))");
      s.execute("INSERT INTO all_users VALUES ('ANALYST')");
      s.execute("INSERT INTO dba_roles VALUES ('OLAP_USER')");
      // Workspace SALES appears in the privilege view as table AW$SALES, and the expected commands
      // name "GLOBAL"."AW$SALES" in the same way.
      s.execute("INSERT INTO all_tab_privs VALUES ('ANALYST', 'GLOBAL', 'GLOBAL', 'AW$SALES', 'SELECT')");
      s.execute("INSERT INTO all_tab_privs VALUES ('ANALYST', 'GLOBAL', 'GLOBAL', 'AW$SALES', 'INSERT')");
      // This UPDATE is on a different object, so the UPDATE box for AW$SALES must start unchecked.
      s.execute("INSERT INTO all_tab_privs VALUES ('ANALYST', 'GLOBAL', 'GLOBAL', 'AW$OTHER', 'UPDATE')");
    }
  }

  @After
  public void close() throws Exception
  {
    conn.close();
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void theChangedBoxesGiveTheGrantsAndRevokes() throws Exception
  {
    DatabaseDO database = new DatabaseDO(conn);
    database.setUsername("global");
    WorkspaceDO sales = new WorkspaceDO(database);
    sales.setOwner("GLOBAL");
    sales.setName("SALES");
    // The boxes are read right after construction with no further calls, so the panel queries the
    // privileges while it is being built, and the tables must already be filled.
    ObjectSecurityDialogPanel panel = new ObjectSecurityDialogPanel(null, conn, "help", null, sales, "aw");

    assertTrue(box(panel, "SELECT").isSelected());
    assertTrue(box(panel, "INSERT").isSelected());
    assertEquals(false, box(panel, "UPDATE").isSelected());

    box(panel, "INSERT").setSelected(false);
    box(panel, "UPDATE").setSelected(true);
    // SELECT is unchanged and gives no command. The newly ticked UPDATE gives one GRANT, and the
    // cleared INSERT gives one REVOKE.
    assertEquals(Arrays.asList("GRANT UPDATE ON \"GLOBAL\".\"AW$SALES\" TO \"ANALYST\""), panel.getGrantCommands());
    assertEquals(Arrays.asList("REVOKE INSERT ON \"GLOBAL\".\"AW$SALES\" FROM \"ANALYST\""), panel.getRevokeCommands());

    // Once run, the checked boxes are what the grantee holds: nothing more to send.
    panel.updateCurrentPrivState();
    assertTrue(panel.getGrantCommands().isEmpty());
    assertTrue(panel.getRevokeCommands().isEmpty());
  }

  /**
   * Searches the tree depth first and returns the first checkbox whose text matches exactly, or
   * null if there is none. A JCheckBox is also a Container, so a checkbox whose label does not
   * match is searched as well.
   */
  private static JCheckBox box(Container container, String text)
  {
    for (Component c : container.getComponents())
    {
      if (c instanceof JCheckBox && text.equals(((JCheckBox) c).getText()))
        return (JCheckBox) c;
      if (c instanceof Container)
      {
        JCheckBox found = box((Container) c, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
