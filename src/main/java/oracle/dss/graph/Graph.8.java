package oracle.dss.graph;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * A Dataview that draws through m_pfj. In print or preview mode it paints from a cached offscreen
 * image instead of rendering live.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph {
    /**
     * The container for the graph.
     */
    protected JPanel m_pfjContainer;
    
    /**
     * A scroll pane that holds the graph container.
     */
    protected JScrollPane m_pane;

    /**
     * The graphics used to create the graph.
     */
    protected PFJ m_pfj;

        /**
     * The offscreen image that the graph is painted to.
     */
    protected Image m_offscreenImage = null; 
    
    /**
     * If the graph is being painted in print or preview mode.
     */ 
    protected boolean m_printOrPreviewMode = false;

    /**
     * Whether or not we should be invoking the charge worm.
     */
    protected boolean m_invokeCWD = true;

    /**
     * The Bad Dog call back used to determine when data is ready to paint the graph.
     */
    protected GraphBadDogCallback m_badDogCallback = null;
    
	private ResourceBundle localStrings = null; 
	
	private GraphXML _graphXML;

    /**
     * Sets the background transparent if the value of <code>isOn</code> is true
     * Otherwise the background is set as opaque.
     */
    protected void setBackgroundTransparent(boolean isOn){
    	// Every layer that can paint a background must change together, or an opaque layer would
    	// keep covering what lies beneath.
    	boolean opaque =!isOn;
		setOpaque(opaque);
		// The scroll pane, its viewport and the container are used only for a Java component.
		// m_pfj is updated in every case.
		if (isJavaComponent()){
			m_pane.getViewport().setOpaque(opaque);
			m_pane.setOpaque(opaque);
			m_pfjContainer.setOpaque(opaque);
		}
	    m_pfj.setOpaque(opaque);    	
    }

    /*
     * Paints the graph, or the offscreen image when in print or preview mode.
     * @param graphics The graphics context with which to paint the graph.
     */
    public void paint(Graphics graphics){
		// While repaints are stopped nothing is drawn, not even the offscreen image.
		if (m_stopRepaints) {
			return;
		}
		if (m_printOrPreviewMode == false){
			super.paint(graphics);
		} else {
			// In print or preview mode the cached image is drawn at the origin instead of
			// repainting live. With no image the area is left untouched.
			if (m_offscreenImage != null) {
				graphics.drawImage(m_offscreenImage, 0, 0, null);
			}
		}
    }	

    /**
     * Listener for data loading events.  This method handles the
     * redraw of the graph after the delay due to lazy data loading.
     */
    public void modelWaitDataAvailable(WaitDataAvailableEvent eve){
	    // Set the lazy data fetch message to null so that
	    // the loading data message isn't painted anymore
	    m_pfj.setLazyDataFetchMessage(null);
		setDirty(true);		
		// The recalc is skipped when m_invokeCWD is false, but the graph is still marked dirty.
		if (m_invokeCWD)
      			m_pfj.needRecalc();
      	super.modelWaitDataAvailable(eve);
      	// clear the drill state now that the data has been loaded
        clearDrillState();
    }
    
	/**
	 * Sets the series if it is not negative, otherwise it logs an error message.
	 * @param series The series to draw.
	 */
    public void setPieBarSeries(int series){
		// Zero is a valid series. A negative value is only logged, and the previous series stays
		// in effect.
		if (series >= 0)
       		m_pfj.setPieBarSeries(series);
		else
			getErrorHandler().log( "invalid series number", this.getClass().getName(),"setPieBarSeries(int series)");
    }

	/**
	 * Returns the series to draw.
	 */ 
    public int getPieBarSeries(){
    	return m_pfj.getPieBarSeries();
    }

    /**
     * Returns true if graph type is dual y.
     */
    public boolean isDualY(){
    	// Decided from the current graph type through the overload that takes a type code.
    	return isDualY(getGraphType());
    }

    /**
     * Set the printOrPreviewMode flag for the graph.
     * If value of <code>isOn</code> is true then use the offscreen buffer and call paint to 
     * paint the graph.
     * @param isOn If true the graph will be painted to a offscreen buffer and call paint to 
     * paint the graph.
     */
    public void setPrintOrPreviewMode (boolean isOn){
    	Graphics gr = null;
    	
    	// m_pfj is told about the mode change before the offscreen image is painted, so that image
    	// is rendered in the new mode.
    	m_pfj.setPrintOrPreviewMode( isOn );
    	
		if (isOn == true) {
			Dimension size = getSize();
			// An existing image is reused at the size it was created with; it is recreated at the
			// current size only after the mode has been turned off, which drops it.
			if (m_offscreenImage == null) {
				m_offscreenImage = createImage(size.width, size.height);
			}
			// Component.createImage returns null when the component is not displayable. In that
			// case nothing is rendered, but the mode still turns on, and paint then draws nothing.
			if ( m_offscreenImage != null ) {
			Graphics offscreenGraphics = m_offscreenImage.getGraphics();			
			offscreenGraphics.setClip( 0, 0, size.width, size.height );
			paint(offscreenGraphics);
			}
			// The flag is set only after the offscreen paint, so the paint call above still goes
			// through super.paint and renders the real graph into the image. Setting it first
			// would make paint copy the image onto itself, leaving it blank.
			m_printOrPreviewMode = isOn;
		} else {		
			m_printOrPreviewMode = isOn;
			// gr is never assigned in this method, so this branch does not run.
			if (gr != null) {
				gr.dispose();
			}
			// Dropping the image means the next switch into print or preview mode builds a fresh
			// one at the component's size at that time.
			m_offscreenImage = null;
		}

    }
    
    /**
     * Returns true if the graph is being printed or preview'd.
     */
    public boolean isPrintOrPreviewMode(){
    	return m_printOrPreviewMode;
    }
    
    /**
     * Fire print begin to all the listeners
     * 
     * @param e the event to fire on the listeners.
     */
    protected void firePrintBegin(Object e) {
    	super.firePrintBegin(e);
    }

    /**
     * Fire print end to all listeners
     * 
     * @param e the event to fire on the listeners.
     */
    protected void firePrintEnd(Object e){
    	
    	super.firePrintEnd(e);
    }
    
    /**
     * May return null; the field starts as null.
     */
    protected GraphBadDogCallback getGraphBadDogCallback(){
    	return m_badDogCallback;
    }
    
    /**
     * 
     * Gets the resource bundle for Graph. 
     * 
     */
    protected void	updateResourceBundle(){
       try {
       		// A null locale falls back to the bundle for the default locale.
       		if (getLocale() != null)
        		localStrings = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle", getLocale());
   	   		else
       			localStrings = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle");
       } catch (MissingResourceException e) {
        	getErrorHandler().log( "Missing Graph Resource exception", this.getClass().getName(), "updateResourceBundle");
       		// Callers must handle a null bundle after this failure, since no fallback strings are
       		// loaded.
       		localStrings = null;
      }
      return;     
    }
 
    /**
     * This method converts a Tooltip label type from a string to an int.
     * @param type
     * @return int 
     */
    protected int convertTooltipLabelTypeToInt(String type){
 		int ret = 0;
 		// A null type throws NullPointerException. Any unrecognised name gives -1.
 		if (type.equals("TLT_NONE")) {
 			ret = 0;
 		} else if (type.equals("TLT_MEMBER") ) {
 			ret = 1;
 		} else if (type.equals("TLT_DIM_MEMBER")) {
 			ret = 2;
 		} else {
 			ret = -1;
 		}
 		return ret;
	}
     
    /**
	 * This method converts a Tooltip label type from an int to a string.
	 * @param type
	 * @return String 
	 */
    protected String convertTooltipLabelTypeToString(int type){
 		// Every value other than 1 or 2, including -1 from the reverse conversion, comes back as
 		// "TLT_NONE", so invalid codes do not round-trip.
 		String ret = "TLT_NONE";
 		switch (type) {
 			case 0:
	 			ret = "TLT_NONE";
	 			break;
 			case 1:
	 			ret = "TLT_MEMBER";
	 			break;
 			case 2:
	 			ret = "TLT_DIM_MEMBER";
	 			break;
 			default:
 		}
 		return ret;
	}   
 	/**
 	 * Converts a marker tooltip code to its name. Combined names carry the sum of their parts'
 	 * codes: 5 = 4 + 1, 9 = 8 + 1, 12 = 8 + 4, 13 = 8 + 4 + 1. Any code not listed, such as 3 or
 	 * 6, gives "MTT_NONE".
 	 */
 	protected String convertMarkerTooltipTypeToString(int type){
 		String ret = "MTT_NONE";
 		switch (type) {
 			case 0:
	 			ret = "MTT_NONE";
	 			break;
 			case 1:
	 			ret = "MTT_VALUES";
	 			break;
 			case 2:
	 			ret = "MTT_CUM_VAL";
	 			break;
	 		case 5:
	 			ret = "MTT_PERCENT_VAL_VALUES";
	 			break;
 			case 4:
	 			ret = "MTT_PERCENT_VAL";
	 			break;
 			case 8:
	 			ret = "MTT_TEXT";
	 			break;
	 		case 12:
	 			ret = "MTT_PERCENT_VAL_TEXT";
	 			break;
	 		case 13:
	 			ret = "MTT_PERCENT_VAL_VALUES_TEXT";
	 			break;
	 		case 9:
	 			ret = "MTT_VALUES_TEXT";
	 			break; 			 			 			
 			default:
 		}
 		return ret;
	}    	
    
    /**
     * Reverse of convertMarkerTooltipTypeToString. Any name not listed gives -1, and a null type
     * throws NullPointerException.
     */
    protected int convertMarkerTooltipTypeToInt(String type){
 		int ret = 0;
 		if (type.equals("MTT_NONE")) {
 			ret = 0;
 		} else if (type.equals("MTT_VALUES") ) {
 			ret = 1;
 		} else if (type.equals("MTT_CUM_VAL")) {
 			ret = 2;
 		} else if (type.equals("MTT_PERCENT_VAL")) {
 			ret = 4;			
 		} else if (type.equals("MTT_TEXT")) {
 			ret = 8;			
 		} else if (type.equals("MTT_PERCENT_VAL_VALUES")) {
 			ret = 5;
 		} else if (type.equals("MTT_PERCENT_VAL_TEXT")) {
 			ret = 12;
 		} else if (type.equals("MTT_PERCENT_VAL_VALUES_TEXT")) {
 			ret = 13;
 		} else if (type.equals("MTT_VALUES_TEXT")) {
 			ret = 9; 			
 		}
 		else {
 			ret = -1;
 		}
 		return ret;
	}    	

    /**
     * Converts a graph type code to its name. Codes not listed, such as 3, 8 or 11, fall back to
     * "BAR_VERT_CLUST", which converts back to 17 rather than the code passed in.
     */
    public static String convertGraphTypeToString(int gType){
		String ret = "BAR_VERT_CLUST";
		switch (gType){	
			case 31:
				ret = "AREA_VERT_ABS";
				break;
			case 33:
				ret = "AREA_VERT_ABS_SPLIT2Y";
				break;	
			case 35:
				ret = "AREA_VERT_PERCENT";
				break;	
			case 32:
				ret = "AREA_VERT_STACK";
				break;	
			case 34:
				ret = "AREA_VERT_STACK_SPLIT2Y";
				break;		
			case 24:
				ret = "BAR_HORIZ_CLUST";
				break;	
			case 26:
				ret = "BAR_HORIZ_CLUST_2Y";
				break;	
			case 28:
				ret = "BAR_HORIZ_CLUST_SPLIT2Y";
				break;
			case 25:
				ret = "BAR_HORIZ_STACK";
				break;	
			case 27:
				ret = "BAR_HORIZ_STACK_2Y";
				break;	
			case 29:
				ret = "BAR_HORIZ_STACK_SPLIT2Y";
				break;		
			case 17:
				ret = "BAR_VERT_CLUST";
				break;	
			case 21:
				ret = "BAR_VERT_CLUST_SPLIT2Y";
				break;	
			case 19:
				ret = "BAR_VERT_CLUST2Y";
				break;
			case 23:
				ret = "BAR_VERT_PERCENT";
				break;	
			case 18:
				ret = "BAR_VERT_STACK";
				break;	
			case 22:
				ret = "BAR_VERT_STACK_SPLIT2Y";
				break;	
			case 20:
				ret = "BAR_VERT_STACK2Y";
				break;	
			case 89:
				ret = "BUBBLE";
				break;	
			case 91:
				ret = "BUBBLE_2Y";
				break;	
			case 41:
				ret = "LINE_VERT_ABS";
				break;	
			case 43:
				ret = "LINE_VERT_ABS_2Y";
				break;	
			case 45:
				ret = "LINE_VERT_ABS_SPLIT2Y";
				break;
			case 47:
				ret = "LINE_VERT_PERCENT";
				break;	
			case 42:
				ret = "LINE_VERT_STACK";
				break;	
			case 44:
				ret = "LINE_VERT_STACK_2Y";
				break;	
			case 46:
				ret = "LINE_VERT_STACK_SPLIT2Y";
				break;	
			case 102:
				ret = "PARETO";
				break;	
			case 55:
				ret = "PIE";
				break;	
			case 93:
				ret = "PIE_BAR";				
				break;				
			case 57:
				ret = "PIE_MULTI";
				break;	
			case 65:
				ret = "POLAR";
				break;	
			case 66:	
				ret = "POLAR_2Y";
				break;	
			case 67:
				ret = "RADAR_LINE";
				break;
			case 56:
				ret = "RING";
				break;	
			case 94:
				ret = "RING_BAR";				
				break;
			case 58:
				ret = "RING_MULTI";
				break;	
			case 61:
				ret = "SCATTER";
				break;	
			case 62:
				ret = "SCATTER_2Y";
				break;			
			case 76:
				ret = "STOCK_HILO_CLOSE";
				break;	
			case 88:
				ret = "STOCK_HILO_CLOSE_VOLUME";
				break;	
			case 70:
				ret = "STOCK_OHLC_CANDLE";
				break;	
			case 71:
				ret = "STOCK_OHLC_CANDLE_VOLUME";
				break;			
			case 79:
				ret = "STOCK_OPEN_HILO_CLOSE";
				break;	
			case 6:
				ret = "THREED_AREA_SERIES";
				break;	
			case 0:
				ret = "THREED_BAR";
				break;	
			case 4:
				ret = "THREED_CUBE";
				break;				
			case 7:
				ret = "THREED_RIBBON_SERIES";
				break;
			case 13:
				ret = "THREED_SURFACE_SIDES";
				break;
			case 36:
				ret = "AREA_HORIZ_ABS";
				break;	
			case 38:
				ret = "AREA_HORIZ_ABS_SPLIT2Y";
				break;	
			case 40:
				ret = "AREA_HORIZ_PERCENT";
				break;	
			case 37:
				ret = "AREA_HORIZ_STACK";
				break;	
			case 39:
				ret = "AREA_HORIZ_STACK_SPLIT2Y";
				break;
			case 30:
				ret = "BAR_HORIZ_PERCENT";
				break;	
			case 90:
				ret = "BUBBLE_LABELS";
				break;	
			case 92:
				ret = "BUBBLE_LABELS_2Y";
				break;		
			case 86:
				ret = "HIST_HORIZ";
				break;
			case 85:
				ret = "HIST_VERT";
				break;	
			case 48:
				ret = "LINE_HORIZ_ABS";
				break;	
			case 50:
				ret = "LINE_HORIZ_ABS_2Y";
				break;		
			case 52:
				ret = "LINE_HORIZ_ABS_SPLIT2Y";
				break;
			case 54:
				ret = "LINE_HORIZ_PERCENT";
				break;	
			case 49:
				ret = "LINE_HORIZ_STACK";
				break;	
			case 51:
				ret = "LINE_HORIZ_STACK_2Y";
				break;	
			case 53:
				ret = "LINE_HORIZ_STACK_SPLIT2Y";
				break;		
			case 59:
				ret = "PIE_MULTI_PROP";
				break;	
			case 68:
 				ret = "RADAR_AREA";
 				break;
  			case 69:
 				ret = "RADAR_LINE_2Y";
 				break; 		
			case 60:
				ret = "RING_MULTI_PROP";
				break;		
			case 63:
				ret = "SCATTER_LABELS";
				break;	
			case 64:
				ret = "SCATTER_LABELS_2Y";
				break;		
			case 87:
				ret = "SPECTRAL";
				break;	
			case 80:
				ret = "STOCK_2Y";
				break;
			case 72:
				ret = "STOCK_CANDLE";
				break;	
			case 84:
				ret = "STOCK_CANDLE_VOLUME";
				break;	
			case 73:
				ret = "STOCK_HILO";
				break;
			case 74:
				ret = "STOCK_HILO_2Y";
				break;	
			case 77:
				ret = "STOCK_HILO_CLOSE2Y";
				break;	
			case 78:
				ret = "STOCK_HILO_CLOSE_SPLIT2Y";
				break;	
			case 75:
				ret = "STOCK_HILO_SPLIT2Y";
				break;	
			case 82:
				ret = "STOCK_HILO_VOLUME";
				break;	
			case 81:
				ret = "STOCK_SPLIT_2Y";
				break;	
			case 83:
				ret = "STOCK_VOLUME";
				break;	
			case 9:
				ret = "THREED_AREA_GROUP";
				break;	
			case 5:
				ret = "THREED_DIAMOND";
				break;	
			case 2:
				ret = "THREED_OCTAGON";
				break;	
			case 1:
				ret = "THREED_PYRAMID";
				break;
			case 10:
				ret = "THREED_RIBBON_GROUP";
				break;		
			case 12:
				ret = "THREED_SURFACE";
				break;					
			case 14:
				ret = "THREED_SURFACE_HONEYCOMB";
				break;
		}
		return ret;
    }
    
    
    /**
     * Reverse of convertGraphTypeToString. A null name throws NullPointerException, and any name
     * not listed gives -1.
     */
    public static int convertGraphTypeToInt(String gType){
		int ret = 24;
		if (gType.equals("AREA_VERT_ABS")) {
			ret = 31;
		} else if (gType.equals("AREA_VERT_ABS_SPLIT2Y")) {
			ret = 33;
		} else if (gType.equals("AREA_VERT_PERCENT")) {
			ret = 35;
		} else if (gType.equals("AREA_VERT_STACK")) {
			ret = 32;
		} else if (gType.equals("AREA_VERT_STACK_SPLIT2Y")) {
			ret = 34;
		} else if (gType.equals("BAR_HORIZ_CLUST")) {
			ret = 24;
		} else if (gType.equals("BAR_HORIZ_CLUST_2Y")) {
			ret = 26;
		} else if (gType.equals("BAR_HORIZ_CLUST_SPLIT2Y")) {
			ret = 28;
		} else if (gType.equals("BAR_HORIZ_STACK")) {
			ret = 25;
		} else if (gType.equals("BAR_HORIZ_STACK_2Y")) {
			ret = 27;
		} else if (gType.equals("BAR_HORIZ_STACK_SPLIT2Y")) {
			ret = 29;
		} else if (gType.equals("BAR_VERT_CLUST")) {
			ret = 17;
		} else if (gType.equals("BAR_VERT_CLUST_SPLIT2Y")) {
			ret = 21;
		} else if (gType.equals("BAR_VERT_CLUST2Y")) {
			ret = 19;	
		} else if (gType.equals("BAR_VERT_PERCENT")) {
			ret = 23;
		} else if (gType.equals("BAR_VERT_STACK")) {
			ret = 18;	
		} else if (gType.equals("BAR_VERT_STACK_SPLIT2Y")) {
			ret = 22;	
		} else if (gType.equals("BAR_VERT_STACK2Y")) {
			ret = 20;
		} else if (gType.equals("BUBBLE")) {
			ret = 89;
		} else if (gType.equals("BUBBLE_2Y")) {
			ret = 91;
		} else if (gType.equals("LINE_VERT_ABS")) {
			ret = 41;
		} else if (gType.equals("LINE_VERT_ABS_2Y")) {
			ret = 43;	
		} else if (gType.equals("LINE_VERT_ABS_SPLIT2Y")) {
			ret = 45;
		} else if (gType.equals("LINE_VERT_PERCENT")) {
			ret = 47;	
		} else if (gType.equals("LINE_VERT_STACK")) {
			ret = 42;	
		} else if (gType.equals("LINE_VERT_STACK_2Y")) {
			ret = 44;
		} else if (gType.equals("LINE_VERT_STACK_SPLIT2Y")) {
			ret = 46;
		} else if (gType.equals("PARETO")) {
			ret = 102;	
		} else if (gType.equals("PIE")) {
			ret = 55;
		} else if (gType.equals("PIE_BAR")) {
			ret = 93;			
		} else if (gType.equals("PIE_MULTI")) {
			ret = 57;
		} else if (gType.equals("POLAR")) {
			ret = 65;
		} else if (gType.equals("POLAR_2Y")) {
			ret = 66;
		} else if (gType.equals("RADAR_LINE")) {
			ret = 67;
		} else if (gType.equals("RING")) {
			ret = 56;
		} else if (gType.equals("RING_BAR")) {
			ret = 94;				    
		} else if (gType.equals("RING_MULTI")) {
			ret = 58;
		} else if (gType.equals("SCATTER")) {
			ret = 61;	
		} else if (gType.equals("SCATTER_2Y")) {
			ret = 62;	
		} else if (gType.equals("STOCK_HILO_CLOSE")) {
			ret = 76;
		} else if (gType.equals("STOCK_HILO_CLOSE_VOLUME")) {
			ret = 88;
		} else if (gType.equals("STOCK_OHLC_CANDLE")) {
			ret = 70;
		} else if (gType.equals("STOCK_OHLC_CANDLE_VOLUME")) {
			ret = 71;	
		} else if (gType.equals("STOCK_OPEN_HILO_CLOSE")) {
			ret = 79;	
		} else if (gType.equals("THREED_AREA_SERIES")) {
			ret = 6;
		} else if (gType.equals("THREED_BAR")) {
			ret = 0;
		} else if (gType.equals("THREED_CUBE")) {
			ret = 4;
		} else if (gType.equals("THREED_RIBBON_SERIES")) {
			ret = 7;
		} else if (gType.equals("THREED_SURFACE_SIDES")) {
			ret = 13;
		} else if (gType.equals("AREA_HORIZ_ABS")) {
			ret = 36;	
		} else if (gType.equals("AREA_HORIZ_ABS_SPLIT2Y")) {
			ret = 38;		
		} else if (gType.equals("AREA_HORIZ_PERCENT")) {
			ret = 40;	
		} else if (gType.equals("AREA_HORIZ_STACK")) {
			ret = 37;	
		} else if (gType.equals("AREA_HORIZ_STACK_SPLIT2Y")) {
			ret = 39;	
		} else if (gType.equals("BAR_HORIZ_PERCENT")) {
			ret = 30;
		} else if (gType.equals("BUBBLE_LABELS")) {
			ret = 90;
		} else if (gType.equals("BUBBLE_LABELS_2Y")) {
			ret = 92;	
		} else if (gType.equals("HIST_HORIZ")) {
			ret = 86;
		} else if (gType.equals("HIST_VERT")) {
			ret = 85;
		} else if (gType.equals("LINE_HORIZ_ABS")) {
			ret = 48;	
		} else if (gType.equals("LINE_HORIZ_ABS_2Y")) {
			ret = 50;	
		} else if (gType.equals("LINE_HORIZ_ABS_SPLIT2Y")) {
			ret = 52;	
		} else if (gType.equals("LINE_HORIZ_PERCENT")) {
			ret = 54;	
		} else if (gType.equals("LINE_HORIZ_STACK")) {
			ret = 49;	
		} else if (gType.equals("LINE_HORIZ_STACK_2Y")) {
			ret = 51;	
		} else if (gType.equals("LINE_HORIZ_STACK_SPLIT2Y")) {
			ret = 53;	
		} else if (gType.equals("PIE_MULTI_PROP")) {
			ret = 59;		
  		} else if (gType.equals("RADAR_AREA")) {
  			ret = 68;
  		} else if (gType.equals("RADAR_LINE_2Y")) {
  			ret = 69;
		} else if (gType.equals("RING_MULTI_PROP")) {
			ret = 60;
		} else if (gType.equals("SCATTER_LABELS")) {
			ret = 63;
		} else if (gType.equals("SCATTER_LABELS_2Y")) {
			ret = 64;
		} else if (gType.equals("SPECTRAL")) {
			ret = 87;
		} else if (gType.equals("STOCK_2Y")) {
			ret = 80;
		} else if (gType.equals("STOCK_CANDLE")) {
			ret = 72;	
		} else if (gType.equals("STOCK_CANDLE_VOLUME")) {
			ret = 84;
		} else if (gType.equals("STOCK_HILO")) {
			ret = 73;
		} else if (gType.equals("STOCK_HILO_2Y")) {
			ret = 74;	
		} else if (gType.equals("STOCK_HILO_CLOSE2Y")) {
			ret = 77;	
		} else if (gType.equals("STOCK_HILO_CLOSE_SPLIT2Y")) {
			ret = 78;	
		} else if (gType.equals("STOCK_HILO_SPLIT2Y")) {
			ret = 75;	
		} else if (gType.equals("STOCK_HILO_VOLUME")) {
			ret = 82;	
		} else if (gType.equals("STOCK_SPLIT_2Y")) {
			ret = 81;
		} else if (gType.equals("STOCK_VOLUME")) {
			ret = 83;		
		} else if (gType.equals("THREED_AREA_GROUP")) {
			ret = 9;
		} else if (gType.equals("THREED_DIAMOND")) {
			ret = 5;	
		} else if (gType.equals("THREED_OCTAGON")) {
			ret = 2;
		} else if (gType.equals("THREED_PYRAMID")) {
			ret = 1;
		} else if (gType.equals("THREED_RIBBON_GROUP")) {
			ret = 10;	
		} else if (gType.equals("THREED_START")) {
			ret = 0;
		} else if (gType.equals("THREED_SURFACE")) {
			ret = 12;
		} else if (gType.equals("THREED_SURFACE_HONEYCOMB")) {
			ret = 14;
		} 
		// the obsolete END value is still accepted
		else if (gType.equals("THREED_END")) {
			// Maps to 14, which converts back to "THREED_SURFACE_HONEYCOMB", not "THREED_END".
			ret = 14;
		} else {
			ret = -1;
		}
	return ret;
	}    	

	/**
     * Set the context for the graph.
     */
    public void setContext () {
		((GraphRuleFormatter)getGraphFormatManager()).setContext(m_context);
		((GraphRuleStyles)getGraphStyleManager()).setContext(m_context);
    }

    protected DataviewXML getViewXML() {
        return _graphXML;
    }

}
