/*
 * Runs the command passed as the format argument during initialize and returns its exit value as
 * text; dumpQueryResult returns null.
 */
package oracle.jbo.server;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jbo.server.util.SafeExec;

public class QueryDumpRunProg implements QueryDump
{
  public QueryDumpRunProg()
  {
  }

  public String initialize(String formatArg, String[] userData)
     throws InterruptedException, SQLException
  {
    int exitVal;
    exitVal = SafeExec.runProc(formatArg, System.out);
    // An exit value of 9 is reported as an InterruptedException carrying the command.
    if (exitVal == 9)
      throw new InterruptedException(formatArg);
    return new Integer(exitVal).toString();
  }

  public String dumpQueryResult(ResultSet rslt, String[] userData)
     throws IOException, SQLException
  {
    return null;
  }
}
