/*
 * Checks that MDMAuthenticationDriver reads the credential file named under "dad_file_name" and
 * puts the username and password back into the same table under the BISecurityConstants keys. The
 * file contains a comment line plus blank lines between entries and at the end.
 */
package oracle.dss.security;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.Hashtable;

import org.junit.Test;

public class MDMAuthenticationDriverTest
{
  // A credential file ending in a blank line, as editors often leave it, still authenticates.
  @Test
  public void blankLinesAreSkipped() throws Exception
  {
    File file = File.createTempFile("dad", ".txt");
    // The temporary file is removed when the JVM exits.
    file.deleteOnExit();
    FileWriter out = new FileWriter(file);
    out.write("# login\nusername:scott\n\npassword:tiger\n\n");
    out.close();
    Hashtable data = new Hashtable();
    data.put("dad_file_name", file.getPath());
    new MDMAuthenticationDriver().authenticate(data);
    assertEquals("scott", data.get(BISecurityConstants.USERNAME));
    assertEquals("tiger", data.get(BISecurityConstants.PASSWORD));
  }
}
