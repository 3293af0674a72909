package oracle.dss.gridView;

import java.util.EventObject;

/**
 * How far an export has come: the pages done of the pages in all, and how much
 * of the current page is done.
 */
public class ExportProgressEvent extends EventObject
{
  private int m_pagesComplete;
  private int m_totalPages;
  private int m_percentCurrentPageComplete;

  /**
   * The values are kept as given, with no range check. For example, 2, 5, 40 reads as two of five
   * pages done and the current page 40% done.
   */
  public ExportProgressEvent(Object source, int pagesComplete, int totalPages,
                             int percentCurrentPageComplete)
  {
    super(source);
    m_pagesComplete = pagesComplete;
    m_totalPages = totalPages;
    m_percentCurrentPageComplete = percentCurrentPageComplete;
  }

  public int getPagesComplete()
  {
    return m_pagesComplete;
  }

  public int getTotalPages()
  {
    return m_totalPages;
  }

  public int getPercentCurrentPageComplete()
  {
    return m_percentCurrentPageComplete;
  }
}
