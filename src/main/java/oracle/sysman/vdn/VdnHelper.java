package oracle.sysman.vdn;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a Vdn.
 */
public class VdnHelper
{
  private VdnHelper()
  {
  }

  /** The object as a Vdn; null stays null, another object throws BAD_PARAM. */
  public static Vdn narrow(org.omg.CORBA.Object object)
  {
    // Only an instanceof test, with no call to the server.
    if (object == null || object instanceof Vdn)
      return (Vdn)object;
    throw new BAD_PARAM("not a Vdn");
  }
}
