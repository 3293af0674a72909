package oracle.dss.metadataManager.common;

import java.util.Locale;

/**
 * Thrown by a provider of metadata (a driver) of the given type; the message is looked up
 * under key in the bundle class, in the default locale.
 */
public class MetadataProviderException extends MetadataManagerException
{
  public MetadataProviderException(Class bundleClass, String key, Object[] params, String driverType)
  {
    // With the null locale, the message comes out in the default locale at each call of
    // getMessage.
    super(bundleClass, key, params, (Locale)null, driverType, null);
  }

  public MetadataProviderException(Class bundleClass, String key, Object[] params, String driverType,
                                   Throwable linked)
  {
    super(bundleClass, key, params, (Locale)null, driverType, linked);
  }

  /**
   * With key as the message itself.
   */
  public MetadataProviderException(String driverType, String key, Throwable linked)
  {
    // No bundle is passed, so key is shown as it is, with no "BIB-" prefix.
    super(key, driverType, linked);
  }
}
