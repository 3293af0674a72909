package oracle.sysman.sdo.sdoa;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

/**
 * The analyzer's images by number, read from images/<number>.gif beside this class; an image
 * that is not there is a blank placeholder (two 16-pixel cells, as the tool bar strips).
 */
public class SdoaImage
{
  private SdoaImage()
  {
  }

  public static Image getImage(String id)
  {
    // A relative name, resolved against this class's package.
    URL url = SdoaImage.class.getResource("images/" + id + ".gif");
    if (url != null)
      return Toolkit.getDefaultToolkit().getImage(url);
    // Never null: a fully transparent 32x16 image stands in for a missing file.
    return new BufferedImage(32, 16, BufferedImage.TYPE_INT_ARGB);
  }
}
