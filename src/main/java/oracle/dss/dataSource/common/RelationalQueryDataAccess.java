package oracle.dss.dataSource.common;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * <code>RelationalQueryDataAccess</code> implements relational data access calls.
 * In addition, it implements: <BR>
 * <ul>
 * <li><b>QDR</b> - returns <code>QDR</code> objects of relational calls <BR>
 * </ul>
 */
public class RelationalQueryDataAccess extends QueryDataAccess implements RelationalDataAccess
{
  private static final boolean DEBUG_QDR = false;

  // measure index to cube slice, filled in by MeasureEdgeInfo
  private int[] meas2slice;

  /**
   * Constructor method that returns a <code>RelationalQueryDataAccess</code> object.
   *
   * @param cc Specifies a <code>CubeCursor</code> object.
   * @param dataDirector Specifies a <code>RelationalQueryDataDirector</code> object.
   * @param olap Specifies whether data access is for an OLAP data source.
   **/
  public RelationalQueryDataAccess(CubeCursor cc,
                                   RelationalQueryDataDirector dataDirector,
				   boolean olap)
  {
    super(cc, dataDirector);
  }

  /**
   * Constructor method that returns a <code>RelationalQueryDataAccess</code> object.
   *
   * @param qda Specifies a <code>QueryDataAccess</code> object
   * @param olap Specifies whether data access is for an OLAP data source.
   **/
  public RelationalQueryDataAccess(QueryDataAccess qda, boolean olap)
  {
    // Shares the given access's cube cursor and wraps its data director in a new
    // RelationalQueryDataDirector.
    this(qda.getCubeCursor(), new RelationalQueryDataDirector(qda.getDataDirector()),
	 olap);
  }

  /**
   * Returns the extent of the specified edge in the data model.
   *
   * @param edge Specifies the edge number (0-n or an <code>OutputFactory</code> edge constant) for which to return the extent.
   * @return Returns the extent of the specified edge.
   * @throws EdgeOutOfRangeException when an invalid edge is specified.
   * @see oracle.dss.util.EdgeOutOfRangeException
   **/
  public int getEdgeExtent(int edge)
    throws EdgeOutOfRangeException
  {
    // Failures building the cache info are logged and reported as an extent of 0.
    RelCacheInfo ci = null;
    try {
      ci = getCacheInfo();
    } catch (LayerOutOfRangeException loore) {
      getCubeCursor().getQuery().getErrorHandler().log(loore.toString(), this.getClass().getName(), "getEdgeExtent");
      return 0;
    } catch (SliceOutOfRangeException soore) {
      getCubeCursor().getQuery().getErrorHandler().log(soore.toString(), this.getClass().getName(), "getEdgeExtent");
      return 0;
    }

    // Edge 1 is the relational row count and edge 0 the column count. Edge 2 uses the page
    // EdgeInfo, which on a measure edge is its distinct row count.
    if (edge == 1) return ci.getRowCount();
    if (edge == 0) return ci.getColumnCount();
    if (edge == 2) {
      return ci.getEdgeInfo(edge).getExtent();
    }
    return super.getEdgeExtent(edge);
  }

  /**
   * Returns the number of layers in the specified edge.
   *
   * @param edge Specifies the edge number (0-n or an <code>OutputFactory</code> edge constant) for which to return the layer count.
   * @return Returns an integer representing the layer count of the specified edge.
   * @throws EdgeOutOfRangeException when an invalid edge is specified.
   * @see oracle.dss.util.EdgeOutOfRangeException
   **/
  public int getLayerCount(int edge)
    throws EdgeOutOfRangeException
  {
    // Edges past 2 belong to the cube. On the row edge the layer count equals the row count, one
    // layer per row.
    if (edge > 2) {
      return super.getLayerCount(edge);
    }
    else if (edge == 1) {
      return getEdgeExtent(edge);
    }
    else {
      RelCacheInfo ci = null;
      try {
	ci = getCacheInfo();
      } catch (LayerOutOfRangeException loore) {
	getCubeCursor().getQuery().getErrorHandler().log(loore.toString(), this.getClass().getName(), "getLayerCount");
	return 0;
      } catch (SliceOutOfRangeException soore) {
	getCubeCursor().getQuery().getErrorHandler().log(soore.toString(), this.getClass().getName(), "getLayerCount");
	return 0;
      }
      return ci.getLayerCount(edge);
    }
  }

  /**
   * Returns the member location of a column cell.
   *
   * @param edge Specifies the edge number (0-n or an <code>OutputFactory</code> edge constant) for which to return the member location.
   * @param layer Specifies the layer in the specified edge for which to return the member location.
   * @param slice Specifies the slice in the specified layer for which to return the member location.
   * @return Returns an array of integers that represents the path to the member. For example, if the member is New York in Northeast in USA, the member location array could look something this array { 0, 0, 0, 0, 15, 32, 18 }.
   * @exception EdgeOutOfRangeException when an invalid edge is specified.
   * @exception LayerOutOfRangeException when an invalid layer is specified.
   * @exception SliceOutOfRangeException when an invalid slice is specified.
   * @see oracle.dss.util.EdgeOutOfRangeException
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   **/
  public int[] getMemberHPos(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Maps the relational slice to a cube slice, then reduces the cube HPos to relational layers
    // 0..layer; measure layers always report position 0.
    RelCacheInfo ci = getCacheInfo();
    EdgeInfo ei = ci.checkEdgeInfo(edge);
    int cubeSlice = ei.getCubeSlice(slice);

    // The cube HPos is fetched at the deepest cube layer so every cube layer position is present
    // for the mapping below.
    int[] cubeHPos = super.getMemberHPos(edge,
					 super.getLayerCount(edge) - 1,
					 cubeSlice);
    int[] hPos = new int[layer + 1];
    for (int i = 0; i <= layer; i++) {
      if (ci.isMeasureLayer(edge, i)) {
	hPos[i] = 0;
      } else {
	hPos[i] = cubeHPos[ei.getLayer(i)];
      }
    }
    return hPos;
  }

  /**
   * Returns the current HPos of the specified edge.
   *
   * @param edge Specifies the edge from which to get the current HPos.
   * @return Returns an array containing the current edge HPos values.
   * @throws EdgeOutOfRangeException
   **/
  public synchronized int[] getEdgeCurrentHPos(int edge)
    throws EdgeOutOfRangeException
  {
    try {

      RelCacheInfo ci = getCacheInfo();

      EdgeInfo ei = ci.checkEdgeInfo(edge);

      // Same mapping as getMemberHPos, but from the edge's current position. Any failure,
      // including a bad edge, returns null instead of throwing.
      int[] cubeHPos = super.getEdgeCurrentHPos(edge);
      int layer = getLayerCount(edge);
      int[] hPos = new int[layer];

      for (int i = 0; i < layer; i++) {
	if (ci.isMeasureLayer(edge, i)) {
	  hPos[i] = 0;
	} else {
	  hPos[i] = cubeHPos[ei.getLayer(i)];
	}
      }
      return hPos;

    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Returns the next member location in the edge.
   *
   * @param edge Specifies the edge for which to return the next member location.
   * @param HPos Specifies the current member location.
   * @return Returns the next member location in the edge.
   * @throws EdgeOutOfRangeException when no edge is specified.
   * @throws LayerOutOfRangeException when no valid layer is specified.
   * @throws SliceOutOfRangeException when no valid slice is specified.
   * @see oracle.dss.util.EdgeOutOfRangeException
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   * @see #getPrevHPos
   * @see #getMemberHPos
   **/
  public int[] getNextHPos(int edge, int[] HPos)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    int layer = HPos.length - 1;
    // get current slice
    int slice = getSliceFromHPos(edge, HPos, layer);
    // make sure we are not at the end
    if (slice == getEdgeExtent(edge) - 1) return null;

    return getMemberHPos(edge, getLayerCount(edge) - 1, slice + 1);
  }

  /**
   * Returns the previous member location in the edge.
   *
   * @param edge Specifies the edge for which to return the previous member location.
   * @param HPos Specifies the current member location.
   * @return Returns the previous member location in the edge.
   * @throws EdgeOutOfRangeException when no edge is specified.
   * @throws LayerOutOfRangeException when no valid layer is specified.
   * @throws SliceOutOfRangeException when no valid slice is specified.
   * @see oracle.dss.util.EdgeOutOfRangeException
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   * @see #getNextHPos
   * @see #getMemberHPos
   **/
  public int[] getPrevHPos(int edge, int[] HPos)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    int layer = HPos.length - 1;
    // get current slice
    int slice = getSliceFromHPos(edge, HPos, layer);
    // make sure we are not at the beginning
    if (slice == 0) return null;

    return getMemberHPos(edge, getLayerCount(edge) - 1, slice - 1);
  }

  /**
   * Returns the member sibling count at a specified member location.
   *
   * @param edge Specifies the edge for which to return the member sibling count.
   * @param hPos Specifies an array of ints representing the path to the member.
   * @param layer Specifies the layer at the specified member location for which to return the member sibling count.
   * @return Returns the number of siblings of the member.
   * @exception EdgeOutOfRangeException when an invalid edge is specified.
   * @exception LayerOutOfRangeException when an invalid layer is specified.
   * @exception SliceOutOfRangeException when an invalid slice is specified.
   * @see oracle.dss.util.EdgeOutOfRangeException
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   **/
  public int getMemberSiblingCount(int edge, int[] hPos, int layer)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // The row edge reports no siblings, and a measure layer reports the relational row count.
    if (edge == 1) return 0;

    RelCacheInfo ci = getCacheInfo();
    if (ci.isMeasureLayer(edge, layer)) return ci.getRowCount();

    EdgeInfo ei = ci.checkEdgeInfo(edge);
    return super.getMemberSiblingCount(edge, getCubeHPos(edge, hPos), ei.getLayer(layer));
  }

  /**
   * Returns the relative slice number for a member location.
   *
   * @param edge Specifies the edge from which to get the slice number.
   * @param HPos Specifies the HPos for which to return the slice number.
   * @param layer Specifies the layer for which to return the slice number.
   * @return Returns and integer representing the slice number.
   * @see oracle.dss.util.EdgeOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   * @see oracle.dss.util.LayerOutOfRangeException
   **/
  protected int getSliceFromHPos(int edge, int[] HPos, int layer)
    throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException
  {
    // Translates the HPos to cube coordinates, finds the cube slice at the matching cube layer,
    // then converts that slice back to a relational slice.
    RelCacheInfo ci = getCacheInfo();

    int[] cubeHPos = getCubeHPos(edge, HPos);

    // adjust layer for measure edges
    int adjustedLayer = layer;
    // Measure layers have no cube layer of their own, so the nearest lower-numbered non-measure
    // layer is used. Layer 0 is used as is even when it is a measure layer.
    while (adjustedLayer > 0 && ci.isMeasureLayer(edge, adjustedLayer)) {
      adjustedLayer --;
    }
    if (!ci.isMeasureLayer(edge, adjustedLayer)) {
      adjustedLayer = ci.checkEdgeInfo(edge).getLayer(adjustedLayer);
    }

    int cubeSlice = super.getSliceFromHPos(edge, cubeHPos, adjustedLayer);

    return ci.checkEdgeInfo(edge).getRelSlice(cubeSlice);
  }

  /**
   * Returns 0. <code>RelationalQueryDataAccess</code> does not support this method.
   *
   * @param edge Specifies the output edge to return the member extent for.
   * @param slice Specifies the slice at edge to return the member extent for.
   * @param layer Specifies a layer at edge and slice to return the member extent for.
   * @return Returns the member extent.
   * @exception EdgeOutOfRangeException Thrown if edge is invalid or not present.
   * @exception LayerOutOfRangeException Thrown if layer is invalid.
   * @exception SliceOutOfRangeException Thrown if slice is invalid.
   **/
  public int getMemberExtent(int edge, int slice, int layer)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  /**
   * Returns 1. <code>RelationalQueryDataAccess</code> does not support this method.
   *
   * @param edge Specifies the output edge to return the member depth for.
   * @param slice Specifies the slice at edge to return the member depth for.
   * @param layer Specifies a layer at edge and slice to return the member depth for.
   * @return Returns the member depth.
   * @exception EdgeOutOfRangeException Thrown if edge is invalid or not present.
   * @exception LayerOutOfRangeException Thrown if layer is invalid.
   * @exception SliceOutOfRangeException Thrown if slice is invalid.
   **/
  public int getMemberDepth(int edge, int slice, int layer)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 1;
  }

  /**
   * Returns metadata values for a cell or column heading at the specified edge layer or slice.
   *
   * @param edge Specifies the edge from which to get metadata.
   * @param HPos Returns the member location for the cell or column.
   * @param layer Specifies the specific layer at the specified edge for which to return metadata.
   * @param slice Specifies the cell or column to return metadata.
   * @exception EdgeOutOfRangeException thrown when an invalid edge is specified.
   * @exception LayerOutOfRangeException thrown when an invalid layer is specified.
   * @exception SliceOutOfRangeException thrown when an invalid slice is specified.
   * @see oracle.dss.util.EdgeOutOfRangeException
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   * @return Returns a <code>String</code> value of the cell or column.
   **/
  public Object getMemberMetadata(int edge, int[] HPos, int layer, int slice, String metadata)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Only the page edge is served here; other edges get the literal "????".
    if (edge != 2) {
      return "????";
    }

    RelCacheInfo ci = getCacheInfo();
    if (ci.isMeasureLayer(edge, layer)) {

      String metaDataKey;

      MeasureLayerInfo mli = ci.getMeasureLayerInfo(edge, layer);

      // Name keys on a measure layer are answered with the measure cell's unformatted data; other
      // keys pass through unchanged.
      if ((metadata.equals("value")) ||
	  (metadata.equals("displayName")) ||
	  (metadata.equals("mediumName")) ||
	  (metadata.equals("longName"))) {
	metaDataKey = "dataUnformatted";
      } else if (metadata.equals("shortName")) {
	metaDataKey = "dataUnformatted";
      } else {
	metaDataKey = metadata;
      }

      // the page is located through the slice of the member location
      int pageSlice = getSliceFromHPos(edge, HPos, layer);
      try {
	return getCubeCursor().getValue(
			     getCubeCursor().getContextFromAbsolute(2,
								    layer,
								    mli.getCubePage(pageSlice)),
			     mli.getCubeRow(slice),
			     mli.getCubeCol(slice),
			     metaDataKey);
      } catch (RowOutOfRangeException ce) {
	// A row or column miss on the cube read yields an empty string.
	return "";
      } catch (ColumnOutOfRangeException ce) {
	return "";
      }
    } else {
      return super.getMemberMetadata(edge,
				     getCubeHPos(edge, HPos),
				     ci.getEdgeInfo(edge).getLayer(layer),
				     slice,
				     metadata);
    }
  }

  /**
   * Returns the value for a cell at the specified row and column.
   *
   * @param row Specifies the row of a cell to return the value.
   * @param column Specifies a column to return the value.
   * @param metadata Specifies the type of metadata to return.
   * @exception RowOutOfRangeException Thrown when an invalid row is specified.
   * @exception ColumnOutOfRangeException Thrown when an invalid column is specified.
   * @return Returns the value for the cell or column.
   */
  public Object getValue(int row, int column, String metadata)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    // This value is used for sorting.
    if (metadata.equals("dataGroupSort")) {
      return new Integer(0);
    }

    RelCacheInfo ci = null;
    try {
      ci = getCacheInfo();
    } catch (EdgeOutOfRangeException eoore) {
      getCubeCursor().getQuery().getErrorHandler().log(eoore.toString(), this.getClass().getName(), "getValue");
      return null;
    } catch (LayerOutOfRangeException loore) {
      getCubeCursor().getQuery().getErrorHandler().log(loore.toString(), this.getClass().getName(), "getValue");
      return null;
    } catch (SliceOutOfRangeException soore) {
      getCubeCursor().getQuery().getErrorHandler().log(soore.toString(), this.getClass().getName(), "getValue");
      return null;
    }

    // Column is checked before row, so a call that is bad in both throws
    // ColumnOutOfRangeException.
    if ((column < 0) || (column >= ci.getColumnCount())) {
      throw new ColumnOutOfRangeException(column, ci.getColumnCount());
    }
    if ((row < 0) || (row >= ci.getRowCount())) {
      throw new RowOutOfRangeException(row, ci.getRowCount());
    }

    try {
      if(ci.isMeasureLayer(0, column) == true) {
	MeasureLayerInfo mli = ci.getMeasureLayerInfo(0, column);

        try {
          // Measure cells read the cube at the current page, at the deepest cube page layer, and
          // at the cube row and column derived from the relational row. Any failure returns "".
          long page = mli.getCubePage(getEdgeCurrentSlice(2));
	  long[] context = getCubeCursor().getContextFromAbsolute(2,
						              getCubeLayer(2, getLayerCount(2)) - 1,
							      page);
	  return getCubeCursor().getValue(context,
			                  mli.getCubeRow(row),
					  mli.getCubeCol(row),
					  metadata);
	} catch (Exception e) {
	  return "";
	}
      } else {
	DimLayerInfo dli = ci.getDimLayerInfo(0, column);
	String metaDataKey;
        // Data keys on a dimension column answer with the member's long name.
        if ((metadata.equals("dataFormatted")) ||
	    (metadata.equals("dataUnformatted"))) {
	  metaDataKey = "longName";
	} else {
	  metaDataKey = metadata;
	}

	try {
	  return super.getMemberMetadata(dli.getEdge(),
					       dli.getLayer(),
					       dli.getCubeSlice(row),
					       metaDataKey);
	} catch (SliceOutOfRangeException e) {
          return ("");
	}
      }
    } catch (EdgeOutOfRangeException e1) {
      // Edge and layer errors become "" here; only row and column range errors are thrown.
      return ("");
    } catch (LayerOutOfRangeException e2) {
      return ("");
    }
  }

  /**
   * Returns the current page ID of the specified edge.
   *
   * @param edge Specifies the edge from which to get the current page ID.
   * @throws EdgeOutOfRangeException
   * @return Returns an integer representing the current page ID of the specified edge.
   **/
  public synchronized int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException
  {
    // Reads the cube's current position, takes its absolute slice at the deepest layer and maps it
    // to a relational slice. Cache build errors give -1; any other failure is rethrown as
    // EdgeOutOfRangeException.
    long[] cubeContext = getCubeCursor().getTrueHPos(edge);
    try {
      long cubeSlice = getCubeCursor().getAbsoluteFromContext(edge, cubeContext, cubeContext.length - 1);
      RelCacheInfo ci = null;
      try {
	ci = getCacheInfo();
      } catch (LayerOutOfRangeException loore) {
	getCubeCursor().getQuery().getErrorHandler().log(loore.toString(), this.getClass().getName(), "getEdgeCurrentSlice");
	return -1;
      } catch (SliceOutOfRangeException soore) {
	getCubeCursor().getQuery().getErrorHandler().log(soore.toString(), this.getClass().getName(), "getEdgeCurrentSlice");
	return -1;
      }
      return ci.checkEdgeInfo(edge).getRelSlice((int) cubeSlice);
    } catch (Exception e) {
      throw new EdgeOutOfRangeException(e.getMessage(), e);
    }
  }

  protected long getCubeSlice(int edge, long slice)
       throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return getCacheInfo().checkEdgeInfo(edge).getCubeSlice((int) slice);
  }

  /**
   * On a measure edge, layers at or past the measure layer shift by one; with measure layer 1,
   * layer 3 becomes 4. Other edges are unchanged.
   */
  protected int getCubeLayer(int edge, int layer)
       throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    RelCacheInfo ci = getCacheInfo();
    int cubeLayer = layer;
    if (ci.isMeasureEdge(edge) && (ci.getMeasureLayer() <= layer)) {
      cubeLayer ++;
    }
    return cubeLayer;
  }

  /**
   * Returns the slice member count for either a row, column, or page.
   *
   * @param edge Specifies an edge to return the slice member count.
   * @param slice Specifies the slice at edge for which to return the slice member count.
   * @return Returns the slice member count.
   * @see oracle.dss.util.EdgeOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   **/
  public int getSliceMemberCount(int edge, int slice)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    // Rows and columns hold exactly one member per slice.
    if (edge == 2) {
      return super.getSliceMemberCount(edge, slice);
    } else {
      return 1;
    }
  }

  /**
   * Returns the header value
   *
   * @param edge specifies the edge
   * @param layer integer representing a layer number
   * @param metadata kind of metadata requested
   * @exception EdgeOutOfRangeException
   * @exception LayerOutOfRangeException
   * @return header value
   * @see oracle.dss.util.EdgeOutOfRangeException
   * @see oracle.dss.util.LayerOutOfRangeException
   */
  public Object getLayerMetadata(int edge, int layer, String metadata)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    // Edge 1 layer metadata is the 1-based layer number as a string, whatever key is asked for:
    // layer 0 gives "1".
    if (edge > 2) {
      return super.getLayerMetadata(edge, layer, metadata);
    } else if (edge == 1) {
      return Long.toString(layer + 1);
    } else {
      RelCacheInfo ci = null;
      try {
        ci = getCacheInfo();
      } catch (SliceOutOfRangeException soore) {
	getCubeCursor().getQuery().getErrorHandler().log(soore.toString(), this.getClass().getName(), "getLayerMetadata");
      }

      if (ci.isMeasureLayer(edge, layer)) {
	MeasureLayerInfo mli = ci.getMeasureLayerInfo(edge, layer);

	// Dimension-level keys on a measure column are answered from the measure member itself.
	if (metadata.equals("dimName")) {
	  metadata = "value";
	}
	if (metadata.equals("dimDisplayName")) {
	  metadata = "displayName";
	}
	if (metadata.equals("dimShortName")) {
	  metadata = "shortName";
	}
	if (metadata.equals("dimLongName")) {
	  metadata = "longName";
	}
	// Measure columns always report 0 for "dimCanPivot".
	if (metadata.equals("dimCanPivot")) {
	  return new Integer(0);
	}
	try {
	  return super.getMemberMetadata(mli.getEdge(),
					 mli.getLayer(),
					 mli.getSlice(),
					 metadata);
	} catch (SliceOutOfRangeException sore) {
	}
	// A slice error on the measure member yields "".
	return "";
      } else {
	DimLayerInfo dli = ci.getDimLayerInfo(edge, layer);
	// Dimension columns are answered from the cube edge and layer the column came from.
	return super.getLayerMetadata(dli.getEdge(), dli.getLayer(), metadata);
      }
    }
  }

  /**
   * Returns the metadata value of a specified row, column, or page header.
   *
   * @return Returns the metadata value of the specified row, column, or page header.
   */
  public Object getMemberMetadata(int edge, int layer, int slice, String metadata)
      throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException
  {
    if (edge == 2) {

      RelCacheInfo ci = getCacheInfo();
      // Only the page edge is range-checked here, against the page extent.
      if ((slice < 0) || (slice >= ci.getEdgeInfo(edge).getExtent())) {
	throw new SliceOutOfRangeException(slice, ci.getEdgeInfo(edge).getExtent());
      }

      if (ci.isMeasureLayer(edge, layer)) {
	// measure case
	MeasureLayerInfo mli = ci.getMeasureLayerInfo(edge, layer);
	if ((metadata.equals("value")) ||
	    (metadata.equals("displayName")) ||
	    (metadata.equals("mediumName")) ||
	    (metadata.equals("longName"))) {
	  metadata = "dataUnformatted";
	} else if (metadata.equals("shortName")) {
	  metadata = "dataUnformatted";
	}
	try {
	  // Measure members on the page edge read the cube cell at the current page, using slice for
	  // the cube row and column.
	  long page = mli.getCubePage(getEdgeCurrentSlice(2));
	  long[] context = getCubeCursor().getContextFromAbsolute(2,
								  getLayerCount(2) - 1,
								  page);
	  return getCubeCursor().getValue(context,
					  mli.getCubeRow(slice),
					  mli.getCubeCol(slice),
					  metadata);
	} catch (RowOutOfRangeException e) {
	  return "";
	} catch (ColumnOutOfRangeException e) {
	  return "";
	}

      } else {
	// non-measure case
	DimLayerInfo dli = ci.getDimLayerInfo(edge, layer);
	return super.getMemberMetadata(dli.getEdge(),
	  			       dli.getLayer(),
				       dli.getCubeSlice(slice),
				       metadata);
      }
    } else {

      // This value is used for sorting, so just return 0.
      if (metadata.equals("drillState")) {
        return new Integer(0);
      }
      // For column headers, a measure column reports the measure member's metadata.
      if (edge == 0) {
	RelCacheInfo ci = getCacheInfo();
	if (ci.isMeasureLayer(edge, layer)) {
	  MeasureLayerInfo mli = ci.getMeasureLayerInfo(edge, layer);
	  return super.getMemberMetadata(mli.getEdge(),
					 mli.getLayer(),
					 mli.getSlice(),
					 metadata);
	} else {
	  DimLayerInfo dli = ci.getDimLayerInfo(edge, layer);

	  // A dimension column swaps member name keys for the matching dimension-level keys, so
	  // "value" yields the dimension name.
	  if (metadata.equals("value")) {
	    metadata = "dimName";
	  }
	  if (metadata.equals("displayName")) {
	    metadata = "dimDisplayName";
	  }
	  if (metadata.equals("shortName")) {
	    metadata = "dimShortName";
	  }
	  if (metadata.equals("longName")) {
	    metadata = "dimLongName";
	  }
	  return super.getLayerMetadata(dli.getEdge(), dli.getLayer(), metadata);
	}
      } else {
	// Any other edge returns the 1-based layer number as a string.
	return Long.toString(layer + 1);
      }
    }
  }

  /**
   * Returns the start slice for a given slice at the requested edge and layer.
   * Always returns the slice value for rows and columns, but returns the relevant
   * page header slice for pages.
   *
   * @exception EdgeOutOfRangeException
   * @exception LayerOutOfRangeException
   * @exception SliceOutOfRangeException
   * @param edge integer representing a valid edge
   * @param layer integer representing a valid layer for a given edge
   * @param slice integer representing a valid slice at the given edge and layer
   * @return the starting slice number
   */
  public int getMemberStartSlice(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // On rows and columns each slice is its own member, so it is its own start slice.
    if (edge >= 2) {
      return super.getMemberStartSlice(edge, layer, slice);
    }
    else {
      return slice;
    }
  }

  /**
   * Builds a cube HPos from a relational one. On a measure edge it starts from the cube HPos of
   * the current slice. For edges 2 and above it then overwrites each non-measure layer from hPos,
   * so the measure layer keeps its current member; on row or column measure edges hPos is not
   * read. On other edges the layers copy one to one into a fresh array.
   */
  protected int[] getCubeHPos(int edge, int[] hPos)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    RelCacheInfo ci = getCacheInfo();
    EdgeInfo ei = ci.getEdgeInfo(edge);

    int[] cubeHPos;
    if (ci.isMeasureEdge(edge)) {
      cubeHPos = super.getMemberHPos(edge,
				     super.getLayerCount(edge) - 1,
				     super.getEdgeCurrentSlice(edge));
      int measLayer = ci.getMeasureLayer();
      if (edge >= 2) {
	int k = 0;
	for (int i = 0; i < cubeHPos.length; i ++) {
          if (i == measLayer) {
	    continue;
	  }
	  // k counts relational layers, and getLayer(k) skips the measure layer, so hPos needs one
	  // entry per non-measure cube layer.
	  cubeHPos[ei.getLayer(k)] = hPos[k];
	  k++;
	}
      }
    } else {
      cubeHPos = new int[super.getLayerCount(edge)];
      int skipLayer = -1;
      for (int i = 0; i < hPos.length; i ++) {
	if (i == skipLayer) {
	  continue;
	}
	cubeHPos[ei.getLayer(i)] = hPos[i];
      }
    }

    return cubeHPos;
  }

  /**
   * Any failure returns null instead of throwing.
   */
  protected String getRelDimName(int edge, int layer)
    throws SliceOutOfRangeException, EdgeOutOfRangeException
  {
    try {
      if (edge > 2) {
        return (String) super.getLayerMetadata(edge, layer, "dimName");
      } else {
        return getCacheInfo().getLayerInfo(edge, layer).getDimName();
      }
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Edges past 2 report the cube layer count; a failure there yields 0.
   */
  protected int getRelDimCount(int edge)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    if (edge > 2) {
      try {
	return super.getLayerCount(edge);
      } catch (Exception e) {
      }
    } else {
      return getCacheInfo().getDimensionCount(edge);
    }
    return 0;
  }

  /**
   * Finds the dimension name of the nearest non-measure layer after layer when dir is 0, otherwise
   * before it. Returns null if none exists or on any failure.
   */
  protected String findFirstDimension(int edge, int layer, int dir)
  {
    try {
      RelCacheInfo ci = getCacheInfo();
      if (dir == 0) {
	if (layer < 0) return null;
	for (int i = layer + 1; i < getLayerCount(edge); i ++) {
	  if (!ci.isMeasureLayer(edge, i)) {
	    return ci.getLayerInfo(edge, i).getDimName();
	  }
	}
      } else {
	if (layer > getLayerCount(edge)) return null;
	for (int i = layer - 1; i >= 0; i --) {
	  if (!ci.isMeasureLayer(edge, i)) {
	    return ci.getLayerInfo(edge, i).getDimName();
	  }
	}
      }
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Returns a <code>QDR</code> object that describes the full logical source coordinates of a target row, column.
   *
   * @param row Specifies a row in the output results.
   * @param column Specifies a column in the output results.
   * @param contextMask Specifies how to return the QDR information. Valid values for this parameter are <code>OutputFactory.CONTEXTMASK_LAYER_ALL</code> and <code>OutputFactory.CONTEXTMASK_LAYER_VISIBLE</code>.
   * <UL>
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_ALL - Returns all members of the Visual Cube from the source row and column to the page edge with empty values for visual cube layers that do not have any page headers, for example, visual cube layers 0-3 in the page header edge.
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_VISIBLE - Returns only members of the Visual Cube from the source row and column to the page edge that are visible as NDL layers within output structure.
   * </UL>
   * @exception RowOutOfRangeException thrown when an invalid row is specified.
   * @exception ColumnOutOfRangeException thrown when an invalid column is specified.
   * @return Returns a <code>QDR</code> object.
   * @see oracle.dss.util.QDR
   * @see #getSliceQDR
   * @see #getLayerQDR
   * @see #getMemberQDR
   */
  public QDR getValueQDR(int row, int column, int contextMask)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    return getValueQDRImpl(row, column, contextMask, false);
  }

  /**
   * Starts from the row's QDR, which holds all dimension columns of that row plus the current page
   * when contextMask is 1. It then sets the target to the column's dimension name. A slice error
   * becomes RowOutOfRangeException and a layer error ColumnOutOfRangeException, both with extent
   * -1.
   */
  protected QDR getValueQDRImpl(long row, long column, int contextMask, boolean bOLAP)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    QDR qdr = null;

    try {

      qdr = getSliceQDRImpl(1, row, contextMask, bOLAP);

    } catch (EdgeOutOfRangeException ex) {
    } catch (SliceOutOfRangeException sx) {
      throw new RowOutOfRangeException(row, -1L, sx);
    }

    try {
      String dimName = (String) getLayerMetadata(0, (int) column, "dimName");
      QDRMember target = null;

      if (bOLAP == true) {
        String hierarchy = null;
        if (dimName != null) {
          // For OLAP, the target carries the hierarchy of the selection named after the dimension,
          // or null.
          Selection sel = getCubeCursor().m_sels.find(dimName);
          if (sel != null) {
            hierarchy = sel.getHierarchy();
          }
        }
        target = new OlapQDRMember(dimName, hierarchy, null);
      }
      else {
        target = new QDRMember(dimName);
      }

      qdr.setTarget(target);
    } catch (EdgeOutOfRangeException ex) {
    } catch (LayerOutOfRangeException lx) {
      throw new ColumnOutOfRangeException(column, -1L, lx);
    }
    return qdr;
  }

  /**
   * Returns: <br>
   *  <UL>
   *  <LI>One layer     QDR <br>
   *  <LI>Multi layer   QDR <br>
   *  </UL>
   * <br>
   * The return values for different input are:
   * <br>
   * <code>(edge, EDGE_ROWS, EDGE_COLUMNS)</code> - A multi layer QDR containing all the target dimension members and measure layers
   * from all edges up to & including the <code>slice</code> along <code>edge</code>.
   * <br><code>(edge, EDGE_PAGES)</code> - A one layer QDR containing all the dimension members and measure layers from the <code>slice</code> along <code>edge</code>.
   * <br><code>(EDGE_PAGES, 0)</code> - A multi layer QDR containing all the page dimension members and measure layers from all the edges.  <br><br>
   *
   * @param edge Specifies the edge for which to return the <code>QDR</code> object.
   * @param slice Specifies the slice of the edge.
   * @param contextMask Specifies how to return the QDR information. Valid values for this parameter are <code>OutputFactory.CONTEXTMASK_LAYER_ALL</code> and <code>OutputFactory.CONTEXTMASK_LAYER_VISIBLE</code>.
   * <UL>
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_ALL - Returns all members of the Visual Cube from the source row and column to the page edge with empty values for visual cube layers that do not have any page headers, for example, visual cube layers 0-3 in the page header edge.
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_VISIBLE - Returns only members of the Visual Cube from the source row and column to the page edge that are visible as NDL layers within output structure.
   * </UL>
   * @exception EdgeOutOfRangeException thrown when an invalid edge is specified.
   * @exception SliceOutOfRangeException thrown when an invalid slice is specified.
   * @see oracle.dss.util.QDR
   */
  public QDR getSliceQDR(int edge, int slice, int contextMask)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return getSliceQDRImpl(edge, slice, contextMask, false);
  }

  /**
   * Edge 0 treats slice as a column layer, and edge 1 collects every dimension column of row
   * slice. Edge 2 ignores slice and uses the current page. Other edges go to the cube cursor.
   */
  protected QDR getSliceQDRImpl(int edge, long slice, int contextMask, boolean bOLAP)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    QDR qdr = null;
    switch (edge) {
    case 0:
      try {
        // getLayerQDRImpl only takes int
	qdr = getLayerQDRImpl(edge, (int) slice, contextMask, bOLAP);
      } catch (LayerOutOfRangeException loore) {
        // A bad layer is reported as a bad slice, against the column layer count.
        throw new SliceOutOfRangeException(slice, getLayerCount(edge));
      }
      break;
    case 1:
      if(bOLAP == true)
        qdr = new OlapQDR();
      else
        qdr = new QDR();
      addEdgeToQDR(qdr, edge, slice, bOLAP);
      // contextMask 1 also adds the current page members.
      if (contextMask == 1) {
	addEdgeToQDR(qdr, 2, getEdgeCurrentSlice(2), bOLAP);
      }
      break;
    case 2:
      if(bOLAP == true)
        qdr = new OlapQDR();
      else
        qdr = new QDR();
      addEdgeToQDR(qdr, edge, getEdgeCurrentSlice(2), bOLAP);
      break;
    default:
      return getCubeCursor().getSliceQDR(edge, slice, 0, bOLAP);
    }
    return qdr;
  }

  /**
   * Returns the <code>QDR</code> object describing a target cube dimension or measure member given an HPos.
   *
   * @param edge Specifies the edge for which to return the <code>QDR</code> object.
   * @param hpos Specifies the hierarchical location of the member.
   * @param slice Specifies the relative slice number for which to return the <code>QDR</code> object.
   * @param contextMask Specifies how to return the QDR information. Valid values for this parameter are <code>OutputFactory.CONTEXTMASK_LAYER_ALL</code> and <code>OutputFactory.CONTEXTMASK_LAYER_VISIBLE</code>.
   * <UL>
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_ALL - Returns all members of the Visual Cube from the source row and column to the page edge with empty values for visual cube layers that do not have any page headers, for example, visual cube layers 0-3 in the page header edge.
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_VISIBLE - Returns only members of the Visual Cube from the source row and column to the page edge that are visible as NDL layers within output structure.
   * </UL>
   * @exception EdgeOutOfRangeException thrown when an invalid edge is specified.
   * @exception LayerOutOfRangeException thrown when an invalid layer is specified.
   * @exception SliceOutOfRangeException thrown when an invalid slice is specified.
   * @see oracle.dss.util.QDR
   */
  public QDR getMemberQDR(int edge,
			  int[] hPos,
			  int slice,
			  int contextMask)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return getMemberQDRImpl(edge, QueryUtil.getLongFromInt(hPos), slice, contextMask, false);
  }

  /**
   * Edge 2 adds one dimension and member pair per layer 0..slice, so slice serves as the last
   * layer index and hPos[i] as the slice for layer i. Edges other than 0 to 2 return null.
   */
  protected QDR getMemberQDRImpl(int edge,
			  long[] hPos,
			  int slice,
			  int contextMask, boolean bOLAP)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    QDR qdr = null;
    switch (edge) {
    case 0:
      qdr = getLayerQDRImpl(edge, slice, contextMask, bOLAP);
      break;
    case 1:
      qdr = getSliceQDRImpl(edge, slice, contextMask, bOLAP);
      break;
    case 2:
      getCacheInfo();
      if(bOLAP == true)
        qdr = new OlapQDR();
      else
        qdr = new QDR();
      for (int i = 0; i <= slice; i ++) {
        String key = "value";
        Object memberName = getMemberMetadata(edge, QueryUtil.getIntFromLong(hPos), i, (int) hPos[i], key);
        if (memberName != null) {
          memberName = memberName.toString();
        }
        String dimName = (String) getLayerMetadata(edge, i, "dimName");

	if (bOLAP == true) {
	  String hierarchy = null, level = null;
	  if (dimName != null) {
	    Selection sel = getCubeCursor().m_sels.find(dimName);
	    if (sel != null && sel.getHierarchy() != null) {
      	      hierarchy = sel.getHierarchy();
              level = (String)getMemberMetadata(edge, QueryUtil.getIntFromLong(hPos), i, (int) hPos[i], "level");
	    }
          }
	  ((OlapQDR)qdr).addDimMemberPair(dimName, (String)memberName, hierarchy, level);
        } else {
	  qdr.addDimMemberPair(dimName, (String)memberName);
        }
      }
      break;
    }
    return qdr;
  }

  /**
   * Returns a <code>QDR</code> object describing a target cube dimension or measure member.
   *
   * @param edge Specifies the edge for which to return the <code>QDR</code> object.
   * @param slice Specifies the relative slice number for which to return the <code>QDR</code> object.
   * @param layer Specifies the layer at the specified edge and slice.
   * @param contextMask Specifies how to return the QDR information. Valid values for this parameter are <code>OutputFactory.CONTEXTMASK_LAYER_ALL</code> and <code>OutputFactory.CONTEXTMASK_LAYER_VISIBLE</code>.
   * <UL>
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_ALL - Returns all members of the Visual Cube from the source row and column to the page edge with empty values for visual cube layers that do not have any page headers, for example, visual cube layers 0-3 in the page header edge.
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_VISIBLE - Returns only members of the Visual Cube from the source row and column to the page edge that are visible as NDL layers within output structure.
   * </UL>
   * @exception EdgeOutOfRangeException thrown when an invalid edge is specified.
   * @exception LayerOutOfRangeException thrown when an invalid layer is specified.
   * @exception SliceOutOfRangeException thrown when an invalid slice is specified.
   * @see oracle.dss.util.QDR
   */
  public QDR getMemberQDR(int edge,
			  int slice,
			  int layer,
			  int contextMask)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return getMemberQDRImpl(edge, slice, layer, contextMask, false);
  }

  /**
   * On edge 2, i is passed to getMemberMetadata as the layer and layer as the slice, for layers
   * 0..slice. Edges past 2 go to the cube cursor.
   */
  protected QDR getMemberQDRImpl(int edge,
			  int slice,
			  long layer,
			  int contextMask, boolean bOLAP)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    QDR qdr = null;
    switch (edge) {
    case 0:
      qdr = getLayerQDRImpl(edge, slice, contextMask, bOLAP);
      break;
    case 1:
      qdr = getSliceQDRImpl(edge, slice, contextMask, bOLAP);
      break;
    case 2:
      getCacheInfo();
      if(bOLAP == true)
        qdr = new OlapQDR();
      else
        qdr = new QDR();
      for (int i = 0; i <= slice; i ++) {

        String key = "value";
        Object memberName = getMemberMetadata(edge, i, (int) layer, key);
        if (memberName != null) {
          memberName = memberName.toString();
        }
        String dimName = (String) getLayerMetadata(edge, i, "dimName");
        if (bOLAP == true) {
	  String hierarchy = null, level = null;
	  if (dimName != null) {
	    Selection sel = getCubeCursor().m_sels.find(dimName);
	    if (sel != null && sel.getHierarchy() != null) {
      	      hierarchy = sel.getHierarchy();
              level = (String)getMemberMetadata(edge, i, (int) layer, "level");
	    }
          }
	  ((OlapQDR)qdr).addDimMemberPair(dimName, (String)memberName, hierarchy, level);
        } else {
	  qdr.addDimMemberPair(dimName, (String)memberName);
        }
      }
      break;
    default:
      if(bOLAP == true)
        qdr = new OlapQDR();
      else
        qdr = new QDR();
      return getCubeCursor().getMemberQDR(qdr, edge, slice, layer, bOLAP);
    }
    return qdr;
  }

  /**
   * Returns a <code>QDR</code> object describing a target cube dimension or measure.
   *
   * @param edge Specifies the edge for which to return the <code>QDR</code> object.
   * @param layer Specifies the layer at the specified edge.
   * @param contextMask Specifies how to return the QDR information. Valid values for this parameter are <code>OutputFactory.CONTEXTMASK_LAYER_ALL</code> and <code>OutputFactory.CONTEXTMASK_LAYER_VISIBLE</code>.
   * <UL>
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_ALL - Returns all members of the Visual Cube from the source row and column to the page edge with empty values for visual cube layers that do not have any page headers, for example, visual cube layers 0-3 in the page header edge.
   *   <LI><OutputFactory.CONTEXTMASK_LAYER_VISIBLE - Returns only members of the Visual Cube from the source row and column to the page edge that are visible as NDL layers within output structure.
   * </UL>
   * @exception EdgeOutOfRangeException thrown when an invalid edge is specified.
   * @exception LayerOutOfRangeException thrown when an invalid layer is specified.
   * @see oracle.dss.util.QDR
   */
  public QDR getLayerQDR(int edge, int layer, int contextMask)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return getLayerQDRImpl(edge, layer, contextMask, false);
  }

  /**
   * Edges 0 and 2 give a QDR with the layer's dimension name and no member; edge 0 with
   * contextMask 1 also gets the current page. Edge 1 returns null.
   */
  protected QDR getLayerQDRImpl(int edge, int layer, int contextMask, boolean bOLAP)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    QDR qdr = null;
    switch (edge) {
    case 0:
    case 2:
      try {
        getCacheInfo();
      } catch (SliceOutOfRangeException soore) {
	getCubeCursor().getQuery().getErrorHandler().log(soore.toString(), this.getClass().getName(), "getLayerQDR");
	return null;
      }
        String dimName = (String) getLayerMetadata(edge, layer, "dimName");
	if(bOLAP == true)
          qdr = new OlapQDR();
        else
          qdr = new QDR();
        try {
          if (edge != 2) {
            if (contextMask == 1) {
	      addEdgeToQDR(qdr, 2, getEdgeCurrentSlice(2), bOLAP);
	    }
          }
        } catch (SliceOutOfRangeException eoore) {
	  getCubeCursor().getQuery().getErrorHandler().log(eoore.toString(), this.getClass().getName(), "getLayerQDR");
	  qdr = null;
	}
        // for OLAP, return the layer containing dim and hier info
	if (bOLAP) {
	  String hierarchy = null;
	  if (dimName != null) {
	    Selection sel = getCubeCursor().m_sels.find(dimName);
	    if (sel != null) {
      	      hierarchy = sel.getHierarchy();
            }
          }
	  ((OlapQDR)qdr).addDimMemberPair(dimName, (String)null, hierarchy,
					  null);
        } else {
	  qdr.addDimMemberPair(dimName, (String)null);
        }
      break;
    case 1:
      break;
    default:
      if(bOLAP == true)
        qdr = new OlapQDR();
      else
        qdr = new QDR();
      return getCubeCursor().getLayerQDR(qdr, edge, layer, bOLAP);
    }
    return qdr;
  }

  /**
   * On the page edge, adds a pair for each page layer at slice. Any other edge is treated as the
   * row edge: one pair per column layer. Measure columns carry no member, and dimension columns
   * take the cell value at row slice. Layer errors are logged and keep the pairs already added.
   */
  private void addEdgeToQDR(QDR qdr, int edge, long slice, boolean bOLAP)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    try {

      RelCacheInfo ci = getCacheInfo();

      if (edge == 2) {

	for (int i = 0; i < getLayerCount(edge); i ++) {

	  if (ci.isMeasureLayer(edge, i)) {

            String dimName = (String) getLayerMetadata(edge, i, "dimName");

	    String memberName = getCubeCursor()._makeString(getMemberMetadata(edge, i, (int) slice, "value"));
	    if (bOLAP == true) {
	      String hierarchy = null, level = null;
	      if (dimName != null) {
		Selection sel = getCubeCursor().m_sels.find(dimName);
		// The level is looked up only when the selection has a hierarchy.
		if (sel != null && sel.getHierarchy() != null) {
      		  hierarchy = sel.getHierarchy();
                  level = getCubeCursor()._makeString(getMemberMetadata(edge, i, (int) slice, "level"));
		}
              }
	      ((OlapQDR)qdr).addDimMemberPair(dimName, memberName, hierarchy, level);
            } else {
	      qdr.addDimMemberPair(dimName, memberName);
            }
	  } else {
	    int[] hPos = getMemberHPos(edge, i, (int) slice);
	    Object memberName = getMemberMetadata(edge, hPos, i, hPos[i], "value");
	    if (memberName != null) {
	      memberName = memberName.toString();
	    }
            String dimName = (String) getLayerMetadata(edge, i, "dimName");
	    if (bOLAP == true) {
	      String hierarchy = null, level = null;
	      if (dimName != null) {
	        Selection sel = getCubeCursor().m_sels.find(dimName);
	        if (sel != null && sel.getHierarchy() != null) {
      	          hierarchy = sel.getHierarchy();
                  level = (String)getMemberMetadata(edge, hPos, i, hPos[i], "level");
	        }
              }
	      ((OlapQDR)qdr).addDimMemberPair(dimName, (String)memberName, hierarchy, level);
            } else {
	      qdr.addDimMemberPair(dimName, (String)memberName);
            }
	  }
	}

      } else {

        for (int i = 0; i < getLayerCount(0); i ++) {

	  String dimName = (String) getLayerMetadata(0, i, "dimName");

	  if (ci.isMeasureLayer(0, i)) {
	    if (bOLAP == true) {
	      String hierarchy = null;
	      if (dimName != null) {
		Selection sel = getCubeCursor().m_sels.find(dimName);
	        if (sel != null) {
	          hierarchy = sel.getHierarchy();
                }
	      }
	      ((OlapQDR)qdr).addDimMemberPair(dimName, (String)null, hierarchy, null);
            } else {
	      qdr.addDimMemberPair(dimName, (String)null);
            }
	  } else {


	    try {
	      if (bOLAP == true) {
	        String hierarchy = null, level = null;
	        if (dimName != null) {
	          Selection sel = getCubeCursor().m_sels.find(dimName);
	          if (sel != null && sel.getHierarchy() != null) {
      	            hierarchy = sel.getHierarchy();
                    level = getCubeCursor()._makeString(getValue((int) slice, i, "level"));
	          }
                }
	        ((OlapQDR)qdr).addDimMemberPair(dimName,
					new OlapQDRMember(0,  getValue((int) slice, i, "value").toString(),
						      hierarchy, level));
              } else {
	        qdr.addDimMemberPair(dimName,
			     new QDRMember(0,  getValue((int)slice, i, "value").toString()));
              }
	    } catch (RowOutOfRangeException roore) {
	      // Row and column errors are both reported as slice errors; the column case uses the
	      // column index as the slice.
	      throw new SliceOutOfRangeException(slice, -1L, roore);
	    } catch (ColumnOutOfRangeException coore) {
	      throw new SliceOutOfRangeException(i, -1, coore);
	    }
	  }
	}
      }
    } catch (LayerOutOfRangeException loore) {
      getCubeCursor().getQuery().getErrorHandler().log(loore.toString(), this.getClass().getName(), "addEdgeToQDR");
    }
  }

  /**
   * Writes banner and qdr, with its target if any, to standard output.
   */
  private void writeQDR(String banner, QDR qdr) {
    System.out.println("***** " + banner);
    System.out.print("QDR = ");
    if (qdr == null) {
      System.out.println("null");
    } else {
      System.out.println(qdr.toString());
      QDRMember target = qdr.getTarget();
      if (target != null) {
	System.out.println("\tTarget = " + target.toString());
      }
    }
  }

  /**
   * Returns an array of non-empty unique name values for the given
   * hierarchy and level(s).
   *
   * @param dimName Specifies a valid dimension name
   * @param levelValues Specifies an array of level values for the function to retrieve. If hierarchy has n levels, then an n array element is passed in and an array of n values is returned. If null is passed in the array element, it is replaced with an actual value in levelValues. These must correspond to a valid level value within the current hierarchy.
   * @throws LayerOutOfRangeException if hierarchy does not match the current hierarchy.
   * @throws SliceOutOfRangeException if the level value does not match an actual level value.
   * @return Returns an array containing applicable unique values for the given hierarchy and level(s).
   */
  public List getUniqueDataValues(String dimName,
                                  String[] levelValues,
				  int fetchOffset,
				  int fetchLimit)
    throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // A null name yields an empty list.
    if (dimName == null) {
      return new ArrayList();
    }
    try {
      int[] pos = getCubeCursor().getEdgeAndLayerForName(dimName);
      if (pos != null) {
        // Data keys are rewritten to "longName" in the caller's array before delegating.
        if (levelValues != null) {
	  for (int i = 0; i < levelValues.length; i ++) {
	    if (levelValues[i] != null) {
	      if (levelValues[i].equals("dataUnformatted")) levelValues[i] = "longName";
	      else if ( levelValues[i].equals("dataFormatted")) levelValues[i] =  "longName";
	    }
	  }
        }
	return super.getUniqueMemberMetadata(pos[0], pos[1], levelValues, fetchOffset, fetchLimit);
      }
      // Otherwise the name is matched against relational column headers, and no match gives an
      // empty list. In this branch levelValues must not be null.
      int slice = getColumnForName(dimName);
      if (slice == -1) return new ArrayList();
      int eExtent = getParentLimit();
      int extent  =  getEdgeExtent( 1 ) ;
      // A fetchLimit of -1 means no limit. The limit caps rows scanned, not distinct values:
      // offset 10 and limit 5 scan at most 15 rows, then drop the first 10 distinct values found.
      int maxn = (fetchLimit > -1) ? fetchLimit+fetchOffset : extent;
      if ( extent > maxn ) extent = maxn;
      if ( extent > eExtent ) extent = eExtent;
      List uvs = new ArrayList();
      List vs = new ArrayList();
      Object m;
      for (int j = 0; j < extent; j++) {
        Object[] um = new Object[ levelValues.length ];
	  try {
            m =  getValue(j,slice,"dataUnformatted");
	  } catch ( Exception e ) {
            throw new SliceOutOfRangeException( e.getMessage(), e );
	  }
          // keep only the first occurrence of each value
          if ( uvs.indexOf( m ) == -1 ) {
	    uvs.add(m);
            // Each distinct value fills every level slot, one array per value.
            for ( int k=0; k < levelValues.length; k++)  { um[k] = m; }
            vs.add(um);
	  }
      }
      // The offset applies to distinct values; an offset past their count makes subList throw
      // IndexOutOfBoundsException.
      if ( fetchOffset > 0 ) return new ArrayList( vs.subList(fetchOffset, vs.size() ) );
      return vs;
    }
    catch (EdgeOutOfRangeException e1)
    {
      // Edge errors surface as LayerOutOfRangeException.
      throw new LayerOutOfRangeException(e1.getMessage(), e1);
    }
  }

  /**
   * Returns the first column whose header "value" at layer 0 equals name, or -1.
   */
  protected int getColumnForName(String name) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    int extent = getEdgeExtent(0);
    for (int i = 0; i < extent; i ++) {
      if (name.equals(getMemberMetadata(0,
					i, 0, "value"))) {
	return i;
      }
    }
    return -1;
  }

  private int getSuperEdgeExtent(int edge)
       throws EdgeOutOfRangeException
  {
    return super.getEdgeExtent(edge);
  }

  /**
   * Returns the labels of one cube slice as { measure label, the other layers' labels each
   * followed by a space }. For members East, Sales, 2001 with the measure at layer 1 this is {
   * "Sales", "East 2001 " }. The layer argument is passed to the superclass as the slice, and i
   * walks the layers of that slice. Only member name keys are handled; any other key returns null.
   */
  private String[] getSuperSliceLabel(int edge, int layer, int measureLayer, String metadataKey)
       throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    if (metadataKey.equals("shortName") ||
	metadataKey.equals("longName") ||
	metadataKey.equals("mediumName") ||
	metadataKey.equals("displayName") ||
	metadataKey.equals("value")) {

      String[] results = new String[2];
      results[0] = "";
      results[1] = "";

      for (int i = 0; i < super.getSliceMemberCount(edge, layer); i ++) {
	String s = getCubeCursor()._makeString(super.getMemberMetadata(edge,
					    i,
					    layer,
					    metadataKey));
	if (i == measureLayer) {
	  results[0] = s;
	} else {
	  results[1] = results[1] + s + " ";
	}
      }
      return results;
    }
    return null;
  }

  /**
   * Built on first use and kept. If construction throws, cacheInfo stays null and the next call
   * tries again.
   */
  protected RelCacheInfo getCacheInfo()
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    if (cacheInfo == null) {
      cacheInfo = new RelCacheInfo();
    }
    return cacheInfo;
  }

  private RelCacheInfo cacheInfo = null;

  protected class RelCacheInfo
  {
    /**
     * Builds the relational view. Row-edge layers go into layerInfo[0] before column-edge layers,
     * then one layer per measure is appended. A relational column index therefore runs over row
     * dimensions, then column dimensions, then measures. The constructor fills only layerInfo[0]
     * and layerInfo[2].
     */
    public RelCacheInfo()
         throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
      CubeCursor cc = getCubeCursor();

      try {
        this.measureID = cc.getMeasureDim();
      } catch (InvalidMetadataException ime) {
        throw new QueryRuntimeException(ime.getMessage(), ime);
      }

      // These depths are replaced below by the counts createEdgeInfo returns, which leave out the
      // measure layer.
      colDimensionCount = cc.getDimensionDepth(0, 0L);
      colDimensionCount += cc.getDimensionDepth(1, 0L);
      pageDimensionCount = cc.getDimensionDepth(2, 0L);

      layerInfo[0] = new Vector();
      layerInfo[2] = new Vector();

      // Order matters: handling edge 1 first puts row dimensions at the front of layerInfo[0].
      // Each call also sets edgeInfo for its edge, and for the edge holding the measure dimension
      // it also sets measureEdge.
      int rowDimCount = createEdgeInfo(1, layerInfo[0]);
      colDimensionCount = createEdgeInfo(0, layerInfo[0]);
      pageDimensionCount = createEdgeInfo(2, layerInfo[2]);

      // The cast needs edgeInfo[measureEdge] to be a MeasureEdgeInfo; measureEdge keeps its
      // default of 2 when no edge held the measure dimension.
      this.measureLayer = ((MeasureEdgeInfo) edgeInfo[this.measureEdge]).getMeasureLayer();

      // create measure column layers
      int measCount = ((MeasureEdgeInfo) edgeInfo[this.measureEdge]).getMeasureCount();
      for (int i = 0; i < measCount; i ++) {
	String measNamePattern = "";
	String measID = cc._makeString(cc.getDimensionValueMetadata(this.measureEdge,
                                                      this.measureLayer,
	                                              i,
						      "value"));
	layerInfo[0].addElement(
		new MeasureLayerInfo(this, this.measureEdge, this.measureLayer, i, measID));
      }

      // Example: 2 row dimensions, 1 column dimension and 3 measures give 3 dimension columns and
      // 6 columns in all.
      colDimensionCount += rowDimCount;
      columnCount = colDimensionCount + getMeasureCount();
      // Each relational row pairs one cube column slice with one cube row slice, with the column
      // varying fastest: 3 column slices and 4 row slices give 12 rows. For a measure edge the
      // extent used is its distinct row count.
      rowCount = edgeInfo[0].getExtent() *
	         edgeInfo[1].getExtent();

    }

    public int getRowCount() { return rowCount; }
    public int getColumnCount() { return columnCount; }
    public int getPageLayerCount() { return pageDimensionCount; }
    public int getDimensionCount(int edge) {
      if (edge == 0) {
	return colDimensionCount;
      }
      if (edge == 2) {
	return pageDimensionCount;
      }
      return 0;
    }
    public String getMeasureID() { return measureID; }
    public int getMeasureEdge() { return measureEdge; }
    public int getMeasureCount() { return ((MeasureEdgeInfo) edgeInfo[this.measureEdge]).getMeasureCount(); }
    public int getMeasureLayer() { return measureLayer; }
    /**
     * The argument is a measure index into the outer meas2slice.
     */
    public int getMeasureSlice(int layer) {
      return meas2slice[layer];
    }
    public boolean isMeasureEdge(int edge) {
      return (edgeInfo[edge] instanceof MeasureEdgeInfo);
    }

    /**
     * Edges other than 0, 1 or 2 get null.
     */
    private DimLayerInfo createDimLayerInfo(int edge, int cubeLayer, String name) {
      DimLayerInfo dli = null;
      switch (edge) {
      case 0:
	dli = new ColumnLayerInfo(this, edge, cubeLayer, name);
	break;
      case 1:
	dli = new RowLayerInfo(this, edge, cubeLayer, name);
	break;
      case 2:
	dli = new PageLayerInfo(this, edge, cubeLayer, name);
	break;
      }
      return dli;
    }

    private int createEdgeInfo(int edge, Vector layerInfoVect)
          throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
      int dimCount = 0;
      int measCount = 0;
      int measCubeLayer = -1;

      CubeCursor cc = getCubeCursor();

      for (int i = 0; i < cc.getDimensionDepth(edge, 0L); i ++) {
	String name = (String) (cc.getDimensionMetadata(edge, i, "dimName"));
	// Only the first layer whose name equals the measure ID becomes the measure layer, and it is
	// kept out of the dimension layers. Any later layer with the same name is treated as a
	// dimension.
	if ((measCubeLayer != -1) || !(name.equals(this.measureID))) {
	  layerInfoVect.addElement(createDimLayerInfo(edge, i, name));
	  dimCount ++;
	} else {
	  measCubeLayer = i;
	  // This count sizes meas2slice in MeasureEdgeInfo.
	  measCount = cc.getMeasures().length;
	}
      }

      if (measCubeLayer != -1) {
	this.measureEdge = edge;
	edgeInfo[edge] = new MeasureEdgeInfo(edge, dimCount, measCount, measCubeLayer);
      } else {
	int extent = getSuperEdgeExtent(edge);
	edgeInfo[edge] = new EdgeInfo(edge, dimCount, extent);
      }

      return dimCount;
    }

    /**
     * Bounds-checks edge against the three relational edges; getEdgeInfo below does not.
     */
    public EdgeInfo checkEdgeInfo(int edge) throws EdgeOutOfRangeException {
      int eLen = this.edgeInfo.length;
      if ((edge < 0) || (edge >= eLen)) {
	throw new EdgeOutOfRangeException(edge, eLen);
      }
      return edgeInfo[edge];
    }

    public EdgeInfo getEdgeInfo(int edge) {
      return edgeInfo[edge];
    }

    public int getLayerCount(int edge) throws EdgeOutOfRangeException {
      int eLen = this.layerInfo.length;
      if ((edge < 0) || (edge >= eLen)) {
	throw new EdgeOutOfRangeException(edge, eLen);
      }
      // An edge with no layer list has 0 layers; the row edge is one.
      if (this.layerInfo[edge] == null) {
	return 0;
      }
      return this.layerInfo[edge].size();
    }

    public LayerInfo getLayerInfo(int edge, int layer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException {
      int lLen = getLayerCount(edge);
      if ((layer < 0) || (layer >= lLen)) {
	throw new LayerOutOfRangeException(edge, lLen);
      }
      return (LayerInfo) this.layerInfo[edge].elementAt(layer);
    }

    public boolean isMeasureLayer(int edge, int layer)
           throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
      return (getLayerInfo(edge, layer) instanceof MeasureLayerInfo);
    }

    public MeasureLayerInfo getMeasureLayerInfo(int edge, int layer)
         throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
      return (MeasureLayerInfo) getLayerInfo(edge, layer);
    }

    public DimLayerInfo getDimLayerInfo(int edge, int layer)
         throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
      return (DimLayerInfo) getLayerInfo(edge, layer);
    }

    int rowCount;
    int columnCount;
    int colDimensionCount;
    int pageDimensionCount;
    String measureID;

    int measureEdge = 2;
    int measureLayer = -1;

    EdgeInfo[] edgeInfo = new EdgeInfo[3];
    Vector[] layerInfo = new Vector[3];
  }

  protected class LayerInfo
  {
    /**
     * For dimension layers, edge and layer are the cube edge and cube layer, not the relational
     * ones. For a measure layer they are the measure edge and its cube layer.
     */
    public LayerInfo(RelCacheInfo ci, int edge, int layer, String name) {
      this.ci = ci;
      this.edge = edge;
      this.layer = layer;
      this.name = name;
    }
    protected RelCacheInfo ci;
    protected int edge;
    protected int layer;
    private String name;
    public int getEdge() { return edge; }
    public int getLayer() { return layer; }
    public String getName() { return name; }
    public String getDimName() { return name; }
  }

  protected class MeasureLayerInfo extends LayerInfo
  {
    public MeasureLayerInfo(RelCacheInfo ci, int edge, int layer, int meas, String id) {
      super(ci, edge, layer, id);
      this.meas = meas;
    }
    private int meas;
    /**
     * Cube slice where this measure is first found on the measure edge.
     */
    public int getSlice() {
      return ci.getMeasureSlice(meas);
    }
    public int getMeasure() { return meas; }
    /**
     * A relational row splits into a cube column (slice % column extent) and a cube row (slice /
     * column extent); with column extent 3, row 7 is column 1 of row 2. On the measure edge, the
     * measure index then picks the cube slice within that row.
     */
    public int getCubeCol(int slice) {
      int col = (slice % ci.getEdgeInfo(0).getExtent());
      return ci.getEdgeInfo(0).getCubeSlice(col, this.meas);
    }
    public int getCubeRow(int slice) {
      int row = (slice / ci.getEdgeInfo(0).getExtent());
      return ci.getEdgeInfo(1).getCubeSlice(row, this.meas);
    }
    public int getCubePage(int slice) {
      return ci.getEdgeInfo(2).getCubeSlice(slice, this.meas);
    }
    /**
     * Reports the measure dimension's ID as the dimension name, while getName holds this measure's
     * own value.
     */
    public String getDimName() { return this.ci.getMeasureID(); }
  }

  protected class DimLayerInfo extends LayerInfo
  {
    public DimLayerInfo(RelCacheInfo ci, int edge, int layer, String name) {
      super(ci, edge, layer, name);
    }
    public int getCubeSlice(int slice) {
      return ci.getEdgeInfo(edge).getCubeSlice(slice);
    }
  }

  protected class RowLayerInfo extends DimLayerInfo
  {
    public RowLayerInfo(RelCacheInfo dimensionInfo, int edge, int layer, String name) {
      super(dimensionInfo, edge, layer, name);
    }
    /**
     * Row-dimension layers sit in layerInfo[0], so the relational row maps to the cube row as
     * slice / column extent; with column extent 3, row 7 reads cube row slice 2.
     */
    public int getCubeSlice(int slice) {
      return super.getCubeSlice(slice / ci.getEdgeInfo(0).getExtent());
    }
  }

  protected class ColumnLayerInfo extends DimLayerInfo
  {
    public ColumnLayerInfo(RelCacheInfo dimensionInfo, int edge, int layer, String name) {
      super(dimensionInfo,  edge, layer, name);
    }
    /**
     * Column-dimension values repeat every column-extent rows; with column extent 3, row 7 reads
     * cube column slice 1.
     */
    public int getCubeSlice(int slice) {
      return super.getCubeSlice(slice % ci.getEdgeInfo(0).getExtent());
    }
  }

  protected class PageLayerInfo extends DimLayerInfo
  {
    public PageLayerInfo(RelCacheInfo dimensionInfo, int edge, int layer, String name) {
      super(dimensionInfo, edge, layer, name);
    }
  }

  // non-measure edge info
  private class EdgeInfo
  {
    int edge;
    int dimCount;
    int extent;
    public EdgeInfo(int edge, int dimCount, int extent) {
      this.edge = edge;
      this.dimCount = dimCount;
      this.extent = extent;
    }
    public int getEdge() { return edge; }
    public int getExtent() { return extent; }
    /**
     * A non-measure edge maps slices and layers one to one and ignores the measure index.
     */
    public int getCubeSlice(int slice, int measure) { return slice; }
    public int getCubeSlice(int slice) { return slice; }
    public int getRelSlice(int slice) { return slice; }
    public int getLayer(int layer) { return layer; }
    public int getDimensionCount() { return dimCount; }
    public void dump() {
      System.out.println("\tedge = " + edge);
      System.out.println("\tdimension count = " + dimCount);
      System.out.println();
    }
  }

  // NOTE: only measure edges are handled non-trivially
  private class MeasureEdgeInfo extends EdgeInfo
  {
    int measureLayer;
    int[][] rowmeas2slice;
    int[] slice2row;
    int[] row2slice;
    int rowCount = 0;
    int measCount = 0;

    /**
     * Folds the measure edge's cube slices into relational rows. Slices whose non-measure labels
     * match share one row, and the measure label picks the measure within that row. For slices
     * (Sales,East), (Cost,East), (Sales,West), (Cost,West) this gives slice2row {0,0,1,1},
     * slice2meas {0,1,0,1}, row2slice {0,2}, meas2slice {0,1} and rowmeas2slice {{0,1},{2,3}}.
     */
    public MeasureEdgeInfo(int edge, int dimCount, int measCount, int measureLayer)
             throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
      super(edge, dimCount, 0);
      this.measureLayer = measureLayer;

      Hashtable rowMap = new Hashtable(); // row label to Integer
      Hashtable measMap = new Hashtable(); // measure label to Integer

      int sliceExtent = 0;

      sliceExtent = getSuperEdgeExtent(edge);

      int[] slice2meas = new int[sliceExtent];
      slice2row = new int[sliceExtent];
      // The outer meas2slice array is replaced each time a measure edge is built.
      meas2slice = new int[measCount];
      row2slice = new int[sliceExtent];

      // iterate over all slices to find relation
      for (int i = 0; i < sliceExtent; i ++) {
	String[] sliceName;
	sliceName = getSuperSliceLabel(edge, i, this.measureLayer, "value");

	// check if we've seen this slice's row before
	if (rowMap.containsKey(sliceName[1])) {
	  slice2row[i] = ((Integer) rowMap.get(sliceName[1])).intValue();
	} else {
	  slice2row[i] = rowCount;
	  row2slice[rowCount] = i;
	  rowMap.put(sliceName[1], new Integer(rowCount++));
	}
	// check if we've seen this slice's measure before
	if (measMap.containsKey(sliceName[0])) {
	  slice2meas[i] = ((Integer) measMap.get(sliceName[0])).intValue();
	} else {
	  slice2meas[i] = this.measCount;

	  // Records the first cube slice that carries each distinct measure label. This writes the
	  // outer meas2slice, which is sized from the measCount argument, while the index here counts
	  // distinct labels.
	  meas2slice[this.measCount] = i;

	  measMap.put(sliceName[0], new Integer(this.measCount++));
	}
      }
      // build rowmeas2slice[row][meas]
      this.rowmeas2slice = new int[rowCount][];
      for (int i = 0; i < rowCount; i ++) {
	this.rowmeas2slice[i] = new int[this.measCount];
	for (int j = 0; j < this.measCount; j ++) {
	  this.rowmeas2slice[i][j] = -1;
	}
      }

      for (int i = 0; i < sliceExtent; i ++) {
	this.rowmeas2slice[slice2row[i]][slice2meas[i]] = i;
      }
    }

    public int getMeasureCount() { return this.measCount; }
    /**
     * The extent of a measure edge is its number of distinct rows, not its cube slice count; the 0
     * passed to the superclass is not read here.
     */
    public int getExtent() { return this.rowCount; }
    /**
     * Returns -1 for a row that lacks that measure.
     */
    public int getCubeSlice(int row, int measure) { return rowmeas2slice[row][measure]; }
    /**
     * Maps a relational row to the first cube slice seen for it; a slice past the table yields 0
     * instead of an exception.
     */
    public int getCubeSlice(int slice) {
      if (row2slice != null && slice < row2slice.length)
        return row2slice[slice];
      else
	return 0;
    }
    /**
     * Maps a cube slice back to its relational row; a slice past the table yields 0.
     */
    public int getRelSlice(int cubeSlice) {
      if (slice2row != null && cubeSlice < slice2row.length) {
        return slice2row[cubeSlice];
      } else {
	return 0; // shouldn't happen
      }
    }
    /**
     * Converts a relational layer to a cube layer by stepping over the measure layer; with
     * measureLayer 1, layers 0, 1, 2 map to cube layers 0, 2, 3.
     */
    public int getLayer(int layer) {
      return layer >= this.measureLayer ? layer + 1 : layer;
    }
    public int getMeasureLayer() { return this.measureLayer; }
    public int getDimensionCount() { return dimCount; }
    public void dump() {
      System.out.println("\tedge = " + edge);
      System.out.println("\tdimension count = " + dimCount);
      System.out.println("\tmeasure count = " + this.measCount);
      System.out.println("\tmeasure layer = " + this.measureLayer);
      System.out.println("\textent = " + this.rowCount);
      System.out.println();
    }
  }
}
