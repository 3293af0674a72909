package oracle.dss.thin.laf.browser.pageLayout;

import java.io.IOException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.pageLayout.PageStatusBean;

/**
 * renderer for the PageStatusBean in the browser LAF.
 */
public class PageStatusRenderer implements Renderer 
{
  /**
   * renders the UI for the bean.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {
      UINode    currNode  ;
      PageThinBeanUI pageThinBeanUI = null;

      // The attribute may be unset or hold another type; anything other than a PageThinBeanUI
      // leaves pageThinBeanUI null and nothing is rendered.
      Object obj = node.getAttributeValue(context, PageStatusBean.PAGETHINBEANUI_ATTR);
      if(obj instanceof PageThinBeanUI) {
        pageThinBeanUI = (PageThinBeanUI)obj;
      }
      if (pageThinBeanUI != null)  {
        currNode  = pageThinBeanUI.getPageStatusUINode( context );
        // When the page supplies no status node, this renderer writes nothing at all.
        if (currNode != null) {
         //    give the new node the ID from the node or else they will clash
          if( CaboUtils.isEditableFacet( context )) {
            ((MutableUINode)currNode).setID( node.getID() );
          }
          currNode.render( context );
        }
      }
  }  
}
