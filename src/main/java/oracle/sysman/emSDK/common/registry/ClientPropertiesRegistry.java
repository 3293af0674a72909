package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.IOException;

/**
 * The client's own settings (the user's preferences). Kept in client.properties of the configuration folder.
 */
public class ClientPropertiesRegistry extends PropertiesFileRegistry
{
  private static ClientPropertiesRegistry s_instance;

  /** The registry of this process, read on first use. */
  public static synchronized ClientPropertiesRegistry getInstance() throws IOException
  {
    // Synchronized, so concurrent first calls share one instance; when reading throws, nothing is
    // kept and the next call reads again.
    if (s_instance == null)
      s_instance = new ClientPropertiesRegistry();
    return s_instance;
  }

  public ClientPropertiesRegistry() throws IOException
  {
    super("Client", new File(getConfigDirectory(), "client.properties"));
  }
}
