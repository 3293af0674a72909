/*
 * Supplies Hebrew-locale log message texts for ListResourceBundle lookup, mapping each HELP
 * message ID to a localized string. The public constants name the IDs, the static contents table
 * pairs each ID with its text, and getContents hands that table to ListResourceBundle, which loads
 * it into a lookup map on first access.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_iw extends ListResourceBundle {
    /**
     * Each ID constant is a compile-time constant, so code that references it gets the literal
     * inlined and must be recompiled if the value changes.
     */
    public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00001";
    public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
    public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
    /**
     * The -CAUSE and -ACTION keys reuse the base ID HELP-00004 with a suffix, giving one message
     * three separately looked-up texts.
     */
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE =
        "HELP-00004-CAUSE";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION =
        "HELP-00004-ACTION";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE =
        "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION =
        "HELP-00005-ACTION";
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";
    
    
    /**
     * Every key and value must be non-null, since ListResourceBundle rejects null entries with a
     * NullPointerException when it builds its map.
     */
    static final Object[][] contents =
    { 
        
        { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
        {
            XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
            "שגיאה בעת יצירת HelpXmlPullParser עקב XmlPullParserException עבור מיקום: {0}"
        },
        { IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
  "שגיאה בעת יצירת HelpXmlPullParser עקב IOException עבור מיקום: {0}" },
  { SEARCHEXCEPTION_IN_STARTSEARCH,
  "שגיאה בעת ביצוע חיפוש ב-SearchModel." }, { WRONG_FORMAT_OF_QUERY_HANDLER,
  "ה-View  שהועבר אל SearchModel אינו מכילה נתונים בתבנית QueryHandler." },
                { WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
  "אובייקט ה-view שהועבר אל SearchModel לא הכיל נתונים בתבנית QueryHandler הצפויה." },
  { WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,
  "רשום באג ביומן כנגד היישום." },
  { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
  "אירע חריג בלתי צפוי בשיתוף עזרה." },
  { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
  "חריג בלתי צפוי אירע בקוד." },
  { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
  "רשום באג ביומן כנגד היישום." },
  { XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,"שגיאה בעת ניתוח מסמך באמצעות מנתח XML"} };

    /** 
     * Returns all content key/value pairs in this resource bundle. 
     */
    protected Object[][] getContents() {
        return contents;
    }
}
