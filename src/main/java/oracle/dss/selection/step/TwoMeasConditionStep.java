package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Condition step that compares a measure with a second, comparison measure, which can have its own
 * comparison QDR.
 */
public abstract class TwoMeasConditionStep extends MeasConditionStep 
{

  /**
   * Two Measure Condition Step Constructors
   * A condition step that compares a measure against a second,
   * comparison measure.
   */

  public TwoMeasConditionStep() 
  {
  }


  public TwoMeasConditionStep( String name)
  { 
      super(name);
  }

  /**
   * Retrieves properties for validation.
   * If the propertyName is "dependentDimensions" then the asymmetric
   * dimensions of the comparison QDR are obtained, and any dependent
   * dimensions reported by the superclass that are not yet in that
   * vector are added to it.
   *
   * @param propertyName - Name of the validation property
   *
   * @returns Object - Stored value for the property 
   */

  public Object getValidationProperty(String propertyName)
  {
    if ( "dependentDimensions".equals (propertyName) && 
	 getComparisonQDR() != null && getDimension() != null)
      {
	String [] dependent = (String[])super.getValidationProperty(propertyName);
     
	Vector depVector = getComparisonQDR().getAsymmetricDimensions(getDimension());
        
	// Superclass dimensions are appended only when absent. For example, a comparison QDR giving
	// [A, B] and a superclass giving [B, C] yield [A, B, C].
	if (dependent != null ) 
	  {
	    for(int i = 0; i< dependent.length; i++)
	      {
		if( !depVector.contains( dependent[i]))
		  depVector.addElement( dependent[i]);
	      }
	  }
	
	return (String[])Utility.copyVectorToArray( depVector);
      }
    else
      return super.getValidationProperty( propertyName);
  }
	
    

  public Object clone() throws CloneNotSupportedException
  {
    // Notification is switched off while the clone's flag and comparison QDR are set, and switched
    // back on before the clone is returned.
    m_propSupport.setNoNotification(true);
    TwoMeasConditionStep thisClone =(TwoMeasConditionStep) super.clone();
    m_propSupport.setNoNotification(true);
    thisClone.setQDRSameAs(isQDRSameAs());
    // The comparison QDR is cloned, so the copy can be changed without affecting this step's QDR.
    if (m_cmpQDR != null)
      thisClone.setComparisonQDR((OlapQDR)m_cmpQDR.clone());
    m_propSupport.setNoNotification(false);
    return thisClone;
  }

  public boolean equals( Object someObject) 
  {
    if ((someObject == null) || !(someObject instanceof TwoMeasConditionStep))
      return false;

    TwoMeasConditionStep cmpStep = (TwoMeasConditionStep) someObject;
    // Steps are equal only when the superclass state, comparison measure, comparison QDR and
    // same-as flag all match.
    return (super.equals(someObject) &&
	    Utility.compareObj( m_strCmpMeasure, cmpStep.m_strCmpMeasure) &&
	    Utility.compareObj( m_cmpQDR, cmpStep.m_cmpQDR) &&
	    m_qdrSameAs == cmpStep.m_qdrSameAs );
  }


  public String toString() 
  {
    String baseText = super.toString();
    // The comparison QDR is printed only when one is present and it is not flagged as the same as
    // the main QDR.
    if (m_cmpQDR != null && ! m_qdrSameAs)
	{
	  baseText += "\nComparison QDR: " + QDRtoString(m_cmpQDR);
	}

    return baseText;
  }


  public Vector areMemberLevelPropertiesSet(
						   MetadataInfo metadata,
						   String dimName,
						   String lvlName,
						   Vector propNames
						   )
    throws SelectionException
  {
    // The result is passed through the main QDR and then the comparison QDR. When neither exists,
    // propNames itself is returned.
    Vector isPropSet = propNames;
    OlapQDR theQDR = getQDR();
    if ( theQDR != null ) 
    {
      isPropSet = theQDR.areMemberLevelPropertiesSet(metadata,
	  dimName,lvlName,isPropSet);
    }

    theQDR = getComparisonQDR();
    if (theQDR != null) 
    {
      isPropSet = theQDR.areMemberLevelPropertiesSet(metadata,
	  dimName,lvlName,isPropSet);
    }

    return isPropSet;
  }

  public void copyFrom(Step someStep)
  {
    super.copyFrom(someStep);
    TwoMeasConditionStep aStep = null;
    try
	 {
	   aStep = (TwoMeasConditionStep) someStep;
	 }
       catch( ClassCastException e)
	 {
	   e.printStackTrace();
	 }

    // When someStep is not a TwoMeasConditionStep, the cast fails and only the superclass state is
    // copied.
    if ( aStep != null)
      {
	setQDRSameAs( aStep.isQDRSameAs());
	setCmpMeasure ( aStep.getCmpMeasure());
	// Unlike clone, this leaves the same OlapQDR instance shared by both steps.
	setComparisonQDR( aStep.getComparisonQDR());
	setComparisonMeasureAbstract( aStep.isComparisonMeasureAbstract());
     }
  }

  public Vector getDependentIDs( String context)
  {
   Vector dependents = super.getDependentIDs( context);
   // This order must match setDependentIDs: superclass IDs, then the comparison measure, then the
   // comparison QDR IDs. The measure is added even when null, so positions stay aligned.
   dependents.addElement( m_strCmpMeasure);

    Vector qdrDependents = null;
    if (getComparisonQDR() != null)
      qdrDependents = getComparisonQDR().getDependentIDs( context);
    if ( qdrDependents != null && qdrDependents.size() > 0)
      dependents.addAll( qdrDependents);

    return dependents;
  }

  public Vector setDependentIDs( String context, Vector ids)
  {
    ids = super.setDependentIDs( context, ids);

    // This takes exactly one entry after the superclass has taken its own. ids must still hold
    // that entry, because Vector.firstElement throws on an empty vector.
    m_strCmpMeasure = (String) ids.firstElement();
    ids.removeElementAt(0);

    if (getComparisonQDR() != null)
      ids = getComparisonQDR().setDependentIDs( context, ids);

    return ids;
  }

  public Vector getMemberDependencies()
  {
   Vector members =  super.getMemberDependencies();
   return Step.includeMemberDependencies( getComparisonQDR(), members);
  }

  public void replaceDimensionMembers(Vector oldMbrNameValues,
				      Vector newMbrUniqueValues,
				      Vector newMbrNameValues)
  {
    super.replaceDimensionMembers( oldMbrNameValues,
				   newMbrUniqueValues, newMbrNameValues);
    Step.replaceDimensionMembers( getComparisonQDR(), oldMbrNameValues,
				  newMbrUniqueValues, newMbrNameValues);
  }


  /**
   * Sets the comparison Measure.
   * This is used for dependency linking as well as provides access to the
   * comparison measure.
   */
  public void setCmpMeasure ( String cmpMeasure)
  {
   String oldValue = m_strCmpMeasure;
   this.m_strCmpMeasure = cmpMeasure;
   m_propSupport.firePropertyChange( CMP_MEASURE_PROPERTY, oldValue, 
				     m_strCmpMeasure);
  }

  public String getCmpMeasure ()
  {
    return this.m_strCmpMeasure;
  }

  /**
   * Sets the comparison QDR.
   */
  public void setComparisonQDR( OlapQDR cmpQDR)
  {
    OlapQDR oldValue = this.m_cmpQDR;
    this.m_cmpQDR = cmpQDR;
    m_propSupport.firePropertyChange( CMP_QDR_PROPERTY, oldValue, 
				      this.m_cmpQDR);
  }

  public OlapQDR getComparisonQDR ()
  {
    return this.m_cmpQDR;
  }
	
  /**
   * Returns the QDR-same-as flag. When it is set, toString does not
   * include the comparison QDR.
   */
  public boolean isQDRSameAs() {
    return this.m_qdrSameAs;
  }

  public void setQDRSameAs( boolean qdrSameAs) 
	{
    // Unlike the other setters, this one fires no property change.
    this.m_qdrSameAs = qdrSameAs;
  }

  /**
   * getXML
   *
   * Returns a reference to an ObjectNode representing the persistent
   * data contained within this object and any and all objects within
   * its containment hierarchy.
   *
   * @param context a XMLContext object describing the context in which
   *	the XML is to be generated.
   *
   * @see XMLContext
   * @see ObjectNode
   */
  public Object getXML(XMLContext context)
  {
    ObjectNode objectNode = (ObjectNode) super.getXML(context);

    String cmpMeasure = this.getCmpMeasure();
    objectNode.addProperty ( CMP_MEASURE_PROPERTY, cmpMeasure);
    // Paired with getDependentID in setXML for the comparison measure.
    setDependentID( context, cmpMeasure, false);

    if (m_cmpQDR != null)
      {
    		ContainerNode qdr = (ContainerNode)m_cmpQDR.getXML( context);

    		// The QDR gets a node of its own. setXML finds it again by the container name
    		// "OlapQDR".
    		ObjectNode qdrNode = new ObjectNode(CMP_QDR_PROPERTY);
    		qdrNode.addContainer( qdr);
    		objectNode.addProperty( qdrNode);
      }

    return objectNode;
  }

  /**
   * setXML
   *
   * Sets the data in this Step from an ObjectNode that is
   * retrieved from the store.  The object passed in is of the format 
   * produced by getXML, hence it is downcast into an ObjectNode 
   * from which the attributes are set.  Here the comparison measure and
   * the comparison QDR are set as well.
   *
   * @param context A reference to the XMLContext in which this XML was
   *	retrieved.
   * @param object A reference to an object retrieved from the store.
   *
   * @see XMLContext
   * @see oracle.dss.util.xml.ObjectNode
   *
   */
  public void setXML( XMLContext context, Object object)
    {
      super.setXML( context, object);
      ObjectNode toSetFrom = (ObjectNode) object;

      // A missing comparison measure property throws before the comparison QDR is read, so the QDR
      // is skipped as well.
      try 
	{
	  String cmpMeasure = toSetFrom.getPropertyValueAsString
	    ( CMP_MEASURE_PROPERTY);

    		cmpMeasure = Selection.getXMLStringProperty ( cmpMeasure);
    		setCmpMeasure( cmpMeasure);
	  	if ( cmpMeasure != null)
	    	getDependentID( context, cmpMeasure, false);

      	OlapQDR cmpQDR = new OlapQDR();	
		ObjectNode qdrNode = toSetFrom.getPropertyValueAsObjectNode( CMP_QDR_PROPERTY, true );
		// When no comparison QDR node is present, the existing comparison QDR is kept rather than
		// cleared.
		if ( qdrNode != null )
	    	{
    		ContainerNode container = qdrNode.getContainer ( "OlapQDR");
	    	cmpQDR.setXML( context, container);
	    	setComparisonQDR( cmpQDR);
	    	}
	} 
      catch (NoSuchPropertyException e) 
	{
	  e.printStackTrace();
	}
    }


  /**
   * Sets the state of this TwoMeasConditionStep from an ObjectNode.
   *
   * @param node a reference to an ObjectNode initialized with
   *	values representing the state of a SelectionManager at save
   *	time.
   */
  public void setState( ObjectNode node)
  {
    super.setState(node);

    // Each property has its own try, so a missing key leaves only that value unchanged.
    try 
      {
      String cmpMeasure = Selection.getXMLStringProperty ( node.getPropertyValueAsString(CMP_MEASURE_STATE));
      setCmpMeasure(cmpMeasure);
      } 
    catch ( NoSuchPropertyException npe) 
      {
      }

    try
      {
      String cmpQDRString = Selection.getXMLStringProperty ( node.getPropertyValueAsString(CMP_QDR_STATE));
      // Built on the main QDR's measure dimension, so m_qdr must already be set when this runs.
      OlapQDR cmpQDR = new OlapQDR(m_qdr.getMeasureDim());
      cmpQDR.setDimMemberPairs( cmpQDRString);
      // The setter is called only on a real change, so restoring identical state fires no event.
      if ( ! Utility.compareObj( cmpQDR, m_cmpQDR))
	setComparisonQDR( cmpQDR);
      } 
    catch ( NoSuchPropertyException npe) 
      {
      }

    try 
      {
      setQDRSameAs( node.getPropertyValueAsBoolean( CMP_QDR_SAME_AS_STATE));
      } 
    catch (NoSuchPropertyException npe) 
      {
      }
  }

  /**
   * Returns an ObjectNode representing the state of this TwoMeasCondition Step
   * when the model is saving data.
   *
   * @return an ObjectNode representing the state of this TwoMeasCondition Step.
   */
  public ObjectNode getState()
    {
    ObjectNode state = super.getState();

    state.addProperty( CMP_MEASURE_STATE, m_strCmpMeasure);
    // CQ is written only when a comparison QDR exists. Without it, setState leaves the current
    // comparison QDR as it is.
    if (m_cmpQDR != null)
      state.addProperty ( CMP_QDR_STATE, m_cmpQDR.getDimMemberPairs());
    state.addProperty ( CMP_QDR_SAME_AS_STATE, m_qdrSameAs);

    return state;
    }

 public void setComparisonMeasureAbstract( boolean isAbstract)
    {
    this.m_blnComparisonMeasureAbstract = isAbstract;
    }

 public boolean isComparisonMeasureAbstract( )
    {
    return this.m_blnComparisonMeasureAbstract;
    }

    private static final String CMP_MEASURE_PROPERTY = "ComparisonMeasure";
    private static final String CMP_QDR_PROPERTY = "ComparisonQDRProperty";
    private boolean m_blnComparisonMeasureAbstract = false;

    private static final String CMP_MEASURE_STATE = "CM";
    private static final String CMP_QDR_STATE = "CQ";
    private static final String CMP_QDR_SAME_AS_STATE = "CS";
    private String m_strCmpMeasure;
    private OlapQDR m_cmpQDR;
    /**
     * Default Java serialization skips this transient flag. getState stores it under "CS" instead.
     */
    private transient boolean m_qdrSameAs = false;

}
