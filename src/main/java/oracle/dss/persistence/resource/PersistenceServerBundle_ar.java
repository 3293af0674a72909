package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 *  <p>
 *  Key definition and associated resource bundle for the Persistence Server.
 *  </p>
 *
 *  <p>
 *  This source file contains the resource bundle for the Persistence Server
 *  component.  The resource bundles contain locale-dependent objects such as
 *  messages and GUI labels.
 *  </p>
 *
 *  <p>
 *  The keys for the Persistence Server component are defined as static
 *  strings in this source file.  In general, the keys correspond to the
 *  English constant, The first two characters correspond to the component
 *  (14 for persistence server).
 *  </p>
 *
 *  <p>
 *  While the keys may be locale aware, they are not meant to be
 *  displayed to the user, nor to be localized.  The strings available
 *  localized in this source file are meant to provide all the locale-
 *  dependent payload, in the form of messages, icons, etc.
 *  </p>
 */
public class PersistenceServerBundle_ar extends ListResourceBundle
{
    /** Exception keys */

    /** key for issuing an exception caused by invalid attributes. */
    public static final String EXC_INVALID_ATTRS = "14100";
    /** key for issuing an exception caused by insufficient privileges. */
    public static final String EXC_NO_PERMISSION = "14102";
    /** key for issuing an exception caused by naming conflict. */
    public static final String EXC_NAME_ALREADY_BOUND = "14110";
    /** key for issuing an exception when a name is not bound. */
    public static final String EXC_NAME_NOT_FOUND = "14111";
    /** key for issuing an exception caused by an invalid search filter. */
    public static final String EXC_INVALID_SEARCH_FILTER = "14120";
    /** key for issuing an exception caused by an invalid search control. */
    public static final String EXC_INVALID_SEARCH_CONTROL = "14121";
    /** key for issuing an exception when the specified storage manager cannot be created. */
    public static final String EXC_SM_CREATE = "14122";

    /** Informational Keys */

    /** Cleanup utility usage information */
    public static final String INF_CLEANUP_USAGE = "14400";
    /** Cleanup can't find start folder */
    public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
    /** Cleanup can't find folder contents */
    public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
    /** information message to indicate which storage manager is loaded. */
    public static final String INF_CLEANUP_LOADED_SM = "14403";

    /* Parameter evaluation errors*/
    /** error message indicating an invalid command line option */
    public static final String ERR_EVAL_INVALID_OPTION = "14404";
    /** error message indicating a missing required command line option argument */
    public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";
    /** error message indicating a required command line parameter is missing */
    public static final String ERR_EVAL_MISSING_PARAM = "14406";
    /** error message indicating command line argument mismatch */
    public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";


    /** Export utility usage information */
    public static final String INF_EXPORT_USAGE = "14408";
    /** Export utility exception message when cannot open file */
    public static final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
    /** Export utility exception message when encoding is not supported */
    public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";

    /** Export utility exception message when folder cannot be found */
    public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
    /** Export utility exception message when no access */
    public static final String EXC_EXPORT_NO_ACCESS = "14412";
    /** Export utility information message when the contents cannot be retrieved */
    public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
    /** Export utility information message when main element does not match actual element */
    public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414";
    /** Export utility information message when an aggregate child is empty */
    public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
    /** Export utility information message indicating that attributes cannot be retrieved */
    public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
    /** Export utility information message indicating that there's problem exporting ACL */
    public static final String ERR_EXPORT_ACL = "14417";

    /** information message to indicate which storage manager is loaded. */
    public static final String INF_EXPORT_LOADED_SM = "14418";

    /** key for issuing an information message indicating usage when executing Import. */
    public static final String INF_IMPORT_USAGE = "14419";
    /** key for issuing an information message to indicate that closing root folder failed. */
    public static final String ERR_IMPORT_ROOT_CLOSE = "14420";
    /** key for issuing an information message to indicate that file open for import failed. */
    public static final String ERR_IMPORT_OPEN_FILE = "14421";
    /** key for issuing an information message to indicate that folder not found. */
    public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";
    /** key for issuing an information message to indicate that initializing parser failed. */
    public static final String EXC_IMPORT_INIT_PARSER = "14423";
    /** key for issuing an information message to indicate that removing temp directory failed. */
    public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
    /** key for issuing an information message indicating that some support objects required by the imported objects are stored in a newly created folder. */
    public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425";
    /** key for issuing an information message to indicate that the temp directory is no longer available. */
    public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426";
    /** key for issuing an information message to indicate that adding import permission failed. */
    public static final String ERR_IMPORT_ADD_PERMISSION = "14427";
    /** key for issuing an information message to indicate that closing import folder failed. */
    public static final String ERR_IMPORT_FOLDER_CLOSE = "14428";
    /** key for issuing an information message to indicate that IDREF does not exist. */
    public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
    /** key for issuing an exception message to indicate that a date string can not be parsed. */
    public static final String ERR_IMPORT_DATE_PARSE = "14430";

    /** key for an error message indicating a an exception occured when trying to initialize a security driver. */
    public static final String ERR_INIT_SECURITYDRIVER = "14431";
    /** key for an error message indicating a an exception occured when trying to create a temp folder for import. */
    public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
    /** key for information when the user cancels the import operation. */
    public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";
    /** key for an import event message showing a name and a type. */
    public static final String INF_IMPORT_EVENT_MESSAGE = "14435";
    /** key for error when the user folder importing failed **/
    public static final String ERR_IMPORT_FOLDER = "14436";
    /** key for error when the user specify folder importing but there is BIObject with this name in the Catalog **/
	public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
    /** key for error when the export fails **/
    public static final String ERR_EXPORT_ERROR = "14438";

    /**
     * If the stack is not empty after a command is issued.
     */
    public static final String INF_STACK_NOT_EMPTY = "14439";
    /**
     * Informational message telling that all events have been removed from the stack.
     */
    public static final String INF_STACK_EMPTY = "14440";

	/**
     * Error message telling that Beans Catalog connection failed.
     */
    public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";

    /**
     * Error message telling that database connection failed.
     */
    public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";

    /**
	 * Persistence Install usage message.
	 */
	public static final String INF_INSTALL_USAGE = "14443";

	/**
	 * Beans Catalog Update usage message.
	 */
	public static final String INF_UPGRADE_USAGE = "14444";

	/**
     * Error message telling that database connection failed. It has a reason parameter.
     */
    public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";

    /**
     * key for issuing an information about problems when building shortcut.
     */
    public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";

    /**
     * key for issuing an information about problems when building shortcut.
     */
    public static final String ERR_NO_TARGET = "14447";

    /**
     * key for issuing an information about problems when building shortcut.
     */
    public static final String ERR_SHORTCUT_NULL_TARGET = "14448";

    /**
     * A globally unique ID (GUID) could not be generated.
	 */
    public static final String ERR_RETRIEVE_OBJ_IDS = "14449";

    /**
     * No jdbc connection available
     */
    public static final String ERR_NO_JDBC_CONN = "14450";

	/**
     * Not a jdbc connection
     */
    public static final String ERR_NOT_A_JDBC_CONN = "14451";

    /**
     * When creating a shortcut, the user does not have enough permissions on this shortcut.
     */
    public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";

	/**
     * Unable to connect to the database because of the problem that follows
     */
    public static final String CANNOT_CONNECT_TO_DATABASE = "14453";

	/**
     * Information about the connection parameters
     */
    public static final String PROVIDE_CONNECT_INFO = "14454";


    /**
     * Retrieve the contents for this resource bundle.
     * @return Object[][]
     */
    @Override
    public Object[][] getContents()
    {
        // This returns the shared static array itself, not a copy. ListResourceBundle reads it
        // once to build its key lookup, so every key and value must be non-null, or loading fails
        // with a NullPointerException. If a key appears twice, the later row replaces the earlier
        // one.
        return sMessageStrings;
    }

    /**
     * Returns a localized version of the message corresponding to the
     * key, substituting the message parameters specified in the array.
     *
     * @param key A key into the resource bundle.
     * @param params A list of message parameters
     *
     * @return A string containing a localized copy of the message.
     */
    public String getResourceString(String key, Object[] params)
    {
        // getString throws MissingResourceException when the key is in neither this bundle nor any
        // parent, and throws NullPointerException for a null key. It also casts the value to
        // String, which works here because every value in sMessageStrings is a String.
        String msgText = getString(key);

        // MessageFormat reads single quotes as quoting characters, so an apostrophe added to a
        // message here would be dropped and would hide the placeholders after it. If params is
        // null, or has fewer entries than the pattern uses, each unfilled placeholder is left in
        // the output as the literal "{n}". Extra entries are ignored. Entries with no
        // placeholders, such as the usage texts, come back unchanged. Number and date parameters
        // are formatted with the default locale, not with this bundle's locale.
        msgText = MessageFormat.format(msgText, params);

        // The message text is formatted first and then passed in as argument {2} of the outer
        // pattern, so it is inserted as a plain value and never parsed as a pattern again. Any
        // braces or quotes that came in through the caller's parameters therefore reach the output
        // unchanged. The key is passed as a String, not a number, so it is never grouped by
        // locale: "14110" stays "14110" and does not become "14,110". For example, with key
        // EXC_NAME_ALREADY_BOUND ("14110") and params {"Sales"}, the result is "BIB-14110: "
        // followed by that entry's Arabic text with "Sales" in place of {0}.
        return MessageFormat.format(getFormatString(), getProductCode(), key, msgText);
    }

    /**
     * Return the three characters that indicate the Java bean name.
     *
     * @return A string indicating the Java bean name.
     */
    static String getProductCode()
    {
       // This prefix becomes argument {0} of getFormatString, so it appears ahead of the key in
       // every message built by getResourceString.
       return  "BIB";
    }

    /**
     * Return the format for generating a complete message string.
     *
     * <p>The placeholders of this string include the parameter indices,
     * and a specific order.
     *
     * <ul>
     * <li> {0} = Three character product prefix
     * <li> {1} = Message key
     * <li> {2} = Formatted message text
     * </ul>
     *
     * @return String containing the formatted message string.
     */
    static String getFormatString()
    {
       // The placeholder indices must stay in step with the argument order used in
       // getResourceString: product code, then key, then message text. Reordering the arguments
       // there without changing this pattern would swap the fields in every message this bundle
       // produces.
       return "{0}-{1}: {2}";
    }

    /** Static strings for default component text */
    private static final Object[][] sMessageStrings = new Object[][]
    {
        /** Search related Exception strings */
        { EXC_INVALID_ATTRS,             "تم تحديد سمات غير صالحة." },
        { EXC_NO_PERMISSION,             "يفتقد المستخدم للامتيازات الكافية لتنفيذ هذه العملية." },
        { EXC_NAME_ALREADY_BOUND,        "الكائن المسمى {0} موجود بالفعل." },
        { EXC_NAME_NOT_FOUND,            "تعذر إيجاد الكائن المسمى {0}." },
        { EXC_INVALID_SEARCH_FILTER,     "كان المرشح المحدد غير صالح." },
        { EXC_INVALID_SEARCH_CONTROL,    "تم تحديد عنصر تحكم في البحث غير صالح." },
        { EXC_SM_CREATE,                 "تعذر تكوين مدير التخزين المحدد." },
        {/** Clean Up strings **/
        INF_CLEANUP_USAGE,
        "الاستخدام: java oracle.dss.persistence.administration.Cleanup -u username [-p password] " +
        "[-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] " +
        "[-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter]" +
        "[-i initial pathname] [-z zipfile] [-lu BI Beans user]" },
        { ERR_CLEANUP_FOLDER_NOT_FOUND,  "لا يمكن إيجاد المجلد للتنظيف: {0}." },        
        { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "خطأ في استرجاع محتويات المجلد للتنظيف." },
        { INF_CLEANUP_LOADED_SM,         "storagemanager المحمل: {0}" },

        /* Evaluation of parameter errors */
        { ERR_EVAL_INVALID_OPTION,       "خيار غير صالح [{0}]." },
        { ERR_EVAL_OPTION_ARGUMENT,      "تم توقع وسيطة للخيار [{0}]." },
        { ERR_EVAL_MISSING_PARAM,        "المعلمة  [{0}] مفقودة" },
        { ERR_EVAL_ARGUMENT_MISMATCH,    "تم التزويد بـ {0} وسيطة (وسائط)، بينما كان المتوقع التزويد بوسيطة (وسائط) {1}." },

        /**** Export strings below ***/
        {INF_EXPORT_USAGE,               "الاستخدام: java oracle.dss.persistence.administration.Export -u username [-p password] " +
                                         "[-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] " +
                                         "[-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] " +
                                         "[-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]" },
        { EXC_EXPORT_CANNOT_OPEN_FILE,   "لا يمكن فتح الملف للتصدير: {0}." },
        { EXC_EXPORT_ENCODING_NOT_SUPPORTED , "الترميز {0} غير مدعوم."},
        { EXC_EXPORT_FOLDER_NOT_FOUND,   "لا يمكن إيجاد المجلد للتصدير: {0}." },
        { EXC_EXPORT_NO_ACCESS,          "لا يوجد وصول للكائن المحدد: {0}." },
        { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,  "خطأ في استرجاع محتويات المجلد للتصدير." },
        { ERR_EXPORT_PARENT_NO_MATCH,    "خطأ في StateAggregate؛ لا يتطابق العنصر الرئيسي مع العنصر الرئيسي الفعلي؛ لم يتم تصدير العنصر الفرعي." }, 
        { ERR_EXPORT_AGGREGATE_EMPTY,    "العنصر الفرعي التجميعي فارغ؛ لم يتم تصدير العنصر الفرعي." },
        { ERR_EXPORT_RETRIEVE_ATTRS,     "خطأ في استرجاع سمات StateAgent؛ لم يتم تصدير StateAgent." },
        { ERR_EXPORT_ACL,                "خطأ في تصدير وحدات ACL." },

        { INF_EXPORT_LOADED_SM,          "storagemanager المحمل: {0}"},

        /**** Import strings below ***/
        {INF_IMPORT_USAGE,               "java oracle.dss.persistence.administration.Import -u اسم المستخدم [-p كلمة السر] " +
                                         "[-s اسم الخدمة | [-h اسم المضيف -po رقم المنفذ -sid sid]] [-j oci8|thin] [-c [jdbc | الملف | الرمز البريدي | طبقة مدير التخزين]] [-f المجلد الهدف] [-v]" +
                                         " [-i اسم المسار الأولي] [-z الملف المضغوط] [-x a|n|u|r] [-t] [-lu مستخدم BI Beans] [-b] اسم ملف الاستيراد [name1 [name2 [...]]]" },
        { ERR_IMPORT_ROOT_CLOSE,         "خطأ في إغلاق المجلد الجذري، أو مجلد البداية، أو الاثنين معًا." },
        { ERR_IMPORT_OPEN_FILE,          "لا يمكن فتح الملف للاستيراد: {0}." },
        { EXC_IMPORT_FOLDER_NOT_FOUND,   "لا يمكن إيجاد المجلد للاستيراد: {0}." },
        { EXC_IMPORT_INIT_PARSER,        "خطأ في تهيئة محلل XML اللغوي." },
        { EXC_IMPORT_REMOVE_TEMP_DIR,    "لا يمكن إزالة الدليل المؤقت؛ امتيازات غير كافية." },
        { INF_IMPORT_SUPPORT_OBJECTS,    "بعض كائنات الدعم المطلوبة بواسطة الكائنات التي تم استيرادها مخزنة في المجلد الذي تم تكوينه مؤخرًا: {0}." },   
        { EXC_IMPORT_LOST_TEMP_DIR,      "الدليل المؤقت لم يعد متاحًا" },
        { ERR_IMPORT_ADD_PERMISSION,     "خطأ في إضافة الأذون." },
        { ERR_IMPORT_FOLDER_CLOSE,       "خطأ في إغلاق المجلد." },
        { ERR_IMPORT_IDREF_NOT_FOUND,    "IDREF: {0} غير موجود." },
        { ERR_IMPORT_DATE_PARSE,         "استثناء تحليل التاريخ لغويًا." },
        { ERR_INIT_SECURITYDRIVER,       "خطأ في تهيئة مدير برنامج تشغيل التأمين." },
        { ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,
          "لا يمكن تكوين مجلد استيراد مؤقت" },
        { INF_IMPORT_OPERATION_CANCELLED,
          "قام التطبيق بإلغاء العملية." },
        { INF_IMPORT_EVENT_MESSAGE, "الاسم: {0} النوع: {1}"},
        { ERR_IMPORT_FOLDER,  "حدث خطأ أثناء استيراد المجلد." },
        { ERR_IMPORT_FOLDER_IS_OBJECT,  "حدث خطأ أثناء استيراد المجلد نتيجة لمشكلة في الربط." },
        { ERR_EXPORT_ERROR,  "حدث خطأ أثناء التصدير" },
        { INF_STACK_NOT_EMPTY, "تحذير لم يتم إزالة جميع الأحداث من الكومة" },
        { INF_STACK_EMPTY, "تحذير: تمت إزالة جميع الأحداث من الكومة" },
        { ERR_CANNOT_CONNECT_TO_CATALOG, "لا يمكن الاتصال بكتالوج BI Beans. [السبب: {0}]." },
        { ERR_CANNOT_CONNECT_TO_DB, "لا يمكن الاتصال بقاعدة البيانات." },
        { INF_INSTALL_USAGE,
        "الاستخدام: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] " +
        "[-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]"},
        { INF_UPGRADE_USAGE,
        "الاستخدام: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u اسم المستخدم -p كلمة السر [-j oci8|thin] [-s اسم الخدمة]|[-h اسم المضيف -po رقم المنفذ -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]" },
        { ERR_CANNOT_CONNECT_TO_DB_REASON, "لا يمكن الاتصال بقاعدة البيانات. [السبب: {0}]." },
		{ ERR_CANNOT_LINK_TO_FOLDER, "لا يمكن تكوين اختصار إلى مجلد." },
		{ ERR_NO_TARGET, "لا يمكن تكوين اختصار إلى الاسم الهدف المحدد." },
		{ ERR_SHORTCUT_NULL_TARGET, "لا يمكن العثور على الكائن المشار إليه بالاختصار." },
		{ ERR_RETRIEVE_OBJ_IDS, "لا يمكن توليد معرف فريد عام (GUID)." },
		{ ERR_NO_JDBC_CONN, "لا يوجد اتصال JDBC لتوليد معرف فريد عام (GUID)." },
		{ ERR_NOT_A_JDBC_CONN, "اتصال JDBC غير صالح لتوليد معرف فريد عام (GUID)." },
		{ ERR_SHORTCUT_NO_PERMISSION, "المستخدم لا يمتلك الامتيازات الكافية على الكائن المشار إليه بواسطة هذا الاختصار."},
		{ CANNOT_CONNECT_TO_DATABASE, "غير قادر على الاتصال بقاعدة البيانات نتيجة المشكلة التالية: "},
		{ PROVIDE_CONNECT_INFO, "بالنسبة لبرامج تشغيل StorageManager التي لا تقوم على قواعد البيانات، يجب توفير المعلومات التالية: المضيف، والمنفذ، وSID، واسم المستخدم، وكلمة السر."},

    };
}
