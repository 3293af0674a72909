package oracle.sysman.charts;

import java.awt.Color;
import java.text.Format;

/**
 * The curves a LineGraph draws, with their titles, legends, colors, the highlighted point and the
 * formats of the axis labels.
 */
public interface LineGraphDataSource
{
  public String getChartTitle();

  public String getXAxisTitle();

  public String getYAxisTitle();

  public Format getXAxisFormat();

  public Format getYAxisFormat();

  public int getCurveCount();

  /**
   * Point indexes go with the same curve index in getCurveX and getCurveY.
   */
  public int getPointCount(int curve);

  /**
   * In data coordinates, the same ones LineGraphInputListener receives.
   */
  public float getCurveX(int curve, int point);

  public float getCurveY(int curve, int point);

  public Color getCurveColor(int curve);

  /** The curve's legend, or null to leave it out of the legend. */
  public String getCurveLegend(int curve);

  /** The highlighted point, or null for none. */
  public Pointf getHighlightPoint();

  /**
   * Goes with getHighlightPoint and getHighlightColor for the same highlighted point.
   */
  public String getHighlightPointLegend();

  public Color getHighlightColor();

  /** The tool tip for a point hit on the curve, or null for none. */
  public String getToolTip(int curve, float x, float y);
}
