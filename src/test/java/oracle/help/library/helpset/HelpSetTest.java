/*
 * Checks that a helpset read from files in a temporary folder maps topic IDs to page URLs, lists
 * its associative links and contents tree, and rejects bad markup. Most tests use the helpset that
 * HelpTestFiles.helpSet writes and loads. The old-map test and the rejection test write their own
 * .hs and map text through _write and build a HelpSet from the returned URL. The Library
 * assertions show that lookups also go through a Library once the helpset is added to it as a
 * book.
 */
package oracle.help.library.helpset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;

import oracle.help.HelpTestFiles;
import oracle.help.common.AssociativeLink;
import oracle.help.common.IndirectTarget;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.WindowType;
import oracle.help.library.Library;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpSetTest
{
  /**
   * JUnit makes a fresh folder for each test and deletes it afterwards, so files one test writes
   * do not reach another.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private URL _write(String name, String text) throws Exception
  {
    return HelpTestFiles.write(folder.getRoot(), name, text);
  }

  private HelpSet _helpSet() throws Exception
  {
    return HelpTestFiles.helpSet(folder.getRoot());
  }

  /** The F1 job: a topic ID resolves, through the helpset's map, to its page. */
  @Test
  public void mapsTopicIDsToPagesAndWindowTypes() throws Exception
  {
    HelpSet hs = _helpSet();
    URL intro = new URL(folder.getRoot().toURI().toURL(), "html/intro.html");
    assertEquals("Demo Help", hs.getBookTitle());
    assertEquals("intro", hs.getHomeID());
    assertTrue(new IndirectTarget(hs, "cubes").getURL().toString().endsWith("/html/cubes.html"));
    Library library = new Library();
    library.addBook(hs);
    assertEquals(intro, library.mapIDToURL("intro"));
    // An ID that no added book maps gives null from the library rather than an exception.
    assertNull(library.mapIDToURL("nowhere"));
    WindowType type = library.mapURLToWindowType(intro);
    assertEquals("small", type.getName());
  }

  @Test
  public void readsLinksAndTheTableOfContents() throws Exception
  {
    HelpSet hs = _helpSet();
    AssociativeLink[] links = hs.getAssociativeLinks();
    assertEquals(1, links.length);
    assertEquals("Cubes", links[0].getTopics()[0].getLabel());
    assertTrue(links[0].getTopics()[0].getTarget().getURL().toString().endsWith("html/cubes.html"));

    View[] views = hs.getViewsByType("oracle.help.navigator.tocNavigator.TOCNavigator");
    assertEquals(1, views.length);
    TopicTreeNode root = (TopicTreeNode)views[0].getData();
    TopicTreeNode start = root.getChild(0);
    assertEquals("Start", start.getTopic().getLabel());
    assertTrue(start.isBranch());
    assertEquals(2, start.getAllTopicsInSubTree().length);
  }

  @Test
  public void readsTheOldLineBasedMapFormat() throws Exception
  {
    // The comment line and the line without an equals sign sit among valid entries, and the file
    // must still load with the entries after them resolving.
    _write("old.map", "; comment\n\"intro\" = \"html/intro.html\"\nno equals sign\n" +
                      "\"a:b\" = \"html/cubes.html\"\n\"web\" = \"http://host/b.html\"\n");
    HelpSet set = new HelpSet(_write("old.hs", "<helpset><maps><mapref location=\"old.map\"/>" +
                                               "</maps></helpset>"));
    assertTrue(set.mapIDToURL("intro").toString().endsWith("/html/intro.html"));
    // a colon in the target, or in a quoted url, does not cut the url
    assertTrue(set.mapIDToURL("a:b").toString().endsWith("/html/cubes.html"));
    // An absolute target comes back as written and is not resolved against the map file's
    // location.
    assertEquals("http://host/b.html", set.mapIDToURL("web").toString());
  }

  @Test
  public void rejectsAnUnknownTagAndAViewWithoutData() throws Exception
  {
    try
    {
      new HelpSet(_write("bad.hs", "<helpset><chapter/></helpset>"));
      fail();
    }
    catch (HelpSetParseException e)
    {
      assertTrue(e.getMessage().indexOf("chapter") >= 0);
    }
    try
    {
      // A view that has a type but no data element fails when the helpset is constructed, not
      // later when the view is used.
      new HelpSet(_write("bad2.hs", "<helpset><view><type>javax.help.TOCView</type></view></helpset>"));
      fail();
    }
    catch (HelpSetParseException e)
    {
      assertTrue(e.getMessage().indexOf("view") >= 0);
    }
  }
}
