/*
 * Defines a web bean in the bibeans namespace named explorerQuickSearch, whose only attribute is
 * the explorer detail, given either as an ExplorerDetail or as a BoundValue.
 */
package oracle.dss.thin.beans.persistence;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.CaboUtils;

public class ExplorerQuickSearchBean extends BaseWebBean
{
  // Default constructor; registers the BI bean renderers.
  public ExplorerQuickSearchBean() 
  {
      super("http://xmlns.oracle.com/bibeans", "explorerQuickSearch", null);
      // Both constructors make this call, so the BI bean renderers are registered however the bean
      // is created.
      CaboUtils.registerBIBeanRenderers();
  }

  // Convenience constructor
  public ExplorerQuickSearchBean(Object detail)
  {
      super("http://xmlns.oracle.com/bibeans", "explorerQuickSearch", null);
      CaboUtils.registerBIBeanRenderers();
      // Set one and only attribute: detail
      setAttributeValue(ExplorerDetailBean.EXPLORER_DETAIL_ATTR, detail);
  }
 
  // Convenience methods for setting the "detail" attribute
  public final void setExplorerDetail(BoundValue value)
  {
    // Both setters and the detail constructor write the same key that getExplorerDetail reads, so
    // the last value written is the one returned.
    setAttributeValue(ExplorerDetailBean.EXPLORER_DETAIL_ATTR, value);
  }

  public final void setExplorerDetail(ExplorerDetail value)
  {
    setAttributeValue(ExplorerDetailBean.EXPLORER_DETAIL_ATTR, value);
  }

  public final Object getExplorerDetail()
  {
    return getAttributeValue(ExplorerDetailBean.EXPLORER_DETAIL_ATTR);
  }
}
