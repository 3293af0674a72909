/*
 * Contract for the side that keeps query state under integer query IDs, where many methods take a
 * queryID first and set one option on that query only. Some settings also have forms with no ID,
 * such as debug mode, SQL dump and query-state printing. Queries are added, closed one at a time
 * or in batches, and copied from one ID to another. The whole object can be cloned, and a
 * BaseOperationQueue can be handed over through sendQueue, whose result comes back as a plain
 * Object.
 */
package oracle.dss.dataSource.common;

public interface QueryManagerObject 
{
    public int addQuery(oracle.dss.dataSource.common.Query query);  
    public void removeQuery( int queryID);
    public String setMetadataManager( oracle.dss.metadataManager.common.MetadataManagerObject mmo);
    /**
     * Callers must handle CloneException when asking for the QueryState of a query.
     */
    public oracle.dss.dataSource.common.QueryState getQueryState(int queryID) throws CloneException;
    public Object sendQueue(BaseOperationQueue obq) throws Exception;
    public void setSuppressionState( int queryID, int[] suppressionState);
    public void closeQuery(int queryID);
    public void close();
    public void setDefaultLayoutCounts(int queryID, int columnCount, int rowCount);
    public void setDebugModeQuery(int queryID, boolean debug);
    public void setDebugMode(boolean debug);
    public void setSQLDump(int queryID, long options);
    /**
     * Form with no query ID, taking the same long options value as the per-query version above.
     */
    public void setSQLDump(long options);
    public void setPrintQueryStateQuery(int queryID, boolean print);
    public void setPrintQueryState(boolean print );
    public void setHierarchicalDrilling(int queryID, boolean hierarchical);
    public void setAnnotationsAllowed(int queryID, boolean allowed);
    public void setAsymmetricDrilling(int queryID, boolean asymmetric);
    public void setDrillWithFilteredChildren(int queryID , boolean allow);
    public void setFetchSize(int queryID, int fetchSize);
    public void setFetchPageEdge(int queryID, boolean fetchPageEdge);     
    public void setSeparatePage(int queryID, boolean separatePage);     
    
    public void setMetadataManagerNotAvailable(boolean isMMAvaialable);
    /**
     * Copies from the query with ID from into the query with ID to, passes the edit flag along,
     * and may throw any Exception.
     */
    public void copyQueryInto(int from, int to, boolean edit) throws Exception;
    /**
     * Returns a new QueryManagerObject rather than an Object, and reports failure with
     * CloneNotSupportedException.
     */
    public QueryManagerObject cloneQM() throws CloneNotSupportedException;
	
	public java.util.Hashtable getCloneList();
    
    public java.util.List getQueryIDs();
    
    public oracle.dss.dataSource.common.MapSupport getMapSupport( int queryID);
    public oracle.dss.dataSource.common.PropertySupport getPropertySupport( int queryID);
    /**
     * Paging state for one query is given as a paging flag, a page edge as a long, and a QDR.
     */
    public void setPageInformation( int queryID, boolean paging, long pageEdge, oracle.dss.util.QDR qdr);
    
    public void setCallbackObject( oracle.dss.appmodule.common.CallbackObject cho);
    public void setAlwaysRebuild( int queryID, boolean ar);
    public void setClearAll( int queryID, oracle.dss.dataSource.common.QueryState queryState) throws QueryException;
    public void closeQueries(int[] queryIDs);
    public void setXMLValidated(int queryID, boolean validated);
	public void setNewDrilling(int queryID, boolean bnew);
    
    public void registerPluggableClasses(java.util.Hashtable pluggableClasses, boolean replace);
	public void setAllowDivideByZero(int queryID, boolean allowSources);
	public void setQueryValueOnly(int queryID, boolean valueOnly);
    
	public void setQuerySQLType(int queryID, long dimensionAppearance);

    public void setSelfCalcTotals( int queryID, boolean computeSelfCalcTotalsForUnshowMeasures) throws Exception;            

	public void setProperty(int queryID, String name, Object value) throws Exception;
	public void setProperties(int queryID, java.util.Hashtable properties);
    /**
     * Returns an MDObject for one query, given cube, property and qualified names, an add flag, a
     * calculated-member MDObject and a calculated flag. Failures come back as
     * MetadataManagerException.
     */
    public oracle.dss.metadataManager.common.MDObject getMDObject(int queryID, String cubeName, String propertyName, String qualifiedName, boolean add, oracle.dss.metadataManager.common.MDObject calculatedMember, boolean calculated) throws oracle.dss.metadataManager.common.MetadataManagerException;
}
