package oracle.jbo.server;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Writes the rows of a query as text, in the format of the implementation.
 */
public interface QueryDump
{
  /**
   * @param formatArg the implementation's format argument, such as a delimiter.
   * @return any text that goes before the rows.
   */
  public String initialize(String formatArg, String[] userData) throws InterruptedException, SQLException;

  /**
   * @return the rows of the result set as text.
   */
  public String dumpQueryResult(ResultSet rslt, String[] userData) throws IOException, SQLException;
}
