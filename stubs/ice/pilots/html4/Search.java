/*
 * Replacement for the outside HTML viewer's class ice.pilots.html4.Search (not served by any
 * registry): finds text in the shown page and selects it, handing on to the JEditorPane.
 */
package ice.pilots.html4;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class Search
{
  Search(JEditorPane pane)
  {
    _pane = pane;
  }

  public void setSearchText(String text)
  {
    _text = text;
  }

  public void setMatchCase(boolean matchCase)
  {
    _matchCase = matchCase;
  }

  /**
   * Selects the next match after the current selection.
   *
   * @return whether there is one
   */
  public boolean findNext()
  {
    String page = _pageText();
    if (page == null || _text == null || _text.length() == 0)
      return false;
    int from = (_pane.getSelectionEnd() > _pane.getSelectionStart()) ?
               _pane.getSelectionEnd() : _pane.getCaretPosition();
    int at = _needle(page).indexOf(_needle(_text), from);
    return _select(at);
  }

  /**
   * Selects the last match before the current selection.
   */
  public boolean findPrevious()
  {
    String page = _pageText();
    if (page == null || _text == null || _text.length() == 0)
      return false;
    int from = _pane.getSelectionStart() - 1;
    if (from < 0)
      return false;
    int at = _needle(page).lastIndexOf(_needle(_text), from);
    return _select(at);
  }

  public void selectAll()
  {
    _pane.selectAll();
  }

  /**
   * Clears the selection, so a new search starts at the top.
   */
  public void dispose()
  {
    _pane.select(0, 0);
  }

  private boolean _select(int at)
  {
    if (at < 0)
      return false;
    _pane.select(at, at + _text.length());
    _pane.getCaret().setSelectionVisible(true);
    return true;
  }

  private String _needle(String s)
  {
    return _matchCase ? s : s.toLowerCase();
  }

  private String _pageText()
  {
    Document doc = _pane.getDocument();
    try
    {
      return doc.getText(0, doc.getLength());
    }
    catch (BadLocationException e)
    {
      return null;
    }
  }

  private JEditorPane _pane;
  private String      _text;
  private boolean     _matchCase;
}
