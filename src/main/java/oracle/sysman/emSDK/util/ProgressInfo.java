package oracle.sysman.emSDK.util;

/**
 * The range of steps a task goes through, numbered from the first to the last.
 */
public class ProgressInfo
{
  private final int m_first;
  private final int m_last;

  /**
   * Both values are kept as given; nothing orders or checks them.
   */
  public ProgressInfo(int first, int last)
  {
    m_first = first;
    m_last = last;
  }

  public int getFirst()
  {
    return m_first;
  }

  public int getLast()
  {
    return m_last;
  }
}
