package oracle.dss.metadataManager.common;

import java.util.Locale;

import oracle.dss.metadataManager.common.resource.MetadataManagerCommonBundle;

/**
 * Thrown when the user lacks the privilege an operation needs.
 */
public class InsufficientPrivilegeException extends MetadataManagerException
{
  public InsufficientPrivilegeException(Locale locale, String driverType, Throwable previous)
  {
    // No message arguments: the bundle text is used as it stands, in the given locale.
    super(MetadataManagerCommonBundle.class, MetadataManagerCommonBundle.EXC_NO_PERMISSION, null, locale, driverType, previous);
  }
}
