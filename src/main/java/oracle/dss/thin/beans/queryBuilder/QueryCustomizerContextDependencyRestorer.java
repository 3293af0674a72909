/*
 * Reattaches a restored Query to its QueryCustomizerContext. A context with no query always asks
 * to be restored, whatever the source is or whether it was removed. In every other case the base
 * class decides.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.dss.dataSource.common.Query;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.state.DependencyRestorer;

public class QueryCustomizerContextDependencyRestorer extends DependencyRestorer
{
  public void restoreDependency(Object o1, Object o2) throws ThinException
  {
    if(o1 instanceof Query && o2 instanceof QueryCustomizerContext)
    {
      ((QueryCustomizerContext)o2).setQuery((Query)o1);
    }
  }

  public boolean needsRestoreDependency(Object src, boolean srcRemoved, Object dest) throws ThinException
  {
    if(dest instanceof QueryCustomizerContext && !((QueryCustomizerContext)dest).hasQuery())
    {
      return true;
    }
    return super.needsRestoreDependency(src, srcRemoved, dest);
  }
}
