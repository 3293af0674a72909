/*
 * Models a table as indexed columns plus optional key lists. Subclasses must supply the columns,
 * while the key getters default to none: counts of 0 and index getters that always throw. A
 * subclass that reports keys therefore overrides both the count and the getter.
 */
package oracle.bali.dbUI.db;

import java.util.Locale;

/**
 * A table (or view) of a schema: its columns and keys.
 */
public abstract class Table
{
  public abstract Schema getSchema();

  public abstract String getName();

  public String getDisplayName(Locale locale)
  {
    return getName();
  }

  public abstract int getColumnCount();

  public abstract Column getColumn(int columnIndex);

  /**
   * Linear, case-sensitive search by name; returns null when no column matches.
   */
  public Column getColumn(String columnName)
  {
    for (int i = 0; i < getColumnCount(); i++)
    {
      Column c = getColumn(i);
      if (c.getName().equals(columnName))
        return c;
    }
    return null;
  }

  public String getColumnName(int columnIndex)
  {
    return getColumn(columnIndex).getName();
  }

  public String getColumnDisplayName(int columnIndex, Locale locale)
  {
    return getColumn(columnIndex).getDisplayName(locale);
  }

  /**
   * Builds a new array on each call, in index order, so changing the array does not change the
   * table.
   */
  public Column[] getColumns()
  {
    Column[] columns = new Column[getColumnCount()];
    for (int i = 0; i < columns.length; i++)
      columns[i] = getColumn(i);
    return columns;
  }

  public int getPrimaryKeyCount()
  {
    return 0;
  }

  public Column getPrimaryKey(int index)
  {
    // With the count at 0, every index is out of range.
    throw new ArrayIndexOutOfBoundsException(index);
  }

  public int getUniqueKeyCount()
  {
    return 0;
  }

  public Column getUniqueKey(int index)
  {
    throw new ArrayIndexOutOfBoundsException(index);
  }

  public int getForeignKeyCount()
  {
    return 0;
  }

  public Relationship getForeignKey(int index)
  {
    throw new ArrayIndexOutOfBoundsException(index);
  }

  public int getExportedKeyCount()
  {
    return 0;
  }

  public Relationship getExportedKey(int index)
  {
    throw new ArrayIndexOutOfBoundsException(index);
  }

  public String toString()
  {
    return getName();
  }
}
