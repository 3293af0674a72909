/*
 * Declares what a cursor wrapper offers for each edge: copying itself onto a new query and cube
 * cursor, opening its edge cursors, moving their positions, and reading extents, spans, member
 * values and data cells. Most positioning and reading methods take the EdgeCursor to act on as
 * their first argument; otherwise their parameters match the same-named CursorContainer methods,
 * which answer each question for one edge from OLAPI cursors.
 */
package oracle.dss.dataSource.common;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public interface CursorInterface
{
  // Functions required for CursorInterfaceImpl and all of its derived classes.

	public Object clone() throws CloneNotSupportedException;
  public void setQuery(Query q);
  public Query getQuery();
  public void setCubeCursor(CubeCursor cc);
  public boolean isCursorNull(EdgeCursor edge);

  // Creates a new instance of the object and transfers the old data to the 
  // new object.
  public CursorInterface cloneSetup(CursorInterface oldCurs,
         CursorInterface cursorInterfaceToUpdate) 
      throws CloneNotSupportedException;
  public CubeCursor createNewCubeCursorFromOld(CubeCursor oldCubeCursor)
    throws CloneNotSupportedException;

  /**
   * The flag says whether edge cursors should be created when none exist yet; failure is reported
   * as a checked QueryException.
   */
  public EdgeCursor[] initialize(boolean createIfNotThere) throws QueryException;
  public boolean hasCursor(EdgeCursor edge)
    throws EdgeOutOfRangeException;
  public boolean isCursorNull();


  /**
   * Unlike the setPosition overloads below, the Sync variants return a boolean, take a filter or
   * metadata-only flag, and can also throw OutOfBoundsException and NoDataException.
   */
  public boolean setPositionSync(EdgeCursor ec, long position, boolean ignoreFilters)
             throws EdgeOutOfRangeException, 
                    SliceOutOfRangeException,
                    OutOfBoundsException,
                    NoDataException;
  public boolean setPagePositionSync(EdgeCursor ec, long newPagePositions[], 
                                     boolean handleMetadataOnly )
             throws EdgeOutOfRangeException, 
                    SliceOutOfRangeException,
                    OutOfBoundsException,
                    NoDataException;
  public void setPositionSync(EdgeCursor edge, int dim, long position, boolean ignoreFilters)
     throws EdgeOutOfRangeException, 
            LayerOutOfRangeException, 
            SliceOutOfRangeException,
            OutOfBoundsException;
  /**
   * Returns the CursorInfo for the move, so a caller can call verify on it later; the second
   * overload takes an hPos array indexed by dimension, as CursorContainer.setHPosPosition reads
   * it, instead of one absolute position.
   */
  public CursorInfo setPosition(EdgeCursor ec, long position)
             throws SliceOutOfRangeException, NoDataException;
  public CursorInfo setPosition(EdgeCursor ec, long hPos[])
             throws SliceOutOfRangeException, NoDataException;
  public void setPosition(EdgeCursor ec, int dim, long position)
     throws LayerOutOfRangeException, SliceOutOfRangeException;

  public long getEdgeExtent( EdgeCursor ec, int dim );
  public long getElementCount( EdgeCursor ec );
  public long getPosition( EdgeCursor ec );
  public long[] getHPosPosition( EdgeCursor cursor );
  public long getDimensionPosition( EdgeCursor ec, int dim );
  /**
   * The value comes back wrapped with a hasValue flag, so a missing value can be told apart from a
   * null one; in CursorContainer, negative valueIndex values select attributes.
   */
  public CursorInterfaceReturn getEdgeValue(EdgeCursor ec, int dim,
            long position, int valueIndex, String formatString)
    throws LayerOutOfRangeException, 
           SliceOutOfRangeException, 
           OutOfBoundsException;
  public long getDimensionSpan( EdgeCursor ec, int dim, long position ) 
     throws LayerOutOfRangeException, SliceOutOfRangeException;
  public long getDimensionSpanStartIndex( EdgeCursor ec, int dim, long position ) 
     throws LayerOutOfRangeException, SliceOutOfRangeException;
  public long getSpecificDimensionCount(EdgeCursor ec, long[] hPos, int dim)
     throws LayerOutOfRangeException, SliceOutOfRangeException;
  /**
   * These two convert between an absolute edge position and per-dimension positions; in
   * CursorContainer the context array has dim+1 entries with the outermost dimension at index 0.
   */
  public long[] getContextFromAbsolute( EdgeCursor ec, int dim, long pos ) 
            throws LayerOutOfRangeException, SliceOutOfRangeException;
  public long getAbsoluteFromContext( EdgeCursor ec, long[] initialOlapiContext, 
                                      int contextLevel )
                  throws LayerOutOfRangeException, SliceOutOfRangeException;
  public CursorInterfaceReturn getSpecificDimValue( EdgeCursor ec,
                                                    long[] hPos,
                                                    int dim,
                                                    long position,
                                                    int valueIndex, 
                                                    String formatString )
     throws EdgeOutOfRangeException, 
            LayerOutOfRangeException,
            SliceOutOfRangeException;
  /**
   * Addresses a data cell by the hpos array plus column and row, not through an EdgeCursor, and
   * reports bad coordinates as column or row range errors.
   */
  public Object getDataValue(long hpos[], long column, long row, String format)
     throws ColumnOutOfRangeException, RowOutOfRangeException;

  public void transferOldCursorInfo( CursorInterface cursorToClone );
}
