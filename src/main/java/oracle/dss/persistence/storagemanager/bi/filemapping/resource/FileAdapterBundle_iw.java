/*
 * Supplies Hebrew message text for the same file-mapping error codes under the iw suffix, the
 * older ISO code for Hebrew that Java locale lookup uses. The key constants repeat the Italian
 * bundle's values, 14800 to 14825, one for one. getContents returns the static table, and the
 * ListResourceBundle base indexes it on the first lookup.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * Because keys are matched by string value, each constant must stay equal to its counterpart in
 * the other locale bundles. Otherwise a lookup for that code finds no row in this table.
 */
public class FileAdapterBundle_iw extends ListResourceBundle 
{
    public final static String EXC_OP_NOT_SUPPORTED = "14800";
    public final static String EXC_BIND_ERR = "14801";
    public final static String EXC_DIR_EXISTS_IN_REBIND = "14802";
    public final static String EXC_LOOKUP_ERR = "14803";
    public final static String EXC_UNBIND_DIR = "14804";
    public final static String EXC_DELETE_FAILED = "14805";
    public final static String EXC_RENAME_FAILED = "14806";
    public final static String EXC_CREATE_DIR_FAILED = "14807";
    public final static String EXC_DELETE_DIR_FAILED = "14808";
    public final static String EXC_GETOBJ_ERR = "14809";
    public final static String EXC_GET_ATTRS_ERR = "14810";
    public final static String EXC_MOD_ATTRS_ERR = "14811";
    public final static String EXC_COPY_TO_SUBDIR = "14812";
    public final static String EXC_COPY_MOVE_ERR = "14813";
    public final static String EXC_CLOSE = "14814";

    /**
     * Codes 14815 and 14816 concern anonymous and named objects. The codes after them cover root
     * path, zip/jar, XML, search and folder problems.
     */
    public final static String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
    public final static String EXC_NAMED_REF_NOT_EXISTS = "14816";

    public final static String EXC_NO_ROOT_PATH = "14817";
    public final static String EXC_NO_ZIP_FILE = "14818";
    public final static String EXC_ZIP_IO_ERR = "14819";
    public final static String EXC_ROOT_PATH_NOT_EXISTS = "14820";
    public final static String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
    public final static String EXC_XML_PARSE = "14822";

    public final static String EXC_SEARCH_ERR = "14823";
    public final static String EXC_INVALID_FOLDER = "14824";
    
    public final static String EXC_CIRCULAR_REFERENCE = "14825";

    /**
     * Returns the contents of this resource bundle.
     *
     * @return	the contents of this resource bundle.
     */
	public Object[][] getContents() {
		// Hands back the shared static array itself, not a copy, so its rows are this bundle's
		// only source of text.
		return sMessageStrings;
	}

	/**
	 * Each of the 26 constants has one row here, in the same order as in the Italian table. For
	 * example, getString(EXC_CIRCULAR_REFERENCE) resolves key 14825 to the Hebrew sentence about a
	 * circular reference in the object hierarchy. Identifiers such as getObject, and the HTML code
	 * tag around unbind, stay in Latin script inside the right-to-left text.
	 */
	private static final Object[][] sMessageStrings = {
		{EXC_OP_NOT_SUPPORTED, "פעולה זו אינה נתמכת כעת."},
		{EXC_BIND_ERR, "אירעה שגיאת קלט/פלט במהלך הכריכה."},
		{EXC_DIR_EXISTS_IN_REBIND, "לא ניתן לכרוך קובץ עם שם שכבר כרוך כספרייה."},
		{EXC_LOOKUP_ERR, "אירעה שגיאת קלט/פלט במהלך החיפוש."},
		{EXC_UNBIND_DIR, "לא ניתן למחוק ספרייה באמצעות השיטה <code>unbind</code>."},
		{EXC_DELETE_FAILED, "נכשל הניסיון למחוק את הקובץ שצוין ממערכת הקבצים."},
		{EXC_RENAME_FAILED, "נכשל הניסיון לשנות את שם הקובץ שצוין במערכת הקבצים."},
		{EXC_CREATE_DIR_FAILED, "נכשל הניסיון ליצור את הספרייה שצוינה במערכת הקבצים."},
		{EXC_DELETE_DIR_FAILED, "נכשל הניסיון למחוק את הספרייה שצוינה ממערכת הקבצים."},
		{EXC_GETOBJ_ERR, "אירעה שגיאת קלט/פלט במהלך getObject."},
		{EXC_GET_ATTRS_ERR, "אירעה שגיאת קלט/פלט במהלך getAttribute."},
		{EXC_MOD_ATTRS_ERR, "אירעה שגיאת קלט/פלט במהלך modifyAttribute."},
		{EXC_COPY_TO_SUBDIR, "לא ניתן להעתיק או להעביר ספרייה לבנים שלה."},
		{EXC_COPY_MOVE_ERR, "אירעה שגיאת קלט/פלט במהלך ההעתקה או ההעברה."},
		{EXC_CLOSE, "לא ניתן לסגור את הקובץ הפעיל."},
		{EXC_ANONYMOUS_SHARED_BY_NAMED, "לא ניתן לשתף אובייקט אנונימי בין אובייקט שמי לאובייקט אנונימי."},
		{EXC_NAMED_REF_NOT_EXISTS, "הוסר אובייקט צבירה שמי."},
		{EXC_NO_ROOT_PATH, "לא צוין נתיב השורש."},
		{EXC_NO_ZIP_FILE, "לא צוין קובץ zip או קובץ jar."},
		{EXC_ZIP_IO_ERR, "אירעה שגיאת קלט/פלט בעת הקריאה של קובץ zip או קובץ jar."},
		{EXC_ROOT_PATH_NOT_EXISTS, "נתיב השורש אינו קיים."},
		{EXC_ROOT_PATH_NOT_DIRECTORY, "נתיב השורש שצוין אינו ספרייה"},
		{EXC_XML_PARSE, "אירעה שגיאה בזמן ניתוח קובץ ה-XML"},
		{EXC_SEARCH_ERR, "אירעה שגיאת קלט/פלט במהלך החיפוש."},
		{EXC_INVALID_FOLDER, "נתיב תיקייה לא תקף."},
		{EXC_CIRCULAR_REFERENCE, "התגלתה הפנייה מעגלית בהיררכיית האובייקט."},
	};
}
