package oracle.dss.dataSource.common;

/**
 * <p>A consumable event is an event for which a notifier might want to
 * suppress default processing. 
 */
public interface Consumable{

  /**
   * Marks the event consumed. Further notification or processing
   * should stop.
   */
  void consume();

  /**
   * Indicates whether the event has been consumed.
   * @return True if event has been consumed; false otherwise.
   */
  boolean isConsumed();
}
