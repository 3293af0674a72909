package oracle.sysman.emSDK.adminObj.server;

/**
 * Thrown when an administered object cannot be committed; reason tells why the data source could not be updated.
 */
public class DataSourceUpdateException extends Exception
{
  public String reason;

  public DataSourceUpdateException()
  {
    // An empty reason, so reason and getMessage() are not null from this constructor.
    this("");
  }

  public DataSourceUpdateException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
