package oracle.olap.awm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;

import oracle.help.library.helpset.HelpSet;
import oracle.olap.ExpressWorksheet.HelpInfo;

import org.junit.Test;

/**
 * Help > Contents: the three help sets that AwmHelp loads, where it looks for them, each with its
 * contents view and a home page that its map finds.
 */
public class AwmHelpSetTest
{
  @Test
  public void theHelpSetsOpenOnTheirContentsPage() throws Exception
  {
    Object[][] sets = {
      { AwmHelp.class, "help/en_US/olawm.hs" },
      { AwmHelp.class, "help/olapexpress/en_US/olaxs.hs" },
      { HelpInfo.class, "help/olaplang/en_US/olaplang.hs" },
    };
    for (Object[] set : sets)
    {
      // The help set path is resolved against the class given with it.
      HelpSet helpSet = new HelpSet((Class)set[0], (String)set[1]);
      // Each help set has a single view, its contents.
      assertEquals(1, helpSet.getAllViews().length);
      // The maps are created before the home ID is turned into a URL.
      helpSet.createMaps();
      URL home = helpSet.mapIDToURL(helpSet.getHomeID());
      assertNotNull(set[1].toString(), home);
      InputStream in = home.openStream();
      // ISO-8859-1 decodes any byte, so the check reads the page without failing on its encoding.
      assertTrue(new String(in.readAllBytes(), "ISO-8859-1").contains("<h1>" + helpSet.getBookTitle() + "</h1>"));
      in.close();
    }
  }
}
