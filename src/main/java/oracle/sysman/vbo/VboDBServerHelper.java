package oracle.sysman.vbo;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a VboDBServer.
 */
public class VboDBServerHelper
{
  private VboDBServerHelper()
  {
  }

  /** The object as a VboDBServer; null stays null, another object throws BAD_PARAM. */
  public static VboDBServer narrow(org.omg.CORBA.Object object)
  {
    // Only an object that already implements VboDBServer passes; nothing is looked up remotely.
    if (object == null || object instanceof VboDBServer)
      return (VboDBServer)object;
    throw new BAD_PARAM("not a VboDBServer");
  }
}
