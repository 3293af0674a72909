package oracle.bali.kodiak;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import oracle.bali.kodiak.lang.Language;
import oracle.ewt.event.KeyStroke;

/**
 * Static methods that return {@link ActionListener}s which, when asked to
 * {@link ActionListener#actionPerformed actionPerformed()}, will perform
 * standard navigation functions. Use with {@link CodeEditor}'s
 * {@link CodeEditor#registerKeyboardAction registerKeyboardAction()} method,
 * or simply call {@link #registerAllActions registerAllActions()} on your
 * <tt>CodeEditor</tt>.
 *
 * @see StandardActions
 *
 */
public class NavigateActions
{
  /**
   * Not instantiable; every action comes from the static factories.
   */
  private NavigateActions()
  {
  }

  /**
   * Return an <tt>ActionListener</tt> action that will move the selection
   * down by one row.
   */
  public static ActionListener getDownAction(boolean moveSelection)
  {
    // Down and Up pass a nonzero dy, so Action clamps a column past the end of the target row
    // instead of wrapping. Down on the last row goes to that row's end. Up on row 0 goes to (0,
    // 0).
    return new Action(0, 1, moveSelection);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection to the end
   * of the buffer.
   */
  public static ActionListener getEndAction(boolean moveSelection)
  {
    // Both sentinels clamp in Action: the row becomes the last row and the column becomes that
    // row's length.
    return new Action(Integer.MAX_VALUE, Integer.MAX_VALUE, moveSelection);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection to the end
   * of the current line.
   */
  public static ActionListener getEndOfLineAction(boolean moveSelection)
  {
    // MAX_VALUE is never wrapped to the next row, so the column stops at the current row's length.
    return new Action(Integer.MAX_VALUE, 0, moveSelection);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection left (or
   * decrease the selection) by one.  Over to the previous row
   * if need be.
   */
  public static ActionListener getLeftAction(boolean moveSelection)
  {
    return new Action(-1, 0, moveSelection);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection left (or
   * decrease the selection) by one word in the 'subword' sense.
   */
  public static ActionListener getLeftSubwordAction(boolean moveSelection)
  {
    return new Word(true, moveSelection, true);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection left (or
   * decrease the selection) by one word.  Over to the previous row if need be.
   */
  public static ActionListener getLeftWordAction(boolean moveSelection)
  {
    return new Word(true, moveSelection, false);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the canvas down
   * by one page, but not the caret position.
   */
  public static ActionListener getPageDownAction()
  {
    return getPageDownAction(false);
  }

  /**
   * Return an <tt>ActionListener</tt> that will
   * move the canvas down by one page.  If <tt>moveSelection</tt> is set to
   * <tt>true</tt>, the cursor position will also move, keeping the same
   * row/column offset on the screen.
   */
  public static ActionListener getPageDownAction(boolean moveSelection)
  {
    return new Pager(false, moveSelection);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the canvas up
   * by one page, but not the caret position.
   */
  public static ActionListener getPageUpAction()
  {
    return getPageUpAction(false);
  }

  /**
   * Return an <tt>ActionListener</tt> that will
   * move the canvas up by one page.  If <tt>moveSelection</tt> is set to
   * <tt>true</tt>, the cursor position will also move, keeping the same
   * row/column offset on the screen.
   */
  public static ActionListener getPageUpAction(boolean moveSelection)
  {
    return new Pager(true, moveSelection);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection right (or
   * increase the selection) by one.  Over to the next row
   * if need be.
   */
  public static ActionListener getRightAction(boolean moveSelection)
  {
    return new Action(1, 0, moveSelection);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection right (or
   * increase the selection) by one word in the 'subword' sense.
   */
  public static ActionListener getRightSubwordAction(boolean moveSelection)
  {
    return new Word(false, moveSelection, true);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection right (or
   * increase the selection) by one word.  Over to the next row if need be.
   */
  public static ActionListener getRightWordAction(boolean moveSelection)
  {
    return new Word(false, moveSelection, false);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection to the
   * start of the buffer.
   */
  public static ActionListener getStartAction(boolean moveSelection)
  {
    // -MAX_VALUE added to a row and column of zero or more stays negative without overflowing. A
    // negative row then sends Action to (0, 0).
    return new Action(-Integer.MAX_VALUE, -Integer.MAX_VALUE, moveSelection);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection to the
   * start of the current line.
   */
  public static ActionListener getStartOfLineAction(boolean moveSelection)
  {
    // Action maps MIN_VALUE straight to column 0 on the same row. It is never added to the column.
    return new Action(Integer.MIN_VALUE, 0, moveSelection);
  }

  /**
   * Return an <tt>ActionListener</tt> that will move the selection up by one
   * line.
   */
  public static ActionListener getUpAction(boolean moveSelection)
  {
    return new Action(0, -1, moveSelection);
  }

  /**
   * Convenience method for registering all of the navigating actions against
   * the underlying <tt>CodeEditor</tt>.
   */
  public static void registerAllActions(CodeEditor codeEditor)
  {
    // Shift extends the selection, Ctrl moves by word and Alt by subword. Ctrl+Home/End go to the
    // buffer ends.
    codeEditor.registerKeyboardAction(
      getLeftAction(false),
      new KeyStroke(KeyEvent.VK_LEFT, 0));
    codeEditor.registerKeyboardAction(
      getLeftAction(true),
      new KeyStroke(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK));
    codeEditor.registerKeyboardAction(
      getRightAction(false),
      new KeyStroke(KeyEvent.VK_RIGHT, 0));
    codeEditor.registerKeyboardAction(
      getRightAction(true),
      new KeyStroke(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK));

    codeEditor.registerKeyboardAction(
      getLeftWordAction(false),
      new KeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK));
    codeEditor.registerKeyboardAction(
      getLeftWordAction(true),
      new KeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));
    codeEditor.registerKeyboardAction(
      getRightWordAction(false),
      new KeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK));
    codeEditor.registerKeyboardAction(
      getRightWordAction(true),
      new KeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

    codeEditor.registerKeyboardAction(
      getLeftSubwordAction(false),
      new KeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_MASK));
    codeEditor.registerKeyboardAction(
      getLeftSubwordAction(true),
      new KeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_MASK|InputEvent.SHIFT_MASK));
    codeEditor.registerKeyboardAction(
      getRightSubwordAction(false),
      new KeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_MASK));
    codeEditor.registerKeyboardAction(
      getRightSubwordAction(true),
      new KeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_MASK|InputEvent.SHIFT_MASK));

    codeEditor.registerKeyboardAction(getEndOfLineAction(false),
      new KeyStroke(KeyEvent.VK_END, 0));
    codeEditor.registerKeyboardAction(getEndOfLineAction(true),
      new KeyStroke(KeyEvent.VK_END, InputEvent.SHIFT_MASK));
    codeEditor.registerKeyboardAction(getStartOfLineAction(false),
      new KeyStroke(KeyEvent.VK_HOME, 0));
    codeEditor.registerKeyboardAction(getStartOfLineAction(true),
      new KeyStroke(KeyEvent.VK_HOME, InputEvent.SHIFT_MASK));

    codeEditor.registerKeyboardAction(getUpAction(false),
      new KeyStroke(KeyEvent.VK_UP, 0));
    codeEditor.registerKeyboardAction(getUpAction(true),
      new KeyStroke(KeyEvent.VK_UP, InputEvent.SHIFT_MASK));

    codeEditor.registerKeyboardAction(getDownAction(false),
      new KeyStroke(KeyEvent.VK_DOWN, 0));
    codeEditor.registerKeyboardAction(getDownAction(true),
      new KeyStroke(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK));

    codeEditor.registerKeyboardAction(getEndAction(false),
      new KeyStroke(KeyEvent.VK_END, InputEvent.CTRL_MASK));
    codeEditor.registerKeyboardAction(getEndAction(true),
      new KeyStroke(KeyEvent.VK_END, InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));
    codeEditor.registerKeyboardAction(getStartAction(false),
      new KeyStroke(KeyEvent.VK_HOME, InputEvent.CTRL_MASK));
    codeEditor.registerKeyboardAction(getStartAction(true),
      new KeyStroke(KeyEvent.VK_HOME, InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

    // Plain PageUp/PageDown scroll and also move the caret. Ctrl+PageUp/PageDown, below, only
    // scroll.
    codeEditor.registerKeyboardAction(getPageUpAction(true),
      new KeyStroke(KeyEvent.VK_PAGE_UP, 0));
    codeEditor.registerKeyboardAction(getPageDownAction(true),
      new KeyStroke(KeyEvent.VK_PAGE_DOWN, 0));

    codeEditor.registerKeyboardAction(getPageUpAction(false),
     new KeyStroke(KeyEvent.VK_PAGE_UP, InputEvent.CTRL_MASK));
    codeEditor.registerKeyboardAction(getPageDownAction(false),
     new KeyStroke(KeyEvent.VK_PAGE_DOWN, InputEvent.CTRL_MASK));
  }


  /**
   * Moves the caret by (dx, dy). MIN_VALUE and MAX_VALUE are sentinels for line and buffer ends.
   * They are never added to a position.
   */
  private static class Action implements ActionListener
  {
    public Action(int dx, int dy, boolean moveSelection)
    {
      _dx = dx;
      _dy = dy;
      _extend = moveSelection;
    }

    public void actionPerformed(ActionEvent evt)
    {
      CodeEditor codeEditor = (CodeEditor) evt.getSource();
      CodeEditor.Position startPos = codeEditor.getSelectionStartPosition();
      CodeEditor.Position endPos = codeEditor.getSelectionEndPosition();

      // If there's a selection.
      if (!_extend && Math.abs(_dx) == 1 && _dy == 0 &&
        !startPos.equals(endPos))
      {
        // A plain one-step Left or Right with a non-empty selection only collapses it to that
        // edge; the caret does not also move by one.
        if (_dx == -1 )
        {
            codeEditor.select(startPos, startPos);
        }
        else
        {
            codeEditor.select(endPos, endPos);
        }
        return;
      }

      CodeEditor.Position pos;

      // The caret is the end that is not anchored, so movement starts from there.
      if (codeEditor.isSelectionAnchoredAtStart())
      {
        pos = endPos;
      }
      else
      {
        pos = startPos;
      }

      int row = pos.getRow();
      int column = pos.getColumn();
      // Sentinels are resolved before any addition, so the offsets can't overflow. A MAX_VALUE
      // column is cut to the row length below.
      int newColumn;
      if (_dx == Integer.MIN_VALUE)
        newColumn = 0;
      else if (_dx == Integer.MAX_VALUE)
        newColumn = Integer.MAX_VALUE;
      else
        newColumn = column + _dx;

      int newRow;
      if (_dy == Integer.MIN_VALUE)
        newRow = 0;
      else if (_dy == Integer.MAX_VALUE)
        newRow = Integer.MAX_VALUE;
      else
        newRow = row + _dy;

      int rowCount = codeEditor.getRowCount();

      // Moving above the first row lands on (0, 0). Moving past the last row lands at the end of
      // the last row.
      if (newRow < 0)
      {
        newRow = 0;
        newColumn = 0;
      }
      else if (newRow >= rowCount)
      {
        newRow = rowCount - 1;
        newColumn = Integer.MAX_VALUE;
      }

      int rowLength = codeEditor.getRowLength(newRow);

      // Only a single horizontal step wraps, and not on the last row. For example, Right at column
      // 5 of a 5-character row goes to column 0 of the next row. Vertical moves and MAX_VALUE
      // clamp to the row length.
      if (newColumn > rowLength)
      {
        if (newColumn != Integer.MAX_VALUE && newRow != rowCount - 1 && _dy == 0)
        {
          newRow++;
          newColumn = 0;
        }
        else
        {
          newColumn = rowLength;
        }
      }
      else if (newColumn < 0)
      {
        // Left from column 0 goes to the end of the previous row. On row 0 it stays at column 0.
        if (newRow == 0)
        {
          newColumn = 0;
        }
        else
        {
          newRow--;
          newColumn = codeEditor.getRowLength(newRow);
        }
      }

      CodeEditor.Position newPos = codeEditor.getPosition(newColumn, newRow);

      // Extending keeps the anchor and moves only the caret end. Otherwise the selection collapses
      // to the new position.
      if (_extend)
      {
        codeEditor.growSelection(newPos);
      }
      else
      {
        codeEditor.select(newPos, newPos);
      }
    }

    private int _dx;
    private int _dy;
    private boolean _extend;
  }

  /**
   * Scrolls the canvas by whole rows, one view height less one row. Optionally it moves the caret
   * by the same number of rows.
   */
  private static class Pager implements ActionListener
  {
    public Pager(boolean up, boolean moveSelection)
    {
      _up = up;
      _moveSelection = moveSelection;
    }

    public void actionPerformed(ActionEvent evt)
    {
      CodeEditor codeEditor = (CodeEditor) evt.getSource();

      int canvasOriginY = codeEditor.getCanvasOriginY();
      int height = codeEditor.getInnerHeight();
      int rowHeight = codeEditor.getRowHeight();
      // This is the largest whole number of rows fitting in height + 1, less one row, so one row
      // stays visible across the page. For example, height 105 and rowHeight 10 give 106 - 6 - 10
      // = 90, which is 9 rows. The check below keeps it at least one row.
      int oldHeight = (height + 1) - ((height + 1) % rowHeight) - rowHeight;
      if (oldHeight < rowHeight)
      {
        oldHeight = rowHeight;
      }
      int canvasHeight = codeEditor.getCanvasHeight();

      CodeEditor.Position oldCaretPosition;
      if (codeEditor.isSelectionAnchoredAtStart())
      {
        oldCaretPosition = codeEditor.getSelectionEndPosition();
      }
      else
      {
        oldCaretPosition = codeEditor.getSelectionStartPosition();
      }

      int min;

      // The origin Y is zero or negative. Paging up never goes above 0, and paging down never goes
      // below oldHeight - canvasHeight.
      if (_up)
      {
        // Moving up.
        min = Math.min(0, canvasOriginY + oldHeight);
      }
      else
      {
        // Moving down.
        min = Math.max(oldHeight - canvasHeight, canvasOriginY - oldHeight);
      }

      // The origin is negative, so % gives a negative remainder and this snaps toward zero. For
      // example, -95 with rowHeight 10 becomes -90.
      min -= (min % rowHeight);

      codeEditor.setCanvasOrigin(codeEditor.getCanvasOriginX(), min);

      if (_moveSelection && oldCaretPosition != null)
      {
        CodeEditor.Position newPosition;

        // Find the location in the new canvas view where selection should go.

        synchronized (codeEditor)
        {
          // The caret moves by the same whole-row count as the canvas and is clamped to an
          // existing row.
          int dy = oldHeight / rowHeight;
          if (_up)
            dy = -(dy);

          int newRow = Math.max(0,
            Math.min(oldCaretPosition.getRow() + dy, codeEditor.getRowCount() - 1));

          // This keeps the caret inside the new view. The first visible row is -min / rowHeight;
          // for example, min -90 and rowHeight 10 give row 9, and the last row allowed is 18.
          int testRow = (-min) / rowHeight;
          if (newRow < testRow)
          {
            newRow = testRow;
          }
          else
          {
            testRow = (-min + oldHeight) / rowHeight;
            if (newRow > testRow) newRow = testRow;
          }

          // Now find the column that should receive selection in the new
          // row.
          int newCol = Math.min(oldCaretPosition.getColumn(),
                                codeEditor.getRowLength(newRow));

          // The caret keeps its column unless the new row is shorter, in which case it goes to the
          // row end.
          newPosition = codeEditor.getPosition(newCol, newRow);
        }

        codeEditor.setCaretPosition(newPosition);
      }
    }

    private boolean _up;
    private boolean _moveSelection;
  }

  private static class Word implements ActionListener
  {
    public Word(boolean left, boolean moveSelection, boolean subword)
    {
      _left = left;
      _extend = moveSelection;
      _sub = subword;
    }

    public void actionPerformed(ActionEvent evt)
    {
      CodeEditor codeEditor = (CodeEditor) evt.getSource();

      // Establish starting point
      CodeEditor.Position startPosition;
      // When extending, the search starts from the caret end. Otherwise it starts from the
      // selection edge in the direction of travel, so an existing selection is stepped over.
      if (_extend)
      {
        startPosition =  codeEditor.isSelectionAnchoredAtStart() ?
                              codeEditor.getSelectionEndPosition() :
                              codeEditor.getSelectionStartPosition();
      }
      else
      {
        startPosition = _left ? codeEditor.getSelectionStartPosition() :
                                codeEditor.getSelectionEndPosition();
      }

      Language lang = codeEditor.getLanguage();

      // Establish working row and column
      int row = startPosition.getRow();
      int column = startPosition.getColumn();
      int rowLength;
      String rowText = codeEditor.getRowText(row);
      rowLength = rowText.length();

      CodeEditor.Position newPos;

      if (_left)
      {
        // Search backwards for the previous word character.
        while (true)
        {
          // This walks back one character at a time across rows until it finds a keyword
          // character, then jumps to the start of that word.
          if (--column < 0)
          {
            if (--row < 0)
            {
              // No word found; go to the start of the buffer.
              newPos = codeEditor.getPosition(0, 0);
              break;
            }
            rowText = codeEditor.getRowText(row);
            // On a blank row the column becomes -1. The continue decrements it again, so the next
            // pass moves up another row.
            column = rowText.length() - 1;
            // Blank row
            if (column < 0)
              continue;
          }
          if (lang.isKeywordCharacter(rowText.charAt(column)))
          {
            newPos = codeEditor.getPosition(
              codeEditor.findWordStart(column, row, _sub), row);
            break;
          }
        }
      }
      else
      {
        int rowCount = codeEditor.getRowCount();
        // Step back one so the first pass checks the character right after the caret.
        column--;
        // Search forwards for the next word character.
        while (true)
        {
          // This walks forward to the next keyword character and lands at the end of that word,
          // not the start of the following one.
          if (++column >= rowLength)
          {
            if (++row >= rowCount)
            {
              // Got to end and no token start.
              // Go to end of last looked at.
              newPos = codeEditor.getPosition(rowLength, row - 1);
              break;
            }
            rowText = codeEditor.getRowText(row);
            rowLength = rowText.length();
            // On a blank row the next pass makes the column 1, which is not below 0, so the search
            // moves on to the next row.
            column = 0;
            // Blank row
            if (rowLength == 0)
              continue;
          }
          if (lang.isKeywordCharacter(rowText.charAt(column)))
          {
            newPos = codeEditor.getPosition(
              codeEditor.findWordEnd(column, row, _sub), row);
            break;
          }
        }
      }

      if (newPos != null)
      {
        if (_extend)
        {
            codeEditor.growSelection(newPos);
        }
        else
        {
            codeEditor.select(newPos, newPos);
        }
      }
    }

    private boolean _left;
    private boolean _extend;
    private boolean _sub;
  }
}
