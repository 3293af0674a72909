package oracle.olapi.data.source;

/**
 * Gives the IDs under which the server knows the data types: the name of the type, such as
 * NUMBER or STRING.
 */
public class ExpressFundamentalIdProvider
{
  public ExpressFundamentalIdProvider()
  {
  }

  /**
   * Returns the name unchanged; for example, NUMBER gives the ID NUMBER.
   */
  public String getID(String typeName)
  {
    return typeName;
  }
}
