package oracle.dss.gridView;

import java.awt.Color;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Model;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.WaitData;

/**
 * What a grid view offers, on the desktop and in the browser alike, to the managers that format,
 * style and size its cells.
 */
public interface GridViewCommon extends DataviewCommon
{
  public void doSizing();
  public int getCellMaxHeight();
  public int getCellMaxWidth();
  public int getCellMinHeight();
  public int getCellMinWidth();
  public Object getComponentFromID(int id);
  public FormatModel getFormatModel();
  public String getIntlGridViewString(String key);
  public Model getModel();
  public ViewFormat getViewFormat();
  public WaitData getWaitDataForRow(int row);
  public boolean isDataIsTotalSupported();
  public boolean isDataUnformattedSupported();
  public boolean isDataViewFormatSupported();
  public boolean isDataViewStyleSupported();
  public boolean isLayerMetaViewStyleSupported();
  public boolean isMetadataViewStyleSupported();
  public void setDefaultCornerComponentColor(Color colorParam);
  public void setWaitDataForRow(int row, WaitData wd);
  public void updateSizes(int type);
}
