/*
 * Declares the manager that gives grid view header members their view styles from rule bundles; a
 * grid view model holds one through its getter and setter, and the grid view's paging control asks
 * it for each page item's style.
 */
package oracle.dss.gridView;

import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Manager;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.RuleBundle;

/**
 * Styles the header cells of a grid view, by the rules of its bundles.
 */
public interface GridViewHeaderStyleManager extends Manager, UIBundle
{
  public Object clone() throws CloneNotSupportedException;
  public void dataSourceChanged();
  /**
   * The paging control passes a page item's selected value, its own style, the page edge, the
   * item's index as layer and the current page slice, and keeps its own style when null comes
   * back.
   */
  public ViewStyle getMetadataStyle(GridViewCommon view, Object metaData, ViewStyle initStyle, int edge, int layer, int slice);
  public RuleBundle getUIBundle();
  public void metadataStyleChanged();
  public void setBundles(DataviewCommon view, Vector bundles);
  public void setUIBundle(DataviewCommon view, RuleBundle uiBundle);
}
