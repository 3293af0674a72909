package oracle.dss.metadataManager.common;

import oracle.dss.bicontext.BISearchControls;

/**
 * The controls of a search of the metadata: those of a catalog search, plus the folders to
 * search (by path and by name), the driver whose objects are searched, and whether attributes
 * that match are left out of the results.
 */
public class MDSearchControls extends BISearchControls
{
  /**
   * All controls start unset (null arrays, no driver type, attributes kept).
   */
  private String[] m_searchPaths = null;
  private String[] m_searchPathNames = null;
  private String m_driverType = null;
  private boolean m_ignoreMatchingAttributes = false;

  public MDSearchControls()
  {
    super();
  }

  /**
   * The arrays are held as given, not copied, so a caller that changes one afterwards changes
   * these controls.
   */
  public String[] getSearchPaths()
  {
    return m_searchPaths;
  }

  public void setSearchPaths(String[] searchPaths)
  {
    m_searchPaths = searchPaths;
  }

  public String[] getSearchPathNames()
  {
    return m_searchPathNames;
  }

  public void setSearchPathNames(String[] searchPathNames)
  {
    m_searchPathNames = searchPathNames;
  }

  public String getDriverType()
  {
    return m_driverType;
  }

  public void setDriverType(String driverType)
  {
    m_driverType = driverType;
  }

  public boolean isIgnoreMatchingAttributes()
  {
    return m_ignoreMatchingAttributes;
  }

  public void setIgnoreMatchingAttributes(boolean ignore)
  {
    m_ignoreMatchingAttributes = ignore;
  }
}
