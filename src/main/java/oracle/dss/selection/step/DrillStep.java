/*
 * Records a hierarchy's drill state as two sets of parallel vectors: drill-down entries (target,
 * parent, query parent, level, level name and an OlapQDR) and drill-up entries (target, parent,
 * level, level name). drill() routes each request to _drillDown or _drillUp. Each first cancels an
 * opposite entry for the same member, together with the entries collected as nested under it, and
 * appends a new entry only when nothing was cancelled. Because every add, remove and lookup goes
 * by index, the vectors in each set must stay index-aligned. Level offsets and level names are
 * converted into each other through MetadataInfo. The state is persisted either as XML nodes
 * (getXML/setXML) or as a delimited diff string that getState builds against an older DrillStep
 * and setState replays by toggling entries.
 */
package oracle.dss.selection.step;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class DrillStep extends Step implements DrillStepType
{

  // Drill Type
  public final static int DRILL_DOWN = 0;
  public final static int DRILL_UP   = 1;

  /**
   * Returned unchanged by getViewClassName, so that method yields null.
   */
  private static String VIEW_CLASS_NAME = null;
  /**
   * Class name handed to Step._getEvaluatorClass to resolve the evaluator class for this step.
   */
  private static String EVALUATOR_CLASS_NAME =
    "oracle.dss.dataSource.stepEvaluator.DrillStepEvaluator";
  private final static String XML_NAME = "DrillStep";

  /**
   * Names of the XML containers and elements written by getXML and read by setXML.
   * DRILL_DOWN_LIST_PROPERTY, PARENTS_LIST_PROPERTY, QUERY_PARENTS_LIST_PROPERTY and
   * DRILL_UP_LIST_PROPERTY also name property change events, and DRILL_DOWN_QDR_PROPERTY names an
   * event only, so renaming one can change both the persisted format and what listeners see.
   */
  private final static String DRILL_DOWN_LIST_PROPERTY  = "DrillDownTargets";
  private final static String DRILL_DOWN_LEVELS_PROPERTY = "DrillDownBlocks";
  private final static String DRILL_DOWN_LEVEL_NAMES_PROPERTY = "DrillDownLevels";
  private final static String DRILL_DOWN_QDR_LIST_PROPERTY = "DrillDownQDRs";
  private final static String DRILL_DOWN_QDR_PROPERTY = "DrillDownQDR";
  private final static String DRILL_UP_LIST_PROPERTY  = "DrillUpTargets";
  private final static String DRILL_UP_LEVELS_PROPERTY = "DrillUpBlocks";
  private final static String DRILL_UP_LEVEL_NAMES_PROPERTY = "DrillUpLevels";
  private final static String DRILL_UP_PARENTS_PROPERTY = "DrillUpParents";
  private final static String TARGET_PROPERTY = "Target";
  private final static String PARENTS_LIST_PROPERTY = "TargetParents";
  private final static String LEVELS_PROPERTY = "Block";
  private final static String LEVEL_NAMES_PROPERTY = "LevelNames";
  private final static String PARENTS_PROPERTY = "DrillUpParentsProp";
  private final static String PARENT_PROPERTY = "Parent";
  private final static String QUERY_PARENTS_LIST_PROPERTY = "QueryParents";
  private final static String QUERY_PARENT_PROPERTY = "QueryParent";

  /**
   * Drill-down target unique names. Index i here also indexes m_vTargetsParents, m_vQueryParents,
   * m_vDrillDownLevels and m_vDrillDownQDRs, and addDrillDownTarget and _removeDrillDownTarget
   * grow and shrink these five vectors together.
   */
  protected Vector m_vDrillDownTargets = new Vector();
  // Parent of each drill down target, used to find nested drills
  protected Vector m_vTargetsParents = new Vector();
  // Query parent of each drill down target, used when nesting and removing
  // duplicates
  protected Vector m_vQueryParents = new Vector();
  /**
   * Level offset (Integer) per drill-down target; -1 is what the short drill() overload passes
   * when no depth is known, and what retrieveIntVector and setState store for an unreadable value.
   */
  protected Vector m_vDrillDownLevels = new Vector();
  /**
   * Level names matching m_vDrillDownLevels, rebuilt by generateLevelNames and turned back into
   * offsets by generateLevelDepths; add and remove calls do not update it.
   */
  protected Vector m_vDrillDownLevelNames = new Vector();
  /**
   * One OlapQDR per drill-down target; hasAsymmetricDrill, getNonAsymDrills and
   * clearAsymmetricDrills treat a null or empty QDR as a symmetric drill and a non-empty one as an
   * asymmetric drill.
   */
  protected Vector m_vDrillDownQDRs = new Vector();
  /**
   * Drill-up targets, parallel to m_vDrillUpParents and m_vDrillUpLevels; drill-up entries are
   * matched by unique name alone.
   */
  protected Vector m_vDrillUpTargets = new Vector();
  protected Vector m_vDrillUpParents = new Vector();
  protected Vector m_vDrillUpLevels = new Vector();
  protected Vector m_vDrillUpLevelNames = new Vector();
  /**
   * Only stored, compared, cloned and printed in this class; neither getXML nor getState writes
   * it.
   */
  protected boolean m_appendRoot      = false;

  private static final String STEP_STATE = "DS";
  private static final String DRILL_DOWN_STATE = "D";
  private static final String DRILL_UP_STATE = "U";
  private static final String ADDED_TARGETS_STATE = "A";
  private static final String REMOVED_TARGETS_STATE = "R";
  private static final String TARGET_STATE = "T";
  /**
   * Characters that separate fields ('*'), records ('t') and the drill-up section ('u') in state
   * strings. Every name getState writes goes through Selection.escapeStateString with this set and
   * escape character 'q', and setState unescapes with the same arguments after splitting.
   */
  private static final char[] DELIMITERS = { '*', 't', 'u' };
  /**
   * Joins a QDR member's data value and level name inside one state field; getQDRState writes it
   * and setState splits on it.
   */
  private static final String LEVEL_NAME_DELIMITER = "*-";

  public DrillStep()
  {
    super();
  }

  public DrillStep(String name)
  {
    super(name);
  }

  public DrillStep(String name, String hierarchy)
  {
    super(name);
    setHierarchy(hierarchy);
  }

  /**
   * The vectors are stored as given, not copied, so the caller's vectors become the step's lists,
   * and the three drill-down vectors should be index-aligned.
   */
  public DrillStep(String name, String hierarchy, Vector drillDownTargets,
    Vector targetsParents, Vector queryParents, Vector drillUpTargets)
  {
    super(name);
    setHierarchy(hierarchy);
    setDrillDownTargets(drillDownTargets);
    setTargetsParents(targetsParents);
    setQueryParents(queryParents);
    setDrillUpTargets(drillUpTargets);
  }

  /**
   * Only DRILL_DOWN uses parents and queryParents; DRILL_UP stores the targets alone, without
   * parents or levels, and any other drillType leaves the step with just a name and hierarchy.
   */
  public DrillStep(String name, String hierarchy, int drillType,
    Vector targets, Vector parents, Vector queryParents) throws
    InvalidStepArgException
  {
    super(name);
    setHierarchy(hierarchy);
    if (drillType == DRILL_DOWN)
    {
      setDrillDownTargets(targets);
      setTargetsParents(parents);
      setQueryParents(queryParents);
    }
    else if (drillType == DRILL_UP)
      setDrillUpTargets(targets);
  }

  /**
   * Name lists are printed through Step.convertMetadataStringVector, while levels and QDRs use
   * Vector.toString; level names are not printed.
   */
  public String toString()
  {
    String stepString = super.toString();
    stepString += "\nDrill down targets: " +
      this.convertMetadataStringVector(m_vDrillDownTargets, "value");
      stepString += "\nTargets' parents: " +
        this.convertMetadataStringVector(m_vTargetsParents, "value");
      stepString += "\nTargets' query parents: " +
        this.convertMetadataStringVector(m_vQueryParents, "value");
      stepString += "\nDrill down levels: " + m_vDrillDownLevels;
    stepString += "\nDrill down QDRs: " + m_vDrillDownQDRs;
    stepString += "\nDrill up targets: " +
      this.convertMetadataStringVector(m_vDrillUpTargets, "value");
    stepString += "\nDrill up parents: " +
      this.convertMetadataStringVector(m_vDrillUpParents, "value");
    stepString += "\nDrill up levels: " + m_vDrillUpLevels;
    if (m_appendRoot)
      stepString += "\nAppending root";
    return stepString;
  }

  /**
   * Collects the data of each member on the given dimension whose getType() is 0, walking the QDRs
   * in vector order; setDependentIDs relies on this same order and filter when it writes
   * replacements back.
   */
  public Vector getDependentIDs(String dimension)
  {
    Vector dependentIDs = new Vector();

    if (m_vDrillDownQDRs != null)
    {
      Enumeration qdrs = m_vDrillDownQDRs.elements();
      OlapQDR qdr = null;
      while  (qdrs.hasMoreElements())
      {
        qdr = (OlapQDR)qdrs.nextElement();
        if (qdr != null)
        {
          OlapQDRMember drillMember = (OlapQDRMember)qdr.getDimMember(dimension);
          if (drillMember != null)
          {
            if (drillMember.getType() == 0)
              dependentIDs.addElement(drillMember.getData());
          }
        }
      }
    }

    return dependentIDs;
  }

  /**
   * Extends the inherited list with the members named in the five name vectors, resolved against
   * this step's dimension, then with those in each drill-down QDR.
   */
  public Vector getMemberDependencies()
  {
    Vector dependencies = super.getMemberDependencies();
    dependencies = Step.includeMemberDependencies(m_vDrillDownTargets, getDimension(), dependencies);
    dependencies = Step.includeMemberDependencies(m_vTargetsParents, getDimension(), dependencies);
    dependencies = Step.includeMemberDependencies(m_vQueryParents, getDimension(), dependencies);
    dependencies = Step.includeMemberDependencies(m_vDrillUpTargets, getDimension(), dependencies);
    dependencies = Step.includeMemberDependencies(m_vDrillUpParents, getDimension(), dependencies);
    for (int i = 0;  i < m_vDrillDownQDRs.size(); i++)
      dependencies = Step.includeMemberDependencies((OlapQDR)m_vDrillDownQDRs.elementAt(i), dependencies);
    return dependencies;
  }

  /**
   * Applies the same replacement to every list that holds member names and to each drill-down QDR,
   * so a renamed member is renamed in all of them.
   */
  public void replaceDimensionMembers(Vector uniqueNames, Vector names, Vector memberGroups)
  {
    super.replaceDimensionMembers(uniqueNames, names, memberGroups);
    Step.replaceDimensionMembers(m_vDrillDownTargets, getDimension(), uniqueNames, names, memberGroups);
    Step.replaceDimensionMembers(m_vTargetsParents, getDimension(), uniqueNames, names, memberGroups);
    Step.replaceDimensionMembers(m_vQueryParents, getDimension(), uniqueNames, names, memberGroups);
    Step.replaceDimensionMembers(m_vDrillUpTargets, getDimension(), uniqueNames, names, memberGroups);
    Step.replaceDimensionMembers(m_vDrillUpParents, getDimension(), uniqueNames, names, memberGroups);
    for (int i = 0;  i < m_vDrillDownQDRs.size(); i++)
      Step.replaceDimensionMembers((OlapQDR)m_vDrillDownQDRs.elementAt(i), uniqueNames, names, memberGroups);
  }

  /**
   * Consumes ids from the front, one per QDR member that getDependentIDs would report, and returns
   * the remainder; the vector passed in is modified. Example: QDRs [q0 with a type-0 member, null,
   * q2 with a type-0 member] and ids [x, y, z] give q0 x, q2 y, and [z] is returned. ids must hold
   * at least as many elements as there are such members, because Vector.firstElement throws on an
   * empty vector.
   */
  public Vector setDependentIDs(String dimension, Vector ids)
  {
    if (m_vDrillDownQDRs != null)
    {
      Enumeration qdrs = m_vDrillDownQDRs.elements();
      OlapQDR qdr = null;
      while  (qdrs.hasMoreElements())
      {
        qdr = (OlapQDR)qdrs.nextElement();
        if (qdr != null)
        {
          OlapQDRMember drillMember = (OlapQDRMember)qdr.getDimMember(dimension);
          if (drillMember != null)
          {
            if (drillMember.getType() == 0)
            {
              qdr.removeDimMemberPair(dimension);
              qdr.addDimMemberPair(dimension, (String)ids.firstElement());
              ids.removeElementAt(0);
            }
          }
        }
      }
    }

    return ids;
  }

  /**
   * Returns paramState unchanged when there is no hierarchy or info has no levels for it.
   * Otherwise, each target list that Step.anyLevelHoles flags adds a level request tagged 0
   * (drill-down) or 1 (drill-up). Those tags are the indexes setMemberLevels switches on when the
   * filled levels come back. Each non-null drill-down QDR then adds its own requests.
   */
  public Vector areMemberLevelPropertiesSet(MetadataInfo info,
    String dimension, String hierarchy, Vector paramState)
    throws SelectionException
  {
    if (getHierarchy() == null)
      return paramState;
    if ( (info == null) || (!info.hasLevels(getHierarchy())))
      return paramState;

    if (anyLevelHoles(m_vDrillDownTargets, m_vDrillDownLevels))
    {
      paramState = addNewLevelStructure(dimension, hierarchy, paramState, 0,
        this.getClass().getName(), m_vDrillDownTargets, m_vDrillDownLevels);
    }
    if (anyLevelHoles(m_vDrillUpTargets, m_vDrillUpLevels))
    {
      paramState = addNewLevelStructure(dimension, hierarchy, paramState, 1,
        this.getClass().getName(), m_vDrillUpTargets, m_vDrillUpLevels);
    }
    if (m_vDrillDownQDRs != null)
    {
      Enumeration qdrs = m_vDrillDownQDRs.elements();
      OlapQDR qdr = null;
      while  (qdrs.hasMoreElements())
      {
        qdr = (OlapQDR)qdrs.nextElement();
        if (qdr != null)
          paramState = qdr.areMemberLevelPropertiesSet(info, dimension, hierarchy,
            paramState);
      }
    }
    return paramState;
  }

  /**
   * Takes the reply to areMemberLevelPropertiesSet: index 0 replaces m_vDrillDownLevels and index
   * 1 replaces m_vDrillUpLevels. A null state, a null level list or any other index changes
   * nothing.
   */
  public void setMemberLevels(MemberLevelStruct.Structure state)
  {
    if (state == null)
      return;
    Vector levels = state.getLevels();
    if (levels != null)
    {
      switch (state.getIndex())
      {
        case 0:
          m_vDrillDownLevels = levels;
          break;
        case 1:
          m_vDrillUpLevels = levels;
          break;
      }
    }
  }

  /**
   * Rebuilds level offsets from level names, but only for a list whose names vector is exactly as
   * long as its targets, so a partial name list leaves the offsets alone. Example: names [L1,
   * null] for two drill-down targets give [offset of L1, -1]. A null drill-down name becomes -1,
   * while a null drill-up name becomes null.
   */
  public void generateLevelDepths(MetadataInfo info)
  {
    if (info == null)
      return;

    String dimension = getDimension();
    String hierarchy = getHierarchy();


    if ( (m_vDrillDownLevelNames != null) &&
        (m_vDrillDownLevelNames.size() == m_vDrillDownTargets.size()))
    {
      m_vDrillDownLevels = new Vector();
      Enumeration levelNames = m_vDrillDownLevelNames.elements();
      String levelName = null;
      while (levelNames.hasMoreElements())
      {
        levelName = (String)levelNames.nextElement();
        if (levelName != null)
          m_vDrillDownLevels.addElement(new Integer(
            info.getLevelOffsetForName(dimension, hierarchy, levelName)));
        else
          m_vDrillDownLevels.addElement(new Integer(-1));
      }
    }
    if ( (m_vDrillUpLevelNames != null) &&
        (m_vDrillUpLevelNames.size() == m_vDrillUpTargets.size()))
    {
      m_vDrillUpLevels = new Vector();
      Enumeration levelNums = m_vDrillUpLevelNames.elements();
      String levelName = null;
      while (levelNums.hasMoreElements())
      {
        levelName = (String)levelNums.nextElement();
        if (levelName != null)
          m_vDrillUpLevels.addElement(new Integer(
            info.getLevelOffsetForName(dimension, hierarchy, levelName)));
        else
          m_vDrillUpLevels.addElement(null);
      }
    }
  }

  /**
   * Inverse of generateLevelDepths: replaces each name list with one name per stored offset,
   * looked up through info, and null for a null offset. A null offset list leaves its name list as
   * it was.
   */
  public void generateLevelNames(MetadataInfo info)
  {
    if (info == null)
      return;

    String dimension = getDimension();
    String hierarchy = getHierarchy();

    if (m_vDrillDownLevels != null)
    {
      m_vDrillDownLevelNames = new Vector();
      Enumeration levelNums = m_vDrillDownLevels.elements();
      Integer levelNum = null;
      while (levelNums.hasMoreElements())
      {
        levelNum = (Integer)levelNums.nextElement();
        if (levelNum != null)
          m_vDrillDownLevelNames.addElement(info.getLevelNameForOffset(dimension, hierarchy, levelNum));
        else
          m_vDrillDownLevelNames.addElement(null);
      }
    }
    if (m_vDrillUpLevels != null)
    {
      m_vDrillUpLevelNames = new Vector();
      Enumeration levelNums = m_vDrillUpLevels.elements();
      Integer levelNum = null;
      while (levelNums.hasMoreElements())
      {
        levelNum = (Integer)levelNums.nextElement();
        if (levelNum != null)
          m_vDrillUpLevelNames.addElement(info.getLevelNameForOffset(dimension, hierarchy, levelNum));
        else
          m_vDrillUpLevelNames.addElement(null);
      }
    }
  }

  /**
   * An existing entry is reused only when target, query parent (exact comparison, not the looser
   * drill-up rule) and QDR all match; its parent, query parent, level and QDR are then
   * overwritten. Otherwise one element is appended to each of the five parallel vectors. A null
   * qdr is stored as an empty OlapQDR, so entries added here never hold a null QDR.
   */
  public void addDrillDownTarget(String unique, String parent, int level,
    String queryParent, OlapQDR qdr)
  {
    if (m_vDrillDownTargets == null)
      m_vDrillDownTargets = new Vector();
    if (m_vTargetsParents == null)
      m_vTargetsParents = new Vector();
    if (m_vQueryParents == null)
      m_vQueryParents = new Vector();
    if (m_vDrillDownLevels == null)
      m_vDrillDownLevels = new Vector();
    if (m_vDrillDownQDRs == null)
      m_vDrillDownQDRs = new Vector();

    if (qdr == null)
      qdr = new OlapQDR();

    boolean targetFound = false;
    int size = m_vDrillDownTargets.size();
    String compareString = null;

    // Find the target in the list
    int targetIndex = -1;
    for (int i = 0; !targetFound && (i < size); i++)
    {
      compareString = (String)m_vDrillDownTargets.elementAt(i);
      // Reads the query parent and QDR at i, so both vectors must be at least as long as
      // m_vDrillDownTargets.
      if (unique.equals(compareString) &&
          _compareQueryParents((String)m_vQueryParents.elementAt(i), queryParent, false) &&
          Utility.compareObj(qdr, m_vDrillDownQDRs.elementAt(i)))
      {
        targetFound = true;
        targetIndex = i;
      }
    }

    if (targetFound)
    {
      // Set the parent to the most current one
      m_vTargetsParents.setElementAt(parent, targetIndex);
      // Set the query parent to the most unique one
      m_vQueryParents.setElementAt(queryParent, targetIndex);
      // Set the level to the most recent one - though it shouldn't change
      m_vDrillDownLevels.setElementAt(new Integer(level), targetIndex);

      m_vDrillDownQDRs.setElementAt(qdr, targetIndex);
    }
    else
    {
      // DRILL_DOWN_LIST_PROPERTY fires only on this branch, where the target list grows; an update
      // in place leaves the target list unchanged.
      m_vDrillDownTargets.addElement(unique);
      m_propSupport.firePropertyChange(DRILL_DOWN_LIST_PROPERTY, null, m_vDrillDownTargets);
      m_vTargetsParents.addElement(parent);
      m_vQueryParents.addElement(queryParent);
      m_vDrillDownLevels.addElement(new Integer(level));
      m_vDrillDownQDRs.addElement(qdr);
    }

    // Fired on both branches, because the parent at the matched or appended index changes either
    // way.
    m_propSupport.firePropertyChange(PARENTS_LIST_PROPERTY, null, m_vTargetsParents);
  }

  /**
   * Removes index from the targets and from each parallel vector long enough to hold it, so a
   * shorter parallel vector doesn't throw. A negative index, as indexOf returns for a miss,
   * removes nothing and yields false.
   */
  private boolean _removeDrillDownTarget(int index)
  {
    boolean removed = false;
    if ( (index >= 0) && (m_vDrillDownTargets != null))
    {
      m_vDrillDownTargets.removeElementAt(index);
      if (m_vTargetsParents.size() > index)
        m_vTargetsParents.removeElementAt(index);
      if (m_vQueryParents.size() > index)
        m_vQueryParents.removeElementAt(index);
      if (m_vDrillDownLevels.size() > index)
        m_vDrillDownLevels.removeElementAt(index);
      if (m_vDrillDownQDRs.size() > index)
        m_vDrillDownQDRs.removeElementAt(index);
      m_propSupport.firePropertyChange(DRILL_DOWN_LIST_PROPERTY, null, m_vDrillDownTargets);
      m_propSupport.firePropertyChange(PARENTS_LIST_PROPERTY, null, m_vDrillDownTargets);
      m_propSupport.firePropertyChange(QUERY_PARENTS_LIST_PROPERTY, null, m_vQueryParents);
      m_propSupport.firePropertyChange(DRILL_DOWN_QDR_PROPERTY, null, m_vDrillDownQDRs);
      removed = true;
    }
    return removed;
  }

  /**
   * Removes the first entry named uniqueName and every drill-down nested under it. Children are
   * found recursively by _collectChildDrillDownTargets: they share the root's query parent and,
   * unless the root's QDR is null or empty, must have a QDR that is null, empty or a superset of
   * the root's.
   */
  public void removeDrillDownTargetGroup(String uniqueName)
  {
    Vector targetsToRemove = new Vector();
    if ( (m_vDrillDownTargets != null) && (uniqueName != null))
    {
      int index = m_vDrillDownTargets.indexOf(uniqueName);
      if (index > -1)
      {
        _insertIntoList(targetsToRemove, index);
        OlapQDR rootQDR = null;
        String rootQP = null;
        if (m_vQueryParents != null)
          rootQP = (String)m_vQueryParents.elementAt(index);
        if (m_vDrillDownQDRs != null)
          rootQDR = (OlapQDR)m_vDrillDownQDRs.elementAt(index);
        boolean noQdr = rootQDR == null || rootQDR.isEmpty();
        _collectChildDrillDownTargets(uniqueName, rootQP, rootQDR,
          targetsToRemove, noQdr);
      }
      // Indexes are gathered in ascending order and removed from last to first. Example: [1, 4] is
      // removed as 4 then 1; removing 1 first would shift the old entry 4 to index 3, and the
      // wrong entry would go.
      for (int i = targetsToRemove.size() - 1; i >= 0; i--)
        _removeDrillDownTarget(
          ((Integer)targetsToRemove.elementAt(i)).intValue());
    }
  }

  /**
   * Removes the first drill-up named uniqueName and, recursively, every drill-up whose parent is a
   * removed target, highest index first; an absent name removes nothing.
   */
  public void removeDrillUpTargetGroup(String uniqueName)
  {
    Vector targetsToRemove = new Vector();
    if ( (m_vDrillUpTargets != null) && (uniqueName != null))
    {
      int index = m_vDrillUpTargets.indexOf(uniqueName);
      if (index > -1)
      {
        _insertIntoList(targetsToRemove, index);
        _collectChildDrillUpTargets(uniqueName, targetsToRemove);
      }
      Integer targetIndex = null;
      for (int i = targetsToRemove.size() - 1; i >= 0; i--)
      {
        targetIndex = (Integer)targetsToRemove.elementAt(i);
        _removeDrillUpTarget(targetIndex.intValue());
      }
    }
  }

  /**
   * Removes only the first entry with this name; drills nested under it stay
   * (removeDrillDownTargetGroup removes those too).
   */
  public boolean removeDrillDownTarget(String uniqueName)
  {
    boolean removed = false;

    if (m_vDrillDownTargets != null)
    {
      int index = m_vDrillDownTargets.indexOf(uniqueName);
      removed = _removeDrillDownTarget(index);
    }
    return removed;
  }

  public Vector getDrillDownTargets()
  {
    return m_vDrillDownTargets;
  }

  /**
   * Replaces only the target list, leaving the parallel vectors as they are, and fires
   * DRILL_DOWN_LIST_PROPERTY only when Utility.compareVectors reports a difference.
   */
  public void setDrillDownTargets(Vector dTargets)
  {
    if (!Utility.compareVectors(m_vDrillDownTargets, dTargets))
    {
      Vector oldTargets = m_vDrillDownTargets;
      m_vDrillDownTargets = dTargets;
      m_propSupport.firePropertyChange(DRILL_DOWN_LIST_PROPERTY,
        oldTargets, m_vDrillDownTargets);
    }
  }

  /**
   * Drill-up entries are keyed by name alone: an existing name gets its parent and level
   * overwritten, otherwise one element is appended to each of the three parallel vectors. The list
   * event fires in both cases.
   */
  public void addDrillUpTarget(String uniqueName, String parent, int level)
  {
    if (m_vDrillUpTargets == null)
      m_vDrillUpTargets = new Vector();
    if (m_vDrillUpLevels == null)
      m_vDrillUpLevels = new Vector();
    if (m_vDrillUpParents == null)
      m_vDrillUpParents = new Vector();

    int duTargetIndex = m_vDrillUpTargets.indexOf(uniqueName);
    if (duTargetIndex >= 0)
    {
      m_vDrillUpParents.setElementAt(parent, duTargetIndex);
      m_vDrillUpLevels.setElementAt(new Integer(level), duTargetIndex);
    }
    else
    {
      m_vDrillUpTargets.addElement(uniqueName);
      m_vDrillUpLevels.addElement(new Integer(level));
      m_vDrillUpParents.addElement(parent);
    }

    m_propSupport.firePropertyChange(DRILL_UP_LIST_PROPERTY, null, m_vDrillUpTargets);
  }

  public boolean removeDrillUpTarget(String uniqueName)
  {
    boolean removed = false;

    if (m_vDrillUpTargets != null)
    {
      int index = m_vDrillUpTargets.indexOf(uniqueName);
      removed = _removeDrillUpTarget(index);
    }
    return removed;
  }

  /**
   * Removes index from all three drill-up vectors without the length checks the drill-down version
   * makes, so m_vDrillUpParents and m_vDrillUpLevels must be at least as long as the targets.
   * Returns false for a negative index.
   */
  public boolean _removeDrillUpTarget(int index)
  {
    boolean removed = false;

    if ( (index >= 0) && (m_vDrillUpTargets != null))
    {
      m_vDrillUpTargets.removeElementAt(index);
      m_vDrillUpParents.removeElementAt(index);
      m_vDrillUpLevels.removeElementAt(index);
      m_propSupport.firePropertyChange(DRILL_UP_LIST_PROPERTY, null, m_vDrillUpTargets);
      removed = true;
    }
    return removed;
  }

  public Vector getDrillUpTargets()
  {
    return m_vDrillUpTargets;
  }

  public void setDrillUpTargets(Vector duTargets)
  {
    if (!Utility.compareVectors(m_vDrillUpTargets, duTargets))
    {
      Vector oldTargets = m_vDrillUpTargets;
      m_vDrillUpTargets = duTargets;
      m_propSupport.firePropertyChange(DRILL_UP_LIST_PROPERTY,
        oldTargets, m_vDrillUpTargets);
    }
  }

  /**
   * Stored as given, with no event and no check against the number of targets.
   */
  public void setDrillDownLevels(Vector levels)
  {
    m_vDrillDownLevels = levels;
  }

  public Vector getDrillDownLevels()
  {
    return m_vDrillDownLevels;
  }

  public void setDrillUpLevels(Vector levels)
  {
    m_vDrillUpLevels = levels;
  }

  public Vector getDrillUpLevels()
  {
    return m_vDrillUpLevels;
  }

  public void setDrillUpParents(Vector parents)
  {
    m_vDrillUpParents = parents;
  }

  public Vector getDrillUpParents()
  {
    return m_vDrillUpParents;
  }

  /**
   * Sets the append root value.
   * @param appendRoot  <code>true</code> to append a root, or <code>false</code>.
   */
  public void setAppendRoot(boolean appendRoot)
  {
    m_appendRoot = appendRoot;
  }

  /**
   * Gets the append root value.
   *
   * @return true if you want to append a root; false otherwise.
   */
  public boolean getAppendRoot()
  {
    return m_appendRoot;
  }

  /**
   * Determines whether the drill step contains any definitions. A drill step is
   * empty if it does not contain any drill-down or drill-up targets.
   *
   * @return <code>true</code> if the drill step is empty; <code>false</code>
   * if it is not empty.
   */
  public boolean isEmpty()
  {
    return ( ( (getDrillDownTargets() == null) ||
      (getDrillDownTargets().size() == 0)) &&
      ( (getDrillUpTargets() == null) || (getDrillUpTargets().size() == 0)));
  }

    /**
     * Keeps every drill-down target but empties all their QDRs, then merges entries that have
     * become identical.
     */
    public void removeDrillDownAsymmetry()
  {
    clearAsymmetricDrills(null, false);
  }

  /**
   * Clears asymmetric drill-downs and, optionally, their targets from the step.
   * @param dimension the dimension whose asymmetric drills are cleared, or
   * <code>null</code> for all asymmetric drills
   * @param removeTargets <code>true</code> to remove the asymmetric drill-down
   * targets; <code>false</code> to keep them as symmetric drill-downs.
   */
  public void clearAsymmetricDrills(String dimension, boolean removeTargets)
  {
    // Indexes are collected in ascending order, which both removal paths need because they walk
    // the list backwards.
    Vector asymNodes = new Vector();

    OlapQDR qdr = null;
    for (int i = 0; i < m_vDrillDownQDRs.size(); i++)
    {
      qdr = (OlapQDR)m_vDrillDownQDRs.elementAt(i);
      // Null or empty QDRs are already symmetric and are never collected; with a dimension, only
      // QDRs holding a member of that dimension count.
      if ( (qdr != null) && (!qdr.isEmpty()))
      {
        if (dimension == null)
          asymNodes.addElement(new Integer(i));
        else
        {
          if (qdr.getDimMember(dimension) != null)
            asymNodes.addElement(new Integer(i));
        }
      }
    }
    if (removeTargets)
      removeDrillDownTargets(asymNodes);
    else
      _removeAsymDrillDownInfo(asymNodes);
  }

  /**
   * Expects Integer indexes in ascending order and removes from the last one back, so the indexes
   * still pending keep pointing at the same entries.
   */
  public void removeDrillDownTargets(Vector nodeIndexes)
  {
    Integer nodeIndex;
    for (int i = nodeIndexes.size() - 1; i >= 0; i--)
    {
      nodeIndex = (Integer)nodeIndexes.elementAt(i);
      _removeDrillDownTarget(nodeIndex.intValue());
    }
  }

  /**
   * Turns the listed entries into symmetric drills by giving them empty QDRs, then drops entries
   * that now duplicate another, such as two drills of one target that differed only in their QDRs.
   */
  private void _removeAsymDrillDownInfo(Vector nodeIndexes)
  {
    Integer nodeIndex;
    for (int i = nodeIndexes.size() - 1; i >= 0; i--)
    {
      nodeIndex = (Integer)nodeIndexes.elementAt(i);
      m_vDrillDownQDRs.setElementAt(new OlapQDR(), nodeIndex.intValue());
    }
    _removeDrillDownDuplicates();
  }

  /**
   * Gathers every repeat of an earlier entry into eliminateAll, kept in descending order, then
   * removes them in that order; the first entry of each group is never listed, so it survives.
   * Trace: entries 0, 2 and 3 identical; i=0 finds [2, 3]; 2 gives [2], then 3 >= 2 is inserted in
   * front, giving [3, 2]; i=2 and i=3 are skipped as already listed; 3 then 2 are removed and 0
   * stays.
   */
  private void _removeDrillDownDuplicates()
  {
    Vector eliminateAll = new Vector();

    Integer eliminateAllIndex = null;
    Integer duplicateIndex = null;
    for (int i = 0; i < m_vDrillDownTargets.size(); i++)
    {
      // If we have not handled this as being a duplicate already
      if (eliminateAll.indexOf(new Integer(i)) == -1)
      {
        Vector duplicates = _findDuplicate(i, eliminateAll);
        Enumeration duplicateEnum = duplicates.elements();
        while (duplicateEnum.hasMoreElements())
        {
          int eliminateAllLen = eliminateAll.size();
          boolean foundLocation = true;
          duplicateIndex = (Integer)duplicateEnum.nextElement();
          // Inserts duplicateIndex before the first listed index not greater than it, which keeps
          // eliminateAll descending; when every listed index is larger, it is appended at the end.
          for (int j = 0; (j < eliminateAllLen) && foundLocation &&
               (duplicateIndex != null); j++)
          {
            eliminateAllIndex = (Integer)eliminateAll.elementAt(j);
            if (duplicateIndex.intValue() >= eliminateAllIndex.intValue())
            {
              // Remember to get rid of the larger index - we'll eliminate from
              // last to first
              eliminateAll.insertElementAt(duplicateIndex, j);
              foundLocation = false;
            }
          }
          if (foundLocation)
            eliminateAll.addElement(duplicateIndex);
        }
      }
    }
    // Removing from the largest index down keeps the smaller pending indexes valid.
    for (int i = 0; i < eliminateAll.size(); i++)
    {
      _removeDrillDownTarget(
        ((Integer)(eliminateAll.elementAt(i))).intValue());
    }
  }

  // Get any drill downs with duplicate non asymmetric areas
  private Vector _findDuplicate(int index, Vector eliminateAll)
  {
    // Two entries are duplicates only when target, parent, query parent, QDR and level all match
    // through Utility.compareObj; index itself and indexes already in eliminateAll are skipped.
    String testTarget = (String)m_vDrillDownTargets.elementAt(index);
    String testParent = (String)m_vTargetsParents.elementAt(index);
    String testQParent = (String)m_vQueryParents.elementAt(index);
    OlapQDR testQDR = (OlapQDR)m_vDrillDownQDRs.elementAt(index);
    Integer testLevel = (Integer)m_vDrillDownLevels.elementAt(index);

    Vector eliminateIndexes = new Vector();

    for (int i = 0; i < m_vDrillDownTargets.size(); i++)
    {
      // this has not been analyzed yet and is not the value being tested
      if ( (i != index) && (eliminateAll.indexOf(new Integer(i)) == -1) &&
          (Utility.compareObj(testTarget, m_vDrillDownTargets.elementAt(i)) &&
           (Utility.compareObj(testParent, m_vTargetsParents.elementAt(i))) &&
           (Utility.compareObj(testQParent, m_vQueryParents.elementAt(i))) &&
           (Utility.compareObj(testQDR, m_vDrillDownQDRs.elementAt(i))) &&
           (Utility.compareObj(testLevel, m_vDrillDownLevels.elementAt(i)))))
      {
        eliminateIndexes.addElement(new Integer(i));
      }
    }

    return eliminateIndexes;
  }

  /**
   * True as soon as one QDR is non-null and non-empty; a null QDR list gives false.
   */
  public boolean hasAsymmetricDrill()
  {
    boolean asymmDrilled = false;
    if (m_vDrillDownQDRs != null)
    {
      Enumeration qdrs = m_vDrillDownQDRs.elements();
      OlapQDR qdr = null;
      while (qdrs.hasMoreElements())
      {
        qdr = (OlapQDR)qdrs.nextElement();
        if ( (qdr != null) && (!qdr.isEmpty()))
        {
          asymmDrilled = true;
          break;
        }
      }
    }
    return asymmDrilled;
  }

  /**
   * Gets unique names of dimensions on which asymmetric drill steps depend.
   *
   * @return a list of dimension unique names that are involved in expanding
   * nodes of asymmetric hierarchies
   */
  public Vector getDependentDrillDimensions()
  {
    // Collects every dimension named in a non-empty drill-down QDR, without repeats and in
    // first-seen order.
    Vector dependentDimensions = new Vector();
    OlapQDR qdr = null;
    String dim = null;
    Enumeration qdrs = m_vDrillDownQDRs.elements();
    while (qdrs.hasMoreElements())
    {
      qdr = (OlapQDR)qdrs.nextElement();
      if ( (qdr != null) && (!qdr.isEmpty()))
      {
        Enumeration dims = qdr.getDimensions();
        while (dims.hasMoreElements())
        {
          dim = (String)dims.nextElement();
          if (!dependentDimensions.contains(dim))
            dependentDimensions.addElement(dim);
        }
      }
    }
    return dependentDimensions;
  }

  /**
   * Gets indicies of expansion nodes that are not expanded asymmetrically.
   *
   * @return a vector of integers indexing the drill down targets that
   * correspond to non asymmetric drills
   */
  public Vector getNonAsymDrills()
  {
    // Reports non-null targets whose QDR is null or empty; a target with no QDR slot at all (a
    // shorter or null QDR vector) is left out rather than counted as symmetric.
    Vector nonAsymNodes = new Vector();
    Enumeration targets = m_vDrillDownTargets.elements();
    OlapQDR qdr = null;
    int index = 0;
    while (targets.hasMoreElements())
    {
      if (((String)targets.nextElement()) != null)
      {
        if ( (m_vDrillDownQDRs != null) && (m_vDrillDownQDRs.size() > index))
        {
          qdr = (OlapQDR)m_vDrillDownQDRs.elementAt(index);
          if ( (qdr == null) || qdr.isEmpty())
            nonAsymNodes.addElement(new Integer(index));
        }
      }
      index++;
    }
    return nonAsymNodes;
  }

  // CLONE AND EQUALS ---------------------------------------------------------
  public Object clone() throws CloneNotSupportedException
  {
    // Notifications are muted on both objects while the copy is built and re-enabled before
    // returning.
    m_propSupport.setNoNotification(true);
    DrillStep newDrillStep = (DrillStep)super.clone();
    newDrillStep.m_propSupport.setNoNotification(true);
    // Copy the lists
    if (m_vDrillDownTargets != null)
      newDrillStep.m_vDrillDownTargets =
        (Vector)m_vDrillDownTargets.clone();
    if (m_vDrillDownLevels != null)
      newDrillStep.m_vDrillDownLevels =
        (Vector)m_vDrillDownLevels.clone();
    if (m_vDrillDownLevelNames != null)
      newDrillStep.m_vDrillDownLevelNames =
        (Vector)m_vDrillDownLevelNames.clone();
    if (m_vTargetsParents != null)
      newDrillStep.m_vTargetsParents =
        (Vector)m_vTargetsParents.clone();
    if (m_vQueryParents != null)
      newDrillStep.m_vQueryParents =
        (Vector)m_vQueryParents.clone();
    // QDRs are copied through Utility.cloneVector; the other lists use Vector.clone, which copies
    // the vector but shares its elements.
    if (m_vDrillDownQDRs != null)
      newDrillStep.m_vDrillDownQDRs =
        Utility.cloneVector(m_vDrillDownQDRs);
    if (m_vDrillUpTargets != null)
      newDrillStep.m_vDrillUpTargets =
        (Vector)m_vDrillUpTargets.clone();
    if (m_vDrillUpParents != null)
      newDrillStep.m_vDrillUpParents =
        (Vector)m_vDrillUpParents.clone();
    if (m_vDrillUpLevels != null)
      newDrillStep.m_vDrillUpLevels =
        (Vector)m_vDrillUpLevels.clone();
    if (m_vDrillUpLevelNames != null)
      newDrillStep.m_vDrillUpLevelNames =
        (Vector)m_vDrillUpLevelNames.clone();
    newDrillStep.m_appendRoot = m_appendRoot;
    m_propSupport.setNoNotification(false);
    newDrillStep.m_propSupport.setNoNotification(false);
    return newDrillStep;
  }

  /**
   * Besides Step.equals and m_appendRoot, compares the parallel lists with Utility.compareVectors;
   * the level name lists are not compared, so steps that differ only there are equal.
   */
  public boolean equals(Object obj)
  {
    if ( (obj == null) || !(obj instanceof DrillStep))
      return false;

    DrillStep testDrillStep = (DrillStep)obj;
    // Equal if super first comparison is true and this property true
    boolean isEqual = super.equals(testDrillStep) &&
      (m_appendRoot == testDrillStep.m_appendRoot);

    if (isEqual)
    {
      // Now compare the vector properties.
      isEqual = Utility.compareVectors(m_vDrillDownTargets,
        testDrillStep.m_vDrillDownTargets);
      isEqual = isEqual &&
        Utility.compareVectors(m_vDrillDownLevels,
        testDrillStep.m_vDrillDownLevels);
      isEqual = isEqual &&
        Utility.compareVectors(m_vTargetsParents,
        testDrillStep.m_vTargetsParents);
      isEqual = isEqual &&
        Utility.compareVectors(m_vQueryParents,
        testDrillStep.m_vQueryParents);
      isEqual = isEqual &&
        Utility.compareVectors(m_vDrillDownQDRs,
        testDrillStep.m_vDrillDownQDRs);
      isEqual = isEqual &&
        Utility.compareVectors(m_vDrillUpTargets,
        testDrillStep.m_vDrillUpTargets);
      isEqual = isEqual &&
        Utility.compareVectors(m_vDrillUpParents,
        testDrillStep.m_vDrillUpParents);
      isEqual = isEqual &&
        Utility.compareVectors(m_vDrillUpLevels,
        testDrillStep.m_vDrillUpLevels);
    }
    return isEqual;
  }

  /**
   * Unlike setDrillDownTargets, this fires its event on every call, with no change test.
   */
  public void setTargetsParents(Vector parents)
  {
    Vector oldParents = m_vTargetsParents;
    m_vTargetsParents = parents;
    m_propSupport.firePropertyChange(PARENTS_LIST_PROPERTY, oldParents,
      m_vTargetsParents);
  }

  public Vector getTargetsParents()
  {
    return m_vTargetsParents;
  }

  public void setQueryParents(Vector parents)
  {
    Vector oldParents = m_vQueryParents;
    m_vQueryParents = parents;
    m_propSupport.firePropertyChange(QUERY_PARENTS_LIST_PROPERTY, oldParents,
      m_vQueryParents);
  }

  public Vector getQueryParents()
  {
    return m_vQueryParents;
  }


  /**
   * Replaces the per-target QDR list, which must stay index-aligned with m_vDrillDownTargets;
   * setXML pads it to that length when the XML has no QDRs.
   */
  public void setParentQDRs(Vector parentQDRs)
  {
    Vector oldParentQDRs = m_vDrillDownQDRs;
    m_vDrillDownQDRs = parentQDRs;
    m_propSupport.firePropertyChange(DRILL_DOWN_QDR_PROPERTY, oldParentQDRs,
      m_vDrillDownQDRs);
  }

  public Vector getParentQDRs()
  {
    return m_vDrillDownQDRs;
  }

  /**
   * Uses the first target with this name; returns null when the name is absent or has no parent
   * slot.
   */
  public String getTargetParent(String target)
  {
    String parent = null;

    int targetIndex = m_vDrillDownTargets.indexOf(target);
    if (targetIndex >= 0 && targetIndex < m_vTargetsParents.size())
      parent = (String)m_vTargetsParents.elementAt(targetIndex);

    return parent;
  }

  // START CLASSNAME ABSTRACT METHODS
  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  public Class getEvaluatorClass() throws SelectionException
  {
    return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }

  /**
   * Short form with no level (-1) and no QDR.
   */
  public boolean drill(String unique, String parent, int drillType,
    String queryParent, boolean noNesting)
  {
    return drill(unique, parent, drillType, queryParent, -1, null, noNesting);
  }

  /**
   * Dispatches on drillType, passing parentHierarchy through as the query parent. Returns true
   * when the request only cancelled an opposite drill, and false when a new entry was recorded or
   * drillType matches neither constant.
   */
  public boolean drill(String unique, String parent, int drillType,
    String parentHierarchy, int levelDepth, OlapQDR qdr, boolean noNesting)
  {
    boolean added = false;
    if (qdr == null)
      qdr = new OlapQDR();
    if (drillType == DRILL_DOWN)
      added = _drillDown(unique, parent, levelDepth, parentHierarchy, qdr, noNesting);
    else if (drillType == DRILL_UP)
      added = _drillUp(unique, parent, parentHierarchy, qdr, levelDepth, noNesting);
    return added;
  }

  /**
   * When nesting is allowed, a missing query parent defaults to the target itself. The first
   * drill-down of the same target whose query parent matches under the loose drill-up rule, and
   * whose QDR is null, empty or a superset of qdr, is cancelled instead of adding a drill-up.
   * Drill-downs nested under the target are removed whether or not such a match was found.
   */
  private boolean _drillUp(String unique, String parent, String queryParent,
    OlapQDR qdr, int levelIndex, boolean noNesting)
  {
    boolean targetHandled = false;

    if (!noNesting && (queryParent == null))
      queryParent = unique;

    Vector drillDownIndexes = new Vector();
    if (m_vDrillDownTargets != null)
    {
      int index = -1;
      boolean noQdr = false;
      for (int i = 0; i < m_vDrillDownTargets.size(); i++)
      {
        if (m_vDrillDownTargets.elementAt(i).equals(unique) &&
            _compareQueryParents((String)m_vQueryParents.elementAt(i), queryParent, true))
        {
          OlapQDR drillDownQDR = (OlapQDR)m_vDrillDownQDRs.elementAt(i);
          // check qdrs we don't tread on asymmetric drilling
          if ( (drillDownQDR == null) || (drillDownQDR.isEmpty()) ||
              (drillDownQDR.isSupersetOf(qdr, null)))
          {
            index = i;
            // When the cancelled drill was symmetric, noQdr makes every nested child qualify for
            // removal regardless of its QDR.
            noQdr = drillDownQDR == null || drillDownQDR.isEmpty();
            break;
          }
        }
      }
      // A matching drill down is undone instead of adding a drill up
      if (index > -1)
      {
        _insertIntoList(drillDownIndexes, index);
        targetHandled = true;
      }
      // Children must share queryParent with the target, and their QDRs are tested against the
      // request's qdr, not the matched entry's.
      _collectChildDrillDownTargets(unique, queryParent, qdr, drillDownIndexes,
        noQdr);
      for (int i = drillDownIndexes.size() - 1; i >= 0; i--)
      {
        _removeDrillDownTarget(
          ((Integer)drillDownIndexes.elementAt(i)).intValue());
      }
    }
    if (!targetHandled)
      addDrillUpTarget(unique, parent, levelIndex);
    return targetHandled;
  }

  /**
   * Mirror of _drillUp: the first drill-up with the same name is cancelled, with no query parent
   * or QDR check, and drill-ups nested beneath the target are removed too; a drill-down is added
   * only when no drill-up matched.
   */
  private boolean _drillDown(String unique, String parent, int levelIndex,
    String queryParent, OlapQDR qdr, boolean noNesting)
  {
    boolean targetHandled = false;

    if (!noNesting && (queryParent == null))
      queryParent = unique;

    Vector drillUpIndexes = new Vector();
    if (m_vDrillUpTargets != null)
    {
      int index = -1;
      for (int i = 0; i < m_vDrillUpTargets.size(); i++)
      {
        if (m_vDrillUpTargets.elementAt(i).equals(unique))
        {
          index = i;
          break;
        }
      }
      // A matching drill up is undone instead of adding a drill down
      if (index > -1)
      {
        _insertIntoList(drillUpIndexes, index);
        targetHandled = true;
      }

      _collectChildDrillUpTargets(unique, drillUpIndexes);
      for (int i = drillUpIndexes.size() - 1; i >= 0; i--)
      {
        _removeDrillUpTarget(
          ((Integer)drillUpIndexes.elementAt(i)).intValue());
      }
    }
    if (!targetHandled)
    {
      addDrillDownTarget(unique, parent, levelIndex, queryParent, qdr);
    }
    return targetHandled;
  }

  // Keeps the index list in ascending order
  private void _insertIntoList(Vector targets, int index)
  {
    // Inserts before the first element not smaller than index, so adding 3 to [1, 4] gives [1, 3,
    // 4]. A repeated value would be inserted again, which the collectors avoid by checking
    // _intInVector first.
    Integer newInt = null;
    int j;
    for (j = 0; j < targets.size(); j++)
    {
      newInt = (Integer)targets.elementAt(j);
      if (index <= newInt.intValue())
      {
        break;
      }
    }
    newInt = new Integer(index);
    targets.insertElementAt(newInt, j);
  }

  /**
   * Linear scan; null and non-Integer elements are ignored, and a null vector holds nothing.
   */
  private boolean _intInVector(Vector intVector, int index)
  {
    if (intVector == null)
      return false;
    Object intObj = null;
    for (int i = 0; i < intVector.size(); i++)
    {
      intObj = intVector.elementAt(i);
      if (intObj != null && intObj instanceof Integer)
      {
        if (((Integer)intObj).intValue() == index)
          return true;
      }
    }
    return false;
  }

  /**
   * Depth-first: each drill-up whose parent equals target is listed and its own children are
   * collected in turn. Skipping indexes already listed keeps the recursion from revisiting an
   * entry.
   */
  private void _collectChildDrillUpTargets(String target, Vector indexes)
  {
    String parent = null;
    for (int i = 0; i < m_vDrillUpTargets.size(); i++)
    {
      // don't get stuck in an infinite loop
      if (_intInVector(indexes, i))
        continue;
      parent = (String)m_vDrillUpParents.elementAt(i);
      if (parent != null)
      {
        if (parent.equals(target))
        {
          _insertIntoList(indexes, i);
          _collectChildDrillUpTargets((String)m_vDrillUpTargets.elementAt(i),
            indexes);
        }
      }
    }
  }

  /**
   * Depth-first collection of drill-downs whose parent is target and whose query parent equals
   * queryParent. A child qualifies when noQdr is set or its own QDR is null, empty or a superset
   * of qdr. Once a qualifying child's QDR is null or empty, noQdr turns true, so everything below
   * a symmetric drill is taken.
   */
  private void _collectChildDrillDownTargets(String target, String queryParent,
    OlapQDR qdr, Vector indexes, boolean noQdr)
  {
    String parent = null;
    OlapQDR drillDownQDR = null;
    for (int i = 0; i < m_vDrillDownTargets.size(); i++)
    {
      // don't get stuck in an infinite loop
      if (_intInVector(indexes, i))
        continue;
      parent = (String)m_vTargetsParents.elementAt(i);
      if (parent != null)
      {
        if (parent.equals(target) &&
            Utility.compareObj(m_vQueryParents.elementAt(i), queryParent))
        {
          drillDownQDR = (OlapQDR)m_vDrillDownQDRs.elementAt(i);
          if (noQdr || (drillDownQDR == null) || (drillDownQDR.isEmpty()) ||
              (drillDownQDR.isSupersetOf(qdr, null)))
          {
            _insertIntoList(indexes, i);
            // The parameter is reassigned, so the change carries into later iterations of this
            // loop and not only into the recursive call.
            noQdr = noQdr? noQdr :
              (drillDownQDR == null) || (drillDownQDR.isEmpty());
            _collectChildDrillDownTargets(
              (String)m_vDrillDownTargets.elementAt(i),
              queryParent, qdr, indexes, noQdr);
          }
        }
      }
    }
  }

  /**
   * For drill-up requests a null on either side counts as a match; otherwise the two query parents
   * must compare equal through Utility.compareObj.
   */
  private boolean _compareQueryParents(String parentA, String parentB,
    boolean isUpAction)
  {
    boolean result = true;

    if ( (parentA == null || parentB == null) && isUpAction)
      result = true;
    else
      result = Utility.compareObj(parentA, parentB);
    return result;
  }

  // START XML AND PERSISTENCE METHODS -------------------------------------
  public Object getXML(XMLContext context)
  {
    // Null QDRs are skipped when the QDR container is built, so it can hold fewer nodes than there
    // are targets.
    ObjectNode node = (ObjectNode)super.getXML(context);
    storeVector(node, getDrillDownTargets(), DRILL_DOWN_LIST_PROPERTY, TARGET_PROPERTY);
    storeVector(node, getTargetsParents(), PARENTS_LIST_PROPERTY, PARENT_PROPERTY);
    storeVector(node, getQueryParents(), QUERY_PARENTS_LIST_PROPERTY, QUERY_PARENT_PROPERTY);
    ContainerNode dqdrs = new ContainerNode(DRILL_DOWN_QDR_LIST_PROPERTY);
    if (m_vDrillDownQDRs != null)
    {
      Enumeration qdrs = m_vDrillDownQDRs.elements();
      OlapQDR qdr = null;
      while (qdrs.hasMoreElements())
      {
        qdr = (OlapQDR)qdrs.nextElement();
        if (qdr != null)
          dqdrs.addContainedObject((ContainerNode)qdr.getXML(context));
      }
    }
    node.addContainer(dqdrs);
    storeVector(node, m_vDrillDownLevels, DRILL_DOWN_LEVELS_PROPERTY, LEVELS_PROPERTY);
    storeVector(node, m_vDrillDownLevelNames, DRILL_DOWN_LEVEL_NAMES_PROPERTY, LEVEL_NAMES_PROPERTY);
    storeVector(node, getDrillUpTargets(), DRILL_UP_LIST_PROPERTY, TARGET_PROPERTY);
    storeVector(node, m_vDrillUpLevels, DRILL_UP_LEVELS_PROPERTY, LEVELS_PROPERTY);
    storeVector(node, m_vDrillUpLevelNames, DRILL_UP_LEVEL_NAMES_PROPERTY, LEVEL_NAMES_PROPERTY);
    storeVector(node, m_vDrillUpParents, DRILL_UP_PARENTS_PROPERTY, PARENTS_PROPERTY);
    return node;
  }

  /**
   * setDrillDownTargets must run before the QDR list is built, because when the QDR container is
   * missing the list is padded with one null per loaded target to stay aligned. Levels and level
   * names are assigned directly, without events.
   */
  public void setXML(XMLContext context, Object object)
  {
    super.setXML(context, object);
    ObjectNode node = (ObjectNode)object;
    setDrillDownTargets(retrieveVector(node, DRILL_DOWN_LIST_PROPERTY, TARGET_PROPERTY));
    setTargetsParents(retrieveVector(node, PARENTS_LIST_PROPERTY, PARENT_PROPERTY));
    setQueryParents(retrieveVector(node, QUERY_PARENTS_LIST_PROPERTY, QUERY_PARENT_PROPERTY));
    ContainerNode qdrNode = null;
    qdrNode = node.getContainer(DRILL_DOWN_QDR_LIST_PROPERTY);
    Vector dqdrs = new Vector();
    if (qdrNode != null)
    {
      Enumeration qdrs = qdrNode.getContainerNodes();
      OlapQDR qdr = null;
      Object currentQDRNodeObject = null;
      while (qdrs.hasMoreElements())
      {
        currentQDRNodeObject = qdrs.nextElement();
        // Each contained node becomes a fresh OlapQDR filled by its own setXML.
        qdr = new OlapQDR();
        qdr.setXML(context, currentQDRNodeObject);
        dqdrs.addElement(qdr);
      }
    }
    else if (m_vDrillDownTargets != null)
    {
      for (int i = 0; i < m_vDrillDownTargets.size(); i++)
        dqdrs.addElement(null);
    }
    setParentQDRs(dqdrs);
    // A missing levels container leaves this null, because retrieveIntVector returns null for it.
    m_vDrillDownLevels = retrieveIntVector(node, DRILL_DOWN_LEVELS_PROPERTY,
      LEVELS_PROPERTY);
    m_vDrillDownLevelNames = retrieveVector(node,
      DRILL_DOWN_LEVEL_NAMES_PROPERTY, LEVEL_NAMES_PROPERTY);
    setDrillUpTargets(retrieveVector(node, DRILL_UP_LIST_PROPERTY, TARGET_PROPERTY));
    m_vDrillUpLevels = retrieveIntVector(node, DRILL_UP_LEVELS_PROPERTY, LEVELS_PROPERTY);
    m_vDrillUpLevelNames = retrieveVector(node, DRILL_UP_LEVEL_NAMES_PROPERTY, LEVEL_NAMES_PROPERTY);
    setDrillUpParents(retrieveVector(node, DRILL_UP_PARENTS_PROPERTY, PARENTS_PROPERTY));
  }

  public String getTagName()
  {
    return XML_NAME;
  }
  // END XML ---------------------------------------------------------------


  public String getState(DrillStep oldConstraint, String[] multiSelectDims)
  {
    // Builds a diff string that setState can replay on a step in oldConstraint's state to reach
    // this one, or returns null when nothing differs. Drill-down records come first, separated by
    // 't'. A 'u' then opens the drill-up part: removed names separated by 't', then 't' and each
    // added name as target*level**parent. With a null oldConstraint, every current entry is
    // written as added.
    StringBuffer stateRetVal = new StringBuffer();
    Vector oldTargets = new Vector();
    Vector oldLevels = new Vector();
    Vector oldParents = new Vector();
    Vector oldQParents = new Vector();
    Vector oldQDRs = new Vector();

    Vector oldDrillUpTargets = new Vector();

    if (oldConstraint != null)
    {
      oldTargets = oldConstraint.getDrillDownTargets();
      oldLevels = oldConstraint.getDrillDownLevels();
      oldParents = oldConstraint.getTargetsParents();
      oldQParents = oldConstraint.getQueryParents();
      oldQDRs = oldConstraint.getParentQDRs();
      oldDrillUpTargets = oldConstraint.getDrillUpTargets();
    }

    // DRILL DOWN STATE -------------------------------------------------------
    if (oldTargets != null)
    {
      // Old entries missing from this step; setState will find them on the old step and therefore
      // remove them.
      for (int i = 0; i < oldTargets.size(); i++)
      {
        recordState(oldTargets, m_vDrillDownTargets, oldLevels,
          m_vDrillDownLevels, oldParents, m_vTargetsParents, oldQParents,
          m_vQueryParents, oldQDRs, m_vDrillDownQDRs, i, stateRetVal, multiSelectDims);
      }
    }
    if (m_vDrillDownTargets != null)
    {
      // Entries of this step missing from the old one; setState won't find them and so adds them.
      // Matching covers every field, so an entry whose level or QDR changed is written twice, once
      // to remove the old form and once to add the new one.
      for (int i = 0; i < m_vDrillDownTargets.size(); i++)
      {
        recordState(m_vDrillDownTargets, oldTargets, m_vDrillDownLevels,
          oldLevels, m_vTargetsParents, oldParents, m_vQueryParents,
          oldQParents, m_vDrillDownQDRs, oldQDRs, i, stateRetVal, multiSelectDims);
      }
    }

    // DRILL UP STATE ---------------------------------------------------------
    // These are the added targets
    Vector newDrillUpTargets = diffVectors(m_vDrillUpTargets, oldDrillUpTargets);

    // These are the removed targets
    Vector removedDrillUpTargets = diffVectors(oldDrillUpTargets, m_vDrillUpTargets);

    // Example, for names without delimiter or escape characters: old drill-ups [A] and new
    // drill-ups [B] with level 2 and parent P give u, then A, then t, then B*2**P, appended
    // directly after any drill-down records.
    if (   ((removedDrillUpTargets != null) && (removedDrillUpTargets.size() > 0) )
        || ((newDrillUpTargets != null) && (newDrillUpTargets.size() > 0)) )
    {
      stateRetVal.append('u');
    }

    if ( (removedDrillUpTargets != null) && (removedDrillUpTargets.size() > 0))
    {
      Enumeration removedEnum = removedDrillUpTargets.elements();
      while (removedEnum.hasMoreElements())
      {
        stateRetVal.append(Selection.escapeStateString(
          (String)removedEnum.nextElement(), DELIMITERS, null, 'q'));
        if (removedEnum.hasMoreElements())
          stateRetVal.append('t');
      }
    }

    if ( (newDrillUpTargets != null) && (newDrillUpTargets.size() > 0))
    {
      stateRetVal.append('t');
      Enumeration newEnum = newDrillUpTargets.elements();
      String drillTarget = null;
      int targetIndex = -1;
      Integer level = null;
      String parentHier = null;
      while (newEnum.hasMoreElements())
      {
        drillTarget = (String)newEnum.nextElement();
        // Level and parent come from the first entry with that name; a missing level is written as
        // a space, and a missing parent leaves its field out entirely.
        targetIndex = m_vDrillUpTargets.indexOf(drillTarget);
        level = null;
        if ( (m_vDrillUpLevels != null) && (targetIndex > -1) &&
            (targetIndex < m_vDrillUpLevels.size()))
        {
          level = (Integer)m_vDrillUpLevels.elementAt(targetIndex);
        }
        parentHier = null;
        if ( (m_vDrillUpParents != null) && (targetIndex > -1) &&
            (targetIndex < m_vDrillUpParents.size()))
        {
          parentHier = (String)m_vDrillUpParents.elementAt(targetIndex);
        }
        stateRetVal.append(Selection.escapeStateString(
          drillTarget, DELIMITERS, null, 'q'));
        // The extra '*' before the parent produces an empty field, which StringTokenizer skips, so
        // setState reads target, level and parent in turn.
        stateRetVal.append('*');
        if (level != null)
          stateRetVal.append(level.toString());
        else
          stateRetVal.append(" ");
        stateRetVal.append('*');
        if (parentHier != null)
        {
          stateRetVal.append('*');
          stateRetVal.append(Selection.escapeStateString(parentHier,
            DELIMITERS, null, 'q'));
        }

        if (newEnum.hasMoreElements())
          stateRetVal.append('t');
      }
    }

    if (stateRetVal.length() > 0)
      return stateRetVal.toString();
    else
      return null;
  }

  public void setState(String state, String[] dimensionNames,
    String[] dimensionUniqueNames)
  {
    // Applies a string from getState. Text before the first 'u' holds drill-down records split on
    // 't', each split on '*' into target, level, parent, query parent and one QDR value per
    // dimensionNames entry; these positions must match the multiSelectDims used when writing. A
    // record equal to a current entry on every field removes it, and any other record is added.
    int index = 0;
    String drillUpStats = null;
    String drillDownStats = null;
    String additionalState = null;
    String dataValue = null;
    String levelString = null;
    OlapQDR qdr = null;

    String qdrDataValue = null;
    String qdrDisplayValue = null;
    String qdrLevelName = null;

    String starString = String.valueOf('*');
    String targetString = String.valueOf('t');

    index = -1;
    if ( (state != null) && (state.length() > 0))
    {
      // Get DrillDown / DrillUp Children
      index = state.indexOf('u');
      // Splits at the first 'u'; with no 'u', the whole string is drill-down records.
      if (index > -1)
      {
        drillDownStats = state.substring(0, index);
        drillUpStats = state.substring(index + 1);
      }
      else
        drillDownStats = state;
    }

    if ( (drillDownStats != null) && (drillDownStats.length() > 0))
    {
      // Use the target string as a delimiter
      StringTokenizer drillDownTokens =
        new StringTokenizer(drillDownStats, targetString);
      while (drillDownTokens.hasMoreTokens())
      {
        additionalState = drillDownTokens.nextToken();
        StringTokenizer addPropTokens =
          new StringTokenizer(additionalState, starString);
        String target = null;
        int targetLevel = -1;
        String parent = null;
        String queryParent = null;
        if (addPropTokens.hasMoreTokens())
        {
          target = Selection.unescapeStateString(addPropTokens.nextToken(),
            DELIMITERS, null, 'q');
          if (addPropTokens.hasMoreTokens())
          {
            levelString = addPropTokens.nextToken();
            // A single space marks a null field, because StringTokenizer would skip an empty one;
            // a level that fails to parse stays -1.
            if (!levelString.equals(" "))
            {
              try
              {
                targetLevel = Integer.parseInt(levelString);
              } catch (Exception e) {}
            }
          }
          if (addPropTokens.hasMoreTokens())
          {
            dataValue = addPropTokens.nextToken();
            if (!dataValue.equals(" "))
              parent = Selection.unescapeStateString(dataValue, DELIMITERS,
                null, 'q');
          }
          if (addPropTokens.hasMoreTokens())
          {
            dataValue = addPropTokens.nextToken();
            if (!dataValue.equals(" "))
              queryParent = Selection.unescapeStateString(dataValue,
                DELIMITERS, null, 'q');
          }

          qdr = new OlapQDR();
          if ( (dimensionNames != null) && (dimensionNames.length > 0))
          {
            int dimensionCount = 0;
            while (addPropTokens.hasMoreTokens() &&
                   (dimensionCount < dimensionNames.length))
            {
              dataValue = addPropTokens.nextToken();

              if (!dataValue.equals(" "))
              {
                qdrDisplayValue = null;
                // dimensionUniqueNames supplies the display value for the same position, when that
                // array is long enough.
                if ((dimensionUniqueNames != null) && (dimensionUniqueNames.length > dimensionCount))
                  qdrDisplayValue = dimensionUniqueNames[dimensionCount];

                qdrDataValue = Selection.unescapeStateString(dataValue,
                  DELIMITERS, null, 'q');
                qdrLevelName = null;
                // getQDRState escaped this delimiter's '*' along with the value, so the field
                // survived the '*' split and is separated into data value and level name only now,
                // after unescaping.
                if ( (qdrDataValue != null) &&
                     (qdrDataValue.indexOf(LEVEL_NAME_DELIMITER) > -1))
                {
                  int childPropIndex =
                    qdrDataValue.indexOf(LEVEL_NAME_DELIMITER);
                  qdrLevelName = qdrDataValue.substring(childPropIndex +
                    LEVEL_NAME_DELIMITER.length());
                  qdrDataValue = qdrDataValue.substring(0, childPropIndex);
                }
                qdr.addDimMemberPair(dimensionNames[dimensionCount],
                  qdrDataValue, qdrDisplayValue, qdrLevelName);
              }
              dimensionCount++;
            }
          }

          // A record equal on every field to a current entry undoes it; anything else becomes a
          // new entry, which is how a diff from getState turns the old state into the new one.
          int found = findTarget(target, new Integer(targetLevel),
            parent, queryParent, qdr,
            m_vDrillDownTargets, m_vDrillDownLevels, m_vTargetsParents,
            m_vQueryParents, m_vDrillDownQDRs);

          if (found > -1)
            _removeDrillDownTarget(found);
          else
            addDrillDownTarget(target, parent, targetLevel, queryParent, qdr);
        }
      }
    }

    // Leading drill up targets are removed ones; once a target is not found,
    // it and the following targets are added.
    boolean firstPBreakDrillUp = true;
    if ( (drillUpStats != null) && (drillUpStats.length() > 0))
    {
      // Use the target string as a delimiter
      StringTokenizer drillUpTokens = new StringTokenizer(drillUpStats,
        targetString);
      while (drillUpTokens.hasMoreTokens())
      {
        additionalState = drillUpTokens.nextToken();
        StringTokenizer addPropTokens =
          new StringTokenizer(additionalState, starString);
        String target = null;
        int targetLevel = -1;
        String parent = null;
        if (addPropTokens.hasMoreTokens())
        {
          target = Selection.unescapeStateString(addPropTokens.nextToken(),
            DELIMITERS, null, 'q');

          if (firstPBreakDrillUp)
          {
            // The token whose removal fails is then read for its level and parent below and added,
            // like every token after it.
            firstPBreakDrillUp = removeDrillUpTarget(target);
          }
          if (!firstPBreakDrillUp)
          {
            if (addPropTokens.hasMoreTokens())
            {
              dataValue = addPropTokens.nextToken();
              if (!dataValue.equals(" "))
              {
                try
                {
                  targetLevel = Integer.parseInt(dataValue);
                } catch (Exception e) {}
              }
            }
            // Only the next remaining token is taken as the parent, because the tokenizer has
            // already skipped the empty field left by the '**' that getState writes.
            if (addPropTokens.hasMoreTokens())
            {
              parent = Selection.unescapeStateString(addPropTokens.nextToken(),
                DELIMITERS, null, 'q');
            }
            addDrillUpTarget(target, parent, targetLevel);
          }
        }
      }
    }
  }

  /**
   * Copies only the vector, sharing its elements; null stays null.
   */
  protected Vector cloneVector(Vector toClone)
  {
    Vector clonedVector = null;
    if (toClone != null)
      clonedVector = (Vector)toClone.clone();
    return clonedVector;
  }

  /**
   * Returns null when the container is missing, so callers can tell absent from empty; a value
   * that doesn't parse as an integer is stored as -1, which keeps positions aligned with the
   * targets.
   */
  protected Vector retrieveIntVector(ObjectNode node,
    String listProperty, String singleProperty)
  {
    Vector retrievedVector = null;
    ContainerNode allPropNodes = node.getContainer(listProperty);
    if (allPropNodes != null)
    {
      retrievedVector = new Vector();
      Enumeration propertyEnum = allPropNodes.getPropertyNodes(singleProperty);
      String property = null;
      while (propertyEnum.hasMoreElements())
      {
        property = ((PropertyNode)propertyEnum.nextElement()).getValueAsString();
        try
        {
          retrievedVector.addElement(new Integer(property));
        } catch (Exception e)
        {
          retrievedVector.addElement(new Integer(-1));
        }
      }
    }
    return retrievedVector;
  }

  /**
   * Writes entry index of the first vector set as one record unless findTarget finds an identical
   * entry in the second set; a 't' separates it from earlier records. The record is
   * target*level*parent*queryParent, with a space for a null level, parent or query parent,
   * followed by the QDR fields from getQDRState. targets1, parentVector1 and qParentVector1 must
   * be non-null. Example: A, level 2, parent P, no query parent and a QDR holding neither of two
   * multi-select dimensions gives "A*2*P* * * ".
   */
  protected void recordState(Vector targets1, Vector targets2,
    Vector levelVector1, Vector levelVector2, Vector parentVector1,
    Vector parentVector2, Vector qParentVector1, Vector qParentVector2,
    Vector qdrVector1, Vector qdrVector2, int index, StringBuffer stateRetVal,
    String[] multiSelectDims)
  {
    String originalTarget = null;
    Integer originalLevel = null;
    String originalParent = null;
    String originalQParent = null;
    OlapQDR originalQDR = null;
    if (targets1.size() > index)
      originalTarget = (String)targets1.elementAt(index);

    if (parentVector1.size() > index)
      originalParent = (String)parentVector1.elementAt(index);

    if (qParentVector1.size() > index)
      originalQParent = (String)qParentVector1.elementAt(index);

    if ( (levelVector1 != null) && (index < levelVector1.size()))
      originalLevel = (Integer)levelVector1.elementAt(index);

    if ( (qdrVector1 != null) && (index < qdrVector1.size()))
      originalQDR = (OlapQDR)qdrVector1.elementAt(index);


    boolean found = findTarget(originalTarget, originalLevel, originalParent,
      originalQParent, originalQDR, targets2, levelVector2, parentVector2,
      qParentVector2, qdrVector2) > -1;

    if (!found)
    {
      if (stateRetVal.length() > 0)
        stateRetVal.append('t');
      stateRetVal.append(Selection.escapeStateString(
        originalTarget, DELIMITERS, null, 'q'));
      stateRetVal.append('*');
      if (originalLevel != null)
        stateRetVal.append(originalLevel.toString());
      else
        stateRetVal.append(" ");
      stateRetVal.append('*');
      if (originalParent != null)
        stateRetVal.append(Selection.escapeStateString(originalParent,
          DELIMITERS, null, 'q'));
      else
        stateRetVal.append(" ");
      stateRetVal.append('*');
      if (originalQParent != null)
        stateRetVal.append(Selection.escapeStateString(originalQParent,
          DELIMITERS, null, 'q'));
      else
        stateRetVal.append(" ");

      if (originalQDR != null)
      {
        stateRetVal.append(getQDRState(originalQDR, multiSelectDims));
      }
    }
  }

  /**
   * An entry matches only when target, parent, query parent and level are equal and each side
   * vector is long enough to hold index i. A null or short QDR vector compares as a null QDR.
   * target must be non-null. Returns the index of the first match, or -1.
   */
  private int findTarget(String target, Integer level, String parent,
    String queryParent, OlapQDR qdr, Vector targets, Vector levelVector,
    Vector parentVector, Vector qParentVector, Vector qdrVector)
  {
    int found = -1;

    OlapQDR comparisonQDR = null;
    String comparisonTarget = null;

    if (targets != null)
    {
      // A matching entry means the target is unchanged
      for (int i = 0; i < targets.size(); i++)
      {
        comparisonTarget = (String)targets.elementAt(i);
        if ( (target.equals(comparisonTarget)) &&
            (parentVector != null) && (parentVector.size() > i) &&
            (Utility.compareObj(parent, parentVector.elementAt(i))) &&
            (qParentVector != null) && (qParentVector.size() > i) &&
            (Utility.compareObj(queryParent, qParentVector.elementAt(i))) &&
            (levelVector != null) && (levelVector.size() > i) &&
            (Utility.compareObj(level, levelVector.elementAt(i))))
        {
          comparisonQDR = null;
          if ( (qdrVector != null) && (qdrVector.size() > i))
            comparisonQDR = (OlapQDR)qdrVector.elementAt(i);

          if (Utility.compareObj(qdr, comparisonQDR))
          {
            found = i;
            break;
          }
        }
      }
    }
    return found;
  }

  /**
   * Emits one '*'-prefixed field per multiSelectDims entry, in that order, so setState must
   * receive its dimension names in the same order; a dimension absent from the QDR yields a space.
   * A member with a level is written as data, LEVEL_NAME_DELIMITER and level, escaped as one
   * field. A null multiSelectDims gives an empty string, so the record carries no QDR.
   */
  private String getQDRState(OlapQDR qdr, String[] multiSelectDims)
  {
    OlapQDRMember qdrDim = null;
    String qdrDataValue = null;
    String qdrLevelName = null;
    StringBuffer qdrStateRetVal = new StringBuffer();
    if (multiSelectDims != null)
    {
      for (int i = 0; i < multiSelectDims.length; i++)
      {
        qdrDim = (OlapQDRMember)qdr.getDimMember(multiSelectDims[i]);
        qdrStateRetVal.append('*');
        if (qdrDim != null)
        {
          qdrDataValue = (String)qdrDim.getData();
          qdrLevelName = (String)qdrDim.getLevel();
          if (qdrLevelName != null)
            qdrDataValue += LEVEL_NAME_DELIMITER + qdrLevelName;
          qdrStateRetVal.append(Selection.escapeStateString(qdrDataValue, DELIMITERS,
            null, 'q'));
        }
        else
          qdrStateRetVal.append(" ");
      }
    }
    return qdrStateRetVal.toString();
  }
}
