/*
 * Wraps a QueryBuilder as a web bean with the element name queryBuilder in the bibeans namespace,
 * keeping it in one attribute keyed by BIConstants.QUERY_BUILDER_ATTR. The BoundValue setter and
 * the object setter share that key, so the getter returns whatever was stored last, and this is
 * why it is typed Object.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

public class QueryBuilderBean

extends BaseWebBean
{

  public QueryBuilderBean()
  {
    super("http://xmlns.oracle.com/bibeans",
          "queryBuilder", null);

    CaboUtils.registerBIBeanRenderers() ;
  }

  /**
   * The value is stored as given, with no type check.
   */
  public QueryBuilderBean(Object qb)
  {
    super("http://xmlns.oracle.com/bibeans",
          "queryBuilder", null);

    CaboUtils.registerBIBeanRenderers() ;
    
    // code for the value attribute
    setAttributeValue(BIConstants.QUERY_BUILDER_ATTR, qb);
  }

  /**
   * queryBuilder
   *
   * @param qb (value reference)
   */
  public final void setQueryBuilder(BoundValue qb)
  {
    // code for the value reference setter
    setAttributeValue( BIConstants.QUERY_BUILDER_ATTR, qb );
  }
  
  /**
   * queryBuilder
   *
   * @param qb (obj)
   */
  public final void setQueryBuilder(QueryBuilder qb)
  {
	setAttributeValue( BIConstants.QUERY_BUILDER_ATTR, qb );
  }

  /**
   * queryBuilder
   */
  public final Object getQueryBuilder()
  {
    return getAttributeValue( BIConstants.QUERY_BUILDER_ATTR );
  }

}
