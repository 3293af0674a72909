/*
 * Adds font, text rotation and a UI graph font to the font attributes.
 */
package oracle.dss.graph;


public interface UIDataTickLabel extends UIGraphFontAttribute {
    public java.awt.Font getFont();
    public int getTextRotation();
    public UIGraphFont getUIGraphFont();
    public void setTextRotation(int textRotation);
}
