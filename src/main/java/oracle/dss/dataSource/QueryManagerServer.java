/*
 * Manages the server-side queries of one session. It hands out integer IDs, keeps each query added
 * through addQuery in a table keyed by that ID, and forwards per-query settings to the matching
 * QueryServer; an ID of -1 changes the manager's own defaults instead. Queries reach the database
 * through the paired metadata manager, which must be set with setMetadataManager before
 * getMetadataManager, getConnection or sendQueue are used. sendQueue runs a client's queued
 * operations against one query, rolls back on failure, then calls _processEvents. That method
 * fires the events queued by _eventHelper and, when a callback client is set, sends it copies with
 * cloned cursors.
 */
package oracle.dss.dataSource;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.appmodule.common.CallbackObject;
import oracle.dss.appmodule.common.ServerComponent;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.connection.server.ConnectionImpl;
import oracle.dss.dataSource.common.BaseOperationQueue;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.CursorCarryingEvent;
import oracle.dss.dataSource.common.DataAccessCache;
import oracle.dss.dataSource.common.EventList;
import oracle.dss.dataSource.common.MMListener;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.PropertySupport;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryDataAccess;
import oracle.dss.dataSource.common.QueryEvent;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryManager;
import oracle.dss.dataSource.common.QueryManagerObject;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.dataSource.common.ValidationObject;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerObject;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.server.MetadataManagerImpl;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.Operation;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Reference;
import oracle.dss.util.persistence.ReferenceResolver;

/**
 * Only non-transient fields survive Java serialization. Transient ones such as m_events, m_eh and
 * m_properties come back null after deserialization, because field initializers are not rerun
 * then.
 */
public class QueryManagerServer implements QueryManagerObject,
  Serializable, ErrorHandlerCallback, QueryManager,
  ReferenceResolver, ServerComponent
{
    public static final boolean DEBUG = false;

    /**
     * Common bundle read by clientgetResourceString; rServerBundle below holds the server bundle
     * read by getResourceString. Both are loaded by setLocale or lazily on first lookup.
     */
    protected ResourceBundle rBundle = null;
    protected ResourceBundle rServerBundle = null;
    /**
     * Maps an Integer query ID to its Query. The per-ID methods look queries up here and do
     * nothing when the ID is absent.
     */
    protected Hashtable m_queryTable = new Hashtable();
    /**
     * Next ID to hand out; getQueryID post-increments it, so IDs start at 0, e.g. three addQuery
     * calls with non-null queries give 0, 1 and 2.
     */
    protected int m_queryID = 0;
    /**
     * Filled by clone with original-ID to clone-ID pairs; it is replaced on each clone and is null
     * before the first one.
     */
    protected transient Hashtable m_cloneList = null;
    /**
     * Evaluator objects stored by string key. The table is replaced whenever a metadata manager is
     * set or queries are informed of one, so entries never outlive the manager they were made for.
     */
    protected transient Hashtable m_implementationObjectTable =
    new Hashtable();
    protected transient EventList m_piggybackevents = new EventList();
    /**
     * Query events waiting for delivery. _eventHelper appends to it, and _processEvents fires
     * them; getEventList or the no-client branch then replace it with an empty list.
     */
    protected transient EventList m_events = new EventList();
    protected transient CancelSupportInterface m_cancelSupport = null;
    /**
     * Registered on the current metadata manager and moved to the new one by setMetadataManager.
     */
    private transient MMListener m_MMListener = new MMListener(this);
    private boolean m_validateXML = false;
    private transient Object m_transaction = null;
    private transient Locale m_locale = null;
    /**
     * Cached database_version value from the connection; setMetadataManager clears it.
     */
    private transient String m_connectionVersion = null;
    private transient boolean m_allowDivideByZero = true;
    /**
     * Manager-level properties read by getProperty. setProperties with ID -1 replaces this table
     * with the caller's own object instead of copying entries.
     */
    private transient Hashtable m_properties = new Hashtable();

    /**
     * Manager-wide defaults. The setters taking a query ID write these fields when the ID is -1
     * and otherwise forward the value to that query.
     */
    protected boolean m_debugMode = false;
    protected long m_dumpSQLType = 0L;
    protected long m_querySQLType = 0L;
    protected boolean m_queryValueOnly = false;
    protected boolean m_selfCalcTotals = true;
    protected boolean m_hierDrill = false;
    protected boolean m_printQueryState = false;
    protected boolean m_asymmetricDrilling = true;
    protected boolean m_drillWithFilteredChildren = true;
    /**
     * Default fetch size, changed through setFetchSize(-1, n); setFetchPageEdge(-1, b) writes
     * m_fullFetch.
     */
    protected int m_fetchSize = 1000;
    protected boolean m_fullFetch = true;
    protected boolean m_separatePage = true;
    /**
     * While true, sendQueue takes no transaction and skips rollback and cleanup.
     * setMetadataManager clears it whenever a non-null manager is attached.
     */
    protected boolean m_MMNotAvailable = false;
    protected boolean m_allowAnnotations = false;

    /**
     * Class objects keyed by name. registerPluggableClasses adds and removes entries, and
     * _setupCancelSupport consults them.
     */
    protected Hashtable m_pluggableClasses = new Hashtable();
    protected BISession m_session = null;

    /**
     * The session is kept for getLocale, which falls back to it when no locale was set. Cancel
     * support is built here, so a plugged-in canceller that cannot be constructed makes this
     * constructor throw QueryRuntimeException.
     */
    public QueryManagerServer(BISession session)
    {
        super();
        m_session = session;

        _setupCancelSupport();
    }

    protected BISession getSession()
    {
        return m_session;
    }

    /**
     * Always returns null, so callers must cope with having no data access cache from this
     * manager.
     */
    public DataAccessCache getDataAccessCache()
    {
         return null;
    }

    private void _setupCancelSupport()
    {
        // Uses the class registered under the CancelSupportInterface key if there is one, and
        // otherwise the built-in CancelSupportServer. A plugged-in class needs a public
        // constructor taking a QueryManagerServer. Any reflection failure, including a constructor
        // that throws, is rethrown as QueryRuntimeException.
        Class c = getPluggableClass("oracle.dss.dataSource.CancelSupportInterface");
        if (c == null)
            m_cancelSupport = new CancelSupportServer(this);
        else
        {
            try
            {
                Class[] paramClas = {QueryManagerServer.class};
                Constructor constructor = c.getConstructor(paramClas);
                m_cancelSupport = (CancelSupportInterface)constructor.newInstance(new Object[] {this});
            }
            catch(Exception e)
            {
                throw new QueryRuntimeException(e.getMessage(), e);
            }
        }
    }

    protected String getConnectionVersionInfo()
    {
        // Looked up once per metadata manager and cached until setMetadataManager clears it. The
        // result stays null while no matching connection exists, so later calls try again.
        if (m_connectionVersion == null)
        {
            if (getConnection() != null)
            {
                m_connectionVersion = getConnection().getVersionInfo().getStrPropertyValue("database_version");
            }
        }
        return m_connectionVersion;
    }

    // Discoverer driver type, or null when the Discoverer classes are not available
    private String _getDiscoConstant()
    {
        String s = null;
        Class constantsClass;
        try
        {
            // Looked up by name at run time. Any failure, such as the class or field being absent,
            // ends in the empty catch and a null result.
            constantsClass = Class.forName("oracle.discoverer.bibeans.DiscoBIBeansConstants");
            Field driverTypeField = constantsClass.getField("DRIVER_TYPE");
            s = (String)driverTypeField.get(null);
            return s;
        }
        catch (Exception e)
        {
        }
        return null;
    }

    public Object getProperty(String propName)
    {
        // Null names return null before the table is touched, since Hashtable.get throws
        // NullPointerException on a null key.
        if (propName == null)
        {
            return null;
        }
        return m_properties.get(propName);
    }

    protected ConnectionImpl getConnection()
    {
      try
      {
        // Scans the connections in order and returns the first whose driver type is MDM or equals
        // the Discoverer driver type. When that type is unknown, the second test compares against
        // null and never matches. A MetadataManagerException yields null, but a missing metadata
        // manager still throws QueryRuntimeException from getMetadataManager.
        ConnectionImpl[] connImpls = getMetadataManager().getConnectionImpls();
        for (int i = 0; i < connImpls.length; i++)
        {
          if (connImpls[i].getDriverType().equals("MDM"))
          {
            return connImpls[i];
          }
          if (connImpls[i].getDriverType().equals(_getDiscoConstant()))
          {
            return connImpls[i];
          }
        }
      }
      catch (MetadataManagerException e)
      {
        //do nothing -- return null
      }
      return null;
    }

    public String getDatabaseString() throws QueryRuntimeException
    {
        MetadataManagerImpl database = getMetadataManager();


        // Does anything only when the metadata manager lists database strings; otherwise the
        // method returns null.
        if (database != null && database.getDatabaseStrings() != null &&
            database.getDatabaseStrings().length > 0)
        {
            String[] arr = database.getConnectionStrings();

            // A lone null connection string is replaced in place by the OLAP service name of the
            // first connection that has one, e.g. [null] becomes [that name], so the lookup below
            // has a key.
            if (arr != null && arr.length == 1 && arr[0] == null)
            {
                try
                {
                  ConnectionImpl[] connImpls = database.getConnectionImpls();
                  for (int i = 0; i < connImpls.length; i++)
                  {
                    if (connImpls[i] != null &&
                        connImpls[i].getOLAPServiceName() != null)
                    {
                      arr[0] = connImpls[i].getOLAPServiceName();
                      break;
                    }
                  }
                }
                catch (MetadataManagerException e)
                {
                  throw new QueryRuntimeException(e.getMessage(), e);
                }
            }

            if (arr != null)
            {
                try
                {
                    ConnectionImpl conn = null;

                    // Returns the database string for the first connection string whose connection
                    // has driver type MDM, or null if none does. A NullPointerException from the
                    // lookup counts as no connection for that string.
                    for (int i = 0; i < arr.length; i++)
                    {
                        conn = null;

                        try
                        {
                          conn = database.getConnectionImpl(arr[i]);
                        }
                        catch(NullPointerException e)
                        {
                        }

                        if (conn != null &&
                            conn.getDriverType() != null &&
                            conn.getDriverType().equals("MDM"))
                        {
                            return database.getDatabaseString(arr[i]);
                        }
                    }
                }
                catch (MetadataManagerException e)
                {
                   throw new QueryRuntimeException(e.getMessage(), e);
                }
            }
        }
        return null;
    }

    public void addErrorHandler(ErrorHandler eh)
    {
        // A null argument leaves the current handler in place; removeErrorHandler goes through
        // here to install a fresh DefaultErrorHandler.
        if (eh != null) m_eh = eh;
    }

    public void removeErrorHandler()
    {
         addErrorHandler(new DefaultErrorHandler());
    }

    public ErrorHandler getErrorHandler()
    {
         return m_eh;
    }

    public void setLocale(Locale locale)
    {
         // Reloads both bundles for the new locale. A null locale loads the default-locale
         // bundles, and getLocale then reports the session's locale.
         m_locale = locale;
         updateResourceBundle(m_locale);
    }

    public Locale getLocale()
    {
        if (m_locale != null) return m_locale;
        else return getSession().getLocale();
    }

    public List getQueryIDs()
    {
        // IDs come back as Integer objects in the table's enumeration order, which Hashtable does
        // not define.
        List vect = new ArrayList();
        Enumeration e = getQueries();
        while (e.hasMoreElements())
        {
             Query q = (Query) e.nextElement();
             vect.add(new Integer(q.getID()));
        }
        return vect;
    }

     public MapSupport getMapSupport(int queryID)
     {
          Query q = getQuery(queryID);
          if (q != null)
               return q.getMapSupport();
          return null;
     }

     public PropertySupport getPropertySupport(int queryID)
     {
          Query q = getQuery(queryID);
          if (q != null)
               return q.getPropertySupport();
          return null;
     }

    public Enumeration getQueries()
    {
        // The enumeration walks the live table rather than a snapshot.
        return m_queryTable.elements();
    }

    public synchronized void closeQuery(int queryID)
    {
        // Closing is delegated to the query; an unknown ID does nothing.
        QueryServer q = (QueryServer) getQuery(queryID);
        if (q != null) {
            q.close();
        }
    }

    /**
     * Closes all queries owned by the query manager
     */
    public synchronized void close()
    {
       Enumeration queries = getQueries();
       while (queries.hasMoreElements())
       {
          Query query = (Query) queries.nextElement();
          query.close();
       }
    }

    /**
     * Takes a List of queries and closes them
     * @param queries List
     */
    public synchronized void closeQueries(com.sun.java.util.collections.List queries)
    {
        // Converts the legacy collections List and reuses the java.util.List overload.
        closeQueries(QueryUtil.convertListToNewList(queries));
    }

    /**
     * Takes a java.util.List of queries and closes them
     * @param queries List
     */
    public synchronized void closeQueries(java.util.List queries)
    {
        // Every element must be a Query. The IDs are collected first and each one is resolved
        // again through getQuery, so queries not registered with this manager are skipped instead
        // of closed.
        int[] ids = new int[queries.size()];
         Query query = null;
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = ((Query) queries.get(i)).getID();
        }
        closeQueries(ids);
    }

    /**
     * Takes an array of query IDs and closes the corresponding queries
     * @param ids int[]
     */
    public synchronized void closeQueries(int[] ids)
    {
        Query query = null;
        for (int i = 0; i < ids.length; i++)
        {
        	query = getQuery(ids[i]);
        	if(query!=null)query.close();
        }
    }

    public Query createQuery()
    {
        // Passing null makes addQuery build a new QueryServer and return its ID, which is then
        // looked up in the table.
        return getQuery(addQuery(null));
    }

    public int addQuery(Query q)
    {
        // For null, a QueryServer is constructed with this manager and its own ID is returned;
        // this method does not put it in m_queryTable. For a non-null query, a fresh ID from
        // getQueryID is assigned, and the query is stored under it.
        if (q == null)
        {
             try
             {
                  q = new QueryServer(this);
             }
             catch (Exception e)
             {
             }
             return q.getID();
        }
        else
        {
            int id = getQueryID();
            q.setID(id);
            m_queryTable.put(new Integer(id), q);
            return id;
        }
    }

    public void removeQuery(int queryID)
    {
        // The lookup only guards the removal; the query is not closed here.
        QueryServer q = (QueryServer) getQuery(queryID);
        if (q != null)
        {
          m_queryTable.remove(new Integer(queryID));
        }
    }

    public Query getQuery(int queryID)
    {
        return (Query) m_queryTable.get(new Integer(queryID));
    }

     public void removeQuery(Query q)
     {
          removeQuery(q.getID());
     }

    protected int getQueryID()
    {
        // Each call consumes one ID, even if the caller never stores a query under it.
        return m_queryID++;
    }

    protected boolean isDatabaseAvailable()
    {
        // Counts as attached only when a manager is set and reports attach status 1.
        // setMetadataManager and _setupCancelObject both use this test.
        return (m_database != null &&
            m_database.getAttachStatus() == 1);
    }

    /**
     * Writes one trace line per registered ID and then a total through the error handler. It falls
     * back to standard output when the handler is null, as after deserialization, because m_eh is
     * transient.
     */
    public void listOpenQueries()
    {
        Enumeration e = m_queryTable.keys();
        ErrorHandler eh = getErrorHandler();
        int i = 0;

        while (e.hasMoreElements())
        {
            Integer id = (Integer) e.nextElement();
            i++;
            if (eh != null)
                eh.trace("Query ID = " + id, this.getClass().getName(), "listOpenQueries");
            else
                System.out.println("Query ID = " + id);
        }

        if (eh != null)
            eh.trace("Total of " + i + " open queries.", this.getClass().getName(), "listOpenQueries");
        else
            System.out.println("Total of " + i + " open queries.");
    }

    public void setDefaultLayoutCounts(int xCount, int yCount, int queryID)
    {
        QueryServer q = (QueryServer) getQuery(queryID);
        if (q != null)
            q.setDefaultLayoutCounts(xCount, yCount);
    }

    public void setAlwaysRebuild(int queryID, boolean always)
    {
        QueryServer q = (QueryServer) getQuery(queryID);
        if (q != null)
            q.setAlwaysRebuild(always);
    }

    public synchronized void setClearAll(int currentPage, QueryState savedState)
         throws QueryException
    {
        // The first argument is used as a query ID.
        QueryServer q = (QueryServer) getQuery(currentPage);
        if (q != null)
            q.setClearAll(savedState);
    }

    /**
     * Input: queryID for which we want the QueryState.
     * Output: returns the cloned QueryState for the page of the query specified.
     * @param queryID int
     * @return QueryState
     */
    public QueryState getQueryState(int queryID) throws CloneException
    {
        QueryServer q = (QueryServer) getQuery(queryID);
        if (q != null)
            return q.getQueryState();
        else
            return null;
    }

    public MDObject getMDObject(int queryID, String type,
        String callingOwningMember,
        String descriptionToSearch,
        boolean caseSensitive,
        MDObject node, boolean searchSiblings)
        throws MetadataManagerException
    {
		QueryServer q = (QueryServer) getQuery(queryID);
		if (q != null)
			return q.getMDObject(type, callingOwningMember, descriptionToSearch, caseSensitive, node, searchSiblings);
		return null;
    }

     public void setDebugMode(boolean b)
     {
          m_debugMode = b;
     }

     public void setSQLDump(long l)
     {
          m_dumpSQLType = l;
     }

     public synchronized void setHierarchicalDrilling(boolean b)
     {
          m_hierDrill = b;
     }

     public synchronized void setPrintQueryState(boolean b)
     {
          m_printQueryState = b;
     }

     public void setDebugModeQuery(int queryID, boolean b)
     {
          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setDebugMode(b);
     }

     public synchronized void setPrintQueryStateQuery(int queryID, boolean b)
     {
          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setPrintQueryState(b);
     }

     public void setSQLDump(int queryID, long l)
     {
          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setSQLDump(l);
     }

    public void setSuppressionState(int queryID, int[] suppressionState)
    {
        QueryServer q = (QueryServer) getQuery(queryID);
        if (q != null)
            q.setSuppressionState(suppressionState);
    }

     public synchronized void setEvaluateCursor(int queryID, boolean b)
     throws QueryException, InvalidStepArgException, SelectionException, MetadataManagerException
     {
          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setEvaluateCursor(b);
     }

     public void setHierarchicalDrilling(int queryID, boolean b)
     {
          // ID -1 changes the manager default m_hierDrill, the same field the one-argument
          // overload sets; any other ID forwards to that query if it exists.
          if (queryID == -1)
          {
               m_hierDrill = b;
               return;
          }
          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setHierarchicalDrilling(b);
     }

     public void setAsymmetricDrilling(int queryID, boolean b)
     {
          if (queryID == -1)
          {
               m_asymmetricDrilling = b;
               return;
          }
          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setAsymmetricDrilling(b);
     }

     public void setDrillWithFilteredChildren(int queryID, boolean b)
     {
          if (queryID == -1)
          {
               m_drillWithFilteredChildren = b;
               return;
          }

          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setDrillWithFilteredChildren(b);
     }


     public void setFetchSize(int queryID, int i)
     {
          if (queryID == -1)
          {
               m_fetchSize = i;
               return;
          }

          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setFetchSize(i);
     }

     public void setFetchPageEdge(int queryID, boolean b)
     {
          if (queryID == -1)
          {
               m_fullFetch = b;
               return;
          }

          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setFetchPageEdge(b);
     }

     public void setQueryValueOnly(int queryID, boolean b)
     {
          if (queryID == -1)
          {
               m_queryValueOnly = b;
               return;
          }

          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setQueryValueOnly(b);
     }

     public void setQuerySQLType(int queryID, long i)
     {
          if (queryID == -1)
          {
               m_querySQLType = i;
               return;
          }

          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setQuerySQLType(i);
     }

     public void setSelfCalcTotals(int queryID, boolean b) throws Exception
     {
          if (queryID == -1)
          {
               m_selfCalcTotals = b;
               return;
          }

          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setSelfCalcTotals(b);
     }

     public void setProperties(int queryID, Hashtable props)
     {
          if (queryID == -1)
          {
               // With -1 the manager keeps the caller's table itself, so later changes the caller
               // makes show up through getProperty.
               m_properties = props;
          }
          else
          {
              QueryServer q = (QueryServer) getQuery(queryID);
              if (q != null)
                   q.setProperties(props);
          }
     }

     public Hashtable getProperties()
     {
        return m_properties;
     }

     public void setProperty(int queryID, String value, Object prop) throws Exception
     {
          if (queryID == -1)
          {
               // Hashtable rejects null keys and values, so a null name or property here throws
               // NullPointerException.
               m_properties.put(value, prop);
          }
          else
          {
              QueryServer q = (QueryServer) getQuery(queryID);
              if (q != null)
                   q.setProperty(value, prop);
          }
     }

     public void setSeparatePage(int queryID, boolean b)
     {
          if (queryID == -1)
          {
               m_separatePage = b;
               return;
          }

          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setSeparatePage(b);
     }

     public void setNewDrilling(int queryID, boolean b)
     {
          // There is no manager-wide branch here, so -1 is looked up like any other ID.
          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setNewDrilling(b);
     }

     public void setAllowDivideByZero(int queryID, boolean b)
     {
          if (queryID == -1)
          {
               m_allowDivideByZero = b;
               return;
          }

          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setAllowDivideByZero(b);
     }

     public boolean isAllowDivideByZero()
     {
          return m_allowDivideByZero;
     }

     public void setAnnotationsAllowed(int queryID, boolean b)
     {
          if (queryID == -1)
          {
               m_allowAnnotations = b;
               return;
          }

          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
               q.setAnnotationsAllowed(b);
     }

     public boolean areAnnotationsAllowed()
     {
          return m_allowAnnotations;
     }

     public void setMetadataManagerNotAvailable(boolean b)
     {
          m_MMNotAvailable = b;
     }

     public boolean isMetadataManagerNotAvailable()
     {
          return m_MMNotAvailable;
     }

     public void setPageInformation(int queryID, boolean b, long l,
          oracle.dss.util.QDR qd)
     {
          QueryServer q = (QueryServer) getQuery(queryID);
          if (q != null)
          {
               // b sets page sharing, and qd becomes the query's current page.
               q.setSharePage(b);
               q.setCurrentPage(qd);
          }
     }

    public void registerPluggableClasses(Hashtable classes, boolean flag)
    {
       // Adds each key and class when flag is true and removes those keys when it is false.
       // Entries with a null class are skipped, and a later add under the same key replaces the
       // earlier class.
       Enumeration keys = classes.keys();
       while (keys.hasMoreElements())
       {
          String key = (String)keys.nextElement();
          if (key != null)
          {
             Class c = (Class)classes.get(key);
             if (c != null)
             {
                if (flag)
                   m_pluggableClasses.put(key, c);
                else
                   m_pluggableClasses.remove(key);
             }
          }
       }
    }

    public Class getPluggableClass(String key)
    {
       return (Class)m_pluggableClasses.get(key);
    }

    public void initialize(Hashtable params)
    {
       // do nothing
    }

    public Persistable resolveReference(Reference ref) throws Exception
    {
       // The reference's integer is taken as a query ID, so both a null reference and an unknown
       // ID resolve to null.
       if (ref != null)
          return getQuery(ref.getInt());
       return null;
    }

     public void setXMLValidated(int queryID, boolean b)
     {
          // -1 sets the manager flag through the one-argument overload; other IDs go to that
          // query.
          if (queryID == -1)
          {
              setXMLValidated(b);
               return;
          }
          Query q = getQuery(queryID);
          if (q != null)
               q.setXMLValidated(b);
     }

     public void setXMLValidated(boolean b)
     {
         m_validateXML = b;
     }

     public boolean isXMLValidated()
     {
          return m_validateXML;
     }

     public Hashtable getCloneList()
     {
          return m_cloneList;
     }

     public synchronized QueryManagerObject cloneQM() throws CloneNotSupportedException
     {
          // Returns the result of clone, a new QueryManagerServer.
          return (QueryManagerObject) clone();
     }

     public synchronized void copyQueryInto(int sourceQueryID, int targetQueryID, boolean fullClone) throws Exception
     {
          // Both IDs must name QueryServer instances in this manager. The copy always passes true
          // as its second argument, and events raised while copying are delivered right after.
          QueryServer srcQ = (QueryServer) getQuery(sourceQueryID);
          QueryServer destQ = (QueryServer) getQuery(targetQueryID);
          srcQ.copyQueryInto(destQ, true, fullClone);
          _processEvents();
     }

     public synchronized Object clone() throws CloneNotSupportedException
     {
        {
          // The new manager shares this session and metadata manager. Each query is cloned with
          // clone(false), its evaluate-cursor flag is copied onto the clone, and the clone is
          // removed from this table under its current ID. It is then moved to the new manager.
          // m_cloneList maps each original ID to the clone's ID read after that move, so callers
          // can translate IDs between the two managers.
          QueryManagerServer qm = new QueryManagerServer(getSession());
          qm.m_database = m_database;

          Enumeration e = getQueries();
          m_cloneList = new Hashtable();
          while (e.hasMoreElements())
          {
               QueryServer q = (QueryServer) e.nextElement();
               QueryServer newQ = (QueryServer) q.clone(false);
               newQ.m_propSupport.setEvaluateCursor(q.isEvaluateCursor());
               //Reset ID.
               removeQuery(newQ.getID());

               try
             {
                    newQ.setQueryManager(qm);
               }
             catch (Exception artex)
             {
                // A clone that cannot be moved to the new manager aborts the whole clone as
                // CloneNotSupportedException.
                throw new CloneNotSupportedException(artex.getMessage());
             }
             m_cloneList.put(new Integer(q.getID()), new Integer(newQ.getID()));
          }
          return qm;
        }
     }

     public boolean cancel()
     {
          // Delegates to whichever cancel support the constructor built.
          return m_cancelSupport.cancel();
     }

    /**
     * Sets the MetadataManager to be paired with query processing
     */
    public String setMetadataManager(MetadataManagerObject b)
    {
        // The listener moves from the old manager to the new one, so only the current manager
        // notifies this one. The argument must be a MetadataManagerImpl.
        if (m_database != null)
        m_database.removeListener(m_MMListener);

        m_database = (MetadataManagerImpl) b;
        if (m_database != null)
        {
            m_database.addListener(m_MMListener);
            m_MMNotAvailable = false;
        }

        // State tied to the previous manager, the implementation object table and the version
        // string, is dropped before queries are told of the change.
        m_implementationObjectTable = new Hashtable();

        m_connectionVersion = null;

        try
        {
            // Any exception while informing queries becomes QueryRuntimeException. The returned
            // string comes from cancel support setup, or is null when the new manager is not
            // attached.
            return informQueriesOfMetadataManager(isDatabaseAvailable());
        }
        catch (Exception e)
        {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }

    private String _setupCancelObject() throws ConnectionException
    {
        // Cancel support is set up only against an attached metadata manager; otherwise no setup
        // string is produced.
        if (isDatabaseAvailable())
        {
            return m_cancelSupport.setup(getMetadataManager());
        }
        return null;
    }

    public synchronized String informQueriesOfMetadataManager(boolean bDatabaseExists) throws Exception
    {
          m_implementationObjectTable = new Hashtable();

          // Each registered query is told whether the database is available, and the events it
          // raised are processed right after it.
          Enumeration e = m_queryTable.elements();
          while (e.hasMoreElements())
          {
            Query q = (Query) e.nextElement();
            try
            {
            	q._databaseSet(bDatabaseExists);
            }
          	catch (Throwable thr)
          	{
          		// An Exception from a query stops the loop and propagates, while other Throwables
          		// such as Errors are caught and the loop goes on.
          		if (thr instanceof Exception)
          			throw (Exception)thr;
          	}
            _processEvents();
          }
          // The return value comes from _setupCancelObject once all queries are informed.
          return _setupCancelObject();
    }

    public MetadataManagerImpl getMetadataManager()
    {
        // Throws instead of returning null, so every path to the database depends on
        // setMetadataManager having been called first.
        if (m_database == null)
            throw new QueryRuntimeException(getResourceString(
                "MetadataManager not set"),null);
        return m_database;
    }

    public synchronized Object sendQueue(BaseOperationQueue queue)
        throws Exception
    {
        // Start time, used only for the timing line written through QueryUtil.olapiOutput at the
        // end.
        long start = (new java.util.Date()).getTime();
        // The queue's ID must name a registered QueryServer.
        QueryServer q = (QueryServer) getQuery(queue.getID());
        Object transaction = null;
        // When the metadata manager is available and the query is not migrating, the current
        // connection transaction is kept so it can be put back after the operations succeed or
        // fail. Otherwise transaction stays null.
        if (!isMetadataManagerNotAvailable() && !q.areWeMigrating()) {
            transaction = getConnection().getTransaction();
            q.m_mainQueryEval.setEvaluatorTransaction();
        }
        Object results = null;

        Operation lastCursorGeneratingOperation =
            queue.getLastCursorGeneratingOperation();

        Enumeration e = queue.getOperations().elements();

        // Original flag, restored just before the last cursor-generating operation runs and again
        // after the loop.
        boolean bOriginalEvalCursor = q.isEvaluateCursor();

        // Cursor evaluation stays off until the last cursor generating operation
        if ((lastCursorGeneratingOperation != null) &&
            (!lastCursorGeneratingOperation.getName().equals("setEvaluateCursor")))
        {
            q.getPropertySupport().setEvaluateCursor(false);
        }
        // For a queue A, B, C where C is the last cursor-generating operation and is not
        // setEvaluateCursor, A and B run with cursor evaluation off, and the flag is restored just
        // before C. If the last one is setEvaluateCursor, the flag is left alone so that
        // operation's own setting stands.
        while (e.hasMoreElements())
        {
            Operation operation = (Operation) e.nextElement();
            try
            {
                if ((lastCursorGeneratingOperation != null) &&
                   (lastCursorGeneratingOperation == operation) &&
                   (!lastCursorGeneratingOperation.getName().equals("setEvaluateCursor")))
                {
                    q.getPropertySupport().setEvaluateCursor(bOriginalEvalCursor);
                }
                // results keeps only the last operation's return value.
                results = operation.execute(q);
            }
            catch (Exception ex)
            {
                // A failing operation stops the rest of the queue. No-update mode is cleared, and
                // with the metadata manager available, created objects are deleted, the
                // transaction is rolled back, and the query is marked to rebuild. Its state is
                // then restored, and the kept transaction is put back before rethrowing.
                q.m_mainQueryEval.setNoUpdateMode(false);

                if (!isMetadataManagerNotAvailable())
                {
                    q.m_mainQueryEval.deleteCreatedObjects();
                    // without this next call the first rollback will not
                    // work
                    q._rollbackTransaction();
                    q.setAlwaysRebuild(true);
                    q.restoreState(null);
                    q.m_mainQueryEval.setTransaction(transaction);
                }

                // InvocationTargetException is passed through QueryUtil.getException before being
                // thrown; other exceptions are rethrown unchanged.
                if (ex instanceof InvocationTargetException)
                {
                    InvocationTargetException ite = (InvocationTargetException) ex;
                    Throwable t = ite.getTargetException();
                    throw QueryUtil.getException(ex);

                }

                throw ex;
            }
        }

        //Set evaluate cursor to what it was before.
        if ((lastCursorGeneratingOperation != null) &&
            (!lastCursorGeneratingOperation.getName().equals("setEvaluateCursor")))
        {
            q.getPropertySupport().setEvaluateCursor(bOriginalEvalCursor);
        }


        // No-update mode is cleared on success just as on failure.
        q.m_mainQueryEval.setNoUpdateMode(false);

        // A ValidationObject result has its tokens converted before it is returned.
        if ((results != null) && (results instanceof ValidationObject))
        {
            ((ValidationObject) results)._convertTokens();
        }

        // Same condition as at the start, so structures are cleaned and the kept transaction
        // restored only when one was taken.
        if (!isMetadataManagerNotAvailable() && !q.areWeMigrating())
        {
            q.m_mainQueryEval.cleanUpCreatedStructures();

            q.m_mainQueryEval.setTransaction(transaction);
        }
        q.m_mainQueryEval.reportAfterOperation();

         long time = (new java.util.Date()).getTime() - start;

          QueryUtil.olapiOutput(q,
             "Total time in QueryServer: " + time +
             " ms");
        // Events raised by the operations are delivered before the results return.
        _processEvents();
        return results;
    }

    protected synchronized void _eventHelper(QueryEvent qevent, int eventID)
    {
        // Only queues the event. Nothing is fired until _processEvents runs at the end of
        // sendQueue, copyQueryInto or informQueriesOfMetadataManager.
        m_events.addElement(qevent);
    }

    private void _processEvents() throws Exception
    {
        // Events whose query is no longer in m_queryTable are dropped first. The rest are fired
        // locally only if some remaining query has listeners. For example, events for queries 3
        // and 7 after 7 was removed leave only 3's event, fired if query 3 has listeners.
        m_piggybackevents = new EventList();
        if (m_events == null || m_events.size() <= 0)
        {
        }
        else
        {
            int i;
            int size = m_events.size();
            boolean any = false;
            Query q = null;
            QueryEvent qevent = null;
            Vector deleteList = new Vector();
            for (i = 0; i < size; i++)
            {
                qevent = (QueryEvent) m_events.elementAt(i);
                // Once any is true, later queries are not asked about listeners.
                q = getQuery(qevent.getID());
                if (q == null)
                    deleteList.addElement(m_events.elementAt(i));
                else if (!any) any = q.anyListeners();
            }
            Enumeration e = deleteList.elements();
            while (e.hasMoreElements())
            {
                m_events.remove(e.nextElement());
            }
            if (any)
            {
                try
                {
                    // A Throwable from firing is converted through QueryUtil.getException before
                    // it propagates.
                    m_events.fire(this, null, false);
                }
                catch (Throwable ethrow)
                {
                    throw QueryUtil.getException(ethrow);
                }
            }
        }

        // With a callback client, the remaining events are also sent to it; getEventList empties
        // m_events, so each event is handed over once.
        if (client != null)
        {
          EventObject[] m_piggybacklist = getEventList();
          Query q = null;
          for (int i = 0; i < m_piggybacklist.length; i++)
            {
              QueryEvent qe = (QueryEvent) m_piggybacklist[i];
              //make deep copies of cursors
               if (qe instanceof CursorCarryingEvent){
                    QueryDataAccess qda = (QueryDataAccess)((CursorCarryingEvent)qe).getDataAccess();
                    QueryDataAccess newqda = null;
                    // The client gets a new data access of the same class, built through its
                    // public constructor taking CubeCursor and the director's class, wrapping a
                    // cursor clone and the same director. The source cursor's m_initialized flag
                    // is false while the clone is taken and is then restored.
                    if(qda !=null && qda.getCubeCursor() !=null){
						Class qcL = qda.getClass();
						Class[] classes =new Class[]{CubeCursor.class,
															qda.getDataDirector().getClass()};
						Constructor constructor =qcL.getConstructor(classes);
						boolean ii = qda.getCubeCursor().m_initialized;
						qda.getCubeCursor().m_initialized =false;
						newqda = (QueryDataAccess)constructor.newInstance(new Object[] {qda.getCubeCursor().clone(this),
														qda.getDataDirector()});
						qda.getCubeCursor().m_initialized =ii;
						((CursorCarryingEvent)qe).setDataAccess(newqda);
                    }
               }
            }
          try
          {
            // A QueryRuntimeException from the client becomes a checked QueryException built from
            // its previous exception.
            client.processEventList(m_piggybacklist);
          }
          catch (QueryRuntimeException qrte)
          {
              throw new QueryException(qrte.getPreviousException().getMessage(), qrte.getPreviousException());
          }
      }
        else
            m_events = new EventList();
    }

    protected void setEvaluatorImplementationObject(String key, Object value)
    {
         // Entries last until setMetadataManager or informQueriesOfMetadataManager replace the
         // table.
         m_implementationObjectTable.put(key, value);
    }

    protected Object getEvaluatorImplementationObject(String key)
    {
        return m_implementationObjectTable.get(key);
    }

    public boolean isRegWithPiggyMan()
    {
        return true;
    }

    public void setCallbackObject(CallbackObject client)
    {
        // A non-null client makes _processEvents send events to it. With null, events are
        // discarded after local firing.
        this.client = client;
    }

   protected void updateResourceBundle(Locale locale)
     {
       // Both bundles come from fixed base names, for the given locale or the default one when it
       // is null. ResourceBundle.getBundle throws MissingResourceException if a base cannot be
       // found.
       if (locale != null)
       {
    	   rServerBundle = ResourceBundle.getBundle("oracle.dss.dataSource.resource.QueryBundle", locale);
    	   rBundle = ResourceBundle.getBundle("oracle.dss.dataSource.common.resource.QueryCommonBundle", locale);
       }
       else
       {
    	  rServerBundle = ResourceBundle.getBundle("oracle.dss.dataSource.resource.QueryBundle");
    	  rBundle = ResourceBundle.getBundle("oracle.dss.dataSource.common.resource.QueryCommonBundle");
       }
    }

    public String getResourceString(String key)
    {
    	// The bundles are loaded on first use for getLocale. getString throws
    	// MissingResourceException for an unknown key, and the key itself is returned only when no
    	// bundle is loaded.
    	if(rServerBundle == null)
    	      updateResourceBundle(getLocale());
		if (rServerBundle != null)
            return rServerBundle.getString(key);
          else
            return key;
    }

   public String clientgetResourceString(String key)
    {
      // Same lazy loading as getResourceString, but reads the common bundle.
      if(rBundle == null)
        updateResourceBundle(getLocale());

      if (rBundle != null)
      	return rBundle.getString(key);
       else
      	return key;
    }

    private EventObject[] getEventList()
    {
      // Copies the events into an array from a clone of the list, then starts a new empty list, so
      // events queued while the client handles this array go to the next batch.
      EventList cln = (EventList)m_events.clone();
      EventObject[] m_piggybacklist = new EventObject[cln.size()];

      for (int i=0; i<cln.size(); i++)
      {
        m_piggybacklist[i] = (EventObject)cln.elementAt(i);
      }
      m_events = new EventList();

      return m_piggybacklist;
    }

     public MetadataManagerServices getMetadataManagerServices()
     {
          // Returns the same object as getMetadataManager, and so also throws when none is set.
          return getMetadataManager();
     }

    /**
     * Paired metadata manager, written by setMetadataManager or copied by clone; null until then.
     */
    protected MetadataManagerImpl m_database = null;

    protected String name = null;

    /** The error handler. */
    protected transient ErrorHandler m_eh = new DefaultErrorHandler();

    protected static final String XMLName = "QueryManager";

    /** The client. */
    protected CallbackObject client;
}
