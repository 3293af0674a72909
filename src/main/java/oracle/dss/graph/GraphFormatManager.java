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
   * Formats a pie slice value; percent when it is the slice's fraction of the pie, toolTip when
   * it is shown in a tooltip.
   */
  public String formatPieValue(double value, ViewFormat vf, boolean percent, QDR qdr, boolean toolTip);

  /**
   * Formats a data marker value of the cell at row and column (-1 for none); percent when it is a
   * fraction of its stack, toolTip when it is shown in a tooltip.
   */
  public String formatDataValue(double value, ViewFormat vf, int valueType, int column, int row,
      boolean percent, QDR qdr, boolean toolTip);

  /**
   * Takes the graph these bundles serve, along with the bundles as a Vector.
   */
  public void setBundles(DataviewCommon graph, Vector v);

  /**
   * The bundle list as a Vector of the bundles.
   */
  public Vector getBundles();
}
