package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.HorizontalAlignment;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * An object to control the appearance of the tick labels of the
 * graph's <I>z-axis</I>.
 * 
 *<P><BR><B><I>API Type / Required Package</I></B>
 *<UL>
 *<LI>Java Bean
 *<LI>oracle.dss.graph
 *</UL><P>
 *
 *@see Graph
 *@see oracle.dss.dataView.TextProperties
 */
public class ZTickLabel extends BaseText
    implements HorizontalAlignment {

	/**
	 * Override-flag indices for the style properties; ATTR_STYLE_MAXID is one past the highest and
	 * is returned as the property count.
	 */
	protected static final int ATTR_TEXTROTATION	    = 0x1;
	protected static final int ATTR_HORIZONTALALIGNMENT = 0x2;
	protected static final int ATTR_TICKLABELSKIPMODE   = 0x3;
	protected static final int ATTR_TICKLABELSKIPCOUNT  = 0x4;
	protected static final int ATTR_TICKLABELSKIPFIRST  = 0x5;

	protected static final int ATTR_STYLE_MAXID	    = 0x6;

	/**
	 * Defaults captured at construction for resetStyle; current values are read from the renderer,
	 * not from these fields.
	 */
	protected int textRotation;
	protected int horizontalAlignment;
	protected int d_tickLabelSkipMode;
	protected int d_tickLabelSkipCount;
	protected int d_tickLabelSkipFirst;

	/**
	 * The drill-label identifier, which receives the same horizontal alignment as the tick labels.
	 */
	protected IdentObj m_identObj2;

	/** The constructor for a TickLabel component.*/
	public ZTickLabel(Graph graph) {
		super (graph);

		// ZTickLabel has 2 IdentObjs
		m_identObj = m_pfj.getO2Label();
		// This is the same getter that ZDrillLabel and ZTitle use for their drill-label
		// identifier.
		m_identObj2 = m_pfj.getO2DrillLabel();

		// Set ZTickLabel-specific defaults
		initDefaultValues();
	}

	private void initDefaultValues() {
		
		fontTypeface = GraphDefaultValues.getZTickLabelFontTypeface();
		// The default font color comes as an int and is wrapped as an opaque Color.
		fontColor = new Color(GraphDefaultValues.getZTickLabelFontColor());
		fontStyle = GraphDefaultValues.getZTickLabelFontStyle();
                fontSize = GraphDefaultValues.getZTickLabelFontSize();
		graphProportionalFontSize = GraphDefaultValues.
                               getZTickLabelGraphProportionalFontSize();
		textRotation = GraphDefaultValues.getZTickLabelTextRotation();
		horizontalAlignment = GraphDefaultValues.
                                       getZTickLabelHorizontalAlignment();
		d_tickLabelSkipMode = GraphDefaultValues.getZTickLabelSkipMode();
		d_tickLabelSkipCount = GraphDefaultValues.getZTickLabelSkipCount();
		d_tickLabelSkipFirst = GraphDefaultValues.getZTickLabelSkipFirst();
	}

	/**
          * @exclude.
	  * Invoked by TextProperties belonging to this class in order to
	  * handle the interdependence between text rotation and text
	  * justification.  Rotations 0 and 1 set justification 2,
	  * rotation 2 sets justification 0; other rotations keep the
	  * current justification.
	  */
	void setAutoHorizAlignment() {
		// Maps the current rotation to a justification: rotations 0 and 1 give 2, rotation 2 gives
		// 0, and any other rotation keeps the current value. For example, after rotation 2 the
		// justification becomes 0 even if 2 was set before. Only m_identObj is adjusted.
		int rot = m_pfj.getTextRotation(m_identObj);
		int just = m_pfj.getTextJustHoriz(m_identObj);
 
		int value = just;
		switch (rot) {
		case 0 :
		case 1 :
        		value = 2;
			break;
		case 2 :
			value = 0;
			break;
		default :
			break;
		}

		// The renderer is written only when the justification actually changes.
		if (value != m_pfj.getTextJustHoriz(m_identObj)) {
			m_pfj.setTextJustHoriz(m_identObj, value);
		}
	}

	/**
          @exclude
	  * Selects/Highlights the TickLabel object.
          */
	public boolean selectObject (int seriesModelID, int pointModelID) {
		IdentObj ident;

		// This cannot be done with a negative series ID
		if(seriesModelID < 0)
			return false;

		// Highlight the TickLabel 
		ident = m_identObj;
		// ident is the same object as m_identObj, so the series ID stays on this label's
		// identifier after the call. Negative IDs return before this point and never reach it.
		ident.setSeriesID (seriesModelID);
		m_pfj.setSelection (ident);
		if (ident.equals (m_pfj.getSelectionID()))
			return true;
		else
			return false;
	}

	// --------------------------------------------------------- Property methods


	/** Returns the orientation used when rendering the tick
	 * labels.  The value returned refers to the orientation
	 * in terms of "the text baseline".
	 *
	 * @return Integer value which represents the text's rotation.  Valid
	 * values: TR_HORIZ, TR_HORIZ_ROTATE_90, TR_HORIZ_ROTATE_270
	 */
     	public int getTextRotation () {
		return m_pfj.getTextRotation(m_identObj);
	}

     	/**
	 * Set the text rotation for the tick label. The value set refers
	 * to the orientation in terms of "the text baseline".
	 *
	 * The horizontal justification is adjusted automatically
	 * to match the new rotation.
	 *
	 * @param orient The value which represents the text's orientation.  Valid
	 * values: TR_HORIZ, TR_HORIZ_ROTATE_90, TR_HORIZ_ROTATE_270.
	 */
	public void setTextRotation (int orient) {		
		// Only codes 0 to 2 are accepted; anything else is logged and leaves rotation and
		// alignment unchanged.
		if((orient < 0) || (orient > 2))
			m_graph.getErrorHandler().log("invalid value for TextRotation", getClass().getName(), "setTextRotation(int orient)");
		else {
		        m_pfj.setTextRotation(m_identObj, orient);
			// Must come after the rotation is stored, because it reads the rotation back from the
			// renderer.
			setAutoHorizAlignment();
                	// Only the rotation flag is raised, even though the alignment may have just
                	// changed.
                	setPropertyOverrideFlags(ATTR_TEXTROTATION);
		}

	}    

	/** 
	 * Gets the number of skips between tick labels.
	 *
	 * When the TickLabelSkipMode is enabled, every 'count'th tick label will
	 * be drawn.
	 *
	 * @return Integer value which represents the number of skips between
	 * tick labels.
	 */ 
	public int getTickLabelSkipCount() {
		return m_pfj.getSkipCount(m_identObj);
		
	}

	/**
	 * Sets the number of skips between tick labels.
	 *
	 * When the TickLabelSkipMode is enabled, every 'count'th tick label
	 * will be drawn.  For example, if the count is 3, every third label
	 * would be drawn.
	 *
	 * @param count The number of skips between tick labels. Negative
	 * values are rejected.
	 */ 
	public void setTickLabelSkipCount(int count) {
		// Zero is accepted; only negative counts are logged and ignored.
		if(count < 0)
			m_graph.getErrorHandler().log("invalid Tick Label Skip count", getClass().getName(), m_method_setTickLabelSkipCount);
				
		else {
			m_pfj.setSkipCount(m_identObj, count);
                	setPropertyOverrideFlags(ATTR_TICKLABELSKIPCOUNT);
		}
	}

	/** 
	 * Gets the index of the first tick label.
	 *
	 * When the TickLabelSkipMode is enabled, the tick label of
	 * the "first" data point will be drawn, and every 'count'th tick label 
	 * thereafter will also be drawn.
	 *
	 * @return Integer value which represents the index of the "first" data point.
	 */ 
	public int getTickLabelSkipFirst() {
		return m_pfj.getSkipBegin(m_identObj);
	}

	/** 
	 * Sets the index of the first tick label.
	 *
	 * The tick label of the "first" data point will be drawn, and every
	 * 'count'th tick label thereafter will also be drawn.
	 *
	 * @param first Indicates the index of the "first" data point. The value
	 * given refers to the zero-indexed tick label. Negative values are
	 * rejected.
	 */ 
	public void setTickLabelSkipFirst(int first) {
		// Zero is the first label; only negative indices are logged and ignored.
		if(first < 0)
			m_graph.getErrorHandler().log("invalid first tick label", getClass().getName(), m_method_setTickLabelSkipFirst);
				
		else {
			m_pfj.setSkipBegin(m_identObj, first);
                	setPropertyOverrideFlags(ATTR_TICKLABELSKIPFIRST);
		}
	}

	/** 
	 * Gets the TickLabelSkipMode which is used when rendering the
	 * tick labels.
	 *
	 * The following modes are available for tick label rendering:
	 * <UL>
	 * <LI>TLS_NOSKIP - Allows the application of "every'th" skip
	 *	setting to be disabled without losing count of the "first" tick label.
	 * <LI>TLS_AUTOMATIC - The TickLabelSkipCount and
	 *		TickLabelSkipFirst are set within Family JAVA, based on
	 *		the number of time series points in the range assigned to
	 *		the axis.  
	 * <LI>TLS_MANUAL - The TickLabelSkipCount and TickLabelSkipFirst
	 *		settings can be explicitly set by the programmer.
	 * </UL>
	 *
	 * @return An integer representative of the TickLabelSkipMode.
	 */
	public int getTickLabelSkipMode() {
		// Retrieve the Tick Label Skip degree
		return m_pfj.getAutoSkip (m_identObj);
	}

	/** 
	 * Sets the TickLabelSkipMode which is used when rendering the
	 * tick labels.
	 *
	 * The following modes are available for tick label rendering:
	 * <UL>
	 * <LI>TLS_MANUAL - The TickLabelSkipCount and TickLabelSkipFirst
	 *		settings can be explicitly set by the programmer.
	 * <LI>TLS_NOSKIP - Allows the application of "every'th" skip
	 *	setting to be disabled without losing count of the "first" tick label.
	 * <LI>TLS_AUTOMATIC - The TickLabelSkipCount and
	 *		TickLabelSkipFirst are set within Family JAVA, based on
	 *		the number of time series points in the range assigned to
	 *		the axis.  
	 * </UL>
	 *
	 * @param mode An integer representative of the TickLabelSkipMode.
	 */
	public void setTickLabelSkipMode(int mode) {
		// Perform initial validation 
		if((mode < 0) || (mode > 2)) {
			// Codes outside 0 to 2 are logged and leave the mode unchanged, including -1 from an
			// unrecognised XML name.
			m_graph.getErrorHandler().log("invalid TickLabelSkipMode", getClass().getName(), "void setTickLabelSkipMode( int mode )");
			return;
		}
		else {
			m_pfj.setAutoSkip(m_identObj, mode);
                        setPropertyOverrideFlags(ATTR_TICKLABELSKIPMODE);
		}
	}
	
	/**
	 * set the horizontal alignment to be used by the tick label text. 
	 * The general use of this property is restricted either by the
	 * automatic setting of horizontal alignment based on the current
	 * text rotation, or by the use of the TextLabels in perrimeter
	 * and sig-slice modes, both of which cause the horizontal justification
	 * to be set automatically. 
	 *
         * @param a - the new horizontal alignment for the tick
	 * label
	 */
	public void setHorizontalAlignment(int a) {
		// A result of -1 means the alignment has no renderer equivalent.
		int temp = convertSwingHAlignmentToPFJ(a);
		if (temp == -1)
			m_graph.getErrorHandler().log("invalid horizontal aligment",
			getClass().getName(), "setHorizontalAlignment(a)");
		else {
			// Set the horizontal alignment for the tick label text  
			m_pfj.setTextJustHoriz(m_identObj, temp);
			// The tick labels and the drill label always receive the same justification.
			m_pfj.setTextJustHoriz(m_identObj2, temp);
                	setPropertyOverrideFlags(ATTR_HORIZONTALALIGNMENT);
                }
	}

	/**
	 * Get the horizontal alignment to be used by the tick label text. 
	 * The general use of this property is restricted either by the
	 * automatic setting of horizontal alignment based on the current
	 * text rotation, or by the use of the TextLabels in perrimeter
	 * and sig-slice modes, both of which cause the horizontal justification
	 * to be set automatically. 
	 */
	public int getHorizontalAlignment() {
		// Retrieve the Tick Label Text Horizontal alignment 
		return convertPFJHAlignmentToSwing(
                              m_pfj.getTextJustHoriz (m_identObj));
	}


	/**
         * @exclude
	 */
	protected String convertTickLabelSkipModeToString (int mode) {
		// Unknown codes fall back to TLS_NOSKIP; for example, 5 gives "TLS_NOSKIP".
		String skipmode = "TLS_NOSKIP";

		switch(mode) {
		case 0:
			skipmode = "TLS_NOSKIP";
			break;
		case 1:
			skipmode = "TLS_AUTOMATIC";
			break;
		case 2:
			skipmode = "TLS_MANUAL";
			break;
		}
		return skipmode;
	}

	/**
         * @exclude 
	 */
	protected int convertTickLabelSkipModeToInt (String skipmode) {
		// Unknown names return -1, which setTickLabelSkipMode rejects. A null name throws here.
		int mode = -1;

		if(skipmode.equals("TLS_NOSKIP")) {
			mode = 0;
		} else if(skipmode.equals("TLS_AUTOMATIC")) {
			mode = 1;
		} else if(skipmode.equals("TLS_MANUAL")) {
			mode = 2;
		}
		return mode;
	}

    /**
	 * Returns the name of the component.
	 */
	protected String getComponentName(){return "ZTickLabel";}

    protected int getStylePropertyCount(){ return ATTR_STYLE_MAXID; }

	protected boolean getStyleXML(boolean getDefaults,
                                      ObjectNode cNode) {
          // Base text properties are written first; retVal keeps their result, so it is true if
          // anything at all was written.
          boolean retVal = super.getStyleXML(getDefaults, cNode);

          int i;
          String tickLabelSkipMode;

          if(getDefaults || isUserOverrideFlag(ATTR_TICKLABELSKIPMODE)) {
             tickLabelSkipMode = convertTickLabelSkipModeToString(getTickLabelSkipMode());
             cNode.addProperty("tickLabelSkipMode", tickLabelSkipMode);
             retVal = true;
          }
          if(getDefaults || isUserOverrideFlag(ATTR_TICKLABELSKIPCOUNT)) {
             i = getTickLabelSkipCount();
             cNode.addProperty("tickLabelSkipCount", i);
             retVal = true;
          }
          if(getDefaults || isUserOverrideFlag(ATTR_TICKLABELSKIPFIRST)) {
             i = getTickLabelSkipFirst();
             cNode.addProperty("tickLabelSkipFirst", i);
             retVal = true;
          }
          if (getDefaults || isUserOverrideFlag(ATTR_TEXTROTATION)) {
              // Any rotation other than 0 or 1 is written as TR_HORIZ_ROTATE_270.
              if (getTextRotation() == 0)  {
                cNode.addProperty("textRotation","TR_HORIZ");
              } else if (getTextRotation() == 1) {
                cNode.addProperty("textRotation","TR_HORIZ_ROTATE_90");
              } else 
                cNode.addProperty("textRotation","TR_HORIZ_ROTATE_270");
              retVal = true;
          }                 

	  if(getDefaults || isUserOverrideFlag(ATTR_HORIZONTALALIGNMENT)) {
               cNode.addProperty("horizontalAlignment",
                              convertHorizontalAlignmentToString(getHorizontalAlignment()));
               retVal = true;
          }
          return retVal;
        }

        protected void setStyleXML ( ObjectNode xmlNode ) {

                super.setStyleXML(xmlNode);

		String str;
		int i;
                PropertyNode pNode;

		// Skip mode is applied before skip count and first index.
		pNode = xmlNode.getProperty("tickLabelSkipMode");
                if (pNode != null) {
                  i = convertTickLabelSkipModeToInt(pNode.getValueAsString());
                  setTickLabelSkipMode(i);
                }
		pNode = xmlNode.getProperty("tickLabelSkipCount");
                if (pNode != null) {
                  setTickLabelSkipCount(pNode.getValueAsInteger());
                }
		pNode = xmlNode.getProperty("tickLabelSkipFirst");
                if (pNode != null) {
                  setTickLabelSkipFirst(pNode.getValueAsInteger());
                }
                // Rotation must be applied before alignment: setTextRotation resets the
                // justification, and the explicit alignment read afterwards then takes precedence.
                // Unrecognised rotation names are skipped without logging.
                pNode = xmlNode.getProperty("textRotation");
                if (pNode != null) {
                  str = pNode.getValueAsString();
                  if(str.equals("TR_HORIZ")) 
                    setTextRotation(0);
                  else if(str.equals("TR_HORIZ_ROTATE_90")) 
                    setTextRotation(1);
                  else if (str.equals("TR_HORIZ_ROTATE_270")) 
                    setTextRotation(2);
                } 
                pNode = xmlNode.getProperty("horizontalAlignment");
                if (pNode != null) {
		  i = convertHorizontalAlignmentToInt(pNode.getValueAsString());
                  setHorizontalAlignment(i);
                }		
        }

        public void resetStyle(){
          // Rotation comes first so that the default alignment, set next, replaces the one chosen
          // automatically from the rotation.
          setTextRotation(textRotation);
          setHorizontalAlignment(horizontalAlignment);
          setTickLabelSkipMode(d_tickLabelSkipMode);
          setTickLabelSkipCount(d_tickLabelSkipCount);
          setTickLabelSkipFirst(d_tickLabelSkipFirst);
          super.resetStyle();
        }	

	/**
	 * Method names passed to the error log.
	 */
	private static final String m_method_setTickLabelSkipCount =
		      "void setTickLabelSkipCount( int count )";

	private static final String m_method_setTickLabelSkipFirst =
		      "void setTickLabelSkipFirst( int first )";

	private static final String m_method_setTickLabelSkipMode =
		      "void setTickLabelSkipMode( int mode )";
}
