package oracle.dss.persistence;

import java.util.Date;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;

import oracle.dss.util.persistence.AttributeValue;
import oracle.dss.util.xml.BaseNode;

/**
 * An application implemented version of javax.naming.directory.Attribute.
 * <p>
 * Values are stored as <code>AttributeValue</code> objects tagged with
 * their type.
 */
public class ApplicationAttribute extends BasicAttribute
{
    /**
     * Creates an application attribute with an attribute ID.
     * 
     * @param id The attribute ID.
     * @see #getName
     */
    public ApplicationAttribute(String id)
    {
        // super(id) creates an unordered attribute. Values added later go through add(Object),
        // which wraps them.
        super(id);
    }

    /**
     * Creates an application attribute with an attribute ID and a byte value.
     * 
     * @param id The attribute ID.
     * @param o  The byte value.
     * @see #getName
     */
    public ApplicationAttribute(String id, Byte o)
    {
        // Each constructor tags its value with a type code, and getObjectType() must return the
        // same code for the same class: Byte 1, Character 2, Double 3, Float 4, Integer 5, Long 6,
        // Short 7, Boolean 8, String 9, Date 10.
        super(id, new AttributeValue(1, o));
    }

    /**
     * Creates an application attribute with an attribute ID and a char value.
     * 
     * @param id The attribute ID.
     * @param o  The char value.
     * @see #getName
     */
    public ApplicationAttribute(String id, Character o)
    {
        super(id, new AttributeValue(2, o));
    }

    /**
     * Creates an application attribute with an attribute ID and a double value.
     * 
     * @param id The attribute ID.
     * @param o  The double value.
     * @see #getName
     */
    public ApplicationAttribute(String id, Double o)
    {
        super(id, new AttributeValue(3, o));
    }

    /**
     * Creates an application attribute with an attribute ID and a float value.
     * 
     * @param id The attribute ID.
     * @param o  The float value.
     * @see #getName
     */
    public ApplicationAttribute(String id, Float o)
    {
        super(id, new AttributeValue(4, o));
    }

    /**
     * Creates an application attribute with an attribute ID and an Integer 
     * value.
     * 
     * @param id The attribute ID.
     * @param o  The int value.
     * @see #getName
     */
    public ApplicationAttribute(String id, Integer o)
    {
        super(id, new AttributeValue(5, o));
    }

    /**
     * Creates an application attribute with an attribute ID and a Short value.
     * 
     * @param id The attribute ID.
     * @param o  The Short value.
     * @see #getName
     */
    public ApplicationAttribute(String id, Short o)
    {
        super(id, new AttributeValue(7, o));
    }

    /**
     * Creates an application attribute with an attribute ID and a Boolean 
     * value.
     * 
     * @param id The attribute ID.
     * @param o  The Boolean value.
     * @see #getName
     */
    public ApplicationAttribute(String id, Boolean o)
    {
        super(id, new AttributeValue(8, o));
    }

    /**
     * Creates an application attribute with an attribute ID and a String value
     * 
     * @param id The attribute ID.
     * @param o  The String value.
     * @see #getName
     */
    public ApplicationAttribute(String id, String o)
    {
        super(id, new AttributeValue(9, o));
    }

    /**
     * Creates an application attribute with an attribute ID and a Date value.
     * 
     * @param id The attribute ID.
     * @param o  The Date value.
     * @see #getName
     */
    public ApplicationAttribute(String id, Date o)
    {
        super(id, new AttributeValue(10, o));
    }

    /**
     * Creates an application attribute with an attribute ID and a Long value.
     * 
     * @param id The attribute ID.
     * @param o  The Long value.
     * @see #getName
     */
    public ApplicationAttribute(String id, Long o)
    {
        super(id, new AttributeValue(6, o));
    }

    /**
     * Retrieves the attribute ID of this attribute.
     * 
     * @return The escaped attribute ID; <code>null</code> if the ID is
     *         null or empty.
     * @see #ApplicationAttribute(String)
     */
    public String getName()
    {
        String name = getID();
        // An empty ID is treated like a missing one, so callers get null rather than an empty
        // name.
        if(name != null && name.length() > 0)
        {
            return BaseNode.createEscapes(name);
        }
        return null;
    }

    /**
     * Adds a value to this attribute.
     * <p>
     * If <code>attrVal</code> is <code>null</code>, it is added as a
     * <code>null</code> String value.
     * 
     * @param attrVal The value to add.
     * @return <code>false</code> if the value's type is not supported;
     *         otherwise the result of adding it.
     * @see #remove(int)
     */
    public boolean add(Object attrVal) 
    {
        int type;
        if(attrVal == null)
        {
                // A null value has no class to inspect, so it is stored under the String code 9.
                return super.add(new AttributeValue(9, attrVal));
        }
        else if((type = getObjectType(attrVal)) != -1)
        {
                // For an unordered BasicAttribute, false from super.add means an equal value is
                // already held. Equality here is that of AttributeValue.
                return super.add(new AttributeValue(type, attrVal));
        }
        else
        {
            // Unsupported classes are refused without being stored, and no exception is thrown.
            return false;
        }
    }

    /**
     * Retrieves one value from the attribute.
     * <P>
     * Mirrors to Attribute.get().
     * 
     * @return The value; <code>null</code> if no value.
     */
    public Object get() throws NamingException
    {
      // The cast assumes every stored value is an AttributeValue. That holds for values that came
      // in through these constructors and add().
      AttributeValue ret =  size() > 0 ? ((AttributeValue)super.get()) : null;
      return ret != null ? ret.getValue() : null;
    }


    /**
     * Retrieves the values assigned to this attribute
     * 
     * @return The values. If zero, null is returned.
     */
    public AttributeValue[] getValues()
    {
        Vector vect = new Vector(10, 10);
        try
        {
            // A NamingException from the enumeration ends the walk early, and the values already
            // collected are still returned.
            NamingEnumeration enumerate = getAll();
            while(enumerate.hasMoreElements())
            {
                vect.addElement(enumerate.nextElement());
            }
        }
        catch(NamingException e)
        {
          //nothing needs to be thrown to the user
        }

        // No values yields null rather than an empty array, so callers must check for null.
        if(vect.size() == 0)
        {
                return null;
        }
        AttributeValue[] attributeValues = new AttributeValue[vect.size()];
        vect.copyInto(attributeValues);
        return attributeValues;
    }

    /**
     * Determines the type of the value for this attribute.
     */
    private int getObjectType(Object o)
    {
        // Each code returned here must match the code the typed constructor uses for the same
        // class. -1 marks an unsupported class and makes add() return false.
        if(o instanceof String)
        {
                return 9;
        }
        else if(o instanceof Boolean)
        {
                return 8;
        }
        else if(o instanceof Byte)
        {
                return 1;
        }
        else if(o instanceof Character)
        {
            return 2;
        }
        else if(o instanceof Date)
        {
                return 10;
        }
        else if(o instanceof Double)
        {
                return 3;
        }
        else if(o instanceof Float)
        {
                return 4;
        }
        else if(o instanceof Integer)
        {
                return 5;
        }
        else if(o instanceof Long)
        {
                return 6;
        }
        else if(o instanceof Short)
        {
                return 7;
        }
        else
        {
            return -1;
        }
    }
}
