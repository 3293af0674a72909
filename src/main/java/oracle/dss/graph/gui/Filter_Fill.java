/*
 * Image filter that replaces every pixel exactly equal to opaque RGB (0, 153, 153) with the colour
 * from setColor and leaves other pixels as they are.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

class Filter_Fill extends RGBImageFilter
{
  public Filter_Fill ()
  {
    canFilterIndexColorModel = true;
  }

  public void setColor (Color newColor)
  {
    // A null colour stores 0, turning matched pixels fully transparent.
    _color = (newColor == null) ? 0 : newColor.getRGB ();
  }

  // override the method that converts RGB values
  public int filterRGB (int x, int y, int rgb)
  {
    if (rgb == _sCOLOR)
    {
      return _color;
    }
    else
    {
      return rgb;
    }
  }

  private int _color;
  private int _sCOLOR = new Color (0, 153, 153).getRGB ();
}
