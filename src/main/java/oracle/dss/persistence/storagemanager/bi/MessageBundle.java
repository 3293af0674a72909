package oracle.dss.persistence.storagemanager.bi;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Message table for the BI storage manager. Keys are message numbers held as strings or, in the
 * last group, symbolic names. getResourceString puts the product code and the key in front of the
 * text. Each public key constant above must equal a key in sMessageStrings, or looking it up
 * fails.
 */
public class MessageBundle extends ListResourceBundle
{
  /**
   * static message keys.
   */
  /**
   * "BIB-14550 Name argument is null or is empty; no folder/object name provided"
   */
  public static final String EXC_EMPTY_NAME = "14550";
  /**
   * "BIB-14551 Cannot find the parent folder in which to create the new folder"
   */
  public static final String EXC_NO_PARENTFOLDER = "14551";
  /**
   * "BIB-14552 BIStoragemanagerImpl does not have an active adapter"
   */
  public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
  /**
   * "BIB-14553 BIStoragemanagerImpl does not have a folder_id"
   */
  public static final String CNSTR_NO_FOLDERID = "14553";
  /**
   * "BIB-14554 No folder id returned"
   */
  public static final String EXC_NO_NEW_FOLDERID = "14554";
  /**
   * "BIB-14555 Folder not found"
   */
  public static final String EXC_FOLDER_NOT_FOUND = "14555";
  /**
   * "BIB-14556 Name not bound to Folder"
   */
  public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";
  /**
   * "BIB-14557 Object is not a StateAgent"
   */
  public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
  /**
   * "BIB-14558 One of the aggregate StateAgent is a Named object (User-visible)
   * but does not have an object_id specified)"
   */
  public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";
  /**
   * "BIB-14559 The StateAgent or one of its aggregate StateAgents does not have
   * the OBJECT_TYPE specified"
   */
  public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";
  /**
   * "BIB-14560 No StorageManager attributes updated"
   */
  public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
  /**
   * "BIB-14561 Error building the fullpath name for a folder"
   */
  public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";
  /**
   * "BIB-14562 Cound not merge attributes as the StateAgent = null"
  */
  public static final String LOG_EMPTY_STATEAGENT = "14562";
  /**
   * "BIB-14563 Attribute with key {0} ignored, because the Attribute key is
   * invalid"
   */
  public static final String LOG_ATTR_IGNORED = "14563";
  /**
   * "BIB-14564 Objectname to long"
   */
  public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
  /**
   * "BIB-14565 Attribute with key {0} ignored, because it doesn't contain an
   * attribute value"
   */
  public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
  /**
   * "BIB-14566 Attribute with key {0} ignored, because the attribute value
   * provided is of the wrong datatype: received datatype {1},
   * expected datatype {2}"
   */
  public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
  /**
   * "BIB-14567 Name argument is null; no folder/object name provided"
   */
  public static final String EXC_NULL_NAME = "14567";
  /**
   * "BIB-14568 Object ID argument is null"
   */
  public static final String EXC_OBJECT_ID_NULL = "14568";
  /**
   * "BIB-14569 Object not found, maybe no access or object no longer exists"
   */
  public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
  /**
   * "BIB-14570 The intermediate pathnames of the old and
   * the new name are not the same"
   */
  public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
  /**
   * "BIB-14571 The new name is the same as the old name"
   */
  public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
  /**
   * "BIB-14572 Attribute modification operation with key {0} ignored, because
   * the operation is not supported"
   */
  public static final String LOG_OPERATION_IGNORED = "14572";
  /**
   * "BIB-14573 Attribute with key {0} ignored, as it is a read-only Attribute"
   */
  public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
  /**
   * "BIB-14574 Operation not allowed on root"
   */
  public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
  /**
   * "BIB-14575 Directory to perform search on not found"
   */
  public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
  /**
   * "BIB-14576 No entries provided, should be not null"
   */
  public static final String EXC_ENTRIES_NOT_NULL = "14576";
  /**
   * "BIB-14577 Entry {0} ignored, it does not implememt AclEntry or no
   * user/privilege is provided"
   */
  public static final String LOG_ENTRY_IGNORED = "14577";
  /**
   * "BIB-14578 Entry {0} ignored, a user cannot change its own privileges"
   */
  public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
  /**
   * "BIB-14579 User argument cannot be null"
   */
  public static final String EXC_EMPTY_USER = "14579";
  /**
   * "BIB-14580 Privilege argument cannot be null"
   */
  public static final String EXC_EMPTY_PRIVILEGE = "14580";
  /**
   * "BIB-14581 Target is null or not a BIStorageManagerImpl"
   */
  public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";
  /**
   * "BIB-14582 Unsupported copy mode operation"
   */
  public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";
  /**
   * "BIB-14583 No child stateagent provided, aggregate number {0} ignored"
   */
  public static final String LOG_NO_CHILD_STATEAGENT = "14583";

  /**
   * @return all message strings in the form {message_key,message}
   */
  public Object[][] getContents()
  {
    // Returns the static table itself, not a copy. A null key or value in the table makes the
    // first lookup through this bundle throw NullPointerException.
    return sMessageStrings;
  }

  /**
   * All message keys and messages.
   */
  private static final Object sMessageStrings[][] = {

        {"14550",
        "BIB-14550 Name argument is null or is empty; no folder/object name provided"},

        {"14551",
        "BIB-14551 Cannot find the parent folder in which to create the new folder"},

        {"14552",
        "BIB-14552 BIStoragemanagerImpl does not have an active adapter"},

        {"14553",
        "BIB-14553 BIStoragemanagerImpl does not have a folder_id"},

        {"14554",
        "BIB-14554 No folder id returned"},

        {"14555",
        "BIB-14555 Folder not found"},

        {"14556",
        "BIB-14556 Name not bound to Folder"},

        {"14557",
        "BIB-14557 Object is not a StateAgent"},

        {"14558",
        "BIB-14558 One of the aggregate StateAgent is a Named object (User-visible) but does not have an object_id specified)"},

        {"14559",
        "BIB-14559 The StateAgent or one of its aggregate StateAgents does not have the OBJECT_TYPE specified"},

        {"14560",
        "BIB-14560 No StorageManager attributes updated"},

        {"14561",
        "BIB-14561 Error building the fullpath name for a folder"},

        {"14562",
        "BIB-14562 Cound not merge attributes as the StateAgent = null"},

        {"14563",
        "BIB-14563 Attribute with key {0} ignored, because the Attribute key is invalid"},

        {"14564",
        "BIB-14564 Objectname to long"},

        {"14565",
        "BIB-14565 Attribute with key {0} ignored, because it doesn't contain an attribute value"},

        {"14566",
        "BIB-14566 Attribute with key {0} ignored, because the attribute value provided is of the wrong datatype: received datatype {1}, expected datatype {2}"},

        {"14567",
        "BIB-14567 Name argument is null; no folder/object name provided"},

        {"14568",
        "BIB-14568 Object ID argument is null"},

        {"14569",
        "BIB-14569 Object not found, maybe no access or object no longer exists"},

        {"14570",
        "BIB-14570 The intermediate pathnames of the old and the new name are not the same"},

        {"14571",
        "BIB-14571 The new name is the same as the old name"},

        {"14572",
        "BIB-14572 Attribute modification operation with key {0} ignored, because the operation is not supported"},

        {"14573",
        "BIB-14573 Attribute with key {0} ignored, as it is a read-only Attribute"},

        {"14574",
        "BIB-14574 Operation not allowed on root"},

        {"14575",
        "BIB-14575 Directory to perform search on not found"},

        {"14576",
        "BIB-14576 No entries provided, should be not null"},

        {"14577",
        "BIB-14577 Entry {0} ignored, it does not implememt AclEntry or no user/privilege is provided"},

        {"14578",
        "BIB-14578 Entry {0} ignored, a user cannot change its own privileges"},

        {"14579",
        "BIB-14579 User argument cannot be null"},

        {"14580",
        "BIB-14580 Privilege argument cannot be null"},

        {"14581",
        "BIB-14581 Target is null or not a BIStorageManagerImpl"},

        {"14582",
        "BIB-14582 Unsupported copy mode operation"},

        {"14583",
        "BIB-14583 No child stateagent provided, aggregate number {0} ignored"},

        // Names

        {"14665",
        "Attribute {0} not specified "},

        {"14666",
        "Modification items cannot be null"},

        {"14667",
        "Modification value not supplied for attribute {0}"},

        {"14668",
        "More than one value is provided for attribute {0}"},

        {"14669",
        "Attribute {0} is inserted more than once"},

        {"14670",
        "Cannot modify object_name - name already exists"},

        {"14671",
        "Attribute {0} cannot be modified by user"},

        // Values

        {"14672",
        "Value {0} supplied for attribute {1} is invalid"},

        {"14673",
        "Time limit exceeded for the query"},

        {"14674",
        "Object cannot be rebound as a folder"},

        {"14675",
        "Operation failed; {1}"},

        {"14685",
        "Illegal operation : {0} "},

        {"14686",
        "Operation {0} cannot proceed; {1} "},

        {"14687",
        "Invalid arguments to operation"},

        {"14688",
        "Illegal copy operation; cannot copy root folder"},

        {"14689",
        "Cannot unbind folder"},

        {"14690",
        "Invalid move operation; target folder is subfolder of source folder"},

        {"14691",
        "Illegal move operation; cannot move root folder"},

        {"14692",
        "Invalid copy operation; target folder is subfolder of source folder"},

        {"14694",
        "Operation {0} not supported"},

        // Security
        {"14695",
        "Insufficient privileges for folder"},

        {"14696",
        "Insufficient privileges for source folder"},

        {"14697",
        "Insufficient privileges for target folder"},

        {"14698",
        "Insufficient privileges for a folder in the hierarchy"},

        {"14699",
        "No privileges"},

        {"14700",
        "No privileges for source folder"},

        {"14701",
        "No privileges for target folder"},

        {"14702",
        "No privileges for a folder in the hierarchy"},

        {"14703",
        "Invalid privilege"},

        // Not found
        {"14715",
        "Root folder not found"},

        {"14716",
        "Folder not found"},

        {"14717",
        "Source folder not found"},

        {"14718",
        "Target folder not found"},

        {"14719",
        "Parent folder not found"},

        {"14720",
        "Target is not folder"},

        // Already Exists
        {"14721",
        "Folder already exists"},

        // Dependent object exception
        {"14722",
        "Folder has dependents"},

        {"14723",
        "Cannot delete folder"},

        {"14724",
        "Specified path not found"},

        {"14725",
        "Object not found"},

        // Already exists

        {"14726",
        "Object already exists in this folder"},

        // Dependent object exception

        {"14727",
        "Object has dependents"},

        // Not found

        {"14735",
        "User not found"},

        // Authentication

        {"14736",
        "User not authenticated"},

        // Not unique
        {"14737",
        "User exists more than once"},

        // SQLExceptions

        {"14740",
        "Error during transaction"},

        {"14741",
        "Error on commit"},

        {"14742",
        "Error on rollback"},

        // Miscellaneous

        {"14745",
        "Unrecognized or unexpected return value"},

        {"14746",
        "Unknown or unexpected SQLException occurred"},

        {"14747",
        "Unknown or unexpected NamingException occurred"},

        {"14748",
        "Unknown or unexpected Java Runtime Exception occurred"},

        {"14749",
        "Unknown or unexpected Java Exception occurred"}
        ,

        // JNDI related messages

        { "FID_NOT_SPECIFIED_IN_BIND", "Folder ID not specified in bind operation" }
        ,
        {  "RELATION_EXISTS", "Relation already exists" }
        ,
        {  "SEC_PRINCIPAL_NOT_SPECIFIED", "javax.naming.Context.SECURITY_PRINCIPAL not specified" }
        ,
        {  "NAMED_OBJ_DONT_EXIST", "Named objects in the given hierarchy do not exist" }
        ,
        {  "OBJ_HIER_HAS_NO_OBJ_ID", "Object hierarchy contains a named object with no value for OBJECT_ID attribute" }
        ,
        {  "ANON_OBJ_CANT_BE_SHARED_BETWEEN_NAMED_AND_ANON", "Anonymous object cannot be shared between a named object and an anonymous object" }
        ,
        {  "INVALID_COPY_TYPE", "Invalid copy type" }
        ,
        // SQLExceptions

        { "UNKNOWN_SQLEXCEPTION_OCCURRED", "Unknown or unexpected SQLException occurred" }
        ,
        // Relations

        { "CIRCULAR_REFERENCE", "Circular reference detected in the object hierarchy" }
        ,
        { "JDBC_FOLDER_DEPTH_EXCEEDED", "Maximum folder depth of 50 has exceeded" }
        ,
        { "JDBC_PATH_GREATER_THAN_2000", "Folder path exceeded 2000 characters" }
        ,
        // Miscellaneous
        { "INVALID_FOLDER_PATH", "Invalid folder path" }


  };
  /**
   * Created on first use by either getResourceString overload and then reused. It is built with
   * new rather than ResourceBundle.getBundle, so the default locale plays no part and these
   * English texts are always returned.
   */
  static MessageBundle bundle;
  /**
   * Get the message based on the message key.
   */
  public static String getResourceString(String key)
  {
    // Same lazy creation as in the other overload; both share this one field.
    if (bundle == null)
    {
      bundle = new MessageBundle();
    }
    // The message text goes in as an argument, not as a pattern, so any {0}-style placeholder in
    // it stays literal. Example: "14716" gives "BIB-14716: Folder not found". A key missing from
    // the table throws MissingResourceException, and a null key throws NullPointerException.
    return MessageFormat.format(getFormatString(), getProductCode(), key, bundle.getString(key));
  }

  /**
   * Get the message based on the message key, using the
   * corresponding MessageFormatArguments array element
   * as a substitution value for the generic elements
   * in the message, i.e using the Object[] m_arguments.
   */
  public static String getResourceString(String key, Object[] m_arguments)
  {
    // Same lazy creation as in the one-argument overload.
    if (bundle == null)
    {
      bundle = new MessageBundle();
    }
    // Here the message text is itself the pattern. A placeholder with no matching argument, or any
    // placeholder when the array is null, stays as written, e.g. "{1}". Key 14675 uses only {1},
    // so element 0 of the array is never shown. A single quote in the text is MessageFormat
    // quoting syntax, so a literal apostrophe must be written as two quotes.
    String result = MessageFormat.format(bundle.getString(key), m_arguments);
    // Example: key "14672" with {"x", "NAME"} gives "BIB-14672: Value x supplied for attribute
    // NAME is invalid".
    return MessageFormat.format(getFormatString(), getProductCode(), key, result);
  }

  /**
    * Returns a the product's technology two- or three-letter code.
    */
  static String getProductCode()
  {
    // Becomes the {0} prefix of every formatted message.
    return "BIB"; // Bi Base
  }
  /**
    * Returns a string used for formatting the message number and the message.
    * <OL>
    * <LI>0st element - product code
    * <LI>1st element - message number (specific number for each error message)
    * <LI>2nd element - message (text of error message with inserted args)
    * </OL>
    */
  static String getFormatString()
  {
    // Both getResourceString overloads rely on this argument order: product code, key, text. The
    // key is passed as a String, so it is printed unchanged, with no digit grouping such as
    // "14,716".
    return "{0}-{1}: {2}";
  }

}
