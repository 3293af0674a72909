package oracle.bali.dbUI.db;

import java.util.Locale;

/**
 * A relationship (join or foreign key) between the columns of one table and
 * the referenced columns of another.
 */
public abstract class Relationship
{
  /** The relationship types, as the SQL comparison the join uses. */
  public static final int EQUAL = 0;
  public static final int NOT_EQUAL = 1;
  public static final int GREATER_THAN = 2;
  public static final int LESS_THAN = 3;
  public static final int GREATER_THAN_OR_EQUAL = 4;
  public static final int LESS_THAN_OR_EQUAL = 5;

  /**
   * The index pairs getColumn(i) with getReferencedColumn(i).
   */
  public abstract int getColumnCount();

  public abstract Column getColumn(int index);

  public abstract Column getReferencedColumn(int index);

  public abstract String getName();

  public String getDisplayName(Locale locale)
  {
    return getName();
  }

  /**
   * By default EQUAL. Values are the constants 0 to 5 above.
   */
  public int getRelationshipType()
  {
    return EQUAL;
  }
}
