/*
 * Serves console pages for one monitored component target. It wraps an EMDClient for metric and
 * metadata lookups, caching results in a table the caller supplies, and passes runtime data and
 * configuration requests to a BC4JManagerClient picked per server instance. Callers first run the
 * setters (client, cache, target, locale, host) and then setOC4JName, which chooses or builds the
 * manager client. Later calls read manInst plus the pool, instance and view fields left by
 * getPoolNameFromId or the set...Dim methods. Link getters build paths from generateURLParams,
 * table getters wrap manager arrays for rendering, and the process methods check form input and
 * push it to the manager.
 */
package oracle.jbo.server.emd;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.eml.util.iAS.IASControlOperations;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.ias.RequestRefreshFlag;

/**
 * An instance holds the current selection (server instance, pool id, instance number, module and
 * view names) across calls. URL and table getters therefore depend on which setters ran before
 * them.
 */
public class BC4JEMConsoleImpl implements Constants{

  /**
   * Public status codes. The status getters in this class return localized labels rather than
   * these values.
   */
  public static final int UP = 1;
  public static final int DOWN = 0;
  public static final int UNKNOWN = -1;

  /**
   * Column render codes placed in the column-type arrays given to LinkTables and
   * BasicTableDataSource. Some tables also pass the literal 12345 in one column slot instead of
   * one of these codes.
   */
  private int TYPE_TEXT  = 0;
  private int TYPE_LINK  = 100;
  private int TYPE_IMAGE = 101;
  private int TYPE_NUMBER = 1;
  /**
   * Values passed to getCommonData as its poolType argument.
   */
  private byte SESSION_POOL = 1;
  private byte DATA_POOL = 2;

  public static int  appNum = 0;

  private EMDClient client;
  /**
   * Keyed by MetricQuery and holding MetricResult values. It is supplied by the caller and may
   * stay null, in which case getMetric fetches every time.
   */
  private Hashtable metricCache;
  private String targetType;
  private String targetName;
  private Locale locale;
  private TargetMetadata targetMetadata;
  private String containingTargetName;
  private String containingTargetType;
  // hostname to which EMD & OC4JManager is running
  private String hostname = "";
  // current BC4JManagerClient instance 
  private BC4JManagerClient manInst = new BC4JManagerClient();

  /**
   * Stays -1 until getPoolNameFromId or a set...Dim method parses a pool id. Link getters append
   * it as is, so links built before then carry pID=-1.
   */
  private long pID = -1;
  private int  inNo = 0;
  private String cAppModName = null;
  private String cViewName = null;
  /**
   * Left null until getPoolNameFromId runs, and string concatenation then writes "null" into the
   * PoolName parameter.
   */
  private String poolName = null;
  
  // current OC4J name
  private String mCurrOC4JName = null;
  // default OC4J name
  private String defOC4JName = null;  
  // store the server name and the manager client instance
  private Hashtable manInstTable = new Hashtable();
  // OPMN port numbers
  private Hashtable manInstPort = new Hashtable();
  // Password table
  private Hashtable pTable = new Hashtable();

  /**
   * Must be set before any metric, metadata or port lookup, because those methods call the client
   * directly.
   */
  public void setEMDClient(EMDClient client) {
    this.client = client;
  }

  /**
   * The table is shared by reference, so clearCache empties the caller's table. clearCache throws
   * NullPointerException if no table was set.
   */
  public void setMetricCache(Hashtable metricCache) {
    this.metricCache = metricCache;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  /**
   * GetResource.setLocale is called on the class, so getLabel lookups follow that class-level
   * setting. The field here is used only for the timestamp format.
   */
  public void setLocale(Locale locale) {
    this.locale = locale;
    GetResource.setLocale(locale);    
  }

  public void setContainingTargetName(String name) {
    containingTargetName = name;
  }

  public void setContainingTargetType(String type) {
    containingTargetType = type;
  }

  public String getTargetName() {
    return targetName;
  }

  public String getTargetType() {
    return targetType;
  }

  public void clearCache() {
    metricCache.clear();
  }
  
  /**
   * Formats the current time with a FULL date style and a LONG time style in the console locale.
   * The result becomes argument 0 of the REFRESH_TIME label.
   */
  public String getTimestamp() {
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL,
                                                   DateFormat.LONG, locale);
    return getLabel("REFRESH_TIME",
                    new Object[]{ df.format(new Date()) });
  }

  public String getLabel(String resId) {
    return GetResource.getLabel(resId);
  }

  public String getLabel(String resId, Object args[]) {
    return GetResource.getLabel(resId, args);
  }

  /**
   * Checks the cache first. On a miss it fetches from the client; any of the four exceptions is
   * printed to stderr and yields null. Failed fetches return before the put below, so they are
   * tried again on the next call.
   */
  private MetricResult getMetric(MetricQuery mq) {
    MetricResult metric = null;
    if (metricCache != null)
      metric = (MetricResult)metricCache.get(mq);

    if (metric == null) {
      try {
        metric = client.getMetric(mq, true);
      }
      catch (NoSuchTargetException e) {
        System.err.println(e);
        return null;
      }
      catch (NoSuchMetricException e) {
        System.err.println(e);
        return null;
      }
      catch (MetricGetException e) {
        System.err.println(e);
        return null;
      }
      catch (CommException e) {
        System.err.println(e);
        return null;
      }
      if (metricCache != null)
        metricCache.put(mq, metric);
    }

    // A result whose value rows are null is still cached but always reported as null. Callers
    // therefore see the same null for an empty metric and for a failed fetch.
    if (metric.getValueRows() == null)
      return null;
    else
      return metric;
  }

  /**
   * Builds the query from the current targetType and targetName, so the setters must run first for
   * the lookup to hit the intended target.
   */
  private MetricResult getMetric(String metricName) {
    return getMetric(new MetricQuery(targetType, targetName,metricName));
  }

  /**
   * Loads the metadata lazily. A failure leaves the field null, so the next call tries again.
   * setTargetName and setTargetType do not clear the field, so the first successful load is kept
   * for the life of this object.
   */
  private TargetMetadata getTargetMetadata() {
    if (targetMetadata == null) {
      try   {
        targetMetadata =
          client.getTargetMetadata(getTargetType(), getTargetName());
      }
      catch (NoSuchTargetException e) {
        System.err.println(e);
        return null;
      }
      catch (CommException e) {
        System.err.println(e);
        return null;
      }
    }

    return targetMetadata;
  }

  /**
   * Falls back to the UNKNOWN label when the metadata cannot be loaded.
   */
  public String getTargetTypeLabel() {
    TargetMetadata tmd = getTargetMetadata();
    if (tmd == null)
      return getLabel("UNKNOWN");
    else
      return tmd.getDisplayLabel();
  }

  public void stopServer(){
  }

  public void restartServer(){
  }

  /**
   * Keeps the part of the URI between "/emd/" and the last dot, then rebuilds a console path with
   * "$key=value" context pieces followed by the request parameters. Example: "/emd/ias/x/bc4j.uix"
   * becomes "/emd/console/ias/x/bc4j$ctxName1=..." and then "?a=1&b=2". If "/emd/" or a dot is
   * missing, the whole URI is kept.
   */
  public String getRefreshURL(HttpServletRequest request) {
    String thisURL = request.getRequestURI();
    int idx = thisURL.indexOf("/emd/");
    int lastIdx = thisURL.lastIndexOf('.');
    if ((idx != -1) && (lastIdx != -1)) {
      thisURL = thisURL.substring(idx+5, lastIdx);
    }
    thisURL = "/emd/console/"+thisURL+"$ctxName1="+
              containingTargetName+"$ctxType1="+containingTargetType+
              "$target="+getTargetName()+"$type="+
              getTargetType();
    // The instance piece goes before the query string, inside the path, just like the other "$"
    // context values.
    if(mCurrOC4JName!=null) thisURL += "$OC4J="+mCurrOC4JName;
    boolean firstParam = true;
    Enumeration names = request.getParameterNames();
    while (names.hasMoreElements()) {
      String paraName = (names.nextElement()).toString();
      String paraValue = request.getParameter(paraName);

      if (firstParam) {
        thisURL += "?";
        firstParam = false;
      } else {
        thisURL += "&";
      }
      // Names and values are URL-encoded, but the "$" context values above are not.
      thisURL += encodeQueryPart(paraName)+"="+
                 encodeQueryPart(String.valueOf(paraValue));
    }

    return thisURL;
  }

  /**
   * UTF-8 is a charset every Java platform must support, so the checked exception is only turned
   * into an unchecked one to satisfy the compiler.
   */
  private static String encodeQueryPart(String part) {
    try {
      return URLEncoder.encode(part, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  /**
   * getRequestURI excludes the query string, so only a "OC4J=" piece in the path is found. The
   * value runs to the next "$" or to the end. Example: ".../x$OC4J=home$type=t" gives "home". With
   * no match the result is an empty string.
   */
  public static String getOC4JNameFromURI(HttpServletRequest request) {
    String mURI = request.getRequestURI();
    int idx = mURI.indexOf("OC4J=");
    String ocName = "";
    if(idx==-1) return ocName;
    int idx1 = mURI.indexOf('$', idx);
    if(idx1!=-1) {
      ocName = mURI.substring(idx+5, idx1);
    } else {
      ocName = mURI.substring(idx+5);
    }
    return ocName;
  }

  /**
   * Rebuilds the current request as a link: the unchanged URI plus every parameter, URL-encoded
   * and joined with "?" and then "&". No context pieces are added.
   */
  public static String getLinkDestination(HttpServletRequest request) {
    String thisURL = request.getRequestURI();
    boolean firstParam = true;
    Enumeration names = request.getParameterNames();
    while (names.hasMoreElements()) {
      String paraName = (names.nextElement()).toString();
      String paraValue = request.getParameter(paraName);

      if (firstParam) {
        thisURL += "?";
        firstParam = false;
      } else {
        thisURL += "&";
      }
      thisURL += encodeQueryPart(paraName)+"="+
                 encodeQueryPart(String.valueOf(paraValue));
    }
    return thisURL;
  }

  /**
   * Any failure, checked or not, yields an empty string, which processLogAdmin passes on to the
   * manager as is.
   */
  private String getOracleHome() {
    try {
      return IASControlOperations.getOracleHome(client, targetType, targetName);
    } catch (Exception e) {
      return "";
    }
  }

  // get status information
  public String getStatus() {
    // Status comes from the manager client's enable flag, not from a metric. A client that
    // setOC4JName failed to connect still reports DOWN here.
    if(manInst==null || manInst.isEnable()==false) {
      return getLabel("DOWN");
    } else {
      return getLabel("UP");
    }
  }

  public String getStatusLight() {
    if(manInst==null || manInst.isEnable()==false) {
      return "/emd/images/trafficRed.gif";
    } else {
      return "/emd/images/trafficGreen.gif";
    }
  }

  /**
   * Returns element 0 of getMemoryInfo. getFreeJVMMem reads element 1 from a separate call, so the
   * two figures come from separate requests. Both give an empty string when no data is available.
   */
  public String getTotalJVMMem() {
    if(manInst!=null) {
      String[] mInfo = manInst.getMemoryInfo();
      if(mInfo!=null) return mInfo[0];
    }
    return "";
  }

  public String getFreeJVMMem() {
    if(manInst!=null) {
      String[] mInfo = manInst.getMemoryInfo();
      if(mInfo!=null) return mInfo[1];
    }
    return "";
  }

  // get link items
  public Link getBc4jRuntimeParametersLink() {
    Link bc4jlink = new Link();
    bc4jlink.setText(getLabel("BC4J_RT_DEF_PARAS"));
    bc4jlink.setDestination("/emd/console/ias/oracle_bc4j/bc4jdefruntime"+
                            generateURLParams()+"&helpid=bc4j_default_params_html");
    return bc4jlink;
  }
  /**
   * The pool links carry pID and PoolName from the last getPoolNameFromId call, so that call must
   * come first.
   */
  public Link getPoolStatisticLink() {
    Link bc4jlink = new Link();
    bc4jlink.setText(getLabel("POOL_STATISTICS"));
    bc4jlink.setDestination("/emd/console/ias/oracle_bc4j/poolstatistics"+generateURLParams()+
                            "&helpid=bc4j_appmodstatspage_html&pID="+pID+
                            "&PoolName="+poolName);                                
    return bc4jlink;
  }
  public Link getPoolSessionLink() {
    Link bc4jlink = new Link();
    bc4jlink.setText(getLabel("POOL_SESSION"));
    bc4jlink.setDestination("/emd/console/ias/oracle_bc4j/poolsession"+generateURLParams()+
                            "&helpid=bc4j_session_html&pID="+pID+
                            "&PoolName="+poolName);                                                        
    return bc4jlink;
  }
  
  public Link getPoolAdminLink() {
    Link bc4jlink = new Link();
    bc4jlink.setText(getLabel("POOL_ADMIN"));
    bc4jlink.setDestination("/emd/console/ias/oracle_bc4j/pooladmin"+generateURLParams()+
                            "&helpid=bc4j_poolingconfig_html&pID="+pID+
                            "&PoolName="+poolName);
    return bc4jlink;
  }

  /**
   * Each context value goes through formatCtxName before it is placed in the log selector path.
   * Parameter 5 embeds a return path to the bc4j page built from generateURLParams, so the final
   * URL holds a second "?". mCurrOC4JName is written as "null" when no instance has been chosen.
   */
  public Link getLogReaderLink() {
    String ctx = "$ctxName1="+formatCtxName(containingTargetName)+
                 "$ctxType1="+formatCtxName(containingTargetType)+
                 "$target="+formatCtxName(getTargetName())+
                 "$type="+formatCtxName(getTargetType())+
                 "?event=doQuery&5=/emd/console/ias/oracle_bc4j/bc4j"+
                 "$OC4J="+mCurrOC4JName+
                 generateURLParams();
    Link bc4jlink = new Link();
    bc4jlink.setText(getLabel("LOG_READER"));
    bc4jlink.setDestination("/emd/console/ias/logging/view/LogSelector"+ctx+"&3=BC4J&6=BC4J");
    return bc4jlink;
  }
  public Link getLogAdminLink() {
    Link bc4jlink = new Link();
    bc4jlink.setText(getLabel("LOG_ADMIN"));
    bc4jlink.setDestination("/emd/console/ias/oracle_bc4j/logadmin"+generateURLParams()+
                            "&helpid=bc4j_log_admin_html");          
    return bc4jlink;
  }
  public Link getJavaRuntimeParametersLink() {
    Link bc4jlink = new Link();
    bc4jlink.setText(getLabel("JAVA_RT_PARAS"));
    bc4jlink.setDestination("/emd/console/ias/oracle_bc4j/javart"+generateURLParams()+
                            "&helpid=bc4j_runtimeparams.html");
    return bc4jlink;
  }

  /**
   * Returns a bare URL string rather than a Link, for use as a forward or redirect target.
   */
  public String getPropAdminConfirmPage() {
    return "/emd/console/ias/oracle_bc4j/paraadmin"+generateURLParams()+
           "&helpid=bc4j_volist.html";
  }

  /**
   * Same base page as getOC4JAdminConfirmPage, but it carries an event parameter instead of a help
   * id.
   */
  public String getStopServerURL() {
    return "/emd/console/ias/oracle_bc4j/bc4j"+generateURLParams()+"&event=stopserver";
  }

  public String getRestartServerURL() {
    return "/emd/console/ias/oracle_bc4j/bc4j"+generateURLParams()+"&event=restartserver";
  }

  /**
   * Example: containing target c1 of type ct, target t1 of type tt, current instance home gives
   * "$ctxName1=c1$ctxType1=ct$target=t1$type=tt?OC4J=home". The current name wins over the default
   * name. Values are not encoded. The trailing "?" is always present, so callers append further
   * parameters with "&".
   */
  private String generateURLParams() {
    String retParams = "$ctxName1="+containingTargetName+"$ctxType1="+
                       containingTargetType+"$target="+getTargetName()+
                       "$type="+getTargetType()+"?";
    if(mCurrOC4JName!=null) {
      retParams += "OC4J="+mCurrOC4JName;
    } else if(defOC4JName!=null) {
      retParams += "OC4J="+defOC4JName;
    }
    return retParams;
  }

  // escapes every '_' as "*_"
  private String formatCtxName(String inString) {
    // Example: "a_b_c" becomes "a*_" with rest "b_c", then "a*_b*_" with rest "c", and finally
    // "a*_b*_c". Null or empty input gives an empty string.
    if(inString==null || inString.length()==0 ) return "";
    String retString = "";

    do {
      int idx = inString.indexOf('_');
      if(idx==-1) break;
      retString += inString.substring(0,idx)+"*_";
      inString = inString.substring(idx+1);
    } while(true);
    retString += inString;
    return retString;
  }

  // OC4J instance related
  public byte setOC4JName(String curName) {
    if(curName==null) {
      if(defOC4JName==null || defOC4JName.length()==0) {
        // no OC4J name known
        return 5;
      } else {
        curName = defOC4JName;
      }
    }
    // A cached client that is no longer enabled falls through and is replaced. Its cached port is
    // still reused, because getPortNumber is called with rePort false.
    manInst = (BC4JManagerClient)manInstTable.get(curName);
    if(manInst!=null && manInst.isEnable()) {
      mCurrOC4JName = curName;
      return 1;
    }
    // May block for up to the retry limit in getPortNumber when the port metric has no rows yet.
    int portNumber = getPortNumber(curName, false);
    manInst = new BC4JManagerClient(curName, portNumber);
    manInst.setHostName(hostname);
    manInst.setOC4JAdminPassword(getPassword(curName));
    byte retStatus = manInst.setOC4JName(curName);
    if(retStatus == 1) {
      mCurrOC4JName = curName;
      manInstTable.put(curName, manInst);
      manInstPort.put(curName, new Integer(portNumber));
    }
    return retStatus;
  }

  public String getDefaultOC4JName() {
    return defOC4JName;
  }

  public void setDefaultOC4JName(String ocName) {
    defOC4JName = ocName;
  }

  public void setHostName(String theHostName) {
    hostname = theHostName;
  }

  /**
   * Returns the password stored by setPassword for this instance name, or a fixed default when
   * none was stored.
   */
  public String getPassword(String ocName) {
    String pswd = (String)pTable.get(ocName);
    if(pswd==null) return "welcome";
    return pswd;
  }

  public void setPassword(String ocName, String pswd) {
    pTable.put(ocName, pswd);
  }

  /**
   * Queries the client directly, with the shared refresh flag, so this lookup bypasses
   * metricCache. It returns -2 when the metric has no rows. Otherwise it parses the port of the
   * first row whose process type equals ocn and whose name is RMI, ignoring case. Example: a row
   * (home, rmi, 3101) for ocn "home" gives 3101. No match, a null result, a parse failure or any
   * exception gives -1.
   */
  private int getOC4JRMIPortNumber(String ocn) {
    int rmiPort = -1;
    MetricResult rs = null;
    MetricQuery mq =
      new MetricQuery(targetType, targetName, "opmn_connect");
    try {
      rs = client.getMetric(mq, RequestRefreshFlag.getInstance().getRefreshFlag());
      if (rs != null) {
        Vector vrs = rs.getValueRows();
        int opmnIas = rs.findColPos("opmn_ias_component");
        int pt = rs.findColPos("opmn_process_type");
        int pn = rs.findColPos("name");
        int ppn = rs.findColPos("port.value");
        int rs_size = (vrs == null) ? 0 : vrs.size();
        if (rs_size == 0) return -2;
        for (int i = 0; i < rs_size; i++) {
          ValueRow vr = (ValueRow)vrs.elementAt(i);
          String iasComponent   = vr.getValue(opmnIas);
          String process_type   = vr.getValue(pt);
          String protocolName   = vr.getValue(pn);
          String pport          = vr.getValue(ppn);
          // Rows missing either the process type or the protocol name are skipped rather than
          // failing the scan.
          if(process_type==null || protocolName==null) {
            continue;
          }
          if(process_type.equals(ocn)) {
            if(protocolName.equalsIgnoreCase("RMI")) {
              try {
                rmiPort = Integer.parseInt(pport);
              } catch(Exception e1) {
                e1.printStackTrace();
              }
              // Stops at the first RMI row even when its port failed to parse, leaving -1.
              break;
            }
          }
        }

      } // rs != null
    } catch(Exception e) {
      e.printStackTrace();
    }
    return rmiPort;
  }

  /**
   * With rePort false, a port cached by a successful setOC4JName is returned without any query.
   * The result is not stored here, since setOC4JName caches it only after connecting.
   */
  private int getPortNumber(String ocName, boolean rePort) {
    int rPort = -1;
    Integer pNum;
    
    if (rePort) {// force to get the new port number
      pNum = null;
    } else { // check cache first
      pNum = (Integer)manInstPort.get(ocName);
    }
    if (pNum != null) return pNum.intValue();
    // try to get the new port
    rPort = getOC4JRMIPortNumber(ocName);
    // The value -2 means the metric was empty. It is retried five times, five seconds apart, and
    // any remaining -2 becomes -1, so callers only ever see a port or -1.
    if(rPort==-2) { // OPMN agent not available at the beginning
      // wait and try again later
      for(int k=0;k<5;k++) { // 25 seconds max
        try {
          // An interrupt is swallowed, which only cuts the current wait short; the loop then
          // continues.
          Thread.currentThread().sleep((long)5000);
        } catch (Exception ee) { }
        rPort = getOC4JRMIPortNumber(ocName);
        if (rPort != -2) break;
      }
      if(rPort==-2) rPort = -1;
    }
    return rPort;
  }
  
  // The following methods are used for OC4J Pool JSP page
  
  // get the pool parameter labels
  public String getPoolParaLabel(int index) {
    // Indexes 1 to 7 match the paraInput1 to paraInput7 fields checked by processPoolAdmin. Any
    // other index gives an empty string.
    switch(index) {
    case 1: return getLabel("INIT_POOL_SIZE_LABEL");
    case 2: return getLabel("MAX_POOL_SIZE_LABEL");
    case 3: return getLabel("REF_POOL_SIZE_LABEL");
    case 4: return getLabel("MIN_AVAIL_POOL_SIZE_LABEL");
    case 5: return getLabel("MAX_AVAIL_POOL_SIZE_LABEL");
    case 6: return getLabel("MAX_POOL_INACTIVE_AGE_LABEL");
    case 7: return getLabel("POOL_MONITOR_SLEEP_INTERVAL_LABEL");
    default: return "";
    }
  }
  // get pool parameter values
  public String[][] getPoolParaValues() {
    // Reads the pool chosen by the last pID update. When the manager returns null, a 2×7 array of
    // empty strings is returned, so the page can index every cell without null checks.
    String[][] pval = manInst.getPoolIntegerValue(pID);
    if(pval==null) {
      pval = new String[2][7];
      for (int i=0;i<2;i++) {
        for(int j=0;j<7;j++) {
          pval[i][j] = "";
        }
      }
    }
    return pval;
  }
  // get check box parameter labels
  public String getPoolCheckText(int index) {
    // Indexes 1 to 5 match the check1 to check5 fields read by processPoolAdmin.
    switch(index) {
      case 1: return getLabel("POOL_DO_FAILOVER_LABEL");
      case 2: return getLabel("POOL_DO_CONN_POOLING_LABEL");
      case 3: return getLabel("POOL_DYNAMIC_JDBC_LABEL");
      case 4: return getLabel("POOL_RESET_NON_TXN_LABEL");
      case 5: return getLabel("POOL_DO_AM_POOLING_LABEL");
      default: return "";
    }
  }
  // get check box parameter values
  public String[][] getPoolCheckStatus() {
    // Same fallback as getPoolParaValues, but 2×5 to match the five check boxes.
    String[][] pval = manInst.getPoolCheckValue(pID);
    if(pval==null) {
      pval = new String[2][5];
      for (int i=0;i<2;i++) {
        for (int j=0;j<5;j++) {
          pval[i][j] = "";
        }
      }
    }
    return pval;
  }

  // The following methods will return URLs with parameters of forward go, link go
  // and redirection for corresponding event handler.
  public String getLogAdminConfirmPage() {
    return "/emd/console/ias/oracle_bc4j/logadmin"+generateURLParams()+
           "&helpid=bc4j_log_admin_html";
  }
  
  public String getPoolAdminConfirmPage() {
    return "/emd/console/ias/oracle_bc4j/pooladmin"+generateURLParams()+
           "&helpid=bc4j_poolingconfig_html&pID="+pID;
  }
  
  public String getOC4JAdminConfirmPage() {
    return "/emd/console/ias/oracle_bc4j/bc4j"+generateURLParams()+
           "&helpid=bc4j_on_oc4j_instance_html";
  }
  
  // The following methods are used for getting tables for JSP pages
  
  public LinkTables getBC4JInOC4JTable() {
    // Rows come from the literal array here, not from the manager client. The seven column types
    // line up with the seven column names. Columns 1 and 3 are links whose base URLs come from
    // getOC4JLinkName and getBC4JLinkName.
    String[][] data = {{"1", "OC4J_Home", "/emd/images/up.gif", "View Pools", "1", "17168.23", "12497.4"},
                       {"2", "OC4J_Demos", "/emd/images/down.gif", "View Pools", "0", "0", "0"}};
    BasicTableDataSource btd = new BasicTableDataSource();
    btd.setDataArray(data);
    btd.setColumnCount(7);
    btd.setColumnNames(new String[] { getLabel("TABLE_INDEX"),
                                      getLabel("OC4J_INST_NAME"),
                                      getLabel("STATUS"),
                                      getLabel("BC4J_INFO"),                                                    
                                      getLabel("POOL_NUMBER"),
                                      getLabel("TOTAL_JVM_MEM"),
                                      getLabel("FREE_JVM_MEM")
                                      });
    //Used to render the columns
    LinkTables etm = new LinkTables(btd);
    etm.setColumnType(new int[] { TYPE_TEXT,
                                  TYPE_LINK,
                                  TYPE_IMAGE,
                                  TYPE_LINK,                              
                                  TYPE_NUMBER,
                                  TYPE_NUMBER,
                                  TYPE_NUMBER
                                });
    etm.setLinkValue(1, getOC4JLinkName());
    etm.setLinkValue(3, getBC4JLinkName());
    etm.setLinkValueIndex(0, 1);
    etm.setLinkValueName(0, "&OC4J=");
    return etm;
  }

  private String getOC4JLinkName() {
    return "/emd/console/ias/oracle_bc4j/poolinfo"+generateURLParams()+
           "&helpid=bc4j_poolinformation_html";           
  }

  private String getBC4JLinkName() {
    return "/emd/console/ias/oracle_bc4j/bc4j"+generateURLParams()+
           "&helpid=bc4j_on_oc4j_instance_html";
  }

  public LinkTables getAppModuleTable() {
    BasicTableDataSource btd = new BasicTableDataSource();
    // The data comes from the manager client currently in manInst, so setOC4JName must have picked
    // an instance first.
    String[][] data = manInst.getAMPoolList();
    btd.setDataArray(data);
    btd.setColumnCount(4);
    btd.setColumnNames(new String[] { getLabel("APP_MOD_POOL_NAME"),
                                      getLabel("TOTAL_AM_NUMBER"),
                                      getLabel("APP_MOD_LAST_CREATE_TIME"),
                                      getLabel("APP_MOD_POOL_CREATED_TIME")
                                      });
    //Used to render the columns
    LinkTables etm = new LinkTables(btd);
    // Column 0 is a link, and column 1 uses the literal 12345 as its type. Both columns get the
    // same pool info base link.
    etm.setColumnType(new int[] { TYPE_LINK,
                                  12345,
                                  TYPE_NUMBER,
                                  TYPE_TEXT
                                });
    etm.setLinkValue(0, getAppModLinkName());
    etm.setLinkValue(1, getAppModLinkName());
    etm.setLinkValueIndex(1, 0);
    etm.setLinkValueName(1, "&PoolName=");
    // The column count is 4, while this link setting refers to index 4, one past the last
    // displayed column.
    etm.setLinkValueIndex(0, 4);
    etm.setLinkValueName(0, "&pID=");
    return etm;
  }

  private String getAppModLinkName() {
    return "/emd/console/ias/oracle_bc4j/poolinfo"+generateURLParams()+
           "&helpid=bc4j_poolinformation_html";
  }

  private String getSessionLinkName() {
    return "/emd/console/ias/oracle_bc4j/poolsession"+generateURLParams()+
           "&helpid=bc4j_session_html";
  }

  /**
   * Sets pID and poolName as side effects. The pool links, getPoolParaValues and
   * getViewObjectLinkName read them later. A non-numeric id throws NumberFormatException to the
   * caller.
   */
  public String getPoolNameFromId(String poolId) {
    pID = Long.parseLong(poolId);
    poolName = manInst.getPoolNameFromId(pID);

    return poolName;
  }
  
  /**
   * The group name column links to the property admin page. One link setting refers to index 3,
   * one past the three named columns, with an empty parameter name.
   */
  public LinkTables getRuntimePropertyGroups() {
    BasicTableDataSource btd = new BasicTableDataSource();
    btd.setDataArray(manInst.getBC4JPropertyGroups());
    btd.setColumnCount(3);
    btd.setColumnNames(new String[] { getLabel("GROUP"),
                                      getLabel("GROUP_DESC"),                                      
                                      getLabel("GROUP_TOTAL_NUMBER")
                                      });
    LinkTables etm = new LinkTables(btd);
    etm.setColumnType(new int[] { TYPE_LINK,
                                  TYPE_TEXT,
                                  TYPE_NUMBER
                                });
    etm.setLinkValue(0, getPropertyGroupLinkName());
    etm.setLinkValueIndex(1, 0);
    etm.setLinkValueName(1, "&Group=");
    etm.setLinkValueIndex(0, 3);
    etm.setLinkValueName(0, "");
    return etm;
  }

  public String getPropertyGroupLinkName() {
    return "/emd/console/ias/oracle_bc4j/paraadmin"+generateURLParams();
  }

  // get properties of one group
  public String[][] getPropertiesOfGroup(String grouName) {
    // The group name is passed to the manager unchanged.
    return manInst.getBC4JProperties(grouName);
  }
  
  /**
   * Column 4 uses the literal 12345 type and receives the view object link. The link settings add
   * the instance number as Instance and the name as AMName.
   */
  public LinkTables getAppModuleInstances() {
    BasicTableDataSource btd = new BasicTableDataSource();
    btd.setDataArray(manInst.getAMInstancesList());
    btd.setColumnCount(7);
    btd.setColumnNames(new String[] { getLabel("APP_MOD_INSTANCE_NO"),
                                      getLabel("NAME"),
                                      getLabel("APP_MOD_AVAILABLE"),
                                      getLabel("APP_MOD_CREATE_TIME"),
                                      getLabel("APP_MOD_VO_NUMBER"),
                                      getLabel("APP_MOD_VL_NUMBER"),
                                      getLabel("APP_MOD_NESTED")
                                      });
    LinkTables etm = new LinkTables(btd);
    etm.setColumnType(new int[] { TYPE_TEXT,
                                  TYPE_TEXT,
                                  TYPE_TEXT,
                                  TYPE_NUMBER,
                                  12345,
                                  TYPE_NUMBER,
                                  TYPE_NUMBER
                                });
    etm.setLinkValue(4, getViewObjectLinkName());
    etm.setLinkValueIndex(0, 0);
    etm.setLinkValueName(0, "&Instance=");
    etm.setLinkValueIndex(1, 1);
    etm.setLinkValueName(1, "&AMName=");
    return etm;
  }

  /**
   * Carries the current pID. The target page expects setViewObjectDimension to have been called
   * with that pool.
   */
  public String getViewObjectLinkName() {
    return "/emd/console/ias/oracle_bc4j/amviewobject"+generateURLParams()+
           "&helpid=bc4j_volist_html&pID="+pID;
  }
  
  public BasicTableDataSource getAppModuleUserData() {
    BasicTableDataSource btd = new BasicTableDataSource();
    btd.setDataArray(manInst.getAMPoolUserData());
    btd.setColumnCount(2);
    btd.setColumnNames(new String[] { getLabel("PROPERTY_NAME"),
                                      getLabel("PARAMETER_VALUE") });
    return btd;
  }
  
  // get lifetime data
  public BasicTableDataSource getAppModuleLifetimeData() {
    return getCommonData(1, 2, DATA_POOL);
  }
  // get state management data
  public BasicTableDataSource getStateManagementData() {
    return getCommonData(4, 2, DATA_POOL);
  }
  // get app pool use data
  public BasicTableDataSource getAppPoolUseData() {
    return getCommonData(7, 6, DATA_POOL);
  }
  // get app module data
  public BasicTableDataSource getAppModuleData() {
    return getCommonData(14, 7, DATA_POOL);
  }
  // get app module age data
  public BasicTableDataSource getAppModuleAgeData() {
    return getCommonData(22, 8, DATA_POOL);
  }

  /**
   * Each caller asks for a different window by start index and row count: (1,2), (4,2), (7,6),
   * (14,7), (22,8), and for sessions (31,2) and (34,4). Each next start equals the previous start
   * plus its count plus one. The result is always a two-column name/value table.
   */
  private BasicTableDataSource getCommonData(int startIndex, int rowNum, byte poolType) {
    BasicTableDataSource btd = new BasicTableDataSource();
    if(poolType==SESSION_POOL) {
      btd.setDataArray(manInst.getAMPoolDetailData(startIndex, rowNum));
    } else {
      btd.setDataArray(manInst.getAMPoolDetailData(startIndex, rowNum));
    }
    btd.setColumnCount(2);
    btd.setColumnNames(new String[] { getLabel("PARAMETER_NAME"),
                                      getLabel("PARAMETER_VALUE") });
    return btd;
  }

  public BasicTableDataSource getSessionData() {
    return getCommonData(31, 2, SESSION_POOL);
  }

  public BasicTableDataSource getSessionAgeData() {
    return getCommonData(34, 4, SESSION_POOL);
  }


  /**
   * Parses both numbers, which throw NumberFormatException on bad input, and stores the selection
   * read by getViewObjects and getViewAttrLinkName.
   */
  public void setViewObjectDimension(String poolId, String instanceNo, String appModName) {
    pID = Long.parseLong(poolId);
    inNo = Integer.parseInt(instanceNo);
    cAppModName = appModName;
  }

  public LinkTables getViewObjects() {
    BasicTableDataSource btd = new BasicTableDataSource();
    // Uses pID and inNo from the last setViewObjectDimension call.
    btd.setDataArray(manInst.getViewObjectList(pID, inNo));
    btd.setColumnCount(11);
    btd.setColumnNames(new String[] { getLabel("NAME"),
                                      getLabel("VO_ATTR"),
                                      getLabel("VO_SQL_CLAUSE"),
                                      getLabel("VO_WHERE_CLAUSE"),
                                      getLabel("VO_ORDER_CLAUSE"),
                                      getLabel("VO_READ_ONLY"),
                                      getLabel("VO_FETCH_SIZE"),
                                      getLabel("VO_MAX_FETCH_SIZE"),
                                      getLabel("VO_ROWS_FETCH"),
                                      getLabel("VO_EXECUTABLE"),
                                      getLabel("VO_FORWARD_ONLY")
                                      });    
    
    LinkTables etm = new LinkTables(btd);
    etm.setColumnType(new int[] { TYPE_TEXT,
                                  TYPE_LINK,
                                  TYPE_TEXT,
                                  TYPE_TEXT,
                                  TYPE_TEXT,
                                  TYPE_TEXT,
                                  TYPE_NUMBER,
                                  TYPE_NUMBER,
                                  TYPE_NUMBER,
                                  TYPE_TEXT,
                                  TYPE_TEXT
                                });
    // The attribute column links to the attribute page, and each row adds its name as ViewName.
    etm.setLinkValue(1, getViewAttrLinkName());
    etm.setLinkValueIndex(0, 0);
    etm.setLinkValueName(0, "&ViewName=");
    return etm;
  }

  /**
   * Carries pID and the module name from the last set...Dim call. cAppModName is written as "null"
   * if it was never set.
   */
  public String getViewAttrLinkName() {
    return "/emd/console/ias/oracle_bc4j/amviewattribute"+generateURLParams()+
           "&helpid=bc4j_voattrs_html&pID="+pID+"&AMName="+cAppModName;
  }

  /**
   * Leaves inNo unchanged. getViewObjectAttribute reads only pID, the module name and the view
   * name.
   */
  public void setViewObjectAttributesDim(String poolId, String appModName, String viewName) {
    pID = Long.parseLong(poolId);
    cViewName = viewName;
    cAppModName = appModName;
  }

  public BasicTableDataSource getViewObjectAttribute() {
    BasicTableDataSource btd = new BasicTableDataSource();
    btd.setDataArray(manInst.getViewObjectAttributesList(pID, cAppModName, cViewName));
    btd.setColumnCount(6);
    btd.setColumnNames(new String[] { getLabel("NAME"),
                                      getLabel("VO_ATTR_COLNAME"),
                                      getLabel("VO_ATTR_KIND"),
                                      getLabel("VO_ATTR_TYPE"),
                                      getLabel("VO_ATTR_PREC"),
                                      getLabel("VO_ATTR_SCALE")
                                      });      
    // Column types are set on the data source itself. The result is not wrapped in LinkTables, so
    // this table has no links.
    btd.setColumnType(new int[] { TYPE_TEXT,
                                  TYPE_TEXT,
                                  TYPE_TEXT,
                                  TYPE_TEXT,
                                  TYPE_NUMBER,
                                  TYPE_NUMBER
                                });
    
    return btd;
  }

  /**
   * Returns "OK" or a message. The pool id comes from the request, not the pID field, and a
   * non-numeric id throws NumberFormatException. Each paraInput field from 1 to 7 must hold a
   * non-negative int. The first bad field returns its label plus PARAMETER_INVALID; for example,
   * paraInput3 set to "-1" reports the REF_POOL_SIZE label.
   */
  public String processPoolAdmin(HttpServletRequest req) {
    String poolIdStr = req.getParameter("pID");
    if (poolIdStr == null) return "Pool ID is missing";
    long poolId = Long.parseLong(poolIdStr);
    String temString = "";
    int temValue = 0;
    // First check the parameter values
    int[] paraValues = new int[7];
    for(int i=1;i<8;i++) {
      temString = req.getParameter("paraInput"+i);
      if(temString==null || temString.length()==0) {
        return getPoolParaLabel(i)+" "+getLabel("PARAMETER_INVALID");
      } else {
        try {
          // Values too large for an int throw NumberFormatException, which is caught and reported
          // as invalid just like text.
          temValue = Integer.parseInt(temString);
          if(temValue<0) {
            return getPoolParaLabel(i)+" "+getLabel("PARAMETER_INVALID");
          }
        } catch (Exception e) {
          return getPoolParaLabel(i)+" "+getLabel("PARAMETER_INVALID");
        }
        paraValues[i-1] = temValue;
      }
    }
    // Then check the checkbox
    String[] bCheck = new String[5];
    String temBoolString = "";
    // Unchecked HTML check boxes are not submitted. A missing or empty value therefore becomes
    // "false", and any other value becomes "true".
    for(int i=1;i<6;i++) {
      temString = req.getParameter("check"+i);
      if(temString==null || temString.length()==0) temBoolString = "false";
      else temBoolString = "true";
      bCheck[i-1] = temBoolString;
    }
    
    // Nothing is sent to the manager unless all seven numbers passed the checks above.
    if(manInst.setPoolParameters(poolId, paraValues, bCheck)) {
      return "OK";
    } else {
      return getLabel("PARAMETER_SET_FAILED");
    }
  }
  
  /**
   * Forwards every request parameter except the four page-control names as a property name/value
   * map. For repeated names getParameter supplies only the first value.
   */
  public String processPropAdmin(HttpServletRequest req) {
    Hashtable mSettings = new Hashtable();
    String paramName = "";
    Enumeration params = req.getParameterNames();
    while(params.hasMoreElements()) {
      paramName = (String)params.nextElement();
      if("helpid".equals(paramName) || "event".equals(paramName)
        || "OC4J".equals(paramName) || "Group".equals(paramName)) continue;
      mSettings.put(paramName, req.getParameter(paramName));
    }
    
    if(manInst.setProperties(mSettings)) {
      return "OK";
    } else {
      return getLabel("PROP_ADMIN_SETTINGS_CONFIRM_FAILED");
    }
  }
  
  public String getLogEnable() {
    return manInst.getLogEnable();
  }
  
  /**
   * Calls the manager only when the checkbox state differs from the current setting. If logging is
   * on and logenable is absent, it disables logging; if logging is off and logenable is present,
   * it enables it. Otherwise it returns "OK" without a call. Any current value other than "true"
   * (ignoring case) counts as off.
   */
  public String processLogAdmin(HttpServletRequest req) {
    String logChanged = req.getParameter("logenable");
    if(getLogEnable().equalsIgnoreCase("true")) { // Enabled
      if(logChanged==null) { // Disable
        return manInst.setLogEnable("false", getOracleHome(), mCurrOC4JName);
      }
    } else { // disabled
      if(logChanged!=null) {
        return manInst.setLogEnable("true", getOracleHome(), mCurrOC4JName);
      }
    }
    return "OK";
  }

}
