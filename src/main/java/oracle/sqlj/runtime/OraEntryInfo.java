package oracle.sqlj.runtime;

import sqlj.runtime.profile.EntryInfo;

/**
 * A profile entry with what the Oracle runtime adds to it: the Oracle types of its parameters and
 * result columns, the column defines of a query (type and size pairs, with the SQL names of the
 * named types among them), and whether it may be batched, binds strings as fixed CHAR, or binds
 * them in the national character set.
 */
public class OraEntryInfo
{
  private final EntryInfo m_entry;
  private final OraTypeInfo[] m_params;
  private final OraTypeInfo[] m_results;
  private final int[] m_columnDefines;
  private final String[] m_columnDefineNames;
  private final boolean m_batchable;
  private final boolean m_fixedChar;
  private final boolean m_ncharconv;

  /**
   * The arrays are kept and later returned as given, not copied, so callers must not change them
   * afterwards.
   */
  public OraEntryInfo(EntryInfo entry, OraTypeInfo[] params, OraTypeInfo[] results, int[] columnDefines,
                      String[] columnDefineNames, boolean batchable, boolean fixedChar, boolean ncharconv)
  {
    m_entry = entry;
    m_params = params;
    m_results = results;
    m_columnDefines = columnDefines;
    m_columnDefineNames = columnDefineNames;
    m_batchable = batchable;
    m_fixedChar = fixedChar;
    m_ncharconv = ncharconv;
  }

  public EntryInfo getEntryInfo()
  {
    return m_entry;
  }

  /**
   * @param paramIndex the parameter's index, from 1.
   */
  public OraTypeInfo getParamInfo(int paramIndex)
  {
    // An index of 0 or past the end throws ArrayIndexOutOfBoundsException.
    return m_params[paramIndex - 1];
  }

  /**
   * @param col the column's index, from 1.
   * @return the column's type, or null where the entry gives none.
   */
  public OraTypeInfo getResultInfo(int col)
  {
    // A column past the end, or no result types at all, gives null, and OraRTResultSet then reads
    // the column by its JDBC type. An index of 0 still throws.
    return (m_results == null || col > m_results.length) ? null : m_results[col - 1];
  }

  public int[] getColumnDefines()
  {
    // These are the pairs of type and size, returned as held.
    return m_columnDefines;
  }

  public String[] getColumnDefineNames()
  {
    return m_columnDefineNames;
  }

  public boolean isBatchable()
  {
    return m_batchable;
  }

  public boolean useFixedChar()
  {
    return m_fixedChar;
  }

  public boolean isNcharconv()
  {
    return m_ncharconv;
  }
}
