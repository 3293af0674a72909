/*
 * Serves a monitoring console's pages for one server target. It fetches named metrics through an
 * EMDClient, optionally memoised in a shared Hashtable, and turns their rows into status strings,
 * console links and two-dimensional table sources. Callers first set the client, cache, target,
 * containing target and locale; the selection setters then narrow the view from pool to instance
 * to view object. Each table's getRowCount refetches its metric, stores it in a field and records
 * the first matching row. The matching getDataAt reads from that stored result by offset, so a row
 * count must be asked before cells are read.
 */
package oracle.jbo.server.emd;

import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.Link;

public class BC4JServerResources implements Constants
{

    public static final int UP = 1;
    public static final int DOWN = 0;
    public static final int UNKNOWN = -1;
    /**
     * Column type codes passed to LinkTables.setColumnType by the table builders below; one code
     * may appear in several columns of a table.
     */
    private int TYPE_TEXT = 0;
    private int TYPE_LINK = 100;
    private int TYPE_NUMBER = 1;

    /**
     * The private selection fields below belong to each instance, so each keeps its own current
     * pool, module, view and cached results. Each setter resets the indices that depend on it.
     */
    public static int                       appNum            = 0;
    private EMDClient                       client;
    /**
     * Memo of metric results keyed by MetricQuery; when it is null, every getMetric call goes
     * straight to the client.
     */
    private Hashtable                       metricCache;
    private String                          targetType;
    private String                          targetName;
    private Locale                          locale;
    /**
     * Loaded lazily by getTargetMetadata and kept for the life of this instance once a fetch
     * succeeds.
     */
    private TargetMetadata                 targetMetadata;
    private String                          containingTargetName;
    private String                          containingTargetType;
    private Vector appName = new Vector(); // application module pool names.
    private int cAppIndex = -1; // current application module pool name index.
    private String cAppPoolName=null; // current application module pool name.
    private String cAppModName=null; // current application module name.
    private int cAppModIndex=-1; // current application module index in the result set.
    private int cViewIndex=-1; // current view index in the result set.
    private int cViewAttrIndex=-1; // current view attr index in the result set.
    private MetricResult appModResult=null; // application module info.
    private String instIndex=null; // application module instance index.
    /**
     * Result of the last getViewObjectNumber fetch; getViewObjectData reads its rows from here.
     */
    private MetricResult voResult=null;
    /**
     * Result of the last getVOAttrNumber fetch; getVOAttrData reads its rows from here.
     */
    private MetricResult voAttrResult=null;
    /**
     * Set by setVOName; getVOAttrNumber compares it with each row's vo_name.
     */
    private String cViewName=null;

    public void setEMDClient(
        EMDClient aClient)
    {
        client = aClient;
    }

    public void setMetricCache(
        Hashtable cache)
    {
        metricCache = cache;
    }

    public void setTargetType(
        String aTargetType)
    {
        targetType = aTargetType;
    }

    public void setTargetName(
        String aTargetName)
    {
        targetName = aTargetName;
    }

    /**
     * GetResource.setLocale is called on the class, so the label locale changes for every user of
     * GetResource, not only this instance.
     */
    public void setLocale(
        Locale ql)
    {
        locale = ql;
        GetResource.setLocale(ql);
    }

    public void setContainingTargetName(
        String containingTargetName)
    {
        this.containingTargetName = containingTargetName;
    }

    public void setContainingTargetType(
        String containingTargetType)
    {
        this.containingTargetType = containingTargetType;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public String getTargetType()
    {
        return targetType;
    }

    /**
     * Needs setMetricCache to have supplied a table; after clearing, the next getMetric for each
     * query goes to the client again.
     */
    public void clearCache()
    {
        metricCache.clear();
    }
    
    /**
     * Formats the current time with FULL date and LONG time styles in the JVM default locale, not
     * the locale given to setLocale.
     */
    public String getTimestamp()
    {
        DateFormat dateFormat = 
            DateFormat.getDateTimeInstance(DateFormat.FULL,
                                           DateFormat.LONG);
        return dateFormat.format(new Date());
    }

    public String getLabel(
          String name)
    {
        return GetResource.getLabel(name);
    }

    public String getLabel(
          String name,
          Object[] args)
    {
        return GetResource.getLabel(name, args);
    }

    /**
     * Looks in the cache first and asks the client only on a miss. Any of the four client
     * exceptions is printed to stderr and turned into a null return, so callers treat null as
     * "metric unavailable".
     */
    private MetricResult getMetric(
                   MetricQuery query)
    {
        MetricResult result = null;
        if (metricCache != null)
        {
            result = (MetricResult)metricCache.get(query);
        }
        if (result == null)
        {
            try
            {
                result = client.getMetric(query,true);
            }
            catch (NoSuchTargetException ex)
            {
                System.err.println(ex);
                return null;
            }
            catch (NoSuchMetricException ex)
            {
                System.err.println(ex);
                return null;
            }
            catch (MetricGetException ex)
            {
                System.err.println(ex);
                return null;
            }
            catch (CommException ex)
            {
                System.err.println(ex);
                return null;
            }
            // Only successful fetches reach this point, so a failed query is not cached and the
            // next call tries the client again.
            if (metricCache != null)
                metricCache.put(query, result);
        }
        // A result with no value rows stays cached but is still reported as null, so callers
        // handle it like a failed fetch.
        if (result.getValueRows() == null)
            return null;
        return result;
    }

    /**
     * Queries the metric of that name on the current targetType and targetName.
     */
    private MetricResult getMetric(
        String metricName)
    {
        return getMetric(new MetricQuery(
                                 targetType,
                                 targetName,
                                 metricName));
    }

    /**
     * Reads the Status field of the first row; after the trailing carriage return is cut off, only
     * "1" counts as up. Any exception, such as an empty row vector or a null Status, also yields
     * the DOWN label.
     */
    public String getStatus()
    {
        MetricResult result = getMetric("BC4J System");
        if (result == null)
            return getLabel("DOWN");

        try
        {
            Vector rows = result.getValueRows();
            ValueRow valueRow = (ValueRow) rows.elementAt(0);
            String value =
                valueRow.getValue("Status");
            value = removeCR(value);
            if (value.equals("1"))
                return getLabel("UP");
            else
                return getLabel("DOWN");
        }
        catch (Exception e)
        {
            return getLabel("DOWN");
        }

    }

    /**
     * Shows green whenever the metric has rows, whatever its Status value is; only an unavailable
     * metric gives red.
     */
    public String getStatusLight()
    {
        MetricResult result = getMetric("BC4J System");
        if (result == null)
            return "/emd/images/trafficRed.gif";

        return "/emd/images/trafficGreen.gif";
    }

    /**
     * Returns the ListeningPort field of the first row as it is, without cutting off a carriage
     * return.
     */
    public String getListeningPort()
    {
        MetricResult result = getMetric("Configuration");
        if (result == null)
            return getLabel("UNKNOWN");

        Vector rows = result.getValueRows();
        ValueRow valueRow = (ValueRow) rows.elementAt(0);
        return valueRow.getValue("ListeningPort");
    }

    /**
     * Parses the byte count as a float and divides it by 1000; for example "2048000" becomes
     * "2048.0". A non-numeric value throws NumberFormatException out of this method.
     */
    public String getTotalJVMMem()
    {
        MetricResult result = getMetric("BC4J System");
        if (result == null)
            return getLabel("UNKNOWN");

        Vector rows = result.getValueRows();
        ValueRow valueRow = (ValueRow) rows.elementAt(0);
        String value =
            valueRow.getValue("TotalJVMMemoryBytes");
        float finalValue = Float.parseFloat(value);
        return String.valueOf((float) (finalValue / 1000.0));
    }

    /**
     * Same conversion as getTotalJVMMem, applied to the FreeJVMMemoryBytes field.
     */
    public String getFreeJVMMem()
    {
        MetricResult result = getMetric("BC4J System");
        if (result == null)
            return getLabel("UNKNOWN");

        Vector rows = result.getValueRows();
        ValueRow valueRow = (ValueRow) rows.elementAt(0);
        String value =
            valueRow.getValue("FreeJVMMemoryBytes");
        float finalValue = Float.parseFloat(value);
        return String.valueOf((float) (finalValue / 1000.0));
    }

    /**
     * On a failed fetch it returns null and leaves the field null, so the next call tries again.
     */
    private TargetMetadata getTargetMetadata()
    {
        if (targetMetadata == null)
        {
            try
            {
                targetMetadata =
                        client.getTargetMetadata(getTargetType(),
                                                 getTargetName());
            }
            catch (NoSuchTargetException ex)
            {
                System.err.println(ex);
                return null;
            }
            catch (CommException ex)
            {
                System.err.println(ex);
                return null;
            }
        }
        return targetMetadata;
    }

    public String getTargetTypeLabel()
    {
        TargetMetadata tmd = getTargetMetadata();
        if (tmd == null)
            return getLabel("UNKNOWN");

        return tmd.getDisplayLabel();
    }

    /**
     * The $-separated target parameters follow the page path directly, with no separator between
     * them.
     */
    public Link getAppModLink()
    {
        Link link = new Link();
        link.setText(getLabel("APP_MOD_TITLE"));
        String destination =
            "/emd/console/ias/oracle_bc4j/appmod" + generateURLParams();
        link.setDestination(destination);
        return link;
    }

    public Link getSessionLink()
    {
        Link link = new Link();
        link.setText(getLabel("SESSION_TITLE"));
        String destination =
            "/emd/console/ias/oracle_bc4j/session" + generateURLParams();
        link.setDestination(destination);
        return link;
    }

    /**
     * The destination gets a query that starts "?&helpid=", so the help page id is the first
     * parameter after an empty one.
     */
    public Link getBc4jRuntimeParametersLink()
    {
        Link link = new Link();
        link.setText(getLabel("BC4J_RT_PARAS"));
        String destination = "/emd/console/ias/oracle_bc4j/runtime" + generateURLParams();
        destination += "?";
        destination += "&helpid=bc4j_runtimeparams.html";
        link.setDestination(destination);
        return link;
    }

    public Link getJavaRuntimeParametersLink()
    {
        Link link = new Link();
        link.setText(getLabel("JAVA_RT_PARAS"));
        String destination = "/emd/console/ias/oracle_bc4j/javart" + generateURLParams();
        destination += "?";
        destination += "&helpid=bc4j_runtimeparams.html";
        link.setDestination(destination);
        return link;
    }

    /**
     * The event goes in the query string, e.g. "...$type=x?event=stopserver".
     */
    public String getStopServerURL()
    {
        return "/emd/console/ias/oracle_bc4j/bc4j" + generateURLParams() +
                   "?event=stopserver";
    }

    public String getRestartServerURL()
    {
        return "/emd/console/ias/oracle_bc4j/bc4j" + generateURLParams() +
                   "?event=restartserver";
    }

    /**
     * Joins four $-prefixed pairs, e.g. containing name c, containing type t, target b, type x
     * gives "$ctxName1=c$ctxType1=t$target=b$type=x". Unset fields appear as the text "null"
     * through string concatenation.
     */
    private String generateURLParams()
    {
        return "$ctxName1=" + containingTargetName +
               "$ctxType1=" + containingTargetType +
               "$target=" + getTargetName() + "$type=" + getTargetType();
    }

    public void stopServer()
    {
        System.out.println("Starting server...");
    }

    public void restartServer()
    {
        System.out.println("Restarting server...");
    }

    /**
     * Resets cAppModIndex so the next getAppModuleInstanceNumber records the first instance row of
     * the new pool. A null argument keeps the previous selection.
     */
    public void setAppModulePoolName(String poolname){
        if(poolname==null) return;
        cAppPoolName = removeCR(poolname);
        cAppIndex = getAppIndex(cAppPoolName);
        cAppModIndex = -1;
    }

    // Cuts the string off at the first carriage return.
    public String removeCR(String s){
        // 13 is the carriage-return code; e.g. "pool\r\n" becomes "pool", a string without one is
        // returned unchanged, and null stays null.
        int cr = 13;
        String result = null;
        if(s==null) return(null);
        int index = s.indexOf(cr);
        if(index<0) result = s;
        else result = s.substring(0,index);
        return(result);
    }

    /**
     * Resets no index; getVOAttrNumber matches rows on this name and getViewAttrLinkName embeds it
     * in the link.
     */
    public void setAMName(String amName){
        if(amName==null) return;
        cAppModName = amName;
    }

    /**
     * Resets cViewAttrIndex so the next getVOAttrNumber finds the first attribute row of this
     * view.
     */
    public void setVOName(String voname){
        if(voname==null) return;
        cViewName = voname;
        cViewAttrIndex = -1;
    }
    
    /**
     * Resets cViewIndex so the next getViewObjectNumber finds the first view row of this instance.
     */
    public void setInstanceIndex(String index){
     if(index==null) return;
     instIndex = index;   
     cViewIndex = -1;
    }

    /**
     * Each pool-detail table is a fixed window of the pool info metric, counted from cAppIndex,
     * the row after the selected pool's "Pool Name" row. Example: with that row at index 5,
     * cAppIndex is 6 and this table reads rows 7 and 8.
     */
    public TwoDDataSource getAppModuleLifetimeData()
    {
        return getCommonData(cAppIndex+1,2,"Application Module Pool Info");
    }
    
    public TwoDDataSource getStateManagementData()
    {
        return getCommonData(cAppIndex+4,2,"Application Module Pool Info");
    }

    public TwoDDataSource getAppPoolUseData()
    {
        // Reads six rows, cAppIndex+7 to cAppIndex+12; the later windows continue the layout,
        // skipping offsets 13, 21, 30 and 33.
        return getCommonData(cAppIndex+7,6,"Application Module Pool Info");
    }

    public TwoDDataSource getAppModuleData()
    {
        return getCommonData(cAppIndex+14,7,"Application Module Pool Info");
    }

    public TwoDDataSource getAppModuleAgeData()
    {
        return getCommonData(cAppIndex+22,8,"Application Module Pool Info");
    }

    public TwoDDataSource getSessionData()
    {
        return getCommonData(cAppIndex+31,2,"Application Module Pool Info");
    }

    public TwoDDataSource getSessionAgeData()
    {
        return getCommonData(cAppIndex+34,4,"Application Module Pool Info");
    }

    /**
     * Three columns, name, value and description, one row per row of the runtime parameter metric;
     * the row count is taken again on each getRowCount call.
     */
    public TwoDDataSource getRuntimeData()
    {
        return new AbstractTwoDDataSource()
        {
            public int getColumnCount()
            {
                return 3;
            }

            public int getRowCount()
            {
                return getRTNumber("BC4J Runtime Parameters");
            }

            public Object getDataAt(int rowIndex, int columnIndex)
            {
                return getMetricTableData(columnIndex,rowIndex,
                                          "BC4J Runtime Parameters");
            }

            public String[] getColumnNames()
            {
                return new String[]{getLabel("PARAMETER_NAME"),
                                    getLabel("PARAMETER_VALUE"),
                                    getLabel("PARAMETER_DESC")
                                    };
            }
        };        
    }

    /**
     * The row count is fixed when this method runs. getRTNumber also overwrites appModResult, so
     * calling this between getAppModuleInstanceNumber and getAppModuleInstanceData changes which
     * rows the instance table reads.
     */
    public TwoDDataSource getJavaRuntimeData(){
        return getCommonData(0,getRTNumber("Java Runtime Parameters"),
                             "Java Runtime Parameters");
    }

    /**
     * Maps table row r to metric row r+begIndex. Column 0 is the name field and column 1 the value
     * field, as chosen by getMetricTableData for metricName.
     */
    public TwoDDataSource getCommonData(
            final int begIndex,
            final int rowNum,
            final String metricName
            ){
            return new AbstractTwoDDataSource()
            {
                public int getColumnCount()
                {
                    return 2;
                }

                public int getRowCount()
                {
                    return rowNum;
                }

                public Object getDataAt(int rowIndex, int columnIndex)
                {
                    return getMetricTableData(columnIndex,rowIndex+begIndex,
                                              metricName);
                }

                public String[] getColumnNames()
                {
                    // Headers are blank; the name column supplies its own labels.
                    return new String[]{"",""};
                }
            };
    }

    /**
     * The row count comes from getAppModuleNumber, which refills appName; getDataAt reads appName
     * by row, so cells are valid only after a row count has been taken.
     */
    public LinkTables getAppModuleTable()
    {
        TwoDDataSource dataSource = 
         new AbstractTwoDDataSource()
        {
            public int getColumnCount()
            {
                return 4;
            }

            public int getRowCount()
            {
                return getAppModuleNumber();
            }

            public Object getDataAt(int rowIndex, int columnIndex)
            {
                // Columns 0 and 1 both show the pool name; columns 2 and 3 show fixed labels and
                // are typed as link columns below.
                if(columnIndex<2)
                    return getAppModuleName(rowIndex);
                else if(columnIndex == 2)
                    return getLabel("VIEW_LABELS");
                else if(columnIndex == 3)
                    return getLabel("SESSIONS_LABELS");
                else
                    return null;
            }

            public String[] getColumnNames()
            {
                return new String[]{getLabel("POOL_NAME"),
                                    "",
                                    "",
                                    "" };
            }
        };
        LinkTables mlt = new LinkTables(dataSource);
        int[] colType = {TYPE_TEXT,TYPE_TEXT,TYPE_LINK,TYPE_LINK};
        mlt.setColumnType(colType);
        // Column 2 links to the pool page and column 3 to the session page; column index 1 is
        // paired with the "&PoolName=" parameter name.
        mlt.setLinkValue(2,getAppModLinkName());
        mlt.setLinkValueIndex(0,1);
        mlt.setLinkValueName(0,"&PoolName=");
        mlt.setLinkValue(3,getSessionLinkName());
        return mlt;
    }

    /**
     * The query begins "?&helpid=", so further "&name=value" pairs can be appended directly.
     */
    public String getAppModLinkName(){
          return "/emd/console/ias/oracle_bc4j/appmod" + generateURLParams() + "?" +
              "&helpid=bc4j_appmodulepool.html";
    }

    public String getSessionLinkName(){
          return "/emd/console/ias/oracle_bc4j/session" + generateURLParams() + "?" +
              "&helpid=bc4j_session.html";
    }

    /**
     * Scans the pool info rows, and only rows whose Pool_Name is "Pool Name" are compared with
     * app. A match at row i returns i+1. The "No Data Available" marker, a null value, or no match
     * returns -1, while an unavailable metric returns 0.
     */
    public int getAppIndex(String app){
        Object value = null;
        final String ID = "Pool_Value";
        final String NAME = "Pool_Name";
        MetricResult result = getMetric("Application Module Pool Info");
        if(result == null) return(0);
        Vector row = result.getValueRows();
        for(int i=0;i<row.size();i++){
            ValueRow valueRow = (ValueRow)row.elementAt(i);
            value = removeCR(valueRow.getValue(ID));
            if("No Data Available".equals(value)) return(-1);
            String name = valueRow.getValue(NAME);
            if("Pool Name".equals(name)){
                if(value==null) return(-1);
                if(((String)value).equals(app)) return(i+1);
            }
        }
        return(-1);
    }

    /**
     * Seven columns drawn from the instance rows of the selected pool. Column 4 links to the
     * view-object page, with the instance index (column 0) and the AM name (column 1) paired with
     * "&Instance=" and "&AMName=".
     */
    public LinkTables getAppModuleInstances()
    {
        TwoDDataSource dataSource = 
        new AbstractTwoDDataSource()
        {
            public int getColumnCount()
            {
                return 7;
            }

            public int getRowCount(){
                return(getAppModuleInstanceNumber());
            }

            public Object getDataAt(int rowIndex, int columnIndex)
            {
                return(getAppModuleInstanceData(rowIndex,columnIndex));
            }

            public String[] getColumnNames()
            {
                return new String[]{getLabel("INSTANCE_INDEX"),
                                    getLabel("APP_MOD_NAME"),
                                    getLabel("AM_AVAILABILITY"),
                                    getLabel("AM_START_TIME"),
                                    getLabel("AM_VIEWOBJ_NUM"),
                                    getLabel("AM_VIEWLINK_NUM"),
                                    getLabel("AM_NESTED_AMS")
                                    };
            }
        };
        LinkTables mlt = new LinkTables(dataSource);
        int[] colType = {TYPE_TEXT,TYPE_TEXT,TYPE_TEXT,TYPE_NUMBER,12345,
                         TYPE_NUMBER,TYPE_NUMBER};
        mlt.setColumnType(colType);
        mlt.setLinkValue(4,getViewObjectLinkName());
        mlt.setLinkValueIndex(0,0);
        mlt.setLinkValueName(0,"&Instance=");    
        mlt.setLinkValueIndex(1,1);
        mlt.setLinkValueName(1,"&AMName=");
        return mlt;
    }

    /**
     * Adds the current pool name, so the link reflects the selection at the time this table is
     * built.
     */
    public String getViewObjectLinkName(){
        return "/emd/console/ias/oracle_bc4j/viewobject" + generateURLParams() + "?" +
              "&helpid=bc4j_volist.html" + 
                "&PoolName="+ cAppPoolName;
    }

    /**
     * Counts the rows whose pool name, with the carriage return cut off, equals the selected pool.
     * It returns 0 with no pool selected, no metric, or the "No Data Available" marker in am_name.
     */
    public int getAppModuleInstanceNumber(){
        final String POOL_NAME = "am_pool_name";
        final String AM_NAME = "am_name";

        int len = 0;
        if(cAppPoolName==null) return 0;
        appModResult =null;
        appModResult = getMetric("Application Module Instances");
        if(appModResult==null) return(0);
        Vector row = appModResult.getValueRows();
        for(int i=0;i<row.size();i++){
            ValueRow valueRow = (ValueRow)row.elementAt(i);
            String amValue = valueRow.getValue(AM_NAME);
            if("No Data Available".equals(amValue)) return(0);
            String value = valueRow.getValue(POOL_NAME);
            value = removeCR(value);
            if(cAppPoolName.equals(value)){
                len ++;
                // Kept only for the first match after a reset; getAppModuleInstanceData reads
                // consecutive rows from here, which matches the count only when a pool's rows are
                // adjacent.
                if(cAppModIndex==-1) cAppModIndex = i;
            } 
        }
        return(len);
    }

    /**
     * Table row r is metric row cAppModIndex+r. Columns 0 to 6 map to fixed fields, and any other
     * column gives null.
     */
    public String getAppModuleInstanceData(int row,int column){
        if(cAppPoolName==null) return(null);
        if(appModResult ==null) return(null);
        Vector resultRow = appModResult.getValueRows();
        ValueRow valueRow = (ValueRow)resultRow.elementAt(cAppModIndex+row);
        switch(column){
            case 0:
                return(valueRow.getValue("instance_index"));
            case 1:
                return(valueRow.getValue("am_name"));
            case 2:
                return(valueRow.getValue("am_available"));
            case 3:
                return(valueRow.getValue("am_create_time"));
            case 4:
                return(valueRow.getValue("am_views_number"));
            case 5:
                return(valueRow.getValue("am_viewlinks_number"));
            case 6:
                return(valueRow.getValue("am_nested_number"));
            default:
                return null;
        }
    }
    
    /**
     * Twelve columns of the view objects of the selected pool and instance. Column 2 is a link to
     * the attribute page, paired with the view name from column 1.
     */
    public LinkTables getViewObjects()
    {
        TwoDDataSource dataSource = 
        new AbstractTwoDDataSource()
        {
            public int getColumnCount()
            {
                return 12;
            }

            public int getRowCount(){
                return(getViewObjectNumber());
            }

            public Object getDataAt(int rowIndex, int columnIndex)
            {
                return(getViewObjectData(rowIndex,columnIndex));
            }

            public String[] getColumnNames()
            {
                return new String[]{getLabel("VO_INDEX"),
                                    getLabel("VO_NAME"),
                                    "",
                                    getLabel("VO_SQL"),
                                    getLabel("VO_RANGE_SIZE"),
                                    getLabel("VO_WHERE_CLAUSE"),
                                    getLabel("VO_ORDER_CLAUSE"),
                                    getLabel("VO_READ_ONLY"),
                                    getLabel("VO_MAX_FETCH_SIZE"),
                                    getLabel("VO_FETCHED_ROWS"),
                                    getLabel("VO_EXECUTABLE"),
                                    getLabel("VO_FORWARD_ONLY")
                                    };
            }
        };
        LinkTables mlt = new LinkTables(dataSource);
        int[] colType = {TYPE_TEXT,TYPE_TEXT,TYPE_LINK,TYPE_TEXT,
                         TYPE_NUMBER,TYPE_TEXT,TYPE_TEXT,TYPE_TEXT,
                         TYPE_NUMBER,TYPE_NUMBER,TYPE_TEXT,TYPE_TEXT};
        mlt.setColumnType(colType);
        mlt.setLinkValue(2,getViewAttrLinkName());
        mlt.setLinkValueIndex(0,1);
        mlt.setLinkValueName(0,"&ViewName=");
        return mlt;
    }

    public String getViewAttrLinkName(){
        return "/emd/console/ias/oracle_bc4j/viewattribute" + generateURLParams() + "?" +
              "&helpid=bc4j_voattrs.html" + 
                "&PoolName="+ cAppPoolName +
                "&AMName="+cAppModName;
    }

    /**
     * Needs both a pool and an instance index to be selected, and returns 0 otherwise. It counts
     * rows matching both and records the first one in cViewIndex after a reset by
     * setInstanceIndex.
     */
    public int getViewObjectNumber(){
        final String POOL_NAME = "am_pool_name";
        final String INSTANCE_NAME = "instance_index";
        final String AM_NAME = "am_name";

        int len = 0;
        if(cAppPoolName==null) return 0;
        if(instIndex ==null) return 0;
        voResult= null;
        voResult = getMetric("ViewObjects Contents");
        if(voResult==null) return(0);
        Vector row = voResult.getValueRows();
        for(int i=0;i<row.size();i++){
            ValueRow valueRow = (ValueRow)row.elementAt(i);
            String cval = valueRow.getValue(AM_NAME);
            if("No Data Available".equals(cval)) return(0);
            String poolName = valueRow.getValue(POOL_NAME);
            String instanceValue = valueRow.getValue(INSTANCE_NAME);
            if(cAppPoolName.equals(poolName)&&instIndex.equals(instanceValue)){
                len ++;
                if(cViewIndex==-1) cViewIndex = i;
            } 
        }
        return(len);
    }
    
    /**
     * Column 0 is the 1-based row number, and the rest shift down by one before the switch.
     * Example: column 3 becomes case 2 and returns vo_sql_clause.
     */
    public String getViewObjectData(int voNumber,int column){
        if(cAppPoolName==null) return(null);
        if(voResult ==null) return(null);
        Vector resultRow = voResult.getValueRows();
        ValueRow valueRow = (ValueRow)resultRow.elementAt(cViewIndex+voNumber);
        if(column == 0) return(String.valueOf(voNumber+1));
        switch(column-1){
            case 0:
                return(valueRow.getValue("vo_name"));
            case 1:
                // The link column shows "Attributes" unless the SQL clause is the "No Data
                // Available" marker, in which case it is empty.
                if(valueRow.getValue("vo_sql_clause").
                    equals("No Data Available")) return("");
                return("Attributes");
            case 2:
                return(valueRow.getValue("vo_sql_clause"));
            case 3:
                return(valueRow.getValue("vo_range_size"));
            case 4:
                return(valueRow.getValue("vo_where_clause"));
            case 5:
                return(valueRow.getValue("vo_order_clause"));
            case 6:
                return(valueRow.getValue("vo_read_only"));
            case 7:
                return(valueRow.getValue("vo_max_fetch_size"));
            case 8:
                return(valueRow.getValue("vo_fetched_row"));
            case 9:
                return(valueRow.getValue("vo_executable"));
            case 10:
                return(valueRow.getValue("vo_forward_only"));
            default:
                return null;
        }
    }   
    
    /**
     * Seven columns of the attributes of the selected view object; rows are counted and located by
     * getVOAttrNumber.
     */
    public TwoDDataSource getViewObjectAttribute()
    {
     return new AbstractTwoDDataSource()
        {
            public int getColumnCount()
            {
                return 7;
            }

            public int getRowCount(){
                return(getVOAttrNumber());
            }

            public Object getDataAt(int rowIndex, int columnIndex)
            {
                return(getVOAttrData(rowIndex, columnIndex));
          
            }

            public String[] getColumnNames()
            {
                return new String[]{getLabel("VO_ATTR_INDEX"),
                                    getLabel("VO_ATTR_NAME"),
                                    getLabel("VO_ATTR_COLUMN_NAME"),
                                    getLabel("VO_ATTR_TYPE"),
                                    getLabel("VO_ATTR_JAVA_TYPE"),
                                    getLabel("VO_ATTR_PRECISION"),
                                    getLabel("VO_ATTR_SCALE")
                                    };
            }
        };
    }

    /**
     * Matches pool, AM name and view name, so setAMName and setVOName must have run before this
     * method. It records the first match in cViewAttrIndex after a reset by setVOName.
     */
    public int getVOAttrNumber(){
        final String POOL_NAME = "am_pool_name";
        final String AM_NAME = "am_name";
        final String VIEW_NAME = "vo_name";

        int len = 0;
        if(cAppPoolName==null) return 0;
        voAttrResult= null;
        voAttrResult = getMetric("ViewObjects Attributes");
        if(voAttrResult==null) return(0);
        Vector row = voAttrResult.getValueRows();
        for(int i=0;i<row.size();i++){
            ValueRow valueRow = (ValueRow)row.elementAt(i);
            String cval = valueRow.getValue(AM_NAME);
            if("No Data Available".equals(cval)) return(0);
            String poolName = valueRow.getValue(POOL_NAME);
            String viewObjName = valueRow.getValue(VIEW_NAME);
            String amName = valueRow.getValue(AM_NAME);
            if(cAppPoolName.equals(poolName)&&cViewName.equals(viewObjName)&&
                cAppModName.equals(amName)){
                len ++;
                if(cViewAttrIndex==-1) cViewAttrIndex = i;
            } 
        }
        return(len);
    }
    
    /**
     * Table row r is metric row cViewAttrIndex+r; columns 0 to 6 map to fixed fields, and any
     * other column gives null.
     */
    public String getVOAttrData(int voNumber,int column){
        if(cAppPoolName==null) return(null);
        if(voAttrResult ==null) return(null);
        Vector resultRow = voAttrResult.getValueRows();
        ValueRow valueRow = (ValueRow)resultRow.elementAt(cViewAttrIndex+voNumber);
        switch(column){
            case 0:
                return(valueRow.getValue("vo_attr_index"));
            case 1:
                return(valueRow.getValue("vo_attr_name"));
            case 2:
                return(valueRow.getValue("vo_attr_colname"));
            case 3:
                return(valueRow.getValue("vo_attr_type"));
            case 4:
                return(valueRow.getValue("vo_attr_java_type"));
            case 5:
                return(valueRow.getValue("vo_attr_prec"));
            case 6:
                return(valueRow.getValue("vo_attr_scale"));
            default:
                return null;
        }
    }

    /**
     * Clears appName before the scan, so an unavailable-data marker leaves the list empty and
     * returns 0.
     */
    public int getAppModuleNumber(){
        final String ID = "Pool_Value";
        final String NAME = "Pool_Name";
        int len = 0;
        MetricResult result = null;
        Object value = null;
        Object name = null;
        result = getMetric("Application Module Pool Info");
        if(result == null) return(0);
        appName.removeAllElements();
        Vector row = result.getValueRows();
        for(int i=0;i<row.size();i++){
            ValueRow valueRow = (ValueRow)row.elementAt(i);
            value = valueRow.getValue(ID);
            String cval = (String)value;
            if("No Data Available".equals(cval)) return(0);
            name = valueRow.getValue(NAME);
            if("Pool Name".equals((String)name)){
                len ++;
                // Stores the raw Pool_Value, without cutting off a carriage return, in metric row
                // order; getAppModuleName reads it by table row.
                appName.add(value);
            }
        }
        return(len);
    }

    /**
     * Valid only for indices below the count from the last getAppModuleNumber call.
     */
    public Object getAppModuleName(int index){
        return appName.elementAt(index);
    }

    /**
     * Chooses the value, name and description field names for the three known tables; any other
     * table name leaves result null and gives the UNKNOWN label.
     */
    public String getMetricTableData(
        int column,
        int row_index,
        String metricTableName)
    {
        if(metricTableName ==null) return(null);
        String value;
        String valueID = null;
        String valueName = null;
        String valueDesc = null;
        MetricResult result = null;
        if(metricTableName.equals("Application Module Pool Info")){
            result=
               getMetric("Application Module Pool Info");
            valueID = "Pool_Value";
            valueName = "Pool_Name";
        }else if(metricTableName.equals("BC4J Runtime Parameters")){
            result = 
              getMetric("BC4J Runtime Parameters");
            valueID = "bc4j_rt_Value";
            valueName = "bc4j_rt_Name";
            valueDesc = "bc4j_rt_Desc";
        } else if(metricTableName.equals("Java Runtime Parameters")){
            result = getMetric("Java Runtime Parameters");
            valueName = "java_rt_name";
            valueID = "java_rt_value";
        }
        if (result == null)
            return getLabel("UNKNOWN");
        Vector row = result.getValueRows();
        ValueRow valueRow = (ValueRow) row.elementAt(row_index);
        // Column 1 returns the raw value, columns 0 and 2 have the carriage return cut off, and
        // any other column gives null. A row_index outside the rows throws from elementAt.
        if(column == 1)
            value = valueRow.getValue(valueID);
        else if(column ==0)
            value = removeCR(valueRow.getValue(valueName));
        else if(column ==2){
            value = removeCR(valueRow.getValue(valueDesc));
        } else
            return(null);
        return value;
    }

    /**
     * Returns the metric's row count, or 0 if it is unavailable; the result is stored in
     * appModResult as a side effect.
     */
    public int getRTNumber(String rtName){
       appModResult = null;
       appModResult = getMetric(rtName);
       if(appModResult == null) return(0);
       return appModResult.getValueRows().size();
    }
}
