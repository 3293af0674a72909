package oracle.bali.ewt.dTree;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;

import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;

/**
 * How the simple and deferred items of a DTree draw themselves when a subclass draws more than
 * the label and icon the tree shows, such as a check box: the paint context of the item in its
 * tree, its size and its default drawing. DTree draws an item through its paint when the item's
 * class overrides paint.
 */
final class DTreeItemPainting
{
  private DTreeItemPainting()
  {
  }

  /** Disabled with a disabled tree. */
  static int getPaintState(DTreeItem item)
  {
    DTree tree = item.getTree();
    // Only the disabled bit is set here; items add any other state bits themselves.
    return (tree != null && !tree.isEnabled()) ? PaintContext.STATE_DISABLED : 0;
  }

  /**
   * The colors and font of the item's tree, the given paint state, and the item's label and
   * icon as paint data. Null without a tree.
   */
  static PaintContext getPaintContext(final DTreeItem item, final int paintState)
  {
    DTree tree = item.getTree();
    if (tree == null)
      return null;
    // A new context on each call that reads label and icon when asked, so it shows their current
    // values.
    return new JPaintContext(tree.getTreeComponent())
    {
      public int getPaintState()
      {
        return paintState;
      }

      public Object getPaintData(Object key)
      {
        if (LABEL_KEY.equals(key))
          return item.getLabel();
        if (ICON_KEY.equals(key))
          return item.getIcon();
        return null;
      }
    };
  }

  /** The icon, a gap and the label, as high as the higher. */
  static Dimension getSize(DTreeItem item, PaintContext pc)
  {
    // Measured in the context's font, the one paint draws the label in.
    FontMetrics fm = pc.getFontMetrics(pc.getPaintFont());
    String label = item.getLabel();
    Icon icon = item.getIcon();
    int width = (label == null) ? 0 : fm.stringWidth(label);
    int height = fm.getHeight();
    if (icon != null)
    {
      // With a 16-pixel icon and a 40-pixel label, the width is 16 + 4 + 40 = 60.
      width += icon.getIconWidth() + ICON_GAP;
      height = Math.max(height, icon.getIconHeight());
    }
    return new Dimension(width, height);
  }

  /** The icon and then the label from the left, both centred in the height. */
  static void paint(DTreeItem item, PaintContext pc, Graphics g, int height)
  {
    String label = item.getLabel();
    Icon icon = item.getIcon();
    int x = 0;
    if (icon != null)
    {
      // Centred by integer division: a 16-pixel icon in a 20-pixel row starts at y 2.
      icon.paintIcon(item.getTree().getTreeComponent(), g, x, (height - icon.getIconHeight()) / 2);
      x += icon.getIconWidth() + ICON_GAP;
    }
    if (label != null)
    {
      g.setFont(pc.getPaintFont());
      FontMetrics fm = g.getFontMetrics();
      // The baseline sits one ascent below the top of the centred text.
      g.drawString(label, x, (height - fm.getHeight()) / 2 + fm.getAscent());
    }
  }

  /** Whether the item's class draws the item itself, overriding the default paint. */
  static boolean drawsItself(Object item)
  {
    // Only these two classes have a default paint to compare against; any other item never counts
    // as drawing itself.
    Class base = (item instanceof DTreeSimpleChild) ? DTreeSimpleChild.class
               : (item instanceof DTreeDeferredChild) ? DTreeDeferredChild.class : null;
    if (base == null)
      return false;
    try
    {
      // getMethod finds the public paint, inherited or not; a declaring class other than the base
      // means a subclass overrides it.
      return item.getClass().getMethod("paint", Graphics.class, boolean.class, boolean.class,
                                       int.class, int.class).getDeclaringClass() != base;
    }
    catch (NoSuchMethodException e)
    {
      return false;
    }
  }

  private static final int ICON_GAP = 4;
}
