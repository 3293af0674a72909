/*
 * Declares the contract for formatting a grid view's cells: data values and metadata values, each
 * through a ViewFormat, the rule bundles that apply, and notices that the data source, value
 * formats or metadata formats changed.
 */
package oracle.dss.gridView;

import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Manager;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.rules.RuleBundle;

/**
 * Formats the data and metadata values of a grid view, by the rules of its bundles.
 */
public interface GridViewFormatManager extends Manager, UIBundle
{
  public Object clone() throws CloneNotSupportedException;
  public void dataSourceChanged();
  /**
   * Takes the column before the row, unlike formatMetadataValue and getDataCellViewFormat, which
   * take the row first.
   */
  public Object formatDataValue(DataviewCommon view, Object value, int col, int row, int[] rowsOfInterest, ViewFormat vf);
  public String formatMetadataValue(GridViewCommon view, Object metadata, int row, int col, int metadataLevel, ViewFormat vf);
  public ViewFormat getDataCellViewFormat(GridViewCommon view, int row, int column);
  public RuleBundle getUIBundle();
  public void metadataFormatChanged();
  public void setBundles(DataviewCommon view, Vector Bundles);
  public void setUIBundle(DataviewCommon view, RuleBundle uiBundle);
  public void valueFormatChanged();
}
