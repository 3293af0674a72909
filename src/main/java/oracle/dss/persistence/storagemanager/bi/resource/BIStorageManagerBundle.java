package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
* List of errors thrown by the BIStorageManager-related classes.
 */
public class BIStorageManagerBundle extends ListResourceBundle {
  // Forbidden null or empty object or folder name
  public static final String EXC_EMPTY_NAME = "14550";
  // No parent folder found in which to create new folder.
  public static final String EXC_NO_PARENTFOLDER = "14551";
  // BIStoragemanagerImpl does not have an active adapter.
  public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
  // BIStoragemanagerImpl does not have a folder identifier
  public static final String CNSTR_NO_FOLDERID = "14553";
  // No folder identifier returned
  public static final String EXC_NO_NEW_FOLDERID = "14554";
  // Folder not found
  public static final String EXC_FOLDER_NOT_FOUND = "14555";
  // Name not bound to folder.
  public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";
  // Object was not a StateAgent
  public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
  // One of the aggregate StateAgent objects was a named object but does not have an object identifier.
  public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";
  // The StateAgent or one of its aggregate StateAgent objects does not have the OBJECT_TYPE specified.
  public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";
  // No StorageManager attributes updated
  public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
  // Error building full pathname
  public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";
  // Could not merge attributes because the StateAgent was null.
  public static final String LOG_EMPTY_STATEAGENT = "14562";
  // Attribute with key ignored, because the Attribute key was invalid.
  public static final String LOG_ATTR_IGNORED = "14563";
  // Object name was too long.
  public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
  // Attribute with key ignored, because it does not contain an attribute value.
  public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
  // Attribute with key ignored, because the attribute value specified has wrong datatype.
  public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
  // Name argument was null; no folder or object name was provided.
  public static final String EXC_NULL_NAME = "14567";
  // Object identifier argument was null.
  public static final String EXC_OBJECT_ID_NULL = "14568";
  // Object not found exception
  public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
  // Intermediate path names of the previous and the new names do not match.
  public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
  // New name specified is the same name as the existing object name.
  public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
  // Attribute modification operation with key ignored, because the operation was not supported.
  public static final String LOG_OPERATION_IGNORED = "14572";
  // Attribute with key ignored, because it was a read-only attribute.
  public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
  // Operation not allowed on root folder
  public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
  // Folder to perform search on not found.
  public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
  // No entries provided, should not be null.
  public static final String EXC_ENTRIES_NOT_NULL = "14576";
  // This StorageEntry ignored: it does not implement AclEntry or no user or
  // privilege was specified.
  public static final String LOG_ENTRY_IGNORED = "14577";
  // Not allowed to change own entry
  public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
  // Not allowed a null user
  public static final String EXC_EMPTY_USER = "14579";
  // Not allowed a null privilege
  public static final String EXC_EMPTY_PRIVILEGE = "14580";
  // Not allowed to target null, or the target is not a BIStorageManagerImpl.
  public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";
  // The "copy" mode operation is not supported.
  public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";
  // No child StateAgent was specified; the aggregate is ignored.
  public static final String LOG_NO_CHILD_STATEAGENT = "14583";
  // Circular reference in the list of aggregate StateAgent objects
  public static final String EXC_CIRCULAR_REFERENCE = "14584";
  // Invalid association id exception
  public static final String EXC_INVALID_ASSOC_ID = "14585";
  // Error initializing connection; could not retrieve root folder
  public static final String EXC_NO_ROOT_FOLDER = "14586";
  // Object name contains forbidden characters
  public static final String EXC_INVALID_NAME = "14587";
  // Scope in SearchableAttribute is null or empty
  public static final String EXC_INVALID_SCOPE = "14588";
  // Path name starting with '/' is not supported
  public static final String EXC_INVALID_PATH = "14589";

  /**
   * ListResourceBundle reads this table once, on the first lookup, and keeps its own map of it.
   * Each row is a {key, text} pair, and neither may be null. The keys are the numeric strings
   * declared above.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Texts holding {0}, {1} or {2} are MessageFormat patterns and only get their values through the
   * overload that takes pArgs.
   */
  private final static Object[][] sMessageStrings = {
    {
      EXC_EMPTY_NAME,
      "Name argument was null or empty; no folder or object name was provided.",},
    {
      EXC_NO_PARENTFOLDER,
      "Cannot find the parent folder in which to create the new folder.",},
    {
      CNSTR_NO_ACTIVE_ADAPTER,
      "BIStoragemanagerImpl does not have an active adapter.",},
    {
      CNSTR_NO_FOLDERID,
      "BIStoragemanagerImpl does not have a folder identifier.",},
    {EXC_NO_NEW_FOLDERID, "No folder identifier returned.",},
    {EXC_FOLDER_NOT_FOUND, "Folder not found.",},
    {EXC_NAME_NOT_BOUND_TO_FOLDER, "Name not bound to folder.",},
    {EXC_OBJECT_NOT_STATEAGENT, "Object was not a StateAgent.",},
    {
      EXC_USER_VISIBLE_HAS_NO_OBJECT_ID,
      "One of the aggregate StateAgent objects was a named object but does not have an object identifier.",},
    {
      EXC_NO_OBJECT_TYPE_SPECIFIED,
      "The StateAgent or one of its aggregate StateAgent objects does not have the OBJECT_TYPE specified.",},
    {EXC_NO_UPDATEATTRIBUTES, "No StorageManager attributes updated.",},
    {
      EXC_ERROR_BUILDING_FULL_PATHNAME,
      "Error building the full path name for a folder.",},
    {
      LOG_EMPTY_STATEAGENT,
      "Could not merge attributes because the StateAgent was null.",},
    {
      LOG_ATTR_IGNORED,
      "Attribute with key {0} ignored, because the Attribute key was invalid.",},
    {EXC_OBJECT_NAME_TO_LONG, "Object name was too long.",},
    {
      LOG_ATTR_IGNORED_NO_VALUE,
      "Attribute with key {0} ignored, because it does not contain an attribute value.",},
    {
      LOG_ATTR_IGNORED_WRONG_DATATYPE,
      "Attribute with key {0} ignored, because the attribute value specified has wrong datatype: received datatype {1} but expected datatype {2}.",},
    {
      EXC_NULL_NAME,
      "Name argument was null; no folder or object name was provided.",},
    {EXC_OBJECT_ID_NULL, "Object identifier argument was null.",},
    {
      EXC_NOT_FOUND_EXCEPTION,
      "Object not found: maybe no access or object no longer exists.",},
    {
      EXC_PATHNAME_NOT_THE_SAME,
      "The intermediate path names of the previous and the new names do not match.",},
    {EXC_NEW_NAME_IS_THE_SAME, "The new name is the same as the previous name.",},
    {
      LOG_OPERATION_IGNORED,
      "Attribute modification operation with key {0} ignored, because the operation was not supported.",},
    {
      LOG_ATTRIBUTE_READONLY_IGNORED,
      "Attribute with key {0} ignored, because it was a read-only attribute.",},
    {EXC_NOT_ALLOWED_ON_ROOT, "Operation not allowed on root folder.",},
    {EXC_DIRECTORY_NOT_FOUND, "Folder to perform search on not found.",},
    {EXC_ENTRIES_NOT_NULL, "No entries provided, should not be null.",},
    {
      LOG_ENTRY_IGNORED,
      "Entry {0} ignored: it does not implement AclEntry or no user or" +
      "privilege was specified.",},
    {
      LOG_CANNOT_CHANGE_OWN_ENTRY,
      "Entry {0} ignored; users cannot change their own privileges.",},
    {EXC_EMPTY_USER, "User argument cannot be null.",},
    {EXC_EMPTY_PRIVILEGE, "Privilege argument cannot be null.",},
    {EXC_TARGET_EMPTY_NOT_FOLDER, "Target is null or not a BIStorageManagerImpl.",},
    {EXC_UNSUPPORTED_COPY_MODE, "Unsupported copy mode operation.",},
    {
      LOG_NO_CHILD_STATEAGENT,
      "No child StateAgent was specified; aggregate number {0} ignored.",},
    {
      EXC_CIRCULAR_REFERENCE,
      "Circular reference in the StateAgent aggregate tree.",},
    {EXC_INVALID_ASSOC_ID, "Invalid association identifier.",},
    {
      EXC_NO_ROOT_FOLDER,
      "Error initializing connection; could not retrieve root folder.",},{
      EXC_INVALID_NAME,"The name of the object cannot contain any of the following characters: {0}"},
    {
      EXC_INVALID_SCOPE,
      "The scope specified in SearchableAttribute is not valid.  It must be a non-null, non-empty string."},
    {
      EXC_INVALID_PATH,
      "The path name specified is not valid.  Path name with '/' at the beginning is not supported."},

  };

  // Builds a message as "<product code>-<key> <text>"
  public static String getResourceString(String pKey,
                                         ResourceBundle pResourceBundle) {
    // getString throws MissingResourceException when the bundle has no such key.
    String msg = pResourceBundle.getString(pKey);
    // The text goes in as an argument, not as a pattern, so its placeholders and quotes are kept
    // literally. For example, key "14555" gives "BIB-14555 Folder not found." and key "14563"
    // gives "BIB-14563 Attribute with key {0} ignored, ...". The key stays a String, so it is
    // never printed with digit grouping such as "14,555".
    return MessageFormat.format(getFormatString(),
                                new Object[] { getProductCode(), pKey, msg });
  }

  /**
   * Like the overload above, but first fills the text's own placeholders from pArgs. A placeholder
   * with no matching element, or every placeholder when pArgs is null, is left as "{n}".
   */
  public static String getResourceString(String pKey, Object[] pArgs,
                                         ResourceBundle pResourceBundle) {
    String msg = pResourceBundle.getString(pKey);
    // Here the text is parsed as a pattern, so single quotes are quoting characters. "with '/' at
    // the beginning" comes out as "with / at the beginning".
    String finalMsg = MessageFormat.format(msg, pArgs);
    // The filled-in text is inserted as an argument, so braces or quotes that came from pArgs are
    // not parsed a second time.
    return MessageFormat.format(getFormatString(),
                                new Object[] { getProductCode(), pKey, finalMsg });
  }

  /**
   * This is the prefix for every message built here, as in "BIB-14550".
   */
  static String getProductCode() {
    return "BIB";
  }

  /**
   * {0} is the product code, {1} the message key and {2} the message text. The argument arrays
   * built above must keep that order.
   */
  static String getFormatString() {
    return "{0}-{1} {2}";
  }
}
