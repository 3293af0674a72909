/*
 * Describes a graph font both as a whole java.awt.Font and as separate typeface, size, style,
 * color, bold, italic and underline properties.
 */
package oracle.dss.graph;

import java.awt.Color;

import java.awt.Font;

public interface UIGraphFont {
    public Font getFont();
    /**
     * Style is an int code here, while bold and italic also have their own boolean accessors
     * below.
     */
    public int getGraphFontStyle();
    public void setFont(Font font);
    public void setGraphFontColor(Color fontColor);
    public void setGraphFontSize(int fontSize);
    public void setGraphFontStyle(int fontStyle);
    public void setGraphFontTypeface(String fontFace);
    public Color getGraphFontColor();
    public int getGraphFontSize();
    public String getGraphFontTypeface();
    public boolean isFontBold();
    public boolean isFontItalic();
    public boolean isUnderline();
    public void setFontBold(boolean fontBold);
    public void setFontItalic(boolean fontItalic);
    public void setUnderline(boolean fontUnderline);
}
