/*
 * Holds the Romanian texts for the same security error codes and labels, and adds the same
 * prefixing formatter. ListResourceBundle loads the pairs from getContents when a lookup first
 * needs them. The formatters work against the bundle they are passed, not against this class's
 * table. They fetch the text, optionally substitute args, then lay it into a code-key-text pattern
 * built from two package-private helpers.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Chosen through the _ro suffix when the locale asks for Romanian. It uses the same keys as the
 * other locale classes, so a lookup by code finds the matching translated line.
 */
public class SecurityBundle_ro extends ListResourceBundle {
    /**
     * Hands out the private static array directly. A caller that changed its rows would change
     * what later lookups return.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }

    // Security error messages
    private static final Object[][]  sMessageStrings = {
        {"17100", "Parametrii de configurare nu au fost specifica\u0163i."},
        {"17101", "Fi\u015fierul de configurare {0} nu a fost g\u0103sit."},
        {"17102", "Obiectul BISession nu a fost populat cu intr\u0103rile obligatorii."},
        {"17103", "A survenit o excep\u0163ie la citirea fi\u015fierului de configurare."},
        {"17104", "Numele clasei de drivere de autentificare pluggable nu a fost specificat."},
        {"17105", "Numele clasei de drivere de conectare pluggable nu a fost specificat."},
        {"17106", "Intr\u0103rile obligatorii lipsesc din parametrii de configurare; specifica\u0163i 5 intr\u0103ri care corespund driverelor."},
        {"17107", "Parametrii fi\u015fierului de configurare sunt nevalizi; motiv: {0}."},
        {"17108", "Primul c\u00e2mp din linia nr. {0} este nevalid."},
        {"17109", "Al doilea c\u00e2mp din linia nr. {0} este nevalid."},
        {"17110", "Al treilea c\u00e2mp din linia nr. {0} este nevalid."},
        {"17111", "Al patrulea c\u00e2mp din linia nr. {0} este nevalid."},
        {"17112", "Fi\u015fierul de configurare nu a fost ini\u0163ializat."},
        {"17113", "Opera\u0163ia nu poate fi efectuat\u0103; motiv: {0} "},
        {"17114", "Numele clasei de drivere pentru comunitatea de utilizatori pluggable nu a fost specificat."},
        {"17115", "Comunitatea de utilizatori pluggable poate fi specificat\u0103 numai pentru sesiune."},
        {"17116", "Nu a fost g\u0103sit\u0103 clasa de drivere pentru comunitatea de utilizatori pluggable: {0}."},
        {"17148", "Fluxul de intrare este nevalid."},
        {"17149", "Excep\u0163ie SQLException necunoscut\u0103 sau nea\u015fteptat\u0103."},
        {"17150", "Excep\u0163ie Java necunoscut\u0103 sau nea\u015fteptat\u0103."},
        {"17200", "Clasa de drivere de autentificare pluggable, {0}, nu a fost g\u0103sit\u0103."},
        {"17201", "Clasa {0} nu a putut fi instan\u0163iat\u0103."},
        {"17202", "Autentificarea la nivel {0} a e\u015fuat."},
        {"17204", "BISession nu con\u0163ine BISecurityConstants.BIUSER."},
        {"17250", "Clasa de drivere de conectare pluggable, {0}, nu a fost g\u0103sit\u0103."},
        {"17251", "Clasa de drivere {0} nu a putut fi instan\u0163iat\u0103."},
        {"17252", "Conexiunea de tip {0} a e\u015fuat."},
        {"17254", "Informa\u0163iile despre utilizatorul RDBMS nu au fost specificate."},
        {"17255", "Informa\u0163iile de identificare ale utilizatorului nu au fost specificate."},
        {"17300", "Fi\u015fierul DAD {0} nu a fost g\u0103sit."},
        {"17301", "Fi\u015fierul DAD nu a fost ini\u0163ializat."},
        {"17302", "Numele fi\u015fierului DAD nu a fost specificat."},
        {"17309", "A survenit o excep\u0163ie Java necunoscut\u0103 sau nea\u015fteptat\u0103."},
        {"17310", "Fi\u015fierul DAD con\u0163ine mai mult de dou\u0103 c\u00e2mpuri pentru fiecare intrare."},
        {"17311", "Parametrii fi\u015fierului DAD sunt nevalizi; motiv: {0}"},
        {"17312", "Fi\u015fierul DAD con\u0163ine mai pu\u0163in de dou\u0103 c\u00e2mpuri pentru fiecare intrare."},
        {"17313", "Fi\u015fierul DAD con\u0163ine c\u00e2mpuri nevalide."},
        {"17314", "Opera\u0163ia de clarificare a fi\u015fierului DAD a e\u015fuat; motiv: {0}."},
        {"MIDDLE_TIER", "Componenta middle-tier BI Beans"},
        {"OLAP_AUTH_DRIVER", "Driver de autentificare OLAP"},
        {"REPOS_AUTH_DRIVER", "Driver de autentificare pentru catalogul BI Beans"},
        {"OLAP_CONN_DRIVER", "Driver de conectare OLAP"},
        {"REPOS_CONN_DRIVER", "Driver de conectare la catalogul BI Beans"},
        {"FEWER_FIELDS", "Nu sunt specificate toate c\u00e2mpurile."},
        {"NULL_ARGS", "Argumentele sunt nule."},
    };

    /**
     * The text is passed only as an argument, never parsed as a pattern, so any {0} in it survives
     * unchanged. For key 17202 the result is BIB-17202 followed by the text with {0} still in
     * place. The call fails with MissingResourceException if the key is absent.
     */
    public static String getResourceString(String key, ResourceBundle bundle) {
        return MessageFormat.format(
            getFormatString(),
            getProductCode(), key, bundle.getString(key));
    }

    public static String getResourceString(String key, Object[] args,
                                           ResourceBundle bundle) {
        // need to do second formatting
        String msg = bundle.getString(key);
        // Substitution happens before prefixing, so args only reach placeholders in the message
        // itself. Example: key 17252 with args {"OLAP"} puts OLAP where {0} stood.
        msg = MessageFormat.format(msg, args);
        // Wraps the filled message, so the example above becomes BIB-17252 followed by the message
        // naming OLAP.
        return MessageFormat.format(getFormatString(),
                        getProductCode(), key, msg);
    }

    /**
     * This is the only source of the prefix for both formatters, and it is marked NOI18N so
     * translation leaves it alone.
     */
    static String getProductCode() {
        return "BIB"; //NOI18N
    }

    /**
     * The placeholder positions must match the argument order: product code, then key, then
     * message.
     */
    static String getFormatString() {
        return "{0}-{1} {2}"; //NOI18N
    }
}
