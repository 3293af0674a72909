package oracle.dss.gridView;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.ComponentInfo;

/**
 * The databody of a grid view: the cells that hold the data values.
 */
public interface GridViewDatabody extends oracle.dss.dataView.managers.Styleable
{
  public void clearCache();
  public ComponentInfo getCellFocus();
  public GridViewData getGridViewData();
  public oracle.bali.ewt.painter.Painter getHorizontalSeparatorPainter();
  public oracle.bali.ewt.painter.Painter getVerticalSeparatorPainter();
  public ViewStyle getViewStyle();
  public void setCellFocus(ComponentInfo info);
  public void setViewStyle(ViewStyle vs);
  public void setHorizontalSeparatorPainter(oracle.bali.ewt.painter.Painter painter);
  public void setVerticalSeparatorPainter(oracle.bali.ewt.painter.Painter painter);
}
