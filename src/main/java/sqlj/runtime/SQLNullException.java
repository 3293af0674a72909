package sqlj.runtime;

import java.sql.SQLException;

/**
 * Raised when a SQL NULL is read into a Java primitive type, which cannot hold it.
 */
public class SQLNullException extends SQLException
{
  public SQLNullException()
  {
    // The message and SQL state are fixed, and no cause is attached.
    super("cannot fetch null into primitive data type", "22002");
  }
}
