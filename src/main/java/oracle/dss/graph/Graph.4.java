package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import oracle.dss.dataView.AlertEvent;
import oracle.dss.dataView.AlertListener;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.SeriesOutOfRangeException;

/** A Dataview that renders its data as a graph.
 *
 */

public class Graph extends Dataview implements UIGraph
                                             , DataviewAttributes
                                             , ExportableGraph
{
    protected PFJ m_pfj;

    protected DataCallback m_dataCallback;
    protected GraphModel m_graphModel;
    protected GraphController m_graphController;
    protected GraphNumberFormatCallback m_numberFormatCallback;
    protected ToolTipTextCallback m_tooltipCallback=null; 
    protected int m_dataDirectorType;
    protected boolean m_invokeCWD = true;

    protected GraphBadDogCallback m_badDogCallback = null;
    protected LegendArea m_LegendArea;
    
    protected X1ReferenceLine m_X1ReferenceLine;
    protected Y1ReferenceLine m_Y1ReferenceLine;
    protected Y2ReferenceLine m_Y2ReferenceLine;
    protected int seriesTooltipLabelType;
    protected int groupTooltipLabelType;
    protected int markerTooltipType;
    protected int d_dataDirectorType;

    protected boolean fitToContainer;
    protected boolean frameSizeAutomatic;
    protected int d_imageHeight;
    protected int d_imageWidth;
    protected int d_autoLayout;
    protected int scatterDataModel;

	protected BILabelLayout m_biLabelLayout;

    private GraphXML _graphXML;
    
    /**
     * Maps a title id to its title and axis objects; any other id returns without changing
     * anything. Justification values written here are 0, 1 and 2, and side 2 or any rotation not
     * listed always gets 1.
     */
    void autoSetAxisTitleVerticalAlignment(int title) {
        
		IdentObj pfc = null;
        IdentObj axisObject = null;

        switch(title) {
            case 10:
            case 2003:
                pfc = m_pfj.getX1Title();
                axisObject = m_pfj.getX1Axis();
                break;
            case 6:
            case 2004:
                pfc = m_pfj.getY1Title();
                axisObject = m_pfj.getY1Axis();
                break;
            case 7:
            case 2005:
                pfc = m_pfj.getY2Title();
                axisObject = m_pfj.getY2Axis();
                break;
            default:
                return;
        }
        // for graph types 93 and 94 only the text rotation is a factor
        if (m_pfj.getGraphType() >= 93 && m_pfj.getGraphType() <= 94){
            // For types 93 and 94, rotation 1 gets 2 and rotation 2 gets 0. Any other rotation
            // leaves the current justification unchanged, and the axis side is never consulted.
            switch(m_pfj.getTextRotation(pfc)){
                case 1:
                    m_pfj.setTextJustVert(pfc, 2);
                    break;
                case 2:
                    m_pfj.setTextJustVert(pfc, 0);
                    break;
            }
            return;
        }
        
        // axis on side 2: center the title vertically
        if(m_pfj.getAxisSide(axisObject) == 2){
            m_pfj.setTextJustVert(pfc, 1);
            return;
        }

        // Rotations 0 and 1 put the title at 0 only when the axis is on side 0. Rotation 2 puts it
        // at 0 only on side 1. Every other side gets 2.
        switch(m_pfj.getTextRotation(pfc)){
            case 0:
            case 1:
                switch(m_pfj.getAxisSide(axisObject)){
                    case 0:
                        m_pfj.setTextJustVert(pfc, 0);
                        break;
                    default:
                        m_pfj.setTextJustVert(pfc, 2);
                }
                break;
            case 2:
                switch(m_pfj.getAxisSide(axisObject)){
                    case 1:
                        m_pfj.setTextJustVert(pfc, 0);
                        break;
                    default:
                        m_pfj.setTextJustVert(pfc, 2);
                }
                break;
            default:
                m_pfj.setTextJustVert(pfc, 1);
        }
    }
    
    protected void processAlertEvent(int type)
    {
        AlertEvent evt = new AlertEvent(this, type);
        // The listener list stores class and listener pairs, so even slots hold the class and the
        // next slot holds the listener. Walking back two at a time notifies the most recently
        // added alert listener first.
        Object []listeners = listenerList.getListenerList();
        for(int i = listeners.length - 2; i >= 0; i -=2)
        {
            if(listeners[i] == AlertListener.class)
            {
                ((AlertListener)listeners[i+1]).alert(evt);
            }
        }
    }
    protected boolean isPie(int gt)
    {
        // Covers only 55 through 60 inclusive. Types 93 and 94 also get a pie frame in
        // getPieFrameRect but do not count as pie here.
        if (gt >= 55 && gt <= 60)
            return true;
        else
            return false;
    }

    protected boolean isDualY(int gt)
	{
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
			case 71:
			case 74:
			case 75:
			case 77:
			case 78:
			case 80:
			case 81:
			case 82:
			case 83:
			case 84:
			case 88:
			case 91:
			case 92:
			case 102:
				return true;
			default:
				return false;
		}
	}	

    protected  PFJ createPFJ() 
    {
		PFJ pfj = new PFJ();
		m_biLabelLayout = new BILabelLayout(this);
		pfj.setAutoLabelLayout(m_biLabelLayout);
		pfj.setErrorHandler(getErrorHandler());
        return pfj;
    }
    
    protected void createPagingControl() {
        pagingControl = new GraphPagingControl(this,getGraphModel());
    }
    
	@Override
	protected void firePropertyChange(Object source, String property,
									  Object oldObj, Object newObj)
	{
        boundSupport.firePropertyChange(property,oldObj,newObj);
	}
    
	protected void setFrameSize(int graphType)
	{
		Rectangle rect;
		int position = m_LegendArea.getPosition();

		// The pie frame table is checked first, and the general frame table is used only when it
		// has no entry. If neither has an entry, the frame is left as it is.
		if ((rect = getPieFrameRect(graphType, position)) != null)
		{
			// The tables give y as the top edge, and the frame rect wants the bottom. For example,
			// pie position 0 has y 9518 and height 22481, which gives 9518 - 22481 = -12963.
			rect = new Rectangle(rect.x, rect.y - rect.height, rect.width, rect.height);
			m_pfj.setRect(m_pfj.getPieFrame(), rect);
		}
		else if ((rect = getFrameRect(graphType, position)) != null)
		{
			rect = new Rectangle(rect.x, rect.y - rect.height, rect.width, rect.height);
			m_pfj.setRect(m_pfj.getFrame(), rect);
		}
	}

	/**
	 * Returns null for any other graph type, or for a legend position outside 0 to 3.
	 */
	protected Rectangle getPieFrameRect(int graphType, int position)
	{
		Rectangle rect = null;
		switch (graphType)
		{
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
				switch (position)
				{
					case 0:
						rect = new Rectangle(-15405,  9518, 30540, 22481);
						break;
					case 1:
						rect = new Rectangle(-15405, 11795, 30540, 22481);
						break;
					case 2:
						rect = new Rectangle(-15405, 11795, 24864, 24992);
						break;
					case 3:
						rect = new Rectangle(-9459,  11795, 24864, 24992);
						break;
				}
				break;
			case 93:
			case 94:
				switch (position)
				{
					case 0:
						rect = new Rectangle(-15405,  9460, 27459, 22131);
						break;
					case 1:
						rect = new Rectangle(-15405, 11735, 27459, 22131);
						break;
					case 2:
						rect = new Rectangle(-15405, 11735, 21729, 24934);
						break;
					case 3:
						rect = new Rectangle(-9135,  11737, 21729, 24934);
						break;
				}
				break;
		}
		return rect;
	}

	/**
	 * Returns null for unlisted graph types. For most types it also returns null when the position
	 * is outside 0 to 3.
	 */
	protected Rectangle getFrameRect(int graphType, int position)
	{
		Rectangle rect = null;
		switch (graphType)
		{
			case 17:
			case 18:
			case 23:
			case 61:
			case 76:
			case 89:
			    switch (position)
				{
				    case 0:
						rect = new Rectangle(-11360,  9460, 26540, 19912);
					    break;
				    case 1:
						rect = new Rectangle(-11360, 11807, 26540, 19912);
					    break;
				    case 2:
						rect = new Rectangle(-11360, 11807, 20811, 22814);
					    break;
				    case 3:
						rect = new Rectangle(-5459,  11778, 20811, 22814);
					    break;
				}
			    break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 62:
            case 91:
			switch (position)
			{
				case 0:
					rect = new Rectangle(-11360,  9460, 23567, 19912);
					break;
				case 1:
					rect = new Rectangle(-11360, 11807, 23567, 19912);
					break;
				case 2:
					rect = new Rectangle(-11360, 11807, 17190, 22814);
					break;
				case 3:
					rect = new Rectangle(-5459,  11778, 17190, 22814);
					break;
			}
			break;
			case 24:
			case 25:
			case 30:
				switch (position)
				{
					case 0:
						rect = new Rectangle(-10604,  9460, 25729, 19854);
						break;
					case 1:
						rect = new Rectangle(-10604, 11807, 25729, 19854);
						break;
					case 2:
						rect = new Rectangle(-10604, 11807, 20054, 22814);
						break;
					case 3:
						rect = new Rectangle(-4648,  11807, 20054, 22814);
						break;
				}
				break;
			case 26:
			case 27:
			case 28:
			case 29:
                switch (position)
                {
                    case 0:
                        rect = new Rectangle(-10604, 7708, 25729, 18277);
                        break;
                    case 1:
                        rect = new Rectangle(-10604, 10006, 25729, 18277);
                        break;
                    case 2:
                        rect = new Rectangle(-10604, 10006, 20054, 21013);
                        break;
                    case 3:
                        rect = new Rectangle(-4648, 10006, 20054, 21013);
                        break;
                }
                break;
			case 65:
			case 67:
			switch (position)
			{
				case 0:
					rect = new Rectangle(-13677,  9577, 28108, 21781);
					break;
				case 1:
					rect = new Rectangle(-13677, 11735, 28108, 21781);
					break;
				case 2:
					rect = new Rectangle(-13677, 11735, 21837, 23824);
					break;
				case 3:
					rect = new Rectangle(-7945,  11735, 21837, 23824);
					break;
			}
			break;
			// Types 70, 71 and 102 use one rect whatever the legend position.
			case 70:
				rect = new Rectangle(-11792, 11807, 26972, 22814);
				break;
			case 71:
				rect = new Rectangle(-11792, 11807, 23567, 22814);
				break;
			case 88:
                switch (position)
                {
                    case 0:
                        rect = new Rectangle(-11360,  9518, 22540, 20496);
                        break;
                    case 1:
						rect = new Rectangle(-11360, 11807, 22540, 20496);
                        break;
                    case 3:
                        rect = new Rectangle(-5459, 11778, 17190, 23474);
                        break;
                    // For type 88, position 2 and any position outside 0 to 3 share this rect.
                    default:
                        rect = new Rectangle(-11360, 11807, 17190, 23474);
                        break;
                }
                break;
			case 102:
				rect = new Rectangle(-11360, 11807, 23567, 22814);
				break;
		}
		return rect;
	}
	
    /**
     * Adjusts the position and justification of the titles, sub-titles and footnotes 
     * for a legend that appears along an edge.
     * @param legendPosition the position of the legend.
     * @param legendVisible true if the legend is visible.
     */
    void adjustTitlesForLegendAlongEdge(int legendPosition,boolean legendVisible) {
        
        // Each call starts again from the default rects, so repeated calls do not accumulate
        // legend offsets. If the legend is hidden, or its position is not 0 to 3, the defaults are
        // used unchanged.
        Rectangle titleRect = new Rectangle(GraphDefaultValues.getTitleRectX(),
                                            GraphDefaultValues.getTitleRectY(),
                                            GraphDefaultValues.getTitleRectWidth(),
                                            GraphDefaultValues.getTitleRectHeight());
        Rectangle subtitleRect = new Rectangle(GraphDefaultValues.getSubtitleRectX(),
                                            GraphDefaultValues.getSubtitleRectY(),
                                            GraphDefaultValues.getSubtitleRectWidth(),
                                            GraphDefaultValues.getSubtitleRectHeight());
        Rectangle footnoteRect = new Rectangle(GraphDefaultValues.getFootnoteRectX(),
                                            GraphDefaultValues.getFootnoteRectY(),
                                            GraphDefaultValues.getFootnoteRectWidth(),
                                            GraphDefaultValues.getFootnoteRectHeight());
        if(legendVisible){
            Rectangle legendRect = getLegendArea().getRect();
            if(legendPosition == 0){
                // Position 0 moves the title and subtitle down by the legend height. Position 1
                // moves the footnote up by it.
                titleRect.y -= legendRect.height;
                subtitleRect.y -= legendRect.height;
            }
            else if(legendPosition == 1){
                footnoteRect.y += legendRect.height;
            }
            else if(legendPosition == 3){
                // Centres each rect in the 32000-wide span from -16000, after the legend width is
                // reserved on the low-x side. For example, legend width 4000 and title width 30000
                // give a width of 26000 and x = -16000 + 4000 + (32000 - 4000 - 26000)/2 = -11000.
                titleRect.width -= legendRect.width;
                subtitleRect.width -= legendRect.width;
                footnoteRect.width -= legendRect.width;
                // center the titles in the width left beside the legend
                titleRect.x =   -16000 + 
                        legendRect.width + 
                        (32000 - legendRect.width - titleRect.width )/2;
                subtitleRect.x =   -16000 + 
                        legendRect.width + 
                        (32000 - legendRect.width - subtitleRect.width   )/2;
                footnoteRect.x =   -16000 + 
                        legendRect.width + 
                        (32000 - legendRect.width - footnoteRect.width )/2;
            }
            else if(legendPosition == 2){
                // The same centring applies here, but the legend width is reserved on the high-x
                // side, so x is not offset by it.
                titleRect.width -= legendRect.width;
                subtitleRect.width -= legendRect.width;
                footnoteRect.width -= legendRect.width;
                titleRect.x =   -16000 + 
                        (32000 - legendRect.width - titleRect.width )/2;
                subtitleRect.x =   -16000 + 
                        (32000 - legendRect.width -subtitleRect.width    )/2;
                footnoteRect.x =   -16000 + 
                        (32000 - legendRect.width - footnoteRect.width)/2;
            }
        }
        ((GraphTitle)getTitle()).setRect(titleRect);
        ((GraphSubtitle)getSubtitle()).setRect(subtitleRect);
        ((GraphFootnote)getFootnote()).setRect(footnoteRect);
        // overriding setRect sets the default to false, reset it to true.
        ((GraphTitle)getTitle()).setRectDefault(true);
        ((GraphSubtitle)getSubtitle()).setRectDefault(true);
        ((GraphFootnote)getFootnote()).setRectDefault(true);
    }
    
    /**
    Resets the Dataview to its original default settings. 
	This is the same as <code>Graph.resetToDefault(2)</code>.
    */
	@Override
	public void resetToDefault()
	{
		resetToDefault( 2 );		
	}
    
	public void placeComponents()
	{
	}
	
   /** 
    * Resets the Dataview to its original default settings 
    *
    * @param reset The level of reset to apply to the Dataview, from 0 to 4; 0 takes no action.
	*/
	@Override
	public void resetToDefault(int reset)
	{
        String gxmlVersion ="3.2.0.22";

		// Only 1 to 4 reset anything. A value of 0 or an out-of-range value is logged and nothing
		// else happens. This path always passes the current XML version string.
		if(reset >= 0 && reset <= 4)
		{
			if( reset == 0 )
			{
		        getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(), "resetToDefault(int reset)");
				return;
			}
			resetToDefault(reset, gxmlVersion);
		}
		else
		{
	        getErrorHandler().log("invalid reset argument", getClass().getName(), "resetToDefault(int reset)");
		}
	}
	
	@Override
	protected void resetToDefault(int reset, String gxmlVersion)
	{
		// Override recording is off while defaults are written. It is turned back on only after
		// clearOverrideFlags at the end.
		setUserOverrideMode(false);
		setStyleOverrideMode(false);

        // Guards against nested resets. Only the outermost call clears m_invokeCWD and later sets
        // it back and calls needRecalc. A nested call leaves the flag false for its caller.
        int cwdNested = 0;

        if(!m_invokeCWD){
            cwdNested = 1;
        }else{
            m_invokeCWD = false;
        }
        _graphXML.resetGraphXML(reset);

		super.resetToDefault(reset, gxmlVersion);

		if(reset == 4 || reset == 2)
		{
			setDataErrorTextCallback(null);

			// The model must be created before the controller, which takes it. The old controller
			// is cleaned up before it is dropped, and the data callback is rebuilt on the new
			// model.
			m_graphModel = new GraphModelAdapter( this );

			removeErrorHandler();

			m_graphController.cleanUp();  

			m_graphController = new GraphControllerAdapter(this, m_graphModel);

			setModel( m_graphModel );
			setController( m_graphController );

			m_dataCallback = new DataCallback( m_graphModel );
			
			setDataSource(new LocalDataSource());
		}
		else if(reset == 3 || reset == 1)
		{
			// Levels 1 and 3 keep the current model and controller. They only clear the selection
			// and the bundles, then mark the view dirty.
			getGraphController().setSelectedObject(null); 
			
			getGraphStyleManager().setUIBundle(this, null);
			getGraphStyleManager().setBundles(this, null);

			getGraphFormatManager().setUIBundle(this, null);
			getGraphFormatManager().setBundles(this, null);
     
			setDirty(true);
		}

		destroyAllExceptionalRisers();
		setFitToContainer(fitToContainer);
		setFrameSizeAutomatic(frameSizeAutomatic);
        setAutoLayout(d_autoLayout);

        setScatterDataModel(scatterDataModel);
        m_pfj.restoreDefaults();
        
        m_pfj.setNumberFormatCallBack(m_numberFormatCallback);

        m_LegendArea.resetToDefault();
        m_X1ReferenceLine.resetToDefault();
        m_Y1ReferenceLine.resetToDefault();
        m_Y2ReferenceLine.resetToDefault();

		m_dataDirectorType = d_dataDirectorType;
		m_pfj.setDataFromCallBack(m_dataCallback);
        m_pfj.setToolTipDelay(100);
		m_pfj.setToolTipCallBack(m_tooltipCallback);
		// m_tooltipCallback starts out null and is dereferenced here, so it must already be set
		// before any reset runs.
		m_tooltipCallback.setGraphType(m_pfj.getGraphType());
        m_tooltipCallback.setDataRowShownAsASeries(isDataRowShownAsASeries());
		setImageSize(new Dimension(d_imageWidth, d_imageHeight));
		setDefaultImageSize(new Dimension(d_imageWidth, d_imageHeight));
		m_pfj.setBadDogCallback(m_badDogCallback);
		m_dataCallback.setDataRowShownAsASeries(isDataRowShownAsASeries());

		setDataErrorFont(_createDefaultDataErrorFont());
        setDisplayGroupsLimit(50);
        setDisplaySeriesLimit(50);
        
		getMarkerText().resetToDefault();
		getSliceLabel().resetToDefault();
		getX1Axis().resetToDefault();  
		getY1Axis().resetToDefault();
		getY2Axis().resetToDefault();
		((GraphTitle)getTitle()).resetToDefault();
		((GraphSubtitle)getSubtitle()).resetToDefault();
		((GraphFootnote)getFootnote()).resetToDefault();
		
		getO1Title().resetToDefault();  
		getY1Title().resetToDefault();
		getY2Title().resetToDefault();
		getX1Title().resetToDefault();
		getZTitle().resetToDefault();
        pagingControl.setVisible(false);
        
		setSwapAllowed(true);
        setSeriesTooltipLabelType(seriesTooltipLabelType);
        setGroupTooltipLabelType(groupTooltipLabelType);
        setMarkerTooltipType(markerTooltipType);
        

        // overriding setRect sets the default to false, reset it to true.
        ((GraphTitle)getTitle()).setRectDefault(true);
        ((GraphSubtitle)getSubtitle()).setRectDefault(true);
        ((GraphFootnote)getFootnote()).setRectDefault(true);

		clearOverrideFlags();		
		setUserOverrideMode(true);
		setStyleOverrideMode(true);
    
        // The version returned must be non-null. Each older version first applies every newer
        // step-back, in order from newest to oldest. Skipping a step leaves that version's
        // defaults unapplied.
        String version =null;
        // step the defaults back to those of an older XML version
        version = _determineXMLVersion(gxmlVersion);
        if(version.equals("3.1.0.3")){
           resetDefaultsFrom_3_2_0_22_To_3_1_0_3();
        }
        if(version.equals("2.6.0.23")){
           resetDefaultsFrom_3_2_0_22_To_3_1_0_3();
           resetDefaultsFrom_3_1_0_3_To_2_6_0_23();
        }
        if(version.equals("2.5.0.5")){
           resetDefaultsFrom_3_2_0_22_To_3_1_0_3();
           resetDefaultsFrom_3_1_0_3_To_2_6_0_23();
           resetDefaultsFrom_2_6_0_23_To_2_5_0_5();
        }
        if(version.equals("1.5.0.5")){
           resetDefaultsFrom_3_2_0_22_To_3_1_0_3();
           resetDefaultsFrom_3_1_0_3_To_2_6_0_23();
           resetDefaultsFrom_2_6_0_23_To_2_5_0_5();
           resetDefaultsFrom_2_5_0_5_To_1_5_0_5();
        }

        if(cwdNested == 0){
            m_invokeCWD = true;
            m_pfj.needRecalc();
        }
	}

   /**
    * Restores the defaults of version 3.1.0.3.
    */
    protected void resetDefaultsFrom_3_2_0_22_To_3_1_0_3()
    {
		// The series colours cycle through 30 entries, so series 31 gets entry 1.
		int[] colors_1_2_0_15 = {
			  -16737895, -6684673, -16724992, -103, -3381556, -16750951, -26215, -6684775, -16737844, -3355495
			, -6711040, -6736999, -26317, -3342337, -16724788, -13421671, -16738048, -154, -26113, -16751002
			, -16724737, -10066432, -10092442, -3381658, -13108, -10092544, -3381709, -16751104, -6710785, -16777114
		  };
		  
	      // A SeriesOutOfRangeException ends the colouring loop early, and the settings after it
	      // still run.
	      try{
			// set colors to a set of predefined colors
			for (int i=0; i<getSeriesObjectCount(); i++) {
				getSeries().setColor(new Color(colors_1_2_0_15[i % 30]), i); // set the color
			}
		  } catch (SeriesOutOfRangeException e){
			;
		  }
		//set LegendArea BorderColor properties
		getLegendArea().setBorderColor(Color.black);
		getLegendArea().setBorderTransparent(true);
		//set the colors for 01,x1,y1,y2 major ticks
		getO1MajorTick().setLineColor(Color.black);
		getO1MajorTick().setVisible(true);
		getX1MajorTick().setLineColor(Color.black);
		getY1MajorTick().setLineColor(Color.black);
		getY2MajorTick().setLineColor(Color.black);
		//set the PlotArea Border color
		getPlotArea().setBorderColor(Color.black);
		//set the QuadRantLine color
		getQuadrantLine().setLineColor(new Color(0x0064FF));
		
		//fonts for the GraphTitle, GraphSubtitle 
		((GraphTitle)getTitle()).getGraphFont().setGraphFontSize(18);
		((GraphTitle)getTitle()).getGraphFont().setGraphFontColor(Color.black);
		((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontColor(Color.black);
		((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontSize(15);
		// default marker shape -1
		getSeries().setDefaultMarkerShape(-1);
		
    }

   /**
    * Restores the defaults of version 2.6.0.23.
    */
    protected void resetDefaultsFrom_3_1_0_3_To_2_6_0_23()
    {
		// setScrollBarPresenceSeries to 1
		setScrollbarPresenceSeries(1);
    
		// setScrollBarPresenceGroups to 1
		setScrollbarPresenceGroups(1);
    }

   /**
    * Restores the defaults of version 2.5.0.5.
    */
    protected void resetDefaultsFrom_2_6_0_23_To_2_5_0_5()
    {
		getLegendArea().setAutomaticPlacement(0);
		//set the pieDepth
		setPieDepth(30);
		//set the pie tilt
		setPieTilt(10);
		//set the imageMap mode
		setMouseMovingEnabled(true);
		
		// set the defaults for 3D
		// 3DFloor
		Color c = new Color(0xcc, 0xcc, 0xcc);
		// The floor and both walls get the same grey. Their override flags are zeroed so the
		// colour is not recorded as a user override.
		m_pfj.setFillColor(m_pfj.getCubeFloor(), c);
		get3DFloor().setPropertyOverrideFlags(0);
		// 3DLeftWall
		m_pfj.setFillColor(m_pfj.getCubeLeftWall(), c);
		get3DLeftWall().setPropertyOverrideFlags(0);
		// 3DRightWall
		m_pfj.setFillColor(m_pfj.getCubeRightWall(), c);
		get3DRightWall().setPropertyOverrideFlags(0);
		
		// set the values for footnote
		getFootnote().setHorizontalAlignment(4);
		int width = 14709;  
		int height = 1574;
		// Same bottom-edge convention as the frame: y = -14271 - 1574 = -15845.
		Rectangle rect = new Rectangle(860 , -14271 - height, width, height); 
		m_pfj.setRect(m_pfj.getFootnote(), rect);
		//tell the Footnote that we are <b>not</b> displaying the default rect
		((GraphFootnote)getFootnote()).setRectDefault(false);
		
		// reset the auto layout mode for the components
		setAutoLayout(1);
		// set the marker mode to be displayed
		setMarkerDisplayed(true);
	
        m_pfj.setTransparentFillColor(m_pfj.getPieFrame(),true);
        getPieFrame().setPropertyOverrideFlags(1);
    }
	
} // End of the class Graph
