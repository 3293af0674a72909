package oracle.sysman.vdn;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a VdnTargetDiscovery.
 */
public class VdnTargetDiscoveryHelper
{
  private VdnTargetDiscoveryHelper()
  {
  }

  /** The object as a VdnTargetDiscovery; null stays null, another object throws BAD_PARAM. */
  public static VdnTargetDiscovery narrow(org.omg.CORBA.Object object)
  {
    // The object must already implement the interface; a plain instanceof test, no remote query.
    if (object == null || object instanceof VdnTargetDiscovery)
      return (VdnTargetDiscovery)object;
    throw new BAD_PARAM("not a VdnTargetDiscovery");
  }
}
