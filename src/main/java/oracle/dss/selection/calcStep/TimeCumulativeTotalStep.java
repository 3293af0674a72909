package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.util.Vector;

import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A DataSourceStepTime CalcStep that computes a cumulative total.
 * <pre class="doAlias">
 * The TimeCumulativeTotalStep polynomial representation is:
 *   ( CumulativeTotal ( Measure TimeDimension TimeHierarchy TimeLevel TotalLevel TotalWithin TotalWithinType TotalStartDimMember ) )
 * </pre>
 */
public class TimeCumulativeTotalStep extends TimeCalcStep implements Cloneable, Persistable, Serializable
{
  /**
   * A string representing all levels within the time dimension.
   */
  public final static String ALL_LEVELS = "AllLevels";
  
  /**
   * A string representing computing a total over all members in the level or set of members specified by the TotalWithin and TotalWithinType specifications.
   */
  public final static String WITHINTYPE_TOTAL = "Total";
  
  /**
   * A string representing computing totals separately over each parent of the grouping of members specified by the TotalWithin and TotalWithinType specifications.
   */
  public final static String WITHINTYPE_PARENT = "Parent";
  
  /**
   * A string representing computing totals over cousins at the same level in the grouping of members specifed by the TotalWithin and TotalWithinType specifications.
   */
  public final static String WITHINTYPE_LEVEL = "Level";
  
  /**
   * A string representing computing a total over all members in the level or set of members specified by the TotalWithin specification.
   */
  public final static String MEMBERTYPE_TOTAL = "Total";
  
  /**
   * A string representing computing totals separately over each parent of the grouping of members specified by TotalWithin.
   */
  public final static String MEMBERTYPE_PARENT = "Parent";
  
  /**
   * A string representing computing totals over cousins at the same level in the grouping of members specifed by TotalWithin.
   */
  public final static String MEMBERTYPE_LEVEL = "Level";
  
  /**
   * The name of the class that implements the view for this calculation step.
   */
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.TimeCumulativeTotalStepView";
  
  /**
   * The name of the class that implements the evaluator that computes for this CalcStep.
   */
  private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.TimeCalcStepEvaluator";
  
  /**
   * Property names under which this step's six own operands are stored in the XML node.
   * addOperandElement and setOperandElement both use them, so renaming one leaves steps stored
   * under the old name unreadable for that operand.
   */
  private final static String CALCSTEP_TOTALDIMENSIONOPERAND = "TotalDimension";
  private final static String CALCSTEP_HIERARCHYOPERAND = "Hierarchy";
  private final static String CALCSTEP_LEVELOPERAND = "Level";
  private final static String CALCSTEP_WITHINOPERAND = "Within";
  private final static String CALCSTEP_WITHINTYPEOPERAND = "WithinType";
  private final static String CALCSTEP_STARTDIMMEMBEROPERAND = "StartDimMember";

  /*<aliases role="Polynomial">TimeCumulativeTotalStepTotalLevel, TimeCumulativeTotalStepTotalWithin, TimeCumulativeTotalStepTotalWithinType, TimeCumulativeTotalStepTotalStartDimMember</aliases>   */
  protected CalcValue m_totalLevel = null;
  /**
   * All four total operands stay null until set. An unset level is not written as null; it is
   * written as ALL_LEVELS.
   */
  protected CalcValue m_totalWithin = null;
  protected CalcValue m_totalWithinType = null;
  protected CalcValue m_totalStartDimMember = null;
  
  /**
   * Clones this object and returns the clone.
   *
   * @return the cloned object.
   */
  public Object clone()
  {
    Object obj = null;
    TimeCumulativeTotalStep calc = (TimeCumulativeTotalStep)super.clone();

    // super.clone() may yield null, and then no copy of this step is made.
    if (null == calc)
      return null;

    // Each operand is cloned because the setters change an existing CalcValue in place. A shared
    // instance would let setTotalLevel on the clone alter the original as well.
    if (m_totalLevel != null)
      calc.m_totalLevel = (CalcValue)m_totalLevel.clone();
    if (m_totalWithin != null)
      calc.m_totalWithin = (CalcValue)m_totalWithin.clone();
    if (m_totalWithinType != null)
      calc.m_totalWithinType = (CalcValue)m_totalWithinType.clone();
    if (m_totalStartDimMember != null)
      calc.m_totalStartDimMember = (CalcValue)m_totalStartDimMember.clone();
    return calc;
  }

  /**
   * Compares two Objects for equality.
   * 
   * @param obj The instance that is compared with this step.
   * @return True if obj is of the same type and state as this step; false otherwise. 
   */
  public boolean equals(Object obj)
  {
    Object obj1 = null;

    // instanceof admits subclasses. The other step's operands are read through its getters, so a
    // subclass overriding them is compared by what those getters return.
    if ((null == obj) || !(obj instanceof TimeCumulativeTotalStep))
      return false;
    TimeCumulativeTotalStep calcStep = (TimeCumulativeTotalStep)obj;
    return super.equals(obj) &&
           Utility.compareObj(m_totalLevel, calcStep.getTotalLevel()) &&
           Utility.compareObj(m_totalWithin, calcStep.getTotalWithin()) &&
           Utility.compareObj(m_totalWithinType, calcStep.getTotalWithinType()) &&
           Utility.compareObj(m_totalStartDimMember, calcStep.getTotalStartDimMember());
  }
  
  /**
   * Gets the type of evaluator that this CalcStep requires.
   * 
   * @return The evaluator class.
   */
  public Class getEvaluatorClass() throws SelectionException
  {
    String evaluatorClassName = getEvaluatorClassName();
    return _getEvaluatorClass(evaluatorClassName);
  }
  
  /**
   * Gets the name of the evaluator that this CalcStep requires. If the calculation uses the default evaluator (which is defined by
   * the EVALUATOR_CLASS_NAME member variable of CalcStep), then the time calculation evaluator of this step is used instead.
   * 
   * @return The evaluator class name.
   */
  public String getEvaluatorClassName()
  {
    String evalName = super.getEvaluatorClassName();
    
    // Only the generic CalcStep default is replaced. Any other evaluator name set on the step
    // passes through unchanged.
    if (CalcStep.EVALUATOR_CLASS_NAME.equals(evalName))
      evalName = EVALUATOR_CLASS_NAME; 
    
    return evalName;
  }
  
  /**
   * Gets the measure.
   * 
   * @return the measure.
   */
  public CalcValue getOperand()
  {
    return getMeasure();
  }
  
  /**
   * Buries the time dimension and time hierarchy in case there is a start dim member.
   * 
   * @param info is the metadata info.
   * @param dimName is the name of the grid/chart dimension.
   * @param hierName is the name of the grid/chart hierarchy.
   * @param levelStructs represents the vector of levels that are dominant after 
   *        the burying process. 
   */
  public Vector areMemberLevelPropertiesSet(MetadataInfo info, String dimName, String hierName, Vector levelStructs) throws SelectionException
  {
    // bury the time dimension
    m_info = info;
    
    // The step's own dimension and hierarchy operands override the names passed in only when their
    // value is a String. Any other value type leaves dimName or hierName as the caller gave them.
    if (getOperandDimension() != null)
    {
      Object val = getOperandDimension().getValue();
      if (val instanceof String)  
        dimName = getOperandDimension().getValueString();
    }
    
    if (getOperandHierarchy() != null)
    {
      Object val = getOperandHierarchy().getValue();
      if (val instanceof String)  
        hierName = getOperandHierarchy().getValueString();
    }

    // let the superclass collect the levels of its operands first
    Vector levels = super.areMemberLevelPropertiesSet(info, dimName, hierName, levelStructs);
    
    //bury time Dimension and hierarchy in case of a start dim member
    if (m_totalStartDimMember != null)
      levels = getLevelStructForCalcValue(m_totalStartDimMember, m_info, dimName, hierName, levels);
    // Levels from the start member, when there is one, come after those the superclass collected.
    return levels;
  }
  
  /**
   * Sets the measure.
   * 
   * @param operand the measure.
   */
  public void setOperand(CalcValue operand)
  {
    setMeasure(operand);
  }
  
  /**
   * Gets the operand for total (the operand that indicates the total members).  Note that this is also the 
   * operand, whose type is returned by getOperandMemberType(), for the specification of the members.
   * 
   * @return the operand for the total member specification.
   */
  public CalcValue getOperandMember()
  {
    return getTotalWithin();
  }
  
  /**
   * Sets the operand for total.
   * 
   * @param operand the operand for total.
   */
  public void setOperandMember(CalcValue operand)
  {
    setTotalWithin(operand);
  }
  
  /**
   * Gets the operand for the member type.
   * 
   * @return the operand for the member type
   */
  public CalcValue getOperandMemberType()
  {
    return getTotalWithinType();
  }
  
  /**
   * Sets the operand for the member type.
   * 
   * @param operand the operand for the member type.
   */
  public void setOperandMemberType(CalcValue operand)
  {
    setTotalWithinType(operand);
  }
  
  /**
   * Gets whether the cumulative total step supports the specified member type for the 
   * operand whose type is returned by getOperandMemberType() (for the specification of 
   * the members).
   * 
   * @param value the member type object.
   * @return true if the member type is supported, otherwise false.
   */
  public boolean isOperandMemberTypeSupported(String value)
  {
    boolean retVal = false;

    // Matching is exact and case-sensitive against "Total", "Parent" and "Level", and null is
    // never supported. The WITHINTYPE and MEMBERTYPE constants share these values, so either set
    // is accepted.
    if (value != null)
      if ((value.equals(WITHINTYPE_TOTAL)) || (value.equals(MEMBERTYPE_PARENT)) ||
          (value.equals(MEMBERTYPE_LEVEL)))
        retVal = true;

    return retVal;
  }

  /**
   * Gets the level.
   * 
   * @return the level.
   */
  public CalcValue getTotalLevel()
  {
    return m_totalLevel;
  }

  /**
   * Gets the member or level name. 
   * 
   * @return the member or level name.
   */
  public CalcValue getTotalWithin()
  {
    return m_totalWithin;
  }

  /**
   * Gets the member type which indicates the type of members being totalled, ignoring all others.
   * 
   * @return the member type.
   */
  public CalcValue getTotalWithinType()
  {
    return m_totalWithinType;
  }

  /**
   * Gets the start dimension member for the total.
   * 
   * @return the total start dim member.
   */
  public CalcValue getTotalStartDimMember()
  {
    return m_totalStartDimMember;
  }

  /**
   * Gets the class name of the view associated with this calc step.
   *
   * @return the class name of the associated view.
   */
  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }
  
  /**
   * Sets the level.  If the level is null, only the level value is set to null.
   * 
   * @param level the level.
   */
  public void setTotalLevel(CalcValue level)
  {
    // Null clears the field. Otherwise an existing CalcValue is updated in place, type before
    // value, so references returned earlier by getTotalLevel see the change. The first non-null
    // value goes into a new CalcValue, so the caller's object is never held.
    if (null == level)
      m_totalLevel = level;
    else
    {
      if (m_totalLevel == null)
        m_totalLevel = new CalcValue(level);
      else
      {
        m_totalLevel.setType(level.getType());
        m_totalLevel.setValue(level.getValue());
      }
    }
  }

  /**
   * Sets the member or level name.
   * 
   * @param within the member or level name.
   */
  public void setTotalWithin(CalcValue within)
  {
    // Same rule as setTotalLevel: null clears, an existing value is updated in place, and the
    // first value goes into a new CalcValue.
    if (null == within)
      m_totalWithin = within;
    else
    {
      if (m_totalWithin == null)
        m_totalWithin = new CalcValue(within);
      else
      {
        m_totalWithin.setType(within.getType());
        m_totalWithin.setValue(within.getValue());
      }
    }
  }

  /**
   * Sets the member type.
   * 
   * @param withinType the member type.
   */
  public void setTotalWithinType(CalcValue withinType)
  {
    // Same rule as setTotalLevel: null clears, an existing value is updated in place, and the
    // first value goes into a new CalcValue.
    if (null == withinType)
      m_totalWithinType = withinType;
    else
    {
      if (m_totalWithinType == null)
        m_totalWithinType = new CalcValue(withinType);
      else
      {
        m_totalWithinType.setType(withinType.getType());
        m_totalWithinType.setValue(withinType.getValue());
      }
    }
  }

  /**
   * Sets the start dimension member for the total.  If the member is null, only the member value is set to null.
   * 
   * @param member the total dimension member.
   */
  public void setTotalStartDimMember(CalcValue member)
  {
    // Same rule as setTotalLevel: null clears, an existing value is updated in place, and the
    // first value goes into a new CalcValue.
    if (null == member)
      m_totalStartDimMember = member;
    else
    {
      if (m_totalStartDimMember == null)
        m_totalStartDimMember = new CalcValue(member);
      else
      {
        m_totalStartDimMember.setType(member.getType());
        m_totalStartDimMember.setValue(member.getValue());
      }
    }
  }

  /**
   * Returns a string representing the calcStep
   * @return the string representing the calcStep
   */
  public String toString()
  {
    String result = super.toString();
    // Unset operands appear as "null" in the text.
    result += "\nTotal level: " + m_totalLevel;
    result += "\nTotal within: " + m_totalWithin;
    result += "\nTotal within type: " + m_totalWithinType;
    result += "\nTotal start dimension member: " + m_totalStartDimMember;
    return result;
  }
  
  /**
   * Operand indices used as switch keys in addOperandElement and setOperandElement, so they must
   * stay distinct. The measure index is recognised only so that it can be skipped.
   */
  private static final int CALCSTEP_TOTALDIMENSIONOPERANDINDEX = 3;
  private static final int CALCSTEP_HIERARCHYOPERANDINDEX = 7;
  private static final int CALCSTEP_LEVELOPERANDINDEX = 4;
  private static final int CALCSTEP_WITHINOPERANDINDEX = 8;
  private static final int CALCSTEP_WITHINTYPEOPERANDINDEX = 9;
  private static final int CALCSTEP_STARTDIMMEMBEROPERANDINDEX = 5;
  private static final int CALCSTEP_MEASUREOPERANDINDEX = 15;

  /**
   * Stores the object in a XML 1.0 representation. Will return null, if the operation was unsuccessful.
   * 
   * @param context the context in which the object is stored.
   * @return the <code>oracle.dss.util.xml.Element</code> representing this object.
   */
  public Object getXML(XMLContext context)
  {
    ObjectNode obj= (ObjectNode) super.getXML(context);

    // If the superclass cannot build its node, nothing of this step is written.
    if (null == obj)
      return null;

    try
    {
      // Operands are written in a fixed order. The first one that fails raises an exception, and
      // the whole result becomes null rather than a partial node.
      addOperandElement(context,obj,CALCSTEP_TOTALDIMENSIONOPERANDINDEX);
      addOperandElement(context,obj,CALCSTEP_HIERARCHYOPERANDINDEX);
      addOperandElement(context,obj,CALCSTEP_LEVELOPERANDINDEX);
      addOperandElement(context,obj,CALCSTEP_WITHINOPERANDINDEX);
      addOperandElement(context,obj,CALCSTEP_WITHINTYPEOPERANDINDEX);
      addOperandElement(context,obj,CALCSTEP_STARTDIMMEMBEROPERANDINDEX);
    }
    catch (Exception e)
    {
      obj = null;
    }
    
    return obj;
  }
  
  /**
   * Initializes this object with the contents of the XML representation.
   * 
   * @param context the context in which the object is stored.
   * @param xmlRep the <code>oracle.dss.util.xml.Element</code> representing this object.
   */
  public void setXML(XMLContext context, Object xmlRep)
  {
    ObjectNode obj = null;

    // Inherited state is read first, then this step's operands are read from the same node.
    super.setXML(context, xmlRep);

    try
    {
      obj = (ObjectNode) xmlRep;
      
      // Operands are read in the order they are written. Any exception stops reading at that
      // operand: those already read keep their new values, the rest keep their previous ones, and
      // nothing reaches the caller.
      setOperandElement(context,obj, CALCSTEP_TOTALDIMENSIONOPERANDINDEX);
      setOperandElement(context,obj, CALCSTEP_HIERARCHYOPERANDINDEX);
      setOperandElement(context,obj, CALCSTEP_LEVELOPERANDINDEX);
      setOperandElement(context,obj, CALCSTEP_WITHINOPERANDINDEX);
      setOperandElement(context,obj, CALCSTEP_WITHINTYPEOPERANDINDEX);
      setOperandElement(context,obj, CALCSTEP_STARTDIMMEMBEROPERANDINDEX);

    }
    catch (NoSuchPropertyException nspe)
    {
    }
    catch (Exception e)
    {     
    }
  }
   
  protected void addOperandElement(XMLContext context, ObjectNode obj,int index) throws Exception
  {
    ObjectNode xmlCalcValue = null;
    String name;
    CalcValue operand = null;

    // The measure index is ignored entirely and is not even passed to the superclass.
    if (index == CALCSTEP_MEASUREOPERANDINDEX)
      return;   

    // Every other index reaches the superclass first. Only this step's six indices go on to add a
    // property here.
    super.addOperandElement(context,obj,index);    
    if (index != CALCSTEP_TOTALDIMENSIONOPERANDINDEX && index != CALCSTEP_HIERARCHYOPERANDINDEX && index != CALCSTEP_LEVELOPERANDINDEX &&
        index != CALCSTEP_WITHINOPERANDINDEX && index != CALCSTEP_WITHINTYPEOPERANDINDEX && index != CALCSTEP_STARTDIMMEMBEROPERANDINDEX)
    {
      return;
    }

    switch (index)
    {
      case CALCSTEP_TOTALDIMENSIONOPERANDINDEX:
        operand = getTimeDimension();
      break;
      case CALCSTEP_HIERARCHYOPERANDINDEX:
        operand = getTimeHierarchy();
      break;
      case CALCSTEP_LEVELOPERANDINDEX:
        // An unset level is written as ALL_LEVELS. setXML stores what it reads, so such a step
        // reads back with an AllLevels value instead of null.
        if (m_totalLevel == null)
          operand = new CalcValue(TimeCumulativeTotalStep.ALL_LEVELS, String.class);
        else
          operand = m_totalLevel;
      break;
      case CALCSTEP_WITHINOPERANDINDEX:
        operand = m_totalWithin;
      break;
      case CALCSTEP_WITHINTYPEOPERANDINDEX:
        operand = m_totalWithinType;
      break;
      case CALCSTEP_STARTDIMMEMBEROPERANDINDEX:
        operand = m_totalStartDimMember;
      break;
    }

    if (obj == null)
      throw new IllegalArgumentException();

    // A null result from getCalcValueXML aborts the write, and getXML then returns null.
    xmlCalcValue = getCalcValueXML(context,operand);
    if (xmlCalcValue == null)
       throw new Exception();

    switch (index)
    {
      case CALCSTEP_TOTALDIMENSIONOPERANDINDEX:
        name = CALCSTEP_TOTALDIMENSIONOPERAND;
      break;
      case CALCSTEP_HIERARCHYOPERANDINDEX:
        name = CALCSTEP_HIERARCHYOPERAND;
      break;
      case CALCSTEP_LEVELOPERANDINDEX:
        name = CALCSTEP_LEVELOPERAND;
      break;
      case CALCSTEP_WITHINOPERANDINDEX:
        name = CALCSTEP_WITHINOPERAND;
      break;
      case CALCSTEP_WITHINTYPEOPERANDINDEX:
        name = CALCSTEP_WITHINTYPEOPERAND;
      break;
      case CALCSTEP_STARTDIMMEMBEROPERANDINDEX:
        name = CALCSTEP_STARTDIMMEMBEROPERAND;
      break;

      // Never taken, because only the six indices above get past the filter near the top.
      default:
        name = "";
      break;
    }
    obj.addProperty(name,xmlCalcValue);
  }

  protected void setOperandElement(XMLContext context, ObjectNode obj,int index) throws Exception
  {
    Object xml = null;
    ObjectNode xmlCalcValue = null;
    CalcValue value = null;

    // A null node is rejected before any lookup.
    if (obj == null)
      throw new IllegalArgumentException();
    
    switch (index)
    {
      case CALCSTEP_TOTALDIMENSIONOPERANDINDEX:
        xmlCalcValue = obj.getPropertyValueAsObjectNode(CALCSTEP_TOTALDIMENSIONOPERAND);
      break;
      case CALCSTEP_HIERARCHYOPERANDINDEX:
        xmlCalcValue = obj.getPropertyValueAsObjectNode(CALCSTEP_HIERARCHYOPERAND);
      break;
      case CALCSTEP_LEVELOPERANDINDEX:
        xmlCalcValue = obj.getPropertyValueAsObjectNode(CALCSTEP_LEVELOPERAND);
      break;
      case CALCSTEP_WITHINOPERANDINDEX:
        xmlCalcValue = obj.getPropertyValueAsObjectNode(CALCSTEP_WITHINOPERAND);
      break;
      case CALCSTEP_WITHINTYPEOPERANDINDEX:
        xmlCalcValue = obj.getPropertyValueAsObjectNode(CALCSTEP_WITHINTYPEOPERAND);
      break;
      case CALCSTEP_STARTDIMMEMBEROPERANDINDEX:
        xmlCalcValue = obj.getPropertyValueAsObjectNode(CALCSTEP_STARTDIMMEMBEROPERAND);
      break;

      // The measure index is left untouched. Any index this class does not know is handled by the
      // superclass.
      case CALCSTEP_MEASUREOPERANDINDEX:
        return;
      default:
        super.setOperandElement(context,obj,index);
        return;
    }
    
    value = getXMLCalcValue(context,xmlCalcValue);
    
    switch (index)
    {
      // Time dimension and hierarchy go through the inherited setters. The four total operands are
      // assigned directly, so the CalcValue read from XML is held as is, not merged into an
      // existing one as the public setters do.
      case CALCSTEP_TOTALDIMENSIONOPERANDINDEX:
        setTimeDimension(value);
      break;
      case CALCSTEP_HIERARCHYOPERANDINDEX:
        setTimeHierarchy(value);
      break;
      case CALCSTEP_LEVELOPERANDINDEX:
        m_totalLevel = value;
      break;
      case CALCSTEP_WITHINOPERANDINDEX:
        m_totalWithin = value;
      break;
      case CALCSTEP_WITHINTYPEOPERANDINDEX:
        m_totalWithinType = value;
      break;
      case CALCSTEP_STARTDIMMEMBEROPERANDINDEX:
        m_totalStartDimMember = value;
      break;
    }
  }
}
