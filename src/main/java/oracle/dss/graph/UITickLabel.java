/*
 * Axis tick label rotation, either automatic or a set value, and which labels to skip, given by a
 * count, a first label and a mode.
 */
package oracle.dss.graph;



public interface UITickLabel {
    public int getAutomaticRotation();
    public int getTextRotation();
    public int getTickLabelSkipCount();
    public int getTickLabelSkipFirst();
    public int getTickLabelSkipMode();
    public UIGraphFont getUIGraphFont();
    public void setAutomaticRotation(int orient);
    public void setTextRotation(int nText);
    public void setTickLabelSkipCount(int count);
    public void setTickLabelSkipFirst(int first);
    public void setTickLabelSkipMode(int mode);
}
