package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * CaboUI-based PageItemLOVBean component.
 */
public class PageItemLOVBean extends BaseWebBean
{
  /**
   * Creates a new instance of a PageItemLOVBean.
   */
  public PageItemLOVBean()
  {
    // Renderers are registered on every construction, before the bean is rendered.
    super("http://xmlns.oracle.com/bibeans", "pageItemLOV", null);
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   * Creates a new instance of a PageItemLOVBean.
   * @param pageItemLOV the page item LOV to render
   */
  public PageItemLOVBean(Object pageItemLOV)
  {
    super("http://xmlns.oracle.com/bibeans", "pageItemLOV", null);
    CaboUtils.registerBIBeanRenderers();
    // The dialog is stored under the key shared through BIConstants.
    setAttributeValue(PAGE_ITEM_LOV_ATTR, pageItemLOV);
  }


    public final void setPageItemLOV(PageItemLOV pageItemLOV)
    {
    setAttributeValue(PAGE_ITEM_LOV_ATTR, pageItemLOV);
    }

    /**
     * Returns Object because either setter may have stored the value.
     */
    public final Object getPageItemLOV()
    {
    return getAttributeValue(PAGE_ITEM_LOV_ATTR);
    }

    /**
     * Binds the attribute to a value resolved at render time instead of a fixed dialog.
     */
    public final void setPageItemLOV(BoundValue bv)
    {
    setAttributeValue(PAGE_ITEM_LOV_ATTR, bv);
    }

    public static final AttributeKey PAGE_ITEM_LOV_ATTR = BIConstants.PAGE_ITEM_LOV_ATTR;
}
