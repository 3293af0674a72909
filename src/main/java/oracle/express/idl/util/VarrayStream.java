package oracle.express.idl.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.express.idl.jpubgen.GenRawSequence;
import oracle.express.idl.jpubgen.GenWstringSequence;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;

/**
 * The arguments or results of a call to a server procedure that takes a raw sequence and a wide
 * string sequence (parameters 1 and 2). Values are written in order with the helpers of this
 * package, then handed to the statement; results are read back in the same order.
 */
public class VarrayStream
{
  /**
   * The strings in the order they were written or returned. m_next is the index of the next one
   * read.
   */
  private final List m_values = new ArrayList();
  private int m_next;

  /** An empty stream to write arguments to. */
  public VarrayStream()
  {
  }

  /** The results that a call of the statement left in its two parameters. */
  public VarrayStream(OracleCallableStatement cs) throws SQLException
  {
    this((GenRawSequence)cs.getORAData(1, GenRawSequence.getORADataFactory()),
         (GenWstringSequence)cs.getORAData(2, GenWstringSequence.getORADataFactory()));
  }

  /** The values held by the two sequences. */
  public VarrayStream(GenRawSequence raw, GenWstringSequence wstrings)
  {
    // Only the wide strings are kept; the raw sequence is not read. A null sequence or array gives
    // an empty stream.
    try
    {
      String[] values = wstrings == null ? null : wstrings.getArray();
      if (values != null)
        for (int i = 0; i < values.length; i++)
          m_values.add(values[i]);
    }
    catch (SQLException e)
    {
      // The failure is rethrown unchecked so that this constructor declares no SQLException.
      throw new IllegalArgumentException(e.getMessage());
    }
  }

  void write(String value)
  {
    m_values.add(value);
  }

  String read()
  {
    // Reading past the end gives null without moving m_next.
    return m_next < m_values.size() ? (String)m_values.get(m_next++) : null;
  }

  /** Ends the writing of arguments. */
  public void flush()
  {
  }

  /** Binds the written arguments to the statement, and registers its results. */
  public void setParams(OracleCallableStatement cs) throws SQLException
  {
    // Parameter 1 is always an empty raw sequence; only the strings carry the arguments.
    cs.setORAData(1, new GenRawSequence(new RAW[0]));
    cs.setORAData(2, new GenWstringSequence(strings()));
    // Both parameters are in-out, so VarrayStream(OracleCallableStatement) can read the results
    // back after the call.
    cs.registerOutParameter(1, OracleTypes.ARRAY, GenRawSequence._SQL_NAME);
    cs.registerOutParameter(2, OracleTypes.ARRAY, GenWstringSequence._SQL_NAME);
  }

  /** Hands the written values out in element 0 of each array. */
  public void setParams(GenRawSequence[] raw, GenWstringSequence[] wstrings)
  {
    raw[0] = new GenRawSequence(new RAW[0]);
    wstrings[0] = new GenWstringSequence(strings());
  }

  private String[] strings()
  {
    return (String[])m_values.toArray(new String[m_values.size()]);
  }

  /**
   * Empties the stream so that it can be written again from the start.
   */
  public void close()
  {
    m_values.clear();
    m_next = 0;
  }
}
