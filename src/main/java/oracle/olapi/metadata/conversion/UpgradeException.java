package oracle.olapi.metadata.conversion;

import java.util.ArrayList;
import java.util.List;

/**
 * Thrown when an upgrade of metadata fails. It gathers the exceptions met during the upgrade,
 * each marked as fatal or not.
 */
public class UpgradeException extends RuntimeException
{
  private final List<Exception> m_Exceptions = new ArrayList<Exception>();
  /**
   * Kept in step with m_Exceptions: entry i says whether exception i is fatal.
   */
  private final List<Boolean> m_Fatal = new ArrayList<Boolean>();

  public UpgradeException(String message)
  {
    super(message);
  }

  public void addException(Exception e, boolean isFatal)
  {
    m_Exceptions.add(e);
    m_Fatal.add(Boolean.valueOf(isFatal));
    // The first exception added becomes the cause. initCause may be called only once, so later
    // ones are kept only in the list.
    if (null == getCause())
      initCause(e);
  }

  public List<Exception> getExceptions()
  {
    // The list itself, not a copy.
    return m_Exceptions;
  }

  public boolean isFatal(int index)
  {
    return m_Fatal.get(index).booleanValue();
  }
}
