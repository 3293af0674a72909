package oracle.jbo;

import java.util.Hashtable;

/**
 * Interface for classes that support metadata properties (key-value
 * pairs associated with that class in the ADF Business Components
 * runtime repository).
 */
public interface Properties
{
    /** 
     * Get property with the argument specified name
     * @param name name of the property
     * @return the property value as an Object
     */
    public Object getProperty(String name);

    /** 
     * Get property with the argument specified. If the property has 
     * changed in the repository then this method will refresh the local 
     * copy of the property before returning it
     * @param name Name of the property to refresh
     * @return the new property value
     */  
    public Object refreshProperty(String name);

    /** 
     * Get all properties as an HashTable.
     * @return the HashTable containing all the properties
     */
    public Hashtable getProperties();
}
