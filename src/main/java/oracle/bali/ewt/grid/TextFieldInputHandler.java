/*
 * Edits a cell's text in one JTextField, created on first use by getJTextField, which also
 * attaches Enter, Escape and focus-loss listeners once. A double click, a second click on the same
 * cell, F2, or a printable key goes through _edit, which asks the grid to edit the cell. startEdit
 * stores the grid in _grid, and commitEdit or cancelEdit clear it. The listeners act only while
 * _grid is set, so their events are ignored outside an edit.
 */
package oracle.bali.ewt.grid;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Edits a cell as text in a JTextField laid over the cell: a click on the
 * focused cell, or typing, starts the edit; Enter or leaving the field
 * stores the text, Escape drops it.
 */
public class TextFieldInputHandler extends CellInputHandler
{
  public TextFieldInputHandler()
  {
  }

  /**
   * The shared instance is made lazily and holds a single text field, so every grid using it
   * shares that field and its _grid. createTextFieldInputHandler gives an unshared one.
   */
  public static CellInputHandler getCellInputHandler()
  {
    if (_sHandler == null)
      _sHandler = new TextFieldInputHandler();
    return _sHandler;
  }

  /** A new handler, not shared with other grids. */
  public static TextFieldInputHandler createTextFieldInputHandler()
  {
    return new TextFieldInputHandler();
  }

  public JTextField getJTextField()
  {
    // The field and its three listeners are created once; later calls return the same field.
    if (_field == null)
    {
      _field = createTextField();
      _field.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          if (_grid != null)
            _grid.commitCellEdit();
        }
      });
      _field.addKeyListener(new KeyAdapter()
      {
        public void keyPressed(KeyEvent e)
        {
          if (e.getKeyCode() == KeyEvent.VK_ESCAPE && _grid != null)
          {
            // The grid is kept in a local because cancelling may reach cancelEdit, which sets
            // _grid to null before requestFocus runs.
            Grid grid = _grid;
            grid.cancelCellEdit();
            grid.requestFocus();
          }
        }
      });
      _field.addFocusListener(new FocusAdapter()
      {
        public void focusLost(FocusEvent e)
        {
          // A temporary focus loss, such as switching windows, keeps the edit open; only a
          // permanent loss commits it.
          if (_grid != null && !e.isTemporary())
            _grid.commitCellEdit();
        }
      });
    }
    return _field;
  }

  public void updateUI()
  {
    if (_field != null)
      SwingUtilities.updateComponentTreeUI(_field);
  }

  public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
  {
    // Suppose the user clicks cell (2,5) and then (2,5) again: the second click starts an edit.
    // Clicking (2,5) and then (3,5) does not, unless the second is a double click. _lastClicked is
    // updated after every click.
    if (event.getClickCount() >= 2 ||
        new oracle.bali.ewt.selection.Cell(column, row).equals(_lastClicked))
      _edit(new GridInputEvent(grid, event, column, row), null);
    _lastClicked = new oracle.bali.ewt.selection.Cell(column, row);
  }

  public void keyTyped(KeyEvent event, Grid grid, int column, int row)
  {
    char c = event.getKeyChar();
    // Undefined characters, control characters such as Backspace or Enter, and Ctrl or Alt
    // combinations do not start an edit, so they stay free for other handling.
    if (c == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(c) ||
        event.isControlDown() || event.isAltDown())
      return;
    // The event is consumed only when the edit really started. Otherwise the key is left for
    // others.
    if (_edit(new GridInputEvent(grid, event, column, row), String.valueOf(c)))
      event.consume();
  }

  public void keyPressed(KeyEvent event, Grid grid, int column, int row)
  {
    if (event.getKeyCode() == KeyEvent.VK_F2)
      _edit(new GridInputEvent(grid, event, column, row), null);
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
    _grid = grid;
    JTextField field = getJTextField();
    field.setText((data == null) ? "" : data.toString());
    // Selecting all the text means the first key typed replaces the old value rather than adding
    // to it.
    field.selectAll();
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    // _grid is cleared so that the focus loss that follows the commit does not commit a second
    // time.
    _grid = null;
    return getJTextField().getText();
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
    _grid = null;
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    return getJTextField();
  }

  /**
   * Whether the input event may start an edit; true unless a subclass
   * decides otherwise.
   */
  protected boolean prepareForEdit(GridInputEvent event)
  {
    return true;
  }

  /** Makes the text field; subclasses may return a kind of their own. */
  protected JTextField createTextField()
  {
    return new JTextField();
  }

  private boolean _edit(GridInputEvent event, String typed)
  {
    Grid grid = event.getGrid();
    // An edit needs all three checks, made in this order: the grid is enabled, the subclass allows
    // it, and the grid accepts editCell. A failure returns false and leaves the field unchanged.
    if (!grid.isEnabled() || !prepareForEdit(event) ||
        !grid.editCell(event.getColumn(), event.getRow()))
      return false;
    // If editCell led to startEdit, which fills the field with the cell's data, this replaces that
    // text with just the typed character.
    if (typed != null)
      getJTextField().setText(typed);
    return true;
  }

  private JTextField _field;
  private Grid _grid;
  private oracle.bali.ewt.selection.Cell _lastClicked;

  private static CellInputHandler _sHandler;
}
