package oracle.ewt.pivot;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.AppearanceManager;
import oracle.ewt.table.SpreadTable;

/**
 * The data cells of a pivot table: a spread table whose own headers are
 * the thin strips that select whole columns and rows.
 */
public class PivotGrid extends SpreadTable
{
  public PivotGrid(TwoDDataSource source)
  {
    // Both selectors read the same data; true gives the column selector and false the row
    // selector.
    this(source, new SelectorDataSource(source, true),
         new SelectorDataSource(source, false));
  }

  /**
   * Keeps the selectors so that setDataSource can point them at new data.
   */
  private PivotGrid(TwoDDataSource source, SelectorDataSource columns,
                    SelectorDataSource rows)
  {
    super(source, columns, rows);
    _columns = columns;
    _rows = rows;
  }

  public TwoDDataSource getDataSource()
  {
    return getGrid().getDataSource();
  }

  /**
   * Shows the data, with a selector for each of its columns and rows.
   */
  public void setDataSource(TwoDDataSource source)
  {
    // The selectors follow the new data before the table takes all three, so cells and selectors
    // show the same source.
    _columns.setSource(source);
    _rows.setSource(source);
    setDataSources(source, _columns, _rows);
  }

  public AppearanceManager getAppearanceManager()
  {
    return getGrid().getAppearanceManager();
  }

  public void setAppearanceManager(AppearanceManager manager)
  {
    getGrid().setAppearanceManager(manager);
  }

  private final SelectorDataSource _columns;
  private final SelectorDataSource _rows;
}
