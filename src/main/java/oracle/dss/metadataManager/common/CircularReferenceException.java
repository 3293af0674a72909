package oracle.dss.metadataManager.common;

import java.util.Locale;

import oracle.dss.metadataManager.common.resource.MetadataManagerCommonBundle;

/**
 * Thrown when an operation would make an object contain itself.
 */
public class CircularReferenceException extends MetadataManagerException
{
  public CircularReferenceException(Locale locale, String driverType, Throwable previous)
  {
    // No message arguments: the bundle text is used as it stands, in the given locale.
    super(MetadataManagerCommonBundle.class, MetadataManagerCommonBundle.EXC_CIRCULAR_REF, null, locale, driverType, previous);
  }
}
