package oracle.dss.dataView;

import java.awt.Font;
import oracle.dss.util.ErrorHandler;

public interface DataviewCommon {
    public ErrorHandler getErrorHandler();
    public FontList getFontList();
    public int getZoomFactor();
    public Font scaleFont(Font font, int zoomFactor);
}
