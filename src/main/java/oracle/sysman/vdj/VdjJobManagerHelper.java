package oracle.sysman.vdj;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a VdjJobManager.
 */
public class VdjJobManagerHelper
{
  private VdjJobManagerHelper()
  {
  }

  /** The object as a VdjJobManager; null stays null, another object throws BAD_PARAM. */
  public static VdjJobManager narrow(org.omg.CORBA.Object object)
  {
    // Only a plain instanceof test; no remote query of the object's type is made.
    if (object == null || object instanceof VdjJobManager)
      return (VdjJobManager)object;
    throw new BAD_PARAM("not a VdjJobManager");
  }
}
