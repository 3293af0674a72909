package oracle.olap.ExpressWorksheet;

/**
 * What tells whether the worksheet holds a database connection.
 */
public interface CheckConnection
{
  public boolean isConnected();
}
