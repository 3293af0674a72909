package oracle.bali.ewt.plaf;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Painting helpers for components.
 */
public class UIUtils
{
  private UIUtils()
  {
  }

  /**
   * Fills the component's bounds with its background colour.
   */
  public static void fillBackground(Graphics g, Component component)
  {
    g.setColor(component.getBackground());
    // Fills from 0,0, so g must be in the component's own coordinates.
    g.fillRect(0, 0, component.getWidth(), component.getHeight());
  }

  /**
   * Puts the default appearances of the grid, the headers and the page
   * items ("Grid.DefaultAppearance", "Header.DefaultAppearance",
   * "PivotHeader.DefaultAppearance", "PageItem.DefaultAppearance") into the
   * UIManager where the look and feel gives none: the data in the text
   * colors of a window, the headers in those of a control; and the painter
   * of a header item's label ("Header.DefaultHeaderPainter"), its text.
   */
  public static void installDefaultAppearances()
  {
    // A key is only filled when absent, so a look and feel's own value is kept and calling this
    // again changes nothing already set.
    if (javax.swing.UIManager.get("Grid.DefaultAppearance") == null)
      javax.swing.UIManager.put("Grid.DefaultAppearance",
        _appearance("window", "windowText", 2));
    String[] headers = {"Header.DefaultAppearance",
                        "PivotHeader.DefaultAppearance",
                        "PageItem.DefaultAppearance"};
    // Each header key gets its own Appearance, so changing one does not change the others.
    for (int i = 0; i < headers.length; i++)
      if (javax.swing.UIManager.get(headers[i]) == null)
        javax.swing.UIManager.put(headers[i],
          _appearance("control", "controlText", 3));
    if (javax.swing.UIManager.get("Header.DefaultHeaderPainter") == null)
      javax.swing.UIManager.put("Header.DefaultHeaderPainter",
        new oracle.bali.ewt.painter.TextPainter());
  }

  private static oracle.bali.ewt.graphics.Appearance _appearance(
    String background, String foreground, int inset)
  {
    oracle.bali.ewt.graphics.Appearance a =
      new oracle.bali.ewt.graphics.Appearance();
    a.setBackground(_color(background, java.awt.Color.white));
    a.setForeground(_color(foreground, java.awt.Color.black));
    // Used when the look and feel has no "textHighlight" color.
    a.setSelectBackground(_color("textHighlight", new java.awt.Color(0x31, 0x6A, 0xC5)));
    a.setSelectForeground(_color("textHighlightText", java.awt.Color.white));
    java.awt.Font font = javax.swing.UIManager.getFont("Label.font");
    a.setFont((font != null) ? font : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    // Top, left, bottom, right: 1 pixel above and below, inset at each side; an inset of 3 gives
    // (1, 3, 1, 3).
    a.setInsets(new oracle.bali.ewt.util.ImmInsets(1, inset, 1, inset));
    return a;
  }

  private static java.awt.Color _color(String key, java.awt.Color fallback)
  {
    java.awt.Color c = javax.swing.UIManager.getColor(key);
    return (c != null) ? c : fallback;
  }
}
