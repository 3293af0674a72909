/*
 * Wraps the label's text with a pluggable TextWrapper both to size the component and to paint it,
 * so paintComponent rewraps at the real width. Setters for the wrapper and row limits revalidate
 * and repaint, since they change the size. Preferred width starts from the widest paragraph, is
 * narrowed by preferred rows or aspect ratio, then widened until the maximum rows fit; height is
 * the clamped row count times the line height.
 */
package oracle.bali.ewt.text;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * A label whose text is wrapped onto as many lines as its width needs.
 * Its preferred size shows the text in the preferred number of rows (or in
 * the shape of the preferred aspect ratio), within the minimum and maximum
 * rows.
 */
public class MultiLineLabel extends JLabel
{
  /** Alignments: from the reading direction, left, right, centered. */
  public static final int ALIGN_DEFAULT = 0;
  public static final int ALIGN_LEFT = 1;
  public static final int ALIGN_RIGHT = 2;
  public static final int ALIGN_CENTER = 3;

  public MultiLineLabel()
  {
    this(WordWrapper.getTextWrapper(), null);
  }

  public MultiLineLabel(String text)
  {
    this(WordWrapper.getTextWrapper(), text);
  }

  public MultiLineLabel(TextWrapper wrapper, String text)
  {
    super(text);
    // A null wrapper falls back to the shared WordWrapper instance.
    _wrapper = (wrapper == null) ? WordWrapper.getTextWrapper() : wrapper;
    setVerticalAlignment(TOP);
  }

  public void setTextWrapper(TextWrapper wrapper)
  {
    _wrapper = (wrapper == null) ? WordWrapper.getTextWrapper() : wrapper;
    _changed();
  }

  public TextWrapper getTextWrapper()
  {
    return _wrapper;
  }

  public void setAlignment(int alignment)
  {
    // Alignment only moves lines within the same width, so a repaint is enough.
    _alignment = alignment;
    repaint();
  }

  public int getAlignment()
  {
    return _alignment;
  }

  public void setPreferredRows(int rows)
  {
    _preferredRows = rows;
    _changed();
  }

  public int getPreferredRows()
  {
    return _preferredRows;
  }

  public void setMinimumRows(int rows)
  {
    _minimumRows = rows;
    _changed();
  }

  public int getMinimumRows()
  {
    return _minimumRows;
  }

  public void setMaximumRows(int rows)
  {
    _maximumRows = rows;
    _changed();
  }

  public int getMaximumRows()
  {
    return _maximumRows;
  }

  /**
   * Sets the width to height ratio the preferred size aims at when no
   * preferred number of rows is set.
   */
  public void setPreferredAspectRatio(float ratio)
  {
    _aspectRatio = ratio;
    _changed();
  }

  public float getPreferredAspectRatio()
  {
    return _aspectRatio;
  }

  public Dimension getPreferredSize()
  {
    // An explicitly set preferred size wins over the computed one.
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    FontMetrics fm = getFontMetrics(getFont());
    Insets insets = getInsets();
    String text = _getText();
    int lineHeight = fm.getHeight();

    // the width of the text on a single line, line feeds apart
    int oneLine = 0;
    // The limit of -1 keeps trailing empty paragraphs; the widest paragraph gives oneLine, the
    // width with no wrapping at all.
    String[] paragraphs = text.split("\r\n|\n|\r", -1);
    for (int i = 0; i < paragraphs.length; i++)
      oneLine = Math.max(oneLine, fm.stringWidth(paragraphs[i]));

    int width = oneLine;
    int rows = _preferredRows;
    if (rows <= 0 && _aspectRatio > 0 && oneLine > 0)
    {
      // area = width * height, width = ratio * height
      double area = (double) oneLine * lineHeight;
      // Solving for width: with oneLine 400, lineHeight 16 and ratio 4, area is 6400 and width is
      // sqrt(25600), which is 160.
      width = (int) Math.ceil(Math.sqrt(area * _aspectRatio));
    }
    else if (rows > 0)
    {
      // Rounds up: oneLine 250 over 3 rows gives 252 / 3, which is 84.
      width = (oneLine + rows - 1) / rows;
    }

    // widen until the text fits the row limits
    String[] lines = _wrapper.wrapText(text, fm, width);
    // When both preferred and maximum rows are zero there is no limit, and the loop is skipped.
    int maxRows = Math.max(rows, _maximumRows);
    // Each pass widens by one 'm' width, at least 1 pixel, and stops once the lines fit or the
    // width reaches oneLine.
    while (maxRows > 0 && lines.length > maxRows && width < oneLine)
    {
      width += Math.max(1, fm.charWidth('m'));
      lines = _wrapper.wrapText(text, fm, width);
    }

    // At least one row and the minimum rows, then cut to the maximum, yet never fewer than the
    // preferred rows, which win over the maximum.
    int shown = Math.max(lines.length, Math.max(_minimumRows, 1));
    if (_maximumRows > 0)
      shown = Math.min(shown, _maximumRows);
    if (rows > 0)
      shown = Math.max(shown, rows);

    return new Dimension(width + insets.left + insets.right,
                         shown * lineHeight + insets.top + insets.bottom);
  }

  public Dimension getMinimumSize()
  {
    if (isMinimumSizeSet())
      return super.getMinimumSize();

    FontMetrics fm = getFontMetrics(getFont());
    Insets insets = getInsets();
    // The minimum is one 'm' wide and as tall as the minimum rows, at least one.
    int rows = Math.max(_minimumRows, 1);
    return new Dimension(insets.left + insets.right + fm.charWidth('m'),
                         rows * fm.getHeight() + insets.top + insets.bottom);
  }

  protected void paintComponent(Graphics g)
  {
    if (isOpaque())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }

    Insets insets = getInsets();
    int width = getWidth() - insets.left - insets.right;
    g.setFont(getFont());
    FontMetrics fm = g.getFontMetrics();
    String[] lines = _wrapper.wrapText(_getText(), fm, width);
    // Lines past the maximum rows are dropped rather than drawn.
    if (_maximumRows > 0 && lines.length > _maximumRows)
    {
      String[] shown = new String[_maximumRows];
      System.arraycopy(lines, 0, shown, 0, _maximumRows);
      lines = shown;
    }

    int height = lines.length * fm.getHeight();
    int y = insets.top;
    int avail = getHeight() - insets.top - insets.bottom;
    // The block of lines is centered or bottom-aligned in the space inside the insets; when it
    // overflows, it stays at the top.
    if (getVerticalAlignment() == CENTER)
      y += Math.max(0, (avail - height) / 2);
    else if (getVerticalAlignment() == BOTTOM)
      y += Math.max(0, avail - height);

    g.setColor(isEnabled() ? getForeground()
                           : javax.swing.UIManager.getColor(
                               "Label.disabledForeground"));
    // If the look and feel has no disabled colour, a brighter foreground is used.
    if (g.getColor() == null)
      g.setColor(getForeground().brighter());

    int alignment = _alignment;
    // Default alignment follows the component orientation.
    if (alignment == ALIGN_DEFAULT)
      alignment = getComponentOrientation().isLeftToRight() ? ALIGN_LEFT
                                                            : ALIGN_RIGHT;
    for (int i = 0; i < lines.length; i++)
    {
      int x = insets.left;
      int free = width - fm.stringWidth(lines[i]);
      if (alignment == ALIGN_RIGHT)
        x += free;
      else if (alignment == ALIGN_CENTER)
        x += free / 2;
      // drawString takes the baseline, hence the ascent added to the line's top.
      g.drawString(lines[i], x, y + fm.getAscent());
      y += fm.getHeight();
    }
  }

  private String _getText()
  {
    String text = getText();
    return (text == null) ? "" : text;
  }

  private void _changed()
  {
    revalidate();
    repaint();
  }

  private TextWrapper _wrapper;
  private int _alignment = ALIGN_DEFAULT;
  private int _preferredRows;
  private int _minimumRows;
  private int _maximumRows;
  private float _aspectRatio;
}
