// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// An output method that can be copied onto another writer.
package oracle.cabo.ui.io;

import java.io.PrintWriter;

public interface CloneWithPrintWriter
{
  public OutputMethod cloneWithPrintWriter(PrintWriter writer);
}
