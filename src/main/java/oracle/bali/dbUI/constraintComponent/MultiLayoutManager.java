/*
 * Lays out a MultiDescriptorComponent in one row: the component added under ITEM gets the target's
 * item width at the left, and the one added under COMPONENT gets the rest after a gap of
 * BaseLayoutManager.HINSET, both at full height.
 */
package oracle.bali.dbUI.constraintComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Lays out a MultiDescriptorComponent: the descriptor choice ("item") at
 * its item width on the left, then the constraint component ("component")
 * in the rest of the width.
 */
final class MultiLayoutManager implements LayoutManager
{
  public static final String ITEM = "item";
  public static final String COMPONENT = "component";

  /**
   * Components added under any other name are not tracked and are never laid out by this manager.
   */
  public void addLayoutComponent(String name, Component c)
  {
    if (ITEM.equals(name))
      _item = c;
    else if (COMPONENT.equals(name))
      _component = c;
  }

  public void removeLayoutComponent(Component c)
  {
    if (c == _item)
      _item = null;
    else if (c == _component)
      _component = null;
  }

  public Dimension preferredLayoutSize(Container target)
  {
    MultiDescriptorComponent multi = (MultiDescriptorComponent) target;
    // Width starts from the item width even when no item is set.
    int width = multi.getItemWidth();
    int height = 0;
    if (_item != null)
      height = _item.getPreferredSize().height;
    if (_component != null)
    {
      Dimension d = _component.getPreferredSize();
      width += BaseLayoutManager.HINSET + d.width;
      height = Math.max(height, d.height);
    }
    return new Dimension(width, height);
  }

  public Dimension minimumLayoutSize(Container target)
  {
    return preferredLayoutSize(target);
  }

  public void layoutContainer(Container target)
  {
    MultiDescriptorComponent multi = (MultiDescriptorComponent) target;
    Dimension size = target.getSize();
    // The item is cut to the container's width; for a container 80 wide and an item width of 100,
    // the item gets 80 and the component starts at 80 + HINSET with width 0.
    int itemWidth = Math.min(multi.getItemWidth(), size.width);
    if (_item != null)
      _item.setBounds(0, 0, itemWidth, size.height);
    if (_component != null)
    {
      int x = itemWidth + BaseLayoutManager.HINSET;
      _component.setBounds(x, 0, Math.max(0, size.width - x), size.height);
    }
  }

  private Component _item;
  private Component _component;
}
