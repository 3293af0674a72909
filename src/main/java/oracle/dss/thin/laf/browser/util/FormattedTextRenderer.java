/*
 * Replaces the base Cabo formatted-text content rendering so that the node's text is written
 * through the parser from XhtmlFormattedText; a null text writes nothing.
 */
package oracle.dss.thin.laf.browser.util;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class FormattedTextRenderer extends oracle.cabo.ui.laf.base.xhtml.FormattedTextRenderer
{
  protected void renderContent(RenderingContext context, UINode node)
    throws IOException
  {
    // Any non-null value is accepted and turned into a string with toString.
    Object text = getText(context, node);
    if (text != null)
    {
      String textString = text.toString();
      FormattedTextParser parser = 
        getBIFormattedTextParser(context);
      parser.writeFormattedText(context, textString);
    }
  }
  private FormattedTextParser getBIFormattedTextParser(RenderingContext context)
  {
    return XhtmlFormattedText.getFormattedTextParser();
  }
}
