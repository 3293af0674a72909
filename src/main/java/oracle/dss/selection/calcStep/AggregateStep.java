package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/*
 * The class implementing an aggregation calculation step.
 */
public class AggregateStep
extends CalcStep
implements java.lang.Cloneable, Serializable, Persistable
{
  /**
   * Aggregate method values. Any string is accepted and stored, and equals compares them ignoring
   * case.
   */
  public static final String AGGREGATEMETHOD_AVERAGE = "average";
  public static final String AGGREGATEMETHOD_COUNT = "count";
  public static final String AGGREGATEMETHOD_MINIMUM = "minimum";
  public static final String AGGREGATEMETHOD_MAXIMUM = "maximum";
  public static final String AGGREGATEMETHOD_PERCENTOFTOTAL = "percentOfTotal";
  public static final String AGGREGATEMETHOD_SUM = "sum";
  // types for the aggregate type property
  public static final String AGGREGATETYPE_ADDSUBTRACT = "addSubtract";
  public static final String AGGREGATETYPE_DEFAULT = "default";
  public static final String AGGREGATETYPE_METHOD = "method";
  // types for evaluation of sub selections
  public static final String SELECTION_RERUN = "rerun";
  /**
   * The default set by both constructors.
   */
  public static final String SELECTION_USESAMELIST = "useSameList";

  // default view class name
  private static String VIEW_CLASS_NAME =
        "oracle.dss.calculation.client.calcStepView.AggregateStepView";

  // default evaluator class name
  private static String EVALUATOR_CLASS_NAME =
        "oracle.dss.dataSource.calcStepEvaluator.AggregateCalcStepEvaluator";

  /**
   * These names are the XML property keys, and stored steps are read back by them. Renaming one
   * leaves that value unread in existing XML.
   */
  private static final String PROPERTY_AGGREGATETYPE = "AggregateType";
  private static final String PROPERTY_AGGREGATEMETHOD = "AggregateMethod";
  private static final String PROPERTY_SELECTION = "Selection";
  private static final String PROPERTY_SELECTIONRESULT = "SelectionResult";
  private static final String PROPERTY_SELECTIONREMOVE = "SelectionRemove";
  private static final String PROPERTY_SELECTIONEVALUATION = "SelectionEvaluation";

  /* Operand attributes.
   */

  // The method of aggregation.
  protected CalcValue m_aggregateMethod = null;

  // The method type of aggregation.
  protected CalcValue m_aggregateType = null;

  // The selection being aggregated.
  protected CalcValue m_selection = null;

  // The selection result to add/subtract
  protected CalcValue m_selectionResult = null;

  // The selection to remove
  protected CalcValue m_selectionRemove = null;

  // evaluation of grouping selections
  protected CalcValue m_selectionEvaluation = null;

  /**
   * Creates an Aggregate step.
   */
  public AggregateStep()
  {
    super();
    // Both constructors start the type and selection evaluation non-null.
    setAggregateType(AGGREGATETYPE_DEFAULT);
    setSelectionEvaluation(SELECTION_USESAMELIST);
  }

  /**
   * Constructs a Aggregate calcstep argument list for a dimension
   * or dimension group.
   * @param dimension the abbreviated name of a dimension or dimension group
   * to which this step belongs
   */
  public AggregateStep(String dimension)
  {
    super();

    setDimension(dimension);
    setAggregateType(AGGREGATETYPE_DEFAULT);
    setSelectionEvaluation(SELECTION_USESAMELIST);
  }

  /*
   * Creates a copy of this object
   */
  public Object clone()
  {
    Selection selTmp = null;
    Selection selResultTmp = null;
    Selection selRemoveTmp = null;
    AggregateStep clone = null;

    try
    {
      clone = (AggregateStep) super.clone();
      clone.m_aggregateMethod = null;
      clone.m_aggregateType = null;
      clone.m_selection = null;
      clone.m_selectionResult = null;
      clone.m_selectionRemove = null;
      clone.m_selectionEvaluation = null;
      clone.setSelectionCalcValue(m_selection);
      clone.setSelectionResultCalcValue(m_selectionResult);
      clone.setSelectionRemoveCalcValue(m_selectionRemove);
      clone.setAggregateMethod(getAggregateMethod());
      clone.setAggregateType(getAggregateType());
      selTmp = getSelection();
      if (selTmp != null)
      {
        clone.setSelection((Selection)selTmp.clone());
      }
      selResultTmp = getSelectionResult();
      if (selResultTmp != null)
      {
        clone.setSelectionResult((Selection)selResultTmp.clone());
      }
      selRemoveTmp = getSelectionRemove();
      if (selRemoveTmp != null)
      {
        clone.setSelectionRemove((Selection)selRemoveTmp.clone());
      }
      clone.setSelectionEvaluation(getSelectionEvaluation());
    }
    catch (CloneNotSupportedException cns)
    {
      // A failed super.clone yields null rather than an exception.
      return null;
    }
    return (Object)clone;
  }

  /**
   * Determines if two objects are the same.  They are the same if their
   * state (of all the properties managed by this interface) is the same.
   * @param other is the potential equal object to this one.
   * @return boolean indicates whether this object is the same as the other
   * input object.
   */
  public boolean equals(Object other) {
    if (other == null || (!(other instanceof AggregateStep))) {
      return false;
    }
    AggregateStep otherAggStep = (AggregateStep) other;
    // The aggregate method, type and selection evaluation may be null on either side. String
    // values compare ignoring case; selections compare through Utility.compareObj.
    return super.equals(other) &&
            (getAggregateMethod() == null ? otherAggStep.getAggregateMethod() == null
                : getAggregateMethod().equalsIgnoreCase(otherAggStep.getAggregateMethod())) &&
            (getAggregateType() == null ? otherAggStep.getAggregateType() == null
                : getAggregateType().equalsIgnoreCase(otherAggStep.getAggregateType())) &&
            (getSelectionEvaluation() == null ? otherAggStep.getSelectionEvaluation() == null
                : getSelectionEvaluation().equalsIgnoreCase(otherAggStep.getSelectionEvaluation())) &&
            Utility.compareObj(getSelection(),otherAggStep.getSelection()) &&
            Utility.compareObj(getSelectionResult(),otherAggStep.getSelectionResult()) &&
            Utility.compareObj(getSelectionRemove(),otherAggStep.getSelectionRemove());

  }

  /**
   * Collects measure dependency ids from the four selection-related values in this order. The
   * aggregate method and type contribute none.
   */
  public Vector getDependentIDs(String fileName) {
    Vector vDest = null;
    vDest = getCalcValueMeasureDependencyIDs(m_selection,fileName);
    vDest = appendVector(vDest,getCalcValueMeasureDependencyIDs(m_selectionResult,fileName));
    vDest = appendVector(vDest,getCalcValueMeasureDependencyIDs(m_selectionRemove,fileName));
    vDest = appendVector(vDest,getCalcValueMeasureDependencyIDs(m_selectionEvaluation,fileName));
    return vDest;
  }

  /**
   * Returns the resolved class represented by the CalcStep evaluator class name.
   * @throws SelectionException if the evaluator class cannot be resolved
   * @return Class the class name of the calcstep class
   */
  public Class getEvaluatorClass() throws SelectionException
  {
    return _getEvaluatorClass(getEvaluatorClassName());
  }

  /**
   * Only the base default name is replaced, with no metadata lookup. The base name is qualified
   * with CalcStep because this class declares its own EVALUATOR_CLASS_NAME.
   */
  public String getEvaluatorClassName()
  {
    String className = super.getEvaluatorClassName();
    // if we are still using the default evaluator, use the aggregate evaluator
    if (CalcStep.EVALUATOR_CLASS_NAME.equals(className)) {
      className = EVALUATOR_CLASS_NAME;
    }
    return className;
  }

  /**
   * Default property editor view class name - used by property editor
   */
  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  /**
   * internal.
   * Attributes of this selection step class are stored external to
   * the CalcStepDef object to act more like a 'def' for AggregateCalcStep.
   * The def object in this case is a CalcValue object holding each attribute.
   * The following get/set methods will reference and set the embedded
   * attributes to this selection calc step definition.
   * @see #getAggregateMethodCalcValue
   * @see #setAggregateMethodCalcValue
   */
  public String getAggregateMethod()
  {
    // The plain getters return a value only when the CalcValue's type is exactly String, or
    // Selection for the selection getters. A CalcValue of another type set through a CalcValue
    // setter reads as null here, but is still returned by the matching CalcValue getter and still
    // written by getXML.
    String aggregateMethod = null;
    if (m_aggregateMethod != null &&
        m_aggregateMethod.getType() == String.class ) {
      aggregateMethod = (String)m_aggregateMethod.getValue();
    }
    return aggregateMethod;
  }

  /**
   * The calcvalue object representation of the aggregate method attribute
   * for this selection step.
   * @see #getAggregateMethod
   * @see #setAggregateMethodCalcValue(CalcValue)
   */
  public CalcValue getAggregateMethodCalcValue()
  {
    return m_aggregateMethod;
  }

  /**
   * internal.
   * Attributes of this selection step class are stored external to
   * the CalcStepDef object to act more like a 'def' for AggCalcStep.
   * The def object in this case is a CalcValue class holding each attribute.
   * The following get/set methods will reference and set the embedded
   * attributes to this selection calc step definition.
   * @see #getAggregateTypeCalcValue
   * @see #setAggregateTypeCalcValue
   */
  public String getAggregateType()
  {
    String aggregateType = null;
    if (m_aggregateType != null &&
        m_aggregateType.getType() == String.class ) {
      aggregateType = (String)m_aggregateType.getValue();
    }
    return aggregateType;
  }

  /**
   * Return the definition of the aggregate type to use.
   * @return The aggregate type
   */
  public CalcValue getAggregateTypeCalcValue()
  {
    return m_aggregateType;
  }

  /**
   * Return the Selection to use.
   * @return The selection to use
   */
  public Selection getSelection()
  {
    Selection sel = null;
    if (m_selection != null &&
        m_selection.getType() == Selection.class) {
      sel = (Selection)m_selection.getValue();
    }
    return sel;
  }

  /**
   * Return the definition of the selection to use.
   * @return The selection to use
   */
  public CalcValue getSelectionCalcValue()
  {
    return m_selection;
  }

  /**
   * Return the result of evaluating the addition selection
   * @return The results of the additional selection
   */
  public Selection getSelectionResult()
  {
    Selection sel = null;
    if (m_selectionResult != null &&
        m_selectionResult.getType() == Selection.class) {
      sel = (Selection)m_selectionResult.getValue();
    }
    return sel;
  }

  /**
   * Return the definition for the results of evaluating the addition selection
   * @return The results of the addition selection
   */
  public CalcValue getSelectionResultCalcValue()
  {
    return m_selectionResult;
  }

  /**
   * Return the result of evaluating the removal selection
   * @return The results of the removal selection
   */
  public Selection getSelectionRemove()
  {
    Selection sel = null;
    if (m_selectionRemove != null &&
        m_selectionRemove.getType() == Selection.class) {
      sel = (Selection)m_selectionRemove.getValue();
    }
    return sel;
  }

  /**
   * Return the definition for the results of evaluating the removal selection
   * @return The results of the removal selection
   */
  public CalcValue getSelectionRemoveCalcValue()
  {
    return m_selectionRemove;
  }

  /**
   * Return the selection evaluation.
   * @see #setSelectionEvaluation
   * @return The selection evaluation
   */
  public String getSelectionEvaluation()
  {
    String selEval = null;
    if (m_selectionEvaluation != null &&
        m_selectionEvaluation.getType() == String.class ) {
      selEval = (String)m_selectionEvaluation.getValue();
    }
    return selEval;
  }

  /**
   * Return the calcvalue definition of selection evaluation.
   * @see #getSelectionEvaluation
   * @see #setSelectionEvaluationCalcValue(CalcValue)
   * @return The selection evaluation
   */
  public CalcValue getSelectionEvaluationCalcValue()
  {
    return m_selectionEvaluation;
  }

  /**
   * Sets the aggregation method for this step.
   *
   * @param newAggMeth - AGGREGATEMETHOD_SUM, AGGREGATEMETHOD_COUNT, etc.
   */
  public void setAggregateMethod(String newAggMeth)
  {
    if(null == newAggMeth) {
      m_aggregateMethod = null;
      return;
    }
	// An existing CalcValue is updated in place, so an object obtained earlier from
	// getAggregateMethodCalcValue sees the change. A null argument drops the CalcValue entirely.
	if(m_aggregateMethod==null)
		m_aggregateMethod= new CalcValue();
    m_aggregateMethod.setType(String.class);
    m_aggregateMethod.setValue(new String(newAggMeth));
  }

  /**
   * Sets the calcvalue definition of aginst the aggregation method.
   *
   * @see #setAggregateMethod(String)
   * @see #getAggregateMethodCalcValue
   * @see #getAggregateMethod
   */
  public void setAggregateMethodCalcValue(CalcValue newAggMeth)
  {
    if(null == newAggMeth) {
      m_aggregateMethod = null;
      return;
    }
	if(m_aggregateMethod==null)
		m_aggregateMethod= new CalcValue();
    // The argument object itself is not kept; only its type and value are copied into this step's
    // own CalcValue.
    m_aggregateMethod.setType(newAggMeth.getType());
    m_aggregateMethod.setValue(newAggMeth.getValue());
  }

  /**
   * Set the type of aggregation to perform.
   * @param newAggType The new aggregation type to use.
   * @see #getAggregateType
   * @see #getAggregateTypeCalcValue
   * @see #setAggregateMethodCalcValue(CalcValue)
   */
  public void setAggregateType(String newAggType)
  {
    if(null == newAggType) {
      m_aggregateType = null;
      return;
    }
	if(m_aggregateType==null)
		m_aggregateType= new CalcValue();
    m_aggregateType.setType(String.class);
    m_aggregateType.setValue(new String(newAggType));
  }

  /**
   * Set the type of aggregation to perform with a calcvalue definition
   * @param newAggType The new typeof aggregation to use.
   * @see #setAggregateType(String)
   * @see #getAggregateType
   * @see #getAggregateTypeCalcValue
   */
  public void setAggregateTypeCalcValue(CalcValue newAggType)
  {
    if(null == newAggType) {
      m_aggregateType = null;
      return;
    }
	if(m_aggregateType==null)
		m_aggregateType= new CalcValue();
    m_aggregateType.setType(newAggType.getType());
    m_aggregateType.setValue(newAggType.getValue());
  }

  /**
   * Set the selection to perform the aggregation method on.
   * @param newSelection The new selection to use.
   * @see #getSelection
   * @see #getSelectionCalcValue
   * @see #setSelectionCalcValue
   */
  public void setSelection(Selection newSelection)
  {
    if(null == newSelection) {
      m_selection = null;
      return;
    }
	if(m_selection==null)
		m_selection= new CalcValue();
    // The selection is stored by reference, not cloned.
    m_selection.setType(Selection.class);
    m_selection.setValue(newSelection);
  }

  /**
   * Set the selection to perform the aggregation method on with a CalcValue.
   * @param newSelection The new selection calcvalue definition to use.
   * @see #getSelectionCalcValue
   * @see #getSelection
   * @see #setSelection
   */
  public void setSelectionCalcValue(CalcValue newSelection)
  {
    if(null == newSelection) {
      m_selection = null;
      return;
    }
	if(m_selection==null)
		m_selection= new CalcValue();
    m_selection.setType(newSelection.getType());
    m_selection.setValue(newSelection.getValue());
  }

  /**
   * Sets the selection whose result is to be added/subtracted from
   * the result of the operation.
   * @param newSelectionResult The new result to use.
   * @see #setSelectionResultCalcValue
   * @see #getSelectionResult
   * @see #getSelectionResultCalcValue
   */
  public void setSelectionResult(Selection newSelectionResult)
  {
    if(null == newSelectionResult) {
      m_selectionResult = null;
      return;
    }
	if(m_selectionResult==null)
		m_selectionResult= new CalcValue();
    m_selectionResult.setType(Selection.class);
    m_selectionResult.setValue(newSelectionResult);
  }

  /**
   * Sets the result selection using a CalcValue definition.
   * @param newSelectionResult the new calcvalue definition for the selection result to use.
   * @see #getSelectionResult
   * @see #setSelectionResult
   * @see #getSelectionResultCalcValue
   */
  public void setSelectionResultCalcValue(CalcValue newSelectionResult)
  {
    if(null == newSelectionResult) {
      m_selectionResult = null;
      return;
    }
    if (null == newSelectionResult)
    {
      return;
    }
	if(m_selectionResult==null)
		m_selectionResult= new CalcValue();
    m_selectionResult.setType(newSelectionResult.getType());
    m_selectionResult.setValue(newSelectionResult.getValue());
  }

  /**
   * Sets the selection whose result is to be added/subtracted from
   * the result of the operation.
   * @param newSelectionRemove the new selection to use
   * @see #getSelectionRemove
   * @see #getSelectionRemoveCalcValue
   * @see #setSelectionRemoveCalcValue
   */
  public void setSelectionRemove(Selection newSelectionRemove)
  {
    if(null == newSelectionRemove) {
      m_selectionRemove = null;
      return;
    }
	if(m_selectionRemove==null)
		m_selectionRemove= new CalcValue();
    m_selectionRemove.setType(Selection.class);
    m_selectionRemove.setValue(newSelectionRemove);
  }

  /**
   * Sets the new remove selection for this step.
   * @param newSelectionRemove the new remove selection calcvalue definition.
   * @see #getSelectionRemoveCalcValue
   * @see #getSelectionRemove
   * @see #setSelectionRemove
   */
  public void setSelectionRemoveCalcValue(CalcValue newSelectionRemove)
  {
    if(null == newSelectionRemove) {
      m_selectionRemove = null;
      return;
    }
	if(m_selectionRemove==null)
		m_selectionRemove= new CalcValue();
    m_selectionRemove.setType(newSelectionRemove.getType());
    m_selectionRemove.setValue(newSelectionRemove.getValue());
  }

  /**
   * Sets the selection evaluation.
   * The selection evaluation specifies how selections referenced by dimension
   * or dimension subgroup calculation steps nested within the operation
   * Are to be evaluated.  The incoming evaluation value of newEvaluationType
   * should be either {@link #SELECTION_USESAMELIST} or
   * {@link #SELECTION_RERUN}.
   * 'SELECTION_USESAMELIST' indicates that if a dimension group within an
   * operation contains a selection reference, that selection should be used
   * to create the member list rather than rerunning this selection on the
   * parent dimension to create the member list.
   * @param newEvaluationType Indicates how sub selections within a selection
   * step should be treated.
   * @see #getSelectionEvaluation
   * @see #getSelectionEvaluationCalcValue
   * @see #setSelectionEvaluationCalcValue
   */
  public void setSelectionEvaluation(String newEvaluationType)
  {
    if( null == newEvaluationType ) {
      m_selectionEvaluation = null;
      return;
    }
	if(m_selectionEvaluation==null)
		m_selectionEvaluation= new CalcValue();
    m_selectionEvaluation.setType(String.class);
    // Unlike the other string setters, the value is stored without a new String copy. It is not
    // checked against SELECTION_RERUN or SELECTION_USESAMELIST.
    m_selectionEvaluation.setValue(newEvaluationType);
  }

  /**
   * Set the selection evaluation for the step.
   * The selection evaluation specifies how selections referenced by dimension
   * or dimension subgroup calculation steps nested within the operation
   * are to be evaluated.  This calcvalue definition of selection evaluation type
   * for this step must be a string with the following values...
   *
   * <br><u>{@link #SELECTION_RERUN SELECTION_RERUN}</u><br>
   * The selection for the grouped dimension or dimension subgroup is rerun
   * against its parent dimension in order to retrieve the list of child
   * members to be used for the computation.  The parent dimension for a
   * dimension subgroup is the part of its qualified name before the first
   * period.  The parent dimension for a subdimension group is the part of
   * its qualified name before the first colon.<br>
   * <br><u>{@link #SELECTION_USESAMELIST SELECTION_USESAMELIST}</u><br>
   * If a dimension or dimension subgroup is qualified by a selection reference,
   * that selection's result should be used as the member list for the computation.
   * @param newEvaluationType the new selection evaluation calcvalue definition.
   * @see #getSelectionEvaluation
   * @see #setSelectionEvaluation
   */
  public void setSelectionEvaluationCalcValue(CalcValue newEvaluationType)
  {
    if(null == newEvaluationType) {
      m_selectionEvaluation = null;
      return;
    }
	if(m_selectionEvaluation==null)
		m_selectionEvaluation= new CalcValue();
    m_selectionEvaluation.setType(newEvaluationType.getType());
    m_selectionEvaluation.setValue(newEvaluationType.getValue());
  }

  public Object getXML(XMLContext context)
  {
    Object node = null;
    ObjectNode treeNode = (ObjectNode)super.getXML(context);
    // Any exception, including a null node from the superclass, makes the whole result null rather
    // than a partial node.
    try {
      treeNode.addProperty(PROPERTY_AGGREGATEMETHOD,
          getCalcValueXML(context, getAggregateMethodCalcValue()));
      treeNode.addProperty(PROPERTY_AGGREGATETYPE,
          getCalcValueXML(context, getAggregateTypeCalcValue()));
      treeNode.addProperty(PROPERTY_SELECTION,
          getCalcValueXML(context, getSelectionCalcValue()));
      treeNode.addProperty(PROPERTY_SELECTIONRESULT,
          getCalcValueXML(context, getSelectionResultCalcValue()));
      treeNode.addProperty(PROPERTY_SELECTIONREMOVE,
          getCalcValueXML(context, getSelectionRemoveCalcValue()));
      treeNode.addProperty(PROPERTY_SELECTIONEVALUATION,
          getCalcValueXML(context, getSelectionEvaluationCalcValue()));
    }
    catch (Exception ioe) {
      treeNode = null;
    }
    node = treeNode;
    return node;
  }

  public void setXML(XMLContext context, Object tree)
  {
    Object node = null;
    ObjectNode treeNode = null;
    super.setXML(context, tree);
    // Properties are read in a fixed order, and the first exception stops reading. Values read
    // before it are kept, while later ones keep what they had before, e.g. the constructor
    // defaults. Reordering these calls changes which values survive a partial node.
    try {
      treeNode = (ObjectNode)tree;
      node = treeNode.getPropertyValueAsObjectNode(PROPERTY_AGGREGATEMETHOD);
      setAggregateMethodCalcValue(getXMLCalcValue(context, (ObjectNode)node));
      node = treeNode.getPropertyValueAsObjectNode(PROPERTY_AGGREGATETYPE);
      setAggregateTypeCalcValue(getXMLCalcValue(context, (ObjectNode)node));
      node = treeNode.getPropertyValueAsObjectNode(PROPERTY_SELECTION);
      setSelectionCalcValue(getXMLCalcValue(context, (ObjectNode)node));
      node = treeNode.getPropertyValueAsObjectNode(PROPERTY_SELECTIONRESULT);
      setSelectionResultCalcValue(getXMLCalcValue(context, (ObjectNode)node));
      node = treeNode.getPropertyValueAsObjectNode(PROPERTY_SELECTIONREMOVE);
      setSelectionRemoveCalcValue(getXMLCalcValue(context, (ObjectNode)node));
      node = treeNode.getPropertyValueAsObjectNode(PROPERTY_SELECTIONEVALUATION);
      setSelectionEvaluationCalcValue(getXMLCalcValue(context, (ObjectNode)node));

    }
    catch (NoSuchPropertyException ioe) {
    }
    catch (Exception e) {
    }
    return;
  }
}
