/*
 * During state restore, reattaches a restored ThinDataviewCommon to its GraphCustomizerContext
 * through setView, so the type converter setup runs again. Any other pair of object and context is
 * ignored.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.state.DependencyRestorer;

public class GraphCustomizerContextDependencyRestorer
  extends DependencyRestorer
{
  public void restoreDependency(
    Object newObject, Object context)
      throws ThinException
  {
    if(newObject instanceof ThinDataviewCommon &&
      context instanceof GraphCustomizerContext)
    {
      ((GraphCustomizerContext)context).setView(
        (ThinDataviewCommon)newObject);
    }
  }
}
