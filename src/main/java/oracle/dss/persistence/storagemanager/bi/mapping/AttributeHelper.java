package oracle.dss.persistence.storagemanager.bi.mapping;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;

/**
 * A copy of a match attribute whose get() walks through its values: each call returns the next
 * value and, after the last, the first again. A type handler that reads get() once for each
 * value so binds every value of the attribute in turn.
 */
public class AttributeHelper extends BasicAttribute
{
    private int m_next = 0;

    /**
     * Values that cannot be read are left out.
     */
    public AttributeHelper(Attribute attr)
    {
        // Keeps the source's id and ordering, but copies its values.
        super(attr.getID(), attr.isOrdered());
        try
        {
            NamingEnumeration values = attr.getAll();
            while (values.hasMore())
                add(values.next());
        }
        catch (NamingException e)
        {
        }
    }

    public Object get() throws NamingException
    {
        // With no values, BasicAttribute.get() throws NoSuchElementException.
        if (size() == 0)
            return super.get();
        // Wraps around, so values a and b give a, b, a, b in turn.
        if (m_next >= size())
            m_next = 0;
        return get(m_next++);
    }
}
