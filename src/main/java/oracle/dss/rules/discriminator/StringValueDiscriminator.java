package oracle.dss.rules.discriminator;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
  * Discriminate based on a String value.
  * It looks for the String value in the RuleContext using the
  * "STRING_VALUE" key.
  * The supplied string must equal the String
  * in the RuleContext. 
  */
public class StringValueDiscriminator extends ValueDiscriminator
{
	// vector to hold multiple strings
	private Vector m_strings;

    /**
     * Container name written by getXML and looked up by setXML. If it is renamed, XML saved
     * earlier is skipped on load and the discriminator keeps its current state.
     */
    public final static String NAME_STR_VAL_DISC = "StrValDisc";
	/**
	 * This property name is repeated once per stored string. A list of three values yields three
	 * StrVal properties, kept in list order.
	 */
	protected final static String a_stringValue = "StrVal";

    /**
     * This is the default constructor.
     */
    public StringValueDiscriminator()
    {
    }

    /**
     * This is a constructor that accepts a Vector of String values
     * and a relational operator.
     * 
     * @param strings
     * @param relOperator
     *          This can be one of the following values:<ul> 
     *  <li>ValueDiscriminator.EQ
     *  <li>ValueDiscriminator.LT
     *  <li>ValueDiscriminator.LE
     *  <li>ValueDiscriminator.GT
     *  <li>ValueDiscriminator.GE
     *  <li>ValueDiscriminator.NE
     * </ul>
     */
    public StringValueDiscriminator(Vector strings, int relOperator)
    {
        // The operator is stored without the range check that setRelOperator applies. An
        // out-of-range value sends applies to its default branch, which matches like EQ. The
        // Vector is kept as given, not copied.
        super(relOperator);
		m_strings = strings;
    }

   
	/**
	 * This is a constructor that accepts a single String value
	 * and a relational operator.
	 * 
	 * @param value
	 * @param relOperator
	 *          This can be one of the following values:<ul> 
	 *	<li>ValueDiscriminator.EQ
	 *	<li>ValueDiscriminator.LT
	 *	<li>ValueDiscriminator.LE
	 *	<li>ValueDiscriminator.GT
	 *	<li>ValueDiscriminator.GE
	 *	<li>ValueDiscriminator.NE
	 * </ul>
	 */
	public StringValueDiscriminator(String value, int relOperator)
	{
		super(relOperator);
		m_strings = new Vector();
		m_strings.addElement(value);  			
	}
	/**
     * Creates and returns a copy of this object.
     * @return the new object.
     * @see java.lang.Object#clone
     */
    public Object clone()
    {
        return new StringValueDiscriminator(m_strings, m_relOperator);
    }

	/**
	 * set the String value that should be consulted.
	 * This method replaces any values that have been previously set.
	 * A <code>null</code> value is ignored.
	 * 
	 * @param string
	 */
	public void setString(String string) 
	{   
		if (string != null)
		{
			// A fresh Vector is built here, so a Vector passed earlier to setStrings or to the
			// constructor is not modified.
			m_strings = new Vector();
			m_strings.addElement(string);
		}
	}

    /**
     * set the String values that should be consulted.
     *
     * @param strings
     */
    public void setStrings(Vector strings)
    {
		// A null Vector is accepted here, unlike in setString. With null, applies matches only a
		// context that has no STRING_VALUE.
		m_strings = strings;    
    }

	/**
	 * Return the values.
	 * @return the Strings associated with this discriminator.
	 */
	public Vector getStrings() 
	{
		return m_strings;
	}

	/**
	 * Return the value. 
	 * @return the first String associated with this discriminator,
	 *         or <code>null</code> if there is none.
	 */
	public String getString() 
	{
		if (m_strings != null && m_strings.size() > 0)
		{
			// Throws ClassCastException if the first element is not a String. applies itself only
			// calls toString on elements.
			return (String)m_strings.elementAt(0);
		}
		return null;
	}

    /**
     * Tests to see if this <code>Discriminator</code> applies in this context.
     * It looks for the String value in the RuleContext using the
     * "STRING_VALUE" key.
     * 
     * @param context
     *          the <code>RuleContext</code> against which this Discriminator
     *          is to be tested.
     * @return
     *          <b>true</b> if this <code>Discriminator</code> satisfies the
     *          condition(s) described in the <code>RuleContext</code>.
     *          <b>false</b> otherwise.
     */
    public boolean applies(RuleContext context)
    {
		// The context must be non-null, and a STRING_VALUE that is not a String throws
		// ClassCastException.
		String ctxtValue = (String) context.get("STRING_VALUE");
		// Only the case where both sides are absent counts as a match. An empty Vector is not
		// treated like null here.
		if ((ctxtValue == null) && (m_strings == null))
		{
			return true;
		}
		else if ((ctxtValue == null) || (m_strings == null))
		{
			return false;
		}
		else
		{
			switch(m_relOperator)
			{
				case EQ:
					// EQ matches if any element equals the context value. Null elements are
					// skipped.
					for (int i = 0; i < m_strings.size(); i++)
					{
						Object value = m_strings.elementAt(i);
						if (value != null &&
							ctxtValue.equals(value.toString()))
							return true;
					}
					return false;
				case NE:
					// NE is the exact negation of EQ, so an empty Vector gives true.
					for (int i = 0; i < m_strings.size(); i++)
					{
						Object value = m_strings.elementAt(i);
						if (value != null &&
							ctxtValue.equals(value.toString()))
							return false;
					}
					return true;
				case LT:					
					// Ordering operators must hold against every element, compared
					// case-sensitively by compareTo. For example, LT with {"b","c"} matches "a"
					// but not "b", and "Z" sorts before "a". An empty Vector always matches; a
					// null element never does.
					for (int i = 0; i < m_strings.size(); i++)
					{
						Object value = m_strings.elementAt(i);
						if (value == null || ctxtValue.compareTo(value.toString()) >= 0)
							return false;
					}
					return true;
				case LE:
					for (int i = 0; i < m_strings.size(); i++)
					{
						Object value = m_strings.elementAt(i);
						if (value == null || ctxtValue.compareTo(value.toString()) > 0)
							return false;
					}
					return true;
				case GT:
					for (int i = 0; i < m_strings.size(); i++)
					{
						Object value = m_strings.elementAt(i);
						if (value == null || ctxtValue.compareTo(value.toString()) <= 0)
							return false;
					}
					return true;
				case GE:
					for (int i = 0; i < m_strings.size(); i++)
					{
						Object value = m_strings.elementAt(i);
						if (value == null || ctxtValue.compareTo(value.toString()) < 0)
							return false;
					}
					return true;
				default:
					// Unknown operator values behave like EQ.
					for (int i = 0; i < m_strings.size(); i++)
					{
						Object value = m_strings.elementAt(i);
						if (value != null && ctxtValue.equals(value.toString()))
							return true;
					}
					return false;
			}
		}
    }

    public boolean equals(Object obj)
    {    
        if (obj instanceof StringValueDiscriminator)
        {
            StringValueDiscriminator svd = (StringValueDiscriminator)obj;

            if (getRelOperator() != svd.getRelOperator())
                return false;
		
			Vector objStrings = svd.getStrings();
		
			// Elements are compared in order. A null Vector on either side, or a null element in
			// the other object, gives false.
			if (objStrings == null || m_strings == null || objStrings.size() != m_strings.size())
				return false;
		
			for (int i = 0; i < m_strings.size(); i++)
			{
				if (objStrings.elementAt(i) == null || !objStrings.elementAt(i).equals(m_strings.elementAt(i)))
					return false;
			}
		
			return true;
        }
		else
		{
			return false;
		}
    }

	/**
	* Set the object's state from an ObjectNode
	* 
	* @param objNode
	*			the ObjectNode representing this object's state.
	* @param converter
	*			a ComponentTypeConverter for rules-specific persistence of object's state.
	* @param internVersion
	*			a String representing the current pre-defined object's version,
	*			or <code>null</code> if none has been previously set.
	* @param version
	*			version number from which the data was extracted.
	*/
	public boolean setXML(ObjectNode objNode, ComponentTypeConverter converter,
						  String internVersion, int version)
	{
        ContainerNode ctNode = objNode.getContainer(NAME_STR_VAL_DISC);
        if (ctNode != null)
        {
            PropertyNode pNode = ctNode.getProperty(a_relOperator);
            if (pNode != null)
                setRelOperator(convertRelOperatorToInt(pNode.getValueAsString()));
				// This runs whenever the container exists, whether or not relOp was present. With
				// no StrVal properties the result is an empty Vector, not null.
				m_strings = new Vector();

				Enumeration vec = ctNode.getPropertyNodes(a_stringValue);
				if (vec != null)
				{
					while (vec.hasMoreElements())
					{
						PropertyNode pNode1 = (PropertyNode)vec.nextElement();
						m_strings.addElement(pNode1.getValueAsString());
					}
				}
        }

        // Success is always reported, even when the container is absent and nothing was read.
        return true;
	}

	/**
	* Return this object's state as an ObjectNode
	* 
	* @param detached
	*			<code>true</code> if objects (OLAP DML objects) are to be serialized by value;
	*			<code>false</code> otherwise.
	* @param converter
	*			a ComponentTypeConverter for rules-specific persistence of object's state.
	* @param bXMLRep
	*			<code>true</code> if XML representation is being asked; <code>false</code> otherwise.
	* @return an ObjectNode containing the object's state
	*/
	public ObjectNode getXML(boolean detached, ComponentTypeConverter converter, boolean bXMLRep)
	{
        ObjectNode objNode = new ObjectNode(NAME_STR_VAL_DISC);
        objNode.addProperty(a_relOperator, convertRelOperatorToString(getRelOperator()));
		// A null or empty Vector writes no StrVal properties. Reading it back gives an empty
		// Vector, so applies then returns false rather than true for a context without
		// STRING_VALUE.
		if (m_strings != null && m_strings.size() > 0)
		{
			// if multiple values store each one separately using base property name
			for (int i=0; i<m_strings.size(); i++)
			{
				objNode.addProperty(a_stringValue, (String)m_strings.elementAt(i), false);
			}
			
		}
        return objNode;
	}

}
