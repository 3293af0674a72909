package oracle.olap.awm.dataobject.dialog.modelview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConnectionStringHandlerTest
{
  /**
   * A JDBC string with credentials and a service alias also has the shape "a:b/c" that gets the
   * "//" prefix; it is stored as given, and its user and password are read.
   */
  @Test
  public void jdbcStringWithCredentialsIsKeptAndItsCredentialsRead()
  {
    // This string has the "a:b/c" shape yet is stored unchanged.
    ConnectionStringHandler handler = new ConnectionStringHandler("jdbc:oracle:thin:scott/tiger@orcl");
    assertEquals("jdbc:oracle:thin:scott/tiger@orcl", handler.getConnectionString());
    // The user and password are the parts either side of the slash before '@'.
    assertEquals("scott/tiger", handler.getUser() + "/" + handler.getPassword());
  }
}
