package oracle.olapi.syntax;

/**
 * A SQL data type with its length, precision and scale, as written in SQL text, for example
 * VARCHAR2(256) or NUMBER(10,2).
 */
public final class SQLDataType
{
  private final DataType m_DataType;
  private final String m_SQLText;

  public SQLDataType(DataType dataType)
  {
    SyntaxObject.validateValue(dataType);
    m_DataType = dataType;
    m_SQLText = dataType.getName();
  }

  /**
   * Parses SQL text such as NUMBER, VARCHAR2(30 CHAR) or TIMESTAMP(6) WITH TIME ZONE. Throws
   * BadDatatype when the type name is not known.
   */
  public SQLDataType(String sqlText)
  {
    SyntaxObject.validateValue(sqlText);
    // Trims and collapses whitespace, so ' VARCHAR2(30   CHAR) ' becomes 'VARCHAR2(30 CHAR)'.
    String text = sqlText.trim().replaceAll("\\s+", " ");
    // Parenthesized parts are dropped to get the type name. For example, TIMESTAMP(6) WITH TIME
    // ZONE gives TIMESTAMP WITH TIME ZONE.
    String name = text.replaceAll("\\s*\\([^)]*\\)", "");
    DataType dt = DataType.getDataType(name);
    if (null == dt)
      throw new SyntaxException("BadDatatype", sqlText);
    m_DataType = dt;
    // Equality uses this upper-cased text, so number(10,2) equals NUMBER(10,2) but not NUMBER(10,
    // 2).
    m_SQLText = text.toUpperCase();
  }

  public static SQLDataType getSQLDataType(String sqlText)
  {
    return new SQLDataType(sqlText);
  }

  public DataType getDataType()
  {
    return m_DataType;
  }

  public String getSQLText()
  {
    return m_SQLText;
  }

  @Override
  public boolean equals(Object o)
  {
    return (o instanceof SQLDataType) && m_SQLText.equals(((SQLDataType)o).m_SQLText);
  }

  @Override
  public int hashCode()
  {
    return m_SQLText.hashCode();
  }

  @Override
  public String toString()
  {
    return m_SQLText;
  }
}
