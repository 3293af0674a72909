package oracle.dss.thin.beans.calcBuilder.template;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.model.GroupModel;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Calculation template for a group step. The operands are a member list chosen in a child
 * GroupEditStep dialog. Each operand carries an operator: either one aggregate operator for the
 * whole group, or one operator per member. It also keeps two view settings, members hidden and
 * members start row, and compares them with base and checkpoint snapshots.
 */
public class GroupTemplate extends BaseCalcTemplate
{
  public GroupTemplate()
  {
    super("g");
    reset();

    m_calcModel = new GroupModel();
  }

  public GroupModel getGroupModel()
  {
    return (GroupModel)getCalcModel();
  }

  // Set the calculation customizer context.
  public void setCalcCustomizerContext(CalcCustomizerContext ccc) throws ThinException
  {
    super.setCalcCustomizerContext(ccc);
    // The child dialog is cleared before reset, because reset discards the edit step the dialog
    // may still point to.
    super.setChildDialog(null);
    reset();

    // This must follow reset, since reset replaces m_groupEditStep with a new instance that has no
    // context yet.
    m_groupEditStep.setCalcCustomizerContext(ccc);

  } // setCalcCustomizerContext()

  /**
   * Rebuilds the view state and a fresh edit step, then records it as both base and checkpoint so
   * later changes can be discarded. The constructor also calls this while m_groupEditStep is still
   * null, so no cleanup happens then.
   */
  protected void reset()
  {
    setMembersHidden(true);
    setMembersStartRow(0);
    // The old step is detached and cleaned up before it is replaced, so it does not stay a child.
    if (m_groupEditStep != null)
    {
      removeChild(m_groupEditStep);
      m_groupEditStep.cleanup();
    }
    m_groupEditStep = new GroupEditStep();
    m_groupEditStep.setQueryCustomizerContext(null); // force re-create
    m_groupEditStep.setBaseState(); // force re-set states
    setBaseState(); // reestablish basestate, so changes can be discarded
    checkpointState();
    addChild(m_groupEditStep);
  }

  protected GroupEditStep m_groupEditStep = null;

  // Event handling.
  public int handleComponentEvent(QueryParameterProvider pp)
    throws ThinException
  {
    // Unrecognized events fall through to the base class.
    String event = pp.getQueryParameter("event");
    if (event.equals("bi_editStep"))
    {
      return handleEditStepEvent(pp);
    }
    // Hide Members event
    else if (event.equals("bi_hMem"))
    {
      // Hiding members leaves the operators untouched.
      setMembersHidden(true);
      return 0;
    }
    // Show Members event
    else if (event.equals("bi_sMem"))
    {
      return handleShowMembersEvent(pp);
    }
    else if (event.equals("goto"))
    {
      return handleGoToEvent(pp);
    }
    return super.handleComponentEvent(pp);
  }

  // Show members event.
  protected int handleShowMembersEvent(QueryParameterProvider pp)
    throws ThinException
  {
    // Before per-member operators are shown, an aggregate operator is replaced by one ADD per
    // operand. For example, operands [A,B,C] with AGG_SUM become [ADD,ADD,ADD]. Only the first
    // operator decides this.
    CalcStep cs = getCalcCustomizerContext().getCalcStep();
    // Replace an aggregate operator with one ADD operator per operand.
    List operatorValList = null;
    if (cs.getOperandOperators() != null)
    {
      operatorValList = cs.getOperandOperators().getValueList();
    }
    String firstOperator = null;
    if (operatorValList != null && operatorValList.size() > 0)
    {
      firstOperator = ((CalcValue)operatorValList.get(0)).getValueString();
    }
    // Defaults to true, so a step with no operators at all also gets one ADD per operand.
    boolean isAggregateOp = true;
    if (firstOperator != null)
    {
      isAggregateOp = isAggOperator(firstOperator);
    }
    if (isAggregateOp)
    {
      List dimMemberValsList = null;
      if (cs.getOperands() != null)
      {
        dimMemberValsList = cs.getOperands().getValueList();
        List foldedOperatorList = new ArrayList();
        for (int operatorIndex = 0; operatorIndex <
             dimMemberValsList.size(); operatorIndex++)
        {
          foldedOperatorList.add(new CalcValue("ADD"));
        }
        // With zero operands the existing operators are kept.
        if (foldedOperatorList.size() > 0)
        {
          cs.setOperandOperators(new CalcValue(foldedOperatorList));
        }
      }
    }
    setMembersHidden(false);

    return 0;

  } // handleShowMembersEvent()


  protected int handleGoToEvent(QueryParameterProvider pp)
    throws ThinException
  {
    // The first member row to show. A non-numeric value throws NumberFormatException.
    String membersStartRowRaw = pp.getQueryParameter("value");
    setMembersStartRow(Integer.valueOf(membersStartRowRaw).intValue());

    return 0;
  } // handleGoToEvent()

  // Event handlers.
  protected int handleEditStepEvent(QueryParameterProvider pp)
    throws ThinException
  {
    BaseThinBeanUI.getEventOrigin(pp);
    CalcCustomizerContext ccc = getCalcCustomizerContext();
    CalcStep cs = ccc.getCalcStep();

    // We need to convert the calculation step to a member step selection.
    Selection stepChoiceSelection = null;
    try
    {
      stepChoiceSelection = step2Selection(ccc, cs);
    }
    catch (MetadataManagerException e)
    {
      throw new ThinException(e.getMessage(), e);
    }

    try
    {
      // A new query customizer context is created each time the dialog opens.
      m_groupEditStep.setQueryCustomizerContext(createQueryCustomizerContext(ccc, null));
    }
    catch (Exception e)
    {
      throw new ThinException(e.getMessage(), e);
    }

    // Save the entry base state in the query customizer context, so
    // OK/Cancel semantics can be implemented in the query customizer context.
    m_groupEditStep.getQueryCustomizerContext().establishBaseState();

    // Set the calc customizer context for updating the model, if the user
    // chooses OK.
    m_groupEditStep.setCalcCustomizerContext(ccc);

    // step2Selection always adds exactly one step, so index 0 exists.
    m_groupEditStep.setStep(stepChoiceSelection.getStep(0));
    try
    {
      // Must follow setStep so the shuttle shows the members of the step just set.
      m_groupEditStep.getMembersShuttle().getSelectedItems().refreshModel(true);
    }
    catch (NamingException e)
    {
      throw new ThinException(e.getMessage(), e);
    }

    setChildDialog(m_groupEditStep);
    
    return 0;

  } // handleEditStepEvent(pp)

  public void closeChildDialog(QueryParameterProvider pp)
    throws ThinException
  {
    // Check whether a group edit step has been performed.
    if (m_groupEditStep == getChildDialog() && !m_groupEditStep.isCanceled())
    {
      m_groupEditStep.getQueryCustomizerContext().getSelectedQueryAccess();
      CalcCustomizerContext ccc = getCalcCustomizerContext();
      CalcStep cs = ccc.getCalcStep();
      // Top level dimension to use for various calculation steps.
      String dimension = cs.getDimension();
      MemberStep ms = (MemberStep)m_groupEditStep.getStep();

      // Save old operands and operator lists for later synchronizing.
      List oldDimMemberValsList = null;
      List operatorValList = null;
      if (cs.getOperands() != null)
      {
        oldDimMemberValsList = cs.getOperands().getValueList();
      }
      if (cs.getOperandOperators() != null)
      {
        operatorValList = cs.getOperandOperators().getValueList();
      }
      try
      {
        copyMembersToCalcStep(getCalcCustomizerContext(), cs, ms);
      }
      catch (MetadataManagerException e)
      {
        throw new ThinException(e.getMessage(), e);
      }
      // Sync the operator list to the new operand list.
      if (operatorValList != null && operatorValList.size() > 0 &&
          !isAggOperator(((CalcValue)operatorValList.get(0)).getValueString()))
      {
        List foldedOperatorList = null;
        List dimMemberValsList = null;
        if (cs.getOperands() != null)
        {
          foldedOperatorList = new ArrayList();
          dimMemberValsList = cs.getOperands().getValueList();
          for (int dimMemberIndex = 0; dimMemberIndex < dimMemberValsList.size(); dimMemberIndex++)
          {
            // Create a new folded member.
            String newOperatorString =
              getNewOperator(dimension, CalcUtils.getDimMemberIDFromCalcValue(dimension, (CalcValue)dimMemberValsList.get(dimMemberIndex)),
              oldDimMemberValsList, operatorValList);
            foldedOperatorList.add(new CalcValue(newOperatorString));
          }
          cs.setOperandOperators(new CalcValue(foldedOperatorList));
        }
      }
      // Cleanup happens only after the dialog's result has been copied into the calc step.
      m_groupEditStep.cleanup();
    } // if
    super.closeChildDialog(pp);
  } // closeChildDialog(pp)

  // Find new operator for this member.
  protected String getNewOperator(String dimension, String memberID,
                                  List oldDimMemberValsList,
                                  List operatorValList)
  {
    String operatorStr = "ADD";
    for (int oldDimMemberIndex = 0; oldDimMemberValsList != null &&
         oldDimMemberIndex < oldDimMemberValsList.size(); oldDimMemberIndex++)
    {
      if (memberID.equals(CalcUtils.getDimMemberIDFromCalcValue(dimension, (CalcValue)oldDimMemberValsList.get(oldDimMemberIndex))))
      {
        if (oldDimMemberIndex < operatorValList.size())
        {
          operatorStr = ((CalcValue)operatorValList.get(oldDimMemberIndex)).getValueString();
        }
        break;
      }
    }
    return operatorStr;
  } // getNewOperator()

  /**
   * Writes the posted operators into cs. When bi_grIsAgg is "bi_1", one aggregate is read from
   * bi_grAgg+origin. Otherwise one parameter is read per operand, e.g. origin "o1" with member 2
   * reads "bi_grAggo12". A missing parameter falls back to the old operator at that index, then to
   * ADD. With no operands the operators are not changed.
   */
  public void applyAggregateOperators(QueryParameterProvider pp,
                                      String origin, CalcStep cs)
  {
    // Process aggregate operators.
    // If bi_grIsAgg is bi_1, then just set the bi_grAgg CE into the operatorList.
    // Otherwise, the size of the dimMember val list's are the number of agg CE's
    // to process and add to the operatorList.
    String isAggregate = pp.getQueryParameter("bi_grIsAgg" + origin);
    List operatorList = new ArrayList();
    if (isAggregate.equals("bi_1"))
    {
      String aggregate = pp.getQueryParameter("bi_grAgg" + origin);
      operatorList.add(new CalcValue(aggregate));
    }
    else // operator per member.
    {
      List dimMemberValList = null;
      List oldOperatorList = null;
      if (cs.getOperands() != null)
      {
        dimMemberValList = cs.getOperands().getValueList();
      }
      if (cs.getOperandOperators() != null)
      {
        oldOperatorList = cs.getOperandOperators().getValueList();
      }
      // Get an aggregate param's for each member as specified in the dimMemberValList.
      if (dimMemberValList != null)
      {
        String aggregate = null;
        for (int memberIndex = 0; memberIndex < dimMemberValList.size(); memberIndex++)
        {
          aggregate = pp.getQueryParameter("bi_grAgg" + origin + memberIndex);
          // If no ce is there, assume default.
          if (aggregate == null)
          {
            if (oldOperatorList != null && oldOperatorList.size() > memberIndex)
            {
              aggregate = ((CalcValue)oldOperatorList.get(memberIndex)).getValueString();
            }
            else
            {
              aggregate = "ADD";
            }
          }
          operatorList.add(new CalcValue(aggregate));
        }
      }
    } // if aggr op per member
    // Set the model.
    if (operatorList.size() > 0)
    {
      cs.setOperandOperators(new CalcValue(operatorList));
    } // if
  } // applyAggregateOperators()

  // Process a postback.
  public void processComponentInput(QueryParameterProvider pp)
    throws ThinException
  {
    String origin = getEventOrigin();
    // Without the bi_pi parameter for this origin, nothing is written to the model.
    String processInput = pp.getQueryParameter("bi_pi" + origin);
    if (processInput == null)
    {
      return;
    }
    CalcStep tmpcs = getCalcCustomizerContext().getCalcStep();
    // Only a SimpleMathCalcStep takes the posted operators and format; other steps are left alone.
    if (tmpcs instanceof SimpleMathCalcStep)
    {
      // Write back postback to model.
      SimpleMathCalcStep cs = (SimpleMathCalcStep)getCalcCustomizerContext().getCalcStep();

      applyAggregateOperators(pp, origin, cs);
      applyFormat(pp, origin, cs);
    }
  } // processComponentInput()

  // Validate input.
  protected boolean _validate(QueryParameterProvider pp, boolean b)
    throws ThinException
  {
    // Just make sure operands are defined.
    if (b)
    {
      SimpleMathCalcStep esd = (SimpleMathCalcStep)getCalcCustomizerContext().getCalcStep();
      if (esd.getOperands() == null)
      {
        getValidationMessageData().setMainMessage(getResourceString("GroupEmptyOperandsInvalid"));
        getValidationMessageData().setMessageType("error");
        return false;
      }
    }
    return true;
  } // _validate()

  // Get content UI node.
  public UINode getContentUINode(RenderingContext context)
  {
    // A new bean wrapping this template is built on each render.
    return new GroupTemplateBean(this);
  } // getContentUINode()

  // Getters/setters.
  public boolean isMembersHidden()
  {
    return m_membersHidden;
  }
  public void setMembersHidden(boolean b)
  {
    m_membersHidden = b;
  }
  public int getMembersStartRow()
  {
    return m_membersStartRow;
  }
  public void setMembersStartRow(int i)
  {
    m_membersStartRow = i;
  }

  /**
   * Property keys for this template's state in the ObjectNode.
   */
  protected static final String EDITACTIVE_ID = "ea";
  protected static final String MEMBERSHIDDEN_ID = "mh";
  protected static final String MEMBERSSTARTROW_ID = "sr";

  /**
   * Rebuilds the operands as one OlapQDR per selected member, resolving each level ID in the
   * member step's hierarchy. An empty member list sets the operands to null, not to an empty list.
   */
  private void copyMembersToCalcStep(CalcCustomizerContext ccc, CalcStep cs, MemberStep ms)
    throws MetadataManagerException
  {
    // Top level dimension of the calculation step.
    String dim = cs.getDimension();
    List membersList = ms.getMembers();
    String hierUniqueID = ms.getHierarchy();
    MDHierarchy hier = ccc.getMetadataManager().getHierarchyByUniqueID(hierUniqueID);

    List dimMemberList = null;
    if (membersList.size() > 0)
    {
      dimMemberList = new ArrayList();
      // Create an OlapQDR for each member.
      for (int memIndex = 0; memIndex < membersList.size(); memIndex++)
      {
        String member = (String)membersList.get(memIndex);
        // Levels are per member, matched by index.
        String level = ms.getLevel(memIndex);
        String levelID = getCalcModel().getLevelID(hier, level);
        dimMemberList.add(new CalcValue(new OlapQDR(getCalcModel().getMeasureDimensionID(), dim, member, hierUniqueID, levelID)));
      }
    }

    if (dimMemberList != null)
    {
      cs.setOperands(new CalcValue(dimMemberList));
    }
    else
    {
      cs.setOperands((CalcValue)null);
    }
  } // copyMembersToCalcStep()

  // Convenience method to determine if this is aggregate operator.
  public boolean isAggOperator(String operator)
  {
    // Only these seven exact, case-sensitive names count as aggregate. Anything else, including
    // ADD, is a per-member operator.
    if (operator.equals("AGG_COUNT") || operator.equals("AGG_FIRST")
        || operator.equals("AGG_LAST") || operator.equals("AGG_MAX")
        || operator.equals("AGG_MIN") || operator.equals("AGG_AVG")
        || operator.equals("AGG_SUM"))
    {
      return true;
    }
    return false;
  } // isAggOperator()

  /**
   * Builds a one-step Selection on the context's dimension and the model's current hierarchy,
   * adding each operand's member with its level. Null operands give a step with no members.
   */
  public Selection step2Selection(CalcCustomizerContext ccc, CalcStep cs)
    throws MetadataManagerException
  {
    String dim = ccc.getDimension();
    Selection s = new Selection(dim);
    String hier = getCalcModel().getCurrentHierarchy();
    s.setHierarchy(hier);
    MemberStep step = new MemberStep(dim);
    step.setHierarchy(hier);

    if (cs.getOperands() != null)
    {
      List dimMemberReferenceList = cs.getOperands().getValueList();
      for (int i = 0; i < dimMemberReferenceList.size(); i++)
      {
        OlapQDRMember m = CalcUtils.getOlapQDRMemberFromCalcValue(dim, (CalcValue)dimMemberReferenceList.get(i));
        String memberID = CalcUtils.getOlapQDRMemberID(m);

        step.addMember(memberID, (String)m.getLevel());
      }
    }
    s.addStep(step);

    return s;

  } // step2Selection()

  // Get the component alternate source using a relative id.  The relative id '0'
  // should return the root object.
  protected BaseThinBeanUI getComponentAlternateSource(String relativeID)
  {
    // Root object.
    if (relativeID.equals(ALTERNATE_NAVBAR_ID))
    {
      return this;
    }
    return null;

  } // getComponentAlternateSource()

  // Get the list of any alternate sources of this UI component.  The id's
  // of these alternate sources will be encoded into the state.
  public String[] getAlternateSources()
  {
    // One ID: the thin bean name followed by "0", e.g. "calc1" gives "calc10".
    return new String[]{getThinBeanName() + ALTERNATE_NAVBAR_ID};

  } // getAlternateSources()

  static public final String ALTERNATE_NAVBAR_ID = "0";

  public void establishBaseState() throws ThinException
  {
    // This class's fields are recorded before the base class records its own.
    _establishBaseState(m_baseState);
    super.establishBaseState();
  } // establishBaseState()

  public void establishCheckpointState() throws ThinException
  {
    _establishBaseState(m_checkpointState);
    super.establishCheckpointState();
  } // establishCheckpointState()

  private void _establishBaseState(BaseState bsl)
  {
    // Edit is active exactly when the group edit step is the current child dialog.
    bsl.bEditActive = ((getChildDialog() == m_groupEditStep) ? true : false);
    bsl.bMembersHidden = isMembersHidden();
    bsl.nMembersStartRow = getMembersStartRow();
  } // _establishBaseState()

  /**
   * Any property missing from the node, or a null node, falls back to the checkpoint or base
   * snapshot. This mirrors getStateAsObjectNode, which writes only values that differ. Nothing
   * happens until a customizer context is set.
   */
  public void setStateAsObjectNode(ObjectNode objectNode,
    boolean bCheckpoint) throws ThinException
  {
    // Outlier check - has the customizer context been setup yet?
    // If not, return.
    if (getCalcCustomizerContext() == null) return;

    boolean bValue;
    // Edit active state.
    int cnt = 0;
    PropertyNode bEditActiveProperties = null;
    if (objectNode != null)
    {
      bEditActiveProperties = objectNode.getProperty(EDITACTIVE_ID);
    }
    if (bEditActiveProperties != null)
    {
      bValue = bEditActiveProperties.getValueAsBoolean();
    }
    else
    {
      bValue = (bCheckpoint ? m_checkpointState.bEditActive : m_baseState.bEditActive);
    }
    // If true, set up the edit step child dialog.
    if (bValue)
    {
      CalcStep cs = getCalcCustomizerContext().getCalcStep();
      // We need to convert the calculation step to a member step selection.
      Selection stepChoiceSelection = null;
      try
      {
        stepChoiceSelection = step2Selection(getCalcCustomizerContext(), cs);
      }
      catch (MetadataManagerException e)
      {
        throw new ThinException(e.getMessage(), e);
      }

      try
      {
        m_groupEditStep.setQueryCustomizerContext(createQueryCustomizerContext(getCalcCustomizerContext(), null));
      }
      catch (Exception e)
      {
        throw new ThinException(e.getMessage(), e);
      }
      // Save the entry base state in the query customizer context, so
      // OK/Cancel semantics can be implemented in the query customizer context.
      m_groupEditStep.getQueryCustomizerContext().establishBaseState();

      m_groupEditStep.setStep(stepChoiceSelection.getStep(0));
      setChildDialog(m_groupEditStep);
    }
    else
    {
      setChildDialog(null);
    }

    // Members hidden state.
    cnt = 0;
    PropertyNode bMembersHiddenProperties = null;
    if (objectNode != null)
    {
      bMembersHiddenProperties = objectNode.getProperty(MEMBERSHIDDEN_ID);
    }
    if (bMembersHiddenProperties != null)
    {
      bValue = (bMembersHiddenProperties.getValueAsBoolean());
    }
    else
    {
      bValue = (bCheckpoint ? m_checkpointState.bMembersHidden : m_baseState.bMembersHidden);
    }
    setMembersHidden(bValue);

    // Members start row property.
    cnt = 0;
    PropertyNode startRowProperties = null;
    if (objectNode != null)
    {
      startRowProperties = objectNode.getProperty(MEMBERSSTARTROW_ID);
    }
    int nValue;
    if (startRowProperties != null)
    {
      nValue = startRowProperties.getValueAsInteger();
    }
    else
    {
      nValue = (bCheckpoint ? m_checkpointState.nMembersStartRow : m_baseState.nMembersStartRow);
    }
    setMembersStartRow(nValue);

    // The base class is restored after this class's own state.
    super.setStateAsObjectNode(objectNode, bCheckpoint);

  } // setStateAsObjectNode()

  /**
   * Writes only the properties that differ from the chosen snapshot. Returns null when neither the
   * base class nor this class has changes, and also before a context is set.
   */
  public ObjectNode getStateAsObjectNode(String objectNodename,
    boolean bCheckpoint) throws ThinException
  {
    // Outlier check - has the customizer context been setup yet?
    // If not, return.
    if (getCalcCustomizerContext() == null) return null;

    ObjectNode objectNode = super.getStateAsObjectNode(objectNodename, bCheckpoint);
    boolean bDirty = false;
    // A non-null node from the base class already holds changes, so it must be returned.
    if (objectNode != null)
    {
      bDirty = true;
    }
    else
    {
      objectNode = new ObjectNode(objectNodename);
    }
    // Edit active state - results from edit members OK/Cancel operation.
    boolean bValue = ((getChildDialog() == m_groupEditStep) ? true : false);
    if ((bCheckpoint ? m_checkpointState.bEditActive : m_baseState.bEditActive) != bValue)
    {
      bDirty = true;
      objectNode.addProperty(EDITACTIVE_ID, bValue);
    }
    // Members hidden state - results from "Show Members" or "Hide Members" events.
    bValue = isMembersHidden();
    if ((bCheckpoint ? m_checkpointState.bMembersHidden : m_baseState.bMembersHidden) != bValue)
    {
      bDirty = true;
      objectNode.addProperty(MEMBERSHIDDEN_ID, bValue);
    }
    // Members start row.
    int nValue = getMembersStartRow();
    if ((bCheckpoint ? m_checkpointState.nMembersStartRow : m_baseState.nMembersStartRow) != nValue)
    {
      bDirty = true;
      // Stored as a string and read back with getValueAsInteger.
      objectNode.addProperty(MEMBERSSTARTROW_ID, Integer.toString(nValue));
    }

    return (bDirty ? objectNode : null);
  } // getStateAsObjectNode()

  // Base state information for GroupTemplate.
  class BaseState
  {
    public boolean bEditActive;
    public boolean bMembersHidden;
    public int nMembersStartRow;
  } // class BaseState

  // Base state & checkpoint storage components.
  protected BaseState m_checkpointState = new BaseState();
  protected BaseState m_baseState = new BaseState();

  protected boolean m_membersHidden;
  protected int m_membersStartRow;

} // GroupTemplate
