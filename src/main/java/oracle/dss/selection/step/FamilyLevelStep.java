package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A step type for defining other family values not included in the base step.
 * It is a combination of a member set and a level step type.
 * A family step selects families by OP_LASTDESCENDANTS, OP_SIBLINGS etc.
 * Example:
 * <ul>
 *  <li> Base class: Family Level Step
 *  <li> Example for the <code>ProductAll</code> dimension: 
 *  OP_LASTDESCENDANTS is appropriate for the level <code>Class</code>
 *  since it restricts members from <code>Class</code> and returns their 
 *  descendant <code>Items</code>.
 *  <li> Example for the <code>CustomerAll</code> dimension: 
 *  OP_CHILDREN is appropriate for the level <code>Class</code> or <code>City
 *  </code> since it restricts members from <code>Class</code> or 
 *  <code>City
 *  </code> and returns their child members.  By specifying <code>City</code>, 
 *  the query asks for all the <code>Customers</code> in that city.  By 
 *  specifying <code>Class</code>, the query asks for all the <code>Cities
 *  </code> in that class.
 * </ul>
 * 
 * @see FamilyStep
 * 
 */

public class FamilyLevelStep extends BasicFamilyStep
{
  /**
   * Class names are resolved at run time, so a renamed view or evaluator class must be updated
   * here. DrillLevelStep keeps its own copies of these fields.
   */
  private static String VIEW_CLASS_NAME =
      "oracle.dss.queryBuilder.stepView.FamilyLevelStepView";

  private static String EVALUATOR_CLASS_NAME =
      "oracle.dss.dataSource.stepEvaluator.FamilyLevelStepEvaluator";

  // ----------------- BEGIN XML ONLY PRIVATE AREA ---------------------------

  // xml tag name
  private static final String XML_NAME = "FamilyLevelStep";

  // xml of property
  private static final String IS_RANGE_PROPERTY = "IsRange";
  /**
   * XML keys for the two flags. getXML always writes both, and setXML reads them in this order.
   */
  private static final String INCLUDE_SIBLINGS_PROPERTY = "IncludeSiblings";

  // ------------------ END XML ONLY PRIVATE AREA ----------------------------

  // ---------------- BEGIN PERSISTENCE ONLY PRIVATE AREA --------------------

  /**
   * Persistence state name
   */
  public static final String STEP_STATE = "FL";   // class state

  /**
   * Persistence state name for is range.
   *
   */
  private static final String IS_RANGE_STATE = "R"; // is range state

  /**
   * Persistence state name for include siblings.
   *
   */
  private static final String INCLUDE_SIBLINGS_STATE = "IS"; // sibling state

  // ---------------- END PERSISTENCE ONLY PRIVATE AREA ----------------------

  /**
   * Whether the member selection is a range or a discrete expression.
   */
  private boolean m_range = false;

  /**
   * Whether the member selection included it's sibling members.
   */
  private boolean m_siblings = false;

  /**
   * Constructs an empty Level Step.
   */
  public FamilyLevelStep()
  {
  }

  /**
   * Constructs an empty Level Step given the step <I>name</I>.
   *
   * @param 		m_name  step's name
   */
  public FamilyLevelStep(String m_name)
  {
    super(m_name);
  }

  /**
   * Constructs a Level Step instance given the step <I>name</I>
   * and an array of levels.<p>
   * Example of level objects: <I>Year</I>, <I>Quarter</I>, <I>Month</I>.
   *
   * @param     name  step's name
   * @param     levels Vector of levels.
   */
  public FamilyLevelStep(String name, Vector levels)
  {
    super(name, levels);
  }

  /**
   * Constructs an empty Family Level Step given the member's <I>name</I>
   * and the <I>members</I> selected.
   *
   * @param name  member's name
   * @param useIDs  whether members are by ID or labels
   * @param longLabels set of target member long label
   */
  public FamilyLevelStep(String m_name, String hierarchy,
      Vector levels, Vector longLabels,
      boolean useIDs)
  {
    // levels may be null; DrillLevelStep passes null here and sets its level afterwards.
    super(m_name, longLabels, useIDs);
    setHierarchy(hierarchy);
    setLevels(levels);
  }

  /**
   * Constructs an empty Family Level Step given the member's <I>name</I>
   * and the <I>members</I> selected.
   *
   * @param name  member's name
   * @param hierarchy Dimensions hierarchy string value
   * @param levels Levels of the members in the specified hierarchy
   * @param longLabels set of target member long label
   * @param  useIDs boolean whether to use IDs or label to identify members
   * @param isRange whether the member selection is a range between two
   * members or is a discrete expression.
   * @param siblings whether the siblings are included
   */
  public FamilyLevelStep(String name, String hierarchy,
                         String level, Vector longLabels,
                         boolean useIDs, boolean isRange, boolean siblings)
  {
    super(name, longLabels, useIDs);
    setHierarchy(hierarchy);
    // The single level is wrapped in a one-element vector, so a null level gives a vector holding
    // null.
    Vector levels = new Vector();
    levels.addElement(level);
    setLevels(levels);
    // Only this constructor takes range and siblings; the other constructors leave both false.
    setRange(isRange);
    setSiblings(siblings);
  }

  /**
   * Returns true if given object same type as this object and have
   * same state.
   */
  public boolean equals(Object ob)
  {
    // Any FamilyLevelStep subclass, such as DrillLevelStep, passes the type test. Inherited state
    // is checked first, then the two flags.
    if (ob == null || !(ob instanceof FamilyLevelStep))
    {
      return false;
    }
    FamilyLevelStep test = (FamilyLevelStep)ob;
    return (super.equals(ob) &&
            m_range == test.m_range && m_siblings == test.m_siblings);
  }

  /**
   * Copies the specified step's state to this step.
   * @param fromStep the step used to set this step's state
   */
  public void copyFrom(Step fromStep)
  {
    // Inherited state is copied even when fromStep is not a FamilyLevelStep. In that case the cast
    // fails, the trace is printed and both flags stay as they were.
    super.copyFrom(fromStep);
    FamilyLevelStep fl = null;
    try
    {
      fl = (FamilyLevelStep)fromStep;
    }
    catch (ClassCastException e)
    {
      e.printStackTrace();
    }
    if (fl != null)
    {
      setRange(fl.isRange());
      setSiblings(fl.includeSiblings());
    }
  }

  /**
   * Returns the step in String form.
   * @return string form of the object
   */
  public String toString()
  {
    String s = super.toString();
    s += "\nIs Range: " + isRange();
    s += "; Include siblings: " + includeSiblings();
    return s;
  }

  /**
   * Gets this step's dependent IDs.
   * Optimizes performance by returning set so as
   * to avoid conversion of member IDs to member labels and vice versa.
   * @return The set to contain IDs and/or labels
   */
  public Vector getDependentIDs(String levelName)
  {
    // No dependent IDs are reported for any level; the caller receives null.
    return null;
  }

  /**
   * Sets this step's dependent IDs with the supplied set, and returns the
   * modified set.
   * Optimizes performance by returning set so as
   * to avoid conversion of member IDs to member labels and vice versa.
   * @param set The set to contain IDs and/orr labels
   * @return The set to contain IDs and/orr labels
   */
  public Vector setDependentIDs(String levelName, Vector set)
  {
    // The set is returned as given, unchanged.
    return set;
  }

  /**
   * Whether the <I>Members</I> are a range loosely defined by the leftmost
   * and rightmost members.
   *
   * @param                   isRange true if the set of <I>Members</I> is
   * a range.
   */
  public void setRange(boolean isRange)
  {
    m_range = isRange;
  }

  /**
   * Whether the <I>Members</I> are a range loosely defined by the leftmost
   * and rightmost members.
   *
   * @return                   true if the set of <I>Members</I> is a range.
   */
  public boolean isRange()
  {
    return m_range;
  }

  /**
   * Whether the <I>Members</I> include their siblings.
   *
   * @param                  true if the set of <I>Members</I> include their
   * siblings.
   */
  public void setSiblings(boolean siblings)
  {
    m_siblings = siblings;
  }

  /**
   * Whether the <I>Members</I> include their siblings.
   *
   * @return                true if the set of <I>Members</I> include their
   * siblings.
   */
  public boolean includeSiblings()
  {
    return m_siblings;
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
   * Gets the class of the evaluator assocaited with this step.
   * This is use to perform a query of a particular step type.
   * Exceptions will be thrown if class attempted to be loaded not available.
   * Class must either be in the class path or must have a security manager
   * associated with this file's current directory.
   *
   * @return  evaluator class - FamilyLevelStepEvaluator
   */
  public Class getEvaluatorClass() throws SelectionException
  {
    return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }

  /**
   * Returns the step as a XML node
   * @param ctx XMLContext
   * @return Object step as an XML Node
   */
  public Object getXML(XMLContext ctx)
  {
    ObjectNode node = (ObjectNode) super.getXML(ctx);
    // Both flags are always written, so every node from getXML carries the keys setXML expects.
    node.addProperty(IS_RANGE_PROPERTY, isRange());
    node.addProperty(INCLUDE_SIBLINGS_PROPERTY, includeSiblings());
    return node;
  }

  /**
   * Set Object with XML Object passed in.
   * @param ctx XMLContext
   * @param obj Object
   */
  public void setXML(XMLContext ctx, Object obj)
  {
    super.setXML(ctx, obj);
    ObjectNode node = (ObjectNode)obj;
    try
    {
      // Both reads share one try. A missing IsRange skips IncludeSiblings too, leaving both flags
      // unchanged and printing the trace.
      setRange(node.getPropertyValueAsBoolean(IS_RANGE_PROPERTY));
      setSiblings(node.getPropertyValueAsBoolean(INCLUDE_SIBLINGS_PROPERTY));
    }
    catch (NoSuchPropertyException e)
    {
      e.printStackTrace();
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
    super.setState(state);

    // is range
    try
    {
      // Flags are stored as integers and any value above 0 means true, so 1 and 2 both set the
      // range while 0 and negatives clear it. Each key has its own try, so a missing key leaves
      // only that flag unchanged.
      setRange(state.getPropertyValueAsInteger(IS_RANGE_STATE) > 0);
    }
    catch (NoSuchPropertyException e) {}

    // Include siblings
    try
    {
      setSiblings(
          state.getPropertyValueAsInteger(INCLUDE_SIBLINGS_STATE) > 0);
    }
    catch (NoSuchPropertyException e) {}
  }

  /**
   * Get this object state.
   * @return node of keys and values
   */
  public ObjectNode getState()
  {
    // Flags are written as 1 or 0, the integers setState compares against 0.
    ObjectNode state = super.getState();
    // is a range
    state.addProperty(IS_RANGE_STATE, m_range ? 1 : 0);
    // include siblings flag
    state.addProperty(INCLUDE_SIBLINGS_STATE, m_siblings ? 1 : 0);

    return state;
  }

  /**
   * Get the state name of this class.
   * @return the state name of this class
   */
  public String getStateName()
  {
    return STEP_STATE;
  }

}
