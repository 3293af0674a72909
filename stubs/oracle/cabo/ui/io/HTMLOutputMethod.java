// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes plain HTML to a Writer, escaping text and attribute values.
package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class HTMLOutputMethod implements OutputMethod, CloneWithPrintWriter
{
  private static final Set<String> _EMPTY_ELEMENTS = new HashSet<String>(Arrays.asList(
    "area", "base", "br", "col", "hr", "img", "input", "link", "meta", "param"));

  private final Writer _out;
  private boolean _inStartTag;

  public HTMLOutputMethod(Writer out)
  {
    _out = out;
  }

  public OutputMethod cloneWithPrintWriter(PrintWriter writer)
  {
    return new HTMLOutputMethod(writer);
  }

  public void startElement(String name) throws IOException
  {
    _closeStartTag();
    _out.write('<');
    _out.write(name);
    _inStartTag = true;
  }

  public void endElement(String name) throws IOException
  {
    boolean empty = _EMPTY_ELEMENTS.contains(name.toLowerCase());
    _closeStartTag();
    if (!empty)
    {
      _out.write("</");
      _out.write(name);
      _out.write('>');
    }
  }

  public void writeAttribute(String name, Object value) throws IOException
  {
    if (value == null || !_inStartTag)
      return;
    _out.write(' ');
    _out.write(name);
    _out.write("=\"");
    _escape(value.toString(), true);
    _out.write('"');
  }

  public void writeURIAttribute(String name, Object value) throws IOException
  {
    writeAttribute(name, value);
  }

  public void writeText(String text) throws IOException
  {
    _closeStartTag();
    if (text != null)
      _escape(text, false);
  }

  public void writeText(char[] text, int start, int length) throws IOException
  {
    writeText(new String(text, start, length));
  }

  public void writeRawText(String text) throws IOException
  {
    _closeStartTag();
    if (text != null)
      _out.write(text);
  }

  public void writeComment(String comment) throws IOException
  {
    _closeStartTag();
    _out.write("<!--");
    _out.write(comment);
    _out.write("-->");
  }

  public void flush() throws IOException
  {
    _closeStartTag();
    _out.flush();
  }

  private void _closeStartTag() throws IOException
  {
    if (_inStartTag)
    {
      _out.write('>');
      _inStartTag = false;
    }
  }

  private void _escape(String text, boolean attribute) throws IOException
  {
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '<': _out.write("&lt;"); break;
        case '>': _out.write("&gt;"); break;
        case '&': _out.write("&amp;"); break;
        case '"': _out.write(attribute ? "&quot;" : "\""); break;
        default: _out.write(c);
      }
    }
  }
}
