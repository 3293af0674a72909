/*
 * Exposes the legend box's placement, position and visibility, and its border and fill, each with
 * a color and a transparency flag.
 */
package oracle.dss.graph;

import java.awt.Color;

public interface UILegendArea {
    /**
     * Automatic placement and position are int codes whose values this interface does not define.
     */
    public int getAutomaticPlacement();
    public Color getBorderColor();
    public Color getFillColor();
    public int getPosition();
    public boolean isBorderTransparent();
    public boolean isFillTransparent();
    public boolean isVisible();
    public void setAutomaticPlacement(int automaticPlacement);
    public void setBorderColor(Color newColor);
    public void setBorderTransparent(boolean newTransparent);
    public void setFillColor(Color color);
    public void setFillTransparent(boolean newTransparent);
    public void setPosition(int newPosition);
    public void setVisible(boolean value);
}
