package oracle.dss.bicontext;

import javax.naming.NameClassPair;

/**
 * A BINameClassPair object contains the name of the object, its class 
 * name, and an object type.
 */
public class BINameClassPair extends NameClassPair
{
    
    /**
     * Uses the two-argument NameClassPair constructor, so the name is treated as relative.
     */
    public BINameClassPair(String name, 
                           String className, 
                           String objectType)
    {
        super(name, className);
        // objectType is stored as given; null is not rejected.
        m_type = objectType;
    }
                           
    public BINameClassPair(String name, 
                           String className,
                           boolean isRelative,
                           String objectType)
    {
        // Pass false for isRelative when name is not relative to the target context.
        super(name, className, isRelative);
        m_type = objectType;
    }
    
    /**                                                                        
     * Retrieves the object type of this NameClassPair.
     *
     * @return The object type of this object.
     */
    public String getObjectType()
    {
        return m_type;
    }
    
    /**                                                                        
     * Sets the object type of this NameClassPair.
     */
    public void setObjectType (String type)
    {
        m_type = type;
    }    
    
    // The object type of this object.
    private String m_type;
}
