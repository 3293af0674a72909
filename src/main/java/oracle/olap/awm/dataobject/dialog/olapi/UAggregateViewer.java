package oracle.olap.awm.dataobject.dialog.olapi;

/**
 * Marks a property viewer that shows the aggregation of a cube or measure.
 */
public interface UAggregateViewer
{
}
