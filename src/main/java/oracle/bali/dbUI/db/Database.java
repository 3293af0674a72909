/*
 * Models a database as an indexed list of schemas supplied by subclasses, with lookup by name
 * built on the count and index getters.
 */
package oracle.bali.dbUI.db;

import java.util.Locale;

/**
 * A database, holding schemas.
 */
public abstract class Database
{
  public abstract String getName();

  public String getDisplayName(Locale locale)
  {
    return getName();
  }

  public abstract int getSchemaCount();

  public abstract Schema getSchema(int index);

  /**
   * The name of the schema with the index.
   */
  public String getSchemaName(int index)
  {
    return getSchema(index).getName();
  }

  /**
   * Returns the first schema whose name equals name exactly, or null if none does.
   */
  public Schema getSchema(String name)
  {
    for (int i = 0; i < getSchemaCount(); i++)
    {
      Schema s = getSchema(i);
      if (s.getName().equals(name))
        return s;
    }
    return null;
  }

  public String toString()
  {
    return getName();
  }
}
