/*
 * Declares what the views share for drawing their data: the data source, error handler, locale,
 * font list and zoom, the model, and the metadata label types of each edge. It also covers the
 * wait data kept for each row, and calls that tell the view its data format or its data or
 * metadata style changed.
 */
package oracle.dss.dataView;

import java.awt.Font;
import java.util.Locale;
import oracle.dss.util.DataSource;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.WaitData;

public interface DataviewCommon {
    public DataSource getDataSource();
    public ErrorHandler getErrorHandler();
    public Locale getLocale();
    public FontList getFontList();
    public int getZoomFactor();
    public Font scaleFont(Font font, int zoomFactor);
    public Model getModel();
    public String getLayerMetadataLabelType(int edge);
    public String getMemberMetadataLabelType(int edge);
    public boolean isMemberMetadataLabelTypeSupported(String labelType);
    public boolean isDataUnformattedSupported();
    public WaitData getWaitDataForRow(int row);
    public void setWaitDataForRow(int row, WaitData wd);
    public boolean isDataViewFormatSupported();
    public void dataFormatChanged();
    public void dataStyleChanged();
    public void metadataStyleChanged();
    public void repaint();
}
