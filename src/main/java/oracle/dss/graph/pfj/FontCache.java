package oracle.dss.graph.pfj;

import java.awt.Font;
import java.util.HashMap;

/**
 * Keeps the fonts the chart engine draws its texts with, so that each name, style and size is
 * made once and shared by every text style that asks for it.
 */
public class FontCache
{
  private final HashMap m_fonts = new HashMap();

  public FontCache()
  {
  }

  /**
   * Returns the font of the given name, style (Font.PLAIN, BOLD, ITALIC) and point size,
   * creating it on the first request.
   */
  public synchronized Font getFont(String name, int style, int size)
  {
    // For example, bold 12 point Dialog has the key "Dialog-1-12".
    String key = name + "-" + style + "-" + size;
    Font font = (Font) m_fonts.get(key);
    if (font == null)
    {
      font = new Font(name, style, size);
      m_fonts.put(key, font);
    }
    return font;
  }
}
