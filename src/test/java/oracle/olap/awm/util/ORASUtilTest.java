package oracle.olap.awm.util;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import oracle.jdbc.OracleDriver;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.ACLDocument;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.AccessControlEntry;
import oracle.olap.awm.dataobject.olapi.UACLDO;
import oracle.olap.awm.dataobject.olapi.UDSPDO;
import oracle.olap.awm.dataobject.olapi.URealmDO;

import org.junit.Test;

/**
 * Data security on a database of release 12.1.0.2, whose security packages take the arguments of
 * that release: a data security role and a policy on a cube with a realm granted through the
 * policy's own ACL, which takes the role in, are made and read back; the policy's ACL is no role.
 */
public class ORASUtilTest
{
  @Test
  public void aRoleAndAPolicyAreMadeAndReadBackOnA12102Database() throws Exception
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:orasutiltest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    System.setProperty(OracleDriver.TARGET_VERSION, "12.1.0.2.0");
    try (Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger"))
    {
      Vector<String> select = new Vector<String>(Arrays.asList("SELECT"));
      // ANALYSTS is the data security role, and it grants SELECT to SCOTT.
      ORASUtil.createACL(conn, "ANALYSTS", "Product analysts",
                         Arrays.asList(new AccessControlEntry("SCOTT", select, true, "Users")));
      ORASUtil.createDSP(conn, "SCOTT_SALES_CUBE_DSP", null, "Sales");
      ORASUtil.enableOLAPDSP(conn, "SCOTT_SALES_CUBE_DSP", "SCOTT", "SALES_CUBE");
      // This is the policy's own ACL. It takes the ANALYSTS role in by granting it SELECT.
      new ACLDocument("SCOTT", "PRODUCE", "Fruit and vegetables", conn)
        .createACLDocument(Arrays.asList(new AccessControlEntry("ANALYSTS", select, true, "Docs")));
      // The realm uses PRODUCE as its ACL.
      ORASUtil.appendRealmConstraints(conn, "SCOTT_SALES_CUBE_DSP", "PRODUCT IN ('P1', 'P2')", Arrays.asList("PRODUCE"));

      List<UACLDO> roles = ORASUtil.getACLDOsInDataSecurityRolesClass(conn);
      // PRODUCE is also an ACL, but only ANALYSTS is counted among the data security roles.
      assertEquals(1, roles.size());
      assertEquals("Product analysts", roles.get(0).getDescription());
      assertEquals(1, ORASUtil.getACEDOs(conn, "ANALYSTS").size());
      UDSPDO policy = ORASUtil.getDSPDO(conn, "SCOTT_SALES_CUBE_DSP");
      // The realm appended above is the policy's first.
      URealmDO realm = policy.getRealmDOs().get(0);
      assertEquals("PRODUCT IN ('P1', 'P2')", realm.getRealm());
      assertEquals("PRODUCE", realm.getACL());
      assertEquals(true, ORASUtil.isOLAPDSPEnabled(conn, "SCOTT", "SALES_CUBE"));
    }
    finally
    {
      System.clearProperty(OracleDriver.TARGET_URL);
      System.clearProperty(OracleDriver.TARGET_VERSION);
    }
  }
}
