package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * FirstLastStep extends the ConditionStep class. FirstLastStep returns the
 * first or last values of a specified range in an ordered sequence of other values.
 * For instance the range could be a certain category, stores of interest 
 * located in the same state, etc. and the selected first/last class would be values
 * that have been ordered in a sequential pattern. The sequence of categories 
 * for example could be ordered by Units Sold. The step's broadcast value would be the top five or bottom five values.
 * <P>
 *
 * <PRE>
 * FirstLastStep step = new FirstLastStep();
 * step.setHierarchy(hierarchyID);
 * Vector levels = new Vector();
 * levels.addElement(countryLevelID);
 * levels.addElement(stateLevelID);
 * step.setLevels(levels);
 * step.setFirstLastType(FirstLastStep.FIRST);
 * step.setNumValues(new Integer(5));
 * // perform additional operations here
 * </PRE>
 * 
 */
public class FirstLastStep extends ConditionStep
{
    /**
     * Specifies the first values in a set as broadcast values.
     */
    public final static int FIRST = 0;

    /**
     * Specifies the last values in a set as broadcast values.
     */
    public final static int LAST = 1;

    /**
     * The view and evaluator classes are referenced by name so that they are
     * only loaded when they are needed.
     */
    private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.FirstLastStepView";
    private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.FirstLastStepEvaluator";
    /**
     * This is non-null, so getAWEvaluatorClass always loads this class rather than the generic
     * evaluator.
     */
    private static String  AW_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.AWFirstLastStepEvaluator";

    private static final String XML_NAME                = "FirstLastStep";
    private static final String FIRST_LAST_TYPE_PROPERTY = "FirstLastType";
    private static final String NUM_VALUES_PROPERTY     = "NumValues";
    /**
     * XML stores the type as these words, while getState stores the int.
     */
    private static final String XML_FIRST	= "FIRST";
    private static final String XML_LAST	= "LAST";
    /**
     * Starts at 0, so a new step is FIRST until set otherwise.
     */
    private int           m_intFirstLastType;
    /**
     * Null until set; getState writes 0 in its place.
     */
    private Integer       m_intNumValues;

    public final static String STEP_STATE = "FI";

    private static final String FIRST_LAST_TYPE_STATE = "T";
    private static final String NUM_VALUES_STATE = "N"; 
    /**
     * Create an empty step.
     */
    public FirstLastStep()
    {
        super();
    }

    /**
     * Create a step with the specified name.
     * 
     * @param name name of the step
     * 
     * @see #setName
     */
    public FirstLastStep(String name)
    {
        super(name);
    }

    /**
     * Create a step with the specified name, hierarchy, levels, type, and values.
     * 
     * @param name   name of the step
     * @param hierarchyID   ID of hierarchy to operator on
     * @param levelIDsVect  Vector of level IDs to operate on
     * @param filterType    type of FirstLastStep: one of
     *  <br><tab>FIRST<br>
     *  <tab>LAST<br>
     * @param intValues     number of values to return as broadcasted
     *  for the FirstLastStep
     * 
     * @throws InvalidStepArgException if an invalid argument is passed 
     *         for filterType
     *
     * @see #setName
     * @see #setHierarchy
     * @see #setLevels
     * @see #setFirstLastType
     * @see #setNumValues
     */

    public FirstLastStep(String name, String hierarchyID, Vector levelIDsVect, int filterType, Integer intValues) throws InvalidStepArgException
    {
        super(name);

        setHierarchy(hierarchyID);
        // If setFirstLastType throws below, the constructor fails and no partly built step is
        // returned.
        setLevels(levelIDsVect);
        setFirstLastType(filterType);
        setNumValues(intValues);
    }

    /**
     * Check whether all members and attributes in this step are equal to those
     * in the step that is being compared.
     * 
     * @param   obj   step to compare with for equality
     */
    public boolean equals(Object obj)
    {
        if (obj == null || (obj instanceof FirstLastStep) == false)
            return false;

        FirstLastStep step = (FirstLastStep)obj;

        // Type and count must both match as well as the base condition settings.
        return super.equals(obj)
            && m_intFirstLastType == step.m_intFirstLastType
            && Utility.compareObj(m_intNumValues, step.m_intNumValues);
    }

    /** 
     * Copy and clone the step to create a new FirstLastStep with the same
     * settings.
     * 
     * @param origStep step to copy from
     */
    public void copyFrom(Step origStep)
    {
        super.copyFrom(origStep);
       
        FirstLastStep step = null;

        try
        {
            step = (FirstLastStep)origStep;
        }
        catch (ClassCastException ccEx)
        {
            // A non-FirstLastStep source prints the trace and only base settings are copied.
            ccEx.printStackTrace();
        }

        if ( step != null )
        {
            try
            {
                // The source's type already passed the same check, or is the default FIRST, so
                // this catch is a formality.
                setFirstLastType(step.getFirstLastType());
                setNumValues(step.getNumValues());
            }
            catch (InvalidStepArgException isaEx)
            {
                isaEx.printStackTrace();
            }
        }
    }

    /**
     * Get a string representation of this step. Returns a string
     * containing all the persistent properties for the step.
     * 
     * @return string representation of the object
     */
    public String toString()
    {
        String strVal = super.toString();
        String strType = "";
        // Any value other than FIRST or LAST would leave the type text empty.
        switch (m_intFirstLastType)
        {
            case FIRST:
                strType = "First";
                break;

            case LAST:
                strType = "Last";
                break;
        }

        strVal += "\nType: " + strType + "; Count: " + m_intNumValues;

        return strVal;
    }

    /**
     * Get the dependent attribute IDs to match the step's range to. There are no dependent attribute IDs for
     * this class of step.
     *
     * @param dimName ID of dimension for which to return dependent IDs
     *
     * @return Vector of dependent IDs, which will be null.
     */
    public Vector getDependentIDs(String dimName)
    {
        // This step type has no dependent attribute IDs, so null is returned.
        return null;
    }

    /**
    * Find and set the dependent attribute IDs for the step's range based 
    * on the attribute IDs specified for the dimension.
    * There are no dependent attribute IDs for
    * this class of step, so this method does nothing.
    *
    * @param dimName Name of dimension in which to find and set dependent IDs
    * @param idsVect Vector of unique IDs to find and set the dependent attributes for
    *
    * @return idsVect, the Vector used as input.
    */
    public Vector setDependentIDs(String dimName, Vector idsVect)
    {
        return idsVect;
    }

    /**
    * Checks whether the member-level properties specified in the given Vector have been set.
    *
    * @param metaInfo MetadataInfo used to get dimension information from the datasource
    * @param dimName Name of dimension in which to find member-level properties to check/set
    * @param levelID ID of level from which member properties are chosen
    * @param propertyIDsVect Vector of unique IDs for member-level properties to check/set
    *
    * @return The given Vector, uneffected.
    *
    * @see oracle.dss.selection.MemberLevelProperties
    */
    public Vector areMemberLevelPropertiesSet(MetadataInfo metaInfo, String dimName, String levelID, Vector propertyIDsVect) throws SelectionException
    {
        return propertyIDsVect;
    }

    /**
     * Set the member level broadcast value for this step.
     * This is a no-op In this case because the broadcast value is 
     * a dynamic set of values defined by the original range
     * and FirstLastType within a subset stream.
     *
     * @param levelStruct MemberLevelStruct to store any set member-level
     *        properties into so that they can be accessed lated
     *
     */
    public void setMemberLevels(MemberLevelStruct.Structure levelStruct)
    {
    }

    /**
     * Set FirstLastStep filter type.
     * 
     * @param filterType type of FirstLastStep: one of
     *  <br><tab>FIRST<br>
     *  <tab>LAST<br>
     * 
     * @throws InvalidStepArgException if an invalid argument is passed 
     *         for filterType
     */
    public void setFirstLastType(int filterType) throws InvalidStepArgException
    {
        // Only 0 (FIRST) and 1 (LAST) are accepted; on rejection the current type is left
        // unchanged and no event fires.
        if (filterType != FIRST && filterType != LAST)
            throw new InvalidStepArgException( Integer.toString(filterType), "setFirstLastType", this );

        // Boxed because firePropertyChange takes objects for old and new values.
        Integer oldType = new Integer(m_intFirstLastType);

        m_intFirstLastType = filterType;

        m_propSupport.firePropertyChange(FIRST_LAST_TYPE_PROPERTY, oldType, new Integer(m_intFirstLastType));
    }

    /**
     * Get FirstLastStep filter type.
     * 
     * @return filter type
     */
    public int getFirstLastType()
    {
        return m_intFirstLastType;
    }

    /**
     * Get the number of values to return as broadcasted for the FirstLastStep.
     * 
     * @return number of values introduced
     */
    public Integer getNumValues()
    {
        return m_intNumValues;
    }

    /**
     * Set the number of values to return as broadcasted for the FirstLastStep.
     * 
     * @param intValues number of values in FirstLastStep
     */
    public void setNumValues(Integer intValues)
    {
        Integer  oldNumVals = m_intNumValues;

        // Stored as given; null means no count is set. For example, 5 with FIRST asks for the
        // first five values.
        m_intNumValues = intValues;

        m_propSupport.firePropertyChange(NUM_VALUES_PROPERTY, oldNumVals, m_intNumValues);
    }

    public String getViewClassName()
    {
        return VIEW_CLASS_NAME;
    }

    public Class getEvaluatorClass() throws SelectionException
    {
        return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
    }

    /**
     * Retrieve a class to evaluate a step in an Analytic Workspace datasource.
     * 
     * @return the evaluator class
     * 
     * @see oracle.dss.selection.step.Step#getAWEvaluatorClass
     */
    public Class getAWEvaluatorClass() throws SelectionException
    {
        // If AW_EVALUATOR_CLASS_NAME is set to return a value use that class name to load an evaluator.
        // Otherwise, if it is not set, let default behavior take over.
        if (AW_EVALUATOR_CLASS_NAME != null) 
        {
          return _getEvaluatorClass(AW_EVALUATOR_CLASS_NAME);
        }
        else
        {
          return getEvaluatorClass();
        }
    }

    public Object getXML(XMLContext context)
    {
    	 ObjectNode node = (ObjectNode)super.getXML(context);

    	 // Written as "FIRST" or "LAST"; see convertTypeIntToString.
    	 node.addProperty( FIRST_LAST_TYPE_PROPERTY, convertTypeIntToString(getFirstLastType()) );

    	 String strValue = null;
    	 Integer intValue = getNumValues();

    	 // A null count is written as a null property value.
    	 if ( intValue != null )
    	 {
    		 strValue = intValue.toString();
    	 }

    	 node.addProperty( NUM_VALUES_PROPERTY, strValue );

    	 return node;
    }

    public void setXML(XMLContext context, Object xml)
    {
        super.setXML(context, xml);

        ObjectNode node = (ObjectNode)xml;
        String     strValue;
        int        intValue;

        try
        {
        	strValue = node.getPropertyValueAsString(FIRST_LAST_TYPE_PROPERTY);

        	try
        	{
        		// Unknown text maps to -1, which setFirstLastType rejects; the trace is printed,
        		// the prior type kept, and reading continues with the count.
        		setFirstLastType(convertTypeStringToInt(strValue));
        	}
        	catch (InvalidStepArgException isaEx)
        	{
        		isaEx.printStackTrace();
        	}

        	strValue = node.getPropertyValueAsString(NUM_VALUES_PROPERTY);

        	// A null count leaves the current count in place. Text that is not a number makes
        	// Integer.valueOf throw NumberFormatException, which is not caught here.
        	if ( strValue != null )
        	{
        		intValue = Integer.valueOf(strValue).intValue();
        		setNumValues( new Integer(intValue) );
        	}
        }
        catch (NoSuchPropertyException nsException)
        {
            // Both properties share this try, so a missing type property also skips reading the
            // count.
            nsException.printStackTrace();
        }
    }

    public String getTagName()
    {
        return XML_NAME;
    }

    protected String convertTypeIntToString( int nType )
    {
    	// Any type other than LAST is written as "FIRST".
    	String	retVal = XML_FIRST;

    	switch( nType )
    	{
    		case FIRST:
    			retVal = XML_FIRST;
    			break;

    		case LAST:
    			retVal = XML_LAST;
    			break;
    	}

    	return retVal;
    }

    protected int convertTypeStringToInt( String value )
    {
    	// Returns -1 for unrecognised text. value must be non-null, since equals is called on it.
    	int	retVal = -1;

    	if ( value.equals( XML_FIRST) )
    	{
    		retVal = FIRST;
    	}
    	else if ( value.equals( XML_LAST) )
    	{
    		retVal = LAST;
    	}

    	return retVal;
    }

    /**
     * Sets an object node that defines the state of this <CODE>Step</CODE> object.
     *
     * @param stateNode object node containing the state of this <CODE>Step</CODE>
     *
     * @see #getState
     */
    public void setState(ObjectNode stateNode)
    {
        int nValue;

        super.setState(stateNode);

        try
        {
            // Each state property has its own try, so a missing or invalid type does not stop the
            // count being read; an invalid type keeps the prior one silently.
            nValue = stateNode.getPropertyValueAsInteger(FIRST_LAST_TYPE_STATE);
            setFirstLastType(nValue);
        }
        catch (NoSuchPropertyException nsException)
        {
        }
        catch (InvalidStepArgException isaEx)
        {
        
        }

        try
        {
            nValue = stateNode.getPropertyValueAsInteger(NUM_VALUES_STATE);
            // Always restores an Integer: a count that was null when saved comes back as 0, not
            // null.
            setNumValues(new Integer(nValue));
        }
        catch (NoSuchPropertyException nsException)
        {
        }
    }

    /**
     * Gets an object node that defines the state of this <CODE>Step</CODE> object.
     *
     * @return object node containing the state of this <CODE>Step</CODE>
     *
     * @see #setState
     */
    public ObjectNode getState()
    {
        ObjectNode newNode = super.getState();

        newNode.addProperty(FIRST_LAST_TYPE_STATE, m_intFirstLastType);
        // A null count is written as 0; see setState for how it reads back.
        newNode.addProperty(NUM_VALUES_STATE, (m_intNumValues != null) ? m_intNumValues.intValue() : 0);

        return newNode;
    }

    /** 
     * Get a string representing the name used in object node to define the <CODE>Step</CODE>;
     *
     * @return a string representing the name used in object node to define the <CODE>Step</CODE>
     */
    public String getStateName()
    {
        // Marks this step type in state nodes; differs from FavoriteStep's "F".
        return STEP_STATE;
    }
}
