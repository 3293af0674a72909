/*
 * Marks a query cursor manager as page-based by having isPage always return true.
 */
package oracle.dss.dataSource;

public class PageQueryCursorManager extends QueryCursorManager {

  public PageQueryCursorManager(QueryServer qs, QueryEvaluator eval) {
    super(qs, eval);
  }

  @Override
  protected boolean isPage() {
    return true;
  }

}
