package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * An empty border whose left inset grows with the depth of the tree node it surrounds, so that a
 * list draws the nodes of a tree indented as the tree would.
 */
class IndentBorder extends EmptyBorder
{
  /** Pixels of indentation for each level of depth. */
  private static final int INDENT = 16;

  private int depth = 0;

  public IndentBorder()
  {
    super(0, 0, 0, 0);
  }

  public void setDepth(int depth)
  {
    this.depth = depth;
  }

  public Insets getBorderInsets(Component c)
  {
    // Depth 2 gives a left inset of 32 pixels; the other sides are always 0.
    return new Insets(0, depth * INDENT, 0, 0);
  }

  /**
   * This version fills and returns the caller's Insets instead of allocating new ones.
   */
  public Insets getBorderInsets(Component c, Insets insets)
  {
    insets.top = 0;
    insets.left = depth * INDENT;
    insets.bottom = 0;
    insets.right = 0;
    return insets;
  }
}
