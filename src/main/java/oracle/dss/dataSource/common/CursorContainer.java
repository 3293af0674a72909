package oracle.dss.dataSource.common;

import java.text.MessageFormat;
import java.util.List;

import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.olapi.data.cursor.CompoundCursor;
import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.NoDataAvailableException;
import oracle.olapi.data.cursor.PositionOutOfBoundsException;
import oracle.olapi.data.cursor.ValueCursor;

/**
 * Wraps the OLAPI cursors of one edge and converts between the 0-based positions callers use and
 * the 1-based OLAPI positions. When the cube cursor has a transformer (suppressed NA values), each
 * position is adjusted by an offset the transformer supplies. Only m_cursor[0] is read, and
 * m_cubeCursor must not be null.
 */
public class CursorContainer 
{
  // Dump activity to the console destination (using System.out)
  // in olapi syntax.  The boolean should
  // be set to true for dump, false for regular operation.
  public static final boolean DUMPOLAPI = false;
  protected Cursor m_cursor[] = null;
  protected int m_edge = -1;
  protected Query m_query = null;
  protected CubeCursor m_cubeCursor = null;

  public CursorContainer( Cursor cursor[], int edge, Query q, CubeCursor cc )
  {
    m_cursor = cursor; 
    m_edge = edge;
    m_query = q;
    m_cubeCursor = cc;
  }
  
  protected boolean hasCursor()
  {
    // The container counts as empty when the array is null, has no elements, or has a null first
    // element.
    boolean cursorNull = ((m_cursor == null)||(m_cursor.length == 0) ||(m_cursor[0] == null));
    return (!cursorNull);
  }

  public long getExtent()
  {
    long e = -1;
    // The transformer returns -1 when it has no extent for this edge; the code then falls back to
    // the OLAPI extent, or to 0 when there is no cursor.
    if (m_cubeCursor.getCursorTransformer()!=null)
      e = m_cubeCursor.getCursorTransformer().
           getEdgeExtent(m_cubeCursor.getNASuppressedHPos(), m_edge);
    
    if (e==-1)
      return (hasCursor()?m_cursor[0].getExtent():0);           
    else 
      return e;
  }

  /**
   * Returns the position of the first cursor from olapi.
   * The returned value is 0 based.  olapi is 1 based.
   */
  protected long getOlapiPosition()
  {
    // OLAPI position 1 becomes 0 here.
    return m_cursor[0].getPosition()-1;
  }
                  
  public long[] getHPosPosition()
  {
        return null;
  }

  public long getPosition()
  {
      if (m_cubeCursor.getCursorTransformer()!=null)
      {
        // Example: OLAPI position 8 gives olapiValue 7; with a suppression offset of 3 the visible
        // position is 4.
        long olapiValue = getOlapiPosition(); 
        long offset = m_cubeCursor.getCursorTransformer().
            getSliceOffset(m_cubeCursor.getNASuppressedHPos(),
                                                   m_edge, olapiValue, false);
        return olapiValue - offset;
      }
      else
      {
        return getOlapiPosition();
      }
  }

  public long getDimensionPosition(int dimension)
  {
    // A non-compound cursor has no dimension outputs, so the position is 0.
    if (!(m_cursor[0] instanceof CompoundCursor))
      return 0;
    // Cast the outermost cursor to a CompoundCursor
    List outputs = ((CompoundCursor)m_cursor[0]).getOutputs();
    List list = QueryUtil.convertAnyList(outputs);
    Object arr[] = list.toArray();
    Cursor dimCursor =  (Cursor) arr[dimension];
    
    // The cursor is 0 based, olapi is 1 based
    // Need to call this method for the underlying transformer 
    // in case we have suppressed NA values so that it recalculates
    // the proper offset.
    if (m_cubeCursor.getCursorTransformer()!=null)
    {
      // The 0-based positions of the outer dimensions 0..dimension-1 are passed, so the offset is
      // worked out within the current outer context.
      long nextDimOlapiPositions[] = new long[dimension];
      for (int i = 0; i<nextDimOlapiPositions.length; i++)
      {
        nextDimOlapiPositions[i] = 
               ((Cursor)arr[i]).getPosition()-1;
      }

      long olapiValue = dimCursor.getPosition()-1;
      
      long offset = m_cubeCursor.getCursorTransformer().
      getDimensionIndexOffset(m_cubeCursor.getNASuppressedHPos(),
                                m_edge, nextDimOlapiPositions, 
                                dimension, olapiValue, false);

      return olapiValue-offset;
    }
    else
    {
      return dimCursor.getPosition()-1;
    }
  }

  /**
   * Inverse of getPosition: visible 0-based position + 1 + offset gives the OLAPI position.
   * Example: position 4 with offset 3 sets OLAPI position 8. A null cursor sets nothing and
   * returns null. A non-null oldOlapiPositions selects the per-dimension offset; null selects the
   * slice offset. A PositionOutOfBoundsException from Cursor.setPosition propagates to the caller.
   */
  protected CursorInfo _setPosition(Cursor cursor, int dim, 
                             long position, long oldOlapiPositions[])
  {
      CursorInfo cursInfo = null;
      if (cursor!=null)
      {
        long offset = 0;
        // If we are doing suppression, the suppressed positions need to be
        // calculated in order to set the proper position for the olapi
        // position.
        if (m_cubeCursor.getCursorTransformer()!=null)
        {
          // if old olapi positions is not null, call the getTransformedDimensionIndexOffset
          // else, call the getTransformedSliceOffset.
          if (oldOlapiPositions!=null)
          {
            offset = m_cubeCursor.getCursorTransformer().
              getTransformedDimensionIndexOffset(m_cubeCursor.getNASuppressedHPos(),
                                                m_edge,
                                                oldOlapiPositions, dim, position);
          }
          else
          {
            offset = m_cubeCursor.getCursorTransformer().
              getTransformedSliceOffset(m_cubeCursor.getNASuppressedHPos(),
                                                m_edge,
                                                position);
          }
        }
        cursor.setPosition(position+1+offset);
        // Records the OLAPI position that was set so CursorInfo.verify can detect a later move.
        cursInfo = new CursorInfo(cursor, position+1+offset);
      }
      return cursInfo;
  }

  public SetPositionReturn setPosition(int dim, long position) 
         throws LayerOutOfRangeException
  {
    CursorInfo cursInfo = null;
    Cursor dimCursor = null;
    // if dim > -1, also look up the cursor of that dimension
    if (dim>-1)
    {
      // Cast the outermost cursor to a CompoundCursor
      List outputs = ((CompoundCursor)m_cursor[0]).getOutputs();
      List list = QueryUtil.convertAnyList(outputs);
      Object arr[] = list.toArray();

      try
      {
        dimCursor =  (Cursor) arr[dim];
      }
      catch(ArrayIndexOutOfBoundsException e)
      {
        throw new LayerOutOfRangeException(
             MessageFormat.format(
             m_query.getResourceString("Dimension out of range in metadata cursor for edge, dimension: "),
             new String[]{Integer.toString(m_edge), Integer.toString(dim)} ));
      }
    }

    // The outer cursor is always positioned with the slice offset (null context), whatever dim is.
    cursInfo = _setPosition(m_cursor[0], 
                                      dim, position, null);

    return new SetPositionReturn(dimCursor, cursInfo);
  }

  public Object getSpecificDimValue(long hPos[],
                                                int dim,
                                                long position,
                                                int valueIndex )
    throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Returns null when there is no compound cursor, no value cursor for valueIndex, or no current
    // value.
    Cursor hierAttrCursor = setHPosPosition(hPos, dim, position);
    if (hierAttrCursor == null)
      return null;
    List list2 = QueryUtil.convertAnyList(((CompoundCursor)hierAttrCursor).getOutputs());
    ValueCursor vCursor = null;
    vCursor = getValueCursor(hierAttrCursor, valueIndex, 
                      list2.toArray());

    if (vCursor == null)
      return null;

    if (vCursor.hasCurrentValue())
    {
      return vCursor.getCurrentValue();
    }
    else
    {
      return null;
    }
  }

  public Object getEdgeValue(int dim, long position, int valueIndex)
    throws LayerOutOfRangeException, SliceOutOfRangeException, OutOfBoundsException
  {
    SetPositionReturn ret = setPosition(dim, position);
    Cursor hierAttrCursor = ret.getCursor();

    // dim must be 0 or more here so that setPosition returns a dimension cursor.
    List outputs2 = ((CompoundCursor)hierAttrCursor).getOutputs();
    
    ValueCursor vCursor = getValueCursor(hierAttrCursor, valueIndex, 
                           QueryUtil.convertAnyList( outputs2 ).toArray());
    if (vCursor == null)
      return null;
 
    if (vCursor.hasCurrentValue())
    {
      return vCursor.getCurrentValue();
    }
    else
    {
      return null;
    }
  }
	
  
  // Returns the offset in the hierarchy of dim of the level associated with position.
  public long getDimensionSpanStartIndex(int dim, long position) 
    throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Positions the whole edge at position, then reads the 1-based parent start of the dim cursor
    // as a 0-based index adjusted for suppression.
    if (!(m_cursor[0] instanceof CompoundCursor))
    // non-compound cursor have no span.
      return 0; 
    CompoundCursor cursor = ((CompoundCursor)m_cursor[0]);
    List outputs =  cursor.getOutputs();
    Cursor dimCursor = null; 

    List list = QueryUtil.convertAnyList( outputs );
    Object[] arr = list.toArray();

    try
    {
		  dimCursor = (Cursor) arr[dim];
    }
    catch (ArrayIndexOutOfBoundsException ae)
    {
      throw new LayerOutOfRangeException(dim, arr.length);
    }

    // Set position on the implied dim to get accurate results.
    try
    {
      _setPosition(cursor, -1, position, null);
    }
    catch (PositionOutOfBoundsException e)
    {
      throw new SliceOutOfRangeException(position, (int)cursor.getExtent());
    }
    // The dim lookup above runs before positioning, so an out-of-range dim fails without moving
    // the cursor.
    long index = dimCursor.getParentStart()-1;
    long offset = 0;
    if (m_cubeCursor.getCursorTransformer()!=null)
    {
      offset = m_cubeCursor.getCursorTransformer().
                       getSliceOffset( m_cubeCursor.getNASuppressedHPos(),
                                       m_edge, index, false);
    }
    return index-offset;
  }

  // Returns the end minus the start + 1
  public long getDimensionSpan(int dim, long position) 
    throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    if (!(m_cursor[0] instanceof CompoundCursor))
    // non-compound cursor have no span.
      return 0; 
    CompoundCursor cursor = ((CompoundCursor)m_cursor[0]);
    List outputs =  cursor.getOutputs();
    Cursor dimCursor = null; 

    List list = QueryUtil.convertAnyList( outputs );
    Object[] arr = list.toArray();

    try
    {
		  dimCursor = (Cursor) arr[dim];
    }
    catch (ArrayIndexOutOfBoundsException ae)
    {
      throw new LayerOutOfRangeException(dim, arr.length);
    }

    // Set position on the implied dim to get accurate results.
    try
    {
      _setPosition(cursor, -1, position, null);
    }
    catch (PositionOutOfBoundsException e)
    {
      throw new SliceOutOfRangeException(position, (int)cursor.getExtent());
    }
    long index = dimCursor.getParentStart()-1;
    long index2 = dimCursor.getParentEnd()-1;
    long offset = 0;
    long offset2 = 0;
    if (m_cubeCursor.getCursorTransformer()!=null)
    {
      long hPos[] = m_cubeCursor.getNASuppressedHPos();
      offset = m_cubeCursor.getCursorTransformer().
                       getSliceOffset( hPos, m_edge, index, false);
      offset2 = m_cubeCursor.getCursorTransformer().
                       getSliceOffset( hPos, m_edge, index2, true);
    }
    // Example: parent start 3 and end 6 give 0-based 2 and 5; with offsets 1 and 2 the span is
    // (5-2)-(2-1)+1 = 3.
    return (index2-offset2) - (index-offset) + 1;
  }
  
  public long getSpecificDimensionCount(long[] hPos, int dim)
    throws LayerOutOfRangeException, SliceOutOfRangeException
  {         
    if (m_cursor==null || !(m_cursor[0] instanceof CompoundCursor))
      return 0;

    CompoundCursor cursor = (CompoundCursor)m_cursor[0];
    if (cursor==null)
      return 0;

    try
    {
      // specPos -1 positions only the parents before dim and returns the cursor at dim.
      Cursor c = setHPosPosition(hPos, dim, -1);

      // if the suppress mode is set to suppress, then get the count
      // from the metadata query to calculate the count.
      if (m_cubeCursor.getCursorTransformer()!=null)
      {
          long extent = m_cubeCursor.getCursorTransformer().
                                 getDimensionExtent(m_cubeCursor.getNASuppressedHPos(),
                                               m_edge, hPos, dim);
          // An extent of -1 from the transformer falls back to the cursor's own extent.
          if (extent != -1)
            return extent;
      }
      return c.getExtent();
    }

    catch(NoDataAvailableException e)
    {
      // No data is reported as a count of 0.
      return 0;
    }
  }

  // Gets the context of the cell based on the absolute position.
  // The outermost dimension is 0.
  public long[] getContextFromAbsolute(int dim, long pos) 
                 throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // One entry per dimension from the outermost (0) to dim. If there is no compound cursor, every
    // entry is -1.
    long context[] = new long[dim+1];
    long olapiContext[] = new long[dim+1];
    CompoundCursor cursor = null;
    Cursor c = m_cursor[0];

    // See if we have a CompoundCursor
    if (c==null || !(c instanceof CompoundCursor))
    {
      for (int i=0; i<context.length;i++)
        context[i] = -1;
      return context;
    }
    cursor = (CompoundCursor)c;

    // This will reset all of the parent cursors.
    _setPosition(cursor, -1, pos, null);

    List outputs =  cursor.getOutputs();

    List list = QueryUtil.convertAnyList( outputs );
    Object[] arr = list.toArray();

    // Only the first min(dim+1, output count) entries are filled; any others stay 0.
    int totalDimCount = context.length<arr.length?context.length:arr.length;
    for (int i=0; i<totalDimCount; i++)
    {
      Cursor dCursor = (Cursor) arr[i];
      if (m_cubeCursor.getCursorTransformer()!=null)
      {
        long positionInCursor = dCursor.getPosition()-1;
        // olapiContext is filled from the outside in, so each offset lookup sees the outer
        // positions; entries past i are still 0.
        olapiContext[i] = positionInCursor;
        context[i] = positionInCursor - 
            m_cubeCursor.getCursorTransformer().getDimensionIndexOffset(
                                          m_cubeCursor.getNASuppressedHPos(),
                                          m_edge, olapiContext, i, 
                                          positionInCursor, false);
      }
      else
        context[i] = dCursor.getPosition()-1;
    }
    return context;
  }

  // Gets the absolute position and resets the cursor.
  public long getAbsoluteFromContext(long[] initialOlapiContext, int dim) 
                    throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // initialOlapiContext must hold at least dim+1 positions. Its entries are treated as 0-based
    // and go through the same offset logic as _setPosition.
    if (!(m_cursor[0] instanceof CompoundCursor))
      // non-compound cursor: return 0.
      return 0; 
    List outputs =  ((CompoundCursor)m_cursor[0]).getOutputs();

    List list = QueryUtil.convertAnyList( outputs );
    Object[] arr = list.toArray();
    long[] olapiContext = new long[arr.length];
    
    // Set the given positions on the dimensions up to dim.
    for (int i = 0; i<=dim; i++)
    {
      Cursor c = (Cursor) arr[i];
      olapiContext[i] = initialOlapiContext[i];
      _setPosition(c, i, initialOlapiContext[i], initialOlapiContext);
    }

    // Inner dimensions keep their current position if already visited. Otherwise getExtent throws,
    // and they are set to position 0.
    for (int i=dim+1; i<arr.length; i++)
    {
      Cursor c = (Cursor) arr[i];
      // We need to set the position, but c.getExtent() checks to 
      // see if the cursor is visited.
      try
      {
    	  c.getExtent();
      }
      catch(Exception e)
      { 
    	  // This should indicate an unvisted cursor.
    	  olapiContext[i] = 0;
    	  _setPosition(c, i, 0, olapiContext);
      }
    }

    if (m_cubeCursor.getCursorTransformer()!=null)
    {
      long opos = getOlapiPosition();
      long offset = m_cubeCursor.getCursorTransformer().
                                                getSliceOffset(m_cubeCursor.getNASuppressedHPos(),
                                                               m_edge,
                                                               opos,
                                                               false);
     return opos-offset; 
    }
    else
    {
      return m_cursor[0].getPosition()-1;
    }
  }
     
  /**
   * On a non-extended cursor, or for valueIndex other than 0, -2 and -3, a negative index returns
   * null and any other index returns that output. On an extended cursor, 0 returns the value
   * cursor of arr[0]. -3 returns null. -2 returns the first attribute when arr[0] has one or two
   * outputs, and null otherwise.
   */
  protected ValueCursor getValueCursor(Cursor cursor, int valueIndex, Object[] arr)
  {
    ValueCursor valueCursor = null;
    {
      boolean extendedLattice = isExtended(cursor);
      if (!extendedLattice || ((valueIndex !=0)&&(valueIndex != -2)&&(valueIndex != -3))) 
      {
        if (valueIndex<0) // attributes
        // The valueCursor can be null when a hierarchy is not used.
          return null;

        valueCursor = (ValueCursor)arr[valueIndex];
      }
      else
      {
        Object[] attributeArr = QueryUtil.convertAnyList(
                          ((CompoundCursor)arr[0]).getOutputs()).toArray();
        boolean isDimObj = true;
        switch (valueIndex)
        {
          case -3:
              if (isDimObj)
                return null;
              else
                valueCursor = (ValueCursor)attributeArr[0];
              break;
          case -2:
              if (isDimObj)
              {
                if (attributeArr.length==1)
                  valueCursor = (ValueCursor)attributeArr[0];
                else if (attributeArr.length==2)
                  valueCursor = (ValueCursor)attributeArr[0];
              }
              else 
              {
                if (attributeArr.length==1)
                  return null;
                else if (attributeArr.length==2)
                  valueCursor = (ValueCursor)attributeArr[1];
              }
              break;
          default:
              valueCursor = ((CompoundCursor) arr[0]).getValueCursor();
            break;
        } // switch (valueIndex)
      }
    }
    return valueCursor;
  }

  /**
   * Sets the position for all cursors in the hierarchy to their encoded
   * position defined in the hPos array and sets the cursor at level specInner
   * to the specific position.  This is used for accessing a cell in the cube
   * in getSpecificDimValue.  specInner is the level for the specific
   * position to be set on.  It will use a specific position of -1 if it is to just
   * set the defined parents.
   */

  protected Cursor setHPosPosition(long hPos[],
                                   int specInner,
                                   long specPos)
        throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    CompoundCursor cursor = (CompoundCursor)m_cursor[0];
    if (cursor == null)
      return null;
    List outputs =  cursor.getOutputs();
    Cursor dimCursor = null; 

    List list = QueryUtil.convertAnyList( outputs );
    Object[] arr = list.toArray();
    
    // All zeros, so the first pass sets every cursor to its first visible position.
    long olapiPositions[] = new long[arr.length];
    // Do all of the positions backwards so that they are done in the same
    // order as when they were suppressed.
    for (int i=arr.length-1; i>=0; i--)
    {
      dimCursor = (Cursor) arr[i];
      try
      {
        _setPosition(dimCursor, i, 0, olapiPositions);
      }
      catch(PositionOutOfBoundsException e)
      {
        throw new SliceOutOfRangeException(0, dimCursor.getExtent());
      }
    }

    // Parents 0..specInner-1 take their positions from hPos, and hPos must be at least that long.
    for (int hPosIndex = 0; hPosIndex<specInner; hPosIndex++)
    {
      try
      {
        dimCursor = (Cursor) arr[hPosIndex];
      }
      catch(ArrayIndexOutOfBoundsException e)
      {
        throw new LayerOutOfRangeException(hPosIndex, arr.length);
      }
      try
      {
        _setPosition(dimCursor, 
                                        hPosIndex, hPos[hPosIndex], hPos);
      }
      catch(PositionOutOfBoundsException e)
      {
        throw new SliceOutOfRangeException(hPos[hPosIndex], dimCursor.getExtent());
      }
    }

    int nextDim = specInner;
    // Set the specific position.
    if (specPos > -1)
    {
      try
      {
        _setPosition((Cursor) arr[specInner], specInner, specPos, hPos);
      }
      catch(ArrayIndexOutOfBoundsException e)
      {
        throw new LayerOutOfRangeException(specInner, arr.length);
      }
      catch(PositionOutOfBoundsException e)
      {
        throw new SliceOutOfRangeException(specPos, 
                                           ((Cursor) arr[specInner]).getExtent());
      }
      nextDim++;
    }

    // Dimensions inside the specific one keep their position if already visited; unvisited ones
    // are set to 0.
    for (int i = nextDim; i<arr.length; i++)
    {
      // Cursors that are not initialized yet get position 0.
      Cursor oCursor = (Cursor) arr[i];
      try
      {
        oCursor.getExtent();
      }
      catch(Exception e)
      {
        _setPosition(oCursor, 
                     i, 0, olapiPositions);
      }

    }

    return (Cursor) arr[specInner];
  }

  // Tell if this is a cursor that has metadata defining it.
  protected boolean isExtended(Cursor cursor)
  {
    // The cursor must be a CompoundCursor with at least one output. It counts as extended when its
    // first output is itself compound.
    CompoundCursor cCursor = (CompoundCursor)cursor;
    List outputs2 =  cCursor.getOutputs();
    List list2 = QueryUtil.convertAnyList( outputs2 );
    Object[] arr2 = list2.toArray();
    if ((arr2!=null)&&(arr2[0]!=null)&&(arr2[0] instanceof CompoundCursor))
      return true;
    return false;
  }

  /**
   * Console trace of an OLAPI call. A negative extended prints the call with no argument.
   */
  protected static void dumpOlapi( String method, int extended )
  {
    System.out.println("((CompoundCursor)cursor).getValueCursor()");   
    System.out.print("."+method+"(");
    if (extended>-1)
    {
      System.out.print(extended);
    }
    System.out.println(");");        
  }

  /**
   * Dumps out the olapi syntax for a function call
   * to the CursorContainer.
   */
  protected static void dumpOlapi( int edge, int extended1, 
                                   String method, 
                                   long index,
                                   int extended2 )
  {
    String edgeValue = null; 

    // Edge 0, 1 and 2 print as col, row and page; any other edge prints as its number.
    switch(edge)
    {
      case 0:
        edgeValue="col";
        break;
      case 1:
        edgeValue="row";
        break;
      case 2:
        edgeValue="page";
        break;
      default:
        edgeValue = Integer.toString(edge);
    }

    // extended2 is only used when extended1 is 0 or more. With extended1 negative, the edge name
    // alone is printed.
    if (extended1>-1)
    {
      if (extended2>-1)
        System.out.print("((ValueCursor)((CompoundCursor)"+edgeValue+".getOutputs().get("+extended1+")).getOutputs().get("+extended2+"))");
      else
        System.out.print("((CompoundCursor)"+edgeValue+".getOutputs().get("+extended1+"))");
    }
    else
    {
      System.out.print(edgeValue);
    }        
    
    System.out.print("."+method+"(");
    // A negative index prints the call with no argument.
    if (index>-1)
    {
      System.out.print(index);
    }
    System.out.println(");");
  }	
}
