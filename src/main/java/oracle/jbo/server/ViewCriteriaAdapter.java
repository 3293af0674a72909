package oracle.jbo.server;

import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewObject;

/**
 * Turns a view criteria into the text of a where clause for a view object's query.
 */
public interface ViewCriteriaAdapter
{
  /**
   * Returns only the clause text; criteria supply its conditions.
   */
  public String getViewCriteriaClause(ViewObject view, ViewCriteria criteria);
}
