/*
 * Lets an implementer supply a scale's maximum and minimum, each chosen by two int arguments.
 */
package oracle.dss.graph.pfj.data;


public interface TDGPreScaleIF {
    public double getScaleMaximum(int value, int value2);
    public double getScaleMinimum(int value, int value2);
}
