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
 * A condition step that picks time members relative to one reference member, using one of the four
 * operators below plus a count of values.
 */
public class RangeTimeStep extends ConditionStep
{
  /** Constants for operator types which determine the type of comparison done on
   *  a member.*/
  public final static int START_WITH = 0; // Start with
  public final static int END_WITH = 1; // end with
  public final static int BEFORE = 2; // Before the time specified
  public final static int AFTER = 3; // After time specified.

  /** Class names **/
  private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.RangeTimeStepView";
  private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.RangeTimeStepEvaluator";

  /** XML properties **/
  private static final String XML_NAME = "RangeTimeStep";
  private final static String OPERATOR_PROPERTY = "Operator";
  private final static String NUM_VALUES_PROPERTY = "NumValues";
  private final static String REF_VALUE_PROPERTY = "RefValue";
  private final static String REF_VALUE_LEVEL_PROPERTY = "RefValueLevel";

  private final static String XML_START_WITH = "START_WITH";
  private final static String XML_END_WITH = "END_WITH";
  private final static String XML_BEFORE = "BEFORE";
  private final static String XML_AFTER = "AFTER";

  /**
   * Defaults to 0, which is START_WITH. The only assignment goes through setOperatorType, which
   * admits only the four constants.
   */
  private int m_intOpType;
  /**
   * May be null. getXML then writes a null NumValues property, but getState writes 0 instead, so a
   * state round trip turns null into 0.
   */
  private Integer m_intNumValues;
  private String m_refValue;
  private String m_refValueLevel;

  /**
   * Short keys keep the compact state form separate from the longer XML property names.
   */
  public static final String STEP_STATE = "RT";
  private static final String OPERATOR_TYPE_STATE = "O";
  private static final String NUM_VALUES_STATE = "N";
  private static final String REF_VALUE_STATE = "R";
  private static final String REF_VALUE_LEVEL_STATE = "LR";

  public RangeTimeStep()
  {
    super();
  }

  public RangeTimeStep (String name)
  {
    super(name);
  }

  /**
   * constructor
   * @param name name of the step
   * @param hierarchy hierarchy of the step
   * @param levels Vector of levels that will be in the query.
   * @param numValues number of relative values
   * @param opType operator type, such as START_WITH
   * @param refValue reference value for the operator
   */
  public RangeTimeStep (String name, String hierarchy,
                        Vector levels, Integer numValues, int opType,
                        String refValue) throws InvalidStepArgException
  {
    this(name);
    setHierarchy(hierarchy);
    setLevels(levels);
    setNumValues(numValues);
    setOperatorType(opType);
    setRefValue(refValue);
  }

  public RangeTimeStep (String name, String hierarchy,
                        Vector levels, Integer numValues, int opType,
                        String refValue, String refValueLevel) throws InvalidStepArgException
  {
    this(name);
    setHierarchy(hierarchy);
    setLevels(levels);
    setNumValues(numValues);
    setOperatorType(opType);
    setRefValue(refValue);
    setRefValueLevel(refValueLevel);
  }

  public boolean equals(Object step)
  {
    if (step == null || !(step instanceof RangeTimeStep))
      return false;
    RangeTimeStep cmp = (RangeTimeStep)step;
    // Both sides must also pass the base-class comparison. Null-tolerant compareObj is used
    // because the count, value and level may each be null.
    return super.equals(step) &&
           m_intOpType == cmp.m_intOpType &&
           Utility.compareObj(m_intNumValues, cmp.m_intNumValues) &&
           Utility.compareObj(m_refValue, cmp.m_refValue) &&
           Utility.compareObj(m_refValueLevel, cmp.m_refValueLevel);
  }

  public void copyFrom(Step stepObj)
  {
    // copy super elements
    super.copyFrom(stepObj);

    // A step of another class still gets the base fields copied above, and only the fields of this
    // class are skipped.
    RangeTimeStep step = null;
    try 
    {
      step = (RangeTimeStep)stepObj;
    }
    catch (ClassCastException ex)
    {
      ex.printStackTrace();
    }
    if (step != null)
    {
      try 
      {
        setNumValues(step.getNumValues());
        setOperatorType(step.getOperatorType());
        // The two-argument setter updates the level without firing a RefValueLevel change; only
        // RefValue is announced.
        setRefValue(step.getRefValue(), step.getRefValueLevel());
      }
      catch (InvalidStepArgException ex1)
      {
        ex1.printStackTrace();
      }
    }
  }

  /**
  * toString
  */
  public String toString()
  {
    String str = super.toString() +
                 "\nNum values: " + m_intNumValues;
    String opName = "";
    switch (m_intOpType)
    {
      case START_WITH:
        opName = "Start with";
        break;
      case END_WITH:
        opName = "End with";
        break;
      case BEFORE:
        opName = "Before";
        break;
      case AFTER:
        opName = "After";
        break;
      default:
        opName = "Invalid";
        break;
    }
    // The reference member is shown through the metadata printer rather than as the raw member ID.
    str = str + "; Operator: " + opName + "; Reference value: " + 
                getMetadataPrinter().getMetadataName(m_refValue, "value");

    if (m_refValueLevel != null)
      str += "; Reference value level: " + m_refValueLevel;
    return str;
  }

  /**
   * Get the dependent IDs for the given dimension. This will
   * return null since this step has no dependent IDs.
   */
  public Vector getDependentIDs(String dim)
  {
    return null;
  }

  /**
   * Sets the dependent IDs for the given dimension. This method
   * does nothing since this step has no dependent IDs.
   */
  public Vector setDependentIDs(String dim, Vector IDs)
  {
    return IDs;
  }

  /**
   * If the hierarchy has levels and the level of the reference value is not
   * known yet, a new level structure for the reference value is added so
   * that the correct level can be chosen.
   * @param mdi
   * @param dimension
   * @param hierarchy
   * @param memberLevelStructs
   */
  public Vector areMemberLevelPropertiesSet(MetadataInfo mdi, 
                                            String dimension, 
                                            String hierarchy, 
                                            Vector memberLevelStructs)
    throws SelectionException
  {
    // Without levels in the hierarchy there is no level to resolve, so the list passes through
    // unchanged.
    if (mdi == null || !mdi.hasLevels(getHierarchy()))
      return memberLevelStructs;

    // A level already stored needs no further resolution.
    if (this.m_refValueLevel != null)
    {
      return memberLevelStructs;
    }
    else
    {
      Vector names = new Vector();
      names.addElement(this.m_refValue);
      Vector refValue = new Vector();
      // This branch runs only when the level is null, so this vector holds a single null entry
      // paired with the reference value name.
      refValue.addElement(this.m_refValueLevel);
      return addNewLevelStructure(dimension, hierarchy, memberLevelStructs, getClass().getName(), names, refValue);
    }
  }

  /**
   * The RangeTimeStep gets the single level for the reference value
   * and sets it so there will be no ambiguity.
   * @param memberLevelStruct
   */
  public void setMemberLevels(MemberLevelStruct.Structure memberLevelStruct)
  {
    if (memberLevelStruct == null)
      return;

    Vector levels = memberLevelStruct.getLevels();
    if (levels == null || levels.size() == 0)
      return;

    // Only the first level is used. It is stored without a property change event, and only when a
    // reference value exists.
    if (m_refValue != null)
      m_refValueLevel = (String)levels.elementAt(0);
  }

  /**
   * This Selection Step can only depend on one member, since there is only
   * one reference member.
   */
  public Vector getMemberDependencies()
  {
    Vector members = super.getMemberDependencies();
    if (m_refValue != null)
    {
      // Dependencies are keyed as "dimension:member", for example "Time:2001" for member 2001 in
      // dimension Time. The contains check prevents a duplicate entry.
      String member = getDimension() + ":" + m_refValue;
      if (!members.contains(member))
        members.addElement(member);
    }  
    return members;
  }

  public void replaceDimensionMembers(Vector dimensions, Vector oldMembers, Vector newMembers)
  {
    super.replaceDimensionMembers(dimensions, oldMembers, newMembers);
    if (m_refValue != null)
    {
      // The three vectors are parallel by index. Only the first entry whose member and dimension
      // both match replaces the reference value, and the stored level is left as it was.
      for (int i = 0; i < oldMembers.size(); i++)
      {
        if (oldMembers.elementAt(i).equals(m_refValue) &&
            dimensions.elementAt(i).equals(getDimension()))
        {
          m_refValue = (String)newMembers.elementAt(i);
          break;
        }
      }
      return;
    }  
  }

  /** Get the number of relative values */
  public Integer getNumValues()
  {
    return m_intNumValues;
  }

  /** Set the number of relative values
   * @param numValues the new value used to determine the size of the list returned.
   */
  public void setNumValues(Integer numValues)
  {
    Integer old_numValues = m_intNumValues;
    m_intNumValues = numValues;
    m_propSupport.firePropertyChange(NUM_VALUES_PROPERTY, old_numValues, m_intNumValues);
  }

  /** Get the operator type. This returns an int whose value corresponds to
   * one of the constants in this class, such as START_WITH.
   */
  public int getOperatorType()
  {
    return m_intOpType;
  }

  /** Set the operator type.
   * @param opType an int whose value corresponds to one of the constants
   * in this class, such as START_WITH.
   */
  public void setOperatorType (int opType) throws InvalidStepArgException
  {
    // Any value other than the four constants throws, and the current operator is kept.
    if (opType == START_WITH || opType == END_WITH ||
        opType == BEFORE || opType == AFTER)
    {
      // The old and new values are boxed because the change event carries objects.
      Integer old_opType = new Integer(m_intOpType);
      m_intOpType = opType;
      m_propSupport.firePropertyChange(OPERATOR_PROPERTY, old_opType, new Integer(m_intOpType));
    }
    else
    {
      throw new InvalidStepArgException(Integer.toString(opType), "setOperatorType", this);
    }
  }

  /** Get the reference member value */
  public String getRefValue()
  {
    return m_refValue;
  }

  /** Set the reference value , optionally specifying its level. */
  public void setRefValue(String refValue)
  {
    String old_refValue = m_refValue;
    m_refValue = refValue;
    m_propSupport.firePropertyChange(REF_VALUE_PROPERTY, old_refValue, m_refValue);
  }

  /**
   * The level is set silently here; listeners see only the RefValue change.
   */
  public void setRefValue(String refValue, String level)
  {
    String old_refValue = m_refValue;
    m_refValue = refValue;
    m_refValueLevel = level;
    m_propSupport.firePropertyChange(REF_VALUE_PROPERTY, old_refValue, m_refValue);
  }

  /**
   * Set the level associated with the reference value.
   */
  public void setRefValueLevel(String level)
  {
    String old_refValueLevel = m_refValueLevel;
    m_refValueLevel = level;
    m_propSupport.firePropertyChange(REF_VALUE_LEVEL_PROPERTY, old_refValueLevel, m_refValueLevel);
  }

  /**
   * Get the reference value level.
   */
  public String getRefValueLevel()
  {
    return this.m_refValueLevel;
  }

  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  public Class getEvaluatorClass() throws SelectionException
  {
    return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }

  public Object getXML(XMLContext xmlc)
  {
    ObjectNode onRTStep = (ObjectNode)super.getXML(xmlc);

    onRTStep.addProperty(OPERATOR_PROPERTY, convertOperatorIntToString(getOperatorType()));

    String nv = null;
    Integer i = getNumValues();
    if (i != null)
    {
      nv = i.toString();
    }
    // A null count is written as a null property; setXML then leaves the count untouched.
    onRTStep.addProperty(NUM_VALUES_PROPERTY, nv);
    onRTStep.addProperty(REF_VALUE_PROPERTY, getRefValue());
    onRTStep.addProperty(REF_VALUE_LEVEL_PROPERTY, getRefValueLevel());

    return onRTStep;
  }

  public void setXML(XMLContext xmlc, Object object) 
  {
    super.setXML(xmlc,object);

    ObjectNode onRTStep = (ObjectNode)object;
    try
    {
      // If Operator, NumValues or RefValue is missing, the outer catch skips every read after it.
      String strOpType = onRTStep.getPropertyValueAsString(OPERATOR_PROPERTY);
      try 
      {
        // An unrecognised string converts to -1, which setOperatorType rejects, so the previous
        // operator stays in place.
        setOperatorType(convertOperatorStringToInt(strOpType));
      } 
      catch (InvalidStepArgException ex1) 
      {
        ex1.printStackTrace();
      }

      String strProp = Selection.getXMLStringProperty(onRTStep.getPropertyValueAsString(NUM_VALUES_PROPERTY));
      if (strProp != null)
        try
        {
          Integer i = Integer.valueOf(strProp);
          setNumValues(i);
        }
        catch (NumberFormatException ex)
        {
          ex.printStackTrace();
        }

      strProp = Selection.getXMLStringProperty(onRTStep.getPropertyValueAsString(REF_VALUE_PROPERTY));
      setRefValue(strProp);

      // The level property is optional. When it is absent, the current level is kept without any
      // report.
      try
      {
        strProp = Selection.getXMLStringProperty(onRTStep.getPropertyValueAsString(REF_VALUE_LEVEL_PROPERTY));
        setRefValueLevel(strProp);
      }
      catch (NoSuchPropertyException ex2)
      {
      }
    }
    catch (NoSuchPropertyException ex)
    {
      ex.printStackTrace();
    }
  }

  public String getTagName()
  {
    return XML_NAME;
  }

  protected String convertOperatorIntToString(int opType)
  {
    // An int outside the four constants is written as START_WITH.
    String strOpType = XML_START_WITH;
    switch (opType)
    {
      case START_WITH:
        strOpType = XML_START_WITH;
        break;
      case END_WITH:
        strOpType = XML_END_WITH;
        break;
      case BEFORE:
        strOpType = XML_BEFORE;
        break;
      case AFTER:
        strOpType = XML_AFTER;
        break;
    }
    return strOpType;
  }

  protected int convertOperatorStringToInt(String strOpType)
  {
    // -1 marks an unknown operator string, and setOperatorType rejects it.
    int opType = -1;

    if (strOpType.equals(XML_START_WITH))
      opType = START_WITH;
    else if (strOpType.equals(XML_END_WITH))
      opType = END_WITH;
    else if (strOpType.equals(XML_BEFORE))
      opType = BEFORE;
    else if (strOpType.equals(XML_AFTER))
      opType = AFTER;

    return opType;
  }

  public void setState(ObjectNode on)
  {
    super.setState(on);
    // Each state entry is read on its own, so a missing or invalid entry leaves only that field
    // unchanged.
    try
    {
      this.setOperatorType(on.getPropertyValueAsInteger(OPERATOR_TYPE_STATE));
    }
    catch (NoSuchPropertyException p)
    {
    }
    catch (InvalidStepArgException invalid)
    {
    }

    try
    {
      this.setNumValues(new Integer(on.getPropertyValueAsInteger(NUM_VALUES_STATE)));
    }
    catch (NoSuchPropertyException p)
    {
    }

    try
    {
      this.setRefValue(Selection.getXMLStringProperty(on.getPropertyValueAsString(REF_VALUE_STATE)));
    }
    catch (NoSuchPropertyException p)
    {
    }

    try
    {
      this.setRefValueLevel(Selection.getXMLStringProperty(on.getPropertyValueAsString(REF_VALUE_LEVEL_STATE)));
    }
    catch (NoSuchPropertyException p)
    {
    }
  }

  public ObjectNode getState()
  {
    ObjectNode on = super.getState();
    on.addProperty(OPERATOR_TYPE_STATE, this.m_intOpType);
    // State cannot hold a null count, so null is stored as 0.
    on.addProperty(NUM_VALUES_STATE, this.m_intNumValues != null ? this.m_intNumValues.intValue() : 0);
    on.addProperty(REF_VALUE_STATE, this.m_refValue);
    on.addProperty(REF_VALUE_LEVEL_STATE, this.m_refValueLevel);
    return on;
  }

  public String getStateName()
  {
    return STEP_STATE;
  }
}
