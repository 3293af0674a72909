/*
 * Before any test, writes a client.properties file into a new temporary folder and points the
 * system property oracle.sysman.config.dir at that folder. The tests then read those keys through
 * Registry as a tree: getUniqueKeys lists one level below a path, and getValue reads one leaf.
 */
package oracle.sysman.vtx.regedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import oracle.sysman.emSDK.common.registry.Entry;

import org.junit.BeforeClass;
import org.junit.Test;

public class RegistryTest
{
  @BeforeClass
  public static void configFolder() throws IOException
  {
    File dir = Files.createTempDirectory("sysman-registry").toFile();
    FileWriter w = new FileWriter(new File(dir, "client.properties"));
    // Two keys under /prefs and one flat key; the slash-separated names make the tree levels that
    // the tests browse.
    w.write("/prefs/font=Dialog\n/prefs/color/fg=black\nOEM.LANG=en\n");
    w.close();
    System.setProperty("oracle.sysman.config.dir", dir.getPath());
  }

  @Test
  public void keysAreBrowsedAsATreePerRegistry()
  {
    Entry[] top = Registry.getUniqueKeys("/Client");
    // One level under /Client: OEM.LANG with its value sorts ahead of prefs. prefs has sub-keys
    // and so no value.
    assertEquals(2, top.length);
    assertEquals("OEM.LANG", top[0].key);
    assertEquals("en", top[0].val);
    assertEquals("prefs", top[1].key);
    assertNull(top[1].val);

    Entry[] prefs = Registry.getUniqueKeys("/Client/prefs");
    assertEquals("color", prefs[0].key);
    assertEquals("font", prefs[1].key);
    assertEquals("Dialog", prefs[1].val);
  }

  @Test
  public void valuesAreReadOnlyUnderTheRegistryNamingContext()
  {
    assertEquals("black", Registry.getValue("/Registry/Client/prefs/color/fg"));
    // The same path without the /Registry prefix gives null, and so does a leaf that is not in the
    // file.
    assertNull(Registry.getValue("/Client/prefs/color/fg"));
    assertNull(Registry.getValue("/Registry/Client/prefs/none"));
  }
}
