package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.Locale;

/**
 * What a TextWrapper needs to break a paragraph into lines: the width and
 * font to fit, the locale of the text, and where to record each line.
 */
public interface WrapInfo
{
  /**
   * A width of zero or less, or null font metrics, leaves WordWrapper putting the whole paragraph
   * on one line.
   */
  public int getWrapWidth();
  public FontMetrics getFontMetrics();
  public Locale getLocale();

  /**
   * Records the line of text from start to end; returns false when the
   * whole text fits in this one line.
   */
  public boolean addLine(String text, int start, int end);
}
