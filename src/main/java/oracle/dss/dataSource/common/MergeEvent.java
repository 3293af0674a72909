package oracle.dss.dataSource.common;

/**
 * This interface is implemented by events which can merge events.
 */
public interface MergeEvent {

  /**
   * Merges the given event into this event.
   * 
   * @param mergeEvent
   *            The event to merge
   */
  public void merge(MergeEvent mergeEvent);
}
