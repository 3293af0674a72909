package oracle.dss.metadataManager.common;

import java.util.Locale;

import oracle.dss.metadataManager.common.resource.MetadataManagerCommonBundle;

/**
 * Thrown when a driver does not support the operation asked of it.
 */
public class UnsupportedOperationException extends MetadataManagerException
{
  public UnsupportedOperationException(String driverType, Locale locale)
  {
    // No parameters are passed, since the text has no placeholder. The message is "BIB-10309 This
    // operation is not currently supported."
    super(MetadataManagerCommonBundle.class, MetadataManagerCommonBundle.EXC_OP_NO_SUPPORT, null, locale, driverType, null);
  }
}
