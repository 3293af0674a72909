/*
 * Installs the olaf2 Oracle look and feel for the whole class and checks how its tabbed-pane
 * delegate lays out and paints three tabs. On a wide pane the tabs sit in one row above the page;
 * on a narrow pane the long title is shortened. The previous look and feel is saved first and
 * restored afterwards, so other test classes keep theirs.
 */
package oracle.bali.ewt.olaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OracleTabbedPaneUITest
{
  /**
   * The look and feel in force before this class ran, put back by restoreLookAndFeel.
   */
  private static LookAndFeel _sOld;

  @BeforeClass
  public static void installLookAndFeel() throws Exception
  {
    _sOld = UIManager.getLookAndFeel();
    // the look and feel the workspace manager starts with
    UIManager.setLookAndFeel("oracle.bali.ewt.olaf2.OracleLookAndFeel");
  }

  @AfterClass
  public static void restoreLookAndFeel() throws Exception
  {
    UIManager.setLookAndFeel(_sOld);
  }

  /**
   * Builds three tabs, the last with the longest title, then sizes the pane to the given width and
   * 200 high and lays it out so that tab bounds can be read without showing the pane.
   */
  private static JTabbedPane _pane(int width)
  {
    JTabbedPane pane = new JTabbedPane();
    pane.addTab("General", new JLabel("a"));
    pane.addTab("Storage", new JLabel("b"));
    pane.addTab("Implementation details", new JLabel("c"));
    pane.setSize(width, 200);
    pane.doLayout();
    return pane;
  }

  @Test
  public void tabsAreLaidOutInARowAboveTheSelectedPage()
  {
    JTabbedPane pane = _pane(600);

    assertTrue(pane.getUI() instanceof OracleTabbedPaneUI);
    Rectangle first = pane.getBoundsAt(0);
    Rectangle second = pane.getBoundsAt(1);
    // Tabs in a single row share the same y, and each later tab lies further to the right.
    assertEquals(first.y, second.y);
    assertTrue(second.x > first.x);
    Rectangle page = pane.getComponentAt(0).getBounds();
    // The selected page starts at or below the bottom edge of the tab row.
    assertTrue(page.y >= first.y + first.height);

    // the tab, focus, text and scroll button painters draw without failing
    BufferedImage image = new BufferedImage(600, 200, BufferedImage.TYPE_INT_RGB);
    pane.paint(image.getGraphics());
    // A second pane, only 120 wide, takes the same painters through a much narrower layout.
    JTabbedPane scrolled = _pane(120);
    scrolled.paint(image.getGraphics());
  }

  @Test
  public void narrowPaneShortensItsTabs()
  {
    JTabbedPane wide = _pane(600);
    JTabbedPane narrow = _pane(250);

    // the long title is cut, the short ones keep their width
    assertTrue(narrow.getBoundsAt(2).width < wide.getBoundsAt(2).width);
    // The shortened tab must still end within the pane's 250 pixel width.
    assertTrue(narrow.getBoundsAt(2).x + narrow.getBoundsAt(2).width <= 250);
    assertEquals(wide.getBoundsAt(1).width, narrow.getBoundsAt(1).width);
  }
}
