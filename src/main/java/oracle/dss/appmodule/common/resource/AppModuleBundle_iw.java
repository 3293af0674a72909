/*
 * Supplies Hebrew texts, under the iw locale suffix, for eleven error messages keyed by the
 * numeric strings declared as constants below. ResourceBundle.getBundle picks this class by that
 * suffix. ListResourceBundle then reads the table from getContents and answers each key lookup
 * from it.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_iw extends ListResourceBundle {

    /**
     * Keys run from 1000 to 1010. As compile-time constants they are copied into any class that
     * uses them, so changing a value means rebuilding those callers.
     */
    public static final String EXC_NAME_CLASH = "1000";
    public static final String EXC_CARRY_BY_PIGGY = "1001";
    public static final String EXC_APPMODULE_CREATE = "1002";
    public static final String EXC_NO_APPMODULE_HOME = "1003";
    public static final String EXC_NO_CONFIG = "1004";
    public static final String EXC_XML_PARSE = "1005";
    public static final String EXC_MANAGERFACTORY_CREATE = "1006";
    public static final String EXC_ERRHANDLER_CREATE ="1007";
    public static final String EXC_APPMODULE_PROXY_CREATE = "1008";
    public static final String EXC_APPMODULE_DISCONNECT = "1009";
    public static final String EXC_APPMODULE_CONNECT = "1010";

    public Object[][] getContents() {
        return sMessageStrings;
    }


    /**
     * Each row pairs a key with its text. Placeholders bind by index, so the first row can put {1}
     * before {0} while callers keep the same argument order.
     */
    static private final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,                    "השם {1} של סוג האובייקט {0} כבר קיים"},
        {EXC_CARRY_BY_PIGGY,                "Piggyback נושא חריג מסוג {0} בשל: {1}."},
        {EXC_APPMODULE_CREATE,              "אירעה שגיאה בעת יצירת ה-ApplicationModule."},
        {EXC_NO_APPMODULE_HOME,             "לא ניתן למצוא או ליצור את ApplicationModuleHome."},
        {EXC_NO_CONFIG,                     "לא צוין קובץ תצורה, או שלא ניתן למצוא את קובץ התצורה שצוין."},
        {EXC_XML_PARSE,                     "אירעה שגיאה בעת ניתוח קובץ התצורה."},
        {EXC_MANAGERFACTORY_CREATE,         "אירעה שגיאה בעת יצירת ה-ManagerFactory."},
        {EXC_ERRHANDLER_CREATE,             "אירעה שגיאה בעת יצירת ה-ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE,        "אירעה שגיאה בעת יצירת proxy הלקוח של ה-DSSApplicationModule."},
        {EXC_APPMODULE_DISCONNECT,          "אירעה שגיאה בעת ניתוק המושב."},
        {EXC_APPMODULE_CONNECT,             "אירעה שגיאה בעת חיבור המושב."}
    };
}
