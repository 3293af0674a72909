package oracle.dss.bicontext;

import java.util.Hashtable;

import oracle.dss.util.persistence.Persistable;

/**
 * Creates objects and keeps track of the types of objects that were created.
 * A StateObject may contain a <code>String</code> that needs to be turned
 * into an object instance for use at runtime.
 *
 * Any time a class must be instantiated from within the BIObjects
 * realm, the code should delegate to the ObjectFactory.
 */

public interface ObjectFactory
{
    /**
     * Turns a <code>StateObject</code> into an object for use.
     *
     * A <code>State</code> in an <code>Persistable</code> can have an object inside it.
     * Re-create and return that object so that the <code>Persistable</code>
     * can use it.
     * 
     * @param stateObject The Object that the factory uses to create
     * the instance that it returns. The Object this Object instantiates
     * must implement the <code>Persistable</code> interface. 
     * @return The object created from the state object.
     */
    public Persistable getObjectInstance(StateObject stateObject, Hashtable environment) throws Exception;

    /**
     * Gets the class name of the instance object that should be created,
     * given an object name in the state object.
     *
     * @param objectName The name of the object in the state object.
     * @return A <code>String</code> indicating the name of the class this
     *         factory will create.
     *
     */
    public String getObjectInstanceClassName(String objectName);

    /**
     * Sets the class name of the instance object that should be created.
     *
     * @param objectName The name of the object in the state object.
     * @param instanceClassName The name of the class to create.
     */
    public void setObjectInstanceClassName(String objectName, String instanceClassName);

    /**
     * Gets the class name of the definition object that should be created,
     * given an object name in the state object.
     *
     * @param objectName The name of the object in the state object.
     * @return A <code>String</code> indicating the name of the class this
     *         factory will create.
     *
     */
    public String getObjectDefName(String objectName);

    /**
     * Sets the class name of the definition object that should be
     * created, given an object name in the state object.
     * 
     * @param objectName The name of the object in the state object.
     * @param defName The name of the definition class for the object in the state object.
     *
     */
    public void setObjectDefName(String objectName, String defName);

    /**
     * Dumps tracking information about objects that this factory has
     * created.
     *
     */
    public void dump();
}
