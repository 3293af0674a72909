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
  public ColumnWrapper(Column column)
  {
    if (column == null)
      throw new IllegalArgumentException("column must be non-null");
    _column = column;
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
