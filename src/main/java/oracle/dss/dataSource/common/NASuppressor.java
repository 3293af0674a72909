package oracle.dss.dataSource.common;

import java.util.BitSet;
import java.util.Hashtable;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Finds, per page, the row and column slices holding only null or zero values. The result is
 * cached under hPos so that extents and offsets can be reported as if those slices were removed.
 */
public class NASuppressor implements CursorTransformer {
  protected boolean m_suppressNAColumns = false;//Don't do by default
  protected boolean m_suppressNAZeroColumns = false;//Don't do by default
  protected boolean m_suppressNARows = false;//Don't do by default
  protected boolean m_suppressNAZeroRows = false;//Don't do by default
  protected boolean m_initialized = false;
  /**
   * True while a page is being walked. The getters then return their untransformed defaults (-1 or
   * 0), so reads made during the walk see the original cube.
   */
  protected boolean m_suppressing = false;
  protected Hashtable m_suppressedPage = new Hashtable();

  /**
   * Clears non-applicable data.
   * @param cc The CubeCursor that we are processing.
   * @param hPos Our current page.
   * @param forceRead whether to force a read or not.
   * @throws EdgeOutOfRangeException if there is a problem with the array of dimensions passed in.
   */
  public synchronized void setCurrentPage(CubeCursor cc, long hPos[], boolean forceRead)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, ColumnOutOfRangeException, RowOutOfRangeException {
      suppressCube(cc, hPos, forceRead);
  }

  /**
   * Returns the number of slices for a particular edge.  The hPos
   * reflects any suppressed slices.
   * @param hPos the current page.
   * @param edge the edge to get the extent for (0 = edge 0, 1 = edge 1).
   * @return the transformed edge extent.
   */
  public long getEdgeExtent(long hPos[], int edge) {
    // -1 means no transformed extent: the edge is above 1, a walk is in progress, or the page was
    // not processed.
    if (edge > 1 || m_suppressing) {
      return -1;
    }
    SuppressedPageInfo spi = getSuppressedPageInfo(hPos);
    if (spi == null) {
      return -1;
    }
    return spi.getEdgeExtent(edge);
  }

  /**
   * Returns the extent for a particular dimension, where hPos[edge][hPosIndex] is
   * the dimension in question.
   * @param hPos the current page.
   * @param edge the edge to get the extent for (0 = edge 0, 1 = edge 1).
   * @param ourhPos the hPos array that we are requesting extent information about.
   * @param hPosIndex the index within ourhPos that contains the dimension we want.
   * @return the transformed dimension extent.
   */
  public long getDimensionExtent(long hPos[], int edge, long ourhPos[], int hPosIndex) {
    if (edge > 1 || m_suppressing) {
      return -1;
    }
    SuppressedPageInfo spi = getSuppressedPageInfo(hPos);
    if (spi == null) {
      return -1;
    }
    return spi.getTransformedhPosExtent(edge, ourhPos, hPosIndex);
  }

  /**
   * Returns the number of slices suppressed at a given offset
   * on an edge.
   * @param hPos the current page.
   * @param edge the edge to get the extent for (0 = edge 0, 1 = edge 1).
   * @param slice the slice in the original query.
   * @param previousOnly true = return the suppressed slices occuring before slice, false = return all suppressed slices
   * @return the number of slices suppressed.
   */
  public long getSliceOffset(long hPos[], int edge, long slice, boolean previousOnly) {
    // 0 is returned when no suppression info applies, meaning no offset.
    if (edge > 1 || m_suppressing) {
      return 0;
    }
    SuppressedPageInfo spi = getSuppressedPageInfo(hPos);
    if (spi == null) {
      return 0;
    }
    return spi.getSlicesSuppressed(edge, slice, previousOnly);
  }

  /**
   * Returns the index offset for a dimension that is
   * hPos[edge][hPosIndex] where it was at the index given by
   * index in ourhPos.  This method does not take into
   * account dimensions that were suppressed.
   * @param hPos the current page.
   * @param edge the edge to get the extent for (0 = edge 0, 1 = edge 1).
   * @param ourhPos the hPos array that we are requesting extent information about.
   * @param hPosIndex the index within ourhPos that contains the dimension we want.
   * @param index the untransformed position
   * @param previousOnly true = return the untransformed hPos offset occuring before index, false = return all untransformed hPos before index
   * @return the offset in the original query.
   */
  public long getDimensionIndexOffset(long hPos[], int edge, long ourhPos[], int hPosIndex, long index, boolean previousOnly) {
    if (edge > 1 || m_suppressing) {
      return 0;
    }
    SuppressedPageInfo spi = getSuppressedPageInfo(hPos);
    if (spi == null) {
      return 0;
    }
    return spi.getOriginalhPosOffset(edge, ourhPos, hPosIndex, index, previousOnly);
  }

  /**
   * Returns the number of slices suppressed at a given offset
   * on an edge.
   * @param hPos the current page.
   * @param edge the edge to get the extent for (0 = edge 0, 1 = edge 1).
   * @param slice the slice in the original query.
   * @return the number of slices suppressed.
   */
  public long getTransformedSliceOffset(long hPos[], int edge, long slice) {
    if (edge > 1 || m_suppressing) {
      return 0;
    }
    SuppressedPageInfo spi = getSuppressedPageInfo(hPos);
    if (spi == null) {
      return 0;
    }
    return spi.getTransformedSlicesSuppressed(edge, slice);
  }


  /**
   * Returns the index offset for a dimension that is
   * hPos[edge][hPosIndex] where it was at the index given by
   * index in ourhPos.  This method does not take into
   * account dimensions that were suppressed.
   * @param hPos the current page.
   * @param edge the edge to get the extent for (0 = edge 0, 1 = edge 1).
   * @param ourhPos the hPos array that we are requesting extent information about.
   * @param hPosIndex the index within ourhPos that contains the dimension we want.
   * @param index the untransformed position
   * @return the offset in the original query.
   */
  public long getTransformedDimensionIndexOffset(long hPos[], int edge, long ourhPos[], int hPosIndex, long index) {
    if (edge > 1 || m_suppressing) {
      return 0;
    }
    SuppressedPageInfo spi = getSuppressedPageInfo(hPos);
    if (spi == null) {
      return 0;
    }
    return spi.getTransformedhPosOffset(edge, ourhPos, hPosIndex, index);
  }

  /**
   * Are we processing the current cube look for the NA's.
   * @return true if we are processing the current cube look for the NA's.
   */
  public boolean isSuppressing() {
    return m_suppressing;
  }
  /**
   * Set the member variables corresponding to multi-dimensional
   * NA suppression.
   * @param cc the CubeCursor that we are processing.
   * @throws EdgeOutOfRangeException if out of range
   * @throws RowOutOfRangeException if out of range
   * @throws ColumnOutOfRangeException if out of range
   */
  protected void _suppressCube(CubeCursor cc)
    throws EdgeOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException {

   // Flags are cleared first, then set from the query's current settings.
   m_suppressNAColumns = false;
   m_suppressNAZeroColumns = false;
   m_suppressNARows = false;
   m_suppressNAZeroRows = false;
   if (!cc.getQuery().isNASuppressedLocally())
     return;

   // State 1 or 3 turns on zero suppression for edge 0; state 2 turns on NA-only suppression.
   switch(cc.getQuery().getSuppressionState(0)) {
    case 1:
    case 3:
      m_suppressNAZeroColumns = true;
    break;
    case 2:
      m_suppressNAColumns = true;
   }

   switch(cc.getQuery().getSuppressionState(1)) {
    case 1:
    case 3:
      m_suppressNAZeroRows = true;
    break;
    case 2:
      m_suppressNARows = true;
   }
    m_initialized = true;
  }

  protected SuppressedPageInfo getSuppressedPageInfo(long hPos[]) {
   // Each page's result is stored and looked up under a new hPosKey built from hPos.
   return (SuppressedPageInfo)m_suppressedPage.get(new hPosKey(hPos));
  }

  protected void storeSuppressionInfo(long hPos[], SuppressedPageInfo spi) {
   m_suppressedPage.put(new hPosKey(hPos), spi);
  }

  /**
   * Processes the current cube looking for NA's.
   * @param hPos the current page
   * @param forceRead true = re-read the suppression settings from the query
   * @throws EdgeOutOfRangeException if out of range
   * @throws LayerOutOfRangeException if out of range
   * @throws SliceOutOfRangeException if out of range
   * @throws RowOutOfRangeException if out of range
   * @throws ColumnOutOfRangeException if out of range
   * @param cc the CubeCursor we are working on
   */
  protected synchronized void suppressCube(CubeCursor cc, long hPos[], boolean forceRead)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException {

   // Suppression settings are read on first use, and again only when forceRead is set.
   if (!m_initialized || forceRead) {
     _suppressCube(cc);
   }
   if (forceRead) {
     m_suppressedPage.clear();
   }

   // Each page is walked at most once per settings read. A call made while a walk is running does
   // not start another.
   if (!m_suppressing && getSuppressedPageInfo(hPos) == null ) {
     m_suppressing = true;

     // The cursor's caches stay off for the walk and are turned back on once it ends.
     cc.turnOnCaches(false);
     try {
     SuppressedPageInfo info = new SuppressedPageInfo(hPos);
     boolean success;
     // When neither edge has a flag set, both onlyColumns and onlyRows are false, so walkBoth
     // runs.
     if (onlyColumns()) {
       success = walkColumns(cc, hPos, (m_suppressNAZeroColumns ? true : false), info);
     } else if (onlyRows()) {
       success = walkRows(cc, hPos, (m_suppressNAZeroRows ? true : false), info);
     } else {
       success = walkBoth(cc, hPos, (m_suppressNAZeroColumns ? true : false), (m_suppressNAZeroRows ? true : false), info);
     }

     // A failed walk, with both extents 0, stores nothing, so the page is walked again on the next
     // call.
     if (success)
       storeSuppressionInfo(hPos, info);

     } finally {
     cc.turnOnCaches(true);

     m_suppressing = false;
     }
   }
  }

  protected boolean walkColumns(CubeCursor cc, long hPos[], boolean suppressZero, SuppressedPageInfo info)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException {
    // Edge 0 is the major axis: each column is tested across all rows.
    return walkOneEdge(cc, hPos, 0, 1, suppressZero, info);
  }

  /**
   * Walks both edges checking for NA values.
   * @param cc the CubeCursor we are working with.
   * @param hPos the current page.
   * @param suppressNAZeroColumns whether we should be suppressing zeros or not.
   * @param suppressNAZeroRows whether we should be suppressing zeros on rows or not.
   * @param info the SuppressedPageInfo object that will store all information about this page.
   * @return true = successful, false = failure
   * @throws EdgeOutOfRangeException if out of range
   * @throws LayerOutOfRangeException if out of range
   * @throws SliceOutOfRangeException if out of range
   * @throws RowOutOfRangeException if out of range
   * @throws ColumnOutOfRangeException if out of range
   */
  protected boolean walkBoth(CubeCursor cc, long hPos[], boolean suppressNAZeroColumns, boolean suppressNAZeroRows, SuppressedPageInfo info)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException {
    long rows;
    long columns;

    rows = cc.getEdgeExtent(1);
    columns = cc.getEdgeExtent(0);

    if (rows == 0 && columns == 0) {
      return false;
    }

   long otherDimExtent;
   long oneAxisExtent;

   int currentAxis;
   int currentOtherAxis;
   int currentLayer;
   int currentOtherLayer;

   boolean suppressCurrentNAZero;
   boolean suppressCurrentOtherNAZero;
   boolean foundValuePassed;

   Object value;
   BitSet foundValue;

   // The shorter edge is tracked in a BitSet of kept positions; the longer edge is decided slice
   // by slice. With 3 rows and 10 columns, 10 columns are walked and the bitset holds 3 bits.
   if (rows < columns) { //We are short in the row direction, long in the column direction
     oneAxisExtent = rows;
     otherDimExtent = columns;
     currentAxis = 0;
     currentOtherAxis = 1;
     suppressCurrentNAZero = suppressNAZeroRows;
     suppressCurrentOtherNAZero = suppressNAZeroColumns;
   } else { //We are long in the row direction, short in the column direction
     oneAxisExtent = columns;
     otherDimExtent = rows;
     currentAxis = 1;
     currentOtherAxis = 0;
     suppressCurrentNAZero = suppressNAZeroColumns;
     suppressCurrentOtherNAZero = suppressNAZeroRows;
   }

   // The last layer index is used to map a slice index to its member context.
   currentLayer = cc.getLayerCount(currentAxis) - 1;
   currentOtherLayer = cc.getLayerCount(currentOtherAxis) - 1;
   foundValuePassed = true;
   foundValue = new BitSet((int)oneAxisExtent);
   foundValue.clear();

   long slicesSuppressed = 0;

   // Rows form the long edge here, so the outer loop runs over rows and getValue takes (row,
   // column).
   if (currentAxis == 1) { //we are short in the column direction, long in the row direction
    for (long currentIndex=0; currentIndex < otherDimExtent; currentIndex++) {
      foundValuePassed = true;
      for (long x=0; x<oneAxisExtent; x++) { //walk the current axis

        value = cc.getValue(hPos, currentIndex, x, "dataUnformatted");
        //null values are skipped; a value that is kept marks its slices as not suppressed
        if (value != null) {
         // A zero with only the current flag set keeps the slice but not position x. With only the
         // other flag it keeps x but not the slice, and with both it keeps neither. Any other
         // value keeps both.
         boolean currentValuePassed=_checkZero(value);

         //test to see if we need to keep going
         if (suppressCurrentNAZero && currentValuePassed) {
           if (!suppressCurrentOtherNAZero) {
             foundValuePassed = false;
           }
         } else if (suppressCurrentOtherNAZero && currentValuePassed) {
           if (!suppressCurrentNAZero) {
             foundValue.set((int)x);
           }
         } else {
           foundValuePassed = false;
           foundValue.set((int)x);
         }
        }
      }//for - walking current axis

      // A slice with no kept value, including one that is all null, is suppressed.
      if (foundValuePassed) {
        slicesSuppressed++;
        info.addSlice(currentAxis, currentIndex);
        info.addOriginalhPos(currentAxis, cc.getContextFromAbsolute(currentAxis, currentLayer, currentIndex), cc);
      }
    } //for - walking current 'other' axis

    //suppress the slices of the other axis that held no kept value
     long xDimensionsWalked = oneAxisExtent - foundValue.cardinality();

      if (xDimensionsWalked > 0) {
       //find the first clear bit
        long lClearBit = foundValue.nextClearBit(0);
        while(lClearBit < oneAxisExtent && lClearBit != -1) {
         info.addSlice(currentOtherAxis, lClearBit);
         info.addOriginalhPos(currentOtherAxis, cc.getContextFromAbsolute(currentOtherAxis, currentOtherLayer, lClearBit), cc);

         lClearBit = foundValue.nextClearBit((int)lClearBit+1);
        }
      }

    //do the transformations
    //if all the slices in a dimension/disparity are suppressed,
    //set the extent to 0
    if (otherDimExtent-slicesSuppressed == 0
        || oneAxisExtent-xDimensionsWalked == 0) {
     info.setExtents(0, 0);
    } else {
     // setExtents takes (rows, columns); here the long edge is rows.
     info.setExtents(otherDimExtent-slicesSuppressed, oneAxisExtent-xDimensionsWalked);
    }
  } else { //we are long in the column direction, short in the row direction
     // Columns form the long edge here, so the outer loop runs over columns and getValue takes
     // (row, column).
     for (long currentIndex=0; currentIndex < otherDimExtent; currentIndex++) {
      foundValuePassed = true;
      for (long y=0; y<oneAxisExtent; y++) { //walk the current axis
        value = cc.getValue(hPos, y, currentIndex, "dataUnformatted");

        //null values are skipped; a value that is kept marks its slices as not suppressed
        if (value != null) {
         boolean currentValuePassed=_checkZero(value);

         //test to see if we need to keep going
         if (suppressCurrentNAZero && currentValuePassed) {
           if (!suppressCurrentOtherNAZero) {
             foundValuePassed = false;
           }
         } else if (suppressCurrentOtherNAZero && currentValuePassed) {
           if (!suppressCurrentNAZero) {
             foundValue.set((int)y);
           }
         } else {
           foundValue.set((int)y);
           foundValuePassed = false;
         }
        }
      }//for

      if (foundValuePassed) {
        info.addSlice(currentAxis, currentIndex);
        info.addOriginalhPos(currentAxis, cc.getContextFromAbsolute(currentAxis, currentLayer, currentIndex), cc);
        slicesSuppressed++;
      }
     }// for - walking current dimension

     //now for the suppresssion
      long yDimensionsWalked = oneAxisExtent - foundValue.cardinality();

      if (yDimensionsWalked > 0) {
        long lClearBit = foundValue.nextClearBit(0);
        while(lClearBit < oneAxisExtent && lClearBit != -1) {
         info.addSlice(currentOtherAxis, lClearBit);
         info.addOriginalhPos(currentOtherAxis, cc.getContextFromAbsolute(currentOtherAxis, currentOtherLayer, lClearBit), cc);
         lClearBit = foundValue.nextClearBit((int)lClearBit+1);
        }
      }

    //do the transformations
    //if all the slices in a dimension/disparity are suppressed,
    //set the extent to 0
    if (oneAxisExtent-yDimensionsWalked == 0
        || otherDimExtent-slicesSuppressed == 0) {
     info.setExtents(0, 0);
    } else {
     // Rows are the short edge here, so their count goes first.
     info.setExtents(oneAxisExtent-yDimensionsWalked, otherDimExtent-slicesSuppressed);
    }
  }

  return true;
}

/**
 * Walks one edge to find NA values.
 * @param cc the CubeCursor we are currently processing.
 * @param hPos the current page
 * @param majorAxis the axis to walk down (0 = edge 0, 1 = edge 1)
 * @param minorAxis the axis to walk across (0 = edge 0, 1 = edge 1)
 * @param suppressNAZeroAxis whether we should suppress zeros or not on this axis
 * @param info the SuppressedPageInfo object that will contain any information about this page.
 * @throws EdgeOutOfRangeException if out of range
 * @throws LayerOutOfRangeException if out of range
 * @throws SliceOutOfRangeException if out of range
 * @throws RowOutOfRangeException if out of range
 * @throws ColumnOutOfRangeException if out of range
 * @return true for success, false for failure.
 */
private boolean walkOneEdge(CubeCursor cc, long hPos[], int majorAxis, int minorAxis, boolean suppressNAZeroAxis, SuppressedPageInfo info)
  throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException {
    long minaxis;
    long majaxis;

    minaxis = cc.getEdgeExtent(minorAxis);
    majaxis = cc.getEdgeExtent(majorAxis);

    // Failure only when both extents are 0. With a minor extent of 0, every major slice holds no
    // values and is suppressed.
    if (minaxis == 0 && majaxis == 0) {
      return false;
    }


    Object value;
    boolean majAxisIsRow = (majorAxis == 1 ? true : false);
    int majaxisNumLayers = cc.getLayerCount(majorAxis)-1;
    boolean foundValuePassed = true;
    long slicesSuppressed = 0;


    for (long currentIndex=0; currentIndex < majaxis; currentIndex++) {
      foundValuePassed = true;
      for (long y=0; y<minaxis; y++) { //walk the minor axis
        if (majAxisIsRow) {
          value = cc.getValue(hPos, currentIndex, y, "dataUnformatted");
        } else {
          value = cc.getValue(hPos, y, currentIndex, "dataUnformatted");
        }

        //null values are skipped; any value that is not a suppressed zero keeps the slice
        if (value != null) {
         boolean currentValuePassed=_checkZero(value);

         //test to see if we need to keep going
         if (!suppressNAZeroAxis || !currentValuePassed) {
           foundValuePassed = false;
           break;
         }
      }
      }//for

      // A slice holding only nulls, or only zeros under zero suppression, is hidden.
      if (foundValuePassed) {
        info.addSlice(majorAxis, currentIndex);
        info.addOriginalhPos(majorAxis, cc.getContextFromAbsolute(majorAxis, majaxisNumLayers, currentIndex), cc);
        slicesSuppressed++;
      }
     }// for


    // When every major slice is gone, the minor extent is also reported as 0.
    if (majaxis-slicesSuppressed == 0) {
     minaxis = 0;
    }
    if (majAxisIsRow) {
      info.setExtents(majaxis-slicesSuppressed, minaxis);
    } else {
      info.setExtents(minaxis, majaxis-slicesSuppressed);
    }

    return true;
  }

  /**
   * Goes across the rows looking for NA's.
   * @param cc CubeCursor we are working with
   * @param hPos current page
   * @param suppressNAZeroRows whether we should be suppressing zeros on rows or not.
   * @param info the information
   * @throws EdgeOutOfRangeException if out of range
   * @throws LayerOutOfRangeException if out of range
   * @throws SliceOutOfRangeException if out of range
   * @throws RowOutOfRangeException if out of range
   * @throws ColumnOutOfRangeException if out of range
   * @return true for success false for failure.
   */
  protected boolean walkRows(CubeCursor cc, long hPos[], boolean suppressNAZeroRows, SuppressedPageInfo info)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, RowOutOfRangeException, ColumnOutOfRangeException {
    return walkOneEdge(cc, hPos, 1, 0, suppressNAZeroRows, info);
  }

  /**
   * Checks if the input value is a zero value.
   * @param value  Will not be null and could be either a double value on a single value cell.
   * @return true = the value is zero otherwise false.
   */
  private boolean _checkZero(Object value) {
   // Only Double, Float, Integer, Long and Short can count as zero. Any other value, numeric or
   // not, is treated as non-zero and keeps its slice; -0.0 counts as zero.
   if (!(value instanceof java.lang.Number))
     return false;

   if (value instanceof java.lang.Double)
    return (((Double)value).doubleValue() == 0 ? true : false);
   if (value instanceof java.lang.Float)
    return (((Float)value).floatValue() == 0 ? true : false);
   if (value instanceof java.lang.Integer)
    return (((Integer)value).intValue() == 0 ? true : false);
   if (value instanceof java.lang.Long)
    return (((Long)value).longValue() == 0 ? true : false);
   if (value instanceof java.lang.Short)
    return (((Short)value).shortValue() == 0 ? true : false);

   return false;
  }

  /**
   * checks whether we are suppressing rows or not.
   * @return true if we are suppressing rows, false otherwise.
   */
  protected boolean onlyRows() {

   // True only when rows are suppressed and columns are not; either flag counts.
   boolean suppressedRows = (m_suppressNARows  || m_suppressNAZeroRows);
   boolean suppressedColumns = (m_suppressNAColumns  || m_suppressNAZeroColumns);
   return ((suppressedRows) && !suppressedColumns);
  }

  /**
   * checks whether we are suppressing columns or not.
   * @return true if we are suppressing columns, false otherwise.
   */
  protected boolean onlyColumns() {
   // True only when columns are suppressed and rows are not.
   boolean suppressedRows = (m_suppressNAZeroRows || m_suppressNARows);
   boolean suppressedColumns = (m_suppressNAZeroColumns || m_suppressNAColumns);
   return ((suppressedColumns) && !suppressedRows);
  }
}
