/*
 * Replacement for the outside HTML viewer's class ice.pilots.html4.DDocument (not served by any
 * registry): the shown HTML page, handing on to the JEditorPane's HTMLDocument. Colours are CSS
 * colour values such as "rgb(255,128,0)".
 */
package ice.pilots.html4;

import javax.swing.JEditorPane;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;

import ice.storm.Viewport;

public class DDocument
{
  DDocument(Viewport viewport, JEditorPane pane)
  {
    _viewport = viewport;
    _pane = pane;
  }

  /**
   * The page's title, or null when it has none.
   */
  public String getTitle()
  {
    Object title = _pane.getDocument().getProperty(Document.TitleProperty);
    if (title == null || title.toString().trim().length() == 0)
      return null;
    return title.toString();
  }

  public void setBgColor(String color)
  {
    _addRule("body { background-color: " + color + " }");
  }

  public void setFgColor(String color)
  {
    _addRule("body { color: " + color + " }");
  }

  public void setLinkColor(String color)
  {
    _addRule("a { color: " + color + " }");
  }

  private void _addRule(String rule)
  {
    Document doc = _pane.getDocument();
    if (doc instanceof HTMLDocument)
    {
      ((HTMLDocument)doc).getStyleSheet().addRule(rule);
      _viewport.refresh();
    }
  }

  private Viewport    _viewport;
  private JEditorPane _pane;
}
