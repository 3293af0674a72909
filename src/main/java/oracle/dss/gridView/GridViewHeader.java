package oracle.dss.gridView;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.ComponentInfo;

/**
 * A header of a grid view: the cells that label the rows or the columns.
 */
public interface GridViewHeader extends oracle.dss.dataView.managers.Styleable
{
  public void clearCache();
  public ComponentInfo getCellFocus();
  public ViewStyle getViewStyle();
  public void setCellFocus(ComponentInfo info);
  public void setViewStyle(ViewStyle vs);

  /** The controller hears the selections of the part through a vetoable "selection" change. */
  public void addVetoableChangeListener(java.beans.VetoableChangeListener listener);
  public void removeVetoableChangeListener(java.beans.VetoableChangeListener listener);
}
