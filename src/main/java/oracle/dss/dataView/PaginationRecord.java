package oracle.dss.dataView;

/**
 * Describes one printed page of a view: its number, the bounds of the view that
 * it shows, and the first and last row and column of data on it.
 */
public class PaginationRecord
{
  /** Number of the page */
  public int pageNum;

  /** Left of the part of the view on this page */
  public int x;
  /** Top of the part of the view on this page */
  public int y;
  /** Width of the part of the view on this page */
  public int width;
  /** Height of the part of the view on this page */
  public int height;

  /** First row of data on this page */
  public int firstRow;
  /** Last row of data on this page */
  public int lastRow;
  /** First column of data on this page */
  public int firstColumn;
  /** Last column of data on this page */
  public int lastColumn;
}
