package oracle.dss.util.persistence;

/**
 * What a persisted object stores in place of an object that is resolved again when it loads
 * (by a ReferenceResolver).
 */
public interface Reference extends java.io.Serializable
{
    /** The number the reference stands for, such as the ID of a query in its query manager. */
    public int getInt();
}
