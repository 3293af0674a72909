package oracle.sysman.vtx.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;

/**
 * A GridBagLayout that several panels share, so that a component of one panel can be placed in
 * the column of a component of another (alignWith). addComponent works out the cell itself:
 * a relative gridx/gridy (-1) continues the panel's current row, and a gridwidth of REMAINDER (0)
 * ends it.
 */
public class SharedGBL extends GridBagLayout
{
  /** The next free cell {column, row} of each panel. */
  private final HashMap m_next = new HashMap();

  /**
   * The container must use a SharedGBL, or the cast throws ClassCastException. A gridx or gridy
   * below 0 takes the panel's next free cell.
   */
  public static void addComponent(Container container, Component component, int anchor, int fill,
                                  int gridheight, int gridwidth, int gridx, int gridy,
                                  Insets insets, int ipadx, int ipady, double weightx,
                                  double weighty, Component alignWith)
  {
    SharedGBL layout = (SharedGBL)container.getLayout();
    // Each container keeps its own next cell, which starts at column 0, row 0.
    int[] next = (int[])layout.m_next.get(container);
    if (next == null)
    {
      next = new int[2];
      layout.m_next.put(container, next);
    }
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = anchor;
    c.fill = fill;
    c.gridheight = gridheight;
    c.gridwidth = gridwidth;
    c.insets = insets;
    c.ipadx = ipadx;
    c.ipady = ipady;
    c.weightx = weightx;
    c.weighty = weighty;
    if (alignWith != null)
    {
      // start a new row in the column of alignWith
      if (next[0] != 0)
      {
        next[0] = 0;
        next[1]++;
      }
      // The column is alignWith's own gridx, so alignWith should already have been placed in a
      // worked-out or explicit column.
      next[0] = layout.getConstraints(alignWith).gridx;
    }
    c.gridx = (gridx >= 0) ? gridx : next[0];
    c.gridy = (gridy >= 0) ? gridy : next[1];
    // For example, a REMAINDER cell at row 2 with gridheight 1 leaves the next cell at column 0,
    // row 3. A height of 0 or less counts as 1.
    if (gridwidth == GridBagConstraints.REMAINDER)
    {
      next[0] = 0;
      next[1] = c.gridy + Math.max(1, gridheight);
    }
    else
    {
      // For example, a cell at column 1 with width 2 leaves the next cell at column 3 of the same
      // row.
      next[0] = c.gridx + Math.max(1, gridwidth);
      next[1] = c.gridy;
    }
    layout.setConstraints(component, c);
    container.add(component);
  }
}
