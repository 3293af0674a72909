package oracle.dss.thin.beans.calcBuilder.template;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.ProportionStep;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.model.ProportionModel;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * <code>ProportionTemplate</code> class encapsulates template
 * for presenting UI appropriate for proportion calculations.
 * ProportionTemplate uses ProportionEdit thin bean to display any child
 * dialog from the template. 
 * 
 * <p>ProportionEdit thin bean enables the user to pick a member in
 * a dimension. The bean is packaged in ProportionTemplate to serve
 * this proportion calculation best.
 * 
 *@see			ProportionEdit
 *@see			ProportionTemplateBean
 */
public class ProportionTemplate extends BaseCalcTemplate
{
  /**
   * Instantiates a ProportionTemplate.
   * 
   */
  public ProportionTemplate()
  {
    super("p");

    // encapsulate edit dialog in the template
    //
    m_edit = new ProportionEdit();
    // The edit dialog is a child of this template. ProportionEdit.createLOV relies on that by
    // casting its parent to ProportionTemplate.
    addChild(m_edit);

    // create ProportionModel as the calculation model of this template
    //
    m_calcModel = new ProportionModel();
  }


  /**
   * Gets CalcModel (as ProportionModel).
   */
  public ProportionModel getProportionModel()
  {
    return (ProportionModel) getCalcModel();
  }


  /**
   * See parent's description.
   *
   */
  @Override
  public void setCalcCustomizerContext(CalcCustomizerContext context) 
    throws ThinException
  {
    // The parent runs first so the new context is in place before the model and context are passed
    // to the edit dialog.
    super.setCalcCustomizerContext(context);
    
    // update the model with the context when context changes
    //
    m_edit.setProportionModel(getProportionModel());
    m_edit.setCalcCustomizerContext(context);
    m_edit.reset();
    
    // reset active dialog
    //
    super.setChildDialog(null);
    // The child dialog is cleared before state is recorded, because _establishBaseState fills
    // bEditActive from getChildDialog().
    setBaseState();
    checkpointState();
  }


  /**
   * Overrides BaseTemplate's method.
   */
  @Override
  public void establishBaseState() throws ThinException
  {
    // The edit flag is recorded before the parent records its own state.
    _establishBaseState(m_baseState);
    super.establishBaseState();
  }


  /**
   * Overrides BaseTemplate's method.
   */
  @Override
  public void establishCheckpointState() throws ThinException
  {
    _establishBaseState(m_checkpointState);
    super.establishCheckpointState();
  }


  /**
   * Establishes state (for methods establishBaseState and
   * establishCheckpointState).
   * @param baseState BaseState instance to fill up.
   */
  private void _establishBaseState(ProportionTemplate.BaseState baseState)
  {
    baseState.bEditActive = getChildDialog() == m_edit;
  }


  /** 
   * Overrides BaseTemplate's method. 
   * The method sets new state that overwrites base class's newState.
   *
   * @param stateNode ObjectNode containing a state object.
   * @exception ThinException Thrown by the thin beans framework if an error occurs.
   */
  @Override
  public void setStateAsObjectNode(ObjectNode stateNode, boolean bCheckpoint)
    throws ThinException
  {
    // nothing to restore without a context
    //
    if (getCalcCustomizerContext() == null)
    {
      // Without a context nothing is restored, and the open dialog is left as it is.
      return;
    }

    super.setStateAsObjectNode(stateNode, bCheckpoint);

    // ProportionTemplate's flag as boolean 
    //
    PropertyNode prop = null;
    if (stateNode != null)
    {
      prop = stateNode.getProperty(EDITACTIVE_ID);
    }
    boolean bValue = false;
    if (prop != null)
    {
      bValue = prop.getValueAsBoolean();
    }
    else
    {
      // A missing property means the flag equals the stored value, because getStateAsObjectNode
      // writes it only when it differs. This holds for a null stateNode too.
      bValue = bCheckpoint == true ? m_checkpointState.bEditActive : 
        m_baseState.bEditActive;
    }

    // update ProportionEdit visibility, given the flag value
    //
    if (bValue == true)
    {
      setChildDialog(m_edit);
    }
    else
    {
      setChildDialog(null);
    }

    // reset dialog
    //
    m_edit.reset();
  }


  /** 
   * Overrides BaseTemplate's method. The method stores template
   * data in its own ObjectNode. 
   *
   * @param stateNodeName String ObjectNode name.
   * @param bCheckpoint boolean flag that identifies if checkpoint or base
   * state should be returned.
   * @return ObjectNode fully describing the instance state. 
   * @exception ThinException Thrown by the thin beans framework if an error occurs.
   */
  @Override
  public ObjectNode getStateAsObjectNode(String stateNodeName, 
    boolean bCheckpoint) throws ThinException
  {
    // Returns null without a context, matching setStateAsObjectNode, which restores nothing in
    // that case.
    if (getCalcCustomizerContext() == null)
    {
      return null;
    }

    ObjectNode stateNode = null;
    stateNode = super.getStateAsObjectNode(stateNodeName, bCheckpoint);

    boolean bChanged = false;
    if (stateNode != null)
    {
      bChanged = true;
    }
    else
    {
      // The parent reported no change, so an empty node is made to hold the flag. It is returned
      // only if the flag is added below.
      stateNode = new ObjectNode(stateNodeName);
    }

    // see if ProportionEdit is active
    //
    boolean bActive = getChildDialog() == m_edit;
      
    // if the base flag (boolean) differs from the current
    // flag, then add the flag to this node
    //
    boolean bFlag = bCheckpoint == true ? m_checkpointState.bEditActive : 
      m_baseState.bEditActive;
    // Only a difference from the stored flag is written. For example, base false with the dialog
    // open adds "ea" = true; base true with the dialog open adds nothing.
    if (bFlag != bActive)
    {
      bChanged = true;
      stateNode.addProperty(EDITACTIVE_ID, bActive);
    }

    if (bChanged == true)
      return stateNode;
    // Null tells the caller that nothing differs from the base or checkpoint state.
    return null;
  }


  /**
   * Holds a ProportionEdit base state object.
   */
  class BaseState
  {
    /**
     * True when the edit dialog was the open child dialog at the time the state was recorded.
     */
    public boolean bEditActive;
  } 


  /**
   * See BasePageThinBean's description.
   * 
   */
  @Override
  public int handleComponentEvent(QueryParameterProvider queryProvider)
  throws ThinException
  {
    String logicalEvent = queryProvider.getQueryParameter("event");
    // Only the edit event is handled here; every other event goes to the parent.
    if (logicalEvent.equals("bi_editO"))
    {
      return handleEditOlapQDREvent(queryProvider);
    }
    else
    {
      return super.handleComponentEvent(queryProvider);
    }
  }


  /**
   * Handles the event that opens the edit dialog for a dimension member.
   */
  protected int handleEditOlapQDREvent(QueryParameterProvider queryProvider) 
  throws ThinException
  {
    // Get dimension associated with event.
    //
    String dimension = queryProvider.getQueryParameter("bi_dim");

    // reset edit (avoid of input from a previous edit dialog)
    //
    m_edit.reset();
    m_edit.setDimension(dimension);

    // get member that is target for edit
    //
    OlapQDRMember memberToModify = null;
    String memberType = null;
    // Operand bases and operand member types are parallel lists. Entry i of the member types
    // belongs to operand i.
    CalcStep step = getCalcCustomizerContext().getCalcStep();
    List operands = null;
    if (step.getOperandBases() != null)
      operands = step.getOperandBases().getValueList();
    List memberTypes = null;
    if (step.getOperandMemberTypes() != null)
     memberTypes = step.getOperandMemberTypes().getValueList();
    if (operands != null)
    {
      for (int i = 0; i < operands.size(); i++)
      {
        OlapQDR qdr = ((CalcValue) operands.get(i)).getValueOlapQDR();
        OlapQDRMember qdrMember = (OlapQDRMember) qdr.getDimMember(dimension);
        if (qdrMember != null)
        {
          // the first operand holding the dimension is edited
          //
          memberToModify = qdrMember;
          // The member type is read at the same index. The type list must therefore be at least as
          // long as the operand list whenever an operand matches.
          memberType = ((CalcValue) memberTypes.get(i)).getValueString();
          break;
        }
      }
    }

    // If the dimension is not found create a new OlapQDRMember.
    //
    if (memberToModify == null)
      memberToModify = new OlapQDRMember();

    // When no operand holds the dimension, memberType stays null and a new empty member is edited.
    m_edit.setOlapQDRMember(memberToModify);
    m_edit.setMemberType(memberType);

    // set open dialog parameters and open the dialog
    setChildDialog(m_edit);
    return 0;
  }


  /**
   * Return index of OlapQDR in the specified list such that OlapQDR has 
   * a member for the dimension. 
   * @return index of OlapQDR in the basis list, -1 if not found.
   */
  protected int getOlapQDRIndex(List containerList, String dimension)
  {
    // A null list or no match gives -1; otherwise the first matching index is returned.
    if (containerList != null)
    {
      for (int i = 0; i < containerList.size(); i++)
      {
        OlapQDR qdr = ((CalcValue) containerList.get(i)).getValueOlapQDR();
        if (qdr.getDimMember(dimension) != null)
        {
          return i;
        }
      }
    }
    return -1;
  }


  /**
   * Method is called to process a return value from secondary dialog.
   * Dialog's value(s) is used to modify persistent value selection.
   * @param queryProvider Query parameters.
   * @exception ThinException Thrown by the thin beans framework if an error occurs.
   */
  @Override
  public void closeChildDialog(QueryParameterProvider queryProvider)
    throws ThinException
  {
    // Only the edit dialog's result is applied here. Other child dialogs go straight to the parent
    // close.
    if (m_edit == getChildDialog())
    {
      // A canceled dialog leaves the step unchanged, but the dialog is still reset below.
      if (m_edit.isCanceled() == false)
      {
        // Get information entered in the dialog.
        //
        String dimension = m_edit.getDimension();
        String memberType = m_edit.getMemberType();
        OlapQDRMember olapQDRMemberEditValue = m_edit.getOlapQDRMember();

        // If an OlapQDR holding the dimension exists, its member and
        // member type are replaced with the edited values.
        // Otherwise a new OlapQDR is added to the end of the list.
        //
        CalcStep step = getCalcCustomizerContext().getCalcStep();
        List operands = null;
        if (step.getOperandBases() != null)
        {
          operands = step.getOperandBases().getValueList();
        }
        List memberTypes = null;
        if (step.getOperandMemberTypes() != null)
        {
          memberTypes = step.getOperandMemberTypes().getValueList();
        }
        // The index is found in operands and then used in memberTypes, so both lists must stay
        // aligned.
        int index = getOlapQDRIndex(operands, dimension);
        if (index != -1)
        {
          OlapQDR qdr = ((CalcValue) operands.get(index)).getValueOlapQDR();
          qdr.removeDimMemberPair(dimension);
          qdr.addDimMemberPair(dimension, olapQDRMemberEditValue);
          // The member type is replaced at the same index, which keeps the lists aligned.
          CalcValue value = new CalcValue(memberType);
          memberTypes.set(index, value);
        }
        else 
        {
          OlapQDR olapQDROriginal = null;
          try
          {
            // A new QDR is built on the model's measure dimension to hold the first member for
            // this dimension.
            olapQDROriginal = new OlapQDR(getCalcModel().
              getMeasureDimensionID());
          }
          catch (MetadataManagerException e)
          {
            getErrorHandler().error(e, getClass().getName(), 
              "closeChildDialog()");
            throw new ThinException(e.getMessage(), e);
          }

          olapQDROriginal.addDimMemberPair(dimension, olapQDRMemberEditValue);
          CalcValue value = new CalcValue(olapQDROriginal);
          // Appending to both lists keeps entry i of each describing the same operand.
          if (operands != null)
          {
            operands.add(value);
          }
          else 
          {
            operands = new ArrayList();
            operands.add(value);
          }
          CalcValue valueType = new CalcValue(memberType);
          if (memberTypes != null)
          {
            memberTypes.add(valueType);
          }
          else 
          {
            memberTypes = new ArrayList();
            memberTypes.add(valueType);
          }
        }
        // The lists are wrapped and set back so the step also receives lists that were first
        // created here.
        if (operands != null)
        {
          CalcValue valueOperands = new CalcValue(operands);
          step.setOperandBases(valueOperands);
        }
        if (memberTypes != null)
        {
          CalcValue valueTypes = new CalcValue(memberTypes);
          step.setOperandMemberTypes(valueTypes);
        }
      }

      // Reset fields in the dialog.
      //
      m_edit.reset();
    }

    // call close dialog
    //
    super.closeChildDialog(queryProvider);
  }


  /**
   * Interprets information from input.
   * @param queryProvider Query parameters.
   * @exception ThinException Thrown by the thin beans framework if an error occurs.
   */
  @Override
  public void processComponentInput(QueryParameterProvider queryProvider) 
    throws ThinException
  {
    String eventOrigin = getEventOrigin();

    // nothing to apply when the template's input is missing
    //
    String value = queryProvider.getQueryParameter(
      "bi_pi" + eventOrigin);
    // Without the bi_pi parameter, none of the template's inputs are applied.
    if (value == null)
    {
      return;
    }

    // only if ProportionStep exist, then retrieve user's input,
    // modify OlapQDR's and update the step with new input
    //
    if (getCalcCustomizerContext().getCalcStep() instanceof ProportionStep)
    {
      // Only a ProportionStep is updated from this input; other step types are left unchanged.
      ProportionStep proportionStep = (ProportionStep) getCalcCustomizerContext().getCalcStep();

      // process all inputs
      //
      applyOperand0(queryProvider, eventOrigin, proportionStep);
      applyIncludeDimensions(queryProvider, eventOrigin, proportionStep);
      applyFormat(queryProvider, eventOrigin, proportionStep);
    }
  }


  /**
   * Handle 'Include Dimension' check boxes.
   * @param queryProvider Query parameters.
   * @param eventOrigin Event origin.
   * @param proportionStep ProportionStep to update.
   * @exception ThinException Thrown by the thin beans framework if an error occurs.
   */
  protected void applyIncludeDimensions(QueryParameterProvider queryProvider, 
    String eventOrigin, CalcStep proportionStep) throws ThinException
  {
    // Build new lists of OlapQDRs and member types from the step's
    // lists, with the member types changed by the include flags.
    //
    List bases = null;
    List modifiedMembers = new ArrayList();
    List modelMemberTypes = null;
    List modifiedMemberTypes = new ArrayList();
    if (proportionStep.getOperandBases() != null)
    {
      bases = proportionStep.getOperandBases().getValueList();
    }
    if (proportionStep.getOperandMemberTypes() != null)
    {
      modelMemberTypes = proportionStep.getOperandMemberTypes().getValueList();
    }
    
    // For each available dimension check if the 'Include Dimension'
    // was checked and take an appropriate action.
    // When an included dimension cannot be found in the QDR list, add an
    // empty one to the collection, to preserve the order.
    // Otherwise change the member type depending on the include flag.
    //
    String[] dimensions = null;
    try
    {
      dimensions = getProportionModel().getDimensions();
    }
    catch (MetadataManagerException e)
    {
      getErrorHandler().error(e, getClass().getName(), 
        "applyIncludeDimensions()");
      throw new ThinException(e.getMessage(), e);
    }
    // The new lists follow the order of getDimensions(), not the old operand order. Operands for
    // dimensions not in that array are dropped.
    for (int i=0; i < dimensions.length; i++)
    {
      String dimension = dimensions[i];
      String dimensionString = "bi_incDim" + 
        eventOrigin + dimension;
      String next = queryProvider.getQueryParameter(dimensionString);
      // A present parameter means the box was checked. An unchecked HTML check box sends no
      // parameter.
      if (next != null)
      {
        OlapQDR olapQDROriginal = null;
        int indexBase = -1;
        if (bases != null)
        {
          for (int ii = 0; ii < bases.size(); ii++)
          {
            OlapQDR qdr = ((CalcValue) bases.get(ii)).getValueOlapQDR();
            if (qdr.getDimMember(dimension) != null)
            {
              olapQDROriginal = qdr;
              indexBase = ii;
              break;
            }
          }
        }
        if (olapQDROriginal != null)
        {
          modifiedMembers.add(new CalcValue(olapQDROriginal));
          // The type is read at the matching operand's index in the parallel type list.
          String typeOriginal = ((CalcValue) modelMemberTypes.
            get(indexBase)).getValueString();
          String typeNew = getProportionModel().getIncludedMemberType(typeOriginal);
          modifiedMemberTypes.add(new CalcValue(typeNew));
        }
        else 
        {
          OlapQDR empty = null;
          try
          {
            empty = new OlapQDR(getCalcModel().getMeasureDimensionID());
          }
          catch (MetadataManagerException e)
          {
            getErrorHandler().error(e, getClass().getName(), 
              "applyIncludeDimensions()");
            throw new ThinException(e.getMessage(), e);
          }
          // An included dimension with no operand gets a placeholder member with an empty ID and
          // the type "empty", so it keeps its position in the list.
          OlapQDRMember me = new OlapQDRMember("");
          empty.addDimMemberPair(dimension, me);
          modifiedMembers.add(new CalcValue(empty));
          modifiedMemberTypes.add(new CalcValue("empty"));
        }
      }
      else 
      {
        int indexBase = -1;
        OlapQDR olapQDROriginal = null;
        if (bases != null)
        {
          for (int ii=0; ii < bases.size(); ii++)
          {
            OlapQDR qdr = ((CalcValue) bases.get(ii)).getValueOlapQDR();
            if (qdr.getDimMember(dimension) != null)
            {
              olapQDROriginal = qdr;
              indexBase = ii;
              break;
            }
          }
        }
        // A not-included dimension keeps its operand under its not-included type. With no operand
        // it adds nothing.
        if (olapQDROriginal != null)
        {
          modifiedMembers.add(new CalcValue(olapQDROriginal));
          String valueString = ((CalcValue) modelMemberTypes.
            get(indexBase)).getValueString();
          String typeNew = getProportionModel().
            getNotIncludedMemberType(valueString);
          modifiedMemberTypes.add(new CalcValue(typeNew));
        }
      }
    }

    // Set the modified lists to the step.
    //
    proportionStep.setOperandBases(new CalcValue(modifiedMembers));
    // Both lists are replaced even when empty. For example, with A checked and having an operand,
    // B checked without one, and C unchecked without one, the result is two operands: A with its
    // included type, and B with "empty".
    proportionStep.setOperandMemberTypes(new CalcValue(modifiedMemberTypes));
  }


  /**
   * See parent's description.
   *
   * @param queryProvider Query parameters.
   * @param bValidate boolean If true the validation should be performed, 
   * otherwise the valid flag and message data should be set to their
   * initial state, but the data could be maintained.
   * @return boolean <code>true</code>if the validation occurs with no errors and
   * <code>false</code> otherwise.
   */
  @Override
  protected boolean _validate(QueryParameterProvider queryProvider, 
    boolean bValidate) 
  {
    boolean bResult = true;

    // clear validation data
    //
    clearValidationData();

    // Validation keeps only operands whose type is one of four member types. "empty" placeholders
    // and any other types are removed from the step.
    if (bValidate == true)
    {
      List bases = new ArrayList();
      List membersTypes = new ArrayList();
      List oldBases = null;
      List oldMembersTypes = null;
      CalcStep step = getCalcCustomizerContext().getCalcStep();
      if (step.getOperandBases() != null)
        oldBases = step.getOperandBases().getValueList();
      if (step.getOperandMemberTypes() != null)
        oldMembersTypes = step.getOperandMemberTypes().getValueList();
      if (oldBases != null)
      {
        for (int i = 0; i < oldBases.size(); i++)
        {
          // The type is read at the operand's index, so the type list must be at least as long as
          // the operand list.
          CalcValue value = (CalcValue) oldMembersTypes.get(i);
          String type = value.getValueString();
          if (type.equals("MEMBERTYPE_LEVEL") ||
            type.equals("MEMBERTYPE_DIMMEMBER") ||
            type.equals("MEMBERTYPE_PARENT") ||
            type.equals("MEMBERTYPE_TOTAL"))

          {
            membersTypes.add(value);
            bases.add(oldBases.get(i));
          }
        }
      }
      // The filtered lists replace the step's lists only if at least one operand remains.
      // Otherwise the step is left as is and an error message is set.
      if (bases.size() > 0)
      {
        step.setOperandBases(new CalcValue(bases));
        step.setOperandMemberTypes(new CalcValue(membersTypes));
      }
      else 
      {
        bResult = false;
        getValidationMessageData().setMessageType("error");
        getValidationMessageData().setMainMessage(getResourceString(
          "ProportionNoValidReference"));
      }
    }
    return bResult;
  }


  /**
   * Returns a BaseWebBean containing the HTML for template. 
   *
   * @param renderingContext RenderingContext (bean rendering environment).
   */
  @Override
  public UINode getContentUINode(RenderingContext renderingContext)
  {
    return new ProportionTemplateBean(this);
  }


  /**
   * Created once in the constructor and reused for every edit; reset() clears it between uses.
   */
  protected ProportionEdit m_edit;

  // member's flags
  //
  protected ProportionTemplate.BaseState m_checkpointState = 
    new ProportionTemplate.BaseState();
  protected ProportionTemplate.BaseState m_baseState = 
    new ProportionTemplate.BaseState();

  // IDs for Calculation's general attributes (used to implement setState...).
  //
  protected static final String EDITACTIVE_ID = "ea";
}
