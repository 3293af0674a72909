package oracle.dss.bicontext;

/**
 * A filter that a search result passes when it passes every one of its filters.
 */
public class BICompositeFilter implements BIFilter, java.io.Serializable
{
  private BIFilter[] m_filters;

  public BICompositeFilter(BIFilter[] filters)
  {
    // A null array becomes empty, and an empty filter passes every result.
    m_filters = (filters == null) ? new BIFilter[0] : filters;
  }

  public BIFilter[] getBIFilters()
  {
    return m_filters;
  }

  public boolean evaluate(BISearchResult result)
  {
    for (int i = 0; i < m_filters.length; i++)
    {
      // Null entries are skipped; the first filter that fails decides.
      if (m_filters[i] != null && !m_filters[i].evaluate(result))
        return false;
    }
    return true;
  }
}
