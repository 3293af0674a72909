package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.InputEventUtils;

/**
 * Edits a cell as text in a text field laid over the cell: a double click,
 * F2 or typing a character starts the edit (the character typed replaces
 * the text).  The grid commits the edit on Enter, Tab or leaving the field,
 * and drops it on Escape.
 */
public class TextFieldInputHandler extends CellInputHandler
{
  /**
   * One handler serves every grid; it is created on first use and shared from then on.
   */
  public static CellInputHandler getCellInputHandler()
  {
    if (_sInstance == null)
      _sInstance = new TextFieldInputHandler();
    return _sInstance;
  }

  protected TextFieldInputHandler()
  {
  }

  public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
  {
    if ((event.getClickCount() == 2) && InputEventUtils.isLeftMouseButton(event))
    {
      // Clears any character left from an earlier keystroke, so a double click edits the cell's
      // own text.
      _typed = null;
      grid.startCellEdit(column, row);
    }
    super.mouseClicked(event, grid, column, row);
  }

  public void keyPressed(KeyEvent event, Grid grid, int column, int row)
  {
    if (event.getKeyCode() == KeyEvent.VK_F2)
    {
      _typed = null;
      grid.startCellEdit(column, row);
      event.consume();
    }
    super.keyPressed(event, grid, column, row);
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
    char c = event.getKeyChar();
    // Only printable characters typed without Ctrl or Alt start an edit. Control characters such
    // as Enter, Tab, Escape and Backspace are left to the grid.
    if ((c != KeyEvent.CHAR_UNDEFINED) && !Character.isISOControl(c) &&
        !event.isControlDown() && !event.isAltDown() && grid.isEnabled())
    {
      // the grid starts the edit later, on the event queue
      _typed = String.valueOf(c);
      grid.startCellEdit(column, row);
      event.consume();
    }
    super.keyTyped(event, grid, column, row);
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
    // A null value edits as the empty string, so isDirty compares against "".
    _original = (data == null) ? "" : data.toString();
    LWTextField field = _getTextField();
    // The character is taken and cleared here, so it seeds one edit only.
    String typed = _typed;
    _typed = null;
    if (typed != null)
    {
      field.setText(typed);
      // Puts the caret after the typed character with nothing selected, so further typing appends:
      // for "a" the caret is at 1.
      field.select(typed.length(), typed.length());
    }
    else
    {
      field.setText(_original);
      // With the whole text selected, the first key typed replaces it.
      field.selectAll();
    }
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    return _getTextField().getText();
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
    // Until the next startEdit, isDirty reports true, since no text equals null.
    _original = null;
  }

  /**
   * Whether the text differs from the value the edit started with.
   */
  public boolean isDirty(Grid grid, int column, int row)
  {
    return !_getTextField().getText().equals(_original);
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return _getTextField();
  }

  private LWTextField _getTextField()
  {
    // One text field is made on first use and reused for every edit.
    if (_field == null)
      _field = new LWTextField();
    return _field;
  }

  private LWTextField _field;
  private String _original;
  private String _typed;

  private static CellInputHandler _sInstance;
}
