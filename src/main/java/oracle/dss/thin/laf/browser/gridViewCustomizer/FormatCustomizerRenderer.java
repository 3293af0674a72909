/*
 * Renders whichever page a FormatCustomizer is currently showing. A missing or wrongly typed
 * attribute is logged and replaced by a default object. A missing grid view is filled with a new
 * ThinCrosstab, and in the editable facet the page index is then reset to 0. The current page's
 * content node is rendered, preceded by the BI core script when that node is a BaseWebBean. With
 * no current page or no content node, nothing is written.
 */
package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.gridViewCustomizer.FormatCustomizer;
import oracle.dss.thin.beans.gridViewCustomizer.FormatCustomizerBean;

/**
 * A renderer class for rendering the FormatCustomizerBean.
 */
public class FormatCustomizerRenderer implements Renderer
{
  public void render(RenderingContext rc, UINode node)
  throws IOException
  {
    Object oFormatCustomizer = node.getAttributeValue(rc, FormatCustomizerBean.FORMATCUSTOMIZER_ATTR);

    //Get the FormatCustomizer bean
    FormatCustomizer formatCustomizer = null;
    // The instanceof test makes any other attribute type behave like null.
    if (oFormatCustomizer instanceof FormatCustomizer)
      formatCustomizer = (FormatCustomizer)oFormatCustomizer;

    //in the case that formatCustomizer is null raise an error
    if (formatCustomizer == null)
    {
      formatCustomizer = new FormatCustomizer(  );
      formatCustomizer.setLocale(rc.getLocaleContext().getLocale());
      String sError =
        MessageFormat.format(
        formatCustomizer.getResourceString("19051"),
        new String[]{"FormatCustomizer","FormatCustomizerBean"});

      rc.getErrorLog().logMessage(sError);
    }

    if (formatCustomizer.getGridView() == null)
    {
      formatCustomizer.setGridView(new ThinCrosstab());
      // Only the editable facet forces the first page here; otherwise the stored page index is
      // kept.
      if (CaboUtils.isEditableFacet(rc))
        formatCustomizer.setCurrentPageIndex(0);
    }

    ChildThinBeanUI currentPage = formatCustomizer.getCurrentPage();
    if (currentPage == null)
      return;

    //Renderer the current page
    UINode contentUINode = currentPage.getContentUINode(rc);
    if (contentUINode != null)
    {
      // The core script is written only ahead of BaseWebBean content.
      if (contentUINode instanceof BaseWebBean)
      {
        // get biCoreScriptBean and render
        ScriptBean biCoreScriptBean = CaboUtils.getBICoreScriptBean(rc);
        if (biCoreScriptBean != null)
          biCoreScriptBean.render(rc);
      }
      // In the editable facet the node's own ID is written back through MutableUINode, so the
      // content node must be mutable there or the cast fails.
      if (CaboUtils.isEditableFacet(rc))
        ((MutableUINode)contentUINode).setID(contentUINode.getID());

      contentUINode.render(rc);
    }
  }
}
