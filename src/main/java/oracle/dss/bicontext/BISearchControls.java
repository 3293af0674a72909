package oracle.dss.bicontext;

import javax.naming.directory.SearchControls;

/**
 * The controls of a search of the catalog: the scope, limits and returned attributes of a
 * directory search, and how names are matched, which objects are found, and how the results are
 * filtered and sorted.
 */
public class BISearchControls extends SearchControls
{
  private boolean m_caseSensitive = true;
  private boolean m_includeUnnamedObjects = false;
  private boolean m_includeShortcutTarget = false;
  private boolean m_sortingOn = false;
  /**
   * Transient: after deserialization the comparator falls back to the default and the filter is
   * null.
   */
  private transient BIComparator m_sortingComparator;
  private transient BIFilter m_resultFilter;
  private String m_PLSQLFilter;
  /**
   * Set by the search; clone does not copy it, so a copy starts false.
   */
  private boolean m_limitExceeded = false;

  public BISearchControls()
  {
    super();
  }

  /** Whether names are matched with their case. */
  public boolean isCaseSensitive()
  {
    return m_caseSensitive;
  }

  public void setCaseSensitive(boolean caseSensitive)
  {
    m_caseSensitive = caseSensitive;
  }

  /** Whether objects without a name are found too. */
  public boolean isIncludeUnnamedObjects()
  {
    return m_includeUnnamedObjects;
  }

  public void setIncludeUnnamedObjects(boolean includeUnnamedObjects)
  {
    m_includeUnnamedObjects = includeUnnamedObjects;
  }

  /** Whether the target of a shortcut is found with it. */
  public boolean isIncludeShortcutTarget()
  {
    return m_includeShortcutTarget;
  }

  public void setIncludeShortcutTarget(boolean includeShortcutTarget)
  {
    m_includeShortcutTarget = includeShortcutTarget;
  }

  /** Whether the results are sorted with the sorting comparator. */
  public boolean isSortingOn()
  {
    return m_sortingOn;
  }

  public void setSortingOn(boolean sortingOn)
  {
    m_sortingOn = sortingOn;
  }

  /** The comparator the results are sorted with; when none is set, by name with folders first. */
  public BIComparator getSortingComparator()
  {
    if (m_sortingComparator == null)
      m_sortingComparator = new BISearchResultsComparator(new String[] { "object_name" }, false, true);
    return m_sortingComparator;
  }

  public void setSortingComparator(BIComparator sortingComparator)
  {
    m_sortingComparator = sortingComparator;
  }

  /** The filter each result must pass. */
  public BIFilter getResultFilter()
  {
    return m_resultFilter;
  }

  public void setResultFilter(BIFilter resultFilter)
  {
    m_resultFilter = resultFilter;
  }

  /** A condition the catalog's database applies to the objects. */
  public String getPLSQLFilter()
  {
    return m_PLSQLFilter;
  }

  public void setPLSQLFilter(String filter)
  {
    m_PLSQLFilter = filter;
  }

  /** Whether the search stopped at the count limit, set by the search. */
  public boolean isLimitExceeded()
  {
    return m_limitExceeded;
  }

  public void setLimitExceeded(boolean limitExceeded)
  {
    m_limitExceeded = limitExceeded;
  }

  public Object clone()
  {
    // The comparator and filter objects are shared with the copy, not copied.
    BISearchControls c = new BISearchControls();
    c.setSearchScope(getSearchScope());
    c.setCountLimit(getCountLimit());
    c.setTimeLimit(getTimeLimit());
    c.setReturningAttributes(getReturningAttributes());
    c.setReturningObjFlag(getReturningObjFlag());
    c.setDerefLinkFlag(getDerefLinkFlag());
    c.m_caseSensitive = m_caseSensitive;
    c.m_includeUnnamedObjects = m_includeUnnamedObjects;
    c.m_includeShortcutTarget = m_includeShortcutTarget;
    c.m_sortingOn = m_sortingOn;
    // The field, not the getter: a copy of controls that never made a default comparator makes its
    // own on first use.
    c.m_sortingComparator = m_sortingComparator;
    c.m_resultFilter = m_resultFilter;
    c.m_PLSQLFilter = m_PLSQLFilter;
    return c;
  }
}
