/*
 * Holds a dimension selection made of an ordered list of query steps, a separate list of
 * drill-level steps, and an optional sort specification, drill step and total step. Steps added
 * through addStep and addDrillLevelStep, and a spec set through setSortSpec, get this object as a
 * property listener. propertyChange re-fires their changes as step-list events and adds any new
 * QDR to the cached asymmetry flag and dependent-dimension list. The metadata checks, dependent-ID
 * collection and resolution, and both persistence formats walk the same structure in a fixed
 * order. Full XML goes through getXML/setXML, and compact deltas against a basis selection go
 * through getStateAsObjectNode/setStateAsObjectNode.
 */
package oracle.dss.selection;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.datautil.persistence.IDResolver;
import oracle.dss.datautil.persistence.MDIDResolver;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.sortStep.ConditionSortStep;
import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.DrillLevelStep;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.FamilyLevelStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.FavoriteStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.NullStep;
import oracle.dss.selection.step.RangeStep;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomStep;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.dss.selection.step.TotalStep;
import oracle.dss.selection.step.TupleStep;
import oracle.dss.selection.step.TwoMeasConditionStep;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.dss.selection.step.TwoMeasNumStep;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.DependentID;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.VectorClone;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.GUIDConverter;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Persistable2;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.persistence.XMLizable;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * Implements the older and newer persistence interfaces side by side, and DependentID through the
 * paired getDependentIDs and setDependentIDs walks below.
 */
public class Selection implements Serializable,
        Cloneable,
        VectorClone,
        Persistable,
        XMLizable,
        PropertyChangeListener,
        Persistable2,
        DependentID {

    /**
     * Tag of the root XML node; getTagName returns it and getPersistableAttributes stores it as
     * the object type.
     */
    private static final String XML_NAME = "Selection";

    /**
     * Several of these names serve twice: as XML property or container names in getXML and setXML,
     * and as event names fired through m_propSupport. STEP_LIST_PROPERTY also names every child
     * event that propertyChange forwards.
     */
    private static final String NAME_PROPERTY = "Name";
    private static final String DESCRIPTION_PROPERTY = "Description";
    private static final String DIMENSION_PROPERTY = "Dimension";
    private static final String DIMENSIONS_LIST_PROPERTY = "TupleDimensions";
    private static final String DIMENSIONS_PROPERTY = "TupleDimension";
    private static final String HIERARCHY_PROPERTY = "Hierarchy";
    private static final String HIERARCHIES_LIST_PROPERTY = "TupleHierarchies";
    private static final String HIERARCHIES_PROPERTY = "TupleHierarchy";
    private static final String STEP_LIST_PROPERTY = "Steps";
    private static final String DRILL_LEVEL_STEP_LIST_PROPERTY = "DrillLevelSteps";
    private static final String PROPERTY_ALLLEVELSSET = "AreMemberLevelPropertiesSet";
    private static final String PROPERTY_DEFAULT_STEP = "FirstStepDefault";
    /**
     * Written as the Version property by getXML and returned by getVersion; setXML reads that
     * property but does not use its value.
     */
    protected static final String m_version = "3.2";
    

    protected static final String PRE_STAMP_VERSION = "2.5.0.7.1";

    protected static final boolean GET_PERSISTABLE_DIMENSIONCALC_COMPONENTS = false;

    /**
     * Receives the errors of steps that fail to load in setXML; initialize replaces it when the
     * environment carries persistence_errorhandler.
     */
    protected ErrorHandler m_errorHandler = new DefaultErrorHandler();
    
    /**
     * The collection of all steps in this QDR
     */
    private Vector m_StepCollection = new Vector();
    /**
     * Drill-level steps live apart from the main steps. Combined indexing puts them after the main
     * steps, and persistence writes them in their own container.
     */
    private Vector m_drillLevelStepCollection = new Vector();
    /**
     * Set from the migration key by initialize or setPersistableEnvironment. Together with
     * m_converter it decides areWeMigrating and supplies the version in getPersistableAttributes.
     * Being transient, it is null again after Java deserialization.
     */
    protected transient Object m_migrationFlag = null;
    /**
     * Taken from the full_path_to_guid_converter key by initialize and passed into the XML scope
     * by getXMLAsString and setXMLAsString.
     */
    protected transient GUIDConverter m_converter = null;
    
    /**
     * The name of this selection
     */
    private String m_name = null;

    /**
     * The description of this selection
     */
    private String m_description = null;

    /**
     * The dimension for this selection
     */
    private String m_dimension = null;

    /**
     * The dimensions for this selection
     */
    private Vector m_vDimensions = new Vector();

    /**
     * The hierarchy for this selection
     */
    private String m_hierarchy = null;

    /**
     * The hierarchies for this selection
     */
    private Vector m_vHierarchies = new Vector();

    /**
     * These fields hold the sort specification.
     */
    private SortSpec m_sortSpec = null;

    /**
     * This field holds the drill step.
     */
    private DrillStep m_drillStep = null;

    /**
     * This field holds the total step in this selection.
     */
    private TotalStep m_totalStep = null;

    /**
     *  This flag indicates if this QDR is asymmetric or not.
     */
    private boolean m_bIsAsymmetric = false;

    /**
     * If the QDR is asymmetric, then these dimensions are
     * solely dependent on this dimension.
     */
    private Vector m_vDimensionDependencies = null;

    /**
     * Resolver for dependent measure IDs. setPersistableEnvironment creates one only when none is
     * set, and setPersistableComponents clears it and drops it after use.
     */
    private IDResolver m_idResolver;

    /**
     * Unique ID of the measure dimension, looked up by setPersistableEnvironment. It selects which
     * dependent IDs _resolveStep resolves and goes into XML scopes as MeasDimName.
     */
    private String m_measureDimension;

    /**
     * Set by setPersistableEnvironment and cleared by the component methods; _resolveStep returns
     * the step untouched while it is false.
     */
    private boolean m_persistenceOperation = false;
    /**
     * When true, setXMLAsString asks the reader to validate against the selection DTD before
     * reading.
     */
    private boolean m_validateXML = false;

    /**
     * The default step indicates whether the first step's associated QDR, if
     * any, will be used as a base for the other steps' QDRs.
     */
    private boolean m_firstStepDefault = false;

    /**
     * Fires this selection's change events. clone gives the copy its own instance, so listeners of
     * the original are not carried over.
     */
    protected PropertySupport m_propSupport = new PropertySupport(this);

    /**
     * Built lazily by getPersistableAttributes and reused on later calls; transient, so Java
     * serialization does not keep it.
     */
    protected transient PersistableAttributes m_attrs = null;

    /**
     * Formats metadata names for toString and is pushed to children by setMetadataPrinter. Being
     * transient, it is null after Java deserialization, which getMetadataPrinter repairs.
     */
    protected transient MetadataPrinter m_metadataPrinter = new DefaultMetadataPrinter();
    /**
     * Only stored, cloned, compared in equals and exposed through setClearDrillStep and
     * clearDrillStep; no code in this class acts on it.
     */
    protected boolean m_shouldClearDrillStep = true;

    // only valid during getXML()
    //
    protected transient MetadataInfo m_info = null;

    /**
     * Resolver from the PersistableIDResolver key, placed into XML scopes under that same key.
     */
    protected oracle.dss.util.persistence.IDResolver m_calcIDResolver = null;

    // Names used in the state nodes
    public static final String DIMENSION_STATE = "D";
    /**
     * SELECTION_STATE and STEP_LIST_STATE share the value S without clashing, because one names
     * the selection's own state node and the other a container inside it. setStateAsObjectNode,
     * getStateAsObjectNode and the step-state helpers spell these values as literals, so a change
     * here must be mirrored there.
     */
    private static final String SELECTION_STATE = "S";
    private static final String NAME_STATE = "N";
    private static final String DESCRIPTION_STATE = "DE";
    private static final String HIERARCHY_STATE = "H";
    private static final String TUPLE_DIMENSIONS_LIST_STATE = "T";
    private static final String TUPLE_DIMENSION_STATE = "TD";
    private static final String TUPLE_HIERARCHIES_LIST_STATE = "TL";
    private static final String TUPLE_HIERARCHY_STATE = "TH";
    private static final String BASE_STEP_INDEX = "B";
    private static final String CURRENT_STEP_INDEX = "C";
    private static final String STEP_LIST_STATE = "S";
    private static final String DRILL_LEVEL_STEP_LIST_STATE = "DLS";
    private static final String DRILL_STEP_STATE = "DS";
    private static final String TOTAL_STEP_STATE = "TTS";
    private static final String STEP_REMOVE_STATE = "SRS";
    private static final String DEFAULT_STEP_STATE = "DSS";
    
     /**
     * Creates an empty Selection.
     */
    public Selection() {
    }

    /**
     * Creates a Selection with a dimension name.
     */
    public Selection(String dimensionName) {
        this.m_dimension = dimensionName;
    }

    /**
     * Creates a Selection with a vector of dimensions
     */
    public Selection(Vector vDimensions) {
        // Keeps the caller's vector itself, so later changes to it show through; the single
        // dimension stays null.
        setDimensions(vDimensions);
    }

    /**
     * Set the dimension to be associated with this Selection.
     */
    public void setDimension (String dimensionName) {
        this.m_dimension = dimensionName;
    }

    /**
     * Get the dimension associated with this Selection.
     */
    public String getDimension () {
        return m_dimension;
    }

    /**
     * Get the dimension or dimensions associated with this Selection.
     */
    public Object getDim() {
        // A non-empty single dimension wins; otherwise the tuple dimension vector is returned as
        // is. For example, a null dimension with tuple dimensions [A, B] returns [A, B].
        String dim = getDimension();
        if (dim != null && !dim.equals("")) {
            return dim;
        }
        return getDimensions();
    }

    /**
     * Set the dimensions associated with this Selection.
     */
    public void setDimensions (Vector vDimensions) {
        // Stores the caller's vector rather than a copy.
        this.m_vDimensions = vDimensions;
    }

    /**
     * Get the dimensions associated with this Selection.
     */
    public Vector getDimensions () {
        // Returns the stored vector itself, so callers can change the selection's tuple dimensions
        // in place.
        return m_vDimensions;
    }

    /**
     * Runs the full check against this selection's own dimension and hierarchy. The check reports
     * missing level information by returning a non-null vector, so true means nothing was
     * reported.
     */
    public boolean areMemberLevelPropertiesSet(MetadataInfo mi) throws SelectionException {
        Vector v = areMemberLevelPropertiesSet(mi, getDimension(), getHierarchy(), null);
        return (v == null);
    }

    /**
     * Walks main and drill-level steps, condition, member and hierarchical sort steps, then the
     * drill and total steps, threading the accumulator v through each step's own check. Null in
     * gives null out when nothing is reported. Besides checking, it gives the selection hierarchy
     * to any of these steps whose hierarchy is null. It also stores mi in m_info, so the next
     * getXML runs the check again and writes its outcome.
     */
    public Vector areMemberLevelPropertiesSet(MetadataInfo mi, String parentDim, String parentHier, Vector v) throws SelectionException {

        m_info = mi;

        // First handle member steps.
        int count = getCombinedStepCount();
        // Combined indexing covers the main steps first, then the drill-level steps.
        for (int i=0; i<count; i++) {
            Step step = getCombinedStep(i);
            if (step != null) {
                // Only fills in a missing hierarchy; unlike setHierarchy, it never overwrites a
                // step's own one.
                if (getHierarchy() != null && step.getHierarchy() == null) {
                    step.setHierarchy(getHierarchy());
                }
                v = step.areMemberLevelPropertiesSet(mi, parentDim, parentHier, v);
            }
        }
        SortSpec sortSpec = getSortSpec();
        if (sortSpec != null) {
            // now handle the sort steps, starting with the condition sort steps
            int condCount = sortSpec.getConditionSortStepCount();
            for (int i=0; i<condCount; i++) {
                Step step = sortSpec.getConditionSortStepAt(i);
                if (step != null) {
                    if (getHierarchy() != null && step.getHierarchy() == null) {
                        step.setHierarchy(getHierarchy());
                    }
                    v = step.areMemberLevelPropertiesSet(mi, parentDim, parentHier, v);
                }
            }
            // count is reused for the member sort steps once the combined steps are done.
            count = sortSpec.getMemberSortStepCount();
            for (int i=0; i<count; i++) {
                Step step = sortSpec.getMemberSortStepAt(i);
                if (step != null) {
                    if (getHierarchy() != null && step.getHierarchy() == null) {
                        step.setHierarchy(getHierarchy());
                    }
                    v = step.areMemberLevelPropertiesSet(mi, parentDim, parentHier, v);
                }
            }

            Step step = sortSpec.getHierarchicalSortStep();
            if (step != null) {
                if (getHierarchy() != null && step.getHierarchy() == null) {
                    step.setHierarchy(getHierarchy());
                }
                v = step.areMemberLevelPropertiesSet(mi, parentDim, parentHier, v);
            }
        }

        // next, handle a drill step
        if (m_drillStep != null) {
            if (getHierarchy() != null && m_drillStep.getHierarchy() == null) {
                m_drillStep.setHierarchy(getHierarchy());
            }
            v = m_drillStep.areMemberLevelPropertiesSet(mi, parentDim, parentHier, v);
        }

        // finally, handle a level total step
        if (m_totalStep != null) {
            if (getHierarchy() != null && m_totalStep.getHierarchy() == null) {
                m_totalStep.setHierarchy(getHierarchy());
            }
            v = m_totalStep.areMemberLevelPropertiesSet(mi, parentDim, parentHier, v);
        }

        return v;
    }

    /**
     * Returns true if we are a Tuple selection.  A tuple selection
     * contains ONLY Tuple steps.  ALL steps must be tuple steps, otherwise false is returned.
     */
    public boolean isTupleSelection() {
        // Needs a non-empty tuple dimension vector and at least one step. For example, tuple
        // dimensions [A, B] with steps [TupleStep, MemberStep] give false, and the same dimensions
        // with no steps also give false.
        if ((getDimensions() != null) && (getDimensions().size() > 0) && (getStepCount() > 0)) {
            for (int i=0; i<getStepCount(); i++) {
                if (!(getStep(i) instanceof TupleStep))
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Check if this Selection is for a dimension
     */
    public boolean isForDimension(String dimension) {
        // Compares only the single dimension, never the tuple dimensions; a null argument gives
        // false.
        return dimension != null && dimension.equals(m_dimension);
    }

    /**
     * Set the name for this Selection object.
     */
    public void setName(String name) {
        String oldName = this.m_name;
        this.m_name = name;
        m_propSupport.firePropertyChange(NAME_PROPERTY, oldName, m_name);
    }

    /**
     * Get the name of this Selection object.
     */
    public String getName() {
        return m_name;
    }

    public void setDescription(String desc) {
        String oldDesc = this.m_description;
        this.m_description = desc;
        m_propSupport.firePropertyChange(DESCRIPTION_PROPERTY, oldDesc, m_description);
    }

    public String getDescription() {
        return m_description;
    }
    
    /**
     * Set the selection wide hierarchy.  It propogates the hierarchy on to each of the steps.
     */
    public void setHierarchy(String name, boolean reuse) {
        // Overwrites the hierarchy on every main step, drill-level step, drill step and total
        // step, discarding any step-specific one; sort steps are left alone. reuse only decides
        // whether the change event fires, so setHierarchy(name, false) updates silently.
        String oldHier = this.m_hierarchy;
        this.m_hierarchy = name;
        for (int i=0; i<getStepCount(); i++) {
            Step step = getStep(i);
            step.setHierarchy(name);
        }
        for (int i=0; i<getDrillLevelStepCount(); i++) {
            DrillLevelStep step = getDrillLevelStep(i);
            step.setHierarchy(name);
        }
        if (m_drillStep != null) {
            m_drillStep.setHierarchy(name);
        }
        if (m_totalStep != null) {
            m_totalStep.setHierarchy(name);
        }
        if (reuse)
            m_propSupport.firePropertyChange(HIERARCHY_PROPERTY, oldHier, m_hierarchy);
    }

    public void setHierarchy(String name) {
        setHierarchy(name, true);
    }

    /**
     * Get the selection wide hierarchy.  A hierarchy may be associated with each individual
     * step as well.
     */
    public String getHierarchy() {
        return m_hierarchy;
    }

    /**
     * Get the hierarchy or hierarchies associated with this Selection.
     */
    public Object getHier() {
        // Same rule as getDim: a non-empty hierarchy wins, otherwise the tuple hierarchy vector is
        // returned.
        String hier = getHierarchy();
        if (hier != null && !hier.equals("")) {
            return hier;
        }
        return getHierarchies();
    }

    /**
     * Set the hierarchies associated with this Selection.
     */
    public void setHierarchies (Vector vHierarchies) {
        this.m_vHierarchies = vHierarchies;
    }

    /**
     * Get the hierarchies associated with this Selection.
     */
    public Vector getHierarchies () {
        return m_vHierarchies;
    }

    /**
     * Retrieve a specific step from the Qdr object.
     */
    public Step getStep(int i) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the main
        // step list.
        return (Step)m_StepCollection.elementAt(i);
    }

    /**
     * Retrieve a specific step segregating between steps and drill level steps.
     */
    public Step getCombinedStep(int index) {
        // With 3 main steps and 2 drill-level steps, index 1 returns main step 1, and index 4
        // returns drill-level step 4 - 3 = 1.
        int stepCount = getStepCount();
        if (index >= stepCount) {
            return getDrillLevelStep(index - stepCount);
        } else {
            return getStep(index);
        }
    }

    public DrillLevelStep getDrillLevelStep(int i) {
        return (DrillLevelStep)m_drillLevelStepCollection.elementAt(i);
    }

    /**
     * Move a step from one position to another.
     */
    public void moveStep(int from, int to) {
        // to is an index into the list after the removal. For [A, B, C], moveStep(0, 2) removes A,
        // giving [B, C], then inserts at 2, giving [B, C, A]. Two step-list events fire, one for
        // the removal and one for the insertion, and removeStep recomputes the asymmetry data.
        if (from == to) return;
        
        Step s = (Step) m_StepCollection.elementAt(from);
        if (s != null) {
            removeStep(from);
            addStep(s, to);
        }
    }

    /**
     * Get the current number of steps in this Selection.
     */
    public int getStepCount() {
        return m_StepCollection.size();
    }
    public int getDrillLevelStepCount () {
        return this.m_drillLevelStepCollection.size();
    }
    public int getCombinedStepCount () {
        return getStepCount() + getDrillLevelStepCount();
    }

    /**
     * Counts only the leading run of initial steps and stops at the first step that is not
     * initial. Initial flags [true, true, false, true] give 2; removeInitialSteps relies on this
     * prefix.
     */
    public int getInitialStepCount() {
        int n = 0;
        for (int i=0; i<getStepCount() && getStep(i).isInitial(); i++) {
            n++;
        }
        return n;
    }
    /**
     * Counts enabled steps anywhere in the list, unlike getInitialStepCount, which stops at the
     * first gap.
     */
    public int getEnabledStepCount() {
        int n = 0;
        for (int i=0; i<getStepCount(); i++) {
            if (getStep(i).isEnabled()) n++;
        }
        return n;
    }

     /**
     * Add a QdrStep to this vector of steps.
     * @param step A single step to be added.
     * @return The number of steps after the addition.
     */
    public int addStep(Step step) {
        // A null step is ignored, but the step-list event still fires with equal old and new
        // counts. An enabled step's QDR can only add to the cached asymmetry data here; the full
        // recompute in removeStep undoes stale entries.
        int oldCount = m_StepCollection.size();
        if (step != null) {
            step.addPropertyChangeListener(this);
            m_StepCollection.addElement(step);
            if (step.isEnabled())
                updateAsymmetryInformation(step.getQDR());
        }
        int newCount = m_StepCollection.size();
        
        m_propSupport.firePropertyChange(STEP_LIST_PROPERTY, new Integer(oldCount), new Integer(newCount));
        return newCount;
    }

    /**
     * Add a MemberStep to a QDR, merging it with an existing MemberStep
     * where the actions of both steps allow it.
     */
    public int addMemberStepCondensed(MemberStep mstep) {
        // Merging is only tried when the last existing step is a MemberStep; otherwise, and
        // whenever no case below returns, mstep is appended. The result is 0 after a merge, -1
        // when the new step is dropped, and otherwise the step count from addStep. Action codes
        // are compared as plain numbers 0 to 3.
        int currentnumestep = getStepCount();

        // the cases below are MemberStep action codes
        if (currentnumestep == 1 && getStep(0) instanceof MemberStep) {
            MemberStep ms =  (MemberStep) getStep(0);
            // Equal nonzero actions merge. Two steps with action 0 skip this branch, and the
            // switch below lets the new step replace the old one.
            if (ms.getAction() == mstep.getAction() && mstep.getAction() != 0) {
                ms.merge(mstep);
                return 0;
            } else {
                switch (ms.getAction()) {
                    // Existing action 0 or 1: a new action 0 replaces the step, 1 merges into it,
                    // 2 and 3 compare member overlap, and any other new action falls out of the
                    // switch and is appended.
                    case 0:
                    case 1: {
                        switch (mstep.getAction()) {
                            case 0: {
                                removeStep(0);
                                return addStep(mstep);
                            }
                            case 1: {
                                ms.merge(mstep);
                                return 0;
                            }
                            case 2: {
                                // With no shared members, mstep is appended as a separate step.
                                // Otherwise ms2 is the same object as ms, so the existing step
                                // itself is narrowed to the members it shares with mstep, then
                                // removed and re-added. mstep is then dropped.
                                Vector vDupMembers = ms.getDuplicateMembers(mstep);
                                if (vDupMembers == null || vDupMembers.size() == 0)
                                    return addStep(mstep);
                                else {
                                    MemberStep ms2 = ms;
                                    ms2.setLevels(ms.getDuplicateMembersLevels(mstep));
                                    ms2.setMembers(vDupMembers);
                                    removeStep(0);
                                    return addStep(ms2);
                                }
                            }
                            case 3: {
                                // Shared members are removed from the existing step first. If
                                // every member of mstep was shared, say existing {a, b, c} and new
                                // {b, c}, the existing step now holding {a} is re-added and mstep
                                // is dropped. With new {c, d}, the existing step keeps {a, b} and
                                // mstep is appended.
                                Vector vDupMembers = ms.getDuplicateMembers(mstep);
                                if (vDupMembers != null)
                                    ms.removeMembers(vDupMembers);
                                if (vDupMembers != null && vDupMembers.size() == mstep.getMembers().size()) {
                                    removeStep(0);
                                    return addStep(ms);
                                }

                                return addStep(mstep);
                            }
                        }
                        break;
                    } 
                    // Existing action 2: a new action 0 or 1 replaces the step, 2 merges, and any
                    // other action falls through to the append below.
                    case 2: {
                        switch (mstep.getAction()) {
                            case 0:
                            case 1: {
                                removeStep(0);
                                return addStep(mstep);
                            }
                            case 2: {
                                ms.merge(mstep);
                                return 0;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Existing action 3 without members appends the new step; a new step
                        // without members is dropped with -1. Otherwise a new action 0 or 1
                        // replaces the step, 3 merges, and 2 falls through to the append.
                        if (ms.getMembers() == null) {
                            return addStep(mstep);
                        }
                        else if (mstep.getMembers() == null) {
                            return -1;
                        }
                        switch (mstep.getAction()) {
                            case 0:
                            case 1: {
                                removeStep(0);
                                return addStep(mstep);
                            }
                            case 3: {
                                ms.merge(mstep);
                                return 0;
                            }                       
                        }
                        break;
                    }         
                }
            }            
        } else if (currentnumestep > 1 && (getStep(currentnumestep-1) instanceof MemberStep)) {
            MemberStep ms = (MemberStep) getStep(currentnumestep-1);
            if (ms.getAction() == mstep.getAction()) {
                switch (ms.getAction()) {
                    case 1:
                    case 3: {
                        ms.merge(mstep);
                        return 0;
                    }
                }
            }
        }
        return addStep(mstep);
    }

    /**
     * Add a drill level step to the vector of drill level steps.
     * @param step A single step to be added.
     * @return The number of drill level steps after the addition.
    */
    public int addDrillLevelStep (DrillLevelStep step) {
        // Unlike addStep, a drill-level step adds nothing to the asymmetry data. A null step is
        // ignored, but the event still fires with equal counts.
        int oldCount = m_drillLevelStepCollection.size();
        if (step != null) {
            step.addPropertyChangeListener(this);
            m_drillLevelStepCollection.addElement(step);
        }
        int newCount = m_drillLevelStepCollection.size();
        m_propSupport.firePropertyChange(DRILL_LEVEL_STEP_LIST_PROPERTY, new Integer(oldCount), new Integer(newCount));
        return newCount;
    }


    /**
     * Insert a QdrStep to this vector of steps.
     * @param step A single step to be inserted.
     * @param i The index into the vector before which the insert is to occur.
     * @return The number of steps after the insertion.
     */
    public int addStep(Step step, int i) {
        // step must not be null, because a listener is registered on it before insertion. i may
        // run from 0 to the current size, and Vector.insertElementAt throws outside that range.
        // The event fires only when the count changed.
        int oldCount = m_StepCollection.size();
        step.addPropertyChangeListener(this);
        m_StepCollection.insertElementAt(step, i);
        if (step.isEnabled())
            updateAsymmetryInformation(step.getQDR());
        int newCount = m_StepCollection.size();
        
        if (newCount != oldCount)
            m_propSupport.firePropertyChange(STEP_LIST_PROPERTY, new Integer(oldCount), new Integer(newCount));
        return newCount;
    }


    /**
     * Remove a step from the vector of steps.
     * <CODE>i</CODE> must be a valid index of steps, otherwise the method does nothing.
     * @param i The index within the vector of steps where the step is to be removed.
     * @return The number of steps after the removal.
     */
    public int removeStep(int i) {
        // An out-of-range index, including the -1 that removeStep(Step) passes for an absent step,
        // leaves the list alone but still recomputes asymmetry. A full recompute is needed because
        // updateAsymmetryInformation only ever adds dimensions.
        int oldCount = m_StepCollection.size();
        if (i >= 0 && i < oldCount) {
            Step step = (Step)m_StepCollection.elementAt(i);
            if (step != null) {
                step.removePropertyChangeListener(this);
            }
            m_StepCollection.removeElementAt(i);
        }
        updateAsymmetryInformationForAll();
        int newCount = m_StepCollection.size();
        
        if (newCount != oldCount)
            m_propSupport.firePropertyChange(STEP_LIST_PROPERTY, new Integer(oldCount), new Integer(newCount));
        return newCount;
    }

    /**
     * Removes drill level step from given index
     */
    public int removeDrillLevelStep(int index) {
        // Same range rule as removeStep. Drill-level steps do not take part in asymmetry, so
        // nothing is recomputed.
        int oldCount = m_drillLevelStepCollection.size();
        if (index >= 0 && index < oldCount) {
            DrillLevelStep step = (DrillLevelStep)m_drillLevelStepCollection.elementAt(index);
            if (step != null) {
                step.removePropertyChangeListener(this);
            }
            m_drillLevelStepCollection.removeElementAt(index);
        }
        int newCount = m_drillLevelStepCollection.size();
        if (newCount != oldCount)
            m_propSupport.firePropertyChange(DRILL_LEVEL_STEP_LIST_PROPERTY, new Integer(oldCount), new Integer(newCount));
        return newCount;
    }

    /**
     * Remove all drilldown and drillup targets for the given drill name.
     */
    public void removeDrillsForTarget(String drillName) {
        // Does nothing without a drill step, and keeps the drill step even if these removals leave
        // it empty.
        DrillStep drillStep = getDrillStep();
        if (drillStep != null) {
            drillStep.removeDrillDownTargetGroup(drillName);
            drillStep.removeDrillUpTargetGroup(drillName);
        }
    }

    /**
     * Remove a step.
     * The step must be in the QDR, otherwise these methods do nothing.
     */
    public int removeStep(Step j) {
        // indexOf matches by equals and takes the first equal step; an absent step yields -1,
        // which removeStep ignores apart from the recompute.
        return removeStep(m_StepCollection.indexOf(j));
    }

    /**
     * Remove a step.
     * The step must be in the QDR, otherwise these methods do nothing.
     */
    public int removeDrillLevelStep(DrillLevelStep j) {
        return removeDrillLevelStep(m_drillLevelStepCollection.indexOf(j));
    }

    /**
     * Remove all query steps (non-calculation steps), as well as other selection
     * information.
     */
    public void removeAllSteps() {
        // Clears both step lists and recomputes asymmetry. It then drops the drill and total steps
        // through their setters, so this selection stops listening to them and events fire. The
        // sort specification is kept.
        removeQuerySteps();
        updateAsymmetryInformationForAll();
        setDrillStep(null);
        setTotalStep(null);
    }

    /**
     * Remove all query steps (non-calculation steps).
     */
    public void removeQuerySteps(){
        // Fires one event per list, and only for a list that held elements; asymmetry is
        // recomputed by the caller, removeAllSteps, rather than here.
        int oldCount = m_StepCollection.size();
        if (oldCount > 0) {
            m_StepCollection.removeAllElements();
            m_propSupport.firePropertyChange(STEP_LIST_PROPERTY, new Integer(oldCount), new Integer(0));
        }
        int oldDrillCount = m_drillLevelStepCollection.size();
        if (oldDrillCount > 0) {
            m_drillLevelStepCollection.removeAllElements();
            m_propSupport.firePropertyChange(DRILL_LEVEL_STEP_LIST_PROPERTY,
                    new Integer(oldDrillCount), new Integer(0));
        }
    }

    /**
     * Remove all drill level step.
     */
    public void removeAllDrillLevelSteps() {
        // Clears the list without firing any change event.
        m_drillLevelStepCollection.removeAllElements();
    }

    /**
     * Removes from the highest index down, so the lower indices still point at the same steps;
     * with 2 initial steps it removes index 1, then index 0.
     */
    public void removeInitialSteps() {
        int n = getInitialStepCount();
        for (int i=n-1; i>=0; i--) {
            removeStep(i);
        }
    }

    /**
     * Set the sort specification.
     */
    public void setSortSpec(SortSpec spec) {
        // Moves this selection's listener from the old spec to the new one. The event fires only
        // for a non-null new spec, so clearing with null is silent.
        SortSpec oldSort = this.m_sortSpec;
        if (oldSort != null) {
            oldSort.removePropertyChangeListener(this);
        }
        this.m_sortSpec = spec;
        if (m_sortSpec != null) {
            m_sortSpec.addPropertyChangeListener(this);
            m_propSupport.firePropertyChange("SortSpecification", oldSort, m_sortSpec);
        }
    }

    /**
     * Returns the sort specification.
     */
    public SortSpec getSortSpec() {
        return m_sortSpec;
    }
    
    public void setClearDrillStep(boolean b) {
        m_shouldClearDrillStep = b;
    }
    public boolean clearDrillStep() {
        return m_shouldClearDrillStep;
    }

    /**
     * Sets the drill step for this selection.
     */
    public void setDrillStep (DrillStep drillSteps) {
        // The event is named after the new step's tag, or null when clearing. This selection's
        // listener is removed from the old step before the swap.
        DrillStep oldDrill = this.m_drillStep;
        if (oldDrill != null) {
            oldDrill.removePropertyChangeListener(this);
        }
        this.m_drillStep = drillSteps;
        
        m_propSupport.firePropertyChange(m_drillStep != null ? m_drillStep.getTagName() : null, oldDrill, m_drillStep);
    }

    /**
     * Returns the drill step
     */
    public DrillStep getDrillStep() {
        return m_drillStep;
    }

    /**
     * Sets the total step for this selection
     */
    public void setTotalStep(TotalStep totalSteps) {
        // Same pattern as setDrillStep: the event name is the new total step's tag, or null when
        // clearing.
        TotalStep oldTotal = this.m_totalStep;
        if (oldTotal != null) {
            oldTotal.removePropertyChangeListener(this);
        }
        this.m_totalStep = totalSteps;
        
        m_propSupport.firePropertyChange(m_totalStep != null ? m_totalStep.getTagName() : null, oldTotal, m_totalStep);
    }

    /**
     * Returns the total step for this selection
     */
    public TotalStep getTotalStep() {
        return m_totalStep;
    }

    /**
     * If true, the query shared by the first step in the selection, if any, will
     * be used as the base query for the other steps.
     */
    public void setFirstStepDefault(boolean b) {
        // Wraps both flags as Boolean objects for the event; the flag controls whether the first
        // step's query acts as the base for the rest.
        boolean old = m_firstStepDefault;
        m_firstStepDefault = b;
        m_propSupport.firePropertyChange(PROPERTY_DEFAULT_STEP,
                new Boolean(old), new Boolean(m_firstStepDefault));
    }
    public boolean isFirstStepDefault() {
        return m_firstStepDefault;
    }

    /**
     * Uses position -1 and no QDR as the defaults for the full drill call.
     */
    public void drill(String dimension, String name, int depth, String object, boolean down) {
        drill(dimension, name, depth, object, -1, null, down);
    }

    public void drill(String dimension, String name, int depth, String object, int pos, OlapQDR qdr, boolean down) {
        // Creates the drill step lazily with the selection's dimension and hierarchy and delegates
        // the drill. It drops the step again if the drill left it empty, so an undrilled selection
        // carries no drill step. The field is assigned directly, so no change event fires.
        if (m_drillStep == null) {
            // pass the typical selection defaults
            m_drillStep = new DrillStep(getDimension(), getHierarchy());
        }
        m_drillStep.drill(dimension, name, depth, object, pos, qdr, down);

        if (m_drillStep.isEmpty()) {
            m_drillStep = null;
        }
    }

    /**
     * Add an <code>PropertyChangeListener</code> to this Selection.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        m_propSupport.addPropertyChangeListener(listener);
    }

    /**
     * Remove an <code>PropertyChangeListener</code> from this Selection.
     * The listener must exist in the listener list of the Selection otherwise no action
     * is taken.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        m_propSupport.removePropertyChangeListener(listener);
    }

     /**
      * Also clears every listener on the sort specification, including this selection's own
      * registration on it; listeners on the steps stay in place.
      */
     public void removeAllPropertyChangeListeners() {
        m_propSupport.removeAllPropertyChangeListeners();
        if (m_sortSpec != null) {
            m_sortSpec.removeAllPropertyChangeListeners();
        }
    }
     
    /**
     * Compare this Selection to another Selection.
     */
    public boolean equals(Object obj) {
            // Compares names, dimensions, hierarchies, flags, the cached asymmetry state, the
            // sort, drill and total steps, and both step lists. Listeners, printers, persistence
            // attributes and resolvers are not compared.
            if (obj == null || !(obj instanceof Selection))
                return false;
            Selection other = (Selection)obj;
            return Utility.compareObj(m_name, other.m_name)
                   && Utility.compareObj(m_description, other.m_description)
                   && Utility.compareVectors(m_vDimensions, other.m_vDimensions)
                   && Utility.compareObj(m_dimension, other.m_dimension)
                   && Utility.compareObj(m_hierarchy, other.m_hierarchy)
                   && Utility.compareVectors(m_vHierarchies, other.m_vHierarchies)
                   && m_firstStepDefault == other.m_firstStepDefault
                   && m_bIsAsymmetric == other.m_bIsAsymmetric
                   && m_shouldClearDrillStep == other.m_shouldClearDrillStep
                   && Utility.compareObj(m_sortSpec, other.m_sortSpec)
                   && Utility.compareObj(m_drillStep, other.m_drillStep)
                   && Utility.compareObj(m_totalStep, other.m_totalStep)
                   && Utility.compareVectors(m_vDimensionDependencies, other.m_vDimensionDependencies)
                   && Utility.compareVectors(m_StepCollection, other.m_StepCollection)
                   && Utility.compareVectors(m_drillLevelStepCollection, other.m_drillLevelStepCollection);
    }


    /**
     * Builds the copy through the runtime class's no-argument constructor, so subclasses need one,
     * and turns any failure into CloneNotSupportedException. Strings and flags are copied, the
     * name vectors are copied with Vector.clone, and the steps, sort spec, drill step and total
     * step are cloned. The copy then registers itself as listener on its own children.
     */
    public Object clone() throws CloneNotSupportedException {
        // disable change notification during clone since we could
        // generate a lot of events.
        m_propSupport.setNoNotification(true);
        Object obj = null;
        try {
            obj = (Selection)getClass().newInstance();
            if (m_attrs != null) {
                ((Selection)obj).m_attrs = (PersistableAttributes)m_attrs.clone();
            }

            ((Selection)obj).m_propSupport = new PropertySupport((Selection)obj);

            ((Selection)obj).m_name = m_name;
            ((Selection)obj).m_description = m_description;
            ((Selection)obj).m_dimension = m_dimension;
            ((Selection)obj).m_hierarchy = m_hierarchy;
            ((Selection)obj).m_bIsAsymmetric = m_bIsAsymmetric;
            ((Selection)obj).m_shouldClearDrillStep = m_shouldClearDrillStep;
            ((Selection)obj).m_firstStepDefault = m_firstStepDefault;

            if (m_vDimensions != null) {
                ((Selection)obj).m_vDimensions = (Vector)m_vDimensions.clone();
            }
            if (m_vHierarchies != null) {
                ((Selection)obj).m_vHierarchies = (Vector)m_vHierarchies.clone();
            }

            // clone steps
            ((Selection)obj).m_StepCollection = Utility.cloneVector(m_StepCollection);
            ((Selection)obj).m_drillLevelStepCollection = Utility.cloneVector(m_drillLevelStepCollection);

            // clone sort spec
            if (m_sortSpec != null) {
                ((Selection)obj).m_sortSpec = (SortSpec)m_sortSpec.clone();
            }

            // clone drill step
            if (m_drillStep != null) {
                ((Selection)obj).m_drillStep = (DrillStep)m_drillStep.clone();
            }
            
            //clone total step
            if (m_totalStep != null)
                ((Selection)obj).m_totalStep = (TotalStep)m_totalStep.clone();
                  
             // clone dependencies
            if (m_vDimensionDependencies != null) {
                ((Selection)obj).m_vDimensionDependencies = (Vector)m_vDimensionDependencies.clone();
            }

        } catch (Exception e) {
            throw new CloneNotSupportedException();
        }

        ((Selection)obj)._listenToSteps();
        
        m_propSupport.setNoNotification(false);

        return obj;
    }

    /**
     * Registers this selection on every child it holds: both step lists, the sort spec, the drill
     * step and the total step. clone calls it on the copy so the cloned children report to the
     * copy.
     */
    private void _listenToSteps() {
         // listen to all steps and sub-objects
         Enumeration e = m_StepCollection.elements();
         while (e.hasMoreElements()) {
             ((Step)e.nextElement()).addPropertyChangeListener(this);
         }
         e = m_drillLevelStepCollection.elements();
         while (e.hasMoreElements()) {
            ((DrillLevelStep)e.nextElement()).addPropertyChangeListener(this);
         }
         if (m_sortSpec != null)
            m_sortSpec.addPropertyChangeListener(this);
         if (m_drillStep != null)
            m_drillStep.addPropertyChangeListener(this);
         if (m_totalStep != null)
            m_totalStep.addPropertyChangeListener(this);
    }


    /**
     * Check to see if this selection is asymmetric or not.
     */
    public boolean isAsymmetric() {
        // Recomputes from the enabled steps on every call rather than trusting the additive cache,
        // so removals and disabled steps are reflected.
        updateAsymmetryInformationForAll();
        return m_bIsAsymmetric;
    }

    /**
     * Check to see if this selection has any asymmetric drill information.
     */
    public boolean hasAsymmetricDrill() {
        if (m_drillStep == null)
            return false;
        return m_drillStep.hasAsymmetricDrill();
    }

    // remove asymmetric drill information for this dimension
    // if the drill step is empty afterwards, remove the overall
    // drill selection.
    public void clearAsymmetricDrills(String member, boolean bIsRoot) {
        if (m_drillStep != null) {
            m_drillStep.clearAsymmetricDrills(member, bIsRoot);
            if (m_drillStep.isEmpty())
                m_drillStep = null;
        }
    }

    /**
     * If its asymmetric, this method retrieves all the dependent drill dimensions
     */
    public Vector getDependentDrillDimensions() {
        if (m_drillStep == null) return null; // avoid updateAsymm call
        return m_drillStep.getDependentDrillDimensions();
    }

    /**
     * Retrieves the drills of the drill step that are not asymmetric
     */
    public Vector getNonAsymDrills() {
        if (m_drillStep == null) return null; // avoid updateAsymm call
        return m_drillStep.getNonAsymDrills();
    }

    /**
     * If its asymmetric, this method retrieves all the dependent dimensions
     */
    public Vector getDependentDimensions() {
        // Returns null rather than an empty vector when nothing is dependent, because the
        // recompute resets the field to null.
        updateAsymmetryInformationForAll();
        return m_vDimensionDependencies;
    }

    /**
     * Re-fires every child event under STEP_LIST_PROPERTY and passes the child's property name as
     * the extra argument. A QDR change only adds to the cached asymmetry data; isAsymmetric and
     * getDependentDimensions recompute it in full.
     */
    public void propertyChange(PropertyChangeEvent pce) {
        if (pce.getPropertyName().equals("QDR")) {
            updateAsymmetryInformation((OlapQDR)pce.getNewValue());
        }
        m_propSupport.firePropertyChange(STEP_LIST_PROPERTY, pce.getOldValue(), pce.getNewValue(), pce.getPropertyName());
    }

    /**
     * Adds, without duplicates, each dimension the QDR reports as asymmetric against this
     * selection's dimension, and sets the flag; it never clears either. For example, a cache of
     * [Geo] plus a QDR reporting [Geo, Time] gives [Geo, Time].
     */
    private void updateAsymmetryInformation (OlapQDR qdr) {
        if (qdr != null) {
            Vector vDependentDim = qdr.getAsymmetricDimensions(getDimension());
            if (vDependentDim.size() > 0) {
                m_bIsAsymmetric = true;
                if (m_vDimensionDependencies == null)
                    m_vDimensionDependencies = new Vector();
                for (int i=0; i<vDependentDim.size(); i++) {
                    String dim = (String)vDependentDim.elementAt(i);
                    if (!m_vDimensionDependencies.contains(dim))
                        m_vDimensionDependencies.addElement(dim);
                }
            }
        }
    }

    /**
     * Resets the cache, then rebuilds it from enabled main steps, the comparison QDR of
     * two-measure condition steps, nested favorite or saved selections, and enabled condition
     * sorts of sort type 4. Drill-level steps and the drill step are not considered.
     */
    private void updateAsymmetryInformationForAll() {
        m_bIsAsymmetric = false;  // assume symmetric
        m_vDimensionDependencies = null;
        Enumeration e = m_StepCollection.elements();
        while (e.hasMoreElements()) {
            Step step = (Step)e.nextElement();
            if (!step.isEnabled())
                continue;
            updateAsymmetryInformation(step.getQDR());
            
            if (step instanceof TwoMeasConditionStep) {
                updateAsymmetryInformation(((TwoMeasConditionStep)step).getComparisonQDR());
            }

            // navigate favorites and selections for asymmetric information
            if (step instanceof FavoriteStep || step instanceof SavedSelectionStep) {
                Selection selection = null;
                if (step instanceof FavoriteStep) {
                    FavoriteStep fstep = (FavoriteStep)step;
                    selection = fstep.getSelection();
                } else {
                    SavedSelectionStep sstep = (SavedSelectionStep)step;
                    selection = sstep.getSelection();
                }
                // isAsymmetric on the nested selection recomputes its own cache first, so its
                // dependency vector is current when read directly just below.
                if (selection != null && selection.isAsymmetric()) {
                    Vector vDependencies = selection.m_vDimensionDependencies;
                    if (vDependencies != null && vDependencies.size() > 0) {
                        if (m_vDimensionDependencies == null)
                            m_vDimensionDependencies = new Vector();
                        for (int q=0; q<vDependencies.size(); q++) {
                            if (! m_vDimensionDependencies.contains(vDependencies.elementAt(q)))
                                m_vDimensionDependencies.addElement(vDependencies.elementAt(q));
                        }
                    }
                    m_bIsAsymmetric = true;
                }
            }
        }

        // handle sort QDRs of measure condition sorts
        if (m_sortSpec != null) {
            for(int i=0; i < m_sortSpec.getConditionSortStepCount(); i++){
                ConditionSortStep step = m_sortSpec.getConditionSortStepAt(i);
                if(step.getSortType() == 4){
                    if(step.isEnabled()){
                        updateAsymmetryInformation(step.getQDR());
                    }
                }
            }
        }
    }

    /**
     * Collects each dimension of the QDR other than dim whose member has type 1, appending to
     * dependencies without duplicates and creating the vector only when needed. A null QDR returns
     * dependencies unchanged, possibly null. For example, dim Prod with a QDR over Prod, Geo (type
     * 1) and Time (another type) adds only Geo.
     */
    public static Vector isQDRAsymmetric (String dim, OlapQDR qdr, Vector dependencies) {
        if (qdr != null) {
            Enumeration e = qdr.getDimensions();
            while (e.hasMoreElements()) {
                String dname = (String)e.nextElement();
                if (!dname.equals(dim)) {
                    if (qdr.getDimMember(dname).getType() == 1) {
                        if (dependencies == null)
                            dependencies = new Vector();
                        if (!dependencies.contains(dname))
                            dependencies.addElement(dname);
                    }
                }
            }
        }
        return dependencies;
    }

    /**
     * Inspects every main step whether it is enabled or not, plus comparison QDRs and nested
     * selections, and leaves the cache untouched. With dimUniev null, any dependent dimension
     * counts; otherwise a step counts only when dimUniev is among its dependent dimensions.
     */
    public boolean isMainQueryAsymmetric(String dimUniev) {
        boolean bDependent = false;

        for(Enumeration e = m_StepCollection.elements(); e.hasMoreElements();) {
            Step step = (Step)e.nextElement();
            Vector vDepends = null;
            vDepends = isQDRAsymmetric(getDimension(), step.getQDR(), vDepends);
            if (vDepends != null && vDepends.size() > 0) { 
                if (dimUniev == null || dimUniev != null && vDepends.contains(dimUniev))
                    bDependent = true;
            }
            
            if (step instanceof TwoMeasConditionStep) {
                Vector vCompareDepends = isQDRAsymmetric(getDimension(),
                        ((TwoMeasConditionStep)step).getComparisonQDR(), null);
                if (vCompareDepends != null && vCompareDepends.size() > 0)
                    if (dimUniev == null || dimUniev != null && vCompareDepends.contains(dimUniev))
                        bDependent = true;
            }

            // navigate favorites and selections for asymmetric information
            if (step instanceof FavoriteStep || step instanceof SavedSelectionStep) {
                Selection selection = null;
                if (step instanceof FavoriteStep) {
                    FavoriteStep fstep = (FavoriteStep)step;
                    selection = fstep.getSelection();
                } else {
                    SavedSelectionStep sstep = (SavedSelectionStep)step;
                    selection = sstep.getSelection();
                }
                if (selection != null && selection.isMainQueryAsymmetric(dimUniev)) {
                    bDependent = true;
                }

            }
        }
        return bDependent;
    }


   /**
    * Null means any dependent dimension makes the main query asymmetric.
    */
   public boolean isMainQueryAsymmetric () {
        return isMainQueryAsymmetric(null);
    }

    /**
     * Get the sort specification adjusted for an asymmetric main query.
     */
    public SortSpec getAsymmetricSortSpec() throws oracle.dss.selection.SelectionException {
        // When the main query is symmetric, the live spec itself is returned, not a copy. When it
        // is asymmetric, a clone is adjusted, so the disabling below never touches the stored
        // spec.
        SortSpec sortSpec = getSortSpec();
        if (sortSpec == null)
            return null;
        // if the main query is symmetric, just return the sort spec
        boolean bIsAsymmetric = isMainQueryAsymmetric();

        if (!bIsAsymmetric) {
            return sortSpec;
        }

        SortSpec asymmSortSpec = null;
        try {
            asymmSortSpec = (SortSpec)sortSpec.clone();
        } catch (CloneNotSupportedException e) {
            throw new SelectionException(e.getMessage(), e);
        }
        if (bIsAsymmetric) {
            // handle Member sorts
            for (int i=0; i<asymmSortSpec.getMemberSortStepCount(); i++) {
                MemberSortStep mss = asymmSortSpec.getMemberSortStepAt(i);
                mss.setEnabled(false);
            }
            // handle hierarchical sorts
            if (asymmSortSpec.getHierarchicalSortStep() != null) {
                asymmSortSpec.getHierarchicalSortStep().setEnabled(false);
            }
            // handle condition sorts.. only enable a condition sort if it exactly
            // matches the varying dimensions of the steps
            for (int i=0; i<asymmSortSpec.getConditionSortStepCount(); i++) {
                // Only condition sorts of sort type 4 are examined; other types keep their enabled
                // state. A type 4 sort stays enabled only when its varying dimensions equal, as a
                // set, the union over all main steps. With steps varying over {Time, Geo}, a sort
                // over {Time, Geo} stays, while {Time} (sizes differ) or {Time, Market} (Geo left
                // over) is disabled.
                ConditionSortStep css = asymmSortSpec.getConditionSortStepAt(i);
                // disable measure sort conditions when there are no QDRs
                if ((css.getSortType() == 4) && (css.getQDR() == null)){
                    css.setEnabled(false);
                }
                // Otherwise check to see if we are already sorting naturally
                else if ((css.getSortType() == 4)) {
                    // Get the dimensions for which the condition sort role was specified.
                    Vector vSelectedDims = getVaryingDimensions(css, new Vector());
                    // A type 4 sort that varies over no dimension is disabled in the else branch.
                    if (vSelectedDims != null && vSelectedDims.size() > 0) {
                        Vector vAllDims = new Vector();
                        int cnt = getStepCount();
                        for (int x=0; x<cnt; x++) {
                            Step step = getStep(x);
                            vAllDims = getVaryingDimensions(step, vAllDims);
                        }

                        // Both vectors hold distinct names, so an equal size plus nothing left
                        // after the removal means the two sets are equal.
                        if (vAllDims.size() != vSelectedDims.size())
                            css.setEnabled(false);
                        else {
                            Enumeration e = vSelectedDims.elements();
                            while (e.hasMoreElements()) {
                                vAllDims.removeElement(e.nextElement());
                            }
                            if (vAllDims.size() > 0) {
                                css.setEnabled(false);
                            }
                        }    
                    }
                    else {
                        css.setEnabled(false);
                    }
                }
            }
        }

        return asymmSortSpec;
    }

    /**
     * A step without a QDR adds nothing. Dimensions are measured against the step's own dimension,
     * and a two-measure condition step also contributes those of its comparison QDR.
     */
    protected Vector getVaryingDimensions(Step step, Vector vDims) {
        OlapQDR qdr = step.getQDR();
        if (qdr == null) {
            return vDims;
        }

        vDims = getVaryingDimensions(qdr, step.getDimension(), vDims);

        // For a comparison, will have to check the comparison query dimensions too.
        if (step instanceof TwoMeasConditionStep) {
            qdr = ((TwoMeasConditionStep)step).getComparisonQDR();
            if (qdr != null) {
                vDims = getVaryingDimensions(qdr, step.getDimension(), vDims);
            }
        }
        return vDims;
    }


    /**
     * Appends, without duplicates, each QDR dimension other than stepDim whose member has type 1,
     * and mutates and returns vDims.
     */
    protected Vector getVaryingDimensions(OlapQDR qdr, String stepDim, Vector vDims) {
        Enumeration e = qdr.getDimensions();
        while (e.hasMoreElements()) {
            String dim = (String)e.nextElement();
            if (!dim.equals(stepDim) &&
                qdr.getDimMember(dim).getType() == 1) {
                if (vDims.indexOf(dim) == -1) {
                    vDims.addElement(dim);
                }
            }
        }
        return vDims;
    }
    
    /**
     * Concatenates the IDs of main steps, drill-level steps, member sorts, condition sorts, the
     * hierarchical sort, the drill step and the total step in that order, keeping duplicates.
     * setDependentIDs walks the same order.
     */
    public Vector getDependentIDs(String dimUniv) {
        Vector dependents = new Vector();
        for (int i=0; i<getStepCount(); i++) {
            Step step = getStep(i);
            dependents = _processStep(step, dependents, dimUniv);
        }
        for (int i=0; i<getDrillLevelStepCount(); i++) {
            Step step = getDrillLevelStep(i);
            dependents = _processStep(step, dependents, dimUniv);
        }
        // now get the dependents from the sort spec
        if (m_sortSpec != null) {
            // handle Member sorts
            for (int i=0; i<m_sortSpec.getMemberSortStepCount(); i++) {
                Step step = m_sortSpec.getMemberSortStepAt(i);
                dependents = _processStep(step, dependents, dimUniv);
            }
            // handle Condition sorts
            for (int i=0; i<m_sortSpec.getConditionSortStepCount(); i++) {
                Step step = m_sortSpec.getConditionSortStepAt(i);
                dependents = _processStep(step, dependents, dimUniv);
            }
            // handle Hierarchical sorts
            if (m_sortSpec.getHierarchicalSortStep() != null) {
                dependents = _processStep(m_sortSpec.getHierarchicalSortStep(), dependents, dimUniv);
            }
        }
        if (m_drillStep != null) {
            dependents = _processStep(m_drillStep, dependents, dimUniv);
        }
        if (m_totalStep != null) {
            dependents = _processStep(m_totalStep, dependents, dimUniv);
        }

        return dependents;
    }

    /**
     * A null step or a null result leaves the accumulator as it is; the vector passed in is
     * mutated and returned.
     */
    private Vector _processStep(Step step, Vector dependents, String dimUniv) {
        if (step == null) return dependents;
        Vector newDependents = step.getDependentIDs(dimUniv);
        if (newDependents != null) {
            Enumeration e = newDependents.elements();
            while (e.hasMoreElements()) {
                dependents.addElement(e.nextElement());
            }
        }
        return dependents;
    }

    /**
     * Threads the vector through the components in the same order as getDependentIDs, so each step
     * receives whatever the previous one returned, and returns what remains after the total step.
     * The two walks must be reordered together.
     */
    public Vector setDependentIDs(String dimUniv, Vector v) {
        Vector remainder = v;
        for (int i=0; i<getStepCount(); i++) {
            Step step = getStep(i);
            remainder = step.setDependentIDs(dimUniv, remainder);
        }
        for (int i=0; i<getDrillLevelStepCount(); i++) {
            DrillLevelStep step = getDrillLevelStep(i);
            remainder = step.setDependentIDs(dimUniv, remainder);
        }
        // now process the sort spec
        if (m_sortSpec != null) {
            // handle Member sorts
            for (int i=0; i<m_sortSpec.getMemberSortStepCount(); i++) {
                Step step = m_sortSpec.getMemberSortStepAt(i);
                remainder = step.setDependentIDs(dimUniv, remainder);
            }
            // handle Condition sorts
            for (int i=0; i<m_sortSpec.getConditionSortStepCount(); i++) {
                Step step = m_sortSpec.getConditionSortStepAt(i);
                remainder = step.setDependentIDs(dimUniv, remainder);
            }
            // handle Hierarchical sorts
            if (m_sortSpec.getHierarchicalSortStep() != null) {
                remainder = m_sortSpec.getHierarchicalSortStep().setDependentIDs(dimUniv, remainder);
            }
        }
        
        if (m_drillStep != null) {
            remainder = m_drillStep.setDependentIDs(dimUniv, remainder);
        }
        if (m_totalStep != null) {
            remainder = m_totalStep.setDependentIDs(dimUniv, remainder);
        }
        return remainder;
    }

    /*
     * Return a vector of FavoriteSteps, one per distinct selection ID
     */
    public Vector getFavoriteDependencies() {
        // Keeps the first FavoriteStep seen for each selection ID; steps with IDs [x, y, x] yield
        // the first and second steps only.
        Vector v = new Vector();
        Vector deps = new Vector();
        for (int i=0; i<getStepCount(); i++) {
            if (getStep(i) instanceof FavoriteStep) {
                FavoriteStep step = (FavoriteStep)getStep(i);
                if (!v.contains(step.getSelectionID())) {
                    v.addElement(step.getSelectionID());
                    deps.addElement(step);
                }
            }
        }
        return deps;
    }

    /*
     * Return a vector of the Selections referenced by SavedSelectionSteps
     */
    public Vector getSelectionDependencies() {
        // One entry per SavedSelectionStep in step order, null selections included;
        // getPersistableComponents numbers its components by this order.
        Vector selections = new Vector();
        for (int i=0; i<getStepCount(); i++) {
            if (getStep(i) instanceof SavedSelectionStep) {
                SavedSelectionStep step = (SavedSelectionStep)getStep(i);
                selections.addElement(step.getSelection());
            }
        }
        return selections;
    }

    /**
     * Merges, without duplicates, the member dependencies of main steps, drill-level steps, member
     * and condition sorts, and the drill step; the hierarchical sort and total step are not
     * consulted.
     */
    public Vector getMemberDependencies() {
        Vector v = new Vector();
        for (int i=0; i<getStepCount(); i++) {
            Step step = getStep(i);
            v = _includeMemberDependencies(step, v);
        }
        for (int i=0; i<getDrillLevelStepCount(); i++) {
            Step step = getDrillLevelStep(i);
            v = _includeMemberDependencies(step, v);
        }
        if (m_sortSpec != null) {
            for (int i=0; i<m_sortSpec.getMemberSortStepCount(); i++) {
                MemberSortStep step = m_sortSpec.getMemberSortStepAt(i);
                v = _includeMemberDependencies(step, v);
            }
            for (int i=0; i<m_sortSpec.getConditionSortStepCount(); i++) {
                ConditionSortStep step = m_sortSpec.getConditionSortStepAt(i);
                v = _includeMemberDependencies(step, v);
            }
        }
        if (m_drillStep != null) {
            v = _includeMemberDependencies(m_drillStep, v);
        }
        return v;
    }
    
    /**
     * Mutates and returns current, adding only elements not already present.
     */
    private Vector _includeMemberDependencies(Step step, Vector current) {
        Vector v = step.getMemberDependencies();
        if (v != null) {
            for (int i=0; i<v.size(); i++) {
                if (!current.contains(v.elementAt(i)))
                    current.addElement(v.elementAt(i));
            }
        }
        return current;
    }

    /**
     * Passes the three vectors to every main and drill-level step; sort, drill and total steps are
     * not updated here.
     */
    public void replaceDimensionMembers(Vector vOldDimMembers, Vector vNewDimMembers,
                                        Vector vForDimMembers) {
        for (int i = 0; i < getStepCount(); i++){
            Step step = getStep(i);
            step.replaceDimensionMembers(vOldDimMembers, vNewDimMembers, vForDimMembers);
        }
        for (int i = 0; i < getDrillLevelStepCount(); i++){
            DrillLevelStep step = getDrillLevelStep(i);
            step.replaceDimensionMembers(vOldDimMembers, vNewDimMembers, vForDimMembers);
        }
    }
    
    /**
     * Needs both a flag and a converter. With only the flag, getPersistableAttributes falls back
     * to version 1 and the flag is left out of XML scopes.
     */
    protected boolean areWeMigrating () {
        return ((m_migrationFlag != null) && (m_converter != null));
    }

    /**
     * m_calcIDResolver is overwritten even when its key is absent, since Hashtable.get then gives
     * null. The error handler, migration flag and converter change only when their keys are
     * present.
     */
    public void initialize(Hashtable env) {
        if (env != null) {
            m_calcIDResolver = (oracle.dss.util.persistence.IDResolver) env.get("PersistableIDResolver");
            if (env.containsKey("persistence_errorhandler")) {
                m_errorHandler = (ErrorHandler)env.get("persistence_errorhandler");
            }
            if (env.containsKey("migration")) {
                m_migrationFlag = env.get("migration");
            }
            if (env.containsKey("full_path_to_guid_converter")) {
                m_converter = (GUIDConverter)env.get("full_path_to_guid_converter");
            }
        }
    }

    /**
     * Builds one AggregateInfo per saved-selection step, numbered 0, 1, and so on in step order.
     * Its sequence numbers match the AGGF IDs getXML assigns and the order
     * setPersistableComponents uses to hand selections back. It also ends the persistence
     * operation.
     */
    public AggregateInfo[] getPersistableComponents() {
        AggregateInfo[] selections = null;
        // components are of two types: selections and calculations
        Vector v = getSelectionDependencies();
        if (v.size() > 0) {
            selections = new AggregateInfo[v.size()];
            for (int i=0; i<selections.length; i++) {
                selections[i] = new AggregateInfo((Selection)v.elementAt(i), i);
            }
        }
        // Keeps both arrays non-null, so the copy loops below also work with zero selections.
        if (selections == null)
            selections = new AggregateInfo[0];
        
        AggregateInfo[] calculations = null;
        // calculations starts as null, so it always ends up as the empty array and adds nothing to
        // the result.
        if (calculations == null)
            calculations = new AggregateInfo[0];

        AggregateInfo[] infos = new AggregateInfo[selections.length + calculations.length];
        int fill = 0;
        for (int i=0; i<selections.length; i++) {
            infos[fill] = selections[i];
            fill++;
        }
        for (int i=0; i<calculations.length; i++) {
            infos[fill] = calculations[i];
            fill++;
        }
        m_persistenceOperation = false;
        return infos;
    }

    /**
     * A null array, or one holding only Selections, gives false.
     */
    private boolean anyNonSelections(AggregateInfo[] components) {
        if (components == null)
            return false;
        for (int i=0; i<components.length; i++) {
            if (!(components[i].getPersistable() instanceof Selection))
                return true;
        }
        return false;
    }

    /**
     * ID resolution runs only when a resolver, a measure dimension and at least one non-Selection
     * component are present; the resolver is then cleared and dropped even if resolution threw.
     * Selections are then matched by sequence number to SavedSelectionSteps in step order.
     */
    public void setPersistableComponents(AggregateInfo[] components) {

        if (m_idResolver != null && m_measureDimension != null &&
            anyNonSelections(components)) {
            try {
                m_idResolver.setAggregateInfos(components);
                // With bClone false, _resolveStep works on the step itself and returns it, so
                // nothing needs storing back.
                for (int i=0; i<getStepCount(); i++) {
                    Step step = getStep(i);
                    step = _resolveStep(step, false);
                }
                for (int i=0; i<getDrillLevelStepCount(); i++) {
                    Step step = getDrillLevelStep(i);
                    step = _resolveStep(step, false);
                }
                if (m_sortSpec != null) {
                    for (int i=0; i<m_sortSpec.getMemberSortStepCount(); i++) {
                        Step step = m_sortSpec.getMemberSortStepAt(i);
                        step = _resolveStep(step, false);
                    }
                    for (int i=0; i<m_sortSpec.getConditionSortStepCount(); i++) {
                        Step step = m_sortSpec.getConditionSortStepAt(i);
                        step = _resolveStep(step, false);
                    }
                    if (m_sortSpec.getHierarchicalSortStep() != null) {
                        _resolveStep(m_sortSpec.getHierarchicalSortStep(), false);
                    }
                }

                if (m_drillStep != null) {
                    _resolveStep(m_drillStep, false);
                }
                if (m_totalStep != null) {
                    _resolveStep(m_totalStep, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            m_idResolver.clear();
            m_idResolver = null;
        }

        if (components != null) {
            Hashtable htSelections = new Hashtable();
            for (int i=0; i<components.length; i++) {
                Persistable p = components[i].getPersistable();
                if (p instanceof Selection) {
                    htSelections.put(new Integer(components[i].getSequenceInfo()), p);
                }
            }

            if (htSelections.size() == 0) {
                return;
            }

            // assign the Selections to the saved selection steps in sequence
            int selSequence = 0;
            // The n-th SavedSelectionStep receives the selection with sequence n. Components with
            // sequences 0 and 1 fill the first two such steps, and a third step would get null
            // from the table.
            for (int i=0; i<getStepCount(); i++) {
                Step step = getStep(i);
                if (step instanceof SavedSelectionStep) {
                    SavedSelectionStep selStep = (SavedSelectionStep)step;
                    try {
                        selStep.setSelection((Selection)htSelections.get(new Integer(selSequence)));
                        selSequence++;
                    } catch (SelectionException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached only when components is null or held at least one Selection; the early return
        // above leaves the flag as it was.
        m_persistenceOperation = false;
    }

    public ErrorHandler getErrorHandler() {
        return m_errorHandler;
    }

    /**
     * A resolver set here is kept by setPersistableEnvironment instead of being replaced by a new
     * one.
     */
    public void setIDResolver(IDResolver resolver) {
        m_idResolver = resolver;
    }
    public IDResolver getIDResolver() {
        return m_idResolver;
    }

    /**
     * The info is used by the next getXML, which clears it afterwards.
     */
    public void setMetadataInfo(MetadataInfo mi) {
        m_info = mi;
    }

    // XMLizable
    public String getVersion() {
        return m_version;
    }

    /**
     * Writes the scalar properties, the tuple dimension and hierarchy containers, both step lists,
     * then the sort, drill and total steps and the default-step flag. Every call clears m_info, so
     * metadata info must be supplied again before the next call.
     */
    public Object getXML(XMLContext context) {
        ObjectNode node = new ObjectNode(XML_NAME);
        node.addProperty("Version", m_version);
        node.addProperty(NAME_PROPERTY, getName());
        node.addProperty(DESCRIPTION_PROPERTY, getDescription());
        node.addProperty(DIMENSION_PROPERTY, getDimension());
        node.addProperty(HIERARCHY_PROPERTY, getHierarchy());

        // The member-level check runs only when metadata info was supplied. Missing levels are
        // logged and recorded as a false AreMemberLevelPropertiesSet value rather than stopping
        // the write.
        if (m_info != null) {
            Vector missing = null;
            try {
                missing = areMemberLevelPropertiesSet(m_info, getDimension(), getHierarchy(), null);
            } catch (SelectionException e) {
                m_info.getErrorHandler().error(e, getClass().getName(), "getXML");
            }
            if (missing != null) {
                m_info.getErrorHandler().log("MEMBER LEVEL NOT SET: "+condenseMessages(missing), getClass().getName(), "getXML");
            }
            node.addProperty(PROPERTY_ALLLEVELSSET, missing == null);
        }

        ContainerNode dimsNode = new ContainerNode(DIMENSIONS_LIST_PROPERTY);
        for (int i=0; i<m_vDimensions.size(); i++) {
            dimsNode.addContainedObject(new PropertyNode(DIMENSIONS_PROPERTY, (String)m_vDimensions.elementAt(i)));
        }
        node.addContainer(dimsNode);

        ContainerNode hiersNode = new ContainerNode(HIERARCHIES_LIST_PROPERTY);
        for (int i=0; i<m_vHierarchies.size(); i++) {
            hiersNode.addContainedObject(new PropertyNode(HIERARCHIES_PROPERTY, (String)m_vHierarchies.elementAt(i)));
        }
        node.addContainer(hiersNode);

        int cnt = 0;
        ContainerNode stepsNode = new ContainerNode(STEP_LIST_PROPERTY);
        for (int i = 0; i < getStepCount(); i++) {
            Step step = getStep(i);
            if (step instanceof SavedSelectionStep) {
                SavedSelectionStep sstep = (SavedSelectionStep)step;
                // Each saved-selection step gets an aggregate ID built from AGGF and a running
                // count of such steps, 0, 1 and so on, the same numbering getPersistableComponents
                // uses. Nested selections receive the current metadata info so their own check can
                // run when they are written.
                sstep.setAggregateID(MMUtilities._makeUniqueID("AGGF", Integer.toString(cnt)));
                if (sstep.getSelection() != null) {
                    sstep.getSelection().setMetadataInfo(m_info);
                }
                stepsNode.addContainedObject((ObjectNode)sstep.getXML(context));
                cnt++;
            } else {
                stepsNode.addContainedObject((ObjectNode)step.getXML(context));
            }
        }
        node.addContainer(stepsNode);

        ContainerNode drillLevelStepsNode = new ContainerNode(DRILL_LEVEL_STEP_LIST_PROPERTY);
        for (int i = 0; i < getDrillLevelStepCount(); i++) {
            DrillLevelStep step = getDrillLevelStep(i);
            drillLevelStepsNode.addContainedObject((ObjectNode)step.getXML(context));
        }
        node.addContainer(drillLevelStepsNode); 

        // Members sort steps..
        if (m_sortSpec != null) {
            // copy the sort steps into a new SortSpec
            SortSpec newSortSpec = new oracle.dss.selection.SortSpec();
            for (int i = 0; i < m_sortSpec.getMemberSortStepCount(); i++) {
                newSortSpec.addMemberSortStep(m_sortSpec.getMemberSortStepAt(i));
            }
            // Condition sort steps.
            // always add Condition sort steps even if disabled.
            for (int i = 0; i < m_sortSpec.getConditionSortStepCount(); i++) {
                newSortSpec.addConditionSortStep(m_sortSpec.getConditionSortStepAt(i));
            }
            // save the hierarchical sort step, if any
            if (m_sortSpec.getHierarchicalSortStep() != null) {
                newSortSpec.setHierarchicalSortStep(m_sortSpec.getHierarchicalSortStep());
            }
            node.addProperty((ObjectNode)newSortSpec.getXML(context));
        }

        if (m_drillStep != null) {
            // Level names are generated from m_info before it is cleared on the next line, so the
            // drill step is written with them.
            m_drillStep.generateLevelNames(m_info);
            node.addProperty((ObjectNode)m_drillStep.getXML(context));
        }
        m_info = null;  // clear out the reference so it does not persist
        
        if (m_totalStep != null) {
            // A location-dependent total step is left out of the XML.
            if (!m_totalStep.isLocationDependent()) {
                node.addProperty((ObjectNode)m_totalStep.getXML(context));
            }
        }
        
        node.addProperty(PROPERTY_DEFAULT_STEP, m_firstStepDefault);
        
        return node;
    }

    /**
     * Joins the non-null messages of the missing-level structures with newlines. A null vector, or
     * one without any message, gives null; messages m1, null and m2 give m1, a newline, then m2.
     */
    public static String condenseMessages(Vector missing) {
        if (missing == null) return null;
        String messages = null;
        for (Enumeration e = missing.elements(); e.hasMoreElements();) {
            MemberLevelStruct.Structure struct = (MemberLevelStruct.Structure)e.nextElement();
            if (struct != null) {
                String m = struct.getMissingLevelMessage();
                if (m != null) {
                    if (messages == null)
                        messages = m;
                    else {
                        messages = messages + "\n" + m;
                    }
                }
            }
        }
        return messages;
    }

    // Resolve the step's dependent measure IDs through the ID resolver.
    private Step _resolveStep(Step step, boolean bClone) {
        // only resolve during a persistence operation
        if (!m_persistenceOperation) return step;
        // Does nothing unless a persistence operation is running. The IDs the step reports for the
        // measure dimension are replaced by their resolved forms when the resolver returns a list;
        // a null list keeps the step's IDs.
        try {
            if (bClone)
                step = (Step)step.clone();
            if (m_idResolver != null && m_measureDimension != null) {
                List v = m_idResolver.getResolvedIDs(step.getDependentIDs(m_measureDimension));
                if (v != null)
                    step.setDependentIDs(m_measureDimension, new Vector(v));
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return step;
    }

    /**
     * Starts the recursive walk at this selection.
     */
    public void generateLevelDepths(MetadataInfo mi) {
        Selection selection = this;
        _generateLevelDepths(mi, selection);
    }

    /**
     * Recurses into selections referenced by saved-selection and favorite steps, so nested drill
     * steps get level depths too. A null nested selection ends that branch, and only drill steps
     * are processed.
     */
    private void _generateLevelDepths(MetadataInfo mi, Selection selection) {
        if (selection == null) return;
        if (selection.m_drillStep != null) {
            selection.m_drillStep.generateLevelDepths(mi);
        }
        int cnt = selection.getStepCount();
        for (int i=0; i<cnt; i++) {
            Step step = selection.getStep(i);
            if (step instanceof SavedSelectionStep) {
                _generateLevelDepths(mi, ((SavedSelectionStep)step).getSelection());
            } else if (step instanceof FavoriteStep) {
                _generateLevelDepths(mi, ((FavoriteStep)step).getSelection());
            }
        }
    }

    /**
     * Loads into this object without clearing it, so steps are appended to any already present.
     * Empty name, description, dimension and hierarchy strings become null. A missing property in
     * the main block prints the exception and skips the rest of that block, but the total step and
     * default-step flag are still read afterwards.
     */
    public void setXML(XMLContext context, Object object) {
        ObjectNode node = (ObjectNode)object;

        try {
            node.getPropertyValueAsString("Version");  // optional
        } catch (NoSuchPropertyException e) {
        }

        try  {
            setName(getXMLStringProperty(node.getPropertyValueAsString(NAME_PROPERTY)));
            setDescription(getXMLStringProperty(node.getPropertyValueAsString(DESCRIPTION_PROPERTY)));
            setDimension(getXMLStringProperty(node.getPropertyValueAsString(DIMENSION_PROPERTY)));
            // setHierarchy runs before this call loads any steps, so it only reaches steps that
            // were present beforehand, and it fires the hierarchy event.
            setHierarchy(getXMLStringProperty(node.getPropertyValueAsString(HIERARCHY_PROPERTY)));

            ContainerNode dimsNode = node.getContainer(DIMENSIONS_LIST_PROPERTY);
            m_vDimensions = new Vector();
            for (Enumeration e = dimsNode.getPropertyNodes(DIMENSIONS_PROPERTY); e.hasMoreElements();) {
                PropertyNode pn = (PropertyNode)e.nextElement();
                m_vDimensions.addElement(pn.getValueAsString());
            }

            ContainerNode hiersNode = node.getContainer(HIERARCHIES_LIST_PROPERTY);
            m_vHierarchies = new Vector();
            // The hierarchies container may be absent, which leaves an empty vector.
            if (hiersNode != null) {
                for (Enumeration e = hiersNode.getPropertyNodes(HIERARCHIES_PROPERTY); e.hasMoreElements();) {
                    PropertyNode pn = (PropertyNode)e.nextElement();
                    m_vHierarchies.addElement(pn.getValueAsString());
                }
            }

            ContainerNode stepsNode = node.getContainer(STEP_LIST_PROPERTY);

            for (Enumeration e = stepsNode.getContainedObject(); e.hasMoreElements();) {
                ObjectNode stepNode = (ObjectNode)e.nextElement();
                String nodeName = stepNode.getName();
                // CalcStep entries become NullStep placeholders, so the following steps keep their
                // saved positions.
                if (nodeName.equals("CalcStep")) {
                    // add a NullStep to maintain steps index.
                    addStep(new NullStep());
                }
                else {
                    String strType = stepNode.getPropertyValueAsString("Type");
                    try {
                        Step step = null;
                        // Nodes saved with the FavoriteStep type load as SavedSelectionStep. Other
                        // types are instantiated by class name through Utility.loadClass and
                        // newInstance, which needs an accessible no-argument constructor.
                        if (strType.equals("oracle.dss.selection.step.FavoriteStep")) {
                            step = new SavedSelectionStep();
                        }
                        else {
                            step = (Step) Utility.loadClass(strType).newInstance();
                        }
                        step.setXML(context, stepNode);
                        // A drill-level step found in the main list goes to the drill-level list.
                        // A step that fails to load is reported to m_errorHandler and skipped, so
                        // the later steps move down one index.
                        if (step instanceof DrillLevelStep) {
                             addDrillLevelStep ((DrillLevelStep)step);
                        } else {
                            addStep(step);
                        }
                    } catch (Exception ex) {
                        m_errorHandler.error(ex, getClass().getName(), "setXML");
                    }
                }
            }
            try{
                ContainerNode drillLevelStepsNode = node.getContainer(DRILL_LEVEL_STEP_LIST_PROPERTY);
                if (drillLevelStepsNode != null) {
                    for (Enumeration e = drillLevelStepsNode.getContainedObject(); e.hasMoreElements();) {
                        ObjectNode stepNode = (ObjectNode)e.nextElement();
                        String strType = stepNode.getPropertyValueAsString("Type");
                        try {
                            Step step = (Step) Utility.loadClass(strType).newInstance();
                            step.setXML(context, stepNode);
                            addDrillLevelStep ((DrillLevelStep)step);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            catch(NoSuchPropertyException ex){
                //not loading any
            }
            // Sort specification.
            SortSpec sortSpec = new SortSpec();
            // When no sort node comes back, the current sort spec is kept.
            ObjectNode sortSpecNode = node.getPropertyValueAsObjectNode(sortSpec.getTagName(), true);
            if (sortSpecNode != null) {
                sortSpec.setXML(context, sortSpecNode);
                setSortSpec(sortSpec);
           }

            // The drill step is installed through setDrillStep only when a node for it is found.
            DrillStep m_drillStep = new DrillStep();
            ObjectNode drillSpecNode = node.getPropertyValueAsObjectNode(m_drillStep.getTagName(), true);
            if (drillSpecNode != null) {
                m_drillStep.setXML(context, drillSpecNode);
                setDrillStep(m_drillStep);

            }

        } catch (NoSuchPropertyException pve) {
            pve.printStackTrace();
        }

       // Total Step spec
       TotalStep m_totalStep = new TotalStep();
       ObjectNode totalSpecNode = node.getPropertyValueAsObjectNode(m_totalStep.getTagName(), true);
       if (totalSpecNode != null) {
           m_totalStep.setXML(context, totalSpecNode);
           setTotalStep(m_totalStep);
       }

       try {
           // Read last and assigned directly, so no event fires; an absent property keeps the
           // current value.
           m_firstStepDefault = node.getPropertyValueAsBoolean(PROPERTY_DEFAULT_STEP);
       } catch (NoSuchPropertyException e) {
       }
    }

    public String getTagName() {
        return XML_NAME;
    }

    /**
     * Builds an XML scope with the calc ID resolver, the measure dimension name, the migration
     * flag (only while migrating) and the converter, then serializes the node from getXML. Any
     * failure is printed and null returned.
     */
    public String getXMLAsString() {
        String str = null;
        XMLContext context = new XMLContext();
        ObjectScope scope = new ObjectScope();
        if (m_calcIDResolver != null)
            scope.addObject("PersistableIDResolver", m_calcIDResolver);
        if (m_measureDimension != null)
            scope.addObject("MeasDimName", m_measureDimension);
        if (areWeMigrating()) {
            scope.addObject("migration", m_migrationFlag);
        }
        if (m_converter != null) {
            scope.addObject("full_path_to_guid_converter", m_converter);
        }
        context.setScope(scope);

        try {
            XMLObjectWriter writer = new XMLObjectWriter();
            ObjectNode node = (ObjectNode)getXML(context);
            writer.writeObjectNode(node);
            str = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Uses the same scope as getXMLAsString. Returns true only if reading and setXML completed
     * without throwing; other failures are printed and give false. A problem setting up DTD
     * validation is printed and reading continues.
     */
    public boolean setXMLAsString(String str) throws BIPersistenceException {
        boolean boolResult = false;
        try {
            XMLObjectReader reader = new XMLObjectReader(str);
            if (m_validateXML) {
                try {
                    reader.setValidationMode(true);
                    reader.setDTD("/oracle/dss/selection/Selection.dtd", XML_NAME);
                } catch (BIParseException pe) {
                    System.out.println("BIParseException: " + pe.getMessage());
                    System.out.println("Syntax error in DTD in line number " + pe.getLineNumber()
                            + ", column number " + pe.getColumnNumber());
                }
            }
            ObjectNode node = reader.readObjectNode();
            
            XMLContext context = new XMLContext();
            ObjectScope scope = new ObjectScope();
            if (m_calcIDResolver != null)
                scope.addObject("PersistableIDResolver", m_calcIDResolver);
            if (m_measureDimension != null)
                scope.addObject("MeasDimName", m_measureDimension);
            if (areWeMigrating()) {
                scope.addObject("migration", m_migrationFlag);
            }
            if (m_converter != null) {
                scope.addObject("full_path_to_guid_converter", m_converter);
            }
            context.setScope(scope);
            setXML(context, node);
            boolResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boolResult;
    }

    // Persistence
    public PersistableAttributes getPersistableAttributes(PersistableAttributes attrs){
        // Keeps one attributes object across calls and merges any supplied attributes into it,
        // then sets type, dimension subtype and version. While migrating, a String or Integer flag
        // becomes the version, so a flag of "2" gives 2, and a non-numeric String leaves the
        // previous version. Otherwise the version is 1.
        if (m_attrs == null) {
            m_attrs = new PersistableAttributes();
        }
        if (attrs != null) {
            m_attrs.merge(attrs);
        }
        m_attrs.setObjectType(XML_NAME);
        m_attrs.setCompSubType1(getDimension());
        if (areWeMigrating()) {
            if (m_migrationFlag instanceof String) {
                try {
                    m_attrs.setObjectTypeVersion(Integer.parseInt((String)m_migrationFlag));
                } catch (Exception e) {}
            } else if (m_migrationFlag instanceof Integer) {
                m_attrs.setObjectTypeVersion(((Integer)m_migrationFlag).intValue());
            }
        } else {
            m_attrs.setObjectTypeVersion(1);
        }
        return m_attrs;
    }

    public void setPersistableAttributes(PersistableAttributes attrs) {
        m_attrs = attrs;
    }

    /**
     * Starts a persistence operation even when env is null. With MetadataManagerServices present,
     * it keeps an existing resolver and looks up the measure dimension's unique ID; a lookup
     * failure keeps the previous ID. It also takes the calc resolver and the migration flag from
     * env.
     */
    public void setPersistableEnvironment(Hashtable env) {
        m_persistenceOperation = true;

        if (env != null) {
            MetadataManagerServices mms = (MetadataManagerServices)env.get("MetadataManagerServices");
            if (mms != null) {
                if (m_idResolver == null) {
                    m_idResolver = new MDIDResolver(mms);
                }
                try {
                    if (mms.getMeasureDimension(null) != null) {
                        m_measureDimension = mms.getMeasureDimension(null).getUniqueID();
                    }
                } catch (MetadataManagerException e) {
                }
                m_calcIDResolver = (oracle.dss.util.persistence.IDResolver) env.get("PersistableIDResolver");

                if (env.containsKey("migration")) {
                    m_migrationFlag = env.get("migration");
                }
            }
        }
    }

    public void setXMLValidated(boolean bVal) {
        m_validateXML = bVal;
    }
    public boolean isXMLValidated() {
        return m_validateXML;
    }

    /**
     * setMetadataPrinter(null) installs the default printer and pushes it to all children as well.
     */
    protected MetadataPrinter getMetadataPrinter() {
        if (m_metadataPrinter == null)
            setMetadataPrinter(null);
        return m_metadataPrinter;
    }
    /**
     * Pushes the printer to main steps, sort spec, drill step, drill-level steps and total step as
     * they are now; steps added later are not updated here.
     */
    public void setMetadataPrinter(MetadataPrinter mp) {
        if (mp != null)
            m_metadataPrinter = mp;
        else
            m_metadataPrinter = new DefaultMetadataPrinter();

        // cascade changes down to sub-objects
        for (Enumeration e = m_StepCollection.elements(); e.hasMoreElements();) {            
            ((Step)e.nextElement()).setMetadataPrinter(m_metadataPrinter);
        }
        if (m_sortSpec != null) {
            m_sortSpec.setMetadataPrinter(m_metadataPrinter);
        }
        if (m_drillStep != null) {
            m_drillStep.setMetadataPrinter(m_metadataPrinter);
        }
        if (m_drillLevelStepCollection != null) {
            for (Enumeration e = m_drillLevelStepCollection.elements(); e.hasMoreElements();) {           
                ((Step)e.nextElement()).setMetadataPrinter(m_metadataPrinter);
            }
        }
        if (m_totalStep != null) {
            m_totalStep.setMetadataPrinter(m_metadataPrinter);
        }
    }
    
    /**
     * Dependency fields are printed from the cache without a recompute, and dimension and
     * hierarchy names go through the metadata printer. Condition and member sort steps are listed,
     * but the hierarchical sort step is not.
     */
    public String toString() {
        String description, sortString, tupleDims, tupleHiers;

        description = "----------------BEGIN SELECTION----------------\n";
        description += "Selection Name: " + m_name;
        description += "; Dimension: " + getMetadataPrinter().getMetadataName(m_dimension, getMetadataPrinter().getDimensionType());
        description += "; Hierarchy: " + getMetadataPrinter().getMetadataName(m_hierarchy, getMetadataPrinter().getHierarchyType());
        description += "\nDependent: " + m_bIsAsymmetric;
        description += "; Dependent dimensions: "
                + dumpList(m_vDimensionDependencies, getMetadataPrinter(),
                        getMetadataPrinter().getDimensionType());

        tupleDims = dumpList(this.m_vDimensions, getMetadataPrinter(), getMetadataPrinter().getDimensionType());
        tupleHiers = dumpList(this.m_vHierarchies, getMetadataPrinter(), getMetadataPrinter().getHierarchyType());
        description += "\nTuple Dims: " + tupleDims;
        description += "\nTuple Hiers: " + tupleHiers;

        description += "\n---- Steps ----";
        for (Enumeration e = m_StepCollection.elements(); e.hasMoreElements();) {
            description += e.nextElement().toString() + "\n";
        }
        if (getDrillLevelStepCount()> 0) {
            description += "\n---- Drill Level Steps ----";
            for (Enumeration e = m_drillLevelStepCollection.elements(); e.hasMoreElements();) {
                description += e.nextElement().toString() + "\n";
            }
        }

        SortSpec sortSpec = null;
        ConditionSortStep condStep;
        MemberSortStep memberSortStep;

        sortSpec = getSortSpec();
        if (sortSpec != null) {
            sortString = "\n---- Sort Specification ----";

            // condition sort step
            sortString += "\n--- Condition sort steps ---";
            for (int i=0; i < sortSpec.getConditionSortStepCount(); i++) {
                condStep = sortSpec.getConditionSortStepAt(i);
                if (condStep != null) {
                    sortString += condStep.toString() + "\n";
                }
            }

            // member sort step
            sortString += "\n--- Member sort steps ---";
            memberSortStep = null;
            for (int i=0; i < sortSpec.getMemberSortStepCount(); i++) {
                memberSortStep = sortSpec.getMemberSortStepAt(i);
                if (memberSortStep != null) {
                    sortString += memberSortStep.toString() + "\n";
                }
            }

            description += sortString;
        }

        DrillStep drillSpec = getDrillStep();
        if (drillSpec != null) {
            description += "\n---- Drill Step ----" + drillSpec.toString();
        }

        TotalStep totalSpec = getTotalStep();
        if (totalSpec != null) {
            description += "\n---- Total Step ----" + totalSpec.toString();
        }

        if (m_firstStepDefault) {
            description += "\nFirst step is default\n";
        }
        description += "\n-----------------END SELECTION-----------------";
        return description;
    }
   
    /**
     * Maps an empty string to null and passes anything else through unchanged, null included.
     */
    public static String getXMLStringProperty(String value) {
        if (value != null && value.equals("")) return null;
        return value;
    }

    /**
     * Formats a vector as [a, b, c], naming each element through the printer when one is given. A
     * null vector gives the text null, and null elements print as null, so [Geo, null] without a
     * printer gives [Geo, null].
     */
    public static String dumpList(Vector v, MetadataPrinter metadataPrinter, String dimType) {
        if (v == null)
            return "null";
        Enumeration e;
        Object element;
        StringBuffer strBuf;
        int lastIndex;
        int j;
        String str = null;

        lastIndex = v.size() - 1;
        strBuf = new StringBuffer();
        e = v.elements();
        strBuf.append("[");
        element = null;
        str = null; 

        for (j = 0; j <= lastIndex; j++) {
            element = e.nextElement();
            if (metadataPrinter != null) {
                if (element == null)
                    str = "null";
                else {
                    str = metadataPrinter.getMetadataName(element.toString(), dimType);
                }
            } else {
                if (element == null)
                    str = "null";
                else
                    str = element.toString();
            }
            strBuf.append(str);
            if (j < lastIndex) {
                strBuf.append(", ");
            }
        }
        strBuf.append("]");

        return strBuf.toString();
    }
    
    /**
     * Returns -1 when no step in the main list matches; indexOf compares with equals, so an equal
     * but distinct step also matches.
     */
    public int getStepIndex(Step step) {
        return m_StepCollection.indexOf(step);
    }

    /**
     * Also the tag of the node getStateAsObjectNode builds.
     */
    public String getStateName() {
        return SELECTION_STATE;
    }

    /**
     * Applies a delta from getStateAsObjectNode on top of the current contents. Each part changes
     * only when its node or property is present, and absent parts keep their values. Existing
     * sort, drill and total steps are still handed a null state when their nodes are absent, and
     * the sort and drill steps are dropped if they end up empty.
     */
    public void setStateAsObjectNode(ObjectNode selectionNode, String measureDimension,
            String[] calcIds, String[] calcNames) {
        setStringStateProperty(NAME_STATE, selectionNode);
        setStringStateProperty(DESCRIPTION_STATE, selectionNode);
        setStringStateProperty(DIMENSION_STATE, selectionNode);
        setStringStateProperty(HIERARCHY_STATE, selectionNode);

        ContainerNode dimsNode = null;
        if (selectionNode != null) {
            dimsNode = selectionNode.getContainer("T");
        }
        if (dimsNode != null) {
            m_vDimensions = new Vector();
            for (Enumeration e = dimsNode.getPropertyNodes("TD"); e.hasMoreElements();) {
                PropertyNode pn = (PropertyNode)e.nextElement();
                m_vDimensions.addElement(pn.getValueAsString());
            }
        }
        
        ContainerNode hiersNode = null;
        if (selectionNode != null) {
            hiersNode = selectionNode.getContainer("TL");
        }
        if (hiersNode != null) {
            m_vHierarchies = new Vector();
            for (Enumeration e = hiersNode.getPropertyNodes("TH"); e.hasMoreElements();) {
                PropertyNode pn = (PropertyNode)e.nextElement();
                m_vHierarchies.addElement(pn.getValueAsString());
            }
        }

        ContainerNode stepsNode = null;
        if (selectionNode != null) {
            stepsNode = selectionNode.getContainer("S");
        }
        // A present steps container replaces the whole list with the one rebuilt by
        // applyStepsState, which also explains how basis steps are carried over.
        m_StepCollection = applyStepsState(stepsNode, m_StepCollection, getDimension(),
                                           measureDimension, calcIds, calcNames);


        // With a null selection node, stepsNode is still null from above, so the drill-level list
        // is kept.
        if (selectionNode != null) {
            stepsNode = selectionNode.getContainer("DLS");
        }
        m_drillLevelStepCollection = applyStepsState(stepsNode, m_drillLevelStepCollection, getDimension(),
                measureDimension, calcIds, calcNames);


        // Sort spec
        ObjectNode sortNode = null;
        if (selectionNode != null) {
            sortNode = selectionNode.getPropertyValueAsObjectNode("SS", true);
        }
        if (m_sortSpec == null && sortNode != null) {
            m_sortSpec = new SortSpec();
        }
        if (m_sortSpec != null) {
            m_sortSpec.setState(sortNode, getDimension(), measureDimension);
            
            // optimistic approach
            if (m_sortSpec.isEmpty()) {
                m_sortSpec = null;
            }
        }
        
        // Drill spec
        String drillString = null;
        if (selectionNode != null) {
            try {
                drillString = selectionNode.getPropertyValueAsString("DS");
            } catch (NoSuchPropertyException e) {}
        }
        // A drill state string creates a drill step on demand with the selection's dimension and
        // hierarchy.
        if (drillString != null && m_drillStep == null) {
            m_drillStep = new DrillStep(getDimension(), getHierarchy());
        }
        if (m_drillStep != null) {
            m_drillStep.setState(drillString, calcIds, calcNames);
        }
        // optimistic approach
        if (m_drillStep != null && m_drillStep.isEmpty()) {
            m_drillStep = null;
        }

        // Total spec
        ObjectNode totalNode = null;
        if (selectionNode != null) {
            totalNode = selectionNode.getPropertyValueAsObjectNode("TTS", true);
        }
        if (totalNode != null && m_totalStep == null) {
            m_totalStep = new TotalStep(getDimension(), getHierarchy());
        }
        if (m_totalStep != null) {
            m_totalStep.setState(totalNode);
        }
            
        if (selectionNode != null) {
            try {
                m_firstStepDefault = selectionNode.getPropertyValueAsBoolean("DSS");
            } catch (NoSuchPropertyException e) {
            }
        }
    }

    /**
     * Writes only what differs from basis, or everything when basis is null, and returns null when
     * nothing differs. The dimension is always written but does not by itself count as a
     * difference.
     */
    public ObjectNode getStateAsObjectNode(Selection basis, String[] calcIDs) {
        ObjectNode selnNode = new ObjectNode(getStateName());
        boolean details = false;

        // dimension is already the original value
        selnNode.addProperty(DIMENSION_STATE, getDimension());

        if (getStringStateProperty(basis, NAME_STATE, selnNode)) {
            details = true;
        }
        if (getStringStateProperty(basis, DESCRIPTION_STATE, selnNode)) {
            details = true;
        }
        if (getStringStateProperty(basis, HIERARCHY_STATE, selnNode)) {
            details = true;
        }
        if (basis == null || !Utility.compareVectors(m_vDimensions, basis.getDimensions())) {
            ContainerNode dimsNode = new ContainerNode("T");
            for (Enumeration e = m_vDimensions.elements(); e.hasMoreElements();) {
                dimsNode.addContainedObject(new PropertyNode("TD", (String)e.nextElement()));
            }
            selnNode.addContainer(dimsNode);
            details = true;
        }
        if (basis == null || !Utility.compareVectors(m_vHierarchies, basis.getHierarchies())) {
            ContainerNode hiersNode = new ContainerNode("TL");
            for (Enumeration e = m_vHierarchies.elements(); e.hasMoreElements();) {
                hiersNode.addContainedObject(new PropertyNode("TH", (String)e.nextElement()));
            }
            selnNode.addContainer(hiersNode);
            details = true;
        }
        // Step lists are compared position by position in getStepsState, which records every step
        // from the first difference onward.
        if (basis == null || !Utility.compareVectors(basis.m_StepCollection, m_StepCollection)) {
            Vector other = basis != null ? basis.m_StepCollection : null;
            selnNode.addContainer(getStepsState("S", m_StepCollection, other, calcIDs));
            details = true;
        }

        if (basis == null || !Utility.compareVectors(basis.m_drillLevelStepCollection, m_drillLevelStepCollection)) {
            Vector other = basis != null ? basis.m_drillLevelStepCollection : null;
            selnNode.addContainer(getStepsState("DLS", m_drillLevelStepCollection, other, calcIDs));
            details = true;
        }

        // Sort spec
        SortSpec other = basis != null ? basis.m_sortSpec : null;
        if (!Utility.compareObj(other, m_sortSpec)) {
            // Without an own spec, an empty SortSpec produces the state against the basis spec.
            SortSpec sortSpec = m_sortSpec != null ? m_sortSpec : new SortSpec();
            selnNode.addProperty(sortSpec.getState(other));
            details = true;
        }

        // Drill spec
        DrillStep selfDrillStep = m_drillStep != null ? m_drillStep : new DrillStep(getDimension(), getHierarchy());
        // Without an own drill step, an empty one computes the state against the basis drill step;
        // only a non-null state string is written.
        String drillStepState = selfDrillStep.getState((basis != null) ? basis.m_drillStep : null, calcIDs);
        if (drillStepState != null) {
            selnNode.addProperty("DS", drillStepState);
            details = true;
        }

        // Total spec
        if (m_totalStep != null) {
            // The total step's state is written whenever it yields one, without any comparison to
            // the basis.
            TotalStep totalBasis = (basis != null) ? basis.m_totalStep : null;
            ObjectNode totalStepState = m_totalStep.getState();
            if (totalStepState != null) {
                selnNode.addProperty(totalStepState);
                details = true;
            }
        }
        
        // Written when there is no basis or the flag differs from it.
        if (basis == null || basis.m_firstStepDefault != m_firstStepDefault) {
            selnNode.addProperty("DSS", m_firstStepDefault);
            details = true;
        }

        return details ? selnNode : null;
    }

    /**
     * Sets a selection level string property identified by its state name.
     */
    private void setStringProperty(String propName, String val) {
        // Goes through the public setters, so name, description and hierarchy changes fire events
        // and the hierarchy reaches the steps; unknown names are ignored.
        if (propName.equals(NAME_STATE)) {
            setName(val);
        } 
        else if (propName.equals(DESCRIPTION_STATE)) {
            setDescription(val);
        } 
        else if (propName.equals(DIMENSION_STATE)) {
            setDimension(val);
        } 
        else if (propName.equals(HIERARCHY_STATE)) {
            setHierarchy(val);
        }
    }
    
    /**
     * Gets a selection level string property identified by its state name.
     */
    private String getStringProperty(String propname) {
        if (propname.equals(NAME_STATE)) {
            return m_name;
        } else if (propname.equals(DESCRIPTION_STATE)) {
            return m_description;
        } else if (propname.equals(DIMENSION_STATE)) {
            return m_dimension;
        } else if (propname.equals(HIERARCHY_STATE)) {
            return m_hierarchy;
        }
        return null;
    }
    
    /**
     * Sets selection level string properties from the state node
     */
    private void setStringStateProperty(String propName, ObjectNode selectionNode) {
        // An absent property keeps the current value; a present one is applied exactly as read.
        String value = null;
        try {
            if (selectionNode != null) {
                value = selectionNode.getPropertyValueAsString(propName);
                setStringProperty(propName, value);
            }
        } catch (NoSuchPropertyException e) {
        }
    }

    /**
     * Adds a selection level string property to the state node if it differs
     * from the basis.
     * @return true if there was a difference
     */
    private boolean getStringStateProperty (Selection basis, String propName, ObjectNode selectionNode) {
        // Writes the value and returns true only when Utility.compareObj finds it different from
        // the basis. For example, a basis description a and an own description b writes DE with b.
        String original = null;
        if (basis != null) {
            original = basis.getStringProperty(propName);
        }
        String changed = getStringProperty(propName);
        
        boolean details = false;
        if (!Utility.compareObj(original, changed)) {
            selectionNode.addProperty(propName, changed);
            details = true;
        }
        return details;
    }
    
    /**
     * Cycles through all state nodes and builds a new step vector.  Existing
     * steps that precede the index of a state node are cloned over; each state
     * node creates a new step that applies the state to itself.
     * @param stepsNode The container of the step state nodes
     * @param vStepCollection The existing steps
     * @return The new vector of steps
     */
    protected static Vector applyStepsState(ContainerNode stepsNode, Vector vStepCollection,
                                     String dimension, String measureDimension,
                                     String[] calcIds, String[] calcNames) {
        // Returns the existing vector when there is no container; otherwise builds a fresh one.
        // Each node's C is the index its step takes, and clones of basis steps first fill the
        // positions up to C. Basis [A, B, C] with nodes X at C=1 and C at C=2 clones A, then
        // appends X and C, giving [A', X, C]. An SRS node at C=2 clones A and B and stops.
        if (stepsNode == null) return vStepCollection;

        Enumeration e = stepsNode.getContainedObject();

        int len = (vStepCollection != null) ? vStepCollection.size() : 0;
        Vector v = new Vector();

        while (e.hasMoreElements()) {   // loop through all states
            ObjectNode stepNode = (ObjectNode)e.nextElement();
            int i = -1;
            try {
                i = stepNode.getPropertyValueAsInteger("C"); // the step that this applies to
            } catch (NoSuchPropertyException pe1) {
            }
            
            int vlen = v.size();
            // Only basis steps that exist are cloned, and a missing C reads as -1, which copies
            // nothing. A step that cannot be cloned is left out, so later steps shift down.
            if (i > vlen && vStepCollection != null) { // we have to move down vStepCollection
                for (int x=vlen; x<i && x < len; x++) {
                    Step step = (Step)vStepCollection.elementAt(x);
                    try {
                        v.addElement((Step)step.clone()); // clone it over
                    } catch (CloneNotSupportedException ee) {
                    }
                }
            }
            
            Step step = null;
            // Instantiate the class to get it's state.  Pass the state off to the step
            // class to operate on itself      
            String qdrType = stepNode.getName(); // the nodeName should be the qdr type
            
            // SRS ends the loop: no further nodes are read, and basis steps past its index are not
            // carried over.
            if (qdrType != null && qdrType.equals("SRS")) {
                break;      // the remaining original steps were removed
            }

            // Unknown node names yield null and are skipped. Saved-selection steps apply their
            // nested selection state and other steps apply their own; both QDRs of two-measure
            // condition steps then get the measure dimension.
            step = instantiateNewStepFromState(stepNode, dimension);

            if (step != null) {
                if (step instanceof SavedSelectionStep) {
                    SavedSelectionStep selStep = (SavedSelectionStep)step;
                    selStep.setStateAsObjectNode(stepNode, measureDimension, calcIds, calcNames);
                } else {
                    step.setState(stepNode);
                }
                if (step.getQDR() != null)
                    step.getQDR().setMeasureDim(measureDimension);
                if (step instanceof TwoMeasConditionStep) {
                    OlapQDR qdr2 = ((TwoMeasConditionStep) step).getComparisonQDR();
                    if (qdr2 != null) {
                        qdr2.setMeasureDim(measureDimension);
                    }
                }
            }

            if (step != null) {
                v.addElement(step);
            }
        }
        return v;
    }

    /**
     * Maps each state node name to a new step for the given dimension. TupleStep is created
     * without a dimension, the condition and member sort step names are mapped too, and an unknown
     * name gives null.
     */
    protected static Step instantiateNewStepFromState(ObjectNode stepNode, String dimension) {
        Step step = null;
        String qdrType = stepNode.getName(); // the nodeName should be the qdr type
        if (qdrType.equals("A"))
            step = new AllStep(dimension);
        else if (qdrType.equals("AT"))
            step = new AttributeStep(dimension);
        else if (qdrType.equals("DL"))
            step = new DrillLevelStep(dimension);
        else if (qdrType.equals("FL"))
            step = new FamilyLevelStep(dimension);
        else if (qdrType.equals("FM"))
            step = new FamilyStep(dimension);
        else if (qdrType.equals("F"))
            step = new FavoriteStep(dimension);
        else if (qdrType.equals("FI"))
            step = new FirstLastStep(dimension);
        else if (qdrType.equals("MT"))
            step = new MatchStep(dimension);
        else if (qdrType.equals("MVR"))
            step = new MeasValRangeStep(dimension);
        else if (qdrType.equals("MV"))
            step = new MeasValStep(dimension);
        else if (qdrType.equals("M"))
            step = new MemberStep(dimension);
        else if (qdrType.equals("R"))
            step = new RangeStep(dimension);
        else if (qdrType.equals("RT"))
            step = new RangeTimeStep(dimension);
        else if (qdrType.equals("SS"))
            step = new SavedSelectionStep(dimension);
        else if (qdrType.equals("TB"))
            step = new TopBottomStep(dimension);
        else if (qdrType.equals("TBS"))
            step = new TopBottomSumStep(dimension);
        else if (qdrType.equals("T"))
            step = new TupleStep();
        else if (qdrType.equals("TMNR"))
            step = new TwoMeasNumRangeStep(dimension);
        else if (qdrType.equals("TMN"))
            step = new TwoMeasNumStep(dimension);
        else if (qdrType.equals("CS"))
            step = new ConditionSortStep(dimension);
        else if (qdrType.equals("MS"))
            step = new MemberSortStep(dimension);
        return step;
    }
    
    /**
     * Takes 2 vectors and returns a ContainerNode with all the state changes between
     * those vectors
     */
    protected static ContainerNode getStepsState(String tagName, Vector current, Vector original,
                                          String[] calcIds) {
        // Compares position by position. At the first position where the original is shorter, or a
        // non-null step differs, it records that step and every later one with index C. If all
        // steps match and the original was longer, one SRS node with C set to the current length
        // marks the removal. Original [A, B, C] against [A, B] gives SRS at 2; against [A, X, C]
        // it gives X at 1 and C at 2.
        ContainerNode stepsNode = new ContainerNode(tagName);
        if (current == null) return stepsNode;
        int curLen = current.size();
        int origLen = 0;
        if (original != null)
            origLen = original.size();
        for (int x=0; x<curLen; x++) {
            if (x >= origLen) {
                // record this and all following steps
                return recordRestOfSteps(stepsNode, x, curLen, current, calcIds);
            }
            Step cstep = (Step)current.elementAt(x);
            Step ostep = (Step)original.elementAt(x);
            if (cstep != null) {
                if (!cstep.equals(ostep)) {
                    // record this and all following steps
                    return recordRestOfSteps(stepsNode, x, curLen, current, calcIds);
                }
            }
        }
        if (origLen > curLen) {
            // mark that the remaining original steps were removed
            ObjectNode stepNode = new ObjectNode("SRS");
            stepNode.addProperty("C", curLen);
            stepsNode.addContainedObject(stepNode);
        }
        return stepsNode;
    }

    /**
     * Saved-selection steps record their full nested state with no basis. A step whose state is
     * null is left out.
     */
    private static ContainerNode recordRestOfSteps(ContainerNode stepsNode, int origIndex, int curLen,
                                            Vector vStepCollection, String[] calcIds) {
        for (int i=origIndex; i<curLen; i++) {
            ObjectNode stepNode = null;
            Step step = (Step)vStepCollection.elementAt(i);
            if (step instanceof SavedSelectionStep) {
                stepNode = ((SavedSelectionStep)step).getStateAsObjectNode((Selection)null, calcIds);
            } else
                stepNode = step.getState();
            if (stepNode != null) {
                stepNode.addProperty("C", i);
                stepsNode.addContainedObject(stepNode);
            }
        }
        return stepsNode;
    }

    /**
     * Take an integer vector and convert to a comma-delimited string
     */
    protected static String convertToString(Vector vals) {
        // [1, 2, 3] becomes 1,2,3, and an empty vector gives an empty string.
        StringBuffer indicies = new StringBuffer();
        Enumeration eval = vals.elements();
        while (eval.hasMoreElements()) {
            indicies.append(eval.nextElement().toString());
            if (eval.hasMoreElements())
                indicies.append(",");
        }
        return indicies.toString();
    }

    /**
     * Reverse of above method.  Takes a comma-delimited string property and returns a
     * vector representation
     */
    protected static Vector retrieveVector(ObjectNode selectionNode, String propName) {
        // Returns null when the node or the property is missing. Tokens that are not integers are
        // skipped, so 1,x,3 gives [1, 3].
        Vector v = null;
        if (selectionNode != null) {
            try {
                String listOfStrings = selectionNode.getPropertyValueAsString(propName);
                StringTokenizer st = new StringTokenizer(listOfStrings, ",");
                v = new Vector();
                while (st.hasMoreTokens()) {
                    try {
                        v.addElement(new Integer(st.nextToken()));
                    } catch (NumberFormatException ee) {}
                }
            } catch (NoSuchPropertyException pe) {}
        }
        return v;
    }
    
    /**
     * Take a string, and escape certain delimiting characters in the string.
     * @param s The string to escape
     * @param escapeChars The characters to escape.
     * @param altChars Characters that are replaced by the corresponding escape characters.
     * @param escapeChar The character that starts an escape sequence.
     */
    public static String escapeStateString(String s, char[] escapeChars, char[] altChars, char escapeChar) {
        //Possible cases:
        //(1) aa^ba (which we don't want to change)
        //(2) aa^bba (which we want to interpret as aa^ba).
        //So we escape escape sequences
        if (s == null) { return null; }
        // The escape character becomes itself followed by 0, escapeChars[x] becomes the escape
        // character followed by the decimal x + 1, and altChars[x] becomes escapeChars[x]. With
        // escape ^, escapeChars {','} and altChars {'|'}, the string a|b,c^d becomes a,b^1c^0d.
        int size = s.length();
        int numEscapeChars = escapeChars.length;
        StringBuffer sb = new StringBuffer(size * 2);
        for (int i=0; i<size; i++) {
            char c = s.charAt(i);
            boolean bAnEscapee = false;
            if (c == escapeChar) {
                sb.append(escapeChar);
                sb.append(0);
                bAnEscapee = true;
            } else {
                // For each index, escapeChars[x] is checked before altChars[x], and the first
                // index that matches decides.
                for (int x=0; x<numEscapeChars; x++) {
                    char cEscape = escapeChars[x];
                    if (c == cEscape) {
                        //If it should be interpreted as a non-escaped number, then escape the string;
                        sb.append(escapeChar);
                        sb.append(x + 1);
                        bAnEscapee = true;
                        break;
                    } else if (altChars != null) {
                        //If it is a member of altChars, then it should be escaped to the real value
                        if (c == altChars[x]) {
                            sb.append(escapeChars[x]);
                            bAnEscapee = true;
                            break;
                        }
                    }
                }
            }
            if (!bAnEscapee) {
                //This is not a special character to escape, so just display it as is
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Take an escaped string and return an unescaped version of that string.
     * @param s The escaped string
     * @param escapeChars The escaped characters.
     * @param altChars The characters the escaped characters are turned back into.
     * @param escapeChar The character that starts an escape sequence.
     */
    public static String unescapeStateString(String s, char[] escapeChars, char[] altChars, char escapeChar) {
        // Reverses escapeStateString: ^0 gives ^, ^n gives escapeChars[n-1], and a bare
        // escapeChars[x] becomes altChars[x], so a,b^1c^0d turns back into a|b,c^d. Only one digit
        // is read after the escape character, so values 1 to 9 can be decoded. An escape character
        // in the last position is treated like any other character.
        if (s == null) { return null; }
        int size = s.length();
        int numEscapeChars = escapeChars.length;
        StringBuffer sb = new StringBuffer(size);
        for (int i=0; i<size; i++) {
            char c = s.charAt(i);
            // The character after an escape character is always consumed. A non-digit, or a digit
            // above the number of escape characters, drops both characters.
            if (c == escapeChar && i+1 < size ) {
                // consume the character that follows the escape character
                char cNext = s.charAt(++i);
                if (Character.isDigit(cNext)) {
                    int value = Character.digit(cNext, 10);
                    if (value == 0) {
                        sb.append(escapeChar);
                    }
                    else if (value <= numEscapeChars) {
                        sb.append(escapeChars[value-1]);
                    }
                }
            } else {
                boolean bAnUnescapee = false;
                for (int x=0; x<numEscapeChars; x++) {
                    char cEscape = escapeChars[x];
                    if (c == cEscape) {
                        sb.append(altChars[x]);
                        bAnUnescapee = true;
                        break;
                    }
                }
                if (!bAnUnescapee) {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

}
