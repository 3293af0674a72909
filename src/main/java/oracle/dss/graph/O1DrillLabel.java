package oracle.dss.graph;

import java.awt.Font;

/**
 * An object which represents o1 drill label which appears on the <I>ordinal axis</I>
 * of the graph.  The properties of this component are tied to the
 * actual component on the graph itself.
 * 
 * <P><BR><B><I>API Type / Required Package</I></B>
 * <UL>
 * <LI>Java Bean
 * <LI>oracle.dss.graph
 * </UL><P>
 *
 *@see Graph
 **/
public class O1DrillLabel extends GraphBaseTitle {
    
    /** The constructor for a DrillLabel component.
     *
     *@exclude
  */
    
    public O1DrillLabel(Graph graph) {
        // Whatever m_identObj the base constructor left is replaced just below with the drill
        // label object.
        super (graph);
        
        // O1DrillLabel has one IdentObj
        m_identObj = m_pfj.getO1DrillLabel();
        
        
        // Every delegating method below reaches the ordinal axis tick label and title through m_graph.
        m_graph = graph;
    }
    /** Returns the name of O1DrillLabel component **/
    protected String getComponentName(){return "O1DrillLabel";}
    
    /**@exclude**/
    protected void setTitleString(String text) {
        // The drill label's text is not set here; the call is logged and nothing changes.
        m_graph.getErrorHandler().log("this method is not available for this component", getClass().getName(),
        "setTitleString(text)");
    }
    /**@exclude**/
    public boolean selectObject (int seriesModelID, int pointModelID) {
        // Highlight the DrillLabel
        m_pfj.setSelection (m_identObj);
        // True only if the renderer now reports the drill label as selected.
        if (m_identObj.equals (m_pfj.getSelectionID())) return true;
        else return false;
    }
    /**
     * Returns the GraphFont object of this component.
     */
    public GraphFont getGraphFont() {	
        // Font and alignment belong to the ordinal axis tick label, so changing them here changes the
        // tick labels as well.
        return m_graph.getO1TickLabel().getGraphFont();
    }
    
    /**
     * Set the Font to be used by the drill label.
     * Delegates to the ordinal axis tick label.
     *
     * @param newFont The new font for the drill label
     **/ 
    public void setFont(Font newFont) {
        // This changes the font of the ordinal tick labels as well, since the drill label has none
        // of its own here.
        m_graph.getO1TickLabel().setFont(newFont);
    }
    
    
    /**
     * Retrieves the Font to be used by the drill label.
     * Delegates to the ordinal axis tick label.
     *
     **/ 
    public Font getFont() {
        // The value is the tick label's, so it follows any font change made through O1TickLabel.
        return m_graph.getO1TickLabel().getFont();
    }
    
    
    /** @exclude **/
    public void setVisible(boolean yesNo){
        // Visibility cannot be set on this component; the call is logged and ignored.
        m_graph.getErrorHandler().log("this method is not available for this component", getClass().getName(),
        "setVisible(yesNo)");
    }
    
    /**
     * Set the horizontal alignment to be used by the tick label.
     * Delegates to the ordinal axis tick label.
     *
     * @param align The new horizontalAlignment for the tick label
     *	    (HORIZONTAL_RIGHT, CENTER_TEXT, HORIZONTAL_LEFT)
     **/ 
    public void setHorizontalAlignment(int align) {
        // O1TickLabel applies this alignment both to its own labels and to the drill-label
        // identifier.
        m_graph.getO1TickLabel().setHorizontalAlignment(align);
    }
    
    /**
     * Set the text rotation to be used by the drill label.
     * Delegates to the ordinal axis title.
     *
     * @param rotate The value which represents the text's rotation.  Valid
     * values for this are: TR_HORIZ, TR_HORIZ_ROTATE_90,
     * TR_HORIZ_ROTATE_270.
     *
     **/ 
    public void setTextRotation(int rotate) {
        // O1Title mirrors rotation codes 0 to 2 onto the drill-label identifier; other codes are
        // not mirrored there.
        m_graph.getO1Title().setTextRotation(rotate);
    }
}
