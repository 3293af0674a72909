package oracle.dss.metadataManager.server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDInitializer;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDRoot;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerObject;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.server.drivers.MetadataDriver;
import oracle.dss.metadataUtil.Property;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * The metadata of a session: the object model under one MDRoot, which the metadata drivers of
 * the attached connections load, and the look-ups over it (by unique id, by any property, by
 * path), with a cache of the objects found by unique id.
 */
public class MetadataManagerImpl implements MetadataManagerServices, MetadataManagerObject
{
  public static final int DETACHED = 0;
  public static final int ATTACHED = 1;

  public static final String UNIQUE_ID = "Unique ID";
  public static final String MEASURE_DIMENSION = "Measure Dimension";

  protected MDRoot m_root = null;
  protected Hashtable m_drivers = new Hashtable();
  /**
   * Holds objects found by unique id, keyed by that id; detach empties it.
   */
  private Hashtable m_cache = new Hashtable();
  /**
   * One object can sit here twice, under its catalog id and under its path. getObject looks here
   * before asking a driver.
   */
  private Hashtable m_lookupScope = new Hashtable();
  /**
   * Holds the measure dimensions, keyed by unique id. They have no parent in the model, so only
   * this table finds them. Detach does not clear it.
   */
  private Hashtable m_measureDimensions = new Hashtable();
  /**
   * Each entry is {initializer, phase}, run in the order added.
   */
  private Vector m_initializers = new Vector();
  private Vector m_errorHandlers = new Vector();
  private Locale m_locale = Locale.getDefault();
  protected int m_attachStatus = DETACHED;
  // hear the attach status change ("AttachStatus"), such as the query managers paired with this one
  private java.beans.PropertyChangeSupport m_listeners = new java.beans.PropertyChangeSupport(this);
  /**
   * Shared by every instance in the process, so two managers never hand out the same id.
   */
  private static long s_nextID = 0;

  public MetadataManagerImpl()
  {
  }

  /**
   * The root of the object model, created empty on first use.
   */
  public synchronized MDRoot getMDRoot()
  {
    if (m_root == null)
    {
      m_root = new MDRoot(this, "Root", null);
      m_root.setUniqueID("Root");
      // The empty path makes composePath give the bare name for the top objects.
      m_root.setPath("");
    }
    return m_root;
  }

  public int getAttachStatus()
  {
    return m_attachStatus;
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  public void setLocale(Locale locale)
  {
    // Null resets to the default locale. Drivers added so far are told here; addMetadataDriver
    // tells later ones.
    m_locale = (locale == null) ? Locale.getDefault() : locale;
    Enumeration drivers = m_drivers.elements();
    while (drivers.hasMoreElements())
      ((MetadataDriver)drivers.nextElement()).setLocale(m_locale);
  }

  public void addErrorHandler(ErrorHandler handler)
  {
    if (handler != null && !m_errorHandlers.contains(handler))
      m_errorHandlers.addElement(handler);
  }

  /**
   * The last error handler added, or a default one.
   */
  public ErrorHandler getErrorHandler()
  {
    // A new default handler is made on each call when none was added.
    if (m_errorHandlers.isEmpty())
      return new DefaultErrorHandler();
    return (ErrorHandler)m_errorHandlers.lastElement();
  }

  /**
   * Adds an initializer that attach runs at the given phase ("before_olap_metadata_load" runs
   * before the drivers load; any other phase after).
   */
  public void addMDInitializer(MDInitializer initializer, String phase)
  {
    if (initializer != null)
      m_initializers.addElement(new Object[] {initializer, phase});
  }

  protected void runInitializers(boolean beforeLoad) throws MetadataManagerException
  {
    for (int i = 0; i < m_initializers.size(); i++)
    {
      Object[] entry = (Object[])m_initializers.elementAt(i);
      // Only the exact phase "before_olap_metadata_load" runs before loading; every other phase,
      // null included, runs after.
      if (beforeLoad == "before_olap_metadata_load".equals(entry[1]))
        ((MDInitializer)entry[0]).run(this);
    }
  }

  /**
   * Registers the driver for its driver type and hands it these services and the locale.
   */
  public void addMetadataDriver(String driverType, MetadataDriver driver)
  {
    driver.setMetadataManagerServices(this);
    driver.setLocale(m_locale);
    // One driver per type: a second driver of the same type replaces the first in the table.
    m_drivers.put(driverType, driver);
  }

  /**
   * The drivers of the given type, or null when none is attached.
   */
  public MetadataDriver[] getMetadataDrivers(String driverType)
  {
    // With at most one driver per type, the array holds one driver or is null, never empty.
    MetadataDriver driver = (driverType == null) ? null : (MetadataDriver)m_drivers.get(driverType);
    return (driver == null) ? null : new MetadataDriver[] {driver};
  }

  public MetadataDriver getMetadataDriver(String driverType)
  {
    return (driverType == null) ? null : (MetadataDriver)m_drivers.get(driverType);
  }

  public boolean isPersistenceDriverAttached()
  {
    MetadataDriver driver = getMetadataDriver("PSR");
    return driver != null && driver.isAttached();
  }

  /**
   * Runs the early initializers, attaches each driver and lets it load its top objects under
   * the root, then runs the other initializers.
   */
  public synchronized int attach() throws MetadataManagerException
  {
    // A second attach does nothing and runs no initializers.
    if (m_attachStatus == ATTACHED)
      return 1;
    // Early initializers run before the root is fetched and before any driver loads, so they can
    // prepare the root.
    runInitializers(true);
    MDRoot root = getMDRoot();
    Enumeration drivers = m_drivers.elements();
    while (drivers.hasMoreElements())
    {
      MetadataDriver driver = (MetadataDriver)drivers.nextElement();
      driver.attach();
      MDRoot loaded = driver.addToObjectModel(root);
      // A driver may hand back a different root; later drivers then add to that one, and it
      // becomes m_root.
      if (loaded != null)
        m_root = root = loaded;
    }
    // If a driver throws, the status stays DETACHED, no event fires, and drivers attached before
    // it stay attached.
    m_attachStatus = ATTACHED;
    // Listeners hear the change before the late initializers run.
    m_listeners.firePropertyChange("AttachStatus", DETACHED, ATTACHED);
    runInitializers(false);
    return 1;
  }

  public synchronized int detach() throws MetadataManagerException
  {
    // Detach runs even when not attached. Firing DETACHED to DETACHED then sends no event, because
    // PropertyChangeSupport skips equal values.
    Enumeration drivers = m_drivers.elements();
    while (drivers.hasMoreElements())
    {
      MetadataDriver driver = (MetadataDriver)drivers.nextElement();
      if (driver.isAttached())
        driver.detach();
    }
    m_cache.clear();
    m_lookupScope.clear();
    // Dropping the root makes the next getMDRoot build an empty one, which attach then fills
    // again.
    m_root = null;
    int old = m_attachStatus;
    m_attachStatus = DETACHED;
    m_listeners.firePropertyChange("AttachStatus", old, DETACHED);
    return 1;
  }

  public void setMDObjectInCache(MDObject object) throws MetadataManagerException
  {
    if (object != null && object.getUniqueID() != null)
      m_cache.put(object.getUniqueID(), object);
  }

  public void addToLookupScopeCache(String id, String path, Object object)
  {
    if (id != null && object != null)
      m_lookupScope.put(id, object);
    if (path != null && object != null)
      m_lookupScope.put(path, object);
  }

  /**
   * A new object id, unique in this process; a number, so that it reads as an MDObject's long id.
   */
  public static synchronized String generateID()
  {
    // Ids are "1", "2", ... in call order; the class lock stops two threads from getting the same
    // number.
    return String.valueOf(++s_nextID);
  }

  public String generateMDObjectID()
  {
    return generateID();
  }

  /**
   * The children of parent, asking each driver to load them the first time; a driver that
   * fails to load them is reported to the error handler, and the children known stay.
   */
  public MDObject[] getChildrenFromIndex(MDObject parent)
  {
    if (parent == null)
      return new MDObject[0];
    Enumeration types = m_drivers.keys();
    while (types.hasMoreElements())
    {
      String type = (String)types.nextElement();
      // Only folders have children loaded, and 0 means not yet loaded for that driver type. The
      // status is set to 1 before loading, so a failing or detached driver is not asked again for
      // this parent.
      if (parent.getChildrenStatus(type) == 0 && (parent instanceof MDFolder))
      {
        parent.setChildrenStatus(type, 1);
        MetadataDriver driver = (MetadataDriver)m_drivers.get(type);
        try
        {
          if (driver.isAttached())
            driver.addChildren(parent, false);
        }
        catch (MetadataManagerException e)
        {
          // The error is reported, not thrown, so one failing driver does not hide the children
          // the others loaded.
          getErrorHandler().error(e, getClass().getName(), "getChildrenFromIndex");
        }
      }
    }
    return parent.getChildren();
  }

  /**
   * Every object under the root, loading folders' children as it goes.
   */
  protected void collect(MDObject parent, Vector all) throws MetadataManagerException
  {
    MDObject[] children = getChildrenFromIndex(parent);
    for (int i = 0; i < children.length; i++)
    {
      // The contains check stops an object reached twice from being walked twice, so a cycle ends.
      // It is a linear search, so the walk grows with the square of the object count.
      if (!all.contains(children[i]))
      {
        all.addElement(children[i]);
        collect(children[i], all);
      }
    }
  }

  protected static boolean matches(MDObject object, String propertyName, String value, String objectType)
  {
    if (objectType != null && !objectType.equalsIgnoreCase(object.getObjectType()))
      return false;
    Object v = object.getObjPropertyValue(propertyName);
    // Compares the property's string form; a null value matches only an object whose property is
    // missing or null.
    return (v == null) ? value == null : v.toString().equals(value);
  }

  /**
   * The object of the given type (any type when null) whose property has the value: from the
   * cache, the object model, or, for a unique id, the driver that owns the id.
   */
  public MDObject getMDObject(String propertyName, String value, String objectType)
      throws MetadataManagerException
  {
    // Only lookups by unique id use the caches. Any other property walks the whole model, loading
    // every folder's children.
    if (UNIQUE_ID.equals(propertyName) && value != null)
    {
      MDObject cached = (MDObject)m_cache.get(value);
      if (cached == null)
        cached = (MDObject)m_measureDimensions.get(value);
      // A cached object of another type is passed over, and the model is then searched.
      if (cached != null && (objectType == null || objectType.equalsIgnoreCase(cached.getObjectType())))
        return cached;
    }
    Vector all = new Vector();
    collect(getMDRoot(), all);
    for (int i = 0; i < all.size(); i++)
    {
      MDObject object = (MDObject)all.elementAt(i);
      if (matches(object, propertyName, value, objectType))
      {
        // The first match in walk order wins. It is cached under its unique id, whatever property
        // was searched.
        setMDObjectInCache(object);
        return object;
      }
    }
    if (UNIQUE_ID.equals(propertyName) && value != null)
    {
      // As a last resort, the driver named by the id's prefix is asked ("MDM" for "MDM!X"), and
      // only if it is attached.
      MetadataDriver driver = getMetadataDriver(MMUtilities._getDriverType(value));
      if (driver != null && driver.isAttached())
      {
        MDObject object = driver.getMDObject(value);
        if (object != null && (objectType == null || objectType.equalsIgnoreCase(object.getObjectType())))
        {
          setMDObjectInCache(object);
          return object;
        }
      }
    }
    return null;
  }

  /**
   * The object whose properties hold every value of bag.
   */
  public MDObject getMDObject(PropertyBag bag, boolean load) throws MetadataManagerException
  {
    if (bag == null)
      return null;
    Property[] props = bag.getProperties();
    Vector all = new Vector();
    collect(getMDRoot(), all);
    for (int i = 0; i < all.size(); i++)
    {
      MDObject object = (MDObject)all.elementAt(i);
      boolean found = true;
      // Every property must match as a string. A bag with no properties matches the first object
      // in walk order.
      for (int j = 0; found && props != null && j < props.length; j++)
        found = matches(object, props[j].getName(), props[j].getStrValue(), null);
      if (found)
        return object;
    }
    return null;
  }

  /**
   * The metadata object that stands for a saved object (a calculation's step, a saved selection):
   * the object itself when it is one, else the object with its persistence id ("PSR" and the
   * saved object's OID), else the one at its saved path, else the one the attached persistence
   * driver makes of it; null when there is none.
   */
  public MDObject getMDObject(oracle.dss.util.persistence.Persistable persistable) throws MetadataManagerException
  {
    if (persistable == null || persistable instanceof MDObject)
      return (MDObject)persistable;
    oracle.dss.util.persistence.PersistableAttributes attributes = persistable.getPersistableAttributes(null);
    MDObject object = null;
    // An OID of "1234" is looked up as "PSR!1234".
    if (attributes != null && attributes.getOID() != null)
      object = getMDObject(UNIQUE_ID, MMUtilities._makeUniqueID("PSR", attributes.getOID()), null);
    if (object == null && attributes != null && attributes.getObjectFullPathName() != null)
      object = getMDObjectByPath(attributes.getObjectFullPathName());
    if (object == null)
    {
      MetadataDriver driver = getMetadataDriver("PSR");
      if (driver != null && driver.isAttached())
        object = driver.getMDObject(persistable);
    }
    return object;
  }

  /**
   * The object at the path of names under the root, separated by "/".
   */
  public MDObject getMDObjectByPath(String path) throws MetadataManagerException
  {
    MDObject object = getMDRoot();
    // A null path gives null. An empty path or "/" has no names to follow, so it gives the root.
    if (path == null)
      return null;
    // Empty names are skipped, so "A//B" and "/A/B/" both reach B under A.
    java.util.StringTokenizer names = new java.util.StringTokenizer(path, MMUtilities.PATH_SEPARATOR);
    while (object != null && names.hasMoreTokens())
    {
      String name = names.nextToken();
      MDObject[] children = getChildrenFromIndex(object);
      object = null;
      for (int i = 0; i < children.length && object == null; i++)
      {
        // Names compare case-sensitively, and the first child with the name wins.
        if (name.equals(children[i].getName()))
          object = children[i];
      }
    }
    return object;
  }

  public MDObject getMDObjectByID(long objectID) throws MetadataManagerException
  {
    // Matches the "ObjectID" property's string form, so 42 is looked up as "42".
    return getMDObject("ObjectID", String.valueOf(objectID), null);
  }

  /**
   * Reloads the object, to the given depth of its children, from each driver that knows it (the
   * catalog's, "PSR", when it names none): the object as the last driver gives it back, else
   * the object itself.
   */
  public MDObject refresh(MDObject object, int depth) throws MetadataManagerException
  {
    if (object == null)
      return null;
    Vector types = object.getDriverTypes();
    // An object that names no drivers is refreshed by its own driver type, or by "PSR" when it has
    // none.
    if (types.isEmpty())
      types.addElement((object.getDriverType() == null) ? "PSR" : object.getDriverType());
    MDObject refreshed = object;
    for (int i = 0; i < types.size(); i++)
    {
      MetadataDriver driver = getMetadataDriver((String)types.elementAt(i));
      MDObject result = (driver == null) ? null : driver.refresh(object, depth);
      // Every driver gets the original object. A driver that returns null keeps the previous
      // result.
      if (result != null)
        refreshed = result;
    }
    return refreshed;
  }

  /**
   * Every object of the given type in the model.
   */
  protected Vector getObjects(String objectType) throws MetadataManagerException
  {
    Vector all = new Vector();
    collect(getMDRoot(), all);
    Vector found = new Vector();
    for (int i = 0; i < all.size(); i++)
    {
      MDObject object = (MDObject)all.elementAt(i);
      // Type names compare ignoring case.
      if (objectType.equalsIgnoreCase(object.getObjectType()))
        found.addElement(object);
    }
    return found;
  }

  public MDMeasure[] getMeasures() throws MetadataManagerException
  {
    Vector v = getObjects("Measure");
    MDMeasure[] measures = new MDMeasure[v.size()];
    // copyInto throws ArrayStoreException if an object typed "Measure" is not an MDMeasure; the
    // same holds for the two methods below.
    v.copyInto(measures);
    return measures;
  }

  public MDDimension[] getDimensions() throws MetadataManagerException
  {
    Vector v = getObjects("Dimension");
    MDDimension[] dimensions = new MDDimension[v.size()];
    v.copyInto(dimensions);
    return dimensions;
  }

  public MDFolder[] getFolders() throws MetadataManagerException
  {
    Vector v = getObjects("Folder");
    MDFolder[] folders = new MDFolder[v.size()];
    v.copyInto(folders);
    return folders;
  }

  public MDMeasure getMeasureByUniqueID(String uniqueID) throws MetadataManagerException
  {
    MDObject object = getMDObject(UNIQUE_ID, uniqueID, "Measure");
    return (object instanceof MDMeasure) ? (MDMeasure)object : null;
  }

  /** The saved selection with this unique id, or null. */
  public oracle.dss.metadataManager.common.MDSelection getSelectionByUniqueID(String uniqueID) throws MetadataManagerException
  {
    MDObject object = getMDObject(UNIQUE_ID, uniqueID, null);
    return (object instanceof oracle.dss.metadataManager.common.MDSelection) ? (oracle.dss.metadataManager.common.MDSelection)object : null;
  }

  public MDDimension getDimensionByUniqueID(String uniqueID) throws MetadataManagerException
  {
    // No type is passed, so the instanceof test alone decides, whatever the object's type name is.
    MDObject object = getMDObject(UNIQUE_ID, uniqueID, null);
    return (object instanceof MDDimension) ? (MDDimension)object : null;
  }

  public MDHierarchy getHierarchyByUniqueID(String uniqueID) throws MetadataManagerException
  {
    MDObject object = getMDObject(UNIQUE_ID, uniqueID, "Hierarchy");
    return (object instanceof MDHierarchy) ? (MDHierarchy)object : null;
  }

  public MDLevel getLevelByUniqueID(String uniqueID) throws MetadataManagerException
  {
    MDObject object = getMDObject(UNIQUE_ID, uniqueID, "Level");
    return (object instanceof MDLevel) ? (MDLevel)object : null;
  }

  public MDAttribute getAttributeByUniqueID(String uniqueID) throws MetadataManagerException
  {
    MDObject object = getMDObject(UNIQUE_ID, uniqueID, "Attribute");
    return (object instanceof MDAttribute) ? (MDAttribute)object : null;
  }

  public MDFolder getFolderByUniqueID(String uniqueID) throws MetadataManagerException
  {
    return getFolder(UNIQUE_ID, uniqueID);
  }

  public MDFolder getFolder(String propertyName, String value) throws MetadataManagerException
  {
    MDObject object = getMDObject(propertyName, value, null);
    return (object instanceof MDFolder) ? (MDFolder)object : null;
  }

  public MDDimension getDimension(String propertyName, String value) throws MetadataManagerException
  {
    MDObject object = getMDObject(propertyName, value, "Dimension");
    return (object instanceof MDDimension) ? (MDDimension)object : null;
  }

  public MDMeasure getMeasure(String propertyName, String value) throws MetadataManagerException
  {
    MDObject object = getMDObject(propertyName, value, "Measure");
    return (object instanceof MDMeasure) ? (MDMeasure)object : null;
  }

  /**
   * The dimension whose members are the measures, under the given name ("Measure Dimension"
   * when null); it is made once per name.
   */
  public synchronized MDDimension getMeasureDimension(String measureDimension) throws MetadataManagerException
  {
    // A null or empty name means "Measure Dimension", whose id is "MDM!Measure Dimension".
    String name = (measureDimension == null || measureDimension.length() == 0) ? MEASURE_DIMENSION : measureDimension;
    String id = MMUtilities._makeUniqueID("MDM", name);
    MDDimension dimension = (MDDimension)m_measureDimensions.get(id);
    if (dimension == null)
    {
      // Made with no parent, so it is not in the model. The method is synchronized so each name
      // gets one dimension even under concurrent calls.
      dimension = new MDDimension(this, name, null);
      dimension.setUniqueID(id);
      dimension.setObjectType("Dimension");
      dimension.setDimensionType(MEASURE_DIMENSION);
      dimension.setLabel(name);
      m_measureDimensions.put(id, dimension);
    }
    return dimension;
  }

  /**
   * The dimensions of the measures: those of any of them for "Union", those of all of them
   * otherwise ("Intersection").
   */
  public MDDimension[] dimensionalityOfMeasures(MDMeasure[] measures, String operation)
      throws MetadataManagerException
  {
    Vector result = null;
    // Any operation other than "Union", null included, intersects.
    boolean union = "Union".equalsIgnoreCase(operation);
    for (int i = 0; measures != null && i < measures.length; i++)
    {
      // Null entries are skipped; with no measures left, the result is an empty array.
      if (measures[i] == null)
        continue;
      MDDimension[] dims = measures[i].getDimensions();
      Vector v = new Vector();
      for (int j = 0; dims != null && j < dims.length; j++)
        v.addElement(dims[j]);
      // The first measure's dimensions seed the result in their order. A union appends new ones
      // after them, and an intersection keeps the first measure's order.
      if (result == null)
        result = v;
      else if (union)
      {
        for (int j = 0; j < v.size(); j++)
          if (!result.contains(v.elementAt(j)))
            result.addElement(v.elementAt(j));
      }
      else
        result.retainAll(v);
    }
    if (result == null)
      return new MDDimension[0];
    MDDimension[] dimensions = new MDDimension[result.size()];
    result.copyInto(dimensions);
    return dimensions;
  }

  /**
   * The measures dimensioned by any of the dimensions for "Union", by all of them otherwise.
   */
  public MDMeasure[] measuresOfDimensions(MDDimension[] dimensions, String operation)
      throws MetadataManagerException
  {
    boolean union = "Union".equalsIgnoreCase(operation);
    MDMeasure[] all = getMeasures();
    Vector result = new Vector();
    for (int i = 0; i < all.length; i++)
    {
      MDDimension[] dims = all[i].getDimensions();
      Vector v = new Vector();
      for (int j = 0; dims != null && j < dims.length; j++)
        v.addElement(dims[j]);
      int found = 0;
      for (int j = 0; dimensions != null && j < dimensions.length; j++)
        if (v.contains(dimensions[j]))
          found++;
      // An empty array of dimensions selects every measure for an intersection and none for a
      // union; a null array selects none either way.
      if (union ? found > 0 : (dimensions != null && found == dimensions.length))
        result.addElement(all[i]);
    }
    MDMeasure[] measures = new MDMeasure[result.size()];
    result.copyInto(measures);
    return measures;
  }

  /**
   * Asks the driver of the given type for one of its own objects.
   */
  public Object getDriverSpecificObject(PropertyBag properties, String driverType)
      throws MetadataManagerException
  {
    MetadataDriver driver = getDriverOf(driverType);
    // The driver gets the bag with no base object.
    return (driver == null) ? null : driver.getDriverSpecificObject(properties, null);
  }

  /**
   * The object of the given id from the driver of the given type.
   */
  public Object getObject(String id, String driverType) throws MetadataManagerException
  {
    // The lookup scope, keyed by id or by path, is checked first. On a miss the driver is asked,
    // with an empty table.
    Object object = m_lookupScope.get(id);
    if (object != null)
      return object;
    MetadataDriver driver = getMetadataDriver(driverType);
    return (driver == null) ? null : driver.getObject(id, new Hashtable());
  }

  /**
   * Copies the properties of bag onto object, and caches it: the object, or null when there is
   * none (or no bag).
   */
  public MDObject setMDObject(MDObject object, PropertyBag bag) throws MetadataManagerException
  {
    if (object == null || bag == null)
      return null;
    Property[] props = bag.getProperties();
    for (int i = 0; props != null && i < props.length; i++)
      object.putProperty(props[i]);
    // The object is cached under the unique id it has after the copy, so a bag can change which id
    // it is found by.
    setMDObjectInCache(object);
    return object;
  }

  /**
   * No object type keeps its loaded object attached by default.
   */
  public int getCachingSemanticsByObjType(String objectType)
  {
    // 0 for every type, so no type gets semantics 3.
    return 0;
  }

  public void _addUserObject(MDObject object, UserObject userObject, String key)
  {
    if (object != null)
      object.addUserObject(key, userObject);
  }

  public UserObject _getUserObject(MDObject object, String key)
  {
    return (object == null) ? null : object.getUserObject(key, null);
  }

  /**
   * The SPL executor of the database, as the "MDM" metadata driver gives it (its SPLExecutor
   * object); null without that driver. The manager has one MDM connection, so the database
   * string names no other.
   */
  public Object getSPLExecutor(String databaseString) throws MetadataManagerException
  {
    PropertyBag bag = new PropertyBag();
    bag.setStrPropertyValue("object_name", "SPLExecutor");
    return getDriverSpecificObject(bag, "MDM");
  }

  /**
   * The data provider of the database: the one that the connection of the "MDM" driver gives
   * under the DataProvider key, as the MDM metadata driver asks for it; null when none is attached.
   * The manager has one MDM connection, so the database string names no other.
   */
  public Object getDataProvider(String databaseString) throws MetadataManagerException
  {
    MetadataDriver driver = getMetadataDriver("MDM");
    if (driver == null || driver.getConnectionDriver() == null)
      return null;
    PropertyBag bag = new PropertyBag();
    // The property has no value; it only names the object wanted.
    bag.createProperty("DataProvider");
    try
    {
      return driver.getConnectionDriver().getDriverSpecificObject(bag);
    }
    catch (oracle.dss.connection.common.ConnectionException e)
    {
      // Connection errors are rethrown as "MDM" metadata errors, keeping the cause.
      throw new MetadataManagerException(e.getMessage(), "MDM", e);
    }
  }

  /**
   * The JDBC connection of the "MDM" driver's connection, or null when none is attached.
   */
  public java.sql.Connection getConnection() throws MetadataManagerException
  {
    MetadataDriver driver = getMetadataDriver("MDM");
    if (driver == null || driver.getConnectionDriver() == null)
      return null;
    PropertyBag bag = new PropertyBag();
    // Both the property name and its value are "connection". Anything returned that is not a
    // java.sql.Connection gives null.
    bag.setStrPropertyValue("connection", "connection");
    try
    {
      Object connection = driver.getConnectionDriver().getDriverSpecificObject(bag);
      return (connection instanceof java.sql.Connection) ? (java.sql.Connection)connection : null;
    }
    catch (oracle.dss.connection.common.ConnectionException e)
    {
      throw new MetadataManagerException(e.getMessage(), "MDM", e);
    }
  }

  public MDObject getMDObject(String propertyName, Vector values, String objectType)
      throws MetadataManagerException
  {
    Vector all = new Vector();
    collect(getMDRoot(), all);
    for (int i = 0; i < all.size(); i++)
    {
      MDObject object = (MDObject)all.elementAt(i);
      if (objectType != null && !objectType.equalsIgnoreCase(object.getObjectType()))
        continue;
      Object v = object.getObjPropertyValue(propertyName);
      // The property must be a collection holding every value; order and extra entries do not
      // matter. A null values matches nothing.
      if (v instanceof java.util.Collection && values != null && ((java.util.Collection)v).containsAll(values))
        return object;
    }
    return null;
  }

  public MDObject getMDObject(PropertyBag bag) throws MetadataManagerException
  {
    return getMDObject(bag, true);
  }

  /**
   * The search results of every attached driver for the objects under name, relative to folder
   * (the root when null), that have the matching attributes.
   */
  public Vector search(MDFolder folder, javax.naming.Name name, javax.naming.directory.Attributes matching,
                       oracle.dss.bicontext.BISearchControls controls) throws MetadataManagerException
  {
    // Detached drivers are skipped. Results are joined in the Hashtable's enumeration order, which
    // need not be the order the drivers were added.
    if (folder == null)
      folder = getMDRoot();
    Vector results = new Vector();
    Enumeration drivers = m_drivers.elements();
    while (drivers.hasMoreElements())
    {
      MetadataDriver driver = (MetadataDriver)drivers.nextElement();
      if (!driver.isAttached())
        continue;
      Vector found = driver.search(folder, name, matching, controls);
      if (found != null)
        results.addAll(found);
    }
    return results;
  }

  /**
   * Adds a listener that hears the attach status change, as the "AttachStatus" property.
   */
  public void addListener(java.beans.PropertyChangeListener listener)
  {
    m_listeners.addPropertyChangeListener(listener);
  }

  public void removeListener(java.beans.PropertyChangeListener listener)
  {
    m_listeners.removePropertyChangeListener(listener);
  }

  /**
   * The connections of the metadata drivers, each as the server side sees it.
   */
  public oracle.dss.connection.server.ConnectionImpl[] getConnectionImpls() throws MetadataManagerException
  {
    Vector v = new Vector();
    Enumeration drivers = m_drivers.elements();
    while (drivers.hasMoreElements())
    {
      oracle.dss.connection.server.drivers.ConnectionDriver conn = ((MetadataDriver)drivers.nextElement()).getConnectionDriver();
      // A new wrapper is made on each call, for each driver that has a connection.
      if (conn != null)
        v.addElement(new oracle.dss.connection.server.ConnectionImpl(conn));
    }
    oracle.dss.connection.server.ConnectionImpl[] impls = new oracle.dss.connection.server.ConnectionImpl[v.size()];
    v.copyInto(impls);
    return impls;
  }

  /**
   * The connection whose connection string is connectionString, or null.
   */
  public oracle.dss.connection.server.ConnectionImpl getConnectionImpl(String connectionString) throws MetadataManagerException
  {
    oracle.dss.connection.server.ConnectionImpl[] impls = getConnectionImpls();
    for (int i = 0; i < impls.length; i++)
    {
      String s = impls[i].getConnectionString();
      // A null connectionString matches a connection whose string is null.
      if ((s == null) ? connectionString == null : s.equals(connectionString))
        return impls[i];
    }
    return null;
  }

  /**
   * The connection strings of the metadata drivers' connections, in the order of the drivers.
   */
  public String[] getConnectionStrings()
  {
    Vector v = new Vector();
    Enumeration drivers = m_drivers.elements();
    while (drivers.hasMoreElements())
    {
      // A driver that fails is reported and skipped, and the others still count.
      try
      {
        oracle.dss.connection.server.drivers.ConnectionDriver conn = ((MetadataDriver)drivers.nextElement()).getConnectionDriver();
        if (conn != null)
          v.addElement(conn.getConnectionString());
      }
      catch (MetadataManagerException e)
      {
        getErrorHandler().error(e, getClass().getName(), "getConnectionStrings");
      }
    }
    String[] strings = new String[v.size()];
    v.copyInto(strings);
    return strings;
  }

  /**
   * The database strings (the metadata caches) of the metadata drivers.
   */
  public String[] getDatabaseStrings()
  {
    Vector v = new Vector();
    Enumeration drivers = m_drivers.elements();
    while (drivers.hasMoreElements())
    {
      String db = ((MetadataDriver)drivers.nextElement()).getDatabaseString();
      if (db != null)
        v.addElement(db);
    }
    String[] strings = new String[v.size()];
    v.copyInto(strings);
    return strings;
  }

  /**
   * The database string of the metadata driver whose connection has connectionString, or null.
   */
  public String getDatabaseString(String connectionString) throws MetadataManagerException
  {
    Enumeration drivers = m_drivers.elements();
    while (drivers.hasMoreElements())
    {
      MetadataDriver driver = (MetadataDriver)drivers.nextElement();
      oracle.dss.connection.server.drivers.ConnectionDriver conn = driver.getConnectionDriver();
      String s = (conn == null) ? null : conn.getConnectionString();
      // A driver without a connection never matches, even for a null connectionString.
      if (conn != null && ((s == null) ? connectionString == null : s.equals(connectionString)))
        return driver.getDatabaseString();
    }
    return null;
  }

  /**
   * The metadata driver of the given type, or else the one whose database string it is (as the
   * query's source manager names it; none for an unnamed database, whose driver is MDM), or null.
   */
  private MetadataDriver getDriverOf(String driverType)
  {
    // A null type means the MDM driver. A type that names no driver is then tried as a database
    // string.
    MetadataDriver driver = getMetadataDriver((driverType == null) ? "MDM" : driverType);
    Enumeration drivers = m_drivers.elements();
    while (driver == null && driverType != null && drivers.hasMoreElements())
    {
      MetadataDriver d = (MetadataDriver)drivers.nextElement();
      if (driverType.equals(d.getDatabaseString()))
        driver = d;
    }
    return driver;
  }

  /**
   * The OLAPI Source of the object of the given unique ID, from the driver of the given type
   * or database string, or null when the driver has none.
   */
  public Object getSourceByID(String uniqueID, String driverType) throws MetadataManagerException
  {
    PropertyBag bag = new PropertyBag();
    bag.setStrPropertyValue("object_name", "Olapi Source");
    // The driver gets the id without its prefix, so "MDM!SCHEMA.SALES" is passed as
    // "SCHEMA.SALES".
    bag.setStrPropertyValue("Olapi Metadata ID", MMUtilities._extractID(uniqueID));
    MetadataDriver driver = getDriverOf(driverType);
    return (driver == null) ? null : driver.getDriverSpecificObject(bag, null);
  }

  /**
   * The OLAPI Source of the attribute of the given ID over the given base Source, from the
   * driver of the given type or database string, or null when the driver has none.
   */
  public Object getMemberSourceByID(String id, Object baseSource, String driverType)
      throws MetadataManagerException
  {
    MetadataDriver driver = getDriverOf(driverType);
    if (driver == null)
      return null;
    PropertyBag bag = new PropertyBag();
    bag.setStrPropertyValue("object_name", "Olapi Member Source");
    // This id is passed as given, without stripping a driver prefix.
    bag.setStrPropertyValue("Olapi Metadata ID", id);
    return driver.getDriverSpecificObject(bag, baseSource);
  }
}
