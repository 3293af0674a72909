package oracle.ewt.lwAWT.lwText.im;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.font.TextHitInfo;
import java.awt.im.InputContext;
import java.awt.im.InputMethodRequests;
import java.text.AttributedCharacterIterator;
import java.text.AttributedCharacterIterator.Attribute;
import java.text.AttributedString;
import java.text.CharacterIterator;

import oracle.ewt.graphics.GraphicUtils;
import oracle.ewt.lwAWT.lwText.LWCommonText;

/**
 * Connects a text component to the platform's input methods: committed
 * text goes into the component at the selection, and the text still being
 * composed is drawn at the caret, underlined, by the component's paint code
 * through paintText.
 */
public class InputMethodManager implements InputMethodListener
{
  public InputMethodManager(LWCommonText text)
  {
    _text = text;
    // Registers itself, so from construction on the component hands its input method events to
    // this manager.
    text.addInputMethodListener(this);
  }

  public InputMethodRequests getInputMethodRequests()
  {
    return _requests;
  }

  /**
   * Ends the current composition, committing what was composed.
   */
  public void endComposition()
  {
    // Nothing is being composed, so there is nothing for the input context to end.
    if (_composed == null)
      return;
    InputContext context = _text.getInputContext();
    if (context != null)
      context.endComposition();
    // Cleared even without an input context, so paintText stops drawing composed text.
    _composed = null;
  }

  /**
   * Tells which characters of the text the next paintText call draws: the
   * row starting at the given index with the given length.
   */
  public void makeRowString(int rowStart, int length)
  {
    // Read by the next paintText only, which resets the length afterwards.
    _rowStart = rowStart;
    _rowLength = length;
  }

  /**
   * Draws the row with the composed text at the caret, if a composition is
   * under way and the caret lies in the row.  Without a row given by
   * makeRowString, the row is the whole text.
   * @return whether the row was drawn.
   */
  public boolean paintText(Graphics g, int x, int y)
  {
    int rowStart = _rowStart;
    int rowLength = _rowLength;
    // The row given holds for one call; a later call without makeRowString draws the whole text.
    _rowLength = -1;

    String composed = _composed;
    String text = _text.getText();
    // Returning false leaves the caller to draw the row itself.
    if ((composed == null) || (text == null))
      return false;

    if (rowLength < 0)
    {
      rowStart = 0;
      rowLength = text.length();
    }
    int caret = _text.getSelectionStart();
    // The caret must lie in the row, its end included, and the row within the text, or substring
    // would throw. With rowStart 10 and length 5, a caret from 10 to 15 is drawn.
    if ((caret < rowStart) || (caret > rowStart + rowLength) ||
        (rowStart + rowLength > text.length()))
      return false;

    String left = text.substring(rowStart, caret);
    String right = text.substring(caret, rowStart + rowLength);
    Font font = _text.getFont();
    FontMetrics metrics = g.getFontMetrics(font);

    GraphicUtils.drawString(g, left, x, y);
    // The composed text is drawn where the left part ends, and the right part after it, so the
    // rest of the row moves right by the composed width.
    int composedX = x + metrics.stringWidth(left);
    GraphicUtils.drawString(g, composed, composedX, y);
    int composedWidth = metrics.stringWidth(composed);
    // Underlined one pixel below the baseline across the composed width; composed is never empty
    // here.
    g.drawLine(composedX, y + 1, composedX + composedWidth - 1, y + 1);
    GraphicUtils.drawString(g, right, composedX + composedWidth, y);
    return true;
  }

  public void inputMethodTextChanged(InputMethodEvent event)
  {
    AttributedCharacterIterator iterator = event.getText();
    int committedCount = event.getCommittedCharacterCount();
    StringBuffer committed = new StringBuffer();
    StringBuffer composed = new StringBuffer();

    if (iterator != null)
    {
      int i = 0;
      for (char c = iterator.first(); c != CharacterIterator.DONE;
           c = iterator.next(), i++)
      {
        // The first committedCount characters are final; the rest are still being composed.
        if (i < committedCount)
          committed.append(c);
        else
          composed.append(c);
      }
    }

    // An empty composition is kept as null, which paintText and endComposition take as none under
    // way.
    _composed = (composed.length() == 0) ? null : composed.toString();

    // Committed text replaces the selection. With none, or on a component that is not editable,
    // only the changed composition is redrawn and committed text is dropped.
    if ((committed.length() > 0) && _text.isEditable())
      _text.replaceRange(committed.toString(), _text.getSelectionStart(),
                         _text.getSelectionEnd());
    else
      _text.repaint();

    // Marked consumed, as the text has been applied here.
    event.consume();
  }

  public void caretPositionChanged(InputMethodEvent event)
  {
    event.consume();
  }

  private class Requests implements InputMethodRequests
  {
    public Rectangle getTextLocation(TextHitInfo offset)
    {
      // Only a showing component is asked for its place on screen; otherwise the origin is given.
      Point origin = _text.isShowing() ? _text.getLocationOnScreen()
                                       : new Point();
      Font font = _text.getFont();
      int height = (font == null) ? _text.getHeight()
                                  : _text.getFontMetrics(font).getHeight();
      // Always the component's top left with zero width and one line high, whatever the offset.
      return new Rectangle(origin.x, origin.y, 0, height);
    }

    public TextHitInfo getLocationOffset(int x, int y)
    {
      // No offset is reported for any screen point.
      return null;
    }

    public int getInsertPositionOffset()
    {
      return _text.getSelectionStart();
    }

    public AttributedCharacterIterator getCommittedText(
      int beginIndex, int endIndex, Attribute[] attributes)
    {
      String text = _text.getText();
      return new AttributedString(text.substring(beginIndex, endIndex)).getIterator();
    }

    public int getCommittedTextLength()
    {
      return _text.getTextLength();
    }

    public AttributedCharacterIterator cancelLatestCommittedText(
      Attribute[] attributes)
    {
      // Committed text cannot be taken back.
      return null;
    }

    public AttributedCharacterIterator getSelectedText(Attribute[] attributes)
    {
      String selected = _text.getSelectedText();
      // With no selection an empty iterator is returned rather than null.
      return new AttributedString((selected == null) ? "" : selected).getIterator();
    }
  }

  private final LWCommonText _text;
  private final InputMethodRequests _requests = new Requests();
  private String _composed;
  private int _rowStart;
  private int _rowLength = -1;
}
