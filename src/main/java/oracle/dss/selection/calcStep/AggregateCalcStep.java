package oracle.dss.selection.calcStep;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Calc step that aggregates over an optional referenced Selection. When no selection is set, the
 * step's hierarchy is persisted in its place. The selection is exposed as the step's only
 * persistable component and is deep-copied by clone.
 */
public class AggregateCalcStep extends CalcStep
{
  //default evaluator class name
  private static String EVALUATOR_CLASS_NAME =
    "oracle.dss.dataSource.calcStepEvaluator.AggregateCalcStepEvaluator";
  /**
   * Used instead of the aggregate evaluator when the step's dimension has a non-empty aw_version
   * property.
   */
  private static String OLAPI11g_EVALUATOR_CLASS_NAME =
    "oracle.dss.dataSource.calcStepEvaluator.OlapiAggregateCalcStepEvaluator";

  private static final String PROPERTY_SELECTION = "Selection";
  private static final String PROPERTY_DEPENDENT_IDS = "DependentPersistableIDs";
  private static final String PROPERTY_UNIQUE_ID = "uniqueID";
  private static final String PROPERTY_CUSTOM_EXPRESSION = "custom_expression";
  private static final String PROPERTY_FORMULA = "formula";
  private static final String PROPERTY_HIERARCHY = "hierarchy";
  private static final String PROPERTY_HIERARCHY_ID = "id";
  /**
   * The referenced selection
   */
  protected Selection m_selection = null;
  /**
   * The raw id of the step.
   */
  private transient String m_rawID = null;
  /**
   * The unique objectID of the step. ::= object id::object type code
   */
  private String m_uniqueID = null;
  /**
   * The array of uniqueIDs for all dependent persistable objects.
   */
  private Vector m_dependentIDs = null;
  /**
   * Expression used to create the step
   */
  private String m_customMemberExpression;

  public AggregateCalcStep()
  {
    super();

    // Both constructors set the same calc member property; keep them in step.
    setCalcMemberProperty(2);
  }

  /**
   * Constructs a Aggregate calcstep argument list for a dimension
   * or dimension group.
   *
   * @param dimension the abbreviated name of a dimension or dimension group
   * to which this step belongs
   */
  public AggregateCalcStep(String dimension)
  {
    super();

    setDimension(dimension);
    setCalcMemberProperty(2);
  }

  /**
   * @return returns the step condition class name
   */
  public String getEvaluatorClassName()
  {
    // Only the base default evaluator name is replaced, and a name set explicitly on the step is
    // returned unchanged. The base name must be qualified with CalcStep, because the unqualified
    // EVALUATOR_CLASS_NAME here is this class's own field. If neither lookup finds the dimension,
    // the base default name is returned as is.
    String className = super.getEvaluatorClassName();
    // if we are still using the default evaluator:
    if (CalcStep.EVALUATOR_CLASS_NAME.equals(className))
    {
      MetadataManagerServices mms = getMetadataManagerServices();
      // if there is a metadata manager available
      if (mms != null)
      {
        try
        {
          // Initalize the dimension.
          // try the unique ID.
          MDDimension md = null;
          // The id taken by MMUtilities._extractID is tried first, then the dimension string as
          // stored, so either form of the dimension resolves.
          md = mms.getDimensionByUniqueID(MMUtilities._extractID(getDimension()));
          if (md == null)
            md = mms.getDimensionByUniqueID(getDimension());
          if (md != null)
          {
            // if the dimension has AnalyticWorkspace metadata.
            String aw = (String)md.getObjPropertyValue("aw_version");
            // A non-empty aw_version selects the OLAPI evaluator. A missing or empty value, a
            // lookup error or a missing metadata manager all select the aggregate evaluator.
            if (aw != null && aw.length() > 0)
            {
              className = OLAPI11g_EVALUATOR_CLASS_NAME;
            }
            else
            {
              className = EVALUATOR_CLASS_NAME;
            }
          }
        }
        catch (MetadataManagerException e)
        {
          className = EVALUATOR_CLASS_NAME;
        }
      }
      else
      {
        className = EVALUATOR_CLASS_NAME;
      }
    }
    return className;
  }

  /**
   * Returns the resolved class represented by the step evaluator class name.
   * @throws SelectionException if the evaluator class cannot be resolved
   * @return Class the class name of the step condition class
   */
  public Class getEvaluatorClass() throws SelectionException
  {
    return _getEvaluatorClass(getEvaluatorClassName());
  }

  /**
   * Returns the raw id of this step
   *
   * @see #setRawID
   * @return  the raw id of this step
   */
  public String getRawID()
  {
    return m_rawID;
  }

  /**
   * Sets the raw id of this step
   *
   * @see #getRawID
   * @param rawID the rawID.
       */
  public void setRawID(String rawID)
  {
    m_rawID = rawID;
  }

  /**
   * Returns the unique id of this step
   *
   * @see #setUniqueID
   * @return  the unique id of this step
   */
  public String getUniqueID()
  {
    return m_uniqueID;
  }

  /**
   * Sets the unique id of this step
   *
   * @see #getUniqueID
   * @param uniqueID the uniqueID of the associated metadata object.
   */
  public void setUniqueID(String uniqueID)
  {
    m_uniqueID = uniqueID;
  }

  /**
   * Returns the array of dependent persistable unique ids
   *
   * @return  the array of uniqued dependent persistable ids
   */
  public Vector getDependentIDs()
  {
    // Returns the stored vector itself, not a copy. It stays null until setDependentIDs is called
    // with a non-null vector or setXML runs.
    return m_dependentIDs;
  }

  /**
   * Sets the dependent ids to those passed in
   * @param dependentIDs - Vector of persistable's unique object IDs
   */
  public void setDependentIDs(Vector dependentIDs)
  {
    // A null argument leaves the current list untouched. Otherwise the list is replaced by the
    // input with duplicates dropped and first-seen order kept, e.g. [a, b, a] becomes [a, b].
    // Elements must be Strings.
    if (dependentIDs == null)
    {
      return;
    }
    if (dependentIDs == m_dependentIDs)
    {
      dependentIDs = new Vector(dependentIDs);
    }
    // The existing vector is reused, so a reference obtained earlier from getDependentIDs sees the
    // new contents.
    if (m_dependentIDs == null) {
      m_dependentIDs = new Vector();
    }else if (!m_dependentIDs.isEmpty())
      m_dependentIDs.clear();

    Enumeration elements = dependentIDs.elements();
    while (elements.hasMoreElements())
    {
      String oneID = (String) elements.nextElement();
      if (!m_dependentIDs.contains(oneID))
      {
        m_dependentIDs.add(oneID);
      }
    }
    return;
  }

  // Persistable implementation.

  /**
   * Gets the selection object associated with this aggregate step.
   *
   * @see #setSelection
   * @return Selection the selection object associated with this step.
   */
  public Selection getSelection()
  {
    return m_selection;
  }

  /**
   * Sets the selection associated with this aggregate step.
   *
   * @see #getSelection
   * @param selection the selection associated with this step.
   */
  public void setSelection(Selection selection)
  {
    m_selection = selection;
  }

  /**
   * Returns the PersistableAttributes during an export to show the relationship
   * between objects managed by the metadata manager.
   * @return the attributes of the components of this object.
   */
  public PersistableAttributes getPersistableAttributes(PersistableAttributes pa)
  {
    // The analytic workspace goes into sub type 3 and is merged into the base attributes. If the
    // base returns null, nothing is added and null is returned.
    pa = super.getPersistableAttributes(pa);
    PersistableAttributes paAgg = new PersistableAttributes();
    paAgg.setCompSubType3(getAnalyticWorkspace());

    if (pa != null)
      pa.merge(paAgg);

    return pa;
  }

  /**
   * Returns a an array of AggregateInfo objects, one for each persistable
   * component that this object owns.
   * @return AggregateInfo[] with one entry for each component.
   * @see #setPersistableComponents
   */
  public AggregateInfo[] getPersistableComponents()
  {
    // Returns null, not an empty array, when there is no selection.
    if (getSelection() != null) {
      AggregateInfo[] aggreArray = new AggregateInfo[1];
      aggreArray[0] = new AggregateInfo(getSelection(), 1);
      return aggreArray;
    }
    else {
      return null;
    }
  }

  /**
   * Notifies the object implementing this interface to use the associated
   * specified array of persistable objects.  This is typically called by an
   * external object to help set the state of this object after restoration
   * from persisted storage.
   * @param aggregatedPersistables is the array of persistable object
   * components used by this object.
   * @see #getPersistableComponents
   */
  public void setPersistableComponents(AggregateInfo[] aggregatedPersistables)
  {
    if (aggregatedPersistables == null) {
      return;
    }

    // Only Selection components are taken and any others are ignored. With several selections the
    // last one wins. A null array leaves the current selection in place.
    for (int i=0; i<aggregatedPersistables.length; i++)
    {
      AggregateInfo ai = aggregatedPersistables[i];
      Persistable componentPersistable = ai.getPersistable();
      if (componentPersistable instanceof Selection)
      {
        setSelection((Selection)componentPersistable);
      }
    }
  }

  /**
   * Creates a copy of this step; the selection is cloned as well.
   */
  public Object clone()
  {
    AggregateCalcStep copy = null;

    try
    {
      // Only the selection is copied here, so a copy can change its selection without touching
      // this step.
      copy = (AggregateCalcStep)super.clone();
      if(m_selection != null){
      	copy.m_selection =  (Selection)this.m_selection.clone();
      }
    }catch( CloneNotSupportedException e)
    {
      System.out.println("Error cloning the AggregateCalcStep object: "+e);
    }
    return copy;
  }


  public void setCustomMemberExpression(String expression) {
    m_customMemberExpression = expression;
  }

  public String getCustomMemberExpression() {
    return m_customMemberExpression;
  }

  /**
   * Returns the XML representation of an XMLPersistable class.
   * You can create an XMLPersistable class with the resultant ObjectNode
   * from XMLContext.readNode();
   * @param context describes the attributes of the conversion.
   * @return Object the ObjectNode representation of the input root object.
   */
  public Object getXML(XMLContext context)
  {
    Object node = null;

    ObjectNode treeNode = (ObjectNode)super.getXML(context);
    if (treeNode == null)
        return null;
    // The hierarchy is written only when there is no selection; setXML reads it back under the
    // same condition.
    if (getSelection() == null)
        addHierarchyID(treeNode);
    // 209 marks a custom member step
    if (getType() != 209 ) {
      try {
        // Failures writing the operands are discarded, so the dependent ids are still written.
        addOperandElement(context, treeNode, 26);
        addOperandElement(context, treeNode, 23);
      }
      catch (Exception e) {
      }
    } else {
      // A custom member step stores its formula instead of the operands.
      addCustomExpression(treeNode);
    }
    // The dependent ids container is always written, even when it is empty.
    addDependentIDs(treeNode);
    node = treeNode;
    return node;
  }

  /**
   * Returns the persistable class storing the contents of the specified
   * ObjectNode tree.
   * @param context describes attributes on how to interpret the input root
   * object.
   * @param tree is the ObjectNode representation of an XMLPersistable class
   */
  public void setXML(XMLContext context, Object tree)
  {
    super.setXML(context, tree);

    ObjectNode treeNode = (ObjectNode)tree;

    if (getType() != 209 ) {
      try {
        setOperandElement(context, treeNode, 26 );
        setOperandElement(context, treeNode, 23 );
      }
      catch (Exception e) {
      }
    } else {
      // A custom member step saved without a formula falls back to reading operands, so either
      // layout can be read.
      String expression = retrieveCustomExpression(treeNode);
      setCustomMemberExpression(expression);
      if (expression == null) {
        try {
          setOperandElement(context, treeNode, 26 );
          setOperandElement(context, treeNode, 23 );
        }
        catch (Exception e) {
        }
      }
    }
    // The hierarchy is restored only when nothing above produced a selection, matching getXML.
    if (getSelection() == null) {
      try {
        String ids = retrieveHierarchyId(treeNode);
        if(ids != null) {
        setHierarchy(ids);
      }
      }
      catch (Exception e) {
      }
    }
    // A missing container yields an empty vector, never null, so the dependent ids are always
    // replaced on read.
    Vector depIDs = retrieveDependentIDs(treeNode);
    setDependentIDs(depIDs);
  }

  /**
   * Puts the hierarchy in the xml only if no selection is specified.
   * @param treeNode
   */
  private void addHierarchyID(ObjectNode treeNode) {
    ContainerNode hierarchyNode = new ContainerNode(PROPERTY_HIERARCHY);
    hierarchyNode.addContainedObject(new PropertyNode(PROPERTY_HIERARCHY_ID, getHierarchy()));
    treeNode.addContainer(hierarchyNode);
  }

  private String retrieveHierarchyId(ObjectNode treeNode) {
    String value = null;
    ContainerNode hierarchyNode = treeNode.getContainer(PROPERTY_HIERARCHY);
    if (hierarchyNode != null) {
      value = hierarchyNode.getProperty(PROPERTY_HIERARCHY_ID).getValueAsString();
    }
    return value;
  }

  private void addDependentIDs(ObjectNode treeNode)
  {
    ContainerNode dependentNode = new ContainerNode(PROPERTY_DEPENDENT_IDS);
    Vector dependentIDs = getDependentIDs();
    if (dependentIDs != null)
    {
      Enumeration elements = dependentIDs.elements();
      while (elements.hasMoreElements())
      {
        String oneID = (String) elements.nextElement();
        // Each id becomes its own uniqueID property, and retrieveDependentIDs reads them back in
        // the same order.
        dependentNode.addContainedObject(new PropertyNode(PROPERTY_UNIQUE_ID, oneID));
      }
    }
    treeNode.addContainer(dependentNode);
  }

  private Vector retrieveDependentIDs(ObjectNode treeNode) {
    ContainerNode dependentNode = treeNode.getContainer(PROPERTY_DEPENDENT_IDS);
    Vector dependentIDs = new Vector();
    if (dependentNode != null) {
      Enumeration elements = dependentNode.getPropertyNodes(PROPERTY_UNIQUE_ID);
      while (elements.hasMoreElements()) {
        PropertyNode oneID = (PropertyNode)elements.nextElement();
        dependentIDs.addElement(oneID.getValueAsString());
      }
    }
    return dependentIDs;
  }

  private void addCustomExpression(ObjectNode treeNode)
  {
    ContainerNode customNode = new ContainerNode(PROPERTY_CUSTOM_EXPRESSION);
    PropertyNode oneNode = new PropertyNode(PROPERTY_FORMULA, getCustomMemberExpression());
    customNode.addContainedObject(oneNode);
    treeNode.addContainer(customNode);
  }

  private String retrieveCustomExpression(ObjectNode treeNode) {
    ContainerNode customNode = treeNode.getContainer(PROPERTY_CUSTOM_EXPRESSION);
    String expression = null;
    if (customNode != null) {
      expression = customNode.getProperty(PROPERTY_FORMULA).getValueAsString();
    }
    return expression;
  }

  public String toString()
  {
    String sTemp = super.toString();

    sTemp += "\nCalulated Member Unique ID: "+ getUniqueID();
    return sTemp;
  }

  /**
   * Get the name for the top level in the specified hierarchy
   * @param hier - MDHierarchy to get top level for.
   * @return the name
   */
  public String getTopLevelName(MDHierarchy hier)
  {
    // The first level is taken as the top. Returns null for a null hierarchy, no levels, or a
    // failed level lookup.
    MDLevel [] levels;
    String str = null;

    if (hier != null)
    {
      try
      {
        levels = hier.getLevels();
        if (levels != null && levels.length > 0)
        {
          // Assume the first is the top...
          str = levels[0].getName();
        }
      }
      catch (Exception e)
      {
      }

    }

    return str;
  }

  public String getLevel(String calcDimension)
  {
    // An explicitly set level wins. Otherwise the level is the top level of a hierarchy, taken
    // from calcDimension if it is non-empty, else from the selection's hierarchy, else from the
    // step's own. Returns null when there is no metadata manager, the hierarchy is not found, or
    // the lookup throws.
    String str = super.getLevel();

    // if property wasn't set, try to derive it...
    if (str == null)
    {
      String hierName = null;
      if (calcDimension==null || calcDimension.length()==0)
      {
        Selection sel = getSelection();
        if (sel != null)
        {
          hierName = sel.getHierarchy();
        }
        else
        {
          hierName = getHierarchy();
        }
      }
      else
        hierName = calcDimension;

      if (hierName != null)
      {
        MetadataManagerServices mms = getMetadataManagerServices();

        if (mms != null)
        {
          // Get the hierarchy
          MDHierarchy md = null;
          try
          {
            // Same two-step lookup as for the dimension: the extracted id first, then the name as
            // given.
            md = mms.getHierarchyByUniqueID(MMUtilities._extractID(hierName));
            if (md == null)
              md = mms.getHierarchyByUniqueID(hierName);

            if (md != null)
                str = getTopLevelName(md);
          }
          catch (MetadataManagerException ignore)
          {
          }
        }
      }
    }

    return str;
  }
}
