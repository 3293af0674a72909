package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

/** 
 * An object which represents maintitle which appears on the <I>z-axis</I>
 * of the graph.
 *<P><BR><B><I>API Type / Required Package</I></B>
 *<UL>
 *<LI>Java Bean
 *<LI>oracle.dss.graph
 *</UL><P>
 *
 *@see oracle.dss.graph.Graph
 **/
public class ZTitle extends BaseAxisTitle {

	protected IdentObj m_identObj2;
        
	/** The constructor for a ZTitle component.
      * @exclude
      **/
	public ZTitle(Graph graph) {
		super (graph);

		// ZTitle has 2 IdentObjs
		m_identObj = m_pfj.getO2Title();
		// The drill-label identifier, which mirrors this title's rotation.
		m_identObj2 = m_pfj.getO2DrillLabel();

		// ZDrillLabel is tightly coupled to the ZTitle and its text is
                // maintained there. 
                m_text = "";
                
		// ZTitle-specific defaults
                initDefaultValues();
	}

	private void initDefaultValues() {

		visible = GraphDefaultValues.isZTitleVisible();
		text = GraphDefaultValues.getZTitleText();
		horizontalAlignment = GraphDefaultValues.
                                          getZTitleHorizontalAlignment();
		fontTypeface = GraphDefaultValues.getZTitleFontTypeface();
		fontColor =  GraphDefaultValues.getZTitleFontColor();
		fontStyle = GraphDefaultValues.getZTitleFontStyle();
                fontSize = GraphDefaultValues.getZTitleFontSize();
		textRotation = GraphDefaultValues.getZTitleTextRotation();
		wordWrapEnabled = GraphDefaultValues.isZTitleWordWrapEnabled();
                graphProportionalFontSize = GraphDefaultValues.
                   getZTitleGraphProportionalFontSize();
	}

	/** The name of this component
      * @exclude 
      **/
	protected String getComponentName() {
		return "ZTitle";
	}
    
	/** 
      * @exclude 	
      */
	protected void setTitleString(String text) {
		// The title text goes through setO2TitleString rather than through m_identObj.
		m_pfj.setO2TitleString(text);
	}

	/**
       @exclude
       * Set the text direction used by the title text
       *
       *@param rotationCode a value which represents the text's
       *rotation which is greater than or equal to zero.   Valid
       *values are TR_HORIZ, TR_HORIZ_ROTATE_90, TR_HORIZ_ROTATE_270..
	   *
       * @see TextProperties
       */
    public void setTextRotation(int rotationCode) {
		super.setTextRotation(rotationCode);
      // Only codes 0 to 2 are copied to the drill label; other codes reach only the superclass.
      if (rotationCode >= 0 && rotationCode <= 2) {
  		  m_pfj.setTextRotation (m_identObj2, rotationCode);
      }
    }	

   
}
