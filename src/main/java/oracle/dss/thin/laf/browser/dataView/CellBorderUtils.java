package oracle.dss.thin.laf.browser.dataView;

import oracle.cabo.style.CSSStyle;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * 
 * This utility class merges the individual border edges contained in dataview's
 * viewstyle and applies them to a css style.
 *
 */
public class CellBorderUtils
{
  /**
   * Returns null for a null view. When all four sides are equal they collapse into one border
   * shorthand; otherwise each side gets its own property.
   */
  public static CSSStyle getInlineStyle(ViewStyle view)
  {
    if (view == null)
      return null;
    
    CSSStyle style = new CSSStyle();
   
    // border sides: 1 = top, 4 = bottom, 2 = left, 8 = right
    BorderSide top = new BorderSide (view, 1);
    BorderSide bottom = new BorderSide (view, 4);
    BorderSide left = new BorderSide (view, 2);
    BorderSide right = new BorderSide (view, 8);
    
    if (top.equals(bottom) && top.equals(left) && top.equals(right))
    {
      //all sides are the same - merge 'em
      style = top.getStyle(style, "");
    }
    else
    {
      // one or more sides are different - style them individually
      style = top.getStyle(style, "-top");
      style = bottom.getStyle(style, "-bottom");
      style = left.getStyle(style, "-left");
      style = right.getStyle(style, "-right");
    }
      
    return style;
  }
  
  public static String getInlineString(ViewStyle view)
  {
    // Returns null, not an empty string, when no side has a border style in use.
    if (view == null || !isAnyBorderOverridden(view))
      return null;
    
    CSSStyle style = getInlineStyle(view);
    return style.toInlineString();
  }
  
  /**
   * Only style usage counts. A color or width set without a style does not count as an overridden
   * border.
   */
  public static boolean isAnyBorderOverridden(ViewStyle style)
  {
    boolean top = style.isBorderStyleUsed(ViewStyle.TOP_BORDER);
    boolean bottom = style.isBorderStyleUsed(ViewStyle.BOTTOM_BORDER);
    boolean left = style.isBorderStyleUsed(ViewStyle.LEFT_BORDER);
    boolean right = style.isBorderStyleUsed(ViewStyle.RIGHT_BORDER);
    
    return (top || bottom || left || right);
  }
}
