/*
 * Looks up localized text in one resource bundle held in static fields shared by every caller and
 * instance. The constructor (default locale) or setLocale (given locale) loads the bundle,
 * replacing the one in use. Until one of them has run, both getLabel methods return a fixed marker
 * string instead of looking anything up.
 */
package oracle.jbo.server.emd;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class GetResource {
    static private ResourceBundle rb = null;
    private static Locale locale;
    
    public GetResource() {
        locale = Locale.getDefault();
        rb = ResourceBundle.getBundle("oracle.jbo.server.emd.BC4JServerResourceBundle",
                                      locale);
    }
    
    public static void setLocale(Locale paraLocale) {
        locale = paraLocale;
        rb = ResourceBundle.getBundle("oracle.jbo.server.emd.BC4JServerResourceBundle",
                                      locale);
    }
    
    public static String getLabel(String key) {
        if (rb == null) {
            return ("FLUG");
        }
        String head = rb.getString(key);
        if (head == null) {
            return ("FLUG");
        }
        return head;
    }
    
    public static String getLabel(String key,
                                  Object[] parms) {
        if (rb == null) {
            return ("FLUGA");
        }
        // The looked-up text is used as a MessageFormat pattern, so {0} takes parms[0], {1} takes
        // parms[1], and so on.
        String fullString = rb.getString(key);
        String head = MessageFormat.format(fullString,
                                           parms);
        if (head == null) {
            return ("FLUGA");
        }
        return head;
    }
}
