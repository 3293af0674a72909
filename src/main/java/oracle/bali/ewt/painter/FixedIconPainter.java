package oracle.bali.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

import javax.swing.Icon;

/**
 * Paints one given icon at the top left of its bounds; its size is the
 * icon's. A null icon paints nothing.
 */
public class FixedIconPainter extends AbstractPainter
{
  public FixedIconPainter(Icon icon)
  {
    _icon = icon;
  }

  public Icon getIcon()
  {
    return _icon;
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    // A null icon takes no room.
    if (_icon == null)
      return new Dimension(0, 0);
    return new Dimension(_icon.getIconWidth(), _icon.getIconHeight());
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    // The icon is never scaled, so it needs its full size even at minimum.
    return getPreferredSize(ctx);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    // Drawn at x, y at the icon's own size; width and height are not used.
    if (_icon == null)
      return;
    // The icon is given the component painted, when the context's image
    // observer is one.
    ImageObserver observer = ctx.getImageObserver();
    _icon.paintIcon((observer instanceof Component) ? (Component)observer : null,
                    g, x, y);
  }

  public boolean isTransparent(PaintContext ctx)
  {
    return true;
  }

  private final Icon _icon;
}
