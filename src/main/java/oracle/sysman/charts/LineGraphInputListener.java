package oracle.sysman.charts;

/**
 * Hears the points a user picks on a LineGraph, in data coordinates.
 */
public interface LineGraphInputListener
{
  /**
   * curve indexes the data source's curves; x and y are data coordinates, not pixels.
   */
  public void lineGraphPointSelected(int curve, float x, float y);
}
