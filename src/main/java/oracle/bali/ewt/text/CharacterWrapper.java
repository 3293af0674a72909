/*
 * Breaks a paragraph at whichever character would push the line past the width, and hands out one
 * shared, lazily created instance through getTextWrapper.
 */
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.ArrayList;

/**
 * TextWrapper that breaks lines between any two characters.
 */
public class CharacterWrapper extends WordWrapper
{
  public static WordWrapper getTextWrapper()
  {
    if (_sInstance == null)
      _sInstance = new CharacterWrapper();
    return _sInstance;
  }

  protected void wrapParagraph(String text, FontMetrics metrics, int width,
                               ArrayList lines)
  {
    int lineStart = 0;
    for (int i = 1; i <= text.length(); i++)
    {
      // The second test keeps at least one character per line, so a character wider than the width
      // still gets its own line rather than an endless loop.
      if (metrics.stringWidth(text.substring(lineStart, i)) > width &&
          i - 1 > lineStart)
      {
        lines.add(text.substring(lineStart, i - 1));
        lineStart = i - 1;
      }
    }
    lines.add(text.substring(lineStart));
  }

  private CharacterWrapper()
  {
  }

  private static WordWrapper _sInstance;
}
