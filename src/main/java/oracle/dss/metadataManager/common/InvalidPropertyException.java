package oracle.dss.metadataManager.common;

import java.util.Locale;

import oracle.dss.metadataManager.common.resource.MetadataManagerCommonBundle;

/**
 * Thrown when a property (attribute) given for an object is not valid.
 */
public class InvalidPropertyException extends MetadataManagerException
{
  public InvalidPropertyException(String property, Locale locale, String driverType, Throwable previous)
  {
    // The property's name is the single message argument for the bundle text.
    super(MetadataManagerCommonBundle.class, MetadataManagerCommonBundle.EXC_INVALID_ATTRS, new Object[] {property}, locale, driverType, previous);
  }
}
