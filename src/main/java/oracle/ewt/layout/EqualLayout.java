package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base of the layouts that give every visible child a cell of the same
 * size, the largest preferred (or minimum) size among them, in a row or a
 * column with a gap between cells. The layout alignment places the cells
 * along the line, the perpendicular alignment across it (ALIGN_START 0,
 * ALIGN_CENTER 1, ALIGN_END 2).
 */
public abstract class EqualLayout implements LayoutManager
{
  public EqualLayout()
  {
    // Defaults: start alignment along the line, centered across it, and a gap of five pixels.
    this(0);
  }

  public EqualLayout(int layoutAlignment)
  {
    this(layoutAlignment, 1, 5);
  }

  public EqualLayout(int layoutAlignment, int perpendicularAlignment,
                     int interiorGap)
  {
    _layoutAlignment = layoutAlignment;
    _perpendicularAlignment = perpendicularAlignment;
    _interiorGap = interiorGap;
  }

  public int getLayoutAlignment()
  {
    return _layoutAlignment;
  }

  public void setLayoutAlignment(int layoutAlignment)
  {
    _layoutAlignment = layoutAlignment;
  }

  public int getPerpendicularAlignment()
  {
    return _perpendicularAlignment;
  }

  public void setPerpendicularAlignment(int perpendicularAlignment)
  {
    _perpendicularAlignment = perpendicularAlignment;
  }

  public int getInteriorGap()
  {
    return _interiorGap;
  }

  public void setInteriorGap(int interiorGap)
  {
    _interiorGap = interiorGap;
  }

  /**
   * Children are read from the container on every call, so nothing is kept on add or remove.
   */
  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  /**
   * Insets are added here, so subclasses return sizes without them.
   */
  public Dimension preferredLayoutSize(Container container)
  {
    return _withInsets(container, getInsetLayoutSize(container, false));
  }

  public Dimension minimumLayoutSize(Container container)
  {
    return _withInsets(container, getInsetLayoutSize(container, true));
  }

  /**
   * The size of the cells and gaps, without the container's insets.
   */
  protected abstract Dimension getInsetLayoutSize(Container container,
                                                  boolean isMinimumSize);

  /**
   * The size of a cell: the largest minimum or preferred size of the
   * visible children.
   */
  protected Dimension getCellSize(Container container, boolean isMinimumSize)
  {
    // With no visible children the cell is 0 by 0.
    Dimension cell = new Dimension(0, 0);
    Component[] children = container.getComponents();

    for (int i = 0; i < children.length; i++)
    {
      // Hidden children neither size the cells nor take a place.
      if (!children[i].isVisible())
        continue;
      Dimension d = isMinimumSize ? children[i].getMinimumSize()
                                  : children[i].getPreferredSize();
      cell.width = Math.max(cell.width, d.width);
      cell.height = Math.max(cell.height, d.height);
    }
    return cell;
  }

  protected int getNumberVisibleChildren(Container container)
  {
    int count = 0;
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; i++)
      if (children[i].isVisible())
        count++;
    return count;
  }

  /**
   * The children of the container in layout order.
   */
  protected Enumeration getComponentEnumeration(Container container)
  {
    Component[] children = container.getComponents();
    // A copy taken now, so later changes to the container do not change this enumeration.
    Vector<Component> list = new Vector<Component>(children.length);
    for (int i = 0; i < children.length; i++)
      list.addElement(children[i]);
    return list.elements();
  }

  private static Dimension _withInsets(Container container, Dimension size)
  {
    Insets in = container.getInsets();
    return new Dimension(size.width + in.left + in.right,
                         size.height + in.top + in.bottom);
  }

  private int _layoutAlignment;
  private int _perpendicularAlignment;
  private int _interiorGap;
}
