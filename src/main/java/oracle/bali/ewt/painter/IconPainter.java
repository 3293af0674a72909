package oracle.bali.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

import javax.swing.Icon;

/**
 * Paints the icon of the paint data (by default under ICON_KEY) at the top
 * left of its bounds; its size is the icon's.
 */
public class IconPainter extends AbstractPainter
{
  public IconPainter()
  {
    this(PaintContext.ICON_KEY);
  }

  public IconPainter(Object key)
  {
    _key = key;
  }

  /**
   * Only the minimum is given; AbstractPainter makes the preferred size the same.
   */
  public Dimension getMinimumSize(PaintContext ctx)
  {
    Icon icon = getIconData(ctx);
    if (icon == null)
      return new Dimension(0, 0);
    return new Dimension(icon.getIconWidth(), icon.getIconHeight());
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    // Drawn at x, y unscaled; width and height are not used.
    Icon icon = getIconData(ctx);
    if (icon == null)
      return;
    ImageObserver observer = ctx.getImageObserver();
    icon.paintIcon((observer instanceof Component) ? (Component)observer : null,
                   g, x, y);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // Only a change of the disabled state asks for a repaint.
    return PaintContext.STATE_DISABLED;
  }

  /**
   * The icon to paint: the paint data under the key of this painter.
   */
  protected Icon getIconData(PaintContext ctx)
  {
    Object data = ctx.getPaintData(_key);
    // Data of any other type counts as no icon, so the painter paints nothing and takes no room.
    return (data instanceof Icon) ? (Icon)data : null;
  }

  private final Object _key;
}
