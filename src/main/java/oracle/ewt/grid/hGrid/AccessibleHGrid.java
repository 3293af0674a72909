package oracle.ewt.grid.hGrid;

import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.AccessibleGrid;
import oracle.ewt.grid.Grid;

/**
 * Accessible implementation for the HGrid.  Extends AccessibleGrid
 * to provide expansion support to the grid.
 *
 */
public class AccessibleHGrid
  extends AccessibleGrid
{
  /*
  ** Constructor
  */
  
  /**
   * Constructor
   * Associate the AccessibleGrid with the provided Grid
   * @param grid The grid for which the accessible object is to be created
   */
  public AccessibleHGrid(Grid grid)
  {
    super(grid);
  }


  protected String getAccessibleName(int row,
                                     int column,
                                     Object data)
  {
    // Names come from the unwrapped data, so the hierarchy wrapper does not show in the accessible
    // name.
    if (data instanceof HDataObject)
    {
      data = ((HDataObject) data).getData();
    }

    return super.getAccessibleName(row, column, data);
  }

  protected AccessibleCell createAccessibleCell(int index)
  {
    // Every cell gets the hierarchy-aware state set.
    return new AccessibleHGridCell(index);
  }


  private class AccessibleHGridCell
    extends AccessibleCell
  {
    public AccessibleHGridCell(int index)
    {
      super(index);
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet  states = super.getAccessibleStateSet();

      // Isolate row and column for this cell via the accessible index.
      // Retrieve cell data via those indices.
      int index  = getAccessibleIndexInParent();
      // The accessible index is mapped back to grid row and column to read the cell's current
      // data.
      int  row    = AccessibleHGrid.this.getAccessibleRowAtIndex(index);
      int  column = AccessibleHGrid.this.getAccessibleColumnAtIndex(index);

      Grid         grid  = AccessibleHGrid.this.getGrid();
      TwoDDataSource ds  = grid.getDataSource();

      Object o = ds.getData(column, row);

      // Only HDataObject cells with children report EXPANDABLE plus EXPANDED or COLLAPSED. Leaves
      // and plain data keep the base states only.
      if (o instanceof HDataObject)
      {
        HDataObject hData  = (HDataObject) o;

        if (hData.hasChildren())
        {
          states.add(AccessibleState.EXPANDABLE);

          if (hData.isExpanded())
          {
            states.add(AccessibleState.EXPANDED);
          }
          else
          {
            states.add(AccessibleState.COLLAPSED);
          }
        }
      }

      return states;
    }
  }
}
