/*
 * Base for graph data axes that reads and writes axis appearance and scale settings on the drawing
 * layer m_pfj through several IdentObj handles: m_identObj for scale, side and tick step,
 * m_identObj2 for the axis line, visibility and selection, m_labelIdentObj for the end labels and
 * m_majorGridIdentObj for the minimum automatic tick step. Style setters validate input, log bad
 * values through the graph's error handler instead of throwing, and call setPropertyOverrideFlags,
 * which getStyleXML later consults through isUserOverrideFlag. Non-style settings and the attached
 * ViewFormat are written to XML only when they differ from default fields or when everything is
 * requested, and are read back through the public setters. getDataEndPoints scans the graph's data
 * filter for the range of values plotted against one axis, choosing columns by graph type.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.managers.Formattable;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public abstract class BaseDataAxis extends BaseGraphComponent implements UIDataAxis, Visible, Formattable, ViewFormatCallback
{
	/**
	 * Creates a fresh ViewFormat and registers this axis as its callback, so format changes reach
	 * formatChanged and force a recalculation.
	 */
	public BaseDataAxis(Graph graph)
	{
		super(graph);
		m_viewFormat = new ViewFormat();
		m_viewFormat.setViewFormatCallback(this);
		m_viewFormat.setView(m_graph); 	
	}
	
	/**
	 * Selects the axis line object: the selection is moved to the global object and cleared, then
	 * set to m_identObj2, and the result is true only if the drawing layer reports that object as
	 * selected. The series and group arguments are not used.
	 */
	public boolean selectObject(int seriesID, int groupID) {
		m_pfj.setSelection(m_pfj.getGlobal());
		m_pfj.setNoSelection();
		m_pfj.setSelection(m_identObj2);
		if (m_identObj2.equals(m_pfj.getSelectionID()))
			return true;
		return false;
	}

	/**
	 * Rewires callback and view exactly as the constructor does; the previous ViewFormat is
	 * dropped.
	 */
	public void resetToDefault()
	{
		// creating a new ViewFormat automatically reverts to the default.
		m_viewFormat = new ViewFormat();
		m_viewFormat.setViewFormatCallback(this);
		m_viewFormat.setView(m_graph);
	}

	/**
	 * The drawing layer stores the inverse, a descending flag, so the argument is negated here and
	 * again in isAscending.
	 */
	public void setAscending(boolean bAscending)
	{
		m_pfj.setAxisDescending(m_identObj, !bAscending);
		setPropertyOverrideFlags(ATTR_ASCENDING);	
	}
	
	public boolean isAscending()
	{
		return !m_pfj.getAxisDescending(m_identObj);
	}

	public abstract boolean isAxisAutoScaledFromZero();
	public abstract void setAxisAutoScaledFromZero(boolean scaledFromZero);

	public abstract boolean isAxisMaxAutoScaled();
	public abstract void setAxisMaxAutoScaled(boolean isMaxAutoScaled);

	public abstract boolean isAxisMinAutoScaled();
	public abstract void setAxisMinAutoScaled(boolean autoScaled);

	public abstract double getAxisMaxAutoValue();
	public abstract double getAxisMaxValue();
	public abstract void setAxisMaxValue(double newMaxValue);

	public abstract double getAxisMinAutoValue();
	public abstract double getAxisMinValue();
	public abstract void setAxisMinValue(double newMinValue);

	public int getAxisLocation()
	{
		return m_pfj.getAxisSide(m_identObj);
	}

	/**
	 * Accepts 0 to 2, the codes convertAxisLocationToString maps to AL_LEFT, AL_RIGHT and AL_BOTH;
	 * other values are logged and leave the side unchanged. A valid change also re-aligns the axis
	 * title vertically for this axis ID.
	 */
	public void setAxisLocation(int axisLoc)
	{
		if (axisLoc >= 0 && axisLoc <= 2)
		{
			m_pfj.setAxisSide( m_identObj, axisLoc );
			m_graph.autoSetAxisTitleVerticalAlignment(m_identObj.getObjectID());
			setPropertyOverrideFlags(ATTR_AXISLOCATION);
		}
		else
			m_graph.getErrorHandler().log("invalid value for AxisLocation", getClass().getName(), "setAxisLocation( int location )");
	}

	public boolean isAxisMinLabelVisible()
	{
		return !m_pfj.getExcludeMinLabel(m_labelIdentObj);
	}

	/**
	 * The drawing layer keeps an exclude flag on the label object, so visibility is stored
	 * negated; the max-label pair below works the same way.
	 */
	public void setAxisMinLabelVisible(boolean isVisible)
	{
		m_pfj.setExcludeMinLabel(m_labelIdentObj, !isVisible);
		setPropertyOverrideFlags(ATTR_AXISMINLABELVISIBLE);
	}

	public boolean isAxisMaxLabelVisible()
	{
		return !m_pfj.getExcludeMaxLabel(m_labelIdentObj);
	}

	public void setAxisMaxLabelVisible(boolean isVisible)
	{
		m_pfj.setExcludeMaxLabel(m_labelIdentObj, !isVisible);
		setPropertyOverrideFlags(ATTR_AXISMAXLABELVISIBLE);
	}

	public Color getLineColor()
	{
		return m_pfj.getBorderColor(m_identObj2);
	}

	/**
	 * A null colour is logged and ignored, leaving both the colour and the override flag
	 * unchanged.
	 */
	public void setLineColor(Color newColor)
	{
		if (newColor == null)
		{
			m_graph.getErrorHandler().log("invalid Color value",getClass().toString(), "setLineColor( Color newColor )");
			return;
		}
		m_pfj.setBorderColor(m_identObj2, newColor);
		setPropertyOverrideFlags(ATTR_LINECOLOR);
	}

	public int getLineWidth()
	{
		return m_pfj.getLineWidth(m_identObj2);
	}

	/**
	 * Negative widths are logged and ignored; zero is accepted.
	 */
	public void setLineWidth(int newWidth)
	{
		if (newWidth < 0)
		{
			m_graph.getErrorHandler().log("invalid line width", getClass().getName(), "setLineWidth (int width)");
		}
		else
		{
			m_pfj.setLineWidth(m_identObj2,newWidth);
			setPropertyOverrideFlags(ATTR_LINEWIDTH);
		}
	}

	public double getMajorTickStep()
	{
		return m_pfj.getGridStep(m_identObj);
	}

	/**
	 * Negative steps are logged and ignored. Neither tick step setter calls
	 * setPropertyOverrideFlags; tick steps are written by getNonstyleXML and getMajorTickStepXML,
	 * which do not consult override flags.
	 */
	public void setMajorTickStep(double value)
	{
		if (value < 0)
		{
			m_graph.getErrorHandler().log("invalid major tick step", getClass().getName(), "setMajorTickStep (double value)");
		}
    	else
    	{
			m_pfj.setGridStep(m_identObj, value);
    	}
	}

	public double getMinAutoMajorTickStep()
	{
		return m_pfj.getMinAutoGridStep(m_majorGridIdentObj);
	}

	public void setMinAutoMajorTickStep(double value)
	{
		if (value < 0)
		{
			m_graph.getErrorHandler().log("invalid min auto major tick step", getClass().getName(), "setMinAutoMajorTickStep (double value)");
		}
		else
		{
			m_pfj.setMinAutoGridStep(m_majorGridIdentObj, value);
		}
	}

	public boolean isMajorTickStepAutomatic()
	{
	    return m_pfj.getGridStepAuto(m_identObj);
	}

	/**
	 * This flag decides, in getMajorTickStepXML, whether the fixed step is written out.
	 */
	public void setMajorTickStepAutomatic(boolean automatic)
	{
	    m_pfj.setGridStepAuto(m_identObj, automatic);
	}

	public ViewFormat getViewFormat()
	{
		return m_viewFormat;
	}

	/**
	 * Null is logged and ignored. Otherwise a clone is stored rather than the caller's object, and
	 * the callback and view are rewired onto that copy before a recalculation is requested.
	 */
	public void setViewFormat(ViewFormat viewFormat)
	{
		if (viewFormat == null)
		{
			m_graph.getErrorHandler().log("invalid ViewFormat", getClass().getName(), m_method_setViewFormat);
		}
		else
		{
			m_viewFormat = (ViewFormat)viewFormat.clone();
			m_viewFormat.setViewFormatCallback(this);
			m_viewFormat.setView(m_graph);
			m_pfj.needRecalc();
		}
	}

	/**
	 * Any format change, whatever the event or attribute, marks the graph for recalculation.
	 */
	public void formatChanged(int event, String attribute, Object orig, Object changedTo)
	{
		m_pfj.needRecalc();
	}

	public double getLogarithmicBase()
	{
		return m_pfj.getLogScaleBase(m_identObj);
	}

	/**
	 * Zero and negative bases such as 0.0 or -2.0 are logged and rejected; any positive value, 1.0
	 * included, is passed through.
	 */
	public void setLogarithmicBase(double value)
	{
		if (value <= 0.0)
		{
			m_graph.getErrorHandler().log("invalid logarithmicBase", getClass().getName(), "setLogarithmicBase (double value)");
			return;
		}
		m_pfj.setLogScaleBase(m_identObj, value);
		setPropertyOverrideFlags(ATTR_LOGARITHMICBASE);
	}

	public boolean isScaledLogarithmic()
	{
		return m_pfj.getLogScale(m_identObj);
	}

	public void setScaledLogarithmic(boolean value)
	{
		m_pfj.setLogScale(m_identObj, value);
		setPropertyOverrideFlags(ATTR_SCALEDLOGARITHMIC);
	}

	public boolean isVisible()
	{
		return m_pfj.getDisplay(m_identObj2);
	}

	public void setVisible(boolean show)
	{
		m_pfj.setDisplay(m_identObj2, show);
		setPropertyOverrideFlags(ATTR_VISIBLE);
	}

	/**
	 * Returns the largest and smallest data values plotted against this axis,
	 * or null when there are none.
	 */
	public DataEndPoints getDataEndPoints()
	{
		return getDataEndPoints(m_graph, m_id);
	}
	
	/**
	 * Static so it can serve any UIGraph by axis ID. Counts are oriented so rows index series and
	 * cols index groups, swapping them when data rows are not shown as series. Returns null if a
	 * count is unavailable, if the graph type needs more columns than exist, if a series lookup
	 * fails, or if every visited value is null.
	 */
	public static DataEndPoints getDataEndPoints(UIGraph graph, int id)
	{
		int rows=0;
		int cols=0;
		try
		{
			if (graph.isDataRowShownAsASeries())
			{

				cols = graph.getColumnCount();
				rows = graph.getRowCount();
			}
			else
			{
				cols = graph.getRowCount();
				rows = graph.getColumnCount();
			}
		}
		catch(EdgeOutOfRangeException e)
		{
			return null;
		}

		// when positive, every maxfirstcols-th column visited is skipped
		int maxfirstcols = 0;

		// seriescount is how many consecutive columns form one data point for the graph type and
		// firstCol is which of them this axis reads; the column loop steps by seriescount from
		// firstCol.
		int seriescount = 1;//1 for normal type

		int gT = graph.getGraphType();
		
		int firstCol = 0;
		
		switch (gT)
		{

			case Graph.SCATTER:
			case Graph.SCATTER_2Y:
			case Graph.POLAR:
			case Graph.POLAR_2Y:
			{
				// For the Y1 and Y2 axes the second column of each set is read. Other ids read the
				// first.
				if(id == Graph.Y1AXIS || id == Graph.Y2AXIS)
					firstCol = 1;
				// Example: with 5 columns nREnd is 4, so a Y axis reads columns 1 and 3, the X
				// axis reads 0 and 2, and the leftover column 4 is never visited.
				seriescount=2;
				break;
			}
			case Graph.SCATTER_LABELS:
			case Graph.SCATTER_LABELS_2Y:
			case Graph.BUBBLE:
			case Graph.BUBBLE_2Y:
			{
				if(id == Graph.Y1AXIS || id == Graph.Y2AXIS)
					firstCol = 1;
				seriescount=3;
				break;
			}

			case Graph.STOCK_OHLC_CANDLE:
			case Graph.STOCK_CANDLE:
			{
				// Stock types read only the first row.
				rows=1;
				break;
			}

			case Graph.STOCK_OHLC_CANDLE_VOLUME:
			case Graph.STOCK_VOLUME:
			{
				if(id == Graph.Y2AXIS)
				{
					// Y2AXIS reads column 4 of each set of five. Y1AXIS keeps seriescount 1 and
					// skips that same column through maxfirstcols.
					seriescount=5;
					// With 12 columns nREnd is 10, so Y2AXIS reads columns 4 and 9 and the two
					// trailing columns are not visited.
					firstCol = 4;
				}
				if(id == Graph.Y1AXIS)
					maxfirstcols = 5;
				rows=1;
				break;
			}
		
			case Graph.STOCK_HILO_VOLUME:
			case Graph.STOCK_CANDLE_VOLUME:
			{
				if(id == Graph.Y2AXIS)
				{
					seriescount=3;
					firstCol = 2;
				}
				if(id == Graph.Y1AXIS)
					maxfirstcols = 3;
				rows=1;
				break;
			}

			case Graph.STOCK_HILO_CLOSE_VOLUME:
			{
				if(id == Graph.Y2AXIS)
				{
					seriescount=4;
					firstCol = 3;
				}
				if(id == Graph.Y1AXIS)
					maxfirstcols = 4;
				rows=1;
				break;
			}

			case Graph.BUBBLE_LABELS:
			case Graph.BUBBLE_LABELS_2Y:
			{
				if(id == Graph.Y1AXIS || id == Graph.Y2AXIS)
					firstCol = 1;
				seriescount=4;
				break;
			}
		}

		// Rejects too few columns, for example a bubble graph with 2 columns gives seriescount 3 >
		// 2. nREnd rounds cols down to whole sets: 11 columns with seriescount 4 gives 8.
		if(seriescount > cols || firstCol > cols - 1)
			return null;
		int nREnd = cols-(cols%seriescount);	
		double real = 0;
		double max = 0;
		double min = 0;
		Object value;
		// Decides whether rows are filtered by their y-axis assignment below.
		boolean bsecaxis = isDual(gT);
		
		DataEndPoints endpts = null;
		// i stays 1 until the first numeric value seeds both max and min, so neither starts from
		// 0.
		int i=1;
		// Turns false on any non-null value.
		boolean isnavalue = true;
		
		for (int currow = 0; currow < rows; ++currow)
		{				
			// A row's series is currow modulo the series object count. In dual graphs Y1AXIS takes
			// rows not assigned to Y2, Y2AXIS takes those assigned, X1AXIS takes all and other IDs
			// take none; in other graph types every row is taken.
			try
			{
				// only rows whose series belong to the requested y axis, or every row
				if(graph.getUISeries().isAssignedToY2(currow%graph.getSeriesObjectCount()) == false && id == Graph.Y1AXIS && bsecaxis  ||
				   graph.getUISeries().isAssignedToY2(currow%graph.getSeriesObjectCount()) ==true && id == Graph.Y2AXIS && bsecaxis || 
				   !bsecaxis || bsecaxis && id == Graph.X1AXIS)
				{
				
					int size = 0;

					for (int curcol = firstCol; curcol < nREnd; curcol+=seriescount)
					{
						// Trace for maxfirstcols 5 with 12 columns and seriescount 1: columns 0 to
						// 3 are read, the fifth step bumps curcol from 4 to 5 and resets size, 5
						// to 8 are read, 9 is skipped the same way, then 10 and 11 are read.
						if (maxfirstcols > 0 && ++size == maxfirstcols)
						{
							++curcol;
							size = 1;
						}

						// The skip can push curcol onto nREnd, so this stops a read past the last
						// column.
						if (curcol > nREnd - 1)
							break;
						// Both branches pass the filter's row index first and column index second,
						// undoing the swap of counts made above.
						if (graph.isDataRowShownAsASeries())
							value = ((DataFilterImpl)graph.getDataFilter()).getValue(currow, curcol);
						else
							value = ((DataFilterImpl)graph.getDataFilter()).getValue(curcol, currow);

						if (value != null)
						{
							isnavalue = false;
							
							// Numbers are widened to double according to their boxed type before
							// comparison.
							if (value instanceof Number)
							{
								if((value instanceof Double))
									real = ((Double) value).doubleValue();
								else if((value instanceof Integer))
									real = ((Integer) value).doubleValue();
								else if((value instanceof Long))
									real = ((Long) value).doubleValue();
								else if((value instanceof Float))
									real = ((Float) value).doubleValue();
								else if((value instanceof Short))
									real = ((Short) value).doubleValue();

								if (i == 1)//first value
								{
									max = real;
									min = real;
									i = 0;
								}

								// After seeding max and min are equal, and no value can be both
								// above max and below min, so the else-if loses nothing.
								if (real > max)
								{
									max = real;
								}
								else if (real < min)
								{
									min=real;
								}
							}
						}
					}
				}
			}
			catch(SeriesOutOfRangeException e)
			{
				return null;
			}
			
		}
		
		// Returning null lets callers tell an axis with no data from a range of 0 to 0.
		if(isnavalue)
			return null;
		
		// DataEndPoints takes max first, then min.
		endpts = new DataEndPoints(max, min);
		
		return endpts;
	}

	/**
	 * Unknown codes give an empty string.
	 */
	protected String convertAxisLocationToString(int axisLoc)
	{
		String value = "";
		switch(axisLoc)
		{
			case 0:
				value = "AL_LEFT";
				break;
			case 1:
				value = "AL_RIGHT";
				break;
			case 2:
				value = "AL_BOTH";
				break;
		}
		return(value);
	}

	/**
	 * Any string other than AL_RIGHT or AL_BOTH, AL_LEFT included, maps to 0.
	 */
	protected int convertAxisLocationToInt(String value)
	{
		int axisLoc = 0;

		if (value.equals("AL_RIGHT"))
			axisLoc = 1;
		else if (value.equals("AL_BOTH"))
			axisLoc = 2;

		return(axisLoc);
	}



	// graph types whose series can be split between the y and y2 axes
	private static boolean isDual(int gt)
	{
		// Any code not listed here is treated as single-axis, so getDataEndPoints reads every row
		// for it.
		switch(gt)
		{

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
		case 62:
		case 64:
		case 66:
		case 69:
		case 74:
		case 75:
		case 77:
		case 78:
		case 80:
		case 81:
		case 91:
		case 92:

			return true;
		}

		return false;

	}

	
	/**
	 * Covers the nine style IDs 0 to 8 declared below.
	 */
	protected int getStylePropertyCount(){
		return ATTR_STYLE_MAXID;
	}

	/*
	 * don't use these nic's in pfj functions!
	 */
	protected final static int ATTR_LINECOLOR = 0;
	protected final static int ATTR_LINEWIDTH = 1;
	protected final static int ATTR_AXISMAXLABELVISIBLE = 2;
	protected final static int ATTR_AXISMINLABELVISIBLE = 3;
	protected final static int ATTR_SCALEDLOGARITHMIC = 4;
	protected final static int ATTR_LOGARITHMICBASE = 5;
	protected final static int ATTR_ASCENDING = 6;
	protected final static int ATTR_AXISLOCATION = 7;
	protected final static int ATTR_VISIBLE = 8;
	
	protected final static int ATTR_STYLE_MAXID = 9;

	/**
	 * The axis ID that getDataEndPoints compares against Graph.X1AXIS, Y1AXIS and Y2AXIS.
	 */
	protected int m_id=0;
	/**
	 * Stored style defaults that resetStyle reapplies through the setters.
	 */
	protected int lineWidth;
	protected Color lineColor;
	protected boolean axisMaxLabelVisible;
	protected boolean axisMinLabelVisible;
	protected boolean scaledLogarithmic;
	protected double logarithmicBase;
	protected boolean acsending;
	protected int axisLocation;
	protected boolean visible;
	
	// defaults compared against when writing xml.
	protected double minAutoMajorTickStep;
	protected boolean axisMinAutoScaled;
	protected boolean axisMaxAutoScaled;
	protected boolean majorTickStepAutomatic;
	protected boolean axisAutoScaledFromZero;
	
	protected IdentObj m_identObj2;
	protected IdentObj m_majorGridIdentObj;
	protected IdentObj m_labelIdentObj;
	
	protected ViewFormat m_viewFormat;
	
	/**
	 * XML property names shared by the readers and writers below.
	 */
	protected static final String a_axisMaxLabelVisible = "axisMaxLabelVisible";
	protected static final String a_axisMinLabelVisible = "axisMinLabelVisible";
	protected static final String a_ascending = "ascending";
	protected static final String a_axisLocation = "axisLocation";
	protected static final String a_minAutoMajorTickStep = "minAutoMajorTickStep";
	
	private static final String m_method_setViewFormat = "setViewFormat(ViewFormat viewFormat)";
	
	/**
	 * Each setting is written when getall is true or when it differs from its default field; min
	 * and max values are written whenever their autoscaling is off. Returns true if the superclass
	 * or any step here added a property.
	 */
	protected boolean getNonstyleXML(boolean getall, ObjectNode node)
	{
		boolean hasnode = super.getNonstyleXML(getall, node);
		
		if (getall || ( axisMinAutoScaled != isAxisMinAutoScaled()))
		{
			node.addProperty("axisMinAutoScaled", isAxisMinAutoScaled());
			hasnode=true;
		}
		if (getall || ( !isAxisMinAutoScaled()))// only if its not autoscaled 
		{
			node.addProperty("axisMinValue", getAxisMinValue());
			hasnode=true;
		}
		
		if (getall || ( axisMaxAutoScaled != isAxisMaxAutoScaled()))
		{
			node.addProperty("axisMaxAutoScaled", isAxisMaxAutoScaled());
			hasnode=true;
		}
		if (getall || ( !isAxisMaxAutoScaled()))
		{
			node.addProperty("axisMaxValue", getAxisMaxValue());
			hasnode=true;
		}

		if (getall || ( majorTickStepAutomatic != isMajorTickStepAutomatic()))
		{
			node.addProperty("majorTickStepAutomatic", isMajorTickStepAutomatic());
			hasnode=true;
		}
		
		hasnode |= getMajorTickStepXML(getall, node);// only write fixed value if auto tick step is false.				

		if (getall || ( minAutoMajorTickStep != getMinAutoMajorTickStep()))
		{
			node.addProperty(a_minAutoMajorTickStep, getMinAutoMajorTickStep());
			hasnode=true;
		}

		if (getall||( axisAutoScaledFromZero != isAxisAutoScaledFromZero()))
		{
			node.addProperty("axisAutoScaledFromZero", isAxisAutoScaledFromZero());
			hasnode=true;
		}
		// The ViewFormat contributes its own child node; a null result means it had nothing to
		// add.
		ObjectNode format_node = getViewFormat().getXML(getall);
		
		if(format_node!=null)
		{
			node.addProperty(format_node);
			hasnode=true;
		}
		
		return (hasnode);
	}
	
	/**
	 * Each style attribute is written only when getall is true or its override flag is set. Line
	 * colour goes out as a hex string of getRGB, which includes the alpha byte.
	 */
	protected boolean getStyleXML(boolean getall, ObjectNode node)
	{
		boolean hasnode= super.getStyleXML(getall, node);

		if(getall || isUserOverrideFlag(ATTR_LINEWIDTH))
		{
			node.addProperty("lineWidth", getLineWidth());
			hasnode=true;
		}

		if(getall || isUserOverrideFlag(ATTR_LINECOLOR))
		{		
			node.addProperty("lineColor", toHexString(getLineColor().getRGB()));
			hasnode=true;
		}
		
		if(getall || isUserOverrideFlag(ATTR_AXISMAXLABELVISIBLE))
		{
			node.addProperty(a_axisMaxLabelVisible, isAxisMaxLabelVisible());
			hasnode=true;
		}

		if(getall || isUserOverrideFlag(ATTR_AXISMINLABELVISIBLE))
		{
			node.addProperty(a_axisMinLabelVisible, isAxisMinLabelVisible());
			hasnode=true;
		}
		
		if(getall || isUserOverrideFlag(ATTR_SCALEDLOGARITHMIC))
		{
			node.addProperty("scaledLogarithmic", isScaledLogarithmic());
			hasnode=true;
		}
		if(getall || isUserOverrideFlag(ATTR_LOGARITHMICBASE))
		{
			node.addProperty("logarithmicBase", getLogarithmicBase());
			hasnode=true;
		}

		if(getall || isUserOverrideFlag(ATTR_ASCENDING))
		{
			node.addProperty(a_ascending, isAscending());
			hasnode=true;
		}
		if(getall || isUserOverrideFlag(ATTR_AXISLOCATION))
		{
			node.addProperty(a_axisLocation, convertAxisLocationToString(getAxisLocation()));
			hasnode=true;
		}
		
		if(getall || isUserOverrideFlag(ATTR_VISIBLE))
		{
			node.addProperty("visible", isVisible());
			hasnode=true;
		}
		return hasnode;
	}

	/**
	 * ViewFormat is restored first, then each property present in the node through its public
	 * setter, so validation applies and missing properties keep their current values. Autoscale
	 * flags are applied before the min and max values, and the fixed tick step before its
	 * automatic flag. The version arguments reach only the ViewFormat.
	 */
	protected void setNonstyleXML(ObjectNode node,String XMLChartsDSSVersion, int priorVersion)
	{
		super.setNonstyleXML(node); 
		
		ObjectNode format_node = node.getPropertyValueAsObjectNode("ViewFormat", true);
		if(format_node!=null)
			getViewFormat().setXML(format_node, XMLChartsDSSVersion, priorVersion);
		
		PropertyNode property = node.getProperty("axisMinAutoScaled");		
		if(property!=null)
			setAxisMinAutoScaled(property.getValueAsBoolean());
		
		property = node.getProperty("axisMinValue");
		if(property!=null)
			setAxisMinValue(property.getValueAsDouble());
		
		property = node.getProperty("axisMaxAutoScaled");
		if(property!=null)
			setAxisMaxAutoScaled(property.getValueAsBoolean());

		property = node.getProperty("axisMaxValue");
		if(property!=null)
			setAxisMaxValue(property.getValueAsDouble());
		
		setMajorTickStepXML(node);
		
		property = node.getProperty("majorTickStepAutomatic");
		if(property!=null)
			setMajorTickStepAutomatic(property.getValueAsBoolean());
		
		property = node.getProperty(a_minAutoMajorTickStep);
		if(property!=null)
			setMinAutoMajorTickStep(property.getValueAsDouble());

		property = node.getProperty("axisAutoScaledFromZero");
		if(property!=null)
			setAxisAutoScaledFromZero(property.getValueAsBoolean());

	}
	
	/**
	 * Each present property goes through its setter, which also calls setPropertyOverrideFlags
	 * when the value is accepted. The colour is rebuilt with Color(int), which treats the value as
	 * opaque RGB.
	 */
	protected void setStyleXML(ObjectNode node)
	{
		super.setStyleXML(node);

		PropertyNode property = node.getProperty("lineWidth");
		if(property!=null)
			setLineWidth(property.getValueAsInteger());
			
		property = node.getProperty("lineColor");
		if(property!=null)
			setLineColor(new Color(hexStringToInt(property.getValueAsString())));

		property = node.getProperty(a_axisMaxLabelVisible);
		if(property!=null)
			setAxisMaxLabelVisible(property.getValueAsBoolean());
		
		property = node.getProperty(a_axisMinLabelVisible);
		if(property!=null)
		setAxisMinLabelVisible(property.getValueAsBoolean());

		property = node.getProperty("scaledLogarithmic");
		if(property!=null)
			setScaledLogarithmic(property.getValueAsBoolean());

		property = node.getProperty("logarithmicBase");
		if(property!=null)
			setLogarithmicBase(property.getValueAsDouble());
		
		property = node.getProperty(a_ascending);
		if(property!=null)
		setAscending(property.getValueAsBoolean());

		property = node.getProperty(a_axisLocation);
		if(property!=null)
		setAxisLocation(convertAxisLocationToInt(property.getValueAsString()));

		property = node.getProperty("visible");
		if(property!=null)
		setVisible(property.getValueAsBoolean());		

	}
		
	/**
	 * Reapplies the stored default fields through the setters, so an invalid default such as a
	 * null lineColor is logged and skipped, and lets the superclass reset its own style last.
	 */
	protected void resetStyle()
	{
		setLineColor(lineColor);
		setLineWidth(lineWidth);
		setAscending(acsending);
		setAxisLocation(axisLocation);
		setAxisMinLabelVisible(axisMinLabelVisible);
		setAxisMaxLabelVisible(axisMaxLabelVisible);
		setLogarithmicBase(logarithmicBase);
		setScaledLogarithmic(scaledLogarithmic);
		setVisible(visible);	
		super.resetStyle();
	}
	
	/**
	 * Protected hook for the fixed tick step, paired with getMajorTickStepXML so a subclass can
	 * override both.
	 */
	protected void setMajorTickStepXML(ObjectNode node)
	{
		PropertyNode property = node.getProperty("majorTickStep");
		if(property!=null)
			setMajorTickStep(property.getValueAsDouble());
	}
	

	/**
	 * Returns whether it wrote majorTickStep; getNonstyleXML ORs this into its own result.
	 */
	protected boolean getMajorTickStepXML(boolean getall, ObjectNode node)
	{
		boolean gotproperty = false;
		if (getall || ( !isMajorTickStepAutomatic()))// only if the tick step is not automatic
		{
			node.addProperty("majorTickStep", getMajorTickStep());
			gotproperty=true;
		}
		return gotproperty;
	}

	
}
