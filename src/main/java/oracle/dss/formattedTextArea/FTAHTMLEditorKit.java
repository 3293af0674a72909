package oracle.dss.formattedTextArea;

import java.io.IOException;
import java.io.Writer;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * The editor kit of the formatted text area: it makes <code>FTAHTMLDocument</code>s,
 * each with a style sheet of its own on top of the kit's, and writes them with
 * <code>FTAHTMLWriter</code>.
 */
public class FTAHTMLEditorKit extends HTMLEditorKit
{
  private boolean m_writeNonAscii = true;

  public Document createDefaultDocument()
  {
    // Each document gets its own sheet, with the kit's sheet added beneath it. Rules added to one
    // document then stay out of the sheet the kit shares.
    StyleSheet styles = new StyleSheet();
    styles.addStyleSheet(getStyleSheet());
    FTAHTMLDocument doc = new FTAHTMLDocument(styles);
    // The document needs a parser to take in HTML, for example through insertHTML.
    doc.setParser(getParser());
    // The load is asynchronous at priority 4. The parser buffers 100 tokens before it builds
    // elements.
    doc.setAsynchronousLoadPriority(4);
    doc.setTokenThreshold(100);
    return doc;
  }

  /**
   * Whether non-ASCII characters are written as numeric character references
   * (the default) or as they are.
   */
  public void setWriteNonAscii(boolean writeNonAscii)
  {
    m_writeNonAscii = writeNonAscii;
  }

  public void write(Writer out, Document doc, int pos, int len)
    throws IOException, BadLocationException
  {
    // Only an HTMLDocument goes through FTAHTMLWriter. Any other document is written as usual, and
    // the non-ASCII setting does not apply to it.
    if (!(doc instanceof HTMLDocument))
    {
      super.write(out, doc, pos, len);
      return;
    }
    FTAHTMLWriter writer = new FTAHTMLWriter(out, (HTMLDocument)doc, pos, len);
    writer.setWriteNonAscii(m_writeNonAscii);
    writer.write();
  }
}
