/*
 * Title text, visibility, alignment, rotation and font. In UITitleAdapter, getText returns the
 * text with its tokens replaced, and getUnParseText returns it as it was set.
 */
package oracle.dss.graph;

import oracle.dss.dataView.Titles;


public interface UITitle extends Titles {
    public java.awt.Font getFont();
    public int getHorizontalAlignment();
    public String getText();
    public int getTextRotation();
    public UIGraphFont getUIGraphFont();
    public String getUnParseText();
    public boolean isVisible();
    public void setHorizontalAlignment(int value);
    public void setText(String text);
    public void setTextRotation(int value);
    public void setVisible(boolean flag);
}
