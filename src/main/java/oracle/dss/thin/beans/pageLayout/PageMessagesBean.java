/*
 * Defines a web bean for the page messages area, created with a fixed namespace and the local name
 * pageMessages. It stores one value under PAGETHINBEANUI_ATTR, filled by the one-argument
 * constructor or a setter. That value may be a PageThinBeanUI, a BoundValue or any object passed
 * in, and getPageThinBeanUI hands it back as an Object.
 */
package oracle.dss.thin.beans.pageLayout;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.PageThinBeanUI;

/**
 * A bean for the page messages area of a page layout.
 * 
 */
public class PageMessagesBean extends BaseWebBean
{

  public PageMessagesBean()
  {
    super("http://xmlns.oracle.com/bibeans", "pageMessages", null);
  }
  
  /**
   * The untyped parameter lets one constructor store either a PageThinBeanUI or a BoundValue.
   * PageLayoutUtils passes its UI object through this form.
   */
  public PageMessagesBean(Object pageThinBeanUI)
  {
    super("http://xmlns.oracle.com/bibeans", "pageMessages", null);
    setAttributeValue(PageMessagesBean.PAGETHINBEANUI_ATTR, pageThinBeanUI);
  }
  
  public final void setPageThinBeanUI(BoundValue value)
  {setAttributeValue(PageMessagesBean.PAGETHINBEANUI_ATTR, value);}
  
  public final void setPageThinBeanUI(PageThinBeanUI value)
  {setAttributeValue(PageMessagesBean.PAGETHINBEANUI_ATTR, value);}
  

  public final Object getPageThinBeanUI()
  {return getAttributeValue(PageMessagesBean.PAGETHINBEANUI_ATTR);}
  
  //////////////////////////////////////////////////////////     
  //    Constants
  //////////////////////////////////////////////////////////     
  // References the BIThinBean associated with this page.
  static public final AttributeKey PAGETHINBEANUI_ATTR = AttributeKey.getAttributeKey("biThinBean");
}
