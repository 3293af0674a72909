package oracle.ewt.event;

/**
 * Keeps a component's listeners of one kind; getListeners enumerates a
 * snapshot, so listeners may be added or removed while events are sent.
 */
public class ListenerManager extends oracle.bali.share.event.ListenerManager
{
  /**
   * All behavior is inherited; this class only gives the EWT package its own name for the manager.
   */
  public ListenerManager()
  {
  }
}
