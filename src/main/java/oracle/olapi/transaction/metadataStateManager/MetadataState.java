package oracle.olapi.transaction.metadataStateManager;

/**
 * The state of a Template: what its Source is generated from. A Template keeps one state for
 * each transaction and hands out copies, so each implementation must make a copy in clone.
 */
public interface MetadataState
{
  /**
   * Must return an independent copy, or transactions would share one state.
   */
  Object clone();
}
