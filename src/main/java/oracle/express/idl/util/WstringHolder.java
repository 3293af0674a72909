package oracle.express.idl.util;

/**
 * Holds a string that a call to the server returns through an argument.
 */
public final class WstringHolder
{
  /**
   * Null until the call sets it.
   */
  public String value;

  public WstringHolder()
  {
  }

  public WstringHolder(String value)
  {
    this.value = value;
  }
}
