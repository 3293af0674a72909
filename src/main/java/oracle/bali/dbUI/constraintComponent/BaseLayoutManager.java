/*
 * Lays out a BaseConstraintComponent in one row: the condition combo at the left, then the value
 * component, then the between panel when it is visible. Children are found by the names they were
 * added under, and the container's cached condition and value widths, not the children's own
 * preferred widths, set the column sizes. Both size methods cast the target, so the manager works
 * only with BaseConstraintComponent.
 */
package oracle.bali.dbUI.constraintComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * The layout manager used by the BaseConstraintComponent.
 */
public final class BaseLayoutManager implements LayoutManager
{ 
  /**
   * The legal names used by this LayoutManager.
   */
  public static final String CONDITION = "condition";
  public static final String VALUE = "value";
  public static final String BETWEEN = "between";

  /**
   * The number of pixels that this LayoutManager places between the
   * input Components.
   */
  public static final int HINSET = 2;
  private static final int _VINSET = 0;
  
  public void addLayoutComponent(String n, Component c)
  {
    // Names other than the three constants are ignored.
    if (CONDITION.equals(n))
      _condition = c;
    else if (VALUE.equals(n))
      _value = c;
    else if (BETWEEN.equals(n))
      _between = c;
  }
  
  public void removeLayoutComponent(Component c)
  {
    if (c == _condition)
      _condition = null;
    else if (c == _value)
      _value = null;
    else if (c == _between)
      _between = null;
  }
  
  public Dimension preferredLayoutSize(Container target)
  {
    BaseConstraintComponent component =
      (BaseConstraintComponent)target;
    int x = 0;
    int y = 0;
    // Height comes from the combo alone; width is condition width + HINSET + value width, e.g. 80
    // + 2 + 100 = 182.
    Dimension condition = _condition.getPreferredSize();
    condition.width = component.getConditionWidth();
    int height = _VINSET + condition.height;
    int width = condition.width + HINSET + component.getValueWidth();
    return new Dimension(width, height);
  }
  
  public Dimension minimumLayoutSize(Container target)
  {
    return preferredLayoutSize(target);
  }
  
  public void layoutContainer(Container target)
  {
    BaseConstraintComponent component =
      (BaseConstraintComponent)target;
    int x = 0;
    int y = 0;
    Dimension condition = _condition.getPreferredSize();
    condition.width = component.getConditionWidth();
    _condition.setBounds(x, y, condition.width, condition.height);
    x += condition.width + HINSET;
    int height = condition.height;
    int width = component.getValueWidth();
    // A zero value width (for example a hidden value under a null test) leaves only the combo
    // placed.
    if (width == 0)
      return;
    Dimension cSize = component.getSize();
    // The value column only grows to fill a wider container, never shrinks: with a 300-pixel
    // container and an 80-pixel combo, x is 82 and a 100-pixel value grows to 218.
    if (x + width < cSize.width)
      width = cSize.width - x;
    
    boolean between = component.isBetweenAllowed() && (_between != null) &&
      _between.isVisible();
    int betweenW = between ? _between.getPreferredSize().width : 0;
    
    // The between panel keeps its preferred width and the value component takes the rest of the
    // column.
    int valueW = width - betweenW;
    
    _value.setBounds(x, y, valueW, height);
    if (between)
    {
      x += valueW + HINSET;
      _between.setBounds(x, y, betweenW, height);
    }
  }
  
  private Component _condition;
  private Component _value;
  private Component _between;
}
