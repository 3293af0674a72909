/*
 * Contract for an object that holds Query instances: callers add, create, look up by integer ID,
 * enumerate, remove and close them, or cancel. It also exposes shared services the queries draw
 * on, namely an error handler, metadata manager services, pluggable classes, resource strings,
 * named properties and a data-access cache.
 */
package oracle.dss.dataSource.common;

public interface QueryManager 
{
    public int addQuery(oracle.dss.dataSource.common.Query query);  
    public void removeQuery( oracle.dss.dataSource.common.Query query);
    public oracle.dss.dataSource.common.Query getQuery(int queryID);
    public java.util.Enumeration getQueries();  
    public oracle.dss.dataSource.common.Query createQuery();
    public void closeQueries(java.util.List vQuery); 
    /**
     * Same operation as the overload above, but taking the com.sun.java.util.collections List
     * type, so implementations must support both list types.
     */
    public void closeQueries(com.sun.java.util.collections.List vQuery);
    public oracle.dss.util.ErrorHandler getErrorHandler();
    public boolean cancel();
    
    public String getDatabaseString();
    public String informQueriesOfMetadataManager(boolean isCompositeSetChanged) throws Exception;
    public String getResourceString(String key);
    public Class getPluggableClass(String key);
    public oracle.dss.metadataManager.common.MetadataManagerServices getMetadataManagerServices();
    public boolean isMetadataManagerNotAvailable();

    public void listOpenQueries();

    public java.util.Hashtable getProperties();
    public oracle.dss.dataSource.common.DataAccessCache getDataAccessCache();
    public Object getProperty(String name);

}
