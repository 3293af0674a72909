package oracle.dss.dataSource.common;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Adjusts extents and positions of an edge for suppressed NA values. An extent of -1 means no
 * adjusted extent. CursorContainer subtracts offsets from 0-based OLAPI positions to get visible
 * positions, and adds the transformed offsets when setting positions.
 */
public interface CursorTransformer
{
  public long getEdgeExtent(long currentHPos[], int edge);
  public long getDimensionExtent(long currentHPos[], int edge,
                                 long olapiPositions[], int dimension );
  /**
   * getStart selects the offset for the start or the end of a span; CursorContainer passes true
   * only for a span end.
   */
  public long getSliceOffset(long currentHPos[], int edge, 
                             long pos, boolean getStart);
  public long getDimensionIndexOffset(long currentHPos[], int edge,
                                      long olapiPositions[], 
                                      int dimensionIndex, 
                                      long pos, boolean getStart);
  /**
   * Get an adjusted cursor offset for the suppressed nulls.
   * Only use this when setting positions on cursors.
   */
  public long getTransformedSliceOffset(long currentHPos[], int edge, 
                                        long pos);
  /**
   * Get an adjusted cursor offset for the suppressed nulls 
   * for an inner dimension.  Only use this when setting positions 
   * on cursors.
   */
  public long getTransformedDimensionIndexOffset(long currentHPos[], int edge,
                                                 long olapiPositions[], 
                                                 int dimensionIndex, 
                                                 long pos);

  /**
   * cubeCursor - cursor that keeps the current page.
   * pagePositions  The new page positions.
   * adjustForNulls - whether suppressed nulls need to be accounted for.
   */
  public void setCurrentPage(CubeCursor cubeCursor,
                                 long pagePositions[],
                             boolean adjustForNulls )
    throws EdgeOutOfRangeException, 
           LayerOutOfRangeException,
           SliceOutOfRangeException,
           ColumnOutOfRangeException,
           RowOutOfRangeException;                               
}
