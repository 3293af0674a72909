/*
 * Gets and sets a single double value of a graph component.
 */
package oracle.dss.graph;


public interface UIAssignedValue {
    public double getValue();
    public void setValue(double p_value);
}
