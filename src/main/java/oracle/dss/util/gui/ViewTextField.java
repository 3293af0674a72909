/*
 * Draws underline, double-underline and strike-through lines on top of a JTextField's normal
 * rendering. Every constructor clears the three flags through init, and the setters change them
 * later. When any flag is set, paintComponent first lets JTextField paint, then measures the text
 * and centres a text box vertically inside the border insets. It passes that box to
 * drawAlignedString, which shifts x for the horizontal alignment and passes the baseline to
 * drawEnhancedAdornments. m_fm and m_baseline are refreshed in that pass, and drawAlignedString
 * reads m_fm, so it depends on that pass having run first.
 */
package oracle.dss.util.gui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.Document;

public class ViewTextField extends JTextField
{
  protected boolean      m_Underline;
  protected boolean      m_DoubleUnderline;
  protected boolean      m_StrikeThrough;
  protected FontMetrics  m_fm;
  protected int          m_baseline;


  public ViewTextField()
  {
    super();
    init();
  }

  public ViewTextField(String initialValue)
  {
    super(initialValue);
    init();
  }

  public ViewTextField(int columns)
  {
    super(columns);
    init();
  }

  public ViewTextField(String initialValue, int columns)
  {
    super(initialValue, columns);
    init();
  }

    public ViewTextField(Document doc, String s, int i)
    {
        super(doc, s, i);
        init();
    }

    private void init()
  {
    setUnderline(false);
    setDoubleUnderline(false);
    setStrikeThrough(false);
  }

  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (isUnderline() || isDoubleUnderline() || isStrikeThrough())
    {
      String text = getText();
      Insets borderInsets = null;

      Border b = getBorder();
      if (b != null)
        borderInsets = b.getBorderInsets(this);
      else
        borderInsets = new Insets(0,0,0,0);

      m_fm = this.getToolkit().getFontMetrics(getFont());
      // Max ascent is the distance from the top of the text box down to the baseline that
      // drawAlignedString adds to y.
      m_baseline = m_fm.getMaxAscent();

      int x = 0;
      int y = 0;
      int w = 0;
      int h = 0;

      x = borderInsets.left;
      y = borderInsets.top;
      w = getWidth() - borderInsets.right - borderInsets.left;
      h = getHeight() - borderInsets.bottom - borderInsets.top;

      y += ((h - m_fm.getHeight()) / 2);

      // The y argument centres one line of text in the inner height: with height 30, top and
      // bottom insets of 2 and a font height of 16, (30 - 2 - 2 - 16) / 2 = 5, so the box starts
      // at y = 7.
      drawAlignedString(g, text, borderInsets.left,
              borderInsets.top +
                ((getHeight() - borderInsets.bottom - borderInsets.top - m_fm.getHeight())/2),
              getWidth()-borderInsets.right-borderInsets.left);
    }
  }

  protected void drawAlignedString(Graphics g, String str, int x, int y, int width)
  {
    int strWidth = m_fm.stringWidth(str);
    // LEFT keeps x. CENTER with width 100 and a 40 pixel string moves x by 30. RIGHT moves it by
    // 60. Any other alignment value leaves x unchanged.
    if (getHorizontalAlignment() == SwingConstants.LEFT)
      ;
    else if (getHorizontalAlignment() == SwingConstants.CENTER)
      x += (width-strWidth)/2;
    else if (getHorizontalAlignment() == SwingConstants.RIGHT)
      x += (width-strWidth);
    drawEnhancedAdornments(m_fm, g, x, y+m_baseline, strWidth,  isUnderline(), isDoubleUnderline(), isStrikeThrough());
  }

  protected void drawEnhancedAdornments(FontMetrics fontMetrics, Graphics g, int x, int y,
                                       int text_width, boolean underline, boolean doubleUnderline,
                                       boolean strikeThrough)
  {
    // Underline wins over double underline: if both flags are set, only the single line at 2
    // pixels below the baseline is drawn.
    if (underline)
      g.drawLine(x, y+2, x+text_width, y+2);
    else if (doubleUnderline)
    {
      g.drawLine(x, y+2, x+text_width, y+2);
      g.drawLine(x, y+2+2, x+text_width, y+2+2);
    }

    // Strike-through is drawn independently of the underlines, half the ascent above the baseline;
    // an ascent of 12 puts it 6 pixels up.
    if (strikeThrough)
      g.drawLine(x, y-fontMetrics.getAscent()/2, x+text_width, y-fontMetrics.getAscent()/2);
  }

  //
  // Underline, DoubleUnderline, StrikeThrough Accessors
  //
  public boolean isUnderline()      { return m_Underline; }
  public boolean isDoubleUnderline(){ return m_DoubleUnderline; }
  public boolean isStrikeThrough()  { return m_StrikeThrough; }
  public void setUnderline(boolean value){ m_Underline = value; }
  public void setDoubleUnderline(boolean value){ m_DoubleUnderline = value; }
  public void setStrikeThrough(boolean value){ m_StrikeThrough = value; }
}
