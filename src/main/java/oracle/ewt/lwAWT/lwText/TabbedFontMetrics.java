package oracle.ewt.lwAWT.lwText;

import java.awt.FontMetrics;

/**
 * The metrics of a font for text with tabs: the measures of the font, and
 * tab stops every tabStop space widths.
 */
class TabbedFontMetrics extends FontMetrics
{
  public TabbedFontMetrics(FontMetrics metrics, int tabStop)
  {
    // The font of the wrapped metrics; every measure below is handed on to them.
    super(metrics.getFont());
    _metrics = metrics;
    // At least 1, so getNextTab never divides by zero when tabStop is 0 or a space has no width.
    _tabWidth = Math.max(1, tabStop * metrics.charWidth(' '));
  }

  /**
   * The first tab stop after x.  With minimumPositive the tab is at least
   * a space wide, so a position just before a stop goes on to the next.
   */
  public int getNextTab(int x, boolean minimumPositive)
  {
    // With a tab width of 32, x of 40 gives 64 and x of 64 gives 96: a position on a stop goes to
    // the next one.
    int next = ((x / _tabWidth) + 1) * _tabWidth;
    // With a space 8 wide, x of 60 gives 64, only 4 away, so the stop becomes 96.
    if (minimumPositive && (next - x < _metrics.charWidth(' ')))
      next += _tabWidth;
    return next;
  }

  public int getAscent()
  {
    return _metrics.getAscent();
  }

  public int getDescent()
  {
    return _metrics.getDescent();
  }

  public int getLeading()
  {
    return _metrics.getLeading();
  }

  public int getMaxAdvance()
  {
    return _metrics.getMaxAdvance();
  }

  public int charWidth(char ch)
  {
    return _metrics.charWidth(ch);
  }

  public int charsWidth(char[] data, int off, int len)
  {
    return _metrics.charsWidth(data, off, len);
  }

  public int stringWidth(String str)
  {
    return _metrics.stringWidth(str);
  }

  public int[] getWidths()
  {
    return _metrics.getWidths();
  }

  private final FontMetrics _metrics;
  private final int _tabWidth;
}
