package oracle.olapi.syntax;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A data type of the OLAP expression language. Each type belongs to a category, a bit of the
 * mask that the expression classes test: 1 character, 2 number, 4 interval, 8 date, 16 datetime,
 * 32 boolean, 64 large object. NULL_TYPE belongs to none and is accepted wherever a type is.
 */
public final class DataType
{
  static final int CHARACTER_CATEGORY = 1;
  static final int NUMBER_CATEGORY = 2;
  static final int INTERVAL_CATEGORY = 4;
  static final int DATE_CATEGORY = 8;
  static final int DATETIME_CATEGORY = 16;
  static final int BOOLEAN_CATEGORY = 32;
  static final int LOB_CATEGORY = 64;

  /**
   * Must be declared before the constants below: each constructor puts itself into this map, and a
   * later declaration would leave it null while they run.
   */
  private static final Map<String, DataType> s_Types = new LinkedHashMap<String, DataType>();

  /**
   * Category 0 matches no mask, so the validateType methods treat NULL_TYPE by identity instead.
   */
  public static final DataType NULL_TYPE = new DataType("NULL", 0);
  public static final DataType VARCHAR2 = new DataType("VARCHAR2", CHARACTER_CATEGORY);
  public static final DataType VARCHAR = new DataType("VARCHAR", CHARACTER_CATEGORY);
  public static final DataType NVARCHAR2 = new DataType("NVARCHAR2", CHARACTER_CATEGORY);
  public static final DataType NVARCHAR = new DataType("NVARCHAR", CHARACTER_CATEGORY);
  public static final DataType CHAR = new DataType("CHAR", CHARACTER_CATEGORY);
  public static final DataType NCHAR = new DataType("NCHAR", CHARACTER_CATEGORY);
  public static final DataType NUMBER = new DataType("NUMBER", NUMBER_CATEGORY);
  public static final DataType INTEGER = new DataType("INTEGER", NUMBER_CATEGORY);
  public static final DataType FLOAT = new DataType("FLOAT", NUMBER_CATEGORY);
  public static final DataType BINARY_FLOAT = new DataType("BINARY_FLOAT", NUMBER_CATEGORY);
  public static final DataType BINARY_DOUBLE = new DataType("BINARY_DOUBLE", NUMBER_CATEGORY);
  public static final DataType DATE = new DataType("DATE", DATE_CATEGORY);
  public static final DataType TIMESTAMP = new DataType("TIMESTAMP", DATETIME_CATEGORY);
  public static final DataType TIMESTAMP_TZ = new DataType("TIMESTAMP WITH TIME ZONE", DATETIME_CATEGORY);
  public static final DataType TIMESTAMP_LTZ = new DataType("TIMESTAMP WITH LOCAL TIME ZONE", DATETIME_CATEGORY);
  public static final DataType YM_INTERVAL = new DataType("INTERVAL YEAR TO MONTH", INTERVAL_CATEGORY);
  public static final DataType DS_INTERVAL = new DataType("INTERVAL DAY TO SECOND", INTERVAL_CATEGORY);
  public static final DataType BOOLEAN = new DataType("BOOLEAN", BOOLEAN_CATEGORY);
  /**
   * Also in the character category, so a CLOB passes wherever character types are accepted.
   */
  public static final DataType CLOB = new DataType("CLOB", LOB_CATEGORY | CHARACTER_CATEGORY);
  public static final DataType NCLOB = new DataType("NCLOB", LOB_CATEGORY | CHARACTER_CATEGORY);

  private final String m_Name;
  private final int m_Category;

  private DataType(String name, int category)
  {
    m_Name = name;
    m_Category = category;
    s_Types.put(name, this);
  }

  /** The name of the type, as written in SQL. */
  public String getName()
  {
    return m_Name;
  }

  /**
   * Returns the type of the given name, ignoring case and blanks around it, or null when the
   * name is not one of the types.
   */
  public static DataType getDataType(String name)
  {
    if (null == name)
      return null;
    // Blanks are trimmed and inner runs of them become one, e.g. " timestamp  with time zone"
    // finds TIMESTAMP_TZ.
    String key = name.trim().toUpperCase().replaceAll("\\s+", " ");
    return s_Types.get(key);
  }

  /** True when this type belongs to any of the categories of the mask. */
  boolean matchesCategory(int categories)
  {
    // Any shared bit is enough; e.g. CLOB (65) matches the mask 1.
    return 0 != (m_Category & categories);
  }

  /** Returns the first category of the list that this type belongs to, or else defaultCategory. */
  int getCategory(int[] categories, int defaultCategory)
  {
    // The order of the list decides which category is returned when a type belongs to several.
    for (int i = 0; i < categories.length; i++)
      if (matchesCategory(categories[i]))
        return categories[i];
    return defaultCategory;
  }

  /** Throws BadDatatype unless this type belongs to one of the categories. */
  void validateType(int categories)
  {
    if (this != NULL_TYPE && !matchesCategory(categories))
      throw new SyntaxException("BadDatatype", getName());
  }

  /** Throws DatatypeMismatch unless this type is the expected one; NULL_TYPE matches any. */
  void validateType(DataType expected)
  {
    // Compares by identity; VARCHAR and VARCHAR2 are a mismatch even though they share a category.
    if (this != expected && this != NULL_TYPE && expected != NULL_TYPE)
      throw new SyntaxException("DatatypeMismatch", expected.getName(), getName());
  }

  @Override
  public String toString()
  {
    return m_Name;
  }
}
