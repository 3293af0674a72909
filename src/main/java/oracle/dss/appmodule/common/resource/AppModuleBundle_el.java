/*
 * Supplies Greek texts for the application module's error messages, keyed by the numeric code
 * strings declared below. A ResourceBundle lookup for a Greek locale reads the table through
 * getContents. Any code missing here falls back to the parent bundle that getBundle links in.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_el extends ListResourceBundle
{
    /**
     * Keys run from "1000" to "1010" and must match the same codes in every other locale's bundle,
     * or a lookup falls through to the parent.
     */
    public static final String EXC_NAME_CLASH           = "1000";
    public static final String EXC_CARRY_BY_PIGGY       = "1001";
    public static final String EXC_APPMODULE_CREATE     = "1002";
    public static final String EXC_NO_APPMODULE_HOME    = "1003";
    public static final String EXC_NO_CONFIG            = "1004";
    public static final String EXC_XML_PARSE            = "1005";
    public static final String EXC_MANAGERFACTORY_CREATE= "1006";
    public static final String EXC_ERRHANDLER_CREATE    = "1007";
    public static final String EXC_APPMODULE_PROXY_CREATE = "1008";
    public static final String EXC_APPMODULE_DISCONNECT = "1009";
    public static final String EXC_APPMODULE_CONNECT    = "1010";

    /**
     * ListResourceBundle calls this and loads the pairs into its lookup map; it returns the shared
     * static array itself, not a copy.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }

    /**
     * Each row pairs a key with its text. {0} and {1} are argument slots filled in order; for the
     * name clash, {0} is the object type and {1} the name.
     */
    private static final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,        "Το όνομα {1} του τύπου αντικειμένου {0} υπάρχει ήδη"},
        {EXC_CARRY_BY_PIGGY,    "Εξαίρεση piggyback carrying τύπου {0} για τον εξής λόγο: {1}."},
        {EXC_APPMODULE_CREATE,  "Παρουσιάστηκε σφάλμα κατά τη δημιουργία του ApplicationModule."},
        {EXC_NO_APPMODULE_HOME, "Δεν είναι δυνατή η εύρεση ή η δημιουργία του ApplicationModuleHome."},
        {EXC_NO_CONFIG,         "Δεν προσδιορίστηκε κανένα αρχείο διαμόρφωσης ή το προσδιορισμένο αρχείο διαμόρφωσης δεν είναι δυνατό να βρεθεί."},
        {EXC_XML_PARSE,         "Παρουσιάστηκε σφάλμα κατά την ανάλυση του αρχείου διαμόρφωσης."},
        {EXC_MANAGERFACTORY_CREATE, "Παρουσιάστηκε σφάλμα κατά τη δημιουργία του ManagerFactory."},
        {EXC_ERRHANDLER_CREATE, "Παρουσιάστηκε σφάλμα κατά τη δημιουργία του ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE, "Παρουσιάστηκε σφάλμα κατά τη δημιουργία του ενδιάμεσου client DSSApplicationModule."},    
        {EXC_APPMODULE_DISCONNECT, "Παρουσιάστηκε σφάλμα κατά την αποσύνδεση της περιόδου λειτουργίας."},
        {EXC_APPMODULE_CONNECT, "Παρουσιάστηκε σφάλμα κατά τη σύνδεση της περιόδου λειτουργίας."},
     };
}
