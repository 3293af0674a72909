/*
 * Slice label font, its UIGraphFont and its text type as an int code.
 */
package oracle.dss.graph;


public interface UISliceLabel {
    public java.awt.Font getFont();
    public int getTextType();
    public UIGraphFont getUIGraphFont();
    public void setTextType(int i);
}
