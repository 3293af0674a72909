/*
 * Declares the manager that gives a data cell its style by the view's rule bundles, starting from
 * a style it is handed; GridViewAppearanceMgr calls it per cell and caches each non-null answer.
 */
package oracle.dss.gridView;

import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Manager;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.RuleBundle;

/**
 * Styles the data cells of a grid view, by the rules of its bundles.
 */
public interface GridViewDatabodyStyleManager extends Manager, UIBundle
{
  public Object clone() throws CloneNotSupportedException;
  public void dataSourceChanged();
  public void dataStyleChanged();
  /**
   * The row comes before the column here, unlike getRawData; GridViewAppearanceMgr passes a clone
   * of the databody's style as initStyle and null as pathToDatum.
   */
  public ViewStyle getDataStyle(GridViewCommon view, Object data, ViewStyle initStyle, int row, int col, int[] pathToDatum);
  public RuleBundle getUIBundle();
  public void setBundles(DataviewCommon view, Vector bundles);
  public void setUIBundle(DataviewCommon view, RuleBundle uiBundle);
}
