package oracle.dss.util;

/**
 * A page item (a dimension of the page edge) of a view, by its index.
 */
public class PageItemComponentInfo extends ComponentInfo
{
  private int m_pageItem;

  public PageItemComponentInfo(int pageItem)
  {
    m_pageItem = pageItem;
  }

  public int getPageItem()
  {
    return m_pageItem;
  }

  public boolean equals(Object o)
  {
    // Equal only to a PageItemComponentInfo of the same page item, not to another kind of
    // ComponentInfo with the same index.
    return o instanceof PageItemComponentInfo && ((PageItemComponentInfo)o).m_pageItem == m_pageItem;
  }

  public int hashCode()
  {
    return m_pageItem;
  }
}
