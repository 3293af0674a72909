package oracle.olap.awm.dataobject.dialog.olapi;

/**
 * Marks the property viewer that holds the state of a dimension while it is edited.
 */
public interface UDimensionState
{
}
