package oracle.sysman.emSDK.common.registry;

import java.io.IOException;

/**
 * The registry the client keeps its objects in (the management servers it logs on to ...), over
 * a registry of values. Values can be written only to a registry kept in a properties file; the
 * others are read only. One object registry is the process's own, registered with setInstance.
 */
public class ObjectRegistry
{
  private static ObjectRegistry s_instance = null;
  /**
   * Set together with s_instance under the class lock.
   */
  private static boolean s_thin = false;

  private final RegistryImplementationOperations m_registry;

  public ObjectRegistry(RegistryImplementationOperations registry)
  {
    m_registry = registry;
  }

  /** Makes registry the process's object registry; thin tells whether it is a thin client's. */
  public static synchronized void setInstance(ObjectRegistry registry, boolean thin)
  {
    s_instance = registry;
    s_thin = thin;
  }

  public static synchronized ObjectRegistry getInstance()
  {
    return s_instance;
  }

  public static synchronized boolean isThinClient()
  {
    return s_thin;
  }

  public RegistryImplementationOperations getRegistry()
  {
    return m_registry;
  }

  /** The value under key, or null when there is none. */
  public String get(String key)
    throws InvalidKeyException, RegistryException
  {
    try
    {
      return m_registry.get(key);
    }
    catch (NotFoundException e)
    {
      // A missing value is not an error here; invalid keys still throw.
      return null;
    }
  }

  public Entry[] getSubtree(String key)
    throws InvalidKeyException, RegistryException
  {
    return m_registry.getSubtree(key);
  }

  public boolean isWritable()
  {
    // Only registries backed by a properties file can be written; any other implementation is read
    // only.
    return m_registry instanceof PropertiesFileRegistry;
  }

  /** Sets the value under key and saves the registry. */
  public void put(String key, String value)
    throws RegistryException
  {
    try
    {
      writable().put(key, value);
    }
    catch (InvalidKeyException e)
    {
      throw new RegistryException(e.getMessage());
    }
    // Every put writes the whole file, so setting n keys writes the file n times.
    save();
  }

  /** Removes the value under key and saves the registry. */
  public void remove(String key)
    throws RegistryException
  {
    try
    {
      writable().removeKey(key);
    }
    catch (NotFoundException e)
    {
      // Removing an absent key does nothing and does not save.
      return;
    }
    catch (InvalidKeyException e)
    {
      throw new RegistryException(e.getMessage());
    }
    save();
  }

  private PropertiesFileRegistry writable()
    throws RegistryException
  {
    if (!isWritable())
      throw new RegistryException("The registry " + m_registry.getRegistryName() + " is read only.");
    return (PropertiesFileRegistry)m_registry;
  }

  /**
   * Called only after writable() has passed, so the cast cannot fail.
   */
  private void save()
    throws RegistryException
  {
    try
    {
      ((PropertiesFileRegistry)m_registry).saveRegistry();
    }
    catch (IOException e)
    {
      throw new RegistryException(e.getMessage());
    }
  }
}
