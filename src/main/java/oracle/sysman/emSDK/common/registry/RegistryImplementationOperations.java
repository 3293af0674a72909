package oracle.sysman.emSDK.common.registry;

/**
 * A named registry of string values under path-like keys ("/a/b/c").
 */
public interface RegistryImplementationOperations
{
  /**
   * Also the name under which ChainedRegistry shows this registry, as "/" plus the name.
   */
  public String getRegistryName();

  public String get(String key)
    throws NotFoundException, InvalidKeyException, RegistryException;

  /**
   * The entries under key, their keys relative to it and starting with "/" (under "/a", key
   * "/a/b/c" is "/b/c"); an empty key gives every entry.
   */
  public Entry[] getSubtree(String key)
    throws InvalidKeyException, RegistryException;

  public void setRegistryNamingContext(String name)
    throws RegistryException;
}
