package oracle.sysman.vtt.standby;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Builds the text of an initialization parameter file from a running instance: one
 * "name = value" line for each parameter set to other than its default, in name order, string
 * values quoted.
 */
public class CreateInitFile
{
  /**
   * Only parameters changed from their defaults are written, so the file stays short, in a stable
   * order.
   */
  static final String PARAMETER_QUERY =
    "SELECT NAME, VALUE, TYPE FROM V$PARAMETER WHERE ISDEFAULT = 'FALSE' ORDER BY NAME";
  /** V$PARAMETER's TYPE of a string parameter. */
  static final String STRING_TYPE = "2";

  private final VdbCORBASession m_session;
  private final boolean m_isLocal;
  private String[][] m_params = null;

  /**
   * @param isLocal whether the file is for the instance's own site (a remote site's file keeps
   *        the same values; the caller adjusts them)
   */
  public CreateInitFile(VdbAutoCommitSession session, boolean isLocal)
  {
    this(session.getTieObject(), isLocal);
  }

  public CreateInitFile(VdbIDLSession session, boolean isLocal)
  {
    this(session.getCORBASession(), isLocal);
  }

  private CreateInitFile(VdbCORBASession session, boolean isLocal)
  {
    m_session = session;
    m_isLocal = isLocal;
  }

  public boolean isLocal()
  {
    return m_isLocal;
  }

  /** Reads the instance's parameters: rows of name, value and type. */
  public String[][] getParamList()
    throws VdbLostConnectionException, VdbSQLException
  {
    // Each call queries again and replaces the rows getParamBuffer uses.
    m_params = m_session.executeQuery(PARAMETER_QUERY);
    return m_params;
  }

  /** The file's text, from the parameters read last, or null before they are read. */
  public String getParamBuffer()
  {
    if (m_params == null)
      return null;
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < m_params.length; i++)
    {
      String name = m_params[i][0];
      // A NULL value writes "name = " with nothing after it.
      String value = (m_params[i][1] != null) ? m_params[i][1] : "";
      // A row without a TYPE column is written unquoted.
      boolean quoted = m_params[i].length > 2 && STRING_TYPE.equals(m_params[i][2]);
      buffer.append(name).append(" = ");
      // V$PARAMETER joins the values of a list parameter with ", "; the file names of
      // control_files and of the *_convert pairs are quoted one by one.
      if (quoted && (name.endsWith("_files") || name.endsWith("_convert")))
        buffer.append('\'').append(value.replace("'", "''").replace(", ", "', '")).append('\'');
      else if (quoted)
        buffer.append('\'').append(value.replace("'", "''")).append('\'');
      else
        buffer.append(value);
      // Every line, including the last, ends with a newline.
      buffer.append('\n');
    }
    return buffer.toString();
  }
}
