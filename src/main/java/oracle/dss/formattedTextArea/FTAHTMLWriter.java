package oracle.dss.formattedTextArea;

import java.io.IOException;
import java.io.Writer;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLWriter;

/**
 * Writes the formatted text area's HTML. It can write a single tag with given
 * attributes, and it writes non-ASCII characters either as numeric character
 * references (as the plain HTML writer does) or as they are.
 */
public class FTAHTMLWriter extends HTMLWriter
{
  private boolean m_writeNonAscii = true;

  public FTAHTMLWriter(Writer w, HTMLDocument doc)
  {
    super(w, doc);
  }

  public FTAHTMLWriter(Writer w, HTMLDocument doc, int pos, int len)
  {
    super(w, doc, pos, len);
  }

  /**
   * Whether non-ASCII characters are written as numeric character references.
   */
  public void setWriteNonAscii(boolean writeNonAscii)
  {
    m_writeNonAscii = writeNonAscii;
  }

  /**
   * Writes the start tag with the HTML attributes of the set.
   */
  public void startTag(String tag, AttributeSet attr) throws IOException, BadLocationException
  {
    // No indent or line break is written, so the tag goes straight into the text where the caller
    // is.
    write('<');
    write(tag);
    if (attr != null)
      writeAttributes(attr);
    write('>');
  }

  /**
   * Writes the end tag.
   */
  public void endTag(String tag) throws IOException
  {
    // Written unescaped, like the start tag.
    write("</" + tag + ">");
  }

  protected void output(char[] chars, int start, int length) throws IOException
  {
    if (m_writeNonAscii)
    {
      super.output(chars, start, length);
      return;
    }
    // Runs of non-ASCII characters go out as they are; the rest is escaped as usual.
    int last = start;
    int end = start + length;
    for (int i = start; i < end; i++)
    {
      if (chars[i] > 0x7f)
      {
        if (i > last)
          super.output(chars, last, i - last);
        // Written to the underlying writer, past the escaping of super.output.
        getWriter().write(chars[i]);
        last = i + 1;
      }
    }
    if (end > last)
      super.output(chars, last, end - last);
  }
}
