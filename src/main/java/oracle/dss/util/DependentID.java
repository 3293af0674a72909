package oracle.dss.util;

/**
 * An object that refers to other saved objects (such as measures) by id. When it is saved and
 * restored, these ids are handed out and replaced, so that they can be resolved against the
 * catalog.
 */
public interface DependentID
{
    /** The ids this object refers to for the given dimension or measure dimension, or null. */
    public java.util.Vector getDependentIDs(String id);

    /** Takes the resolved ids it uses from the front of the vector and returns the rest. */
    public java.util.Vector setDependentIDs(String id, java.util.Vector ids);
}
