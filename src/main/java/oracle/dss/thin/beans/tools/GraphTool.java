package oracle.dss.thin.beans.tools;

import java.awt.Dimension;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.GraphUtils;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

/**
 * The GraphTool class is a subclass of <code>ViewTool</code> used to modify
 * a <code>ThinGraph</code> view.
 *    
 * It controls the type, the type-subtype, the size (height and width),
 * the 3D-effect and color gradient.
 * 
 * The <i>DefaultName</i> used by BIBeans for GraphTool is <code>gt</code>.<br>
 * The default <i>DisplayName</i>  for GraphTool is the <code>graphTool</code> resource string.<br>
 * 
 * The following table details the BIBeans chart attribute(s):
 * <blockquote>
 *   <table border cellpadding=3 summary="">
 *     <tr><th>Attribute</th><th>Type</th><th>Component<br>Bean Attr</th></tr>
 *     <tr><td>Graph Tool</td><td>GraphTool</td><td>graphTool</td></tr>
 *   </table>
 * </blockquote>
 * 
 * An example of how to use the BIBeans Tools bean in a JSP follows below.
 * 
 * <blockquote>
 * <pre>
 *  &lt;++ BIBeans bean in the jsp to use this tool&gt; 
 *  &lt;biTool:graphTool id="graphToolId" graphTool="#{dv.graphTool}" /&gt;
 * </pre>
 * </blockquote>
 *  
 * @see BaseViewTool
 * @see ViewTool
 * 
 */   

public class GraphTool extends BaseViewTool {
	
	protected GWidth m_widthObj = null;
	protected GHeight m_heightObj = null;
	protected G3D m_3DObj = null;
	protected GGradient m_gradientObj = null;
	
	protected String m_defaultName = "gt";
	
	protected GraphTypeConverter m_graphTypeConverter;
	
	//cached content node
	protected UINode m_UINode;
	
	/**
	* Creates an instance of GraphTool.
	*/
	public GraphTool() {
		
		setThinBeanName(m_defaultName);
		
		//set these once, get the objects
		m_widthObj = new GWidth(this);
		m_heightObj = new GHeight(this);
		m_3DObj = new G3D(this);
		m_gradientObj = new GGradient(this);
	}

	
	public void setView(ThinDataviewCommon view) {
		super.setView(view);

		// Cleared first so that switching to a non-graph view leaves no converter from the
		// previous graph.
		m_graphTypeConverter = null;
		// get the current options
		if (view instanceof ThinGraph) {
			ThinGraph graph = (ThinGraph)getView();

			GraphTypeConverter gtc = graph.getGraphTypeConverter();
			setGraphTypeConverter(gtc);
			
			//init the defaults
			Dimension dim = graph.getImageSize();
			
			// The child inputs are seeded from the graph's current size, 3D and gradient state
			// each time a graph is linked.
			m_widthObj.init(dim);
			m_heightObj.init(dim);
			m_3DObj.init(graph);
			m_gradientObj.init(graph);
		}
    }
	
	/**
	* Determine if the tool is enabled
	*/
	public boolean isEnabled() {
		return getView() instanceof ThinGraph;
	}
	
	/**
	 * Calls super.processInput() unless the tool was not rendered
	 */
    public void processInput(QueryParameterProvider queryParameter) throws ThinException {
    	// When the tool was not rendered, super.processInput is skipped, so whatever is posted
    	// leaves the child inputs untouched.
    	if (notRendered(queryParameter)) {
    		//this way, do not care what is posted
    		return;
    	}

    	super.processInput(queryParameter);
    }
	
	/**
	 * Handles the advanced graph, type, size, 3D and gradient events
     * 
     * @param queryParameter the parameter containing information about the event
     * @return 0 if this tool handled the event, 1 otherwise
     * @throws ThinException if unexpected error occurs
	 */
	public int handleComponentEvent(QueryParameterProvider queryParameter) throws ThinException {
		String eventVal = queryParameter.getQueryParameter("event");

		// The advanced graph request is only passed on to listeners; nothing changes here.
		if (eventVal.equals("bi_adGraph")) {
			fireViewToolEvent(new ViewToolEvent(this, "bi_adGraph", queryParameter));
			return 0;
		}
		else if (eventVal.equals("bi_graphType")) {
			return handleTypeEvent(queryParameter);
		}
		else if (eventVal.equals("bi_graphSize")) {
			return handleSizeEvent(queryParameter);
		}
		else if (eventVal.equals("bi_graph3D")) {
			return handle3DEvent(queryParameter);
		}
		else if (eventVal.equals("bi_graphGradient")) {
			return handleGradientEvent(queryParameter);
		}
		return 1;
	}

	/**
	 * Handle the graph type events
     * 
     * @param queryParameter the parameter containing information about the event
     * @return 0, the event is handled
	 */
	protected int handleTypeEvent(QueryParameterProvider queryParameter) {
		//get the new type
    	String eventTarget = getEventOrigin();
     	String type = queryParameter.getQueryParameter("bi_gt" + eventTarget);
    	String subtype = queryParameter.getQueryParameter("bi_gst" + eventTarget);
    	
    	try {
    		int typeVal = Integer.parseInt(type);
    		int subtypeVal = Integer.parseInt(subtype);
    		
            ThinGraph grph = (ThinGraph) getView();
        	
            GraphTypeConverter gtc = getGraphTypeConverter();
        	GraphTypeAndSubtype curTypeAndSubtype = gtc.getTypeAndSubtype(grph);
        	
        	// Nothing is written and no event fires when the posted type and subtype equal the
        	// current ones.
        	if ((curTypeAndSubtype.type != typeVal) || (curTypeAndSubtype.subtype != subtypeVal)) {
         		gtc.setTypeAndSubtype(grph, new GraphTypeAndSubtype(typeVal, subtypeVal));
            		
        		//update buttons, if necessary
        		m_3DObj.setDisabled(grph);
        		m_gradientObj.setDisabled(grph);
        		
        		//send the event	
        		fireViewToolEvent(new ViewTypeChangedEvent(this, "graph", typeVal, subtypeVal, queryParameter));
        	}
    	}
    	catch	( java.lang.NumberFormatException nfe ) {
    		getErrorHandler().error(nfe, getClass().getName(), "handleTypeEvent()");
    	}
    	
    	return 0;
	}
		
	/**
	 * Handle the graph size event
     * 
     * @param queryParameter the parameter containing information about the event
     * @return 0, the event is handled
	 */
	protected int handleSizeEvent(QueryParameterProvider queryParameter) {
		ThinGraph grph = (ThinGraph)getView();
		Dimension dim = grph.getImageSize();
		
		// get height and width
	 	int width = getInputValue(m_widthObj);
		int height = getInputValue(m_heightObj); 

		// if valid values
		if ((width > 0 && width < 1000) && (height > 0 && height < 1000)) {
			if (dim.width != width || dim.height != height) {
				grph.setImageSize(new Dimension(width, height));
			}
		}

    	return 0;
	}    	
	
	/**
	 * Handle the graph 3d event
     * 
     * @param queryParameter the parameter containing information about the event
     * @return 0, the event is handled
	 */
	protected int handle3DEvent(QueryParameterProvider queryParameter) {

		if (m_3DObj != null) {
			m_3DObj.apply((ThinGraph)getView());
		}
    	return 0;
	}

 	/**
	 * Handle the graph gradient event
     * 
     * @param queryParameter the parameter containing information about the event
     * @return 0, the event is handled
	 */
	protected int handleGradientEvent(QueryParameterProvider queryParameter) {
		// only switches the gradient on or off
		if (m_gradientObj != null) {
			m_gradientObj.apply((ThinGraph)getView());
		}

    	return 0;
	}    
    
	public void setGraphTypeConverter(GraphTypeConverter graphTypeConverter) {
		m_graphTypeConverter = graphTypeConverter;
		// The converter must not be null, because its locale is set right away.
		m_graphTypeConverter.setLocale(getLocale());
	}

	public GraphTypeConverter getGraphTypeConverter() {
		return m_graphTypeConverter;
	}
	
	public UINode getContentUINode() {
		if (m_UINode==null) {
			m_UINode = new GraphToolBean(this);   
		}
        return m_UINode;
    }

	/**
	 * Gets the default display name for this tool
     *
	 * @return default display name for this tool 
	 */
	public String getDisplayName()
	{
		String displayName = super.getDisplayName();
		if (displayName == null)
			displayName = getResourceString("graphTool");
            
		return displayName;
	}
	
	/**
	 * Sets the locales for this tool
     *
	 * @param locale the tool locale 
	 */
	public void setLocale(Locale locale) {
		super.setLocale(locale);
		
		//need to update graph type converter
		if (m_graphTypeConverter != null) {
			m_graphTypeConverter.setLocale(locale);
		}
	}
    
	/**
	 * Returns -1 for empty or unparsable text; handleSizeEvent's range check rejects that value.
	 */
	private int getInputValue(ThinTextInput inputObj) {

		String text = inputObj.getText();

		if (text == null || text.length() == 0) {
			return -1;
		}

		try {
			return Integer.parseInt(text);
		}
		catch (Exception e) {
			return -1;
		}
	}

	public ThinTextInput getWidthObj() {
		return m_widthObj;
	}

	/**
	 * A text input for the graph width
	 */
	private static class GWidth extends ThinTextInput {
		
		GWidth(GraphTool parent)  {
			//make internal
			super("width");
			parent.addChild(this);
		}
		
	    void init(Dimension dim) {
	   		super.init();
			// Marked unmodified so the value seeded from the graph counts as the starting state,
			// not as user input.
			setModified(false);
	        setText(new Integer(dim.width).toString());
		}

		/**
		 * Adds an error message when the width is not a positive integer.
		 */
		protected void populateComponentMessageData(RenderingContext context,
				BIMessageData messageData) {

			if (!isDisabled()) {

				// valid values
				if (getText() != null && getText().length() > 0) {
					try {
						int val = Integer.valueOf(getText()).intValue();

						// This check only requires a positive value. handleSizeEvent also ignores
						// sizes of 1000 or more, so an entry such as 1500 raises no message and is
						// still not applied.
						if (val > 0) {
							// good
							return;
						}
					} catch (NumberFormatException e) {
					}
				}

			    BIMessage message = new BIMessage();
			    message.setError(getEventOrigin(), getResourceString("gc_invalidWidth"), null, getResourceString("gc_widthLinkText"), null);
			    messageData.addMessage(message);
			}
		}
		
	}

	public ThinTextInput getHeightObj() {
		return m_heightObj;
	}
	
	/**
	 * A text input for the graph height
	 */
	private static class GHeight extends ThinTextInput {
		
		GHeight(GraphTool parent)  {
			//make internal
			super("height");
			parent.addChild(this);
		}
		
	    void init(Dimension dim) {
	   		super.init();
			setModified(false);
	        setText(new Integer(dim.height).toString());
		}

		/**
		 * Adds an error message when the height is not a positive integer.
		 */
		protected void populateComponentMessageData(RenderingContext context,
				BIMessageData messageData) {

			if (!isDisabled()) {

				// valid values
				if (getText() != null && getText().length() > 0) {
					try {
						int val = Integer.parseInt(getText());

						if (val > 0) {
							//good
							return;
						}
					}
					catch (Exception e) {
					}
				}


			    BIMessage message = new BIMessage();
			    message.setError(getEventOrigin(), getResourceString("gc_invalidHeight"), null, getResourceString("gc_heightLinkText"), null);
			    messageData.addMessage(message);
			}
		}
		
	}

	public ThinCheckBox get3DObj() {
		return m_3DObj;
	}
	
	// wrapper class for handling 3D effect toggling
	private class G3D extends ThinCheckBox {
		G3D(GraphTool parent) {
			super("3D");
            
            setText("gc_3D-effect");
			
			//make internal
			parent.addChild(this);
		}

		void init(ThinGraph grph) {
	   		super.init();
			setModified(false);

			setChecked(grph.is3DEffect());
			
			//enable/disable it based on chart type
			setDisabled(grph);
		}
		
		void setDisabled(ThinGraph grph) {
			setDisabled(GraphUtils.is3DDisabled(grph));
		}
		
		void apply(ThinGraph grph) {
			// The graph is written only when the checkbox differs from its current 3D state.
			if (grph != null && grph.is3DEffect() != isChecked()) {
				grph.set3DEffect(isChecked());
			}
		}
	}
	
	public ThinCheckBox getGradientObj() {
		return m_gradientObj;
	}

	// wrapper class for handling gradient toggling
	private class GGradient extends ThinCheckBox {
		GGradient(GraphTool parent) {
			super("Gradient");

			setText("gc_gradient");

			//make internal
			parent.addChild(this);
		}

		void init(ThinGraph grph) {
			super.init();
			setModified(false);

			// series effects 1 and 2 are gradient effects
			setChecked((grph.getSeriesEffect() == 1) || (grph.getSeriesEffect() == 2));

			//disable if necessary
			setDisabled(grph);
		}

		void setDisabled(ThinGraph grph) {
			setDisabled(GraphUtils.isGradientDisabled(grph));
		}

		/**
		 * Checked always writes effect 2 and unchecked always writes 0. A graph loaded with effect
		 * 1 counts as checked, and applying the event while it stays checked changes it to 2.
		 */
		void apply(ThinGraph grph) {
			if (grph != null) {
				int effect = 0;

				if (isChecked()) {
					effect = 2;
				}
				if (grph.getSeriesEffect() != effect) {
					grph.setSeriesEffect(effect);
				}
			}
		}
	}
    
}
