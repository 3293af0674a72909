/*
 * Keeps default steps keyed by a string id, which is a hierarchy or dimension unique ID or one of
 * the marker keys below. Steps are stored and handed out as clones, so callers never share a
 * stored Step. getReplacementForSelection searches in a fixed order: the selection's hierarchy,
 * then its dimension, then a marker key chosen from the metadata the query resolves, and finally
 * ALL. clone copies only the Step values, passing each through setStep.
 */
package oracle.dss.dataSource.common;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.VectorClone;

/**
 * This table will both call clone and be cloned.
 */
public class DefaultStepTable
    extends Hashtable
    implements VectorClone
{
    /**
     * Marker keys for fallback steps. They share the table with real unique IDs, and
     * getReplacementForSelection looks them up only after the hierarchy and dimension IDs miss.
     */
    public static final String ALL           = "%ALL%";
    public static final String LEVELHIER     = "%HIERLEVELS%";
    public static final String NONHIER       = "%NONHIER%";
    public static final String PARENTVALUE   = "%PARENTVALUE%";

    /**
     * Builds the copy entry by entry, so any value that is not a Step is dropped.
     */
    public Object clone()
    {
        DefaultStepTable st = new DefaultStepTable();
        Enumeration keys = this.keys();
        Object obj   = null;
        Object value = null;
        while ( keys.hasMoreElements() )
        {
            obj   = keys.nextElement();
            value = super.get(obj);
            if (value instanceof Step)
            {
                // setStep clones each step again, so the copy and this table hold separate Step
                // objects.
                st.setStep((String)obj, (Step)value);     
            }
        }
        return st;
    }
    
    public int getCount()
    {
        return super.size();
    }
    
    /**
     * Counts stored values that are MemberStep instances; a table holding one MemberStep and two
     * AllSteps gives 1.
     */
    public int getMemberStepCount() 
    {
        int result = 0;
        Enumeration objects = this.elements();
        while(objects.hasMoreElements())
        {
            Object o = objects.nextElement();
            if(o instanceof MemberStep)
                ++result;
        }
        return result;
    }
    
    /**
     * A null id is ignored and a null step removes the entry, so the Hashtable never receives a
     * null key or value.
     */
    public void setStep(String id, Step step)
    {
        if (id == null)
            return;
        if (step == null)
        {
            super.remove(id);
            return;
        }
        try
        {
            // If the step cannot be cloned, the original object is stored and stays shared with
            // the caller.
            super.put(id, step.clone());
        }
        catch (CloneNotSupportedException e)
        {
            // Prevent a crash
            super.put(id, step);
        }
    }

    public Step getStep(String id)
    {
        if (id == null)
            return null;
        Step step = (Step)super.get(id);
        if (step != null)
        {
            try
            {
                // Returns a copy, so a caller that edits the step leaves the stored default
                // unchanged; if cloning fails, the stored object itself is returned.
                step = (Step)step.clone();
            }
            catch (CloneNotSupportedException e)
            {
                // Prevent a crash
            }
        }
        return step;
    }

    /**
     * Returns null only when every lookup misses, including ALL. Metadata lookup failures are
     * swallowed and leave h or d null, which moves the search on to the next key.
     */
    public Step getReplacementForSelection(Selection sel, Query q)
    {
        Step s = null;
        
        String dimUid  = sel.getDimension();
        String hierUid = sel.getHierarchy();
        MDHierarchy h = null;
        MDDimension d = null;
        
        // Try to find a step on hierarchy.
        if (hierUid != null)
        {
            s = getStep(hierUid);
            if (s != null)
                return s;
            try
            {
                h = (MDHierarchy)q.getMDObject("Unique ID", hierUid, "Hierarchy");
            }
            catch (MetadataManagerException e){}
        }
        
        if (dimUid != null)
        {
            // Try to find a step on dim
            s = getStep(dimUid);
            if (s != null)
                return s;
            try
            {
                d = (MDDimension)q.getMDObject("Unique ID", dimUid, "Dimension");
            }
            catch (MetadataManagerException e){}
        }
        
        // This is not foolproof, but enough for what is needed at the moment.
        if (h != null)
        {
            MDLevel[] lvls = null;
            try
            {
                lvls = h.getLevels();
            }
            catch (MetadataManagerException e){}
            // A hierarchy with at least one level takes the LEVELHIER step. One with no levels, or
            // whose levels could not be read, takes PARENTVALUE.
            if (lvls != null && lvls.length > 0)
            {
                // hierarchy uses levels
                s = getStep(LEVELHIER);
                if (s != null)
                    return s;
            }
            else
            {
                // hierarchy uses values
                s = getStep(PARENTVALUE);
                if (s != null)
                    return s;
            }
        }
        else if (d != null)
        {
            // Non-hierarchical dimension
            s = getStep(NONHIER);
            // NONHIER is tried only when no hierarchy object was resolved but the dimension was.
            if (s != null)
                return s;
        }

        // Problem has occured in extracting meta data
        s = getStep(ALL);
        // ALL is the last resort and is reached whenever no earlier key matched.
        if (s != null)
            return s;
        return null;
    }

}
