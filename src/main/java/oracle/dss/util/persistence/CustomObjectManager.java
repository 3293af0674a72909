package oracle.dss.util.persistence;

import java.util.Vector;

/**
 * Saves, lists, loads and deletes the user's custom objects (such as graph or table styles) in
 * the catalog, by their object type.
 */
public interface CustomObjectManager
{
    /**
     * The ObjectBindings of every saved object of the type, or null when there are none.
     */
    public Vector listAllObjects(String objectType);

    /**
     * Lets the user choose a saved object of the type.
     *
     * @return its binding, or null when none was chosen
     */
    public ObjectBinding loadObjectByType(String objectType);

    /**
     * Lets the user save the object as an object of the type.
     *
     * @return the binding of the saved object, or null when it was not saved
     */
    public ObjectBinding saveObjectByType(String objectType, StringXMLizable objectToBeSaved);

    /**
     * @return whether the object was deleted
     */
    public boolean deleteObject(ObjectBinding objectToBeDeleted);
}
