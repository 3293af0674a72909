package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.util.HashMap;

import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * The adapter of a console runtime's system commands: the one a runtime's applications register
 * their command listeners with.
 */
public class SystemCommandAdapter extends ApplicationAdapter
{
  /**
   * One adapter per ClientRuntime. Once made, an adapter is never removed from the map.
   */
  private static final HashMap s_instances = new HashMap();

  private SystemCommandAdapter()
  {
  }

  public static SystemCommandAdapter getInstance(ClientRuntime clientRuntime)
  {
    // Lookup and insert share one lock, so concurrent callers for the same runtime get the same
    // adapter.
    synchronized (s_instances)
    {
      SystemCommandAdapter adapter = (SystemCommandAdapter)s_instances.get(clientRuntime);
      if (adapter == null)
      {
        adapter = new SystemCommandAdapter();
        s_instances.put(clientRuntime, adapter);
      }
      return adapter;
    }
  }
}
