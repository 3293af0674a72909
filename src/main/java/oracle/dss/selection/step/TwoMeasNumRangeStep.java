package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Keeps measure values that lie within, or outside, the comparison measure plus or minus an
 * offset. The offset may be a percentage.
 */
public class TwoMeasNumRangeStep extends TwoMeasConditionStep 
{


  /**
   * Range operator constants.
   */

  public static final int OP_WITHIN = 0;
  public static final int OP_OUTSIDE = 1;

  /**
   * Defaults are operator 0 (OP_WITHIN), no offset, and not a percentage.
   */
  public TwoMeasNumRangeStep()
  {
  }


  public TwoMeasNumRangeStep( String name)
    {
      super( name);
    }


  /**
   * TwoMeasNumRangeStep Constructors
   *
   * These take in the step name as well as all the
   * other parameters needed in order to perform operations related to the 
   * selection of data that is desired.  The rangeOperator can either be 
   * OP_WITHIN or OP_OUTSIDE, these dictate whether the range contains 
   * numbers within -/+ the offset number of the comparison measure
   * or numbers outside that range.
   * Another component is the percent, which specifies whether or not the
   * offset is a percentage.
   */
  public TwoMeasNumRangeStep( String name,
			      String measure,
			      String cmpMeasure,
			      int rangeOperator,
			      Number offsetNum,
			      boolean percent)
    throws InvalidStepArgException
  {

    this( name);
    setMeasure( measure);
    setCmpMeasure( cmpMeasure);

    setRangeOperator( rangeOperator);
    setOffset( offsetNum);
    setPercent( percent);
  }

    public TwoMeasNumRangeStep( String name,
			      String measure,
			      String cmpMeasure,
			      int rangeOperator,
			      Float offsetNum,
			      boolean percent)
      throws InvalidStepArgException
    {
      // The cast selects the Number constructor. Without it, this call would resolve to this same
      // constructor.
      this( name, measure, cmpMeasure, rangeOperator, (Number)offsetNum, percent);
    }

    public TwoMeasNumRangeStep(
			       String name,
			       String qdrDimSeg,
			       Vector qdrHierSegs,
			       String measure,
			       String cmpMeasure,
			       int rangeOperator, Number offsetNum,
			       boolean percent)
      throws InvalidStepArgException
    {
      this( name, measure, cmpMeasure, rangeOperator, offsetNum, percent);
      // Hierarchy and levels are applied after the measure, operator, offset and percent are set.
      setHierarchy( qdrDimSeg);
      setLevels( qdrHierSegs);
      
    }
  
    public TwoMeasNumRangeStep(
			       String name,
			       String qdrDimSeg,
			       Vector qdrHierSegs,
			       String measure,
			       String cmpMeasure,
			       int rangeOperator, Float offsetNum,
			       boolean percent)
      throws InvalidStepArgException
    {
      this(name, qdrDimSeg, qdrHierSegs, measure, cmpMeasure, rangeOperator, (Number)offsetNum, percent);
    }
  
  public boolean equals( Object someObject) 
  {
    if ((someObject == null) || !(someObject instanceof TwoMeasNumRangeStep))
      return false;

    TwoMeasNumRangeStep cmpStep = (TwoMeasNumRangeStep) someObject;
    return (super.equals( someObject) &&
	    m_bPercent == cmpStep.m_bPercent &&
	    m_intRangeOperator == cmpStep.m_intRangeOperator &&
      Utility.compareObj( m_offsetNum, cmpStep.m_offsetNum));
  }

  public void copyFrom( Step someStep)
  {
    super.copyFrom( someStep);
    TwoMeasNumRangeStep thisStep = null;
    try 
	 {
	   thisStep = (TwoMeasNumRangeStep) someStep; 
	 }
    catch( ClassCastException e)
      {
	e.printStackTrace();
      }

    if ( thisStep != null)
      {
	try 
	  {
	    setRangeOperator( thisStep.getRangeOperator());
	    // getOffsetNum narrows the offset to Float, so a Double offset loses precision in the
	    // copy.
	    setOffsetNum( thisStep.getOffsetNum());
	    setPercent( thisStep.isPercent());
	  } 
	catch( InvalidStepArgException e)
	  {
	    e.printStackTrace();
	  }
      }

  }

  public String toString() 
  {
    String baseText = super.toString();
    String rangeText = "";
    // An unknown operator leaves rangeText empty. For example, WITHIN with comparison measure
    // Sales, a Float offset of 10 and percent gives "WITHIN range Sales +/- 10.0%".
    switch( m_intRangeOperator) {
      case OP_WITHIN:
    	rangeText = "WITHIN";
        break;
      case OP_OUTSIDE:
    	rangeText = "OUTSIDE OF";
        break;
    }

    String text = baseText + "\n" + rangeText + " range " +
      getCmpMeasure() + " +/- " + String.valueOf( m_offsetNum);

    text += ( isPercent() ? "%" : "");

    return text;
  }

  /**
   * Sets the range operator.
   *
   * @param rangeOperator int - OP_WITHIN or OP_OUTSIDE
   */
  public void setRangeOperator (int rangeOperator)
  throws InvalidStepArgException {
    // Only the two constants are accepted. The -1 that convertOperatorStringToInt returns for
    // unknown text is rejected here and leaves the operator unchanged.
    if ((rangeOperator != OP_WITHIN) && (rangeOperator != OP_OUTSIDE)) {
      throw new InvalidStepArgException (Integer.toString (rangeOperator),
	"setRangeOperator", this);
    }
     Integer oldValue = new Integer( m_intRangeOperator);
     m_intRangeOperator = rangeOperator;
     m_propSupport.firePropertyChange( RANGE_OPERATOR_PROPERTY, oldValue,
				       new Integer( m_intRangeOperator));
  }

  /**
   * Gets the range operator.
   *
   * @return int - OP_WITHIN or OP_OUTSIDE
   */
  public int getRangeOperator () {
   return (this.m_intRangeOperator);
  }

  /**
   * Sets the offset number.
   */
  public void setOffset( Number offsetNum)
  {
    Number oldValue = this.m_offsetNum;
    this.m_offsetNum = offsetNum;
    m_propSupport.firePropertyChange( OFFSET_NUM_PROPERTY, oldValue,
				      this.m_offsetNum);
  }

  public void setOffsetNum( Float offsetNum)
  {
   setOffset( offsetNum);
  }

  public Number getOffset()
  {
    return (this.m_offsetNum);
  }

  public Float getOffsetNum()
  {
    // Any Number is narrowed to float. For example, a Double 1.23456789 comes back as 1.2345679.
    if ( this.m_offsetNum != null)
       return ( new Float( this.m_offsetNum.floatValue()));
    else
      return null;
  }

  /**
   * Sets whether or not the offset is a percentage.
   */
  public void setPercent( boolean percent)
  {
    Boolean oldValue = new Boolean( this.m_bPercent);
    this.m_bPercent = percent;
    m_propSupport.firePropertyChange( PERCENT_PROPERTY, oldValue,
				      new Boolean( this.m_bPercent));
  }

  public boolean isPercent()
  {
    return this.m_bPercent;
  }

  /**
   * These are used to assist in the initialization of the step.
   */
  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  /**
   * Gets the evaluator class that is used to evaluate this step.
   */
  public Class getEvaluatorClass ()
    throws SelectionException
    {
    // get the evaluator class based on its name.
    return (_getEvaluatorClass(EVALUATOR_CLASS_NAME));
    }

  /**
   * Gets the AW evaluator class for this step.
   *
   * @return Class The AW evaluator class, or the evaluator class if no
   *         AW evaluator class name is set.
   */
  public Class getAWEvaluatorClass ()
    throws SelectionException
    {
      // Falls back to the generic evaluator when no AW evaluator class name is set.
      if ( null != AW_EVALUATOR_CLASS_NAME )
	  return _getEvaluatorClass (AW_EVALUATOR_CLASS_NAME);
      else
	  return getEvaluatorClass();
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
  public Object getXML( XMLContext context) 
  {
    ObjectNode objectNode = (ObjectNode) super.getXML(context);

    String rangeOpStr= convertOperatorIntToString(this.getRangeOperator());

    objectNode.addProperty( RANGE_OPERATOR_PROPERTY, rangeOpStr);

    // XML holds the float form of the offset, whereas getState writes m_offsetNum.toString() at
    // full precision.
    Float offsetNum = this.getOffsetNum();
    String offsetStr = null;
    if ( offsetNum != null)
       offsetStr = offsetNum.toString();
    objectNode.addProperty( OFFSET_NUM_PROPERTY, offsetStr);
    objectNode.addProperty( PERCENT_PROPERTY, isPercent());

    return objectNode;

  }

   /**
   * setXML
   *
   * Sets the data in this Step from an ObjectNode that is
   * retrieved from the store.  The object passed in is of the format 
   * produced by getXML, hence it is downcast into an ObjectNode 
   * from which the retrieved attributes are saved into this object.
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
    super.setXML(context, object);

    ObjectNode toSetFrom = (ObjectNode) object ;

    // A missing property aborts the remaining reads, and later values keep what they held.
    try 
    {
      String rangeOpStr = toSetFrom.getPropertyValueAsString ( RANGE_OPERATOR_PROPERTY);
      try
	{
	  // An unrecognised operator is printed and skipped, and reading continues with the offset.
	  setRangeOperator( convertOperatorStringToInt(rangeOpStr));
	}
      catch(InvalidStepArgException e)
	{
	  e.printStackTrace();
	}

      String offsetStr = toSetFrom.getPropertyValueAsString ( OFFSET_NUM_PROPERTY);
      try
	{
	  // The offset is reloaded as a Double, whatever Number type was saved.
	  setOffset( Double.valueOf( offsetStr));
	}
      catch( NumberFormatException e)
	{
	  e.printStackTrace();
	}
      setPercent( toSetFrom.getPropertyValueAsBoolean ( PERCENT_PROPERTY));

    }
    
    catch (NoSuchPropertyException e) {e.printStackTrace();}

  }
  

   /**
   * getTagName
   *
   * Returns the XML tag name of this step.
   *
   * @return String
   */
  public String getTagName()
  {
    return this.XML_NAME;
  }


  /**
   * INTERNAL:
   * Converts the possible operator types to the strings that represent
   * them in record storage.
   *
   * @param operator int - OP_WITHIN or OP_OUTSIDE
   */
  protected String convertOperatorIntToString(int operator)
  {
    // Values other than the two constants fall back to the OP_WITHIN text.
    String operatorName = XML_OP_WITHIN;

    switch(operator) {
    case OP_WITHIN:
	operatorName = XML_OP_WITHIN;
        break;

    case OP_OUTSIDE:
	operatorName = XML_OP_OUTSIDE;
        break;

    }

    return operatorName;
  }

  /**
   * INTERNAL:
   * Converts the possible string values back into the int representation
   * of the operators of this class, or -1 if the string is not recognized.
   *
   * @param operatorStr The string operation found inside the record storage.
   */
  protected int convertOperatorStringToInt(String operatorStr)
  {
    int operator = -1;

    // operatorStr must not be null.
    if ( operatorStr.equals(XML_OP_WITHIN) )
      operator = OP_WITHIN;
    else if ( operatorStr.equals(XML_OP_OUTSIDE) )
      operator = OP_OUTSIDE;
    return operator;
  }

   /**
   * Sets the state of this TwoMeasNumRangeStep from an ObjectNode.
   *
   * @param node a reference to an ObjectNode initialized with
   *	values representing the state of a SelectionManager at save
   *	time.
   */
  public void setState( ObjectNode node)
  {
    super.setState( node);

    // Each state value is restored independently. Missing or invalid values are ignored silently
    // and the current ones are kept.
    try 
      { 
	// State stores the operator as its int value, whereas XML uses its name.
	setRangeOperator( node.getPropertyValueAsInteger( RANGE_OPERATOR_STATE)); 
      } 
    catch ( NoSuchPropertyException npe) {} 
    catch (InvalidStepArgException e) {}

    try 
      { 
	String operatorStr = node.getPropertyValueAsString( OFFSET_NUM_STATE);
	try
	  {
	    setOffset( Double.valueOf( operatorStr));
	  }
	catch( NumberFormatException e) {}
      } 
    catch ( NoSuchPropertyException npe) {} 

    try 
      {
	// getState stores percent as 1 or 0. Any positive value reads as true.
	setPercent(node.getPropertyValueAsInteger( PERCENT_STATE) > 0); 
      } 
    catch ( NoSuchPropertyException npe) {} 

  }

  /**
   * Returns an ObjectNode representing the state of
   * this TwoMeasNumRangeStep when the model is saving data.
   *
   * @return an ObjectNode representing the state of
   *	this TwoMeasNumRangeStep
   */
  public ObjectNode getState()
    {
      ObjectNode state = super.getState();

      state.addProperty( RANGE_OPERATOR_STATE, m_intRangeOperator);
      state.addProperty( OFFSET_NUM_STATE, m_offsetNum != null ? m_offsetNum.toString() : null);
      state.addProperty ( PERCENT_STATE, m_bPercent ? 1 : 0);

      return state;
    }

    public String getStateName()
    {
    	return STEP_STATE;
    }

      /**
   * Static Data Members
   */

  private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.TwoMeasNumRangeStepView";
  private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.TwoMeasNumRangeStepEvaluator";
  private static String AW_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.AWTwoMeasNumRangeStepEvaluator";
  private static final String XML_NAME = "TwoMeasNumRangeStep";

  private static final String RANGE_OPERATOR_PROPERTY = "RangeOperator";
  private static final String OFFSET_NUM_PROPERTY = "OffsetNumber";
  private static final String PERCENT_PROPERTY = "Percent";

  /**
   * These are the operator names written to XML. convertOperatorIntToString and
   * convertOperatorStringToInt must agree on them.
   */
  private static final String XML_OP_WITHIN = "OP_WITHIN";
  private static final String XML_OP_OUTSIDE = "OP_OUTSIDE";

  /**
   * private data members
   */

  private int m_intRangeOperator;
  /**
   * This may hold any Number subclass. Reloading from XML or state yields a Double.
   */
  private Number m_offsetNum;
  private boolean m_bPercent;

  /**
   * The name under which this step's state is stored.
   */
  public static final String STEP_STATE = "TMNR";
  private static final String RANGE_OPERATOR_STATE = "R";
  private static final String OFFSET_NUM_STATE = "O";
  private static final String PERCENT_STATE = "P";

}
