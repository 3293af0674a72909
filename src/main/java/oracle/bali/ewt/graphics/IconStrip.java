package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A row (or column) of same sized icons in one image.
 */
public class IconStrip
{
  public IconStrip(Image image, int count)
  {
    this(image, count, true);
  }

  /**
   * @param horizontal whether the icons lie side by side, rather than one
   *                   above the other
   */
  public IconStrip(Image image, int count, boolean horizontal)
  {
    _icons = new Icon[count];
    Image loaded = ImageUtils.getLoadedImage(image);
    int width = loaded.getWidth(null);
    int height = loaded.getHeight(null);
    // Integer division drops leftover pixels at the far end: a strip 50 wide of 3 icons gives
    // icons 16 wide.
    int w = horizontal ? width / count : width;
    int h = horizontal ? height : height / count;

    for (int i = 0; i < count; i++)
    {
      // At least 1 by 1, as BufferedImage refuses a zero size.
      BufferedImage icon = new BufferedImage(Math.max(w, 1), Math.max(h, 1),
                                             BufferedImage.TYPE_INT_ARGB);
      int x = horizontal ? i * w : 0;
      int y = horizontal ? 0 : i * h;
      // Copies the i-th w by h piece into the icon's top left corner.
      icon.getGraphics().drawImage(loaded, 0, 0, w, h, x, y, x + w, y + h,
                                   null);
      _icons[i] = new ImageIcon(icon);
    }
  }

  public int getIconCount()
  {
    return _icons.length;
  }

  public Icon getIcon(int index)
  {
    return _icons[index];
  }

  private final Icon[] _icons;
}
