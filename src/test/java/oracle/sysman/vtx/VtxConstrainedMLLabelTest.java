/*
 * Checks that VtxConstrainedMLLabel wraps its text to the width its parent offers. The label sits
 * in a GridBagLayout panel with side insets of 10 and 30 pixels. After each change to the panel's
 * size, the test reads the wrap width and the preferred size.
 */
package oracle.sysman.vtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.grid.GridTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class VtxConstrainedMLLabelTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    GridTest.installLookAndFeel();
  }

  /**
   * A message wraps to its panel's width less the grid bag insets, and a panel with no width yet
   * keeps the lines last wrapped.
   */
  @Test
  public void wrapsToTheParentWidth()
  {
    VtxConstrainedMLLabel label = new VtxConstrainedMLLabel(
      "The quick brown fox jumps over the lazy dog and then runs far away into the woods");
    Container panel = new Container();
    panel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(0, 10, 0, 30);
    panel.add(label, gbc);

    panel.setSize(600, 100);
    Dimension wide = label.getPreferredSize();
    // 600 less the insets of 10 and 30 leaves 560.
    assertEquals(560, label.getWrapWidth());
    assertTrue(wide.width <= 560);

    panel.setSize(100, 100);
    Dimension narrow = label.getPreferredSize();
    // 100 - 40 = 60; narrower lines need more of them, so the height grows.
    assertEquals(60, label.getWrapWidth());
    assertTrue(narrow.width <= 60);
    assertTrue(narrow.height > wide.height);
    // The minimum size equals the preferred size.
    assertEquals(narrow, label.getMinimumSize());

    panel.setSize(0, 100);
    // With a width of 0 the label keeps the lines last wrapped and reports itself locked rather
    // than wrapping to nothing.
    assertEquals(narrow, label.getPreferredSize());
    assertTrue(label.isWrappingLocked());
  }
}
