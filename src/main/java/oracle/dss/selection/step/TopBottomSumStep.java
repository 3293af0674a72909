package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * The <CODE>TopBottomSumStep</CODE> step selects measure values in the top
 * or the bottom "N" percent of the specified measure. As an example, in a
 * research and development division with quarterly spending for 4 quarters.
 * if you set the quarter as the dimension to drill, you set the spending
 * measure and set the percentage to 20 or 80. With the 20% setting, this step
 * computes the sum of the spending for each quarter and then adds up all the
 * sums across all quarters. With TOP set, the step selects records containing
 * the values of quarters that have sums totaling the top 20% of all the sums
 * for all quarters. BOTTOM produces the opposite result, by selecting records
 * containing the values of quarters that have sums totaling the bottom 20% of
 * all the sums for all quarters.
 * <p>
 * This step is used only for relational data sources. For multidimensional
 * data sources, a {@link StepCube StepCube} can be used which contains the
 * step criteria.
 */
public class TopBottomSumStep extends MeasConditionStep
{
    /**
     * Only TOP and BOTTOM are valid here; a new step starts as TOP (0), the int default.
     */
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.TopBottomSumStepView";
    private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.TopBottomSumStepEvaluator";
    /**
     * Tokens and keys for XML and state; the percentage is stored under the name "Position".
     */
    private static final String XML_NAME = "TopBottomSumStep";
    private static final String TOP_BOTTOM_TYPE_PROPERTY = "TopBottomSumType";
    private static final String PERCENTAGE_NUM_PROPERTY = "Position";
    private static final String XML_TOP = "TOP";
    private static final String XML_BOTTOM = "BOTTOM";
    public static final String STEP_STATE = "TBS";
    private static final String TYPE_STATE = "T";
    private static final String PERCENTAGE_NUM_STATE = "N";
    private int m_intTopBottomType;
    /**
     * Null until set; getPosition then returns null too.
     */
    private Number m_numPercentage;

    /**
     * Constructs a TopBottomSumStep object. The name is null; the top/bottom sum type
     * is <CODE>TOP</CODE>; the percentage is null. If desired, the caller can
     * set the name with {@link #setName(String) setName}, and can set the top/
     * bottom type by calling {@link #setTopBottomType(int) setTopBottomType}, 
     * and can set the percentage by calling {@link #setPercentage(Number) 
     * setPercentage}.
     */
    public TopBottomSumStep()
    {
        super();
    }
    
    /**
     * Constructs a TopBottomSumStep object and initializes its name.
     * A name is required if the step not visible on the GUI, and
     * the step is not returned from the filterRows method of the
     * SelectionStepFactory.
     *
     * @param name Name of the step.
     */
    public TopBottomSumStep(String name)
    {
        super(name);
    }
    
    /**
     * Constructs a TopBottomSumStep object. This constructor uses an existing
     * hierarchy, measure, and levels, and assigns new properties that include
     * the top/bottom type and value.
     * @param name Name of the step.
     * @param hierarchy spec of dimension used to drill (i.e., "GEOGRAPHY").
     * @param measure Qualified name of the measure applied to the step (i.e.,
     * 	"$#SALES$").
     * @param levels Vector of the names of the levels to collapse.
     * @param type Top/bottom type.
     * @param percentage Percentage value.
     * @exception InvalidStepArgException Code returned by an invalid argument.
     */
    public TopBottomSumStep(String name, String hierarchy, Vector levels,
	String measure, int type, Number percentage)
	throws InvalidStepArgException
    {
	this(name, measure, type, percentage);
	setHierarchy(hierarchy);
	setLevels(levels);
    }

    /**
     * Constructs a TopBottomSumStep object. This constructor uses an existing
     * hierarchy, measure, and levels, and assigns new properties that include
     * the top/bottom type and value.
     * @param name Name of the step.
     * @param hierarchy spec of dimension used to drill (i.e., "GEOGRAPHY").
     * @param measure Qualified name of the measure applied to the step (i.e.,
     * 	"$#SALES$").
     * @param levels Vector of the names of the levels to collapse.
     * @param type Top/bottom type.
     * @param percentage Percentage value.
     * @exception InvalidStepArgException Code returned by an invalid argument.
     */
    public TopBottomSumStep(String name, String hierarchy, Vector levels,
	String measure, int type, Float percentage)
	throws InvalidStepArgException
    {
	// The cast selects the Number constructor; without it this call would resolve to this same
	// Float constructor and recurse.
	this(name, hierarchy, levels, measure, type, (Number)percentage);
    }

    /**
     * Constructs a TopBottomSumStep object. A complete instantiation of a
     * TopBottomSumStep requires specification of the top/bottom type and value.
     * @param name Name of the step.
     * @param measure Qualified name of the measure applied to the step (i.e.,
     * 	"$#SALES$").
     * @param type Top/bottom type.
     * @param percentage Percentage value.
     * @exception InvalidStepArgException Code returned by an invalid argument.
     */
    public TopBottomSumStep(String name, String measure, int type,
	Number percentage)
	throws InvalidStepArgException
    {
	// Runs the one-argument constructor, so name handling is shared with it.
	this(name);
	setMeasure(measure);
	setTopBottomType(type);
	setPercentage(percentage);
    }

    /**
     * Constructs a TopBottomSumStep object. A complete instantiation of a
     * TopBottomSumStep requires specification of the top/bottom type and value.
     * @param name Name of the step.
     * @param measure Qualified name of the measure applied to the step (i.e.,
     * 	"$#SALES$").
     * @param type Top/bottom type.
     * @param percentage Percentage value.
     * @exception InvalidStepArgException Code returned by an invalid argument.
     */
    public TopBottomSumStep(String name, String measure, int type,
	Float percentage)
	throws InvalidStepArgException
    {
	// Cast to Number for the same reason as in the Float constructor above.
	this(name, measure, type, (Number)percentage);
    }

    /**
     * Indicates whether this object is equal to a specified object. The
     * objects are equal if comparisons of their attributes are equal.
     */
    public boolean equals(Object obj)
    {
	// The instanceof test also rejects null; subclasses can compare equal.
	if(obj != null && obj instanceof TopBottomSumStep)
	{
	    TopBottomSumStep step = (TopBottomSumStep)obj;
	    return super.equals(obj) &&
		m_intTopBottomType == step.m_intTopBottomType &&
		Utility.compareObj(m_numPercentage, step.m_numPercentage);
	}
	return false;
    }
    
    /**
     * Uses values of specified step to assign values.
     * @param step Step used to supply values.
     */
    public void copyFrom(Step step)
    {
	super.copyFrom(step);
	// For a step of another class the cast fails and is printed, so only the base fields are
	// copied.
	TopBottomSumStep topBottomSumStep = null;
	try
	{ topBottomSumStep = (TopBottomSumStep)step; }
	catch(ClassCastException ce)
	{ ce.printStackTrace(); }
	if(topBottomSumStep != null)
	{
            try
	    {
		// The source type already passed validation; each setter fires its own property change.
		setTopBottomType(topBottomSumStep.getTopBottomType());
		setPercentage(topBottomSumStep.getPercentage());
	    }
	    catch(InvalidStepArgException e)
	    { e.printStackTrace(); }
	}
    }

    /**
     * Obtains verbose description of the step.
     * @return String Description of the step.
     */
    public String toString()
    {
	String s = super.toString();
	String s2 = null;

	// Any type other than TOP or BOTTOM prints "Invalid". Example tail: "Top/bottom sum type: TOP;
	// Position percent value: 20".
	switch(m_intTopBottomType)
	{
	    case TOP:
		s2 = "TOP";
		break;
	    case BOTTOM:
		s2 = "BOTTOM";
		break;
	    default:
		s2 = "Invalid";
		break;
	}
	s += "\nTop/bottom sum type: " + s2;
	s += "; Position percent value: " + m_numPercentage;
	return s;
    }

    /**
     * Sets the type of top/bottom behavior for the {@link #TopBottomSumStep
     * TopBottomSumStep} object. This call fires the {@link #propertyChange
     * propertyChange} event.
     * @param topBottomType Top/bottom type (TOP or BOTTOM).
     * @exception InvalidStepArgException Code returned by an invalid argument.
     * See the {@link InvalidStepArgException constant} definitions.
     */
    public void setTopBottomType(int topBottomType) throws InvalidStepArgException
    {
	// Validate before assigning so a rejected value leaves the type and fires no event.
	if(!(TOP == topBottomType || BOTTOM == topBottomType))
	{
	    throw new InvalidStepArgException(Integer.toString(topBottomType),
		"setTopBottomType", this);
	}
	Integer oldTopBottomType = new Integer(m_intTopBottomType);
	m_intTopBottomType = topBottomType;
	m_propSupport.firePropertyChange(TOP_BOTTOM_TYPE_PROPERTY,
	    oldTopBottomType, new Integer(m_intTopBottomType));
    }

    /**
     * Obtains the top/bottom behavior attribute.
     * @return Top/bottom type (TOP or BOTTOM).
     */
    public int getTopBottomType()
    {
	return m_intTopBottomType;
    }

    /**
     * Sets value for a {@link #TopBottomSumStep TopBottomSumStep} object.
     * This call fires the {@link #propertyChange propertyChange} event.
     * @param percentage Number that is the budgeted value at the specified
     * 	percentile, or a percentage value.
     */
    public void setPercentage(Number percentage)
    {
	Number oldPercentageNum = m_numPercentage;
	// Not range checked; null is accepted.
	m_numPercentage = percentage;
	m_propSupport.firePropertyChange(PERCENTAGE_NUM_PROPERTY,
	    oldPercentageNum, m_numPercentage);
    }

    /**
     * Same as {@link #setPercentage(Number) setPercentage}.
     * @see #setPercentage(Number)
     **/
    public void setPosition(Float percentage)
    {
	// A Float is also a Number, so this forwards unchanged to setPercentage.
	setPercentage(percentage);
    }

    /**
     * Obtains percentage value for the TopBottomSumStep.
     * 
     * @return Number that is the budgeted value at the specified percentile,
     * 	or a percentage value.
     */
    public Number getPercentage()
    {
	return m_numPercentage;
    }

    /**
     * Same as {@link #getPercentage() getPercentage}.
     * @see #getPercentage()
     **/
    public Float getPosition()
    {
	// Narrows to float, so a Double such as 0.1 comes back as the nearest float, not the exact
	// stored value.
	return (m_numPercentage != null) ?
	    new Float(m_numPercentage.floatValue()) : null;
    }

    /**
     * Obtains the name of the view object.
     * This method is used internally by the SelectionUtility.
     * @return Name of the view object.
     */
    public String getViewClassName()
    {
	return VIEW_CLASS_NAME;
    }

    /**
     * Obtains the evaluator class for this step.
     * @return Class object (can be null).
     * @exception SelectionException Problems in using the specified class.
     */
    public Class getEvaluatorClass() throws SelectionException
    {
	return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
    }
    
    public Object getXML(XMLContext context)
    {
	// The percentage is written as text, or null when unset.
	ObjectNode oNode = (ObjectNode)super.getXML(context);
        oNode.addProperty(TOP_BOTTOM_TYPE_PROPERTY,
            convertOperatorIntToString(getTopBottomType()));
        Number num = getPercentage();
        String str = null;
        if (num != null)
            str = num.toString();
        oNode.addProperty(PERCENTAGE_NUM_PROPERTY, str);
        return oNode;
    }

    public void setXML(XMLContext context, Object node)
    {
	super.setXML(context, node);
	ObjectNode oNode = (ObjectNode)node;
        String str = null;
        
        try
        {
            str = oNode.getPropertyValueAsString(TOP_BOTTOM_TYPE_PROPERTY);
            try
            {
                // An unknown token becomes -1 and is rejected; the type keeps its previous value
                // and reading continues.
                setTopBottomType(convertOperatorStringToInt(str));
            }
	    catch(InvalidStepArgException isae)
            {
                isae.printStackTrace();
            }
            str = oNode.getPropertyValueAsString(PERCENTAGE_NUM_PROPERTY);
            try
            {
                // Always restored as a Double, so an Integer 20 saved as "20" comes back as 20.0.
                setPercentage(Double.valueOf(str));
            }
	    catch(NumberFormatException e)
            { e.printStackTrace(); }
	}
	catch(NoSuchPropertyException e)
        { e.printStackTrace(); }
    }

    public String getTagName()
    {
	return XML_NAME;
    }

    // Converts the operator int to String
    protected String convertOperatorIntToString(int i)
    {
	// Only TOP and BOTTOM have tokens; any other value is written as "TOP".
	String s = XML_TOP;
	switch (i)
        {
            case TOP:
                s = XML_TOP;
                break;
            case BOTTOM:
                s = XML_BOTTOM;
                break;
        }
	return s;
    }

    // Converts the operator String to int
    protected int convertOperatorStringToInt(String s)
    {
	// s must not be null, since equals is called on it; an unknown token returns -1.
	if (s.equals(XML_TOP))
            return TOP;
        else if (s.equals(XML_BOTTOM))
            return BOTTOM;
        else
            return -1;
    }

    /**
     * For internal use only.
     * @deprecated This method is for internal use only.
     */
    public void setState(ObjectNode node)
    {
	// Type and percentage load independently; a missing or unparsable entry leaves that property
	// unchanged.
	super.setState(node);
	// top/bottom type setState
	try
	{
	    setTopBottomType(node.getPropertyValueAsInteger(TYPE_STATE));
	}
	catch(NoSuchPropertyException nspe)
	{
	}
	catch(InvalidStepArgException isae)
	{
	}
	// Percentage setState
	try
	{
	    String s = node.getPropertyValueAsString(PERCENTAGE_NUM_STATE);
	    try
	    {
		// Parsed as a Double whatever Number type was saved, matching setXML.
		setPercentage(Double.valueOf(s));
	    }
	    catch(NumberFormatException nfe)
	    {
	    }
	}
	catch(NoSuchPropertyException nspe)
	{
	}
    }

    /**
     * For internal use only.
     * @deprecated This method is for internal use only.
     */
    public ObjectNode getState()
    {
	ObjectNode bracket = super.getState();
	// The type is kept as its raw int value, not as the XML token.
	bracket.addProperty(TYPE_STATE, m_intTopBottomType);
	bracket.addProperty(PERCENTAGE_NUM_STATE,
	    (m_numPercentage != null) ? m_numPercentage.toString() : null);
	return bracket;
    }

    /**
     * @deprecated This method is for internal use only.
     */
    public String getStateName()
    {
	return STEP_STATE;
    }
}
