package oracle.sysman.vde;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a VdeEventManager.
 */
public class VdeEventManagerHelper
{
  /**
   * Holds only the static narrow; no instance is made.
   */
  private VdeEventManagerHelper()
  {
  }

  /** The object as a VdeEventManager; null stays null, another object throws BAD_PARAM. */
  public static VdeEventManager narrow(org.omg.CORBA.Object object)
  {
    // A plain Java type test: the object must already implement the interface, with no remote
    // query.
    if (object == null || object instanceof VdeEventManager)
      return (VdeEventManager)object;
    throw new BAD_PARAM("not a VdeEventManager");
  }
}
