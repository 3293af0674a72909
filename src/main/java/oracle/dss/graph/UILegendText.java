/*
 * Legend text properties: its font, its UIGraphFont and its horizontal alignment.
 */
package oracle.dss.graph;

import java.awt.Font;

public interface UILegendText {
    public Font getFont();
    public int getHorizontalAlignment();
    public UIGraphFont getUIGraphFont();
    public void setHorizontalAlignment(int alignment);
}
