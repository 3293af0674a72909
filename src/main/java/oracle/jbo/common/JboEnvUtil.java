/*
 * Reads runtime settings from an environment Hashtable, from MOMProperties and from system
 * properties, and returns a fixed default whenever a value is missing or empty. Each environment
 * probe (applet, server, container, Java version) stores its answer in a pair of static flags, so
 * the underlying system property is read only on the first call. Host name, runtime id and
 * generated session numbers are also kept in static fields shared by all callers. The remaining
 * methods convert between the collection types, resize lists, read security flags and resolve a
 * temporary directory.
 */
package oracle.jbo.common;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.applet.Applet;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.jbo.ApplicationModule;
import oracle.jbo.PersistenceException;
import oracle.jbo.Version;

public class JboEnvUtil
{
  // Environment property keys
  public static String USE_CLIENT_SERVICE = "UseClientService";
  public static String APPLICATION_NAME= "ApplicationName";
  public static String JVM_ID = "RuntimeId";
  public static String ORACLE_SID = "Sid";
  public static String IAS_EM_DIAGNOSTIC_DELIM = ",";

  /**
   * Returned by getConnectionMode when the environment is null or holds no connection mode.
   */
  public static int  DEFAULT_CONNECTION_MODE    = 2;
  public static int  NULL_CONNECTION_MODE       = -1;
  public static boolean DEFAULT_USE_CLIENT_SERVICE = true;  
  public static String DEFAULT_APPLICATION_NAME = "";
  /**
   * Kept as text so that it goes through getInteger like string values from the environment;
   * getConnectionPort then yields -1.
   */
  private static String DEFAULT_CONNECTION_PORT = "-1";
  public static String DEFAULT_ORACLE_SID = "ORCL";

  /**
   * Set lazily by getDefaultHost. It stays null if the host lookup fails, so each later call tries
   * the lookup again.
   */
  private static String mDefaultHost = null;
  private static String mDefaultRuntimeId = null;

  public static String SESSION_ID = "SessionId";

  public static String getDeployPlatform(Hashtable env)
  {
    if (env != null)
    {
      return (String) env.get(PropertyMetadata.DEPLOY_PLATFORM.getName());
    }

    return null;
  }

  /**
   * Any platform other than exactly "LOCAL" counts as a client. The environment must carry a
   * deploy platform, because equals is called on the returned value.
   */
  public static boolean isClient(Hashtable env)
  {
    return !getDeployPlatform(env).equals("LOCAL");
  }

  /**
   * This is used as a check when trying to read a System property. A Java
   * applet cannot read a System property because of security restrictions.
   */
  private static boolean _isAppletCalled = false;
  private static boolean _isAppletValue = false;

  /**
   * A system property read that throws is taken to mean applet restrictions. Inside the server the
   * probe is skipped and the answer is false.
   */
  public static boolean isApplet()
  {
    if (_isAppletCalled)
    {
      return _isAppletValue;
    }

    boolean retval =true;
    if (inJServer())
    {
      retval =false;
    }
    else
    {
      try
      {
        System.getProperty("jbo.test.property");
        retval = false;
      }
      catch (Exception e)
      {
        retval = true;
      }
    }

    _isAppletCalled = true;
    _isAppletValue = retval;
    return _isAppletValue;
  }

  public static String getProperty(String key)
  {
    return getProperty(key, null);
  }

  /**
   * MOMProperties is consulted first. System properties are read only when that gives null, and a
   * security failure there leaves the result null.
   */
  public static String getProperty(String key, String deflt)
  {
    String prop = MOMProperties.getProperty(key, deflt);
    if (prop == null)
    {
      try
      {
        prop = System.getProperty(key, deflt);
      }
      catch (Exception e)
      { 
        prop = null;
      }
      if (prop != null && Diagnostic.isOn())
      {
        Diagnostic.println("WARNING: accessed system property for " + key + 
                           "= '" + prop + "'");
      }
    }

    // The literal text "null" is treated as no value. For example, a property set to "null"
    // returns null rather than the four-letter string.
    if (prop != null && prop.equals("null"))
    {
      prop = null;
    }

    return prop;
  }

  /**
   * Matching ignores case, so "true" and "TRUE" both give true. Any other text, such as "yes", and
   * any exception keep defaultValue.
   */
  public static boolean getPropertyAsBoolean(String name, boolean defaultValue)
  {
        boolean retval = defaultValue;
        
        try
        {
          String s = getProperty(name);
          if (s != null)
          {
            if (s.toUpperCase().equals("TRUE"))
            {
              retval = true;
            }
            else if (s.toUpperCase().equals("FALSE"))
            {
              retval = false;
            }
          }
        }
        catch (Exception e) {}

        return retval;
  }
  
  /**
   * A missing property gives defaultValue. A non-numeric value throws NumberFormatException from
   * getInteger, because it is not caught here.
   */
  public static int getPropertyAsInt(String name, int defaultValue)
  {
        Integer s = JboEnvUtil.getInteger(JboEnvUtil.getProperty(name));
        if (s != null)
        {
          return s.intValue();
        }
        return defaultValue;
      }

  /**
   * A SecurityException is swallowed, so the caller cannot tell whether the property was set. The
   * message is printed only when diagnostics are on.
   */
  public static void setSystemProperty(String key, String value)
  {
    try
    {
      System.setProperty(key, value);
    }
    catch (SecurityException se)
    {
      if (Diagnostic.isOn())
      {
        Diagnostic.println(StringManager.getString(
                      "oracle.jbo.common.CommonMessageBundle", "12300", 
                      null, new String[] { key, value }));
      }
    }
  }

  public static String getDefaultHost()
  {
    if (mDefaultHost == null)
    {
      try
      {
        InetAddress localHost = InetAddress.getLocalHost();
        // The name is upper-cased, so isSameHost matches only an environment host name that is
        // given in upper case.
        mDefaultHost = localHost.getHostName().toUpperCase();
      }
      catch (Exception e)
      {
        // Leave the default host unset
      }
    }

    return mDefaultHost;
  }

  public static String getHostName(Hashtable env)
  {
    String hostName = null;
    if (env != null)
    {
      hostName = (String) env.get(PropertyMetadata.HOST_NAME.getName());
    }

    return hostName;
  }

  public static String getDefaultRuntimeId()
  {
    if (mDefaultRuntimeId == null)
    {
      // Runtime.getRuntime() returns the single Runtime of this JVM, and its default toString
      // (class name plus hash) serves as an id for this JVM instance.
      mDefaultRuntimeId = "" + Runtime.getRuntime();
    }

    return mDefaultRuntimeId;
  }

  public static String getRuntimeId(Hashtable env)
  {
    if (env == null)
    {
      return getDefaultRuntimeId();
    }

    String runtimeId = (String) env.get(JVM_ID);
    // An absent or empty "RuntimeId" entry falls back to this JVM's own id.
    if (isEmptyString(runtimeId))
    {
      return getDefaultRuntimeId();
    }

    return runtimeId;
  }

  public static int getConnectionMode(Hashtable env)
  {
    if (env == null)
    {
      return DEFAULT_CONNECTION_MODE;
    }

    // The value may be an Integer or a numeric String. Any other type gives the default, and
    // non-numeric text throws NumberFormatException.
    Integer connectionMode = 
      JboEnvUtil.getInteger(env.get(PropertyMetadata.CONNECTION_MODE.getName()));
    
    if (connectionMode == null)
    {
      return DEFAULT_CONNECTION_MODE;
    }

    return connectionMode.intValue();
  }

  /**
   * Next number for generated session ids. Only getDefaultSessionId reads or increments it.
   */
  private static int mSessionId = 0;

  public static synchronized String getDefaultSessionId()
  {
    // Ids run Session0, Session1, and so on in call order. The counter is synchronized.
    return new String("Session" + mSessionId++);
  }

  /**
   * Each call without a usable id uses up a new number. For example, two calls with an empty
   * environment return "Session0" and then "Session1".
   */
  public static String getSessionId(Hashtable env)
  {
    if (env == null)
    {
      return getDefaultSessionId();
    }

    String sessionId = (String) env.get(SESSION_ID);
    if (isEmptyString(sessionId))
    {
      return getDefaultSessionId();
    }

    return sessionId;
  }

  public static boolean getUseClientService(Hashtable env)
  {
    if (env == null)
    {
      return DEFAULT_USE_CLIENT_SERVICE;
    }

    String useClientService = (String) env.get(USE_CLIENT_SERVICE);
    if (isEmptyString(useClientService))
    {
      return DEFAULT_USE_CLIENT_SERVICE;
    }

    // Only the exact values "false", "FALSE", "no" and "NO" turn the service off. Values such as
    // "False" or "0" leave it on.
    return !useClientService.equals("false") && !useClientService.equals("FALSE") &&
           !useClientService.equals("no") && !useClientService.equals("NO");
  }

  /**
   * Accepts an Integer, a String, or no entry at all. Null and the empty string both give -1, and
   * any other type throws IllegalArgumentException naming its class and value.
   */
  public static int getConnectionPort(Hashtable env)
  {
    if (env == null)
    {
      return getInteger(DEFAULT_CONNECTION_PORT);
    }

    Object connectionPort = env.get(PropertyMetadata.CONNECTION_PORT.getName());
    if (connectionPort == null)
    {
      return getInteger(DEFAULT_CONNECTION_PORT);
    }
    else if (connectionPort instanceof Integer)
    {
      return ((Integer) connectionPort).intValue();
    }
    else if (connectionPort instanceof String)
    {
      String connectionPort_str = (String) connectionPort;
      if (connectionPort_str.length() <= 0)
      {
        connectionPort_str = DEFAULT_CONNECTION_PORT;
      }

      return getInteger(connectionPort_str);
    }

    throw new IllegalArgumentException(connectionPort.getClass().getName() + ":" +
                                       connectionPort);
  }


  public static String getApplicationName(Hashtable env)
  {
    if (env == null)
    {
      return DEFAULT_APPLICATION_NAME;
    }

    String applicationName = (String) env.get(APPLICATION_NAME);
    if (isEmptyString(applicationName))
    {
      return DEFAULT_APPLICATION_NAME;
    }

    return applicationName;
  }

  public static boolean isSameHost(Hashtable env)
  {
    // The environment must carry a host name, since equals is called on it.
    return (getHostName(env).equals(getDefaultHost()));
  }

  /**
   * An environment without "RuntimeId" resolves to this JVM's own id, so in that case the host
   * check alone decides the result.
   */
  public static boolean isSameVM(Hashtable env)
  {
    return (isSameHost(env) &&
            getRuntimeId(env).equals(getDefaultRuntimeId()));
  }

  public static Applet getApplet(Hashtable env)
  {
    // The environment must be non-null. A value that is not an Applet is ignored and null is
    // returned.
    Object app = env.get("java.naming.applet");
    Applet applet = null;
    if (app != null)
    {
      if (app instanceof Applet)
      {
        applet = (Applet) app;
      }
    }

    return applet;
  }

  public static String getApplicationPath(Hashtable env)
  {
    String applicationPath = (String) 
      env.get(PropertyMetadata.APPLICATION_PATH.getName());
               
    // An absent or empty path falls back to the default declared in the property metadata.
    if (isEmptyString(applicationPath))
    {
      return PropertyMetadata.APPLICATION_PATH.getDefault();
    }

    return applicationPath;
  }
  
  public static String getOracleSid(Hashtable env)
  {
    String oracleSid = (String)env.get(ORACLE_SID);
    if(isEmptyString(oracleSid))
    {
      return DEFAULT_ORACLE_SID;
    }
    else
    {
      return oracleSid;
    }
  }  

  /**
   * This is used to check if the application is running in a server environment
   */
  private static boolean _inJServerCalled = false;
  private static boolean _inJServerValue = false;

  /**
   * Any value of the server version property, even an empty one, means true. A Throwable while
   * reading it means false.
   */
  public static boolean inJServer()
  {
    if (_inJServerCalled)
    {
      return _inJServerValue;
    }

    boolean retval = false;
    try
    {
      String in_jserver = System.getProperty("oracle.jserver.version");
      if (in_jserver != null)
      {
          retval = true;
      }
    }
    catch (Throwable ignore)
    {
      // ignore exception. assume that server version is not running.
      retval = false;
    }

    _inJServerCalled = true;
    _inJServerValue = retval;
    return _inJServerValue;
  }

  /**
   * This is used to check if the application is running in an OC4J environment
   */
  private static boolean _inOC4JCalled = false;
  private static boolean _inOC4JValue = false;

  public static boolean inOC4J()
  {
    if (_inOC4JCalled)
    {
      return _inOC4JValue;
    }

    boolean retval = false;
    String jbo_server = null;

    try
    {
       jbo_server = System.getProperty("jbo.server.in_oc4j");
    }
    catch (Throwable e1)
    {
       
    }
    
    // The explicit flag takes precedence and is parsed with Boolean.valueOf, so only "true" in any
    // case gives true. The container version property is checked only when the flag is absent.
    if (jbo_server != null)
    {
        retval = Boolean.valueOf(jbo_server).booleanValue();
    }
    else
    {
      try
      {
        String in_oc4j = System.getProperty("oracle.j2ee.container.version");
        if (in_oc4j != null)
        {
          retval = true;    
        }
      }
      catch (Throwable ignore)
      {
        retval = false;
      }
    }

    _inOC4JCalled = true;
    _inOC4JValue = retval;
    return _inOC4JValue;
  }

  public static boolean isEmptyString(String s)
  {
    return ((s == null) || (s.equals("")));
  }

  /**
   * An Integer is returned as is, and a String is parsed; "8080" gives 8080, while "" or "abc"
   * throws NumberFormatException. Null and other types give null.
   */
  public static Integer getInteger(Object o)
  {
    if (o instanceof Integer)
    {
      return (Integer) o;
    }

    if (o instanceof String)
    {
      return new Integer(Integer.parseInt((String) o));
    }

    return null;
  }
  
  /**
   * This is used to check if the application is running in a Java1.2 environment
   */
  private static boolean _inJava12Called = false;
  private static boolean _inJava12Value = false;

  public static boolean inJava12()
  {
    if (_inJava12Called)
    {
      return _inJava12Value;
    }

    boolean retval = false;
    try
    {
      String jvm_version = System.getProperty("java.version");
      if (jvm_version != null)
      {
        // Any version not starting with "1.1" counts. "1.8.0" gives true and "1.1.8" gives false;
        // an unreadable property leaves false.
        retval = !jvm_version.startsWith("1.1");
      }
    }
    catch (Throwable ignore)
    {
    }

    _inJava12Called = true;
    _inJava12Value = retval;
    return _inJava12Value;
  }  
  
  private static boolean permissionsChecked = false;
  
  public static void checkJServerPermissions() {
      
    if (permissionsChecked) return;
    // The flag is set before the check, so the resource is read at most once, even when loading
    // throws.
    permissionsChecked = true;
    if (!inJServer()) return;
    Properties p = new Properties();
    InputStream is = null;
    // Load the resource through PropertyManager's class
    Class loaderclz = PropertyManager.class;
    is = loaderclz.getResourceAsStream("/oracle/jbo/BC4J.properties");
    if (is != null) {
      try {
        p.load(is);
        is.close();
      } catch (IOException e) {
        // The IOException is attached as a detail of the PersistenceException that is thrown.
        PersistenceException e2 = new PersistenceException("26026",
                                                           new Object[] {"/oracle/jbo/BC4J.properties"});
        e2.addToDetails(e);
        if (Diagnostic.isOn()) {
          Diagnostic.println("PropertyManager: Error loading properties from /oracle/jbo/BC4J.properties");
          Diagnostic.println("Exception class is " + e.getClass().getName());
          Diagnostic.printStackTrace(e2);
        }
        throw e2;
      }
    } 
  }
  
  /**
   * Converts an ArrayList into a Vector with the same elements.
   */
  public static Vector convertArrayListToVector(ArrayList input)
  {
    if (input == null)
    {
      return null;
    }
    Vector v = new Vector(input.size());
    for (int x = 0; x < input.size(); x++)
    {
      v.addElement(input.get(x));
    }
    return v;
  }
  public static ArrayList convertVectorToArrayList(Vector input)
  {
    if (input == null)
    {
      return null;
    }
    ArrayList a = new ArrayList(input.size());
    for (int x =0; x <input.size(); x++)
    {
      a.add(input.elementAt(x));
    }
    return a;
  }
  
  public static Hashtable convertHashMapToHashTable(HashMap input)
  {
    if(input==null)return null;
    int sz = input.size(); if(sz==0) sz=1;
    // A null key or value in the input makes Hashtable.put throw NullPointerException.
    Hashtable result = new Hashtable(sz);
    for(Iterator it=input.keySet().iterator(); it.hasNext();) {
      Object o=it.next();
      result.put(o, input.get(o));
    }
    return result;
  }
  
  public static HashMap convertHashTableToHashMap(Hashtable input)
  {
    if(input==null)return null;
    HashMap result = new HashMap(input.size());
    for(Enumeration e=input.keys(); e.hasMoreElements(); ) {
      Object o=e.nextElement();
      result.put(o, input.get(o));
    }
    return result;
  }
  
  /**
   * Pads with nulls or removes elements from the end. For example, size 3 to 5 appends two nulls,
   * and size 5 to 2 removes indices 4 and then 3. A negative size empties the list.
   */
  public static void setSizeInArrayList(ArrayList aList, int size)
  {
    if(size>aList.size()){
      for(int i=aList.size(); i<size; i++ ){
        aList.add(null);
      }
    } else {
      for(int i=aList.size()-1; i>=size; i--){
        aList.remove(i);
      }
    }
  }

  public static boolean isUsing32IDE() 
  {
    return Version.isUsing32IDE();
  }
  
  public static boolean useDefaultContext(Hashtable env)
  {
    boolean use = false;
    // A Boolean or a String is accepted; an absent entry or any other type gives false.
    Object o = env.get("jbo.jndi.use_default_context");
    if(o instanceof Boolean)
      use = ((Boolean)o).booleanValue();
    else if(o instanceof String)
      use = Boolean.valueOf((String)o).booleanValue();
    return use;
  }

  public static boolean isAuthenticateUser(Hashtable env)
  {
   String enforce = (String)env.get(PropertyMetadata.ENV_SECURITY_ENFORCE.getName()); 
   // True only when enforcement is "Test" or "Must" and the authorized flag is missing or "false".
   if(enforce != null && ("Test".equals(enforce) || "Must".equals(enforce)))
   {
     String auth = (String)env.get("jbo.security.authorized");
     if(auth == null || "false".equals(auth))
      return true;   
   }
   return false;      
  }
  
  public static boolean isUserAuthenticated(Hashtable env)
  {
   String enforce = (String)env.get(PropertyMetadata.ENV_SECURITY_ENFORCE.getName()); 
   if(enforce != null && ("Test".equals(enforce) || "Must".equals(enforce)))
   {
     String auth = (String)env.get("jbo.security.authorized");
     // Needs the authorized flag to be exactly "true". A value such as "yes" makes both this
     // method and isAuthenticateUser return false.
     if("true".equals(auth))
      return true;   
   }
   return false;      
  }

  public static String getBC4JTempDir(ApplicationModule appModule)
  {
    String tempDir = null;
    if(appModule != null)
      tempDir = (String) appModule.getSession().getEnvironment().get("jbo.tmpdir");
    // The session's "jbo.tmpdir" entry comes first, then the temporary-files property, then the
    // working directory with a trailing separator.
    if(tempDir==null || tempDir.length()==0) {
      tempDir = PropertyMetadata.TEMPORARY_FILES_HOME.getProperty();
      if(tempDir==null || tempDir.length()==0)
        tempDir = System.getProperty("user.dir") + File.separatorChar;
    }
    // Written back on every call, so later reads of "jbo.tmpdir" through getProperty see the
    // resolved directory.
    MOMProperties.setProperty("jbo.tmpdir", tempDir);
    return tempDir;
  }
}
