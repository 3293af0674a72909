package oracle.dss.gauge;

/**
 * Marks a gauge renderer: an object that paints one gauge from a map of its
 * attributes (the "Metric", "ThresholdValues", label and colour keys that
 * <code>GaugeRenderer</code> reads).
 */
public interface GaugeAttributes
{
}
