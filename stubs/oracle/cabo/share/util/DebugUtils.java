// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Helpers for debugging output.
package oracle.cabo.share.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DebugUtils
{
  private DebugUtils()
  {
  }

  public static String getStackTraceAsString(Throwable t)
  {
    StringWriter out = new StringWriter();
    t.printStackTrace(new PrintWriter(out));
    return out.toString();
  }
}
