package oracle.dss.util.gui.layout;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * The grid of measures (data points) of a Crosstab: one cell for each measure, laid out across a
 * row (HORIZONTAL) or down a column (VERTICAL). One measure at a time can be selected; a double
 * click hands it to the column header as an axis item, and the right mouse button or Shift+F10
 * opens the PopupManager's pivot popup for it.
 */
public class DataPointGrid extends Grid implements LayoutComponent
{
  public DataPointGrid(Crosstab crosstab, int edge)
  {
    super();
    _crosstab = crosstab;
    _edge = edge;
    // At most one cell is selected; getSelectedIndex relies on this through getSingleCell.
    setGridSelectionManager(GeneralGridSelectionManager.createSingleCellSelectionManager());
    setModel(new DataPointModel());

    _listener = new UIListener();
    addPropertyChangeListener("selection", _listener);
    addMouseListener(_listener);
    _focusListener = new FocusListen();
    addFocusListener(_focusListener);
    // actionPerformed ignores the command string, so only this keystroke matters.
    registerKeyboardAction(_listener, COMMAND_POPUP,
                           KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_MASK),
                           WHEN_FOCUSED);
  }

  public int getEdge()
  {
    return _edge;
  }

  /**
   * Only stores the edge. Nothing is laid out again.
   */
  public void setEdge(int edge)
  {
    _edge = edge;
  }

  /**
   * Sets the measures shown.
   */
  public void setItems(String[] items)
  {
    // Copied, so later changes to the caller's array do not show. Null means no measures. A new
    // model makes the grid read the counts again.
    _items = (items == null) ? new String[0] : items.clone();
    setModel(new DataPointModel());
    _updateWidths();
  }

  public String[] getItems()
  {
    // A copy, so callers cannot change the grid's measures.
    return _items.clone();
  }

  public String getItem(int index)
  {
    // No bounds check: an index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
    return _items[index];
  }

  public int getItemCount()
  {
    return _items.length;
  }

  /**
   * SwingConstants.HORIZONTAL or SwingConstants.VERTICAL.
   */
  public int getOrientation()
  {
    return _orientation;
  }

  public void setOrientation(int orientation)
  {
    if (orientation == _orientation)
      return;
    _orientation = orientation;
    // A new model is needed because the row and column counts swap with the orientation.
    setModel(new DataPointModel());
    _updateWidths();
  }

  /**
   * The index of the selected measure, or -1.
   */
  public int getSelectedIndex()
  {
    Cell cell = getSelection().getSingleCell();
    if (cell == null)
      return -1;
    // The measure is the cell's column when horizontal and its row when vertical.
    return (_orientation == SwingConstants.HORIZONTAL) ? cell.column : cell.row;
  }

  /**
   * Selects no measure; a vetoed deselect leaves the selection as it was.
   */
  public void clearSelection()
  {
    try
    {
      deselectAll();
    }
    catch (PropertyVetoException e)
    {
    }
  }

  /**
   * Sets the width the grid has to fill: its one column when vertical, shared by the measures
   * when horizontal, each at least as wide as the widest measure.
   */
  public void setColumnWidth(int width)
  {
    _width = width;
    _updateWidths();
  }

  public void setPopupManager(Layout.PopupManager manager)
  {
    _popupManager = manager;
  }

  /**
   * Releases the listeners, the items and the crosstab.
   */
  public void cleanup()
  {
    // Listeners are removed first, so no event from the model reset below reaches them.
    removePropertyChangeListener("selection", _listener);
    removeMouseListener(_listener);
    removeFocusListener(_focusListener);
    // Must be the same keystroke registered in the constructor.
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_MASK));
    _items = new String[0];
    setModel(new DataPointModel());
    _crosstab = null;
    _popupManager = null;
    _listener = null;
    _focusListener = null;
  }

  private int _indexOf(Cell cell)
  {
    if (cell == null)
      return -1;
    int index = (_orientation == SwingConstants.HORIZONTAL) ? cell.column : cell.row;
    // A cell index at or past the item count counts as no measure, like a null cell.
    return (index < _items.length) ? index : -1;
  }

  private int _getElementWidth(String item)
  {
    Font font = getFont();
    if (font == null || item == null)
      return 0;
    // Each measure gets _MARGIN (6) pixels on both sides, so text 40 wide needs 52. With no font
    // yet, the width is 0.
    return getFontMetrics(font).stringWidth(item) + 2 * _MARGIN;
  }

  private void _updateWidths()
  {
    int widest = 0;
    for (int i = 0; i < _items.length; i++)
      widest = Math.max(widest, _getElementWidth(_items[i]));
    // For example, horizontal with 3 measures and widest 80: a _width of 300 gives each 100, while
    // 200 gives 66 (below 80), so each gets 80. Vertical gives the one column max(_width, widest).
    int width = widest;
    if (_orientation == SwingConstants.HORIZONTAL)
    {
      if (_items.length > 0 && _width / _items.length > width)
        width = _width / _items.length;
    }
    else if (_width > width)
      width = _width;
    // With no measures and no width, the column widths are left alone.
    if (width > 0)
    {
      setDefaultColumnWidth(width);
      // super.setColumnWidth(int, int) is Grid's per-column setter, not this class's one-argument
      // setColumnWidth.
      for (int c = 0; c < getColumnCount(); c++)
        super.setColumnWidth(c, width);
    }
    invalidate();
  }

  private void _showPopup(int index, Point point)
  {
    // Does nothing without a popup manager or with an index out of range.
    if (_popupManager != null && index >= 0 && index < _items.length)
      _popupManager.createPopup(this, _items[index], this, point);
  }

  /**
   * The measures, in one row or one column as the orientation says.
   */
  private class DataPointModel extends AbstractTwoDModel
  {
    public int getColumnCount()
    {
      if (_orientation == SwingConstants.HORIZONTAL)
        return _items.length;
      // One column, or none when there are no measures, so an empty grid has no cells.
      return (_items.length == 0) ? 0 : 1;
    }

    public int getRowCount()
    {
      if (_orientation == SwingConstants.HORIZONTAL)
        return (_items.length == 0) ? 0 : 1;
      return _items.length;
    }

    public Object getData(int column, int row)
    {
      int index = (_orientation == SwingConstants.HORIZONTAL) ? column : row;
      // Cells out of range read as null.
      return (index >= 0 && index < _items.length) ? _items[index] : null;
    }
  }

  private class UIListener extends MouseAdapter
    implements PropertyChangeListener, ActionListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      // Only a selection tells the crosstab; clearing it does not.
      if (_crosstab != null && e.getNewValue() instanceof TwoDSelection
          && !((TwoDSelection)e.getNewValue()).isEmpty())
        _crosstab.gridSelectionChanged();
    }

    public void mousePressed(MouseEvent e)
    {
      // Mouse coordinates are in the outer component, but cells are found in canvas coordinates.
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      int index = _indexOf(getCellAt(p.x, p.y));
      // Presses off any measure are left to the grid.
      if (index == -1)
        return;
      // The double click is taken on the second press, not on the click event.
      if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
      {
        e.consume();
        if (_crosstab != null)
          _crosstab.dataPointToAxisItem(index);
      }
      else if (SwingUtilities.isRightMouseButton(e))
      {
        e.consume();
        try
        {
          // A right press selects the measure first, so a later Shift+F10 refers to it. If the
          // selection is vetoed, the popup still opens.
          setSelection(_orientation == SwingConstants.HORIZONTAL
                       ? new TwoDSelection(index, 0) : new TwoDSelection(0, index));
        }
        catch (PropertyVetoException pve)
        {
        }
        // Placed at the event's own point, not the converted canvas point.
        _showPopup(index, new Point(e.getX(), e.getY()));
      }
    }

    /** Shift+F10: the popup of the selected measure, just below its cell. */
    public void actionPerformed(ActionEvent e)
    {
      int index = getSelectedIndex();
      if (index == -1)
        return;
      // The popup opens at the lower-left corner of the selected cell.
      Rectangle r = (_orientation == SwingConstants.HORIZONTAL)
        ? getCellBounds(index, 0) : getCellBounds(0, index);
      _showPopup(index, new Point(r.x, r.y + r.height));
    }
  }

  /** A permanent loss of focus clears the selection. */
  private class FocusListen extends FocusAdapter
  {
    public void focusLost(FocusEvent e)
    {
      // Temporary losses, such as a window switch, keep the selection.
      if (!e.isTemporary())
        clearSelection();
    }
  }

  private static final String COMMAND_POPUP = "SHOW_POPUP";
  private static final int _MARGIN = 6;

  private Crosstab _crosstab;
  private Layout.PopupManager _popupManager;
  private UIListener _listener;
  private FocusListen _focusListener;
  private int _edge;
  private int _orientation = SwingConstants.HORIZONTAL;
  /**
   * The width to fill, set by setColumnWidth. It is 0 until then, so columns fit the widest
   * measure.
   */
  private int _width;
  private String[] _items = new String[0];
}
