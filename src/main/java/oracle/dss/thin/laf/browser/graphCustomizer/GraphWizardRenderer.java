/*
 * Renders the graph wizard. It takes the GraphWizard from the node attribute; if there is none, it
 * uses a new wizard set to the request locale and logs a resource message. Drawing is then passed
 * to the inherited renderWizard.
 */
package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.graphCustomizer.GraphWizard;
import oracle.dss.thin.beans.graphCustomizer.GraphWizardBean;
import oracle.dss.thin.laf.browser.wizard.WizardRenderer;

public class GraphWizardRenderer extends WizardRenderer implements Renderer
{
  public void render(RenderingContext rc, UINode node) throws IOException
  {
      GraphWizard wiz = 
        (GraphWizard) node.getAttributeValue(rc, GraphWizardBean.GRAPH_CUSTOMIZER_ATTR );

      if (wiz == null)
      {
           wiz = new GraphWizard();
           wiz.setLocale( rc.getLocaleContext().getLocale() );
           String msg = MessageFormat.format(wiz.getResourceString("19051"), new String[] 
                          {"GraphWizard", "GraphWizardBean"});
           rc.getErrorLog().logMessage(msg);       
      }

      // Either the bound wizard or the fallback wizard is drawn by the WizardRenderer base class.
      renderWizard(rc, node, wiz);       
    }  
}
