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
 * RangeStep corresponds to a range of values specified as a start and end
 * value.
 */
public class RangeStep extends ConditionStep
{
   static private String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.RangeStepView";
   static private String EVALUATOR_CLASS_NAME = null;
   private static final String XML_NAME = "RangeStep";
   private static final String START_VALUE_PROPERTY = "RangeStartValue";
   private static final String END_VALUE_PROPERTY = "RangeEndValue";
   /**
    * Both values stay null until set. Null values are skipped in getMemberDependencies and
    * replaceDimensionMembers.
    */
   private String m_startValue, m_endValue;
   public static final String STEP_STATE = "R";
   private static final String START_VALUE_STATE = "S";
   private static final String END_VALUE_STATE = "E";
  /**
   *  public constructor
   */
  public RangeStep()
  {
  }
  public RangeStep(String dimensionName )
  {
    super(dimensionName);
  }
  public RangeStep( String dimensionName, String startValue, String endValue )
  {
    // Start is set before end, and each setter fires its own change event.
    this(dimensionName);
    setRangeStartValue(startValue);
    setRangeEndValue(endValue);
  }
  public RangeStep( String dimensionName, String hierarchy, Vector levels, String startValue, String endValue )
  {
    this(dimensionName);
    setHierarchy(hierarchy);
    setLevels(levels);
    setRangeStartValue(startValue);
    setRangeEndValue(endValue);
  }      
  
  public boolean equals(Object obj)
  {
    if ( (obj != null) 
         && obj instanceof RangeStep) {
      RangeStep rangeStep = (RangeStep)obj;
      
      // Equality is the base condition step plus start and end values; nulls are compared through
      // compareObj.
      return super.equals(obj) &&
             Utility.compareObj( m_startValue, rangeStep.m_startValue ) &&
             Utility.compareObj( m_endValue, rangeStep.m_endValue );
    }
    return false;
  }    
  
  /**
   * copies the information of another step into this step.
   * @param step the step containing the information to set on
   *        this step.
   */
  public void copyFrom( Step step )
  {
    // If the step is not a RangeStep, the cast failure is only printed and just the base state is
    // copied.
    super.copyFrom( step );
    RangeStep rangeStep = null;
    try
    {
      rangeStep = (RangeStep)step;
    }
    catch( ClassCastException ex )
    {
      ex.printStackTrace();
    }
    // copy the range values
    if ( rangeStep != null )
    {
      setRangeStartValue(rangeStep.getRangeStartValue());
      setRangeEndValue(rangeStep.getRangeEndValue());
    }
  }
  public String toString()
  {
    String retval = super.toString();
      
    retval += "\nRange: Start value: " + m_startValue + "; End value: " + m_endValue;
    
    return retval;
  }

    //
    //-- Methods to manage the data dependencies of the Step --
    //
    /**
      * Returns a list of the values that the step depends on from the dimension
      * specified.
      * @param dimensionName the dimension to get the value information from
      * @return null, as this step has no such dependency.
      */
    public java.util.Vector getDependentIDs(String dimensionName) {
      // No dependency 
      return null;
    }
    /** 
     * Sets the dependent ValueIDs for the step for the specified dimension.
     * @param dimensionName the dimension the values belong to
     * @param values A Vector that contains ValueUniqueIDs for dependencies for the dimension.
     * @return the given values, as none are set on this step
     */
    public Vector setDependentIDs( String dimensionName, Vector values )
    {
      // No dependency
      return values;
    }

    /**
      * Overridden here, to make sure that the start and end values are
      * accounted for.
      * @return the base dependencies together with the range values.
      */
    public Vector getMemberDependencies() {
        // The vector from the base is extended in place. Each value is added as "dimension:value",
        // for example dimension D with start a gives "D:a". An entry already present is not added
        // again, so equal start and end give one entry.
        Vector miscDepIDs = super.getMemberDependencies();
        if (m_startValue != null) {
            String value = getDimension() + ":" + m_startValue;
            if (!miscDepIDs.contains(value)) {
                miscDepIDs.addElement(value);
            }
        }
        if (m_endValue != null) {
            String value = getDimension() +  ":" + m_endValue;
            if (!miscDepIDs.contains(value)) {
                miscDepIDs.addElement(value);
            }
        }
        return miscDepIDs;
    }
    
    /**
     * dimension, oldDimensionMembers and newDimensionMembers are read as parallel vectors of equal
     * length. Only the first index whose old member and dimension both match is applied. Example:
     * old [x], dimension [D], new [y] turns a start value x on dimension D into y.
     */
    public void replaceDimensionMembers(Vector dimension, Vector oldDimensionMembers, Vector newDimensionMembers) {
        super.replaceDimensionMembers(dimension, oldDimensionMembers, newDimensionMembers);
        if (m_startValue != null) {
            for(int i = 0; i < oldDimensionMembers.size(); i++) {
                if (oldDimensionMembers.elementAt(i).equals(m_startValue) && 
                    dimension.elementAt(i).equals(getDimension())) {
                    m_startValue = (String)newDimensionMembers.elementAt(i);
                    break;                    
                }
            }
        }
        if (m_endValue != null) {
            for(int i = 0; i < oldDimensionMembers.size(); i++) {
                if (oldDimensionMembers.elementAt(i).equals(m_endValue) && 
                    dimension.elementAt(i).equals(getDimension())) {
                    m_endValue = (String)newDimensionMembers.elementAt(i);
                    break;
                }
            }
        }
    }

  public Vector areMemberLevelPropertiesSet(MetadataInfo metadataInfo,
                                            String dataSourceName,
                                            String viewName,
                                            Vector missingProperties) 
                                            throws SelectionException {
      // A range step carries no member-level properties.
      return missingProperties; // no properties to check here.
  }    

  public void setMemberLevels(MemberLevelStruct.Structure lvStruct){}

  /**
   * The lower value in the range
   * @return value of range lower limit
   */
  public String getRangeStartValue()
  {
    return m_startValue;
  }

  /**
   * Set lower value of the range
   * @param value the String value of the lower limit of the range
   */
  public void setRangeStartValue(String value)
  {
    String oldValue = m_startValue;
    m_startValue = value;
    // Fires even when the new value equals the old one; whether listeners see it depends on the
    // property support.
    m_propSupport.firePropertyChange(START_VALUE_PROPERTY, oldValue, m_startValue);
  }
  /** 
   * The upper value in the range
   * @return String value of upper limit
   */
  public String getRangeEndValue()
  {
    return m_endValue;
  }

  /** 
   * Set the upper limit of the range
   * @param value the new upper limit of the range
   */
  public void setRangeEndValue(String value)
  {
    String oldValue = m_endValue;
    m_endValue = value;
    m_propSupport.firePropertyChange( END_VALUE_PROPERTY, oldValue, m_endValue);
  }
  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }
  /**
    * Returns an object containing the properties of this object
    * Overridden and super-classed for the generic object
    * @param context the context used to encode object data
    */
  public Object getXML(XMLContext context)
  {
    ObjectNode objectNode =
      (ObjectNode)super.getXML(context);
    // Unset values are passed on as null.
    objectNode.addProperty(START_VALUE_PROPERTY, getRangeStartValue());
    objectNode.addProperty(END_VALUE_PROPERTY, getRangeEndValue());
    return objectNode;
  }

  /**
    * Sets the properties of the object using the given node
    * Overridden and super-classed for the generic object
    * @param context the context used to decode object data
    * @param xmlObject the node to use.
    */
  public void setXML(XMLContext context, Object xmlObject)
  {
    super.setXML(context, xmlObject);
    ObjectNode objNode = (ObjectNode)xmlObject;
    // Both values share one try: if the start value is missing, the end value is not read either.
    // The exception is only printed.
    try
    {
      setRangeStartValue(
          Selection.getXMLStringProperty(objNode.getPropertyValueAsString(START_VALUE_PROPERTY)));
     
      setRangeEndValue(
          Selection.getXMLStringProperty(objNode.getPropertyValueAsString(END_VALUE_PROPERTY)));
    }
    catch (NoSuchPropertyException e)
    {
      e.printStackTrace();
    }
  }

  public String getTagName()
  {
    return this.XML_NAME;
  }
  public void setState(ObjectNode objNode)
  {
    super.setState(objNode);
    // Each value has its own try, so a missing key leaves only that value unchanged.
    try
    {
      setRangeStartValue(Selection.getXMLStringProperty(
           objNode.getPropertyValueAsString(START_VALUE_STATE)));
    }
    catch (NoSuchPropertyException e)
    {
    }
     
    try
    {
      setRangeEndValue(Selection.getXMLStringProperty(
           objNode.getPropertyValueAsString(END_VALUE_STATE)));
    }
    catch (NoSuchPropertyException e)
    {
    }
  }

  public ObjectNode getState()
  {
    ObjectNode objNode = super.getState();
    // Unset values are stored as null.
    objNode.addProperty(START_VALUE_STATE, m_startValue);
    objNode.addProperty(END_VALUE_STATE, m_endValue);
    return objNode;
  }
  public String getStateName()
  {
    return STEP_STATE;
  }
}
