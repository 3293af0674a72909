/*
 * Web bean for the "graphWizard" element in the bibeans namespace that holds the graph wizard, or
 * a bound value yielding it, under GRAPH_CUSTOMIZER_ATTR, which is the same key as
 * BIConstants.GRAPH_WIZARD_ATTR.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class GraphWizardBean extends BaseWebBean {

   public GraphWizardBean()
   {
     super("http://xmlns.oracle.com/bibeans", "graphWizard", null);//$NON-NLS-1$
   }
   
   public GraphWizardBean(Object wizard)
   {
     super("http://xmlns.oracle.com/bibeans", "graphWizard", null);//$NON-NLS-1$
     // The wizard object is stored as given, with no type check, unlike the typed
     // setGraphCustomizer overload.
     setAttributeValue(GRAPH_CUSTOMIZER_ATTR, wizard);
   }
   
   public final void setGraphCustomizer(BoundValue value)
   {
     setAttributeValue(GRAPH_CUSTOMIZER_ATTR, value);
   }
   
   public final void setGraphCustomizer(GraphWizard value)
   {
     setAttributeValue(GRAPH_CUSTOMIZER_ATTR, value);
   }
   
   public final Object getGraphCustomizer()
   {
     return getAttributeValue(GRAPH_CUSTOMIZER_ATTR);
   }

   // Constants for the attribute keys
   public static final AttributeKey GRAPH_CUSTOMIZER_ATTR = BIConstants.GRAPH_WIZARD_ATTR;   
}
