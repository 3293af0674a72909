/*
 * Defines an exception type for metadata drivers. Each constructor passes its arguments unchanged
 * to the matching MetadataProviderException constructor, so message lookup and cause chaining
 * happen in the superclass.
 */
package oracle.dss.metadataManager.server.drivers;

import oracle.dss.metadataManager.common.MetadataProviderException;

public class MetadataDriverException extends MetadataProviderException
{
  public MetadataDriverException(final Class bundleClass, final String key, final Object[] parms, final String resource)
  {
    super(bundleClass, key, parms, resource);
  }

  public MetadataDriverException(final Class bundleClass, final String key, final Object[] parms, final String resource, final Throwable linked)
  {
    super(bundleClass, key, parms, resource, linked);
  }

  /**
   * Takes a driver type string and a key instead of a bundle class, parameters and resource, along
   * with the linked cause.
   */
  public MetadataDriverException(final String driverType, final String key, final Throwable linked)
  {
    super(driverType, key, linked);
  }
}
