package oracle.dss.util.persistence;

/**
 * An object saved in the catalog, as a CustomObjectManager lists, loads or saves it: the object
 * and the name it is saved under.
 */
public interface ObjectBinding
{
    /**
     * The saved object, or null when it can't be read.
     */
    public StringXMLizable getObject();

    /**
     * The name the object is saved under.
     */
    public String getLabelName();

    /**
     * The catalog folder the object is saved in.
     */
    public Object getBIContext();
}
