package oracle.dss.util;

import java.io.Serializable;

/**
 * The <code>Parameter</code> Class represents a dialog descriptor object parameter.
 * It is basically a container for a value that supports the following data types:
 * <code>String</code>, <code>QDR</code>, <code>Integer</code>, <code>Long</code>,
 * <code>Float</code>, <code>Double</code>, <code>Boolean</code>.
 *
 */

public class Parameter implements Serializable
{
    /**
     * Constructs an empty <code>Parameter</code>.
     */
    public Parameter()
    {
    }

    /**
     * Constructs a <code>Parameter</code> with the given value and type.
     *
     * @param	obj			The object value of the parameter.
     * @param	classType	The parameter type.
     */
    public Parameter(Object obj, Class classType)
    {
        // Set the value and type of the parameter.
        //
        setValue(obj);
        // Value and type are stored as given, with no copy and no check that obj is an instance of
        // classType.
        setType(classType);
    }

    /**
     * Constructs a <code>Parameter</code> with the given value.
     *
     * @param	obj	The object value of the parameter.
     */
    public Parameter(Object obj)
    {
        // Check the object type to set the corresponding parameter type.
        //
        if (obj != null)
        {
            // Only the seven listed types are recognised. A null obj, or any other type, leaves
            // both value and type null.
            if (obj instanceof String)
            {
                // Clone the object.
                //
                setValue(new String((String )obj));
                // The type is set from the matched branch, not from obj.getClass(), so it is
                // always one of the seven listed classes.
                setType(String.class);
            }
            else if (obj instanceof QDR)
            {
                // Clone the object.
                //
                setValue(new QDR((QDR )obj));
                setType(QDR.class);
            }
            else if (obj instanceof java.lang.Integer)
            {
                // Clone the object.
                //
                setValue(new Integer(((Integer )obj).intValue()));
                setType(Integer.class);
            }
            else if (obj instanceof java.lang.Long)
            {
                // Clone the object.
                //
                setValue(new Long(((Long )obj).longValue()));
                setType(Long.class);
            }
            else if (obj instanceof java.lang.Float)
            {
                // Clone the object.
                //
                setValue(new Float(((Float )obj).floatValue()));
                setType(Float.class);
            }
            else if (obj instanceof java.lang.Double)
            {
                // Clone the object.
                //
                setValue(new Double(((Double )obj).doubleValue()));
                setType(Double.class);
            }
            else if (obj instanceof java.lang.Boolean)
            {
                // Clone the object.
                //
                setValue(new Boolean(((Boolean )obj).booleanValue()));
                setType(Boolean.class);
            }
        }
    }

    /**
     * Constructs a String <code>Parameter</code> with the given value.
     *
     * @param	str	The string value of the parameter.
     */
    public Parameter(String str)
    {
        // Clone the object.
        //
        setValue(str != null ? new String(str) : null);
        // A null string still yields a String-typed parameter, so its type is known even without a
        // value.
        setType(String.class);
    }

    /**
     * Constructs an integer <code>Parameter</code> with the given value.
     *
     * @param	i	The integer value of the parameter.
     */
    public Parameter(int i)
    {
        // Records Integer.class, the same type the Object constructor assigns, so Parameter(5) and
        // Parameter(new Integer(5)) carry matching type and value.
        setValue(new Integer(i));
        setType(Integer.class);
    }

    /**
     * Constructs a float <code>Parameter</code> with the given value.
     *
     * @param	f	The float value of the parameter.
     */
    public Parameter(float f)
    {
        setValue(new Float(f));
        setType(Float.class);
    }

    /**
     * Constructs a long <code>Parameter</code> with the given value.
     *
     * @param	l	The long value of the parameter.
     */
    public Parameter(long l)
    {
        setValue(new Long(l));
        setType(Long.class);
    }

    /**
     * Constructs a double <code>Parameter</code> with the given value.
     *
     * @param	d	The double value of the parameter.
     */
    public Parameter(double d)
    {
        setValue(new Double(d));
        setType(Double.class);
    }

    /**
     * Constructs a boolean <code>Parameter</code> with the given value.
     *
     * @param	b	The boolean value of the parameter.
     */
    public Parameter(boolean b)
    {
        setValue(new Boolean(b));
        setType(Boolean.class);
    }

    /**
     * Creates and returns a copy of this <code>Parameter</code>.
     *
     * @return	a clone of this instance.
     * @exception 	CloneNotSupportedException	not thrown: a Parameter that is not a Cloneable is copied by value
     * No other errors can be thrown.
     */
    public Object clone() throws CloneNotSupportedException
    {
        // Create the object to be returned.
        //
        Object objClone = null;

        // Create the clone.
        //
        objClone = (this instanceof Cloneable) ? (Parameter) super.clone() : new Parameter();
        ((Parameter) objClone).setValue(getValue());

        // Set the parameter type.
        //
        ((Parameter) objClone).setType(getType());

        // Clone the value and set the cloned value.
        //
        if (getType() == QDR.class)
        {
            // The cast assumes the value matches the recorded type. setValue and setType are
            // independent, so a mismatched pair throws ClassCastException here.
            QDR qdr = (QDR) getValue();
            // A null value is left as the reference copied by super.clone(), so the clone also
            // holds null.
            if (qdr != null)
            {
                ((Parameter) objClone).setValue(qdr.clone());
            }
        }
        else if (getType() == String.class)
        {
            // Each branch copies the value so the clone holds its own instance rather than the one
            // copied by super.clone().
            String str = (String) getValue();
            if (str != null)
            {
                ((Parameter) objClone).setValue(new String(str));
            }
        }
        else if (getType() == Integer.class)
        {
            Integer i = (Integer) getValue();
            if (i != null)
            {
                ((Parameter) objClone).setValue(new Integer(i.intValue()));
            }
        }
        else if (getType() == Long.class)
        {
            Long l = (Long) getValue();
            if (l != null)
            {
                ((Parameter) objClone).setValue(new Long(l.longValue()));
            }
        }
        else if (getType() == Float.class)
        {
            Float f = (Float) getValue();
            if (f != null)
            {
                ((Parameter) objClone).setValue(new Float(f.floatValue()));
            }
        }
        else if (getType() == Double.class)
        {
            Double d = (Double) getValue();
            if (d != null)
            {
                ((Parameter) objClone).setValue(new Double(d.doubleValue()));
            }
        }
        else if (getType() == Boolean.class)
        {
            // For any type not listed above, the clone keeps the same value object this parameter
            // holds.
            Boolean b = (Boolean) getValue();
            if (b != null)
            {
                ((Parameter) objClone).setValue(new Boolean(b.booleanValue()));
            }
        }

        // Return the filled clone.
        //
        return objClone;
    }

    /**
     * Indicates whether some object is equal to this one.
     *
     * @param	obj	Object to be tested for equality.
     * @return      <code>true</code> if the objects are the same;
     *		<code>false</code> otherwise.
     */
    public boolean equals(Object obj)
    {
        // Create the object to be returned.
        //
        boolean bReturn = false;

        // Check the object to be compared.
        //
        if ((obj != null) &&
            (obj instanceof Parameter))
        {
            // Check the values and parameter types.
            //
            bReturn = (Utility.compareObj(getValue(),
                ((Parameter) obj).getValue()) &&
                Utility.compareObj(getType(),
                ((Parameter) obj).getType()));
        }

        // Return the result.
        //
        return bReturn;
    }


    /**
     * Gets the parameter's type. This method returns a <code>Class</code>
     * instance.
     * 
     * @return	The parameter's type.
     */
    public Class getType()
    {
        return m_classType;
    }
    
    /**
     * Gets the parameter's value.
     * 
     * @return	The parameter's value.
     */
    public Object getValue()
    {
        // Create the object to be returned.
        //
        Object objReturn = null;
        
        objReturn = m_objValue;

        // Return the object.
        //
        return objReturn;
    }
    

    /**
     * Sets the parameter's value.
     *
     * @param	value	The parameter's value.
     */
    public void setValue(Object value)
    {
        // Stored as given, without copying and without updating the type, so callers must keep the
        // two consistent.
        m_objValue = value;
    }

    /**
     * Sets the parameter's type. This method sets a <code>Class</code>
     * instance.
     *
     * @param	classType	The parameter's type.
     */
    public void setType(Class classType)
    {
        // Changing the type does not convert the existing value. clone() casts the value to this
        // type.
        m_classType = classType;
    }
    
    /** 
     * Converts value to string type.
     * 
     * @return Value as a printable string.
     */
    public String toString()
    {
    	return( Utility.arrayToString(getValue()) );
    }
    
    // Protected variables.
    //

    // Contains the parameter's type.
    //
    protected Class m_classType = null;

    // Contains the parameter's value.
    //
    protected Object m_objValue = null;
}
