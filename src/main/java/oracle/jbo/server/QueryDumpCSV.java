package oracle.jbo.server;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jbo.server.util.Canonizer;

/**
 * Dumps a result set as CSV. The output has a header of quoted column labels, then one line per
 * row, each ended by CR/LF. All state is replaced at the start of every dump.
 */
class QueryDumpCSV implements QueryDump
{
  static final int TYP_VARCHAR2 = 12;
  static final int TYP_DATE = 93;

  private ResultSet mRslt;
  private StringWriter mSW;
  private PrintWriter mOut;

  private int[] mDataTypes;
  private int[] mPrecisions;
  private int[] mScales;

  /** Constructor */
  public QueryDumpCSV()
  {
    mRslt = null;
    mSW = null;
    mOut = null;

    mDataTypes = null;
    mPrecisions = null;
    mScales = null;
  }

  /**
   * Nothing to do. This method is implemented because it is mandated by
   * the QueryDump interface
   */
  public String initialize(String formatArg, String[] userData)
  {
    return null;
  }

  /**
   * Write the heading line. The heading line is simply a comma separated
   * list of quoted column names (as they would appear in the listing). This
   * method also retrieves the column metadata and stores it in instance
   * variables so that the data can be correctly formatted.
   */
  private void processHeader() throws IOException, SQLException
  {
    ResultSetMetaData rsmd;
    int colCount;
    String colName;

    rsmd = mRslt.getMetaData();
    colCount = rsmd.getColumnCount();
    mDataTypes = new int[colCount];
    mPrecisions = new int[colCount];
    mScales = new int[colCount];
    // JDBC columns are 1-based and the metadata arrays 0-based, hence i-1.
    for (int i=1; i<=colCount; i++) {
      colName = rsmd.getColumnLabel(i);
      if (i > 1)
        mOut.print(",");
      mOut.print("\"" + colName + "\"");
      mDataTypes[i-1] = rsmd.getColumnType(i);
      mPrecisions[i-1] = rsmd.getPrecision(i);
      mScales[i-1] = rsmd.getScale(i);
    }
    mOut.print("\r\n");
  }

  /**
   * Process the output from the query one row at a time. Each value
   * is output comma separated and enclosed in quotes unless it is
   * numeric in which case it is output as-is. Each row is terminated
   * by a cr/lf.
   */
  private void processData() throws IOException, SQLException
  {
    Object obj;

    while (mRslt.next())
    {
      for (int i=1; i<=mDataTypes.length; i++)
      {
        if (i > 1)
          mOut.print(",");
        // Only NUMERIC, DECIMAL and INTEGER are written unquoted, with null written as 0. Every
        // other type, including other numeric types, is quoted, with null written as "".
        switch (mDataTypes[i-1])
        {
          case Types.NUMERIC:
          case Types.DECIMAL:
          case Types.INTEGER:
            obj = mRslt.getObject(i);
            if (obj == null)
              obj = new Integer(0);
            mOut.print(Canonizer.canonizeString(obj));
            break;
          default:
            obj = mRslt.getObject(i);
            if (obj == null)
              obj = "";
            mOut.print("\"" + Canonizer.canonizeString(obj) + "\"");
        }
      }
      mOut.print("\r\n");
    }
  }

  public String dumpQueryResult(ResultSet rslt, String[] userData)
     throws IOException, SQLException
  {
    // Initialize all the dump data
    mRslt = rslt;
    mSW = new StringWriter();
    mOut = new PrintWriter(mSW);

    // Dump the user supplied info. This is 'injected' into the output
    // stream so that it appears inline with the query output.
    if (userData != null) {
      for (int i=0; i<userData.length; i++)
        if (userData[i] != null && userData[i].length() > 0)
        {
          // A "$dateformat$=" entry sets the Canonizer date format from an integer and is not
          // printed. Non-numeric text throws NumberFormatException. Other non-empty entries print
          // before the header, and i still counts skipped entries.
          if(userData[i].startsWith("$dateformat$="))
          {
            String dtFormat = userData[i].substring("$dateformat$=".length());
            Canonizer.setDateFormat(new Integer(dtFormat));
          }
          else
            mOut.print("User data #" + i + ": " +
                       Canonizer.canonizeString(userData[i]) + "\r\n");
        }

    }

    // Write the header line out and then the actual query output
    processHeader();
    processData();
 
    // Ask the StringWriter to return the data by flushing the PrintWriter, closing it
    // and then returning the data.
    mOut.flush();
    mSW.flush();
    mOut.close();
    mSW.flush();
    return mSW.toString();
  }
}
