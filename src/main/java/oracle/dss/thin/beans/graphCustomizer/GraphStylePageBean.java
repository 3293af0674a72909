/*
 * A web bean that renders the graph style page by carrying the page object under a single
 * attribute. The namespace and the local name "graphStyle" given to the base bean identify it for
 * rendering, while the accessors only store and read that attribute.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class GraphStylePageBean extends BaseWebBean
{
    public GraphStylePageBean()
    {
        super("http://xmlns.oracle.com/bibeans", "graphStyle", null);
    }

    public GraphStylePageBean(Object graphStyle)
    {
        this();

        // set all supplied bean attribute values
        setAttributeValue(GRAPH_STYLE_ATTR, graphStyle);        
    }

    public final void setGraphStylePage(BoundValue graphStylePage)
    {
        setAttributeValue(GRAPH_STYLE_ATTR, graphStylePage);
    }

    public final void setGraphStylePage(GraphStylePage customizer)
    {
        setAttributeValue(GRAPH_STYLE_ATTR, customizer);
    }

    public final Object getGraphStylePage()
    {
        return getAttributeValue(GRAPH_STYLE_ATTR);
    }

    /**
     * The key is shared with BIConstants, so this bean and its readers use the same attribute.
     */
    public static final AttributeKey GRAPH_STYLE_ATTR = BIConstants.GRAPH_STYLE_ATTR;
}
