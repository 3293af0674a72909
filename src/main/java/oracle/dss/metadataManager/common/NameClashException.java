package oracle.dss.metadataManager.common;

import java.util.Locale;

import oracle.dss.metadataManager.common.resource.MetadataManagerCommonBundle;

/**
 * Thrown when an object is already bound to the given name.
 */
public class NameClashException extends MetadataManagerException
{
  public NameClashException(String name, Locale locale, String driverType, Throwable previous)
  {
    // The name fills {0} of the bundle's text, and a null locale means the default one.
    super(MetadataManagerCommonBundle.class, MetadataManagerCommonBundle.EXC_NAME_ALREADY_BOUND, new Object[] {name}, locale, driverType, previous);
  }
}
