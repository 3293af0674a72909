package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Step type used to drill the view up and down a single family dimension level
 * about a current level base without filtering out the detail number values.
 *
 * <p>Example: 
 * <ul>
 *  <li>Base class = Family Level Step -> Drill Level Step -> Drill Value Step
 *
 *  <li>Example for the <code>LocationAll</code> dimension: 
 *  a Drill Level Step indicates that you want to go up to a higher level 
 *  level or down to a lower level.
 * </ul>
 * 
 * @see FamilyLevelStep
 * @see DrillValueStep
 */

public class DrillLevelStep extends FamilyLevelStep
  implements DrillStepType
{
  /**
   * Kept null so getViewClassName here returns null rather than the FamilyLevelStep view name;
   * each class reads its own private copy.
   */
  private static String VIEW_CLASS_NAME = null;

  /**
   * Same evaluator class as FamilyLevelStep. It is loaded by this name at run time, so a renamed
   * evaluator must be updated here too.
   */
  private static String EVALUATOR_CLASS_NAME =
      "oracle.dss.dataSource.stepEvaluator.FamilyLevelStepEvaluator";

  // ----------------- BEGIN XML ONLY PRIVATE AREA ---------------------------

  // xml tag name
  private static final String XML_NAME = "DrillLevelStep";
  // the property name for member parent long label value
  private static final String PARENT_LONG_LABEL_PROPERTY = "ParentLongLabel";
  // the property name for member parent medium label value
  private static final String PARENT_MEDIUM_LABEL_PROPERTY =
      "ParentMediumLabel";
  // the property name for member parent short label value
  private static final String PARENT_SHORT_LABEL_PROPERTY =
      "ParentShortLabel";
  //the property name parent date start value
  private static final String PARENT_DATE_PROPERTY =
      "ParentDate";
  //the property name parent date span value (double)
  private static final String PARENT_DATESPAN_PROPERTY =
      "ParentDateSpan";

  // ------------------ END XML ONLY PRIVATE AREA ----------------------------

  // ---------------- BEGIN PERSISTENCE ONLY PRIVATE AREA --------------------

  /**
   * Persistence state name
   */
  public static final String STEP_STATE = "DL";   // class state

  /**
   * Persistence state name for parent long labels.
   */
  public static final String PARENT_LONG_LABEL_STATE = "PLL"; // parent long
  /**
   * These short keys are written into saved state and share one node with the keys the
   * superclasses add (FamilyLevelStep adds R and IS). They must stay stable and must not collide
   * with those.
   */
  public static final String PARENT_MEDIUM_LABEL_STATE = "MLL"; // parent med
  public static final String PARENT_SHORT_LABEL_STATE = "SLL"; // parent short
  /**
   * The date is stored as the yyyy-mm-dd text that java.sql.Date.toString gives, and setState
   * parses it back with Date.valueOf.
   */
  public static final String PARENT_DATE_STATE = "PDD"; // parent date 
  /**
   * The span is stored as a double; setState wraps it back in a Double and clears it to null when
   * the key is absent.
   */
  public static final String PARENT_DATESPAN_STATE = "PDS"; // parent size 
 
  // ---------------- END PERSISTENCE ONLY PRIVATE AREA ----------------------

  /**
   * The parent's long member labels associated with this level step (i.e. the
   * member from which the value step views up/down one level).
   * This value is allowed to be NULL - NULL means would get it at 
   * views discretion
   */
  protected String m_parentLongLabel = null;
  /**
   * The parent's medium member labels associated with this level step (i.e. the
   * member from which the value step views up/down one level).
   * This value is allowed to be NULL - i.e. would get it at
   * views discretion.
   */
  protected String m_parentMediumLabel = null;
  /*
   * The parent's short member labels associated with this level step (i.e. the
   * member from which the value step views up/down one level).
   * This value is allowed to be NULL - i.e. would get it at
   * views discretion.
   */
 protected String m_parentShortLabel = null;
 /*
  * Parent's date start value
  */
 protected java.sql.Date m_parentDate = null;
 /*
  * Date span if parent date present
  */
 protected Double m_parentDateSpan = null;
  
/**
   * Constructs an empty Drill Level Step.
   */
  public DrillLevelStep()
  {
  }

  /**
   * Constructs an empty Drill Level Step given the member's <I>name</I>.
   * Sets the Step's name.
   * @param name  member's name
   */
  public DrillLevelStep(String name)
  {
    super(name);
  }

  /**
   * Constructs an empty Drill Level Step.
   * @param name  member's name
   * @param hierarchy Dimensions hierarchy string value - i.e. "Product"
   * @param memberLevel string value of the current member level - i.e. "Item"
   * @param longLabels vector the set of target member long label
   * @param useLabels boolean whether to use IDs or labels to identify members
   * @param isRange whether the member selection is a range between two
   * members or is a discrete expression.
   * @param siblings whether the members will stay on same logical level 
   * or go one level above or below
   */
   public DrillLevelStep(String name, String hierarchy, String memberLevel, 
                              Vector longLabels, 
                              boolean useLabels,
                              boolean isRange, boolean siblings)
  {
    // Levels go in as null; the single memberLevel is wrapped in a vector below.
    super(name, hierarchy, null, longLabels,  useLabels);
    // A null memberLevel leaves the levels as the super constructor set them from null, instead of
    // making a vector that holds one null.
    if (memberLevel != null)
    {
      Vector levelsVec = new Vector();
      levelsVec.addElement(memberLevel);
      setLevels(levelsVec);
    }
    // Range and siblings are set after super(...) because the five-argument FamilyLevelStep
    // constructor does not take them.
    setRange(isRange);
    setSiblings(siblings);
  }

  /**
   * Constructs an empty Drill Level Step.
   * @param name  member's name
   * @param hierarchy Dimensions hierarchy string value - i.e. "Product"
   * @param memberLevel string value of the current member level - i.e. "Item"
   * @param longLabels vector the set of target member long label
   * @param mediumLabels vector the set of target member medium label
   * @param useLabels boolean whether to use IDs or labels to identify members
   * @param isRange whether the member selection is a range between two
   * members or is a discrete expression.
   * @param siblings whether the members will stay on same logical level 
   * or go one level above or below
   */
   public DrillLevelStep(String name, String hierarchy, String memberLevel, 
    Vector longLabels, 
    Vector mediumLabels, 
    boolean useLabels,
    boolean isRange, boolean siblings)
  {
    super(name, hierarchy, null, longLabels,  useLabels);
    // set the level of the members in the query
    Vector levelVec = new Vector();
    // Unlike the constructor above, the level is added without a null check, so a null memberLevel
    // becomes a one-element vector holding null.
    levelVec.addElement(memberLevel);
    setLevels(levelVec);
    setRange(isRange);
    setSiblings(siblings);
    // save the medium labels as well
    setFamilyValuesLevels(mediumLabels);                                                    
  }

  /**
   * Gets the class of the view associated with this step.
   * This is the view which may be spawned during viewing of a step.
   *
   * @return The class of the view associated with this step.
   */
  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  /**
   * Gets the step's evaluator class.
   * @exception SelectionException if unable to return an evaluator class.
   * @return The step's evaluator class.
   */
  public Class getEvaluatorClass() throws SelectionException
  {
    return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }
  
  /**
   * Returns the step in String form including the parent labels if exist.
   * @return string form of the object
   */
  public String toString()
  {
    // Each parent label is appended on its own line only when non-null, so a step without parent
    // labels prints the same text as FamilyLevelStep.
    String superStr = super.toString();
    if (m_parentLongLabel != null)
      superStr = superStr +  
                       "\nParent long label: " +m_parentLongLabel;
    if (m_parentMediumLabel != null)
      superStr = superStr +
                    "\nParent medium label: " + m_parentMediumLabel;
    if (m_parentShortLabel != null)
      superStr = superStr + 
                     "\nParent short label: " + m_parentShortLabel;
    return superStr;
  }

  /**
   * Returns true if given object same type as this object and
   * have same state.
   */
  public boolean equals(Object ob)
  {
    // Only another DrillLevelStep can match. Inherited state is checked by super.equals, then the
    // three parent labels with Utility.compareObj.
    if (ob == null || !(ob instanceof DrillLevelStep))
      return false;
    DrillLevelStep test = (DrillLevelStep)ob;
   return (super.equals(ob) &&
           oracle.dss.util.Utility.compareObj(m_parentLongLabel,
                                               test.m_parentLongLabel) &&
           oracle.dss.util.Utility.compareObj(m_parentMediumLabel, 
                                               test.m_parentMediumLabel) &&
           oracle.dss.util.Utility.compareObj(m_parentShortLabel, 
                                               test.m_parentShortLabel));
  }

  /**
   * Copies the specified step's state to this step.
   * @param fromStep the step used to set this step's state
   */
  public void copyFrom(Step fromStep)
  {
    // The inherited state is copied first whatever the source type. If fromStep is not a
    // DrillLevelStep, the cast fails, the trace is printed and the parent labels here stay as they
    // were.
    super.copyFrom(fromStep);
    DrillLevelStep fl = null;
    try
    {
      fl = (DrillLevelStep)fromStep;
    }
    catch (ClassCastException e)
    {
      e.printStackTrace();
    }
    if (fl != null)
    {
      m_parentLongLabel = fl.m_parentLongLabel;
      m_parentShortLabel = fl.m_parentShortLabel;
      m_parentMediumLabel = fl.m_parentMediumLabel;
      m_parentDate = fl.m_parentDate;
      m_parentDateSpan = fl.m_parentDateSpan;
    }
  }

  /**
   * Sets the labels associated members of the parent id of this level step.
   * @param  String -- parent member long labels.
   */
  public void setParentLongLabel(String parentLongLabel)
  {
    String oldparentLongLabel = m_parentLongLabel;
    m_parentLongLabel = parentLongLabel;
    // The event name is the XML property name, so listeners and getXML/setXML use the same key;
    // the other parent setters follow the same pattern.
    m_propSupport.firePropertyChange(
      PARENT_LONG_LABEL_PROPERTY, oldparentLongLabel, 
                                  m_parentLongLabel);
  }

  /**
   * Gets the parent long label associated with this level step.
   * @return String -- parent long member labels.
   */
  public String getParentLongLabel()
  {
    return m_parentLongLabel;
  }

  /**
   * Sets the labels associated with the parent member of this level step.
   * @param  String -- parent member short labels.
   */
  public void setParentShortLabel(String parentShortLabel)
  {
    String oldparentShortLabel = m_parentShortLabel;
    m_parentShortLabel = parentShortLabel;
    m_propSupport.firePropertyChange(
      PARENT_SHORT_LABEL_PROPERTY, oldparentShortLabel, 
                                  m_parentShortLabel);
  }

  /**
   * Gets the parent short labels associated with this level step.
   * @return String -- parent short member labels.
   */
  public String getParentShortLabel()
  {
    return m_parentShortLabel;
  }
  /**
   * Sets the labels associated with the parent member of this level step.
   * @param  String -- parent member medium labels.
   */
  public void setParentMediumLabel(String parentMediumLabel)
  {
    String oldparentMediumLabel = m_parentMediumLabel;
    m_parentMediumLabel = parentMediumLabel;
    m_propSupport.firePropertyChange(
      PARENT_MEDIUM_LABEL_PROPERTY, oldparentMediumLabel, 
                                  m_parentMediumLabel);
  }

  /**
   * Gets the parent medium labels associated with this level step.
   * @return String -- parent medium member labels.
   */
  public String getParentMediumLabel()
  {
    return m_parentMediumLabel;
  }
  /**
   * Sets the date label
   * @param  java.sql.Date parentdate
   */
  public void setParentDate(java.sql.Date parentDate)
  {
    java.sql.Date oldparentDate = m_parentDate;
    m_parentDate = parentDate;
    m_propSupport.firePropertyChange(
      PARENT_DATE_PROPERTY, oldparentDate, 
                                  m_parentDate);
  }

  /**
   * Gets the parent date  with this level step.
   * @return java.SqlDate referncing the date 
   */
  public java.sql.Date getParentDate()
  {
    return m_parentDate;
  }
 /**
   * Sets the date span  associated with this level step.
   * @param   Double parentSize
   */
  public void setParentDateSpan(Double parentSize)
  {
    Double oldparentSize = m_parentDateSpan;
    m_parentDateSpan = parentSize;
    m_propSupport.firePropertyChange(
      PARENT_DATESPAN_PROPERTY, oldparentSize, 
                                  m_parentDateSpan);
  }

  /**
   * Gets the parent date  size value associated with this level step.
   * @return double referring the size of parent start value...
   */
  public Double getParentDateSpan()
  {
    return m_parentDateSpan;
  }

/**
   * Returns the step as a XML node
   * @param ctx XMLContext
   * @return Object step as an XML Node
   */
  public Object getXML(XMLContext ctx)
  {
    // Each parent value is written only when non-null, and setXML leaves an absent field unchanged
    // instead of reading a null.
    ObjectNode node = (ObjectNode) super.getXML(ctx);
    if (m_parentLongLabel != null)
      node.addProperty(PARENT_LONG_LABEL_PROPERTY,m_parentLongLabel);
    if (m_parentMediumLabel != null) 
       node.addProperty(PARENT_MEDIUM_LABEL_PROPERTY,m_parentMediumLabel);
    if (m_parentShortLabel != null)
     node.addProperty(PARENT_SHORT_LABEL_PROPERTY,m_parentShortLabel);
    if (m_parentDate != null)
     node.addProperty(PARENT_DATE_PROPERTY, m_parentDate.toString());
    if (m_parentDateSpan != null)
     node.addProperty(PARENT_DATESPAN_PROPERTY, m_parentDateSpan.doubleValue());
    return node;
  }

  /**
   * Set the step with the XML node
   * @param ctx XMLContext
   * @param obj Object
   */
  public void setXML(XMLContext ctx, Object obj)
  {
    // Each property sits in its own try, so a missing one is skipped silently and the rest are
    // still read. A skipped field keeps its current value rather than becoming null.
    super.setXML(ctx, obj);
    ObjectNode node = (ObjectNode)obj;
    try
    {
     setParentLongLabel(
      Selection.getXMLStringProperty(
                 node.getPropertyValueAsString(PARENT_LONG_LABEL_PROPERTY)));
    }
    catch (NoSuchPropertyException e) 
    {
    }
    try
    {
     setParentMediumLabel(
      Selection.getXMLStringProperty(
                node.getPropertyValueAsString(PARENT_MEDIUM_LABEL_PROPERTY)));
    }
    catch (NoSuchPropertyException e) 
    {
    }
    try
      {
       setParentShortLabel(
        Selection.getXMLStringProperty(
                  node.getPropertyValueAsString(PARENT_SHORT_LABEL_PROPERTY)));
      }
    catch (NoSuchPropertyException e) 
    {
    }
     try
    {
      String d = 
        Selection.getXMLStringProperty(
           node.getPropertyValueAsString(PARENT_DATE_PROPERTY));
      // A null string leaves the date unchanged. Text that is not in yyyy-mm-dd form makes
      // Date.valueOf throw IllegalArgumentException, and that exception is not caught here.
      if(d != null)
        setParentDate( java.sql.Date.valueOf(d));
    }
    catch (NoSuchPropertyException e) 
    {
    }
    try
      {
         // Read as a primitive double and boxed, so a span present in the node is never null after
         // this call.
         setParentDateSpan(new Double(
          node.getPropertyValueAsDouble (PARENT_DATESPAN_PROPERTY)));
      }
    catch (NoSuchPropertyException e) 
    {
    }
  }

  /**
   * Get the name of this class.
   * @return the name of this class
   */
  public String getTagName()
  {
    return XML_NAME;
  }

  /**
   * Set this object to one of the String states defined in the
   * Selection class.
   * @param state node of keys and values
   */
  public void setState(ObjectNode state)
  {
    // Missing label keys leave the labels unchanged, while missing date or span keys reset those
    // fields to null below.
    super.setState(state);
    // set the label members
    try
    { setParentLongLabel(
      Selection.getXMLStringProperty(
                    state.getPropertyValueAsString(PARENT_LONG_LABEL_STATE)));}
    catch (NoSuchPropertyException e) {}
    try
    { setParentMediumLabel(
      Selection.getXMLStringProperty(
                    state.getPropertyValueAsString(PARENT_MEDIUM_LABEL_STATE)));}
    catch (NoSuchPropertyException e) {}
    try
    { setParentShortLabel(
      Selection.getXMLStringProperty(
                    state.getPropertyValueAsString(PARENT_SHORT_LABEL_STATE)));}
    catch (NoSuchPropertyException e) {}
    // parent date and size values
    try
    { 
      String ps = Selection.getXMLStringProperty(
        state.getPropertyValueAsString(PARENT_DATE_STATE));
      // A present key whose string comes back null leaves the date unchanged; only an absent key
      // clears it.
      if(ps != null)
       setParentDate(java.sql.Date.valueOf(ps));}
    catch (NoSuchPropertyException e)
    { setParentDate(null);}
    try
    { setParentDateSpan(
      new Double(state.getPropertyValueAsDouble (PARENT_DATESPAN_STATE)));}
    catch (NoSuchPropertyException e)
    { setParentDateSpan((Double) null);}
   }

  /**
   * Get this object state.
   * @return node of keys and values
   */
  public ObjectNode getState()
  {
    ObjectNode node = super.getState();
    // Unlike getXML, the labels are added even when null; setState reads them back through
    // Selection.getXMLStringProperty.
    node.addProperty(PARENT_LONG_LABEL_STATE,  m_parentLongLabel);
    node.addProperty(PARENT_MEDIUM_LABEL_STATE,  m_parentMediumLabel);
    node.addProperty(PARENT_SHORT_LABEL_STATE,  m_parentShortLabel);
    // add the parent date and size values if possible    
    if(  m_parentDate != null )
      node.addProperty(PARENT_DATE_STATE, m_parentDate.toString());
    // Date and span are added only when non-null, and setState treats their absence as null.
    if(  m_parentDateSpan != null )
      node.addProperty(PARENT_DATESPAN_STATE, m_parentDateSpan.doubleValue());
    return node ;
  }

   /**
   * Get the state name of this class.
   * @return the state name of this class
   */
  public String getStateName()
  {
    // DL keeps this type's saved state apart from FamilyLevelStep's FL.
    return STEP_STATE;
  }
  
}
