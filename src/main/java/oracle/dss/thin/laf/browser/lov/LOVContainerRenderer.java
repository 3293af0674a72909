/*
 * Renders a list-of-values container. It reads the LOVContainer attribute from the node and, when
 * a LOV is attached, renders that LOV between two scripts: the first sets the _bi_blockInput flag
 * to true and the second sets it back to false. A page-style LOV (PageThinBeanUI) is wrapped in a
 * PageLayoutBean whose title, buttons, messages, message type and status are bound to the LOV
 * itself; any other LOV goes into a plain stack layout. With no container or no LOV, the inner
 * FakeLOV supplies a placeholder page with cancel and apply buttons.
 */
package oracle.dss.thin.laf.browser.lov;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.dss.thin.beans.BasePageThinBeanUI;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.lov.LOVContainer;
import oracle.dss.thin.beans.lov.LOVContainerBean;
import oracle.dss.thin.beans.pageLayout.PageButtonsBean;
import oracle.dss.thin.beans.pageLayout.PageMessageTypeBoundValue;
import oracle.dss.thin.beans.pageLayout.PageMessagesBean;
import oracle.dss.thin.beans.pageLayout.PageStatusBean;
import oracle.dss.thin.beans.pageLayout.PageTitleBoundValue;

/**
 * Browser renderer for LOVContainerBean.LOVContainer
 */

public class LOVContainerRenderer implements Renderer
{

  public void render(RenderingContext arc, UINode node) throws IOException
  {
    Object obj = node.getAttributeValue(arc, LOVContainerBean.LOVCONTAINER_ATTR);

    LOVContainer lovContainer = null;

    // An attribute value of any other type, or null, leaves lovContainer null, which leads to the
    // placeholder page below.
    if (obj instanceof LOVContainer) lovContainer = (LOVContainer)obj;

    boolean lovAttached = false;
    if (lovContainer != null)
    {
      ChildThinBeanUI lov = lovContainer.getLOV();
      if (lov != null)
      {

        // Both flag scripts are added as children in order around the LOV content, so the flag
        // reads true until the browser reaches the script after the content. Any child added after
        // oAcceptInput falls outside that window.
        ScriptBean oIgnoreInput = new ScriptBean();
        oIgnoreInput.setText("var _bi_blockInput=true;");

        ScriptBean oAcceptInput = new ScriptBean();
        oAcceptInput.setText("_bi_blockInput=false;");


        if (lov instanceof PageThinBeanUI)
        {
          PageThinBeanUI lovPage = (PageThinBeanUI) lov;

          PageLayoutBean oPageLayout = new PageLayoutBean();
          oPageLayout.setPageHeader(new SpacerBean());

          oPageLayout.setPageButtons(new PageButtonsBean(lovPage));

          oPageLayout.setAttributeValue(PageLayoutBean.TITLE_ATTR, new PageTitleBoundValue(lovPage));

          oPageLayout.setAttributeValue(PageLayoutBean.MESSAGE_TYPE_ATTR, new PageMessageTypeBoundValue(lovPage));

          oPageLayout.setMessages(new PageMessagesBean(lovPage));
          oPageLayout.setPageStatus(new PageStatusBean(lovPage));


          // Emits _LovLI holding the LOV's thin bean name, a state-check function that always
          // returns true, and _LovSC naming that function as a string.
          ScriptBean lovName = new ScriptBean();
          lovName.setText("var _LovLI=\"" + lov.getThinBeanName()
                          + "\";function _bi_LovStateCheck(){return true};var _LovSC='_bi_LovStateCheck';");
          oPageLayout.addIndexedChild(oIgnoreInput);
          oPageLayout.addIndexedChild(lovName);  
          oPageLayout.addIndexedChild(lovPage.getContentUINode(arc));

          oPageLayout.addIndexedChild(oAcceptInput);

          oPageLayout.render(arc);

        }
        else
        {
          // Same child order as the page branch: block script, name script, LOV content, then
          // accept script, but with no page header, buttons, messages or status.
          StackLayoutBean lovPanel = new StackLayoutBean();
          ScriptBean lovName = new ScriptBean();
          lovName.setText("var _LovLI=\"" + lov.getThinBeanName()
                          + "\";function _bi_LovStateCheck(){return true};var _LovSC='_bi_LovStateCheck';");        
          lovPanel.addIndexedChild(oIgnoreInput);
          lovPanel.addIndexedChild(lovName);  
          lovPanel.addIndexedChild(lov.getContentUINode(arc));

          lovPanel.addIndexedChild(oAcceptInput);

          lovPanel.render(arc);
        }

        // Set only after one of the two branches has rendered, so the placeholder page is never
        // rendered next to a real LOV.
        lovAttached = true;
      }
    }

    if (!lovAttached)
    {
      FakeLOV lov = new FakeLOV();
      PageLayoutBean oPageLayout = new PageLayoutBean();
      oPageLayout.setPageHeader(new SpacerBean());

      oPageLayout.setPageButtons(new PageButtonsBean(lov));

      oPageLayout.setAttributeValue(PageLayoutBean.TITLE_ATTR, new PageTitleBoundValue(lov));
      oPageLayout.setAttributeValue(PageLayoutBean.MESSAGE_TYPE_ATTR, new PageMessageTypeBoundValue(lov));

      oPageLayout.setMessages(new PageMessagesBean(lov));
      oPageLayout.setPageStatus(new PageStatusBean(lov));

      oPageLayout.render(arc);

    }

  }

  /**
   * Placeholder page bean whose title, status text and button labels all come from resource
   * strings. It is used only when no LOV is attached.
   */
  class FakeLOV extends BasePageThinBeanUI
  {
    protected String getComponentPageTitle(RenderingContext arc)
    {
      return getResourceString("FakeLOVPageTitle");
    }

    protected String getPageStatusText()
    {
      return getResourceString("FakeLOVPageStatus");
    }

    public String[] getPageButtonEvents()
    {
      return new String[] { "bi_cancel", "bi_applyDlg" };
    }

    /**
     * A null or unrecognised event name gets null rather than a label.
     */
    public String getPageButtonEventLabel(String eventName)
    {
      if (eventName != null && eventName.equals("bi_cancel"))
      {
        return getResourceString("cancel");
      }
      else
        if (eventName != null && eventName.equals("bi_applyDlg"))
        {
          return getResourceString("apply");
        }

      return null;
    }

    /**
     * Both known events run the same _LovInputCBF() call and return false from the click handler;
     * any other name returns null.
     */
    public String getPageButtonEventOnClick(String eventName)
    {
      if (eventName.equals("bi_cancel"))
      {
        return "_LovInputCBF();return false;";
      }
      else
        if (eventName.equals("bi_applyDlg"))
        {
          return "_LovInputCBF();return false;";
        }

      return null;
    }

  }

}
