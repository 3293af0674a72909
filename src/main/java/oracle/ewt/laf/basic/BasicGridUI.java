package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TruncatingTextPainter;
import oracle.ewt.plaf.GridUI;

/**
 * The grid UI read from the UI defaults: cells show their data as text,
 * cut to fit, and are sized from the grid's font; selected cells use the
 * highlight color while the grid has the focus, and the secondary highlight
 * otherwise.
 */
public class BasicGridUI extends BasicComponentUI implements GridUI
{
  public BasicGridUI()
  {
  }

  public Painter getDefaultPainter(LWComponent grid)
  {
    return _sTextPainter;
  }

  public int getDefaultColumnWidth(LWComponent grid)
  {
    // Room for eight 'm' widths plus 4 pixels. With an 'm' 9 pixels wide that is 76.
    return _metrics(grid).charWidth('m') * 8 + 4;
  }

  public int getDefaultRowHeight(LWComponent grid)
  {
    // The font height plus 4 pixels of padding.
    return _metrics(grid).getHeight() + 4;
  }

  public Color getSelectionBackgroundColor(LWComponent grid, Color selectColor)
  {
    // With the focus the caller's color is used as is. Only an unfocused grid uses the secondary
    // highlight, and it falls back to selectColor if the defaults give none.
    if (grid.hasFocus())
      return selectColor;
    UIDefaults defaults = grid.getUIDefaults();
    Color color = (defaults != null)
                    ? defaults.getColor(LookAndFeel.SECONDARY_TEXT_HIGHLIGHT)
                    : null;
    return (color != null) ? color : selectColor;
  }

  public Color getDisabledBackgroundColor(LWComponent grid)
  {
    UIDefaults defaults = grid.getUIDefaults();
    Color color = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL)
                                     : null;
    // Light gray when there are no defaults or no control color.
    return (color != null) ? color : Color.lightGray;
  }

  public BorderPainter getFocusCellPainter(LWComponent grid)
  {
    return GridFocusPainter.getBorderPainter();
  }

  public BorderPainter getOverlayBorderPainter(LWComponent grid)
  {
    return null;
  }

  private static FontMetrics _metrics(LWComponent grid)
  {
    Font font = grid.getFont();
    // A grid without a font is measured with 12-point Dialog, so the sizes are always defined.
    if (font == null)
      font = _FONT;
    return grid.getFontMetrics(font);
  }

  private static final Font _FONT = new Font("Dialog", Font.PLAIN, 12);
  private static final Painter _sTextPainter = new TruncatingTextPainter();
}
