package oracle.jbo.server.emd.manager;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * A PrintWriter that stores each println(String) line as a key/value pair instead of writing it.
 * Key i belongs to value i.
 */
class DumpPrintWriter extends PrintWriter {
  
  // Store key, value pair in the Vector, same index
  private Vector rValue = new Vector();
  private Vector rKey = new Vector();
  
  public DumpPrintWriter(Writer w) {
    super(w);
  }
  
    /** Splits the line at the first ',' into a key and a value
    * and stores them instead of printing.
    * @param str String type
    */
    
  public void println(String str) {
    // Splits at the first comma only, so "a,b,c" gives key "a" and value "b,c".
    int tmp = str.indexOf(',');
    if (tmp < 0) {
      // No ',' symbol, the string apparently not include a value
      rKey.add(str);
      rValue.add("");
    } else {
      rKey.add(str.substring(0, tmp));
      rValue.add(str.substring(tmp+1,str.length()));
    }
  }
  
  /**
   * Returns the vectors held here, not copies.
   */
  public Vector getPoolStatisticsKeys() { return rKey; }
  public Vector getPoolStatisticsValue() { return rValue; }
}
