package oracle.dss.dataView;

import java.awt.Font;
import java.util.Locale;
import oracle.dss.util.DataSource;
import oracle.dss.util.ErrorHandler;

public interface DataviewCommon {
    public DataSource getDataSource();
    public ErrorHandler getErrorHandler();
    public Locale getLocale();
    public FontList getFontList();
    public int getZoomFactor();
    public Font scaleFont(Font font, int zoomFactor);
}
