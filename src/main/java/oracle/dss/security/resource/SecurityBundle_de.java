/*
 * Holds the German message table for the security layer and exposes it as a ListResourceBundle,
 * with numeric string keys for errors and symbolic keys for driver labels. Lookups go through
 * getContents, whose array ListResourceBundle turns into a map the first time a key is requested.
 * Independently of that table, two static getResourceString overloads take a key and any
 * ResourceBundle, fetch its text and prefix it with the product code and the key. The prefix
 * layout comes from getFormatString.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for German locales through the _de suffix. Keys absent from
 * the table fall through to the parent bundle that getBundle attaches.
 */
public class SecurityBundle_de extends ListResourceBundle
{
    /**
     * Hands out the one static array shared by all instances; ListResourceBundle only reads it.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }

    private static final Object[][] sMessageStrings =
    {
        /* 17100 */ {"17100", "Konfigurationseinstellungen nicht angegeben."},
        /* 17101 */ {"17101", "Konfigurationsdatei {0} nicht gefunden."},
        /* 17102 */ {"17102", "BISession-Objekt wurde nicht mit den erforderlichen Eintr\u00E4gen aufgef\u00FCllt."},   
        /* 17103 */ {"17103", "Exception beim Lesen der Konfigurationsdatei."},
        /* 17104 */ {"17104", "Name der Klasse f\u00FCr den austauschbaren Authentifizierungs-Treiber nicht angegeben."},
        /* 17105 */ {"17105", "Name der Klasse f\u00FCr den austauschbaren Verbindungstreiber nicht angegeben."},
        /* 17106 */ {"17106", "In den Konfigurationseinstellungen fehlen erforderliche Eintr\u00E4ge. Geben Sie 5 Eintr\u00E4ge an, die den Treibern entsprechen."},   
        /* 17107 */ {"17107", "Ung\u00FCltige Einstellungen in der Konfigurationsdatei. Grund: {0}."}, 
        /* 17108 */ {"17108", "Ung\u00FCltiges erstes Feld bei Zeilennummer {0}."},
        /* 17109 */ {"17109", "Ung\u00FCltiges zweites Feld bei Zeilennummer {0}."},                         
        /* 17110 */ {"17110", "Ung\u00FCltiges drittes Feld bei Zeilennummer {0}."},                         
        /* 17111 */ {"17111", "Ung\u00FCltiges viertes Feld bei Zeilennummer {0}."},                         
        /* 17112 */ {"17112", "Konfigurationsdatei nicht initialisiert."},                         
        /* 17113 */ {"17113", "Fortsetzen von Vorgang nicht m\u00F6glich. Grund: {0}."},
        /* 17114 */ {"17114", "Name der Klasse f\u00FCr den austauschbaren Benutzer-Community-Treiber nicht angegeben."},                         
        /* 17115 */ {"17115", "Die austauschbare Benutzer-Community kann nur f\u00FCr Session angegeben werden."}, 
        /* 17116 */ {"17116", "Austauschbare Community-Treiberklasse {0} nicht gefunden."},                         
      
        /* 17148 */ {"17148", "Ung\u00FCltiger Eingabe-Stream."},
        /* 17149 */ {"17149", "Unbekannte oder unerwartete SQLException-Exception."},
        /* 17150 */ {"17150", "Unbekannte oder unerwartete Java-Exception."},                      

        /* 17200 */ {"17200", "Klasse f\u00FCr austauschbaren Authentifizierungs-Treiber {0} nicht gefunden."},   
        /* 17201 */ {"17201", "Instanziieren von Klasse {0} nicht m\u00F6glich."},                         
        /* 17202 */ {"17202", "Authentifizierung von Ebene {0} nicht m\u00F6glich."},                    
        /* 17204 */ {"17204", "BISession enth\u00E4lt nicht BISecurityConstants.BIUSER."},  

        /* 17250 */ {"17250", "Austauschbare Verbindungstreiberklasse {0} nicht gefunden."},   
        /* 17251 */ {"17251", "Instanziieren von Treiberklasse {0} nicht m\u00F6glich."},                         
        /* 17252 */ {"17252", "Verbindungstyp {0} nicht m\u00F6glich."},                    
        /* 17254 */ {"17254", "Keine RDBMS-Benutzerinformationen angegeben."},   
        /* 17255 */ {"17255", "Keine schlanken Benutzerinformationen angegeben."},  
        
        /* 17300 */ {"17300", "DAD-Datei {0} nicht gefunden."},   
        /* 17301 */ {"17301", "DAD-Datei nicht initialisiert."},                         
        /* 17302 */ {"17302", "Kein DAD-Dateiname angegeben."},                    
        
        /* 17309 */ {"17309", "Unbekannte oder unerwartete Java-Exception."},   
        /* 17310 */ {"17310", "DAD-Datei enth\u00E4lt mehr als zwei Felder pro Eintrag."},  
        /* 17311 */ {"17311", "Ung\u00FCltige Einstellungen in der DAD-Datei. Grund: {0}"},                  
        /* 17312 */ {"17312", "DAD-Datei enth\u00E4lt weniger als zwei Felder pro Eintrag."},  
        /* 17313 */ {"17313", "DAD-Datei enth\u00E4lt ung\u00FCltige Felder."},  
        /* 17314 */ {"17314", "Aufhellung der DAD-Datei nicht m\u00F6glich. Grund: {0}."},  
        
        /* MIDDLE TIER */ {"MIDDLE_TIER", "Die BI Beans-Middle Tier"},  
        /* OLAP AUTHENTICATION */ {"OLAP_AUTH_DRIVER", "OLAP-Authentifizierungs-Treiber"},  
        /* REPOSITORY AUTHENTICATION */ {"REPOS_AUTH_DRIVER", "Authentifizierungs-Treiber f\u00FCr den BI Beans-Katalog"},  
        /* OLAP CONNECTION */ {"OLAP_CONN_DRIVER", "OLAP-Verbindungstreiber"},  
        /* REPOSITORY CONNECTION */ {"REPOS_CONN_DRIVER", "Verbindungstreiber f\u00FCr den BI Beans-Katalog"},  
        
        /* FEWER FIELDS */ {"FEWER_FIELDS", "Es sind nicht alle Felder angegeben."},           
        /* NULL ARGUMENTS */ {"NULL_ARGS", "Argumente sind Null."},                   
    };

    /**
     * Suited to texts without placeholders. The bundle text is inserted as a value, so a {0} it
     * contains is printed unchanged instead of filled. A missing key makes getString throw
     * MissingResourceException.
     */
    public static String getResourceString(String aKey, ResourceBundle aBundle)
    {
        return MessageFormat.format(getFormatString(),
                        getProductCode(), aKey, aBundle.getString(aKey));
    }

    public static String getResourceString(String aKey, Object[] aArgs, ResourceBundle aBundle)
    {
        // Formats the localized pattern with aArgs. Surplus arguments are ignored, and an absent
        // one leaves its {n} marker in the result.
        String tempMessage = MessageFormat.format(aBundle.getString(aKey), aArgs);
        // The already formatted text is passed as a value, so braces in it are not parsed a second
        // time. With key 17202 and the argument 2 the result is BIB-17202 Authentifizierung von
        // Ebene 2 nicht möglich.
        return MessageFormat.format(getFormatString(),
                        getProductCode(), aKey, tempMessage);
    }

    /**
     * A fixed string, package-private, used as the first argument of the wrapper pattern.
     */
    static String getProductCode()
    {
        return "BIB";
    }

    /**
     * Orders the wrapper as product code, hyphen, key, space, message.
     */
    static String getFormatString()
    {
        return "{0}-{1} {2}";
    }
}
