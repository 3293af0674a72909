package oracle.dss.formattedTextArea;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;

/**
 * A piece of formatted text on the clipboard: the HTML of a part of a document,
 * and the same part as plain text.
 */
public class HTMLText implements Serializable
{
  /**
   * Empty rather than null, so a fresh instance pastes nothing and hands the clipboard an empty
   * string.
   */
  private String m_html = "";
  private String m_text = "";

  /**
   * Takes the HTML and the text of <code>len</code> characters from
   * <code>pos</code> of the editor's document.
   */
  public void copyHTML(JEditorPane editor, int pos, int len)
    throws IOException, BadLocationException
  {
    Document doc = editor.getDocument();
    StringWriter out = new StringWriter();
    // Written by the editor's own kit. With FTAHTMLEditorKit, its non-ASCII setting shapes what is
    // copied.
    editor.getEditorKit().write(out, doc, pos, len);
    m_html = out.toString();
    // Throws BadLocationException when the range passes the document's end.
    m_text = doc.getText(pos, len);
  }

  /**
   * Inserts the HTML into the document at <code>pos</code>.
   */
  public void pasteHTML(Document doc, int pos) throws IOException, BadLocationException
  {
    // A fresh kit reads the HTML, so pasting does not depend on the editor the text came from.
    EditorKit kit = new FTAHTMLEditorKit();
    kit.read(new StringReader(m_html), doc, pos);
  }

  /**
   * The copied part as plain text.
   */
  public String getText()
  {
    return m_text;
  }
}
