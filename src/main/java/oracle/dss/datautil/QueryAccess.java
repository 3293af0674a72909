/*
 * Declares the calls the builders make on a query: listener registration and release, a selection
 * per dimension, DataAccess objects built from a selection or looked up by dimension, default
 * steps on levels, and dimension, measure, QDR and member-value look-ups. DefaultStepInfo carries
 * a default step back to the caller.
 */
package oracle.dss.datautil;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.common.Query;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * What the builders ask of a query: its dimensions, measures and selections, the members of
 * the dimensions, and the listeners told when they change.
 */
public interface QueryAccess
{
    public void addQueryAccessListener(QueryAccessListener listener);
    public void removeQueryAccessListener(QueryAccessListener listener);
    public void release();
    public void setMetadataMap(MetadataMap meta);
    /**
     * The dimension model in this package passes true for resetDrillDimension and reads its list
     * again only when this returns true.
     */
    public boolean drillList(String dimId, String memberId, int drillId, boolean resetDrillDimension);
    /**
     * The dimension model asks this both for its automatic selection and for a separate
     * calculated-member selection that is never set on the query.
     */
    public DataAccess getDataAccess(Selection sel);
    public DataAccess getDataAccess(Selection sel, MetadataMap meta);
    /**
     * Callers in this package pass false for needsValidation and 1 for countInSelection, and pass
     * null levels when they want the automatic selection's starting step.
     */
    public DefaultStepInfo getDefaultStep(String dim, String hierName, boolean needsValidation, Vector levels, int countInSelection) throws Exception;
    public DefaultStepInfo getDefaultStep(String dim, String hierName, boolean needsValidation, Vector levels, int countInSelection, boolean validate) throws Exception;
    public void cleanUp(DataAccess oldDA);
    /**
     * Looks up by dimension name; the dimension model's refresh and the member look-ups in
     * QueryAccessUtilities read the current members through it.
     */
    public DataAccess getDataAccess(String dim);
    public Selection getSelection(String dim);
    /**
     * Callers call this again after changing a selection's steps, so the query access holds the
     * changed selection.
     */
    public void setSelection(Selection sel);
    public boolean isSelectionSet(String dimId);
    public Vector getDimensions(String type);
    public void updateDimensions(String [] measList);
    public String getMeasureDimension(String type);
    public OlapQDR getQDR(String measId, String dummy, String optDimNameString);
    public Vector getValues(String prop, int NumCreated, String dimId, String hier, String element);
    public Selection migrateToUnique(Selection sel);
    public Step migrateToUnique(Step step);
    public Enumeration getSelections();
    public void dumpQueryInfo(String msg, Throwable ex, Query q, Selection selection);

    /**
     * The default step found for a dimension, with the data access it was checked against
     * (null when it was not checked, or when that access has been released).
     */
    public static class DefaultStepInfo
    {
        protected Step m_step = null;
        /**
         * Only the step has a getter here; the DataAccess is reached through this protected field.
         */
        protected DataAccess m_dataAccess = null;

        public DefaultStepInfo(Step step, DataAccess dataAccess)
        {
            m_step = step;
            m_dataAccess = dataAccess;
        }

        public Step getStep()
        {
            return m_step;
        }
    }
}
