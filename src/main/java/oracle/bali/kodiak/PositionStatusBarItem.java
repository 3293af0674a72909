package oracle.bali.kodiak;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.ewt.statusBar.StatusBarTextItem;

/**
 * Convenience {@link StatusBarItem} for viewing
 * a <tt>CodeEditor</tt>'s current position.
 *
 * <h3>Note</h3>
 *
 * This item just watches the current caret event position
 * within the source <tt>CodeEditor</tt>.  It does not attempt
 * to get at any information which it could recompute about
 * the source <tt>CodeEditor</tt> at an unexpected time.  If the
 * <tt>CodeEditor</tt> does not move its caret but somehow (via
 * insertion or deletion of text) has changed the
 * column/row position of the caret, this <tt>StatusBarItem</tt>
 * will not reflect that change.
 *
 */
public class PositionStatusBarItem extends StatusBarTextItem
{
  public PositionStatusBarItem(CodeEditor codeEditor)
  {
    this(codeEditor, "88/8888");
  }

  public PositionStatusBarItem(CodeEditor codeEditor, String prototypeValue)
  {
    super(null, prototypeValue, false);
    codeEditor.addPropertyChangeListener(new Property());
    // The listener only reacts to later changes, so the initial text is set here.
    _doSet(codeEditor);
  }

  private void _doSet(CodeEditor codeEditor)
  {
    // The caret end is shown. A null position shows empty text.
    CodeEditor.Position position =
      codeEditor.isSelectionAnchoredAtStart() ?
      codeEditor.getSelectionEndPosition() :
      codeEditor.getSelectionStartPosition();
    setText((position == null) ? "" : getPositionText(position));
  }

  /**
   * Return a <tt>String</tt> representing the
   * current selection anchor position.  The default
   * implementation places a '/' character between the row and
   * column position.
   */
  protected String getPositionText(CodeEditor.Position position)
  {
    StringBuffer buf = new StringBuffer();
    // Row and column are shown as stored, with no offset. For example, row 3, column 7 gives
    // "3/7".
    buf.append(position.getRow());
    buf.append('/');
    buf.append(position.getColumn());
    return new String(buf);
  }

  private class Property implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      String propertyName = evt.getPropertyName();
      CodeEditor codeEditor = (CodeEditor)evt.getSource();
      boolean anchorIsStart = codeEditor.isSelectionAnchoredAtStart();

      // Only a change to the caret end updates the text. Changes to the anchored end are ignored.
      if ((anchorIsStart && "selectionEnd".equals(propertyName)) ||
          (!anchorIsStart && "selectionStart".equals(propertyName)))
      {
        PositionStatusBarItem.this._doSet(codeEditor);
      }
    }
  }
}
