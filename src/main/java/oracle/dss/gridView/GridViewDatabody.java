package oracle.dss.gridView;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.ComponentInfo;

/**
 * The databody of a grid view: the cells that hold the data values.
 */
public interface GridViewDatabody extends oracle.dss.dataView.managers.Styleable, oracle.dss.dataView.ViewComponent
{
  public void clearCache();
  public ComponentInfo getCellFocus();
  public GridViewData getGridViewData();
  public oracle.bali.ewt.painter.Painter getHorizontalSeparatorPainter();
  public oracle.bali.ewt.painter.Painter getVerticalSeparatorPainter();
  /**
   * GridViewDatabodyXML sets a changed copy of this style and does not change the current style
   * object.
   */
  public ViewStyle getViewStyle();
  public void setCellFocus(ComponentInfo info);
  public void setViewStyle(ViewStyle vs);
  public void setHorizontalSeparatorPainter(oracle.bali.ewt.painter.Painter painter);
  public void setVerticalSeparatorPainter(oracle.bali.ewt.painter.Painter painter);

  /** The controller hears the selections of the part through a vetoable "selection" change. */
  public void addVetoableChangeListener(java.beans.VetoableChangeListener listener);
  /**
   * The controller removes itself here in its cleanUp.
   */
  public void removeVetoableChangeListener(java.beans.VetoableChangeListener listener);
}
