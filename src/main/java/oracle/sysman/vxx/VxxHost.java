package oracle.sysman.vxx;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Host name look-ups.
 */
public class VxxHost
{
  private VxxHost()
  {
  }

  /** The fully qualified name of the host, as the name service gives it. */
  public static String GetCanonicalHostNameEx(String hostName)
    throws UnknownHostException
  {
    // Throws UnknownHostException when the name cannot be resolved. When no fully qualified name
    // is found, the address text is returned.
    return InetAddress.getByName(hostName).getCanonicalHostName();
  }
}
