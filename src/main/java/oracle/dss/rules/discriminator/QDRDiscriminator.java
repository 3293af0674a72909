package oracle.dss.rules.discriminator;

import java.util.Hashtable;
import java.util.List;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.QDR;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Applies when the held QDR relates to the rule context's QDR by the chosen set operator.
 */
public class QDRDiscriminator implements DiscriminatorXML, DiscriminatorState {
	protected QDR m_QDR = null;

	/**
	 * A newly constructed discriminator uses EQUALS, but the state baseline and the state fallback
	 * both use SUPERSET.
	 */
	protected int m_setOperator = EQUALS;

	/**
	 * The QDRs must represent sets that are subsets of each other.
	 */
	public final static int SUBSET = 0;

	/**
	 * The QDRs must represent sets that are proper subsets of each other.
	 */
	public final static int PROPER_SUBSET = 1;

	/**
	 * The QDRs must represent sets that are proper supersets of each other.
	 */
	public final static int PROPER_SUPERSET = 2;

  /**
   * The QDRs must represent sets that are equal to each other.
   */
	public final static int EQUALS = 3;

	/**
	 * The QDRs must represent sets that are supersets of each other.
	 */
	public final static int SUPERSET = 4;

	/**
    * Identifies the name of the QDR attribute of a QDRDiscriminator.
    */
	protected final static String QDR_NAME = "QDRName";

	/**
	 * Specifies the flag for the state node of a QDRDiscriminator so that it
	 * can be persisted.
	 */
	protected final static String S_NAME_QDR_DISC = "QD";

	/**
	 * The String that maps the set operator into the MemState
	 */
	protected final static String s_setOperator = "s";

	/**
	 * The String that maps the QDR string for a QDRState into the MemState
	 */
	protected final static String s_qdrString = "q";

	/**
	 * The default discriminator used to optimize persistence.
	 */
	protected static QDRDiscriminator m_defaultDiscriminator = null;

	/**
	 * Optional. It supplies a shared XMLContext under the key "xml_context".
	 */
	protected Hashtable m_context = null;

	/**
	 * The key mapping to a QDRDiscriminator in the ObjectNode.
	 */
	public final static String NAME_QDR_DISC = "QDRDisc";

	/**
	 * Creates a new QDRDiscriminator.
	 */
	public QDRDiscriminator() {
	}

	/**
	 * Creates a QDRDiscriminator with a specific QDR.
	 */
	public QDRDiscriminator(QDR QDR, int setOperator) {
		// Clones the QDR. Unlike setSetOperator, the operator is not range-checked here; an
		// out-of-range code is compared as equality in applies.
		m_QDR = (QDR != null) ? (QDR) QDR.clone() : QDR;
		m_setOperator = setOperator;
	}

	/**
	 * Creates a clone of this QDRDiscriminator instance.
	 */
	public Object clone() {
		return new QDRDiscriminator(m_QDR, m_setOperator);
	}

	/**
	 * Sets the QDR that this Discriminator will apply to.
	 * 
	 * @param QDR
	 *          A handle to a QDR.
	 */
	public void setQDR(QDR QDR) {
		m_QDR = (QDR != null) ? (QDR) QDR.clone() : QDR;
	}

	/**
	 * Retrieves a handle to the QDR that this Discriminator was explicitly
	 * initialized with at run-time.
	 * 
	 * @return A handle to the QDR.
	 */
	public QDR getQDR() {
		return m_QDR;
	}

	/**
	 * Sets the set operator of the QDRDiscriminator.
	 * 
	 * @param setOperator
	 *          The set operator of the QDRDiscriminator.
	 */
	public void setSetOperator(int setOperator) {
		// Values outside 0 to SUPERSET are ignored and the previous operator is kept.
		if (setOperator >= 0 && setOperator <= SUPERSET)
			m_setOperator = setOperator;
	}

	/**
	 * Retrieves the set operator of the QDRDiscriminator.
	 * 
	 * @return The set operator of the QDRDiscriminator.
	 */
	public int getSetOperator() {
		return m_setOperator;
	}

	/**
	 * Compares this QDRDiscriminator to other QDRDiscriminators. Needed when
	 * building searchable rule sets.
	 * 
	 * @return A boolean to indicate if the two object are equal.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof QDRDiscriminator))
			return false;
		// A discriminator without a QDR is never equal to anything, not even to an identical one.
		if (((QDRDiscriminator) obj).getSetOperator() == getSetOperator()
				&& getQDR() != null
				&& getQDR().equals(((QDRDiscriminator) obj).getQDR()))
			return true;
		return false;
	}

	/**
	 * Verifies that this QDRDiscriminator applies by comparing its QDR to the
	 * QDR that is defined on the RuleContext, using the set operator of this
	 * QDRDiscriminator.
	 * 
	 * @param ruleContext
	 *          RuleContext that is used to determine if this Discriminator
	 *          applies.
	 * @return true if this QDRDiscriminator applies; otherwise false.
	 */
	public boolean applies(RuleContext ruleContext) {
		if (m_QDR == null)
			return false;
		
		// The operator reads as "held QDR <op> context QDR". For example, SUBSET applies when the
		// held QDR is a subset of the context's QDR.
		QDR qdr = (QDR) ruleContext.get("QDR");
		QDR dimensionQDR = (QDR) ruleContext.get("DIMENSIONQDR");
		boolean result = false;
		switch (m_setOperator) {
		case SUBSET:
			result = m_QDR.isSubsetOf(qdr);
			break;
		case PROPER_SUBSET:
			result = m_QDR.isProperSubsetOf(qdr);
			break;
		case PROPER_SUPERSET:
			result = m_QDR.isProperSupersetOf(qdr);
			break;
		case EQUALS:
			//make sure we check for dimension qdrs
			result = (m_QDR.equals(qdr)) || (m_QDR.equals(dimensionQDR));
			break;
		case SUPERSET:
			result = m_QDR.isSupersetOf(qdr);
			break;
		default:
			result = m_QDR.equals(qdr);
			break;
		}
		return result;
	}

	/**
	 * Specifies the context under which xml operations should occur.
	 * 
	 * @param context
	 *          the <code>Hashtable</code> containing the context.
	 */
	public void setContext(Hashtable context) {
		m_context = context;
	}

	/**
	 * Specifies the xml data to initialize this <code>DiscriminatorXML</code>
	 * object.
	 * 
	 * @param xmlNode
	 *          the <code>ObjectNode</code> containing the definition of the
	 *          <code>DiscriminatorXML</code>.
	 * @param typeConverter
	 *          the <code>ComponentTypeConverter</code> used to convert component
	 *          types.
	 * @return true if successful, false otherwise.
	 * @param version
	 *          the version number of the encapsulator.
	 */
	public boolean setXML(ObjectNode xmlNode,
			ComponentTypeConverter typeConverter, String version, int locale) {
		// The scope is guaranteed to exist because getXML adds entries to it. When the context
		// comes from m_context, it is shared with other users.
		XMLContext xmlContext = null;
		if (m_context != null && m_context.containsKey("xml_context")) {
			xmlContext = (XMLContext) m_context.get("xml_context");
		} else {
			xmlContext = new XMLContext(new ObjectScope(), false);
		}
		if (xmlContext.getScope() == null) {
			xmlContext.setScope(new ObjectScope());
		}

		// An unrecognised setOp string leaves the operator unchanged.
		PropertyNode p = xmlNode.getProperty(a_setOperator);
		if (p != null) {
			String val = p.getValueAsString();
			if (val.equals(subset))
				setSetOperator(SUBSET);
			else if (val.equals(proper_subset))
				setSetOperator(PROPER_SUBSET);
			else if (val.equals(proper_superset))
				setSetOperator(PROPER_SUPERSET);
			else if (val.equals(equals))
				setSetOperator(EQUALS);
			else if (val.equals(superset))
				setSetOperator(SUPERSET);
		}
		String className = null;
		try {
			// A missing QDRName is not an error. The container named "QDR" is used instead.
			className = xmlNode.getPropertyValueAsString(QDR_NAME);
		} catch (NoSuchPropertyException e) {
		}
		ContainerNode oi = null;
		String osName = null;
		if (className == null) {
			oi = xmlNode.getContainer("QDR");
		} else {
			oi = xmlNode.getContainer(className);
			// Any container name other than "QDR" is read as an OlapQDR, loaded by reflection. If
			// loading fails or does not yield a QDR, a plain QDR is used.
			if (!className.equals("QDR")) {
				osName = "oracle.dss.selection.OlapQDR";
			}
		}
		if (oi != null) {
			if (getQDR() != null) {
				// An existing QDR is updated in place, so its class is kept whatever container
				// name is stored.
				getQDR().setXML(xmlContext, oi);
			} else {
				QDR newQDR = null;
				Object qdrObj = null;
				if (osName != null) {
					try {
						qdrObj = Class.forName(osName).newInstance();
						if (qdrObj instanceof QDR) {
							newQDR = (QDR) qdrObj;
						}
					} catch (Exception e) {
					}
				}
				if (newQDR == null) {
					newQDR = new QDR();
				}
				newQDR.setXML(xmlContext, oi);
				setQDR(newQDR);
			}
		}
		return true;
	}

	/**
	 * Returns the xml data associated with this <code>DiscriminatorXML</code>
	 * object.
	 * 
	 * @param version
	 *          whether all properties of the QDR are written.
	 * @param includeState
	 *          not used.
	 * @param typeConverter
	 *          the <code>ComponentTypeConverter</code> used to convert component
	 *          types.
	 * @return the <code>ObjectNode</code>.
	 */
	public ObjectNode getXML(boolean version,
			ComponentTypeConverter typeConverter, boolean includeState) {
		ObjectNode node = new ObjectNode(NAME_QDR_DISC);
		XMLContext xmlContext = null;
		if (getQDR() != null) {
			if (m_context != null && m_context.containsKey("xml_context")) {
				xmlContext = (XMLContext) m_context.get("xml_context");
			} else {
				xmlContext = new XMLContext(new ObjectScope(), false);
			}
			if (xmlContext.getScope() == null) {
				xmlContext.setScope(new ObjectScope());
			}

			// The flag stays in the scope after this call, so anyone sharing the same context sees
			// it.
			xmlContext.getScope().addObject("allProperties",
					Boolean.valueOf(version));

			ContainerNode obj = (ContainerNode) getQDR().getXML(xmlContext);
			if (obj != null) {
				// Stores the container's name so that setXML can find the container again.
				node.addProperty(QDR_NAME, obj.getName());
				node.addContainer(obj);
			}
		}
		// An out-of-range operator writes no setOp. Reading it back then keeps the default,
		// EQUALS.
		if (getSetOperator() == SUBSET) {
			node.addProperty(a_setOperator, subset);
		} else if (getSetOperator() == PROPER_SUBSET) {
			node.addProperty(a_setOperator, proper_subset);
		} else if (getSetOperator() == PROPER_SUPERSET) {
			node.addProperty(a_setOperator, proper_superset);
		} else if (getSetOperator() == EQUALS) {
			node.addProperty(a_setOperator, equals);
		} else if (getSetOperator() == SUPERSET) {
			node.addProperty(a_setOperator, superset);
		}
		return node;
	}

	protected final static int setOperator = 0;

	/**
	 * Specifies the flag for the set operator of a QDRDiscriminator so that it
	 * can be persisted.
	 */
	protected final static String a_setOperator = "setOp";

	/**
	 * Specifies the flag for the subset value of a QDRDiscriminator so that it
	 * can be persisted.
	 */
	protected final static String subset = "SUBSET";

	/**
	 * Specifies the flag for the proper_subset value of a QDRDiscriminator so
	 * that it can be persisted.
	 */
	protected final static String proper_subset = "PROPER_SUBSET";

	/**
	 * Specifies the flag for the proper_superset value of a QDRDiscriminator so
	 * that it can be persisted.
	 */
	protected final static String proper_superset = "PROPER_SUPERSET";

	/**
	 * Specifies the flag for the equals value of a QDRDiscriminator so that it
	 * can be persisted.
	 */
	protected final static String equals = "EQUALS";

	/**
	 * Specifies the flag for the superset value of a QDRDiscriminator so that it
	 * can be persisted.
	 */
	protected final static String superset = "SUPERSET";

	/**
	 * Set the discriminator state from an XML representation.
	 */
	public void setStateAsObjectNode(List contextFacts, ObjectNode xmlNode,
			DiscriminatorState ds) {
		// Each field is resolved in order: the stored value, then the base state's value, then the
		// same default that createDefaultDiscriminator uses. A diff written against that default
		// therefore reads back correctly.
		PropertyNode pn = xmlNode.getProperty(s_setOperator);
		QDRDiscriminator qd = (ds instanceof QDRDiscriminator) ? (QDRDiscriminator) ds
				: null;
		if (pn != null) {
			setSetOperator(pn.getValueAsInteger());
		} else {
			if (qd != null) {
				setSetOperator(qd.getSetOperator());
			} else {
				setSetOperator(SUPERSET);
			}
		}
		pn = xmlNode.getProperty(s_qdrString);
		if (pn != null) {
			setQDR(QDR.setStateString(contextFacts, pn.getValueAsString()));
		} else {
			if (qd != null) {
				setQDR(qd.getQDR());
			} else {
				setQDR(null);
			}
		}
	}

	/**
	 * Write the diff between this discriminator and the specified discriminator
	 * state into an ObjectNode, and pass it back.
	 */
	public ObjectNode getStateAsObjectNode(List contextFacts,
			DiscriminatorState ds) {
		ObjectNode xmlNode = new ObjectNode(S_NAME_QDR_DISC);
		boolean data = false;
		QDRDiscriminator qd = (ds instanceof QDRDiscriminator) ? (QDRDiscriminator) ds
				: createDefaultDiscriminator();
		if (qd.getSetOperator() != getSetOperator()) {
			xmlNode.addProperty(s_setOperator, getSetOperator());
			data = true;
		}
		if (!Utility.compareObj(qd.getQDR(), getQDR())) {
			xmlNode.addProperty(s_qdrString, getQDR().getStateString(
					contextFacts));
			data = true;
		}
		// Null means nothing differs from the base.
		return (data) ? xmlNode : null;
	}

	/**
	 * A single shared instance is created lazily and used as the baseline for diffs. It must not
	 * be modified, because every diff taken without a base depends on it.
	 */
	protected static QDRDiscriminator createDefaultDiscriminator() {
		if (m_defaultDiscriminator == null) {
			m_defaultDiscriminator = new QDRDiscriminator();
			m_defaultDiscriminator.setSetOperator(SUPERSET);
		}
		return m_defaultDiscriminator;
	}
}
