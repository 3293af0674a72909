package oracle.ewt.grid;

import java.util.Vector;

import oracle.ewt.graphics.Appearance;

/**
 * Paints each column of a grid with an appearance of its own; the values a
 * column's appearance leaves null come from the grid and its look and
 * feel.  Column appearances follow the columns added and removed.
 */
public class ComplexAppearanceManager extends SingleAppearanceManager
{
  public ComplexAppearanceManager()
  {
  }

  /**
   * The appearance of the column, created empty on first request; changes
   * to it show once it is set back with setColumnAppearance.
   */
  public Appearance getColumnAppearance(int column)
  {
    Appearance app = _getColumnAppearance(column);
    if (app == null)
    {
      app = new Appearance();
      // Stored at once so that later calls return the same object.
      setColumnAppearance(column, app);
    }
    return app;
  }

  public void setColumnAppearance(int column, Appearance appearance)
  {
    // Grows with nulls, so the columns in between have no appearance of their own.
    if (column >= _columns.size())
      _columns.setSize(column + 1);
    _columns.setElementAt(appearance, column);
    Grid grid = getParent();
    if (grid != null)
      grid.repaintInterior();
  }

  public Appearance getCellPaintingAppearance(int column, int row)
  {
    Appearance app = _getColumnAppearance(column);
    // A column without an appearance of its own is painted with the single appearance of the grid.
    return (app == null) ? super.getCellPaintingAppearance(column, row)
                         : completeAppearance(app);
  }

  public void columnsAdded(int index, int count)
  {
    // Columns beyond those stored have no appearances to shift.
    if (index >= _columns.size())
      return;
    for (int i = 0; i < count; i++)
      _columns.insertElementAt(null, index);
  }

  public void columnsRemoved(int index, int count)
  {
    // Stops at the end of the stored appearances.
    for (int i = 0; (i < count) && (index < _columns.size()); i++)
      _columns.removeElementAt(index);
  }

  private Appearance _getColumnAppearance(int column)
  {
    // Out of range, including negative columns, reads as no appearance.
    return ((column >= 0) && (column < _columns.size()))
             ? (Appearance) _columns.elementAt(column) : null;
  }

  private final Vector<Object> _columns = new Vector<Object>();
}
