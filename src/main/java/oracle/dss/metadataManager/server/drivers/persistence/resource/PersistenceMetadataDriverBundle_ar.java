/*
 * Provides Arabic texts for the same seventeen error keys as PersistenceMetadataDriverBundle, as
 * key and text pairs that getContents passes to ListResourceBundle. ResourceBundle.getBundle picks
 * this class by its _ar suffix for an Arabic locale and sets the base bundle as its parent. A
 * lookup for a key that is absent here therefore returns the base text instead of failing.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the persistence metadata driver (Arabic).
 */
public class PersistenceMetadataDriverBundle_ar extends ListResourceBundle
{
    /**
     * The key constants repeat the base class's values; a key that differs from the base by one
     * character becomes a separate entry here, and callers using the base constant get the base
     * text instead.
     */
    public static final String EXC_NO_USR_OBJ = "10800";
    public static final String EXC_SETMDOBJ_ERR = "10801";
    public static final String EXC_REMOVEMDOBJ_ERR = "10802";
    public static final String EXC_GETMDOBJ_ERR = "10803";
    public static final String EXC_NOT_FOLDER = "10804";
    public static final String EXC_COPY_ERR = "10805";
    public static final String EXC_MOVE_ERR = "10806";
    public static final String EXC_ADDENTRIES_ERR = "10807";
    public static final String EXC_REMOVEENTRIES_ERR = "10808";
    public static final String EXC_ENTRIES_ERR = "10809";
    public static final String EXC_GETUSERS_ERR = "10810";
    public static final String EXC_FOLDER_NOT_FOUND_ERR = "10811";
    public static final String EXC_ROOT_NOT_FOLDER_ERR = "10812";
    public static final String EXC_GETPRIV_ERR = "10813";
    public static final String EXC_GETATTR_ERR = "10814";
    public static final String EXC_GETUSROBJ_ERR = "10815";
    public static final String EXC_REFRESH_ERR = "10816";

    /**
     * Row order does not affect lookup, because ListResourceBundle copies the rows into a map
     * keyed by the first element of each row.
     */
    static final Object[][] sMessages = {
        { EXC_NO_USR_OBJ,
            "تعذر العثور على UserObject أو أن UserObject خالٍ." },
        { EXC_SETMDOBJ_ERR,
            "حدث خطأ أثناء حفظ كائن MD." },
        { EXC_REMOVEMDOBJ_ERR,
            "حدث خطأ أثناء إزالة كائن MD." },
        { EXC_GETMDOBJ_ERR,
            "حدث خطأ أثناء استرجاع كائن MD." },
        { EXC_NOT_FOLDER,
            "تعذر تنفيذ العملية على كائن ليس من نوع مجلد." },
        { EXC_COPY_ERR,
            "حدث خطأ أثناء نسخ كائن MD في مجلد آخر." },
        { EXC_MOVE_ERR,
            "حدث خطأ أثناء نقل كائن MD إلى مجلد آخر." },
        { EXC_ADDENTRIES_ERR,
            "حدث خطأ أثناء إضافة إدخالات ACL." },
        { EXC_REMOVEENTRIES_ERR,
            "حدث خطأ أثناء إزالة إدخالات ACL." },
        { EXC_ENTRIES_ERR,
            "حدث خطأ أثناء استرجاع إدخالات ACL." },
        { EXC_GETUSERS_ERR,
            "حدث خطأ أثناء استرجاع كل المستخدمين." },
        { EXC_FOLDER_NOT_FOUND_ERR,
            "حدث خطأ أثناء استرجاع السياق." },
        { EXC_ROOT_NOT_FOLDER_ERR,
            "اسم الجذر لم يكن مرتبطًا بكائن من نوع مجلد." },
        { EXC_GETPRIV_ERR,
            "حدث خطأ أثناء استرجاع امتياز مستخدم." },
        { EXC_GETATTR_ERR,
            "حدث خطأ أثناء استرجاع سمات كائن." },
        { EXC_GETUSROBJ_ERR,
            "حدث خطأ أثناء تحميل كائن مقاوم." },
        { EXC_REFRESH_ERR,
            "حدث خطأ أثناء إجراء عملية التجديد." }
    };

    /**
     * Returns the one static table instead of building a new one on each call. For example, an
     * Arabic-locale lookup of "10816" yields the text paired with EXC_REFRESH_ERR above.
     */
    protected Object[][] getContents()
    {   
        return sMessages;
    }
}
