package oracle.dss.selection.step;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Represents an condition based on attribute values for a single level.
 * The attribute values are supplied into an AttributeStep object through
 * the setAttributeValues method.
 *
 * <p>If the Step order is Step.ORDER_BASED_ON_SELECTION_STATE then + means select and - means deselect of 
 * the selection.  If the Step order is Step.ORDER_BASED_ON_INPUT_RELATION, for include levels,
 * + means expand, and - means don't expand.
 *
 * <p>ConditionSteps represent a condition within a TreeNode path which will keep or discard
 * this ITreeNode object's path.
 */

public class AttributeStep extends ConditionStep
{
    /**
     * Operator codes held in m_attributeOp. getState writes the int itself, while getXML writes
     * the matching XML_OP_ name.
     */
    public static final int OP_EQUAL     = 0;
    public static final int OP_NOT_EQUAL = 1;

    private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.AttributeStepView";
    private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.AttributeStepEvaluator";
    private static final String XML_NAME = "AttributeStep";

    private static final String ATTRIBUTE_PROPERTY          = "Attribute";
    private static final String ATTRIBUTE_OPERATOR_PROPERTY = "AttributeOperator";
    private static final String ATTRIBUTE_VALUE_LIST_PROPERTY          = "AttributeValues";
    private static final String ATTRIBUTE_VALUE_PROPERTY          = "Value";    

    private static final String XML_OP_EQUAL       = "OP_EQUAL";
    private static final String XML_OP_NOT_EQUAL   = "OP_NOT_EQUAL";

    private String   m_attribute;
    /**
     * The value list starts empty rather than null, and the operator defaults to OP_EQUAL.
     */
    private Vector m_attributeValues = new Vector();
    private int m_attributeOp = OP_EQUAL;

    public static final String STEP_STATE         = "AT";
    private static final String ATTRIBUTE_STATE   = "AT";
    private static final String VALUE_LIST_STATE        = "VL";
    private static final String OPERATOR_STATE            = "O";


  // Constructors

    /**
     * Creates a default AttributeStep.
     *
     * @see oracle.dss.selection.step.AttributeStep
     * @see oracle.dss.selection.step.ConditionStep
     */
    public AttributeStep()
    {
	super();
    }

    /**
     * Creates a blank AttributeStep with the Source Member ID
     * specified.
     *
     * @param  srcMemberID the source member ID of this Step
     * @see oracle.dss.selection.step.Step#setSrcMemberID
     */
    public AttributeStep(String srcMemberID)
    {
	super(srcMemberID);
    }

    /**
     * Creates an AttributeStep with the Source Member ID,
     * attribute and a Vector
     * of attribute values specified.
     *
     * @param  srcMemberID the source member ID of this Step
     * @param  attribute the attribute of this Step
     * @param  attributeValues the attribute values of this Step
     * @see oracle.dss.selection.step.Step#setSrcMemberID
     * @see oracle.dss.selection.step.AttributeStep#setAttributeValues
     */
    public AttributeStep(String srcMemberID, 
			 String attribute, 
			 Vector attributeValues) 
    {
	this(srcMemberID);
	setAttribute(attribute);
	setAttributeValues(attributeValues);
    }

    /**
     * Creates an AttributeStep with the Source Member ID, attribute,
     * attribute values and operator specified.
     *
     * @param  srcMemberID the source value of this Step
     * @param  attribute the attribute of this Step
     * @param  attributeValues the enumerated values  of this Step
     * @param  op operation of this Step
     * @see oracle.dss.selection.step.Step#setSrcMemberID
     * @see oracle.dss.selection.step.AttributeStep#setAttributeOp
     */
    public AttributeStep(String srcMemberID,
	    String attribute,
	    Vector attributeValues,
	    int    op) 
    {
	this(srcMemberID, attribute, attributeValues);
	setAttributeOp(op);
    }


    /**
     * Creates an AttributeStep with the Source Member ID,
     * hierarchy, levels, attribute, attribute values and operator specified.
     *
     * @param  srcMemberID the source value of this Step
     * @param  hierID the hierarchy of this Step
     * @param  lvls the levels of this Step
     * @param  attribute the attribute of the Step
     * @param  attributeValues the enumerated values  of this Step
     * @param  op operation of this Step
     * @see oracle.dss.selection.step.Step#setSrcMemberID
     * @see oracle.dss.selection.step.Step#setHierarchy
     */
    public AttributeStep(String srcMemberID,
	    String hierID,
	    Vector lvls,
	    String attribute,
	    Vector attributeValues,
	    int    op) 
    {
	this(srcMemberID, attribute, attributeValues, op);
	setHierarchy(hierID);
	setLevels(lvls);
    }


    /**
     * Compares this object against the specified object. The result is true
     * if and only if the object specified is a AttributeStep and
     * all of the member values in the objects to be compared are
     * equal.
     *
     * @param obj object to be compared for equality with this Step. 
     * @return true if objects are equal, else false.
     */
    public boolean equals(Object obj) 
    {
	boolean sameObj = false;

	if (obj == null || !(obj instanceof AttributeStep))
	    sameObj = false;
	else
	{
	    AttributeStep thisObj = (AttributeStep) obj;
	    // Besides the base fields, the operator, the attribute and the value lists must all match.
	    sameObj =
		super.equals(obj) &&
		m_attributeOp == thisObj.m_attributeOp && 
		Utility.compareObj(m_attribute, thisObj.m_attribute) &&
		Utility.compareVectors(m_attributeValues, thisObj.m_attributeValues);
	} 

	return sameObj;
    }


    /*
      Creates a copy of this object

      @return Object a clone of this instance
    */
    public Object clone() throws CloneNotSupportedException
    {
	m_propSupport.setNoNotification(true); //turn off notification

	// Shallow copy of this step
	AttributeStep clone = (AttributeStep) super.clone();

        // turn off notification for all objects
	m_propSupport.setNoNotification(true);
	// Both objects have notification switched off while the copied list is installed through
	// setAttributeValues.
	clone.m_propSupport.setNoNotification(true);

	// super.clone() is shallow, so the clone would share this Vector; giving it its own copy keeps
	// adds and removes on one step from changing the other. The elements themselves are still
	// shared.
	if (m_attributeValues != null)
	{
	    clone.setAttributeValues((Vector) m_attributeValues.clone());		
	}
	    
	// Re-enabled on both regardless of how the original was set before the call.
	m_propSupport.setNoNotification(false);
	clone.m_propSupport.setNoNotification(false);

	return clone;
    }

    /**
     * Copies the contents of the specified object to this object.
     *
     * @param obj The object to copy
     */
    public void copyFrom(Step obj)
    {
        super.copyFrom(obj);

	// A step of another type is not copied: the cast failure is printed and swallowed, leaving
	// only the fields handled by super.copyFrom.
	AttributeStep srcObj = null;
	try
	{
	    srcObj = (AttributeStep) obj;
	}
	catch (ClassCastException e)
	{
	    e.printStackTrace();
	}

        if (srcObj != null)
        {
	    setAttribute(srcObj.getAttribute());
	    // The source's Vector is stored as it is, so after copyFrom both steps hold the same list
	    // instance.
	    setAttributeValues(srcObj.getAttributeValues());
	    setAttributeOp(srcObj.getAttributeOp());
	}
    }

    /**
     * Creates a readable string representation of this object.
     */
    public String toString()
    {
        String szStep = super.toString();
	szStep += "\nAttribute: " + getAttribute();

	String strOp = null;
	int nOp = getAttributeOp();
        switch (nOp)
	{
	case OP_EQUAL :
	    strOp = "Equal";
	    break;
	case OP_NOT_EQUAL:
	    strOp = "Not Equal";
	    break;
	// Codes other than the two operators print as Invalid.
	default:
	    strOp = "Invalid";
	}

	szStep += "; Operator: " + strOp;
	// Printed through Vector.toString, for example [East, West]; a null list prints as null.
	szStep += "\nAttribute values: " + getAttributeValues();

	return szStep;
    }



    /**
     * Returns the list of DimensionIDs for which the based Step doesnot
     * have a dependency on.
     *
     * @param dimID ID of the dimension whose list of Step dependent IDs will be found.
     * @return always null
     */
    public Vector getDependentIDs(String dimID)
    {
	return null;
    }


    /**
     * This method returns a list of dependencies that the current Step 
     * has on the dimension IDs provided in Ids.   AttributeStep's dependencies are 
     * always true regardless of input, so the given list is returned unchanged.
     *
     * @param dimID Dimension which has caused this ripple event
     * @param Ids list of selection IDs
     * @return Vector the Ids passed in
     */
    public Vector setDependentIDs(String dimID, Vector Ids)
    {
	return Ids;
    }

    /**
     * Returns a list of member levels that the AttributeStep needs.
     * It does not need any, so the existing list is returned unchanged.
     * @param metadataInfo metadataInfo for the dimensions
     * @param dimID dimID of the current AttributeStep
     * @param hierID hierarchy of the current AttributeStep
     * @param memberLevels Vector of existing member levels that
     * Step is responsible for.
     * @return memberLevels
     */
    public Vector areMemberLevelPropertiesSet(MetadataInfo metadataInfo, 
					      String dimID, 
					      String hierID, 
					      Vector memberLevels)
			   throws oracle.dss.selection.SelectionException
    {
	return memberLevels;
    }

    /**
     * Set optional members that the step is dependent on.
     *
     * @param memberLevels structure containing members that are needed for this
     * set operation
     */
    public void setMemberLevels(MemberLevelStruct.Structure memberLevels)
    {

    }

    ////////////////////////////////////////////////////////////////////////////
    // Propertyable interface methods
    ////////////////////////////////////////////////////////////////////////////
    public void setAttribute(String attribute)
    {
	String oldValue = m_attribute;
	m_attribute = attribute;
	m_propSupport.firePropertyChange(ATTRIBUTE_PROPERTY, oldValue, m_attribute);
    }
    public String getAttribute()
    {
	return m_attribute;
    }
    public void setAttributeValues(Vector attributeValues)
    {
	// The caller's Vector is stored, not copied, and listeners receive the old and the new
	// instance.
	Vector oldValue = m_attributeValues;
	m_attributeValues = attributeValues;
	m_propSupport.firePropertyChange(ATTRIBUTE_VALUE_LIST_PROPERTY, oldValue, m_attributeValues);
    }
    public Vector getAttributeValues()
    {
	return m_attributeValues;
    }
    public void setAttributeOp(int op)
    {
	// The old code is boxed before the assignment so listeners see both the previous and the new
	// operator.
	Integer oldValue = new Integer(m_attributeOp);
	m_attributeOp = op;	
	m_propSupport.firePropertyChange(ATTRIBUTE_OPERATOR_PROPERTY, oldValue, new Integer(m_attributeOp));
    }
    public int getAttributeOp()
    {
	return m_attributeOp;
    }


    ////////////////////////////////////////////////////////////////////////////
    // Selection interface methods
    ////////////////////////////////////////////////////////////////////////////
    public String getViewClassName()
    {
	return VIEW_CLASS_NAME;
    }
    public Class getEvaluatorClass() throws SelectionException
    {
	return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
    }
    public Object getXML(XMLContext context)
    {    
        ObjectNode xml = (ObjectNode) super.getXML(context);
	xml.addProperty(ATTRIBUTE_PROPERTY, getAttribute());
	xml.addProperty(ATTRIBUTE_OPERATOR_PROPERTY, convertOperatorIntToString(getAttributeOp()));
	//-- Set the attribute values as PropertyNodes in a ContainerNode
	Vector values = getAttributeValues();
	// The container is always added, even when values is null, so reading it back with setXML
	// yields an empty list rather than keeping the old one.
	ContainerNode container = new ContainerNode(ATTRIBUTE_VALUE_LIST_PROPERTY);
	if (values != null)
        {
            for (Enumeration valueEnum = values.elements(); valueEnum.hasMoreElements();)
            {
                // Every value must be a String; any other element type makes this cast throw
                // ClassCastException.
                String name = (String) valueEnum.nextElement();
                PropertyNode prop = new PropertyNode(ATTRIBUTE_VALUE_PROPERTY, name);
		container.addContainedObject(prop);
            }
	}
	//Add container to the step XML
	xml.addContainer(container);
	return xml;
    }

    public void setXML(XMLContext context, Object node)
    {
        super.setXML(context, node);

	// One try covers all three reads, so a missing attribute or operator stops the rest, and the
	// operator and value list keep their current values.
	try
	{
	    ObjectNode xml = (ObjectNode) node;
	    String att = xml.getPropertyValueAsString(ATTRIBUTE_PROPERTY);        
            setAttribute(Selection.getXMLStringProperty(att));

	    String attOp = xml.getPropertyValueAsString(ATTRIBUTE_OPERATOR_PROPERTY);
	    // An unrecognized operator name becomes minus one, which toString reports as Invalid and
	    // getXML writes back as OP_EQUAL.
	    setAttributeOp(convertOperatorStringToInt(attOp));
	    //-- Get attribute values out from the ContainerNode
	    ContainerNode container = xml.getContainer(ATTRIBUTE_VALUE_LIST_PROPERTY);
	    //-- create values Vector if the container node is found
	    if (container != null)
	    {
		// The list is replaced by direct assignment, so, unlike setAttributeValues, no property
		// change is fired for it. Without the container the existing values stay.
		m_attributeValues = new Vector();
		//-- Iterate through all property nodes in the (attribute values) container
		for (Enumeration valueEnum = container.getPropertyNodes(ATTRIBUTE_VALUE_PROPERTY); valueEnum.hasMoreElements();)
		{
		    PropertyNode prop = (PropertyNode) valueEnum.nextElement();
		    //-- Get the attribute value and add it to the values
		    String valueName = prop.getValueAsString();
		    m_attributeValues.addElement(valueName);
		}
	    }
	}
	catch (NoSuchPropertyException e)
	{
	    e.printStackTrace();
	}

    }

    public String getTagName()
    {
	return XML_NAME;
    }

	protected String convertOperatorIntToString(int nOperator)
	{
		// Any code other than OP_NOT_EQUAL, invalid ones included, is written as OP_EQUAL.
		String strReverse = XML_OP_EQUAL;
		switch (nOperator)
		{
			case OP_EQUAL :
				strReverse = XML_OP_EQUAL;
				break;

			case OP_NOT_EQUAL :
				strReverse = XML_OP_NOT_EQUAL;
				break;

			default:
				break;
		}

		return strReverse;
	}

	protected int convertOperatorStringToInt(String strOperator)
	{
		// Returns minus one for a name that matches neither constant; the match is case-sensitive.
		int nReverse = -1;
		if (strOperator.equals(XML_OP_EQUAL))
			nReverse = OP_EQUAL;
		else if (strOperator.equals(XML_OP_NOT_EQUAL))
			nReverse = OP_NOT_EQUAL;

		return nReverse;
	}



    ////////////////////////////////////////////////////////////////////////////
    // Persistance interface methods
    ////////////////////////////////////////////////////////////////////////////
    public void setState(ObjectNode state)
    {
	super.setState(state);

	// Each property is read separately, and a missing one leaves only that field unchanged.
	try
	{
		setAttribute(state.getPropertyValueAsString(ATTRIBUTE_STATE));
	}
	catch (NoSuchPropertyException se)  { /* This can happen so just continue */ }

	try
	{
		// State keeps the operator as its int code, not the XML_OP_ name that setXML reads.
		setAttributeOp(state.getPropertyValueAsInteger(OPERATOR_STATE));
	}
	catch (NoSuchPropertyException se)  { /* This can happen so just continue */ }

	try
	{
		setAttributeValues(convertStateStringToVector(state.getPropertyValueAsString(VALUE_LIST_STATE)));
	}
	catch (NoSuchPropertyException se)  { /* This can happen so just continue */ }
    }

    public ObjectNode getState()
    {
		ObjectNode state = super.getState();
		state.addProperty(ATTRIBUTE_STATE, m_attribute);
		state.addProperty(OPERATOR_STATE, m_attributeOp);
		// A null value list is left out, and setState then keeps whatever list the step already
		// has.
		if (m_attributeValues != null)
			state.addProperty(VALUE_LIST_STATE, convertVectorToStateString(m_attributeValues));

		return state;
    }

    public String getStateName()
    {
	return STEP_STATE;
    }

}
