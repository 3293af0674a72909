package oracle.dss.metadataManager.common;

import java.util.Locale;

import oracle.dss.metadataManager.common.resource.MetadataManagerCommonBundle;

/**
 * Thrown when no object is bound to the given name.
 */
public class NameNotBoundException extends MetadataManagerException
{
  public NameNotBoundException(String name, Locale locale, String driverType, Throwable previous)
  {
    // The name fills {0}; the message reads, for example, "BIB-10306 The object with the name
    // Sales was not found."
    super(MetadataManagerCommonBundle.class, MetadataManagerCommonBundle.EXC_NAME_NOT_FOUND, new Object[] {name}, locale, driverType, previous);
  }
}
