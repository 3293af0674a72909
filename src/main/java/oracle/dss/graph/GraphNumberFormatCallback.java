/*
 * Formats the numbers a graph shows as axis tick labels, pie slice labels and data marker labels,
 * picking a format by the label type the base callback reports. The label-type dispatch in
 * toString reads the axes, slice label and marker text formats from the graph and hands them to
 * the graph's format manager. For slice and marker labels, calculateColumnAndRow first turns the
 * current group and series into a data-access row and column, and sets m_valueType.
 * getMarkerTextViewFormat then either reads or overwrites m_valueType, so these two must run in
 * that order. The row, column and value type persist in fields between calls.
 */
package oracle.dss.graph;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.pfj.NumberFormatCallBack;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * This class implements the <code>oracle.dss.graph.pfj.NumberFormatCallBack</code> class for
 * the graph. The callbacks return formatted values for axes, pies and markers in a graph.
 *
 */
public class GraphNumberFormatCallback extends NumberFormatCallBack
{
	/**
	 * Graph whose axes, labels, tick label callbacks, data filter and format manager supply every
	 * format and lookup here.
	 */
	protected Graph m_graph;
	/**
	 * Data-access row and column of the current value, written by calculateColumnAndRow and read
	 * right after it in toString to build the QDR and call formatDataValue.
	 */
	protected int m_row;
	protected int m_column;
	// value type of the current marker: 62 = X, 63 = Y, 64 = Y2, 65 = Z
	protected int m_valueType;

	/**
	 * Constructs a GraphNumberFormatCallback object.
	 *
	 * @param graph a Graph object
	 */
	public GraphNumberFormatCallback( Graph graph )
	{
		m_graph = graph;
	}

	/**
	 * Index into the marker text formats: the switch below uses 0 for X values, 1 for Y, 2 for Y2,
	 * 3 for Z and 4 for volume.
	 */
	private ViewFormat _getMarkerTextViewFormat(int nTextType)
	{
		return m_graph.getMarkerText().getViewFormat(nTextType);
	}

	/**
	 * Returns the view format object associated with a marker at the given group and series.
	 */
	public ViewFormat getMarkerTextViewFormat( int series, int group )
	{
		// Stays null if the Y2 lookup throws, and the caller gets null back.
		ViewFormat markerView = null;

		try
		{
			// The series index is reduced modulo the series object count before the Y2 check; with
			// 4 series objects, series 6 is looked up as series 2.
			if ( m_graph.getSeries().isAssignedToY2(series % m_graph.getSeriesObjectCount()) )
				markerView = _getMarkerTextViewFormat( 2 );
			else
				markerView = _getMarkerTextViewFormat( 1 );
		}
		catch(SeriesOutOfRangeException soore)
		{
		}

		return markerView;
	}

	/**
	 * Returns the view format object associated with a marker at the given series.
	 */
	public ViewFormat getMarkerTextViewFormat(int series)
	{
		ViewFormat markerView = null;

		// The graph type decides whether the format is fixed to Y, chosen by the series' Y2
		// assignment, or read back from m_valueType.
		switch( m_graph.getGraphType() )
		{
			case Graph.THREED_BAR:
			case Graph.THREED_PYRAMID:
			case Graph.THREED_OCTAGON:
			case Graph.THREED_CUBE:
			case Graph.THREED_DIAMOND:
			case Graph.THREED_AREA_SERIES:
			case Graph.THREED_RIBBON_SERIES:
			case Graph.THREED_AREA_GROUP:
			case Graph.THREED_RIBBON_GROUP:
			case Graph.THREED_SURFACE:
			case Graph.THREED_SURFACE_SIDES:
			case Graph.THREED_SURFACE_HONEYCOMB:
			case Graph.BAR_VERT_CLUST:
			case Graph.BAR_VERT_STACK:
			case Graph.BAR_VERT_PERCENT:
			case Graph.BAR_HORIZ_CLUST:
			case Graph.BAR_HORIZ_STACK:
			case Graph.BAR_HORIZ_PERCENT:
			case Graph.AREA_VERT_ABS:
			case Graph.AREA_VERT_STACK:
			case Graph.AREA_VERT_PERCENT:
			case Graph.AREA_HORIZ_ABS:
			case Graph.AREA_HORIZ_STACK:
			case Graph.AREA_HORIZ_PERCENT:
			case Graph.LINE_VERT_ABS:
			case Graph.LINE_VERT_STACK:
			case Graph.LINE_VERT_PERCENT:
			case Graph.LINE_HORIZ_ABS:
			case Graph.LINE_HORIZ_STACK:
			case Graph.LINE_HORIZ_PERCENT:
			case Graph.RADAR_LINE:
			case Graph.RADAR_AREA:
			case Graph.PIE_BAR:
			case Graph.RING_BAR:
			case Graph.PARETO:
				markerView = _getMarkerTextViewFormat( 1 );
				// Overwrites any value type set by calculateColumnAndRow, so formatDataValue sees
				// Y for these types.
				m_valueType = 63;
				break;
			case Graph.BAR_VERT_CLUST2Y:
			case Graph.BAR_VERT_STACK2Y:
			case Graph.BAR_VERT_CLUST_SPLIT2Y:
			case Graph.BAR_VERT_STACK_SPLIT2Y:
			case Graph.BAR_HORIZ_CLUST_2Y:
			case Graph.BAR_HORIZ_STACK_2Y:
			case Graph.BAR_HORIZ_CLUST_SPLIT2Y:
			case Graph.BAR_HORIZ_STACK_SPLIT2Y:
			case Graph.AREA_VERT_ABS_SPLIT2Y:
			case Graph.AREA_VERT_STACK_SPLIT2Y:
			case Graph.AREA_HORIZ_ABS_SPLIT2Y:
			case Graph.AREA_HORIZ_STACK_SPLIT2Y:
			case Graph.LINE_VERT_ABS_2Y:
			case Graph.LINE_VERT_STACK_2Y:
			case Graph.LINE_VERT_ABS_SPLIT2Y:
			case Graph.LINE_VERT_STACK_SPLIT2Y:
			case Graph.LINE_HORIZ_ABS_2Y:
			case Graph.LINE_HORIZ_STACK_2Y:
			case Graph.LINE_HORIZ_ABS_SPLIT2Y:
			case Graph.LINE_HORIZ_STACK_SPLIT2Y:
			case Graph.RADAR_LINE_2Y:
			{
				try
				{
					// A series assigned to Y2 gets the Y2 format and value type 64; if the lookup
					// throws, both markerView and m_valueType stay as they were.
					if ( m_graph.getSeries().isAssignedToY2(series % m_graph.getSeriesObjectCount()) )
					{
						markerView = _getMarkerTextViewFormat( 2 );
						m_valueType = 64;
					}
					else
					{
						markerView = _getMarkerTextViewFormat( 1 );
						m_valueType = 63;
					}
				}
				catch(SeriesOutOfRangeException soore)
				{
				}

			}
			break;

			case Graph.SCATTER:
			case Graph.SCATTER_2Y:
			case Graph.POLAR:
			case Graph.POLAR_2Y:
			case Graph.STOCK_OHLC_CANDLE:
			case Graph.STOCK_CANDLE:
			case Graph.STOCK_HILO:
			case Graph.STOCK_HILO_2Y:
			case Graph.STOCK_HILO_SPLIT2Y:
			case Graph.STOCK_HILO_CLOSE:
			case Graph.STOCK_HILO_CLOSE2Y:
			case Graph.STOCK_HILO_CLOSE_SPLIT2Y:
			case Graph.STOCK_OPEN_HILO_CLOSE:
			case Graph.STOCK_2Y:
			case Graph.STOCK_SPLIT_2Y:
			case Graph.BUBBLE:
			case Graph.BUBBLE_2Y:
			{

				// Relies on calculateColumnAndRow having set m_valueType; a value type other than
				// 62 to 65 leaves markerView null.
				if( m_valueType == 62 )
				{
					markerView = _getMarkerTextViewFormat( 0 );
				}else if( m_valueType == 63 )
				{
					markerView = _getMarkerTextViewFormat( 1 );
				}else if( m_valueType == 64 )
				{
					markerView = _getMarkerTextViewFormat( 2 );
				}
				else if( m_valueType == 65 )
				{
					markerView = _getMarkerTextViewFormat( 3 );
				}
			}
			break;

			case Graph.STOCK_OHLC_CANDLE_VOLUME:
			case Graph.STOCK_HILO_VOLUME:
			case Graph.STOCK_VOLUME:
			case Graph.STOCK_CANDLE_VOLUME:
			case Graph.STOCK_HILO_CLOSE_VOLUME:
			{
				// Volume stock types use format 4 only for the "VOLUME" value type and format 1
				// for every other price, without touching m_valueType.
				if( getValueType().equals("VOLUME") )
					markerView = _getMarkerTextViewFormat( 4 );
				else
					 markerView = _getMarkerTextViewFormat( 1 );
			}
			break;
			default:
			{
				// Unlisted graph types get a fresh default ViewFormat, and the case is logged
				// rather than thrown.
				markerView = new ViewFormat();
				m_graph.getErrorHandler().log("Unexpected GraphType", "oracle.dss.graph.GraphNumberFormatCallback", "getMarkerTextViewFormat");
			}
		}
		return markerView;
	}



	private static final String m_method_toString  = "public String toString( double dVal )";

	/**
	 * Returns the formatted string representation of a number.
	 */
	public String toString( double dVal )
	{
		boolean bDateParsable = false;

		m_graph.isDataRowShownAsASeries();

		GraphFormatManager fmtMgr = m_graph.getGraphFormatManager();

		// Label type 0 formats axis ticks, 1 and 2 format slice labels, 3 and 5 format markers,
		// and 4 picks a slice or marker format by graph type.
		switch ( getLabelType() )
		{
			case 0:
			{
				int labelType = 0;
				int iAxisType = 0;
				BaseDataAxis baseDataAxis = null;
				ViewFormat viewFormat = null;

				// The first matching axis flag wins. With no flag set, the Y1 axis is used. The
				// axis type goes to the tick label callback and the label type to the formatter.
				if ( isY1AxisLabel() )
				{
					iAxisType = 48;
					labelType = 67;
					baseDataAxis = m_graph.getY1Axis();
					viewFormat = m_graph.getY1Axis().getViewFormat();
				}
				else if ( isY2AxisLabel() )
				{
					iAxisType = 53;
					labelType = 68;
					baseDataAxis = m_graph.getY2Axis();
					viewFormat = m_graph.getY2Axis().getViewFormat();
				}
				else if ( isX1AxisLabel() )
				{
					iAxisType = 43;
					labelType = 66;
					baseDataAxis = m_graph.getX1Axis();
					viewFormat = m_graph.getX1Axis().getViewFormat();
				}
				else
				{
					iAxisType = 48;
					labelType = 67;
					baseDataAxis = m_graph.getY1Axis();
					viewFormat = m_graph.getY1Axis().getViewFormat();
				}

				double dMax = getAxisMax();
				double dMin = getAxisMin();
				double dStep = getAxisStep();
				boolean bLogarithmic = baseDataAxis.isScaledLogarithmic();
				double logBase = baseDataAxis.getLogarithmicBase();

				int graphType = m_graph.getGraphType();
				// The flag is set for the six percent graph types and, below, for the Y2 axis of a
				// Pareto graph, and is passed to formatAxisValue.
				if ( graphType == Graph.BAR_VERT_PERCENT ||
						  graphType == Graph.BAR_HORIZ_PERCENT ||
						  graphType == Graph.AREA_VERT_PERCENT ||
						  graphType == Graph.AREA_HORIZ_PERCENT ||
						  graphType == Graph.LINE_VERT_PERCENT ||
						  graphType == Graph.LINE_HORIZ_PERCENT )
						{
					bDateParsable = true;
				}

				if ( (isY2AxisLabel() && graphType == Graph.PARETO) )
				{
			   bDateParsable = true;
				}

				// A registered tick label callback overrides the formatter; a missing callback or
				// a null label falls back to formatAxisValue.
				TickLabelCallback cb = m_graph.getTickLabelCallback( iAxisType );
				DataTickLabelInfo info = new DataTickLabelInfo( getAxisLabelOrdinalPosition(), dVal );
				String sTickLabel = null;

				if ( cb != null )
				 	sTickLabel = cb.getTickLabel( info, iAxisType );

				if ( cb == null || sTickLabel == null )
				{
					return fmtMgr.formatAxisValue( dVal, viewFormat, dMax, dMin, dStep, labelType, bDateParsable, bLogarithmic, logBase);
				}

				return sTickLabel;

			}
			case 1:
			{
				int k = m_graph.getSliceLabel().getTextType();
				// Slice label text types 1 and 3 (LD_PERCENT, LD_TEXT_PERCENT) show the slice's percent.
				if ( (1 == k) || (3 == k) )
					bDateParsable = true;
				else
					bDateParsable = false;

				ViewFormat viewFormat = m_graph.getSliceLabel().getViewFormat();

				// Must run before the QDR is built, because it fills m_row and m_column for the
				// current group and series.
				calculateColumnAndRow();

				DataAccess da = m_graph.getGraphModel().getDataAccess();
				// The QDR identifies the data cell behind the slice, so the formatter can use that
				// cell's own formatting.
				QDR qdr = (new DataComponentInfo(m_row, m_column)).getQDR( da, 1 );

				return fmtMgr.formatPieValue( dVal, viewFormat, bDateParsable, qdr, false );
			}
			case 2:
			{
				// Label type 2 formats the value with no QDR and the flag false.
				ViewFormat viewFormat = m_graph.getSliceLabel().getViewFormat();
				return fmtMgr.formatPieValue( dVal, viewFormat, false, null, false );
			}
			case 3:
			case 5:
			{
				int graphType = m_graph.getGraphType();
				if ( graphType == Graph.BAR_VERT_PERCENT ||
						  graphType == Graph.BAR_HORIZ_PERCENT ||
						  graphType == Graph.AREA_VERT_PERCENT ||
						  graphType == Graph.AREA_HORIZ_PERCENT ||
						  graphType == Graph.LINE_VERT_PERCENT ||
						  graphType == Graph.LINE_HORIZ_PERCENT )
				{
					bDateParsable = true;
				}

				// Called before getMarkerTextViewFormat because, for scatter, polar, stock and
				// bubble types, that method picks its format from the m_valueType set here.
				calculateColumnAndRow();

				ViewFormat viewFormat = getMarkerTextViewFormat( getSeries() );

				DataAccess da = m_graph.getGraphModel().getDataAccess();
				QDR qdr = (new DataComponentInfo(m_row, m_column)).getQDR( da, 1 );
				// m_valueType is passed as left by both calls above; for bar, line and radar types
				// getMarkerTextViewFormat may have replaced it with 63 or 64.
				return fmtMgr.formatDataValue( dVal, viewFormat, m_valueType, m_column, m_row, bDateParsable, qdr, false );

			}

			case 4:
			{
				calculateColumnAndRow();

				DataAccess da = m_graph.getGraphModel().getDataAccess();
				QDR qdr = (new DataComponentInfo(m_row, m_column)).getQDR( da, 1 );
				int graphType = m_graph.getGraphType();
				
						// Every type constant from PIE to RING_MULTI_PROP inclusive, plus PIE_BAR
						// and RING_BAR, counts as pie-like. bDateParsable is still false in this
						// case, and both branches pass true as the last argument.
						if ( ((graphType >= Graph.PIE) && (graphType <= Graph.RING_MULTI_PROP)) ||
								(graphType == Graph.PIE_BAR) || (graphType == Graph.RING_BAR) )
				{
							return fmtMgr.formatPieValue( dVal, m_graph.getSliceLabel().getViewFormat(), bDateParsable, qdr, true);
						}
					else
						return fmtMgr.formatDataValue( dVal, getMarkerTextViewFormat( getSeries() ), m_valueType, m_column, m_row, bDateParsable, qdr, true);
					}
					default:
					{
						// If the label type is not recognized, return a percent-format
						// number, or the plain number if it is above 1 or zero.
						String percentInt = "BadLabelType";
						if ( dVal > 1 || dVal == 0 )
						{
								// For example, 2.5 gives "2.5" and 0 gives "0.0".
								Double percent = new Double( dVal );
								percentInt = percent.toString();
						}
						else
						{
								// Rounds half up, then truncates toward zero: 0.256 gives 25.6 +
								// 0.5 = 26.1, so "26%". 1 gives "100%". -0.3 gives -29.5,
								// truncated to "-29%".
								Integer percent = new Integer( (int) ((dVal * 100) + 0.5) );
								percentInt = percent.toString() + "%";
						}

					return percentInt;
				}
		}
	}

	/**
	 * Maps the logical group to its slot in the interleaved data. Each scatter, bubble or stock
	 * point spans several data groups, so the group index is multiplied by the slot count and
	 * offset by the slot for the value. For example, scatter group 3 read as Y becomes group 7.
	 */
	private void calculateColumnAndRow()
	{	int iGraphType = m_graph.getGraphType();
		// For graph types not listed below, the group is used unchanged and m_valueType keeps its
		// earlier value.
		int group = getGroup();
		// If a Y2 lookup throws, the group and value type already assigned are kept and the row
		// and column are still computed.
		try
		{
			switch ( iGraphType)
			{
				case Graph.SCATTER:
				case Graph.SCATTER_2Y:
				case Graph.POLAR:
				case Graph.POLAR_2Y:
				{
					// Axis label flags are checked before the value type string, so axis labels
					// never consult getValueType.
					if ( isX1AxisLabel() )
					{
						group= 2 * getGroup();
						m_valueType = 62;
					}
					else if ( isY1AxisLabel() )
					{
						group= 2 * getGroup() + 1;
						m_valueType = 63;
					}
					else if ( isY2AxisLabel() )
					{
						group= 2 * getGroup() + 1;
						m_valueType = 64;
					}
					else
					{
						// A value type other than "XVALUE" or "YVALUE" leaves the group unscaled
						// and m_valueType unchanged.
						if ( getValueType().equals("XVALUE") )
						{
							group= 2 * getGroup();
							m_valueType = 62;
						}
						else if ( getValueType().equals("YVALUE") )
						{
							group= 2 * getGroup() + 1;
							m_valueType = 63;
							// Only the dual-axis variants switch to Y2, and only for a series
							// assigned to Y2.
							if ( ( iGraphType == Graph.SCATTER_2Y ||
								   iGraphType == Graph.POLAR_2Y ) &&
								( m_graph.getSeries().isAssignedToY2(getSeries() % m_graph.getSeriesObjectCount()) ) )
								m_valueType = 64;
						}
					}
				}
				break;
				case Graph.SCATTER_LABELS:
				case Graph.SCATTER_LABELS_2Y:
				{
					if ( isX1AxisLabel() )
					{
						// Three data groups per point; only slots 0 (X) and 1 (Y) are addressed
						// here.
						group= 3 * getGroup();
						m_valueType = 62;
					}
					else if ( isY1AxisLabel() )
					{
						group= 3 * getGroup() + 1;
						m_valueType = 63;
					}
					else if ( isY2AxisLabel() )
					{
						group= 3 * getGroup() + 1;
						m_valueType = 64;
					}
					else
					{
						if ( getValueType().equals("XVALUE") )
						{
							group= 3 * getGroup();
							m_valueType = 62;
						}
						else if ( getValueType().equals("YVALUE") )
						{
							group= 3 * getGroup() + 1;
							m_valueType = 63;
							if ( ( iGraphType == Graph.SCATTER_LABELS_2Y ) &&
									(m_graph.getSeries().isAssignedToY2(getSeries() % m_graph.getSeriesObjectCount())) )
								m_valueType = 64;
						}
					}
				}
				break;
				case Graph.BUBBLE:
				case Graph.BUBBLE_2Y:
				{
					if ( isX1AxisLabel() )
					{
						group =  3 * getGroup();
						m_valueType = 62;
					}
					else if ( isY1AxisLabel() )
					{
						group =  3 * getGroup() + 1;
						m_valueType = 63;
					}
					else if ( isY2AxisLabel() )
					{
						group =  3 * getGroup() + 1;
						m_valueType = 64;
					}
					else if ( isZ1AxisLabel() )
					{
						group =  3 * getGroup() + 2;
						m_valueType = 65;
					}
					else
					{
						if ( getValueType().equals("XVALUE") )
						{
							group =  3 * getGroup();
							m_valueType = 62;
						}
						else if ( getValueType().equals("YVALUE") )
						{
							group =  3 * getGroup() + 1;
							m_valueType = 63;
							if ( ( iGraphType == Graph.BUBBLE_2Y ) &&
								   ( m_graph.getSeries().isAssignedToY2((getSeries() % m_graph.getSeriesObjectCount())) ) )
							m_valueType = 64;

						}
						else if ( getValueType().equals("ZVALUE") )
						{
							group =  3 * getGroup() + 2;
							m_valueType = 65;
						}
					}
				}
				break;
				case Graph.BUBBLE_LABELS:
				case Graph.BUBBLE_LABELS_2Y:
				{

					// Unlike the bubble case, the value type checks below are separate ifs, not
					// else branches, so a matching value type overrides the result of the axis
					// label flags.
					if ( isX1AxisLabel() )
					{
						group = 4 * getGroup();
						m_valueType = 62;

					}
					else if ( isY1AxisLabel() )
					{
						group = 4 * getGroup() + 1;
						m_valueType = 63;
					}
					else if ( isY2AxisLabel() )
					{
						group = 4 * getGroup() + 1;
						m_valueType = 64;
					}
					else if ( isZ1AxisLabel() )
					{
						group = 4 * getGroup() + 2;
						m_valueType = 65;
					}

					if ( getValueType().equals("XVALUE") )
					{
						group = 4 * getGroup();
						m_valueType = 62;
					}

					if ( getValueType().equals("YVALUE") )
					{
						// For example, group 2 read as "YVALUE" becomes group 9.
						group = 4 * getGroup() + 1;
						m_valueType = 63;
						if ( ( iGraphType == Graph.BUBBLE_LABELS_2Y ) &&
							(m_graph.getSeries().isAssignedToY2((getSeries() % m_graph.getSeriesObjectCount())) ) )
							m_valueType = 64;
					}

					if ( getValueType().equals("ZVALUE") )
					{
						group = 4 * getGroup() + 2;
						m_valueType = 65;
					}

				}
				break;
				case Graph.STOCK_HILO_CLOSE:
				case Graph.STOCK_HILO_CLOSE2Y:
				case Graph.STOCK_HILO_CLOSE_SPLIT2Y:
				{
						// Every price starts as a Y value; the 2Y variants move a series assigned
						// to Y2 to value type 64.
						m_valueType = 63;
						// For example, group 2 read as "LOW" becomes 3 * 2 + 1 = 7. An unmatched
						// value type leaves the group unscaled.
						if ( getValueType().equals("HIGH") )
							group = 3 * getGroup();
						else if ( getValueType().equals("LOW") )
							group = 3 * getGroup() + 1;
						else if ( getValueType().equals("CLOSE") )
							group = 3 * getGroup() + 2;
					   if ( (iGraphType == Graph.STOCK_HILO_CLOSE2Y ||
							 iGraphType == Graph.STOCK_HILO_CLOSE_SPLIT2Y ) &&
							 (m_graph.getSeries().isAssignedToY2((getSeries() % m_graph.getSeriesObjectCount()))) )
									m_valueType = 64;
				}
				break;
				case Graph.STOCK_HILO:
				case Graph.STOCK_HILO_2Y:
				case Graph.STOCK_HILO_SPLIT2Y:
				{
						m_valueType = 63;
						if ( getValueType().equals("HIGH") )
							group = 2 * getGroup();
						else if ( getValueType().equals("LOW") )
							group = 2 * getGroup() + 1;
					   if ( (iGraphType == Graph.STOCK_HILO_2Y ||
							 iGraphType == Graph.STOCK_HILO_SPLIT2Y ) &&
							 (m_graph.getSeries().isAssignedToY2((getSeries() % m_graph.getSeriesObjectCount()))) )
									m_valueType = 64;
				}
				break;
				// Two slots per point, open and close, with no Y2 check.
				case Graph.STOCK_CANDLE:
				{
						m_valueType = 63;
						if ( getValueType().equals("OPEN") )
							group = 2 * getGroup();
						else if ( getValueType().equals("CLOSE") )
							group = 2 * getGroup() + 1;
				}
				break;
				case Graph.STOCK_OHLC_CANDLE:
				case Graph.STOCK_OPEN_HILO_CLOSE:
				case Graph.STOCK_2Y:
				case Graph.STOCK_SPLIT_2Y:
				{
						m_valueType = 63;
						if ( getValueType().equals("OPEN") )
							group= 4 * getGroup();
						else if ( getValueType().equals("HIGH") )
							group= 4 * getGroup() + 1;
						else if ( getValueType().equals("LOW") )
							group= 4 * getGroup() + 2;
						else if ( getValueType().equals("CLOSE") )
							group= 4 * getGroup() + 3;
					   if ( (iGraphType == Graph.STOCK_2Y ||
							 iGraphType == Graph.STOCK_SPLIT_2Y ) &&
							 (m_graph.getSeries().isAssignedToY2((getSeries() % m_graph.getSeriesObjectCount()))) )
									m_valueType = 64;
				}
				break;
				case Graph.STOCK_OHLC_CANDLE_VOLUME:
				case Graph.STOCK_VOLUME:
				{
					// In volume stock types, only the volume slot gets value type 64, whatever the
					// series' axis assignment.
					m_valueType = 63;
					if ( getValueType().equals("OPEN") )
						group = 5 * getGroup();
					else if ( getValueType().equals("HIGH") )
						group = 5 * getGroup() + 1;
					else if ( getValueType().equals("LOW") )
						group = 5 * getGroup() + 2;
					else if ( getValueType().equals("CLOSE") )
						group = 5 * getGroup() + 3;
					else if ( getValueType().equals("VOLUME") )
					{
						// For example, group 1 read as "VOLUME" becomes 5 * 1 + 4 = 9.
						group = 5 * getGroup() + 4;
						m_valueType = 64;
				}
				}
				break;
				case Graph.STOCK_HILO_VOLUME:
				{
					m_valueType = 63;
					if ( getValueType().equals("HIGH") )
						group = 3 * getGroup();
					else if ( getValueType().equals("LOW") )
						group = 3 * getGroup() + 1;
					else if ( getValueType().equals("VOLUME") )
					{
						group = 3 * getGroup() + 2;
						m_valueType = 64;
					}
				}
				break;
				case Graph.STOCK_HILO_CLOSE_VOLUME:
				{
					m_valueType = 63;
					if ( getValueType().equals("HIGH") )
						group = 4 * getGroup();
					else if ( getValueType().equals("LOW") )
						group = 4 * getGroup() + 1;
					else if ( getValueType().equals("CLOSE") )
						group = 4 * getGroup() + 2;
					else if ( getValueType().equals("VOLUME") )
					{
						group = 4 * getGroup() + 3;
						m_valueType = 64;
					}
				}
				break;
				case Graph.STOCK_CANDLE_VOLUME:
				{
					m_valueType = 63;
					if ( getValueType().equals("OPEN") )
						group = 3 * getGroup();
					else if ( getValueType().equals("CLOSE") )
						group = 3 * getGroup() + 1;
					else if ( getValueType().equals("VOLUME") )
					{
						group = 3 * getGroup() + 2;
						m_valueType = 64;
					}
				}
				break;
				default:
				break;
			}
		}
		catch (SeriesOutOfRangeException sore)
		{

		}

		// When data rows are shown as series, group and series are swapped before the data-access
		// row and column are looked up.
		int lGroup = group;
		int lSeries = getSeries();
		if( m_graph.isDataRowShownAsASeries() )
		{
			lGroup = lSeries;
			lSeries = group;
		}
		// The graph's data filter must be a DataCallback, or this cast throws ClassCastException.
		m_column = ((DataCallback)m_graph.getDataFilter()).getDataAccessColumn( lGroup, lSeries );
		m_row =  ((DataCallback)m_graph.getDataFilter()).getDataAccessRow( lGroup, lSeries );
	}
}
