package oracle.jbo.server.util;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleSQLException;

/**
 * 
 * This class provides the utility to convert OracleSQLException to SQLException. 
 * 
 */

public class SQLExceptionConverter
{
  /**
   * This method converts all the OracleSQLException to SQLException for a given SQLException. It recursively
   * iterates through all the nextException and converts all to their SQLException.
   * @param e the SQLException to be converted
   * @return SQLException for the given Exception
   */
  public static SQLException convertOracleExceptionToSQLException(SQLException e)
  {
    //If we catch OracleSQLExceptions create a new SQLException
    //having the same values, we can then throw it to the user
    SQLException result;
    // Any other SQLException, including its chain, is returned unchanged.
    if (e instanceof OracleSQLException)
    {
      // Only message, SQLState and vendor code are copied. The cause and stack trace of e are not
      // carried over.
      result = new SQLException(e.getMessage(), e.getSQLState(), e.getErrorCode());

      //Change the nextException too. Caution:recursion
      if (e.getNextException() != null)
        result.setNextException(convertOracleExceptionToSQLException(e.getNextException()));
    }
    else
      result = e;
    return result;
  }
  
  /**
   * Only static methods are offered, so no instances are created.
   */
  private SQLExceptionConverter()
  {
		super();
  }
}
