/*
 * Renders a table wizard through the inherited wizard rendering. The wizard is taken from the
 * node's attribute. If the attribute holds no TableWizard, a default wizard is built with the page
 * locale and a message is logged before rendering goes on.
 */
package oracle.dss.thin.laf.browser.tableCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.tableCustomizer.TableWizard;
import oracle.dss.thin.beans.tableCustomizer.TableWizardBean;
import oracle.dss.thin.laf.browser.wizard.WizardRenderer;

public class TableWizardRenderer extends WizardRenderer implements Renderer
{
  public void render(RenderingContext renderingcontext, UINode uinode)
    throws IOException
  {
    TableWizard tw = null;
    Object o = uinode.getAttributeValue(renderingcontext, TableWizardBean.TABLE_WIZARD_ATTR);

    if (o instanceof TableWizard)
    {
      tw = (TableWizard)o;
    }

    if (tw == null)
    {
      tw = new TableWizard();
      // The locale is set first so that the logged resource message comes out in the page's
      // language.
      tw.setLocale(renderingcontext.getLocaleContext().getLocale());

      renderingcontext.getErrorLog().logMessage(MessageFormat.format(tw.getResourceString("19051"), new String[] {
              "TableWizard", "TableWizardBean"
      }));
    }

    renderWizard(renderingcontext, uinode, tw);
  }
}
