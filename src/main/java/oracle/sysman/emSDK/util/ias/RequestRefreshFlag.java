package oracle.sysman.emSDK.util.ias;

/**
 * Whether the request being served asked for fresh metric values rather than the agent's cached
 * ones; kept per thread, false until set.
 */
public class RequestRefreshFlag
{
  private static final RequestRefreshFlag INSTANCE = new RequestRefreshFlag();

  /**
   * Values stay with the thread, so a reused request thread keeps its last setting until set
   * again.
   */
  private final ThreadLocal flag = new ThreadLocal();

  public static RequestRefreshFlag getInstance()
  {
    return INSTANCE;
  }

  public boolean getRefreshFlag()
  {
    // Unset reads as false, since equals with null is false.
    return Boolean.TRUE.equals(flag.get());
  }

  public void setRefreshFlag(boolean refresh)
  {
    flag.set(Boolean.valueOf(refresh));
  }
}
