/*
 * Gets and sets a frame's border and fill colors, and whether the border and the fill are each
 * drawn transparent.
 */
package oracle.dss.graph;

import java.awt.Color;

public interface UIBaseFrame {
    public Color getBorderColor();
    public Color getFillColor();
    public boolean isBorderTransparent();
    public boolean isFillTransparent();
    public void setBorderColor(Color borderColor);
    public void setBorderTransparent(boolean borderTransparent);
    public void setFillColor(Color newColor);
    public void setFillTransparent(boolean newTransparentFill);
}
