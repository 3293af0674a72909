package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * The <CODE>TopBottomStep</CODE> selects records for which a measure's value is
 * in the top or bottom "N" or "N%" of all rows for the dimension.
 * <p>
 * If the dimension is a single-level dimension (or the desired level is not
 * collapsed up into the other levels), the percentage specified with {@link
 * #setPercent(boolean) setPercent} refers to rows for the level. If a
 * multi-level hierarchy is collapsed up into its other levels, however, the
 * percentage specified in {@link #setPercent(boolean) setPercent} refers to
 * rows in the result after the collapse is executed. For example, if the "All"
 * level of the TIME dimension is collapsed up into the "Year" and "Quarter"
 * levels, the percentages would refer to the total number of rows after the
 * collapse is executed.
 */
public class TopBottomStep extends MeasConditionStep
{
    /**
     * Values of the top/bottom type. A new step holds 0 (TOP) because that is the int default of
     * m_intTopBottomType; setTopBottomType accepts only these three.
     */
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int TOP_OR_BOTTOM = 2;
    /**
     * Class names handed out by getViewClassName and the evaluator getters; getAWEvaluatorClass
     * falls back to EVALUATOR_CLASS_NAME only when AW_EVALUATOR_CLASS_NAME is null.
     */
    private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.TopBottomStepView";
    private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.TopBottomStepEvaluator";
    private static String AW_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.AWTopBottomStepEvaluator";
    private static final String XML_NAME = "TopBottomStep";
    private static final String TOP_BOTTOM_TYPE_PROPERTY = "TopBottomType";
    private static final String POSITION_PROPERTY = "Position";
    private static final String PERCENT_PROPERTY = "Percent";
    /**
     * Tokens written to and matched from XML by the operator converters; changing one stops saved
     * XML from loading its type.
     */
    private static final String XML_TOP = "TOP";
    private static final String XML_BOTTOM = "BOTTOM";
    private static final String XML_TOP_OR_BOTTOM = "TOP_OR_BOTTOM";
    public static final String STEP_STATE = "TB";
    /**
     * Keys of the state node written by getState and read by setState; they must match between the
     * two.
     */
    private static final String TYPE_STATE = "T";
    private static final String POSITION_NUM_STATE = "N";
    private static final String PERCENT_STATE = "P";
    private int m_intTopBottomType;
    /**
     * Null until set; every reader here accepts a null position.
     */
    private Number m_numPosition;
    private boolean m_bPercent;

    /**
     * Constructs a TopBottomStep object. The name is null; the top/bottom type
     * is <CODE>TOP</CODE>; the position is null; the percent is false. If desired,
     * the caller can set these properties with {@link #setName(String)
     * setName}, {@link #setTopBottomType(int) setTopBottomType}, {@link
     * #setPosition(Number) setPosition}, and {@link #setPercent(boolean)
     * setPercent}, respectively.
     */
    public TopBottomStep()
    {
        super();
    }
    
    /**
     * Constructs a TopBottomStep object and initializes its name.
     * A name is required if the step not visible on the GUI, and
     * the step is not returned from the filterRows method of the
     * SelectionStepFactory.
     *
     * @param name Name of the step.
     */
    public TopBottomStep(String name)
    {
        super(name);
    }
    
    /**
     * Constructs a TopBottomStep object. This constructor uses an existing
     * hierarchy, measure, and levels, and assigns new properties that include
     * the top/bottom type, position, and percent. 
     * @param name Name of the step.
     * @param hierarchy Hierachy spec of dimension used to drill (i.e., "GEOGRAPHY").
     * @param levels Vector of the names of the levels to collapse.
     * @param measure Qualified name of the measures applied to the step 
     * 		(i.e., "$#sales$").
     * @param type Top/bottom type (TOP, BOTTOM, or TOP_OR_BOTTOM).
     * @param position Measure value at the specified position. Alternatively, 
     * 		the position can be interpreted as a percent value; for further
     * 		information, see {@link #setPercent(boolean) setPercent}. 
     * 		Regarding inclusivity, resulting rows are equal to or bigger than
     * 		the value of this parameter passed in, regardless of the percent
     * 		value. 
     * @param percent false means that records greater than or equal to 
     *		position are in the result; true means that position 
     * 		represents the percentage of total rows in effect for the step.
     * @exception InvalidStepArgException Code returned by an invalid argument.
     */
    public TopBottomStep(String name, String hierarchy, Vector levels,
	String measure, int type, Number position, boolean percent)
	throws InvalidStepArgException
    {
	// Delegates first so the measure, type, position and percent are in place before the hierarchy
	// and levels are set.
	this(name, measure, type, position, percent);
	setHierarchy(hierarchy);
	setLevels(levels);
    }

    /**
     * Constructs a TopBottomStep object. A complete instantiation of a
     * TopBottomStep requires specification of the top/bottom type, the
     * position, and the percent.
     * 
     * @param name Name of the step.
     * @param measure Qualified name of the measure applied to the step 
     * 		(i.e., "$#sales$").
     * @param type Top/bottom type (TOP, BOTTOM, or TOP_OR_BOTTOM).
     * @param position Number of the measure value at the specified position.
     * 		Alternatively, the position can be interpreted as a percent value;
     * 		for further information, see {@link #setPercent(boolean) setPercent}.
     * @param percent false means that records greater than or equal to 
     * 		position are in the result; true means that position
     * 		represents the percentage of total rows in effect for the step.
     * @exception InvalidStepArgException Code returned by an invalid argument.
     */
    public TopBottomStep(String name, String measure, int type,
	Number position, boolean percent)
	throws InvalidStepArgException
    {
	super(name);
	setMeasure(measure);
	setTopBottomType(type);
	setPosition(position);
	setPercent(percent);
    }

    /**
     * Indicates whether this object is equal to a specified object.
     * The objects are equal if comparisons of their attributes are equal.
     */
    public boolean equals(Object obj)
    {
	// The instanceof test also rejects null, so the null check adds nothing; subclasses of
	// TopBottomStep can compare equal.
	if(obj != null && obj instanceof TopBottomStep)
	{
	    TopBottomStep step = (TopBottomStep)obj;
	    return super.equals(obj) &&
		m_bPercent == step.m_bPercent &&
		m_intTopBottomType == step.m_intTopBottomType &&
		Utility.compareObj(m_numPosition, step.m_numPosition);
	}
	return false;
    }
    
    /**
     * Uses the values of the specified step to assign values.
     * @param step Step used to supply values.
     */
    public void copyFrom(Step step)
    {
	super.copyFrom(step);
	// For a step of another class the cast fails and is only printed, so only the fields copied by
	// super.copyFrom change.
	TopBottomStep topBottomStep = null;
	try
	{ topBottomStep = (TopBottomStep)step; }
	catch(ClassCastException ce)
	{ ce.printStackTrace(); }
	if(topBottomStep != null)
	{
            // The source type already passed validation, so the exception is not expected; each
            // setter fires its own property change.
            try
	    {
                setTopBottomType(topBottomStep.getTopBottomType());
                setPosition(topBottomStep.getPosition());
                setPercent(topBottomStep.isPercent());
            }
	    catch(InvalidStepArgException e)
	    { e.printStackTrace(); }
	}
    }

    /**
     * Obtains a verbose description of the step.
     * @return String Description of the step.
     */
    public String toString()
    {
	String s = super.toString();
	String s2 = "";

	// An unknown type leaves s2 empty. Example output tail: "Top/bottom type: TOP 10%".
	switch(m_intTopBottomType)
	{
	    case TOP:
		s2 = "TOP";
		break;
	    case BOTTOM:
		s2 = "BOTTOM";
		break;
	    case TOP_OR_BOTTOM:
		s2 = "TOP or BOTTOM";
		break;
	}
	s += "\nTop/bottom type: " + s2;
	// An unset position prints as "null".
	s += " " + m_numPosition;
	s += (isPercent() ? "%" : "");
	return s;
    }

    /**
     * Sets the type of top/bottom behavior for the {@link #TopBottomStep 
     * TopBottomStep} object. This call fires the {@link #propertyChange
     * propertyChange} event.
     * @param topBottomType Top/bottom type (TOP, BOTTOM, or TOP_OR_BOTTOM).
     * @exception InvalidStepArgException Code returned by an invalid argument.
     * See the {@link InvalidStepArgException constant} definitions.
     */
    public void setTopBottomType(int topBottomType) throws InvalidStepArgException
    {
	// Validate before assigning so an invalid value leaves the current type and fires no event.
	if(!(TOP == topBottomType || BOTTOM == topBottomType ||
	    TOP_OR_BOTTOM == topBottomType))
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
     * Obtains the type of top/bottom behavior.
     * @return Type of top/bottom behavior (TOP, BOTTOM, or TOP_OR_BOTTOM).
     */
    public int getTopBottomType()
    {
	return m_intTopBottomType;
    }

    /**
     * Sets a number that is the measure value at the specified position, or a
     * percentage value. Regarding inclusivity, the resulting rows are equal to
     * or bigger than the value of this parameter passed in, regardless of the percent
     * attribute. This call fires the {@link #propertyChange propertyChange} 
     * event.
     *
     * @param position Number that is the measure value at the specified
     * position, or a percentage value.
     */
    public void setPosition(Number position)
    {
	// No range or null check; the number is read as a percentage or a plain value depending on
	// isPercent.
	Number oldPosition = m_numPosition;
	m_numPosition = position;
	m_propSupport.firePropertyChange(POSITION_PROPERTY, oldPosition,
	    m_numPosition);
    }

    /**
     * Obtains the number that is the measure value at the specified
     * position, or a percentage value. Regarding inclusivity, resulting
     * rows are equal to or bigger than the value of this parameter passed in,
     * regardless of the percent attribute.
     *
     * @return Number that is the measure value at the specified position,
     * 	or a percentage value.
     */
    public Number getPosition()
    {
	return m_numPosition;
    }

    /**
     * Sets the percent behavior to be uses in the position. Regarding inclusivity,
     * resulting rows are equal to or bigger than the value of this parameter
     * passed in, regardless of the percent value. This call fires the
     * {@link #propertyChange propertyChange} event.
     *
     * @param percent false means that records greater than or equal to
     * 	position are in the result; true means that position
     * 	represents the percentage of total rows in effect for the step.
     */
    public void setPercent(boolean percent)
    {
	Boolean oldPercent = new Boolean(m_bPercent);
	m_bPercent = percent;
	m_propSupport.firePropertyChange(PERCENT_PROPERTY, oldPercent,
	    new Boolean(m_bPercent));
    }

    /**
     * Obtains the percent behavior that is used in the position. Regarding
     * inclusivity, resulting rows are equal to or bigger than the value of
     * this field passed in, regardless of the percent value.
     * @return <code>false</code> means that records greater than or equal to
     * 		is in the result.
     * <code>true</code> means that position represents the percentage of
     *		total rows in effect for the step.
     */
    public boolean isPercent()
    {
	return m_bPercent;
    }

    /**
     * Obtains the name of the view object.
     * This method is used internally by the SelectionUtility object when
     * constructing views.
     * @return Name of the view object.
     */
    public String getViewClassName()
    {
	return VIEW_CLASS_NAME;
    }

    /**
     * Obtains the evaluator class for this step.
     * @return Class object (can be null).
     * @exception SelectionException Problems in using the specified 
     *		class.
     */
    public Class getEvaluatorClass() throws SelectionException
    {
	return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
    }

    /**
     * Obtains the Analytic Workspace evaluator class for this step.
     * @return Class object (can be null).
     * @exception SelectionException Problems in using the specified
     *              class.
     */
    public Class getAWEvaluatorClass() throws SelectionException
    {
	// The AW class name is set in the field above, so the fallback to getEvaluatorClass is taken
	// only if that field is null.
	return (AW_EVALUATOR_CLASS_NAME != null) ?
	    _getEvaluatorClass(AW_EVALUATOR_CLASS_NAME) :
	    getEvaluatorClass();
    }
    
    /**
     * Writes the type as a token, the position as text (null when unset) and the percent flag as a
     * boolean.
     */
    public Object getXML(XMLContext context)
    {
	ObjectNode oNode = (ObjectNode)super.getXML(context);
        oNode.addProperty(TOP_BOTTOM_TYPE_PROPERTY,
            convertOperatorIntToString(getTopBottomType()));
        Number num = getPosition();
        String str = null;
        if (num != null)
            str = num.toString();
        oNode.addProperty(POSITION_PROPERTY, str);
        oNode.addProperty(PERCENT_PROPERTY, isPercent());
        return oNode;
    }

    public void setXML(XMLContext context, Object node)
    {
	super.setXML(context, node);
	ObjectNode oNode = (ObjectNode)node;
        String str = "";

        try
        {
            str = oNode.getPropertyValueAsString(TOP_BOTTOM_TYPE_PROPERTY);
            try
            {
                // An unknown token maps to -1, which setTopBottomType rejects; the error is
                // printed, the type keeps its previous value, and reading continues.
                setTopBottomType(convertOperatorStringToInt(str));
            }
            catch(InvalidStepArgException isae)
            {
                isae.printStackTrace();
            }
            
            // Percent must be read before the position, because it decides whether the position is
            // parsed as a double or an integer.
            boolean bPercent =
		oNode.getPropertyValueAsBoolean(PERCENT_PROPERTY);
            setPercent(bPercent);
            if (isPercent())
            {
                // Percent positions may be fractional, so "12.5" becomes Double 12.5.
                str = oNode.getPropertyValueAsString(POSITION_PROPERTY);
                try
                {
                    setPosition(Double.valueOf(str));
                }
                catch(NumberFormatException e)
                { e.printStackTrace(); }
            }
	    else
            {
                // Outside percent mode the position is restored as an Integer.
                int i = oNode.getPropertyValueAsInteger(POSITION_PROPERTY);
                setPosition(new Integer(i));
            }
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
	// Any value other than the three constants is written as "TOP".
	String s = XML_TOP;
	switch (i)
        {
            case TOP:
                s = XML_TOP;
                break;
            case BOTTOM:
                s = XML_BOTTOM;
                break;
            case TOP_OR_BOTTOM:
                s = XML_TOP_OR_BOTTOM;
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
        else if (s.equals(XML_TOP_OR_BOTTOM))
            return TOP_OR_BOTTOM;
        else
            return -1;
    }

    /**
     * @deprecated This method is for internal use only.
     */
    public void setState(ObjectNode node)
    {
	// Each property has its own try block, so a missing or bad entry leaves only that property
	// unchanged and the others still load.
	super.setState(node);
	// top or bottom type
	try
	{
	    // Unlike the XML, the state stores the type as its raw int value.
	    setTopBottomType(node.getPropertyValueAsInteger(TYPE_STATE));
	}
	catch(NoSuchPropertyException nspe)
	{
	}
	catch(InvalidStepArgException isae)
	{
	}
	// percent setState
	try
	{
	    // Stored as 1 or 0 by getState; any positive value means percent.
	    int i = node.getPropertyValueAsInteger(PERCENT_STATE);
	    setPercent(i > 0);
	}
	catch(NoSuchPropertyException nspe)
	{
	}
	// Position setState
	try
	{
	    // Percent is restored above before this point, so the parse below matches the saved mode.
	    String s = node.getPropertyValueAsString(POSITION_NUM_STATE);
	    if (isPercent())
            {
                try
                {
                    setPosition(Double.valueOf(s));
                }
                catch(NumberFormatException nfe)
                {
                }
            }
            else
            {
                try
                {
                    // Needs integer text such as "10"; text like "10.0" fails and the position
                    // stays as it was.
                    setPosition(Integer.valueOf(s));
                }
                catch(NumberFormatException nfe)
                {
                }
            }
	}
	catch(NoSuchPropertyException nspe)
	{
	}
    }

    /**
     * @deprecated This method is for internal use only.
     */
    public ObjectNode getState()
    {
	ObjectNode bracket = super.getState();
	bracket.addProperty(TYPE_STATE, m_intTopBottomType);
	bracket.addProperty(POSITION_NUM_STATE,
	    (m_numPosition != null) ? m_numPosition.toString() : null);
	// The flag is stored as an int because setState reads it back with getPropertyValueAsInteger.
	bracket.addProperty(PERCENT_STATE, (m_bPercent ? 1 : 0));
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
