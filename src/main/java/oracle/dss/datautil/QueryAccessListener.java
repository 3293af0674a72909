package oracle.dss.datautil;

/**
 * Listens for query access events.
 */
public interface QueryAccessListener
{
  /**
   * Fired when a selection has changed.
   *
   * @param sce SelectionChangedEvent
   */
  public void selectionChanged(SelectionChangedEvent sce);

  /**
   * Fired when the access to the data has changed.
   *
   * @param dace DataAccessChangedEvent
   */
  public void dataAccessChanged(DataAccessChangedEvent dace);

  /**
   * Fired when the Dimension Selection has changed.
   *
   * @param dce DimensionsChangedEvent
   */
  public void dimensionsChanged(DimensionsChangedEvent dce);
}
