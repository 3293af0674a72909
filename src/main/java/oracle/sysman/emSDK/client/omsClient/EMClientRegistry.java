package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.registry.ObjectRegistry;

/**
 * The console client's settings, read from the client's object registry.
 */
class EMClientRegistry
{
  private final ObjectRegistry m_registry;

  /**
   * The registry is kept as given; nothing is read from it here.
   */
  EMClientRegistry(ObjectRegistry registry)
  {
    m_registry = registry;
  }

  ObjectRegistry getObjectRegistry()
  {
    return m_registry;
  }
}
