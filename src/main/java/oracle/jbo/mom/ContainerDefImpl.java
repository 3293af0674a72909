package oracle.jbo.mom;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;

import oracle.jbo.JboException;
import oracle.jbo.NoXMLFileException;
import oracle.jbo.PersistenceException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.mom.xml.DefXMLParser;

// ---------------------------------------------------------------------
// ---    Base implementation of container definitions
// ---------------------------------------------------------------------
public abstract class ContainerDefImpl extends DefinitionObject {
  // member variables
  protected boolean mXMLLoaded = false;
  protected boolean mHasJava   = true;

  /**
   * Static, so one list is shared by every container. Children added anywhere queue here until a
   * top-level container's resolveAllReferences drains it and sets it back to null.
   */
  protected static ArrayList mUnresolvedObjects = null;
  /**
   * Maps a definition type to the full names of this container's children of that type. Only names
   * are kept, and child objects are looked up through the definition manager.
   */
  protected HashMap mContainees   = new HashMap(20);

  protected String mXMLFileName    = null;
  protected String mXMLSectionName = null;
  protected String mJavaPackageName = null;
  protected boolean mChildPackage = false;

  protected boolean mIsProject = false;
  protected boolean mHasSubstitutes = false;
  protected boolean mLazyLoading = true;

  protected DefinitionManager mDefMgr;
  
  private static final byte CONTAINER_UNINITIALIZED = -1;
  private static final byte CONTAINER_STATIC        = 0;
  private static final byte CONTAINER_DYNAMIC       = 1;
  /**
   * Caches the result of isDynamicDefinitionObject, with -1 meaning not computed yet. Once set it
   * is never recomputed, even if the parent changes later.
   */
  private byte mDynamicState = CONTAINER_UNINITIALIZED;

  /**
   * Not usable, so subclasses must go through the constructor that takes a DefinitionManager.
   */
  private ContainerDefImpl() {
  }

  protected ContainerDefImpl(DefinitionManager dm) {
    mDefMgr = dm;
  }

  // -- Inheriting classes need to define this
  protected abstract ArrayList getContainerDefNames(boolean recursive);

  public boolean isProject() {
    return this.mIsProject;
  }

  protected void setIsProject(boolean value) {
    this.mIsProject = value;
  }

  public boolean hasSubstitutes() {
    return this.mHasSubstitutes;
  }

  protected void setHasSubstitutes(boolean value) {
    this.mHasSubstitutes = value;
  }

  public boolean isLazyLoading() {
    return this.mLazyLoading;
  }

  // Whether the XML for this container has already been loaded.
  public boolean isXMLLoaded() {
    return this.mXMLLoaded;
  }

  protected void setXMLName(String fileName, String sectionName) {
    this.mXMLFileName = fileName;
    this.mXMLSectionName = sectionName;
  }

  /**
   * Registers the child and also records its full name under defType, so getChildObjectNames and
   * generateUniqueChildName can see it. Duplicate names are not checked.
   */
  protected void addChild(DefinitionObject defObj, String defType) {
    addChild(defObj);
    ArrayList containees = (ArrayList)this.mContainees.get(defType);
    if (containees == null) {
      containees = new ArrayList();
      this.mContainees.put(defType, containees);
    }
    containees.add(defObj.getFullName());
  }

  /**
   * The parent is set before the full name is read and the object is registered in the manager.
   * This overload does not record the child in mContainees.
   */
  public void addChild(DefinitionObject obj) {
    obj.setParent(this);
    String defFullName = obj.getFullName();
    this.mDefMgr.insertDefinition(defFullName, obj);
    // mark it unresoloved
    if (!obj.isObjectResolved()) {
      if (mUnresolvedObjects == null) {
        mUnresolvedObjects = new ArrayList(5);
      }
      mUnresolvedObjects.add(obj);
    }
  }

  /**
   * Undoes both addChild steps in turn. A defType with no list, or a name not in it, is skipped.
   */
  protected void removeChild(DefinitionObject obj, String defType) {
    String objFullName = obj.getFullName();
    ArrayList containees = (ArrayList)this.mContainees.get(defType);
    if (containees != null && containees.contains(objFullName)) {
      containees.remove(objFullName);
    }
    if (mUnresolvedObjects != null && mUnresolvedObjects.contains(obj)) {
      mUnresolvedObjects.remove(obj);
    }
    mDefMgr.removeDefinition(objFullName);
    obj.setParent(null);
  }
  
  /**
   * Loads at most once per container. A ".ser" resource takes precedence over the ".xml" one; file
   * name "a.b.C" is looked up as "/a/b/C.ser", then "/a/b/C.xml".
   */
  protected void loadFromXML() {
    // Do not Load the XML if Already Loaded or if there is no file name
    if (! this.mXMLLoaded && this.mXMLFileName != null) {
      InputStream       fis = null;

      // Check for the Serialized version of the file, if exists load from that.
      boolean isSerFile = false;
      String defObjXMLFile = "/" + this.mXMLFileName.replace('.', '/');
      
      fis     = JBOClass.getResourceAsStream(defObjXMLFile + ".ser");
      if (fis != null) {
        isSerFile = true;
      } else {
        // Load from the XML file
        fis     = JBOClass.getResourceAsStream(defObjXMLFile+ ".xml");
      }
      
      // Make sure one of the above files exist before we try to load from the XML.
      if (fis != null) {
        // The whole load, including nested child container loads and reference resolution, runs
        // under the manager's map lock.
        synchronized(this.mDefMgr.getMapLock()) {
          // If anything in this block throws, mXMLLoaded stays false, so a later call tries the
          // load again.
          try {
            if (this.mXMLLoaded) {
              return;
            }
            if (isSerFile) {
              Diagnostic.println("Loading Metadata from '" + defObjXMLFile + 
                                 ".ser' file.");
              // The serialized form must read back as a DefElementImpl; anything else raises error
              // 26009.
              Object obj = new ObjectInputStream(fis).readObject();
              if (obj instanceof DefElementImpl) {
                DefElementImpl defElement = (DefElementImpl)obj;
                loadFromXMLFile(defElement);
              } else {
                Diagnostic.println("Invalid Serialized File  '" + defObjXMLFile + 
                                   ".ser'");
                throw new PersistenceException("26009",
                                               new String[] { defObjXMLFile + ".ser" });
              }
            } else {
              Diagnostic.println("Loading Metadata from '" + defObjXMLFile + 
                                 ".xml' file.");
              ByteArrayOutputStream baos = new ByteArrayOutputStream();
              byte[] buf = new byte[4096];
              int n;
              while ((n = fis.read(buf)) != -1) {
                baos.write(buf, 0, n);
              }
              byte[] bXML = baos.toByteArray();
              ByteArrayInputStream bais = new ByteArrayInputStream(bXML);

              // Now parse the document and get the XML Root element.
              DefXMLParser xmlDoc = mDefMgr.getJboXMLDoc();
              // The parser is the one supplied by the manager, used here while the map lock is
              // held.
              xmlDoc.parse(bais);
              DefElementImpl defElement = (DefElementImpl)xmlDoc.getDocument().getDocumentElement();      
              loadFromXMLFile(defElement);
            }
            
            // now resolve all references in this container Def unless
            // it is a child package
            if (! this.mChildPackage) {
              resolveAllReferences();
            }
        
            // set the XMLLoaded flag
            mXMLLoaded = true;
          } catch (PersistenceException e) {
            Diagnostic.println("Persistence Exception Caught");
            Diagnostic.println(e.toString());
  
            // Rethrown unchanged, as JboException is, so the caller sees the original error code.
            throw e;
          } catch (JboException jboex) {
            // rethrowing this Exception so that it does not get
            // wrapped.
            throw jboex;
          } catch (Exception e) {
            // Any other failure, such as I/O, parsing or a class missing during deserialization,
            // is wrapped as error 26000 with the cause added to its details.
            Diagnostic.println("A Generic Exception While trying to " +
                               "load Metadata from '" + defObjXMLFile + "' file.");      
            Diagnostic.println(e.toString());
            PersistenceException pe = 
                        new PersistenceException("26000", 
                                                 null);
            pe.addToDetails(e);
            throw pe;
          } finally {
            // Closing runs on every path, and a close failure is only logged so it does not
            // replace the load error.
            if (fis != null) {
              try {
                fis.close();
              } catch (Exception e) {
                Diagnostic.println("Ignoring exception during inputstream close.");
              }
            }
          }
        } // synchronized
        Diagnostic.println("Successfully loaded Metadata from the Package '" + 
                           this.getFullName() + "'.");
      } else {
        // we could not locate the referenced file
        Diagnostic.println("Could not locate XML file '" + defObjXMLFile + "' " +
                           " in the CLASSPATH.");
        // The message names the ".xml" path even though ".ser" was tried first.
        throw new NoXMLFileException(defObjXMLFile + ".xml");
      } 
    } else {
      // Reached both when the XML is already loaded and when no file name was set.
      Diagnostic.ASSERT((this.mXMLFileName == null),
                        "XML File Name is NULL");
    }
  }

  /**
   * Name "Emp" with PackageName "model" gives full name "model.Emp"; without PackageName the full
   * name becomes "Emp.Emp".
   */
  protected void loadFromXMLFile(DefElementImpl xmlFileRef) {
    // set the name and full name

    this.setName(xmlFileRef.readString("Name"));

    // what is the package name defined ? if the section itself is the 
    // top level section. Then set the PackageName to be the same as
    // Name.
    String packageName = null;

    packageName = xmlFileRef.readString("PackageName");
    if (packageName == null) {
      // since there was no package name, set the package name to be 
      // the same as the name
      packageName = this.getName();
    }
    this.setFullName(packageName + "." + this.getName());

    this.mHasJava = xmlFileRef.readBoolean("HasJava");

    // read the properties
    super.loadProperties(xmlFileRef);

    // if this is a project
    if (xmlFileRef.getTagName().equalsIgnoreCase(Tags.PROJECT)) {
      // Only projects read LazyLoad: an explicit attribute wins, otherwise the manager's default
      // applies. Other containers keep true.
      if (xmlFileRef.readString("LazyLoad") != null) {
        this.mLazyLoading = xmlFileRef.readBoolean("LazyLoad");
      } else {
        this.mLazyLoading = this.mDefMgr.getLazyLoadProp();
      }
    }

    // read to see if the container contains subpackages in seperate XML files
    boolean separateXMLFiles = xmlFileRef.readBoolean("SeparateXMLFiles");

    // load the containees
    loadContainees(xmlFileRef, separateXMLFiles);

    // are there any child packages
    if (! separateXMLFiles) {
      // load the child package containers out of this document
      loadChildContainers(xmlFileRef);

      // now resolve all references for child containers as well.
      resolveAllReferences();
    }
  }

  protected abstract void loadContainees(DefElementImpl xmlFileRef, 
                                         boolean separateXMLFiles); 

  /**
   * Every containee name is recorded under its ObjectType even in lazy mode, and it is loaded
   * right away only when the manager is not lazy. A load failure surfaces as NoXMLFileException
   * naming the containee, with the original exception only logged.
   */
  protected void loadContainees(DefElementImpl xmlFileRef) {
    Diagnostic.println("Loading the Containees for the Package '" + 
                        this.getFullName() + 
                       "'.");
    ArrayList containeesList = 
      xmlFileRef.getChildrenList(Tags.CONTAINEE);
    Object   defObj = null;
    String   fullName = null;
    String   objectType = null;
    if (containeesList != null && containeesList.size() > 0) {
      // loop through the containees and load the Def Objects.
      for (int i = 0; i < containeesList.size(); i++) {
        DefElementImpl anElement = 
        
          (DefElementImpl)containeesList.get(i);
        fullName = anElement.readString("FullName");
        objectType = anElement.readString("ObjectType");
        ArrayList containees = 
          (ArrayList)this.mContainees.get(objectType);
        if (containees == null) {
          containees = new ArrayList();
          this.mContainees.put(objectType, containees);
        }
        containees.add(fullName);

        // load the containee right away unless lazy loading is on.
        if (! mDefMgr.isLazyLoadingMode()) {
          try {
            defObj = this.mDefMgr.loadLazyDefinitionObject(fullName, this, false, true);
          } catch (Exception ex) {
            Diagnostic.println("Error loading Containee : " + fullName);
            Diagnostic.println(ex.toString());

            throw new NoXMLFileException(fullName);
          }
        }
      }
    } // if containees
  }

  protected abstract ContainerDefImpl createContainerType(String objType);

  /**
   * Containees whose type createContainerType does not return a container for are skipped here.
   */
  private void loadChildContainers(DefElementImpl xmlFileRef) {
    // search for the Child Packages & Projects referred by this
    // Container Def's metadata.

    ContainerDefImpl container = null;
    Diagnostic.println("Loading Child Containers for the container '" + 
                       this.getFullName() + "'.");

    ArrayList containeesList = xmlFileRef.getChildrenList(Tags.CONTAINEE);
    DefElementImpl childObj  = null;
    String fullName  = null;
    String objType   = null;

    if (containeesList != null && containeesList.size() > 0) {
      for (int i = 0; i < containeesList.size(); i++) {
        childObj = (DefElementImpl)containeesList.get(i);
        objType = childObj.readString("ObjectType");

        container = createContainerType(objType);

        if (container != null) {
          // Set before loading so the child does not resolve references itself. Its unresolved
          // objects stay on the shared list for the top-level container.
          container.mChildPackage = true;
          fullName  = childObj.readString("FullName");
          int  lastIndex = fullName.lastIndexOf(".");
          // The section name is the text after the last dot: "a.b.Pkg" gives "Pkg", and a name
          // without a dot is used whole.
          container.setXMLName(fullName, fullName.substring(lastIndex + 1));
          container.loadFromXML();
          // after all is loaded ADD this container as a child.
          this.addChild(container, Tags.CONTAINER);
        }
      }
    } // if containers
  }

  protected boolean hasJava() {
    return this.mHasJava;
  }

  /**
   * Only a container that is not a child package drains the shared list. If a resolveReferences
   * call throws, the list is not cleared.
   */
  protected void resolveAllReferences() {
    if (!mChildPackage) {
      // if the objects were unresolved then for each one of them in the
      // mUnresolved objects list, call resolveReferences method. Since it 
      // is the top level package, it will make sure to resolve all child package's
      // references.
      if (mUnresolvedObjects != null) {
        Iterator iter      = mUnresolvedObjects.iterator();
        DefinitionObject obj  = null;

        while (iter.hasNext()) {
          obj = (DefinitionObject)iter.next();
          obj.resolveReferences();

          obj.setObjectResolved(true);

          Diagnostic.println("Successfully resolved references for '" + 
                             obj.getFullName());
        }
        mUnresolvedObjects = null;
      }
    }
  }

  /**
   * Appends to names without clearing it. When containersOnly is true, it also recurses into child
   * containers the manager can find and skips the ones it cannot.
   */
  protected void getChildObjectNames(boolean containersOnly, 
                                     String defType, ArrayList names) {
    ArrayList childNames = (ArrayList)this.mContainees.get(defType);
    Iterator iter = null;
    if (childNames != null) {
      iter = childNames.iterator();
      while (iter.hasNext()) {
        names.add(iter.next());
      }
    }

    if (containersOnly) {
      ArrayList childContainees = (ArrayList)this.mContainees.get(Tags.CONTAINER);
      if (childContainees != null) {
        ContainerDefImpl child = null;
        iter = childContainees.iterator();
        while (iter.hasNext()) {
          child = mDefMgr.findContainer(iter.next().toString());
          if (child != null) {
            child.getChildObjectNames(true, defType, names);
          }
        }
      }
    }
  }

  /**
   * Checks only this container's names of defType. With "Dept" and "Dept1" present, "Dept" yields
   * "Dept2".
   */
  protected String generateUniqueChildName(String suggestedName, 
                                         String defType) {
  
    ArrayList objNames = (ArrayList)this.mContainees.get(defType);
    String generatedName = suggestedName;
    if (objNames != null) {
      int copyNumber = 1;
      // loop through the objNames array and generate a unique name
      while (objNames.indexOf(generatedName) >= 0) {
        generatedName = suggestedName + Integer.toString(copyNumber++);
      }
      // if no match was found, return the generatedName.
      return generatedName;
    } else {
      // there are no other objects of this type in this container
      return generatedName;
    }
  }

  ////////////////////////////////////////////////////////////////
  /**
   * return true if the mParent == DefMgr.DynamicObjectContainer
   * That is the defintion object is a dynamic definition.
   */
  public boolean isDynamicDefinitionObject(DefinitionManager defMgr) 
  {
    // Computed from the first defMgr passed, and later calls get the cached answer whatever
    // manager they pass.
    if (mDynamicState == CONTAINER_UNINITIALIZED)
    {
      mDynamicState = (mParent == defMgr.getDynamicObjectsContainer())
                      ? CONTAINER_DYNAMIC
                      : CONTAINER_STATIC;
    }
    return mDynamicState == CONTAINER_DYNAMIC;
  }
  
}
