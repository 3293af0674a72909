/*
 * Holds total cursors in a two-level grid: each element of this Vector is a row Vector or null,
 * and each slot in a row holds a TotalCubeCursor or null. Most methods walk every non-null cursor
 * in row-then-slot order and forward a call such as setQuery, setPage, resetEdgePositions or
 * clearAllCaches. getTotalExtents sums the extra columns and rows the totals add at the main
 * cursor's current position and caches them in two Hashtables keyed by hPosKey, which
 * clearAllCaches empties. When m_selfCalc is true, initialize leaves the cursors alone and extents
 * come from the main cursor's tuple-change counts, not from each cursor's edge extent.
 */
package oracle.dss.dataSource.common;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.selection.step.TotalStep;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class TotalCursors extends java.util.Vector
{
  /**
   * Caches of extra column and row counts, keyed by an hPosKey built from the main cursor's
   * getTrueHPos(2); filled by _calculateAdditionalRowsCols and emptied by clearAllCaches.
   */
  protected Hashtable m_additionalRows = new Hashtable();
  protected Hashtable m_additionalCols = new Hashtable();
  /**
   * When true, initialize skips every cursor and extents are derived from the main cursor through
   * countTupleChanges.
   */
  protected boolean   m_selfCalc = false;

  public TotalCursors(boolean bSelfCalc)
  {
    m_selfCalc = bSelfCalc;
  }

  /**
   * Builds a grid of the same shape, cloning each cursor with newQM when it is given and with
   * plain clone otherwise; null rows and null slots stay null in the copy. The two extent caches
   * are assigned by reference, not copied, so clearing them through either instance clears them
   * for both.
   */
  public Object clone(QueryManager newQM)
  {
    try {
      TotalCursors newInstance = new TotalCursors(m_selfCalc);
    
      Enumeration _enumRow = elements();
      Enumeration _enumCol = null;

      Vector _vectorTotalCursors = null;
      Vector _vectorRowTotalCursors = null;
      TotalCubeCursor _totalCubeCursor = null;
      while (_enumRow.hasMoreElements())
      {
        _vectorTotalCursors = (Vector) _enumRow.nextElement();
        _vectorRowTotalCursors = null;
        if (_vectorTotalCursors != null)
        {
          _vectorRowTotalCursors = new Vector();

          _enumCol = _vectorTotalCursors.elements();
          _totalCubeCursor = null;
          while (_enumCol.hasMoreElements())
          {
            _totalCubeCursor = (TotalCubeCursor) _enumCol.nextElement();
            if (_totalCubeCursor != null)
            {
              if (newQM != null)
              {
                _vectorRowTotalCursors.addElement(_totalCubeCursor.clone(newQM));
              }
              else
              {
                _vectorRowTotalCursors.addElement(_totalCubeCursor.clone());
              }
            }
            else
            {
              _vectorRowTotalCursors.addElement(null);
            }
          }
        }
        newInstance.addElement(_vectorRowTotalCursors);
      }

      newInstance.m_additionalRows = m_additionalRows;
      newInstance.m_additionalCols = m_additionalCols;

      return newInstance;
    }
    catch (CloneNotSupportedException _exception)
    {
      // A CloneNotSupportedException from any cursor is rethrown as an unchecked
      // QueryRuntimeException, so this method declares no checked exception.
      throw new QueryRuntimeException(_exception.getMessage(), _exception);
    }
  }

  /**
   * Stores cursor at [index][axisIndex], growing the outer Vector and the row as needed; setSize
   * pads with nulls. Example: on an empty grid, add(2, 1, c) makes the size 3 with rows 0 and 1
   * null and row 2 equal to [null, c]. A cursor already in that slot is replaced.
   */
  public void add(int index, int axisIndex, TotalCubeCursor cursor)
  {
    if (index >= size())
      setSize(index+1);
    Vector totalCubeCursors = (Vector) elementAt(index);
    if (totalCubeCursors == null)
      totalCubeCursors = new Vector();
    
    if (axisIndex >= totalCubeCursors.size())
      totalCubeCursors.setSize(axisIndex+1);

    totalCubeCursors.setElementAt(cursor, axisIndex);
    // Writing the row back is needed when the row Vector was just created, since it is not yet in
    // the outer Vector.
    super.setElementAt(totalCubeCursors, index);
  }

  /**
   * Returns null instead of throwing when either index is past the end or the row is null;
   * negative indexes are not checked and throw from elementAt.
   */
  public TotalCubeCursor get(int index, int index1)
  {
    TotalCubeCursor _tcc = null;
    if (index < size())
    {
      Vector v = (Vector) elementAt(index);
      if (v != null)
      {
        if (index1 < v.size())
        {
          _tcc = (TotalCubeCursor) v.elementAt(index1);
        }
      }
    }
    return _tcc;
  }

  /**
   * Returns the first cursor in row-then-slot order whose TotalStep dimension equals the argument,
   * or null if none matches. The argument must be non-null because equals is called on it.
   */
  public TotalCubeCursor get(String dimension)
  {
    TotalCubeCursor result = null;
    Vector totalCubeCursor;
    Enumeration enumer = elements();
    while (enumer.hasMoreElements())
    {
      totalCubeCursor = (Vector)enumer.nextElement();
      if (totalCubeCursor != null)
      {
        Enumeration ts = totalCubeCursor.elements();

        while (ts.hasMoreElements())
        {
          result = (TotalCubeCursor) ts.nextElement();
          if (result != null)
          {
            TotalStep tStep = result.getTotalStep();
            if (tStep != null && dimension.equals(tStep.getDimension()))
              return result;
          }
        }
      }
    }
    return null;
  }

  /**
   * Initializes each non-null cursor, passing force through with fixed false and true for the
   * other two arguments; when m_selfCalc is set, no cursor is initialized.
   */
  public void initialize(Query query, boolean force) throws QueryException
  {
    Vector    totalCubeCursor;
    TotalCubeCursor tCubeCursor;
    Enumeration enumer = elements();
    while (enumer.hasMoreElements())
    {
      totalCubeCursor = (Vector)enumer.nextElement();
      if (totalCubeCursor != null)
      {
        Enumeration ts = totalCubeCursor.elements();

        while (ts.hasMoreElements())
        {
          tCubeCursor = (TotalCubeCursor) ts.nextElement();
          if (tCubeCursor != null)
          {
            if (!m_selfCalc)
              tCubeCursor.initialize(force, false, true);
          }
        }
      }
    }
  }

  /**
   * Pairs cursors by dimension: for each cursor here that has a TotalStep, finds the cursor for
   * the same dimension in mc2's TotalCursors and calls transferCursorManager from this cursor to
   * that one. Cursors with no step or no match are skipped, and if mc2 holds several cursors on
   * one dimension only the first found by get(String) is used.
   */
  public void transferCursorManager(MainWithTotalCubeCursor mc2)
  {
    TotalCubeCursor tc1, tc2;
    Vector          vec;
    TotalCursors    tc = mc2.getTotalCursors();
    Enumeration     enumer = this.elements();

    while (enumer.hasMoreElements())
    {
      vec = (Vector)enumer.nextElement();
      if (vec != null)
      {
        Enumeration ts = vec.elements();

        while (ts.hasMoreElements())
        {
          tc1 = (TotalCubeCursor)ts.nextElement();
          if (tc1 != null)
          {
            TotalStep tStep = tc1.getTotalStep();
            if (tStep != null)
            {
              String dim = tStep.getDimension();
              tc2 = tc.get(dim);
              if (tc2 != null)
              {
                tc1.transferCursorManager(tc2);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Points every non-null cursor at the given query.
   */
  public void setQuery(Query query)
  {
    Vector    totalCubeCursor;
    TotalCubeCursor tCubeCursor;
    Enumeration enumer = elements();
    while (enumer.hasMoreElements())
    {
      totalCubeCursor = (Vector)enumer.nextElement();
      if (totalCubeCursor != null)
      {
        Enumeration ts = totalCubeCursor.elements();

        while (ts.hasMoreElements())
        {
          tCubeCursor = (TotalCubeCursor) ts.nextElement();
          if (tCubeCursor != null)
          {
            tCubeCursor.setQuery(query);
          }
        }
      }
    }
  }
    
  /**
   * Moves every non-null cursor to the given page of the layer; an exception from one cursor stops
   * the walk, leaving earlier cursors already moved.
   */
  public void setPage(int layer, long page)
    throws LayerOutOfRangeException, SliceOutOfRangeException,
           EdgeOutOfRangeException
  {
    Vector          totalCubeCursor;
    TotalCubeCursor tCubeCursor;
    Enumeration     enumer = elements();
    while (enumer.hasMoreElements())
    {
      totalCubeCursor = (Vector)enumer.nextElement();
      if (totalCubeCursor != null)
      {
        Enumeration ts = totalCubeCursor.elements();

        while (ts.hasMoreElements())
        {
          tCubeCursor = (TotalCubeCursor) ts.nextElement();
          if (tCubeCursor != null)
          {
            tCubeCursor.setPage(layer, page);
          }
        }
      }
    }
  }

  /**
   * Same walk as setPage(int, long), but each cursor receives the whole position array.
   */
  public void setPage(long[] position)
    throws SliceOutOfRangeException, EdgeOutOfRangeException
  {
    Vector          totalCubeCursor;
    TotalCubeCursor tCubeCursor;
    Enumeration     enumer   = elements();
    while (enumer.hasMoreElements())
    {
      totalCubeCursor = (Vector)enumer.nextElement();
      if (totalCubeCursor != null)
      {
        Enumeration ts = totalCubeCursor.elements();

        while (ts.hasMoreElements())
        {
          tCubeCursor = (TotalCubeCursor) ts.nextElement();
          if (tCubeCursor != null)
          {
            tCubeCursor.setPage(position);
          }
        }
      }
    }
  }

  /**
   * Resets the positions on the given edge in every non-null cursor.
   */
  protected void resetEdgePositions(int edge)
    throws EdgeOutOfRangeException
  {
    Vector          totalCubeCursor;
    TotalCubeCursor tCubeCursor;
    Enumeration     enumer = elements();

    while (enumer.hasMoreElements())
    {
      totalCubeCursor = (Vector)enumer.nextElement();
      if (totalCubeCursor != null)
      {
        Enumeration ts = totalCubeCursor.elements();

        while (ts.hasMoreElements())
        {
          tCubeCursor = (TotalCubeCursor) ts.nextElement();
          if (tCubeCursor != null)
          {
            tCubeCursor.resetEdgePositions(edge);
          }
        }
      }
    }
  }

  public void clearAllCaches()
  {
    Vector          totalCubeCursor;
    TotalCubeCursor tCubeCursor;
    Enumeration     enumer = elements();

    // The cached extents are dropped before the cursors' own caches, so the next getTotalExtents
    // call recomputes them.
    m_additionalRows.clear();
    m_additionalCols.clear();

    while (enumer.hasMoreElements())
    {
      totalCubeCursor = (Vector)enumer.nextElement();
      if (totalCubeCursor != null)
      {
        Enumeration ts = totalCubeCursor.elements();

        while (ts.hasMoreElements())
        {
          tCubeCursor = (TotalCubeCursor) ts.nextElement();
          if (tCubeCursor != null)
          {
            tCubeCursor.clearAllCaches();
          }
        }
      }
    }
  }

  /**
   * Returns false whenever the main cursor disallows totals; otherwise true only if row rowNum
   * exists and holds at least one non-null cursor.
   */
  public boolean anyTotals(int rowNum, MainWithTotalCubeCursor mcc)
  {
    if (!mcc.totalsAllowed())
      return false;

    if (rowNum < size())
    {
      Vector v = (Vector) elementAt(rowNum);
      if (v != null)
      {
        Enumeration _enum = v.elements();
        while (_enum.hasMoreElements())
        {
          if (_enum.nextElement() != null)
            return true;
        }
      }
    }
    return false;
  }

  /**
   * True when get(i, j) finds a cursor, so out-of-range indexes give false.
   */
  public boolean hasTotal(int i, int j)
  {
    TotalCubeCursor _tcc = get(i,j);
    return (_tcc!=null);
  }

  /**
   * Sums over all non-null cursors the extra columns from edge-0 cursors and the extra rows from
   * edge-1 cursors; cursors on any other edge, including the unset -1, add nothing. Both sums are
   * cached under the current position and returned as {cols, rows}, matching edge indexes 0 and 1.
   */
  private long[] _calculateAdditionalRowsCols(MainCubeCursor mcc)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, 
           SliceOutOfRangeException
  {
    long    cols = 0;
    long    rows = 0;

    Enumeration     enumerRows = elements();
    TotalCubeCursor tCubeCursor;
    Vector          totalCubeCursor;
    long[] hPos = mcc.getTrueHPos(2);

    while (enumerRows.hasMoreElements())
    {
      totalCubeCursor = (Vector)enumerRows.nextElement();
      if (totalCubeCursor != null)
      {
        Enumeration enumColumns = totalCubeCursor.elements();

        while (enumColumns.hasMoreElements())
        {
          tCubeCursor = (TotalCubeCursor) enumColumns.nextElement();
          if (tCubeCursor != null)
          {
            switch (tCubeCursor.getEdge())
            {
            case 0:
              // In self-calc mode a column total adds the main cursor's tuple changes on edge 0 at
              // layer getLayer()-1; otherwise it adds the total cursor's own edge-0 extent.
              // Example: two edge-0 cursors with extents 3 and 4 give cols = 7.
              if (m_selfCalc)
              {
                try
                {
                  cols += mcc.countTupleChanges(0,tCubeCursor.getLayer()-1);
                }
                catch (LayerOutOfRangeException _ex)
                {
                  // The layer exception is rethrown unchecked, so one bad cursor ends the whole
                  // calculation and nothing is cached.
                  throw new QueryRuntimeException(_ex.getMessage(), _ex);
                }
              }
              else
              {
                cols += tCubeCursor.getEdgeExtent(0);
              }
              break;
            case 1:
              // Rows mirror the column case above, using edge 1.
              if (m_selfCalc)
              {
                try 
                {
                  rows += mcc.countTupleChanges(1,tCubeCursor.getLayer()-1);
                }
                catch (LayerOutOfRangeException _ex)
                {
                  throw new QueryRuntimeException(_ex.getMessage(), _ex);
                }
              }
              else
              {
                rows += tCubeCursor.getEdgeExtent(1);
              }
              break;
            }
          }
        }
      }
    }
    // Both caches are written under keys built from the same position, so a single computation
    // answers later lookups for either edge.
    m_additionalCols.put(new hPosKey(hPos), new Long(cols));
    m_additionalRows.put(new hPosKey(hPos), new Long(rows));

    long[] rc = new long[2];
    rc[0] = cols;
    rc[1] = rows;

    return rc;
  }

  /**
   * Looks up the cached count for edge 0 (columns) or edge 1 (rows) at the main cursor's current
   * position; on a miss it computes both counts and returns the one for the requested edge.
   */
  public long getTotalExtents(int edge, MainCubeCursor mcc)
    throws EdgeOutOfRangeException
  {
    long[] hPos = mcc.getTrueHPos(2);
    long result = -1;

    Long extent = null;
    
    switch (edge)
    {
      case 0:
        extent = (Long)m_additionalCols.get(new hPosKey(hPos));
        if (extent != null)
          result = extent.longValue();
        // A missing key leaves result at its initial -1, which triggers the calculation; a cached
        // value of -1 would trigger it too.
        if (result == -1)
        {
          try
          {
            return _calculateAdditionalRowsCols(mcc)[edge];
          }
          catch (DataException _ex)
          {
            // A DataException from the calculation is rethrown as an unchecked
            // QueryRuntimeException.
            throw new QueryRuntimeException(_ex.getMessage(), _ex);
          }
        }
        else
        {
          return result;
        }
      case 1:
        extent = (Long)m_additionalRows.get(new hPosKey(hPos));
        if (extent != null)
          result = extent.longValue();
        if (result == -1)
        {
          try
          {
            return _calculateAdditionalRowsCols(mcc)[edge];
          }
          catch (DataException _ex)
          {
            throw new QueryRuntimeException(_ex.getMessage(), _ex);
          }
        }
        else
        {
          return result;
        }
    }
    // Edges other than 0 and 1 report no extra extent.
    return 0;
  }
}
