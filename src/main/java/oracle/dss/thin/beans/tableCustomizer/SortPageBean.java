/*
 * A Cabo web bean for the "sortPage" element in the bibeans namespace. It holds its sort page, or
 * a bound value for it, under a single attribute key, and SortPage's getContentUINode builds one
 * around itself.
 */
package oracle.dss.thin.beans.tableCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class SortPageBean extends BaseWebBean {

  public SortPageBean()
  {
    super("http://xmlns.oracle.com/bibeans", "sortPage", null);
  }

  /**
   * The root is stored as the sort-page attribute, so a caller may pass the page itself or any
   * other object.
   */
  public SortPageBean(Object root)
  {
    super("http://xmlns.oracle.com/bibeans", "sortPage", null);
    setAttributeValue(SORT_PAGE_ATTR, root);
  }

  public final void setSortPage(SortPage sortPage)
  {
    setAttributeValue(SORT_PAGE_ATTR, sortPage);
  }

  /**
   * Returns Object because the attribute may hold a SortPage, another root object or a BoundValue.
   */
  public final Object getSortPage()
  {
    return getAttributeValue(SORT_PAGE_ATTR);
  }

  public final void setSortPage(BoundValue boundValue)
  {
    setAttributeValue(SORT_PAGE_ATTR, boundValue);
  }

  public static final AttributeKey SORT_PAGE_ATTR = BIConstants.TABLE_SORT_PAGE_ATTR;

}
