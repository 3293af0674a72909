/*
 * Pins down several helpers of Utility and the BI exception types: escaping state strings both
 * ways, comparing dotted version strings, copying between arrays and vectors, walking an exception
 * chain, and building a message from a bundle. The tests share no state.
 */
package oracle.dss.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilityTest
{
  /** State strings escape their separators and read back unchanged, marker included. */
  @Test
  public void escapedStateStringRoundTrip()
  {
    char[] special = {'*', '_'};
    String s = "a*b_c-d";
    String escaped = Utility.escapeStateString(s, special, null, '-');
    assertTrue(escaped.indexOf('*') < 0 && escaped.indexOf('_') < 0);
    assertEquals(s, Utility.unescapeStateString(escaped, special, null, '-'));

    char[] replacements = {'x', 'y'};
    escaped = Utility.escapeStateString(s, special, replacements, '-');
    // Each special character becomes the marker followed by the replacement at the same index, and
    // the marker itself is doubled: '*' gives "-x", '_' gives "-y" and '-' gives "--".
    assertEquals("a-xb-yc--d", escaped);
    assertEquals(s, Utility.unescapeStateString(escaped, special, replacements, '-'));
  }

  @Test
  public void xmlVersionsCompareByNumberNotText()
  {
    // Compared as text, "6" sorts after "16"; compared as numbers, 6 < 16, so the result has to be
    // negative.
    assertTrue(Utility.compareXMLVersions("2.4.0.6", "2.4.0.16") < 0);
    assertTrue(Utility.compareXMLVersions("2.4.1", "2.4.0.16") > 0);
    // This passes only if missing trailing parts count as zero.
    assertEquals(0, Utility.compareXMLVersions("2.4", "2.4.0.0"));
  }

  @Test
  public void copyVectorToArrayKeepsElementType()
  {
    java.util.Vector v = Utility.copyArrayToVector(new String[] {"a", "b"});
    // The cast would throw if the copy came back as a plain Object[].
    String[] back = (String[])Utility.copyVectorToArray(v);
    assertEquals("b", back[1]);
  }

  /** The chain of a BI exception runs from itself to its first non-BI cause. */
  @Test
  public void exceptionChain()
  {
    IllegalStateException root = new IllegalStateException("root");
    DataDirectorException dde = new DataDirectorException("outer", new DataException("inner", root));
    // The chain holds dde, the DataException and the IllegalStateException.
    assertEquals(3, dde.size());
    assertTrue(dde.getBIRootCause() == root);
  }

  @Test
  public void outOfRangeMessageComesFromBundle()
  {
    // The bundle text is filled with the edge 3 and the boundary 2.
    assertEquals("BIB-2018 Edge 3 exceeds boundary 2", new EdgeOutOfRangeException(3, 2).getMessage());
  }
}
