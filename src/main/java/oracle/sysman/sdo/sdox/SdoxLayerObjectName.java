/*
 * Splits a dotted layer name at its first and last dots into schema, table and column, and
 * toString joins them back with dots.
 */
package oracle.sysman.sdo.sdox;

/**
 * A layer name read from its full form "SCHEMA.TABLE.COLUMN".
 */
public class SdoxLayerObjectName implements SdoxLayerName
{
  private final String m_schema;
  private final String m_table;
  private final String m_column;

  public SdoxLayerObjectName(String fullLayerName)
  {
    int first = (fullLayerName == null) ? -1 : fullLayerName.indexOf('.');
    int last = (fullLayerName == null) ? -1 : fullLayerName.lastIndexOf('.');
    // A null or dotless name gives -1 and a leading dot gives 0; for example, "S.T.C" splits at 1
    // and 3, and "S.A.B.C" keeps "A.B" as the table.
    if (first <= 0 || last == first || last == fullLayerName.length() - 1)
      throw new SdoxInternalException("6054");
    m_schema = fullLayerName.substring(0, first);
    m_table = fullLayerName.substring(first + 1, last);
    m_column = fullLayerName.substring(last + 1);
  }

  public String getSchemaName()
  {
    return m_schema;
  }

  public String getTableName()
  {
    return m_table;
  }

  public String getColumnName()
  {
    return m_column;
  }

  public String toString()
  {
    return m_schema + "." + m_table + "." + m_column;
  }
}
