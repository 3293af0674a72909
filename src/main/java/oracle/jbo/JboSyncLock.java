package oracle.jbo;

import java.io.Serializable;

/**
 * The monitor on which an application module and all of its nested modules, view objects and row
 * sets synchronize. A root application module creates one; nested modules share their root's.
 */
public class JboSyncLock implements Serializable
{
  /**
   * It holds no state and serves only as a monitor. A deserialized copy is a new object, so it is
   * a separate monitor.
   */
  public JboSyncLock()
  {
  }
}
