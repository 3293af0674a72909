package oracle.sysman.emSDK.common.registry;

/**
 * A registry whose entries can be read under a key.
 */
public interface ReadRegistry
{
  /**
   * Keys come back relative to key, as RegistryImplementationOperations describes.
   */
  public Entry[] getSubtree(String key)
    throws InvalidKeyException, RegistryException;
}
