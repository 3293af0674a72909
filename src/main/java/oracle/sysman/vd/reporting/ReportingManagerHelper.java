package oracle.sysman.vd.reporting;

import org.omg.CORBA.BAD_PARAM;

/**
 * Narrows a remote object to a ReportingManager.
 */
public class ReportingManagerHelper
{
  private ReportingManagerHelper()
  {
  }

  /** The object as a ReportingManager; null stays null, another object throws BAD_PARAM. */
  public static ReportingManager narrow(org.omg.CORBA.Object object)
  {
    // Only an object that already implements ReportingManager passes; the cast does no remote
    // lookup.
    if (object == null || object instanceof ReportingManager)
      return (ReportingManager)object;
    throw new BAD_PARAM("not a ReportingManager");
  }
}
