package oracle.bali.dbUI.constraintBuilder;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Makes the background color of an image transparent and grays the rest,
 * half transparent when translucent is set: the look of dragged items.
 */
class TransparentGrayFilter extends RGBImageFilter
{
  public TransparentGrayFilter(Color background, boolean translucent)
  {
    // Alpha is masked off, so background pixels match by color whatever their alpha.
    _background = background.getRGB() & 0xffffff;
    _translucent = translucent;
    // The result depends only on the color, never on x or y, so the color table can be filtered in
    // place of each pixel.
    canFilterIndexColorModel = true;
  }

  public int filterRGB(int x, int y, int rgb)
  {
    if ((rgb & 0xffffff) == _background)
      return 0;

    int r = (rgb >> 16) & 0xff;
    int g = (rgb >> 8) & 0xff;
    int b = rgb & 0xff;
    // a light gray of the same brightness
    int gray = (r * 30 + g * 59 + b * 11) / 100;
    // This keeps all grays in the light half: black (0) becomes 128 and white (255) becomes 128 +
    // 127 = 255.
    gray = 128 + gray / 2;
    int alpha = _translucent ? 0x80 : ((rgb >> 24) & 0xff);
    return (alpha << 24) | (gray << 16) | (gray << 8) | gray;
  }

  private final int _background;
  private final boolean _translucent;
}
