package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * The GraphToolBean class supports the access to a Graph Tool instance via a UINode. 
 * Such access can be achieved using a <code>graphTool</code> tag. 
 * <blockquote><pre>
 * &lt;biTool:graphTool id="graphToolId" graphTool="#{dv.graphTool}" /&gt;
 * </pre></blockquote>
 * 
 * @see oracle.cabo.ui.beans.BaseWebBean
 * 
 */

public class GraphToolBean extends BaseWebBean {

    /**
     * Leaves the graph tool attribute unset; it must be assigned through setGraphTool before
     * rendering.
     */
    public GraphToolBean() {
        //let client set instance of GraphTool later
    	super("http://xmlns.oracle.com/bibeans", "graphTool", null);
    	
        // Both constructors register the BI bean renderers, so the node can be rendered however it
        // was created.
        CaboUtils.registerBIBeanRenderers();
    }

    /**
     * Creates an instance of GraphToolBean bound to the GraphTool defined in 
     * the binding attribute, graphTool
     */
    public GraphToolBean(Object graphTool) {
    	super("http://xmlns.oracle.com/bibeans", "graphTool", null);
        CaboUtils.registerBIBeanRenderers();

    	//init the GraphTool
    	setAttributeValue(GRAPH_TOOL_ATTR, graphTool);
    }

    /**
     * Associate a graph tool instance to this UINode.
     * 
     * @param graphTool the graph tool
     */
    final public void setGraphTool(GraphTool graphTool) {
        setAttributeValue(GRAPH_TOOL_ATTR, graphTool);
    }

    /**
     * Gets the graph tool instance for this UINode.
     * 
     * @return the graph tool
     */
    final public Object getGraphTool() {
        // Returns Object because the attribute can hold either a GraphTool or a BoundValue.
        return getAttributeValue(GRAPH_TOOL_ATTR);
    }

    final public void setGraphTool(BoundValue newValue) {
        setAttributeValue(GRAPH_TOOL_ATTR, newValue);
    }

    
    /**
     * Shares the key from BIConstants, so the tag attribute and this bean use the same value.
     */
    public static final AttributeKey GRAPH_TOOL_ATTR = BIConstants.GRAPH_TOOL_ATTR;

}
