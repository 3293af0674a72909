package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.IOException;

/**
 * The client's configuration, such as the repository it logs on to. Kept in clientconfig.properties of the configuration folder.
 */
public class ClientConfigPropertiesRegistry extends PropertiesFileRegistry
{
  private static ClientConfigPropertiesRegistry s_instance;

  /** The registry of this process, read on first use. */
  public static synchronized ClientConfigPropertiesRegistry getInstance() throws IOException
  {
    // Synchronized, so callers racing on first use get the same instance; a failed read keeps
    // nothing, and the next call tries again.
    if (s_instance == null)
      s_instance = new ClientConfigPropertiesRegistry();
    return s_instance;
  }

  public ClientConfigPropertiesRegistry() throws IOException
  {
    super("ClientConfig", new File(getConfigDirectory(), "clientconfig.properties"));
  }
}
