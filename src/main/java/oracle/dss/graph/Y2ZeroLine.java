package oracle.dss.graph;

/**
 * An object to control the appearance of the Y2-Axis zero line.
 * 
 *<P><BR><B><I>API Type / Required Package</I></B>
 *<UL>
 *<LI>Java Bean
 *<LI>oracle.dss.graph
 *</UL><P>
 *
 *@see Graph
 *@see oracle.dss.graph.Line
 *@see oracle.dss.graph.Visible
 */
public class Y2ZeroLine extends BaseBorderLine implements Line, Visible {

	/**
	 * The constructor for an Y2ZeroLine component
	 */
	public Y2ZeroLine(Graph graph) {
		// The base constructor sets up m_pfj, which supplies this line's identifier below.
		super(graph);

		// Set Y2ZeroLine-specific defaults...
		visible = GraphDefaultValues. isY2ZeroLineVisible();
		lineColor = hexStringToInt(GraphDefaultValues.
                                 getY2ZeroLineLineColor());
		lineWidth = GraphDefaultValues.getY2ZeroLineLineWidth();
		lineStyle = GraphDefaultValues.getY2ZeroLineLineStyle();

		// Y2Zero Line has only one IdentObj
		m_identObj = m_pfj.getY2ZeroLine();
	}	

	/**
	 * Selects/Highlights the Y2ZeroLine
	 */
	public boolean selectObject (int seriesModelID, int pointModelID) {

		// Highlight the Y2Zero Line
		m_pfj.setSelection (m_identObj);
		// Returns true only if the renderer now reports this line as the current selection.
		if (m_identObj.equals (m_pfj.getSelectionID()))
			return true;
		else
			return false;
	}

	/** 
	 * Returns whether the Y2ZeroLine is <I>visible</I> or <I>not visible</I>
	 * (does not apply if there is no Y2-Axis).
	 */
	public boolean isVisible() {
		// Visibility is read back from the renderer, so it reflects setVisible calls rather than
		// the default held in the visible field.
		return m_pfj.getDisplay(m_identObj);
	}

	/**
	 * Set whether the Y2ZeroLine is <I>visible</I> or <I>not visible</I>
	 * (does not apply if there is no Y2-Axis).
	 * 
	 *@param yesNo true for the Y2ZeroLine to be <I>visible</I>, false for it to <I>not visible</I>.
	 */
	public void setVisible(boolean yesNo) {
		m_pfj.setDisplay(m_identObj, yesNo);
                // Raises override flag 2 so this visibility setting is treated as user-set.
                setPropertyOverrideFlags(2);
	}


    /**
	 * Returns the name of the component.
	 */
	protected String getComponentName(){return "Y2ZeroLine";}	
}
