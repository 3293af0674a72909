package oracle.dss.selection.sortStep;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * MemberSortStep allows you to move a MemberStep within a dimension.
 *
 */
public class MemberSortStep extends Step
{
  /**
   * Move the step to the first position in the dimension.
   * Hint: Use setMoveType(MemberSortStep.FIRST); 
   */
  public static final int       FIRST = 0;
  /**
   * Move the step to the last position in the dimension.
   * Hint: Use setMoveType(MemberSortStep.LAST);
   */
  public static final int       LAST = 1;
  /**
   * Move the step before the reference member.
   * Hint: Use setMoveType(MemberSortStep.BEFORE); 
   * @see #setRefMember
   */
  public static final int       BEFORE = 2;
  /**
   * Move the step after the reference member.
   * Hint: Use setMoveType(MemberSortStep.AFTER); 
   * @see #setRefMember
   */
  public static final int       AFTER = 3;

  /**
   * The view and evaluator classes are referenced only by name here.
   */
  private static String         VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.MemberSortStepView";
  private static String         EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.MemberSortStepEvaluator";

  private static final String   XML_NAME = "MemberSortStep";
  private static final String   MEMBER_TO_MOVE_PROPERTY = "MemberToMove";
  private static final String   MEMBERS_TO_MOVE_PROPERTY = "MembersToMove";
  /**
   * This is the tag written for each level entry in XML; changing it makes levels in saved
   * documents unreadable.
   */
  private static final String   MEMBERLEVEL_TO_MOVE_PROPERTY = "MemberToMoveProperty";
  private static final String   MEMBERLEVELS_TO_MOVE_PROPERTY = "MemberLevelsToMove";
  private static final String   MOVE_TYPE_PROPERTY = "MoveType";
  private static final String   REF_MEMBER_PROPERTY = "RefMember";
  private static final String   REF_MEMBER_LEVEL_PROPERTY = "RefMemberLevel";

  private static final String   XML_FIRST = "FIRST";
  private static final String   XML_LAST = "LAST";
  private static final String   XML_BEFORE = "BEFORE";
  private static final String   XML_AFTER = "AFTER";

  private MemberStep   m_membersToMove;
  private String       m_strRefMember;
  private String       m_strRefMemberLevel;
  private int          m_intMoveType;

  /**
   * The name in the state ObjectNode which identifies the MemberSortStep state.
   */
  public static final String    STEP_STATE = "MS";

  /**
   * Keys of the compact state form; saved state depends on these exact strings.
   */
  private static final String   REF_MEMBER_STATE = "R";
  private static final String   REF_MEMBER_LEVEL_STATE = "RL";
  private static final String   MOVE_TYPE_STATE = "T";

  /** Default constructor. */
  public MemberSortStep()
  {
  }

  /**
   * Constructor. The name parameter identifies the this step within a Selection.
   * Use Selection.getStepByName(String) to obtain this step.
   * 
   * @see Step#setStepName
   * @see Selection#getStepByName
   * @param stepName  The step name.
   */
  public MemberSortStep(String stepName)
  {
    super(stepName);
  }

  /**
   * Constructor. The name parameter identifies the this step within a Selection.
   * Use Selection.getStepByName(String) to obtain this step. This version of the
   * constructor will automatically set the hierarchy, moveType, and refMember.
   *
   * @see Step#setStepName
   * @see Selection#getStepByName
   * @param stepName String The step name.
   * @param membersToMove  A MemberStep containing the members you want to move.
   *                       This must have action = Selection.SPECIFIC.
   * @param moveType  The move type.
   * @param refMember The reference member to move the step before or after. This
   *                  parameter is ignored for move types FIRST and LAST.
   * @throws InvalidStepArgException
   */
  public MemberSortStep(String stepName, MemberStep membersToMove,
                        int moveType, String refMember) throws InvalidStepArgException
  {
    super(stepName);
    setMembersToMove(membersToMove);
    setMoveType(moveType);
    setRefMember(refMember);

  }

  /**
   * Constructor. The stepName parameter identifies the this step within a Selection.
   * Use Selection.getStepByName(String) to obtain this step. This version of the
   * constructor will automatically set the hierarchy, moveType, and refMember.
   * 
   * @see Step#setStepName
   * @see Selection#getStepByName
   * @param stepName String The step name.
   * @param membersToMove  A MemberStep containing the members you want to move.
   *                       This must have action = Selection.SPECIFIC.
   * @param moveType  The move type.
   * @param refMember The reference member to move the step before or after. This
   *                  parameter is ignored for move types FIRST and LAST.
   * @param refMemberLevel The reference member level of the reference member.
   * @throws InvalidStepArgException
   */
  public MemberSortStep(String stepName, MemberStep membersToMove,
                        int moveType, String refMember, String refMemberLevel) throws InvalidStepArgException
  {
    super(stepName);
    setMembersToMove(membersToMove);
    setMoveType(moveType);
    setRefMember(refMember);
    // Set after setRefMember, which leaves the level untouched, so the given level is kept.
    setRefMemberLevel(refMemberLevel);
  }

  /**
   * @see Step#getDependentIDs
   * @param dimensionName  The string dimension name.
   * @return Vector 
   */
  public Vector getDependentIDs(String dimensionName)
  {
    // Returns null when there are no members to move or the dimension is not this step's; only the
    // members to move contribute dependents.
    if (m_membersToMove == null)
      return null;
    if (getDimension().equals(dimensionName))
    {
      // the dependents of the members to move are returned for this step
      return m_membersToMove.getDependentIDs(dimensionName);
    }
    else
      return null;
  }

  /**
   * @see Step#setDependentIDs
   * @param dimensionName The string dimension name.
   * @param dependentIDs  A Vector of MemberLevelStruct.Structure.
   * @return Vector  Vector of dependent information.
   */
  public Vector setDependentIDs(String dimensionName, Vector dependentIDs)
  {
    // Dependents for other dimensions, or with no members to move, are passed back unchanged.
    if (m_membersToMove == null)
      return dependentIDs;
    if (getDimension().equals(dimensionName))
    {
      // the dependents are passed on to the members to move
      return m_membersToMove.setDependentIDs(dimensionName, dependentIDs);
    }
    return dependentIDs;
  }

  /**
   * Returns all of the dependent properties the user needs to set (i.e. age, price, etc).
   * @param mi MetadataInfo object containing metadata info
   * @param dimName String value identifying the dimension
   * @param hierName String value identifying the hierarchy
   * @param currentDependents An existing Vector of dependent info
   * @return returns a Vector of dependent info
   */
  public Vector areMemberLevelPropertiesSet( MetadataInfo mi, String dimName,
                                             String hierName, Vector currentDependents ) 
                       throws SelectionException
  {
    boolean localDependents = false;

    // Dependents are requested only when the hierarchy has levels, a reference member is set and
    // its level is still unknown; every other case returns currentDependents unchanged.
    if (mi != null)
      if (mi.hasLevels (getHierarchy()))
      {
        localDependents = false;
        if (m_strRefMember != null)
        {
          if (m_strRefMemberLevel == null)
          {
            localDependents = true;
          }
        }
        else
          localDependents = false;
      }

    if (localDependents)
    {
      Vector              dependentMembers;
      Vector              memberLevels;

      dependentMembers = new Vector();
      dependentMembers.addElement( m_strRefMember );
      memberLevels = new Vector();
      // m_strRefMemberLevel is null
      memberLevels.addElement( m_strRefMemberLevel );

      return addNewLevelStructure( dimName, hierName, currentDependents, getClass().getName(), dependentMembers, memberLevels );
    }
    return currentDependents;
  }

  /**
   * Sets the reference member level from the first level of the given structure,
   * if a reference member is set.
   * @param memberLevelStruct The structure holding the member levels
   */
  public void setMemberLevels( MemberLevelStruct.Structure memberLevelStruct )
  {
    if (memberLevelStruct == null)
      return;

    if (m_strRefMember != null)
    {

      Vector levels = memberLevelStruct.getLevels();
      // Only the first level is used; a missing or empty level list, or no reference member,
      // leaves the current level alone.
      if ((levels != null) && (levels.size() > 0))
      {
        m_strRefMemberLevel = (String)levels.elementAt( 0 );
      }
    }
  }

  /** @return Vector a Vector of member dependency Strings, including the
   * reference member in the form "dimension:member". */
  public Vector getMemberDependencies()
    {
    Vector vm = super.getMemberDependencies();
    vm = includeMemberDependencies( m_membersToMove.getMembers(), getDimension(), vm );
    if (m_strRefMember != null)
    {
      // With dimension "Geography" and reference member "Boston" this adds "Geography:Boston",
      // once even if the base class already listed it.
      String s = getDimension() + ":" + m_strRefMember;
      if (!vm.contains(s))
        vm.addElement(s);
    }
    return vm;
    }

  /** @param dims Vector of dimension Strings.
   * @param oldMembers Vector of member values used in 'dim', which should be
   * replaced.
   * @param newMembers Vector of the values which will replace oldMembers. */
  public void replaceDimensionMembers(Vector dims, Vector oldMembers, Vector
      newMembers)
    {
    super.replaceDimensionMembers(dims, oldMembers, newMembers);
    Step.replaceDimensionMembers( m_membersToMove.getMembers(), getDimension(),
      dims, oldMembers, newMembers );
    int i;

    if (m_strRefMember != null)
    {
      // oldMembers, dims and newMembers are parallel by index; only the first entry matching both
      // the reference member and this step's dimension is applied.
      for (i=0; i<oldMembers.size(); i++)
        if (oldMembers.elementAt(i).equals(m_strRefMember) &&
            dims.elementAt(i).equals(getDimension()))
        {
          m_strRefMember = (String)newMembers.elementAt(i);
          break;
        }
    }
    }

  public boolean equals(Object obj)
  {
    if ((obj != null) && (obj instanceof MemberSortStep))
    {
      MemberSortStep that = (MemberSortStep)obj;
      // Two steps are equal only if their base state, move type, members to move, reference member
      // and reference level all match; null fields compare as equal to each other.
      return ( super.equals(obj) && 
               m_intMoveType == that.m_intMoveType && 
               Utility.compareObj( m_membersToMove, that.m_membersToMove ) && 
               Utility.compareObj( m_strRefMember, that.m_strRefMember ) && 
               Utility.compareObj( m_strRefMemberLevel, that.m_strRefMemberLevel ) );
    }
    else
      return false;
  }

  public void copyFrom(Step f)
  {
    super.copyFrom(f);
    MemberSortStep from=null;

    try
    {
      // For a step of another type only the base-class state is copied and this step's own fields
      // are left unchanged.
      from = (MemberSortStep)f;
    }
    catch(ClassCastException ce)
    {
      ce.printStackTrace();
    }

    if (from != null)
    {
      try
      {
        setMembersToMove(from.getMembersToMove());
        setMoveType(from.getMoveType());
        // The two-argument setter copies member and level together, so the level cannot be lost
        // between the two calls.
        setRefMember(from.getRefMember(), from.getRefMemberLevel());
      }
      catch (InvalidStepArgException e) 
      {
        e.printStackTrace();
      }
    }
  }

  public String toString()
  {
    String s = super.toString();
    if (m_membersToMove != null)
    {
      m_membersToMove.setMetadataPrinter(getMetadataPrinter());
      s += "\nMove members: " + m_membersToMove;
      s += "\nMove type: ";
    }
    switch (m_intMoveType)
    {
      case FIRST:
        s += "First";
        break;
      case LAST:
        s += "Last";
        break;
      case BEFORE:
        s += "Before";
        break;
      case AFTER:
        s += "After";
        break;
      default:
        s += "Invalid";
    }
    
    // The reference member is printed even when it is null or the move type is FIRST or LAST.
    s += "; Reference member: " + getMetadataPrinter().getMetadataName( m_strRefMember, "value" );
    if (m_strRefMemberLevel != null)
      s += "; Reference member level: " + m_strRefMemberLevel;
    
    return s;
  }

  /** Sets the MemberStep that contains the members you want to move. The "action"
   * property of this MemberStep is set to specific (0).
   * @param membersToMove  The MemberStep containing the members you want to move.
   */
  public void setMembersToMove(MemberStep membersToMove)
  {
    MemberStep oldValue = m_membersToMove;
    m_membersToMove = membersToMove;
    if (m_membersToMove != null)
    {
      try
      {
        // The members to move are always forced to the specific action (0); a rejection is
        // swallowed so the assignment below still happens.
        m_membersToMove.setAction(0);
      }
      catch (InvalidStepArgException e) {}
      // This step takes its hierarchy from the members to move, which the constructors rely on by
      // setting the members before anything else.
      setHierarchy(m_membersToMove.getHierarchy());
    }
    // Listeners receive the replaced MemberStep as the old value, and null is an accepted new
    // value.
    m_propSupport.firePropertyChange(MEMBERS_TO_MOVE_PROPERTY, oldValue, m_membersToMove);
  }

  /** Returns the MemberStep that contains the members you want to move.
   * @see #setMembersToMove
   * @return MemberStep  The MemberStep containing the members you want to move.
   */
  public MemberStep getMembersToMove()
  {
    return m_membersToMove;
  }

  /** Sets the MoveType for this MemberSortStep.
   * The MoveType indicates whether to move the step to the first or last
   * position in the dimension, or if to move the step before or after
   * the reference member.
   * @see #setRefMember
   * @param moveType  The move type.
   * @throws InvalidStepArgException invalid move type set
   */
  public void setMoveType(int moveType) throws InvalidStepArgException
  {
    // Only the four constants are accepted; the stored value and listeners are untouched when one
    // is rejected.
    if (moveType != FIRST && moveType != LAST
        && moveType != BEFORE && moveType != AFTER)
    {
      throw new InvalidStepArgException(Integer.toString(moveType), "setMoveType", this);
    }
    
    Integer oldValue = new Integer(m_intMoveType);
    m_intMoveType = moveType;
    m_propSupport.firePropertyChange(MOVE_TYPE_PROPERTY, oldValue, new Integer (m_intMoveType));
  }

  /** Returns the move type of the MemberSortStep. */
  public int getMoveType()
  {
    return m_intMoveType;
  }

  /** Sets the reference member and its member level.
   * This field is ignored if the move type is FIRST or LAST.
   * @see #setMoveType
   * @param refMember The reference member.
   * @param refMemberLevel The member level of the reference member. */
  public void setRefMember(String refMember, String refMemberLevel)
  {
    String oldValue = m_strRefMember;
    // The level is replaced along with the member, but only a REF_MEMBER_PROPERTY event is fired
    // for both.
    m_strRefMember = refMember;
    m_strRefMemberLevel = refMemberLevel;
    m_propSupport.firePropertyChange(REF_MEMBER_PROPERTY, oldValue, m_strRefMember);
  }

  /** Sets the reference member.
   * This field is ignored if the move type is FIRST or LAST.
   * @see #setMoveType
   * @param refMember The reference member. */
  public void setRefMember(String refMember)
  {
    String oldValue = m_strRefMember;
    // The reference member level is left unchanged, so a level set earlier can outlive a new
    // reference member.
    m_strRefMember = refMember;
    m_propSupport.firePropertyChange(REF_MEMBER_PROPERTY, oldValue, m_strRefMember);
  }

  /** Returns the reference member.
   * This field is ignored if the move type is FIRST or LAST.
   * @see #setRefMember
   * @see #setMoveType
   * @return String  The reference member. */
  public String getRefMember()
  {
    return m_strRefMember;
  }

  /**
   * Sets the reference member level of the reference member.
   * @param refMemberLevel references the member level for the hierarchy
   */
  public void setRefMemberLevel(String refMemberLevel)
  {
    String oldValue = m_strRefMemberLevel;
    m_strRefMemberLevel = refMemberLevel;
    m_propSupport.firePropertyChange(REF_MEMBER_LEVEL_PROPERTY, oldValue, m_strRefMemberLevel);
  }

  /**
   * Returns the member level for the MemberSortStep refMember
   * @return String containing the member level of the step refMember
   */
  public String getRefMemberLevel()
  {
    return m_strRefMemberLevel;
  }

  /**
   * Returns the view class name for the step's dialog.
   * 
   * @return the view class name for the step's dialog.
   */
  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  /** 
   * Gets the evaluator class for this step.
   * @return Class  The evaluator class.
   */
  public Class getEvaluatorClass() throws SelectionException
  {
    return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }

  /**
   * Returns an ObjectNode containing the XML representation for the object
   * @param  cts      context information
   * @return an ObjectNode containing the XML rendering of the object
  */
  public Object getXML(XMLContext cts)
  {
    Enumeration es;
    
    ObjectNode node=(ObjectNode)super.getXML(cts);

    MemberStep   mStep = getMembersToMove();

    Vector memberToMoveVec = (mStep != null) ? mStep.getMembers() : null;

    // Members and their levels are written as two separate containers whose entries pair by
    // position; both containers are added even when empty.
    ContainerNode cont=new ContainerNode(MEMBERS_TO_MOVE_PROPERTY);

    if(memberToMoveVec!=null)
    {
      for( es=memberToMoveVec.elements() ; es.hasMoreElements(); )
      {
        String memberToMoveName=(String)es.nextElement();
   
        cont.addContainedObject(new PropertyNode(MEMBER_TO_MOVE_PROPERTY,memberToMoveName));

      }
    }

    node.addContainer(cont);
    
    Vector memberLevelsVector = (mStep != null) ? mStep.getLevels() : null;

    cont = new ContainerNode(MEMBERLEVELS_TO_MOVE_PROPERTY);

    if(memberLevelsVector!=null)
    {
      for( es=memberLevelsVector.elements() ; es.hasMoreElements(); )
      {
        String memberLevelName=(String)es.nextElement();
   
        cont.addContainedObject(new PropertyNode(MEMBERLEVEL_TO_MOVE_PROPERTY,memberLevelName));
      }
    }

    node.addContainer(cont);

    // The move type is written by name, so the XML does not depend on the integer constant values.
    node.addProperty(MOVE_TYPE_PROPERTY,convertTypeIntToString(getMoveType()));

    node.addProperty(REF_MEMBER_PROPERTY,getRefMember());

    node.addProperty(REF_MEMBER_LEVEL_PROPERTY,getRefMemberLevel());

    return node;
  }

  /**
   * Builds the MemberSortStep from an XML ObjectNode
   * @param cont     The container that is the actual parent of this object
   * @param obj      The object node that represents the persisted object state
  */
  public void setXML(XMLContext cont, Object obj)
  {
    super.setXML(cont,obj);

    ObjectNode objnode=(ObjectNode)obj;
    try
    {
      ContainerNode child;

      child=objnode.getContainer(MEMBERS_TO_MOVE_PROPERTY);

      if(child!=null)
      {
        // This replaces any existing members with a new MemberStep built from this step's
        // dimension and hierarchy, so super.setXML must run first to restore those.
        m_membersToMove = new MemberStep(getDimension());
        m_membersToMove.setHierarchy( getHierarchy() );
        Enumeration membersEnum = child.getPropertyNodes(MEMBER_TO_MOVE_PROPERTY);

        while (membersEnum.hasMoreElements())
        {
          PropertyNode mNode = (PropertyNode)membersEnum.nextElement();
          m_membersToMove.addMember(mNode.getValueAsString());
        }

      }

      if((m_membersToMove)!=null&&(m_membersToMove.getMembers()!=null))
      {
        child=objnode.getContainer(MEMBERLEVELS_TO_MOVE_PROPERTY);

        if(child!=null)
        {
          Vector levels = new Vector();
          Enumeration mlEnum = child.getPropertyNodes(MEMBERLEVEL_TO_MOVE_PROPERTY);

          while (mlEnum.hasMoreElements())
          {
            PropertyNode mlNode = (PropertyNode)mlEnum.nextElement();
            levels.addElement(mlNode.getValueAsString());
          }

          // Levels are applied only when their count equals the member count, because they pair
          // with members by position; for example, 3 members with 2 levels keeps no levels at all.
          if (levels.size() == m_membersToMove.getMembers().size())
            m_membersToMove.setLevels(levels);
        }
      }

      // A missing MoveType or RefMember property jumps to the outer catch and skips every later
      // property, while a missing RefMemberLevel is tolerated by its own catch.
      String moveTypeValue = objnode.getPropertyValueAsString(MOVE_TYPE_PROPERTY);

      try
      {
        // An unrecognised name converts to -1, which setMoveType rejects; the exception is printed
        // and the previous move type stays in place.
        this.setMoveType(convertTypeStringToInt(moveTypeValue));
      }
      catch (InvalidStepArgException e)
      {
        e.printStackTrace();
      }

      setRefMember(Selection.getXMLStringProperty(objnode.getPropertyValueAsString(REF_MEMBER_PROPERTY)));

      try
      {
        setRefMemberLevel(Selection.getXMLStringProperty(objnode.getPropertyValueAsString(REF_MEMBER_LEVEL_PROPERTY)));
      }
      catch (NoSuchPropertyException e) {}
    }
    catch(NoSuchPropertyException e)
    {
      e.printStackTrace();
    }
  }

  public String getTagName()
  {
    return XML_NAME;
  }

  protected String convertTypeIntToString(int moveType)
  {
    // Any value other than the four move types is written as FIRST.
    String strMoveType = XML_FIRST;
    switch (moveType)
    {
      case MemberSortStep.FIRST :
      {
        strMoveType = XML_FIRST;
        break;
      }
      case MemberSortStep.LAST :
      {
        strMoveType = XML_LAST;
        break;
      }
      case MemberSortStep.BEFORE :
      {
        strMoveType = XML_BEFORE;
        break;
      }
      case MemberSortStep.AFTER :
      {
        strMoveType = XML_AFTER;
        break;
      }
      default:
      {
        break;
      }
    }
    return strMoveType;
  }

  protected int convertTypeStringToInt(String strMoveType)
  {
    // An unrecognised name yields -1, which is not a valid move type.
    int intMoveType = -1;
    if (strMoveType.equals(XML_FIRST))
    {
      intMoveType = MemberSortStep.FIRST;
    }
    else if (strMoveType.equals(XML_LAST))
    {
      intMoveType = MemberSortStep.LAST;
    }
    else if (strMoveType.equals(XML_BEFORE))
    {
      intMoveType = MemberSortStep.BEFORE;
    }
    else if (strMoveType.equals(XML_AFTER))
    {
      intMoveType = MemberSortStep.AFTER;
    }
    return intMoveType;
  }

  /**
   * Set the object state from the ObjectNode provided
   * @param on        The object node that represents the persisted object state
   */
  public void setState(ObjectNode on)
  {
    super.setState(on);

    // A missing MemberStep is created from the dimension and hierarchy just restored by
    // super.setState.
    if (m_membersToMove == null)
    {
      m_membersToMove = new MemberStep(getDimension());
      m_membersToMove.setHierarchy( getHierarchy() );
    }

    ObjectNode propval = 
      on.getPropertyValueAsObjectNode(m_membersToMove.getStateName(), true);

    m_membersToMove.setState(propval);

    try
    {
      // The reference member, its level and the move type are each optional in the state; an
      // invalid move type is ignored and the prior value is kept.
      setRefMember(Selection.getXMLStringProperty(on.getPropertyValueAsString(REF_MEMBER_STATE)));
    }
    catch (NoSuchPropertyException e) {}

    try
    {
      setRefMemberLevel(Selection.getXMLStringProperty(on.getPropertyValueAsString(REF_MEMBER_LEVEL_STATE)));
    }
    catch (NoSuchPropertyException e) {}

    try
    {
      setMoveType(on.getPropertyValueAsInteger(MOVE_TYPE_STATE));
    }
    catch (NoSuchPropertyException e) {}
    catch (InvalidStepArgException e) {}
  }

  /**
   * Return an ObjectNode representing the persisted state of the object.
   * @return ObjectNode  an ObjectNode representing the persisted state of the object 
   */
  public ObjectNode getState()
  {
    ObjectNode on = super.getState();

    if (m_membersToMove != null)
    {
      ObjectNode stepNode = m_membersToMove.getState();

      // The MemberStep state is stored under its own state name, which setState uses to find it
      // again.
      if(stepNode != null)
        on.addProperty(stepNode);
    }

    on.addProperty(REF_MEMBER_STATE, m_strRefMember);
    on.addProperty(REF_MEMBER_LEVEL_STATE, m_strRefMemberLevel);
    // The state stores the move type as its integer constant, whereas the XML form stores its
    // name.
    on.addProperty(MOVE_TYPE_STATE, m_intMoveType);

    return on;
  }

  /**
   * Return the name of the ObjectNode used to represent the object's state
   * @return String   the name of the ObjectNode used to represent the object's state   
   */
  public String getStateName()
  {
    return STEP_STATE;
  }
}
