package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.graphCustomizer.GraphOptionPage;
import oracle.dss.thin.beans.graphCustomizer.GraphOptionPageBean;
import oracle.dss.thin.laf.browser.dataViewCustomizer.DataviewOptionPageRenderer;

/**
 * Graph Customizer option page is responsible for generating the
 * graph customizer from a Graph Customizer Context object
 */
public class GraphOptionPageRenderer extends DataviewOptionPageRenderer 
                                     implements Renderer                                    
{
   /**
   * Render the contents of the page.
   *
   * @param context the RenderingContext in which the page should be rendered
   * @param node  the UINode being rendered
   */
  @Override
  public void render(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    Object obj = node.getAttributeValue(context, 
               GraphOptionPageBean.GRAPH_OPTION_ATTR);
    GraphOptionPage page = null;

    // Any attribute value that is not a GraphOptionPage, including null, falls back to a default
    // page and logs message 19051.
    if (obj instanceof GraphOptionPage)
        page = (GraphOptionPage)obj;

    if (page == null)
    {
      page = new GraphOptionPage();
      page.setLocale(context.getLocaleContext().getLocale());

      context.getErrorLog().logMessage(
        MessageFormat.format(page.getResourceString(_UNABLE_TO_PROCESS_BEAN_PROPERTY),
                             new String[] { "GraphOptionPage", 
                                            "GraphOptionPageBean" }));
    }
    // Render the core javascript if it is needed
    ScriptBean coreJavascript = CaboUtils.getBICoreScriptBean(context);
    // The core script is rendered only when CaboUtils returns one.
    if (coreJavascript != null)    
      coreJavascript.render(context);

    // Reset the content of the javascript being generated
    page.getGraphCustomizerContext().setAxisJavaScriptRendered(false);
    // Fetched against this context before renderOptionPage runs. The returned graph is not kept
    // here.
    page.getGraph(context);
    renderOptionPage(context, node, page);
  }

  private static final String _UNABLE_TO_PROCESS_BEAN_PROPERTY = "19051";
}
