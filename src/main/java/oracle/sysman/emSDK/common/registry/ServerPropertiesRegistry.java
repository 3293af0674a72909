package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.IOException;

/**
 * The management server's settings as the client knows them. Kept in server.properties of the configuration folder.
 */
public class ServerPropertiesRegistry extends PropertiesFileRegistry
{
  public ServerPropertiesRegistry() throws IOException
  {
    // Unlike the client registries, no shared instance is kept: each one reads the file anew.
    super("Server", new File(getConfigDirectory(), "server.properties"));
  }
}
