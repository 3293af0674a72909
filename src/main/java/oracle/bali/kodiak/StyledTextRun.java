/*
 * Adds a style key to a plain text run: painting looks the key up in the TextStyleMap, switches
 * the Graphics color when the style has one, draws through the plain drawChars path and then
 * restores the previous color. Runs for the three built-in keys with small end indices are shared
 * from per-key caches.
 */
package oracle.bali.kodiak;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A {@link TextRun} that paints its characters in a given style. The style can
 * be one of the built-in styles, or a user-defined
 * {@link oracle.bali.kodiak.TextStyle style key}, the meaning of which is
 * defined by the {@link TextStyleMap} associated with the
 * {@link oracle.bali.kodiak.TextIndex}.
 *
 * @see oracle.bali.kodiak.TextIndex#getTextStyleMap()
 *
 */
class StyledTextRun extends PlainTextRun
{
  public StyledTextRun(int endIndex, Object styleName)
  {
    super(endIndex);
    _styleName = styleName;
  }

  Object getStyle()
  {
    return _styleName;
  }

  static TextRun getTextRun(int endIndex, Object styleName)
  {
    // Keys are compared by identity, so only the exact built-in key objects reach a cache; each
    // cache is indexed by end index because end index and style are a run's whole state.
    if (styleName == TextStyleMap.KEYWORD_STYLEKEY)
    {
      if (endIndex < _KEYWORD_CACHE_SIZE)
      {
        TextRun tr = _keywordRunCache[endIndex];
        if (tr == null)
          _keywordRunCache[endIndex] = tr = new StyledTextRun(endIndex, styleName);
        return tr;
      }
    }
    else if (styleName == TextStyleMap.QUOTE_STYLEKEY)
    {
      if (endIndex < _QUOTE_CACHE_SIZE)
      {
        TextRun tr = _quoteRunCache[endIndex];
        if (tr == null)
          _quoteRunCache[endIndex] = tr = new StyledTextRun(endIndex, styleName);
        return tr;
      }
    }
    else if (styleName == TextStyleMap.COMMENT_STYLEKEY)
    {
      if (endIndex < _COMMENT_CACHE_SIZE)
      {
        TextRun tr = _commentRunCache[endIndex];
        if (tr == null)
          _commentRunCache[endIndex] = tr = new StyledTextRun(endIndex, styleName);
        return tr;
      }
    }

    // Reached for any other key, or for a built-in key whose end index is 128 or more.
    return new StyledTextRun(endIndex, styleName);
  }

  public void paintText(
    Graphics     g,
    char[]       text,
    TextStyleMap textStyleMap,
    int          column,
    int          length,
    int          x,
    int          y)
  {
    Color oldColor = null;
    // Without a map or a style, or when the style's color is null, the run draws in whatever color
    // the Graphics already holds.
    if (textStyleMap != null && _styleName != null)
    {
      Color newColor = textStyleMap.get(_styleName).getColor();
      if (newColor != null)
      {
        oldColor = g.getColor();
        g.setColor(newColor);
      }
    }

    super.paintText(g, text, textStyleMap, column, length, x, y);

    if (oldColor != null)
      g.setColor(oldColor);
  }

  private static final int _COMMENT_CACHE_SIZE = 128;
  private static final int _QUOTE_CACHE_SIZE = 128;
  private static final int _KEYWORD_CACHE_SIZE = 128;

  private static TextRun[] _commentRunCache = new TextRun[_COMMENT_CACHE_SIZE];
  private static TextRun[] _quoteRunCache = new TextRun[_QUOTE_CACHE_SIZE];
  private static TextRun[] _keywordRunCache = new TextRun[_KEYWORD_CACHE_SIZE];

  private Object _styleName;
}
