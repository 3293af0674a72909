package oracle.dss.gridView;

/**
 * A <code>GridViewDataListener</code> that does nothing, to be extended by
 * listeners that want only some of its events.
 */
public class GridViewDataListenerAdapter implements GridViewDataListener
{
  /**
   * These methods are empty, so a subclass overrides only the drill-out it wants.
   */
  public void viewHeaderDrillOut(HeaderDrillOutEvent e)
  {
  }

  public void viewDatabodyDrillOut(DatabodyDrillOutEvent e)
  {
  }
}
