/*
 * Gets and sets where a component's labels stand, as an integer code.
 */
package oracle.dss.graph;


public interface LabelPosition {
    public int getLabelPosition();
    public void setLabelPosition(int p);
}
