package oracle.dss.gridView;

import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.JFrame;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * The printer of a grid view (crosstab or table).  Besides the view printer's pagination it keeps
 * the sizes of the view's rows and columns for the logical page being printed: each starts
 * unknown (-1) and dirty; the subclass's resizeRowHeights and resizeColumnWidths size the dirty
 * ones in the range a page shows and clear them.  In preview the sizes worked out for a logical
 * page are kept (updateCache) and given back when the preview comes back to it (initCache).
 */
public abstract class GridViewPrinter extends ViewPrinter
{
  public GridViewPrinter(GridView view)
  {
    super(view);
    gridView = view;
  }

  /**
   * Takes the grid view's title, subtitle and footnote, which the printers size and draw on each
   * page, as the graph printer takes the graph's.
   */
  protected void setDataview(Dataview view)
  {
    super.setDataview(view);
    if (view instanceof GridView)
    {
      title = (Title)view.getDataviewTitle();
      subtitle = (Subtitle)view.getDataviewSubtitle();
      footnote = (Footnote)view.getDataviewFootnote();
    }
  }

  /**
   * Sizes the parts of the view that do not depend on the page: the widths of the row header's
   * columns and the heights of the column header's rows.
   */
  protected abstract void resizeGridView();

  /** Sizes the dirty rows from firstRow to lastRow; true when any was sized. */
  protected abstract boolean resizeRowHeights(int firstCol, int lastCol, int firstRow, int lastRow);

  /** Sizes the dirty columns from firstCol to lastCol; true when any was sized. */
  protected abstract boolean resizeColumnWidths(int firstCol, int lastCol, int firstRow, int lastRow);

  /**
   * Starts the sizes of the present logical page: those kept for it in preview, or all unknown;
   * every row and column is dirty, so the next page sizes it on the view.
   */
  protected void initCache()
  {
    int rows = _extent(DataAccess.ROW_EDGE);
    int columns = _extent(DataAccess.COLUMN_EDGE);
    // The caches are keyed by Integer logical page numbers, which Hashtable matches by value.
    Integer page = Integer.valueOf(viewLogPageNum);
    // A kept array is copied into a new one of the present extent, so one of another length is cut
    // short or padded with -1.
    m_rowHeights = _sizes((m_rowHeightsCache != null) ? (int[])m_rowHeightsCache.get(page) : null, rows);
    m_colWidths = _sizes((m_colWidthsCache != null) ? (int[])m_colWidthsCache.get(page) : null, columns);
    m_dirtyRowHeights = new boolean[rows];
    Arrays.fill(m_dirtyRowHeights, true);
    m_dirtyColWidths = new boolean[columns];
    Arrays.fill(m_dirtyColWidths, true);
    // Nothing is kept for this page unless these flags are set again before updateCache.
    m_bUpdateRowHeightsCache = false;
    m_bUpdateColWidthsCache = false;
  }

  /** Keeps the sizes worked out for the present logical page, when new ones were. */
  protected void updateCache()
  {
    Integer page = Integer.valueOf(viewLogPageNum);
    if (m_bUpdateRowHeightsCache && m_rowHeights != null)
    {
      if (m_rowHeightsCache == null)
        m_rowHeightsCache = new Hashtable();
      // A copy is kept, so the sizes worked out for later pages do not change the kept ones.
      m_rowHeightsCache.put(page, m_rowHeights.clone());
    }
    if (m_bUpdateColWidthsCache && m_colWidths != null)
    {
      if (m_colWidthsCache == null)
        m_colWidthsCache = new Hashtable();
      m_colWidthsCache.put(page, m_colWidths.clone());
    }
    // Cleared either way, so the same sizes are not kept again by a later call.
    m_bUpdateRowHeightsCache = false;
    m_bUpdateColWidthsCache = false;
  }

  /**
   * The last row to fetch for a page that starts at firstRow and may reach lastRow: the row after
   * lastRow while there is one, so that the printer sees where the page ends.
   */
  protected int getLastRowToFetch(int firstRow, int lastRow)
  {
    // With firstRow 0 and lastRow 9 this is 10 when there are 20 rows and 9 when there are 10;
    // with no rows it is firstRow, never below it.
    return Math.max(firstRow, Math.min(lastRow + 1, _extent(1) - 1));
  }

  /**
   * The data source was moved back to the logical page being printed: its sizes are started
   * again and the rows and columns of the present page are sized on the view.
   */
  protected void resetCurrentLogicalPage()
  {
    // Started first, so the resize methods work from this page's kept or unknown sizes, with every
    // row and column dirty.
    initCache();
    resizeGridView();
    // The rows are fetched before they are measured; columns are sized before rows, each call
    // passing the other range as -1.
    if (record != null)
    {
      fetchRowBlock(record.firstRow, record.lastRow);
      resizeColumnWidths(record.firstColumn, record.lastColumn, -1, -1);
      resizeRowHeights(-1, -1, record.firstRow, record.lastRow);
    }
  }

  /**
   * Sets the font size used when the fonts are scaled for print or preview; -1 scales them with
   * the view.
   */
  public void setScaleFontSize(int size)
  {
    m_scaleFontSize = size;
  }

  public int getScaleFontSize()
  {
    return m_scaleFontSize;
  }

  /**
   * Example: kept sizes of length 5 with count 3 give the first 3; with count 7 they give the 5
   * followed by two -1.
   */
  private static int[] _sizes(int[] kept, int count)
  {
    int[] sizes = new int[count];
    Arrays.fill(sizes, -1);
    if (kept != null)
      System.arraycopy(kept, 0, sizes, 0, Math.min(count, kept.length));
    return sizes;
  }

  private int _extent(int edge)
  {
    // No model or data access counts as an empty edge.
    DataAccess da = (gridView.getGridViewModel() != null) ? gridView.getGridViewModel().getDataAccess() : null;
    if (da == null)
      return 0;
    try
    {
      return da.getEdgeExtent(edge);
    }
    catch (DataException e)
    {
      // A failed extent is reported and taken as 0, leaving the arrays empty; it is reported under
      // initCache whichever method asked.
      gridView.getErrorHandler().error(e, getClass().getName(), "initCache");
      return 0;
    }
  }

  protected GridView gridView;
  /** A frame an unparented view is put into to be laid out for printing; null when none. */
  protected JFrame tempFrame;
  /** The page records of each logical page, by logical page number. */
  protected Hashtable hashTable;

  /** The sizes kept in preview, int[] by logical page number. */
  protected Hashtable m_rowHeightsCache;
  protected Hashtable m_colWidthsCache;
  /** The sizes of the present logical page's rows and columns; -1 while unknown. */
  protected int[] m_rowHeights;
  protected int[] m_colWidths;
  /** Whether a row or column is still to be sized on the view for the present logical page. */
  protected boolean[] m_dirtyRowHeights;
  protected boolean[] m_dirtyColWidths;
  /** Whether sizes were worked out that updateCache is to keep. */
  protected boolean m_bUpdateRowHeightsCache;
  protected boolean m_bUpdateColWidthsCache;

  private int m_scaleFontSize = -1;
}
