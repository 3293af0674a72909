/*
 * Holds a column's name, display name, data type and owning table in fixed fields, each set once
 * in the constructor.
 */
package oracle.bali.dbUI.db.impl;

import java.util.Locale;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;

/**
 * A column of a table, given by its name, display name and data type.
 */
public class ColumnImpl extends Column
{
  public ColumnImpl(String name, String displayName, Class type, Table table)
  {
    _name = name;
    // A null display name falls back to the name, so getDisplayName returns the same text for
    // every locale.
    _displayName = (displayName == null) ? name : displayName;
    _type = type;
    _table = table;
  }

  public String getName()
  {
    return _name;
  }

  public String getDisplayName(Locale locale)
  {
    return _displayName;
  }

  public Class getDataType()
  {
    return _type;
  }

  public Table getTable()
  {
    return _table;
  }

  private final String _name;
  private final String _displayName;
  private final Class _type;
  private final Table _table;
}
