/*
 * Draws the text as lines one font height apart. _wrap splits the text at newlines and hands each
 * non-empty paragraph to the wrapper, collecting lines through a WrapInfo callback.
 * getPreferredSize measures the lines from _getLines, which takes the wrap width or derives one
 * from the aspect ratio and caches the result for locking. paintInterior wraps again, at the wrap
 * width or else at the current inner width.
 */
package oracle.ewt.multiLineLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.textWrapper.NoWrapper;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WrapInfo;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;

/**
 * A label of several lines: each paragraph of the text (separated by
 * newlines) is broken into lines by the text wrapper at the wrap width.
 * Without a wrap width, the width is chosen so the label's width to height
 * ratio comes near the preferred aspect ratio.
 */
public class MultiLineLabel extends LWComponent
{
  public MultiLineLabel()
  {
    this(WordWrapper.getTextWrapper(), "");
  }

  public MultiLineLabel(String text)
  {
    this(WordWrapper.getTextWrapper(), text);
  }

  public MultiLineLabel(TextWrapper textWrapper, String text)
  {
    // A null wrapper or text is replaced so _wrap can always call wrapParagraph and indexOf.
    _wrapper = (textWrapper != null) ? textWrapper : NoWrapper.getTextWrapper();
    _text = (text == null) ? "" : text;
  }

  public Object getUIClassID()
  {
    return "MultiLineLabelUI";
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    _text = (text == null) ? "" : text;
    invalidate();
    repaint();
  }

  public TextWrapper getTextWrapper()
  {
    return _wrapper;
  }

  public void setTextWrapper(TextWrapper textWrapper)
  {
    _wrapper = (textWrapper != null) ? textWrapper : NoWrapper.getTextWrapper();
    invalidate();
    repaint();
  }

  /** The width to wrap at; 0 or less chooses it from the aspect ratio. */
  public void setWrapWidth(int wrapWidth)
  {
    // Only a real change invalidates, and not while locked, since locked sizes come from cached
    // lines.
    if (_wrapWidth != wrapWidth)
    {
      _wrapWidth = wrapWidth;
      if (!_locked)
        invalidate();
    }
  }

  public int getWrapWidth()
  {
    return _wrapWidth;
  }

  /**
   * While locked, the sizes keep the lines last wrapped.
   */
  public void setWrappingLocked(boolean locked)
  {
    _locked = locked;
  }

  public boolean isWrappingLocked()
  {
    return _locked;
  }

  /** The width to height ratio aimed at when no wrap width is set. */
  public void setPreferredAspectRatio(float ratio)
  {
    _aspectRatio = ratio;
    invalidate();
  }

  public float getPreferredAspectRatio()
  {
    return _aspectRatio;
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(_getFont());
    Vector<String> lines = _getLines(fm);
    int width = 0;
    for (int i = 0; i < lines.size(); i++)
      width = Math.max(width, fm.stringWidth(lines.elementAt(i)));
    ImmInsets insets = getBorderInsets();
    return new Dimension(width + insets.left + insets.right,
                         lines.size() * fm.getHeight() + insets.top + insets.bottom);
  }

  public Dimension getMinimumSize()
  {
    // The minimum is the full preferred size, so layouts that honour minimums won't squeeze the
    // wrapped lines.
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Font font = _getFont();
    FontMetrics fm = getFontMetrics(font);
    Dimension size = getInnerSize();
    // Cached lines are not used here; with no wrap width this wraps at the inner width, not the
    // aspect-ratio width, so the drawn lines can differ from the measured ones.
    Vector<String> lines = _wrap(fm, (_wrapWidth > 0) ? _wrapWidth : size.width);
    Color fg = getForeground();

    g.setFont(font);
    // A disabled label is gray, and one with no foreground is black.
    g.setColor(isEnabled() ? ((fg != null) ? fg : Color.black) : Color.gray);
    float alignX = getInteriorAlignmentX();
    int y = fm.getAscent();
    for (int i = 0; i < lines.size(); i++)
    {
      String line = lines.elementAt(i);
      // With inner width 100, a 60-wide line and alignment 0.5, x is 20; 0 is flush left and 1
      // flush right.
      int x = (int)((size.width - fm.stringWidth(line)) * alignX);
      g.drawString(line, x, y);
      y += fm.getHeight();
    }
  }

  // The lines for the sizes: kept while locked.
  private Vector<String> _getLines(FontMetrics fm)
  {
    // Locked with cached lines, these are returned even if the text or font has since changed.
    if (_locked && (_lines != null))
      return _lines;

    int width = _wrapWidth;
    if (width <= 0)
    {
      // area = width * height, height = width / ratio
      int total = fm.stringWidth(_text);
      // For text 900 wide, height 12 and ratio 3, width is sqrt(32400) = 180; the ratio is held at
      // 0.1 or more.
      width = (int)Math.sqrt(total * fm.getHeight() * Math.max(0.1f, _aspectRatio));
      // Empty text gives 0 from the square root, so the width is raised to two maximum advances.
      width = Math.max(width, fm.getMaxAdvance() * 2);
    }
    // Lines are cached even when unlocked, so a later lock keeps the latest wrap.
    _lines = _wrap(fm, width);
    return _lines;
  }

  private Vector<String> _wrap(FontMetrics fm, int width)
  {
    final Vector<String> lines = new Vector<String>();
    final FontMetrics metrics = fm;
    final int wrapWidth = width;
    final Locale locale = LocaleUtils.getDefaultableLocale(this);

    WrapInfo info = new WrapInfo()
    {
      public int getWrapWidth()
      {
        return wrapWidth;
      }

      public FontMetrics getFontMetrics()
      {
        return metrics;
      }

      public Locale getLocale()
      {
        return locale;
      }

      public boolean addLine(String text, int start, int end)
      {
        // Each line is trimmed, and the wrapper is told to go on while end lies before the end of
        // the given text.
        lines.addElement(text.substring(start, end).trim());
        return end < text.length();
      }
    };

    int start = 0;
    while (true)
    {
      int nl = _text.indexOf('\n', start);
      String paragraph = _text.substring(start, (nl < 0) ? _text.length() : nl);
      // An empty paragraph still gives an empty line, so "a\n\nb" keeps a blank middle line and a
      // trailing newline adds a blank last line.
      if (paragraph.length() == 0)
        lines.addElement("");
      else
        _wrapper.wrapParagraph(info, paragraph);
      if (nl < 0)
        break;
      start = nl + 1;
    }
    return lines;
  }

  private Font _getFont()
  {
    Font font = getFont();
    // A fallback font lets the label measure and paint before a font is set.
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  private String _text;
  private TextWrapper _wrapper;
  private int _wrapWidth;
  private boolean _locked;
  private float _aspectRatio = 3.0f;
  private Vector<String> _lines;
}
