package oracle.bali.dbUI.propertyTable;

import java.util.EventObject;

/**
 * An event of a PropertyTable: its rows were sorted by the column of a
 * property.
 */
public class PropertyTableEvent extends EventObject
{
  /**
   * This is the only id; the constructor stores whatever id it is given.
   */
  public static final int COLUMN_SORTED = 6001;

  public PropertyTableEvent(PropertyTable source, int id, int column,
                            boolean ascending)
  {
    super(source);
    _id = id;
    _column = column;
    _ascending = ascending;
  }

  public int getID()
  {
    return _id;
  }

  public PropertyTable getPropertyTable()
  {
    // The constructor only takes a PropertyTable as its source, so the cast holds.
    return (PropertyTable) getSource();
  }

  /** The model index of the column sorted by. */
  public int getColumn()
  {
    return _column;
  }

  public boolean isAscending()
  {
    // False when a second sort of the same column reversed it.
    return _ascending;
  }

  private final int _id;
  private final int _column;
  private final boolean _ascending;
}
