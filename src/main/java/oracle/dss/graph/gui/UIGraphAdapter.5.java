package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.UIDataviewAdapter;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.DataFilter;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.LabelPosition;
import oracle.dss.graph.MajorTick;
import oracle.dss.graph.UIAssignedValue;
import oracle.dss.graph.UIBase3DPanel;
import oracle.dss.graph.UIBaseFrame;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UIDataTickLabel;
import oracle.dss.graph.UIGraph;
import oracle.dss.graph.UIGraphFontAttribute;
import oracle.dss.graph.UILegendArea;
import oracle.dss.graph.UILegendText;
import oracle.dss.graph.UIMarkerText;
import oracle.dss.graph.UIO1Axis;
import oracle.dss.graph.UIReferenceLine;
import oracle.dss.graph.UISeries;
import oracle.dss.graph.UISliceLabel;
import oracle.dss.graph.UITickLabel;
import oracle.dss.graph.UITitle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;


/**
 * This adapter keeps graph UI settings in fields, and most setters record in a changed flag that
 * the value was set.
 */
public class UIGraphAdapter extends UIDataviewAdapter implements UIGraph 
{
	protected boolean m_dataRowShownAsASeries;
	protected int m_graphType;
	protected int m_seriesTooltipLabelType;
	protected int m_groupTooltipLabelType;
	protected int m_markerTooltipType;
	protected boolean m_dataLineDisplayed;

	protected boolean                 m_isPagingControlVisible = false;
    protected int                     m_seriesEffect           = 0;

    protected int m_seriesObjectCount;
    protected DataFilterAdapter m_dataFilter;
	protected int					  m_autoLayout; 

    protected int                     m_timeAxisData           = 0;
    protected boolean                 m_3DEffect               = false;
	protected UITitle m_title;
	protected UITitle 				m_subtitle;
	protected UITitle				m_footnote;
	protected UITitle				m_O1Title;
	protected UITitle				m_X1Title;
	protected UITitle				m_Y1Title;
	protected UITitle				m_Y2Title;
	protected MajorTick 				m_Y1Tick;
	protected MajorTick 				m_X1Tick;
	protected MajorTick 				m_Y2Tick;
	protected MajorTick 				m_O1Tick;
	protected UIO1Axis  				m_O1Axis;
	protected UITickLabel 			m_O1TickLabel;
	protected UIDataAxis			 	m_X1Axis;
	protected UIDataAxis 				m_Y1Axis;
	protected UIDataAxis 				m_Y2Axis;
	protected UIDataTickLabel 		m_X1DataTickLabel;
	protected UIDataTickLabel 		m_Y1DataTickLabel;
	protected UIDataTickLabel 		m_Y2DataTickLabel;
	protected UILegendArea				m_legendArea;
	protected UILegendText				m_legendText;
	protected UIBaseFrame				m_plotArea;
	protected UIBase3DPanel			m_3DFloor;
	protected UIBaseFrame 				m_pieFrame;
	protected UIMarkerText				m_markerText;
	protected UISliceLabel 				m_sliceLabel;
	protected UISeries 					m_series;
	protected GraphTypeConverter 	m_converter;
	protected LabelPosition			m_slice;
	protected ViewStyle				m_viewStyle;
	protected DataAccess				m_dataAccess;
	
	protected UIParetoLine 			m_paretoLine;
	protected UIReferenceLine 		m_X1ReferenceLine;
	protected UIReferenceLine 		m_Y1ReferenceLine;
	protected UIReferenceLine 		m_Y2ReferenceLine;
	protected UIAssignedValue 		m_Y1AssignedValue;
	protected UIAssignedValue 		m_Y2AssignedValue;
	protected boolean				 	m_markerDisplayed;
	

    /**
     * These two arrays run in parallel. Index n of m_timeAxisChanged records whether format n has
     * been set.
     */
    protected String[]                m_timeAxis               = new String[4];
	/**
	 * This holds one bit per tracked property, with bit 12 for the 3D effect. It must be assigned
	 * before any setter that marks a change runs, because nothing here creates it.
	 */
	protected java.util.BitSet 				m_propertyChangedFlags;
    private   boolean[]              m_timeAxisChanged        = new boolean[4]; 

	
/**
 * Sets whether a data row should be shown as a series.
 * @param show boolean true if the row should be shown as a series.
 */
public void	 setDataRowShownAsASeries(boolean show)
{
	// Each tracked setter marks its property changed even when the new value equals the old one.
	setDataRowShownAsASeriesChanged(true);
	m_dataRowShownAsASeries = show;
}
/**
 * Gets a flag that indicates whether or not a data row should be shown as a series.
 * @returns boolean true if the row should be shown as a series.
 */
public boolean isDataRowShownAsASeries()
{
	return m_dataRowShownAsASeries;
}
/**
 * Gets the number of columns of data
 *
 * @returns int.
 */
public int getColumnCount()
	throws EdgeOutOfRangeException
{
    return m_dataFilter.getColumns(); 
}
/**
 * Gets the number of rows of data
 *
 * @returns int.
 */
public int getRowCount()
	throws EdgeOutOfRangeException
{
    return m_dataFilter.getRows();
}

public Object getDataAccessSliceLabel(int zDim, int slinckValue, String propName)
	throws EdgeOutOfRangeException, SliceOutOfRangeException
	{
		// Without a data access this returns null instead of throwing. Range exceptions from the
		// data access still reach the caller.
		if(m_dataAccess == null)
			return null;
		return(m_dataAccess.getSliceLabel(zDim,slinckValue,propName)); 
	}
	
/**
 * Sets the graph type for this graph
 */
public void setGraphType(int type)
{
	setGraphTypeChanged(true); 
	// The data filter is updated before the field, so m_dataFilter must be set first or this
	// throws NullPointerException. The row and column counts depend on it in the same way.
	m_dataFilter.setGraphType(type);
	m_graphType = type;
}
/**
 * Returns the graph type for this graph
 */
public int getGraphType()
{
	return m_graphType;
}
/**
 * Sets the tooltip type for series labels
 *
 * @param type int tooltip style to be set
 */
public void setSeriesTooltipLabelType(int type)
{
	setSeriesTooltipLabelTypeChanged(true);
	m_seriesTooltipLabelType = type;
}
/**
 * Gets the tooltip type for series labels style flag
 * @return int   The returned series tooltip label type.
 */
public int getSeriesTooltipLabelType()
{
	return m_seriesTooltipLabelType;
}

/**
 * Sets the tooltip type for group labels.
 *
 * @param type int tooltip style to be set
 */
public void setGroupTooltipLabelType(int type)
{
	setGroupTooltipLabelTypeChanged(true);
	m_groupTooltipLabelType = type;
}

/**
 * Gets the tooltip type for group labels.
 * @return int   The returned group tooltip label type
 */
public int getGroupTooltipLabelType()
{
	return m_groupTooltipLabelType;
}
	
/**
 * Sets the tooltip type for series markers.
 *
 * @param type int tooltip style to be set
 */
public void setMarkerTooltipType(int type)
{
	setMarkerTooltipTypeChanged(true);
	m_markerTooltipType = type;
}
/**
 * Gets the tooltip type for series markers.
 * @return int   The returned marker tooltip type.
 */
public int getMarkerTooltipType()
{
	return m_markerTooltipType;
}

public int getAutoLayout()
{
	return m_autoLayout;
}

private void setAutoLayout(int autoLayout)
{
	m_autoLayout = autoLayout;
}
/**
 * Sets whether the line data displayer will display the lines.
 * @param display true if the lines are displayed.
 */
public void setLineDataLineDisplayed(boolean display)
{
	setLineDataLineDisplayedChanged(true); 
	m_dataLineDisplayed = display;
}

/**
 * Checks if the line data displayer will display the lines.
 * @returns boolean true means that the line data displayer will display the lines.
 */
public boolean isLineDataLineDisplayed()
{
	return m_dataLineDisplayed;
}
/**
 * Sets the TokenSubstitution used to replace tokens in the text of the UI objects
 * and marks the property as changed.
 * @param tokenSubstitution
 */
public void setTokenSubstitution(TokenSubstitution tokenSubstitution)
{
	// The superclass stores the substitution first. The changed flag follows so that it is set
	// only once the value is in place.
	super. setTokenSubstitution(tokenSubstitution);
	setTokenSubstitutionChanged(true);
}
	
public UITitle getUITitle()
{
	return m_title;
}
public UITitle getUISubtitle()
{
	return m_subtitle;
}
public UITitle getUIFootnote()
{
	return m_footnote;
}
public MajorTick getUIY1MajorTick()
{
	return m_Y1Tick;
}
public MajorTick getUIX1MajorTick()
{
	return m_X1Tick;
}
public MajorTick getUIY2MajorTick()
{
	return m_Y2Tick;
}
public MajorTick getUIO1MajorTick()
{
	return m_O1Tick;
}
public UITitle getUIO1Title()
{
	return m_O1Title;
}
public UIO1Axis getUIO1Axis()
{
	return m_O1Axis;
}
public UITickLabel getUIO1TickLabel()
{
	return m_O1TickLabel;
}
public UITitle getUIX1Title()
{
	return m_X1Title;
}
public UIDataAxis getUIX1Axis()
{
	return m_X1Axis;
}
public UITitle getUIY2Title()
{
	return m_Y2Title;	
}
public UIDataAxis getUIY2Axis()
{
	return m_Y2Axis;	
}
public UITitle getUIY1Title()
{
	return m_Y1Title;
}
public UIDataAxis getUIY1Axis()
{
	return m_Y1Axis;
}
/**
 * The same tick label object is returned under both its font-attribute type and its data tick
 * label type.
 */
public UIGraphFontAttribute getUIX1TickLabel()
{
	return m_X1DataTickLabel;
}
public UIDataTickLabel getUIDataX1TickLabel()
{
	return m_X1DataTickLabel;
}
public UIGraphFontAttribute getUIY1TickLabel()
{
	return m_Y1DataTickLabel;
}
public UIDataTickLabel getUIDataY1TickLabel()
{
	return m_Y1DataTickLabel;
}
public UIGraphFontAttribute getUIY2TickLabel()
{
	return m_Y2DataTickLabel;
}
public UIDataTickLabel getUIDataY2TickLabel()
{
	return m_Y2DataTickLabel;
}
public UILegendArea	getUILegendArea()
{
	return m_legendArea;
}
public UILegendText getUILegendText()
{
	return m_legendText;
}
public UIBaseFrame getUIPlotArea()
{
	return m_plotArea;
}
public UIBase3DPanel getUI3DFloor()
{
	return m_3DFloor;
}
public UIBaseFrame getUIPieFrame()
{
	return m_pieFrame;
}
public LabelPosition getUISlice()
{
	return m_slice;
}
public UIMarkerText getUIMarkerText()
{
	return m_markerText;
}
public UISliceLabel getUISliceLabel()
{
	return m_sliceLabel;
}
public UISeries getUISeries()
{
	return m_series;
}
public GraphTypeConverter getGraphTypeConverter()
{
	return m_converter;
}
public void setGraphTypeConverter(GraphTypeConverter converter)
{
	m_converter = converter;
}
/**
 * Returns a value that indicates whether the layout is horizontal.
 * @returns boolean  True if the current graph type has a horizontal layout.
 */
public boolean isHorizontal() 
{
    boolean result = false;

    // The cases fall through, so 24 to 30, 36 to 40, 48 to 54 and 86 all give true. Type 86 is
    // horizontal and also has no O1 axis.
    switch (getGraphType()) 
	{
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:

        case 36:
        case 37:
        case 38:
        case 39:
        case 40:

        case 48:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:

        case 86:
            result = true;
            break;
        default:
    }
    return result;
}
/**
 * Returns a value that indicates whether the graph type supports an O1 axis or not.
 * @returns boolean  True if the current graph type supports an O1 axis. 
 */
public boolean isO1AxisSupported()
{
	// Types 55 to 66, 85 to 87 and 89 to 94 have no O1 axis, and every other value does. Type 88
	// sits between two ranges and is supported. This reads the field directly, while isHorizontal
	// goes through getGraphType().
	if (
	    ( m_graphType >= 55 
	      && m_graphType <= 66 )
	    ||
		( m_graphType >= 85 
		  && m_graphType <= 87 )
		||
	    ( m_graphType >= 89
		  && m_graphType <= 94 )
	    ) 
		return false;
	else
		return true;
}	
	  
/**
 * Returns whether the paging control is visible.
 * @return true if the paging control is visible.
 */
public boolean isPagingControlVisible()
{
    return m_isPagingControlVisible;
}

/**
 * Sets whether the paging control is visible.
 * @param flag <code>true</code> to show the paging control, <code>false</code> to hide it.
 */
public void setPagingControlVisible(boolean flag)
{
	setPagingControlVisibleChanged(true);
    m_isPagingControlVisible = flag;
}

/**
 * Axis change bracketing has no effect in this adapter. Changes apply as each setter is called.
 */
public void beginAxisChanges() { }
public void endAxisChanges() { }
	
	
	
/**
 * Sets the number of series to display; valid counts are 1 to 128.
 *
 * @param count  	    number of series to display 
 */
public void setSeriesObjectCount(int count)
{
    // An out-of-range count is only logged. The count, the series object and the changed flag all
    // stay as they were.
    if ((count < 1) || (count > 128))
        getErrorHandler().log("invalid series object count", 
                              this.getClass().getName(),
                              "setSeriesObjectCount(int count)");
    else 
    {
		setSeriesObjectCountChanged(true);
        // The old count marks where recolouring starts. The cast below throws ClassCastException
        // unless m_series is a UISeriesAdapter.
        int oldCount = m_seriesObjectCount;
        m_seriesObjectCount = count;
        ( (UISeriesAdapter)m_series).setSeriesObjectCount(count); 
        
        // Past 30 series the default colors repeat; give every
        // newly added series its default color.
        try
        {
            if (m_seriesObjectCount > 30 && oldCount < count)
            {
                // Growing from 28 to 33 series sets series 28 to 32 to default colors 28, 29, 0, 1
                // and 2. Series below 30 are also recoloured when the old count was under 30.
                // Shrinking, or growing to 30 or fewer, leaves every color as it was.
                for(int i = oldCount; i < count; i++)
                m_series.setColor (new Color(GraphDefaultValues.getDefaultSeriesColor()[i % 30]), i);
            }
        }
        catch (SeriesOutOfRangeException Exc)
        {
            // Colors assigned before the failing index are kept. Only the first failure is logged,
            // because the loop stops there.
            getErrorHandler().log("Series out of range",
                              this.getClass().toString(),
                              "setSeriesObjectCount(int count)");
        }
    }
}

/**
 * Returns the current series effect setting.
 * @return The current series effect setting.
 */
public int getSeriesEffect()
{
    return m_seriesEffect;
}

/**
 * Sets the series effect.
 * @param effect the series effect
 */
public void setSeriesEffect(int effect)
{
    // This setter records no changed flag, unlike most setters here.
    m_seriesEffect = effect;
}
public int getSeriesObjectCount()
{
    return m_seriesObjectCount;
}
/**
 * Indicates whether or not the display of group labels in the tooltips is supported.
 * It is not supported when the layer has more than one level or its first slice has no measure member.
 * @param layerIndex Which layer
 * @return boolean	true if group tooltip is supported
 */
public boolean isGroupSeriesTooltipSupported(int layerIndex)
{
    // A missing data access or a negative layer index counts as unsupported.
    if((m_dataAccess == null)||(layerIndex < 0))
        return false;
        
    try
    {
        // A layer with more than one level never supports group tooltips. An empty layer returns
        // true without any slice being checked.
        if(m_dataAccess.getLayerCount(layerIndex) > 1)
            return false;
        if(m_dataAccess.getLayerCount(layerIndex) == 0)
            return true;
        // Only the first slice of the layer is checked for a measure member.
        QDR qdr = m_dataAccess.getSliceQDR(layerIndex,0,0);
        if(qdr == null)
            return false;
        if(qdr.getDimMember(qdr.getMeasureDim()) == null)
            return false;
    }
    catch(Exception e)
    {
        return false;
    }        
    return true;        
}

/**
 * Returns the DataFilter object.
 *
 * @return The DataFilter used by this graph.
 */
public DataFilter getDataFilter()
{
    return m_dataFilter;
}

/**
 * Returns a UISeriesColor object representing the series color properties.
 * @returns UISeriesColor
 * @see UISeriesColor
 */
public UISeriesColor getUISeriesColor()
{
    // The series object also serves as the series color interface, so color changes go to the same
    // object as getUISeries().
    return m_series;
}

/**
 * Returns a ViewStyle that describes the style of the requested Data View.
 * @param context ComponentHandle, not used
 * @returns ViewStyle the current ViewStyle.
 */
public ViewStyle getComponentViewStyle(ComponentHandle context) 
{
	return m_viewStyle;
}

/**
 * Does nothing in this adapter.
 * @param context not used
 * @param viewStyle not used
 */
public void applyViewStyle(ComponentHandle   context,
			   			   ViewStyle		 viewStyle)
{
}

/**
 * Returns the type of the current view.
 * @returns int the view type of this graph.
 */
public int getViewType()
{
	return 1; 
}	

/**
 * Returns a UIParetoLine interface representing the pareto line properties for this graph.
 * @returns UIParetoLine interface.
 */
public UIParetoLine getParetoLine()
{
    return m_paretoLine;
}

/**
 * Returns the X1 referenceLine.
 */
public UIReferenceLine getUIX1ReferenceLine()
{
    return m_X1ReferenceLine;
}

/**
 * Returns the Y1 referenceLine.
 */
public UIReferenceLine getUIY1ReferenceLine()
{
    return m_Y1ReferenceLine;
}

/**
 * Returns the Y2 referenceLine.
 */
public UIReferenceLine getUIY2ReferenceLine()
{
    return m_Y2ReferenceLine;
}

/**
 * Returns the Y1 baseline.
 */
public UIAssignedValue getUIY1Baseline()
{
    return m_Y1AssignedValue;
}

public UIAssignedValue getUIY2Baseline()
{
    return m_Y2AssignedValue;
}

/** 
 * Returns the value to indicate whether selected marker currently be displayed.
 */
public boolean isMarkerDisplayed()
{
    return m_markerDisplayed;
}
/**
 * Set the value to indicate whether selected marker currently be displayed.
 */
public void setMarkerDisplayed(boolean markerDisplayed)
{
	setMarkerDisplayedChanged(true);
    m_markerDisplayed = markerDisplayed;
}
/**
 * Sets the Time Axis to control how much of the data is streamed
 * @param value the time axis data setting
 */
public void setTimeAxisData(int value)
{
	// No changed flag is recorded for the time axis data.
	m_timeAxisData = value;
}
/**
 * Returns how much of the data is streamed
 * @returns int.
 */
public int getTimeAxisData()
{
	return m_timeAxisData;
}


/**
 *	when 3D Effect = true then graph will be drawn in 3D
 *  @param value true to turn graph 3D effect on, false to turn it off 
 */
public void set3DEffect(boolean value)
{
	m_3DEffect = value;
	set3DEffectChanged(true);
}	

/**
 *	@return true if graph is drawn in 3D style
 */
public boolean is3DEffect() { return m_3DEffect; }


/**
 * @param axis index (0 to 3) of the time axis date format to set; other values are ignored
 * @param dateFormat  the date format for that index
 */
public void setTimeAxisDateFormat(int axis, String dateFormat)
{
	// An index outside 0 to 3 is silently ignored, and no changed flag is set for it.
	switch(axis)
	{
		case 0  : 	m_timeAxis[0] = dateFormat;
								m_timeAxisChanged[0] = true;
								break;

		case 1   : 	m_timeAxis[1] = dateFormat;
								m_timeAxisChanged[1] = true;
								break;
								
		case 2  : 	m_timeAxis[2] = dateFormat;
								m_timeAxisChanged[2] = true;
								break;

		case 3  : 	m_timeAxis[3] = dateFormat;
								m_timeAxisChanged[3] = true;
								break;
	}
}
/**
 * 
 * @param axis index (0 to 3) of the time axis date format
 *
 * @return the time axis date format for that index, or null for other values.
 */ 
public  String getTimeAxisDateFormat(int axis)
{
	switch(axis)
	{
		case 0  :
		  return m_timeAxis[0];
		case 1   :
		  return m_timeAxis[1];
		case 2  :
		  return m_timeAxis[2];
		case 3  :
		  return m_timeAxis[3];
		// Other indices give null rather than an exception, which matches the setter's ignoring
		// them.
		default:
		  return null;
	}
} 

// Set the propertyChanged flags.
protected void set3DEffectChanged(boolean changed)
{
	// Passing false clears the bit, so the same call can both record and reset the change.
	if(changed)
		m_propertyChangedFlags.set(12);
	else
		m_propertyChangedFlags.clear(12);
}	
// check if the property is Changed.
protected boolean is3DEffectChanged()
{
	return m_propertyChangedFlags.get(12);
}
protected void setTimeAxisDateFormatChanged(boolean value,int axis)
{
	// There is no range check here. An axis outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	m_timeAxisChanged[axis] = value;
}

protected boolean isTimeAxisDateFormatChanged(int axis)
{
	return m_timeAxisChanged[axis];
}

}
