package oracle.sysman.vdm;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a VdmManager.
 */
public class VdmManagerHelper
{
  private VdmManagerHelper()
  {
  }

  /** The object as a VdmManager; null stays null, another object throws BAD_PARAM. */
  public static VdmManager narrow(org.omg.CORBA.Object object)
  {
    // A plain instanceof test; the server is never asked the type.
    if (object == null || object instanceof VdmManager)
      return (VdmManager)object;
    throw new BAD_PARAM("not a VdmManager");
  }
}
