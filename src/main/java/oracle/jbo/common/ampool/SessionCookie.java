package oracle.jbo.common.ampool;

import oracle.jbo.ApplicationModule;

/**
 * A client's session with an application module pool: it hands the client the application module
 * the pool keeps for it.
 */
public interface SessionCookie
{
  /**
   * @param lock whether the module is checked out to this session until it is released.
   */
  public ApplicationModule useApplicationModule(boolean lock);

  /**
   * Hands the application module back to its pool. checkin returns it for other sessions;
   * manageState keeps this session's state for its next use.
   */
  public void releaseApplicationModule(boolean checkin, boolean manageState);
}
