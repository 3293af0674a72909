/*
 * Lays out at most two children, one registered under the "center" constraint and one under
 * "east", by keeping a reference to each in its own slot. The constraints form of
 * addLayoutComponent fills a slot and removeLayoutComponent clears it. The size methods and
 * layoutContainer read only those two slots, so a child added without a matching constraint is
 * never sized or placed.
 */
package oracle.bali.dbUI.graph.scrolling;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

/**
 * A simple layout manager used to layout the ScrollArea.
 */
class ScrollAreaLayout implements LayoutManager2
{
  public static final String CENTER = "center";

  public static final String EAST   = "east";

  /**
   * The string form is ignored; components get a slot only through the constraints overload below.
   */
  public void addLayoutComponent(String name, Component comp)
  {
    // we don't need the string; we have constraints
    // to rely on.
  }

  public void removeLayoutComponent(Component comp)
  {
    if (_center == comp)
    {
      _center = null;
    }
    else if (_east == comp)
    {
      _east = null;
    }
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    // Widths add and the height is the taller of the two, as if the children sat side by side;
    // e.g. center 150x50 and east 20x80 give 170x80, and with both slots empty the result is 0x0.
    Dimension d = new Dimension();

    if (_center != null)
    {
      Dimension cs = _center.getPreferredSize();

      d.width += cs.width;

      if (cs.height > d.height)
        d.height = cs.height;
    }

    if (_east != null)
    {
      Dimension cs = _east.getPreferredSize();

      d.width += cs.width;

      if (cs.height > d.height)
        d.height = cs.height;
    }

    return d;
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    // Same side-by-side sum as preferredLayoutSize, but built from minimum sizes.
    Dimension d = new Dimension();

    if (_center != null)
    {
      Dimension cs = _center.getMinimumSize();

      d.width += cs.width;

      if (cs.height > d.height)
        d.height = cs.height;
    }

    if (_east != null)
    {
      Dimension cs = _east.getMinimumSize();

      d.width += cs.width;

      if (cs.height > d.height)
        d.height = cs.height;
    }

    return d;
  }

  public void layoutContainer(Container parent)
  {
    // Insets are not subtracted, so children are placed over the whole parent area.
    Dimension pSize = parent.getSize();
    Dimension cSize;

    // center the center component within the parent

    if (_center != null)
    {
      Component c = _center;
      cSize = c.getPreferredSize();

      // Each child is capped to the parent size first, so the offsets computed below never go
      // negative.
      if (cSize.width > pSize.width)
        cSize.width = pSize.width;

      if (cSize.height > pSize.height)
        cSize.height = pSize.height;

      // Centered over the full parent width, independent of the east child; e.g. a 200x100 parent
      // and a preferred 150x50 give bounds (25, 25, 150, 50).
      c.setBounds(((pSize.width - cSize.width) / 2),
                  ((pSize.height - cSize.height) / 2),
                  cSize.width,
                  cSize.height);
    }

    // place the scrollbar on the right, centered
    // vertically
    
    if (_east != null)
    {
      Component c = _east;
      cSize = c.getPreferredSize();
      
      if (cSize.width > pSize.width)
        cSize.width = pSize.width;

      if (cSize.height > pSize.height)
        cSize.height = pSize.height;

      // Flush against the right edge; a preferred 20x300 in a 200x100 parent is capped to 20x100
      // and placed at (180, 0).
      c.setBounds(pSize.width - cSize.width,
                  ((pSize.height - cSize.height) / 2),
                  cSize.width,
                  cSize.height);
    }
  }

  public void addLayoutComponent(Component comp, Object constraints)
  {
    // Any other constraint, null included, is ignored; a second component with the same constraint
    // replaces the slot's reference, so the earlier one is no longer laid out.
    if (CENTER.equals(constraints))
    {
      _center = comp;
    }
    else if (EAST.equals(constraints))
    {
      _east = comp;
    }
  }

  public Dimension maximumLayoutSize(Container target)
  {
    return preferredLayoutSize(target);
  }

  public float getLayoutAlignmentX(Container target)
  {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container target)
  {
    return 0.5f;
  }

  public void invalidateLayout(Container target)
  {
  }

  private Component _center;
  private Component _east;

}
