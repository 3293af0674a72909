package oracle.dss.bicontext;

/**
 * An interface for objects that remember their state.
 */
public interface StateObject
{

    /**
     * Gets the object type.
     */
    public String getObjectType();

    /**
     * Gets the object.
     */
    public Object getObject();
}
