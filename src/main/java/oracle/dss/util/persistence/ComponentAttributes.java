package oracle.dss.util.persistence;

import java.util.Vector;

/**
 * A thin class to hold a <code>Vector</code> of ComponentAttribute objects.
 *
 * @see ComponentAttribute
 */
public class ComponentAttributes
{
    /**
     * The vector.
     */
    private Vector m_attributes = null;

    /**
     * The default constructor
     */
    public ComponentAttributes()
    {
        // The vector is created here and never reassigned, so after construction the null checks
        // in put() and remove() do not trigger.
        m_attributes = new Vector();
    }

    /**
     * Add an attribute.
     *
     * @param attribute  The ComponentAttribute to add.
     * @see ComponentAttribute
     */
    public void put(ComponentAttribute attribute)
    {
        if(m_attributes == null)
        {
            return;
        }
        // Duplicates are kept, so the same attribute may be put twice.
        m_attributes.addElement(attribute);
    }

    /**
     * @return The <code>Vector</code> of ComponentAttributes.
     * @see ComponentAttribute
     */
    public Vector get()
    {
        // This is the live vector, not a copy. Changes made through it show up in this container.
        return m_attributes;
    }


    /**
     * Removes all attributes from this instance if not already empty.
     */
    public void clear()
    {
        // Empties the live vector, so anyone holding it from get sees it empty too.
        m_attributes.removeAllElements();
    }

    
    /**
     * Removes an component attribute from this container.
     *
     * @param attribute The attribute object to remove.
     * @see #put(ComponentAttribute)
     * @return<code>true</code> if the component attribute is found and
     *  removed; <code>false</code> otherwise.
     */
    public boolean remove(ComponentAttribute attribute)
    {
        // BasicAttribute.equals compares the id and the values, so a distinct attribute with the
        // same id and values is removed as well.
        if(m_attributes != null)
        {
            // removeElement drops only the first element equal to the argument.
            return m_attributes.removeElement(attribute);
        }
        return false;
    }

}
