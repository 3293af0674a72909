/*
 * Holds one side of a cell border read from a ViewStyle: which of style, color and width are set,
 * plus their converted values. Sides are compared field by field, and a side writes its CSS border
 * declaration into a CSSStyle, either as a shorthand for all sides or for one named direction.
 */
package oracle.dss.thin.laf.browser.dataView;

import oracle.cabo.style.CSSStyle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.CaboUtils;

/**
 * 
 * This is a helper class for {@link CellBorderUtils}, containing sub-blets of data
 * and logic requisite for the parsing of different borders.
 * 
 */
class BorderSide 
{

/**
 * Only values whose used-flag is set are read. The style is converted last because a double style
 * overwrites the width read just before it.
 */
public BorderSide (ViewStyle view, int side)
{
  _styleUsed = view.isBorderStyleUsed(side);
  _colorUsed = view.isBorderColorUsed(side);
  _widthUsed = view.isBorderWidthUsed(side);

  if (_colorUsed)
  {
    _color = CaboUtils.getColorValue(view.getBorderColor(side));
  }

  if (_widthUsed)
    _width = view.getBorderWidth(side);

  if (_styleUsed)
    _style = getBorderStyle(view.getBorderStyle(side));
}

protected boolean isStyleUsed()
{
  return _styleUsed;
}

protected boolean isWidthUsed()
{
  return _widthUsed;
}

protected boolean isColorUsed()
{
  return _colorUsed;
}

/**
 * Two sides match when neither sets a width, or both set the same raw width. A width set on one
 * side only is a mismatch.
 */
protected boolean widthEquals ( BorderSide compare)
{
  if (compare.isWidthUsed() == this.isWidthUsed())
  {
    if (!this.isWidthUsed())
      return true;

    else if (compare.getRawBorderWidth() == this.getRawBorderWidth())
      return true;

  }

  return false;
}

/**
 * Same rule as widthEquals, comparing the converted color strings when both sides set a color.
 */
protected boolean colorEquals (BorderSide compare)
{
  if (compare.isColorUsed() == this.isColorUsed())
  {
    if (!this.isColorUsed())
      return true;

    else if (compare.getBorderColor().equals(this.getBorderColor()))
      return true;

  }

  return false;
}

protected boolean styleEquals (BorderSide compare)
{
  if (compare.isStyleUsed() == this.isStyleUsed())
  {
    if (!this.isStyleUsed())
      return true;

    else if (compare.getBorderStyle().equals(this.getBorderStyle()))
      return true;
  }

  return false;
}

/**
 * This overloads rather than overrides Object.equals, so it is only chosen when the argument's
 * static type is BorderSide.
 */
protected boolean equals (BorderSide compare)
{
  if (!widthEquals (compare))
    return false;

  if (!colorEquals(compare))
    return false;

  if (!styleEquals(compare))
    return false;

    return true;
}

protected String getBorderColor()
{
  return _color;
}

/**
 * Width in pixels.
 * @return width in pixels.
 */
protected String getBorderWidth()
{
  // For example, a raw width of 3 gives "3px".
  return Integer.toString(_width) + "px";
}

/**
 * Return the raw width.
 * @return width.
 */
protected int getRawBorderWidth()
{
  return _width;
}

private String getBorderStyle(int ostyle)
{
  String style = null;

  // Maps the view's style code to a CSS keyword: 1 solid, 2 and 5 dashed, 3 and 4 dotted, 6
  // double, and any other code none.
  switch (ostyle)
  {
  case 2:
  case 5:
    style = "dashed";
    break;

  case 1:
    style = "solid";
    break;

  case 3:
  case 4:
    style = "dotted";
    break;

  case 6:
    style = "double";

    // double borders are forced to a width of 3
    _width = 3;
    _widthUsed = true;
    break;

  default:
    style = "none";
    break;
  }

  return style;
}

protected String getBorderStyle()
{
  return _style;
}

/**
 * Writes "border" plus the direction suffix. For example, a dashed side with a color but no width
 * under "-top" sets border-top to "dashed <color> 1px". A side without a set style gets "none"
 * whatever its color or width.
 */
protected CSSStyle getStyle(CSSStyle style, String direction)
{
    
  if (_styleUsed)
  {

    
    String value = "";

    value += getBorderStyle();

    if (_colorUsed)
      value += " " + getBorderColor();
    
    if (_widthUsed)
      value += " " + getBorderWidth();
    else
      value += " 1px";

    style.setProperty( "border" + direction, value );
    
  }
  else
    style.setProperty("border" + direction, "none");
    
  return style;
}

// Width defaults to 1px when no width has been set.
private int _width = 1;
/**
 * The style stays "none" and the color null unless the constructor finds them set in the view.
 */
private String _style = "none";
private String _color = null;
private boolean _styleUsed = false;
private boolean _colorUsed = false;
private boolean _widthUsed = false;


}
