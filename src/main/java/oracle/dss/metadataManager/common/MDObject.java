package oracle.dss.metadataManager.common;

import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.metadataUtil.UserObject;

/**
 * An object of the metadata (a folder, dimension, hierarchy, level, measure ...). Its
 * descriptive values (name, unique id, labels, type ...) are properties of the bag it is. It
 * knows its parent and children, its relatives by relation type (the hierarchies of a
 * dimension, the levels of a hierarchy ...), the objects that depend on it, and the objects
 * each driver attaches to it.
 */
public class MDObject extends PropertyBag
{
  /**
   * Transient, so it is not serialized. After deserialization it stays null until
   * setMetadataManagerServices is called.
   */
  private transient MetadataManagerServices m_services = null;
  private MDObject m_parent = null;
  private Vector m_children = new Vector();
  /**
   * Holds only the children added with a content type; m_children holds all of them.
   */
  private MDContentBag m_childrenBag = new MDContentBag();
  private Hashtable m_childrenStatus = new Hashtable();
  private Hashtable m_relatives = new Hashtable();
  private int m_relativeStatus = 0;
  private Vector m_dependents = new Vector();
  /**
   * Parallel to m_dependents: entry i is the position of dependent i.
   */
  private Vector m_dependentPositions = new Vector();
  /**
   * Keyed by position, so a later dependent at the same position overwrites the earlier id.
   */
  private Hashtable m_dependentID = new Hashtable();
  private Hashtable m_userObjects = new Hashtable();
  private Vector m_driverTypes = new Vector();

  public MDObject()
  {
  }

  public MDObject(MetadataManagerServices services, String name, MDObject parent)
  {
    m_services = services;
    setName(name);
    // Only this object's link is set; the parent's child list is left as it is.
    setParent(parent);
  }

  public String getName()
  {
    return getStrPropertyValue("Name");
  }

  public int setName(String name)
  {
    return setStrPropertyValue("Name", name);
  }

  public String getUniqueID()
  {
    return getStrPropertyValue("Unique ID");
  }

  public int setUniqueID(String uniqueID)
  {
    return setStrPropertyValue("Unique ID", uniqueID);
  }

  public String getObjectType()
  {
    return getStrPropertyValue("Object Type");
  }

  public int setObjectType(String objectType)
  {
    return setStrPropertyValue("Object Type", objectType);
  }

  public String getSubObjectType()
  {
    return getStrPropertyValue("Sub Object Type");
  }

  public int setSubObjectType(String subObjectType)
  {
    return setStrPropertyValue("Sub Object Type", subObjectType);
  }

  public String getDriverType()
  {
    return getStrPropertyValue("Driver Type");
  }

  /**
   * Adds driverType to the types of the drivers that know this object; the first one added is
   * the object's driver type.
   */
  public int setDriverType(String driverType)
  {
    if (driverType == null)
      return 0;
    // Repeats are kept once, in first-added order.
    if (!m_driverTypes.contains(driverType))
      m_driverTypes.addElement(driverType);
    // The first driver type sticks. Later calls only add to the list.
    if (getStrPropertyValue("Driver Type") == null)
      setStrPropertyValue("Driver Type", driverType);
    return 1;
  }

  public String getPath()
  {
    return getStrPropertyValue("Path");
  }

  public int setPath(String path)
  {
    return setStrPropertyValue("Path", path);
  }

  public String getShortLabel()
  {
    return getStrPropertyValue("Short Label");
  }

  public int setShortLabel(String shortLabel)
  {
    return setStrPropertyValue("Short Label", shortLabel);
  }

  public String getLongLabel()
  {
    return getStrPropertyValue("Long Label");
  }

  public int setLongLabel(String longLabel)
  {
    return setStrPropertyValue("Long Label", longLabel);
  }

  public String getMediumLabel()
  {
    return getStrPropertyValue("Medium Label");
  }

  public int setMediumLabel(String mediumLabel)
  {
    return setStrPropertyValue("Medium Label", mediumLabel);
  }

  public String getLabel()
  {
    return getStrPropertyValue("Label");
  }

  public int setLabel(String label)
  {
    return setStrPropertyValue("Label", label);
  }

  public String getDescription()
  {
    return getStrPropertyValue("Description");
  }

  public int setDescription(String description)
  {
    return setStrPropertyValue("Description", description);
  }

  public String getClassName()
  {
    return getStrPropertyValue("Class Name");
  }

  public int setClassName(String className)
  {
    return setStrPropertyValue("Class Name", className);
  }

  public long getObjectID()
  {
    return getLongPropertyValue("ObjectID");
  }

  public int setObjectID(long objectID)
  {
    return setLongPropertyValue("ObjectID", objectID);
  }

  public int setObjectID(String objectID)
  {
    return setStrPropertyValue("ObjectID", objectID);
  }

  public String getOLAPIMetadataID()
  {
    return getStrPropertyValue("Olapi Metadata ID");
  }

  public int setOLAPIMetadataID(String oLAPIMetadataID)
  {
    return setStrPropertyValue("Olapi Metadata ID", oLAPIMetadataID);
  }

  public String getOLAPIRuntimeID()
  {
    return getStrPropertyValue("Olapi Runtime ID");
  }

  public int setOLAPIRuntimeID(String oLAPIRuntimeID)
  {
    return setStrPropertyValue("Olapi Runtime ID", oLAPIRuntimeID);
  }

  public String getAWObjectName()
  {
    return getStrPropertyValue("AW Object Name");
  }

  public int setAWObjectName(String aWObjectName)
  {
    return setStrPropertyValue("AW Object Name", aWObjectName);
  }

  public String getShortPluralLabel()
  {
    return getStrPropertyValue("Short Plural Label");
  }

  public int setShortPluralLabel(String shortPluralLabel)
  {
    return setStrPropertyValue("Short Plural Label", shortPluralLabel);
  }

  public String getLongPluralLabel()
  {
    return getStrPropertyValue("Long Plural Label");
  }

  public int setLongPluralLabel(String longPluralLabel)
  {
    return setStrPropertyValue("Long Plural Label", longPluralLabel);
  }

  public String getValueFormat()
  {
    return getStrPropertyValue("Value Format");
  }

  public int setValueFormat(String valueFormat)
  {
    return setStrPropertyValue("Value Format", valueFormat);
  }

  public String getStringType()
  {
    return getStrPropertyValue("String Type");
  }

  public int setStringType(String stringType)
  {
    return setStrPropertyValue("String Type", stringType);
  }

  public String getDimensionType()
  {
    return getStrPropertyValue("Dimension Type");
  }

  public int setDimensionType(String dimensionType)
  {
    return setStrPropertyValue("Dimension Type", dimensionType);
  }

  public String getAttributeType()
  {
    return getStrPropertyValue("Attribute Type");
  }

  public int setAttributeType(String attributeType)
  {
    return setStrPropertyValue("Attribute Type", attributeType);
  }

  /**
   * Sets the unique id to the id of the driver driverType (see MMUtilities._makeUniqueID).
   */
  public int setUniqueID(String driverType, String id)
  {
    return setUniqueID(MMUtilities._makeUniqueID(driverType, id));
  }

  /**
   * The unique id when it is the given driver's, else null.
   */
  public String getUniqueID(String driverType)
  {
    String id = getUniqueID();
    // With no id or no driver type, the id is returned unchecked.
    if (id == null || driverType == null)
      return id;
    return driverType.equals(MMUtilities._getDriverType(id)) ? id : null;
  }

  /**
   * The object the driver attached under key, or null.
   */
  public Object getObject(String key)
  {
    UserObject uo = getUserObject(key, null);
    return (uo == null) ? null : uo.getObject();
  }

  public MetadataManagerServices getMetadataManagerServices()
  {
    return m_services;
  }

  public void setMetadataManagerServices(MetadataManagerServices services)
  {
    m_services = services;
  }

  public MDObject getParent() throws MetadataManagerException
  {
    return m_parent;
  }

  /** Puts the object in the given folder: the folder becomes its parent. */
  public void setFolder(MDFolder folder)
  {
    setParent(folder);
  }

  public void setParent(MDObject parent)
  {
    m_parent = parent;
  }

  /**
   * True when the object whose unique id is uniqueID is this object's parent, its parent's
   * parent, and so on.
   */
  public boolean isAncestor(String uniqueID)
  {
    // The walk starts at the parent, so an object is never its own ancestor. A null uniqueID
    // always gives false.
    for (MDObject p = m_parent; p != null; p = p.m_parent)
    {
      if (uniqueID != null && uniqueID.equals(p.getUniqueID()))
        return true;
    }
    return false;
  }

  public MDObject[] getChildren()
  {
    MDObject[] children = new MDObject[m_children.size()];
    m_children.copyInto(children);
    return children;
  }

  /**
   * Adds child under this object, unless it is there already, and makes this its parent.
   */
  public int setChild(MDObject child)
  {
    if (child == null)
      return 0;
    // Membership uses equals. The parent link is set again even when the child is already present.
    if (!m_children.contains(child))
      m_children.addElement(child);
    child.setParent(this);
    return 1;
  }

  /**
   * Replaces the child of the same unique id by child, or adds it.
   */
  public int resetChild(MDObject child)
  {
    if (child == null)
      return 0;
    for (int i = 0; i < m_children.size(); i++)
    {
      MDObject c = (MDObject)m_children.elementAt(i);
      // A child without a unique id never matches, so it is added instead of replacing.
      if (child.getUniqueID() != null && child.getUniqueID().equals(c.getUniqueID()))
      {
        m_children.setElementAt(child, i);
        child.setParent(this);
        return 1;
      }
    }
    return setChild(child);
  }

  /**
   * Adds child under this object; contentType is how the parent's content lists it (such as
   * "Folder" or "Measure"), which does not change the child's own object type.
   */
  public int setChild(MDObject child, String contentType)
  {
    // With a null contentType the child is still added but is not listed in the bag.
    if (child != null && contentType != null)
      m_childrenBag.setContentItem(child, contentType);
    return setChild(child);
  }

  public int removeChild(MDObject child)
  {
    if (child != null)
      m_childrenBag.getContentTable().remove(child);
    return m_children.removeElement(child) ? 1 : 0;
  }

  /**
   * The children added with a content type, each with that type.
   */
  public MDContentBag getChildrenBag()
  {
    return m_childrenBag;
  }

  /**
   * How far the children of this object have been read by the driver of the given type: 0 not
   * at all, 1 in part, 2 all of them.
   */
  public int getChildrenStatus(String driverType)
  {
    Integer status = (driverType == null) ? null : (Integer)m_childrenStatus.get(driverType);
    // A driver never recorded, or a null driver type, reads as 0 (not read).
    return (status == null) ? 0 : status.intValue();
  }

  public void setChildrenStatus(String driverType, int status)
  {
    if (driverType != null)
      m_childrenStatus.put(driverType, new Integer(status));
  }

  /**
   * The relatives of the given relation type (such as "Hierarchy" or "Level").
   */
  public MDObject[] getRelatives(String type) throws MetadataManagerException
  {
    Vector v = (type == null) ? null : (Vector)m_relatives.get(type);
    if (v == null)
      return new MDObject[0];
    MDObject[] rel = new MDObject[v.size()];
    v.copyInto(rel);
    return rel;
  }

  /**
   * The first relative of the given type, or null.
   */
  public MDObject getFirstRelative(String type) throws MetadataManagerException
  {
    MDObject[] rel = getRelatives(type);
    return (rel.length == 0) ? null : rel[0];
  }

  /**
   * Adds relative under the given relation type; 0 when either is null.
   */
  public int setRelative(MDObject relative, String type)
  {
    if (relative == null || type == null)
      return 0;
    Vector v = (Vector)m_relatives.get(type);
    if (v == null)
    {
      v = new Vector();
      m_relatives.put(type, v);
    }
    if (!v.contains(relative))
      v.addElement(relative);
    return 1;
  }

  /**
   * The relatives, each listed under its relation type.
   */
  public MDContentBag getRelativesBag()
  {
    MDContentBag bag = new MDContentBag();
    for (java.util.Enumeration types = m_relatives.keys(); types.hasMoreElements(); )
    {
      String type = (String)types.nextElement();
      Vector v = (Vector)m_relatives.get(type);
      for (int i = 0; i < v.size(); i++)
        bag.setContentItem((MDObject)v.elementAt(i), type);
    }
    return bag;
  }

  /**
   * Makes the objects of bag the relatives, each under the type it is listed with.
   */
  public void setRelativesBag(MDContentBag bag)
  {
    // Cleared first, so a null bag leaves the object with no relatives.
    m_relatives.clear();
    if (bag == null)
      return;
    java.util.Hashtable content = bag.getContentTable();
    for (java.util.Enumeration e = bag.keys(); e.hasMoreElements(); )
    {
      MDObject relative = (MDObject)e.nextElement();
      // Objects listed without a type are skipped by setRelative.
      setRelative(relative, (String)content.get(relative));
    }
  }

  /**
   * The objects from the root down to object, or null when object is null; depth is how many
   * places to leave after it (0 when called from outside).
   */
  public MDObject[] getPathToRoot(MDObject object, int depth)
  {
    if (object == null)
      return (depth == 0) ? null : new MDObject[depth];
    // Example with root R, child A, grandchild B: getPathToRoot(B, 0) recurses with depth 1, 2 and
    // 3. R has no parent, so the array gets length 3. R goes to 3-3=0, A to 3-2=1 and B to 3-1=2,
    // giving [R, A, B].
    depth++;
    MDObject[] path = (object.m_parent == null) ? new MDObject[depth] : getPathToRoot(object.m_parent, depth);
    path[path.length - depth] = object;
    return path;
  }

  /**
   * How far the relatives of this object have been read: 0 not at all, 1 in part, 2 all.
   */
  public int getRelativeStatus()
  {
    return m_relativeStatus;
  }

  public void setRelativeStatus(int status)
  {
    m_relativeStatus = status;
  }

  public boolean isRelativesBagComplete()
  {
    // Only 2 counts as complete; 1 is still partial.
    return m_relativeStatus == 2;
  }

  /**
   * Records dependent as an object that depends on this one, at the given position of the
   * aggregate it is saved in.
   */
  public int setDependent(MDObject dependent, int position)
  {
    if (dependent == null)
      return 0;
    // No duplicate check: the same dependent added twice is listed twice, with both positions.
    m_dependents.addElement(dependent);
    m_dependentPositions.addElement(new Integer(position));
    if (dependent.getUniqueID() != null)
      m_dependentID.put(new Integer(position), dependent.getUniqueID());
    return 1;
  }

  /**
   * The unique ids of the dependents, each under its position.
   */
  public Hashtable getDependentID()
  {
    // Returns the live table, so changes made through it show up here.
    return m_dependentID;
  }

  /**
   * The first relative or dependent whose property of the given property's name has the given
   * property's value, or null.
   */
  public MDObject getFirstRelative(oracle.dss.metadataUtil.Property property) throws MetadataManagerException
  {
    if (property == null || property.getName() == null)
      return null;
    Vector candidates = new Vector();
    for (java.util.Enumeration e = m_relatives.elements(); e.hasMoreElements(); )
      candidates.addAll((Vector)e.nextElement());
    candidates.addAll(m_dependents);
    String value = property.getStrValue();
    for (int i = 0; i < candidates.size(); i++)
    {
      MDObject object = (MDObject)candidates.elementAt(i);
      String v = object.getStrPropertyValue(property.getName());
      // Compares string values. A null value matches a candidate that lacks the property.
      if ((v == null) ? value == null : v.equals(value))
        return object;
    }
    return null;
  }

  public MDObject[] getDependents() throws MetadataManagerException
  {
    MDObject[] dep = new MDObject[m_dependents.size()];
    m_dependents.copyInto(dep);
    return dep;
  }

  public int[] getDependentPositions()
  {
    int[] pos = new int[m_dependentPositions.size()];
    for (int i = 0; i < pos.length; i++)
      pos[i] = ((Integer)m_dependentPositions.elementAt(i)).intValue();
    return pos;
  }

  /**
   * Attaches userObject under key (such as "Persistence Object").
   */
  public void addUserObject(String key, UserObject userObject)
  {
    if (key != null && userObject != null)
      m_userObjects.put(key, userObject);
  }

  /**
   * The object attached under key by the driver of the given type, or null.
   */
  public UserObject getUserObject(String key, String driverType)
  {
    UserObject uo = (key == null) ? null : (UserObject)m_userObjects.get(key);
    // A null driverType accepts the object of any driver.
    if (uo != null && driverType != null && !driverType.equals(uo.getDriverType()))
      return null;
    return uo;
  }

  /**
   * The types of the drivers that know this object, in the order they were added.
   */
  public Vector getDriverTypes()
  {
    // A copy, so callers cannot change the object's own list.
    return (Vector)m_driverTypes.clone();
  }

  public String getDataType()
  {
    return getStrPropertyValue("Data Type");
  }

  public int setDataType(String dataType)
  {
    return setStrPropertyValue("Data Type", dataType);
  }

  /**
   * True when the object comes from an analytic workspace.
   */
  public boolean isAWObject()
  {
    // Case-insensitive "true"; a missing property reads as false.
    return "true".equalsIgnoreCase(getStrPropertyValue("Is AWObject"));
  }

  public PropertyBag getPropertyBag()
  {
    return this;
  }

  /**
   * The label of the given type: "dimShortName", "dimMediumName" and "dimLongName" (the layer
   * metadata names) give the short, medium and long label, and the name of a property gives its
   * value. Falls back to toString() when the object has no such label.
   */
  public String toString(String labelType)
  {
    String label = null;
    if ("dimShortName".equals(labelType))
      label = getShortLabel();
    else if ("dimMediumName".equals(labelType))
      label = getMediumLabel();
    else if ("dimLongName".equals(labelType))
      label = getLongLabel();
    else if (labelType != null)
      label = getStrPropertyValue(labelType);
    // An unknown label type with no such property, or a null label type, falls back to toString().
    return (label != null) ? label : toString();
  }

  public String toString()
  {
    String label = getShortLabel();
    // Short label first, then name. Both may be null.
    return (label != null) ? label : getName();
  }
}
