package oracle.bali.dbUI.resultsTable;

import java.awt.FontMetrics;
import java.util.Locale;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.propertyTable.PropertyTableCustomizer;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.share.sort.Comparator;

/**
 * Decides how a ResultsTable shows the columns of the results: the painter,
 * input handler, comparator and width of each, and whether it is shown.
 * Subclasses override what they change; the shared instance is the default.
 * Values are painted and compared by their data type as in a property table;
 * results are not edited.
 */
public class ResultsTableCustomizer
{
  public static ResultsTableCustomizer getResultsTableCustomizer()
  {
    return _sInstance;
  }

  public Painter getPainter(Column column)
  {
    // The property table's painters are reused by data type, so a Boolean column shows check
    // boxes.
    return _TYPES.getPainter(column.getDataType());
  }

  public CellInputHandler getCellInputHandler(Column column)
  {
    // Results are never edited, whatever the column.
    return NullInputHandler.getCellInputHandler();
  }

  public Comparator getComparator(Column column)
  {
    // This is the property table's comparator, the same for every data type.
    return _TYPES.getComparator(column.getDataType());
  }

  /** Every column is shown. */
  public boolean displayColumn(Column column)
  {
    return true;
  }

  /**
   * The width of the column: its display name with a margin, and at least
   * ten digits.
   */
  public int getColumnWidth(Column column, FontMetrics fm)
  {
    // The name uses the default locale, and the column's name stands in when there is no display
    // name.
    String name = column.getDisplayName(Locale.getDefault());
    // Unlike the property table, fm must not be null here.
    int width = fm.stringWidth((name == null) ? column.getName() : name);
    // The width is at least ten '0' widths, plus a 16-pixel margin. With a 30-pixel name and
    // 7-pixel digits it is max(30, 70) + 16 = 86.
    return Math.max(width, fm.charWidth('0') * 10) + 16;
  }

  private static final PropertyTableCustomizer _TYPES =
    PropertyTableCustomizer.getPropertyTableCustomizer();
  private static final ResultsTableCustomizer _sInstance =
    new ResultsTableCustomizer();
}
