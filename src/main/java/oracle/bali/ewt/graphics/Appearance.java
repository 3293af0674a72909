/*
 * Holds the colors, fonts, insets, border painter and justification codes for painting a cell or
 * item, each in its own field that is set and read on its own. Only the select font and insets
 * getters replace a null field with a fallback; the rest return null as stored. copy gives a
 * separate Appearance whose fields start equal to this one's.
 */
package oracle.bali.ewt.graphics;

import java.awt.Color;
import java.awt.Font;

import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * How a cell or item looks: colors, fonts, insets, border and the
 * justification of its content.  Values left null are taken from the
 * component.
 */
public class Appearance implements Cloneable
{
  public Color getForeground()
  {
    return _foreground;
  }

  public void setForeground(Color foreground)
  {
    _foreground = foreground;
  }

  public Color getBackground()
  {
    return _background;
  }

  public void setBackground(Color background)
  {
    _background = background;
  }

  public Color getSelectForeground()
  {
    return _selectForeground;
  }

  public void setSelectForeground(Color foreground)
  {
    _selectForeground = foreground;
  }

  public Color getSelectBackground()
  {
    return _selectBackground;
  }

  public void setSelectBackground(Color background)
  {
    _selectBackground = background;
  }

  public Font getFont()
  {
    return _font;
  }

  public void setFont(Font font)
  {
    _font = font;
  }

  public Font getSelectFont()
  {
    // With no select font set, selected content uses the normal font, which may itself be null.
    return (_selectFont == null) ? _font : _selectFont;
  }

  public void setSelectFont(Font font)
  {
    _selectFont = font;
  }

  public ImmInsets getInsets()
  {
    // Never returns null: an unset field yields ImmInsets.getEmptyInsets().
    return (_insets == null) ? ImmInsets.getEmptyInsets() : _insets;
  }

  public void setInsets(ImmInsets insets)
  {
    _insets = insets;
  }

  public BorderPainter getBorderPainter()
  {
    return _borderPainter;
  }

  public void setBorderPainter(BorderPainter painter)
  {
    _borderPainter = painter;
  }

  /**
   * 0 from the reading direction, 1 left, 2 right, 3 centered.
   */
  public int getHorizontalJustify()
  {
    return _horizontalJustify;
  }

  public void setHorizontalJustify(int justify)
  {
    _horizontalJustify = justify;
  }

  /** 0 default, 1 top, 2 bottom, 3 centered. */
  public int getVerticalJustify()
  {
    return _verticalJustify;
  }

  public void setVerticalJustify(int justify)
  {
    _verticalJustify = justify;
  }

  /** 0 from the component, 1 left to right, 2 right to left. */
  public int getReadingDirection()
  {
    return _readingDirection;
  }

  public void setReadingDirection(int direction)
  {
    _readingDirection = direction;
  }

  /** Returns a copy of this appearance. */
  public Appearance copy()
  {
    return (Appearance) clone();
  }

  public Object clone()
  {
    try
    {
      // Object.clone copies field by field, so the copy refers to the same Color, Font, insets and
      // painter objects, but setting a field on one does not change the other.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot be reached while the class implements Cloneable; turning it into an error spares
      // callers a checked exception.
      throw new InternalError(e.toString());
    }
  }

  private Color _foreground;
  private Color _background;
  private Color _selectForeground;
  private Color _selectBackground;
  private Font _font;
  private Font _selectFont;
  private ImmInsets _insets;
  private BorderPainter _borderPainter;
  private int _horizontalJustify;
  private int _verticalJustify;
  private int _readingDirection;
}
