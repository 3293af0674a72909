/*
 * A lightweight one-line label. Its text feeds both the mnemonic (getMnemonicString) and the paint
 * context (LABEL_KEY), and preferred size is the text's extent plus the border insets.
 * paintInterior places the baseline at the vertical center and spreads any spare width by the
 * interior X alignment. setLabelFor records the named component and registers this label with it
 * through AccessibleUtils.
 */
package oracle.ewt.lwAWT;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * A lightweight label: one line of text, aligned in its interior, with an
 * optional underlined mnemonic. The label may name another component, which
 * is then reported as labeled by it.
 */
public class LWLabel extends LWComponent
{
  public LWLabel()
  {
    this("");
  }

  public LWLabel(String text)
  {
    _text = (text == null) ? "" : text;
  }

  public Object getUIClassID()
  {
    return "LabelUI";
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    if (text == null)
      text = "";

    // Setting equal text does nothing, which avoids needless layout and repaint.
    if (!text.equals(_text))
    {
      _text = text;
      invalidate();
      repaint();
    }
  }

  /**
   * The component this label names.
   */
  public void setLabelFor(Component comp)
  {
    _labelFor = comp;
    // Passing null only clears the field; no accessible relation is set then.
    if (comp != null)
      AccessibleUtils.setLabeledBy(comp, this);
  }

  public Component getLabelFor()
  {
    return _labelFor;
  }

  protected String getMnemonicString()
  {
    return _text;
  }

  protected Object getPaintData(Object key)
  {
    // Painters asking for the label get the current text; every other key goes to the superclass.
    if (key == PaintContext.LABEL_KEY)
      return _text;
    return super.getPaintData(key);
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(_getFont());
    ImmInsets insets = getBorderInsets();
    return new Dimension(fm.stringWidth(_text) + insets.left + insets.right,
                         fm.getHeight() + insets.top + insets.bottom);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Font font = _getFont();
    FontMetrics fm = getFontMetrics(font);
    Dimension size = getInnerSize();
    int width = fm.stringWidth(_text);

    // Spare width is split by the alignment. With a 100-pixel interior, 40-pixel text and
    // alignment 0.5, x is 30; with alignment 0, the text sits at the left.
    int x = (int)((size.width - width) * getInteriorAlignmentX());
    int y = (size.height - fm.getHeight()) / 2 + fm.getAscent();

    Color color = getForeground();
    // A disabled label uses a brighter foreground, or gray when there is no foreground.
    if (!isEnabled())
      color = (color == null) ? Color.gray : color.brighter();

    g.setFont(font);
    if (color != null)
      g.setColor(color);
    g.drawString(_text, x, y);

    int index = getMnemonicIndex();
    // The underline is drawn one pixel below the baseline, as wide as the mnemonic character, and
    // only when the index lies in the text.
    if ((index >= 0) && (index < _text.length()))
    {
      int ux = x + fm.stringWidth(_text.substring(0, index));
      int uw = fm.charWidth(_text.charAt(index));
      g.drawLine(ux, y + 1, ux + uw - 1, y + 1);
    }
  }

  private Font _getFont()
  {
    Font font = getFont();
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  private String _text;
  private Component _labelFor;
}
