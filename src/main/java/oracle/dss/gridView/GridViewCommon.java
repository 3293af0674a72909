package oracle.dss.gridView;

import java.awt.Color;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.managers.ViewFormat;

/**
 * What a grid view offers, on the desktop and in the browser alike, to the managers that format,
 * style and size its cells.
 */
public interface GridViewCommon extends DataviewCommon
{
  public void doSizing();
  /**
   * These are bounds on a cell's size. GridViewDefaultValues gives 1000 for the maxima and 4 for
   * the minima.
   */
  public int getCellMaxHeight();
  public int getCellMaxWidth();
  public int getCellMinHeight();
  public int getCellMinWidth();
  public Object getComponentFromID(int id);
  /**
   * The model that keeps the formats getUIFormats and setUIFormats deal in.
   */
  public FormatModel getFormatModel();

  /**
   * The view's stoplight and conditional formats, which its format model keeps.
   */
  public java.util.Vector getUIFormats();
  /**
   * Replaces the list of formats that getUIFormats gives.
   */
  public void setUIFormats(java.util.Vector formats);
  public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager();
  public GridViewHeaderStyleManager getGridViewHeaderStyleManager();
  public String getIntlGridViewString(String key);
  public ViewFormat getViewFormat();
  public boolean isDataIsTotalSupported();
  public boolean isDataUnformattedSupported();
  public boolean isDataViewStyleSupported();
  public boolean isLayerMetaViewStyleSupported();
  public boolean isMetadataViewStyleSupported();
  public void setDefaultCornerComponentColor(Color colorParam);
  public void updateSizes(int type);
}
