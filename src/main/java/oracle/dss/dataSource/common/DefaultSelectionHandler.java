package oracle.dss.dataSource.common;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.datautil.QueryAccess;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;

/**
 * Picks default steps for a dimension or hierarchy. Findings are stored as properties on the
 * metadata objects, so later calls skip levels and depths already known to return no members.
 */
public class DefaultSelectionHandler
{
    /**
     * Property keys stored on metadata objects through QueryUtil. DEFAULT_STEP_CHECK marks a
     * hierarchy whose default step has been probed. VALUE_HIER_DEPTH holds the shallowest family
     * depth that returned members. LEVEL_HAS_MEMBERS is set false on levels that returned none.
     */
    public static final String DEFAULT_STEP_CHECK = "queryAccessDefaultStepCheckProperty";
    public static final String VALUE_HIER_DEPTH = "queryAccessValueHierDepth";
    public static final String LEVEL_HAS_MEMBERS = "queryAccessLevelHasMembers";

    /**
     * The deepest level to check for family steps
     */
    private static final int DEEPEST_LEVEL = 30;

    /**
     * Pairs a step with one of the TYPE_ constants. beenValidated is always true for flat
     * dimensions; otherwise it mirrors whether the hierarchy had already been checked.
     */
    public class StepInfo
    {
        public static final int TYPE_FLAT_DIM  = 0; // dimension does not have hierarchies
        public static final int TYPE_VALUE_HIER= 1; // hierarchy is in value mode
        public static final int TYPE_LEVEL_HIER= 2; // hierarchy is in level mode
        
        protected Step      m_step      = null;
        protected int       m_info      = -1;
        protected boolean   m_beenValidated = false;
        
        public StepInfo(Step step, int info, boolean beenValidated)
        {
            m_step = step;
            m_info = info;
            m_beenValidated = beenValidated;
        }
        
        public Step getStep() { return m_step; }
        public int getDimHierType() { return m_info; }
        public boolean hasBeenValidated() { return m_beenValidated; }
    }
    
    /**
     * getDataAccess may return null. cleanUp is called for every access whose extent is 0,
     * including a null one, so implementations must accept null.
     */
    public interface DataAccessGetter
    {
        public DataAccess getDataAccess(Selection selection);
        public void cleanUp(DataAccess dataAccess);
    }
    
    protected Query m_query = null;

    /**
     * Constructor takes the query object.
     * @param query
     */
    public DefaultSelectionHandler(Query query)
    {
        m_query = query;
    }
    
    /**
     * The caller does not have a step.  Get the default step for this dimension.
     * Returned here is a Step object and an object indicating the dimension / hierarchy mode.
     * @param dimUid               The unique ID of the dimension
     * @param hierUid              The unique ID of the hierarchy
     * @param selected             The selected levels from the request.  May be null
     * @param flat                 If the dimension has no hierarchy, use ALL_VALUES when true, otherwise the first member
     * @param maxExpand            The maximum number of levels opened on default axes.
     * @return                     a default step for the given dimension.
     */
    public StepInfo getDefaultStep(String dimUid, String hierUid, boolean flat, Vector selected, int maxExpand)
        throws QueryException
    {
        MDDimension dimension = null;
        Step step = null;
        try
        {
            dimension = (MDDimension)m_query.getMDObject("Unique ID", dimUid, "Dimension");
        }
        catch (MetadataManagerException e)
        {
            throw new InvalidDimensionException(e.getMessage(), dimUid, e);
        }
        // An unknown dimension yields null rather than an exception.
        if (dimension == null)
            return null;
        
        MDHierarchy hier = null;
        if (hierUid == null)
        {
            try
            {
                hier = dimension.getDefaultHierarchy();
            }
            catch (MetadataManagerException e)
            {
                throw new QueryException(e.getMessage(), e);
            }
        }
        else
        {
            try
            {
                hier = (MDHierarchy)m_query.getMDObject("Unique ID", hierUid, "Hierarchy");
            }
            catch (MetadataManagerException e)
            {
                throw new InvalidHierarchyException(e.getMessage(), hierUid, dimUid, null, e);
            }
        }
        if (hier == null)
        {
            // This is a flat (non-hierarchy) dimension
            String md = m_query.getMeasureDim().getUniqueID();
            if (flat == true)
                return new StepInfo(new AllStep(dimUid, null, null), StepInfo.TYPE_FLAT_DIM, true);
            else if (dimUid.equals(md))
            {
                // The 'Measures' dimension is a special case and should use a member-step rather than a first-last step.
                String[] m = m_query.getMeasures();
                if (m != null && m.length > 0)
                {
                    String measure = m[0];
                    MemberStep mems = new MemberStep(dimUid);
                    mems.addMember(measure);
                    step = mems;
                    return new StepInfo(step, StepInfo.TYPE_FLAT_DIM, true);
                }
                // A measures dimension with no measures gets no default step.
                return null;
            }
            else
            {
                // Other flat dimensions without the flat flag get a first/last step limited to one
                // value.
                FirstLastStep step2 = new FirstLastStep(dimUid);
                try
                {
                    step2.setFirstLastType(0);
                }
                catch (InvalidStepArgException e)
                {
                    throw new QueryException(e.getMessage(), e);
                }
                step2.setNumValues(new Integer(1));
                return new StepInfo(step2, StepInfo.TYPE_FLAT_DIM, true);
            }
        }
        
        // Read once, before any probing; every StepInfo below carries this value.
        boolean hasBeenChecked = hasBeenChecked(hier);
        
        // No levels selected: return an all-step on the hierarchy's levels that have members.
        if (selected == null || selected.size() == 0)
        {
            MDLevel[] levels = null;
            try
            {
                levels = hier.getLevels();
            }
            catch (MetadataManagerException e)
            {
                throw new QueryException(e.getMessage(), e);
            }
            // A hierarchy with no levels falls through to the family step at the end, since
            // selected is empty there.
            if (levels != null && levels.length > 0)
            {
                // Create the list of selected levels
                Vector v = new Vector();
                // maxExpand of -1 means no limit, and larger values are capped at the level count.
                // Levels are taken from the top, skipping those marked empty. For example, with 5
                // levels, maxExpand 2 and level 0 marked empty, levels 1 and 2 are chosen.
                int cnt = ((maxExpand == -1 || maxExpand > levels.length) ? levels.length : maxExpand);
                int allowed = 0;
                for (int i = 0; allowed < cnt && i < levels.length; i++)
                {
                    if (isLevelOK(levels[i].getUniqueID()))
                    {
                        v.addElement(levels[i].getUniqueID());
                        allowed++;
                    }
                }
                
                // v is never null here; an empty v means every level was marked empty, and the
                // step then carries null levels.
                if (v == null || v.size() == 0)
                {
                    // Even if none of the levels have values, still return a valid step.
                    return new StepInfo(new AllStep(dimUid, hierUid, null), StepInfo.TYPE_LEVEL_HIER, hasBeenChecked);
                }
                else
                {
                    step = new AllStep(dimUid, hierUid, v);
                    return new StepInfo(step, StepInfo.TYPE_LEVEL_HIER, hasBeenChecked);
                }
            }
        }
        
        // Levels were selected: keep those that have members.
        if (selected != null && selected.size() > 0)
        {
            // The same cap applies to the request: only the first selection_index entries are
            // considered, and those marked empty are dropped.
            int selection_index = (maxExpand == -1 || maxExpand > selected.size()) ? selected.size() : maxExpand;
            Vector sel = new Vector();
            String luid = null;
            for (int x = 0; x < selection_index; x++)
            {
                luid = (String)selected.elementAt(x);
                if (isLevelOK(luid))
                {
                    sel.addElement(luid);
                }
            }
            
            // The task that the following code accomplishes is to select levels which contain members.
            // Given an initial list of levels, make sure that there are members on each of them.
            // If not, pick the next level down which has values.
            if (sel.size() == 0 && selection_index > 0 && hasBeenChecked)
            {
                // Replacement happens only once the hierarchy has been probed. Levels are taken
                // from the top of the hierarchy, not from below the requested ones, until the
                // requested count is reached. For example, 2 requested levels both marked empty,
                // with level 0 also empty, give levels 1 and 2.
                MDLevel[] levels = null;
                try
                {
                    levels = hier.getLevels();
                }
                catch (MetadataManagerException e)
                {
                    throw new QueryException(e.getMessage(), e);
                }
                if (levels != null)
                {
                    for (int p = 0; p < levels.length; p++)
                    {
                        if (isLevelOK(levels[p].getUniqueID()))
                        {
                            sel.addElement(levels[p].getUniqueID());
                        }
                        if (sel.size() == selection_index)
                            break;
                    }
                }
            }
            // If nothing qualifies and the hierarchy is unchecked, sel is an empty vector, not
            // null.
            step = new AllStep(dimUid, hierUid, sel);
            return new StepInfo(step, StepInfo.TYPE_LEVEL_HIER, hasBeenChecked);
        }

        // Return a family step
        step = new FamilyStep(dimUid, hierUid, 6, null, false);
        if (hasBeenChecked)
        {
            // A depth that earlier returned members replaces the starting ancestor level, but only
            // once the hierarchy has been checked.
            Integer i = (Integer)QueryUtil.getMDObjectProperty(hier, VALUE_HIER_DEPTH);
            if (i != null)
                ((FamilyStep)step).setFirstAncestorLevel(i);
        }
        return new StepInfo(step, StepInfo.TYPE_VALUE_HIER, hasBeenChecked);
    }
    
    /**
     * An unknown hierarchy counts as not checked.
     */
    public boolean hasBeenChecked(String hierUid)
        throws QueryException
    {
        MDHierarchy hier = null;
        try
        {
            hier = (MDHierarchy)m_query.getMDObject("Unique ID", hierUid, "Hierarchy");
            if (hier == null)
                return false;
        }
        catch (MetadataManagerException e)
        {
            throw new InvalidHierarchyException(e.getMessage(), hierUid, e);
        }

        return hasBeenChecked(hier);
    }

    /**
     * Given a default step derived from the level/parent value depth information, expand the step until a valid step is found.
     * If families are used, expand the level depth until members are retrieved.  If levels are used, proceed to the next level down.
     * @param defaultStep
     * @param dataAccessGetter
     * @return the step that returned members, or the original step if none did
     */
    public QueryAccess.DefaultStepInfo getGoodDefaultStep(Step defaultStep, DataAccessGetter dataAccessGetter)
        throws QueryException
    {
        // The hierarchy is taken from defaultStep. A step counts as good when edge 0 of its data
        // access has a nonzero extent.
        Selection selection = new Selection(defaultStep.getDimension());
        selection.setHierarchy(defaultStep.getHierarchy());
        selection.addStep(defaultStep);

        // defaultStep is tested here; if it returns no members, fallback steps are tried below.
        int extent = 0;
        DataAccess dataAccess = dataAccessGetter.getDataAccess(selection);
        if (dataAccess != null)
        {
            try
            {
                // A missing edge is treated the same as an empty result.
                extent = dataAccess.getEdgeExtent(0);
            }
            catch (EdgeOutOfRangeException e)
            {
                // No members
                extent = 0;
            }
        }
        // Accesses that returned nothing are released at once, even when null.
        if (extent == 0)
            dataAccessGetter.cleanUp(dataAccess);

        // Get hierarchy for methods which uses hier
        String h = defaultStep.getHierarchy();
        MDHierarchy hier = null;
        try
        {
            // Assumes the default step's hierarchy resolves; hier is dereferenced by
            // getFallbackStep below.
            hier = (MDHierarchy)m_query.getMDObject("Unique ID", h, "Hierarchy");
        }
        catch (MetadataManagerException e)
        {
            throw new InvalidHierarchyException(e.getMessage(), h, e);
        }
        // Mark the hierarchy as checked
        QueryUtil.setMDObjectProperty(hier, DEFAULT_STEP_CHECK, new Boolean(true));
        // The hierarchy is marked checked before any fallback is tried, so it stays checked even
        // when no step returns members.
        Step fallbackStep = defaultStep;
        // Findings for the original step are recorded before falling back, so an empty level is
        // marked before the next level is chosen.
        recordStepFindings(fallbackStep, extent);
        // Repeats until a step returns members or getFallbackStep returns null or the same step.
        while (extent == 0)
        {
            selection.removeAllSteps();
            Step previousStep = fallbackStep;
            fallbackStep = getFallbackStep(fallbackStep, hier);

            // No more fallback steps
            if (fallbackStep == null || fallbackStep == previousStep)
                break; // early out of working case
            selection.addStep(fallbackStep);

            // Query access again
            dataAccess = dataAccessGetter.getDataAccess(selection);
            if (dataAccess != null)
            {
                try
                {
                    extent = dataAccess.getEdgeExtent(0);
                }
                catch (EdgeOutOfRangeException e)
                {
                    // No members
                    extent = 0;
                }
            }
            if (extent == 0)
                dataAccessGetter.cleanUp(dataAccess);
            // Record indicators for family steps
            recordStepFindings(fallbackStep, extent);

            
        }
        // When everything came back empty, the original step is returned with a null access.
        if (extent == 0)
        {
            // If extent == 0, no values found. set the original as default step and give up.
            fallbackStep = defaultStep;
            dataAccess = null;
        }
        if (dataAccess != null)
            dataAccessGetter.cleanUp(dataAccess);
        return new QueryAccess.DefaultStepInfo(fallbackStep, dataAccess);
    }

    /**
     * Determines if the cardinality of a step is 0 and records metadata info to help with future default steps.
     * @param recordStep
     * @param cardinality
     */
    private void recordStepFindings(Step recordStep, int cardinality)
        throws QueryException
    {
        // Only two outcomes are recorded. An empty AllStep marks each of its levels as having no
        // members. A family step with members lowers VALUE_HIER_DEPTH to its ancestor level. All
        // other combinations leave metadata untouched.
        if (cardinality == 0)
        {
            // Only update level steps.  members & families require more intelligence to calculate depth.
            if (recordStep instanceof AllStep)
            {
                // Mark levels with no members
                Vector levelUids = ((AllStep)recordStep).getLevels();
                if (levelUids == null)
                    return;
                Enumeration luids = levelUids.elements();
                String uid = null;
                MDLevel level = null;
                while (luids.hasMoreElements())
                {
                    uid = (String)luids.nextElement();
                    try
                    {
                        level = (MDLevel)m_query.getMDObject("Unique ID", uid, "Level");
                    }
                    catch (MetadataManagerException e)
                    {
                        throw new InvalidLevelException(e.getMessage(), uid, e);
                    }
                    QueryUtil.setMDObjectProperty(level, LEVEL_HAS_MEMBERS, new Boolean(false));
                }
            }
        }
        else if (recordStep instanceof FamilyStep && cardinality > 0) // family steps containing values
        {
            // If family step, update the depth if necessary to avoid re-iterating too deep.
            MDHierarchy h = null;
            try
            {
                h = (MDHierarchy)m_query.getMDObject("Unique ID", recordStep.getHierarchy(), "Hierarchy");
            }
            catch (MetadataManagerException e)
            {
                throw new InvalidHierarchyException(e.getMessage(), recordStep.getHierarchy(), e);
            }
            if (h != null)
            {
                // For example, a stored depth of 4 and a step at depth 2 that returned members
                // leave 2 stored; a step at 5 leaves 4.
                Integer depth = (Integer)QueryUtil.getMDObjectProperty(h, VALUE_HIER_DEPTH);
                int curdepth = ((FamilyStep)recordStep).getFirstAncestorLevel();
                if (depth != null)
                {
                    int d = (depth == null ? 0 : depth.intValue());
                    if (d > curdepth)
                    {
                        // Keep the shallower depth that returned members.
                        QueryUtil.setMDObjectProperty(h, VALUE_HIER_DEPTH, new Integer(curdepth));
                    }
                }
                else
                {
                    QueryUtil.setMDObjectProperty(h, VALUE_HIER_DEPTH, new Integer(curdepth));
                }
            }
        }
    }

    /**
     * The provided step can not be used, return another step which can potentially be used to return values.
     * @param fallbackStep
     * @param hier
     * @return the next step to try, or null if there is none
     */
    private Step getFallbackStep(Step fallbackStep, MDHierarchy hier)
        throws QueryException
    {
        // Steps at this level can not contain values, however an attempt will be made to find a step that can contain values.
        // If the hierarchy is in level-mode, the next step will be one level down.
        // If the hierarchy is in value-mode, the depth level will be incremented.
        if (fallbackStep instanceof AllStep)
        {
            // The step is cloned so the caller's step is never modified.
            AllStep as = null;
            try
            {
                as = (AllStep)fallbackStep.clone();
            }
            catch (CloneNotSupportedException e)
            {
                throw new CloneException(e.getMessage(), e);
            }
            // Clear levels and replace the array with the next level below this one.
            MDLevel[] levels = null;
            try
            {
                levels = hier.getLevels();
            }
            catch (MetadataManagerException e)
            {
                throw new QueryException(e.getMessage(), e);
            }
            Vector lvls = as.getLevels();
            if (levels == null || lvls == null || lvls.size() == 0)
            {
                // Without level information the same step is returned unchanged.
                return fallbackStep;
            }
            // Only the first listed level is considered. The next deeper level is returned unless
            // it is marked empty; in that case no later level matches, and null is returned. A
            // step already on the deepest level also yields null.
            String l = (String)lvls.elementAt(0); // only one level for now
            int x = 0;
            while (x < levels.length - 1/*not the deepest*/)
            {
                if (levels[x].getUniqueID().equals(l))
                {
                    // Take the level below...
                    Boolean b = (Boolean)QueryUtil.getMDObjectProperty(levels[x + 1], LEVEL_HAS_MEMBERS);
                    if (b == null || b.booleanValue() == true)
                    {
                        Vector v = new Vector();
                        v.addElement(levels[x + 1].getUniqueID());
                        as.setLevels(v);
                        return as;
                    }
                }
                x++;
            }

            // all levels in the hierarchy have been exhausted
            return null;
        }
        else if (fallbackStep instanceof FamilyStep)
        {
            // The depth is the only thing to change in a family step
            FamilyStep fs = null;
            try
            {
                fs = (FamilyStep)fallbackStep.clone();
            }
            catch (CloneNotSupportedException e)
            {
                throw new CloneException(e.getMessage(), e);
            }
            // Depth grows by one per call. Once it passes DEEPEST_LEVEL (30), null ends the
            // search, so a family starting at depth 25 gets at most 5 further tries.
            int dep = fs.getFirstAncestorLevel();
            dep++;
            if (dep > DEEPEST_LEVEL)
            {
                // bottom has been reached.
                return null;
            }
            fs.setFirstAncestorLevel(dep);

            return fs;
        }
        
        // Other step types are returned unchanged
        return fallbackStep;
    }
    
    /**
     * A missing property counts as not checked.
     */
    protected boolean hasBeenChecked(MDHierarchy hier)
    {
        Boolean chkedBool = (Boolean)QueryUtil.getMDObjectProperty(hier, DEFAULT_STEP_CHECK);
        return (chkedBool != null ? chkedBool.booleanValue() : false);
    }


    /**
     * An unknown level is not OK. A level with no recorded finding is assumed to have members;
     * otherwise the recorded value decides.
     */
    private boolean isLevelOK(String luid)
        throws InvalidLevelException
    {
        MDLevel levelobj = null;
        try
        {
            levelobj = (MDLevel)m_query.getMDObject("Unique ID", luid, "Level");
        }
        catch (MetadataManagerException e)
        {
            throw new InvalidLevelException(e.getMessage(), luid, e);
        }
        if (levelobj != null)
        {
            Boolean hasMembers = (Boolean)QueryUtil.getMDObjectProperty(levelobj, LEVEL_HAS_MEMBERS);
            if (hasMembers != null)
                return hasMembers.booleanValue();
            else
                return true;
        }
        else 
            return false;
    }

}
