package oracle.dss.table;

import oracle.dss.gridView.GridViewCommon;

/**
 * What a table offers, on the desktop and in the browser alike, to the
 * managers that format, style and size its cells: the grid view's, and its
 * fetching of rows a block at a time.
 */
public interface TableCommon extends GridViewCommon
{
  public void doSizing();
  public boolean isIncrementalFetchEnabled();
  /**
   * Whether the row at the end that fetches more rows is shown.
   */
  public boolean isIncrementalFetchRowVisible();
}
