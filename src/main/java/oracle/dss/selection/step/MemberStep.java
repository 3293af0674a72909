package oracle.dss.selection.step;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.RangeCollection;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/** 
 * MemberStep holds an explicit list of dimension members,
 * optionally together with the levels those members belong to.
 */
public class MemberStep extends Step
{
  static private String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.MemberStepView";
  static private String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.MemberStepEvaluator";
  private static final String XML_NAME = "MemberStep";
  private static final String MEMBER_PROPERTY = "Member";
  private static final String MEMBERS_LIST_PROPERTY = "Members";
  private static final String LEVEL_PROPERTY = "Level";
  private static final String MEMBERS_LEVELS_LIST_PROPERTY = "MembersLevels";
  private static final String NON_HIER_PROPERTY = "NonHier";
  /**
   * Members and levels are kept as parallel vectors: when levels are present, the level at index i
   * belongs to the member at index i. Removals take the same index out of both.
   */
  private java.util.Vector m_vMembers = new java.util.Vector();
  private java.util.Vector m_vLevels = new java.util.Vector();
  private RangeCollection m_rangeCollection = new RangeCollection();
  private boolean m_nonHier = false;
  private boolean m_displayCollapsed = false;
  static public final String STEP_STATE = "M";
  static private final String MEMBER_LIST_STATE = "ML";
  static private final String MEMBER_LEVEL_LIST_STATE = "MLS";
/**
 *  public constructor
*/
  public MemberStep()
  {
  }
  public MemberStep(String dimensionName )
  {
    super(dimensionName);
  }

  public MemberStep(String dimensionName, Vector vectorValues)
  {
    super(dimensionName);
    setMembers(vectorValues);
  }
  
  /**
   * Equality covers the base step, range collection, members, levels and the non-hier flag. The
   * display-collapsed flag is not part of it.
   */
  public boolean equals(Object obj)
  {
    if ( (obj != null) 
         && obj instanceof MemberStep) {
      MemberStep memberStep = (MemberStep)obj;
      
      return super.equals(obj) &&
             Utility.compareObj( m_rangeCollection, memberStep.m_rangeCollection) &&
             Utility.compareVectors( m_vMembers, memberStep.m_vMembers ) &&
             Utility.compareVectors( m_vLevels, memberStep.m_vLevels ) &&
             (memberStep.m_nonHier == m_nonHier);
    }
    return false;
  }
  
  /**
    * Clone this object
    */  
  public Object clone() throws CloneNotSupportedException
  {
    // Notifications are switched off on both objects so that replacing the clone's vectors below
    // fires no property events. Both are switched back on before returning.
    this.m_propSupport.setNoNotification( true );
    // The member and level vectors are replaced below, so the clone does not share them with this
    // step.
    MemberStep newObject = (MemberStep) super.clone();
    this.m_propSupport.setNoNotification( true );
    newObject.m_propSupport.setNoNotification( true );
    // clone members and levels
    if ( m_vMembers != null )  
      newObject.setMembers( (Vector) m_vMembers.clone() );
    if ( m_vLevels != null ) 
      newObject.setLevels( (Vector) m_vLevels.clone() );
    // clone RangeCollection
    if ( m_rangeCollection != null ) 
      newObject.m_rangeCollection = (RangeCollection)m_rangeCollection.clone();
      
    // The two flags are set explicitly on the clone.
    newObject.m_displayCollapsed = this.m_displayCollapsed;
    newObject.m_nonHier = this.m_nonHier;
    this.m_propSupport.setNoNotification( false );    
    newObject.m_propSupport.setNoNotification( false );     
    
    return newObject;
  }    
  /**
   * copies the information of another step into this step.
   * @param step the step containing the information to set on
   *        this step.
   */
  public void copyFrom( Step step )
  {
    // If the step is not a MemberStep, the cast failure is only printed and just the base state is
    // copied.
    super.copyFrom( step );
    oracle.dss.selection.step.MemberStep memberStep = null;
    try
    {
      memberStep = (oracle.dss.selection.step.MemberStep)step;
    }
    catch( ClassCastException ex )
    {
      ex.printStackTrace();
    }
    // set up the members and levels
    if ( memberStep != null )
    {
      // The other step's member and level vectors are taken by reference, so later edits to either
      // step show in both.
      setMembers( memberStep.getMembers(), memberStep.getLevels() );
      // set the non-hierarchical flag
      setNonHier(memberStep.isNonHier());
    }
  }
  public String toString()
  {
    String retval = super.toString();
    retval += "\nMember array: " + convertMetadataStringVector( m_vMembers, "value" );
    //If it has levels, we add them as well
    if (this.hasLevels()) {
      retval += "\nLevel array: " + m_vLevels;
    }
    retval += "\n" + this.m_rangeCollection;
    return retval;
  }
/** 
 * returns whether the member step has information about the levels the members belong to.
 */  
  protected  boolean hasLevels()
  {
    // False both for a null level vector and for an empty one.
    return ( (m_vLevels != null) && (m_vLevels.size() > 0) );
  }
/**
 * MemberStep needs to support the notion of hier/nonhier groups
 * to match the dimension members.
 */
  public void setNonHier( boolean nonHier )
  { 
	// A change event is fired only when the flag actually changes value.
	boolean oldNonHier = this.m_nonHier;
	boolean newNonHier = nonHier;
    this.m_nonHier = nonHier;
    if (oldNonHier != newNonHier)
    	m_propSupport.firePropertyChange(NON_HIER_PROPERTY, new Boolean(oldNonHier), new Boolean(newNonHier));
  }

  public boolean isNonHier()
  { 
    return m_nonHier; 
  }
  
  //
  //-- Methods to manage the data dependencies of the Step --
  //
    /**
    * Returns a list of the values that the step depends on from the dimension
    * specified.
    * @param dimensionName the dimension to get the value information from
    * @return the member list if the step is on that dimension, otherwise null.
    */
  public java.util.Vector getDependentIDs(String dimensionName)
  {
    // Return the member list if it's our dimension
    return (getDimension().equals(dimensionName)) ? m_vMembers : null;
  }
  /** 
   * Sets the dependent ValueIDs for the step for the specified dimension.
   * The step takes as many values from the front of the given Vector as it
   * has members; the values that aren't set on the step are returned.
   * @param dimensionName the dimension the values belong to
   * @param values A Vector that contains ValueUniqueIDs for dependencies for the dimension.
   * @return Vector containing the remaining values
   */
  public Vector setDependentIDs( String dimensionName, Vector values )
  {
    // Consumes as many IDs from the front of values as this step has members. Example: with 2
    // members and values [a, b, c], the members become [a, b] and [c] is returned. The vector is
    // changed in place. If it holds fewer IDs than there are members, firstElement throws. Levels
    // are untouched and no event is fired.
    if ( getDimension().equals( dimensionName ) &&
        (values != null) ) { 
      int sizeOfIDs = getMemberCount();
      m_vMembers = new Vector();
      for (int i=0; i<sizeOfIDs; i++)
      {
          m_vMembers.addElement( values.firstElement() );
          values.removeElementAt( 0 );
      }
    }
    return values;
  }
  /**
    * Overridden here, to make sure that the members are
    * accounted for.
    * @return the base dependencies together with the members.
    */
  public Vector getMemberDependencies() {
    Vector miscDepIDs = super.getMemberDependencies();
    return includeMemberDependencies(m_vMembers, getDimension(), miscDepIDs);
  }
  
  public void replaceDimensionMembers(Vector dimension, Vector oldDimensionMembers, Vector newDimensionMembers) {
    super.replaceDimensionMembers(dimension, oldDimensionMembers, newDimensionMembers);
    replaceDimensionMembers(m_vMembers, getDimension(), dimension, oldDimensionMembers, 
                            newDimensionMembers);
  }
  
  /** This method detects if the step properties for member-level structure are set.*/
  public Vector areMemberLevelPropertiesSet(MetadataInfo metadataInfo,
                                            String dataSourceName,
                                            String viewName,
                                            Vector missingProperties) 
                                            throws SelectionException {
    // Without metadata, or on a hierarchy without levels, there is nothing to check.
    if ((metadataInfo == null) || (!metadataInfo.hasLevels(getHierarchy()))) {
      return missingProperties; // The step is ok.
    }
    // Only when anyLevelHoles reports gaps is a level structure request added to
    // missingProperties.
    if (anyLevelHoles(m_vMembers, m_vLevels)) {
      return addNewLevelStructure(dataSourceName,
                                  viewName,
                                  missingProperties,
                                  this.getClass().getName(),
                                  m_vMembers,
                                  m_vLevels);
    } else {
      return missingProperties;
    }
  }

  public void setMemberLevels(MemberLevelStruct.Structure lvStruct) {
    if (lvStruct == null) return;
    java.util.Vector values = lvStruct.getLevels();
    java.util.Vector members = getMembers();
    // Levels are taken only when their count equals the member count; any other size is ignored
    // silently. No event is fired.
    if ((values != null) && (members != null) && (values.size() == members.size())) {
      m_vLevels = values;
    }
  }
  
  public void setMembers(Vector newvalues)
  {
    // Null becomes an empty vector, so this setter never leaves the members null. The vector is
    // stored by reference.
    if (newvalues == null) {
        newvalues = new Vector();
    }
    Vector oldMembers     = m_vMembers;
    this.m_vMembers = newvalues;
    // Fires only when compareVectors reports different contents.
    if (!Utility.compareVectors( oldMembers, m_vMembers ))
      m_propSupport.firePropertyChange(MEMBERS_LIST_PROPERTY, oldMembers, m_vMembers);
  }
  /**
   * Levels are replaced without a "Levels" event; only a member change is announced.
   */
  public void setMembers(Vector newvalues, Vector levels)
  {
    if (newvalues == null) {
        newvalues = new Vector();
    }
    if (levels == null) {
        levels = new Vector();
    }
    Vector oldMembers     = m_vMembers;
    this.m_vMembers = newvalues;
    this.m_vLevels = levels;
    if (!Utility.compareVectors( oldMembers, m_vMembers ))
      m_propSupport.firePropertyChange(MEMBERS_LIST_PROPERTY, oldMembers, m_vMembers);
  }
  public void setLevels(Vector vLevels)
  {
    if (vLevels == null) {
        vLevels = new Vector();
    }
    Vector oldLevels = m_vLevels;
    this.m_vLevels = vLevels;
    if (!Utility.compareVectors( oldLevels, m_vLevels ))
      m_propSupport.firePropertyChange("Levels", oldLevels, m_vLevels);
  }
  /**
  * returns the members associated with this step.
  * @returns the member list.
  */
  public Vector getMembers()
  {
    return m_vMembers;
  }

  public Vector getLevels() {
      return m_vLevels;
  }
  
  public void setDisplayCollapsed( boolean displayCollapsed )
  {
    m_displayCollapsed = displayCollapsed;
  }
  public boolean isDisplayCollapsed()
  {
    return m_displayCollapsed;
  }
  /**
   * Merges this step with another one
   * @param step
   */
  public void merge(MemberStep step)
  {
      // The other step's levels must be at least as long as its members when present. addMember
      // skips members already held, and then adds no level for them either.
      int sizeOfSteps = step.getMemberCount();
      for (int i=0; i < sizeOfSteps; i++) {
          if (step.hasLevels()) {
              addMember((String)step.m_vMembers.elementAt(i), (String) step.m_vLevels.elementAt(i));
          } else {
              addMember((String)step.m_vMembers.elementAt(i));
          }
      }
  }
  /** 
    * The range collection for this MemberStep.
    */
  public void setRangeCollection(RangeCollection rc)
  {
    RangeCollection oldRange = m_rangeCollection;
    m_rangeCollection = rc;
    m_propSupport.firePropertyChange("RangeCollection", oldRange, m_rangeCollection);
  }
  /**
    * The range collection for this MemberStep.
    */
  public RangeCollection getRangeCollection()
  {
    return m_rangeCollection;
  }

  /**
    * Returns true, if no members are associated with this MemberStep.
    */
  public boolean isEmpty()
  {
    return (getMemberCount() == 0);
  }
  /**
   * returns the first member in the member list.
   * @returns the first member in the member list.
   */
  public String getFirstMember()
  {
     // Returns null both for a null member vector and for an empty one.
     if ((m_vMembers != null) && (m_vMembers.size()>0))
    {
      return (String) m_vMembers.firstElement();
    }
    else
      return null;
  }
  public int getMemberCount()
  {   
    if (m_vMembers != null)
      return m_vMembers.size();
    else
      return 0;
  }
  public String getMember(int i)
  {
    // Only the upper bound is checked. A negative index still throws.
    if (i >= m_vMembers.size())
    {
      return null;
    }
    return  (String) m_vMembers.elementAt(i);
  }

  /**
   * Gets the level of the member corresponding to the i-th element of the
   * member Vector.
   * @param i the index of the member for which the level is required.
   * @returns the level.
   */
  public String getLevel(int i)
  {
      if ((m_vLevels == null) || (i >= m_vLevels.size())) {
        return null;
      }
      return (String)m_vLevels.elementAt(i);
  }

  /**
   * returns whether the member is associated with this MemberStep.
   * @param id the id of the member in question.
   * @returns true if the member exists in this MemberStep.
   */
  public boolean hasMember(String id)
  {
    // Matching uses equals, so any member with equal content is found.
    int j = m_vMembers.indexOf(id);
    return (j>=0);
  }
  /**
   * adds a member to the MemberStep if it is not already added.
   * @param id the id of the member in question.
   */
  public void addMember(String id)
  {
    if (!hasMember(id))
      m_vMembers.addElement(id);
  }
  /**
   * The level is appended only with a newly added member. A null level appends no level entry.
   */
  public void addMember(String memberValue, String newLevelValue)
  {
    if (!hasMember(memberValue))
    {
      m_vMembers.addElement(memberValue);
      if (newLevelValue != null) {
          m_vLevels.addElement(newLevelValue);
      }
    }
  }
  /**
   * adds a vector of members to the MemberStep if the ids do not
   * already exist for the MemberStep.
   * @param idList the vector of ids to add
   */
  public void addMembers(Vector idList)
  {
    // Levels are not touched. Duplicates inside idList are also dropped, because each check sees
    // the members added so far.
    for (int i=0;i<idList.size();i++)
    {
      Object newMember = idList.elementAt(i);
      if (m_vMembers.indexOf(newMember) == -1)
        m_vMembers.addElement(newMember);
    }
  }

  /**
   * levelList needs an entry at every index whose member is newly added.
   */
  public void addMembers(Vector memberList, Vector levelList) {
    for (int i = 0; i < memberList.size(); i++) {
      Object newMember = memberList.elementAt(i);
      if (m_vMembers.indexOf(newMember) == -1) {
        m_vMembers.addElement(newMember);
        m_vLevels.addElement(levelList.elementAt(i));
      }
    }
  }
  
  /**
   *removes a member from the MemberStep
   * @param id the id of the member in question.
   */
  public boolean removeMember(String id)
  {
    int j = m_vMembers.indexOf(id);
    if ( j > -1) 
    {
      removeMember(j);
      return true;
    }
    else
      return false;
  }
  
  /**
   * Throws if index is outside the member vector. The level at that index is removed only if one
   * exists.
   */
  public void removeMember( int index )
  {
    m_vMembers.removeElementAt(index);
    if (hasLevels() && index<m_vLevels.size()) {
        m_vLevels.removeElementAt(index);
    }
  }

  /**
   * Returns the members of the given step that are also in this step
   * with a matching (or unknown) level.
   */
  public Vector getDuplicateMembers(MemberStep  memberStep) {
    // A member of the other step counts as a duplicate unless both steps hold a non-null level for
    // it and those levels differ. Example: this {A at L1} with other {A at L2} is not a duplicate;
    // other {A at null} is.
    Vector dups = new Vector();
    int size1 = memberStep.getMemberCount();
    for (int i = 0; i < size1; i++) {
        String id1 = (String)memberStep.getMembers().elementAt(i);
        int index = getMembers().indexOf(id1);
        if (index > -1) {
          // If either step has no level at that position, the member counts as a duplicate on the
          // member match alone.
          if ((getLevels() == null) || (getLevels().size() <= index) ||
              (memberStep.getLevels() == null) || (memberStep.getLevels().size() <= i)) {
              dups.addElement(id1);
              continue;
          }
          String thisLevel = (String)getLevels().elementAt(index);
          String thatLevel = (String)memberStep.getLevels().elementAt(i);
          if (thisLevel != null) {
            if (thisLevel.equals(thatLevel)) {
              dups.addElement(id1);
            } else if (thatLevel == null) {
              dups.addElement(id1);
            }
          } else {
              dups.addElement(id1);
          }
        }
    }
    return dups;
  }
  

  /**
   * Returns the levels of the given step's members that are also in this step
   * with a matching (or unknown) level.
   */
  public Vector getDuplicateMembersLevels(MemberStep  memberStep) {
    // Same matching rule as getDuplicateMembers, but this returns the other step's levels, nulls
    // included. Both steps must hold a level for every matched member, otherwise elementAt throws.
    Vector dups = new Vector();
    int size1 = memberStep.getMemberCount();
    for (int i = 0; i < size1; i++) {
        String id1 = (String)memberStep.getMembers().elementAt(i);
        int index = getMembers().indexOf(id1);
        if (index > -1) {
            String thisLevel = (String)getLevels().elementAt(index);
            String thatLevel = (String)memberStep.getLevels().elementAt(i);
            if (thisLevel != null) {
              if (thisLevel.equals(thatLevel)) {
                dups.addElement(thatLevel);
              } else if (thatLevel == null) {
                dups.addElement(thatLevel);
              }
            } else {
                dups.addElement(thatLevel);
            }
        }
    }
    return dups;
  }

    public void removeMembers(Vector memberList) 
    {
      int sizeOfToRemove = memberList.size();
      for( int i=0; i < sizeOfToRemove; i++) {
          // Only the first occurrence of each listed member is removed, together with its level
          // when present.
          int index = m_vMembers.indexOf(memberList.elementAt(i));
          if ( index > -1) {
              m_vMembers.removeElementAt(index);
              if (hasLevels() && index < m_vLevels.size()) {
                m_vLevels.removeElementAt(index);
              }
          }
      }
    }

    public String getViewClassName()
    {
      return VIEW_CLASS_NAME;
    }
    public Class getEvaluatorClass() throws oracle.dss.selection.SelectionException
    {
      return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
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
    // store the member ids
    // additional functiongroup specific properties should be stored by overriding
    // this method and calling super.getXML()
    Vector v = getMembers();
    // The Members container is always written, even when empty. Levels are written only when there
    // is at least one.
    ContainerNode containerNodeMembers = new ContainerNode(MEMBERS_LIST_PROPERTY);
    if (v != null)
    {
      Enumeration enumMembers = v.elements();

      while (enumMembers.hasMoreElements())
      {
        String el = (String) enumMembers.nextElement();
        // Identify the objects that are dependent on this
        setDependentID(context, el, false );
        containerNodeMembers.addContainedObject(new PropertyNode(MEMBER_PROPERTY, el));
      }
   }
   objectNode.addContainer(containerNodeMembers);
   v = getLevels();
   if ((v != null)  && (v.size() > 0)){
       ContainerNode containerLevels = new ContainerNode(MEMBERS_LEVELS_LIST_PROPERTY);
       Enumeration enumLevels = v.elements();
       while (enumLevels.hasMoreElements()) {
           String el = (String)enumLevels.nextElement();
           containerLevels.addContainedObject(new PropertyNode(LEVEL_PROPERTY, el));
       }
       objectNode.addContainer(containerLevels);
   }
   // NonHier is always written, so documents written here always carry it.
   objectNode.addProperty(NON_HIER_PROPERTY, isNonHier());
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
    ObjectNode objectNode = (ObjectNode)xmlObject;
    // The default constructor already created a member vector by this point.
    ContainerNode containerNodeMembers = objectNode.getContainer(MEMBERS_LIST_PROPERTY);
    if (containerNodeMembers != null)
    {
      // new member vector
      m_vMembers = new java.util.Vector();
      String memberID = null;
      Enumeration enumMembers = containerNodeMembers.getPropertyNodes(MEMBER_PROPERTY);
      // loop through members
      while (enumMembers.hasMoreElements())
      {
        PropertyNode propNode = (PropertyNode)enumMembers.nextElement();
        memberID = getDependentID(context, propNode.getValueAsString(), true );
        // add to vector
        m_vMembers.addElement(memberID);
      }
    }
    // If the document has no MembersLevels container, the current levels are kept.
    ContainerNode containerLevels = objectNode.getContainer(MEMBERS_LEVELS_LIST_PROPERTY);
    if (containerLevels != null) {
        String levelID = null;
        m_vLevels = new java.util.Vector();
        Enumeration enumLevels = containerLevels.getPropertyNodes(LEVEL_PROPERTY);
        while (enumLevels.hasMoreElements()) {
            PropertyNode propNode = (PropertyNode)enumLevels.nextElement();
            levelID = propNode.getValueAsString();
            m_vLevels.addElement(levelID);
        }
    }

    // A missing NonHier leaves the flag as it was, false for a new step.
    try {
        setNonHier(objectNode.getPropertyValueAsBoolean(NON_HIER_PROPERTY));
    } catch (NoSuchPropertyException ex) {
        // This isn't important because this property might be missing in the document. 
    }    
  }

  public String getTagName()
  {
    return this.XML_NAME;
  }
  public void setState(ObjectNode objNode)
  {
    super.setState(objNode);
    try
    {
        // Each state key is read separately; a missing key leaves that list unchanged. Unlike
        // setXML, these setters fire change events.
        setMembers(convertStateStringToVector(objNode.getPropertyValueAsString( MEMBER_LIST_STATE )));
    }
    catch (oracle.dss.util.xml.NoSuchPropertyException e)
    {
    }
    try 
    {
        setLevels(convertStateStringToVector(objNode.getPropertyValueAsString( MEMBER_LEVEL_LIST_STATE )));
    }
    catch (oracle.dss.util.xml.NoSuchPropertyException e)
    {
    }
  }

  public ObjectNode getState()
  {
    ObjectNode objectNode = super.getState();
    // Both lists are written whenever non-null, even when empty.
    if(m_vMembers != null)
    {
      objectNode.addProperty(MEMBER_LIST_STATE,
                             convertVectorToStateString(m_vMembers));
    }
    if(m_vLevels != null)
    {
      objectNode.addProperty(MEMBER_LEVEL_LIST_STATE,
                             convertVectorToStateString(m_vLevels));
    }
    return objectNode;
  }
  public String getStateName()
  {
    return STEP_STATE;
  }
}
