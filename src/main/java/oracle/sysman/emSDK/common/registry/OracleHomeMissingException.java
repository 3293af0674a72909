package oracle.sysman.emSDK.common.registry;

import java.io.IOException;

/**
 * The configuration folder of the client is not there.
 */
public class OracleHomeMissingException extends IOException
{
  /**
   * Being an IOException, it passes through methods that declare IOException.
   */
  public OracleHomeMissingException(String message)
  {
    super(message);
  }
}
