/*
 * Supplies the Hebrew-locale text for persistence-server messages as a ListResourceBundle whose
 * keys are five-digit code strings. The static table pairs each code constant with a message
 * pattern, and getContents hands that table to the ResourceBundle lookup that getString relies on.
 * getResourceString first fills the looked-up pattern with the caller's parameters. It then wraps
 * the result in a second pattern from getFormatString, giving the product code, the code itself
 * and the message text.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by its _iw suffix when the requested language is
 * Hebrew, which Java represents by the legacy code iw; any key missing here is then sought in the
 * parent bundle chain.
 */
public class PersistenceServerBundle_iw extends ListResourceBundle {

    /**
     * This method returns a string with product code prefixed and the string
     * containing message code, message name appended.
     * @param key key for the message
     * @param params array of message parameters
     * @return String the message with proper prefixes
     */
    public String getResourceString( String key, Object[] params ) {
        // getString throws MissingResourceException when the key is in neither this table nor a
        // parent bundle. Parameters fill the pattern's numbered slots. A slot with no matching
        // element, or every slot when params is null, is left in the output as literal text such
        // as {0}. A single apostrophe in a pattern would act as a MessageFormat quote and hide the
        // text that follows it.
        String baseString = MessageFormat.format( getString( key ), params );
        // The already-formatted text goes in as argument {2} rather than as part of the pattern,
        // so braces or apostrophes inside it are printed unchanged. Example: key
        // EXC_NAME_NOT_FOUND with params {"Sales"} first yields the 14111 message with Sales in
        // place of {0}. The final string is then BIB-14111: followed by that message.
        return MessageFormat.format( getFormatString(), 
                                    getProductCode(), key, baseString );
    }

    /**
     * Return the 3-char product code
     * @return String the product code 
     */
    static String getProductCode() {
        // Supplies argument {0} of the outer pattern. Because the method is static and
        // package-visible, other classes in this package can build the same prefix without a
        // bundle instance.
        return "BIB";
    }

    /**
     * Return the pattern string for the message
     * @return String the formatter string
     */
    static String getFormatString() {
        // {0} takes the product code, {1} the message key and {2} the formatted message text. For
        // example, key 14100 produces text that begins with BIB-14100: and continues with the
        // translated message.
        return "{0}-{1}: {2}";
    }

    /* start externalizable strings */
    public static final String EXC_INVALID_ATTRS          = "14100";
    /**
     * Each code string serves twice: as the key that getString looks up in sMessageStrings, and as
     * the number shown after the product prefix by getResourceString. A constant with no row in
     * the table makes getString fail for that key in this bundle. Two constants sharing one value
     * would both resolve to whichever row ListResourceBundle keeps for that key.
     */
    public static final String EXC_NO_PERMISSION          = "14102";
    public static final String EXC_NAME_ALREADY_BOUND     = "14110";
    public static final String EXC_NAME_NOT_FOUND         = "14111";
    public static final String EXC_INVALID_SEARCH_FILTER  = "14120";
    public static final String EXC_INVALID_SEARCH_CONTROL = "14121";
    public static final String EXC_SM_CREATE              = "14122";
    /**
     * Codes from 14400 onward belong to the command-line tools (cleanup, export, import, install,
     * upgrade). Their usage rows contain no numbered slots, so they format the same with or
     * without params.
     */
    public static final String INF_CLEANUP_USAGE          = "14400";
    public static final String ERR_CLEANUP_FOLDER_NOT_FOUND= "14401";
    public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND= "14402";
    public static final String INF_CLEANUP_LOADED_SM      = "14403";
    public static final String ERR_EVAL_INVALID_OPTION    = "14404";
    public static final String ERR_EVAL_OPTION_ARGUMENT   = "14405";
    public static final String ERR_EVAL_MISSING_PARAM     = "14406";
    public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";
    public static final String INF_EXPORT_USAGE           = "14408";
    public static final String EXC_EXPORT_CANNOT_OPEN_FILE= "14409";
    public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED= "14410";
    public static final String EXC_EXPORT_FOLDER_NOT_FOUND= "14411";
    public static final String EXC_EXPORT_NO_ACCESS       = "14412";
    public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND= "14413";
    public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414";
    public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
    public static final String ERR_EXPORT_RETRIEVE_ATTRS  = "14416";
    public static final String ERR_EXPORT_ACL             = "14417";
    public static final String INF_EXPORT_LOADED_SM       = "14418";
    public static final String INF_IMPORT_USAGE           = "14419";
    public static final String ERR_IMPORT_ROOT_CLOSE      = "14420";
    public static final String ERR_IMPORT_OPEN_FILE       = "14421";
    public static final String EXC_IMPORT_FOLDER_NOT_FOUND= "14422";
    public static final String EXC_IMPORT_INIT_PARSER     = "14423";
    public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
    public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425";
    public static final String EXC_IMPORT_LOST_TEMP_DIR   = "14426";
    public static final String ERR_IMPORT_ADD_PERMISSION  = "14427";
    public static final String ERR_IMPORT_FOLDER_CLOSE    = "14428";
    public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
    public static final String ERR_IMPORT_DATE_PARSE      = "14430";
    public static final String ERR_INIT_SECURITYDRIVER    = "14431";
    public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED= "14433";
    public static final String INF_IMPORT_OPERATION_CANCELLED= "14434";
    /**
     * The row for this code uses two slots, so callers pass two parameters in order: the name for
     * {0} and the type for {1}.
     */
    public static final String INF_IMPORT_EVENT_MESSAGE  = "14435";
    public static final String ERR_IMPORT_FOLDER         = "14436";
    public static final String ERR_IMPORT_FOLDER_IS_OBJECT= "14437";
    public static final String ERR_EXPORT_ERROR          = "14438";
    public static final String INF_STACK_NOT_EMPTY       = "14439";
    public static final String INF_STACK_EMPTY           = "14440";
    /**
     * The row for this code expects the cause text as its single parameter, which it shows in
     * parentheses after the main sentence.
     */
    public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
    public static final String ERR_CANNOT_CONNECT_TO_DB   = "14442";
    public static final String INF_INSTALL_USAGE          = "14443";
    public static final String INF_UPGRADE_USAGE          = "14444";
    /**
     * Unlike ERR_CANNOT_CONNECT_TO_DB, this code's row carries a {0} slot for the reason. Calling
     * it without params leaves the literal {0} in the output.
     */
    public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
    public static final String ERR_CANNOT_LINK_TO_FOLDER       = "14446";
    public static final String ERR_NO_TARGET                   = "14447";
    public static final String ERR_SHORTCUT_NULL_TARGET        = "14448";
    public static final String ERR_RETRIEVE_OBJ_IDS            = "14449";
    public static final String ERR_NO_JDBC_CONN                = "14450";
    public static final String ERR_NOT_A_JDBC_CONN             = "14451";
    public static final String ERR_SHORTCUT_NO_PERMISSION      = "14452";
    public static final String CANNOT_CONNECT_TO_DATABASE      = "14453";    // The database connection attempt fails:
    public static final String PROVIDE_CONNECT_INFO            = "14454";    // For non-database StorageManager drivers, host, port, SID, user name and password must be provided.
    /* end externalizable strings */
    
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads this array
        // to build its key lookup, so every instance of the bundle sees the same rows.
        return sMessageStrings;
    }
    /**
     * Each row is a pair of code key and message pattern, and the order of rows has no effect on
     * lookup. The number of slots in a pattern sets how many params getResourceString needs. For
     * example, the 14407 row uses {0} for the argument count supplied and {1} for the count
     * expected, so passing {3, 5} puts 3 and 5 into those positions. The row for 14405 has one
     * slot, filled by the option that lacked its argument.
     */
    private static final Object[][] sMessageStrings = 
    {
        { EXC_INVALID_ATTRS, "התכונות שצוינו אינן תקפות." }, 
        { EXC_NO_PERMISSION, "למשתמש אין די הרשאות לביצוע פעולה זו." }, 
        { EXC_NAME_ALREADY_BOUND, "כבר קיים אובייקט בשם {0}." }, 
        { EXC_NAME_NOT_FOUND, "לא נמצא אובייקט בשם {0}." }, 
        { EXC_INVALID_SEARCH_FILTER, "הסינון שצוין אינו תקף." }, 
        { EXC_INVALID_SEARCH_CONTROL, "הוגדרה בקרת חיפוש לא תקפה." }, 
        { EXC_SM_CREATE, "לא ניתן ליצור את ה-StorageManager שצוין." }, 
        { INF_CLEANUP_USAGE, "שימוש: java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]" }, 
        { ERR_CLEANUP_FOLDER_NOT_FOUND, "לא ניתן למצוא תיקייה לניקוי: {0}." }, 
        { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "שגיאה באחזור תוכן התיקייה לניקוי." }, 
        { INF_CLEANUP_LOADED_SM, "storagemanager טעון: {0}" }, 
        { ERR_EVAL_INVALID_OPTION, "אפשרות לא תקפה [{0}]." }, 
        { ERR_EVAL_OPTION_ARGUMENT, "המערכת ציפתה לארגומנט עבור האפשרות [{0}]." }, 
        { ERR_EVAL_MISSING_PARAM, "חסר הפרמטר [{0}]" }, 
        { ERR_EVAL_ARGUMENT_MISMATCH, "סופקו {0} ארגומנטים, כאשר המערכת ציפתה ל-{1} ארגומנטים." }, 
        {INF_EXPORT_USAGE,  "שימוש: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]"}, 	
        {EXC_EXPORT_CANNOT_OPEN_FILE, "אין אפשרות לפתוח קובץ ליצוא: {0}."},
        {EXC_EXPORT_ENCODING_NOT_SUPPORTED, "הקידוד {0} אינו נתמך."},
        {EXC_EXPORT_FOLDER_NOT_FOUND, "אין אפשרות למצוא תיקייה ליצוא: {0}."},
        {EXC_EXPORT_NO_ACCESS, "אין גישה לאובייקט בשם: {0}."},
        {ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "שגיאה באחזור תוכן התיקייה ליצוא."},
        {ERR_EXPORT_PARENT_NO_MATCH, "שגיאה ב-StateAggregate; האב אינו תואם לאב הנוכחי; לא בוצע יצוא של הבן."},
        {ERR_EXPORT_AGGREGATE_EMPTY, "בן הצבירה ריק; לא בוצע יצוא של הבן."},
        {ERR_EXPORT_RETRIEVE_ATTRS, "שגיאה באחזור תכונות ה-StateAgent; לא בוצע יצוא של StateAgent."},
        {ERR_EXPORT_ACL, "שגיאה ביצוא ACLs."},
        {INF_EXPORT_LOADED_SM,  "storagemanager טעון: {0}"},
        {INF_IMPORT_USAGE,  "java oracle.dss.persistence.administration.Import -u שם משתמש [-p סיסמה] [-s שם שירות | [-h שם מארח -po מספר יציאה -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | מחלקת מנהל אחסון]] [-f תיקיית יעד] [-v] [-i שם נתיב התחלתי] [-z קובץ zip] [-x a|n|u|r] [-t] [-lu BI משתמש Beans] [-b] שם קובץ יבוא [name1 [name2 [...]]]"  },
        {ERR_IMPORT_ROOT_CLOSE,  "שגיאה בסגירת תיקיית השורש, בסגירת תיקיית האתחול או בשתיהן."},
        {ERR_IMPORT_OPEN_FILE,  "אין אפשרות לפתוח קובץ ליבוא: {0}."},
        {EXC_IMPORT_FOLDER_NOT_FOUND, "אין אפשרות למצוא את התיקייה ליבוא: {0}."},
        {EXC_IMPORT_INIT_PARSER, "שגיאה באתחול מנתח XML."},
        {EXC_IMPORT_REMOVE_TEMP_DIR,  "לא ניתן להסיר ספרייה זמנית; אין די הרשאות."},
        {INF_IMPORT_SUPPORT_OBJECTS,  "מספר אובייקטים של תמיכה הדרושים על ידי האובייקטים המיובאים מאוחסנים בתיקייה החדשה שנוצרה: {0}."},
        {EXC_IMPORT_LOST_TEMP_DIR,  "הספרייה הזמנית אינה זמינה עוד"},
        {ERR_IMPORT_ADD_PERMISSION, "שגיאה בהוספת הרשאות."},
        {ERR_IMPORT_FOLDER_CLOSE,  "שגיאה בסגירת תיקייה."},
        {ERR_IMPORT_IDREF_NOT_FOUND,  "IDREF: {0} אינו קיים."},
        {ERR_IMPORT_DATE_PARSE,  "חריג בניתוח התאריך."},
        {ERR_INIT_SECURITYDRIVER,  "שגיאה באתחול מנהל דרייבר האבטחה."},
		{ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,  "אין אפשרות ליצור תיקיית יבוא זמנית"},
		{INF_IMPORT_OPERATION_CANCELLED,  "הפעולה בוטלה על ידי היישום."},
		{INF_IMPORT_EVENT_MESSAGE,  "שם: {0} סוג: {1}"},
	{ERR_IMPORT_FOLDER,  "שגיאה ביבוא התיקייה."},
        {ERR_IMPORT_FOLDER_IS_OBJECT,  "שגיאה ביבוא התיקייה בשל בעיה בכריכה."},
        { ERR_EXPORT_ERROR, "שגיאה במהלך יצוא" }, 
        { INF_STACK_NOT_EMPTY, "אזהרה: לא כל האירועים הוסרו מהמחסנית" }, 
        { INF_STACK_EMPTY, "אזהרה: כל האירועים הוסרו מהמחסנית" }, 
        { ERR_CANNOT_CONNECT_TO_CATALOG, "לא ניתן להתחבר לקטלוג של BI Beans. (הסיבה: {0})." }, 
        { ERR_CANNOT_CONNECT_TO_DB, "לא ניתן להתחבר למסד הנתונים." }, 
        { INF_INSTALL_USAGE, "שימוש: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]" }, 
        { INF_UPGRADE_USAGE, "שימוש: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username -p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]" }, 
        { ERR_CANNOT_CONNECT_TO_DB_REASON, "לא ניתן להתחבר למסד הנתונים. (הסיבה: {0})." }, 
        { ERR_CANNOT_LINK_TO_FOLDER, "אי אפשר ליצור קיצור-דרך לתיקייה." }, 
        { ERR_NO_TARGET, "אי אפשר ליצור קיצור-דרך לשם היעד שצוין." }, 
        { ERR_SHORTCUT_NULL_TARGET, "אי אפשר למצוא את האובייקט שאליו פונה קיצור הדרך." }, 
        { ERR_RETRIEVE_OBJ_IDS, "אי אפשר לחולל זיהוי גלובלי ייחודי (GUID)." }, 
        { ERR_NO_JDBC_CONN, "אין חיבור JDBC ליצירת זיהוי גלובלי ייחודי (GUID)." }, 
        { ERR_NOT_A_JDBC_CONN, "חיבור JDBC לא תקף ליצירת זיהוי גלובלי ייחודי (GUID)." }, 
        { ERR_SHORTCUT_NO_PERMISSION, "למשתמש אין הרשאות מספיקות באובייקט אליו מפנה קיצור הדרך." }, 
        { CANNOT_CONNECT_TO_DATABASE,  "אי אפשר להתחבר אל מסד הנתונים עקב הבעייה הבאה:" }, 
        { PROVIDE_CONNECT_INFO,  "עבור מנהלי התקן StorageManager שאינם מבוססי מסד נתונים, יש לספק את הפרטים הבאים: מארח, יציאה, SID, שם משתמש וסיסמה." }, 
    };
}
