/*
 * Reattaches a restored graph customizer context to its graph wizard; any other pairing of state
 * and parent is ignored.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.state.DependencyRestorer;

public class GraphWizardDependencyRestorer extends DependencyRestorer {

   public void restoreDependency(Object state, Object parent) throws ThinException {
      // set the graph wizard dependency
      if (state instanceof GraphCustomizerContext && parent instanceof GraphWizard)
         ((GraphWizard)parent).setGraphCustomizerContext((GraphCustomizerContext)state);
   }
}
