package oracle.dss.dataSource.common;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;

/**
 * Drill requests on a query. The first three overloads progressively add an OlapQDR and a count.
 * The last two take a clone type and a BitSet of options in place of option and count.
 */
public interface DrillManager extends BaseManager
{
    /**
     * Drill down through 'drillPathHier' from the member 'dimUid' & 'memberUid', using either percent, relative depth, or next


     * higher or lower level.  'drillPathHier' is used to specify a path in which to drill.  'targetHierUid' allows the caller

     * to specify the exact hierarchy to drill into.


     * @param dimUid           The starting dimension


     * @param drillPathHier    The path in which drilling is allowed.  May be null to allow drilling through any hierarchy.


     * @param memberUid        The starting member


     * @param option           Option flag, used in combination with 'count' to determine the number of levels to drill down
     * @param targetDimUid     The destination dimension.


     * @param targetHierUid    The destination hierarchy.  May be null to unspecify the hierarchy.


     * @exception InvalidStepArgException
     * @exception SelectionException
     * @exception QueryException
     * @exception MetadataManagerException
     */
    public void drill(String dimUid, String drillPathHier, String memberUid, int option, String targetDimUid, String targetHierUid)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    /**
     * Drill down through 'drillPathHier' from the member 'dimUid' & 'memberUid', using either percent, relative depth, or next


     * higher or lower level.  'drillPathHier' is used to specify a path in which to drill.  'targetHierUid' allows the caller

     * to specify the exact hierarchy to drill into.


     * @param dimUid           The starting dimension


     * @param drillPathHier    The path in which drilling is allowed.  May be null to allow drilling through any hierarchy.


     * @param memberUid        The starting member


     * @param option           Option flag, used in combination with 'count' to determine the number of levels to drill down
     * @param targetDimUid     The destination dimension.


     * @param targetHierUid    The destination hierarchy.  May be null to unspecify the hierarchy.


     * @param odl              An optional argument.  May be null.
     * @exception InvalidStepArgException
     * @exception SelectionException
     * @exception QueryException
     * @exception MetadataManagerException
     */
    public void drill(String dimUid, String drillPathHier, String memberUid, int option, String targetDimUid, String targetHierUid, OlapQDR odl)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;
        
    /**
     * Drill down through 'drillPathHier' from the member 'dimUid' & 'memberUid', using either percent, relative depth, or next


     * higher or lower level.  'drillPathHier' is used to specify a path in which to drill.  'targetHierUid' allows the caller

     * to specify the exact hierarchy to drill into.


     * @param dimUid           The starting dimension


     * @param drillPathHier    The path in which drilling is allowed.  May be null to allow drilling through any hierarchy.


     * @param memberUid        The starting member


     * @param option           Option flag, used in combination with 'count' to determine the number of levels to drill down
     * @param targetDimUid     The destination dimension.


     * @param targetHierUid    The destination hierarchy.  May be null to unspecify the hierarchy.


     * @param count            Used with option to determine the depth into which drilling occurs.
     * @param odl              An optional argument.  May be null.
     * @exception InvalidStepArgException
     * @exception SelectionException
     * @exception QueryException
     * @exception MetadataManagerException
     */
    public void drill(String dimUid, String drillPathHier, String memberUid, int option, String targetDimUid, String targetHierUid, int count, OlapQDR odl)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    /**
     * Clone-type form with option bits. It has no target hierarchy, so the destination is
     * identified by dimension only.
     */
    public void drill( String dimUid, String drillPathHier, String memberUid, String targetDimUid, int clonetype, java.util.BitSet opt)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    /**
     * Clone-type form that also names the target hierarchy and takes an extra Object argument.
     */
    public void drill( String dimUid, String hierarchyUid, String memberUid, String targetDimensionUid, String targetHierarchyUid, int clonetype, java.util.BitSet opt, Object obj)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;
}
