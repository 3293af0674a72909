package oracle.dss.metadataManager.common;

import java.util.Vector;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.dss.metadataUtil.Property;
import oracle.dss.metadataUtil.PropertyBag;

/**
 * Helpers of the Metadata Manager. A unique id is the type of the driver that owns the object,
 * "!", and the driver's own id of it (for example "MDM!SCHEMA.SALES" or "PSR!1234"). A path is
 * the names of the folders from the root, separated by "/".
 */
public class MMUtilities
{
  public static final String ID_SEPARATOR = "!";
  public static final String PATH_SEPARATOR = "/";

  /**
   * The catalog attributes that a search returns when it asks for all of them.
   */
  private static final String[] ALL_ATTRIBUTES = {
    "object_id", "object_name", "obj_fullpath_name", "object_type", "version", "title",
    "description", "keywords", "application", "application_subtype1", "database",
    "comp_subtype1", "comp_subtype2", "comp_subtype3", "created_by", "modified_by",
    "time_date_created", "time_date_modified", "time_date_last_accessed", "user_visible",
    "extensible_component_attributes"
  };

  private MMUtilities()
  {
  }

  /**
   * The unique id of the object id of the driver driverType.
   */
  public static String _makeUniqueID(String driverType, String id)
  {
    // A null id gives the type and "!" alone: ("PSR", null) gives "PSR!", whose _extractID is then
    // the empty string.
    return driverType + ID_SEPARATOR + ((id == null) ? "" : id);
  }

  /**
   * The driver's own id in uniqueID: what follows the first "!", or uniqueID itself when it has
   * none. Null for null.
   */
  public static String _extractID(String uniqueID)
  {
    if (uniqueID == null)
      return null;
    int i = uniqueID.indexOf(ID_SEPARATOR);
    // Only the first "!" splits, so "MDM!A!B" gives "A!B". A string without one is taken to be an
    // id already.
    return (i < 0) ? uniqueID : uniqueID.substring(i + 1);
  }

  /**
   * The driver type in uniqueID: what precedes the first "!", or null when there is none.
   */
  public static String _getDriverType(String uniqueID)
  {
    if (uniqueID == null)
      return null;
    int i = uniqueID.indexOf(ID_SEPARATOR);
    // A leading "!" gives the empty string here, not null, and isMDM and isPersistence are then
    // false.
    return (i < 0) ? null : uniqueID.substring(0, i);
  }

  public static boolean isMDM(String uniqueID)
  {
    return "MDM".equals(_getDriverType(uniqueID));
  }

  public static boolean isPersistence(String uniqueID)
  {
    return "PSR".equals(_getDriverType(uniqueID));
  }

  /**
   * True when the driver of object is the MDM (OLAP) driver.
   */
  public static boolean isMDM(MDObject object)
  {
    return object != null && "MDM".equals(object.getDriverType());
  }

  /**
   * True when the driver of object is the persistence (catalog) driver.
   */
  public static boolean isPersistence(MDObject object)
  {
    return object != null && "PSR".equals(object.getDriverType());
  }

  /**
   * The path of name in folder: the folder's path, "/", and name; name alone when the folder has
   * no path (the root).
   */
  public static String composePath(MDObject folder, String name)
  {
    return composePath((folder == null) ? null : folder.getPath(), name);
  }

  public static String composePath(String folderPath, String name)
  {
    // composePath("", "Sales") is "Sales"; ("A", "B") and ("A/", "B") are both "A/B"; ("A", "") is
    // "A".
    if (folderPath == null || folderPath.length() == 0)
      return name;
    if (name == null || name.length() == 0)
      return folderPath;
    if (folderPath.endsWith(PATH_SEPARATOR))
      return folderPath + name;
    return folderPath + PATH_SEPARATOR + name;
  }

  /**
   * The properties of bag, with a value, as directory attributes of the same names.
   */
  public static Attributes propertyBagToAttributes(PropertyBag bag)
  {
    BasicAttributes attrs = new BasicAttributes();
    if (bag == null)
      return attrs;
    Property[] props = bag.getProperties();
    for (int i = 0; i < props.length; i++)
    {
      // Properties with a null value are left out. A later property with the same name replaces an
      // earlier one in the attributes.
      if (props[i].getObjValue() != null)
        attrs.put(props[i].getName(), props[i].getObjValue());
    }
    return attrs;
  }

  /**
   * The names of all the catalog attributes, followed by the names in extra.
   */
  public static String[] getAllReturningAttributes(String[] extra)
  {
    // The 21 fixed names always come first, then extra in its given order; duplicates are kept as
    // they are.
    Vector names = new Vector();
    for (int i = 0; i < ALL_ATTRIBUTES.length; i++)
      names.addElement(ALL_ATTRIBUTES[i]);
    if (extra != null)
    {
      for (int i = 0; i < extra.length; i++)
        names.addElement(extra[i]);
    }
    String[] result = new String[names.size()];
    names.copyInto(result);
    return result;
  }
}
