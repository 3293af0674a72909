package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.util.Properties;

import javax.naming.NamingException;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidDefNameException;
import oracle.jbo.JboException;
import oracle.jbo.NoXMLFileException;
import oracle.jbo.SharedHandle;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.mom.ContainerDefImpl;
import oracle.jbo.mom.DefinitionManager;
import oracle.jbo.mom.DefinitionObject;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.mom.xml.DefXMLParser;

/**
 * Server-side definition manager, reached through the static methods that all go to one instance
 * from getSingleton.
 */
public class MetaObjectManager extends DefinitionManager
{
  /**
   * Returned as is by getXMLVersionArray, so a caller that changes an element changes it for every
   * caller.
   */
  static final String[] XML_VERSIONS =
  {
        "jbo.dtd" , "jbo_01_01.dtd" , "jbo_02_01.dtd" , "jbo_03_01.dtd"
  };

  // dealing with properties that tell us to use/create a shared handle
  private boolean  mSharedHandleStat = false;
  private String   mSharedHandleName = null;
  private SharedHandle mSharedHandle = null;

  // containing the subextended project name, if Sub-ExtendsRef Mode
  // is selected prior to starting the server.
  private String m8iProjectSubName   = null;

  // keeps track of the most recent def timeStamp
  private Long mTimestamp = new Long( 0 );

  // private server-singleton variable
  private static MetaObjectManager mom = null;

  /**
   * Package-private constructor
   */
  MetaObjectManager()
  {
  }

  // set once the singleton instance has been created and initialized
  static boolean mInit = false;

  /**
   * creates the one single instance of MOM for the Server
   */
  public static MetaObjectManager getSingleton()
  {
    // The fast path is taken only once mInit is set, which is after initManager has finished, so
    // no caller gets a half-initialized manager here.
    if (mInit) return mom;
    
    synchronized(oracle.jbo.server.MetaObjectManager.class)
    {
      // A thread that waited on the lock finds mom already set and returns it without building a
      // second manager.
      if (mom == null)
      {
        MetaObjectManager newMom= null;
        if(JboEnvUtil.inOC4J()) 
          newMom = new ContextMetaObjectManager();
        else
          newMom = new MetaObjectManager();
        // Runs before the manager is published, so no caller can reach mom before
        // JDBCInteract.init has run.
        JDBCInteract.init();
        // Published before initManager because initialization calls getSingleton again on the same
        // thread, for example from createSharedDataHandle. The lock is reentrant and mom is no
        // longer null, so that call returns this instance instead of building another.
        mom = newMom;
        newMom.initManager();
        // Set last, so the unsynchronized check above passes only after initManager has returned.
        mInit = true;
      }
    }

    return mom;
  }

  public static DefXMLParser getParser()
  {
    return getSingleton().xmlDoc;
  }

  /**
   * Initialize all the manager-wide properties stored in the local property file.
   * Subclasses can override to limit the setting of the properties within their own
   * classes.
   */
  protected void initManager()
  {
    super.initManager();

    // Runs after the base properties are loaded; if creating the shared handle fails,
    // mSharedHandle stays null.
    setSharedHandleProp();
  }

  public static void setSharedHandleName ( String handleName )
  {
    getSingleton().mSharedHandleName = handleName;
  }

  public static void set8iProjectSub( String projectName )
  {
    getSingleton().m8iProjectSubName = projectName;
  }

  /**
   * get name used AM/VO for access of the shared data handle
   */
  public static String getSharedHandleName()
  {
    return getSingleton().mSharedHandleName;
  }

  /**
   * @return status of flag set from property manager that indicates whether or
   *         not the server should use a shared memory handle
   */
  public static boolean getSharedHandleStatus()
  {
    return getSingleton().mSharedHandleStat;
  }

  /**
   * @return the shared memory handle, null if the manager is not in shared
   * handle mode
   */
  public static SharedHandle getSharedHandle()
  {
    return getSingleton().mSharedHandle;
  }

  public static boolean isLazyLoading()
  {
    return getSingleton().mLazyLoading;
  }

  public static void setLazyLoading( boolean lazyLoading)
  {
    getSingleton().mLazyLoading = lazyLoading;
  }
  
  /**
  * Associates a def object with its meta object name in the definitions
  * collection.
  */
  public static void insertMetaObject(String metaObjectName, Object objectToInsert)
  {
    getSingleton().insertDefinition(metaObjectName, objectToInsert);
  }
  
  /**
  * Removes the definition registered under the given meta object name from
  * the definitions collection.
  */
  public static Object removeMetaObject(String metaObjectName)
  {
    return getSingleton().removeDefinition(metaObjectName);
  }
  
  /**
   * Called to load a lazy object from XML file.
   */
  static Object loadLazyObject(String fullName, ContainerDefImpl parentContainer,
                               boolean checkShared, boolean checkSPI)
  {
    return getSingleton().loadLazyDefinitionObject(fullName, parentContainer,
                                                   checkShared,checkSPI);
  }
  /*
   * Find the Package associated with the given project.  Handles lazy-loading
   * of the package if necessary.
   */

  static PackageDefImpl findPackage(String packageName)
  {
    // Name validation and lazy loading happen only for packages that are not loaded yet.
    Object defObject = getSingleton().findLoadedObject(packageName);
    if (defObject == null)
    {
      if (getSingleton().mbValidateName && !JboNameUtil.isFullNameValid(packageName))
      {
        throw new InvalidDefNameException(151,
                                          packageName);
      }

      defObject = getSingleton().loadLazyDefinitionObject(packageName, null, false, true);
    }

    // A loaded object under this name that is not a package gives null, not a ClassCastException.
    return (defObject instanceof PackageDefImpl ) ? (PackageDefImpl )defObject : null;
  }

  /**
   * Loads the entity named by the container part of the given name and gets
   * the attribute from it.
   */
  static AttributeDefImpl findEntityAttribute(String attributeDefMetaName)
  {
    
    // The last dot splits the entity from the attribute: "a.b.Emp.Name" gives entity "a.b.Emp" and
    // attribute "Name". A name with no dot gives null.
    int dotLoc = attributeDefMetaName.lastIndexOf('.');
    if (dotLoc < 0)
      return null;
    return EntityDefImpl.findDefObject(attributeDefMetaName.substring(0, dotLoc)).
      getAttributeDefImpl(attributeDefMetaName.substring(dotLoc+1));
  }
  
 
  /**
   * Loads a definition from the shared data handle. If no parent container
   * is given and checkShared is set, the shared parent package is loaded
   * first.
   */
  protected synchronized Object loadLazyFromSharedObject(String fullName,
                                            ContainerDefImpl parentContainer,
                                            boolean checkShared,
                                            boolean checkSPI)
  {
    DefObject defObj = null;
    // Get parent

    if (parentContainer == null && checkShared)
    {
      // Load the shared parent package
      parentContainer = getSingleton().loadSharedParent(fullName);
    }

    // For example, "a.b.Emp" becomes "/a/b/Emp"; it is used for messages only.
    String resourceName = "/" + fullName.replace('.', '/');

    // Any failure in here, including the NoXMLFileException below or a missing element, leaves as
    // a JboException 26000 with the original exception in its details.
    try
    {
      // Load the definition from the shared data handle
      DefElementImpl elem = (DefElementImpl)getSingleton().loadXMLFromSharedDataHandle(fullName);
      String tagName = elem.getTagName();
      defObj = (DefObject)getSingleton().loadFromXML(resourceName,elem, tagName);

      // Packages and domains are registered and returned before the name check below, so their
      // names are never compared with fullName.
      if (tagName.equalsIgnoreCase("JboPackage") ||
          tagName.equalsIgnoreCase("JboEjbPackage"))
      {
        // Register the package
        PackageDefImpl pkg = new PackageDefImpl();
        pkg.loadFromXMLFile(elem);
        pkg.setIsProject(false);

        getSingleton().insertMetaObject(fullName,pkg);

        return pkg;
      }
      else if (tagName.equalsIgnoreCase("Domain"))
      {
        // Register the domain's property map
        HashMap props = elem.loadPropertiesMap();
        // A domain with no properties is registered with an empty map, so a later lookup finds an
        // entry.
        if (props == null )
          props = new HashMap(1);
        getSingleton().insertMetaObject(fullName,props);

        return props;
      }
      else  if (defObj != null)
      {
        String objPathName = null;
        // If the object isn't a package
        if (parentContainer != null)
        {
          // Make full name out of parent and any pacakge part of the fullName
          String fullPathName =
            parentContainer.getFullName();
          // Only the container part of the parent's name is used: parent "a.b.Pkg" and def name
          // "Emp" give "a.b.Emp".
          objPathName = JboNameUtil.getContainerPartOfName(fullPathName)
             + "." + defObj.getName();
        }
        else
          objPathName = defObj.getName();

        // Make sure the object name in the xml def file matches the name
        // in the metaobject name (objectDefName)
        // Substitution mode doesnt care
        if ((!getSingleton().mSubstituteStat) && (!objPathName.equals(fullName)))
        {
          if (Diagnostic.isOn())
            Diagnostic.println(
              " Object name in xml file " + objPathName
              + " does not match metaobj name " + fullName);
          throw new NoXMLFileException(fullName);
        }

        if (parentContainer != null)
        {
          // Set fullName and add the object to the parent
          defObj.setFullName(fullName);
          // fullName is set before addChild, so the parent always receives an object whose full
          // name is already in place.
          parentContainer.addChild(defObj);
        }
        else
          defObj.setFullName(fullName);

        // Resolve references if not in lazyLoading mode
        if (!getSingleton().isLazyLoadingMode())
          defObj.resolveReferences();

        defObj.finishedLoading();
      }
    }
    catch (Exception e)
    {
      // 26000: 'Error trying to lookup XML metaObjectName'
      if (Diagnostic.isOn())
      {
        Diagnostic.println("Error trying to lookup XML metaObjectName'"
          + fullName + ".xml'");
      }
      JboException newExc =
        new JboException( CSMessageBundle.class, "26000",
        null);
      newExc.addToDetails(e);
      throw newExc;
    }

    return defObj;
  }

  /**
   * overrides base method that performs the actual mapping from xml
   * element's name to def object representation.
   */
  public DefinitionObject loadFromXML(String resourceName,
                               DefElementImpl defElem,
                               String tagName)
  {
    DefObject loadObj = null;
    try
    {
      if (tagName.equalsIgnoreCase("Entity") ||
          tagName.equalsIgnoreCase("CmpEntity"))
      {
        // Tags that match none of these branches give null, but their TimeStamp still counts
        // toward the maximum below.
        loadObj = EntityDefImpl.loadFromXML(defElem);
      }
      else if (tagName.equalsIgnoreCase("ViewObject")) 
      {
        loadObj = ViewDefImpl.loadFromXML(defElem);
      }
      else if (tagName.equalsIgnoreCase("Association"))
      {
        loadObj = EntityAssociation.loadFromXML(defElem);
      }
      else if (tagName.equalsIgnoreCase("AppModule"))
      {
        loadObj = ApplicationModuleDefImpl.loadFromXML(defElem);
      }
      else if (tagName.equalsIgnoreCase("ViewLink"))
      {
        loadObj = ViewLinkDefImpl.loadFromXML(defElem);
      }
      else if (tagName.equalsIgnoreCase("ComponentObject"))
      {
        loadObj = ComponentDefImpl.loadFromXML(defElem);
      }
      
      // The timeStamp attribute is encoded as part of the def xml
      long defTimeStamp = defElem.readLong("TimeStamp");

      // Compare to the maximum DefTimeStamp and set it if it is bigger
      if (defTimeStamp > mTimestamp.longValue())
        mTimestamp = new Long(defTimeStamp);
    }
    catch (JboException e)
    {
      // JboExceptions pass through unchanged so their own message is kept; everything else is
      // wrapped as 26000.
      throw e;
    }
    catch (Exception e)
    {
      // 26000: 'Error trying to lookup XML File'
      if (Diagnostic.isOn())
      {
        Diagnostic.println("Error trying to lookup XML File '"
          + resourceName + ".xml'");
      }
      JboException newExc =
        new JboException( CSMessageBundle.class, "26000",
       null);
      newExc.addToDetails(e);
      throw newExc;
    }

    return loadObj;
  }

  /**
   * Load secondary parent (calls getDynamicObjectsPackage() if
   * secondary parent is the parent package)
   */
  private PackageDefImpl loadSharedParent(String fullName)
  {
    // A name with no container part, such as "Emp", is placed in the dynamic objects package.
    String parentPackagePath = JboNameUtil.getContainerPartOfName(fullName);
    // If there is no package, then return the dynamic object package
    if (parentPackagePath == null)
    {
      return getDynamicObjectsPackage();
    }

    // Else check for parent's parent
    String parentOfParentPackagePath =
      JboNameUtil.getLastPartOfName(parentPackagePath);
    
    // Appends the last part of the container to the container: for "a.b.Emp", the container "a.b"
    // gives "a.b.b".
    parentOfParentPackagePath = 
      parentPackagePath + "." + parentOfParentPackagePath;
    // Look for an already loaded parent package
    Object possiblyLoadedPackage = 
      findLoadedObject(parentOfParentPackagePath);
    // An already loaded package is reused; a loaded object that is not a package is ignored and
    // loading is tried.
    if (possiblyLoadedPackage != null &&
        (possiblyLoadedPackage instanceof PackageDefImpl))
      return (PackageDefImpl)possiblyLoadedPackage;

    try
    {
      return (PackageDefImpl)loadLazyFromSharedObject(parentOfParentPackagePath,
                                                    null, false, true);
    }
    catch (JboException e)
    {
      if (Diagnostic.isOn())
      {
        Diagnostic.println("Cannot Load parent Package : "
                           + parentOfParentPackagePath);
        Diagnostic.println("Business Object Browsing may be unavailable");
      }
      // Falls back to the dynamic objects package so loading can go on without a real parent.
      return getDynamicObjectsPackage();
    }
  }
  
  /**
   * Loads a complete project in one shot.
   */
  public static PackageDefImpl loadProject( String projectName )
  {
    return (PackageDefImpl)getSingleton().loadProjectDefinition(projectName);
  }

  /**
   * Get the dynamically loaded objects container
   * @return the dynamically loaded objects container
   */
  static synchronized PackageDefImpl getDynamicObjectsPackage()
  {
    return (PackageDefImpl)getSingleton().getDynamicObjectsContainer();
  }
  
  /**
   * Requires shared handle mode: with mSharedHandle still null this throws NullPointerException.
   */
  public static Object loadFromSharedDataHandle( String defName )
  {
    // Locate the data handle by its name
    return getSingleton().mSharedHandle.access(getSingleton().mSharedHandleName).get (defName);
  }
  
  public static Object loadXMLFromSharedDataHandle( String defName )
  {
    return getSingleton().mSharedHandle.access(getSingleton().mSharedHandleName).get(defName);
  }

  /**
   * Find a  metaobject of the specified name to the given defType in the metadata
   * repository.
   *
   * @param objectDefName name of the object to find
   * @param defType type of the object (ED, VD, etc.)
   * @param expectedClass expected class of the object
   * @param checkShared indicates if the shared data handle should be checked.
   * @return the object if found.
   */
  public static Object findMetaObject(String objectDefName, int defType, Class expectedClass,
                               boolean checkShared)
  {
    return getSingleton().findDefinitionObject(objectDefName, defType,
                                               expectedClass, checkShared);
  }
  
  /**
   * Finds the property map of a domain. Names under oracle.jbo. and
   * oracle.ord. are registered with an empty map and yield null.
   *
   * @param domPropName name of the domain property object (path/metaObjName)
   */
  HashMap findDomainProperties(String domPropName)
  {
    HashMap propHMap = null;
    try
    {
      // Tests the values of the definitions map, not its keys.
      if (!getDefinitionObjectsMap().containsValue(domPropName)) 
      {
        // shortcut system level properties names, to avoid recursion
        if ((domPropName.indexOf("oracle") == 0) &&
              (domPropName.indexOf("oracle.jbo.") == 0 ||
               domPropName.indexOf("oracle.ord.") == 0))
        {
          insertDefinition(domPropName, new HashMap(1));
          return propHMap;
        }
        else
        {
          propHMap =
              (HashMap)findMetaObject(domPropName, 41,
                                Class.forName("com.sun.java.util.collections.HashMap"), true);
        }
      }
      else // check cache
      {
        // Gives null when the cached entry is not a HashMap, because the ClassCastException is
        // swallowed below.
        propHMap = (HashMap)findLoadedObject(domPropName);
      }
    }
    catch (Exception e)
    {
      // no domain properties found
    }
    
    return propHMap;
  }
  
  public static DefElementImpl loadBaseElement(String metaObjectName)
  {
    return getSingleton().loadBaseXMLElement(metaObjectName);
  }
  
  protected void initSubExtendsPropForProject()
  {
    if (JboEnvUtil.inJServer())
      initSubExtendsFor8iProp();
    else
      super.initSubExtendsPropForProject();
  }

  /**
   * initialization of MOM properties in Sub-ExtendsRef mode for the 8i path
   */
  private void initSubExtendsFor8iProp()
  {
    try
    {
      // use the project name set via set8iProjectSub, otherwise
      // the one stored in the properties.
      if( m8iProjectSubName != null )
      {
        // Substitution is switched on before the project loads, so the name check in
        // loadLazyFromSharedObject is skipped while it loads.
        mSubstituteStat = true;
        // A name given through set8iProjectSub takes precedence over the GLOBAL_SUBSTITUTION
        // property.
        loadProject( m8iProjectSubName.trim() );
      }
      else // load from properties
      {
        // retrieve property containing Sub-ExtendsRef project name
        String contentName = PropertyMetadata.GLOBAL_SUBSTITUTION.getProperty();
        if (!JboEnvUtil.isEmptyString(contentName) )
        {
          contentName = contentName.trim();
          mSubstituteStat = true;
          loadProject( contentName);      
        }
      }
    }
    catch (Exception ex)
    {
      // Failures are only logged; the manager goes on without substitution.
      if (Diagnostic.isOn())
      {
        Diagnostic.println("MetaObjectManager: Error loading project with Sub-Extends in 8i");
        Diagnostic.printStackTrace(ex);
      }
    }
  }
  
  private void setSharedHandleProp()
  {
    try
    {
      // Check to see if we are running in shared object mode
      mSharedHandleStat =
        PropertyMetadata.SHARED_DATA_HANDLE.getPropertyAsBoolean();
  
      // retrieve property containing the name of the shared data handle.
      String handleName = PropertyMetadata.HANDLE_NAME.getProperty();
      // An empty or missing property keeps any name already set through setSharedHandleName.
      if( !JboEnvUtil.isEmptyString(handleName) )
      {
        mSharedHandleName = handleName.trim();
      }
      
      // if shared Handle property is set, create the handle
      if( mSharedHandleStat )
      createSharedDataHandle();
    }
    catch (Exception ex)
    {
      // A failure here, including a NamingException from createSharedDataHandle, only logs; the
      // handle then stays null.
      if (Diagnostic.isOn())
      {
        Diagnostic.println("MetaObjectManager: Error Creating Shared Handle");
        Diagnostic.printStackTrace(ex);
      }
    }
  }

  /**
   * Returns the manager's properties
   */
  public static Properties getServerProperties()
  {
    return getSingleton().getMOMProperties();
  }
  
  /**
   * Creates shared data handle instance
   */
  public static void createSharedDataHandle() throws NamingException
  {
    // instantiate the SharedDataHandle implementation class
    try
    {
      Class handleImplClass = JBOClass.forName("oracle.jbo.mom.xml.aurora.SharedDataHandleImpl");
      getSingleton().mSharedHandle = (SharedHandle)handleImplClass.newInstance();
    }
    catch(Exception e)
    {
      // Every failure to load or instantiate the class surfaces as a NamingException, with the
      // original exception as its root cause.
      NamingException ne = new NamingException(e.getMessage());
      ne.setRootCause(e);
      throw ne;
    }
  }
  
  protected String getProjectFileExtension()
  {
    return ".jpx";
  }
  
  protected Object loadSpecialObjects(DefElementImpl defElem, String defName, String tagName)
  {
    Object loadObj = null;
    if (tagName.equalsIgnoreCase("JboPackage") ||
          tagName.equalsIgnoreCase("JboEjbPackage"))
     {
       // Register the package
       PackageDefImpl pkg = new PackageDefImpl();

       pkg.loadFromXMLFile(defElem);
       pkg.setIsProject(false);

       insertMetaObject(defName,pkg);
       return pkg;
     }
     else if (tagName.equalsIgnoreCase("Domain"))
     {
       // Register the domain's property map
       HashMap props = defElem.loadPropertiesMap();
       if (props == null )
         props = new HashMap(1);
       getSingleton().insertMetaObject(defName,props);

       // The domain's property map is registered, but the caller receives the ValidationBeanLoader
       // result, not the map.
       loadObj = ValidationBeanLoader.loadFromXML(defElem);
       return loadObj;
     }
    // Any other tag gives null.
    return loadObj;
  }
  
  protected ContainerDefImpl createContainerDefObject(boolean lazyLoading)
  {
    return new PackageDefImpl(this);
  }


  /**
   * @return array of the dtd file names of the supported XML versions
   */
  public String[] getXMLVersionArray()
  {
     return XML_VERSIONS;
  }

  /**
   * MOM instance method to get latest version
   */
  public static String getLatestXMLVersion()
  {
     return getSingleton().getLatestDTDVersion();
  }
  
  /**
   * Get the list containing the names of any custom message bundle classes that were
   * loaded up by the MetaObjectManager during its loading of the project.
   */
  public ArrayList getCustomMessageBundlesList()
  {
    // Null until setCustomMessageBundlesList has stored a list under this key.
    return (ArrayList)getDefinitionObjectsMap().get("oracle.jbo.CustomMessageBundles");
  }
  
  void setCustomMessageBundlesList(ArrayList msgBundleArrList)
  {
    getDefinitionObjectsMap().put("oracle.jbo.CustomMessageBundles", msgBundleArrList);
  }
  
  public final Long getVersionTimestamp()
  {
    return mTimestamp;
  }


}
