package oracle.dss.gridView;

import oracle.dss.util.Range;

/**
 * Tells a grid view which columns to fit to their contents when it auto-fits.
 */
public interface AutoFitColumnRangeCallback
{
  /**
   * The columns to fit, when the view's first column on screen is
   * <code>firstColumn</code>.
   */
  public Range startAutoFit(int firstColumn);

  /**
   * The auto-fit is over.
   */
  public void endAutoFit();
}
