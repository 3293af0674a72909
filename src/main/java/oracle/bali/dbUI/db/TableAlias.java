package oracle.bali.dbUI.db;

/**
 * A second use of a table in one query, under another name.  Its columns are
 * those of the table.
 */
public class TableAlias extends Table
{
  /**
   * The display name is the alias.
   */
  public TableAlias(Table table, String alias)
  {
    this(table, alias, alias);
  }

  public TableAlias(Table table, String alias, String displayName)
  {
    _table = table;
    _alias = alias;
    _displayName = displayName;
  }

  public Table getTable()
  {
    return _table;
  }

  /**
   * A null display name falls back to the alias, and the locale is ignored.
   */
  public String getDisplayName(java.util.Locale locale)
  {
    return (_displayName == null) ? _alias : _displayName;
  }

  public Schema getSchema()
  {
    return _table.getSchema();
  }

  public String getName()
  {
    return _alias;
  }

  /**
   * Only the columns come from the table. The keys keep Table's defaults, none.
   */
  public int getColumnCount()
  {
    return _table.getColumnCount();
  }

  public Column getColumn(int columnIndex)
  {
    return _table.getColumn(columnIndex);
  }

  private final Table _table;
  private final String _alias;
  private final String _displayName;
}
