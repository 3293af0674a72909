package oracle.olap.awm.util;

/**
 * An Oracle SQL data type, as the text of the catalog gives it ("VARCHAR2(30 BYTE)",
 * "NUMBER(10,2)", "DATE", "TIMESTAMP(6) WITH TIME ZONE"), split into the type, its size and
 * its scale, and put back together by toString. INTERVAL types are kept whole as the type.
 */
public class OracleSQLDataType
{
  public OracleSQLDataType(String sqlText)
  {
    // Null text is taken as empty and gives an empty type with no size.
    String text = sqlText != null ? sqlText.trim() : "";
    int open = text.indexOf('(');
    int close = text.indexOf(')', open + 1);
    // INTERVAL types hold parentheses in the middle, as in INTERVAL DAY(2) TO SECOND(6), so they
    // are kept whole. So is text without a "(" followed by a ")".
    if (text.toUpperCase().startsWith("INTERVAL") || open < 0 || close < 0)
    {
      m_dataType = text;
      return;
    }
    m_dataType = text.substring(0, open).trim();
    // Text after ")" is kept for toString, such as " WITH TIME ZONE" of TIMESTAMP(6) WITH TIME
    // ZONE.
    m_tail = text.substring(close + 1);
    String[] parts = text.substring(open + 1, close).split(",");
    String size = parts[0].trim();
    int digits = 0;
    // The leading digits are the size and the rest is the unit: "30 BYTE" gives "30" and " BYTE".
    // A size with no leading digits is kept whole with no unit.
    while (digits < size.length() && Character.isDigit(size.charAt(digits)))
      digits++;
    m_size = digits > 0 ? size.substring(0, digits) : size;
    m_sizeUnit = digits > 0 ? size.substring(digits) : "";
    if (parts.length > 1)
      m_scale = parts[1].trim();
  }

  public String getDataType()
  {
    return m_dataType;
  }

  public void setDataType(String dataType)
  {
    m_dataType = dataType;
  }

  public String getDataTypeSize()
  {
    return m_size;
  }

  public void setDataTypeSize(String size)
  {
    m_size = size;
  }

  public String getDataTypeScale()
  {
    return m_scale;
  }

  public void setDataTypeScale(String scale)
  {
    m_scale = scale;
  }

  /** The SQL text of the type. */
  public String getSQLDataType()
  {
    return toString();
  }

  /**
   * Whether this type is the same type as the other but holds less: a smaller size, or the same
   * size and a smaller scale. Types without a number for size are not
   * compared.
   */
  public boolean isSizeSmaller(OracleSQLDataType other)
  {
    // Different types, or sizes that are not plain digits, always give false.
    if (!m_dataType.equalsIgnoreCase(other.m_dataType) || !isNumber(m_size) || !isNumber(other.m_size))
      return false;
    int size = Integer.parseInt(m_size);
    int otherSize = Integer.parseInt(other.m_size);
    if (size != otherSize)
      return size < otherSize;
    return isNumber(m_scale) && isNumber(other.m_scale) &&
           Integer.parseInt(m_scale) < Integer.parseInt(other.m_scale);
  }

  public String toString()
  {
    if (isEmpty(m_size))
      return m_dataType + m_tail;
    // Size 10 and scale 2 give NUMBER(10,2). With no size, the parentheses and the scale are both
    // dropped.
    return m_dataType + "(" + m_size + m_sizeUnit + (isEmpty(m_scale) ? "" : "," + m_scale) + ")" + m_tail;
  }

  private static boolean isNumber(String s)
  {
    return s != null && s.matches("[0-9]+");
  }

  private static boolean isEmpty(String s)
  {
    return s == null || s.length() == 0;
  }

  private String m_dataType;
  private String m_size = null;
  private String m_sizeUnit = "";
  private String m_scale = null;
  private String m_tail = "";
}
