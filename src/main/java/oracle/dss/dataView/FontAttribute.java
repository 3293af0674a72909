/*
 * Lets callers read and replace the font an object paints with.
 */
package oracle.dss.dataView;

import java.awt.Font;


public interface FontAttribute {
    public Font getFont();
    public void setFont(Font font);
}
