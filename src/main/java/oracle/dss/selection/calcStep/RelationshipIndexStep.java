package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.util.Vector;

import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * The <code>RelationshipIndexStep</code> class represents a
 * selection step, and more specifically a calc step, that
 * calculates an index value based on the relationship between a
 * measure value and the values of that measure for an adjacent
 * member, chosen from a base time member, or chosen from the
 * same time member as the base time member, but in an implicitly
 * related dimension.
 * 
 * @see Step
 * @see CompareStep
 * @see CalcStep
 *
 */
public class RelationshipIndexStep extends CalcStep
                                   implements Cloneable, Serializable, Persistable {
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.RelationshipIndexStepView";

  private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.RelationshipIndexStepEvaluator";

  // XML Horizon strings
  private final static String CALCSTEP_MEASUREOPERAND = "MeasureOperand";
  private final static String CALCSTEP_BASE_TIMEMEMBER_OPERAND = "BaseTimeMemberOperand";
  private final static String CALCSTEP_BASE_DIMMEMBER_OPERAND = "BaseDimMemberOperand";

  /**
   * Represents the measure for which an index value is about to be
   * calculated.
   */
  protected CalcValue m_measure = null;

  /**
   * Represents the base member input in a <code>RatioIndexStep</code>
   * or a <code>DifferenceIndexStep</code>.
   *
   * In a ratio index step, the desired value of the index must be
   * relative to a base time member. The index may also be relative
   * to a base member in a dimension, but only in combination with
   * a base time member. The base time member may be a previous
   * time member (one time member back relative to the current
   * time member) or a future time member (one time member forward
   * relative to the current time member). Finally if a base
   * dimension member in another dimension is specified, then the base
   * time member must translate to a member in that base dimension level.
   *
   * In a difference index step, the desired value of the index may be
   * relative to a base dimension member in a given dimension different
   * from the current dimension and for the current time member. Also,
   * the desired value of the index may be relative to a base time
   * member in the current dimension. If only a base time member is
   * specified, then the base dimension is not specified, and
   * similarly, the base time member does not need to be specified
   * if only a base dimension member is specified. In the latter case,
   * the desired index value is calculated relative to the base dimension
   * member and the current time member.
   */
  protected CalcValue m_baseTimeMember = null;

  /**
   * Represents the base member input in a <code>RatioIndexStep</code>
   * or a <code>DifferenceIndexStep</code>.
   *
   * @see RelationshipIndexStep#m_baseTimeMember
   */
  protected CalcValue m_baseDimMember = null;

  /**
   * Returns the IDs of the measures whose values are required
   * for the index calculation
   *
   * @return a <code>Vector</code> of IDs
   */
  public Vector getDependentIDs() {
    Vector IDVector = new Vector();

    IDVector.addElement(getMeasureID(getIndexMeasure()));

    return IDVector;
  }

  /**
   * Sets measure IDs for this relationship index step.
   *
   * @param IDs the IDs to be set
   */
  public void setDependentIDs(Vector IDs) {
    // Unlike the per-dimension overload, this sets only the measure and does not remove the ID
    // from the Vector.
    if (IDs != null && !IDs.isEmpty()) {
      updateCalcValue(getIndexMeasure(), (String)IDs.elementAt(0));
    }
  }

  /**
   * Validates the dimension and hierarchy
   * since its functionality depends on
   * a single hierarchy, and validates all
   * CalcValues and QDRs
   *
   * @param info The source for all metadata required
   * @param dimensionID The ID for the dimension to be used
   * @param hierarchyID The ID for the hierarchy to be used
   * @param defaultMemberList The default source of dimension members
   *
   * @return a <code>Vector</code> of <code>MemberLevelStructHolder</code>
   * objects defining the members of interest combined with other known
   * or deduced 'illegal' member levels or names
   *
   * @throws SelectionException if an exception occurs during validation
   */
  public Vector areMemberLevelPropertiesSet(MetadataInfo info,
                                            String dimensionID,
                                            String hierarchyID,
                                            Vector defaultMemberList)
           throws SelectionException
  {
    // m_info is stored before the superclass call so it is already set while the superclass
    // validates.
    m_info = info;
    Vector newMemberSets = super.areMemberLevelPropertiesSet(info,
                                                             dimensionID,
                                                             hierarchyID,
                                                             defaultMemberList);
      // resolve strings
    if (getOperandDimension() != null) {
      if (getOperandDimension().getValue() instanceof String) {
        dimensionID = getOperandDimension().getValueString();
      }
    }

    if (getOperandHierarchy() != null) {
      if (getOperandHierarchy().getValue() instanceof String) {
        hierarchyID = getOperandHierarchy().getValueString();
      }
    }

    // The base dimension member is processed before the base time member. Each call takes the
    // Vector returned by the previous one, so the member sets accumulate.
    if (m_baseDimMember != null) {
       newMemberSets = getLevelStructForCalcValue(m_baseDimMember,
                                              info, dimensionID, hierarchyID,
                                              newMemberSets);
    }

    if (m_baseTimeMember != null) {
      newMemberSets = getLevelStructForCalcValue(m_baseTimeMember,
                                                 info, dimensionID, hierarchyID,
                                                 newMemberSets);
    }

    return newMemberSets;
  }

  /**
   * The CalcValues are deep copied because the setters mutate an existing CalcValue in place. A
   * shared instance would let a setter on the clone change the original.
   */
  public Object clone() {
    RelationshipIndexStep clone = (RelationshipIndexStep)super.clone();

    if (m_measure != null) {
      clone.m_measure = (CalcValue)m_measure.clone();
    }
    if (m_baseTimeMember != null) {
      clone.m_baseTimeMember = (CalcValue)m_baseTimeMember.clone();
    }
    if (m_baseDimMember != null) {
      clone.m_baseDimMember = (CalcValue)m_baseDimMember.clone();
    }
    return clone;
  }

  public boolean equals(Object o) {
    boolean isEqual = false;

    // Base-class state is compared first. The three operands are then compared through
    // Utility.compareObj, with the other step's values read through its accessors.
    if (o!=null && o instanceof RelationshipIndexStep) {
      RelationshipIndexStep other = (RelationshipIndexStep)o;
      isEqual =  super.equals(o);
      isEqual = isEqual && Utility.compareObj(m_measure,other.getIndexMeasure());
      isEqual = isEqual && Utility.compareObj(m_baseTimeMember,other.getIndexBaseTimeMember());
      isEqual = isEqual && Utility.compareObj(m_baseDimMember,other.getIndexBaseDimMember());
    }
    return isEqual;
  }

  /**
   * Return the class of the Evaluator to be used to evaluate this step
   * @return Class the evaluator class
   */
   public Class getEvaluatorClass() throws SelectionException
   {
     return _getEvaluatorClass(getEvaluatorClassName());
   }

  /**
   * Get the name of the evaluator class used to evaluate this step
   * @return String the name of the evaluator class
   */
   public String getEvaluatorClassName()
   {
      // The subclass evaluator is substituted only when the superclass reports CalcStep's default
      // name. Any other name is returned unchanged.
      String result = super.getEvaluatorClassName();
      if (CalcStep.EVALUATOR_CLASS_NAME.equals(result))
        result = EVALUATOR_CLASS_NAME;
      return result;
   }

  /**
   * Returns the IDs of the measures whose values are required
   * for the index calculation for the specified dimension
   *
   * @param dimensionID
   *
   * @return a <code>Vector</code> of IDs
   */
  public Vector getDependentIDs(String dimensionID) {

    // Only the index measure contributes dependencies; the base members are not consulted.
    return getCalcValueMeasureDependencyIDs(getIndexMeasure(), dimensionID);
  }

  /**
   * Sets measure IDs for this relationship index step for the given
   * dimension. The remaining IDs are returned. So that additional
   * dimensions can have their IDs set. This method is used to resolve
   * cases where the user has chosen a separate measure for each dimension
   * during the selection
   *
   * @param dimensionID the ID of the dimension for which the measure was selected
   * @param IDs the IDs to be set
   */
  public Vector setDependentIDs(String dimensionID, Vector IDs) {
    // Only the first ID is consumed. It is applied to both the measure and the base dimension
    // member, then removed from the caller's Vector so the next dimension gets the following ID.
    // For example, IDs [A, B] leave [B] behind.
    if (IDs != null && !IDs.isEmpty()) {
      updateCalcValue(getIndexMeasure(), (String)IDs.elementAt(0));
      updateCalcValue(getIndexBaseDimMember(), (String)IDs.elementAt(0));
      IDs.removeElementAt(0);
    }
    return IDs;
  }

  /**
   * Get all member dependencies
   * @return Vector a Vector of MemberLevelStruct objects
   */
  public Vector getMemberDependencies() {

    // The base members' values are cast to OlapQDR, so both must hold an OlapQDR whenever they are
    // non-null.
    Vector struct = super.getMemberDependencies();

     if (m_baseDimMember != null)  {
        struct = Step.includeMemberDependencies((OlapQDR)m_baseDimMember.getValue(), struct);
     }
     if (m_baseTimeMember != null)  {
        struct = Step.includeMemberDependencies((OlapQDR)m_baseTimeMember.getValue(), struct);
     }

    return struct;
  }

  /****************************************************************************/
  /* This method replaces one or more members in the step object              */
  /****************************************************************************/
  public void replaceDimensionMembers (Vector oldMems, Vector newMems, Vector visibleMems) {
     // Members are replaced in the superclass state first, then inside the base dimension and base
     // time member QDRs.
     super.replaceDimensionMembers(oldMems, newMems, visibleMems);
     if (m_baseDimMember != null)
        Step.replaceDimensionMembers((OlapQDR)m_baseDimMember.getValue(), oldMems, newMems, visibleMems);
     if (m_baseTimeMember != null)
        Step.replaceDimensionMembers((OlapQDR)m_baseTimeMember.getValue(), oldMems, newMems, visibleMems);
  }

  /**
   * Gets a member that represents another member before which we wish to
   * calculate a value.
   * @return a <code>CalcValue</code> that represents a base member
   */
  public CalcValue getIndexBaseDimMember() {
     return m_baseDimMember;
  }

  /**
   * Gets a member that represents another member before which we wish to
   * calculate a value.
   * @return a <code>CalcValue</code> that represents a base member
   */
  public CalcValue getIndexBaseTimeMember() {
     return m_baseTimeMember;
  }

  /**
   * Gets the measure to use to calculate an index.
   *
   * @return a <code>CalcValue</code> for the measure
   */
  public CalcValue getIndexMeasure() {
     return m_measure;
  }

  public String getViewClassName() {
    return VIEW_CLASS_NAME;
  }

  /**
   * Sets a member that represents another member before which we wish to
   * calculate a value.
   * @param calcValue a <code>CalcValue</code> that represents the base
   * dimension member
   *
   * @see RelationshipIndexStep#m_baseDimMember
   */
  public void setIndexBaseDimMember(CalcValue calcValue) {
    // Passing null clears the member. The first non-null value is copied into a new CalcValue, so
    // the caller's instance is never stored.
    if (calcValue == null) {
      m_baseDimMember = null;
      return;
    }

    if (m_baseDimMember == null) {
      m_baseDimMember = new CalcValue(calcValue);
      return;
    }

    // Later calls overwrite type and value in place. References previously returned by
    // getIndexBaseDimMember therefore see the change.
    m_baseDimMember.setType(calcValue.getType());
    m_baseDimMember.setValue(calcValue.getValue());
  }

  /**
   * Sets a member that represents another member before which we wish to
   * calculate a value.
   * @param calcValue a <code>CalcValue</code> that represents the time
   * member
   *
   * @see RelationshipIndexStep#m_baseTimeMember
   */
  public void setIndexBaseTimeMember(CalcValue calcValue) {
    if (calcValue == null) {
      m_baseTimeMember = null;
      return;
    }

    // The first non-null value is copied into a new CalcValue. Later values are written into that
    // same instance, so earlier references from getIndexBaseTimeMember see the update.
    if (m_baseTimeMember == null) {
      m_baseTimeMember = new CalcValue(calcValue);
      return;
    }

    m_baseTimeMember.setType(calcValue.getType());
    m_baseTimeMember.setValue(calcValue.getValue());
  }

  /**
   * Sets the measure to use to calculate an index.
   *
   * @param calcValue a <code>CalcValue</code> that represents the measure
   */
  public void setIndexMeasure(CalcValue calcValue) {
    if (null == calcValue) {
      m_measure = null;
      return;
    }

    // The same copy-then-mutate rule applies to the measure: a null clears it, and the first value
    // is copied.
    if (m_measure == null) {
      m_measure = new CalcValue(calcValue);
      return;
    }

    m_measure.setType(calcValue.getType());
    m_measure.setValue(calcValue.getValue());
  }

  /**
   * Gets the measure being used for this step on which to perform the comparison.
   *
   * @return a <code>CalcValue</code> for the operand member or measure
   */
  public CalcValue getOperand() {
    return getIndexMeasure();
  }

  /**
   * Sets the measure for this step on which the step is to operate.
   *
   * @param calcValue the operand for the step
   * @see oracle.dss.selection.step.CompareStep
   */
  public void setOperand(CalcValue calcValue) {
     // The operand and the index measure are the same field, so setting either one replaces the
     // other.
     setIndexMeasure(calcValue);
  }

  /**
   * Set the measure for this step on which the step is to operate
   *
   * @param qdr the operand for the step
   */
  public void setOperand(OlapQDR qdr) {
    // A null QDR clears the measure. Otherwise the QDR is wrapped as a CalcValue typed
    // OlapQDR.class.
    setOperand( (qdr != null) ? new CalcValue((Object)qdr, OlapQDR.class)
                              : (CalcValue) null );
  }

   /**
   * Gets the time member being used for this step from which to perform the comparison.
   *
   * @return a <code>CalcValue</code> for the operand time dimension member
   */
  public CalcValue getOperandTimeDimMember() {
    return getIndexBaseTimeMember();
  }

  /**
   * Sets the time member for this step from which the step is to operate.
   *
   * @param calcValue the time dimension operand for this step
   */
  public void setOperandTimeDimMember(CalcValue calcValue)  {
    setIndexBaseTimeMember(calcValue);
  }

  /**
   * Gets the dimension member being used for this step from which to perform the comparison.
   *
   * @return a <code>CalcValue</code> for the operand dimension member
   */
  public CalcValue getOperandDimMember() {
    return getIndexBaseDimMember();
  }

  /**
   * Sets the dimension member for this step from which the step is to operate.
   *
   * @param calcValue the dimension operand for this step
   */
  public void setOperandDimMember(CalcValue calcValue) {
     setIndexBaseDimMember(calcValue);
  }

  /****************************************************************************/
  /* XML Peristance methods                                                   */
  /* Operand ids: 2 = measure, 5 = base dimension member, 6 = base time member */
  /****************************************************************************/
  public Object getXML(XMLContext context){
      int operandID = 0;
      Object xmlElement = null;
      ObjectNode baseXML = (ObjectNode) super.getXML(context);
      if (null == baseXML)
         return null;

      // Operands are written in the order measure, base time member, base dimension member. A null
      // base member is skipped. If the measure is null, or any operand's XML cannot be built, the
      // exception lands in the catch below and the whole step serializes as null rather than as a
      // partial node.
      try {
          addOperandElement(context, baseXML, 2);
          addOperandElement(context, baseXML, 6);
          addOperandElement(context, baseXML, 5);
        }
      catch(Exception e) {
          baseXML = null;
      }
      return baseXML;
  }
  public void setXML(XMLContext context, Object xml) {
      Object xmlElement = null;
      super.setXML(context, xml);
      // Operands are read in the same order as getXML writes them. The first one that fails stops
      // the rest, and the exception is swallowed. Fields already read keep their new values, and
      // fields not yet reached keep their old ones; for example, a failure on the time member
      // leaves m_baseDimMember unchanged.
      try {
        ObjectNode myNode = (ObjectNode) xml;
        setOperandElement(context,myNode, 2);
        setOperandElement(context,myNode, 6);
        setOperandElement(context,myNode, 5);
       }
       catch(NoSuchPropertyException ne) {
       }
       catch(Exception e)  {
       }
  }
  /**
   * The which argument takes the operand ids 2, 6 or 5 from the table above. Any other value
   * leaves obj null and raises IllegalArgumentException.
   */
  protected void addOperandElement(XMLContext context, ObjectNode baseElement, int which) throws Exception {
    CalcValue obj = null;
    Object xmlElement = null;
    switch(which) {
        case 2:
          obj = m_measure;
          break;
        case 6:
          obj = m_baseTimeMember;
          break;
        case 5:
          obj = m_baseDimMember;
          break;
    }
    // A null measure is an error here, not something skipped, so the measure must be set before
    // getXML can succeed. A null base time or base dimension member is skipped.
    if (baseElement == null || (obj == null && which != 6 && which != 5)) {
        throw new IllegalArgumentException();
    }
    else if (obj == null) {
        return;
    }
    else {
        ObjectNode calcValueNode = getCalcValueXML(context, obj);
        if (calcValueNode == null) {
          throw new Exception();
        }
        switch(which) {
           case 2:
             baseElement.addProperty(CALCSTEP_MEASUREOPERAND, calcValueNode);
             break;
           case 6:
             baseElement.addProperty(CALCSTEP_BASE_TIMEMEMBER_OPERAND, calcValueNode);
             break;
           case 5:
             baseElement.addProperty(CALCSTEP_BASE_DIMMEMBER_OPERAND, calcValueNode);
             break;
        }
    }
  }

  /**
   * Reading replaces the field with the CalcValue built from XML rather than copying into the
   * existing instance, unlike the public setters.
   */
  protected void setOperandElement(XMLContext context,  ObjectNode baseElement, int which) throws Exception {
    CalcValue obj = null;
    ObjectNode xmlElement = null;

    if (null == baseElement) {
       throw new IllegalArgumentException();
    }
    else {
      switch(which) {
        case 2:
          xmlElement = baseElement.getPropertyValueAsObjectNode(CALCSTEP_MEASUREOPERAND);
          break;
        case 6:
          xmlElement = baseElement.getPropertyValueAsObjectNode(CALCSTEP_BASE_TIMEMEMBER_OPERAND);
          break;
        case 5:
          xmlElement = baseElement.getPropertyValueAsObjectNode(CALCSTEP_BASE_DIMMEMBER_OPERAND);
          break;
      }
      // getXML skips a null base member, so a missing one is skipped here too.
      if (xmlElement == null && which != 2) {
        return;
      }
      obj = getXMLCalcValue(context, xmlElement);
      if (null == obj) {
        throw new Exception();
      }
      else {
          switch(which) {
            case 2:
               m_measure = obj;
               break;
            case 6:
               m_baseTimeMember = obj;
               break;
            case 5:
               m_baseDimMember = obj;
               break;
          }
      }
    }
  }

   public String toString()
   {
      String ret = super.toString();
      ret += "\nIndex measure: " +  m_measure;
      ret += "\nTime member: " + m_baseTimeMember;
      ret += "\nDimension member: " +  m_baseDimMember;
      return ret;
   }

}
