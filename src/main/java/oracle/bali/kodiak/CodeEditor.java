package oracle.bali.kodiak;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.kodiak.lang.Language;
import oracle.bali.share.sort.Comparator;
import oracle.bali.kodiak.lang.NullLanguage;
import oracle.ewt.event.KeyStroke;

/**
 * A lightweight multi-line text editor for source code. The text is held as a list of
 * {@link TextRow}s, one for each line (each row keeps its terminating newline, the last row has
 * none), which a {@link TextComposer} splits into runs styled by the editor's {@link Language}
 * and painted with its {@link TextStyleMap}. Keys are bound with
 * {@link #registerKeyboardAction registerKeyboardAction()}; the {@link StandardActions} and
 * {@link NavigateActions} are registered at construction.
 */
public class CodeEditor extends LWTextComponent
{
  /**
   * A place in the text, given as row and column; both count from 0.
   */
  public static final class Position implements TextPosition
  {
    /**
     * index is the character offset from the start of the text, counting each earlier row's
     * newline.
     */
    Position(int row, int column, int index)
    {
      _row = row;
      _column = column;
      _index = index;
    }

    public int getRow()
    {
      return _row;
    }

    public int getColumn()
    {
      return _column;
    }

    public int getIndex()
    {
      return _index;
    }

    /**
     * Only row and column are compared; index is left out.
     */
    public boolean equals(Object o)
    {
      if (!(o instanceof Position))
        return false;
      Position other = (Position)o;
      return (other._row == _row) && (other._column == _column);
    }

    public int hashCode()
    {
      // Example: row 2, column 5 gives 8192 ^ 5 = 8197.
      return (_row << 12) ^ _column;
    }

    public String toString()
    {
      return "Position[row=" + _row + ",column=" + _column + "]";
    }

    private final int _row;
    private final int _column;
    private final int _index;
  }

  public CodeEditor()
  {
    this("", NullLanguage.getLanguage());
  }

  public CodeEditor(String text, Language language)
  {
    // Mouse motion events are enabled so that processMouseMotionEvent gets the drags that grow the
    // selection.
    enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    _composer = new TextComposer(_DEFAULT_TAB_STOP);
    _composer.setLanguage((language == null) ? NullLanguage.getLanguage() : language);
    _rows = new Vector();
    // The text always has at least one row; getPosition and replaceRangeValue read the last row
    // without checking.
    _rows.addElement(new TextRow("", 0, 0, _composer, 0));
    setFont(new Font("Monospaced", Font.PLAIN, 12));
    setText(text);
  }

  /**
   * The look and feel's text area colours and border, so the editor shows as a field to type in.
   */
  public Object getUIClassID()
  {
    return "TextAreaUI";
  }

  /**
   * The standard editing and navigation keys are bound when the editor is first shown, since
   * the menu shortcut key is known only on a display; a binding made before stays.
   */
  public void addNotify()
  {
    super.addNotify();

    // The flag keeps a later addNotify from registering again and overwriting bindings made in
    // between.
    if (!_actionsRegistered)
    {
      _actionsRegistered = true;
      // Bindings made so far are put back after the standard ones, so they win over a standard
      // binding of the same key.
      Hashtable own = (Hashtable)_keyActions.clone();
      StandardActions.registerAllActions(this);
      NavigateActions.registerAllActions(this);
      _keyActions.putAll(own);
    }
  }

  //
  // Language, styles and keys
  //

  public Language getLanguage()
  {
    return _composer.getLanguage();
  }

  public void setLanguage(Language language)
  {
    synchronized (this)
    {
      _composer.setLanguage((language == null) ? NullLanguage.getLanguage() : language);
      // Each row is styled starting in the state the row above ended in; the first row starts in
      // state 0.
      int state = 0;
      for (int i = 0; i < _rows.size(); i++)
      {
        TextRow row = _getRow(i);
        row.rewrap(_composer, state);
        state = row.getEndState();
      }
    }
    repaintCanvas();
  }

  public TextStyleMap getTextStyleMap()
  {
    return _styleMap;
  }

  public void setTextStyleMap(TextStyleMap styleMap)
  {
    // null restores the default map.
    _styleMap = (styleMap == null) ? TextStyleMap.getDefault() : styleMap;
    repaintCanvas();
  }

  /**
   * The number of spaces a tab advances to.
   */
  public int getTabStop()
  {
    return _composer.getSpacesPerTab();
  }

  /**
   * Binds a key to an action; the action is called with this editor as the event's source when
   * the key is pressed. A later binding of the same key replaces the earlier one.
   */
  public void registerKeyboardAction(ActionListener action, KeyStroke keyStroke)
  {
    // Hashtable throws NullPointerException for a null key or action.
    _keyActions.put(keyStroke, action);
  }

  //
  // Rows and positions
  //

  public int getRowCount()
  {
    return _rows.size();
  }

  /**
   * The length of the row, without its line terminator.
   */
  public int getRowLength(int row)
  {
    return _getRow(row).getDisplayLength();
  }

  /**
   * The text of the row, without its line terminator.
   */
  public String getRowText(int row)
  {
    TextRow textRow = _getRow(row);
    return new String(textRow.getText(), 0, textRow.getDisplayLength());
  }

  public int getRowHeight()
  {
    return _getFontMetrics().getHeight();
  }

  /**
   * The position at the column of the row; the row is kept within the text and the column
   * within the row.
   */
  public synchronized Position getPosition(int column, int row)
  {
    // Example: in a 10-row text, row -3 gives row 0 and row 99 gives row 9.
    row = Math.max(0, Math.min(row, _rows.size() - 1));
    column = Math.max(0, Math.min(column, getRowLength(row)));
    return new Position(row, column, _getRowStart(row) + column);
  }

  /**
   * The position of the character index; an index past the end gives the end.
   */
  protected synchronized Position getPosition(int index)
  {
    // Called by the super class's constructor, before the rows exist.
    if (_rows == null)
      return new Position(0, 0, 0);

    // Example: with rows "ab\n" and "cd", index 3 gives row 1 column 0, and index 9 gives row 1
    // column 2 at index 5.
    int start = 0;
    int last = _rows.size() - 1;
    for (int row = 0; row < last; row++)
    {
      int length = _getRow(row).getLength();
      // An index on a row's newline gives the column just after its visible text.
      if (index < start + length)
        return new Position(row, Math.max(0, index - start), Math.max(start, index));
      start += length;
    }
    int column = Math.max(0, Math.min(index - start, getRowLength(last)));
    return new Position(last, column, start + column);
  }

  public Position getSelectionStartPosition()
  {
    return (Position)getSelectionStartPos();
  }

  public Position getSelectionEndPosition()
  {
    return (Position)getSelectionEndPos();
  }

  /**
   * Moves the caret end of the selection to the position, keeping the anchored end.
   */
  public void growSelection(Position position)
  {
    Position start = getSelectionStartPosition();
    Position end = getSelectionEndPosition();
    Position anchor = isSelectionAnchoredAtStart() ? start : end;
    // With no selection yet, the position itself is the anchor, which gives an empty selection
    // there.
    if (anchor == null)
      anchor = position;

    boolean forward = (getPositionComparator().compare(anchor, position) <= 0);
    // changeSelection reads this while select runs; it is cleared in finally even if select
    // throws.
    _pendingAnchorAtStart = forward ? Boolean.TRUE : Boolean.FALSE;
    try
    {
      if (forward)
        select(anchor, position, position);
      else
        select(position, anchor, position);
    }
    finally
    {
      _pendingAnchorAtStart = null;
    }
  }

  /**
   * The column at which the word holding the column starts; with subword, a change from lower
   * to upper case starts a word too.
   */
  public int findWordStart(int column, int row, boolean subword)
  {
    String text = getRowText(row);
    Language language = getLanguage();
    // Example, where letters are keyword characters: in "fooBar", column 6 gives 3 with subword
    // and 0 without.
    int i = Math.min(column, text.length());
    while ((i > 0) && language.isKeywordCharacter(text.charAt(i - 1)))
    {
      if (subword && (i < text.length()) &&
          Character.isUpperCase(text.charAt(i)) &&
          !Character.isUpperCase(text.charAt(i - 1)))
        break;
      i--;
    }
    return i;
  }

  /**
   * The column just after the word holding the column; with subword, a change from lower to
   * upper case ends a word too.
   */
  public int findWordEnd(int column, int row, boolean subword)
  {
    String text = getRowText(row);
    Language language = getLanguage();
    // Example: in "fooBar", column 0 gives 3 with subword and 6 without; a column past the row end
    // comes back as it is.
    int i = Math.max(0, column);
    while ((i < text.length()) && language.isKeywordCharacter(text.charAt(i)))
    {
      i++;
      if (subword && (i < text.length()) &&
          Character.isUpperCase(text.charAt(i)) &&
          !Character.isUpperCase(text.charAt(i - 1)))
        break;
    }
    return i;
  }

  //
  // Editing
  //

  public synchronized String getText()
  {
    if (_rows == null)
      return "";

    StringBuffer buffer = new StringBuffer();
    // Each row keeps its newline, so joining the rows gives the whole text.
    for (int i = 0; i < _rows.size(); i++)
      buffer.append(_getRow(i).getText());
    return new String(buffer);
  }

  /**
   * Replaces the selection with the text, leaving the caret after it. Nothing happens when the
   * editor is not editable.
   */
  public void insertTextAtCursor(String text)
  {
    if (!isEditable())
      return;

    replaceRange(text, getSelectionStartPos(), getSelectionEndPos());
  }

  /**
   * Deletes the selection or, when it is empty, the character before (backwards) or after the
   * caret. Returns whether anything was deleted.
   */
  public boolean deleteText(boolean backwards)
  {
    if (!isEditable())
      return false;

    TextPosition start = getSelectionStartPos();
    TextPosition end = getSelectionEndPos();
    if ((start == null) || (end == null))
      return false;

    if (start.equals(end))
    {
      int index = start.getIndex();
      if (backwards)
      {
        if (index == 0)
          return false;
        start = getPosition(index - 1);
      }
      else
      {
        // A forward delete on a row's newline joins that row with the next.
        if (index >= getTextLength())
          return false;
        end = getPosition(index + 1);
      }
    }

    replaceRange(null, start, end);
    return true;
  }

  /**
   * Tells the text listeners that the text changed.
   */
  public void fireTextValueChanged()
  {
    processEvent(new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED));
  }

  /**
   * Line terminators are stored as a single newline.
   */
  String replaceRangeFilter(String str, TextPosition start, TextPosition end)
  {
    if (str.indexOf('\r') < 0)
      return str;
    // "\r\n" goes first so the pair becomes one newline, not two: "a\r\nb\rc" gives "a\nb\nc".
    return str.replace("\r\n", "\n").replace('\r', '\n');
  }

  protected synchronized Rectangle replaceRangeValue(String str,
                                                     TextPosition start,
                                                     TextPosition end)
  {
    // Both ends are worked out again from their indexes and put in text order, since either may
    // come first.
    Position from = getPosition(start.getIndex());
    Position to = getPosition(end.getIndex());
    if (from.getIndex() > to.getIndex())
    {
      Position swap = from;
      from = to;
      to = swap;
    }

    int oldCount = _rows.size();
    int firstRow = from.getRow();
    int lastRow = to.getRow();
    boolean atEnd = (lastRow == oldCount - 1);
    // Taken before the rows go, to tell afterwards whether the rows below must be styled again.
    int oldEndState = _getRow(lastRow).getEndState();

    char[] firstText = _getRow(firstRow).getText();
    char[] lastText = _getRow(lastRow).getText();
    // The new text of the changed rows: the head of the first row, the inserted string, and the
    // tail of the last row with its newline.
    String segment = new String(firstText, 0, from.getColumn()) +
                     ((str == null) ? "" : str) +
                     new String(lastText, to.getColumn(), lastText.length - to.getColumn());

    for (int i = lastRow; i >= firstRow; i--)
      _rows.removeElementAt(i);

    int state = (firstRow > 0) ? _getRow(firstRow - 1).getEndState() : 0;
    int rowIndex = firstRow;
    int lineStart = 0;
    int length = segment.length();
    // Splits the segment into rows that each keep their newline; at least one row is always
    // inserted.
    while (lineStart <= length)
    {
      int newline = segment.indexOf('\n', lineStart);
      int lineEnd = (newline < 0) ? length : newline + 1;
      // The text after the last newline is a row of its own only at the end of the text.
      if ((newline < 0) && (lineStart == length) && !atEnd && (rowIndex > firstRow))
        break;
      TextRow row = new TextRow(segment, lineStart, lineEnd, _composer, state);
      _rows.insertElementAt(row, rowIndex++);
      state = row.getEndState();
      if (newline < 0)
        break;
      lineStart = lineEnd;
    }

    // The rows below are styled again while the state they start in has changed.
    if (state != oldEndState)
    {
      // Stops at the first row whose end state is what it was, since every row after it starts in
      // the same state as before.
      for (int i = rowIndex; i < _rows.size(); i++)
      {
        TextRow row = _getRow(i);
        int oldState = row.getEndState();
        row.rewrap(_composer, state);
        state = row.getEndState();
        if (state == oldState)
          break;
      }
    }

    reconfigureScrolling();

    int rowHeight = getRowHeight();
    // Rows below the edit shift, so everything from the first changed row down to the bottom of
    // the longer of the old and new text is damaged: editing row 3 of 10 rows into 12 rows gives 9
    // rows.
    int rows = Math.max(oldCount, _rows.size()) - firstRow;
    return new Rectangle(0, firstRow * rowHeight, _getDamageWidth(), rows * rowHeight);
  }

  //
  // Selection and scrolling
  //

  protected Comparator getPositionComparator()
  {
    return _POSITION_COMPARATOR;
  }

  boolean changeSelection(TextPosition selectionStart, TextPosition selectionEnd)
  {
    boolean changed = super.changeSelection(selectionStart, selectionEnd);
    // Applies the side growSelection chose, after the base class has changed the selection.
    if (_pendingAnchorAtStart != null)
      setSelectionAnchoredAtStart(_pendingAnchorAtStart.booleanValue());
    return changed;
  }

  protected synchronized Rectangle getSelectionBounds(TextPosition selectionStart,
                                                      TextPosition selectionEnd)
  {
    if ((selectionStart == null) || (selectionEnd == null) || (_rows == null))
      return null;

    int firstRow = ((Position)selectionStart).getRow();
    int lastRow = ((Position)selectionEnd).getRow();
    if (firstRow > lastRow)
    {
      int swap = firstRow;
      firstRow = lastRow;
      lastRow = swap;
    }
    int rowHeight = getRowHeight();
    // Whole rows across the full width, since a selection reaches the line end on every row but
    // its last.
    return new Rectangle(0, firstRow * rowHeight, _getDamageWidth(),
                         (lastRow - firstRow + 1) * rowHeight);
  }

  protected synchronized Point scrollSelectionIntoView(TextPosition caret)
  {
    if ((caret == null) || (_rows == null))
      return null;

    int width = getInnerWidth();
    int height = getInnerHeight();
    if ((width <= 0) || (height <= 0))
      return null;

    Position position = (Position)caret;
    FontMetrics metrics = _getFontMetrics();
    int rowHeight = metrics.getHeight();
    // The row is kept within the text in case the caret's row no longer exists.
    TextRow row = _getRow(Math.min(position.getRow(), _rows.size() - 1));
    int x = row.measureWidth(metrics, 0, Math.min(position.getColumn(), row.getDisplayLength()));
    int y = position.getRow() * rowHeight;

    int originX = getCanvasOriginX();
    int originY = getCanvasOriginY();
    int newX = originX;
    int newY = originY;

    // The origin is the canvas's offset into the view, 0 or less. Example: width 100, caret x 150,
    // origin 0 gives newX -52, which puts the 2-pixel caret at x 98 to 100.
    if (x + originX < 0)
      newX = -x;
    else if (x + _CARET_WIDTH + originX > width)
      newX = width - x - _CARET_WIDTH;

    if (y + originY < 0)
      newY = -y;
    else if (y + rowHeight + originY > height)
      newY = height - y - rowHeight;

    // Never a positive origin, which would leave an empty gap at the left or top.
    newX = Math.min(0, newX);
    newY = Math.min(0, newY);
    if ((newX == originX) && (newY == originY))
      return null;
    return new Point(newX, newY);
  }

  public boolean isHScrollable()
  {
    return true;
  }

  public boolean isVScrollable()
  {
    return true;
  }

  /**
   * The scroll box showing the editor attaches its bars here; the canvas follows them, and they
   * follow the canvas (EwtComponent.updateAdjustables).
   */
  public void attachHAdjustable(Adjustable adjustable)
  {
    _hAdjustable = adjustable;
  }

  public void attachVAdjustable(Adjustable adjustable)
  {
    _vAdjustable = adjustable;
  }

  public void detachAdjustable(Adjustable adjustable)
  {
    if (adjustable == _hAdjustable)
      _hAdjustable = null;
    if (adjustable == _vAdjustable)
      _vAdjustable = null;
  }

  public Adjustable getHAdjustable()
  {
    return _hAdjustable;
  }

  public Adjustable getVAdjustable()
  {
    return _vAdjustable;
  }

  private Adjustable _hAdjustable;
  private Adjustable _vAdjustable;

  /**
   * The canvas is as wide as the widest row and as high as all the rows.
   */
  protected synchronized Dimension layoutCanvas()
  {
    Dimension inner = getInnerSize();
    if (_rows == null)
      return inner;

    FontMetrics metrics = _getFontMetrics();
    int width = 0;
    for (int i = 0; i < _rows.size(); i++)
    {
      TextRow row = _getRow(i);
      width = Math.max(width, row.measureWidth(metrics, 0, row.getDisplayLength()));
    }
    // The caret width is added so a caret after the widest row still shows; the canvas never gets
    // smaller than the visible area.
    return new Dimension(Math.max(inner.width, width + _CARET_WIDTH),
                         Math.max(inner.height, _rows.size() * metrics.getHeight()));
  }

  public void setFont(Font font)
  {
    super.setFont(font);
    // Until the rows exist there is nothing to lay out again.
    if (_rows != null)
      reconfigureScrolling();
  }

  //
  // Painting
  //

  protected void paintCanvasInterior(Graphics g)
  {
    g.setFont(_getFont());
    FontMetrics metrics = g.getFontMetrics();
    int rowHeight = metrics.getHeight();
    int baseline = metrics.getAscent() + metrics.getLeading();

    Rectangle clip = g.getClipBounds();
    if (clip == null)
      clip = new Rectangle(0, 0, getCanvasWidth(), getCanvasHeight());

    Color background = getBackground();
    g.setColor((background == null) ? Color.white : background);
    g.fillRect(clip.x, clip.y, clip.width, clip.height);

    Color foreground = getForeground();
    if (foreground == null)
      foreground = Color.black;
    if (!isEnabled())
      foreground = Color.gray;

    // Read before taking the lock on this editor.
    Position start = getSelectionStartPosition();
    Position end = getSelectionEndPosition();

    synchronized (this)
    {
      // Only the rows the clip touches are painted: clip y 40, height 30 and row height 15 give
      // rows 2 to 4.
      int firstRow = Math.max(0, clip.y / rowHeight);
      int lastRow = Math.min(_rows.size() - 1, (clip.y + clip.height) / rowHeight);
      for (int i = firstRow; i <= lastRow; i++)
      {
        TextRow row = _getRow(i);
        int y = i * rowHeight;
        g.setColor(foreground);
        row.paintText(g, _styleMap, 0, y + baseline);

        if ((start == null) || (end == null))
          continue;

        if (start.equals(end))
        {
          // The caret is drawn only while the editor has focus.
          if ((i == start.getRow()) && isOKToDrawSelection() && hasGlobalFocus())
            row.paintInsertionPoint(g, 0, y, start.getColumn(), true);
        }
        else if ((i >= start.getRow()) && (i <= end.getRow()))
        {
          int from = (i == start.getRow()) ? start.getColumn() : 0;
          // Rows before the last selected one are selected through their newline, so the line end
          // shows as selected.
          int to = (i == end.getRow()) ? end.getColumn() : row.getLength();
          row.paintSelectionRange(getPaintContext(), g, 0, y, from, to, hasGlobalFocus());
        }
      }
    }
  }

  //
  // Events
  //

  protected void processKeyEvent(KeyEvent e)
  {
    // Listeners run first; a key they consume is not handled here.
    super.processKeyEvent(e);

    if (e.isConsumed() || !isEnabled())
      return;

    if (e.getID() == KeyEvent.KEY_PRESSED)
    {
      ActionListener action = (ActionListener)
        _keyActions.get(new KeyStroke(e.getKeyCode(), e.getModifiers()));
      if (action != null)
      {
        action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null,
                                               e.getModifiers()));
        e.consume();
      }
    }
    else if (e.getID() == KeyEvent.KEY_TYPED)
    {
      char c = e.getKeyChar();
      int commandKeys = InputEvent.CTRL_MASK | InputEvent.ALT_MASK | InputEvent.META_MASK;
      // Control characters, DEL and keys typed with Ctrl, Alt or Meta are not inserted; those go
      // to the key bindings.
      if ((c >= ' ') && (c != KeyEvent.CHAR_UNDEFINED) && (c != 127) &&
          ((e.getModifiers() & commandKeys) == 0) && isEditable())
      {
        _isOKToDrawSelection = true;
        insertTextAtCursor(String.valueOf(c));
        // Text listeners are told of each typed character after it is inserted.
        fireTextValueChanged();
        e.consume();
      }
    }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);

    if (e.isConsumed())
      return;

    if (e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      requestFocus();
      Position position = _getPositionAt(e.getX(), e.getY());
      // A shift-click grows the selection from its anchor; a plain click sets an empty selection
      // there.
      if (e.isShiftDown())
        growSelection(position);
      else
        select(position, position);
    }
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);

    if (!e.isConsumed() && isEnabled() && (e.getID() == MouseEvent.MOUSE_DRAGGED))
      growSelection(_getPositionAt(e.getX(), e.getY()));
  }

  //
  // Private
  //

  private Position _getPositionAt(int x, int y)
  {
    Point p = convertOuterToCanvas(x, y);
    FontMetrics metrics = _getFontMetrics();
    // A point above or below the text goes to the first or last row.
    int row = Math.max(0, Math.min(p.y / metrics.getHeight(), getRowCount() - 1));
    return getPosition(_getRow(row).pixelToIndex(metrics, p.x), row);
  }

  private TextRow _getRow(int row)
  {
    return (TextRow)_rows.elementAt(row);
  }

  private int _getRowStart(int row)
  {
    int start = 0;
    // Walks all the earlier rows, so the cost grows with the row number.
    for (int i = 0; i < row; i++)
      start += _getRow(i).getLength();
    return start;
  }

  private int _getDamageWidth()
  {
    // Covers the whole canvas, or the visible width when that is wider, plus the caret.
    return Math.max(getCanvasWidth(), getInnerWidth() - getCanvasOriginX()) + _CARET_WIDTH;
  }

  private Font _getFont()
  {
    Font font = getFont();
    return (font == null) ? _DEFAULT_FONT : font;
  }

  private FontMetrics _getFontMetrics()
  {
    return getFontMetrics(_getFont());
  }

  private static final int _DEFAULT_TAB_STOP = 4;
  private static final int _CARET_WIDTH = 2;
  private static final Font _DEFAULT_FONT = new Font("Monospaced", Font.PLAIN, 12);
  private static final Comparator _POSITION_COMPARATOR = new PositionComparator();

  private final TextComposer _composer;
  private Vector _rows;
  private TextStyleMap _styleMap = TextStyleMap.getDefault();
  private final Hashtable _keyActions = new Hashtable();
  /**
   * null while no growSelection is running; otherwise the side of the selection that is anchored.
   */
  private transient Boolean _pendingAnchorAtStart;
  private boolean _actionsRegistered;
}
