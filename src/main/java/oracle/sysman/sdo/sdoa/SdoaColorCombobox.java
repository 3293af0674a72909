package oracle.sysman.sdo.sdoa;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Vector;

import oracle.ewt.lwAWT.LWChoice;

/**
 * A choice of the colours objects are drawn in, and the swatches the legend shows them with.
 */
public class SdoaColorCombobox extends LWChoice
{
  /**
   * s_colors and s_names pair up by index: the i-th name labels the i-th colour, so both arrays
   * must keep the same length and order.
   */
  private static final Color[] s_colors =
    { Color.red, Color.blue, new Color(0, 128, 0), Color.magenta, Color.orange, Color.cyan,
      new Color(128, 0, 0), new Color(0, 0, 128), new Color(128, 128, 0), new Color(128, 0, 128),
      Color.pink, Color.gray, Color.black };
  private static final String[] s_names =
    { "Red", "Blue", "Green", "Magenta", "Orange", "Cyan", "Maroon", "Navy", "Olive", "Purple",
      "Pink", "Gray", "Black" };

  public SdoaColorCombobox()
  {
    for (int i = 0; i < s_names.length; i++)
      add(s_names[i]);
  }

  public Color getColor()
  {
    int i = getSelectedIndex();
    // When nothing is selected, the first colour is returned.
    return (i < 0) ? s_colors[0] : s_colors[i];
  }

  /** Selects color, or the nearest colour of the choice. */
  public void setColor(Color color)
  {
    // Picks the nearest colour by squared RGB distance; on a tie the earlier colour wins. Example:
    // (200,0,0) is 55² = 3025 from red and 72² = 5184 from maroon, so red is selected.
    int best = 0;
    int bestDistance = Integer.MAX_VALUE;
    for (int i = 0; i < s_colors.length; i++)
    {
      int dr = s_colors[i].getRed() - color.getRed();
      int dg = s_colors[i].getGreen() - color.getGreen();
      int db = s_colors[i].getBlue() - color.getBlue();
      int d = dr * dr + dg * dg + db * db;
      if (d < bestDistance)
      {
        best = i;
        bestDistance = d;
      }
    }
    select(best);
  }

  /** A swatch of color for the legend. */
  public static Image getImageForColor(Color color)
  {
    BufferedImage image = new BufferedImage(24, 12, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(color == null ? Color.black : color);
    g.fillRect(0, 0, 24, 12);
    g.setColor(Color.black);
    // The border is drawn at 23 by 11 so it lies inside the 24 by 12 swatch.
    g.drawRect(0, 0, 23, 11);
    g.dispose();
    return image;
  }

  /** The first colour of the choice that is not in used; when all are, they repeat in turn. */
  public static Color getDifferentColor(Vector used)
  {
    for (int i = 0; i < s_colors.length; i++)
      if (!used.contains(s_colors[i]))
        return s_colors[i];
    // When all 13 colours are in use, the count of used colours picks one: 13 used gives the first
    // again, 14 the second.
    return s_colors[used.size() % s_colors.length];
  }
}
