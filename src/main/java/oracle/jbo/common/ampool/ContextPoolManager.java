package oracle.jbo.common.ampool;

/**
 * The process's pool registry, as seen from a context that asks for every registry that holds
 * application module pools. This build keeps all pools in the one registry.
 */
public class ContextPoolManager extends PoolMgr
{
  ContextPoolManager()
  {
  }

  /** The registries (ResourcePoolManager objects) that hold the process's pools. */
  public Object[] getAllPoolMgrs()
  {
    // This registry is the only one, so the array always holds exactly this.
    return new Object[] { this };
  }
}
