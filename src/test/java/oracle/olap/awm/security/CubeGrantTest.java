/*
 * Two anonymous PL/SQL blocks run through DatabaseUtils.ExecuteSQL, the same shape the dialog
 * sends. The first grants SELECT on a cube that is registered in the OLAP object table, and
 * SchemaBO.getPrivsForUserOnObject must then list the privilege. The second revokes it, and the
 * list must then be empty. The system property is set before the connection opens and is cleared
 * in finally, so it does not carry over to later tests in the same JVM.
 */
package oracle.olap.awm.security;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;

import oracle.jdbc.OracleDriver;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.businessobject.SchemaBO;

import org.junit.Test;

/**
 * Object security on a cube: the block that the object security dialog runs grants SELECT on the
 * cube, which the dialog then reads back from ALL_TAB_PRIVS, and revokes it.
 */
public class CubeGrantTest
{
  @Test
  public void selectOnACubeIsGrantedReadBackAndRevoked() throws Exception
  {
    // DB_CLOSE_DELAY=-1 is the H2 setting that keeps the in-memory database alive between
    // connections.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:cubegranttest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    try (Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
         Statement s = conn.createStatement())
    {
      // The grantee must exist as a user before a GRANT can name it.
      s.execute("CREATE USER bob IDENTIFIED BY bob");
      // Registers SALES_CUBE as a Cube owned by SCOTT, which is the object the grant and the
      // lookup both name.
      s.execute("INSERT INTO OLAPSYS.OLAPI_OBJECTS (ID, OWNER, KIND, NAME, XML) " +
                "VALUES ('SCOTT.SALES_CUBE', 'SCOTT', 'Cube', 'SALES_CUBE', '<Cube Name=\"SALES_CUBE\"/>')");
      // The single quotes delimit the dynamic statement; the escaped double quotes keep the owner,
      // object and grantee as exact upper-case identifiers.
      DatabaseUtils.ExecuteSQL(conn, "begin execute immediate 'GRANT SELECT ON \"SCOTT\".\"SALES_CUBE\" TO \"BOB\"'; end;");
      assertEquals(Arrays.asList("SELECT"), SchemaBO.getPrivsForUserOnObject(conn, "BOB", "SCOTT", "SCOTT", "SALES_CUBE"));

      DatabaseUtils.ExecuteSQL(conn, "begin execute immediate 'REVOKE SELECT ON \"SCOTT\".\"SALES_CUBE\" FROM \"BOB\"'; end;");
      // After the revoke the lookup gives an empty list, not null.
      assertEquals(Collections.emptyList(), SchemaBO.getPrivsForUserOnObject(conn, "BOB", "SCOTT", "SCOTT", "SALES_CUBE"));
    }
    finally
    {
      System.clearProperty(OracleDriver.TARGET_URL);
    }
  }
}
