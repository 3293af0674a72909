package oracle.jbo.mom;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidDefNameException;
import oracle.jbo.JboException;
import oracle.jbo.NoDefException;
import oracle.jbo.NoXMLFileException;
import oracle.jbo.PersistenceException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.MOMProperties;
import oracle.jbo.common.MetaObjectBase;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.mom.xml.DTDVersion;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.mom.xml.DefXMLParser;
import oracle.jbo.mom.xml.XMLContext;
import oracle.xml.parser.v2.XMLParseException;

/**
 *  DefinitionManager is the mechanism used to access BC4J definition objects.
 *  It keeps a map of loaded definition objects keyed by full name.  If an
 *  object is not found in the map, the corresponding xml file is looked up
 *  through the JNDI context, parsed and the definition object is built.
 */
public abstract class DefinitionManager implements MetaObjectBase {
  /**
   * The HashMap of loaded definition objects, keyed by full name.
   */
  private HashMap mMetaObjects = new HashMap();
  /**
   * This stays true until initManager applies the project setting or the property.
   */
  protected boolean mLazyLoading = true;
  /**
   * This is a tri-state cache of the lazy-loading property. -1 means not read yet, 1 means "true",
   * 0 means "false" and -2 means any other value. Only 0 disables lazy loading, and an unset
   * property stays -1 and is read again on each call.
   */
  private int mLazyLoadingProp = -1;
  protected Context mContext = null;
  protected boolean mSubstituteStat = false;
  protected DefXMLParser xmlDoc = null;
  protected boolean mbValidateName = true;
  private boolean m323Compatible = false;
  private boolean m903Compatible = false;
  /** The cached reference to the loaded project. */
  private ContainerDefImpl mProject = null;

  protected DefinitionManager() {
    try {
      xmlDoc = new DefXMLParser(this);
    } catch (XMLParseException e) {
      Diagnostic.println(e.toString());
    }
  }

  /**
   * The order matters. The JNDI context must exist before the project is loaded, because the
   * lookup and loadSubstitutes both go through mContext. The project's lazy flag wins over the
   * property, and initSubExtendsPropForProject reuses mProject.
   */
  protected void initManager() {
    reportVMProperties();
    initCompatibilityFlags();
    initJNDIContext();
    // this must come before initSubExtendsPropForProject()!
    mProject = loadProjectDefinition();
    if (mProject != null) {
      mLazyLoading = mProject.isLazyLoading();
    } else {
      mLazyLoading = this.getLazyLoadProp();
    }
    initSubExtendsPropForProject();
  }

  protected void setNameCheck(boolean pv) {
    mbValidateName = pv;
  }

  /*-------------------------------------------------------------------------------------
  DefinitionManager member functions
  /--------------------------------------------------------------------------------------*/
  public DefXMLParser getJboXMLDoc() {
    return xmlDoc;
  }

  /**
   * Return a reference to the HashMap that holds the loaded definition objects.
   */
  protected HashMap getDefinitionObjectsMap() {
    return mMetaObjects;
  }


  /**
   * Only an XMLContext is accepted. Any other context is logged and the current one is kept.
   */
  public void setContextImpl(Context pContext) {
    if (pContext instanceof XMLContext) {
      mContext = pContext;
      Diagnostic.println(" New JNDI Context set for BC4J Framework");
    } else {
      Diagnostic.println(new StringBuffer(" Error:  Expecting XMLContext.  Got ").append(pContext.getClass().getName()));
    }
  }

  public boolean isLazyLoadingMode() {
    return mLazyLoading;
  }

  protected void setLazyLoadingMode(boolean pLazyLoading) {
    mLazyLoading = pLazyLoading;
  }

  /**
   * Returns null instead of throwing when the name resolves to an object that is not a container.
   * The load runs without a parent and with substitution checks on.
   */
  protected ContainerDefImpl findContainer(String pFullName) {
    if (mbValidateName && !JboNameUtil.isFullNameValid(pFullName)) {
      throw new InvalidDefNameException(151, pFullName);
    }
    ContainerDefImpl lContainerDefObject = null;
    // The same monitor guards insertDefinition and nested loads; reentrancy lets
    // loadLazyDefinitionObject lock it again on this thread.
    synchronized (getMapLock()) { // any same name object should not be accessed by more than 1 thread at a time
      //First see if the object is already loaded
      Object lFoundObject = findLoadedObject(pFullName);
      if (lFoundObject == null) {
        // Need to load the definition object.

        lFoundObject = loadLazyDefinitionObject(pFullName,
                                                null,
                                                false,
                                                true);
      }
      if (lFoundObject instanceof ContainerDefImpl) {
        lContainerDefObject = (ContainerDefImpl)lFoundObject;
      }
    }
    return lContainerDefObject;
  }

  /**
   * This method does a name match on an object name. It also considers substitute
   * names.
   */
  public Object findDefinitionObject(String pFullName,
                                     int errorCode,
                                     Class pClass,
                                     boolean checkSubs) {
    // default to load the object if it haven't been loaded.
    return findDefinitionObject(pFullName,errorCode,pClass, checkSubs,true);
  }

  /**
   * The name is validated before substitution, so a substitute name is never validated. With
   * isEager false, only already-loaded objects are returned. A missing object, a missing XML file
   * or an object of another class all end in NoDefException, carrying the substituted name when
   * checkSubs is true. Other JboExceptions pass through.
   */
  public Object findDefinitionObject(String pFullName,
                                     int errorCode,
                                     Class pClass,
                                     boolean checkSubs,
                                     boolean isEager) {
    if (mbValidateName && !JboNameUtil.isFullNameValid(pFullName)) {
      throw new InvalidDefNameException(errorCode, pFullName);
    }
    try {
      Object lFoundObject = null;
      synchronized (getMapLock()) { // any same name object should not be accessed by more than 1 thread at a time
        if (checkSubs) {
          pFullName = findSubstituteName(pFullName);
        }

        // get object from map
        lFoundObject = findLoadedObject(pFullName);

        // if isEager is set to true then load it from XML
        if (isEager) {
          if (lFoundObject == null) {
            // Need to load the definition object.
            lFoundObject = loadLazyDefinitionObject(pFullName,
                                                    null,
                                                    true,
                                                    checkSubs);
          }
        }
      }
      // Only an object of the requested class is returned
      if (pClass.isInstance(lFoundObject)) {
        return lFoundObject;
      }
    } catch (NoXMLFileException e) {
    }
    throw new NoDefException(errorCode, pFullName);
  }

  protected void insertDefinition(String pFullName, Object pInfoObj) {
    synchronized (getMapLock()) {
      // An existing entry under the same name is replaced.
      mMetaObjects.put(pFullName, pInfoObj);
    }
  }

  /**
   * Returns null when nothing is registered under the name.
   */
  protected Object removeDefinition(String fullName) {
    Object lInfoObj = null;
    synchronized (getMapLock()) {
      lInfoObj = mMetaObjects.remove(fullName);
    }

    return lInfoObj;
  }

  /**
   * Only the first binding listed under the name is used, and only one level is followed, so a
   * substitute of a substitute is not chased. With no binding the name is returned unchanged.
   */
  protected String findSubstituteName(String pFullName) {
    try {
      NamingEnumeration lEnum = mContext.listBindings(pFullName);
      if (lEnum.hasMoreElements()) {
        Object lBoundObj = ((Binding)lEnum.nextElement()).getObject();
        pFullName = (String)lBoundObj;
      }
    } catch (NamingException e) {
      Diagnostic.println("Error trying to find substitute name for " + pFullName);
      JboException exc = new JboException(CSMessageBundle.class, "26000", (Object[])null);
      exc.addToDetails(e);
      throw exc;
    }
    return pFullName;
  }

  protected abstract Object loadSpecialObjects(DefElementImpl pDefElement,
                                               String pFullName,
                                               String pTagName);

  protected abstract Object loadLazyFromSharedObject(String pFullName,
                                                     ContainerDefImpl pParent,
                                                     boolean loadParents,
                                                     boolean checkSubstitute);


  /**
   * All XML reading happens under the map lock, because the single shared xmlDoc parser can hold
   * only one document at a time.
   */
  protected Object loadLazyDefinitionObject(String pFullName,
                                            ContainerDefImpl pParent,
                                            boolean loadParents,
                                            boolean checkSubstitute) {
    DefinitionObject lDefObj = null;

    Object lLoadedObject = null;

    synchronized (getMapLock()) { // prevent two threads to access XML at the same time!
      int lEvent = 0;
      if (InstrumentedEvent.isActive) {
        lEvent = InstrumentedEvent.startEvent(EventGroup.METAOBJECT_LOAD, "Loading meta-object: " + pFullName);
      }

      // The parent is resolved only when the caller asks for it and gave none. loadParent may call
      // back into this method for the package object.
      if ((pParent == null) && loadParents) {
        //Load the parent container
        pParent = loadParent(pFullName);
      }

      //Create the path to the definition file
      String lcXmlPath = "/" + pFullName.replace('.', '/');
      InputStream lIStream = null;
      try {
        try {
          // The lookup uses the dotted name. The path built above, for example "/pkg/sub/Emp" for
          // "pkg.sub.Emp", only feeds messages and loadFromXML.
          lIStream = (InputStream)mContext.lookup(pFullName);
          if (lIStream == null) {
            Diagnostic.println(" No xml file: " + lcXmlPath + ".xml, metaobj = " + pFullName);
            throw new oracle.jbo.NoXMLFileException(lcXmlPath);
          }
          xmlDoc.parse(lIStream);
          Diagnostic.println(new StringBuffer(" Loading from ").append(lcXmlPath).append(".xml file "));

          //Get the document element
          DefElementImpl lDefElement = (DefElementImpl)xmlDoc.getDocument().getDocumentElement();
          // The parser is reset once the root element is taken, so nested loads can parse their
          // own documents. The element itself is kept.
          xmlDoc.reset();

          String lTagName = null;
          lTagName = lDefElement.getTagName();

          // If the object has already been loaded meanwhile, return the loaded one.
          DefinitionObject lDefObject = (DefinitionObject)findLoadedObject(pFullName);
          // Nested loads run on the same thread, and the map monitor is reentrant, so the name may
          // already be registered. Returning the mapped instance keeps exactly one object per name
          // and drops the freshly parsed element.
          if (lDefObject != null) {
            return lDefObject;
          }

          //Let the subclass load special object types
          lLoadedObject = loadSpecialObjects(lDefElement, pFullName, lTagName);
          // An object returned by loadSpecialObjects is handed back as is; none of the name check,
          // registration or finishedLoading steps below run for it.
          if (lLoadedObject != null) {
            return lLoadedObject;
          }

          lDefObj = loadFromXML(lcXmlPath, lDefElement, lTagName); /* get the object from the XML file  */
          if (lDefObj != null) {
            String lName = null;
            if (pParent != null) {
              // The expected name is the parent's container part plus the object's short name. For
              // example, parent "pkg.sub.sub" and short name "Emp" give "pkg.sub.Emp". Under the
              // dynamic container the requested name is taken as is. With no parent, the short
              // name alone must equal the full name.
              if (pParent != getDynamicObjectsContainer()) {
                lName =
                        JboNameUtil.getContainerPartOfName(pParent.getFullName()) +
                        "." + lDefObj.getName();
              } else {
                  lName = pFullName;
              }
            } else {
                lName = lDefObj.getName();
            }
            // A name mismatch is reported as NoXMLFileException, which findDefinitionObject turns
            // into NoDefException. The check is skipped when the project declares substitutes.
            if (!mSubstituteStat && !lName.equals(pFullName)) {
              Diagnostic.println(" Object name in xml file " + lName + " does not match metaobj name " +
                                 pFullName);
              throw new oracle.jbo.NoXMLFileException(pFullName);
            }
            // The requested name becomes the full name before registration, so the map key and the
            // object's own name agree.
            lDefObj.setFullName(pFullName);
            if (pParent != null) {
              //Register this as a child object of the parent (registers in the map too)
              pParent.addChild(lDefObj);
            } else {
              //Without a parent, register the object directly in the map
              insertDefinition(pFullName, lDefObj);
            }

            // Resolve references right away when lazy loading is off
            if (!mLazyLoading) {
              // With lazy loading off, references are resolved right away. finishedLoading runs in
              // both modes, after resolution.
              lDefObj.resolveReferences();
            }
            lDefObj.finishedLoading();
          }
          return lDefObj;

        } catch (XMLParseException e) {
          Diagnostic.println("Error Parsing XML File '" + lcXmlPath + ".xml'");
          Diagnostic.println(e.toString());
          JboException exc = new PersistenceException("26002", new String[]{lcXmlPath});
          exc.addToDetails(e);
          throw exc;
        } catch (NamingException e) {
          Diagnostic.println("Error trying to lookup XML File '" + lcXmlPath + ".xml'");
          JboException exc = new PersistenceException("26013", new String[]{lcXmlPath + ".xml"});
          exc.addToDetails(e);
          throw exc;
        } catch (JboException exc) {
          // JboExceptions, including NoXMLFileException, pass through unchanged so callers can
          // tell a missing file apart. Only other exceptions are wrapped below.
          throw exc;
        } catch (Exception exc) {
          Diagnostic.println("Error trying to lookup XML File '" + lcXmlPath + ".xml'");
          JboException exc2 =
          new JboException(CSMessageBundle.class,
                           "26000", (Object[])null);
          exc2.addToDetails(exc);
          throw exc2;
        }

      } finally {
        // endEvent is called even when instrumentation is inactive and lEvent is still 0.
        InstrumentedEvent.endEvent(lEvent);
      }
    }
  }

  /**
   * Creates the appropriate definition object from the given XML element.
   */
  protected abstract DefinitionObject loadFromXML(String pFullName,
                                                  DefElementImpl pDefElement,
                                                  String pTagName);

  //Load parent container for this instance
  private ContainerDefImpl loadParent(String pFullName) {
    //Load parent object if known
    String pParentName = JboNameUtil.getContainerPartOfName(pFullName);
    if (pParentName == null) {
      return getDynamicObjectsContainer();
    } else {
      /* the parent package definition is named after its last name part */

      String lPackageName = JboNameUtil.getLastPartOfName(pParentName);
      // The parent package definition repeats the container's last part. For "pkg.sub.Emp" the
      // container is "pkg.sub" and the object loaded is "pkg.sub.sub". A name with no container
      // part gets the dynamic container.
      String lName = pParentName + "." + lPackageName;
      try {
        synchronized (getMapLock()) {
          Object lParent = findLoadedObject(lName);
          // A mapped object that is not a container under this name is loaded again from XML.
          if (lParent == null || !(lParent instanceof ContainerDefImpl)) {
            lParent = loadLazyDefinitionObject(lName, null, false, true);
          }
          return (ContainerDefImpl)lParent;
        }
      } catch (NoXMLFileException e) {
        // A missing package file is not fatal: the child is parented to the dynamic container and
        // still loads. Other load errors propagate.
        Diagnostic.println("Cannot Load parent Package : " + lName);
        Diagnostic.println("Business Object Browsing may be unavailable");
        return getDynamicObjectsContainer();
      }
    }
  }

  /**
   * Return a ContainerDefImpl object corresponding to the special JBODynamicObjectsPackage.
   * This container is used as the parent for "dynamically" loaded definition objects.
   * It is created once and then registered in the map.
   */
  protected ContainerDefImpl getDynamicObjectsContainer() {
    // The dynamic container is created once as a non-project container and registered under a
    // fixed key. Later calls return the same instance.
    synchronized (getMapLock()) {
      ContainerDefImpl lDynamicContainer = (ContainerDefImpl)findLoadedObject("JBODynamicObjectsPackage");
      if (lDynamicContainer == null) {
        lDynamicContainer = createContainerDefObject(false);
        lDynamicContainer.setName("JBODynamicObjectsPackage");
        lDynamicContainer.setFullName("JBODynamicObjectsPackage");
        insertDefinition("JBODynamicObjectsPackage", lDynamicContainer);
      }
      return lDynamicContainer;
    }
  }

  /*-------------------------------------------------------------------------------------
  Methods for Project handling
  /--------------------------------------------------------------------------------------*/
  abstract protected String getProjectFileExtension();

  abstract protected ContainerDefImpl createContainerDefObject(boolean forProjectObject);

  /** This method loads the project meta information from project file.
   */
  protected ContainerDefImpl loadProjectDefinition(InputStream pProjectFileStream,
                                                   String pProjectFileName) {
    synchronized (getMapLock()) {
      // sawIOException stays true until parse returns. A NullPointerException thrown by the parse
      // itself is reported as a likely missing DTD, while one thrown after parsing gets the
      // generic error.
      boolean sawIOException = true;
      try {
        xmlDoc.parse(pProjectFileStream);
        sawIOException = false;
        Diagnostic.println(new StringBuffer(" Loading from ").append(pProjectFileName).append(" file "));

        /* Get the document element */
        DefElementImpl lDefElement = (DefElementImpl)xmlDoc.getDocument().getDocumentElement();
        xmlDoc.reset();

        String lTagName = lDefElement.getTagName();
        // The root tag is compared ignoring case.
        if (!lTagName.equalsIgnoreCase("JboProject")) {
          Diagnostic.println("Project definition file-" + pProjectFileName +
                             " has invalid tag " + lTagName +
                             ", expecting " + "JboProject");
          throw new NoXMLFileException(pProjectFileName);
        }

        ContainerDefImpl pProject = createContainerDefObject(true);
        // Substitutes are bound after the attributes are loaded. Binding needs mContext to be set
        // already.
        pProject.loadFromXMLFile(lDefElement);  // this line will load all attributes from lDefElement!!

        // now load substitute
        if (loadSubstitutes(lDefElement)) {
          pProject.setHasSubstitutes(true);
        }

        //Register as a loaded object
        pProject.setIsProject(true);
        // The key is the file name with its extension, which is what loadProjectDefinition(String)
        // looks up.
        insertDefinition(pProjectFileName, pProject);
        return pProject;

      } catch (XMLParseException e) {
        Diagnostic.println("Error Parsing XML File-" + pProjectFileName);
        Diagnostic.println(e.getMessage());
        JboException exc = new PersistenceException("26002", new String[]{pProjectFileName});
        exc.addToDetails(e);
        throw exc;
      } catch (JboException exc) {
        throw exc;
      } catch (Exception e) {
        if (sawIOException && (e instanceof NullPointerException)) {
          Diagnostic.println(new StringBuffer("Error while parsing XML File '").append(pProjectFileName).append("', Missing DTD?"));
          JboException exc = new PersistenceException("26021", new String[]{pProjectFileName});
          exc.addToDetails(e);
          throw exc;
        } else {
          Diagnostic.println("Unexpected exception while processing XML File-" + pProjectFileName);
          JboException exc = new JboException(CSMessageBundle.class, "26000", (Object[])null);
          exc.addToDetails(e);
          throw exc;
        }
      }
    }
  }

  /** This method loads the project meta information from project file.
   */
  protected ContainerDefImpl loadProjectDefinition(Reader pProjectReader,
                                                   String pProjectFileName) {
    // This follows the same steps as the InputStream overload, so the two should change together.
    synchronized (getMapLock()) {
      boolean sawIOException = true;
      try {
        xmlDoc.parse(pProjectReader);
        sawIOException = false;
        Diagnostic.println(new StringBuffer(" Loading from ").append(pProjectFileName).append(" file "));

        /* Get the document element */
        DefElementImpl lDefElement = (DefElementImpl)xmlDoc.getDocument().getDocumentElement();
        xmlDoc.reset();

        String lTagName = lDefElement.getTagName();
        if (!lTagName.equalsIgnoreCase("JboProject")) {
          Diagnostic.println("Project definition file-" + pProjectFileName +
                             " has invalid tag " + lTagName +
                             ", expecting " + "JboProject");
          throw new NoXMLFileException(pProjectFileName);
        }

        ContainerDefImpl pProject = createContainerDefObject(true);
        pProject.loadFromXMLFile(lDefElement);  // this line will load all attributes from lDefElement!!

        // now load substitute
        if (loadSubstitutes(lDefElement)) {
          pProject.setHasSubstitutes(true);
        }

        //Register as a loaded object
        pProject.setIsProject(true);
        insertDefinition(pProjectFileName, pProject);
        return pProject;

      } catch (XMLParseException e) {
        Diagnostic.println("Error Parsing XML File-" + pProjectFileName);
        Diagnostic.println(e.getMessage());
        JboException exc = new PersistenceException("26002", new String[]{pProjectFileName});
        exc.addToDetails(e);
        throw exc;
      } catch (JboException exc) {
        throw exc;
      } catch (Exception e) {
        if (sawIOException && (e instanceof NullPointerException)) {
          Diagnostic.println(new StringBuffer("Error while parsing XML File '").append(pProjectFileName).append("', Missing DTD?"));
          JboException exc = new PersistenceException("26021", new String[]{pProjectFileName});
          exc.addToDetails(e);
          throw exc;
        } else {
          Diagnostic.println("Unexpected exception while processing XML File-" + pProjectFileName);
          JboException exc = new JboException(CSMessageBundle.class, "26000", (Object[])null);
          exc.addToDetails(e);
          throw exc;
        }
      }
    }
  }

  public ContainerDefImpl loadProjectDefinition(String pProjectFileName) {
    //	Check name for validity against the full name rules (quick)
    if (mbValidateName && !JboNameUtil.isFullNameValid(pProjectFileName)) {
      // The name is validated before the extension is appended, so only the logical name has to
      // follow the full-name rules.
      throw new InvalidDefNameException(151, pProjectFileName);
    }

    //Add extension
    pProjectFileName = pProjectFileName + getProjectFileExtension();

    // If a non-container is mapped under the file name, the result is null rather than an
    // exception.
    Object foundObject;
    synchronized (getMapLock()) {
      foundObject = findLoadedObject(pProjectFileName);
      if (foundObject == null) {
        InputStream lProjectStream = null;
        //		The project is looked up by its file name, NOT the logical metaobject name.
        try {
          lProjectStream = (InputStream)mContext.lookup(pProjectFileName);
          if (lProjectStream == null) {
            Diagnostic.println(" No jpx file: " + pProjectFileName);
            throw new NoXMLFileException(pProjectFileName);
          }
        } catch (NameAlreadyBoundException e) {
          Diagnostic.println("Error trying to load substitutes from XML File '" + pProjectFileName);
          (new PersistenceException("26014", new String[]{pProjectFileName})).addToDetails(e);
        } catch (NamingException e) {
          Diagnostic.println("Error trying to look up XML File-" + pProjectFileName);
          JboException exc = new PersistenceException("26013", new String[]{pProjectFileName});
          exc.addToDetails(e);
          throw exc;
        }
        //  Parse the document element
        foundObject = loadProjectDefinition(lProjectStream, pProjectFileName);
      }
    }
    if (foundObject instanceof ContainerDefImpl) {
      return (ContainerDefImpl)foundObject;
    }

    return null;
  }

  /**
   * This method uses the JBO project property to load the
   * project definition instance. If this property is not defined it will
   * return null.
   */
  public ContainerDefImpl loadProjectDefinition() {
    // An unset or empty project property means no project, and null is returned.
    String projectKey = PropertyMetadata.JBO_PROJECT.getProperty();
    if (!JboEnvUtil.isEmptyString(projectKey)) {
      return loadProjectDefinition(projectKey);
    }
    return null;
  }

  /**
   * The global-substitution project is consulted only when no project was loaded from the project
   * property. It is not stored in mProject, and only its substitutes flag is kept.
   */
  protected void initSubExtendsPropForProject() {
    ContainerDefImpl pProject = null;
    if (mProject != null) {
      pProject = mProject;
    } else {
      String lStringGSub = PropertyMetadata.GLOBAL_SUBSTITUTION.getProperty();
      if (!JboEnvUtil.isEmptyString(lStringGSub)) {
        pProject = loadProjectDefinition(lStringGSub.trim());
      }
    }
    if (pProject != null) {
      mSubstituteStat = pProject.hasSubstitutes();
    }
  }

  /**
   * Returns true if Jbo323Compatible property is set.
   */
  public boolean is323Compatible() {
    return m323Compatible;
  }

  public boolean is903Compatible() {
    return m903Compatible;
  }


  private void initCompatibilityFlags() {
    String str = PropertyMetadata.JBO_323_COMPATIBLE.getProperty();
    if (str == null) {
      m323Compatible = false;
    } else {
      // Only the exact string "true" sets the flag; "TRUE" or " true" leave it false.
      m323Compatible = "true".equals(str);
    }
    if (Diagnostic.isOn()) {
      Diagnostic.println("Jbo323Compatible Flag: " + m323Compatible + ", str: " + str);
    }

    str = PropertyMetadata.JBO_903_COMPATIBLE.getProperty();
    if (str == null) {
      m903Compatible = false;
    } else {
      m903Compatible = "true".equals(str);
    }
    if (Diagnostic.isOn()) {
      Diagnostic.println("Jbo903Compatible Flag: " + m903Compatible + ", str: " + str);
    }
  }

  private void initJNDIContext() {
    Context context = null;
    try {
      String initFactory= PropertyMetadata.MOM_CONTEXT_FACTORY.getProperty();
      String JNDIname = null;
      // Property values are trimmed, and unset properties fall back to their defaults. Any failure
      // here throws PersistenceException and aborts initManager.
      if (initFactory != null) {
        JNDIname = initFactory.trim();
      } else {
        JNDIname = PropertyMetadata.MOM_CONTEXT_FACTORY.getDefault();
      }
      initFactory = PropertyMetadata.MOM_INITIAL_CONTEXT.getProperty();
      String initContext = null;
      if (initFactory != null) {
        initContext = initFactory.trim();
      } else {
        initContext = PropertyMetadata.MOM_INITIAL_CONTEXT.getDefault();
      }
      Hashtable env = new Hashtable(5);
      env.put(PropertyMetadata.INITIAL_CONTEXT_FACTORY.getName(), JNDIname);
      env.put(PropertyMetadata.MOM_INITIAL_CONTEXT.getName(), initContext);
      context = createInitialContext(env);
      mContext = context;
    } catch (Exception e) {
      PersistenceException pe = new PersistenceException("26024", null);
      pe.addToDetails(e);
      Diagnostic.println("DefinitionManager: Error Creating Initial Context ");
      Diagnostic.println("Exception class is " + pe.getClass().getName());
      Diagnostic.printStackTrace(pe);
      throw pe;
    }
  }

  public boolean getLazyLoadProp() {
    // The value is trimmed but compared case-sensitively. Any value other than "false", including
    // "FALSE", keeps lazy loading on.
    if (mLazyLoadingProp == -1) {
      String lStringLazyLoadingProp = PropertyMetadata.IS_LAZY_LOADING_TRUE.getProperty();
      if (lStringLazyLoadingProp != null) {
        lStringLazyLoadingProp = lStringLazyLoadingProp.trim();
        if (lStringLazyLoadingProp.equals("true")) {
          mLazyLoadingProp = 1;
        } else if (lStringLazyLoadingProp.equals("false")) {
          mLazyLoadingProp = 0;
        } else {
          mLazyLoadingProp = -2;
        }
      }
    }
    if (mLazyLoadingProp == 0) {
      return false;
    } else {
      return true;
    }
  }


  /*-------------------------------------------------------------------------------------
  Creates the context from the given factory and path, falling back to the defaults
  for null arguments.
  /--------------------------------------------------------------------------------------*/
  public void loadContext(String JNDIProvider, String xmlFilePath) {
    // Null arguments take the defaults. If context creation fails, the failure is only logged and
    // mContext keeps its previous value.
    try {
      if (JNDIProvider == null)
        JNDIProvider = PropertyMetadata.MOM_CONTEXT_FACTORY.getDefault();
      if (xmlFilePath == null)
        xmlFilePath = PropertyMetadata.MOM_INITIAL_CONTEXT.getDefault();

      Hashtable env = new Hashtable(10);
      env.put(PropertyMetadata.INITIAL_CONTEXT_FACTORY.getName(), JNDIProvider);
      env.put(PropertyMetadata.MOM_INITIAL_CONTEXT.getName(), xmlFilePath);
      Context context = createInitialContext(env);
      mContext = context;
      if (mContext != null) {
        Diagnostic.println("DefinitionManager: Created Initial Context '" + mContext + "'");
        return;
      }
    } catch (Exception e) {
      Diagnostic.println("Error Loading Initial Context");
    }
  }

  /** @return The current context through which this DefinitionManager is loading definition objects. */
  public Context getContext() {
    return mContext;
  }

  public Properties getMOMProperties() {
    return MOMProperties.getProperties();
  }

  /*-------------------------------------------------------------------------------------
  load substitutes section.
  /--------------------------------------------------------------------------------------*/
  private boolean loadSubstitutes(DefElementImpl jpsDefElement) throws Exception {
    // A missing or empty Substitutes table leaves the result false, which keeps mSubstituteStat
    // false.
    boolean hasSubstitutes = false;
    //Create a new HashMap and load pairs from the XML file into it
    HashMap lMap = jpsDefElement.loadTableMap("Substitutes",
                                              "Substitute",
                                              "OldName",
                                              "NewName");
    if (lMap != null && lMap.size() > 0) {
      String lOldName = null;
      Object lNewName = null;
      Iterator it = lMap.keySet().iterator();
      //Bind each of the Old Names to its new name
      while (it.hasNext()) {
        lOldName = (String)it.next();
        lNewName = lMap.get(lOldName);
        // Each OldName is bound to its NewName in mContext, where findSubstituteName reads it
        // back. A failing bind propagates, and the project loader reports it as a generic
        // JboException.
        mContext.bind(lOldName, lNewName);
        hasSubstitutes = true;
      }
    }
    return hasSubstitutes;
  }


  /*-------------------------------------------------------------------------------------
  methods to load base definition
  /--------------------------------------------------------------------------------------*/
  public DefElementImpl loadBaseXMLElement(String pFullName) {
    DefElementImpl lDefElement = null;
    synchronized (getMapLock()) { // prevent two threads to access XML at the same time!
      InputStream lInputStream = null;
      try {
        // Without substitutes, the file comes through the context. With substitutes, it is read
        // directly as a class resource, bypassing the context's bindings.
        if (!mSubstituteStat) {
          lInputStream = (InputStream)mContext.lookup(pFullName);
          if (lInputStream == null) {
            Diagnostic.println(" No xml file: " + pFullName);
          }
        } else {
          // For example, "pkg.Emp" becomes "/pkg/Emp.xml".
          String fullPath = "/" + pFullName.replace('.', '/') + ".xml";
          lInputStream = JBOClass.getResourceAsStream(fullPath);
          if (lInputStream == null) {
            Diagnostic.println(" No xml file: " + fullPath);
          }
        }

        if (lInputStream != null) {
          xmlDoc.parse(lInputStream);
          lDefElement = (DefElementImpl)xmlDoc.getDocument().getDocumentElement();
        } else {
          throw new NoXMLFileException(pFullName);
        }
      } catch (XMLParseException e) {
        Diagnostic.println("Error Parsing XML File '" + pFullName + ".xml'");
        Diagnostic.println(e.toString());
        JboException exc = new PersistenceException("26002", new String[]{pFullName});
        exc.addToDetails(e);
        throw exc;
      } catch (JboException exc) {
        throw exc;
      } catch (Exception exc) {
        Diagnostic.println("Error trying to lookup XML File '" + pFullName + ".xml'");
        JboException exc2 =
        new JboException(CSMessageBundle.class,
                         "26000", (Object[])null);
        exc2.addToDetails(exc);
        throw exc2;
      }
    }
    return lDefElement;
  }

  /*--------------------------------------------------------------------------
  *
  * Utility method to create URL objects from String values.  If the String
  * is not a valid URL, it is assumed to be a local file name.  If no URL
  * can be created for it, the VM exits.
  *------------------------------------------------------------------------*/
  URL createURL(String pStr) {
    String lcXmlPath;
    URL url = null;
    try {
      url = new URL(pStr);
      return url;
    } catch (MalformedURLException e) {
      //If it is not a URL, assume it is a local file
      File f = new File(pStr);
      try {
        lcXmlPath = f.getAbsolutePath();
        String lSeparator = System.getProperty("file.separator");
        // presume windows, point it to root directory
        if (lSeparator.length() == 1) {
          char lc = lSeparator.charAt(0);
          if (lc != '/')
            lcXmlPath = lcXmlPath.replace(lc, '/');
          if (lcXmlPath.charAt(0) != '/')
            lcXmlPath = "/" + lcXmlPath;
        }
        lcXmlPath = "file://" + lcXmlPath;
        url = new URL(lcXmlPath);
        return url;
      } catch (MalformedURLException e2) {
        System.out.println("Cannot create url for: " + pStr);
        System.exit(0);
        return null;
      }
    }
  }

  // we use AuroraJNDIContextHelper.createContext(hashtable) in server
  private Context createInitialContext(Hashtable ht) throws NamingException {
    // The server helper is resolved by reflection, so that class is needed only when inJServer()
    // is true. Every failure leaves as a NamingException.
    if (JboEnvUtil.inJServer()) {
      try {
        Class context = JBOClass.forName("oracle.jbo.server.xml.aurora.AuroraJNDIContextHelper");
        Method m = context.getMethod("createContext", new Class[]{Class.forName("java.util.Hashtable")});
        return (Context) (m.invoke(null,new Object[]{ht}));
      }
      catch (java.lang.reflect.InvocationTargetException ite) {
        // this is actually what we called.
        Throwable throwThis = ite.getTargetException();
        NamingException e = null;
        // InvocationTargetException is unwrapped so callers see the helper's own NamingException,
        // not the reflection wrapper.
        if (throwThis instanceof NamingException) {
          e = (NamingException)throwThis;
        }
        else {
          e = new NamingException(throwThis.getMessage());
          e.setRootCause(throwThis);
        }
        throw e;
      }
      catch (Exception ex) {
        NamingException e = new NamingException(ex.getMessage());
        e.setRootCause(ex);
        throw e;
      }
    }
    else {
      return new InitialContext(ht);
    }
  }

  // Reports VM and OS version info to the diagnostics
  public void reportVMProperties() {
    String lJavaVMVersion = "unknown";
    String lJavaVMVendor = "unknown";
    String lJavaVMName = "unknown";
    String lOperatingSystemName = "unknown";
    String lOperatingSystemVersion = "unknown";
    String lOperatingSystemUsername = "unknown";
    try {
      String lVersionJava11 = System.getProperty("java.version");
      // On a 1.1 VM the version comes from java.version and the vendor doubles as the VM name.
      if (lVersionJava11.substring(0, 3).equals("1.1")) {
        lJavaVMVersion = System.getProperty("java.version");
        lJavaVMVendor = System.getProperty("java.vendor");
        lJavaVMName = lJavaVMVendor;
      } else {
        lJavaVMVersion = System.getProperty("java.vm.version");
        lJavaVMVendor = System.getProperty("java.vm.vendor");
        lJavaVMName = System.getProperty("java.vm.name");
      }
      lOperatingSystemName = System.getProperty("os.name");
      lOperatingSystemVersion = System.getProperty("os.version");
      lOperatingSystemUsername = System.getProperty("user.name");
   } catch (Exception e) {
      // Any failure leaves the values not yet read as "unknown"; values read before the failure
      // are still reported. A version string shorter than three characters ends up here too.
      Diagnostic.println("WARNING: ReportVMproperties had problems accessing SystemProperties");
   }

    Diagnostic.println("JavaVMVersion: " + lJavaVMVersion);
    Diagnostic.println("JavaVMVendor: " + lJavaVMVendor);
    Diagnostic.println("JavaVMName: " + lJavaVMName);
    Diagnostic.println("OperatingSystemName: " + lOperatingSystemName);
    Diagnostic.println("OperatingSystemVersion: " + lOperatingSystemVersion);
    Diagnostic.println("OperatingSystemUsername: " + lOperatingSystemUsername);

  }

  /**
   * Returns an array of DTD versions associated with this definitionManager.
   */
  public abstract String[] getXMLVersionArray();

  /**
   * Returns the most recent DTD version, as worked out by the DTDVersion class.
   */
  protected String getLatestDTDVersion() {
    return DTDVersion.getLatestXMLVersion(this);
  }

  public void dumpMOM() {
    int i = 0;
    for (Iterator it = mMetaObjects.keySet().iterator(); it.hasNext();) {
      Object key = it.next();
      Object value = mMetaObjects.get(key);
      Diagnostic.println("MOM Entry " + i + ": " + key + " = " + value);
      i++;
    }
  }

  /**
   * This reads the map without taking the lock. Every caller in this class already holds
   * getMapLock().
   */
  public Object findLoadedObject(String fullName) {
    return mMetaObjects.get(fullName);
  }

  /**
   * The map itself is the monitor, so code that synchronizes on getMapLock() is serialized with
   * every find, load, insert and remove in this class.
   */
  public Object getMapLock() {
    return mMetaObjects;
  }
}
