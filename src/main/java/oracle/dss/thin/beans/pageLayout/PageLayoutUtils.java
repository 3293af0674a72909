/*
 * Connects a cabo PageLayoutBean to a single PageThinBeanUI. initPageLayoutBean gives the
 * location, buttons, messages and status areas each a new bean that holds that UI object. It also
 * sets the title and message-type attributes to bound values that read from the same object.
 */
package oracle.dss.thin.beans.pageLayout;

import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.dss.thin.beans.PageThinBeanUI;

/**
 * Utilities for the page layout.
 *
 */
public class PageLayoutUtils
{
  PageLayoutUtils()
  {
  }
  
  public static void initPageLayoutBean(PageLayoutBean pageLayoutBean, PageThinBeanUI pageThinBeanUI)
  {
    pageLayoutBean.setLocation(new PageLocationBean(pageThinBeanUI));
    pageLayoutBean.setPageButtons(new PageButtonsBean(pageThinBeanUI));        
    pageLayoutBean.setMessages(new PageMessagesBean(pageThinBeanUI));
    // The title and message type are set as bound values, so the layout reads them from the UI
    // object itself and not from a fixed string.
    pageLayoutBean.setAttributeValue(PageLayoutBean.TITLE_ATTR, new PageTitleBoundValue(pageThinBeanUI));
    pageLayoutBean.setAttributeValue(PageLayoutBean.MESSAGE_TYPE_ATTR, new PageMessageTypeBoundValue(pageThinBeanUI));
    pageLayoutBean.setPageStatus(new PageStatusBean(pageThinBeanUI));
  }

}
