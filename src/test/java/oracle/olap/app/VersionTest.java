/*
 * Checks Version.compareTo on dotted numbers of different lengths. A longer version whose extra
 * part is non-zero is newer, and trailing zero parts compare equal, so 12.1.0.0.0 equals 12.1.
 */
package oracle.olap.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionTest
{
  @Test
  public void extraNonZeroPartMakesTheLongerVersionNewer()
  {
    assertEquals(1, new Version("11.2.0.1.19").compareTo(new Version("11.2.0.1")));
    assertEquals(-1, new Version("11.2.0.1").compareTo(new Version("11.2.0.1.19")));
    assertEquals(0, new Version("12.1.0.0.0").compareTo(new Version("12.1")));
  }
}
