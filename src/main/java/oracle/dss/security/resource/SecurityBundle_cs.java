package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
*  <code>SecurityBundle_cs</code> is the Czech message resource bundle for the
*  module 'Security'.<br>
*  LOCALE:cs
*/
public class SecurityBundle_cs extends ListResourceBundle {

    /**
    *  Returns the key-message pairs of this resource bundle.
    *
    * @return  an array of key-message pair arrays
    */
    public Object[][] getContents() {
        // The same static array instance is handed out on every call. ListResourceBundle reads the
        // key-message pairs from it when the bundle loads.
        return sMessageStrings;
    }

    /**
     * Rows pair a key with its Czech message. No key or message may be null or loading fails, and
     * a repeated key leaves only its last row in effect.
     */
    private static final Object[][] sMessageStrings = {
{"17100", "Nastavení konfigurace nebyla specifikována.",},
{"17101", "Soubor konfigurace {0} nebyl nalezen.",},
{"17102", "BISession objekt nebyl naplněn požadovanými záznamy.",},
{"17103", "Vyskytla se výjimka při čtení konfiguračního souboru.",},
{"17104", "Název třídy připojitelného ovladače ověřování nebyl specifikován.",},
{"17105", "Název třídy připojitelného ovladače připojení nebyl specifikován.",},
{"17106", "V nastaveních konfigurace chybí požadované záznamy; specifikujte 5 záznamů, které odpovídají ovladačům.",},
{"17107", "Neplatná nastavení konfiguračního souboru z důvodu: {0}.",},
{"17108", "Neplatné první pole na řádku číslo {0}.",},
{"17109", "Neplatné druhé pole na řádku číslo {0}.",},
{"17110", "Neplatné třetí pole na řádku číslo {0}.",},
{"17111", "Neplatné čtvrté pole na řádku číslo {0}.",},
{"17112", "Konfigurační soubor nebyl inicializován.",},
{"17113", "Operace nemůže pokračovat z důvodu: {0} ",},
{"17114", "Název třídy připojitelného ovladače uživatelské komunity nebyl specifikován.",},
{"17115", "Připojitelná uživatelská komunita může být specifikována jen pro komunikační relaci.",},
{"17116", "Třídu ovladače připojitelné uživatelské komunity {0} nebylo možné nalézt.",},
{"17148", "Neplatný vstupní tok.",},
{"17149", "Neznámá nebo neočekávaná výjimka SQLException.",},
{"17150", "Neznámá nebo neočekávaná výjimka Java.",},
{"17200", "Třída připojitelného ovladače ověřování {0} nebyla nalezena.",},
{"17201", "Instance třídy {0} nemohla být vytvořena.",},
{"17202", "Úroveň {0} ověřování selhala.",},
{"17204", "BISession neobsahuje BISecurityConstants.BIUSER.",},
{"17250", "Třída připojitelného ovladače připojení {0} nebyla nalezena.",},
{"17251", "Nemohla být vytvořena instance třídy ovladače {0}.",},
{"17252", "Typ připojení {0} selhal.",},
{"17254", "Informace o uživateli RDBMS nebyla specifikována.",},
{"17255", "Stručná informace o uživateli nebyla specifikována.",},
{"17300", "Soubor DAD {0} nebyl nalezen.",},
{"17301", "Soubor DAD nebyl specifikován.",},
{"17302", "Název souboru DAD nebyl specifikován.",},
{"17309", "Vyskytla se neznámá nebo neočekávaná výjimka Java.",},
{"17310", "Soubor DAD obsahuje více než dvě pole na záznam.",},
{"17311", "Neplatná nastavení souboru DAD z důvodu: {0}",},
{"17312", "Soubor DAD obsahuje méně než dvě pole na záznam.",},
{"17313", "Soubor DAD obsahuje neplatná pole.",},
{"17314", "Uspořádání souboru DAD selhalo z důvodu: {0}.",},
{"MIDDLE_TIER", "Střední vrstva aplikace BI Beans",},
{"OLAP_AUTH_DRIVER", "Ovladač ověřování služby OLAP",},
{"REPOS_AUTH_DRIVER", "Ovladač ověřování katalogu BI Beans",},
{"OLAP_CONN_DRIVER", "Ovladač připojení služby OLAP",},
{"REPOS_CONN_DRIVER", "Ovladač připojení katalogu BI Beans",},
{"FEWER_FIELDS", "Nejsou specifikována všechna pole.",},
{"NULL_ARGS", "Argumenty mají hodnotu null.",}};

    /**
    * Retrieves the message for a key without arguments, prefixed with the
    * product code and the key.
    *
    * @param     key         a message key value
    * @param     resBundle   resource bundle for a specific locale
    * @return    a message
    */
    public static String getResourceString(String key, ResourceBundle resBundle) {
        // Both lookups are static and read from the bundle passed in, not from this class. The
        // unformatted text becomes argument {2}, so "{0}" in key 17300 appears literally. A
        // missing key throws MissingResourceException.
        return MessageFormat.format(getFormatString(), 
                                    new Object[] { getProductCode(), 
                                                   key, 
                                                   resBundle.getString(key) });
    }

    /**
    * Retrieves the message for a key, with its positional parameters
    * substituted by the given arguments, prefixed with the product code
    * and the key.
    *
    * @param     key         a message key value
    * @param     args        an array of parameter values for this message
    * @param     resBundle   resource bundle for a specific locale
    * @return    a message with positional parameters (such as {0}, {1}, etc.)
    *             substituted with actual argument values
    */
    public static String getResourceString(String key, Object args[], 
                                           ResourceBundle resBundle) {
        // The message is used as a MessageFormat pattern. Single quotes in it start quoted
        // sections, and any {n} beyond the length of args, or every {n} when args is null, is left
        // unchanged.
        String msg = MessageFormat.format(resBundle.getString(key), args);
        // The already formatted text is inserted as an argument, so braces or quotes that came
        // from substituted values are not interpreted a second time.
        return MessageFormat.format(getFormatString(), 
                                    new Object[] { getProductCode(), 
                                                   key, 
                                                   msg });
    }
    
        /**
         * Gets the product code
         *
         * @return String product code
         */
        static String getProductCode() {
            // This is the text before the hyphen in every message, as in "BIB-17202".
            return "BIB";
        }

        /** 
         * Establishes the format string 
         *
         * @return String the formatting string
         */
        static String getFormatString() {
            // The pattern produces code, hyphen, key, a space, then the message, for example
            // "BIB-17313 " plus the text of key 17313.
            return "{0}-{1} {2}";
        }
}

// END of <SecurityBundle_cs extends ListResourceBundle>
