package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.IOException;

/**
 * The configuration of the management server on a host, kept in omsconfig.properties of the
 * configuration folder.
 */
public class EMOMSPropertiesRegistry extends PropertiesFileRegistry
{
  private final String m_host;

  public EMOMSPropertiesRegistry(String host) throws IOException
  {
    // The file does not depend on host; every instance reads the same omsconfig.properties.
    super("OMSConfig", new File(getConfigDirectory(), "omsconfig.properties"));
    m_host = host;
  }

  public String getHost()
  {
    return m_host;
  }
}
