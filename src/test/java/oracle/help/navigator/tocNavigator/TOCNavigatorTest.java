/*
 * Places a TOCNavigator, fed with the helpset's contents view, in a NavigatorTabPanel inside a
 * DefaultNavigatorPanel, as a help window holds it. It then checks that synchronizing the panel to
 * a page URL selects the matching entry of the tree. Each tree node carries a TOCBranchItem or a
 * TOCLeafItem as client data, and the test reads the selection both as a topic and as a node.
 */
package oracle.help.navigator.tocNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import oracle.help.DefaultNavigatorPanel;
import oracle.help.HelpTestFiles;
import oracle.help.library.helpset.HelpSet;
import oracle.help.navigator.NavigatorTabPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TOCNavigatorTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * The contents job: the helpset's TOC view becomes a tree of book and page items, and the
   * navigator window follows the page shown by selecting its entry.
   */
  @Test
  public void buildsTheTreeAndFollowsTheShownPage() throws Exception
  {
    HelpSet hs = HelpTestFiles.helpSet(folder.getRoot());
    TOCNavigator toc = new TOCNavigator();
    toc.addView(hs.getViewsByType(TOCNavigator.class.getName())[0]);
    toc.initializeLazyNavigator();
    NavigatorTabPanel tabs = new NavigatorTabPanel();
    tabs.addNavigator(toc);
    DefaultNavigatorPanel panel = new DefaultNavigatorPanel();
    panel.addNavigatorTabPanel(tabs, "Demo");
    assertEquals("Contents", tabs.getTitleAt(0));
    // Nothing is selected before any page has been shown.
    assertNull(panel.getActiveNavigator().getCurrentSelection());

    // The URL has an anchor, yet cubes.html#dimensions still selects the Cubes entry, so the
    // fragment is not part of the match.
    URL cubes = new URL(hs.mapIDToURL("cubes"), "cubes.html#dimensions");
    panel.synchronizeNavigators(cubes);
    assertEquals("Cubes", panel.getActiveNavigator().getCurrentSelection().getLabel());
    Object item = toc.getCurrentSelectionNode().getClientData();
    assertTrue(item instanceof TOCLeafItem);
    assertTrue(toc.getCurrentSelectionNode().getParent().getClientData() instanceof TOCBranchItem);
    assertEquals("Start", ((TOCBranchItem)toc.getCurrentSelectionNode().getParent()
                                             .getClientData()).getLabel());
  }
}
