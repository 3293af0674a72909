package oracle.sysman.vdn;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a VdnStateManager.
 */
public class VdnStateManagerHelper
{
  private VdnStateManagerHelper()
  {
  }

  /** The object as a VdnStateManager; null stays null, another object throws BAD_PARAM. */
  public static VdnStateManager narrow(org.omg.CORBA.Object object)
  {
    // A plain instanceof test; nothing is asked of the remote server here.
    if (object == null || object instanceof VdnStateManager)
      return (VdnStateManager)object;
    throw new BAD_PARAM("not a VdnStateManager");
  }
}
