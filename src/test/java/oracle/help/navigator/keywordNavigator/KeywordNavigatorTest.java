/*
 * Builds a helpset whose only view is an index read from index.xml, and checks how
 * KeywordNavigator picks a keyword from a typed prefix. HelpTestFiles.helpSet is called first only
 * for the files it leaves in the folder, and index.hs then names map.xml for the IDs its items
 * target.
 */
package oracle.help.navigator.keywordNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.help.HelpTestFiles;
import oracle.help.library.helpset.HelpSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeywordNavigatorTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** The index job: the keywords of the index view, found by their first letters. */
  @Test
  public void findsKeywordsByTheirFirstLetters() throws Exception
  {
    HelpTestFiles.helpSet(folder.getRoot());
    HelpTestFiles.write(folder.getRoot(), "index.xml",
      "<index><indexitem text=\"measures\" target=\"cubes\"/>" +
      "<indexitem text=\"Cubes\" target=\"cubes\"><indexitem text=\"dimensions of\" target=\"cubes\"/>" +
      "</indexitem><indexitem text=\"dimensions\" target=\"intro\"/></index>");
    HelpSet hs = new HelpSet(HelpTestFiles.write(folder.getRoot(), "index.hs",
      "<helpset><maps><mapref location=\"map.xml\"/></maps><view><type>javax.help.IndexView</type>" +
      "<data>index.xml</data></view></helpset>"));
    KeywordNavigator index = new KeywordNavigator();
    index.addView(hs.getAllViews()[0]);
    assertEquals("Index", index.getLabel());

    // Matching ignores case, so "DI" selects the top-level "dimensions" and not "dimensions of",
    // which is nested under Cubes.
    assertTrue(index.selectKeyword("DI"));
    assertEquals("dimensions", index.getCurrentSelection().getLabel());
    assertEquals(hs.mapIDToURL("intro"), index.getCurrentSelection().getTarget().getURL());
    assertTrue(index.selectKeyword("c"));
    assertEquals("Cubes", index.getCurrentSelection().getLabel());
    // A prefix with no match returns false and keeps the previous selection, Cubes.
    assertFalse(index.selectKeyword("zebra"));
    assertEquals("Cubes", index.getCurrentSelection().getLabel());
  }
}
