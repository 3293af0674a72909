package oracle.dss.selection.step;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
   This abstract class creates a basic condition step that tests the values
   of a measure.
*/
public abstract class MeasConditionStep extends oracle.dss.selection.step.ConditionStep
{
  /**
   * XML property names; they double as the property change event names fired by the setters below.
   */
  private static final String MEASURE_PROPERTY        = "Measure";
  private static final String EXCLUDE_NA_PROPERTY     = "ExcludeNA";
  private static final String EXCLUDE_ZERO_PROPERTY   = "ExcludeZero";

  /**
   * Used both to write and to parse dates, so a stored date reads back only while this pattern
   * stays the same. The leading time zone keeps the instant unambiguous across zones.
   */
  protected SimpleDateFormat m_simpleDateFormat = new SimpleDateFormat("z yyyy-MM-dd HH:mm:ss");

  private String      m_strMeasure;
  private boolean     m_blnExcludeNA;
  private boolean     m_blnExcludeZero;
  // flags that the measure is an abstract measure
  private boolean     m_blnMeasureAbstract = false;
  
  /**
   * Short keys for getState and setState, separate from the XML names. Renaming one makes saved
   * state lose that value on load.
   */
  private static final String MEASURE_STATE = "M";
  private static final String EXCLUDE_NA_STATE = "NA";
  private static final String EXCLUDE_ZERO_STATE = "Z";
  
  // int codes which represent classes which are used to create representative string 
  // values for the purpose of saving them in persistence storage and restoring back.
  // The object type is needed to parse the string representation back into a value.
  private static final int STRING_STATE_TYPE         = 0;
  /**
   * These codes are stored by getState, so renumbering them changes how saved values parse.
   * getIntType and convertStringToType(String, int) must use the same mapping.
   */
  private static final int INTEGER_STATE_TYPE        = 1;
  private static final int LONG_STATE_TYPE           = 2;
  private static final int FLOAT_STATE_TYPE          = 3;
  private static final int DOUBLE_STATE_TYPE         = 4;
  private static final int BOOLEAN_STATE_TYPE        = 5;
  private static final int DATE_STATE_TYPE           = 6;

  public MeasConditionStep() {}

  public MeasConditionStep(String strName) {
    super(strName);
  }

  /**
   * Gets the valid property values for the property specified, if any.
   * @param sProperty the property
   * @return the array of valid property values for the property specified.
   */
  public Object getValidationProperty(String sProperty) {
      // Asymmetric dimensions are offered only when both a QDR and a dimension are set; otherwise
      // the base class answers.
      if ("dependentDimensions".equals(sProperty) && getQDR() != null && getDimension() != null) {
          return (String []) Utility.copyVectorToArray(getQDR().getAsymmetricDimensions(getDimension()));
      }
      return super.getValidationProperty(sProperty);
  }

  // JavaDoc comments are inherited from base class

  public boolean equals(Object stpCompareTo) {
    // The abstract-measure flag is not part of equality, so two steps differing only in it compare
    // equal.
    if (stpCompareTo != null && stpCompareTo instanceof MeasConditionStep) {
      MeasConditionStep stptComp = (MeasConditionStep)stpCompareTo;
      return (super.equals(stpCompareTo) &&
              m_blnExcludeNA == stptComp.m_blnExcludeNA &&
              m_blnExcludeZero == stptComp.m_blnExcludeZero &&
              Utility.compareObj((Object)m_strMeasure, (Object)stptComp.m_strMeasure));
    }
    return false;
  }

  // JavaDoc comments are inherited
  public void copyFrom(Step sSource) {
    // The base part is always copied. If the source is not a MeasConditionStep, the cast failure
    // is printed and the measure fields stay unchanged.
    super.copyFrom(sSource);
    MeasConditionStep sTemp = null;
    try {
      sTemp = (MeasConditionStep)sSource;
    } catch(ClassCastException ce){ce.printStackTrace();}
    if(sTemp != null) {
      setMeasure(sTemp.getMeasure());
      setExcludeNA(sTemp.getExcludeNA());
      setExcludeZero(sTemp.getExcludeZero());
      setMeasureAbstract(sTemp.isMeasureAbstract());
    }
  }

  public java.util.Vector areMemberLevelPropertiesSet(MetadataInfo metadataInfo, String sDimension, String sHierarchy,java.util.Vector vLevels) throws SelectionException {
      OlapQDR olapDR = getQDR();
      if (olapDR != null) {
          // Without a QDR the caller's level vector comes back unchanged.
          vLevels = olapDR.areMemberLevelPropertiesSet(metadataInfo, sDimension, sHierarchy, vLevels);
      }
      return vLevels;
  }
  
  /**
   * No member-level handling is done for this step.
   */
  public void setMemberLevels(MemberLevelStruct.Structure structure) {
  }

    // JavaDoc inherited
    public String toString() {
        String strState = super.toString();
        // The measure ID is turned into a display name through the metadata printer, not printed
        // raw.
        strState += "\nMeasure: " + getMetadataPrinter().getMetadataName(m_strMeasure, getMetadataPrinter().getMeasureType());
        strState += "\nOptions: ";
        if (m_blnExcludeNA)
            strState += "Exclude NA; ";
        if (m_blnExcludeZero)
            strState += "Exclude Zero";
        return strState;
    }

  public Vector getDependentIDs(String strUniverse) {
    Vector vDependents = new Vector();
    // Position matters: setDependentIDs takes the first element back as the measure. For example,
    // measure M and QDR IDs [A, B] give [M, A, B].
    vDependents.addElement(m_strMeasure); // need to be the first element
    Vector vtemp = null;
    if (getQDR() != null)
      vtemp = getQDR().getDependentIDs(strUniverse);
    if (vtemp != null && vtemp.size() > 0)
        vDependents.addAll( vtemp );
    return vDependents;    
  }

  /**
   * This consumes the caller's vector in place, taking the first element as the measure and
   * handing the rest to the QDR. The remainder is returned for the next consumer. A null or empty
   * vector is returned untouched.
   */
  public Vector setDependentIDs(String strUniverse, Vector vDependents) {
    if ( vDependents != null && vDependents.size()>0 ) {
      // The field is assigned directly, so no Measure property change is fired here.
      m_strMeasure = (String)vDependents.firstElement();
      vDependents.removeElementAt(0);
      if ( getQDR() != null )
        vDependents = getQDR().setDependentIDs(strUniverse, vDependents);
    }
    return vDependents;
  }


  /**
    Set the measure for testing. Must be a valid metadata
    ID for a measure.
    @param m ID of measure to test in this condition step.
   */
  public void setMeasure(String m) {
    // The old value is captured before assignment so listeners receive both the old and the new
    // value.
    String strTemp = m_strMeasure;
    m_strMeasure = m;
    m_propSupport.firePropertyChange(MEASURE_PROPERTY, strTemp, m_strMeasure);
  }

  /**
    Get the measure for testing in this condition step.
    @return the cube ID of the measure being tested in this condition step.
   */
  public String getMeasure() {
    return m_strMeasure;
  }

  /**
    Sets whether the NA values should be excluded from the condition.
    <i>NA</i> values in OLAP represent when no measure value exists for the
    intersection of the objects in the <i>N</i>-dimensional array.
    @param blnExcludeNA if <code>true</code>, NA values are excluded from condition.
   */
  public void setExcludeNA(boolean blnExcludeNA) {
    Boolean objTemp = new Boolean(m_blnExcludeNA);
    m_blnExcludeNA = blnExcludeNA;
    m_propSupport.firePropertyChange(EXCLUDE_NA_PROPERTY, objTemp, new Boolean(m_blnExcludeNA));
  }

  /**
    Returns if <i>NA</i> values are excluded from condition.
    @return if <code>true</code>, <i>NA</i> values are excluded from condition.
   */
  public boolean getExcludeNA() {
    return m_blnExcludeNA;
  }

  /**
    Sets whether the zero values should be excluded from the condition.
    <i>Zero</i> values in OLAP represent when measure value exists as a zero for the
    intersection of the objects in the <i>N</i>-dimensional array.
    @param blnExcludeZero if <code>true</code>, zero values are excluded from condition.
   */
  public void setExcludeZero(boolean blnExcludeZero) {
    Boolean objTemp = new Boolean(m_blnExcludeZero);
    m_blnExcludeZero = blnExcludeZero;
    m_propSupport.firePropertyChange(EXCLUDE_ZERO_PROPERTY, objTemp, new Boolean(m_blnExcludeZero));
  }

  /**
    Returns if <i>zero</i> values are excluded from condition.
    @return if <code>true</code>, <i>zero</i> values are excluded from condition.
   */
  public boolean getExcludeZero() {
    return m_blnExcludeZero;
  }

  /**
    Return XML object node representing the portion of the XML way that was specific
    to this step.  This node will be combined with the comment node as the value of a
    Step node.
    @return an <code>ObjectNode</code> representing this step.
   */
  public Object getXML(XMLContext xmlcContext)
  {
    ObjectNode   oNode = (ObjectNode)super.getXML(xmlcContext);

    // set the measure
    String strMeasure = getMeasure();
    oNode.addProperty(MEASURE_PROPERTY, strMeasure);
    // Registers the measure with the context; setXML maps it back through getDependentID with the
    // same flag.
    setDependentID(xmlcContext, strMeasure, false);
    
    // do not include NA or zero in query
    oNode.addProperty(EXCLUDE_NA_PROPERTY, getExcludeNA());
    oNode.addProperty(EXCLUDE_ZERO_PROPERTY, getExcludeZero());

    return oNode;
  }


  /**
    Take an XML object node representing this object and apply the values to this object's
    properties.  This will be called when passed an XML object node. See
    <code>getXML()</code> for more information.
    @param oO <code>ObjectNode</code> in XML representing this step.
   */
  public void setXML(XMLContext xmlcContext, Object oO)
  {
    super.setXML(xmlcContext, oO);

    try
    {
      // All properties share one try. A missing property is printed and stops the rest, so a
      // missing Measure leaves both exclude flags as they were.
      ObjectNode oNode = (ObjectNode)oO;

      // set the measure
      setMeasure(getDependentID(xmlcContext, Selection.getXMLStringProperty(oNode.getPropertyValueAsString(MEASURE_PROPERTY)), false));

      // set the do not include zero or NA
      setExcludeNA(oNode.getPropertyValueAsBoolean(EXCLUDE_NA_PROPERTY));
      setExcludeZero(oNode.getPropertyValueAsBoolean(EXCLUDE_ZERO_PROPERTY));
      
    }
    catch (NoSuchPropertyException npe){npe.printStackTrace();}
  }

  // utility method for converting string representation of a type into value of this type
  // typeName could be: java.util.Date, java.lang.String, etc.
  protected Object convertStringToType(String val, String typeName){
      // A null type or value returns the value unchanged, so a null stays null and an untyped
      // value stays a String.
      if (typeName == null || val == null){
          return val;
      // dates are parsed with the date format
      } else if (typeName.equals("java.util.Date")){
          // Dates go through the shared format so they parse with the same pattern getXML wrote.
          return convertStringToType(val, DATE_STATE_TYPE);
      } else {
          // Any other type is built through its one-String constructor. For example,
          // "java.lang.Double" with "2.5" gives a Double of 2.5.
          return Utility.instantiateClass(typeName,
                                        new Class[]{String.class},
                                        new Object[]{val},
                                        null);
      }
  }

  // utility method for converting string representation of a value into a value of the type
  // given by its integer type code
  protected Object convertStringToType(String val, int type){
      // Number codes let a malformed string throw NumberFormatException to the caller. Boolean
      // yields true only for "true" in any letter case. An unknown code returns the string as is.
      switch (type) {
          case DATE_STATE_TYPE:
              try{                  
                  // A date that fails to parse is printed and falls through to return the raw
                  // string, so callers may get a String where a Date was expected.
                  return m_simpleDateFormat.parse(val);
              } catch (ParseException pe) {pe.printStackTrace();}
              break;
          case BOOLEAN_STATE_TYPE:
              return new Boolean(val);
          case DOUBLE_STATE_TYPE:
              return new Double(val);
          case FLOAT_STATE_TYPE:
              return new Float(val);
          case LONG_STATE_TYPE:
              return new Long(val);
          case INTEGER_STATE_TYPE:
              return new Integer(val);
          case STRING_STATE_TYPE:
              return val;
          default:
              break;
      }
      return val;
  }

  /**
  * Returns an integer code indicating what type the parameter has.
  * @param obj Type of this object is defined
  */
   protected int getIntType(Object obj){
      // A null or any unlisted type maps to the String code, so such values reload as strings.
      if (obj instanceof String){
          return STRING_STATE_TYPE;
      } else if (obj instanceof Integer){
          return INTEGER_STATE_TYPE;
      } else if (obj instanceof Long){
          return LONG_STATE_TYPE;
      } else if (obj instanceof Float){
          return FLOAT_STATE_TYPE;
      } else if (obj instanceof Double){
          return DOUBLE_STATE_TYPE;
      } else if (obj instanceof Boolean){
          return BOOLEAN_STATE_TYPE;
      } else if (obj instanceof Date){
          return DATE_STATE_TYPE;
      }
      return STRING_STATE_TYPE;
  }

    /**
      Sets the internal state of this DR;
      @param objStatePart <code>ObjectNode</code> contains the definition of the internal state.
     */
    public void setState(ObjectNode objStatePart) {
        super.setState(objStatePart);
        // Each key has its own try so a missing key leaves only that property at its current
        // value.
        try {
            setMeasure(Selection.getXMLStringProperty(objStatePart.getPropertyValueAsString(MEASURE_STATE)));
        } catch (NoSuchPropertyException npe) {}
        try {
            // Flags are stored as 1 or 0. Any positive number reads back as true.
            setExcludeNA(objStatePart.getPropertyValueAsInteger(EXCLUDE_NA_STATE) > 0);
        } catch (NoSuchPropertyException npe) {}
        try {
            setExcludeZero(objStatePart.getPropertyValueAsInteger(EXCLUDE_ZERO_STATE) > 0);
        } catch (NoSuchPropertyException npe) {}
    }
  
    /**
      Returns the internal state of this DR.
      @return <code>ObjectNode</code> contains the definition of the internal state.
     */
    public ObjectNode getState() {
        ObjectNode objStatePart = super.getState();
        // Stored as the raw ID, unlike getXML, which also registers it as a dependent ID.
        objStatePart.addProperty(MEASURE_STATE, m_strMeasure);
        objStatePart.addProperty(EXCLUDE_NA_STATE, m_blnExcludeNA ? 1 : 0);
        objStatePart.addProperty(EXCLUDE_ZERO_STATE, m_blnExcludeZero ? 1 : 0);
        return objStatePart;
    } 
    
    // set to indicate whether the measure is an abstract measure
    public void setMeasureAbstract(boolean blnMeasureAbstract) {
        // This flag is written neither to XML nor to state; only copyFrom carries it over.
        m_blnMeasureAbstract = blnMeasureAbstract;
    }
    // true if the measure is flagged as an abstract measure
    public boolean isMeasureAbstract() {
        return m_blnMeasureAbstract;
    }
}
