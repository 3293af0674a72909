package oracle.dss.dataView;

/**
 * A page made for a subset of the data, which may not be in the view yet.
 * Its bounds are worked out by the printer's <code>calcPageBounds</code>.
 */
public class DataSubsetRecord extends PaginationRecord
{
  /** Left of a column that is split over pages, or -1 when the columns fit on one page */
  public int x1 = -1;
  /** Right of a column that is split over pages, or -1 when the columns fit on one page */
  public int x2 = -1;

  /** True while the bounds must still be calculated for the data of this record */
  public boolean needsRecalc = true;
}
