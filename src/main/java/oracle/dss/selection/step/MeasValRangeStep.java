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
  MeasValRangeStep tests whether the values of a measure lie between
  (<code>OP_BETWEEN</code>) or outside (<code>OP_OUTSIDE</code>) a range
  given by a start value and an end value.
 */
public class MeasValRangeStep extends MeasConditionStep
{
  /**
   * Persisted as these numbers in state and as the XML_OP names in XML, so the values must not
   * change.
   */
  public static final int OP_BETWEEN =  0;
  public static final int OP_OUTSIDE =  1;

  private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.MeasValRangeStepView";
  private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.MeasValRangeStepEvaluator";
  /**
   * Resolved by name on request; see getAWEvaluatorClass.
   */
  private static String AW_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.AWMeasValRangeStepEvaluator";
  private static final String   XML_NAME = "MeasValRangeStep";
  private static final String   CMP_OPERATOR_PROPERTY = "CmpOperator";
  private static final String   START_VALUE_PROPERTY = "StartValue";
  private static final String   START_VALUE_TYPE_PROPERTY = "StartValueType";
  private static final String   END_VALUE_PROPERTY = "EndValue";
  private static final String   END_VALUE_TYPE_PROPERTY = "EndValueType";

  private static final String   XML_OP_BETWEEN = "OP_BETWEEN";
  private static final String   XML_OP_OUTSIDE = "OP_OUTSIDE";

  /**
   * Starts at 0, which is OP_BETWEEN.
   */
  private int m_intCmpOperator;
  private Object m_startValue;
  private Object m_endValue;

  /**
   * Public state name returned by getStateName.
   */
  public static final String STEP_STATE = "MVR";
  private static final String OPERATOR_STATE = "O";
  private static final String START_VALUE_STATE = "S";
  private static final String START_VALUE_TYPE_STATE = "TS";
  private static final String END_VALUE_STATE = "EN";
  private static final String END_VALUE_TYPE_STATE = "TE";
  
  public MeasValRangeStep() {}

  public MeasValRangeStep(String strName) {
    super(strName);
  }

  /**
      Constructs a range step with the given name, measure, operator and range values.
   */   
  public MeasValRangeStep(String strName, String m, int intCmpOp,Object objStartValue, Object objEndValue) throws InvalidStepArgException {
    // The operator is set before the values; an invalid operator throws before either range value
    // is assigned.
    this(strName);
    setMeasure(m);
    setCmpOperator(intCmpOp);
    setRangeStartValue(objStartValue);
    setRangeEndValue(objEndValue);
  }

  public MeasValRangeStep(String strName, String strHierarchy, Vector vLevels, String m, int intCmpOp,Object objStartValue, Object objEndValue) throws InvalidStepArgException {
    this(strName, m, intCmpOp, objStartValue, objEndValue);
    setHierarchy(strHierarchy);
    setLevels(vLevels);
  }

  // JavaDoc comments are inherited from base class

  public boolean equals(Object stpCompareTo) {  
    if (stpCompareTo != null && stpCompareTo instanceof MeasValRangeStep) {
      MeasValRangeStep stptComp = (MeasValRangeStep)stpCompareTo;
      return (super.equals(stpCompareTo) &&
              m_intCmpOperator == stptComp.m_intCmpOperator &&
              Utility.compareObj(m_startValue, stptComp.m_startValue) &&
              Utility.compareObj(m_endValue, stptComp.m_endValue));
    }
    return false;
  }
  
  // JavaDoc comments are inherited
  public void copyFrom(Step sSource){
    super.copyFrom(sSource);
    MeasValRangeStep sTemp = null;
    try {
      sTemp = (MeasValRangeStep)sSource;
    } catch(ClassCastException ce){ce.printStackTrace();}
    if(sTemp != null) {
      try {
      // If setCmpOperator throws, the exception skips copying both range values.
      setCmpOperator(sTemp.getCmpOperator());
      setRangeStartValue(sTemp.getRangeStartValue());
      setRangeEndValue(sTemp.getRangeEndValue());
      } catch (InvalidStepArgException ie) {ie.printStackTrace();}
    }
  }

  // JavaDoc inherited
  public String toString() {
    String strState = super.toString();
    String strOperator = "";
    // An operator outside the two constants prints as empty text.
    switch (m_intCmpOperator) {
    case OP_BETWEEN:
      strOperator = "BETWEEN";
      break;
    case OP_OUTSIDE:
      strOperator = "OUTSIDE";
      break;
    }
    strState += "\nOperator: " + strOperator;
    strState += "; Range values: " + m_startValue + ", " + m_endValue;
    return strState;
  }
  
  
  /**
    Set the comparison operator.
    @param intCmpOp comparison operator ID.
    */
  public void setCmpOperator(int intCmpOp) throws InvalidStepArgException {
    // Only the two operators are accepted. Anything else throws and leaves the current operator
    // and its listeners untouched.
    if(intCmpOp == OP_BETWEEN ||
       intCmpOp == OP_OUTSIDE)
    {
      Integer objTemp = new Integer(m_intCmpOperator);
      m_intCmpOperator = intCmpOp;
      m_propSupport.firePropertyChange(CMP_OPERATOR_PROPERTY, objTemp, new Integer(m_intCmpOperator));
    }
    else {
      throw new InvalidStepArgException(Integer.toString(intCmpOp), "setCmpOperator", this);
    }
  }

  /**
    Returns comparison operator.
    @return comparison operator
    */
  public int getCmpOperator() {
    return m_intCmpOperator;
  }

  /**
    Sets the start value for the range in the range comparison.
    @param object data object for the start value of the range in the range comparison.
    */
  public void setRangeStartValue(Object object) {
    // Any object, including null, is accepted as given. Its type is kept and later persisted by
    // class name.
    Object objTemp = m_startValue;
    m_startValue = object;
    m_propSupport.firePropertyChange(START_VALUE_PROPERTY, objTemp, m_startValue);
  }

  /**
    Returns the start value of the range being used in the range comparison.
    @return start value of the range used in the range comparison.
    */
  public Object getRangeStartValue() {
    return m_startValue;
  }

  /**
    Sets the value of the end value for the range in the range comparison.
    @param object data object for the end value of the range in the range comparison.
    */
  public void setRangeEndValue(Object object) {
    Object objTemp = m_endValue;
    m_endValue = object;
    m_propSupport.firePropertyChange(END_VALUE_PROPERTY, objTemp, m_endValue);
  }

  /**
    Returns the end value of the range being used in the range comparison.
    @return end value of the range used in the range comparison.
    */
  public Object getRangeEndValue() {
    return m_endValue;
  }
  // JavaDoc comments are inherited from base class
  public String getViewClassName() {
    return VIEW_CLASS_NAME;
  }

  // JavaDoc comments are inherited from base class
  public Class getEvaluatorClass() throws SelectionException {
    return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }
  
  // JavaDoc comments are inherited from base class
  public Class getAWEvaluatorClass() throws SelectionException {
    // Falls back to the general evaluator when no AW evaluator name is set.
    return AW_EVALUATOR_CLASS_NAME != null ?_getEvaluatorClass(AW_EVALUATOR_CLASS_NAME) : getEvaluatorClass();
  }
  
  /**
    Return XML object node representing the portion of the XML way that was specific
    to this step.  This node will be combined with the comment node as the value of a
    Step node.
    @return an <code>ObjectNode</code> representing this step.
   */
  public Object getXML(XMLContext xmlcContext)
  {
    // The value type and value are written as separate properties so setXML can rebuild the
    // original class.
    ObjectNode   oNode = (ObjectNode)super.getXML(xmlcContext);

    // set the comparison operator
    oNode.addProperty(CMP_OPERATOR_PROPERTY, convertOperatorIntToString(getCmpOperator()));

    // set the start comparison value
    Object objStart = getRangeStartValue();
    String strStartType = null;
    String strStartVal = null;
    // A null value writes a null type and value, which setXML turns back into null. The type check
    // is the exact class name, so Date subclasses go through toString. Other values use toString,
    // which must suit that class's String constructor; for example, a Double of 2.5 is written as
    // "2.5".
    if(objStart != null)
    {
      strStartType = objStart.getClass().getName();
      if(strStartType.equals("java.util.Date"))         // use a format that can be parsed back
        strStartVal = m_simpleDateFormat.format(objStart);
      else 
        strStartVal = objStart.toString();
    }
    oNode.addProperty(START_VALUE_TYPE_PROPERTY, strStartType);
    oNode.addProperty(START_VALUE_PROPERTY, strStartVal );

    // set the end comparison value
    Object objEnd = getRangeEndValue();
    String strEndType = null;
    String strEndVal = null;
    if(objEnd != null)
    {
      strEndType = objEnd.getClass().getName();
      if(strEndType.equals("java.util.Date"))           // use a format that can be parsed back
        strEndVal = m_simpleDateFormat.format(objEnd);
      else
        strEndVal = objEnd.toString();
    }
    oNode.addProperty(END_VALUE_TYPE_PROPERTY, strEndType);
    oNode.addProperty(END_VALUE_PROPERTY, strEndVal );
    
    return oNode;
  }

  /**
    Take an XML object node representing this object and apply the values to this object's
    properties.  This will be called when passed an XML object node. See
    <code>getXML()</code> for more information.
    @param oO <code>ObjectNode</code> in XML representing this step.
   */
  public void setXML(XMLContext xmlcContext, Object oO)
  {
    super.setXML(xmlcContext, oO);
    // Properties are read in order; a missing one is printed and skips everything after it.
    try
    {
      ObjectNode oNode = (ObjectNode)oO;

      // set the comparison operator
      String strCompOp = oNode.getPropertyValueAsString(CMP_OPERATOR_PROPERTY);
      try {
        // An unknown operator name converts to -1, which setCmpOperator rejects; the exception is
        // printed and the previous operator is kept.
        setCmpOperator(convertOperatorStringToInt(strCompOp));
      } catch (InvalidStepArgException ie) {ie.printStackTrace();}
    
      // set the start comparison value
      String strStartType = Selection.getXMLStringProperty(oNode.getPropertyValueAsString(START_VALUE_TYPE_PROPERTY));
      String strStart = Selection.getXMLStringProperty(oNode.getPropertyValueAsString(START_VALUE_PROPERTY));
      setRangeStartValue(convertStringToType(strStart, strStartType));

      // set the end comparison value
      String strEndType = Selection.getXMLStringProperty(oNode.getPropertyValueAsString(END_VALUE_TYPE_PROPERTY));      
      String strEnd = Selection.getXMLStringProperty(oNode.getPropertyValueAsString(END_VALUE_PROPERTY));
      setRangeEndValue(convertStringToType(strEnd, strEndType));
    }
    catch (NoSuchPropertyException npe){npe.printStackTrace();}
  }
  
  // JavaDoc is inherited
  public String getTagName()
  {
    return XML_NAME;
  }


  // convert int representation of operator to string representation
  protected String convertOperatorIntToString(int operator){
    // Unknown operator numbers are written as OP_BETWEEN.
    String strCompOp = XML_OP_BETWEEN;
    switch(operator)
    {
      case OP_BETWEEN:
        strCompOp = XML_OP_BETWEEN;
        break;
      case OP_OUTSIDE:
        strCompOp = XML_OP_OUTSIDE;
        break;
    }
    return strCompOp;
  }
  // convert string representation of operator to int representation
  protected int convertOperatorStringToInt(String operator){
    // Returns -1 for any other name, which setCmpOperator refuses.
    if(operator.equals(XML_OP_BETWEEN))
      return OP_BETWEEN;
    else if(operator.equals(XML_OP_OUTSIDE))
      return OP_OUTSIDE;
    return -1;
  }

    /**
      Sets the internal state of this DR;
      @param objStatePart <code>ObjectNode</code> contains the definition of the internal state.
     */
    public void setState(ObjectNode objStatePart) {
        super.setState(objStatePart);
        // An invalid stored operator is ignored silently, keeping the current one.
        try {
            setCmpOperator(objStatePart.getPropertyValueAsInteger(OPERATOR_STATE));
        } catch (NoSuchPropertyException npe) {}
        catch(InvalidStepArgException isa) {}
        try {
            // State keeps type codes rather than class names, so only the coded types survive. For
            // example, a BigDecimal value saves with the String code and reloads as a String.
            int startValType = objStatePart.getPropertyValueAsInteger(START_VALUE_TYPE_STATE);
            setRangeStartValue(convertStringToType(Selection.getXMLStringProperty(objStatePart.getPropertyValueAsString(START_VALUE_STATE)), startValType));
        } catch (NoSuchPropertyException npe) {}
        try {
            int endValType = objStatePart.getPropertyValueAsInteger(END_VALUE_TYPE_STATE);
            setRangeEndValue(convertStringToType(Selection.getXMLStringProperty(objStatePart.getPropertyValueAsString(END_VALUE_STATE)), endValType));
        } catch (NoSuchPropertyException npe) {}
    }
  
    /**
      Returns the internal state of this DR.
      @return <code>ObjectNode</code> contains the definition of the internal state.
     */
    public ObjectNode getState() {
        ObjectNode objStatePart = super.getState();
        objStatePart.addProperty(OPERATOR_STATE, m_intCmpOperator);
        // A null value is stored as null with the String type code.
        objStatePart.addProperty(START_VALUE_STATE, m_startValue != null ? (m_startValue instanceof Date ? m_simpleDateFormat.format((Date)m_startValue) : m_startValue.toString()) : null);
        objStatePart.addProperty(START_VALUE_TYPE_STATE, getIntType(m_startValue));
        objStatePart.addProperty(END_VALUE_STATE, m_endValue != null ? (m_endValue instanceof Date ? m_simpleDateFormat.format((Date)m_endValue) : m_endValue.toString()) : null);
        objStatePart.addProperty(END_VALUE_TYPE_STATE, getIntType(m_endValue));
        return objStatePart;
    }
  
    /**
      Returns the state name of this DR.
     */    
    public String getStateName() {
        return STEP_STATE;
    } 
}
