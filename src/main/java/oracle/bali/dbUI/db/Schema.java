/*
 * Models a schema as an indexed list of tables supplied by subclasses, with a name lookup built on
 * the count and index getters.
 */
package oracle.bali.dbUI.db;

import java.util.Locale;

/**
 * A schema of a database, holding tables.
 */
public abstract class Schema
{
  public abstract Database getDatabase();

  public abstract String getName();

  public String getDisplayName(Locale locale)
  {
    return getName();
  }

  public abstract int getTableCount();

  public abstract Table getTable(int index);

  /**
   * Returns the first exact, case-sensitive match, else null.
   */
  public Table getTable(String name)
  {
    for (int i = 0; i < getTableCount(); i++)
    {
      Table t = getTable(i);
      if (t.getName().equals(name))
        return t;
    }
    return null;
  }

  public String toString()
  {
    return getName();
  }
}
