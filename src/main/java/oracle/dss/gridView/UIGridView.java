/*
 * Declares the grid view as its editing panels reach it: header and databody parts, style and
 * format managers, gridlines, stoplight colors, formats and change notices. The formats panel
 * shows the usual round trip. It copies getUIFormats into its own list. On apply it passes a new
 * Vector to setUIFormats, then calls setUIFormats(true) on the FormatModel when there is one, and
 * only then calls dataStyleAndFormatAndMetadataStyleChanged.
 */
package oracle.dss.gridView;

import java.awt.Color;
import java.awt.Image;
import java.util.Vector;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Model;
import oracle.dss.dataView.PagingControl;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.DataSource;

/**
 * The grid view as its property panels and tool bars see it: its headers and databody, its
 * managers, gridlines, stoplight colors and formats.
 */
public interface UIGridView extends UIDataview, GridViewCommon
{
  public void dataAndMetadataStyleChanged();
  /**
   * The formats panel calls this as the last step of apply, after the new formats and the
   * FormatModel flag are set, so whatever reacts to the notice sees the updated formats.
   */
  public void dataStyleAndFormatAndMetadataStyleChanged();
  public int getAutoFitScope();
  public Image getBackgroundImage();
  public String getBadColor();
  public GridViewHeader getColumnHeader();
  public DataSource getDataSource();
  public GridViewDatabody getDatabody();
  /**
   * May be null; the formats panel checks before marking the model.
   */
  public FormatModel getFormatModel();
  public String getGoodColor();
  public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager();
  public GridViewExcelHTMLExport getGridViewExcelHTMLExport();
  public GridViewFormatManager getGridViewFormatManager();
  public GridViewHeaderStyleManager getGridViewHeaderStyleManager();
  public Color getHGridColor();
  public String getLayerMetadataLabelType(int edge);
  public String getMemberMetadataLabelType(int edge);
  public Model getModel();
  public PagingControl getPagingControl();
  public GridViewHeader getRowHeader();
  public ComponentHandle getSelectedObject();
  public int getToolbarUIFormatCount();
  public int getUIFormatCount();
  /**
   * May be null; each entry is read as a UIFormat, whose name the formats panel lists.
   */
  public Vector getUIFormats();
  public Color getVGridColor();
  public ViewFormat getViewFormat();
  public String getWarningColor();
  public boolean isColumnHeaderVisible();
  public boolean isGrid3D();
  public boolean isHGridVisible();
  public boolean isRowHeaderVisible();
  public boolean isVGridVisible();
  public void setAutoFitScope(int scope);
  public void setBadColor(String color);
  public void setWarningColor(String color);
  public void setGoodColor(String color);
  public void setBackgroundImage(Image image);
  public void setColumnHeaderVisible(boolean b);
  public void setFormatModel(FormatModel model);
  public void setGrid3D(boolean b);
  public void setHGridColor(Color color);
  public void setHGridVisible(boolean b);
  public void setRowHeaderVisible(boolean b);
  public void setToolbarUIFormatCount(int toolbarFormatCount);
  public void setUIFormatCount(int formatCount);
  public void setUIFormats(Vector formats);
  public void setVGridColor(Color color);
  public void setVGridVisible(boolean b);
}
