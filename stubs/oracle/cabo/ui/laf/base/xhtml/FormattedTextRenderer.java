// Stand-in for the web page framework, which no registry serves (part uix, stubs/oracle/cabo; see README).
// Writes formatted text: the simple HTML formatting tags pass through, all other text is escaped.
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

public class FormattedTextRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object text = getText(context, node);
    if (text != null)
      XhtmlFormattedText.getFormattedTextParser().writeFormattedText(context, text.toString());
  }

  public static class FormattedTextParser
  {
    private static final Pattern _TAG = Pattern.compile(
      "</?(b|i|u|em|strong|tt|br|p|ol|ul|li|pre|span)\\s*/?>", Pattern.CASE_INSENSITIVE);

    public void writeFormattedText(RenderingContext context, String text) throws IOException
    {
      OutputMethod out = context.getOutputMethod();
      Matcher m = _TAG.matcher(text);
      int start = 0;
      while (m.find())
      {
        out.writeText(text.substring(start, m.start()));
        out.writeRawText(m.group().toLowerCase());
        start = m.end();
      }
      out.writeText(text.substring(start));
    }
  }

  public static class XhtmlFormattedText
  {
    private static final FormattedTextParser _PARSER = new FormattedTextParser();

    public static FormattedTextParser getFormattedTextParser()
    {
      return _PARSER;
    }
  }
}
