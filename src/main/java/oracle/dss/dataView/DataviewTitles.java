/*
 * Adds to Titles the properties a view's title has: background and foreground colors, font,
 * horizontal alignment, underline, visibility, and its text, together with its unparsed text.
 */
package oracle.dss.dataView;

import java.awt.Color;

import java.awt.Font;

public interface DataviewTitles extends Titles {
    public java.awt.Color getBackground();
    public Font getFont();
    public Color getForeground();
    public int getHorizontalAlignment();
    public String getText();
    public String getUnParseText();
    public boolean isUnderline();
    public boolean isVisible();
    public void setFont(Font font);
    public void setForeground(Color c);
    public void setHorizontalAlignment(int value);
    public void setBackground(Color c);
    public void setText(String value);
    public void setUnderline(boolean value);
    public void setVisible(boolean visible);
}
