package oracle.dss.selection.step;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/** The Step for the Dimension where the final selection will be returned as
    the result
    <P>
    This class is generally not created directly. Use the subclasses of this class
    to create and manipulate a meaningful selection object
    <P>
    The ConditionStep class defines what Levels of granularity the selection applies to.

    @see oracle.dss.selection.step.Step
    @see oracle.dss.selection.step.ConditionStep
    @see oracle.dss.selection.step.SetStep
    @see oracle.dss.selection.step.CalculatedMemberStep
    @see oracle.dss.selection.step.BasicFamilyStep
    @see oracle.dss.selection.AdhocSelection
    @see oracle.dss.selection.StoredSelection
    @see oracle.dss.selection.Selection
 */

public abstract class ConditionStep extends Step
{
  private static final String LEVELS_PROPERTY     = "Levels";
  private static final String LEVEL_PROPERTY      = "Level";

  /**
   * Unlike the family lists, the levels may be null and are never replaced with an empty Vector.
   */
  private Vector    m_vLevels;
  /**
   * This flag is not compared in equals, not copied by copyFrom and not written by getXML or
   * getState.
   */
  private boolean m_levelModified;

  // Key used in the compact state representation
  private static final String LEVELS_STATE = "L";
  
  /**
  * Creates a ConditionStep without a dimension.
  */
  public ConditionStep()
  {
      super();

      setCalcMemberProperty(0);
  }

/** Creates a ConditionStep with the specified Dimension

  @param String name of the dimension to use */
public ConditionStep(String dimension)
{
  super(dimension);

  setCalcMemberProperty(0);
}

  /** Create a copy of this object

    @return Object , the copied object */

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Turn off the notification while cloning
    m_propSupport.setNoNotification(true);
    // super.clone leaves the clone sharing this Vector; it is replaced with a copy below.
    ConditionStep clone = (ConditionStep)super.clone();
    // Turn off the notification while copying the properties to the clone
    m_propSupport.setNoNotification(true);
    clone.m_propSupport.setNoNotification(true);
    if( m_vLevels != null )
      clone.setLevels( (Vector) m_vLevels.clone() );
    // Notification is back on for both objects when this returns, so a subclass clone has to turn
    // it off again.
    m_propSupport.setNoNotification(false);
    clone.m_propSupport.setNoNotification(false);
    return clone;
  }

   /** Compare this object to another

      @return boolean , whether or not the two objects are equal to each other */
  	@Override
  	public boolean equals(Object o)
    {
       if (o == null || (! (o instanceof ConditionStep)))
          return false;
       ConditionStep cs = (ConditionStep) o;
       return ((super.equals(o)) && (Utility.compareVectors(m_vLevels, cs.m_vLevels)));
  	}

    /**
     * copy the members from the given object into this object
     **/
    @Override
    public void copyFrom(Step o)
    {
      super.copyFrom(o);
      ConditionStep cs = null;
      try {
          cs = (ConditionStep)o;
      } catch (ClassCastException cce) {
          cce.printStackTrace ();
      }
      if (cs != null)
      {
        // The source's Vector is shared, not copied.
        setLevels(cs.getLevels());
      }
    }


@Override
public String toString() {
	String retStr = super.toString();
	// getMetadataPrinter must not return null here, since getLevelType is called on it directly.
	retStr = retStr + "\nLevels: " + Selection.dumpList(m_vLevels,  getMetadataPrinter(),  getMetadataPrinter().getLevelType());
	return retStr;
}


/** Sets the level used to determine the granularity of this selection

  @param Vector vLevels the list of levels */

@Override
public void setLevels(Vector vLevels)
{
  Vector oldLevels = m_vLevels;
  // Null is stored as given and is passed on to listeners.
  m_vLevels = vLevels;
  m_propSupport.firePropertyChange(LEVELS_PROPERTY, oldLevels, m_vLevels);
}

/** Returns the current list of levels used to determine the granularity of this selection

  @return Vector the current list of levels */

@Override
public Vector getLevels()
{
   return m_vLevels;
}

  /** Returns an object that can later be passed to setXML() to restore this step.

      @return an ObjectNode representing the object */
  
  @Override
  public Object getXML(XMLContext context)
  {
    // Let the parent do it's stuff.
    ObjectNode objectNode = (ObjectNode)super.getXML(context);

    // Write ConditionStep information
    Vector vLevels =  getLevels();

    // Null levels write no container, so setXML then keeps whatever levels the target already had.
    if( vLevels != null )
    {
      ContainerNode levelContainer = new ContainerNode(LEVELS_PROPERTY);
      PropertyNode value;
      Enumeration theEnum = vLevels.elements();
      for( ; theEnum.hasMoreElements(); )
      {
        String level = (String) theEnum.nextElement();
        value = new PropertyNode(LEVEL_PROPERTY, level);
        levelContainer.addContainedObject(value);
      }
      objectNode.addContainer(levelContainer);
    }

    // Return the object.
    return objectNode;
  }

  /** Sets the ConditionStep object represented by the object in the parameter.

      @param context the persistence context of this object
      @param object the ObjectNode that contains the persistence information */

  @Override
  public void setXML(XMLContext context, Object object)
  {
    super.setXML(context, object);

    ObjectNode objectNode = (ObjectNode)object;

    // Levels might be null
    ContainerNode containerNode = objectNode.getContainer(LEVELS_PROPERTY);
    if( containerNode != null )
    {
      // Filled directly, so no Levels property change is fired on load.
      m_vLevels = new Vector();
      Enumeration valueEnum = containerNode.getPropertyNodes(LEVEL_PROPERTY);
      PropertyNode propertyNode;
      while( valueEnum.hasMoreElements() )
      {
        propertyNode = (PropertyNode) valueEnum.nextElement();
        m_vLevels.addElement(propertyNode.getValueAsString());
      }
    }
  }

  @Override
  public void setState(ObjectNode object)
  {
		super.setState(object);

		// Levels can possibly be null
		try
		{
			// A missing L key keeps the current levels.
			setLevels(convertStateStringToVector(object.getPropertyValueAsString(LEVELS_STATE)));
		}
		catch( NoSuchPropertyException ex )
		{
			// Property absent; keep the current levels.
		}
  }

  @Override
  public ObjectNode getState()
  {
      ObjectNode rawState = super.getState();

	  // Null levels write no key, so setState keeps the target's levels unchanged.
	  if( m_vLevels != null )
	  {
		  String levelString = convertVectorToStateString(m_vLevels);
		  rawState.addProperty(LEVELS_STATE, levelString);
	  }
	  
      return rawState;
  }

    /**
     * Marks whether levels have been modified on this object.
     * Use this method in conjunction with isLevelModified.
     *
     * @param levelModified true if levels have been modified on this object
     */
    public void setLevelModified(boolean levelModified)
    {
        m_levelModified = levelModified;
    }

    /**
     * Use this method in conjunction with setLevelModified.
     *
     * @return m_levelModified The levels modified property
     * @see setLevelModified
     */
    public boolean isLevelModified()
    {
        return m_levelModified;
    }
}
