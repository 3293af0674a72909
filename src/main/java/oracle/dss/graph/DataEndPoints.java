package oracle.dss.graph;

/**
 * The highest and lowest data values an axis shows.
 */
public class DataEndPoints {
    public double maximum;
    public double minimum;

    /**
     * The maximum comes first, and nothing checks that it is above the minimum.
     */
    public DataEndPoints(double maximum, double minimum) {
        this.maximum = maximum;
        this.minimum = minimum;
    }
}
