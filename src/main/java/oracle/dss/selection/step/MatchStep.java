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
 * This step will match members with label values. Members will be labeled with one of the 
 * four types: short label, medium label, long label, or value. This class describe how the 
 * matching will be perform: type of matching (contain, begin with, end with, etc), what text 
 * to compare with, type of label, and whether we should do a case-sensitive matching.
 *
 */
public class MatchStep extends ConditionStep
{
	/**
	 * <P>
	 * Constant that specifies that we should do an "contains" match. This means
	 * that if the label text of a member contains m_strMatchText, then the member 
	 * is included in the result.  
	 * </P>
	 */
	public static final int CONTAINS = 0;
	
	/**
	 * <P>
	 * Constant that specifies that we should do an "begins with" match. That is, the 
	 * label of a member begins with m_strMatchText is included in the result.
	 * </P>
	 */
	public static final int BEGINS_WITH = 1;
	
	/**
	 * <P>
	 * Constant that specifies that we should do an "ends with" match. That is, if the
	 * label of a member ends with m_strMatchText, then the member is included in the 
	 * result.
	 * </P>
	 */
	public static final int ENDS_WITH = 2;
	
	/**
	 * <P>
	 *  Constant that specifies that we should do an "matches exactly" match. That is, if the 
	 *  label of a member is exactly the same as m_strMatchText, then this member is included
	 *  in the result.
	 * </P>
	 */
	public static final int MATCHES_EXACTLY = 3;
	
	
	/**
	 * <P>
	 * Constant that means to match member label of any type.
	 * </P>
	 */
	public static final int ANY = 0;
	
	/**
	 * <P>
	 * Constant that means to match member value.
	 * </P>
	 */
	public static final int VALUE = 1;
	
	
	/**
	 * <P>
	 * Constant that means to match member label with its long label
	 * </P>
	 */
	public static final int LONGLABEL = 2;
	
	/**
	 * <P>
	 * Constant that means to match member label with its medium label.
	 * </P>
	 */
	public static final int MEDIUMLABEL = 3;
	
	/**
	 * <P>
	 * Constant that means to match member label with its short label.
	 * </P>
	 */
	public static final int SHORTLABEL = 4;
	
	/**
	 * <P>
	 * Constant that defines the delimiter used in a string of comma-delimited 
	 * set of labels.
	 * </P>
	 */
	public static final String DELIMITER = ",";
	
	/**
	 * <P>
	 * The MatchStepView class name. Kept as a string so that the view class is not
	 * resolved at class-loading time.
	 * </P>
	 */
	private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.MatchStepView";
	/**
	 * <P>
	 * The MatchStepEvaluator class name. Kept as a string so that the evaluator class is not
	 * resolved at class-loading time.
	 * </P>
	 */
	private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.MatchStepEvaluator";
	
	/**
	 * This is the element name returned by getTagName.
	 */
	private static final String XML_NAME = "MatchStep";

	/**
	 * These property names and value names are written by getXML and read back by setXML. Renaming
	 * one breaks reading XML saved earlier.
	 */
	private static final String MATCH_TYPE_PROPERTY = "MatchType";
	private static final String MATCH_TEXT_PROPERTY = "MatchText";
	private static final String LABEL_TYPE_PROPERTY = "LabelType";
	private static final String MATCH_CASE_PROPERTY = "MatchCase";
	private static final String XML_CONTAINS = "CONTAINS";
	private static final String XML_BEGINS_WITH = "BEGINS_WITH";
	private static final String XML_ENDS_WITH = "ENDS_WITH";
	private static final String XML_MATCHES_EXACTLY = "MATCHES_EXACTLY";
	
	private static final String XML_ANY = "ANY";
	private static final String XML_VALUE = "VALUE";
	private static final String XML_LONGLABEL = "LONGLABEL";
	private static final String XML_MEDIUMLABEL = "MEDIUMLABEL";
	private static final String XML_SHORTLABEL = "SHORTLABEL";
	
	
	// this step's members
	/**
	 * <P>
	 * The member that stores the type of matching can be performed on the members
	 * to be matched.. 
	 * </P>
	 */
	 private int m_intMatchType;
	
	/**
	 * <P>
	 * The member that stores the label text to be matched.
	 * </P>
	 */
	private String m_strMatchText;
	
	/**
	 * <P>
	 * The member that stores the type of label should be matched with the text.
	 * </P>
	 */
	private int m_intLabelType;
	
	/**
	 * <P>
	 * The member that stores whether we should perform a case-sensitive match.
	 * </P>
	 */
	private boolean m_blnMatchCase;
	
	// step state
	public static final String STEP_STATE = "MT";
	/**
	 * These are the keys under which getState writes and setState reads this step's fields.
	 * Renaming one makes setState skip that field in state saved earlier.
	 */
	private static final String MATCH_TYPE_STATE = "T";
	private static final String MATCH_TEXT_STATE = "TX";
	private static final String LABEL_TYPE_STATE = "LT";
	private static final String MATCH_CASE_STATE = "MC";

	/**
	 * <P>
	 * Default constructor.
	 * </P>
	 */
	public MatchStep()
	{
	}
	
	/**
	 * <P>
	 * Convenience constructor with a name of this step.
	 * </P>
	 * @param strName the name of this step.
	 * @see Step#getName
	 */
	public MatchStep(String strName)
	{
		super(strName);
	}
	
	/**
	 * <P>
	 * A convenience constructor.
	 * </P>
	 * @param strName the name of this step.
	 * @param intMatchType The match type to be performed.
	 * @param strMatchText The text to be matched with the member label.
	 */
	public MatchStep(String strName, int intMatchType, String strMatchText)
	{
		super(strName);
		// An invalid match type is printed and not rethrown, so the step keeps the default int
		// value 0, which is CONTAINS.
		try {
			setMatchType(intMatchType);
		} catch (InvalidStepArgException e) {
			e.printStackTrace();
		}
		// The text is stored as given; null is accepted.
		setMatchText(strMatchText);		
	}
	
	
	/**
	 * <p>
	 * A convenience constructor.
	 * </p>
	 * @param strName the name of this step.
	 * @param strHierarchy the hierarchy name.
 	 * @param levels a list of Strings representing the level names that define the 
 	 *  subset of members to be filtered from the query result. The levels are defined
 	 *	 in the same hierarchy.
 	 * @param intMatchType The type of matching to be performed while evaluating this step.
	 * @param strMatchText The label text to be matched.
	 */
	public MatchStep(String strName, String strHierarchy, Vector levels, 
					int intMatchType, String strMatchText)
	{	
		// Match type and text are set first, then hierarchy and levels.
		this(strName, intMatchType, strMatchText);
		setHierarchy(strHierarchy);
		setLevels(levels);
	}
	

	/**
	 * <P>
	 * Overrides <code>equals</code> in Object. Returns true  if and only if the 
	 * parameter is an instance of MatchStep, the superclass comparison succeeds, and the
	 * matchText, matchType, labelType, and matchCase of the passed instance are equal to
	 * that of this object.
	 * </P>
	 * @param obj The object to compare.
	 * @return Whether the two objects are the same.
	 */
	public boolean equals(Object obj)
	{
		// Instances of subclasses also pass this test.
		if (obj == null || !(obj instanceof MatchStep))
			return false;
		else
		{
			MatchStep stepCompare = (MatchStep)obj;
			return (super.equals(obj)
					&& m_intMatchType == stepCompare.m_intMatchType 
					&& m_intLabelType == stepCompare.m_intLabelType
					&& m_blnMatchCase == stepCompare.m_blnMatchCase
					&& Utility.compareObj(m_strMatchText, stepCompare.m_strMatchText));
		}
	}
		
	/**
	 * <p>
	 * Overrides Step.copyFrom(). Make a copy of the input Step and put it in this object.
	 * </p>
	 * @param step the Step to make a copy from.
	 */
	public void copyFrom(Step step)
	{
		// Base properties are copied before the type check. A step that is not a MatchStep still
		// has them copied, while the match properties stay as they were.
		super.copyFrom(step);
		MatchStep stepMatch = null;
		try
		{
			// A failed cast is only printed. stepMatch stays null and the block below is skipped.
			stepMatch = (MatchStep)step;
		}
		catch (ClassCastException e)
		{
			e.printStackTrace();
		}
		if (stepMatch != null)
		{
			try {
				setMatchType(stepMatch.getMatchType());
			} catch (InvalidStepArgException e) {
				e.printStackTrace();
			}
			setMatchText(stepMatch.getMatchText());
			setLabelType(stepMatch.getLabelType());
			setMatchCase(stepMatch.getMatchCase());
		}
	}
	
	/**
	 * <P>
	 * Get the string representation of this object.
	 * </P>
	 * @return The string representation of this object,.
	 */
	public String toString()
	{
		String s = super.toString();
		String strMatchType = "";
		// Only the four match types have names; any other value prints "Invalid".
		switch (m_intMatchType)
		{
			case CONTAINS:
				strMatchType = "Contains";
				break;
			case BEGINS_WITH:
				strMatchType = "Begins with";
				break;
			case ENDS_WITH:
				strMatchType = "Ends with";
				break;	
			case MATCHES_EXACTLY:
				strMatchType = "Matches exactly";
				break;
			default:
				strMatchType = "Invalid"; 				
			}
		String strLabel = "";
		// The setter does not check label type, so "Invalid" can appear here.
		switch (m_intLabelType)
		{
			case ANY:
				strLabel = "Any";
				break;
			case VALUE:
				strLabel = "Value";
				break;
			case LONGLABEL:
				strLabel = "Long label";
				break;	
			case MEDIUMLABEL:
				strLabel = "Medium label";
				break;
			case SHORTLABEL:
				strLabel = "Short label";
				break;
			default:
				strLabel = "Invalid"; 				
			}		
		s += ("\nMatch type: " + strMatchType);
		s += ("; Match text: " + m_strMatchText);
		s += ("; Label type: " + strLabel);
		s += ("; Match case: " + m_blnMatchCase);
		return s;
	}
	
	//////////////////////////Recreation Support Methods/////////////////////////
	/**
	 * <P>
	 * Returns the set of step IDs used by this step as input or null if there are none. 
	 * </P>
	 * @param strID the ID of the step to recreate. 
	 * @return A vector that holds a sequence of step IDs that this step depends on for input,
	 *  or return null if there are none.
	 */
	public Vector getDependentIDs(String strID)
	{
		// This step takes no other step as input.
		return null;		
	}
	
	/**
	 * <P>
	 * Sets the set of step IDs used by this step as input before recreating the step. This method is used
	 *  by the <code>Reconstructor</code> object to substitute the correct step IDs for each step on which
	 * the step depends.
	 * </P>
	 * @param id the ID of the step to recreate. 
	 * @param vDependentIDs a list of dependent IDs that this method is supposed to modify.
	 * @return A list of dependent IDs corresponding to this step, or return null if there are
	 *  none.
	 */
	public Vector setDependentIDs(String id, Vector vDependentIDs)
	{
		// does nothing
		return vDependentIDs;
	}
	
	
	///////////////////Data Requirements Support Methods/////////////////////
	///////////////////Member requirements gathering support//////////////////
	/**
	 * <P>
	 * This method gathers information on the generic member requirements of the data upon which this selection
	 * criteria depends.<BR>
	 * For instance, a unique member, a unique measure, similar members
	 * of a measure, an edge, object calc
	 * measures, a dimensional keyref, a conventional
	 * keyref.The gathering of information of member requirements takes place
	 * independent of the underlying metadata on which a query operates.
	 * </P>
	 * @param data the metadata that describes the measures and dimensions in this query
	 * @param strHierarchyName the name of the hierarchy.
	 * @param strLevelName the name of the level.
	 * @param vMemberLevelProperties an array of properties used at the level. Implement this if you create
	 *  a step that uses an array of properties.  You must separately collect the generic member requirements
	 * 	on the selected member properties from the MetadataInfo object.
	 * @return the list of member level properties, unchanged.
	 */
	public Vector areMemberLevelPropertiesSet(MetadataInfo data, String strHierarchyName,
													 String strLevelName, Vector vMemberLevelProperties)
		throws SelectionException
	{
	// Matching adds no member level properties, so the list comes back unchanged.
	return vMemberLevelProperties;
	}
	
	public void setMemberLevels(MemberLevelStruct.Structure byMember ) {}

	/**
	 * <P>
	 * Sets the matchType
	 * </P>
	 * @param intMatchType type of match
	 * @see Selection
	 * @throws InvalidStepArgException When the argument type is invalid.
	 */
	public void setMatchType(int intMatchType) throws InvalidStepArgException
	{
		// The check runs before anything changes, so a rejected value leaves the field as it was
		// and fires no event.
		if (intMatchType != CONTAINS  && intMatchType != BEGINS_WITH
			&& intMatchType != ENDS_WITH && intMatchType != MATCHES_EXACTLY)
		{
			InvalidStepArgException e = new InvalidStepArgException(Integer.toString(intMatchType),
							"setMatchType", this);
			throw e;
		}
		// The old value is captured before the assignment so that listeners receive both old and
		// new.
		Integer intPrev = new Integer(m_intMatchType);
		m_intMatchType = intMatchType;
		m_propSupport.firePropertyChange(MATCH_TYPE_PROPERTY, intPrev, new Integer(m_intMatchType));
	}
	
	/**
	 * <P>
	 * Gets matchType.
	 * </P>
	 * @return matchType type of match
	 * @see Selection
	 */
	public int getMatchType()
	{
		return m_intMatchType;
	}	
	
	/**
	 * <P>
	 * Sets the matchText
	 * </P>
	 * @param strMatchText label text to be matched
	 */
	public void setMatchText(String strMatchText)
	{
		String strPrev = m_strMatchText;
		m_strMatchText = strMatchText;
		m_propSupport.firePropertyChange(MATCH_TEXT_PROPERTY, strPrev, m_strMatchText);
	}
	
	/**
	 * <P>
	 * Gets matchText.
	 * </P>
	 * @return matchText label text to be matched
	 */
	public String getMatchText()
	{
		return m_strMatchText;
	}
	
	/**
	 * <P>
	 * Sets the labelType
	 * </P>
	 * @param intLabelType
	 * @see Selection
	 */
	public void setLabelType(int intLabelType)
	{
		// Any int is accepted here, including values outside ANY through SHORTLABEL.
		Integer intPrev = new Integer(m_intLabelType);
		m_intLabelType = intLabelType;
		m_propSupport.firePropertyChange(LABEL_TYPE_PROPERTY, intPrev, new Integer(m_intLabelType));
	}
	
	/**
	 * <P>
	 * Gets labelType.
	 * </P>
	 * @return labelType type of label
	 * @see Selection
	 */
	public int getLabelType()
	{
		return m_intLabelType;
	}
	
	/**
	 * <P>
	 * Sets matchCases.
	 * </P>
	 * @param blnMatchCase Flag to determines whether we should do 
	 *  a case-sentisive matching
	 */
	public void setMatchCase(boolean blnMatchCase)
	{
		Boolean boolPrev = new Boolean(m_blnMatchCase);
		m_blnMatchCase = blnMatchCase;
		m_propSupport.firePropertyChange(MATCH_CASE_PROPERTY, boolPrev, new Boolean(m_blnMatchCase));
	}
	
	/**
	 * <P>
	 * Gets matchCases.
	 * </P>
	 * @return blnMatchCase Flag to determines whether we should do 
	 *  a case-sentitive matching
	 */
	public boolean getMatchCase()
	{
		return m_blnMatchCase;
	}
	
	/**
	 * <P>
	 * Return the class name of the view to edit the step type.
	 * </P>
 	 * @return the class name of the view to edit the step type.
	 */
	public String getViewClassName()
	{
		return VIEW_CLASS_NAME;
	}
	
	/**
	 * <P>
	 * Return the class of the evaluator that implement the 
	 * semantics for the step type(level).
	 * </p>
	 * @return the class of the evaluator that implements the 
	 *  semantics of this step.
	 */
	public Class getEvaluatorClass() throws SelectionException
	{
		// The evaluator class is looked up by name only when it is asked for.
		return (_getEvaluatorClass(EVALUATOR_CLASS_NAME));
	}
	
	/**
	 * Returns an XML structure representing this step.
	 * @param context XML context providing additional information about the component structure.
	 * @return an XML structure representing this step.
	 */
	public Object getXML(XMLContext context)
	{
		// Match type and label type are written as names, not ints. An unknown label type falls
		// back to "ANY": a label type of 7 is written as "ANY" and read back as 0.
		ObjectNode propertyObject = (ObjectNode)super.getXML(context);
		propertyObject.addProperty(MATCH_TYPE_PROPERTY, convertMatchTypeIntToString(getMatchType()));
		propertyObject.addProperty(MATCH_TEXT_PROPERTY, getMatchText());
		propertyObject.addProperty(LABEL_TYPE_PROPERTY, convertLabelTypeIntToString(getLabelType()));
		propertyObject.addProperty(MATCH_CASE_PROPERTY, getMatchCase());
		return propertyObject;
	}
	
	/**
	 * Sets this step based on the XML structure returned from getXML.
	 * @param context XML context providing additional information about the component structure.
	 * @param xmlStep the XML structure representing this step.
	 */
	public void setXML(XMLContext context, Object xmlStep)
	{
		// Base properties are read first, then this step's own.
		super.setXML(context, xmlStep);
		ObjectNode propertyObject = (ObjectNode)xmlStep;
		// A NoSuchPropertyException from any read skips every read after it. For example, without
		// MatchType the text, label type and match case are not read either, and all of them keep
		// their current values.
		try {
			String strMatchType = propertyObject.getPropertyValueAsString(MATCH_TYPE_PROPERTY);
			// An unrecognized name gives -1, which setMatchType rejects. The exception is only
			// printed, the previous match type stays, and reading goes on.
			int intMatchType = convertMatchTypeStringToInt(strMatchType);
			try {
				setMatchType(intMatchType);
			} catch (InvalidStepArgException e1) {
				e1.printStackTrace();
			}
			setMatchText(Selection.getXMLStringProperty
					(propertyObject.getPropertyValueAsString(MATCH_TEXT_PROPERTY)));
			
			String strLabelType = Selection.getXMLStringProperty(propertyObject.getPropertyValueAsString(LABEL_TYPE_PROPERTY));
			// An unrecognized name gives -1, which is stored as is because setLabelType does no
			// range check. toString then shows "Invalid", and getXML writes it back as "ANY".
			int intLabelType = convertLabelTypeStringToInt(strLabelType);
			setLabelType(intLabelType);
			
			Boolean boolMatchCase = propertyObject.getPropertyValueAsBoolean(MATCH_CASE_PROPERTY);
			setMatchCase(boolMatchCase.booleanValue());
		} catch (NoSuchPropertyException e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * <p>
	 * Returns the element name for use in a persistent structure.
	 * </p>
	 * @return the element name for use in a persistent structure.
	 */
	public String getTagName()
	{
		return XML_NAME;
	}

	protected String convertMatchTypeIntToString(int intMatchType)
	{
		// Values outside the four match types are written as "CONTAINS".
		String strMatchType = XML_CONTAINS;
		switch (intMatchType)
		{
			case CONTAINS:
				strMatchType = XML_CONTAINS;
				break;
			case BEGINS_WITH:
				strMatchType = XML_BEGINS_WITH;
				break;				
			case ENDS_WITH:
				strMatchType = XML_ENDS_WITH;
				break;				
			case MATCHES_EXACTLY:
				strMatchType = XML_MATCHES_EXACTLY;
				break;				
		}
		return strMatchType;
	}
	
	protected int convertMatchTypeStringToInt(String strMatchType)
	{
		// Comparison is exact and case-sensitive, so "contains" gives -1. The argument must not be
		// null, since equals is called on it.
		int intMatchType = -1;
		if (strMatchType.equals(XML_CONTAINS))
			intMatchType = CONTAINS;
		else if (strMatchType.equals(XML_BEGINS_WITH))
			intMatchType = BEGINS_WITH;
		else if (strMatchType.equals(XML_ENDS_WITH))
			intMatchType = ENDS_WITH;
		else if (strMatchType.equals(XML_MATCHES_EXACTLY))
			intMatchType = MATCHES_EXACTLY;
		return intMatchType;
	}
	
	protected String convertLabelTypeIntToString(int intLabelType)
	{
		// Values outside the five label types are written as "ANY".
		String strLabelType = XML_ANY;
		switch (intLabelType)
		{
			case ANY:
				strLabelType = XML_ANY;
				break;
			case VALUE:
				strLabelType = XML_VALUE;
				break;
			case LONGLABEL:
				strLabelType = XML_LONGLABEL;
				break;				
			case MEDIUMLABEL:
				strLabelType = XML_MEDIUMLABEL;
				break;				
			case SHORTLABEL:
				strLabelType = XML_SHORTLABEL;
				break;				
		}
		return strLabelType;
	}
	
	protected int convertLabelTypeStringToInt(String strLabelType)
	{
		// Any unrecognized name gives -1. The argument must not be null, since equals is called on
		// it.
		int intLabelType = -1;
		if (strLabelType.equals(XML_ANY))
			intLabelType = ANY;
		else if (strLabelType.equals(XML_VALUE))
			intLabelType = VALUE;
		else if (strLabelType.equals(XML_LONGLABEL))
			intLabelType = LONGLABEL;
		else if (strLabelType.equals(XML_MEDIUMLABEL))
			intLabelType = MEDIUMLABEL;
		else if (strLabelType.equals(XML_SHORTLABEL))
			intLabelType = SHORTLABEL;
		return intLabelType;
	}
	
	
	/**
	 * set the state from the object node. Note that only the 
	 * properties specific to this step are retrieved. Subclasses
	 * can override this method and call the super method then
	 * get the properties specific to themselves.
	 * @param objectNode a ObjectNode object stored the state.
	 */
	public void setState(ObjectNode objectNode)
	{	
		// Each property is read in its own try block, unlike in setXML. A missing or rejected one
		// leaves only that field unchanged and does not stop the others.
		super.setState(objectNode);
		
		try
		{
			// A stored match type outside the four constants is dropped without a message, and the
			// current one is kept.
			setMatchType(objectNode.getPropertyValueAsInteger(MATCH_TYPE_STATE));
		}
		catch(NoSuchPropertyException e) {} catch (InvalidStepArgException e) {}
		
		try {
			setMatchText(Selection.getXMLStringProperty(
				objectNode.getPropertyValueAsString(MATCH_TEXT_STATE)));
		} catch(NoSuchPropertyException e) {}
		
		try
		{
			setLabelType(objectNode.getPropertyValueAsInteger(LABEL_TYPE_STATE));
		}
		catch(NoSuchPropertyException e) {}
		
		try 
		{
			setMatchCase(objectNode.getPropertyValueAsBoolean(MATCH_CASE_STATE));
		}
		catch(NoSuchPropertyException e) {}
	}
	
	/**
	 * gets the state to be stored. Note that this
	 * step retrieves only the properties specific to this step.
	 * Subclasses can override this method, call the super
	 * method, then add the properties specific to those subclasses.
	 * @return ObjectNode Objectnode that stores the state.
	 */
	public ObjectNode getState()
	{
		// State holds the raw int constants rather than the names getXML writes, so renumbering a
		// constant changes what saved state reads back as.
		ObjectNode objectNode = super.getState();	
		
		objectNode.addProperty(MATCH_TYPE_STATE, m_intMatchType);
		objectNode.addProperty(MATCH_TEXT_STATE, m_strMatchText);
		objectNode.addProperty(LABEL_TYPE_STATE, m_intLabelType);
		objectNode.addProperty(MATCH_CASE_STATE, m_blnMatchCase);
		return objectNode;		
	}
	
	/**
	Gets the state name to be used.
	*/
	public String getStateName()
	{
		// This is the name under which this step's state is stored.
		return STEP_STATE;
	}
	
	
	
	

}
