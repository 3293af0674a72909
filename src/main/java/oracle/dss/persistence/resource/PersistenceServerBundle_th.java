/*
 * Supplies message templates for persistence-server errors, informational notices and command-line
 * usage text, keyed by five-digit string codes and served through the standard ListResourceBundle
 * lookup. The public constants are the keys, and the sMessageStrings table pairs each key with a
 * template that may hold MessageFormat placeholders such as {0}. getContents hands that table to
 * ListResourceBundle, which getString then searches. getResourceString fills a template's
 * placeholders and wraps the result with the product code and key, so a caller gets text such as
 * "BIB-14111: " followed by the filled message.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The "_th" suffix follows the ResourceBundle naming scheme, so ResourceBundle.getBundle chooses
 * this class for locales whose language code is th. Any key it lacks is looked up in the parent
 * bundle that getBundle attaches, and a key found nowhere makes getString throw
 * MissingResourceException.
 */
public class PersistenceServerBundle_th extends ListResourceBundle {
    /**
     * Keys are Strings rather than ints, so getResourceString inserts them verbatim as the {1}
     * part of its output. A numeric argument would instead go through MessageFormat's locale
     * number formatting and could gain grouping separators, such as "14,100".
     */
    public static final String EXC_INVALID_ATTRS = "14100"; //$NON-NLS-0$
    public static final String EXC_NO_PERMISSION = "14102"; //$NON-NLS-0$

    /**
     * This template carries a {0} placeholder for the object name, so callers of getResourceString
     * should pass that name as params[0]. If params is shorter than that, MessageFormat writes the
     * placeholder back literally as "{0}".
     */
    public static final String EXC_NAME_ALREADY_BOUND = "14110"; //$NON-NLS-0$
    public static final String EXC_NAME_NOT_FOUND = "14111"; //$NON-NLS-0$

    /**
     * The two search keys sit next to each other numerically but are separate entries. Changing a
     * value here changes the code printed to users, and it also changes the key that other
     * locales' bundles must share for lookup to match.
     */
    public static final String EXC_INVALID_SEARCH_FILTER = "14120"; //$NON-NLS-0$
    public static final String EXC_INVALID_SEARCH_CONTROL = "14121"; //$NON-NLS-0$

    /**
     * The message text names StorageManager directly and takes no arguments, so any params given
     * with this key are ignored by MessageFormat.
     */
    public static final String EXC_SM_CREATE = "14122"; //$NON-NLS-0$
		
	/**
	 * The usage strings contain square brackets but no braces or apostrophes, so MessageFormat
	 * passes them through unchanged. Adding a "{" or a single quote to such text would change how
	 * it formats, because MessageFormat treats those characters as pattern syntax.
	 */
	public static final String INF_CLEANUP_USAGE = "14400"; //$NON-NLS-0$
	public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401"; //$NON-NLS-0$
	public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402"; //$NON-NLS-0$
	/**
	 * This key and INF_EXPORT_LOADED_SM map to identical text with one {0} placeholder. They
	 * remain distinct keys, so each prints its own code in the formatted prefix.
	 */
	public static final String INF_CLEANUP_LOADED_SM = "14403"; //$NON-NLS-0$
	public static final String ERR_EVAL_INVALID_OPTION = "14404"; //$NON-NLS-0$
	public static final String ERR_EVAL_OPTION_ARGUMENT = "14405"; //$NON-NLS-0$
	public static final String ERR_EVAL_MISSING_PARAM = "14406"; //$NON-NLS-0$
	/**
	 * This template uses two placeholders. For example, params {3, 2} puts 3 into {0} and 2 into
	 * {1}; Integer arguments are formatted with the bundle's locale number rules.
	 */
	public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407"; //$NON-NLS-0$
	/**
	 * The export usage text ends with a trailing positional file name and an optional list of
	 * names.
	 */
	public static final String INF_EXPORT_USAGE = "14408"; //$NON-NLS-0$
	public static final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409"; //$NON-NLS-0$
	public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410"; //$NON-NLS-0$
	public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411"; //$NON-NLS-0$
	public static final String EXC_EXPORT_NO_ACCESS = "14412"; //$NON-NLS-0$
	public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413"; //$NON-NLS-0$
	public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414"; //$NON-NLS-0$
	public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415"; //$NON-NLS-0$
	public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416"; //$NON-NLS-0$
	public static final String ERR_EXPORT_ACL = "14417"; //$NON-NLS-0$
	public static final String INF_EXPORT_LOADED_SM = "14418"; //$NON-NLS-0$
	/**
	 * The text mapped to INF_IMPORT_USAGE starts with the command itself, with no leading label
	 * like the other usage strings have. getResourceString still adds the "BIB-14419: " prefix in
	 * front of it.
	 */
	public static final String INF_IMPORT_USAGE = "14419"; //$NON-NLS-0$
	public static final String ERR_IMPORT_ROOT_CLOSE = "14420"; //$NON-NLS-0$
	public static final String ERR_IMPORT_OPEN_FILE = "14421"; //$NON-NLS-0$
	public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422"; //$NON-NLS-0$
	public static final String EXC_IMPORT_INIT_PARSER = "14423"; //$NON-NLS-0$
	public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424"; //$NON-NLS-0$
	public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425"; //$NON-NLS-0$
	public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426"; //$NON-NLS-0$
	public static final String ERR_IMPORT_ADD_PERMISSION = "14427"; //$NON-NLS-0$
	public static final String ERR_IMPORT_FOLDER_CLOSE = "14428"; //$NON-NLS-0$
	/**
	 * This template takes the missing IDREF value as {0}.
	 */
	public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429"; //$NON-NLS-0$
	public static final String ERR_IMPORT_DATE_PARSE = "14430"; //$NON-NLS-0$
	
	/**
	 * Unlike its neighbours, this declaration has no NON-NLS marker, but it is used in the same
	 * way as a table key.
	 */
	public static final String ERR_INIT_SECURITYDRIVER = "14431";

	public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433"; //$NON-NLS-0$
	public static final String INF_IMPORT_OPERATION_CANCELLED = "14434"; //$NON-NLS-0$
	/**
	 * This key is written "final static" rather than "static final"; the two mean the same thing
	 * in Java. Its template takes two arguments, {0} and {1}.
	 */
	public final static String INF_IMPORT_EVENT_MESSAGE = "14435"; //$NON-NLS-0$
	public static final String ERR_IMPORT_FOLDER = "14436"; //$NON-NLS-0$
	public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437"; //$NON-NLS-0$
	public static final String ERR_EXPORT_ERROR = "14438"; //$NON-NLS-0$
        /**
         * The two stack keys have texts without placeholders, and the codes 14439 and 14440
         * distinguish the two outcomes in the prefixed output.
         */
        public static final String INF_STACK_NOT_EMPTY = "14439"; //$NON-NLS-0$
        public static final String INF_STACK_EMPTY = "14440"; //$NON-NLS-0$

	/**
	 * This template wraps a cause in parentheses through {0}. Passing a Throwable as params[0]
	 * inserts its toString() value.
	 */
	public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441"; //$NON-NLS-0$
	public static final String ERR_CANNOT_CONNECT_TO_DB = "14442"; //$NON-NLS-0$
	public static final String INF_INSTALL_USAGE = "14443"; //$NON-NLS-0$
	public static final String INF_UPGRADE_USAGE = "14444"; //$NON-NLS-0$
	/**
	 * This is the placeholder-bearing variant of ERR_CANNOT_CONNECT_TO_DB: it adds a {0} cause,
	 * while 14442 takes no arguments.
	 */
	public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445"; //$NON-NLS-0$
	public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446"; //$NON-NLS-0$
	public static final String ERR_NO_TARGET = "14447"; //$NON-NLS-0$
	public static final String ERR_SHORTCUT_NULL_TARGET = "14448"; //$NON-NLS-0$
	public static final String ERR_RETRIEVE_OBJ_IDS = "14449"; //$NON-NLS-0$
	public static final String ERR_NO_JDBC_CONN = "14450"; //$NON-NLS-0$
	public static final String ERR_NOT_A_JDBC_CONN = "14451"; //$NON-NLS-0$
	public static final String ERR_SHORTCUT_NO_PERMISSION = "14452"; //$NON-NLS-0$
	/**
	 * These last two constants drop the ERR_/INF_/EXC_ prefix used by the others, but they index
	 * the table in the same way. The template for 14453 has no placeholder and ends with a colon
	 * and a space, so extra params are ignored.
	 */
	public static final String CANNOT_CONNECT_TO_DATABASE = "14453"; //$NON-NLS-0$
	public static final String PROVIDE_CONNECT_INFO = "14454"; //$NON-NLS-0$

    /**
     * ListResourceBundle calls this when it first needs a lookup and copies the pairs into its own
     * map. Every key and value must be non-null, or that load throws NullPointerException. A
     * repeated key would silently keep only the later entry.
     */
    @Override
    public Object[][] getContents() {
        // This returns the shared static array itself rather than a copy.
        return sMessageStrings;
    }

    // resources for the server
    private static final Object[][] sMessageStrings =
    {
            {EXC_INVALID_ATTRS,           "แอททริบิวที่ระบุไม่ถูกต้อง"},
            {EXC_NO_PERMISSION,           "ผู้ใช้มีสิทธิ์ในการดำเนินการไม่เพียงพอ"},
            {EXC_NAME_ALREADY_BOUND,      "มีออบเจกต์ชื่อ {0} แล้ว"},
            {EXC_NAME_NOT_FOUND,           "ไม่พบออบเจกต์ชื่อ {0}"},
            {EXC_INVALID_SEARCH_FILTER,    "ฟิลเตอร์ที่ระบุไม่ถูกต้อง"},
            {EXC_INVALID_SEARCH_CONTROL,   "การควบคุมการค้นหาที่ระบุไม่ถูกต้อง"},
            {EXC_SM_CREATE,                "ไม่สามารถสร้าง StorageManager ที่ระบุ"},

			{INF_CLEANUP_USAGE,           "วิธีใช้: java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]"},
			{ERR_CLEANUP_FOLDER_NOT_FOUND,                 "ไม่พบโฟลเดอร์สำหรับการล้างข้อมูล: {0}"},
			{ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND,        "เกิดข้อผิดพลาดขณะดึงเนื้อหาของโฟลเดอร์เพื่อล้างข้อมูล"},
			{INF_CLEANUP_LOADED_SM,                        "โหลด storagemanager แล้ว: {0}"},
			{ERR_EVAL_INVALID_OPTION,                      "ตัวเลือก [{0}] ไม่ถูกต้อง"},
			{ERR_EVAL_OPTION_ARGUMENT,                     "ต้องมีอาร์กิวเมนต์ของตัวเลือก [{0}]"},
			{ERR_EVAL_MISSING_PARAM,                         "ไม่มีพารามิเตอร์ [{0}]"},
			{ERR_EVAL_ARGUMENT_MISMATCH,                   "ได้รับอาร์กิวเมนต์ {0} ค่า แต่ต้องการ {1} ค่า"},
            {INF_EXPORT_USAGE,           "วิธีใช้: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]"},
			{EXC_EXPORT_CANNOT_OPEN_FILE, "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e25\u0e4c\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1b\u0e2d\u0e23\u0e4c\u0e15: {0}"},
			{EXC_EXPORT_ENCODING_NOT_SUPPORTED,                 "ไม่รองรับการเข้ารหัส {0}"},
			{EXC_EXPORT_FOLDER_NOT_FOUND,                 "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1b\u0e2d\u0e23\u0e4c\u0e15: {0}"},
			{EXC_EXPORT_NO_ACCESS, "ไม่สามารถเข้าใช้งานออบเจกต์ชื่อ: {0}"},
			{ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,        "\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e02\u0e13\u0e30\u0e14\u0e36\u0e07\u0e40\u0e19\u0e37\u0e49\u0e2d\u0e2b\u0e32\u0e02\u0e2d\u0e07\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1b\u0e2d\u0e23\u0e4c\u0e15"},
			{ERR_EXPORT_PARENT_NO_MATCH,                 "\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19 StateAggregate \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e1a\u0e19\u0e44\u0e21\u0e48\u0e15\u0e23\u0e07\u0e01\u0e31\u0e1a\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e1a\u0e19\u0e17\u0e35\u0e48\u0e21\u0e35\u0e2d\u0e22\u0e39\u0e48\u0e08\u0e23\u0e34\u0e07 \u0e23\u0e30\u0e1a\u0e1a\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1b\u0e2d\u0e23\u0e4c\u0e15\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e25\u0e48\u0e32\u0e07"},
			{ERR_EXPORT_AGGREGATE_EMPTY,   "\u0e01\u0e32\u0e23\u0e2a\u0e23\u0e38\u0e1b\u0e23\u0e27\u0e21\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e25\u0e48\u0e32\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e23\u0e30\u0e1a\u0e1a\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1b\u0e2d\u0e23\u0e4c\u0e15\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e25\u0e48\u0e32\u0e07"},
			{ERR_EXPORT_RETRIEVE_ATTRS,                 "\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e14\u0e36\u0e07\u0e41\u0e2d\u0e17\u0e17\u0e23\u0e34\u0e1a\u0e34\u0e27\u0e02\u0e2d\u0e07 StateAgent \u0e23\u0e30\u0e1a\u0e1a\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1b\u0e2d\u0e23\u0e4c\u0e15 StateAgent"},
			{ERR_EXPORT_ACL,                   "\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1b\u0e2d\u0e23\u0e4c\u0e15 ACL"},
			{INF_EXPORT_LOADED_SM,                        "โหลด storagemanager แล้ว: {0}"},
			{INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]"},
			{ERR_IMPORT_ROOT_CLOSE,           "เกิดข้อผิดพลาดในการปิดรูทโฟลเดอร์ โฟลเดอร์เริ่มต้น หรือทั้งสองอย่าง"},
			{ERR_IMPORT_OPEN_FILE, "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e25\u0e4c\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e2d\u0e34\u0e21\u0e1b\u0e2d\u0e23\u0e4c\u0e15: {0}"},
			{EXC_IMPORT_FOLDER_NOT_FOUND,                 "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e2d\u0e34\u0e21\u0e1b\u0e2d\u0e23\u0e4c\u0e15: {0}"},
			{EXC_IMPORT_INIT_PARSER,                   "เกิดข้อผิดพลาดในการเริ่มต้นพาร์เซอร์ XML"},
			{EXC_IMPORT_REMOVE_TEMP_DIR,                      "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e25\u0e1a\u0e44\u0e14\u0e40\u0e23\u0e04\u0e17\u0e2d\u0e23\u0e35\u0e0a\u0e31\u0e48\u0e27\u0e04\u0e23\u0e32\u0e27\u0e2d\u0e2d\u0e01 \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e19\u0e35\u0e49"},
			{INF_IMPORT_SUPPORT_OBJECTS,                 "\u0e2d\u0e2d\u0e1a\u0e40\u0e08\u0e01\u0e15\u0e4c\u0e2a\u0e19\u0e31\u0e1a\u0e2a\u0e19\u0e38\u0e19\u0e1a\u0e32\u0e07\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e17\u0e35\u0e48\u0e08\u0e33\u0e40\u0e1b\u0e47\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e2d\u0e2d\u0e1a\u0e40\u0e08\u0e01\u0e15\u0e4c\u0e17\u0e35\u0e48\u0e2d\u0e34\u0e21\u0e1b\u0e2d\u0e23\u0e4c\u0e15\u0e16\u0e39\u0e01\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e44\u0e27\u0e49\u0e43\u0e19\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c\u0e17\u0e35\u0e48\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e43\u0e2b\u0e21\u0e48: {0}"},
			{EXC_IMPORT_LOST_TEMP_DIR,        "ใช้ไดเรคทอรีชั่วคราวไม่ได้อีก"},
			{ERR_IMPORT_ADD_PERMISSION,        "\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e49\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c"},
			{ERR_IMPORT_FOLDER_CLOSE,           "เกิดข้อผิดพลาดในการปิดโฟลเดอร์"},
			{ERR_IMPORT_IDREF_NOT_FOUND,   "ไม่มี IDREF: {0}"},
			{ERR_IMPORT_DATE_PARSE,   "เกิดข้อผิดพลาดในการพาร์ซวันที่"},
			{ERR_INIT_SECURITYDRIVER, "\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21\u0e08\u0e31\u0e14\u0e01\u0e32\u0e23\u0e44\u0e14\u0e23\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e01\u0e32\u0e23\u0e1b\u0e49\u0e2d\u0e07\u0e01\u0e31\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"},
			{ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,        "\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c\u0e2d\u0e34\u0e21\u0e1b\u0e2d\u0e23\u0e4c\u0e15\u0e0a\u0e31\u0e48\u0e27\u0e04\u0e23\u0e32\u0e27\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49"},
			{INF_IMPORT_OPERATION_CANCELLED, "การดำเนินการถูกยกเลิกโดยแอปพลิเคชัน"},
			{INF_IMPORT_EVENT_MESSAGE,    "ชื่อ: {0} ประเภท: {1}"},
			{ERR_IMPORT_FOLDER,                   "\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e2d\u0e34\u0e21\u0e1b\u0e2d\u0e23\u0e4c\u0e15\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c"},
			{ERR_IMPORT_FOLDER_IS_OBJECT,                   "\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e2d\u0e34\u0e21\u0e1b\u0e2d\u0e23\u0e4c\u0e15\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e43\u0e19\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e42\u0e22\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"},
			{ERR_EXPORT_ERROR,   "\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e40\u0e2d\u0e47\u0e01\u0e0b\u0e4c\u0e1b\u0e2d\u0e23\u0e4c\u0e15"},
			{INF_STACK_NOT_EMPTY, "คำเตือน ระบบไม่ได้ลบอีเวนต์ทั้งหมดออกจากสแต็ค"},
			{INF_STACK_EMPTY,        "คำเตือน ระบบลบอีเวนต์ทั้งหมดออกจากสแต็คแล้ว"},

			{ERR_CANNOT_CONNECT_TO_CATALOG, "เชื่อมต่อกับ BI Beans Catalog ไม่ได้ (สาเหตุ: {0})"},
			{ERR_CANNOT_CONNECT_TO_DB, "\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49"},
			{INF_INSTALL_USAGE, "วิธีใช้: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]"},
			{INF_UPGRADE_USAGE, "วิธีใช้: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username -p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"},
			{ERR_CANNOT_CONNECT_TO_DB_REASON, "\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 (\u0e2a\u0e32\u0e40\u0e2b\u0e15\u0e38: {0})"},
			{ERR_CANNOT_LINK_TO_FOLDER, "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e04\u0e35\u0e22\u0e4c\u0e25\u0e31\u0e14\u0e44\u0e1b\u0e22\u0e31\u0e07\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c"},
			{ERR_NO_TARGET, "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e04\u0e35\u0e22\u0e4c\u0e25\u0e31\u0e14\u0e44\u0e1b\u0e22\u0e31\u0e07\u0e0a\u0e37\u0e48\u0e2d\u0e40\u0e1b\u0e49\u0e32\u0e2b\u0e21\u0e32\u0e22\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38"},
			{ERR_SHORTCUT_NULL_TARGET, "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e2d\u0e2d\u0e1a\u0e40\u0e08\u0e01\u0e15\u0e4c\u0e17\u0e35\u0e48\u0e04\u0e35\u0e22\u0e4c\u0e25\u0e31\u0e14\u0e2d\u0e49\u0e32\u0e07\u0e2d\u0e34\u0e07"},
			{ERR_RETRIEVE_OBJ_IDS, "ไม่สามารถสร้าง Globally Unique ID (GUID)"},
			{ERR_NO_JDBC_CONN, "ไม่มีการเชื่อมต่อ JDBC ที่ใช้สร้าง Globally Unique ID (GUID)"},
			{ERR_NOT_A_JDBC_CONN, "การเชื่อมต่อ JDBC ไม่ถูกต้องสำหรับการสร้าง Globally Unique ID (GUID)"},
			{ERR_SHORTCUT_NO_PERMISSION, "\u0e1c\u0e39\u0e49\u0e43\u0e0a\u0e49\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e01\u0e31\u0e1a\u0e2d\u0e2d\u0e1a\u0e40\u0e08\u0e01\u0e15\u0e4c\u0e17\u0e35\u0e48\u0e04\u0e35\u0e22\u0e4c\u0e25\u0e31\u0e14\u0e19\u0e35\u0e49\u0e2d\u0e49\u0e32\u0e07\u0e2d\u0e34\u0e07\u0e2d\u0e22\u0e39\u0e48"},
			{CANNOT_CONNECT_TO_DATABASE, "ไม่สามารถเชื่อมต่อกับฐานข้อมูลเนื่องจากเกิดปัญหาดังนี้: "},
			{PROVIDE_CONNECT_INFO, "\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e23\u0e30\u0e1a\u0e38\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e15\u0e48\u0e2d\u0e44\u0e1b\u0e19\u0e35\u0e49\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e44\u0e14\u0e23\u0e40\u0e27\u0e2d\u0e23\u0e4c StorageManager \u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e2d\u0e49\u0e32\u0e07\u0e2d\u0e34\u0e07\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25: \u0e42\u0e2e\u0e2a\u0e15\u0e4c, \u0e1e\u0e2d\u0e23\u0e4c\u0e15, SID, \u0e0a\u0e37\u0e48\u0e2d\u0e1c\u0e39\u0e49\u0e43\u0e0a\u0e49 \u0e41\u0e25\u0e30\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19"},
    };

	//////////////////////////////////////////////////////////
	// Define common methods
	//////////////////////////////////////////////////////////
	/**
	 * Returns a formatted resource string:
	 * the product code, the key and the formatted message.
	 **/
	public String getResourceString(String key, Object[] params)
	{
		// The first pass fills the key's template from params. For EXC_NAME_NOT_FOUND with params
		// {"Sales"}, getString("14111") yields a template containing {0}, and s becomes that text
		// with "Sales" substituted. An absent key throws MissingResourceException before any
		// formatting happens.
		String s = MessageFormat.format(this.getString(key), params);
		// s is passed as an argument rather than as a pattern, so any braces or quotes it holds
		// are not parsed again. Continuing the example, the pattern "{0}-{1}: {2}" with "BIB",
		// "14111" and s gives "BIB-14111: " followed by s.
		return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), key, s});
	}
	
	/**
	 * Package-private, so other classes in this package can reuse the same prefix when building
	 * messages without going through getResourceString.
	 */
	static String getProductCode() //Do NOT put public
	{
		// This fixed code fills the {0} slot of the format string for every message from this
		// bundle.
		return "BIB"; //$NON-NLS-0$
	}
	
	/**
	 * Package-private for the same reason as getProductCode. It is the outer pattern that
	 * getResourceString applies after filling the inner template.
	 */
	static String getFormatString() //Do NOT put public
	{
		// Slot {0} takes the product code, {1} the key, and {2} the already-formatted message. The
		// hyphen and the colon-space separators are the only literal text added around them.
		return "{0}-{1}: {2}"; //$NON-NLS-0$
	}



}
