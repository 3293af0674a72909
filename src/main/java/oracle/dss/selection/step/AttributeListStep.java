package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Specifies a set of distinct attribute values of a single level.
 * Step represents an abstract unit of mathematical operations that are 
 * performed on paths of ITreeNode objects.
 */

public class AttributeListStep extends Step
{
    /**
     * With no view class, getViewClassName returns null, so callers must cope with this step
     * having no view.
     */
    private static String VIEW_CLASS_NAME = null;
    private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.AttributeListStepEvaluator";
    private static final String XML_NAME = "AttributeListStep";

    private static final String ATTRIBUTE_PROPERTY          = "Attribute";
    private static final String NUM_VALUES_PROPERTY         = "AttNumValues";

    private String   m_attribute;
    /**
     * Minus one is the value until setNumValues, setXML or setState supplies another; getXML and
     * getState write it out like any other count.
     */
    private int      m_numValues = -1;

    public static final String STEP_STATE         = "AL";
    private static final String ATTRIBUTE_STATE   = "AT";
    private static final String NUM_VALUES_STATE  = "AV";


  // Constructors

    /**
     * Creates a default AttributeListStep.
     *
     * @see oracle.dss.selection.step.AttributeListStep
     * @see oracle.dss.selection.step.Step
     */
    public AttributeListStep()
    {
	super();
    }

    /**
     * Creates a blank AttributeListStep with the Source Member ID
     * specified.
     *
     * @param  srcMemberID the source value of this Step
     * @see oracle.dss.selection.step.Step#setSrcMemberID
     */
    public AttributeListStep(String srcMemberID)
    {
	super(srcMemberID);
    }

    /**
     * Creates a blank AttributeListStep with the Source Member ID and
     * Attribute specified.
     *
     * @param  srcMemberID the source value of this Step
     * @param  attribute the attribute name
     * @see oracle.dss.selection.step.Step#setSrcMemberID
     */
    public AttributeListStep(String srcMemberID, String attribute)
    {
	this(srcMemberID);
	setAttribute(attribute);
    }


    /**
     * Creates an AttributeListStep with the String source value,
     * hierarchy, and attribute specified.
     *
     * @param  srcMemberID the source value of this Step
     * @param  hierID the hierarchy
     * @param  attribute the attribute
     * @see oracle.dss.selection.step.Step#setSrcMemberID
     * @see oracle.dss.selection.step.Step#setHierarchy
     */
    public AttributeListStep(String srcMemberID,
	    String hierID,
	    String attribute) 
    {
	this(srcMemberID, attribute);
	setHierarchy(hierID);
    }


    /**
     * Compares this object against the specified object. The result is true
     * if and only if the object specified is a AttributeListStep and
     * all of the member values in the objects to be compared are
     * equal.
     *
     * @param obj object to be compared for equality with this Step. 
     * @return true if objects are equal, else false.
     */
    public boolean equals(Object obj) 
    {
	// Any AttributeListStep, a subclass instance included, can compare equal; the value count is
	// compared as a plain int.
	boolean sameObj = false;

	if (obj == null || !(obj instanceof AttributeListStep))
	    sameObj = false;
	else
	{
	    AttributeListStep thisObj = (AttributeListStep) obj;
	    sameObj =
		super.equals(obj) &&
		m_numValues == thisObj.m_numValues &&
		Utility.compareObj(m_attribute, thisObj.m_attribute);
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
	AttributeListStep clone = (AttributeListStep) super.clone();

        // turn off notification for all objects
	m_propSupport.setNoNotification(true);
	clone.m_propSupport.setNoNotification(true);

	// Notification is switched back on for both objects here, so after clone() the original always
	// has it on, even if it was off before the call.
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

	// A step of another type is not copied: the cast failure is printed and swallowed, so only the
	// fields handled by super.copyFrom change.
	AttributeListStep srcObj = null;
	try
	{
	    srcObj = (AttributeListStep) obj;
	}
	catch (ClassCastException e)
	{
	    e.printStackTrace();
	}

        if (srcObj != null)
        {
	    setAttribute(srcObj.getAttribute());
	    setNumValues(srcObj.getNumValues());
	}
    }

    /**
     * Creates a readable string representation of this object.
     */
    public String toString()
    {
        String szStep = super.toString();
	// Only the attribute is shown; the value count is left out.
	szStep += "\nAttributeList: " + getAttribute();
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
     * has on the dimension IDs provided in Ids.   AttributeListStep's dependencies are 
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
     * Returns a list of member levels that the AttributeListStep needs.
     * It does not need any, so the existing list is returned unchanged.
     * @param metadataInfo metadataInfo for the dimensions
     * @param dimID dimID of the current AttributeListStep
     * @param hierID hierarchy of the current AttributeListStep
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
    public void setNumValues(int numvalues)
    {
	// The old count is boxed before the assignment so listeners receive both the previous and the
	// new value.
	Integer oldValue = new Integer(m_numValues);
	m_numValues = numvalues;	
	m_propSupport.firePropertyChange(NUM_VALUES_PROPERTY, oldValue, new Integer(m_numValues));
    }
    public int getNumValues()
    {
	return m_numValues;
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
        // This class only appends its two properties to the base step's node, so super.getXML must
        // return an ObjectNode or this cast fails.
        ObjectNode xml = (ObjectNode) super.getXML(context);
	xml.addProperty(ATTRIBUTE_PROPERTY, getAttribute());
	xml.addProperty(NUM_VALUES_PROPERTY, getNumValues());

	return xml;
    }

    public void setXML(XMLContext context, Object node)
    {
        super.setXML(context, node);

	ObjectNode xml = (ObjectNode) node;
	// Each property is read in its own try, so a missing attribute still lets the value count be
	// read.
	try
	{
            String att = xml.getPropertyValueAsString(ATTRIBUTE_PROPERTY);        
            setAttribute(Selection.getXMLStringProperty(att));
	}
	catch (NoSuchPropertyException e)
	{
	    e.printStackTrace();
	}

	try
	{
	    // A missing count is ignored and m_numValues keeps its value, which is minus one for a new
	    // step.
	    setNumValues(xml.getPropertyValueAsInteger(NUM_VALUES_PROPERTY));
	}
	catch (NoSuchPropertyException e)
	{
	    // Ignore -- nothing to set
	}

    }

    public String getTagName()
    {
	return XML_NAME;
    }


    ////////////////////////////////////////////////////////////////////////////
    // Persistance interface methods
    ////////////////////////////////////////////////////////////////////////////
    public void setState(ObjectNode state)
	{
		super.setState(state);

        // State uses the keys AT and AV while XML uses Attribute and AttNumValues, so the two
        // forms cannot be read in place of each other.
        try
		{
            String att = state.getPropertyValueAsString(ATTRIBUTE_STATE);        
            setAttribute(Selection.getXMLStringProperty(att));
		}
		catch (NoSuchPropertyException e) { /* This is unlikely */ }

        // A missing count keeps the current value.
        try
		{
            setNumValues(state.getPropertyValueAsInteger(NUM_VALUES_STATE));
		}
		catch (NoSuchPropertyException e) { /* Ignore -- nothing to set */ }
	}

    public ObjectNode getState()
	{
		// The base state is built first, and this class only adds its two keys to it.
		ObjectNode state = super.getState();
		state.addProperty(ATTRIBUTE_STATE, m_attribute);
		state.addProperty(NUM_VALUES_STATE, m_numValues);
		return state;
	}

    public String getStateName()
    {
	return STEP_STATE;
    }
}
