/*
 * Web bean for the graphOptions element in the BI bean namespace. It carries the GraphOptionPage,
 * or a bound value, under a single attribute. GraphOptionPage creates it with itself as that value
 * when asked for its content node.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class GraphOptionPageBean
    extends            BaseWebBean
{
    public GraphOptionPageBean() {
      super("http://xmlns.oracle.com/bibeans",
            "graphOptions", 
            null);
    }

    public GraphOptionPageBean(Object value) {
        this();
        setAttributeValue(GRAPH_OPTION_ATTR, value);
    }

    public final void setGraphOptionPage(BoundValue value) {
        setAttributeValue(GRAPH_OPTION_ATTR, value);
    }

    public final void setGraphOptionPage(GraphOptionPage graphPage)
    {
        setAttributeValue(GRAPH_OPTION_ATTR, graphPage);
    }

    public final Object getGraphOptionPage()
    {
        return getAttributeValue(GRAPH_OPTION_ATTR);
    }

    /**
     * Every setter and the getter use this one key, so each setter overwrites any value set before
     * it.
     */
    public static final AttributeKey GRAPH_OPTION_ATTR = BIConstants.GRAPH_OPTIONS_ATTR;
}
