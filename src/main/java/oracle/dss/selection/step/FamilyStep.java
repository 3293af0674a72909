package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A step type for defining additional family values not included in the base
 * step.
 * It is a combination of a MemberSet and a level step type.
 * A family step selects families by OP_LASTDESCENDANTS, OP_SIBLINGS etc.
 * Example:
 * <ul>
 *  <li> Base class: BasicFamilyStep
 *  <li> Example for the <code>ProductAll</code> dimension:
 *  OP_LASTDESCENDANTS is appropriate for the level <code>Class</code>
 *  since it restricts from <code>Class</code>
 *  and returns their descendant <code>Items</code>.
 *  <li> Example for the <code>CustomerAll</code> dimension:
 *  OP_CHILDREN is appropriate for the level <code>Class</code> or
 * <code>City</code>
 *  since it restricts members from <code>Class</code> or <code>City
 *  </code> and returns their child members.  By specifying <code>City</code>,
 *  the query asks for all the <code>Customers</code> in that city.  By
 *  specifying <code>Class</code>, the query asks for all the <code>Cities
 *  </code> in that class.
 * </ul>
 *
 * @see FamilyLevelStep
 *
 */

public class FamilyStep extends BasicFamilyStep
{
  /**
   * The family operator used to indicate that the query focus is to be
   * adjusted
   * to the children of the currently selected member(s).
   */
  public static final int OP_CHILDREN = 0;

  /**
   * The family operator used to indicate that the query focus is to be
   * adjusted
   * to the parent of the currently selected member(s).
   */
  public static final int OP_PARENT = 1;

  /**
   * The family operator used to indicate that the query focus is to be
   * adjusted
   * to the siblings of the currently selected member(s).
   */
  public static final int OP_SIBLINGS = 2;

  /**
   * The family operator used to indicate that the query focus is to be
   * adjusted
   * to include the ancestors of the currently selected member(s).
   */
  public static final int OP_ANCESTORS = 3;

  /**
   * The family operator used to indicate that the query focus is to be
   * adjusted
   * to include the descendants of the currently selected member(s).
   */
  public static final int OP_DESCENDANTS = 4;


  /**
   * The family operator used to indicate that the query focus is to be
   * adjusted
   * to include all of the descendants of the currently selected member(s)
   * at the desired level however many hops down the tree the cursor travels.
   */
  public static final int OP_LASTDESCENDANTS = 5;

  /**
   * The family operator used to indicate that the query focus is to be
   * adjusted
   * to include those ancestors of the currently selected members that
   * are at the desired level but with the fewest number of hops from the
   * origin of the cursor up the tree
   */
  public static final int OP_FIRSTANCESTORS = 6;

  private static String VIEW_CLASS_NAME =
      "oracle.dss.queryBuilder.stepView.FamilyStepView";

  private static String EVALUATOR_CLASS_NAME =
      "oracle.dss.dataSource.stepEvaluator.FamilyStepEvaluator";

  private static String AW_EVALUATOR_CLASS_NAME =
      "oracle.dss.dataSource.stepEvaluator.AWFamilyStepEvaluator";

  // ----------------- BEGIN XML ONLY PRIVATE AREA ---------------------------

  private static final String XML_NAME = "FamilyStep";   // xml tag name
  /**
   * XML stores the operator by name while getState stores the raw int, so the OP_ values must stay
   * fixed for saved states to read back correctly.
   */
  private static final String OPERATOR_PROPERTY = "FamilyOp";
  /**
   * Written on every getXML call, 0 included; setXML leaves the level unchanged when the key is
   * absent.
   */
  private static final String FIRST_ANCESTOR_LEVEL_PROPERTY = 
     "FirstAncestorLevel";

  // values of the operator property
  private static final String XML_OP_CHILDREN = "OP_CHILDREN";
  /**
   * These names are the persisted XML form. convertOperatorIntToString and
   * convertOperatorStringToInt must list the same pairs, or an operator will not round-trip.
   */
  private static final String XML_OP_PARENT = "OP_PARENT";
  private static final String XML_OP_SIBLINGS = "OP_SIBLINGS";
  private static final String XML_OP_ANCESTORS = "OP_ANCESTORS";
  private static final String XML_OP_DESCENDANTS = "OP_DESCENDANTS";
  private static final String XML_OP_LASTDESCENDANTS = "OP_LASTDESCENDANTS";
  private static final String XML_OP_FIRSTANCESTORS = "OP_FIRSTANCESTORS";

  // ------------------ END XML ONLY PRIVATE AREA ----------------------------


  // ---------------- BEGIN PERSISTENCE ONLY PRIVATE AREA --------------------

  /**
   * Persistence state name
   */
  public static final String STEP_STATE = "FM";   // class state

  /**
   * Persistence state name for family operator.
   *
   */
  private static final String OPERATOR_STATE = "O"; // family operator state

  // first ancestor level state
  private static final String FIRST_ANCESTOR_LEVEL_STATE = "FA";

  // ---------------- END PERSISTENCE ONLY PRIVATE AREA ----------------------

  /**
   * The family operator applied when the members of this
   * step are evaluated.
   */
  protected int m_familyOp = OP_CHILDREN;
  /*
   * First ancestor level
   */
  protected int  m_firstAncestorLevel = 0;
  /**
   * Constructs an empty Level Step.
   */
  public FamilyStep()
  {
  }

  /**
   * Constructs an empty Level Step given the step <I>name</I>.
   *
   * @param 		m_name  step's name
   */
  public FamilyStep(String m_name)
  {
    super(m_name);
  }

  /**
   * Constructs a Level Step given the step <I>name</I>
   * and an operator.
   *
   * @param m_name  step's name
   * @param op operator associated with <I>members</I>.
   * @param members             a set of members of this step.
   */
  public FamilyStep(String m_name, int op, Vector members)
  {
    super(m_name, members);
    // setFamilyOp fires a property change whose old value is the field default, OP_CHILDREN.
    setFamilyOp(op);
  }


  /**
   * Constructs an empty Level Step given the step <I>name</I>
   * and an operator, the <I>members</I> selected,
   * and and flag specifying if hard links should be used.
   *
   * @param m_name  step's name
   * @param hierarchy Dimensions hierarchy string value
   * @param op operator associated with <I>members</I>.
   * @param longLabels set of target member long label
   * @param  useIDs boolean whether to use IDs of label to identify members
   */
  public FamilyStep(String m_name, String hierarchy,
                    int op, Vector longLabels,
                    boolean useIDs)
  {
    super(m_name, longLabels, useIDs);
    setHierarchy(hierarchy);
    setFamilyOp(op);
  }

  /**
   * Constructs an operator Level Step given the step <I>name</I>,
   * members <I>set</I> of level names, and members <I>set</I> of family
   * values.
   * <I>longLabels</I> values correspond to the level selected items
   * in <I>levelNames</I>.
   * Example for the <code>Customer</code> dimension: <I>name</I> = "Show all",
   * <I>levelNames</I> = "All", "State", "City",
   * and <I>longLabels</I> = "Total Country", "PA", "Seattle".
   *
   * @param m_name                name of this step.
   * @param op operator associated with <I>members</I>.
   * @param levelNames          a set of the level names of this step.
   * @param longLabels          a set of the targeted member long label members
   * of this step.
   */
  public FamilyStep(String m_name, int op, Vector levelNames,
                    Vector longLabels)
  {
    super(m_name, levelNames, longLabels);
    setFamilyOp(op);
  }

  /**
   * Constructs an operator Level Step given the step <I>name</I>,
   * members <I>set</I> of level names, and members <I>set</I> of family
   * values.
   * <I>longLabels</I> values correspond to the level selected items
   * in <I>levelNames</I>.
   * Example for the <code>Customer</code> dimension: <I>name</I> = "Show all",
   * <I>levelNames</I> = "All", "State", "City",
   * and <I>longLabels</I> = "Total Country", "PA", "Seattle".
   *
   * @param name  step's name
   * @param hierarchy Dimensions hierarchy string value
   * @param op operator associated with <I>members</I>.
   * @param levelNames  a set of the level names of this step.
   * @param longLabels set of target member long label
   *                                       a set of the targeted member long
   * label members
   * of this step.
   * @param  useIDs boolean whether to use IDs of label to identify members
   */

  public FamilyStep(String m_name, String hierarchy,
                    int op, Vector levelNames, Vector longLabels,
                    boolean useIDs)
  {

    super(m_name, levelNames, longLabels, useIDs);
    setHierarchy(hierarchy);
    setFamilyOp(op);
  }

  /**
   * Returns true if given object same type as this object and have
   * same state.
   */
  public boolean equals(Object ob)
  {
    // Operator and first ancestor level both take part, so steps that differ only in that level
    // are unequal.
    if (ob == null || !(ob instanceof FamilyStep))
      return false;
    FamilyStep test = (FamilyStep)ob;
    return (super.equals(ob) &&
            m_familyOp == test.m_familyOp && 
            m_firstAncestorLevel == test.m_firstAncestorLevel);
  }

  /**
   * Copies the specified step's state to this step.
   * @param fromStep the step used to set this step's state
   */
  public void copyFrom(Step fromStep)
  {
    // Inherited state is copied whatever the source type. A source that is not a FamilyStep prints
    // the trace and leaves the operator and level unchanged.
    super.copyFrom(fromStep);
    FamilyStep fs = null;
    try
    {
      fs = (FamilyStep)fromStep;
    }
    catch (ClassCastException e)
    {
      e.printStackTrace();
    }
    if (fs != null)
    {
      setFamilyOp(fs.getFamilyOp());
      setFirstAncestorLevel(fs.getFirstAncestorLevel());
    }
  }

  /**
   * Returns the step in String form.
   * @return string form of the object
   */
  public String toString()
  {
    String superStr = super.toString();
    String opStr = "";
    // An operator outside the OP_ values prints as an empty name; for example, -1 gives "Family
    // operator: " with nothing after it.
    switch (m_familyOp)
    {
      case OP_CHILDREN:
        opStr = "CHILDREN";
        break;
      case OP_PARENT:
        opStr = "PARENT";
        break;
      case OP_SIBLINGS:
        opStr = "SIBLINGS";
        break;
      case OP_ANCESTORS:
        opStr = "ANCESTORS";
        break;
      case OP_DESCENDANTS:
        opStr = "DESCENDANTS";
        break;
      case OP_LASTDESCENDANTS:
        opStr = "LASTDESCENDANTS";
        break;
      case OP_FIRSTANCESTORS:
        opStr = "FIRSTANCESTORS";
        break;
    }
    superStr += "\nFamily operator: " + opStr;
    // Level 0, the default, is left out of the text.
    if (m_firstAncestorLevel != 0)
      superStr += ("\nFirst ancestor level: " + m_firstAncestorLevel);
    return superStr;
  }

  /**
   * Gets this step's dependent IDs.
   * Optimizes performance by returning set so as
   * to avoid conversion of member IDs to member labels and vice versa.
   * @return The set to contain IDs and/orr labels
   */
  public Vector getDependentIDs(String levelName)
  {
    // Returns null for every level, so no dependent IDs are reported.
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
   * Sets this step's operator.
   * @param int the operator
   */
  public void setFamilyOp(int o)
  {
    // Any int is stored, including -1 from convertOperatorStringToInt for an unknown XML name. The
    // event carries the old and new values as Integer under the XML key FamilyOp.
    Integer oldOp = new Integer(m_familyOp);
    m_familyOp = o;
    m_propSupport.firePropertyChange(OPERATOR_PROPERTY, oldOp,
                                     new Integer(m_familyOp));
  }

  /**
   * Gets this step's family operator.
   *
   * @return                  int one of the OP_ family operator values.
   */
  public int getFamilyOp()
  {
    return m_familyOp;
  }
  /*
    * Sets the first ancestor level to be included in the inclusion set
    * if this operator is OP_FIRSTANCESTORS.
    * @param int referencing the level to obtain
    */
    public void setFirstAncestorLevel(int i)
      { m_firstAncestorLevel = i;}
 /** 
   * Returns the operators ancestor level run time value
   * @retrun int referncing run time level
   */
 public int getFirstAncestorLevel()
  { return m_firstAncestorLevel; }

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
   * @return  evaluator class - FamilyStepEvaluator
   */
  public Class getEvaluatorClass() throws SelectionException
  {
    return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }

  /**
   * Gets the class of the evaluator assocaited with this step,
   * in the case of attaching to Analytic Workspace queries.
   * This is use to perform a query of a particular step type.
   * Exceptions will be thrown if class attempted to be loaded not available.
   * Class must either be in the class path or must have a security manager
   * associated with this file's current directory.
   *
   * @return  evaluator class - AWFamilyStepEvaluator or FamilyStepEvaluator
   */
  public Class getAWEvaluatorClass() throws SelectionException
  {
    // AW_EVALUATOR_CLASS_NAME is set in this class, so the first branch is taken; a null name
    // would fall back to getEvaluatorClass.
    if (AW_EVALUATOR_CLASS_NAME != null)
      return _getEvaluatorClass(AW_EVALUATOR_CLASS_NAME);
    else
      return getEvaluatorClass();
  }

  /**
   * Returns the step as a XML node
   * @param ctx XMLContext
   * @return Object step as an XML Node
   */
  public Object getXML(XMLContext ctx)
  {
    // An int outside the OP_ values is written as OP_CHILDREN because of the default in
    // convertOperatorIntToString. For example, -1 is saved as OP_CHILDREN and reads back as 0.
    ObjectNode node = (ObjectNode) super.getXML(ctx);
    node.addProperty(OPERATOR_PROPERTY,
                     convertOperatorIntToString(getFamilyOp()));
    node.addProperty(FIRST_ANCESTOR_LEVEL_PROPERTY, m_firstAncestorLevel);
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
    // A missing FamilyOp prints the trace and keeps the current operator. The level is read in its
    // own try, so it is still restored.
    try
    {
      setFamilyOp(convertOperatorStringToInt(
          node.getPropertyValueAsString(OPERATOR_PROPERTY)));
    }
    catch (NoSuchPropertyException e)
    {
      e.printStackTrace();
    }
    try
    { setFirstAncestorLevel(
        node.getPropertyValueAsInteger(FIRST_ANCESTOR_LEVEL_PROPERTY));
    }
    catch (NoSuchPropertyException e) {}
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
   * Converts a family operator int to its XML string.
   */
  protected String convertOperatorIntToString(int op)
  {
    // Default for ints that match no case; see getXML.
    String opString = XML_OP_CHILDREN;
    switch (op)
    {
      case OP_CHILDREN:
        opString = XML_OP_CHILDREN;
        break;
      case OP_PARENT:
        opString = XML_OP_PARENT;
        break;
      case OP_SIBLINGS:
        opString = XML_OP_SIBLINGS;
        break;
      case OP_ANCESTORS:
        opString = XML_OP_ANCESTORS;
        break;
      case OP_DESCENDANTS:
        opString = XML_OP_DESCENDANTS;
        break;
      case OP_LASTDESCENDANTS:
        opString = XML_OP_LASTDESCENDANTS;
        break;
      case OP_FIRSTANCESTORS:
        opString = XML_OP_FIRSTANCESTORS;
        break;
    }
    return opString;
  }

  /**
   * Converts string to family operator int or -1 if invalid string.
   */
  protected int convertOperatorStringToInt(String op)
  {
    // op must not be null, since equals is called on it. Matching is exact and case-sensitive:
    // OP_PARENT gives 1, op_parent gives -1.
    if (op.equals(XML_OP_CHILDREN))
      return OP_CHILDREN;
    else if (op.equals(XML_OP_PARENT))
      return OP_PARENT;
    else if (op.equals(XML_OP_SIBLINGS))
      return OP_SIBLINGS;
    else if (op.equals(XML_OP_ANCESTORS))
      return OP_ANCESTORS;
    else if (op.equals(XML_OP_DESCENDANTS))
      return OP_DESCENDANTS;
    else if (op.equals(XML_OP_LASTDESCENDANTS))
      return OP_LASTDESCENDANTS;
    else if (op.equals(XML_OP_FIRSTANCESTORS))
      return OP_FIRSTANCESTORS;
    else
      return -1;
  }

  /**
   * Set this object to one of the String states defined in the
   * Selection class.
   * @param state node of keys and values
   */
  public void setState(ObjectNode state)
  {
    super.setState(state);

    // family operator
    try
    {
      // The stored int is applied as is, without checking it against the OP_ values; a missing key
      // keeps the current operator.
      setFamilyOp(state.getPropertyValueAsInteger(OPERATOR_STATE));
    }
    catch (NoSuchPropertyException e) {}
    // family operator active level input value
    try
    { setFirstAncestorLevel(
               state.getPropertyValueAsInteger(FIRST_ANCESTOR_LEVEL_STATE));}
    catch (NoSuchPropertyException e) {}
  }

  /**
   * Get this object state.
   * @return node of keys and values
   */
  public ObjectNode getState()
  {
    // Both values are always written, so setState finds them in any state this method produced.
    ObjectNode state = super.getState();
    // family operator
    state.addProperty(OPERATOR_STATE, m_familyOp);
    // family operator active level input
    state.addProperty(FIRST_ANCESTOR_LEVEL_STATE, m_firstAncestorLevel);
    return state;
  }

  /**
   * Get the state name of this class.
   * @return the state name of this class
   */
  public String getStateName()
  {
    // FM keeps this type's saved state apart from FamilyLevelStep's FL and DrillLevelStep's DL.
    return STEP_STATE;
  }

}
