package oracle.dss.rules.discriminator;

import java.util.List;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ObjectNode;

/**
 * This is a discriminator that looks at the totals relation
 * stored in a RuleContext.
 *
 * @see oracle.dss.rules.RuleContext
 */
public class TotalsDiscriminator implements DiscriminatorXML, DiscriminatorState
{
	/**
	 * XML representations
	 */
	protected static final String S_NAME_TOTALS_DISC = "TD";
	/**
	 * Node name used by getXML. S_NAME_TOTALS_DISC is a separate, shorter name used only by
	 * getStateAsObjectNode.
	 */
	public final static String NAME_TOTALS_DISC = "TotDisc";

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
		// There is no state to write, so the node carries only its name.
		return new ObjectNode(NAME_TOTALS_DISC);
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
		// Nothing is read and success is always reported, since this discriminator has no fields.
		return true;
	}


    /**
     * Tests to see if this <code>Discriminator</code> applies in this context.
     * If the context has a TOTALS_RELATION key whose value is an Integer,
     *	then the expected result is if the Integer value is 0.  If there is
     *  no relation value for the TOTALS_RELATION key, then true is expected
     *  and so <b>true</b> is returned.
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
		// A null context, a missing key or a value that is not an Integer all count as a match.
		if (context != null)
		{
			// gets the relation value from the RuleContext
			// for the key, TOTALS_RELATION.
			Object relObj = context.get("TOTALS_RELATION");
			// A Long 0 or the String "0" is not an Integer, so it matches whatever its value. An
			// Integer matches only when it is 0; 1 or -1 do not match.
			if (relObj != null && relObj instanceof Integer)
			{
				// expect relationship value to be 0.
				return ((Integer)relObj).intValue() == 0;
			}
		}
		// if there is no Integer value in the RuleContext context
		// keyed by TOTALS_RELATION, assume it matches
        return true;
    }
    /**
     * Creates and returns a copy of this object.
     * @return the new object.
     * @see java.lang.Object#clone
     */
    public Object clone() {
        // return new object
        return new TotalsDiscriminator();
    }

    /**
     * Standard equality check.
     * @param obj
     *          the object instance against which to test equality.
     * @return
     *          <b>true</b> if the two objects are identical.
     *          <b>false</b> otherwise.
     */
    public boolean equals(Object obj)
    {
        // are the objects of the same type?
        if(obj instanceof TotalsDiscriminator)
        {
            // With no state, every TotalsDiscriminator, including subclass instances, equals every
            // other.
            return true;
        }
        // not the same type, not equal
        return false;
    }

	/**
	 * persist the current DiscriminatorState as an XML representation using
	 * the supplied ObjectNode
	 * Since there is no state, do nothing.
	 * @param objects
	 * @param node
	 * @param state
	 */
	public void setStateAsObjectNode(List objects, ObjectNode node, DiscriminatorState state)
	{
		
	}

	/**
	 * create DiscriminatorState for the discriminator as an ObjectNode
	 * Since there is no state, just return an empty node.
	 * @param objects
	 * @param state
	 */
	public ObjectNode getStateAsObjectNode(List objects, DiscriminatorState state)
	{
		// Empty node under the short name, consistent with the no-op setStateAsObjectNode.
		return new ObjectNode(S_NAME_TOTALS_DISC);
	}
}
