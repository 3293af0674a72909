package oracle.dss.selection.step;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Step that selects relatives of a list of family members, with an optional parallel list of
 * levels (one per member, or empty) and a flag saying whether the members themselves are in the
 * result.
 */
public abstract class BasicFamilyStep extends ConditionStep
{
  private static final String FAMILY_VALUE_LIST_PROPERTY = "FamilyValues";
  private static final String FAMILY_VALUE_PROPERTY = "Value";

  private static final String FAMILY_VALUE_LEVEL_LIST_PROPERTY = "FamilyValuesLevels";
  private static final String FAMILY_VALUE_LEVEL_PROPERTY = "ValueLevel";

  private static final String FAMILY_VALUES_INCLUDED_PROPERTY = "FamilyValuesIncluded";

  protected Vector    m_vFamilyValues = new Vector();
  protected Vector    m_vFamilyValuesLevels = new Vector();
  protected boolean   m_blnFamilyValuesIncluded = true;

  // Keys used in the compact state representation
  private static final String FAMILY_VALUE_LIST_STATE  = "FV";
  private static final String FAMILY_VALUE_LEVEL_LIST_STATE = "FVL";

  private static final String FAMILY_VALUES_INCLUDED_STATE = "I";
  
  /**
   * Creates an empty step.
   */
  public BasicFamilyStep()
  {
    super();
  }

  /**
   * BasicFamilyStep (Constructor)
   * @param String , dimension for this step
   */
  public BasicFamilyStep(String dimension)
  {
     super(dimension);
  }

  /**
   * BasicFamilyStep (Constructor)
   * @param String dimension , name of dimension to which this step applies
   * @param Vector family
   */
  public BasicFamilyStep(String dimension, Vector family)
  {
     super(dimension);
     setDimension(dimension);
     setFamilyValues(family);
  }

  /**
   * BasicFamilyStep (Constructor)
   * @param String dimension , name of dimension to which this step applies
   * @param Vector family
   * @param boolean indicates whether or not the family values are included in the selection
   */
  public BasicFamilyStep(String dimension, Vector family, boolean isFamilyValuesIncluded)
  {
     this(dimension, family);
     setFamilyValuesIncluded(isFamilyValuesIncluded);
  }

  /**
   * BasicFamilyStep (Constructor)
   * @param String dimension, name of dimension to which this step applies
   * @param Vector familyValues
   * @param Vector familyValuesLevels
   */
  public BasicFamilyStep(String dimension, Vector familyValues, Vector levels)
  {
     super(dimension);
     setDimension(dimension);
     setFamilyValues(familyValues, levels);
  }

  /**
   * BasicFamilyStep (Constructor)
   * @param String dimension, name of dimension to which this step applies
   * @param Vector familyValues
   * @param Vector familyValuesLevels
   * @param boolean indicates whether or not the family values are included in the selection
   */
  public BasicFamilyStep(String dimension, Vector familyValues, Vector levels, boolean isFamilyValuesIncluded)
  {
     this(dimension, familyValues, levels);
     setFamilyValuesIncluded(isFamilyValuesIncluded);
  }

  /**
   * Creates a copy of this object.
   *
   * @return Object a copy of this step.
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Turn off the notification while cloning
    m_propSupport.setNoNotification(true);
    // super.clone leaves the clone sharing this step's Vectors; the copies below give it lists of
    // its own.
    BasicFamilyStep clone = (BasicFamilyStep)super.clone();
    // Turn off the notification while copying the properties to the clone
    m_propSupport.setNoNotification(true);
    clone.m_propSupport.setNoNotification(true);
    // The one-argument setter leaves the levels alone, so the levels are copied separately just
    // after.
    if( m_vFamilyValues != null )
      clone.setFamilyValues( (Vector) m_vFamilyValues.clone() );
    if( m_vFamilyValuesLevels != null )
      clone.setFamilyValuesLevels( (Vector) m_vFamilyValuesLevels.clone() );
    m_propSupport.setNoNotification(false);
    clone.m_propSupport.setNoNotification(false);
    return clone;
  }

  /**
   *  Compares this object to another.
   *  
   *  @param o the object to compare to
   *  @returns boolean whether or not the two objects are equal to each other
   */
  @Override
  public boolean equals(Object o)
  {
     if (o == null || (! (o instanceof BasicFamilyStep)))
        return false;

     BasicFamilyStep bfs = (BasicFamilyStep) o;
     // Two steps are equal only if the included flag and both lists match, including the order of
     // the levels.
     return ((super.equals(o)) &&
             (m_blnFamilyValuesIncluded == bfs.m_blnFamilyValuesIncluded) &&
             (Utility.compareVectors(m_vFamilyValues, bfs.m_vFamilyValues)) &&
             (Utility.compareVectors(m_vFamilyValuesLevels, bfs.m_vFamilyValuesLevels)));
  }

  /**
   *  Copies the specified step into this one.
   *  
   *  @param step the BasicFamilyStep to copy
   */
  @Override
  public void copyFrom(Step step)
  {
    super.copyFrom(step);
    BasicFamilyStep bfs = null;
    try {
        // For a step that is not a BasicFamilyStep, the trace is printed and only the superclass
        // state is copied.
        bfs = (BasicFamilyStep)step;
    } catch (ClassCastException cce) {
        cce.printStackTrace ();
    }

    if (bfs != null)
    {
      // The other step's Vectors are taken as they are, not copied, so both steps share the same
      // list objects after this.
      setFamilyValues(bfs.getFamilyValues(), bfs.getFamilyValuesLevels());
      setFamilyValuesIncluded(bfs.isFamilyValuesIncluded());
    }
  }

@Override
public String toString() {
	String retStr = super.toString();
	// Family values are printed through the metadata printer as values; levels are printed raw.
	retStr = retStr + "\nFamily values: " + Selection.dumpList(m_vFamilyValues,  getMetadataPrinter(),  "value" );
	if (m_vFamilyValuesLevels != null)
    retStr = retStr + "\nFamily values levels: " + Selection.dumpList(m_vFamilyValuesLevels,  null, null);
  retStr = retStr + "\nFamily values included: "  + m_blnFamilyValuesIncluded;
	return retStr;
}

  @Override
  public Vector getMemberDependencies()
  {
    Vector v = super.getMemberDependencies();
    return includeMemberDependencies(m_vFamilyValues, getDimension(), v);
  }

  @Override
  public void replaceDimensionMembers(Vector oldMembers, Vector dependentMembersOld, Vector dependentMembersNew)
  {
    super.replaceDimensionMembers(oldMembers, dependentMembersOld, dependentMembersNew);
    replaceDimensionMembers(m_vFamilyValues, getDimension(), oldMembers, dependentMembersOld, dependentMembersNew);
  }

    /**
     * Checks for members that don't have level information set.
     *
     * @param metadataInfo The metadata information structure from the caller.
     * @param dimensionName The name of the complete dimension following this step.
     * @param dataServiceName
     * @param deferringLevelList A list of the structures that is returned from Step objects
     * that are cloned but do not yet have level structure information for them.
     *
     * @return	Vector of structures from Step objects that are cloned
     * but do not yet have level information, including this object.
    */
  @Override
  public Vector areMemberLevelPropertiesSet(MetadataInfo metadataInfo,
                                            String dimensionName,
                                            String dataServiceName,
                                            Vector deferringLevelList)
  throws SelectionException
  {
    // The level check runs only when the metadata reports levels for this step's hierarchy.
    if ((metadataInfo != null) && (metadataInfo.hasLevels(getHierarchy())))
    {
      /*
       * The steps of this type can have none, one or more levels set
       * per value. Only if some levels are set (m_vFamilyValuesLevels is
       * not empty) then we need to check that all the values have a level
       * set.
       */
      if (anyLevelHoles(m_vFamilyValues, m_vFamilyValuesLevels))
      {
        // The list may be replaced here, so callers must use the returned list, not the one they
        // passed in.
        deferringLevelList =
          addNewLevelStructure(dimensionName,
                               dataServiceName,
                               deferringLevelList,
                               getClass().getName(),
                               m_vFamilyValues,
                               m_vFamilyValuesLevels);
      }
    }

    return deferringLevelList;
  }

  /**
   * Sets the levels corresponding to members used in this step.
   *
   * @param levelStructure A levels structure containing the fullDimensionAddress
   *	  and the levels.
   */
  public void setMemberLevels(MemberLevelStruct.Structure levelStructure)
  {
    if (levelStructure == null)
    {
      return;
    }

    Vector levels = levelStructure.getLevels();
    Vector members = getFamilyValues();

    // Levels are taken only when there is exactly one per family value; otherwise the current
    // levels stay. The structure's Vector is kept as is and no property change is fired.
    if ((levels != null) && (members != null) && (levels.size() == members.size()))
    {
      m_vFamilyValuesLevels = levels;
    }
  }

  /**
   * setFamilyValues
   * @param Vector family members
   * @param Vector levels for above family members
   */
  public void setFamilyValues(Vector family, Vector familyLevels)
  {
    // The levels are replaced without an event of their own; only the FamilyValues change is
    // fired.
    Vector oldValue = m_vFamilyValues;
    m_vFamilyValues = family;
    m_vFamilyValuesLevels = familyLevels;
    // After any setter both lists are non-null, and a null argument becomes an empty Vector.
    if (m_vFamilyValues == null)
    {
      m_vFamilyValues = new Vector();
    }
    if (m_vFamilyValuesLevels == null)
    {
      m_vFamilyValuesLevels = new Vector();
    }
    // Fired after the null check, so listeners receive the empty Vector rather than null.
    m_propSupport.firePropertyChange(FAMILY_VALUE_LIST_PROPERTY, oldValue, m_vFamilyValues);
  }

  /**
   * setFamilyValues
   * @param Vector family members
   */
  public void setFamilyValues(Vector family)
  {
    // The levels are not touched, so after this the two lists may differ in length.
    Vector oldValue = m_vFamilyValues;
    m_vFamilyValues = family;
    if (m_vFamilyValues == null)
    {
      m_vFamilyValues = new Vector();
    }
    m_propSupport.firePropertyChange(FAMILY_VALUE_LIST_PROPERTY, oldValue, m_vFamilyValues);
  }

  /**
   * getFamily
   * @return family members
   */
  public Vector getFamilyValues()
  {
     return m_vFamilyValues;
  }

  /**
   * setFamilyLevels
   * @param family levels
   */
  public void setFamilyValuesLevels(Vector familyLevels)
  {
    Vector oldValue = m_vFamilyValuesLevels;
    m_vFamilyValuesLevels = familyLevels;
    if (m_vFamilyValuesLevels == null)
    {
      m_vFamilyValuesLevels = new Vector();
    }
    m_propSupport.firePropertyChange(FAMILY_VALUE_LEVEL_LIST_PROPERTY, oldValue, m_vFamilyValuesLevels);
  }

  /**
   * getFamilyValuesLevels
   * @return family levels
   */
  public Vector getFamilyValuesLevels()
  {
     return m_vFamilyValuesLevels;
  }

  /**
   * setFamilyValuesIncluded
   * @param whether the family values are to be included in the selection
   */
  public void setFamilyValuesIncluded(boolean familyValuesIncluded)
  {
    // Wrapped because the property change event carries objects.
    Boolean oldValue = new Boolean(m_blnFamilyValuesIncluded);
    m_blnFamilyValuesIncluded = familyValuesIncluded;
    m_propSupport.firePropertyChange(FAMILY_VALUES_INCLUDED_PROPERTY, oldValue, new Boolean(m_blnFamilyValuesIncluded));
  }

    /**
     * isFamilyValuesIncluded
     * @return whether the family values are to be included in the selection
     */
    public boolean isFamilyValuesIncluded()
    {
       return m_blnFamilyValuesIncluded;
    }


  /**
   * Returns an object that can later be passed to setXML() to restore this step.
   * @return An ObjectNode representing the object.
   */
  @Override
  public Object getXML(XMLContext context)
  {
    // Let the parent do it's stuff.
    ObjectNode objectNode = (ObjectNode)super.getXML(context);

    // Write BasicFamilyStep information
    Vector vFamilyValues =  getFamilyValues();
    ContainerNode familyValuesContainer = new ContainerNode(FAMILY_VALUE_LIST_PROPERTY);
    if( vFamilyValues != null )
    {
      PropertyNode value;
      // Every element must be a String, or the cast below throws ClassCastException.
      Enumeration theEnum = vFamilyValues.elements();
      for( ; theEnum.hasMoreElements(); )
      {
        String familyValue = (String) theEnum.nextElement();
        value = new PropertyNode(FAMILY_VALUE_PROPERTY, familyValue);
        familyValuesContainer.addContainedObject(value);
      }
    }
    // The container is always written, even when empty, so setXML replaces the values on reload.
    objectNode.addContainer(familyValuesContainer);

    Vector vFamilyValuesLevel =  getFamilyValuesLevels();
    ContainerNode familyValuesLevelContainer = new ContainerNode(FAMILY_VALUE_LEVEL_LIST_PROPERTY);
    if( vFamilyValuesLevel != null )
    {
      PropertyNode valueLevelNode;
      Enumeration theEnum = vFamilyValuesLevel.elements();
      for( ; theEnum.hasMoreElements(); )
      {
        String valueLevel = (String) theEnum.nextElement();
        valueLevelNode = new PropertyNode(FAMILY_VALUE_LEVEL_PROPERTY, valueLevel);
        familyValuesLevelContainer.addContainedObject(valueLevelNode);
      }
    }
    // Written even when empty, which lets setXML clear any levels the target step already had.
    objectNode.addContainer(familyValuesLevelContainer);

    objectNode.addProperty(FAMILY_VALUES_INCLUDED_PROPERTY, isFamilyValuesIncluded());

    // Return the object.
    return objectNode;
  }

  /**
   * Sets the BasicFamilyStep object represented by the object in the parameter.
   * @param context The persistence context of this object.
   * @param object The ObjectNode that contains the persistence information.
   */
  @Override
  public void setXML(XMLContext context, Object object)
  {
    super.setXML(context, object);

    ObjectNode objectNode = (ObjectNode)object;

    // Set the values
    try
    {
      ContainerNode containerNode;
      // A missing container keeps the current values; a present one replaces them directly,
      // without firing a property change.
      containerNode = objectNode.getContainer(FAMILY_VALUE_LIST_PROPERTY);
      if( containerNode != null )
      {
        m_vFamilyValues = new Vector();
        Enumeration valueEnum = containerNode.getPropertyNodes(FAMILY_VALUE_PROPERTY);
        PropertyNode propertyNode;
        while( valueEnum.hasMoreElements() )
        {
          propertyNode = (PropertyNode) valueEnum.nextElement();
          m_vFamilyValues.addElement(propertyNode.getValueAsString());
        }
      }

      // If the flag is missing, the trace is printed and the values already read are kept.
      setFamilyValuesIncluded(objectNode.getPropertyValueAsBoolean(FAMILY_VALUES_INCLUDED_PROPERTY));
    }
    catch( NoSuchPropertyException ex )
    {
        ex.printStackTrace();
    }
    // Family values levels might be null
    ContainerNode containerNode = objectNode.getContainer(FAMILY_VALUE_LEVEL_LIST_PROPERTY);
    if( containerNode != null )
    {
      m_vFamilyValuesLevels = new Vector();
      Enumeration valueEnum = containerNode.getPropertyNodes(FAMILY_VALUE_LEVEL_PROPERTY);
      PropertyNode propertyNode;
      while( valueEnum.hasMoreElements() )
      {
        propertyNode = (PropertyNode) valueEnum.nextElement();
        m_vFamilyValuesLevels.addElement(propertyNode.getValueAsString());
      }
    }

  }

    @Override
    public void setState(ObjectNode object)
    {
        super.setState(object);

        try
        {
            // A missing FV key keeps the current family values.
            setFamilyValues(convertStateStringToVector(object.getPropertyValueAsString(FAMILY_VALUE_LIST_STATE)));

            // Make sure family values is not null, since this is often checked.
            if( m_vFamilyValues == null )
                m_vFamilyValues = new Vector();
        }
        catch( NoSuchPropertyException ex )
        {
            // Property absent; keep the current value.
        }

		// Family values levels can possibly be null
		try
		{
			// A missing FVL key keeps the current levels.
			setFamilyValuesLevels(convertStateStringToVector(object.getPropertyValueAsString(FAMILY_VALUE_LEVEL_LIST_STATE)));
			// Make sure family values levels is not null, since this is often checked.
			if( m_vFamilyValuesLevels == null )
				m_vFamilyValuesLevels = new Vector();
		}
		catch( NoSuchPropertyException ex )
		{
			// Property absent; keep the current value.
		}

		try
		{
			int includedNumeric = object.getPropertyValueAsInteger(FAMILY_VALUES_INCLUDED_STATE);
			// Any positive number means included; zero or a negative number means excluded.
			setFamilyValuesIncluded(includedNumeric > 0);
		}
		catch( NoSuchPropertyException ex )
		{
			// Property absent; keep the current value.
		}
    }

  @Override
  public ObjectNode getState()
  {
      ObjectNode rawState = super.getState();

      if( m_vFamilyValues != null )
      {
          String conditionValuesString = convertVectorToStateString(m_vFamilyValues);
          rawState.addProperty(FAMILY_VALUE_LIST_STATE, conditionValuesString);
      }

      if( m_vFamilyValuesLevels != null )
      {
          String conditionValuesLevelString = convertVectorToStateString(m_vFamilyValuesLevels);
          rawState.addProperty(FAMILY_VALUE_LEVEL_LIST_STATE, conditionValuesLevelString);
      }

      int includedNumeric;
      // Stored as 1 or 0 because setState reads an integer and tests whether it is greater than
      // zero.
      if( m_blnFamilyValuesIncluded )
      {
          includedNumeric = 1;
      }
      else
      {
          includedNumeric = 0;
      }
      rawState.addProperty(FAMILY_VALUES_INCLUDED_STATE, includedNumeric);

      return rawState;
  }
}
