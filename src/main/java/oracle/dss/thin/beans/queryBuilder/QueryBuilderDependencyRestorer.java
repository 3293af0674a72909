/*
 * Rebinds a restored QueryBuilder to its QueryCustomizerContext, which also returns the builder to
 * its first page. Other pairs are ignored.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.dss.thin.state.DependencyRestorer;

public class QueryBuilderDependencyRestorer extends DependencyRestorer
{
  public void restoreDependency(Object o1, Object o2)
  {
    if(o1 instanceof QueryCustomizerContext && o2 instanceof QueryBuilder)
    {
      ((QueryBuilder)o2).setQueryCustomizerContext((QueryCustomizerContext)o1);
    }
  }
}
