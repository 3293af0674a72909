package oracle.bali.kodiak;

import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A {@link TextRun} that seeks to the next tab stop. Because this run might
 * be very wide, it does not attempt to paint spaces between its text index
 * entry and the point to which it moves. The abstract-ness of the run causes
 * a <tt>CodeEditor</tt>'s cursor to attempt to appear on the next tab stop
 * when the <tt>Tab</tt> key is pressed, however.
 *
 */
class TabTextRun implements TextRun
{
  public TabTextRun()
  {
    this(_DEFAULT_SPACES_PER_TAB);
  }

  public TabTextRun(int spacesPerTab)
  {
    _init(spacesPerTab);
  }

  private int _getTabPixelWidth(FontMetrics fm)
  {
    return fm.charWidth(' ') * getSpacesPerTab();
  }

  private void _init(int spacesPerTab)
  {
    _spacesPerTab = spacesPerTab;
  }

  public int getLength(int startIndex)
  {
    // A tab occupies exactly one character of text, however wide it is drawn.
    return 1;
  }

  public int getSpacesPerTab()
  {
    return _spacesPerTab;
  }

  public int measureWidth(
    FontMetrics fm,
    char[]      text,
    int         column,
    int         startPixel,
    int         length)
  {
    if (length == 0)
      return 0;

    int tabWidth = _getTabPixelWidth(fm);
    if (tabWidth == 0)
      return 0;
    // The width reaches the next tab stop. For example, a 7-pixel space and 4 spaces per tab give
    // 28; starting at pixel 40 the width is 28 - 12 = 16. Starting exactly on a stop gives the
    // full width.
    return tabWidth - (startPixel % tabWidth);
  }

  public void paintText(
    Graphics      g,
    char[]        text,
    TextStyleMap  textStyleMap,
    int           column,
    int           length,
    int           x,
    int           y)
  {
  }

  public int pixelToIndex(
    FontMetrics fm,
    char[]      text,
    int         column,
    int         pixel)
  {
    // A pixel in the right half of the tab maps to after it. The half is taken from the full tab
    // width.
    return (2 * pixel > _getTabPixelWidth(fm)) ? 1 : 0;
  }

  public void setSpacesPerTab(int spacesPerTab)
  {
    // Zero is accepted; only negative counts are rejected.
    if (spacesPerTab < 0)
      throw new IllegalArgumentException();

    _spacesPerTab = spacesPerTab;
  }

  private static final int _DEFAULT_SPACES_PER_TAB = 4;

  private int _spacesPerTab;
}
