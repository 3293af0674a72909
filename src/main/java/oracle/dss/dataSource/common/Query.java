package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.persistence.migration.GUIDConverterImpl;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TotalStep;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.persistence.XMLizable;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * The query: the dimensions, measures and selections of one cube view, its properties and
 * maps, and the listeners that hear of its changes. This class keeps what every query holds
 * (identity, properties, listeners, the operation queue); the server query evaluates it.
 */
public abstract class Query implements Cloneable, Serializable, Persistable, XMLizable, WritebackWorker,
    MetadataInfo, oracle.dss.datautil.QueryContext, oracle.dss.util.LayoutContext
{
    /**
     * Stands in the metadata cache for an object that was looked for and not found, so that the
     * metadata manager is not asked again.
     */
    public static class NullMDObject extends MDObject
    {
    }

    /** Whether metadata objects found by getMDObject are cached. */
    public boolean MDCACHE = true;

    protected int m_id = -1;
    protected transient QueryManager m_queryManager = null;
    public PropertySupport m_propSupport = new PropertySupport();
    protected MapSupport m_mapSupport = null;
    protected transient BaseOperationQueue m_opQueue = null;
    protected transient Hashtable m_mdObjectCache = new Hashtable();
    protected transient GUIDConverterImpl m_converter = null;
    protected transient Object m_migrationFlag = null;
    protected transient Hashtable m_persistableEnv = null;

    public boolean m_separatePage = false;
    public boolean m_allowDivideByZero = false;
    /** Set once the SQL of this query has been dumped (see getSQLDump). */
    public transient boolean m_dumped = false;
    /** Whether the query access writes its debug output (with isDebugMode). */
    public boolean m_QADebugMode = false;

    // properties copied from the query manager
    protected boolean m_debugMode = false;
    protected boolean m_printQueryState = false;
    protected boolean m_asymmetricDrilling = false;
    protected boolean m_hierarchicalDrilling = false;
    protected boolean m_drillWithFilteredChildren = false;
    protected boolean m_annotationsAllowed = false;
    protected boolean m_selfCalcTotals = false;
    protected boolean m_queryValueOnly = false;
    protected boolean m_fetchPageEdge = false;
    protected boolean m_sharePage = false;
    protected boolean m_defaultQuery = false;
    protected boolean m_XMLValidated = false;
    protected boolean m_autoSubmit = false;
    protected int m_fetchSize = -1;
    protected long m_querySQLType = 0;
    protected long m_SQLDump = 0;
    protected int m_calcMemberAvailableProperty = -1;
    protected Hashtable m_properties = new Hashtable();

    protected transient Vector m_queryListeners = new Vector();
    // DataDirectorListener -> the QueryDataDirector it listens through
    protected transient Hashtable m_dataDirectorListeners = new Hashtable();

    public Query()
    {
        super();
    }

    // ------------------------------------------------------------------ identity

    public int getID()
    {
        return m_id;
    }

    public void setID(int id)
    {
        m_id = id;
        if (m_opQueue != null)
            m_opQueue.setID(id);
    }

    public QueryManager getQueryManager()
    {
        return m_queryManager;
    }

    public void setQueryManager(QueryManager qm) throws Exception
    {
        m_queryManager = qm;
        if (m_opQueue != null)
            m_opQueue.setQueryManager(qm);
    }

    public ErrorHandler getErrorHandler()
    {
        return m_queryManager == null ? null : m_queryManager.getErrorHandler();
    }

    public String getResourceString(String key)
    {
        return m_queryManager == null ? key : m_queryManager.getResourceString(key);
    }

    public String getDatabaseName()
    {
        return getDatabaseString();
    }

    public String getDatabaseString()
    {
        return m_queryManager == null ? null : m_queryManager.getDatabaseString();
    }

    // ------------------------------------------------------------------ what the server query does

    public abstract MetadataManagerServices getMetadataManager();

    protected abstract String getMeasureDimension() throws InvalidMetadataException;

    public abstract String[] getMeasures();

    public abstract QueryState getQueryState() throws CloneException;

    public abstract void setQueryState(QueryState savedState)
        throws QueryException, InvalidStepArgException, SelectionException, MetadataManagerException;

    public abstract String getQuerySQL(int type, long value) throws QueryException;

    public abstract Selection findSelection(String dimension);

    public abstract boolean is9203();

    public abstract void _databaseSet(boolean set);

    public abstract Vector getMemberLevel(String uniqueHier);

    public abstract void setMemberLevel(String uniqueHier, MemberStep memberStep);

    public abstract Vector convertLevels(String uniqueHier, Vector allStepLevels);

    public abstract void replSel(String id, Selection pc);

    public abstract Selection migrateToUnique(Selection sel) throws QueryException;

    public abstract Step migrateToUnique(Step step) throws QueryException;

    public abstract void setClearAll(QueryState state) throws QueryException;

    public abstract void applyDataMap(DataMap dm);

    public abstract void applyMetadataMap(String level, MetadataMap mm)
        throws QueryException, InvalidStepArgException, MetadataManagerException, SelectionException;

    public abstract void applyMetadataMap(int iAttribute, MetadataMap mm)
        throws QueryException, InvalidStepArgException, MetadataManagerException, SelectionException;

    public abstract void setMetadataMap(String metadata, MetadataMap metadataMap)
        throws QueryException, InvalidStepArgException, MetadataManagerException, SelectionException;

    public abstract void applySelection(Selection selection)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    public abstract Selection getUniverseSelection(String dimension) throws IllegalArgException;

    public abstract void setUniverseSelection(String dimension, Selection universeSelection)
        throws InvalidStepArgException, MetadataManagerException, SelectionException, QueryException;

    public abstract void initQuery(String[][] dimensions, String[] strMeasures)
        throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException;

    public abstract void initCubeQuery(String[] strMeasures, String[][] layout)
        throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException;

    public abstract void drill(String dimension, String level, String hierarchy, int stepType, String stepArg,
        String stepUnits, int pixel, OlapQDR qdr)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    public abstract void drill(String dimension, String level, String position, String oldPosition, String stepArg,
        int pixel, BitSet replace, Object alias)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    public abstract void drill(String dimension, String position, String oldPosition, String stepArg, int pixel,
        BitSet replace, Object alias)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    public abstract DimTree getDimensionTree();

    public abstract void pivot(String first, String second, int layoutValue)
        throws InvalidStepArgException, QueryException, SelectionException, MetadataManagerException;

    public abstract void swap(String first, String second)
        throws InvalidStepArgException, QueryException, SelectionException, MetadataManagerException;

    public abstract void swapEdges(int first, int second)
        throws InvalidStepArgException, QueryException, SelectionException, MetadataManagerException;

    public abstract boolean setTotal(int edge, int layer, TotalStep step)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    public abstract void refresh(boolean reloadMetadata)
        throws QueryException, InvalidStepArgException, SelectionException, MetadataManagerException;

    protected abstract Boolean _layout(BaseOperationQueue bLQueue, String[][] layout, boolean checkLayout)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    protected abstract void _applySelections(BaseOperationQueue bLQueue, Selection[] selections, boolean checkLayout)
        throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException;

    protected abstract void _initCubeQuery(BaseOperationQueue queue, String[] measures, String[][] layout)
        throws QueryException, InvalidStepArgException, SelectionException, IllegalArgumentException, MetadataManagerException;

    protected abstract void _refresh(BaseOperationQueue opQueue)
        throws QueryException, InvalidStepArgException, SelectionException, MetadataManagerException;

    /**
     * The selection of the dimension at a layer of an edge; badEdge and badLayer are the
     * messages for an edge or layer out of range.
     */
    protected Selection getSelectionForEdgeLayer(int edge, int layer, String badEdge, String badLayer)
        throws IllegalArgException
    {
        DimTree dimTree = getDimensionTree();
        if (dimTree == null || edge < 0 || edge >= dimTree.getEdgeCount())
            throw new IllegalArgException(badEdge, 1, Integer.valueOf(edge));
        if (layer < 0 || layer >= dimTree.getNodeCount(edge))
            throw new IllegalArgException(badLayer, 2, Integer.valueOf(layer));
        try
        {
            return findSelection(dimTree.getNode(edge, layer).getName());
        }
        catch (CloneException e)
        {
            throw new IllegalArgException(badLayer, 2, Integer.valueOf(layer));
        }
    }

    /**
     * Throws t again as the checked exception it is, or wrapped in a QueryRuntimeException when
     * the query operations do not declare it.
     */
    protected void exceptionThrower(Throwable t)
        throws QueryException, InvalidStepArgException, SelectionException, MetadataManagerException
    {
        if (t instanceof QueryException)
            throw (QueryException)t;
        if (t instanceof InvalidStepArgException)
            throw (InvalidStepArgException)t;
        if (t instanceof SelectionException)
            throw (SelectionException)t;
        if (t instanceof MetadataManagerException)
            throw (MetadataManagerException)t;
        if (t instanceof RuntimeException)
            throw (RuntimeException)t;
        if (t instanceof Error)
            throw (Error)t;
        throw new QueryRuntimeException(t.getMessage(), t);
    }

    // ------------------------------------------------------------------ metadata

    /**
     * The object of type objectType whose property propertyName holds value. With MDCACHE on,
     * objects once found are kept by that key.
     */
    public MDObject getMDObject(String propertyName, String value, String objectType)
        throws MetadataManagerException
    {
        String key = propertyName + "\u0000" + value + "\u0000" + objectType;
        if (MDCACHE && m_mdObjectCache != null)
        {
            Object cached = m_mdObjectCache.get(key);
            if (cached instanceof NullMDObject)
                return null;
            if (cached instanceof MDObject)
                return (MDObject)cached;
        }
        MetadataManagerServices mm = getMetadataManager();
        if (mm == null)
            return null;
        MDObject obj = mm.getMDObject(propertyName, value, objectType);
        if (MDCACHE)
        {
            if (m_mdObjectCache == null)
                m_mdObjectCache = new Hashtable();
            m_mdObjectCache.put(key, obj == null ? new NullMDObject() : obj);
        }
        return obj;
    }

    /**
     * As getMDObject(String, String, String); a node that is given is the object known under that
     * key and is recorded for it (and returned) rather than searched for.
     */
    public MDObject getMDObject(String propertyName, String value, String objectType, boolean caseSensitive,
        MDObject node, boolean searchSiblings) throws MetadataManagerException
    {
        if (node == null)
            return getMDObject(propertyName, value, objectType);
        if (MDCACHE)
        {
            if (m_mdObjectCache == null)
                m_mdObjectCache = new Hashtable();
            m_mdObjectCache.put(propertyName + "\u0000" + value + "\u0000" + objectType, node);
        }
        return node;
    }

    /** The measure dimension of the metadata manager. */
    public MDDimension getMeasureDim() throws InvalidMetadataException
    {
        try
        {
            MetadataManagerServices mm = getMetadataManager();
            return mm == null ? null : mm.getMeasureDimension(null);
        }
        catch (MetadataManagerException e)
        {
            throw new InvalidMetadataException(e.getMessage(), (String)null, e);
        }
    }

    /** Whether the dimension of this unique ID is a time dimension. */
    public boolean isTimeDimension(String dimension)
    {
        if (dimension == null)
            return false;
        try
        {
            MDObject obj = getMDObject("Unique ID", dimension, "Dimension");
            return (obj instanceof MDDimension) && ((MDDimension)obj).isTimeDimension();
        }
        catch (MetadataManagerException e)
        {
            return false;
        }
    }

    // ------------------------------------------------------------------ levels (MetadataInfo)

    public boolean hasLevels(String dimensionId) throws SelectionException
    {
        try
        {
            MDLevel[] levels = _getLevels(dimensionId, null);
            return levels != null && levels.length > 0;
        }
        catch (MetadataManagerException e)
        {
            throw new SelectionException(e.getMessage(), e);
        }
    }

    /** The unique ID of the level at an offset of a hierarchy (the default one for null), or null. */
    public String getLevelNameForOffset(String dimensionId, String hierarchyId, int offset)
    {
        try
        {
            MDLevel[] levels = _getLevels(dimensionId, hierarchyId);
            return (levels == null || offset < 0 || offset >= levels.length) ? null : levels[offset].getUniqueID();
        }
        catch (MetadataManagerException e)
        {
            return null;
        }
    }

    /** The offset of a level (by unique ID) in a hierarchy (the default one for null), or -1. */
    public int getLevelOffsetForName(String dimensionId, String hierarchyId, String level)
    {
        try
        {
            MDLevel[] levels = _getLevels(dimensionId, hierarchyId);
            for (int i = 0; levels != null && level != null && i < levels.length; i++)
            {
                if (level.equals(levels[i].getUniqueID()))
                    return i;
            }
        }
        catch (MetadataManagerException e)
        {
        }
        return -1;
    }

    public String getDefaultHierarchy(String dimensionId) throws SelectionException
    {
        try
        {
            MDHierarchy hier = _getHierarchy(dimensionId, null);
            return hier == null ? null : hier.getUniqueID();
        }
        catch (MetadataManagerException e)
        {
            throw new SelectionException(e.getMessage(), e);
        }
    }

    private MDHierarchy _getHierarchy(String dimensionId, String hierarchyId) throws MetadataManagerException
    {
        if (hierarchyId != null)
        {
            MDObject hier = getMDObject("Unique ID", hierarchyId, "Hierarchy");
            if (hier instanceof MDHierarchy)
                return (MDHierarchy)hier;
        }
        MDObject dim = dimensionId == null ? null : getMDObject("Unique ID", dimensionId, "Dimension");
        return (dim instanceof MDDimension) ? ((MDDimension)dim).getDefaultHierarchy() : null;
    }

    private MDLevel[] _getLevels(String dimensionId, String hierarchyId) throws MetadataManagerException
    {
        MDHierarchy hier = _getHierarchy(dimensionId, hierarchyId);
        return hier == null ? null : hier.getLevels();
    }

    // ------------------------------------------------------------------ maps and properties

    public MapSupport getMapSupport()
    {
        return m_mapSupport;
    }

    public PropertySupport getPropertySupport()
    {
        return m_propSupport;
    }

    /** The data types the data source can give, or null when any is taken. */
    public DataMap getSupportedDataMap()
    {
        return m_mapSupport == null ? null : m_mapSupport.getSupportedDataMap();
    }

    public DataMap getDataMap()
    {
        return m_mapSupport == null ? null : m_mapSupport.getDataMap();
    }

    public MetadataMap getMetadataMap(String dimension)
    {
        return m_mapSupport == null ? null : m_mapSupport.getMetadataMap(dimension, isTimeDimension(dimension));
    }

    public MetadataMap getMetadataMap(int attribute)
    {
        return m_mapSupport == null ? null : m_mapSupport.getMetadataMap(attribute);
    }

    public Object getProperty(String name)
    {
        Object value = m_properties.get(name);
        if (value == null && m_queryManager != null)
            value = m_queryManager.getProperty(name);
        return value;
    }

    public void setProperty(String name, Object value)
    {
        if (value == null)
            m_properties.remove(name);
        else
            m_properties.put(name, value);
    }

    public void setProperties(Hashtable properties)
    {
        if (properties == null)
            return;
        Enumeration keys = properties.keys();
        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();
            m_properties.put(key, properties.get(key));
        }
    }

    public QDR getCurrentQDRPage()
    {
        return m_propSupport.getCurrentQDRPage();
    }

    public void setCurrentPage(QDR qdr)
    {
        m_propSupport.setCurrentQDRPage(qdr);
    }

    public boolean isEvaluateCursor()
    {
        return m_propSupport.isEvaluateCursor();
    }

    public void setEvaluateCursor(boolean wantCursor)
        throws QueryException, InvalidStepArgException, SelectionException, MetadataManagerException
    {
        m_propSupport.setEvaluateCursor(wantCursor);
    }

    public int[] getSuppressionState()
    {
        return m_propSupport.getSuppressionState();
    }

    public int getSuppressionState(int edge)
    {
        int[] state = m_propSupport.getSuppressionState();
        return (state == null || edge < 0 || edge >= state.length) ? 0 : state[edge];
    }

    public void setSuppressionState(int[] state)
    {
        m_propSupport.setSuppressionState(state);
    }

    /** Whether NA and zero suppression is done by the cursors here rather than by the cube. */
    public boolean isNASuppressedLocally()
    {
        Object value = getProperty("NASuppressedLocally");
        return (value instanceof Boolean) && ((Boolean)value).booleanValue();
    }

    public boolean isSharePage()
    {
        return m_sharePage;
    }

    public void setSharePage(boolean share)
    {
        m_sharePage = share;
    }

    public boolean isSeparatePage()
    {
        return m_separatePage;
    }

    public boolean getSeparatePageDimensions()
    {
        return m_separatePage;
    }

    public boolean isAllowDivideByZero()
    {
        return m_allowDivideByZero;
    }

    public boolean isDebugMode()
    {
        return m_debugMode;
    }

    public void setDebugMode(boolean debug)
    {
        m_debugMode = debug;
    }

    public boolean isPrintQueryState()
    {
        return m_printQueryState;
    }

    public void setPrintQueryState(boolean print)
    {
        m_printQueryState = print;
    }

    public boolean isAsymmetricDrilling()
    {
        return m_asymmetricDrilling;
    }

    public void setAsymmetricDrilling(boolean asymmetric)
    {
        m_asymmetricDrilling = asymmetric;
    }

    public boolean isHierarchicalDrilling()
    {
        return m_hierarchicalDrilling;
    }

    public void setHierarchicalDrilling(boolean hierarchical)
    {
        m_hierarchicalDrilling = hierarchical;
    }

    public boolean isDrillWithFilteredChildren()
    {
        return m_drillWithFilteredChildren;
    }

    public void setDrillWithFilteredChildren(boolean filtered)
    {
        m_drillWithFilteredChildren = filtered;
    }

    public boolean areAnnotationsAllowed()
    {
        return m_annotationsAllowed;
    }

    public void setAnnotationsAllowed(boolean allowed)
    {
        m_annotationsAllowed = allowed;
    }

    public boolean isSelfCalcTotals()
    {
        return m_selfCalcTotals;
    }

    public void setSelfCalcTotals(boolean selfCalc)
    {
        m_selfCalcTotals = selfCalc;
    }

    public boolean isQueryValueOnly()
    {
        return m_queryValueOnly;
    }

    public void setQueryValueOnly(boolean valueOnly)
    {
        m_queryValueOnly = valueOnly;
    }

    public boolean getFetchPageEdge()
    {
        return m_fetchPageEdge;
    }

    public void setFetchPageEdge(boolean fetch)
    {
        m_fetchPageEdge = fetch;
    }

    public int getFetchSize()
    {
        return m_fetchSize;
    }

    public void setFetchSize(int size)
    {
        m_fetchSize = size;
    }

    public long getQuerySQLType()
    {
        return m_querySQLType;
    }

    public void setQuerySQLType(long type)
    {
        m_querySQLType = type;
    }

    public long getSQLDump()
    {
        return m_SQLDump;
    }

    public void setSQLDump(long dump)
    {
        m_SQLDump = dump;
        m_dumped = false;
    }

    /** Whether only the SQL of the query is wanted (a SQL dump type is set). */
    public boolean getSQLOnly()
    {
        return m_querySQLType > 0;
    }

    public boolean isDefaultQuery()
    {
        return m_defaultQuery;
    }

    public void setDefaultQuery(boolean defaultQuery)
    {
        m_defaultQuery = defaultQuery;
    }

    public boolean isXMLValidated()
    {
        return m_XMLValidated;
    }

    public void setXMLValidated(boolean validated)
    {
        m_XMLValidated = validated;
    }

    public int getCalcMemberAvailableProperty()
    {
        return m_calcMemberAvailableProperty;
    }

    public void setCalcMemberAvailableProperty(int property)
    {
        m_calcMemberAvailableProperty = property;
    }

    public boolean isDimensionCalcsSupported()
    {
        return is9203();
    }

    public String getWritebackValidator()
    {
        return (String)getProperty("WritebackValidator");
    }

    public int getWritebackWaitTime()
    {
        Object value = getProperty("WritebackWaitTime");
        return (value instanceof Integer) ? ((Integer)value).intValue() : 0;
    }

    public String getWritebackDebugFile()
    {
        return (String)getProperty("WritebackDebugFile");
    }

    public boolean getWritebackIsCommitable()
    {
        Object value = getProperty("WritebackIsCommitable");
        return (value instanceof Boolean) && ((Boolean)value).booleanValue();
    }

    // ------------------------------------------------------------------ persistence environment

    public void setPersistableEnvironment(Hashtable environment)
    {
        m_persistableEnv = environment;
        if (environment != null)
        {
            Object converter = environment.get("GUIDConverter");
            if (converter instanceof GUIDConverterImpl)
                m_converter = (GUIDConverterImpl)converter;
            if (environment.containsKey("migration"))
                m_migrationFlag = environment.get("migration");
        }
    }

    /** Whether this query is being read from an older saved form. */
    public boolean areWeMigrating()
    {
        return m_migrationFlag != null;
    }

    // ------------------------------------------------------------------ operation queue

    public boolean isAutoUpdate()
    {
        return m_opQueue == null || m_opQueue.isAutoUpdate();
    }

    public void setAutoUpdate(boolean autoUpdate) throws Exception
    {
        if (m_opQueue == null)
            return;
        try
        {
            m_opQueue.setAutoUpdate(autoUpdate);
        }
        catch (Throwable t)
        {
            throw QueryUtil.getException(t);
        }
    }

    /** Runs the operations queued while auto update was off. */
    public void update() throws Exception
    {
        if (m_opQueue == null)
            return;
        try
        {
            m_opQueue.update();
        }
        catch (Throwable t)
        {
            throw QueryUtil.getException(t);
        }
    }

    public boolean cancel()
    {
        return m_queryManager != null && m_queryManager.cancel();
    }

    public boolean isAutoSubmit()
    {
        return m_autoSubmit;
    }

    public void setAutoSubmit(boolean autoSubmit)
    {
        m_autoSubmit = autoSubmit;
    }

    // ------------------------------------------------------------------ data access

    public QueryQueryAccess createQueryAccess()
    {
        return new QueryQueryAccess(this);
    }

    /**
     * A copy of the query's measures and layout, to be changed and applied back.
     */
    public oracle.dss.util.LayoutAccess createLayoutAccess()
    {
        return new QueryLayoutAccess(this);
    }

    public oracle.dss.util.LayoutAccess createCubeLayoutAccess()
    {
        return createLayoutAccess();
    }

    public oracle.dss.util.LayoutAccess createRelationalLayoutAccess()
    {
        return createLayoutAccess();
    }

    /**
     * Applies the measures and layout of the access to the query (the cube is built again with
     * them). False when the access is not a query's, apply is false, or nothing changed.
     */
    public boolean applyLayoutAccess(oracle.dss.util.LayoutAccess access, boolean apply)
    {
        if (!apply || !(access instanceof QueryLayoutAccess))
            return false;
        QueryLayoutAccess layoutAccess = (QueryLayoutAccess)access;
        try
        {
            if (!layoutAccess.isMeasuresChanged() && !layoutAccess.isLayoutChanged())
                return false;
            initCubeQuery(layoutAccess.getMeasures(null), layoutAccess.getLayout());
        }
        catch (Exception e)
        {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
        return true;
    }

    /**
     * Applies the selections of the access to the query in one batch. Unless queryOnly, the
     * layout is checked against them as well (the checkLayout of _applySelections).
     */
    public void applyQueryAccess(oracle.dss.datautil.QueryAccess access, boolean queryOnly)
    {
        Vector selections = new Vector();
        for (java.util.Enumeration e = access.getSelections(); e != null && e.hasMoreElements(); )
            selections.addElement(e.nextElement());
        Selection[] array = new Selection[selections.size()];
        selections.copyInto(array);
        try
        {
            _applySelections(null, array, !queryOnly);
        }
        catch (Exception e)
        {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The data access of a cursor; a cursor that has none gets one, through a new data director
     * of this query.
     */
    protected DataAccess _getDataAccess(CubeCursor cursor)
    {
        if (cursor == null)
            return null;
        if (cursor.getDataAccess() != null)
            return cursor.getDataAccess();
        CubeQueryDataDirector director = new CubeQueryDataDirector(this);
        director.setCubeCursor(cursor);
        return new CubeQueryDataAccess(cursor, director);
    }

    /**
     * Moves the cell values overridden through the data directors' cursors into the query, so
     * that a change of layout keeps them.
     */
    public void transferQDROverrides()
    {
        Enumeration e = m_dataDirectorListeners.elements();
        while (e.hasMoreElements())
        {
            Object o = e.nextElement();
            if (!(o instanceof QueryDataDirector))
                continue;
            QueryDataDirector qdd = (QueryDataDirector)o;
            if (qdd.m_cc != null)
                qdd.m_cc.saveOverrides();
        }
    }

    /**
     * The member ID of a total: the total step's ID followed by the member IDs of the layers
     * before this one at that slice of the edge.
     */
    public String constructTotalMemberID(TotalStep step, QueryDataAccess access, int edge, int layer, int slice)
    {
        StringBuffer id = new StringBuffer(step == null ? "" : String.valueOf(step.getDimension()));
        for (int l = 0; l < layer && access != null; l++)
        {
            try
            {
                Object member = access.getMemberMetadata(edge, l, slice, "value");
                id.append('_').append(member);
            }
            catch (Exception e)
            {
                break;
            }
        }
        return id.toString();
    }

    // ------------------------------------------------------------------ listeners

    public void addQueryListener(QueryListener listener)
    {
        if (listener != null && !m_queryListeners.contains(listener))
            m_queryListeners.addElement(listener);
    }

    public void removeQueryListener(QueryListener listener)
    {
        m_queryListeners.removeElement(listener);
    }

    public boolean anyListeners()
    {
        return !m_queryListeners.isEmpty() || !m_dataDirectorListeners.isEmpty();
    }

    /**
     * Adds a listener to the data of a data director; if the query is already evaluated, the
     * listener hears at once that data is available.
     */
    public void addDataDirectorListener(DataDirectorListener ddl, QueryDataDirector qdd)
        throws SelectionException, MetadataManagerException, CloneNotSupportedException,
               InvalidStepArgException, QueryException
    {
        if (ddl == null)
            return;
        m_dataDirectorListeners.put(ddl, qdd == null ? (Object)this : qdd);
        if (qdd != null && isEvaluateCursor() && qdd.m_cc != null)
        {
            DataAccess da = _getDataAccess(qdd.m_cc);
            if (da != null)
                ddl.viewDataAvailable(new oracle.dss.util.DataAvailableEvent(qdd, da));
        }
    }

    public void removeDataDirectorListener(DataDirectorListener ddl, QueryDataDirector qdd)
    {
        if (ddl != null)
            m_dataDirectorListeners.remove(ddl);
    }

    /**
     * Reports a change of data. A given QDR is the new current page; an exception is reported to
     * the error handler instead of the change.
     */
    public void fireDataChanged(DataChangedEvent dce, Exception ex, QDR qdr, int edge, boolean relational)
    {
        if (ex != null)
        {
            ErrorHandler eh = getErrorHandler();
            if (eh != null)
                eh.error(ex, getClass().getName(), "fireDataChanged");
            return;
        }
        if (qdr != null && edge == 2)
            setCurrentPage(qdr);
        fireQueryEvent(dce);
    }

    public void fireCellOverriding(CellOverridingEvent ev)
    {
        fireQueryEvent(ev);
    }

    public void fireCellOverridden(CellOverriddenEvent ev)
    {
        fireQueryEvent(ev);
    }

    public void fireCellsSubmitting(CellsSubmittingEvent ev)
    {
        fireQueryEvent(ev);
    }

    public void fireCellsSubmitted(CellsSubmittedEvent ev)
    {
        fireQueryEvent(ev);
    }

    /** Delivers an event of this query to its query and data director listeners. */
    public void fireQueryEvent(QueryEvent ev)
    {
        if (ev == null)
            return;
        Vector listeners = (Vector)m_queryListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
        {
            QueryListener l = (QueryListener)listeners.elementAt(i);
            if (ev instanceof DataAvailableEvent) l.dataAvailable((DataAvailableEvent)ev);
            else if (ev instanceof DataChangedEvent) l.dataChanged((DataChangedEvent)ev);
            else if (ev instanceof DataChangingEvent) l.dataChanging((DataChangingEvent)ev);
            else if (ev instanceof DimensionalityChangedEvent) l.dimensionalityChanged((DimensionalityChangedEvent)ev);
            else if (ev instanceof DrillRequestedEvent) l.drillRequested((DrillRequestedEvent)ev);
            else if (ev instanceof DrillRequestingEvent) l.drillRequesting((DrillRequestingEvent)ev);
            else if (ev instanceof LayoutChangedEvent) l.layoutChanged((LayoutChangedEvent)ev);
            else if (ev instanceof LayoutChangingEvent) l.layoutChanging((LayoutChangingEvent)ev);
            else if (ev instanceof NullStatusEvent) l.nullStatus((NullStatusEvent)ev);
            else if (ev instanceof SelectionChangedEvent) l.selectionChanged((SelectionChangedEvent)ev);
            else if (ev instanceof SelectionChangingEvent) l.selectionChanging((SelectionChangingEvent)ev);
            else if (ev instanceof StateChangingEvent) l.stateChanging((StateChangingEvent)ev);
            else if (ev instanceof StateChangedEvent) l.stateChanged((StateChangedEvent)ev);
            else if (ev instanceof UndoAvailableEvent) l.undoAvailable((UndoAvailableEvent)ev);
            else if (ev instanceof CellOverridingEvent) l.cellOverriding((CellOverridingEvent)ev);
            else if (ev instanceof CellOverriddenEvent) l.cellOverridden((CellOverriddenEvent)ev);
            else if (ev instanceof CellsSubmittingEvent) l.cellsSubmitting((CellsSubmittingEvent)ev);
            else if (ev instanceof CellsSubmittedEvent) l.cellsSubmitted((CellsSubmittedEvent)ev);
            else if (ev instanceof TotalChangedEvent) l.totalChanged((TotalChangedEvent)ev);
            else if (ev instanceof TotalChangingEvent) l.totalChanging((TotalChangingEvent)ev);
        }

        if (ev instanceof DataAvailableEvent || ev instanceof DataChangedEvent)
        {
            Enumeration keys = m_dataDirectorListeners.keys();
            while (keys.hasMoreElements())
            {
                DataDirectorListener ddl = (DataDirectorListener)keys.nextElement();
                Object qdd = m_dataDirectorListeners.get(ddl);
                if (ev instanceof DataAvailableEvent)
                {
                    ddl.viewDataAvailable(new oracle.dss.util.DataAvailableEvent(qdd,
                        ((DataAvailableEvent)ev).getDataAccess()));
                }
                else
                {
                    DataChangedEvent dce = (DataChangedEvent)ev;
                    BitSet edges = dce.getMetadataChanged();
                    ddl.viewDataChanged(new oracle.dss.util.DataChangedEvent(qdd, dce.getDataAccess(),
                        dce.getChangeType(),
                        edges != null && edges.get(0), edges != null && edges.get(1),
                        edges != null && edges.get(2), true));
                }
            }
        }
    }

    // ------------------------------------------------------------------ copy, close

    public Object clone() throws CloneNotSupportedException
    {
        return clone(isEvaluateCursor());
    }

    /** A copy of this query's common state, with the cursor evaluated or not. */
    public Object clone(boolean evaluateCursor) throws CloneNotSupportedException
    {
        Query copy = (Query)super.clone();
        try
        {
            copyQueryInto(copy, evaluateCursor);
        }
        catch (OLAPTransactionException e)
        {
            throw new CloneNotSupportedException(e.getMessage());
        }
        return copy;
    }

    protected void copyQueryInto(Query copy, boolean evaluateCursor)
        throws CloneNotSupportedException, OLAPTransactionException
    {
        copy.m_propSupport = (PropertySupport)m_propSupport.clone();
        copy.m_propSupport.setEvaluateCursor(evaluateCursor);
        copy.m_mapSupport = m_mapSupport == null ? null : (MapSupport)m_mapSupport.clone();
        copy.m_properties = (Hashtable)m_properties.clone();
        copy.m_mdObjectCache = new Hashtable();
        copy.m_queryListeners = new Vector();
        copy.m_dataDirectorListeners = new Hashtable();
        copy.m_dumped = false;
    }

    /** Drops the listeners and cached metadata of this query. */
    public void _close() throws OLAPTransactionException
    {
        m_queryListeners.removeAllElements();
        m_dataDirectorListeners.clear();
        if (m_mdObjectCache != null)
            m_mdObjectCache.clear();
    }

    /** Closes this query and takes it out of its query manager. */
    public void close()
    {
        try
        {
            _close();
        }
        catch (OLAPTransactionException e)
        {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
        if (m_queryManager != null)
            m_queryManager.removeQuery(this);
    }

    // ------------------------------------------------------------------ XML

    public String getTagName()
    {
        return "Query";
    }

    public Object getXML(XMLContext context)
    {
        ObjectNode node = new ObjectNode(getTagName());
        node.addProperty("SeparatePage", m_separatePage);
        node.addProperty("SharePage", m_sharePage);
        node.addProperty("AutoSubmit", m_autoSubmit);
        return node;
    }

    public void setXML(XMLContext context, Object xmlObject)
    {
        ObjectNode node = (ObjectNode)xmlObject;
        try
        {
            m_separatePage = node.getPropertyValueAsBoolean("SeparatePage");
        }
        catch (NoSuchPropertyException e)
        {
        }
        try
        {
            m_sharePage = node.getPropertyValueAsBoolean("SharePage");
        }
        catch (NoSuchPropertyException e)
        {
        }
        try
        {
            m_autoSubmit = node.getPropertyValueAsBoolean("AutoSubmit");
        }
        catch (NoSuchPropertyException e)
        {
        }
    }

    public String getXMLAsString() throws BIPersistenceException
    {
        try
        {
            XMLObjectWriter writer = new XMLObjectWriter();
            writer.writeObjectNode((ObjectNode)getXML(new XMLContext()));
            return writer.toString();
        }
        catch (Exception e)
        {
            throw new BIPersistenceException(e.getMessage(), e);
        }
    }

    public boolean setXMLAsString(String xml) throws BIPersistenceException
    {
        try
        {
            setXML(new XMLContext(), new XMLObjectReader(xml).readObjectNode());
            return true;
        }
        catch (Exception e)
        {
            throw new BIPersistenceException(e.getMessage(), e);
        }
    }
}
