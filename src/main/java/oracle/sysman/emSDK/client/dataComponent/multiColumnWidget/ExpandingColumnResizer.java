package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import oracle.ewt.grid.Grid;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderResizeListener;
import oracle.ewt.table.SpreadTable;

/**
 * Keeps the listed columns sized so that the visible columns together fill the grid's width.
 * componentResized reruns the distribution whenever the watched component changes size.
 */
class ExpandingColumnResizer extends ComponentAdapter
{

  //The table in which the columns are resized
  private SpreadTable m_spreadTable;

  //The info about which columns are to be resized
  private Vector m_columnInfo = new Vector();

  public ExpandingColumnResizer(SpreadTable table)
  {
    m_spreadTable = table;
    // get notified if one of the columns involved in resizing
    // is resized by the user. Remove such columns from the
    // ExpandingColumnResizer.
    table.getColumnHeader().addResizeListener(
      new HeaderResizeListener()
      {
        public void itemResized(HeaderEvent e)
        {
          // A column the user resizes by hand stops being sized automatically. Columns not in the
          // list are ignored by removeExpander.
          removeExpander(e.getHeaderItem());
        }

        public void itemResizing(HeaderEvent e)
        {
        }

      }
    );
  }

  public ExpandingColumnResizer(SpreadTable table, int column)
  {
    this(table);
    addExpander(column);
  }

  public ExpandingColumnResizer(SpreadTable table, int[] columns)
  {
    this(table);
    addExpanders(columns,null,null);
  }

  public ExpandingColumnResizer(SpreadTable table, int[] columns,
                                int[] minimums, int[] weights)
  {
    this(table);
    addExpanders(columns,minimums,weights);
  }

  public synchronized void addExpander(int column)
  {
    addInfo(new ResizeColumnInfo(column));
  }

  public synchronized void addExpander(int column, int min, int weight)
  {
    addInfo(new ResizeColumnInfo(column,min,weight));
  }

  public synchronized void addExpanders(int[] columns)
  {
    addExpanders(columns,null,null);
  }

  public synchronized void addExpanders(int[] columns,
                                        int[] minimums, int[] weights)
  {
    // When minimums or weights are given, they are read at the same index as columns, so they must
    // be at least as long.
    for(int i=0; i < columns.length; i++)
    {
      ResizeColumnInfo newInfo = new ResizeColumnInfo(columns[i]);
      if(minimums != null)
      {
        newInfo.setMin(minimums[i]);
      }
      if(weights != null)
      {
        newInfo.setWeight(weights[i]);
      }
      addInfo(newInfo);
    }
  }

  /**
   * Add <I>info</I> so that the weights are in increasing order.
   * The resize() method works through the columns in this order,
   * beginning with the column with the smallest weight.
   */
  private void addInfo(ResizeColumnInfo info)
  {
    int anIndex;

    for(anIndex = 0; anIndex < getInfoCount(); anIndex++)
    {
      ResizeColumnInfo iInfo = getInfo(anIndex);
      // Using <= places the new entry before existing entries of equal weight. For example, adding
      // weight 3 to 1,3 gives 1,3(new),3.
      if(info.getWeight() <= iInfo.getWeight())
      {
        break; //add it to the left of anIndex (ie increasing order)
      }
    }
    m_columnInfo.insertElementAt(info,anIndex);
    // Every addition redistributes the space at once.
    resize();
  }

  //look up the index given a column number.  If not found, return -1
  private int columnToIndex(int column)
  {
    Grid aGrid = m_spreadTable.getGrid();

    for(int anIndex = 0; anIndex < getInfoCount(); anIndex++)
    {
      // This compares resolved column numbers, so a negative entry matches the column it counts
      // back to from the end.
      if(column == indexToColumn(anIndex,aGrid))
      {
        return anIndex;
      }
    }
    return -1;
  }

  public void componentResized(ComponentEvent e)
  {
    resize();
  }

  //compute how many pixels are used by the visible columns
  private int getCurrentColumnSize(Grid grid)
  {
    int sum = 0;
    for(int col = 0; col < grid.getColumnCount(); col++)
    {
      if(grid.isColumnVisible(col))
      {
        sum += grid.getColumnWidth(col);
      }
    }
    return sum;
  }

  //the sum of all the columns that are not being resized
  private int getFixedColumnSize(Grid grid)
  {
    return getCurrentColumnSize(grid) - getResizeColumnSize(grid);
  }

  private ResizeColumnInfo getInfo(int anIndex)
  {
    return (ResizeColumnInfo) m_columnInfo.elementAt(anIndex);
  }

  private int getInfoCount()
  {
    return m_columnInfo.size();
  }

  //the sum of all the columns that are being resized
  private int getResizeColumnSize(Grid grid)
  {
    int sum = 0;
    for(int index = 0; index < getInfoCount(); index++)
    {
      int col = indexToColumn(index,grid);

      if(grid.isColumnVisible(col))
      {
        sum += grid.getColumnWidth(col);
      }
    }
    return sum;
  }

  private int indexToColumn(int info, Grid grid)
  {
    int col = getInfo(info).getCol();

    // Correct the column number if it is negative
    if(col < 0)
    {
      // A negative number counts from the end: with 5 columns, -1 means column 4.
      col += grid.getColumnCount();
    }
    return col;
  }

  /*
   * Distribute <I>freeSpace</I> to the
   * columns that are being resized.  This
   * is done in one pass using the parsel
   * algoritm.  Each column gets its weighted
   * share of the remaining space, but never
   * less than its minimum.
   */
  private void parselDistrib(Grid grid, int freeSpace)
  {
    // Only the weights of visible columns are counted, matching the loop below.
    int denom = sumWeights(grid);

    for(int anIndex = 0; anIndex < getInfoCount(); anIndex++)
    {
      int col = indexToColumn(anIndex,grid);

      if(grid.isColumnVisible(col))
      {
        // This is reached only when every visible expander has weight zero.
        if(denom == 0)
        {
          throw new ArithmeticException("/0 ExpandingColumnResizer.java");
        }
        ResizeColumnInfo info = getInfo(anIndex);
        // Example: freeSpace 300 and weights 1,2 (denom 3) give the first column 100. That leaves
        // 200 with denom 2, so the last column gets 200. The last visible column always absorbs
        // the rounding remainder.
        int share = (freeSpace * info.getWeight()) / denom;
        // Raising a share to its minimum takes space from the columns after it, and freeSpace can
        // go negative.
        share += Math.max(0,(info.getMin() - share));
        m_spreadTable.setColumnWidth(col,share);
        freeSpace -= share;
        // Both shrink together, so each later column splits only what is left.
        denom -= info.getWeight();
      }
    }
  }

  public synchronized void removeExpander(int column)
  {
    int anIndex = columnToIndex(column);

    if(anIndex >= 0)
    {
      removeInfo(anIndex);
    }
  }

  private void removeInfo(int anIndex)
  {
    m_columnInfo.removeElementAt(anIndex);
    resize();
  }

  /*
   * Resize all the columns that are specified for resizing.
   * It is assumed that the table holding the columns
   * fixes its size to the size of the container.
   */
  public synchronized void resize()
  {
    Grid grid = m_spreadTable.getGrid();
    // resize() assumes the table fills its container, so the grid's width is the space to fill.
    int containerSize = grid.getBounds().width;
    int currentSize = getCurrentColumnSize(grid);
    int horzSepCount = 0;

    //if the current size of all the columns
    //equals the size of the container, then
    //don't do anything.
    if(containerSize == currentSize)
    {
      return;
    }

	//if seps visible, the containerSize which is given by the
	//grid's width does not account for the seps.
	//the size taken by the seps is = grid.getColumnCount()
	if (grid.getHorizontalSeparatorsVisible() == true)
	{
		// Each column takes one pixel for its separator.
		horzSepCount = grid.getColumnCount();
		containerSize -= horzSepCount;
	}

    // freeSpace is the container width minus the visible columns that are not expanders. Example:
    // container 500, all columns 400, expanders 150 gives 250.
    int freeSpace = containerSize - (currentSize - getResizeColumnSize(grid));

    parselDistrib(grid,freeSpace);
    m_spreadTable.repaint();
  }

  //sum up all the weights of the columns that are being resized.
  private int sumWeights(Grid grid)
  {
    int sum = 0;
    for(int anIndex = 0; anIndex < getInfoCount(); anIndex++)
    {
      int col = indexToColumn(anIndex,grid);

      if(grid.isColumnVisible(col))
      {
        sum += getInfo(anIndex).getWeight();
      }
    }
    return sum;
  }

}
