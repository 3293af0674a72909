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
	protected Graph m_graph;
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
	 * Picks the marker text format by index: 0 = X, 1 = Y, 2 = Y2, 3 = Z, 4 = volume, matching how
	 * the callers below use it.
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
		ViewFormat markerView = null;

		try
		{
			// The series index wraps by the number of series objects, so with 4 objects series 6
			// uses the Y2 setting of series 2. If the series lookup throws, the result is null.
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

		// The graph type selects the axis of the format. The first group always uses Y, the second
		// uses Y or Y2 per series, the third reuses m_valueType, and the fourth checks for volume.
		switch( m_graph.getGraphType() )
		{
			case 0:
			case 1:
			case 2:
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 10:
			case 12:
			case 13:
			case 14:
			case 17:
			case 18:
			case 23:
			case 24:
			case 25:
			case 30:
			case 31:
			case 32:
			case 35:
			case 36:
			case 37:
			case 40:
			case 41:
			case 42:
			case 47:
			case 48:
			case 49:
			case 54:
			case 67:
			case 68:
			case 93:
			case 94:
			case 102:
				markerView = _getMarkerTextViewFormat( 1 );
				m_valueType = 63;
				break;
			case 19:
			case 20:
			case 21:
			case 22:
			case 26:
			case 27:
			case 28:
			case 29:
			case 33:
			case 34:
			case 38:
			case 39:
			case 43:
			case 44:
			case 45:
			case 46:
			case 50:
			case 51:
			case 52:
			case 53:
			case 69:
			{
				try
				{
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

			case 61:
			case 62:
			case 65:
			case 66:
			case 70:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:
			case 89:
			case 91:
			{

				// Depends on m_valueType having been set by calculateColumnAndRow first. If it
				// holds none of 62 to 65, the result is null.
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

			case 71:
			case 82:
			case 83:
			case 84:
			case 88:
			{
				if( getValueType().equals("VOLUME") )
					markerView = _getMarkerTextViewFormat( 4 );
				else
					 markerView = _getMarkerTextViewFormat( 1 );
			}
			break;
			default:
			{
				// Unknown graph types get a new default format instead of null, so callers can
				// still format the value.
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

		// The label type selects the branch: 0 axis ticks, 1 and 2 pie slices, 3 and 5 data
		// markers, 4 a percentage-style value.
		switch ( getLabelType() )
		{
			case 0:
			{
				int labelType = 0;
				int iAxisType = 0;
				BaseDataAxis baseDataAxis = null;
				ViewFormat viewFormat = null;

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
				if ( graphType == 23 ||
						  graphType == 30 ||
						  graphType == 35 ||
						  graphType == 40 ||
						  graphType == 47 ||
						  graphType == 54 )
						{
					bDateParsable = true;
				}

				if ( (isY2AxisLabel() && graphType == 102) )
				{
			   bDateParsable = true;
				}

				// A registered tick label callback takes precedence. Its null result, or no
				// callback at all, falls back to the format manager.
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

				// Fills m_row and m_column, which are used to build the QDR for this slice.
				calculateColumnAndRow();

				DataAccess da = m_graph.getGraphModel().getDataAccess();
				QDR qdr = (new DataComponentInfo(m_row, m_column)).getQDR( da, 1 );

				return fmtMgr.formatPieValue( dVal, viewFormat, bDateParsable, qdr, false );
			}
			case 2:
			{
				ViewFormat viewFormat = m_graph.getSliceLabel().getViewFormat();
				return fmtMgr.formatPieValue( dVal, viewFormat, false, null, false );
			}
			case 3:
			case 5:
			{
				int graphType = m_graph.getGraphType();
				if ( graphType == 23 ||
						  graphType == 30 ||
						  graphType == 35 ||
						  graphType == 40 ||
						  graphType == 47 ||
						  graphType == 54 )
				{
					bDateParsable = true;
				}

				// Must run before getMarkerTextViewFormat, because for some graph types that
				// method reads the m_valueType set here. m_row and m_column also depend on it.
				calculateColumnAndRow();

				ViewFormat viewFormat = getMarkerTextViewFormat( getSeries() );

				DataAccess da = m_graph.getGraphModel().getDataAccess();
				QDR qdr = (new DataComponentInfo(m_row, m_column)).getQDR( da, 1 );
				return fmtMgr.formatDataValue( dVal, viewFormat, m_valueType, m_column, m_row, bDateParsable, qdr, false );

			}

			case 4:
			{
				calculateColumnAndRow();

				DataAccess da = m_graph.getGraphModel().getDataAccess();
				QDR qdr = (new DataComponentInfo(m_row, m_column)).getQDR( da, 1 );
				int graphType = m_graph.getGraphType();
				
						if ( ((graphType >= 55) && (graphType <= 60)) ||
								(graphType == 93) || (graphType == 94) )
				{
							return fmtMgr.formatPieValue( dVal, m_graph.getSliceLabel().getViewFormat(), bDateParsable, qdr, true);
						}
					else
						return fmtMgr.formatDataValue( dVal, getMarkerTextViewFormat( getSeries() ), m_valueType, m_column, m_row, bDateParsable, qdr, true);
					}
					// Worked examples: 0.256 gives (int)(25.6 + 0.5) = 26, so "26%". 3.5 gives
					// "3.5" and 0 gives "0.0". The cast truncates toward zero, so -0.5 gives
					// (int)(-49.5) = -49, so "-49%".
					default:
					{
						// If the label type is not recognized, return a percent-format
						// number, or the plain number if it is above 1 or zero.
						String percentInt = "BadLabelType";
						if ( dVal > 1 || dVal == 0 )
						{
								Double percent = new Double( dVal );
								percentInt = percent.toString();
						}
						else
						{
								Integer percent = new Integer( (int) ((dVal * 100) + 0.5) );
								percentInt = percent.toString() + "%";
						}

					return percentInt;
				}
		}
	}

	/**
	 * Maps the current group and series to a data access row and column, and sets m_valueType. For
	 * multi-value graph types each group spans several consecutive data groups. With two values
	 * per group, group 3 has X at 6 and Y at 7.
	 */
	private void calculateColumnAndRow()
	{	int iGraphType = m_graph.getGraphType();
		int group = getGroup();
		try
		{
			// If no branch matches, group stays getGroup() and m_valueType keeps its previous
			// value.
			switch ( iGraphType)
			{
				case 61:
				case 62:
				case 65:
				case 66:
				{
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
						if ( getValueType().equals("XVALUE") )
						{
							group= 2 * getGroup();
							m_valueType = 62;
						}
						else if ( getValueType().equals("YVALUE") )
						{
							group= 2 * getGroup() + 1;
							m_valueType = 63;
							if ( ( iGraphType == 62 ||
								   iGraphType == 66 ) &&
								( m_graph.getSeries().isAssignedToY2(getSeries() % m_graph.getSeriesObjectCount()) ) )
								m_valueType = 64;
						}
					}
				}
				break;
				case 63:
				case 64:
				{
					if ( isX1AxisLabel() )
					{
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
							if ( ( iGraphType == 64 ) &&
									(m_graph.getSeries().isAssignedToY2(getSeries() % m_graph.getSeriesObjectCount())) )
								m_valueType = 64;
						}
					}
				}
				break;
				case 89:
				case 91:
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
							if ( ( iGraphType == 91 ) &&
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
				case 90:
				case 92:
				{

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

					// These value-type checks are not chained to the axis checks above, so a
					// matching value type overrides the group and type chosen from the axis label.
					if ( getValueType().equals("XVALUE") )
					{
						group = 4 * getGroup();
						m_valueType = 62;
					}

					if ( getValueType().equals("YVALUE") )
					{
						group = 4 * getGroup() + 1;
						m_valueType = 63;
						if ( ( iGraphType == 92 ) &&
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
				case 76:
				case 77:
				case 78:
				{
						// Every value of these types starts as Y, and only series assigned to Y2
						// switch to 64.
						m_valueType = 63;
						if ( getValueType().equals("HIGH") )
							group = 3 * getGroup();
						else if ( getValueType().equals("LOW") )
							group = 3 * getGroup() + 1;
						else if ( getValueType().equals("CLOSE") )
							group = 3 * getGroup() + 2;
					   if ( (iGraphType == 77 ||
							 iGraphType == 78 ) &&
							 (m_graph.getSeries().isAssignedToY2((getSeries() % m_graph.getSeriesObjectCount()))) )
									m_valueType = 64;
				}
				break;
				case 73:
				case 74:
				case 75:
				{
						m_valueType = 63;
						if ( getValueType().equals("HIGH") )
							group = 2 * getGroup();
						else if ( getValueType().equals("LOW") )
							group = 2 * getGroup() + 1;
					   if ( (iGraphType == 74 ||
							 iGraphType == 75 ) &&
							 (m_graph.getSeries().isAssignedToY2((getSeries() % m_graph.getSeriesObjectCount()))) )
									m_valueType = 64;
				}
				break;
				case 72:
				{
						m_valueType = 63;
						if ( getValueType().equals("OPEN") )
							group = 2 * getGroup();
						else if ( getValueType().equals("CLOSE") )
							group = 2 * getGroup() + 1;
				}
				break;
				case 70:
				case 79:
				case 80:
				case 81:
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
					   if ( (iGraphType == 80 ||
							 iGraphType == 81 ) &&
							 (m_graph.getSeries().isAssignedToY2((getSeries() % m_graph.getSeriesObjectCount()))) )
									m_valueType = 64;
				}
				break;
				case 71:
				case 83:
				{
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
						group = 5 * getGroup() + 4;
						m_valueType = 64;
				}
				}
				break;
				case 82:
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
				case 88:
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
				case 84:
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

		int lGroup = group;
		int lSeries = getSeries();
		// When rows are shown as series, group and series swap before being mapped to data access
		// coordinates.
		if( m_graph.isDataRowShownAsASeries() )
		{
			lGroup = lSeries;
			lSeries = group;
		}
		m_column = ((DataCallback)m_graph.getDataFilter()).getDataAccessColumn( lGroup, lSeries );
		m_row =  ((DataCallback)m_graph.getDataFilter()).getDataAccessRow( lGroup, lSeries );
	}
}
