/*
 * Checks how one SharedGBL, used as the layout of two containers, picks grid cells when it is
 * given -1 for gridx and gridy. Rows end at REMAINDER, and alignWith places a component in another
 * component's column.
 */
package oracle.sysman.vtx.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import org.junit.Test;

public class SharedGBLTest
{
  private static void add(Container c, Component comp, int gridwidth, Component alignWith)
  {
    // gridx and gridy are passed as -1 so the layout chooses the cell; only gridwidth and
    // alignWith differ between calls.
    SharedGBL.addComponent(c, comp, GridBagConstraints.WEST, GridBagConstraints.NONE, 1, gridwidth,
                           -1, -1, new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0, alignWith);
  }

  /** Rows end at REMAINDER, and alignWith starts a new row in that component's column. */
  @Test
  public void cellsFollowRowsAndAlignment()
  {
    SharedGBL gbl = new SharedGBL();
    Container first = new Container();
    first.setLayout(gbl);
    Container second = new Container();
    second.setLayout(gbl);
    Component label = new Component() {};
    Component value = new Component() {};
    Component check = new Component() {};
    Component other = new Component() {};
    add(first, label, 1, null);
    add(first, value, GridBagConstraints.REMAINDER, null);
    // check comes after value, whose row ended at REMAINDER, and is aligned with label, so it
    // lands at column 0 of row 1.
    add(first, check, GridBagConstraints.REMAINDER, label);
    // other goes into the second container. Aligned with label, it takes column 0, and as the
    // first component there it is in row 0, not row 2.
    add(second, other, 1, label);
    // value follows label in the same row, giving column 1, row 0.
    assertEquals(1, gbl.getConstraints(value).gridx);
    assertEquals(0, gbl.getConstraints(value).gridy);
    assertEquals(0, gbl.getConstraints(check).gridx);
    assertEquals(1, gbl.getConstraints(check).gridy);
    assertEquals(0, gbl.getConstraints(other).gridx);
    assertEquals(0, gbl.getConstraints(other).gridy);
  }
}
