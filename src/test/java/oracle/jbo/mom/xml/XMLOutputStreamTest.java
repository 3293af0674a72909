package oracle.jbo.mom.xml;

import static org.junit.Assert.assertTrue;

import com.sun.java.util.collections.HashMap;

import org.junit.Test;

/**
 * Table keys and values are written with their special characters escaped, each one of them.
 */
public class XMLOutputStreamTest
{
  @Test
  public void repeatedSpecialCharactersAreAllEscaped()
  {
    // Given its own buffer directly, so the output is collected in memory and can be inspected.
    XMLOutputStream out = new XMLOutputStream(null);
    out.mBuffer = new StringBuffer();
    HashMap table = new HashMap();
    table.put("a&&b", "x<<y");
    out.writeTable(null, "Properties", table);
    String xml = out.mBuffer.toString();
    // Both ampersands and both less-than signs are escaped, not just the first of each.
    assertTrue(xml, xml.indexOf("Name =\"a&amp;&amp;b\"") >= 0);
    assertTrue(xml, xml.indexOf("Value =\"x&lt;&lt;y\"") >= 0);
  }
}
