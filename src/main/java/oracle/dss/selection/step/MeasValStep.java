package oracle.dss.selection.step;

import java.util.Date;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * <!-- abstract -->
 * Collects the rows for which a particular measure has a particular value.
 * <p>For example, if you selected <code>Sales</code> as the initial query
 *  measure, you might want to show only those products for which <code>Sales > 100</code>.</p>
 */
public class MeasValStep extends MeasConditionStep {
    // operator values
    public static final int OP_GREATER = 0;
    /**
     * Operator codes, OP_GREATER = 0 included, are stored as plain ints by getState and read back
     * by setState, so renumbering them changes how saved state is read. XML uses the names below
     * instead.
     */
    public static final int OP_LESS = 1;
    public static final int OP_GREATER_EQUAL = 2;
    public static final int OP_LESS_EQUAL = 3;
    public static final int OP_EQUAL = 4;
    public static final int OP_NOT_EQUAL = 5;
    public static final int OP_CONTAINS = 6;
    public static final int OP_BEGINS_WITH = 7;
    public static final int OP_ENDS_WITH = 8;

    private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.MeasValStepView";
    private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.MeasValStepEvaluator";
    private static String AW_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.AWMeasValStepEvaluator";

    // XML related fields
    private static final String XML_NAME = "MeasValStep";
    private static final String CMP_OPERATOR_PROPERTY = "CmpOperator";
    private static final String CMP_VALUE_PROPERTY = "ComparisonValue";
    private static final String CMP_VALUE_TYPE_PROPERTY = "ComparisonValueType";
    // operator values as strings (for persistence)
    private static final String XML_OP_GREATER = "OP_GREATER";
    /**
     * getXML writes these names and setXML expects them. An unknown name maps to -1, which
     * setCmpOperator rejects, and setXML then keeps the current operator.
     */
    private static final String XML_OP_LESS = "OP_LESS";
    private static final String XML_OP_GREATER_EQUAL = "OP_GREATER_EQUAL";
    private static final String XML_OP_LESS_EQUAL = "OP_LESS_EQUAL";
    private static final String XML_OP_EQUAL = "OP_EQUAL";
    private static final String XML_OP_NOT_EQUAL = "OP_NOT_EQUAL";
    private static final String XML_OP_CONTAINS = "OP_CONTAINS";
    private static final String XML_OP_BEGINS_WITH = "OP_BEGINS_WITH";
    private static final String XML_OP_ENDS_WITH = "OP_ENDS_WITH";

    // comparison operator.
    private int m_intCmpOperator;
    // comparison value.
    private Object m_cmpValue;

    public static final String STEP_STATE = "MV";
    /**
     * setState reads state back under these same keys. A missing key is skipped without error, so
     * renaming one makes old state load with that part unchanged.
     */
    private static final String OPERATOR_STATE = "O";
    private static final String CMP_VALUE_STATE = "V";
    private static final String CMP_VALUE_TYPE_STATE = "T";

    /**
     * <!-- abstract -->
     * Constructs an empty step.
     */
    public MeasValStep(){
        super();
    }
    /**
     * <!-- abstract -->
     * Constructs an empty step with the given name.
     * @param strName The step name
     */
    public MeasValStep(String strName){
        super(strName);
    }

    /**
     * <!-- abstract -->
     * Constructs default step.
     * @param strName Step name
     * @param strMeasure measure
     * @param intCmpOperator comparison operator
     * @param cmpValue comparison value
     * @exception InvalidStepArgException if invalid argument
     * @see #setMeasure
     * @see #setCmpOperator
     * @see #setCmpValue
     */
    public MeasValStep(String strName,
            String strMeasure,
            int intCmpOperator,
            Object cmpValue) throws InvalidStepArgException
    {
        this(strName);
        setMeasure(strMeasure);
        setCmpOperator(intCmpOperator);
        setCmpValue(cmpValue);
    }

	/**
	 * <!-- abstract -->
	 * Constructs specific step.
	 * @param strName Step name
	 * @param strMeasure measure
	 * @param strHierarchy hierarchy
	 * @param vecLevels list of levels at which step is evaluated
	 * @param intCmpOperator comparison operator
	 * @param cmpValue comparison value
	 * @exception InvalidStepArgException if invalid argument
	 * @see #setMeasure
	 * @see #setHierarchy
	 * @see #setLevels
	 * @see #setCmpOperator
	 * @see #setCmpValue
	 */
	public MeasValStep(	String strName,
						String strMeasure,
						String strHierarchy,
						Vector vecLevels,
						int intCmpOperator,
						Object cmpValue) throws InvalidStepArgException
	{
		// Runs the four-argument constructor first, so an invalid operator throws before the
		// hierarchy and levels are set.
		this(strName, strMeasure, intCmpOperator, cmpValue);
        setHierarchy(strHierarchy);
        setLevels(vecLevels);
	}

	/**
	 * @see Object#equals
	 */
	public boolean equals (Object obj)
	{
		if (obj!=null && obj instanceof MeasValStep)
		{
			MeasValStep measValStep = (MeasValStep)obj;
			// Besides the base fields, both the operator and the comparison value must match for
			// two steps to be equal.
			return super.equals(obj) &&
				this.m_intCmpOperator==measValStep.m_intCmpOperator &&
				Utility.compareObj(this.m_cmpValue, measValStep.m_cmpValue);
        }
		else
			return false;
	}

	/**
	 * @see oracle.dss.selection.step.Step#copyFrom		 
	 */
	public void copyFrom (Step step)
	{
		// The base fields are copied before the type check, so a step of another class still has
		// its base part copied. Only the operator and value are skipped, and a stack trace is
		// printed.
		super.copyFrom(step);
        MeasValStep measValStep = null;
        try
        {
	    	measValStep = (MeasValStep)step;
        }
        catch (ClassCastException ex)
        {
            ex.printStackTrace();
        }
        if (measValStep != null)
        {
	    	try
	    	{
	            // The source operator already passed setCmpOperator, so no exception is expected
	            // here. Both setters still fire property change events on this step.
	            this.setCmpOperator(measValStep.getCmpOperator());
	            this.setCmpValue(measValStep.getCmpValue());
	        }
	        catch (InvalidStepArgException ex)
	        {
	            ex.printStackTrace();
	        }
        }
	}
    
    /**
     * @see oracle.dss.selection.step.MeasConditionStep#toString
     */
    public String toString ()
    {
        String strSuper = super.toString();
        String strReturn = strSuper;
        
        // convert comparison operator to readable
        String strCmpOp = "";
        // Every stored operator is one of the nine cases, so strCmpOp is never left empty.
        switch (this.m_intCmpOperator)
        {
            case OP_GREATER:
            {
                strCmpOp = ">";
                break;
            }
            case OP_LESS:
            {
                strCmpOp = "<";
                break;
            }
            case OP_GREATER_EQUAL:
            {
                strCmpOp = ">=";
                break;
            }
            case OP_LESS_EQUAL:
            {
                strCmpOp = "<=";
                break;
            }
            case OP_EQUAL:
            {
                strCmpOp = "=";          
                break;
            }
            case OP_NOT_EQUAL:
            {
                strCmpOp = "!=";
                break;
            }
            case OP_CONTAINS:
            {
                strCmpOp = "Contains";
                break;
            }
            case OP_BEGINS_WITH:
            {
                strCmpOp = "Begins with";
                break;
            }
            case OP_ENDS_WITH:
            {
                strCmpOp = "Ends with";
                break;
            }
        }
        strReturn += "\nOperator: " + strCmpOp;
        strReturn += "; Comparison value: ";
        if (this.m_cmpValue instanceof Date)
        {
            // The same m_simpleDateFormat is used here, in getXML and in getState, so a date reads
            // the same way in all three.
            strReturn += m_simpleDateFormat.format(this.m_cmpValue);
        }
        else
        {
            strReturn += String.valueOf(this.m_cmpValue);
        }
        return strReturn;
    }

	/**
	 * Sets comparison operator
	 * @param intCmpOperator comparison operator
	 * @exception InvalidStepArgException if invalid argument  
	 */
	public void setCmpOperator (int intCmpOperator)
		throws InvalidStepArgException
	{
        // Validation runs before any change, so a rejected code leaves the operator unchanged and
        // fires no event. A new step's operator defaults to 0, OP_GREATER, so the field always
        // holds one of the nine codes.
        if (	intCmpOperator != OP_GREATER &&
				intCmpOperator != OP_LESS &&
				intCmpOperator != OP_GREATER_EQUAL &&
				intCmpOperator != OP_LESS_EQUAL &&
				intCmpOperator != OP_EQUAL &&
				intCmpOperator != OP_NOT_EQUAL &&
                intCmpOperator != OP_CONTAINS &&
                intCmpOperator != OP_BEGINS_WITH &&
                intCmpOperator != OP_ENDS_WITH)
        {
            throw new InvalidStepArgException(
				Integer.toString(intCmpOperator), "setCmpOperator", this);
        }
        // store in the old value
        Integer oldValue = new Integer(this.m_intCmpOperator);
        // set to new value
        this.m_intCmpOperator = intCmpOperator;
		m_propSupport.firePropertyChange(
			MeasValStep.CMP_OPERATOR_PROPERTY,
			oldValue,
			new Integer(this.m_intCmpOperator));
    }

    /**
     * Returns comparison operator
     * @return comparison operator
     */
    public int getCmpOperator ()
    {
        return this.m_intCmpOperator;
    }

    /**
     * <!-- abstract -->
     * Sets the <code>cmpValue</code> property. 
     * Use this method to specify the comparison value for the step.
     * @param cmpValue comparison value
     */ 
    public void setCmpValue (Object cmpValue)
    {
		// store the old value
		Object oldValue = this.m_cmpValue;
        // set to the new value
        this.m_cmpValue = cmpValue;
		// Any object is accepted, null included, and it is not checked against the operator.
		// Contains on a number, for example, is stored as given.
		m_propSupport.firePropertyChange(
			MeasValStep.CMP_VALUE_PROPERTY,
			oldValue,
			this.m_cmpValue);
	}

    /**
     * Returns comparison value
     * @return comparison value
     */
    public Object getCmpValue ()
    {
        return this.m_cmpValue;
    }

    public String getViewClassName ()
	{
		return VIEW_CLASS_NAME;
    }

	public Class getEvaluatorClass () throws SelectionException
	{
		return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
	}

	public Class getAWEvaluatorClass () throws SelectionException
	{
		// The name above is never reassigned, so as shown the AW evaluator is always chosen and
		// the fallback is not reached.
		if ( AW_EVALUATOR_CLASS_NAME != null )
		{
			return _getEvaluatorClass(AW_EVALUATOR_CLASS_NAME);
		}
		else
		{
			return getEvaluatorClass();
		}
	}

    /**
     * <!-- no-abstract -->
     * Generates XML.
     * @param context The <code>XMLContext</code> for this object.
     */
    @Override
    public Object getXML (XMLContext context)
    {
        ObjectNode node = (ObjectNode) super.getXML(context);

        // persist operator state
        node.addProperty(MeasValStep.CMP_OPERATOR_PROPERTY, convertOperatorIntToString(this.getCmpOperator()));

		Object cmpValue = this.getCmpValue();
        String cmpValueType = null;
        String strCmpValue = null;
		if (cmpValue != null)
		{
            cmpValueType = cmpValue.getClass().getName();
            // This matches the exact class name, so a subclass of Date is written with toString()
            // here. toString() and getState use instanceof instead.
            if (cmpValueType.equals("java.util.Date"))
            {
                strCmpValue = m_simpleDateFormat.format(cmpValue);
            }
            else
            {
                strCmpValue = cmpValue.toString();
            }
		}
        // For a null value, both the type and the text stay null and are still added to the node.
        node.addProperty(MeasValStep.CMP_VALUE_TYPE_PROPERTY, cmpValueType);
		node.addProperty(MeasValStep.CMP_VALUE_PROPERTY, strCmpValue);
        return node;
    }

    /**
     * Sets xml.
     * @param xmlContext The <code>XMLContext</code> for this object.
     * @param xmlObject The <code>XMLObject</code> object instance to set.
     */
	@Override
	public void setXML(XMLContext xmlContext, Object xmlObject)
    {
		super.setXML(xmlContext, xmlObject);
        ObjectNode objectNode = (ObjectNode) xmlObject;
		// get the operator, set to step
		try
        {
	    	// The operator and value share one outer try, so a missing operator property also
	    	// skips reading the value.
	    	String operatorString = objectNode.getPropertyValueAsString(MeasValStep.CMP_OPERATOR_PROPERTY);
			try
            {
				this.setCmpOperator(convertOperatorStringToInt(operatorString));
			}
			catch (InvalidStepArgException ex)
			{
				ex.printStackTrace();
			}

			// retrieve type from persistence object
			String typeName = objectNode.getPropertyValueAsString(MeasValStep.CMP_VALUE_TYPE_PROPERTY);
            // normalize the persisted type string
            typeName = Selection.getXMLStringProperty(typeName);			

			// now, convert string value to the correct type, and set to step
			String strCmpValue = objectNode.getPropertyValueAsString(MeasValStep.CMP_VALUE_PROPERTY);
            // normalize the persisted value string
            strCmpValue = Selection.getXMLStringProperty(strCmpValue);			
            // The type is passed as the class name that getXML wrote. setState passes an int code
            // from getIntType instead.
            Object cmpValue = convertStringToType(strCmpValue, typeName);
            this.setCmpValue(cmpValue);
		}
		catch (NoSuchPropertyException ex)
		{
			ex.printStackTrace();
		}
     }
    
    /**
     * Returns XML tag name.
     * @return The XML tag name for this object.
     */
    @Override
    public String getTagName()
    {
        return MeasValStep.XML_NAME;
    }
    

	// Helper methods to change between the integer and string representation
	// of the comparison operator.
    // method to get string representation from integer
    protected String convertOperatorIntToString (int intOperator)
    {
        // Starts as OP_GREATER, so a code outside the nine cases would be written as OP_GREATER.
        String strOperator = XML_OP_GREATER;
        switch (intOperator)
        {
           	case OP_GREATER:
            {
                strOperator = XML_OP_GREATER;
                break;
            }
            case OP_LESS:
            {
                strOperator = XML_OP_LESS;
                break;
            }
            case OP_GREATER_EQUAL:
            {
                strOperator = XML_OP_GREATER_EQUAL;
                break;
            }
            case OP_LESS_EQUAL:
            {
                strOperator = XML_OP_LESS_EQUAL;
                break;
            }
            case OP_EQUAL:
            {
                strOperator = XML_OP_EQUAL;
                break;
            }
            case OP_NOT_EQUAL:
            {
                strOperator = XML_OP_NOT_EQUAL;
                break;
            }
            case OP_CONTAINS:
            {
                strOperator = XML_OP_CONTAINS;
                break;
            }
            case OP_BEGINS_WITH:
            {
                strOperator = XML_OP_BEGINS_WITH;
                break;
            }
            case OP_ENDS_WITH:
            {
                strOperator = XML_OP_ENDS_WITH;
                break;
            }
        }
        return strOperator;
    }
    
    // convert string to corresponding int representation
    protected int convertOperatorStringToInt (String strOperator)
    {
        // -1 stands for an unknown name. It is never a valid code, so setCmpOperator rejects it.
        int intOperator = -1;
        if (strOperator.equals(XML_OP_GREATER))
        {
            intOperator = OP_GREATER;
        }
        else if(strOperator.equals(XML_OP_LESS))
        {
            intOperator = OP_LESS;
        }
        else if(strOperator.equals(XML_OP_GREATER_EQUAL))
        {
            intOperator = OP_GREATER_EQUAL;
        }
        else if(strOperator.equals(XML_OP_LESS_EQUAL))
        {
            intOperator = OP_LESS_EQUAL;
        }
        else if(strOperator.equals(XML_OP_EQUAL))
        {
            intOperator = OP_EQUAL;
        }
        else if(strOperator.equals(XML_OP_NOT_EQUAL))
        {
            intOperator = OP_NOT_EQUAL;
        }
        else if(strOperator.equals(XML_OP_CONTAINS))
        {
            intOperator = OP_CONTAINS;
        }
        else if(strOperator.equals(XML_OP_BEGINS_WITH))
        {
            intOperator = OP_BEGINS_WITH;
        }
        else if(strOperator.equals(XML_OP_ENDS_WITH))
        {
            intOperator = OP_ENDS_WITH;
        }
        return intOperator;
    }

    /**
     * <!-- no-abstract -->
     * Sets the state of the selection to reflect the contents of the <code>ObjectNode</code> object.
     * @param objectNode The <code>ObjectNode</code> representation of the state of this object.
     */
    @Override
    public void setState (ObjectNode objectNode)
    {
        super.setState(objectNode);

        // get the operator type property
        try
        {
            // The operator and value are read in separate try blocks, so either one can be missing
            // without blocking the other. An invalid operator code is ignored without any message.
            int stateOperator = objectNode.getPropertyValueAsInteger(MeasValStep.OPERATOR_STATE);
            try
            {
                this.setCmpOperator(stateOperator);
            }
            catch (InvalidStepArgException ex)
            {
            }            
        }
        catch (NoSuchPropertyException ex)
        {
        }            

        // retrieve the state value type from persistence object
        try
        {
            int typeName = objectNode.getPropertyValueAsInteger(MeasValStep.CMP_VALUE_TYPE_STATE);
            // now get the state value
            String strStateValue = objectNode.getPropertyValueAsString(MeasValStep.CMP_VALUE_STATE);
            // normalize the persisted value string
            strStateValue = Selection.getXMLStringProperty(strStateValue);			
            // Example: a value saved as "100" with the type code that getIntType gave for it is
            // turned back into an object of that type here.
            Object stateValue = convertStringToType(strStateValue, typeName);
            this.setCmpValue(stateValue);
        }
        catch (NoSuchPropertyException ex)
        {
        }
    }
    /**
     * <!-- no-abstract -->
     * Returns the state of this step as an <code>ObjectNode</code>.
     * @return The <code>ObjectNode</code> representation of the state of this object
     */
    @Override    
    public ObjectNode getState()
    {
        ObjectNode objectNode = super.getState();
        // persist operator state
        objectNode.addProperty(MeasValStep.OPERATOR_STATE, this.m_intCmpOperator);
        // persist comparison value and its type
        Object propValue = null;
        String strPropertyValue = null;
        if (this.m_cmpValue instanceof Date)
        {
            strPropertyValue = m_simpleDateFormat.format(this.m_cmpValue);
        }
        else if (this.m_cmpValue != null)
        {
            // The type code is stored beside the text so setState can rebuild the value as the
            // right class, not as a plain string.
            strPropertyValue = this.m_cmpValue.toString();
        }
        objectNode.addProperty(MeasValStep.CMP_VALUE_STATE, strPropertyValue);
        objectNode.addProperty(MeasValStep.CMP_VALUE_TYPE_STATE, getIntType(this.m_cmpValue));
        return objectNode;
    }   
    
    /**
     * <!-- no-abstract -->
     * Returns the unique String used to identify this instance's state in the state collection map.
     * @return The unique String identifier string
     */
    @Override
    public String getStateName()
    {
        // This key identifies the step's state in the state collection map and must stay stable
        // for saved state to be found.
        return STEP_STATE;
    }
}
