package oracle.dss.graph;

import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Manager;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.QDR;

/**
 * Graph number format manager: turns the graph's axis, pie and data values into the strings
 * that the graph draws, with the given view format and the format rules that apply to the value.
 */
public interface GraphFormatManager extends Manager, UIBundle
{
  /**
   * Formats an axis tick label value.
   */
  public String formatAxisValue(double value, ViewFormat vf, double max, double min, double step,
      int labelType, boolean dateParsable, boolean logarithmic, double logBase);

  /**
   * Formats a pie slice value.
   */
  public String formatPieValue(double value, ViewFormat vf, boolean dateParsable, QDR qdr, boolean percent);

  /**
   * Formats a data marker value.
   */
  public String formatDataValue(double value, ViewFormat vf, int valueType, int column, int row,
      boolean dateParsable, QDR qdr, boolean percent);

  public void setBundles(DataviewCommon graph, Vector v);

  public Vector getBundles();
}
