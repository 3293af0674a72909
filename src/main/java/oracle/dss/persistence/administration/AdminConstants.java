package oracle.dss.persistence.administration;

/**
 * Holds only constants. Cleanup compares each search result's object_type with FOLDER_TAG to
 * decide what to recurse into and destroy, so that value has to match what the storage manager
 * reports. The string literals are copied into the classes that use them, so changing one means
 * rebuilding those classes. NL is not copied, because it is read from the line.separator system
 * property when the interface is initialised. It therefore differs between platforms, for example
 * a line feed alone on Unix-like systems and a carriage return plus line feed on Windows.
 */
public interface AdminConstants 
{
    /** Tag for single attribute entry in source 
     */
    public static final String PXIF_TAG = "PXIF"; 
    /** Tag for a folder
     */
    public static final String FOLDER_TAG = "Folder"; 
    /** Tag for a Stateagent
     */
    public static final String STATEAGENT_TAG = "StateAgent"; 
    /** Tag for a Aggregate
     */
    public static final String AGGREGATE_TAG = "Aggregate"; 
    /** attribute for information on Aggregate
     */
    public static final String AGGREGATE_INFO = "info"; 
    /** attribute for id reference 
     */
    public static final String IDREF_TAG = "idref"; 
    /** attribute for id reference 
     */
    public static final String ID_TAG = "id"; 
    /** Tag for ExtendedAttributes
     */
    public static final String ASSOCIATE_TAG = "Associate";
    /** ExtendedAttributes 
     * attribute for name.  
     */
    public static final String ASSOCIATE_ID = "identifier";
    /** ExtendedAttributes 
     * attribute for value.  
     */
    public static final String ASSOCIATE_VALUE = "value";
    /** ExtendedAttributes 
     * attribute for name.  
     */
    public static final String OBJECT_RELPATH_NAME = "pathname";

    /** Tag for an Access Control List
     */
    public static final String ACL_TAG = "Acl"; 
    /** Tag an Access Control Entry
     */
    public static final String ACLENTRY_TAG = "Entry"; 
    /** Tag for an Access Control Privilege
     */
    public static final String ACLPRIVILEGE_TAG = "Privilege"; 
    /** Tag for an Access Control User
     */
    public static final String ACLUSER_TAG = "User"; 
    /** attribute for version  
     */
    public static final String VERSION = "version";
    /** attribute for resource bundle version  
     */
    public static final String BUILD = "build";
    /** PX Version level at the time it was built
     */
    public static final String PXIF_VERSION = "1.1";
    /** attribute for generation date of PXIF  
     */
    public static final String DATE_CREATED = "date";
    /** New line  
     */
    public static final String NL = System.getProperty("line.separator");
    /** Temp or supporting objects directory  
     */
    public static final String TEMP_DIR = "SupportingObjects~";

    /** No priviledges  
     */
    public static final String PRIVILEGES_NONE = "PrivilegesNone"; 
    /** All priviledges  
     */
    public static final String PRIVILEGES_ALL = "PrivilegesAll"; 
    /** User priviledges 
     */
    public static final String PRIVILEGES_USER = "PrivilegesUser"; 
    /** Role priviledges  
     */
    public static final String PRIVILEGES_ROLE = "PrivilegesRole"; 

    /** Tag for ExtendedAttributes
     */
    public static final String EX_ATTRS_TAG = "BIExtAttrs";
    /** Tag for ApplicationAttributes
     */
    public static final String APP_ATTRS_TAG = "AppAttrs";
    /** Tag for CommonAttributes
     */
    public static final String COMP_ATTRS_TAG = "CompAttrs";
    /** Tag for Attribute
     */
    public static final String ATTR_TAG = "Attr";
    /** Tag for name attribute 
     */
    public static final String NAME_TAG = "name";
    /** Tag for value attribute 
     */
    public static final String VALUE_TAG = "value";
    /** Tag for application name attribute 
     */
    public static final String APP_NAME_TAG = "App";
    /** Tag for type attribute 
     */
    public static final String TYPE_TAG = "type";
    /** Tag for isnull attribute 
     */
    public static final String IS_NULL_TAG = "isnull";
	
}
