package oracle.dss.thin.beans.table;

import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.GridViewControllerAdapter;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;

public class TableControllerAdapter extends GridViewControllerAdapter
{
  public static final boolean DEBUG = false;
  /** Constructor */
  public TableControllerAdapter(ThinTable table)
  {
    super(table);
  }
  
  /**
   * Handles the four paging events itself and passes every other event to the grid view adapter.
   */
  public int handleEvent(QueryParameterProvider provider)
  	throws ThinException
  {
    String sEvent = provider.getQueryParameter("event");
    
    // edge 0 is the column edge, edge 1 the row edge
    if (sEvent.equals("bi_prevcols"))
    {
      handleNavigateEvent(0, false, provider);
    }
    else if(sEvent.equals("bi_nextcols"))
    {
      handleNavigateEvent(0, true, provider);
    }
    else if (sEvent.equals("bi_prevrows"))
    {
      handleNavigateEvent(1, false, provider);
    }
    else if (sEvent.equals("bi_nextrows"))
    {
      handleNavigateEvent(1, true, provider);
    }
    else
    {
      return super.handleEvent(provider);
    }

    return 0;
  }
  
  protected void handleNavigateEvent(int edge,
                                     boolean bNext,
                                     QueryParameterProvider provider)
    throws ThinException
  {
    // define navigation event by which edge to navigate
    String sEvent;
    String [] sValues;

    // m_view must be a ThinTable.
    ThinTable table = (ThinTable)m_view;
    if (edge == 0)
    {
      sEvent  = "bi_colnav"  + table.getThinBeanName();
    }
    else
    {
      sEvent  = "bi_rownav"  + table.getThinBeanName();
    }

    // get current navigation viewport vars, defining top left
    // of viewport rectangle.
    int iLastStartRC = 0;
    int iBlockSize  = 0;
    
    if (edge == 0)
    {
      iLastStartRC = table.getStartColumn();
      iBlockSize   = table.getHTMLColumnBlockSize();
    }
    else
    {
      iLastStartRC = table.getStartRow();
      iBlockSize   = table.getHTMLRowBlockSize();
    }

    // get nav bar selection
    sValues = provider.getQueryParameterValues(sEvent);
    // set this selection in currently active view navigator bar
    table.setNavigationSelection(edge, sValues[0]);
    // get integer value of selection
    int iPageIncr = Integer.valueOf(sValues[0].
                                      substring("s".
                                                  length())).
                    intValue();
    // create tentative new start row and column pointing to top
    // leftmost cell of proposed new cached data area
    int iStartRC = iLastStartRC;
    // if next is selected, add depth or width of nav bar
    if (bNext)
    {
      iStartRC = iStartRC + iPageIncr;
    }
    // is previous selected, then subtr page selection iPageIncr from
    // start row or column.
    else
    {
      // Stepping back from start 5 by 10 gives -5, which is clamped to 0 and reported as the first
      // page.
      iStartRC = iStartRC - iPageIncr;
      // If this crosses the edge, i.e., index is < 0, set
      // start to 0, and reset error message and menu selection
      if (iStartRC < 0)
      {
        iStartRC = 0;
        if (edge == 1)
          table.setNavigationError(edge, table.
                                       getResourceString("NAVBAR_ROW_FIRST"));
        else
          table.setNavigationError(edge, table.
                                       getResourceString("NAVBAR_COLUMN_FIRST"));
        table.setDisabledPrevNavigationSelection(edge, sValues[0]);
      }
    }

    // get the data access
    DataAccess dimDataAccess =
         ((ThinTable)m_view).getModel().getDataAccess();

    // The other edge keeps its current start, so the fetched block covers the new viewport.
    int iFetchRC = table.getStartRow();
    int iFetchCC = table.getStartColumn();
    if (edge == 1)
      iFetchRC = iStartRC;
    else
      iFetchCC = iStartRC;
    // get the iExtentRow, iExtentColumn extent of the block to fetch
    int[] startIdxs = {iFetchCC, iFetchRC};
    // The end reaches two past the block size; with column start 20 and block size 10 the column
    // end is 32.
    int[] endIdxs =  {iFetchCC+(2+table.getHTMLColumnBlockSize()),
                      iFetchRC+(2+table.getHTMLRowBlockSize()) };

    try
    {
      // Fetch errors are ignored, and the edge extent read below still decides clamping.
      dimDataAccess.forceFetch(startIdxs, endIdxs);
    }
    catch(DataException ex1)
    {   
    }

    // get the extent of the navigated edge
    int iMaxRC = 0;
    try
    {
      table.getModel().getDataAccess().getEdgeExtent(edge);
      iMaxRC = dimDataAccess.getEdgeExtent(edge);
    }
    catch(EdgeOutOfRangeException ex)
    {
      // An edge index outside the data is rethrown as ThinException 19008.
      throw new ThinException("19008",
                                  m_view.getResourceString("19008"),
                                  ex);
    }

    // if tentative start row crosses edge, reset it to edge and
    // reset values in dropdown menu list
    if (iStartRC >= iMaxRC)
    {
      // Going past the end backs up a full block; extent 95 with block size 10 gives start 85,
      // floored at 0.
      iStartRC = iMaxRC - iBlockSize;
      // check that page size doesn't span below zero; if so, reset it
      if (iStartRC < 0)
      {
        iStartRC = 0;
      }

      // report that the last page was reached
      if (edge == 1)
        table.setNavigationError(edge, table.
                                     getResourceString("NAVBAR_ROW_LAST"));
      else
        table.setNavigationError(edge, table.
                                     getResourceString("NAVBAR_COLUMN_LAST"));
      table.setDisabledNextNavigationSelection(edge, sValues[0]);
    }

    // if start has changed, reset it. If its outside viewport,
    // record that the next or prev field has been disabled
    if (iStartRC != iLastStartRC)
    {
      if (edge == 1)
        table.setStartRow(iStartRC);
      else
        table.setStartColumn(iStartRC);

      if (bNext)
        table.setDisabledPrevNavigationSelection(edge,null);
      else
        table.setDisabledNextNavigationSelection(edge,null);
    }
  }
}
