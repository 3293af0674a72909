/*
 * Defines a web bean for the page status area, created with a fixed namespace and the local name
 * pageStatus. It holds one value under PAGETHINBEANUI_ATTR, set through the one-argument
 * constructor or a setter. That value may be a PageThinBeanUI, a BoundValue or any object given to
 * the constructor, and the getter returns it untyped.
 */
package oracle.dss.thin.beans.pageLayout;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.PageThinBeanUI;

/**
 * A bean for the page status area of a page layout.
 * 
 */
public class PageStatusBean extends BaseWebBean
{

  public PageStatusBean()
  {
    super("http://xmlns.oracle.com/bibeans", "pageStatus", null);
  }
  
  /**
   * Because the parameter is an Object, it can take a PageThinBeanUI or a BoundValue.
   * PageLayoutUtils uses it to attach its UI object.
   */
  public PageStatusBean(Object pageThinBeanUI)
  {
    super("http://xmlns.oracle.com/bibeans", "pageStatus", null);
    setAttributeValue(PageStatusBean.PAGETHINBEANUI_ATTR, pageThinBeanUI);
  }
  
  public final void setPageThinBeanUI(BoundValue value)
  {setAttributeValue(PageStatusBean.PAGETHINBEANUI_ATTR, value);}
  
  public final void setPageThinBeanUI(PageThinBeanUI value)
  {setAttributeValue(PageStatusBean.PAGETHINBEANUI_ATTR, value);}
  

  public final Object getPageThinBeanUI()
  {return getAttributeValue(PageStatusBean.PAGETHINBEANUI_ATTR);}
  
  //////////////////////////////////////////////////////////     
  //    Constants
  //////////////////////////////////////////////////////////     
  // References the BIThinBean associated with this page.
  static public final AttributeKey PAGETHINBEANUI_ATTR = AttributeKey.getAttributeKey("biThinBean");
}
