package oracle.dss.thin.beans.pageLayout;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.PageThinBeanUI;

/**
 * A bound value that returns the page title of the associated
 * PageThinBeanUI.
 * 
 */
public class PageTitleBoundValue
  implements BoundValue
{
  public PageTitleBoundValue()
  {
    m_thinBean = null;
  }
  
  /**
   * The bean may be null; getValue then yields null instead of failing.
   */
  public PageTitleBoundValue(PageThinBeanUI thinBean) 
  {
    setPageThinBeanUI(thinBean);
  }

  final public void setPageThinBeanUI(PageThinBeanUI thinBean) 
  {
    m_thinBean = thinBean;
  }
  
  final public PageThinBeanUI getPageThinBeanUI()
  {
    return m_thinBean;
  }
  
  /**
   * Gets the value from the bound external data.
   *
   * @param context bi tags rendering context
   **/
  public Object getValue(RenderingContext context) 
  {
    if(m_thinBean == null)
      return null;
    
    return m_thinBean.getPageTitle(context);
  }

  PageThinBeanUI m_thinBean;
}
