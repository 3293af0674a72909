package oracle.dss.xmlpublish.common;

import java.awt.Frame;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.bicontext.BIContext;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.persistence.util.PersistenceVersionInfo;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;

/**
 * This class contains the information (context) about the application.
 */
public class ApplicationContext 
{
  /* lookup keys for the backing HashMap */
  private static final String ROOT = "root";
  /**
   * All keys share one map with setProperty and the config options, so a caller using one of these
   * strings replaces the typed entry.
   */
  private static final String ROOTNAME = "name"; // name of the root
  private static final String LOCALE = "locale";
  private static final String BIUSER = "user";
  private static final String USER_ROOT = "user_root"; 
  private static final String PARENT_FRAME = "parent";
  private static final String ERRORHANDLER = "eh";
  private static final String LOGGER = "logger";
  private static final String TEMPLATEMANAGER = "tm";
  private static final String OLAP = "olap";
  /**
   * loadConfig writes the literal "url", so the two must stay equal.
   */
  private static final String URL = "url";
  private static final String DEBUG = "debug";
  /**
   * This key holds the install path.
   */
  private static final String REGISTRY = "registry";

  /* Backing HashMap object to hold all context properties */
  private HashMap m_hashMapStore;

  /* a HashMap of the currently connected MetadataManager objects */
  private HashMap m_hashMapMetadataManagers;

  /* a HashMap of the currently connected QueryManager objects */
  private HashMap m_hashMapQueryManagers;

  /**
   * Same bundle that AppErrorHandler loads by class name.
   */
  private final static String COMMONBUNDLE_CLASS =
    "oracle.dss.xmlpublish.common.resource.CommonBundle";

  /**
   * Constructor.
   */
  public ApplicationContext()
  {
    // Set the backing HashMap with default context settings
    setHashMapStore(new HashMap(20));

    // Set up the metadata managers list
    setHashMapMetadataManagers(new HashMap(5));

    // Set up the query managers list
    setHashMapQueryManagers(new HashMap(5));

    // Load default config content
    loadConfig();

  }


  public String getServerUrl()
  {
    return (String)(getHashMapStore().get(URL));
  }
  
  public void setServerUrl(String str)
  {
     getHashMapStore().put(URL,str);
  }
  
  public boolean isDebugMode()
  {
    boolean retV = false;
    // the value may be a String from the config or a Boolean from setDebugMode
    String val = (getHashMapStore().get(DEBUG) == null?null:getHashMapStore().get(DEBUG).toString());
    
    // A missing or empty value means false. Otherwise the value is true only if it equals "true"
    // ignoring case: "TRUE" gives true, while "yes" or "1" give false.
    if ((val==null) || (val.length()==0))
     retV = false;
    else
     retV=Boolean.valueOf(val).booleanValue();  
     
    return  retV; 
  }
  
  public void setDebugMode(boolean debug)
  {
      // Stored as a Boolean, whose toString gives "true" or "false" for isDebugMode.
      getHashMapStore().put(DEBUG,new Boolean(debug));
  }

  /**
   * Retrieve the root folder for the current context.
   *
   * @return The root folder for this context
   */
  public BIContext getRootFolder()
  {
    return (BIContext)(getHashMapStore().get(ROOT));
  }

  /**
   * Set the root folder.
   *
   * @param root the root folder
   */
  public void setRootFolder(BIContext root)
  {
    // A null root is ignored and the previous root is kept; removeProperty("root") clears it.
    if(root != null)
    {
      getHashMapStore().put(ROOT, root);
    }
  }

  /**
   * Add a new MetadataManager to the list of those managed.
   *
   * @param name the metadatamanager name
   * @param m the MetadataManager object
   */
  public void addMetadataManager(String name, MetadataManager m)
  {
    getHashMapMetadataManagers().put(name, m);
  }

  public HashMap getMetadataManagerMap()
  {
    // Returns the live map, the same object as getHashMapMetadataManagers.
    return this.m_hashMapMetadataManagers;
  }

  /**
   * Look up the metadata manager associated with the key
   *
   * @param name the name of the MetadataManager to return
   * @return the MetadataManager
   */
  public MetadataManager getMetadataManager(String name)
  {
     return (MetadataManager)(getHashMapMetadataManagers().get(name));
  }

  /**
   * Look up the query manager associated with the key
   *
   * @param name the name of the QueryManager to return
   * @return the QueryManager
   */
  public QueryManager getQueryManager(String name)
  {
     return (QueryManager)(getHashMapQueryManagers().get(name));
  }

  /**
   * Add a new QueryManager to the list of those managed.
   *
   * @param name the query manager name
   * @param m the QueryManager object
   */
  public void addQueryManager(String name, QueryManager m)
  {
    getHashMapQueryManagers().put(name, m);
  }

  public HashMap getHashMapStore() {
    return m_hashMapStore;
  }

  public void setHashMapStore(HashMap hashMapStore) {
    m_hashMapStore = hashMapStore;
  }

  public HashMap getHashMapMetadataManagers() {
    return m_hashMapMetadataManagers;
  }

  public void setHashMapMetadataManagers(HashMap hashMapMetadataManagers) {
    m_hashMapMetadataManagers = hashMapMetadataManagers;
  }

  public HashMap getHashMapQueryManagers() {
    return m_hashMapQueryManagers;
  }

  public void setHashMapQueryManagers(HashMap hashMapQueryManagers) {
    m_hashMapQueryManagers = hashMapQueryManagers;
  }

    /**
   * Retrieve the set locale.
   *
   * @return the locale.
   */
  public Locale getLocale()
  {
    Locale retLocale;
    // A value that is not a Locale, such as a string option from config.xml, falls back to the JVM
    // default.
    Object obj = getHashMapStore().get(LOCALE);
    if(obj instanceof Locale)
    {
      retLocale = (Locale)obj;
    } 
    else
    {
      retLocale = Locale.getDefault();
    }
    return retLocale;
  }

  /**
   * Set the application locale.
   *
   * @param locale the locale
   */
  public void setLocale(Locale locale)
  {
    // A null locale is ignored, so the previous locale is kept.
    if(locale != null)
    {
      getHashMapStore().put(LOCALE, locale);
    }
  }

  /*
   * returnes a ResourceBundle object that holds the common resources for this component.
   */
   public ResourceBundle getResourceBundle()
   {
     return ResourceBundle.getBundle(COMMONBUNDLE_CLASS, getLocale());
   }

  /**
   * Retrieve the parent frame for any dialogs that come up.
   *
   * @return The parent frame
   */
  public Frame getParentFrame()
  {
    return (Frame)(getHashMapStore().get(PARENT_FRAME));
  }

  /**
   * Set the parent frame.
   *
   * @param f the parent frame
   */
  public void setParentFrame(Frame f)
  {
    getHashMapStore().put(PARENT_FRAME, f);
  }

  /**
   * Retrieve the error handler for this component.
   *
   * @return The ErrorHandler for this component
   */
  public AppErrorHandler getErrorHandler()
  {
    return (AppErrorHandler)(getHashMapStore().get(ERRORHANDLER));
  }

  /**
   * Set the application error handler.
   *
   * @param eh the error handler
   */
  public void setErrorHandler(AppErrorHandler eh)
  {
    getHashMapStore().put(ERRORHANDLER, eh);
  }


  /**
   * Retrieve the logger for application logging activities.
   *
   * @return The Logger for logging.
   */
  public Logger getLogger()
  {
    return (Logger)(getHashMapStore().get(LOGGER));
  }

  /**
   * Set the logger.
   *
   * @param logger the new Logger
   */
  public void setLogger(Logger logger)
  {
    getHashMapStore().put(LOGGER, logger);
  }

  /**
   * Retrieve the object associated with a particular key from the store.
   *
   * @param key the key to look up for content
   * @return The Object associated with the key, null if not found
   */
  public Object getProperty(String key)
  {
    return getHashMapStore().get(key);
  }

  /**
   * Set the content as indicated by the key.
   *
   * @param key the key
   * @param content the content for the key
   */
  public void setProperty(String key, Object content)
  {
    // A null key or null content is ignored; use removeProperty to clear an entry.
    if((key != null) && (content != null))
    {
      getHashMapStore().put(key, content);
    }
  }

  /**
   * Remove a property from the property store.
   */
  public Object removeProperty(String key)
  {
    return getHashMapStore().remove(key);
  }

  /**
   * Retrieve the template manager.
   *
   * @return The template manager
   */
  public TemplateManager getTemplateManager()
  {
    return (TemplateManager)(getHashMapStore().get(TEMPLATEMANAGER));
  }

  /**
   * Set the template manager.
   *
   * @param tm the new TemplateManager
   */
  public void setTemplateManager(TemplateManager tm)
  {
    getHashMapStore().put(TEMPLATEMANAGER, tm);
  }

    /**
   * Return the install path.
   *
   * @return The installation path of the Business Intelligence Suite.
   */
  public String getInstallPath()
  {
    return (String)(getHashMapStore().get(REGISTRY));
  }

  /**
   * Set the installation path.
   *
   * @param installPath the original installation path.
   */
  public void setInstallPath(String installPath)
  {
    if(installPath != null)
    {
      getHashMapStore().put(REGISTRY, installPath);
    }
  }

  /**
   * Get the path to the cache where various temporary files may be
   * written out.
   */
  public String getCachePath()
  {
    return System.getProperty("user.home") + System.getProperty("file.separator")
        + "bipub\\cache";
  }

  /**
   * Get the version of BI Beans used
   */
  public String getBIBeansVersion()
  {
    String version;
    try {
      new PersistenceVersionInfo();
      version = PersistenceVersionInfo.getProperty("oracle.dss.persistence",
                                                   "ComponentBuildVersion");
    }
    catch (Exception exception) {
      version = "N/A";
    }

    return version;
  }

  /**
   * Get the version of BI Publisher
   */
  public String getVersion()
  {
    String version;
    try {
      new PersistenceVersionInfo();
      version="10.1.3.0.2";    
    }
    catch (Exception exception) {
      version = "N/A";
    }

    return version;
  }


  /**
   * Disconnect; currently does nothing.
   */
  public void disconnect()
  {
  }
  
 /** Get the unique id of the default measure dimension
     @return  string  the uniqueID
     @exception MetadataManagerException
   */
  public String getMeasureDimensionID() throws MetadataManagerException
  {
      String id=null;
      // Looks up the manager registered under the name "olap"; when there is none, the result is
      // null.
      MetadataManager mm = getMetadataManager(OLAP);
      if (mm != null)
      {  
          id = mm.getMeasureDimension(null).getUniqueID();        
      }
      
      return id;     
  }

/**
   * return the internationalized string of the given key. 
   *If the key is not found or resource bundle is not set, returns the key itself.
   *Otherwise, returns the internationalized string of the given key.
   * @param key The key to be used to get the value.
   * @return The internationalized string of the given key.
   */
    public String getResourceString(String key)
    {
        // A missing bundle makes getBundle throw MissingResourceException, which is not caught
        // here; only a missing key falls back to the key. The fallback is logged when a logger is
        // set.
        ResourceBundle bundle = getResourceBundle();
        if(bundle == null)
        {
            return key;
        }
        String resString = null;
        try
        {
            resString = bundle.getString(key);
        }
        catch(MissingResourceException mre)
        {
           if(getLogger() != null)
           {
             getLogger().log("Missing Resource Bundle Key: "+mre.getKey()+", Class: "+mre.getClassName());
           }
           resString = key;
        }

        return resString;
    }

  private void loadConfig()
  {
     try
     {
      // The file is read relative to the working directory. Any failure, including a missing file
      // or section, is swallowed, and entries stored before the failure remain.
      XMLObjectReader or = new XMLObjectReader(new FileReader("config.xml"));
      ObjectNode node = or.readObjectNode();

      // server url
      ObjectNode serverNode = node.getPropertyValueAsObjectNode("ServerConfig", true);
      String ServerUrlStr = serverNode.getPropertyValueAsString("url");
      getHashMapStore().put("url",ServerUrlStr);

      // options
      Enumeration optEn = node.getContainer("Options").getContainedObject();
      while(optEn.hasMoreElements())
      {
        ObjectNode opNode = (ObjectNode) optEn.nextElement();
        // Each option value is stored as a String under its own name. An option named "debug"
        // therefore feeds isDebugMode, while a "locale" option is ignored by getLocale. An option
        // that reuses a typed key such as "logger" makes that typed getter fail its cast.
        getHashMapStore().put(opNode.getPropertyValueAsString("name"),opNode.getPropertyValueAsString("value"));
      }
     }
     catch(Exception ex)
     {
     }
  }

  public String getUserRoot()
  {
    return (String)(getHashMapStore().get(USER_ROOT));
  }

  public void setUserRoot(String userRoot)
  {
    getHashMapStore().put(USER_ROOT, userRoot);
  }

  public String getBIPubRoot()
  {
    // For example, a user.home of "/home/u" gives "/home/u/bipub".
    return System.getProperty("user.home")+System.getProperty("file.separator")+"bipub";
  }

   public String getLocalRoot()
  {
    return System.getProperty("user.home")+System.getProperty("file.separator")+"bipub\\root";
  }
}
