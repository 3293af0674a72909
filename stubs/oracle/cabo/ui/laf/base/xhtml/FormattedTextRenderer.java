// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes formatted text: the simple HTML formatting tags pass through, all other text is escaped.
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;
import java.util.ArrayDeque;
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

  // A closing tag passes only when it closes the innermost tag that passed, and the tags still
  // open at the end are closed, so the page stays well formed; character references such as
  // &nbsp; are kept as they are.
  public static class FormattedTextParser
  {
    private static final Pattern _TAG = Pattern.compile(
      "<(/?)(b|i|u|em|strong|tt|br|p|ol|ul|li|pre|span)\\s*(/?)>|&(#[0-9]+|#x[0-9a-f]+|[a-z]+);",
      Pattern.CASE_INSENSITIVE);

    public void writeFormattedText(RenderingContext context, String text) throws IOException
    {
      OutputMethod out = context.getOutputMethod();
      ArrayDeque<String> open = new ArrayDeque<String>();
      Matcher m = _TAG.matcher(text);
      int start = 0;
      while (m.find())
      {
        out.writeText(text.substring(start, m.start()));
        start = m.end();
        if (m.group(2) == null)
        {
          out.writeRawText(m.group());
          continue;
        }
        String tag = m.group(2).toLowerCase();
        if (m.group(1).length() > 0)
        {
          if (!tag.equals(open.peek()))
          {
            out.writeText(m.group());
            continue;
          }
          open.pop();
        }
        else if (m.group(3).length() == 0 && !tag.equals("br"))
          open.push(tag);
        out.writeRawText(m.group().toLowerCase());
      }
      out.writeText(text.substring(start));
      while (!open.isEmpty())
        out.writeRawText("</" + open.pop() + ">");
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
