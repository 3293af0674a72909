package oracle.sysman.vdv;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a VdvUserManager.
 */
public class VdvUserManagerHelper
{
  private VdvUserManagerHelper()
  {
  }

  /** The object as a VdvUserManager; null stays null, another object throws BAD_PARAM. */
  public static VdvUserManager narrow(org.omg.CORBA.Object object)
  {
    // A plain instanceof test; the object is not checked with the server.
    if (object == null || object instanceof VdvUserManager)
      return (VdvUserManager)object;
    throw new BAD_PARAM("not a VdvUserManager");
  }
}
