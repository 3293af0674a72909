/*
 * Web bean for the "graphType" element in the bibeans namespace that holds the graph type page, or
 * a bound value yielding it, under GRAPH_TYPE_ATTR; GraphTypePage.getContentUINode creates one per
 * render with the page itself as that attribute.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class GraphTypePageBean extends BaseWebBean {

   public GraphTypePageBean()
   {
     super("http://xmlns.oracle.com/bibeans", "graphType", null);//$NON-NLS-1$
   }
   
   public GraphTypePageBean(Object gridObj)
   {
     // Chains to the no-argument constructor so the element is named before the attribute is set.
     this();
     setAttributeValue(GRAPH_TYPE_ATTR, gridObj);
   }
   
   public final void setGraphTypePage(BoundValue value)
   {
     setAttributeValue(GRAPH_TYPE_ATTR, value);
   }
   
   public final void setGraphTypePage(GraphTypePage value)
   {
     setAttributeValue(GRAPH_TYPE_ATTR, value);
   }
   
   public final Object getGraphTypePage()
   {
     return getAttributeValue(GRAPH_TYPE_ATTR);
   }

   // Constants for the attribute keys
   public static final AttributeKey GRAPH_TYPE_ATTR  = BIConstants.GRAPH_TYPE_ATTR;
}
