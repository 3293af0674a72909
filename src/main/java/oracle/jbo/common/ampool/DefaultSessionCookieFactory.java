package oracle.jbo.common.ampool;

import java.util.Properties;

import oracle.jbo.ApplicationModule;

/**
 * Creates the sessions (SessionCookie) of the clients of an application module pool. A pool names
 * its factory class in jbo.ampool.sessioncookiefactoryclass.
 */
public class DefaultSessionCookieFactory
{
  public SessionCookie createSessionCookie(String applicationId, String sessionId,
                                           ApplicationPoolImpl pool, Properties properties)
  {
    // The session id joins the two ids with "|": application "app1" and session "s7" give
    // "app1|s7". toString returns this id.
    return new Cookie(applicationId + "|" + sessionId, pool);
  }

  /**
   * A session that checks a module out of its pool when it first uses one, and on release checks
   * it in (stateless), keeps it for its next use (stateful) or takes it out of the pool.
   */
  static class Cookie implements SessionCookie
  {
    private final String mId;
    private final ApplicationPoolImpl mPool;
    private ApplicationModule mModule;

    Cookie(String id, ApplicationPoolImpl pool)
    {
      mId = id;
      mPool = pool;
    }

    public synchronized ApplicationModule useApplicationModule(boolean lock)
    {
      // The lock flag is not read. The first use checks a module out, and later uses return that
      // same module until it is released.
      if (mModule == null)
        mModule = mPool.checkout();
      return mModule;
    }

    public synchronized void releaseApplicationModule(boolean checkin, boolean manageState)
    {
      // A stateful release (manageState without checkin) keeps the module for the next use. A
      // session that holds no module has nothing to release.
      if (mModule == null || (!checkin && manageState))
        return;
      if (checkin)
        mPool.checkin(mModule);
      else
        mPool.removeResource(mModule);
      // The next useApplicationModule checks out a new module.
      mModule = null;
    }

    public String toString()
    {
      return mId;
    }
  }
}
