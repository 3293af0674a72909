package oracle.sysman.emSDK.common.registry;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a RegistryImplementation.
 */
public class RegistryImplementationHelper
{
  private RegistryImplementationHelper()
  {
  }

  /** The object as a RegistryImplementation; null stays null, another object throws BAD_PARAM. */
  public static RegistryImplementation narrow(org.omg.CORBA.Object object)
  {
    // Only a Java instanceof check is made; null passes through because casting null succeeds.
    if (object == null || object instanceof RegistryImplementation)
      return (RegistryImplementation)object;
    throw new BAD_PARAM("not a RegistryImplementation");
  }
}
