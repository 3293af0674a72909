package oracle.dss.selection.step;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.PersistableUtilities;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * TupleStep holds the list of dimension names, hierarchy names, and an array of tuples that require evaluation to resolve.
 */


public class TupleStep extends Step
{
  private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.TupleStepEvaluator";

  private static final String XML_NAME = "TupleStep";

  private static final String TUPLE_PROPERTY = "Tuple";
  private static final String TUPLE_LIST_PROPERTY = "Tuples";
  private static final String MEMBER_PROPERTY = "TupleMember";

  private static final String TUPLE_LEVEL_PROPERTY = "TupleLevel";
  private static final String TUPLE_LEVEL_LIST_PROPERTY = "TupleLevels";
  private static final String LEVEL_MEMBER_PROPERTY = "TupleLevelMember";

  private static final String DIMENSIONS_LIST_PROPERTY = "TupleDimensions";
  private static final String DIMENSIONS_PROPERTY = "TupleDimension";
  private static final String HIERARCHIES_LIST_PROPERTY = "TupleHierarchies";
  private static final String HIERARCHIES_PROPERTY = "TupleHierarchy";

  /**
   * These short codes are node names used by getState and setState; the longer names above are
   * used by getXML and setXML. STEP_STATE is what getStateName reports.
   */
  public static final String STEP_STATE = "T";
  private static final String DIMENSION_LIST_STATE = "DL";
  private static final String DIMENSION_STATE = "D";
  private static final String HIERARCHY_LIST_STATE = "HL";
  private static final String HIERARCHY_STATE = "H";
  private static final String TUPLE_LIST_STATE = "V";
  private static final String TUPLE_STATE = "O";
  private static final String TUPLE_MEMBER_STATE = "M";
  private static final String TUPLE_LEVEL_LIST_STATE = "LV";
  private static final String TUPLE_LEVEL_STATE = "LO";
  private static final String TUPLE_LEVEL_MEMBER_STATE = "LM";

  private Vector m_vDimnames = new Vector();
  private Vector m_vHierarchies  = new Vector();
  /**
   * Each tuple is a Vector of member strings, one per dimension, in m_vDimnames order.
   */
  private Vector m_vTuples = new Vector();

  private Vector m_vTuplesLevels = new Vector(); // vector of vectors of levels parallel to m_vTuples

  /**
   * Default constructor.
   */
  public TupleStep()
  { 
    super();
  }


  /**
   * Constructs a TupleStep with the list of dimension names.
   * @param dims list of dimension names.
   */
  public TupleStep(Vector dims)
  {
    this();
    setDimensions(dims);
  }

  /**
   * Constructs a TupleStep with the dimension names and the list of tuples.
   * @param dims list of dimension names.
   * @param tuples tuples with dimension and hierarchy into which the tuples evaluate to.
   */
  public TupleStep(Vector dims, Vector tuples)
  {
    this(dims);
    setTuples(tuples);
  }

  /**
   * Determines if this TupleStep is equal to the parameter object.
   * @param obj The object to test for equality.
   * @return <code>true</code> if this Tuplestep is equal to the parameter object, <code>false</code> otherwise.
   */
  public boolean equals(Object obj)
  {
    if (obj == null || false == obj instanceof TupleStep)
    {
      return false;
    }

    TupleStep theObj = (TupleStep)obj;
    // Tuples and levels are compared position by position, so the same tuples in another order
    // make the steps unequal.
    return super.equals(obj) &&
           Utility.compareVectors(m_vDimnames, theObj.m_vDimnames) &&
           Utility.compareVectors(m_vHierarchies, theObj.m_vHierarchies) &&
           _compareVectorOfVectors(m_vTuples, theObj.m_vTuples) &&
           _compareVectorOfVectors(m_vTuplesLevels, theObj.m_vTuplesLevels);
  }

  /** 
   * Makes a clone of this step
   * @return The copy of this step.
   * @exception CloneNotSupportedException if the object's class does not support the Cloneable interface. 
   * Subclasses that override the clone method can also throw this exception to indicate that an instance cannot be cloned.
   */
  public Object clone() throws CloneNotSupportedException
  {
	  // Notification is switched off on this step and on the clone while the clone's tuples and
	  // levels are replaced, so those setters fire no property change. Both are switched back on
	  // before returning.
	  m_propSupport.setNoNotification(true);
	  TupleStep theObj = (TupleStep)super.clone();
	  theObj.setDimensions(this.getDimensions());
	  m_propSupport.setNoNotification(true);
	  theObj.m_propSupport.setNoNotification(true);
	  // Each tuple and level vector is cloned one level deep, so adding or removing members in the
	  // clone leaves this step untouched. The member values themselves are shared.
	  if (null != m_vTuples)
		  theObj.setTuples(this._copyVectorOfVectors(m_vTuples));
	  if (null != m_vTuplesLevels)
		  theObj.setTuplesLevels(this._copyVectorOfVectors(m_vTuplesLevels));
	  m_propSupport.setNoNotification(false);
	  theObj.m_propSupport.setNoNotification(false);
	  return theObj;
  }

  /**
   * Copies the various properties of the parameter object to this object.
   * @param theStep The TupleStep object to copy the properties from.
   */
  public void copyFrom(Step theStep)
  {
    super.copyFrom(theStep);
    TupleStep theObj = null;
    try
    {
      theObj = (TupleStep)theStep;
    }
    catch (ClassCastException ce)
    {
      ce.printStackTrace();
    }

    // A step of another class gets only the base properties, because the cast failure is printed
    // and swallowed. Tuples are assigned by reference, so afterwards both steps share one tuple
    // vector.
    if (null != theObj)
    {
      this.setDimensions(theObj.getDimensions());
      this.setHierarchies(theObj.getHierarchies());
      this.setTuples(theObj.getTuples());
      this.setTuplesLevels(theObj.getTuplesLevels());
    }
  }

  protected Vector convertMetadataStringVectorVector(Vector v, String prop)
  {
    // Applies convertMetadataStringVector to each inner tuple; a null outer vector gives null.
    Vector ret = null;
    if (null != v)
    {
      ret = new Vector();
      Enumeration e = v.elements();
      while (e.hasMoreElements()) 
      {
        ret.addElement(convertMetadataStringVector((Vector)e.nextElement(), prop));
      }
    }
    return ret;
  }

  public String toString()
  {
    String s = super.toString();
    s += "\nTuple dims: " + m_vDimnames;
    s += "\nTuple hiers: " + m_vHierarchies;
    // Only the tuples go through the metadata conversion, with the "value" property; the other
    // lists are printed as stored.
    s += "\nTuple array: " + convertMetadataStringVectorVector(m_vTuples, "value");
    s += "\nTuple level array: " + m_vTuplesLevels;
    return s;
  }

  /**
   * Gets the list of IDs for a specific dimension and hierarchy.
   * @param dimension the dimension to get IDs.
   * @return list of IDs corresponding to the specified dimension and hierarchy.
   * @see #setDependentIDs
   */
  public Vector getDependentIDs(String dimension)
  {
    Vector dependentIDs = null;
    int idx = getDimensions().indexOf(dimension);
    // A dimension that is not in the list yields null, not an empty vector.
    if (idx != -1)
    {
      dependentIDs = new Vector();
      Enumeration e = getTuples().elements();
      Vector v = null;
      while (e.hasMoreElements())
      {
        v = (Vector)e.nextElement();
        if (v != null)
        {
          // A tuple holds one member per dimension, in the order of the dimension list, so the
          // dimension's index picks its member. Null tuples are skipped, so the result can be
          // shorter than the tuple count. With dimensions [A, B] and tuples [[a1, b1], [a2, b2]],
          // asking for B gives [b1, b2].
          dependentIDs.addElement(v.elementAt(idx));
        }
      }
    }
    return dependentIDs;
  }

  /**
   * Sets the list of IDs for a specific dimension.
   * @param dimension the dimension to set IDs.
   * @param ids the IDs to set, consumed one per tuple.
   * @return the IDs left over after one has been set for each tuple.
   * @see #getDependentIDs
   */
  public Vector setDependentIDs(String dimension, Vector ids)
  {
    int idx = getDimensions().indexOf(dimension);
    if (idx != -1 && ids != null)
    {

      Vector excess = new Vector();

      Enumeration e = getTuples().elements();
      Vector v = null;
      while (e.hasMoreElements())
      {
        v = (Vector)e.nextElement();
        if (v != null)
        {
          // ids is consumed from the front and edited in place, so the caller's vector ends up
          // holding only the leftovers, which is what is returned. It must hold at least one id
          // per non-null tuple, or firstElement throws NoSuchElementException. For example, ids
          // [x, y, z] over two tuples sets x and y at the dimension's position and leaves [z].
          v.setElementAt(ids.firstElement(), idx);
          ids.removeElementAt(0);
        }
      }
      return ids;
    }
    return ids;
  }

  /**
   * Determines if level information is missing for any tuple member and, if so, adds a new level structure
   * for this step.
   * @param ss MetadataInfo interface to use to access metadata.
   * @param datMapClass data model map class name.
   * @param datasrcname data source name.
   * @param memLevStructures list of member level structures.
   * @return the list of member level structures, with a new structure added if level information is missing.
   */
  public Vector areMemberLevelPropertiesSet(MetadataInfo ss, String datMapClass, String datasrcname, Vector memLevStructures)
    throws SelectionException
  {
    Vector tuples = getTuples();
    Vector tuplesLevels = getTuplesLevels();
    boolean bMissingLevelInfo = anyLevelHoles(tuples, tuplesLevels);
    if (bMissingLevelInfo)
    {
      // Holes are detected by the inherited anyLevelHoles. When there are none, the caller's list
      // is returned as passed.
      memLevStructures = addNewLevelStructure(datMapClass, datasrcname, memLevStructures, this.getClass().getName(), tuples, tuplesLevels);
    }
    return memLevStructures;
  }


  /**
   * Sets the level and member information for this step.
   * @param structure MemberLevelStruct.Structure which has parallel structure to the overall dimension structure.
   */
  public void setMemberLevels(MemberLevelStruct.Structure structure)
  {
    // A null structure or a null level vector leaves the current levels unchanged. Otherwise the
    // vector returned by getLevels becomes the level list.
    if (null == structure)
    {
      return;
    }

    Vector newDataStructure = structure.getLevels();
    if (null != newDataStructure)
    {
      setTuplesLevels(newDataStructure);
    }
  }


  /**
   * Gets the list of dimension names.
   * @return the list of dimension names.
   */
  public Vector getDimensions()
  {
    return m_vDimnames;
  }

  /**
   * Sets the list of dimension names.
   * @param v list of dimension names.
   */
  public void setDimensions(Vector v)
  {
    m_vDimnames = v;
  }

  /**
   * Gets the list of hierarchy names.
   * @return the list of hierarchy names.
   */
  public Vector getHierarchies()
  {
    return m_vHierarchies;
  }

  /**
   * Sets the list of hierarchy names.
   * @param v list of hierarchy names.
   */
  public void setHierarchies(Vector v)
  {
    m_vHierarchies = v;
  }

  /**
   * Sets the list of tuples.
   * @param v list of tuples.
   */
  public void setTuples(Vector v)
  {
    Object oldValue = m_vTuples;
    m_vTuples = v;
    m_propSupport.firePropertyChange("Tuples", oldValue, m_vTuples); 
  }

  /**
   * Gets the list of tuples.
   * @return list of tuples.
   */
  public Vector getTuples()
  {
    return m_vTuples;
  }

  /**
   * Sets the list of tuple levels.
   * @param v list of tuple levels.
   */
  public void setTuplesLevels(Vector v)
  {
    Object oldValue = m_vTuplesLevels;
    m_vTuplesLevels = v;
    m_propSupport.firePropertyChange("TuplesLevels", oldValue, m_vTuplesLevels);
  }

  /**
   * Gets the list of tuple levels.
   * @return list of tuple levels.
   */
  public Vector getTuplesLevels()
  {
    return m_vTuplesLevels;
  }


  public boolean isEmpty()
  {
    return getTupleCount()==0;
  }

  public Vector getFirstTuple()
  {
    // Throws NoSuchElementException when there are no tuples, so check isEmpty first.
    return (Vector)m_vTuples.firstElement();
  }
  
  /**
   * Retrieves the number of tuples in the list.
   * @return number of tuples in the list.
   */
  public int getTupleCount()
  {
    return m_vTuples.size();
  }

  /**
   * Retrieves the tuple at the specified index.
   * @param idx index of the tuple.
   */
  public Vector getTuple(int idx)
  {
    // An index past the end gives null instead of throwing; a negative index still throws from
    // Vector.elementAt.
    if (idx >= m_vTuples.size())
      return null;
    else
      return (Vector)m_vTuples.elementAt(idx);
  }

  /**
   * Determines if tuple exist
   * @return true if tuple exists, false otherwise.
   */
  public boolean hasTuple(Vector tuple)
  {
    // This is a linear scan with Utility.compareVectors, so adding n tuples one by one costs on
    // the order of n squared comparisons.
    Enumeration e = m_vTuples.elements();
    while (e.hasMoreElements())
    {
      if (Utility.compareVectors(tuple, (Vector)e.nextElement()))
        return true;
    }
    return false;
  }

  /**
   * Add a tuple to the tuple list.
   * It adds only if it does not exist
   */
  public void addTuple(Vector tuple)
  {
    // Adds no level entry and fires no property change.
    if (! hasTuple(tuple))
      m_vTuples.addElement(tuple);
  }

  /**
   * Add tuples to the tuple list.
   * It adds only if it does not exist
   */
  public void addTuples(Vector tuples)
  {
    for (int i=0; i < tuples.size(); i++)
    {
        addTuple((Vector)tuples.elementAt(i));
    }
  }

  /**
   * Add a tuple to the tuple list along with the level information.
   * It adds only if it does not exist
   */
  public void addTuple(Vector tuple, Vector tupleLevel)
  {
    if (! hasTuple(tuple))
    {
      // Tuple and level are appended together so their indexes stay parallel.
      m_vTuples.addElement(tuple);
      m_vTuplesLevels.addElement(tupleLevel);
    }
  }

  /**
   * Add tuples to the tuple list along with the level information.
   * It adds only if it does not exist
   */
  public void addTuples(Vector tuples, Vector tupleLevels)
  {
    for (int i=0; i < tuples.size(); i++)
    {
        // tupleLevels needs at least as many entries as tuples. A tuple that is already present
        // skips its level as well, which keeps each level vector at the same index as its tuple.
        addTuple((Vector)tuples.elementAt(i), (Vector)tupleLevels.elementAt(i));
    }
  }


  /**
   * Removes a tuple from the tuple list.
   */
  public boolean removeTuple(Vector tuple)
  {
    // Only the first matching tuple and its level are removed.
    for (int i=0; i < m_vTuples.size(); i++)
    {
      if (Utility.compareVectors(tuple, (Vector)m_vTuples.elementAt(i)))
      {
        removeTuple(i);
        return true;
      }
    }
    return false;
  }

  /**
   * Removes a tuple at the specified index.
   * @param idx index of the tuple.
   */
  public void removeTuple(int idx)
  {
    m_vTuples.removeElementAt(idx);
    // The level list can be shorter than the tuple list, for instance after addTuple without
    // levels. A level entry is therefore removed only when one exists at that index.
    if (idx < m_vTuplesLevels.size())
      m_vTuplesLevels.removeElementAt(idx);
  }

  /**
   * Removes the specified list of tuples.
   * @param list of tuples.
   */
  public void removeTuples(Vector tuples)
  {
    for (int i=0; i < tuples.size(); i++)
    {
      removeTuple((Vector)tuples.elementAt(i));
    }
  }

  static public Vector sortNames(Vector v)
  {
    Vector vSorted = new Vector();
    // A null input returns null; an empty one returns an empty vector.
    if (v == null)
    {
      return null;
    }

    Vector vReturn = null;
    for (int i=0; i<v.size(); i++)
    {
      boolean bAdded = false;
      String sAttr = (String)v.elementAt(i);
      for (int j=0; j<vSorted.size(); j++)
      {
        // This is an insertion sort in ascending String.compareTo order: each name goes before the
        // first sorted name that is not smaller. For example, [b, a, c] becomes [a, b, c]. The
        // input vector is left unchanged, and every element must be a non-null String.
        if (sAttr.compareTo((String)vSorted.elementAt(j)) <= 0)
        {
          bAdded = true;
          vSorted.insertElementAt(sAttr, j);
          break;
        }
      }
      if (! bAdded)
      {
        vSorted.addElement(sAttr);
      }
    }
    return vSorted;
  }

  static public boolean compareNames(Vector vFirst, Vector vSecond)
  {
    // Two nulls match; one null and one list do not.
    if ((vFirst == null) && (vSecond == null))
    {
      return true;
    }
    else if ((vFirst == null) || (vSecond == null))
    {
      return false;
    }

    // we index and make sure that a sorted list is always sent back. Therefore,
    // if the sizes are not the same, then they do not compare
    if (vFirst.size() != vSecond.size())
      return false;

    // Sorting makes the position-by-position check below ignore order, so [x, y] and [y, x]
    // compare equal. Duplicates still count: [a, a, b] differs from [a, b, b].
    vFirst = sortNames(vFirst);
    vSecond = sortNames(vSecond);

    boolean bReturn = true;
    for (int i=0; i<vFirst.size(); i++)
    {
      String sAttr = (String)vFirst.elementAt(i);
      String sNextAttr = (String)vSecond.elementAt(i);
      if (! sAttr.equals(sNextAttr))
      {
        bReturn = false;
        break;
      }
    }
    return bReturn;
  }

  /**
   * Get the view class name corresponding to this step object.
   * For example, PageViewStep and PresentationStep should return the DMLPageView and PresentationStep view class name.
   * @return view class name for step.
   */
  public String getViewClassName()
  {
	// This step has no view class, so null is returned.
	return null;
  }

  /**
   * Get the evaluator class object for the evaluator corresponding to this step.
   * @return evaluator class object for the evaluator corresponding to this step.
   */
  public Class getEvaluatorClass() throws SelectionException
  {
	  return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }

  public Object getXML(XMLContext ctx)
  {
    ObjectNode on = (ObjectNode)super.getXML(ctx);

    // dimensions
    ContainerNode lnDims = null;
    lnDims = new ContainerNode(DIMENSIONS_LIST_PROPERTY);
    int size = m_vDimnames.size();
    for (int i = 0; i < size; i++)
    {
      lnDims.addContainedObject(new PropertyNode(DIMENSIONS_PROPERTY, (String)m_vDimnames.elementAt(i)));
    }
    on.addContainer(lnDims);

    // hierarchies
    ContainerNode lnHiers = null;
    lnHiers = new ContainerNode(HIERARCHIES_LIST_PROPERTY);
    size = m_vHierarchies.size();
    for (int i = 0; i < size; i++)
    {
      lnHiers.addContainedObject(new PropertyNode(HIERARCHIES_PROPERTY, (String)m_vHierarchies.elementAt(i)));
    }
    on.addContainer(lnHiers);

    // tuples
    Enumeration e = null;
    Vector tuples = getTuples();
    ContainerNode lnTuples = new ContainerNode(TUPLE_LIST_PROPERTY);
    if (tuples != null)
    {
      e = tuples.elements();
      while (e.hasMoreElements())
        lnTuples.addContainedObject(saveTuple(ctx, (Vector)e.nextElement(), TUPLE_PROPERTY, MEMBER_PROPERTY));
    }
    on.addContainer(lnTuples);

    // convert the names to ids now
    Vector v = getDependentIDs(PersistableUtilities.getMeasureDimName(ctx));
    setDependentID(ctx, v, false);

    // tuples levels
    Vector tuplesLevels = getTuplesLevels();
    ContainerNode lnTuplesLevels = new ContainerNode(TUPLE_LEVEL_LIST_PROPERTY);
    if (tuplesLevels != null)
    {
      e = tuplesLevels.elements();
      while (e.hasMoreElements())
        lnTuplesLevels.addContainedObject(saveTuple(ctx, (Vector)e.nextElement(), TUPLE_LEVEL_PROPERTY, LEVEL_MEMBER_PROPERTY));
    }
    on.addContainer(lnTuplesLevels);

    return on;
  }

  public void setXML(XMLContext ctx, Object on)
  {
    super.setXML(ctx, on);

    ObjectNode onTuple = (ObjectNode)on;

    // dimensions
    ContainerNode lnDims = onTuple.getContainer(DIMENSIONS_LIST_PROPERTY);
    // The dimension and hierarchy containers must be present in the node. A missing tuple or level
    // container leaves the current list in place.
    m_vDimnames = new Vector();
    Enumeration e = lnDims.getPropertyNodes(DIMENSIONS_PROPERTY);
    PropertyNode pn = null;
    while (e.hasMoreElements())
    {
      pn = (PropertyNode)e.nextElement();
      m_vDimnames.addElement(pn.getValueAsString());
    }

    // hierarchies
    ContainerNode lnHiers = onTuple.getContainer(HIERARCHIES_LIST_PROPERTY);
    m_vHierarchies = new Vector();
    e = lnHiers.getPropertyNodes(HIERARCHIES_PROPERTY);
    while (e.hasMoreElements())
    {
      pn = (PropertyNode)e.nextElement();
      m_vHierarchies.addElement(pn.getValueAsString());
    }

    // tuples
    ContainerNode lnTuples = onTuple.getContainer(TUPLE_LIST_PROPERTY);
    if (lnTuples != null)
    {
      m_vTuples = new Vector();
      e = lnTuples.getContainerNodes(TUPLE_PROPERTY);
      while (e.hasMoreElements())
      {
        m_vTuples.addElement(loadTuple((ContainerNode)e.nextElement(), MEMBER_PROPERTY));
      }
    }

    // convert the names to ids now
    int size = m_vDimnames.size();
    Vector v = null;
    ContainerNode cn = null;
    String measureDimName = PersistableUtilities.getMeasureDimName(ctx);
    if (measureDimName != null)
    {
      for (int i=0; i<size; i++)
      {
        if (measureDimName.equals((String)m_vDimnames.elementAt(i)))
        {
          v = getDependentIDs(measureDimName);
          if (v != null)
          {
            v = getDependentID(ctx, v, false);
            setDependentIDs(measureDimName, v);
          }
          break;
        }
      }
    }

    // tuples levels
    ContainerNode lnTuplesLevels = onTuple.getContainer(TUPLE_LEVEL_LIST_PROPERTY);
    if (lnTuplesLevels != null)
    {
      m_vTuplesLevels = new Vector();
      e = lnTuplesLevels.getContainerNodes(TUPLE_LEVEL_PROPERTY);
      while (e.hasMoreElements())
      {
        m_vTuplesLevels.addElement(loadTuple((ContainerNode)e.nextElement(), LEVEL_MEMBER_PROPERTY));
      }
    }

    return;
  }

  protected Vector loadTuple(ContainerNode cn, String memberName)
  {
    // A missing container yields null; otherwise member values come back as strings in document
    // order.
    if (cn != null)
    {
      Vector v = new Vector();
      Enumeration e = cn.getPropertyNodes(memberName);
      PropertyNode pn;
      while (e.hasMoreElements())
      {
        pn = (PropertyNode)e.nextElement();
        v.addElement(pn.getValueAsString());
      }
      return v;
    }
    return null;
  }

  protected ContainerNode saveTuple(XMLContext ctx, Vector v, String objectName, String memberName)
  {
    String value = null;
    ContainerNode cn = new ContainerNode(objectName);
    // A null tuple is written as an empty container and reads back as an empty vector, not null.
    if (v != null)
    {
      for (Enumeration e = v.elements(); e.hasMoreElements(); )
      {
        value = (String)e.nextElement();
        cn.addContainedObject(new PropertyNode(memberName, value));
      }
    }
    return cn;
  }

  public String getTagName()
  {
	  return XML_NAME;
  }
  
  private Vector _copyVectorOfVectors(Vector v)
  {
	  // Inner elements must be non-null, since each one is cloned; Vector.clone copies only the
	  // element references.
	  if (null == v)
		  return null;
	  Vector ret = new Vector();
	  Vector current = null;
	  for (int i = 0; i < v.size(); i++)
	  {
		  current = (Vector) v.elementAt(i);
		  ret.addElement(current.clone());
	  }
	  return ret;
  }
  
  private boolean _compareVectorOfVectors(Vector vOne, Vector vTwo)
  {
	  // The same reference, including both null, counts as equal. Otherwise the sizes and then
	  // each inner pair must match.
	  if (vOne == vTwo)
		  return true;
	  if ((vOne == null) || (vTwo == null))
		  return false;
	  if (vOne.size() != vTwo.size())
		  return false;
	  Vector v1 = null;
	  Vector v2 = null;
	  for (int i = 0; i < vOne.size(); i++)
	  {
		  v1 = (Vector) vOne.elementAt(i);
		  v2 = (Vector) vTwo.elementAt(i);
		  if (!Utility.compareVectors(v1, v2))
			  return false;
	  }
	  return true;
  }

  public void setState(ObjectNode on)
  {
    super.setState(on);
    Vector v = null;
    Enumeration e1 = null;
    ContainerNode lnDims = on.getContainer(DIMENSION_LIST_STATE);
    // Each list is replaced only when its container is present, and the tuple and level setters
    // fire property changes.
    if (null != lnDims)
    {
      v =  new Vector();
      e1 = lnDims.getPropertyNodes(DIMENSION_STATE);
      PropertyNode pn = null;
      while (e1.hasMoreElements())
      {
        pn = (PropertyNode)e1.nextElement();
        v.addElement(pn.getValueAsString());
      }
      setDimensions(v);
    }

    ContainerNode lnHiers = on.getContainer(HIERARCHY_LIST_STATE);
    if (null != lnHiers)
    {
      v = new Vector();
      e1 = lnHiers.getPropertyNodes(HIERARCHY_STATE);
      while (e1.hasMoreElements())
      {
        v.addElement(((PropertyNode)e1.nextElement()).getValueAsString());
      }
      setHierarchies(v);
    }

    ContainerNode lnTups = on.getContainer(TUPLE_LIST_STATE);
    if (null != lnTups)
    {
      v = new Vector();
      Enumeration e2 = lnTups.getContainerNodes(TUPLE_STATE);
      Enumeration e3 = null;
      PropertyNode theNode = null;
      while (e2.hasMoreElements())
      {
        ContainerNode cn = (ContainerNode) e2.nextElement();
        Vector m = new Vector();
        e3 = cn.getPropertyNodes(TUPLE_MEMBER_STATE);
        while (e3.hasMoreElements())
        {
          theNode = (PropertyNode) e3.nextElement();
          m.addElement(theNode.getValueAsString());
        }
        v.addElement(m);
      }
      setTuples(v);
    }

    ContainerNode lnTupsLevels = on.getContainer(TUPLE_LEVEL_LIST_STATE);
    if (null != lnTupsLevels)
    {
      v = new Vector();
      Enumeration e2 = lnTupsLevels.getContainerNodes(TUPLE_LEVEL_STATE);
      Enumeration e3 = null;
      PropertyNode theNode = null;
      while (e2.hasMoreElements())
      {
        ContainerNode cn = (ContainerNode) e2.nextElement();
        Vector m = new Vector();
        e3 = cn.getPropertyNodes(TUPLE_LEVEL_MEMBER_STATE);
        while (e3.hasMoreElements())
        {
          theNode = (PropertyNode) e3.nextElement();
          m.addElement(theNode.getValueAsString());
        }
        v.addElement(m);
      }
      setTuplesLevels(v);
    }
  }

  public ObjectNode getState()
  {
    ObjectNode on = super.getState();
    ContainerNode lnDim = new ContainerNode(DIMENSION_LIST_STATE);
    if (null != m_vDimnames)
    {
      Enumeration e1 = m_vDimnames.elements();
      while (e1.hasMoreElements())
      {
        lnDim.addContainedObject(new PropertyNode(DIMENSION_STATE, (String)e1.nextElement()));
      }
    }
    on.addContainer(lnDim);

    ContainerNode lnHier = new ContainerNode(HIERARCHY_LIST_STATE);
    if (null != m_vHierarchies)
    {
      Enumeration e1 = m_vHierarchies.elements();
      while (e1.hasMoreElements())
      {
        lnHier.addContainedObject(new PropertyNode(HIERARCHY_STATE, (String)e1.nextElement()));
      }
    }
    on.addContainer(lnHier);

    ContainerNode lnTups = new ContainerNode(TUPLE_LIST_STATE);
    if (null != m_vTuples)
    {
      Vector mm = null;
      ContainerNode entry = null;
      String m = null;
      Enumeration e1 = m_vTuples.elements();
      while (e1.hasMoreElements())
      {
        mm = (Vector)e1.nextElement();
        entry = new ContainerNode(TUPLE_STATE);

        // A null tuple still gets an empty entry, so entry positions stay aligned with the level
        // entries written below.
        if (null != mm)
        {
          Enumeration e2 = mm.elements();
          while (e2.hasMoreElements())
          {
            m = (String) e2.nextElement();
            entry.addContainedObject(new PropertyNode(TUPLE_MEMBER_STATE, m));
          }
        }
        lnTups.addContainedObject(entry);
      }
    }
    on.addContainer(lnTups);

    ContainerNode lnTupsLevels = new ContainerNode(TUPLE_LEVEL_LIST_STATE);
    if (null != m_vTuplesLevels)
    {
      Vector mm = null;
      ContainerNode entry = null;
      String m = null;
      Enumeration e1 = m_vTuplesLevels.elements();
      while (e1.hasMoreElements())
      {
        mm = (Vector)e1.nextElement();
        entry = new ContainerNode(TUPLE_LEVEL_STATE);

        if (null != mm)
        {
          Enumeration e2 = mm.elements();
          while (e2.hasMoreElements())
          {
            m = (String) e2.nextElement();
            entry.addContainedObject(new PropertyNode(TUPLE_LEVEL_MEMBER_STATE, m));
          }
        }
        lnTupsLevels.addContainedObject(entry);
      }
    }
    on.addContainer(lnTupsLevels);

    return on;
  }

  public String getStateName()
  {
    return STEP_STATE;
  }

}
