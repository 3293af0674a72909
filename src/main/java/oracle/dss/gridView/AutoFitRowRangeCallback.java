package oracle.dss.gridView;

import oracle.dss.util.Range;

/**
 * Tells a grid view which rows to fit to their contents when it auto-fits.
 */
public interface AutoFitRowRangeCallback
{
  /**
   * The rows to fit, when the view's first row on screen is <code>firstRow</code>.
   */
  public Range startAutoFit(int firstRow);

  /**
   * The auto-fit is over.
   */
  public void endAutoFit();
}
