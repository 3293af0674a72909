package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/** Advanced Sort bean.
 * UI node that renders an <code>AdvancedSort</code> page.
 */
public class AdvancedSortBean extends BaseWebBean
{
  /**
   * Create an AdvancedSort bean with an AdvancedSort page.
   *
   * @param advancedSort An AdvancedSort instance or a BoundValue.
   */
  public AdvancedSortBean(Object advancedSort)
  {
     // The bean is made in the bibeans namespace under the advanced sort name.
     super("http://xmlns.oracle.com/bibeans", BIConstants.ADVANCED_SORT_NAME, null);

     // The renderers are registered before the attribute is set.
     CaboUtils.registerBIBeanRenderers();

     // The attribute holds either the page or a BoundValue.
     setAttributeValue(BIConstants.ADVANCED_SORT_ATTR, advancedSort);
  }

  public final void setAdvancedSort(BoundValue value)
  {
    setAttributeValue(BIConstants.ADVANCED_SORT_ATTR, value);
  }

  public final void setAdvancedSort(AdvancedSort advancedSort)
  {
    setAttributeValue(BIConstants.ADVANCED_SORT_ATTR, advancedSort);
  }

  public final Object getAdvancedSort()
  {
    return getAttributeValue(BIConstants.ADVANCED_SORT_ATTR);
  }
}
