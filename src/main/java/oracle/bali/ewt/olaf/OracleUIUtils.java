package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * Helpers of the Oracle look and feel's UI delegates.
 */
class OracleUIUtils
{
  /**
   * The defaults the component's delegate reads its colors and fonts from.
   */
  public static UIDefaults getUIDefaults(Component component)
  {
    // The component is not consulted; every delegate reads the shared UIManager defaults.
    return UIManager.getDefaults();
  }

  /**
   * Fills an opaque component with its background color.
   */
  public static void fillBackground(Graphics g, JComponent c)
  {
    // A non-opaque component is left untouched, so what lies behind it shows.
    if (c.isOpaque())
    {
      g.setColor(c.getBackground());
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
    }
  }

  /**
   * The image of the look and feel's icons of the name, for a lazy default
   * of the key; null when there is none.
   */
  public static Object cImageInst(UIDefaults defaults, Object key, String name)
  {
    // defaults and key are not used; the image is looked up beside this class, under icons/.
    return ImageUtils.getImageResource(OracleUIUtils.class, "icons/" + name);
  }

  public static boolean isLeftToRight(PaintContext context)
  {
    // Any direction other than right-to-left counts as left-to-right.
    return context.getReadingDirection() != LocaleUtils.DIRECTION_RIGHT_TO_LEFT;
  }

  /**
   * The painter of the icon of the paint data.
   */
  public static Painter getIconPainter()
  {
    return _ICON_PAINTER;
  }

  /**
   * The painter that fills its bounds with the context's background.
   */
  public static Painter getBackgroundPainter()
  {
    return _BACKGROUND_PAINTER;
  }

  public static ImmInsets getInsets(JComponent c)
  {
    // Copies the component's current insets into an ImmInsets.
    return new ImmInsets(c.getInsets());
  }

  private OracleUIUtils()
  {
  }

  private static class BackgroundPainter extends AbstractPainter
  {
    public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                      int height)
    {
      Color background = ctx.getPaintBackground();
      if (background == null)
        return;
      // Restores the graphics color for the painters that use the same Graphics after this one.
      Color old = g.getColor();
      g.setColor(background);
      g.fillRect(x, y, width, height);
      g.setColor(old);
    }

    public boolean isTransparent(PaintContext ctx)
    {
      // Without a background nothing is painted, so what is behind shows.
      return ctx.getPaintBackground() == null;
    }
  }

  /**
   * Both painters are shared by every caller; BackgroundPainter keeps no state.
   */
  private static final Painter _ICON_PAINTER = new IconPainter();
  private static final Painter _BACKGROUND_PAINTER = new BackgroundPainter();
}
