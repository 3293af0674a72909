/*
 * Adds to a frame's border and fill properties a flag for sharing panel properties, redeclaring
 * the frame's color and transparency accessors with the same signatures.
 */
package oracle.dss.graph;

import java.awt.Color;



public interface UIBase3DPanel extends UIBaseFrame {
    public Color getBorderColor();
    public Color getFillColor();
    public boolean isBorderTransparent();
    public boolean isFillTransparent();
    public boolean isSharePanelProperties();
    public void setBorderColor(Color color);
    public void setBorderTransparent(boolean flag);
    public void setFillTransparent(boolean flag);
    public void setSharePanelProperties(boolean sharePanelProperties);
    public void setFillColor(Color color);
}
