package oracle.bali.dbUI.columnPropertyEditor;

import java.util.Locale;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;

/**
 * A Column standing for another column, to which it hands everything on;
 * subclasses keep properties of its presentation, such as VisualColumn.
 */
public class ColumnWrapper extends Column
{
  /**
   * Every getter hands on to the wrapped column, so a null column is refused here instead of
   * failing at the first call.
   */
  public ColumnWrapper(Column column)
  {
    if (column == null)
      throw new IllegalArgumentException("column must be non-null");
    _column = column;
  }

  /**
   * The wrapped columns of the wrappers, in their order; null for null.
   */
  public static Column[] getColumns(ColumnWrapper[] wrappers)
  {
    if (wrappers == null)
      return null;
    // The result keeps the length and order of wrappers; a null element of wrappers throws
    // NullPointerException.
    Column[] columns = new Column[wrappers.length];
    for (int i = 0; i < wrappers.length; i++)
      columns[i] = wrappers[i].getColumn();
    return columns;
  }

  /**
   * Plain wrappers of the columns, in their order; null for null.
   */
  public static ColumnWrapper[] getColumnWrappers(Column[] columns)
  {
    if (columns == null)
      return null;
    ColumnWrapper[] wrappers = new ColumnWrapper[columns.length];
    // Each column gets a new plain wrapper; a null element throws IllegalArgumentException and no
    // array is returned.
    for (int i = 0; i < columns.length; i++)
      wrappers[i] = new ColumnWrapper(columns[i]);
    return wrappers;
  }

  /** The wrapped column. */
  public Column getColumn()
  {
    return _column;
  }

  public Table getTable()
  {
    return _column.getTable();
  }

  public String getName()
  {
    return _column.getName();
  }

  public String getDisplayName(Locale locale)
  {
    return _column.getDisplayName(locale);
  }

  public Class getDataType()
  {
    return _column.getDataType();
  }

  public boolean isNullAllowed()
  {
    return _column.isNullAllowed();
  }

  public Object getDefaultValue()
  {
    return _column.getDefaultValue();
  }

  private final Column _column;
}
