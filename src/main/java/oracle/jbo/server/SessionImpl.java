package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;

import java.util.Hashtable;
import java.util.Locale;

import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;
import oracle.jbo.LocaleContext;
import oracle.jbo.NoXMLFileException;
import oracle.jbo.Session;
import oracle.jbo.Version;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.MOMProperties;
import oracle.jbo.common.PropertyManager;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.Timer;

/**
 * This implementation of Session will provide methods to
 * look up the root of the ApplicationModules
 *
 *     Note that this class does not guarantee thread safety aspects, so it is expected that
 *     the environment variables be set from one thread and the lookup of to be done from
 *     the same thread.
 */
public class SessionImpl implements Session
{

  /**
   * Holds each PackageDefImpl at most once; addPackageDef filters nulls and duplicates.
   */
  private ArrayList mPkgInfos = new ArrayList();
    
  private Hashtable mEnv = new Hashtable();

  private Locale mLocale = null;  
  
  private TransactionHandlerFactory mTxnHandlerFactory = new DefaultTxnHandlerFactoryImpl();

  private LocaleContext mLocaleContext = null;
  
  private Hashtable mUserData;
  
  // Instances are created through init()
  protected SessionImpl()
  {
  }
  
  public static SessionImpl init (Hashtable environment)
  {
    // The project name is taken from the caller's table before properties are merged in.
    String projectName = (String) environment.get(PropertyMetadata.JBO_PROJECT.getName());
    environment = PropertyManager.loadProperties(environment);                       
    MetaObjectManager mom = MetaObjectManager.getSingleton();
    
    if (projectName != null)
    {
      mom.loadProjectDefinition(projectName);
    }
    Class cls = SessionImpl.class;
    // The SessionClass property may name a custom session class; it defaults to SessionImpl
    // itself.
    String sessionClassStr = MOMProperties.getProperty("SessionClass",cls.getName());
    SessionImpl session = null;

    // Make sure the implementing class is a subclass of oracle.jbo.server.SessionImpl
    try
    {
      Class sessImplCls = JBOClass.forName(sessionClassStr);
      // The named class must be SessionImpl or a subclass, and it is created through its
      // no-argument constructor.
      if (cls.isAssignableFrom(sessImplCls))
        session = (SessionImpl) sessImplCls.newInstance();
      else
        throw new CustomClassNotFoundException(oracle.jbo.CSMessageBundle.class, "26023", new Object[]{sessionClassStr, cls.getName()});
      // The session keeps a shallow copy, so later changes to the caller's table do not reach it.
      session.setEnvironment(environment);
      return session;
    }
    catch(ClassNotFoundException e) { throw new CustomClassNotFoundException(sessionClassStr,e); }
    catch(Exception e) { throw new JboException(e); }
  }

  /**
   * This method is used to get the name-value pairs of the environment 
   * variables that are fed into the Session. These are the name-value pairs 
   * that were passed to do the lookup.
   *
   * @return the environment table that contains name-value pairs
   **/
  public Hashtable getEnvironment ()
  {
    // This is the session's live table; setProperty writes into it.
    return mEnv;
  }

  /**
   * This method is used to set the Environment variable for the session
   */
  void setEnvironment(Hashtable env)
  {
    mEnv = (Hashtable)(env.clone());
  }
    
  /**
   * This method is used to get the locale object that is set for the 
   * Session.
   *
   * @return the locale object that represents a specific geographical 
   * or cultural region
   */
  public Locale getLocale ()
  {
    if(mLocale == null)
    {
      // Built once from the default language and country properties; a missing value becomes "",
      // so with neither set the locale is new Locale("", ""). Later property changes are not seen.
      String str = PropertyMetadata.ENV_DEFAULT_LANGUAGE.getProperty();
      String str2 = PropertyMetadata.ENV_DEFAULT_COUNTRY.getProperty();
      if(str2 == null){str2="";}
      if(str == null){str="";}
      mLocale = new Locale(str,str2);
    }
    return mLocale;
  }
  /**
   * This method is used to set a property within the session
   * @param key The name of the key to set
   * @param value The new value to set for this key
   */
  public void setProperty(String key, String value)
  {
    mEnv.put(key,value);
  }
  /**
   * This method is used to set a new locale for the Session
   */
  public void setLocale (Locale locale)
  {
    mLocale = locale;
    // The locale context is rebuilt together with the locale so getLocaleContext stays consistent
    // with it.
    mLocaleContext = new DefLocaleContext(mLocale);
  }

  private String getDeployPlatform()
  {
    String deployDB = null;
    Hashtable env = getEnvironment();
    if (env != null)
    {
      deployDB = (String)env.get(PropertyMetadata.DEPLOY_PLATFORM.getName());
    }
    return deployDB;
  }

  String getAppModuleServerType()
  {
    String deployDB = this.getDeployPlatform();
    // For the three EJB platforms the bean type property is returned instead, and it may be null;
    // any other platform value is returned as is.
    if ( (deployDB != null) &&
         (deployDB.equals("Ejb") || deployDB.equals("EjbIas") || deployDB.equals("EjbWls")) )
    {
      deployDB = null;
      Hashtable env = getEnvironment();
      if (env != null)
      {
        deployDB = (String)env.get("jbo.server.ejb.beantype");
      }
    }
    return deployDB;
  }

  public void loadPackage(String packageName)
  {
    PackageDefImpl tmp = null;
    Timer timer = new Timer();
    try
    {
      //Try if this is a project deploy file.
      tmp = MetaObjectManager.loadProject(packageName);
    }
    catch(NoXMLFileException e)
    { /* Load Package if we are unable to find project xml. */
    }
    catch(JboException e)
    {
      throw e;
    }
    if (tmp == null)
    {
      tmp = MetaObjectManager.findPackage(packageName);
    }
    
    // A project adds each package it lists; a plain package adds only itself.
    if (tmp.isProject())
    {
      //Add the packages within the project into the session refs.
      ArrayList pkgDefNames = tmp.getPackageDefNames(false);
      Iterator it = pkgDefNames.iterator();
      while (it.hasNext())
      {
        PackageDefImpl pkgDef = MetaObjectManager.findPackage((String) it.next()); 
        this.addPackageDef(pkgDef);
      }
    }
    else
    {
      this.addPackageDef(tmp);
    }
    if (Diagnostic.isOn())
    {
      Diagnostic.println("Total Time Taken to load "+packageName+" is : "+timer.getElapsedTime()+" ms ");
    }
  }
  
  PackageDefImpl[] getPackageDefs()
  {
    // Returns a new array, so callers cannot change the session's package list.
    return (PackageDefImpl[])mPkgInfos.toArray(new PackageDefImpl[mPkgInfos.size()]);
  }
  
  /**
   * Gets the version of the Business Components.
   */
  public String getVersion()
  {
    return Version.getAsString();
  }

  public String[] getApplicationModuleDefNames(String packageName)
  {
    //we should get the list based on a package
    return convToArr(MetaObjectManager.findPackage(packageName).getApplicationModuleDefNames(false));
  }  
  
  public String[] getAllApplicationModuleDefNames()
  {
    PackageDefImpl[] pkgs = getPackageDefs();
    ArrayList pkgNames = new ArrayList();
    for (int i=0; i < pkgs.length; i++)
    {
      pkgNames.addAll(pkgs[i].getApplicationModuleDefNames(true));
    }
    //convert the list into a string[] and return that.
    return convToArr(pkgNames);
  }
  
  public String[] getViewDefNames(String packageName)
  {
    return convToArr(MetaObjectManager.findPackage(packageName).getViewDefNames(false));
  }  
  
  public String[] getAllViewDefNames()
  {
    PackageDefImpl[] pkgs = getPackageDefs();
    ArrayList pkgNames = new ArrayList();
    String[] tmp = null;
    for (int i=0; i < pkgs.length; i++)
    {
      pkgNames.addAll(pkgs[i].getViewDefNames(true));
    }
    return convToArr(pkgNames);
  }
  public String[] getEntityDefNames(String packageName)
  {
    //we should get the list based on a package
    return convToArr(MetaObjectManager.findPackage(packageName).getEntityDefNames(false));
  }  
  
  public String[] getAllEntityDefNames()
  {
    PackageDefImpl[] pkgs = getPackageDefs();
    ArrayList pkgNames = new ArrayList();
    for (int i=0; i < pkgs.length; i++)
    {
      pkgNames.addAll(pkgs[i].getEntityDefNames(true));
    }
    //convert the list into a string[] and return that.
    return convToArr(pkgNames);
  }

  public String[] getEntityAssociationDefNames(String packageName)
  {
    //we should get the list based on a package
    return convToArr(MetaObjectManager.findPackage(packageName).getEntityAssociationDefNames(false));
  }  
  
  public String[] getAllEntityAssociationDefNames()
  {
    PackageDefImpl[] pkgs = getPackageDefs();
    ArrayList pkgNames = new ArrayList();
    for (int i=0; i < pkgs.length; i++)
    {
      pkgNames.addAll(pkgs[i].getEntityAssociationDefNames(true));
    }
    //convert the list into a string[] and return that.
    return convToArr(pkgNames);
  }

  public String[] getViewLinkDefNames(String packageName)
  {
    //we should get the list based on a package
    return convToArr(MetaObjectManager.findPackage(packageName).getViewLinkDefNames(false));
  }  
  
  public String[] getAllViewLinkDefNames()
  {
    PackageDefImpl[] pkgs = getPackageDefs();
    ArrayList pkgNames = new ArrayList();
    for (int i=0; i < pkgs.length; i++)
    {
      pkgNames.addAll(pkgs[i].getViewLinkDefNames(true));
    }
    //convert the list into a string[] and return that.
    return convToArr(pkgNames);
  }

  public String[] getPackageNames()
  {
    PackageDefImpl[] pkgs = getPackageDefs();
    String pkgNames[] = new String[pkgs.length];
    for (int i=0; i < pkgs.length; i++)
    {
      pkgNames[i] = pkgs[i].getFullName();
    }
    return pkgNames;    
  }

  /**
   * Gets the Transaction Handler Factory from the session object. It will be used to
   * create a transaction handler for a Database Transaction.
   * @return A TransactionHandlerFactory object
   */
  public TransactionHandlerFactory getTransactionHandlerFactory()
  {
    return mTxnHandlerFactory;  
  }
  
  /**
   * Sets the Transaction Handler Factory for a session.
   */
  public void setTransactionHandlerFactory(TransactionHandlerFactory m)
  {
    mTxnHandlerFactory = m;  
  }  

  /**
   * Adds a packageDef to the session unless it is null or already present.
   */
  void addPackageDef(PackageDefImpl pkgDef)
  {
    if (pkgDef!=null && !mPkgInfos.contains(pkgDef))
      mPkgInfos.add(pkgDef);
  }

  private static String[] convToArr(ArrayList list)
  {
    return (String[])list.toArray(new String[list.size()]);
  } 
  
  public LocaleContext getLocaleContext()
  {
    if (mLocaleContext == null)
    {
      Locale locale = getLocale();
      mLocaleContext = new DefLocaleContext(locale);
    }
    return mLocaleContext;
  }

  public Hashtable getUserData()
  {
    // Stays null until setUserData is called.
    return mUserData;
  }

  void setUserData(Hashtable userData)
  {
    mUserData = userData;
  }

  public String getUserPrincipalName(){
    String name = (String) this.getEnvironment().get(PropertyMetadata.USER_PRINCIPAL.getName());
    if(name != null){
      return name;
    }
    // If no binding provided for the user name then get it from
    // the java.naming.security.principal env
    return (String) this.getEnvironment().get("java.naming.security.principal");
  }
}
