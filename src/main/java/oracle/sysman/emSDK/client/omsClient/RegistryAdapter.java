/*
 * Adapts a remote registry implementation to the local operations interface by passing each of its
 * four calls unchanged to the wrapped object, so every result and exception comes straight from
 * the remote side.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.registry.Entry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.RegistryImplementation;
import oracle.sysman.emSDK.common.registry.RegistryImplementationOperations;

/**
 * The management server's registry of thin clients used where a local one is expected: every call goes to the remote one.
 */
public class RegistryAdapter implements RegistryImplementationOperations
{
  /**
   * Set once at construction; if it is null, every call fails with a NullPointerException.
   */
  private final RegistryImplementation m_registry;

  public RegistryAdapter(RegistryImplementation registry)
  {
    m_registry = registry;
  }

  public String getRegistryName()
  {
    return m_registry.getRegistryName();
  }

  public String get(String key)
    throws NotFoundException, InvalidKeyException, RegistryException
  {
    return m_registry.get(key);
  }

  public Entry[] getSubtree(String key)
    throws InvalidKeyException, RegistryException
  {
    return m_registry.getSubtree(key);
  }

  public void setRegistryNamingContext(String name)
    throws RegistryException
  {
    m_registry.setRegistryNamingContext(name);
  }
}
