/*
 * Data marker text: its font, its visibility and where it is placed, as an int code.
 */
package oracle.dss.graph;


public interface UIMarkerText {
    public java.awt.Font getFont();
    public int getMarkerTextPlace();
    public UIGraphFont getUIGraphFont();
    public boolean isVisible();
    public void setMarkerTextPlace(int markerPlace);
    public void setVisible(boolean visible);
}
