package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Enumeration;

/**
 * A layout manager that arranges components in a column and gives
 * each of them the same cell size.
 * <P>
 * In summary, contained components  will be sized
 * the following way:
 * <ul>
 * <li>The contained components will show their preferred size unless
 *     it is too large to fit in to the space alloted.
 * </ul>
 * <ul>
 * <li>There is a constructor that allows the user to set the
 *     alignment of a column within the cell that it is allocated.
 * </ul>
 */

public class EqualColumnLayout extends EqualLayout
{
  public static final int ALIGN_START = 0;
  public static final int ALIGN_CENTER = 1;
  public static final int ALIGN_END = 2;

  /**
   * Constructs an <CODE>EqualColumnLayout</CODE> with the default
   * alignment and interior gap.
   */
  public EqualColumnLayout ()
  {
    super();
  }
  
  /**
   * Constructs an <CODE>EqualColumnLayout</CODE> with the specified alignment 
   * and the default interior gap.
   * @param layoutAlignment either <CODE>ALIGN_START</CODE>, <CODE>ALIGN_END</CODE>, 
   * or <CODE>ALIGN_CENTER</CODE>
   */
  public EqualColumnLayout (int layoutAlignment)
  {
    super(layoutAlignment);
  }

  /**
   * Constructs an <CODE>EqualColumnLayout</CODE> with the specified 
   * alignment, the specified perpendicular alignment, and the 
   * specified interior gap.
   * @param layoutAlignment either <CODE>ALIGN_START</CODE>, <CODE>ALIGN_END</CODE>, 
   * or <CODE>ALIGN_CENTER</CODE>
   * @param perpendicularAlignment either <CODE>ALIGN_START</CODE>, <CODE>ALIGN_END</CODE>, 
   * or <CODE>ALIGN_CENTER</CODE>
   * @param interiorGap spacing between components
   */
  public EqualColumnLayout (int layoutAlignment,
                            int perpendicularAlignment, int interiorGap)
  {
    super(layoutAlignment, perpendicularAlignment, interiorGap);
  }

  /**
   * Lays out the components in the given container.
   * @param container the parent
   */
  public void layoutContainer(Container container)
  {
    int la = getLayoutAlignment();

    // Get the bounds.
    Insets in = container.getInsets();
    Dimension ds = container.getSize();
    int width = ds.width;
    int height = ds.height;
    
    // Get the number of components.
    int numberChildren = getNumberVisibleChildren(container);
    
    // Calculate the dimensions of our cells (components).
    int maxCellHeight = (height - in.top - in.bottom);
    // Subtract the n-1 gaps and split what remains evenly; the guard also skips dividing when
    // there are zero children. Example: height 100, no insets, gap 5 and 3 children give (100 -
    // 10) / 3 = 30.
    if (numberChildren > 1)
      maxCellHeight = (maxCellHeight - (getInteriorGap()*(numberChildren-1))) / numberChildren;
    Dimension cellSize = getCellSize(container, true);
    // Cells never grow beyond the size getCellSize reports, so spare height is left around the
    // column instead of stretching the children.
    if (maxCellHeight > cellSize.height)
    {
      // The cells to be allocated exceed our maximum sizes;
      // so, set the cell height to the maximum cell height.
      maxCellHeight = cellSize.height;
    }

    // Calculate the width of the column.
    int maxCellWidth = (width - in.left - in.right);
    if (maxCellWidth > cellSize.width)
    {
      maxCellWidth = cellSize.width;
    }

    //
    // Position the components along the layout axis 
    // according to the layout alignment.
    //
    int x, y, cellWidth;
    if (la == ALIGN_START)
    {
      // Align the components.
      y = in.top;
    }
    else // ALIGN_CENTER || ALIGN_END
    {
      //
      // Calculate the space required for our components.
      //
      int spaceForComps = 0;
      if (numberChildren > 1)
        spaceForComps = (getInteriorGap() * (numberChildren - 1));
      // Total span is n cells plus n-1 gaps; start and end alignment use it to place the first
      // cell.
      spaceForComps = spaceForComps + (numberChildren * maxCellHeight);

      // Align the components.
      if (la == ALIGN_END)
        y = (height - spaceForComps) - in.bottom;
      else // ALIGN_CENTER
        y = in.top + ((height - in.top - in.bottom - spaceForComps) >> 1);
    }    
   
    int pa = getPerpendicularAlignment();

    //
    // Allocate screen real-estate to all the children.
    // The following code is sufficient for:
    //   ALIGN_START, ALIGN_CENTER or ALIGN_END.
    //
    Component child;
    Enumeration children = getComponentEnumeration(container);
    while (children.hasMoreElements())
    {
      child = (Component) children.nextElement();
      // Invisible children get no bounds and take no space, matching the count from
      // getNumberVisibleChildren.
      if (child.isVisible())
      {
        // Calculate width of selected column.
        cellWidth = maxCellWidth;

        // Default the horizontal placement to align flush-left.
        x = in.left;
        
        // Align the component's horizontally.
        if (pa != ALIGN_START)
        {
          if (pa == ALIGN_END)
          {
            // Align right.
            x = (width - in.right) - cellWidth;
          }
          else
          {
            // ALIGN_CENTER
            x = x + ((width - in.left - in.right - cellWidth) >> 1);
          }
        }

        // Set the bounds.
        child.setBounds(x, y, cellWidth, maxCellHeight);
        
        // Adjust our output coordinates (for the next row).
        y = y + maxCellHeight + getInteriorGap();
      }
    } 
  }

  /**
   * Size without insets: n cells stacked with n-1 gaps between them. Example: 3 cells of height 20
   * with gap 5 give 70. Zero visible children give height 0.
   */
  protected Dimension getInsetLayoutSize (Container container, boolean isMinimumSize)
  {
    // Get the number of components.
    int numberChildren = getNumberVisibleChildren(container);

    // Calculate the size of the view window.
    //
    Dimension cellSize = getCellSize(container, isMinimumSize);

    // Calculate the height of the column.
    int columnHeight = cellSize.height*numberChildren;
    if (numberChildren > 1)
      columnHeight = columnHeight + (getInteriorGap() * (numberChildren-1));
    
    return new Dimension(cellSize.width,columnHeight);
  }
}
