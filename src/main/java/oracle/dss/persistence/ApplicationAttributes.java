package oracle.dss.persistence;

import java.util.Vector;

/**
 * A thin class to hold a <code>Vector</code> of ApplicationAttribute objects.
 *
 * @see ApplicationAttribute
 */
public class ApplicationAttributes
{
    /**
     * The vector.
     */
    private Vector m_attributes = null;

    /**
     * The default constructor
     */
    public ApplicationAttributes()
    {
        // The vector is created here and never reassigned, so after construction the null checks
        // in put() and remove() do not trigger.
        m_attributes = new Vector();
    }

    /**
     * Add an attribute.
     *
     * @param attribute  The ApplicationAttribute to add.
     * @see ApplicationAttribute
     */
    public void put(ApplicationAttribute attribute)
    {
        if(m_attributes == null)
        {
            return;
        }
        // Duplicates are kept, so the same attribute may be put twice.
        m_attributes.addElement(attribute);
    }

    /**
     * @return The <code>Vector</code> of ApplicationAttributes.
     * @see ApplicationAttribute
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
        m_attributes.removeAllElements();
    }

    
    /**
     * Removes an application attribute from this container.
     *
     * @param attribute The attribute object to remove.
     * @see #put(ApplicationAttribute)
     * @return<code>true</code> if the application attribute is found and
     *  removed; <code>false</code> otherwise.
     */
    public boolean remove(ApplicationAttribute attribute)
    {
        if(m_attributes != null)
        {
            // removeElement drops only the first element equal to the argument.
            return m_attributes.removeElement(attribute);
        }
        return false;
    }

}
