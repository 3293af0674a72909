package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;

import oracle.bali.ewt.painter.PaintContext;

/**
 * An icon showing the image of an image set for the state of the component
 * it is painted on: its disabled image on a disabled component.
 */
public class ImageSetIcon implements Icon
{
  public ImageSetIcon(ImageSet imageSet)
  {
    _imageSet = imageSet;
  }

  public ImageSet getImageSet()
  {
    return _imageSet;
  }

  public int getIconWidth()
  {
    // Size comes from the normal (state 0) image; a missing image, or one whose size is not yet
    // known (-1), gives 0.
    Image image = _getImage(0);
    return (image == null) ? 0 : Math.max(0, image.getWidth(null));
  }

  public int getIconHeight()
  {
    Image image = _getImage(0);
    return (image == null) ? 0 : Math.max(0, image.getHeight(null));
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    // Without a component, the normal image is painted.
    int state = ((c != null) && !c.isEnabled()) ? PaintContext.STATE_DISABLED : 0;
    Image image = _getImage(state);
    if (image != null)
      g.drawImage(image, x, y, c);
  }

  private Image _getImage(int state)
  {
    Image image = _imageSet.getImage(state);
    return (image == null) ? null : ImageUtils.getLoadedImage(image);
  }

  private final ImageSet _imageSet;
}
