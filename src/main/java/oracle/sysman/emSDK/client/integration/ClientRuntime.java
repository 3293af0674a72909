package oracle.sysman.emSDK.client.integration;

import java.util.HashMap;

/**
 * Plain stand-in for the console runtime that hosts the client applications (the console is not
 * rebuilt here): it holds the shared resources the host registers by name (the application frame,
 * the image loader ...), none unless registered, and runs as an application, not an applet.
 */
public class ClientRuntime
{
  /**
   * getDefault always returns this one runtime, so the per-runtime maps in SelectionManager and
   * Registration give it one entry each.
   */
  private static final ClientRuntime s_default = new ClientRuntime();

  private final HashMap m_resources = new HashMap();

  public static ClientRuntime getDefault()
  {
    return s_default;
  }

  /** The resource registered under name, or null. */
  public synchronized Object getResource(String name)
  {
    return m_resources.get(name);
  }

  public synchronized void setResource(String name, Object resource)
  {
    // A later call with the same name replaces the earlier resource; storing null makes
    // getResource return null.
    m_resources.put(name, resource);
  }

  public boolean isApplet()
  {
    return false;
  }

  /** Whether the console is connected to a management server: never, with no server here. */
  public boolean isConnectedToOMS()
  {
    return false;
  }
}
