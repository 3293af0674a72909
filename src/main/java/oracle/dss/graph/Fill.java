package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIFillColor;

/**
 This interface represents the properties for a style object.
 */
public interface Fill extends UIFillColor
{
    Color getFillColor();

    void setFillColor(Color value);

    /**
     * Transparency is a separate flag from the fill color.
     */
    boolean isFillTransparent();

    void setFillTransparent(boolean value);
}
