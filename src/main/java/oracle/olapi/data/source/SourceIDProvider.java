package oracle.olapi.data.source;

/**
 * Hands out the IDs of the Sources of a data provider: S1, S2 and so on.
 */
public class SourceIDProvider
{
  /**
   * Starts at 1, so the first ID is S1; nextID is synchronized so no two callers get the same ID.
   */
  private long m_Next = 1;

  public SourceIDProvider()
  {
  }

  public synchronized String nextID()
  {
    return "S" + (m_Next++);
  }
}
