package oracle.jbo.common.ampool;

import oracle.jbo.pool.ResourcePoolManager;

/**
 * The registry of the process's application module pools, by pool name.
 */
public class PoolMgr extends ResourcePoolManager
{
  /**
   * Built once when the class loads. Every getInstance call returns this same ContextPoolManager.
   */
  private static final PoolMgr sInstance = new ContextPoolManager();

  protected PoolMgr()
  {
  }

  /** The pool registry of the process (a ContextPoolManager). */
  public static PoolMgr getInstance()
  {
    return sInstance;
  }
}
