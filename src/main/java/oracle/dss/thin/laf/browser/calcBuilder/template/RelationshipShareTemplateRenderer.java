/*
 * Renders the relationship share calculation template: it reads the template from the node and
 * hands the layout to HierarchyRefTemplateRenderer, passing the share formula resource keys.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipShareTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipShareTemplateBean;

public class RelationshipShareTemplateRenderer extends BaseCalcTemplateRenderer implements Renderer
{

  public RelationshipShareTemplateRenderer()
  {
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    // get the template
    RelationshipShareTemplate template = (RelationshipShareTemplate)node.getAttributeValue(context, RelationshipShareTemplateBean.RELATIONSHIPSHARE_CALCTEMPLATE_ATTR);
    // A missing template attribute does not stop rendering; a default template is built and an
    // error is logged instead.
    if (template == null)
    {
      // create default template
      template = new RelationshipShareTemplate();
      // The locale must be set before getResourceString is called so that the error text resolves.
      template.setLocale(context.getLocaleContext().getLocale());

      // add general error message
      context.getErrorLog().logMessage(MessageFormat.format(
        template.getResourceString("19051"),
            new String[]{"RelationshipShareTemplate",
                         "RelationshipShareTemplateBean"}));
    }

    HierarchyRefTemplateRenderer.render(context, node, template, this, "ShareLongFormulaName", "ShareLongFormula");
  }
}
