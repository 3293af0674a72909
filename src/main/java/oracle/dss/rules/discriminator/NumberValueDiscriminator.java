package oracle.dss.rules.discriminator;

import java.util.List;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * A NumberValueDiscriminator checks for a Number value.
 */
public class NumberValueDiscriminator extends ValueDiscriminator implements DiscriminatorState{
	/**
	 * Value the rule context's number is compared against; 0.0 until set or restored from XML or
	 * state.
	 */
	private double m_number;
	
	/**
	 * Name of the state node; it holds only the fields that differ from a base state.
	 */
	protected final static String S_NAME_NUM_VAL_DISC = "ND";
	/**
	 * State key for the number. The full XML form uses a_number ("num") instead, so the two
	 * formats cannot read each other's keys.
	 */
	protected final static String s_number = "n";
	
    public final static String NAME_NUM_VAL_DISC= "NumValDisc";
    protected final static String a_number = "num";

    public NumberValueDiscriminator() {
        super();
    }
    public NumberValueDiscriminator(double number,int relOperator) {
        super(relOperator);
        m_number = number;
    }
    /**
     * Creates a clone of this NumberValueDiscriminator instance.
     */
    public Object clone() {
        return new NumberValueDiscriminator(m_number,m_relOperator);
    }
    /**
     * Sets a double value as the Number.
     * @param number The double value to set as the Number.
     */
    public void setNumber(double number) {
        m_number = number;
    }
    /**
     * Returns the double value of the Number.
     * @return The double value of the Number.
     */
    public double getNumber() {
        return m_number;
    }

	/**
	 * Verifies that this NumberValueDiscriminator applies by comparing its
	 * Number to the NumberValue that is defined on the RuleContext.
	 * For example:   if a NumberValueDiscriminator has a Number of 20 with a
     * relational operator of less than or equal to, then the rule
     * will apply if the NumberValue is 20.
	 * @param ruleContext The RuleContext that is used to determine if this Discriminator applies.
	 * @return true if this NumberValueDiscriminator applies; otherwise false.
	 */
    public boolean applies(RuleContext ruleContext) {
		// The context value must be a Number or the cast throws. A rule whose context has no
		// number never applies.
		Number value = (Number)ruleContext.get("NUMBER_VALUE");
		if (value == null)
			return false;
		double val = value.doubleValue();
		boolean applies = true;
		// Codes 0 to 5 are ==, <, <=, >, >=, !=, with the context value on the left. Any other
		// code acts like 0. If either side is NaN, only code 5 can apply, because every other
		// double comparison with NaN is false.
		switch (m_relOperator) {
		case 0: {
			if (!(val == m_number))
				applies = false;
			break;
		}
		case 1: {
			if (!(val < m_number))
				applies = false;
			break;
		}
		case 2: {
			if (!(val <= m_number))
				applies = false;
			break;
		}
		case 3: {
			if (!(val > m_number))
				applies = false;
			break;
		}
		case 4: {
			if (!(val >= m_number))
				applies = false;
			break;
		}
		case 5: {
			if (!(val != m_number))
				applies = false;
			break;
		}
		default: {
			if (!(val == m_number))
				applies = false;
			break;
		}
		}
		return applies;
	}
	/**
	 * Compares this NumberValueDiscriminator to other NumberValueDiscriminators.
	 * Needed when building searchable rule sets.
	 * @return A boolean to indicate if the two object are equal.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof NumberValueDiscriminator))
			return false;
		NumberValueDiscriminator disc = (NumberValueDiscriminator) obj;
		// Doubles are compared with ==, so a discriminator holding NaN is never equal to anything,
		// not even itself.
		return (getNumber() == disc.getNumber() && getRelOperator() == disc
				.getRelOperator());
	}
         /**
     * Specifies the xml data to initialize this <code>DiscriminatorXML</code> object.
     *
     * @param xmlNode the <code>ObjectNode</code> containing the definition of the <code>DiscriminatorXML</code>.
     * @param typeConverter the <code>ComponentTypeConverter</code> used to convert component types.
     * @return true if successful, false otherwise.
     * @param version the version number of the encapsulator.
    */
    public boolean setXML(ObjectNode xmlNode, ComponentTypeConverter typeConverter, String version,int locale) {
		// A property that is absent leaves the current value unchanged, so parsing only overwrites
		// what the XML supplies. The method always returns true.
		PropertyNode p = xmlNode.getProperty("relOp");
		if (p != null){
			String s = p.getValueAsString();
			setRelOperator(convertRelOperatorToInt(s));
		}
		p = xmlNode.getProperty(a_number);
		if (p != null)
			setNumber(p.getValueAsDouble());
		return true;
    }

    /**
     * Returns the xml data associated with this <code>DiscriminatorXML</code> object.
     *
     * @param version not used.
     * @param includeState whether to include the state of the <code>DiscriminatorXML</code> or not.
     * @param typeConverter the <code>ComponentTypeConverter</code> used to convert component types.
     * @return the <code>ObjectNode</code> if successful, NULL otherwise.
    */
    public ObjectNode getXML(boolean version, ComponentTypeConverter typeConverter, boolean includeState) {
       ObjectNode obj = new ObjectNode(NAME_NUM_VAL_DISC);
       obj.addProperty("relOp",convertRelOperatorToString(this.getRelOperator()));
       obj.addProperty(a_number, m_number);
       return obj;
    }
	/**
	 * Set the discriminator state from an XML representation.
	 */
	public void setStateAsObjectNode(List contextFacts, ObjectNode xmlNode,
			DiscriminatorState ds) {
		// Each field is resolved in order: the stored value, then the base state's value, then 0.
		// This mirrors getStateAsObjectNode, which writes only the fields that differ.
		PropertyNode pn = xmlNode.getProperty("r");
		NumberValueDiscriminator ndvd = (ds instanceof NumberValueDiscriminator) ? (NumberValueDiscriminator) ds
				: null;
		if (pn != null) {
			setRelOperator(pn.getValueAsInteger());
		} else {
			if (ndvd != null) {
				setRelOperator(ndvd.getRelOperator());
			} else {
				setRelOperator(0);
			}
		}
		pn = xmlNode.getProperty(s_number);
		if (pn != null) {
			setNumber(pn.getValueAsDouble());
		} else {
			if (ndvd != null) {
				setNumber(ndvd.getNumber());
			} else {
				setNumber(0);
			}
		}
	}
	/**
	 * Write the diff between this discriminator and the specified discriminator
	 * state into an ObjectNode, and pass it back.
	 */
	public ObjectNode getStateAsObjectNode(List context, DiscriminatorState ds) {
		ObjectNode node = new ObjectNode(S_NAME_NUM_VAL_DISC);
		boolean diff = false;
		// With no usable base, the diff is taken against a freshly constructed discriminator.
		NumberValueDiscriminator ndvd = (ds instanceof NumberValueDiscriminator) ? (NumberValueDiscriminator) ds
				: new NumberValueDiscriminator();
		if (ndvd.getRelOperator() != getRelOperator()) {
			node.addProperty("r", getRelOperator());
			diff = true;
		}
		// A NaN number is always written, because NaN != NaN.
		if (ndvd.getNumber() != getNumber()) {
			node.addProperty(s_number, getNumber());
			diff = true;
		}
		// Null means this discriminator matches its base, so nothing needs persisting.
		return (diff) ? node : null;
	}
}
