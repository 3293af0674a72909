/*
 * Serves a diagnostic report on the application module pools of the running JVM. Each request
 * picks one section through its "type" parameter. That section's show method passes a section key
 * to setStartsWith and then prints delimited text lines to an IASPrintWriter built on the response
 * stream. Most sections build one flat list of pools with getAllPools, walk each pool's instances
 * and, where needed, each instance's view objects. The static amPool is shared by every request:
 * the pool-walking sections reassign it and leave it pointing at the last pool visited, and
 * showUserPoolInfo reads it. Failures are caught inside each section and reported as a placeholder
 * "No Data" style line.
 */
package oracle.jbo.server.emd;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ViewObject;
import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.jbo.common.AttributeDefHelper;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.ampool.ApplicationPool;
import oracle.jbo.common.ampool.ContextPoolManager;
import oracle.jbo.common.ampool.PoolMgr;
import oracle.jbo.pool.ResourcePoolManager;

public class EMDServlet extends HttpServlet
{
    private static ApplicationModule amMod = null;
    /**
     * Static, so it lives across requests and threads. showPoolInfo, showAMContents,
     * showVOContents and showVOAttributes overwrite it, and showUserPoolInfo only looks up pools
     * itself while it is still null.
     */
    private static ApplicationPool amPool = null;
    /**
     * Default field separator for most sections. showVOContents and showVOAttributes switch to
     * delimiter2 because query and where-clause text can itself contain commas.
     */
    private static String delimiter = ",";
    private static String delimiter2 = "|";


    //formatting keys
    private static final String POOL_LINE = "poolLine:";
    /**
     * These values match the literal keys that the show methods pass to setStartsWith, such as
     * "amLine:" in showAMContents.
     */
    private static final String AM_INSTANCE = "amLine:";
    private static final String VO_CONTENTS = "voContents:";
    private static final String VO_ATTR = "voAttr:";
    private static final String JAVA_RT_ATTR = "javaRTLine:";
    private static final String BC4J_RT_ATTR = "bc4jRTLine:";

    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
    {
        // The content type is declared as HTML, but every section writes plain delimited lines.
        response.setContentType("text/html");
        OutputStreamWriter out1 = new OutputStreamWriter(response.getOutputStream());
        IASPrintWriter out = new IASPrintWriter(response.getOutputStream());
        HttpSession session = request.getSession(true);
        String type = request.getParameter("type");
        // A request without a type parameter gets an empty body: the writer is closed and nothing
        // is printed.
        if (type ==null){
            out.close();
            return;
        }else{
            // Matching is exact and case-sensitive. An unknown value falls through every branch
            // and yields an empty response, which is still closed below.
            if (type.equals("PoolInfo"))
                showPoolInfo(out);
            else if (type.equals("UserPoolInfo"))
                showUserPoolInfo(out);
            else if (type.equals("BC4JRTInfo"))
                showbc4jrtdetails(out);
            else if (type.equals("SessionInfo"))
                showSessionInfo(out, session);
            else if (type.equals("AMInfo"))
                showAMContents(out);
            else if (type.equals("VoContents"))
                showVOContents(out);
            else  if (type.equals("VoAttributes"))
                showVOAttributes(out);
            else if (type.equals("JavaRTInfo"))
                showJavaRTParameters(out);
            else if (type.equals("System"))
                showSystemParameter(out);
        }
        // Closing the writer here ends the response for every recognised type.
        out.close();
    }


    public void doPost(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
    {
        // POST requests are answered exactly like GET, so the type may come from either the query
        // string or form data.
        doGet(request, response);
    }


    /**
     * Get Servlet information
     * @return java.lang.String
     */
    public String getServletInfo()
    {
        return "BC4J Enterprise Manager Pool Informaion - V1.0";
    }



/**
 * Outputs Session Info
 */

    public void showSessionInfo(IASPrintWriter out, HttpSession session)
    {
        // Each property below sits in its own try, so one failing call only drops its own line and
        // the rest still print.
        out.setStartsWith("sessionLine:");
        try
        {
            String id;

            try
            {
                id = session.getId();
            }
            catch(Exception ex)
            {
                // If the id cannot be read, the session is treated as unusable. A single "No
                // Data,No Data" pair is printed and the method stops there.
                out.println("No Data"+","+"No Data");
                return;
            }


            Date d2 = null;
            try
            {
                // On an invalidated session the Servlet API throws IllegalStateException here; it
                // is swallowed and the line is skipped.
                d2 = new Date(session.getCreationTime());
                out.println(("Session Creation Time")+delimiter+d2.toString());
            }
            catch(Exception ex)
            {
            }

            try
            {
                d2 = new Date(session.getLastAccessedTime());
                out.println(("Session Last Accessed Time")+delimiter+d2.toString());
            }
            catch(Exception ex)
            {
            }

            try
            {
                // Only NoSuchMethodError is caught here. Any other exception reaches the outer
                // catch, which rethrows it as a RuntimeException that keeps only the message.
                out.println(("Session Maximum Inactive level")+delimiter+session.getMaxInactiveInterval());
            }
            catch(java.lang.NoSuchMethodError ex)
            {
            }

            try
            {
                out.println(("Is Session is new ?")+delimiter+session.isNew());
            }
            catch(Exception ex)
            {
            }
            try {
                // Now fetch the session attributes
                Enumeration attributes = session.getAttributeNames();
                String attr;
                Object attrValue;
                while(attributes.hasMoreElements())
                {
                   attr = (String) attributes.nextElement();
                   attrValue = session.getAttribute(attr);
                   // Values are printed through string concatenation, which calls toString. A null
                   // value prints as "null".
                   out.println((attr)+delimiter+(attrValue));
                }
            }
            catch(Exception ex)
            {
            }
            return;
            }
        catch(Exception ex)
        {
            throw new RuntimeException(ex.getMessage());
        }
    }

/**
 * Outputs bc4j runtime details
 */
    public void showbc4jrtdetails(IASPrintWriter out)
    {
        // Properties whose names appear here are left out of the output entirely; the comparison
        // is exact and case-sensitive.
        String rtPropertyBlocker[] = {"java.naming.security.credentials",
                                      "jbo.pcoll.mgr",
                                      "JBODynamicObjectsPackage",
                                      "MetaObjectContext",
                                      "java.naming.factory.initial",
                                      "ActivateSharedDataHandle",
                                      "HandleName",
                                      "jbo.jdbc.trace",
                                      "jbo.debug.prefix",
                                      "oracle.jbo.schema"
                                      };

        out.setStartsWith("bc4jRTLine:");
        try{
            Enumeration rtPropKeys = oracle.jbo.common.PropertyMetadata.elements();
            Vector sortedVect = new Vector();
            while (rtPropKeys.hasMoreElements()){
                sortedVect.add((oracle.jbo.common.PropertyMetadata)rtPropKeys.nextElement());
            }

            // The metadata is sorted by name, ascending and case-insensitive, before printing.
            sortedVect = sortPropVector(sortedVect,false);
            for (int i = 0; i<sortedVect.size(); i++){
                oracle.jbo.common.PropertyMetadata pm = (oracle.jbo.common.PropertyMetadata)sortedVect.elementAt(i) ;
                String value = null;
                // The currently set value takes priority over the default. For example, a property
                // with no set value and a default of 10 prints as name,['10'],description.
                if (pm.getProperty()!=null)
                    value = "['"+pm.getProperty()+"']"+delimiter+pm.getDescription();
                else
                    value = "['"+pm.getDefault()+"']"+delimiter+pm.getDescription();

                boolean skip = false;
                for (int j= 0; j<rtPropertyBlocker.length;j++){
                    if (rtPropertyBlocker[j].equals(pm.getName())){
                        skip = true;
                        break;
                    }
                }
                if (!skip)
                    out.println(pm.getName()+delimiter+value);
            }
        }catch(Exception e){
            // The three "No Data" fields mirror the name, value and description columns of a
            // normal line.
            out.println("No Data"+delimiter+"No Data"+delimiter+"No Data");
        }
    }

/**
 * Outputs User Pool Info
 */
     public void showUserPoolInfo(IASPrintWriter out)
     {
        out.setStartsWith("poolUserLine:");
        try
        {
            Vector pools = null;
            // The pools are looked up only when no earlier request has set amPool. The loop then
            // leaves amPool at the last pool in the list.
            if (amPool == null){
                pools = getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
                for (int i= 0; i < pools.size(); i++)
                    amPool = (ApplicationPool)pools.elementAt(i);
            }
            try{
                // If no pool exists, amPool is still null here. The resulting NullPointerException
                // is caught below and reported as "No User Data present".
                Hashtable userData = amPool.getUserData();
                Enumeration userValues = userData.elements();
                Enumeration userKeys = userData.keys();
                // Keys and values are read from two separate enumerations and paired in step,
                // printed as key,value.
                while(userKeys.hasMoreElements() && userValues.hasMoreElements()){
                    String key = userKeys.nextElement().toString();
                    String value = userValues.nextElement().toString();
                    out.println(key+delimiter+value);
                }
            }
            catch(Exception ex)
            {
                out.println("User Data"+","+"No User Data present");
            }
        }
        catch(Exception ex)
        {
            try{
                out.println("User Data"+","+"No User Data present");
            }catch(Exception e){}
        }

    }



/**
 * Outputs Pool Info
 */
    public void showPoolInfo(IASPrintWriter out)
    {
        out.setStartsWith("poolLine:");
        try
        {
            Vector pools =   getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
            for (int i= 0; i < pools.size(); i++){
                // Each pool is stored in the shared amPool. After the loop it holds the last pool,
                // which later showUserPoolInfo calls reuse.
                amPool = (ApplicationPool)pools.elementAt(i);
                out.println(("Pool Name")+delimiter+amPool.getPoolName());
                // The pool writes its own statistics lines straight into the same writer, after
                // its "Pool Name" line.
                amPool.dumpPoolStatistics(out);
            }
        }
        catch(Exception ex)
        {
            try{
                out.println("Pool Name"+","+"No Data Available");
            }catch (Exception ee){}
        }
    }

/**
 * Outputs System Parameters
 */
    public void showSystemParameter(IASPrintWriter out)
    {
        out.setStartsWith("load:");
        try{
            // A garbage collection is requested first, so the free-memory figure reflects memory
            // that can be reclaimed.
            java.lang.System.gc();
            java.lang.Runtime rt = java.lang.Runtime.getRuntime();
            // The byte counts are divided by 1,000,000, giving decimal megabytes truncated toward
            // zero. For example, 268,435,456 bytes prints as 268.
            long tm = rt.totalMemory()/(1000000);
            long freem = rt.freeMemory()/(1000000);
            // The load column is always printed as the constant 1.
            int load = 1;
            out.println(tm+delimiter+freem+delimiter+load);
        }catch(Exception e){
            try{
                out.println("System"+delimiter+"No Data Available"+","+" 0");
            }catch(Exception e1){}
        }
    }


/**
 * Outputs the AM contents
 */

    public void showAMContents(IASPrintWriter out)
    {
        out.setStartsWith("amLine:");
        try
        {
            Vector pools = getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
            for (int i= 0; i < pools.size(); i++){
                amPool = (ApplicationPool)pools.elementAt(i);
                int count = amPool.getInstanceCount();
                String poolName = amPool.getName();


                for (int j = 0; j < count; j++ )
                {
                    // Instances are addressed by index from 0 to getInstanceCount() - 1. The index
                    // j is printed so lines can be matched with the voContents section, which also
                    // prints its instance index.
                    ApplicationModule am = amPool.getInstance(j);
                    String name = am.getFullName();
                    long rd = amPool.getTimeToCreateMillis(am);
                    int rows = am.getViewObjectNames().length;
                    int vLinks = am.getViewLinkNames().length;
                    int aModules = am.getApplicationModuleNames().length;
                    String isLocked = null;
                    // The Yes/No column is taken directly from isAvailable: "Yes" when it returns
                    // true.
                    if (amPool.isAvailable(am))
                        isLocked ="Yes";
                    else
                        isLocked = "No";
                    // Eight fields: pool name, module full name, instance index, the isAvailable
                    // flag, creation time in milliseconds, then the counts of view object, view
                    // link and nested module names.
                    out.println(poolName+delimiter+name+delimiter+j+delimiter+isLocked+delimiter+rd+delimiter+rows+delimiter+vLinks+delimiter+aModules);
                }
            }
        }
        catch(Exception ex)
        {
            try{
                // Seven commas give eight fields, the same width as a normal amLine row.
                out.println("No Data Available"+","+","+","+","+","+","+",");
            }
            catch (Exception e){}
        }
    }



/**
 * Outputs the VO Contents
 */
    public void showVOContents(IASPrintWriter out)
    {

        out.setStartsWith("voContents:");
        // The delimiter set on the writer is switched to "|" so that it matches the separators
        // built into each line.
        out.setDelimiter(delimiter2);
        try
        {
            Vector pools = getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
            for (int pNum= 0; pNum < pools.size(); pNum++){
                amPool = (ApplicationPool)pools.elementAt(pNum);
                int total = amPool.getInstanceCount();
                String poolName = amPool.getName();
                for (int i = 0; i < total; i++ )
                {
                    ApplicationModule am = amPool.getInstance(i);
                    String name = am.getFullName();
                    String vos[] = am.getViewObjectNames();
                    int count = vos.length;

                    for (int j = 0; j < count; j++ )
                    {
                        ViewObject vo= null;
                        try
                        {

                            if (am instanceof ApplicationModuleImpl){
                                ApplicationModuleImpl appMod = (ApplicationModuleImpl)am;
                                // The flag is static and set only around this lookup. The finally
                                // block resets it even when findViewObject throws, so other code
                                // never sees it left on.
                                ApplicationModuleImpl.setIgnoreCustomProxies(true);
                                try{
                                    vo = appMod.findViewObject(vos[j]);
                                }finally{
                                    ApplicationModuleImpl.setIgnoreCustomProxies(false);
                                }
                            }else{
                                vo = am.findViewObject(vos[j]);
                            }
                        }
                        catch(Exception ee){
                            // A view object that cannot be found still gets one row, ending in "No
                            // Data Available", and the loop moves on to the next name.
                            out.println(poolName+delimiter2+name+delimiter2+i+delimiter2+vos[j]+delimiter2+"No Data Available");
                            continue;
                        }
                        String line = poolName+delimiter2+name+delimiter2+i+delimiter2+vos[j];

                        String orderByClause = null;
                        try{
                            orderByClause = vo.getOrderByClause();
                        }catch(Exception ignored){
                            // The fallback text stands in the order-by column when the call
                            // throws.
                            orderByClause = "No Order by Clause Available";
                        }
                        int fetchRows =0;
                        try{
                            // If the fetched row count cannot be read, the column stays at 0.
                            fetchRows = vo.getFetchedRowCount();
                        }catch (Exception ig){}

                        // Newlines in the query are turned into spaces so a multi-line SQL
                        // statement stays on one output line. A null where clause prints as
                        // "null".
                        line += delimiter2+vo.getQuery().replace('\n',' ')+delimiter2+vo.getRangeSize()+delimiter2+ vo.getWhereClause()+delimiter2+orderByClause ;

                        String readOnly = null;
                        if (vo.isReadOnly())
                            readOnly = "true";
                        else  readOnly = "false";

                        // Appended columns: read-only flag, maximum fetch size, then the fetched
                        // row count.
                        line +=delimiter2+readOnly+delimiter2+vo.getMaxFetchSize()+delimiter2+fetchRows;

                        String isExecuted = null;
                        if (vo.isExecuted())
                            isExecuted = "Yes";
                        else
                            isExecuted = "no";
                        line +=delimiter2+isExecuted;

                        String isForward = null;
                        if (vo.isForwardOnly())
                            isForward = "Yes";
                        else
                            isForward = "no";
                        line +=delimiter2+isForward;
                        out.println(line);
                    }
                }
            }
        }
        catch(Exception e){
            // The stack trace goes to standard error, and one placeholder row is written to the
            // response.
            e.printStackTrace();
            try {
                out.println("VO Contents"+","+"No Data Available"+","+","+","+","+","+","+",");
            } catch(Exception ex){}
        }
    }


/**
 * Outputs the VO Attributes
 */
    public void showVOAttributes(IASPrintWriter out)
    {
        out.setStartsWith("voAttr:");
        out.setDelimiter(delimiter2);
        ViewObject vo= null;
        try
        {
            Vector pools = getAllPools(((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs());
            for (int pNum= 0; pNum < pools.size(); pNum++){
                amPool = (ApplicationPool)pools.elementAt(pNum);
                int total = amPool.getInstanceCount();
                String poolName = amPool.getName();
                // Only the first instance of each pool is inspected
                int i = 0;
                // A pool with zero instances fails this test and prints nothing.
                if (i < total)
                {
                    ApplicationModule am = amPool.getInstance(i);
                    String name = am.getFullName();
                    String vos[] = am.getViewObjectNames();
                    int count = vos.length;

                    for (int j = 0; j < count; j++ )
                    {
                        try
                        {

                            if (am instanceof ApplicationModuleImpl){
                                ApplicationModuleImpl appMod = (ApplicationModuleImpl)am;
                                ApplicationModuleImpl.setIgnoreCustomProxies(true);
                                try{
                                    vo = appMod.findViewObject(vos[j]);
                                }finally{
                                    ApplicationModuleImpl.setIgnoreCustomProxies(false);
                                }
                            }else{
                                vo = am.findViewObject(vos[j]);
                            }
                        }
                        catch(Exception ee){
                            out.println(poolName+delimiter2+name+delimiter2+i+delimiter2+vos[j]+delimiter2+"No Data Available");
                            continue;
                        }

                        // Each attribute gets its own line, starting from the same pool, module,
                        // index and view-object prefix.
                        AttributeDef a[] = vo.getAttributeDefs();
                        int c = a.length;
                        for (int k= 0; k < c; k++ ){
                            String line = poolName+delimiter2+name+delimiter2+i+delimiter2+vo.getName();
                            AttributeDef attr = a[k];
                            // A null slot in the definition array is reported as "Custom Domain"
                            // with its position k, and no attribute details are printed for it.
                            if (attr == null)
                               out.println(line+delimiter2+"Custom Domain"+delimiter2+k);
                            else{
                                String attrName  = attr.getName();
                                int index = attr.getIndex();
                                String colName = attr.getColumnName();
                                String attrKind = null;
                                // Only kinds 0 and 3 are labelled. Any other kind leaves attrKind
                                // null, which prints as "null".
                                if (attr.getAttributeKind()== 0)
                                    attrKind = "Persistent";
                                else if (attr.getAttributeKind()== 3)
                                    attrKind = "Transient";

                                String typeStr = null;
                                // Fall back to the helper's type name if the Java type can't be fetched
                                try{
                                    // On success the returned type is discarded and typeStr stays
                                    // null, so the null check below reads the type name from
                                    // getJavaType instead.
                                    attr.getJavaType();
                                }catch (Exception ee){
                                    typeStr = ((AttributeDefHelper)attr).getJavaTypeName();
                                }
                                if (typeStr ==null)
                                    typeStr = attr.getJavaType().getName();
                                int prec = attr.getPrecision();
                                int scale = attr.getScale();
                                line += delimiter2+attrName+delimiter2+index+delimiter2+colName+delimiter2+attrKind+delimiter2+typeStr+delimiter2+prec+delimiter2;
                                // A scale of -127 is treated as "no scale": the line ends with an
                                // empty last field after the precision.
                                if (scale != -127)
                                    line+=scale;
                                out.println(line);
                            }
                        }
                    }
                }
            }
        }
        catch(Exception e){
            try {
                out.println("VO Contents"+","+"No Data Available"+","+","+","+","+","+","+",");
            } catch(Exception ex){}
        }
    }


/**
 * Outputs the Java RT Parameters
 */
    public void showJavaRTParameters(IASPrintWriter out)
    {
        int total =1;
        Vector matrix[] = null;
        int width = 0;
        out.setStartsWith("javaRTLine:");
        try{
            // System properties form a Hashtable, so their keys can be gathered and then sorted
            // ascending, case-insensitively, before printing.
            Hashtable rtParams = System.getProperties();
            Enumeration rtKeys = rtParams.keys();
            Vector keys = new Vector();
            while(rtKeys.hasMoreElements()){
                String key = rtKeys.nextElement().toString();
                keys.add(key);
            }
            String sortedKeys[] = sortStringVector(keys,false);

            for (int i = 0; i<sortedKeys.length; i++){
                // Only java.class.path is excluded; every other property prints as key,value.
                if (sortedKeys[i].compareTo("java.class.path") != 0)
                    out.println(sortedKeys[i]+delimiter+(String)rtParams.get(sortedKeys[i]));
            }
        }catch(Exception e){
            e.printStackTrace();
            // Failures are also announced on standard output, alongside the stack trace and the
            // placeholder row.
            System.out.println("WARNING: No Java Runtime parameters fetched ");
            try{
                out.println("No Data Available"+","+",");
            }catch(Exception ee){}
        }
    }


//Sort the String vector in ascending order if order is false and descending order if true.
    private String[] sortStringVector(Vector dataVect, boolean order){
        int size = dataVect.size();
        String returnDataStrArr[] = new String[size];
        for (int i = 0; i < size; i++){
            returnDataStrArr[i] = (String) dataVect.elementAt(i);
        }
        Vector matrix[] = null;
        for (int i = 0; i < returnDataStrArr.length; i++)
        {
            for (int j = i + 1; j < returnDataStrArr.length; j++)
            {
                // Ascending when order is false, descending when true. Strings that compare equal
                // ignoring case are never swapped.
                if ((returnDataStrArr[i].compareToIgnoreCase(returnDataStrArr[j]) < 0) && order ||
                    (returnDataStrArr[i].compareToIgnoreCase(returnDataStrArr[j]) > 0) && !order)
                {
                    String tmp = returnDataStrArr[i];
                    returnDataStrArr[i] = returnDataStrArr[j];
                    returnDataStrArr[j] = tmp;
                }
            }
        }
        return returnDataStrArr;
    }

    /**
     * Sorts a vector by name in ascending order if false and
     * descending order if true
     */
    private Vector sortPropVector(Vector dataV , boolean order)
    {
        int i, j;
        PropertyMetadata temp;
        int size= dataV.size();
        Vector matrix[] = null;
        for (i = 0; i < dataV.size(); i++)
        {
            for (j = i + 1; j < dataV.size(); j++)
            {
                // Names are read again on every comparison because earlier swaps may have changed
                // the element at position i.
                String first = ((oracle.jbo.common.PropertyMetadata)dataV.elementAt(i)).getName();
                String second =  ((oracle.jbo.common.PropertyMetadata)dataV.elementAt(j)).getName();

                if ((first.compareToIgnoreCase(second) < 0) && order ||
                    (first.compareToIgnoreCase(second) > 0) && !order)
                {
                    temp = ((oracle.jbo.common.PropertyMetadata)dataV.elementAt(i));
                    dataV.setElementAt(dataV.elementAt(j),i);
                    dataV.setElementAt(temp,j);
                }
            }
        }
        return  dataV;
    }


/**
 *  Fetches all the pools
 */
    private  Vector getAllPools(Object resPools[]){
        Vector pools = new Vector();
        for (int i= 0; i < resPools.length; i++){
            Enumeration keys =  ((ResourcePoolManager)resPools[i]).getResourcePools();
            while(keys.hasMoreElements())
                pools.add(keys.nextElement());
        }
        return  pools;
    }
}
