package oracle.dss.dataSource.common;

/**
 * Fired when the dimensionality of a query changes.
 */
public class DimensionalityChangedEvent
    extends QueryEvent
{
    /**
     * The source is passed unchanged to QueryEvent.
     */
    public DimensionalityChangedEvent(Object source)
    {
        super(source);
    }
}
