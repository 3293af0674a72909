/*
 * Supplies Danish texts for the security layer's numbered error messages and a few driver labels,
 * keyed by string codes, through the ListResourceBundle contract. getContents hands the shared
 * table to ListResourceBundle, which builds its lookup map from it on first use. The two static
 * helpers read a text through whichever ResourceBundle the caller passes. They wrap it with
 * getFormatString and getProductCode into a line made of the product code, a hyphen, the key, a
 * space and the text.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its _da suffix for a Danish locale. A key missing
 * here is looked up in the parent bundle that getBundle links in, and getString throws
 * MissingResourceException when no bundle has it.
 */
public class SecurityBundle_da extends ListResourceBundle
{
    /**
     * Returns the static array itself rather than a copy, so every instance shares it and nothing
     * should write to it.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }

    /**
     * Each row is a key followed by its text, and each key should appear once. ListResourceBundle
     * rejects a null key or text when it loads the table. Texts holding {0} are MessageFormat
     * patterns expecting one argument and belong with the array overload of getResourceString.
     */
    private static final Object[][] sMessageStrings =
    {
        /* 17100 */ {"17100", "Konfigurationsindstillinger ikke angivet."},
        /* 17101 */ {"17101", "Konfigurationsfilen {0} blev ikke fundet."},
        /* 17102 */ {"17102", "BISession-objekt var ikke udfyldt med p\u00e5kr\u00e6vede poster."},   
        /* 17103 */ {"17103", "Der opstod en undtagelse under l\u00e6sning af konfigurationsfilen."},
        /* 17104 */ {"17104", "Navn p\u00e5 plug-autentificeringsdriverklasse ikke angivet."},
        /* 17105 */ {"17105", "Navn p\u00e5 plug-forbindelsesdriverklasse ikke angivet."},
        /* 17106 */ {"17106", "P\u00e5kr\u00e6vede poster mangler i konfigurationsindstillingerne; angiv 5 poster, der svarer til driverne."},   
        /* 17107 */ {"17107", "Ugyldige konfigurationsfilindstillinger p\u00e5 grund af: {0}."}, 
        /* 17108 */ {"17108", "Ugyldigt f\u00f8rste felt i linje nummer {0}."},
        /* 17109 */ {"17109", "Ugyldigt andet felt ved linjenr. {0}."},                         
        /* 17110 */ {"17110", "Ugyldigt tredje felt ved linjenr. {0}."},                         
        /* 17111 */ {"17111", "Ugyldigt fjerde felt ved linjenr. {0}."},                         
        /* 17112 */ {"17112", "Konfigurationsfil ikke initialiseret."},                         
        /* 17113 */ {"17113", "Operation kan ikke forts\u00e6tte p\u00e5 grund af: {0} "},
        /* 17114 */ {"17114", "Navn p\u00e5 plug-bruger-community-driverklasse ikke angivet."},                         
        /* 17115 */ {"17115", "Plug-bruger-community kan kun angives for session."},  
        /* 17116 */ {"17116", "Plug-bruger-community-driverklasse {0} ikke fundet."},                         

        /* 17148 */ {"17148", "Ugyldig inputstr\u00f8m."},
        /* 17149 */ {"17149", "Ukendt eller uventet SQLException-undtagelse."},
        /* 17150 */ {"17150", "Ukendt eller uventet Java-undtagelse."},                      

        /* 17200 */ {"17200", "Plug-autentificeringsdriverklasse {0} ikke fundet."},   
        /* 17201 */ {"17201", "Klasse {0} kunne ikke instantieres."},                         
        /* 17202 */ {"17202", "Autentificering p\u00e5 niveau {0} fejlede."},                    
        /* 17204 */ {"17204", "BISession indeholder ikke BISecurityConstants.BIUSER."},   
        
        /* 17250 */ {"17250", "Plug-forbindelsesdriverklasse {0} ikke fundet."},   
        /* 17251 */ {"17251", "Driverklasse {0} kunne ikke instantieres."},                         
        /* 17252 */ {"17252", "Forbindelsestype {0} fejlede."},                    
        /* 17254 */ {"17254", "RDBMS-brugeroplysninger var ikke angivet."},   
        /* 17255 */ {"17255", "Oplysninger om letv\u00e6gtsbruger var ikke angivet."},   
        
        /* 17300 */ {"17300", "DAD-fil {0} ikke fundet."},   
        /* 17301 */ {"17301", "DAD-fil ikke initialiseret."},                         
        /* 17302 */ {"17302", "DAD-filnavn ikke angivet."},                    

        /* 17309 */ {"17309", "Ukendt eller uventet Java-undtagelse opstod."},   
        /* 17310 */ {"17310", "DAD-fil indeholder mere end to felter pr. post."},  
        /* 17311 */ {"17311", "Ugyldige DAD-filindstillinger p\u00e5 grund af: {0}"},                  
        /* 17312 */ {"17312", "DAD-fil indeholder mindre end to felter pr. post."},  
        /* 17313 */ {"17313", "DAD-fil indeholder ugyldige felter."},  
        /* 17314 */ {"17314", "Fjernelse af obfuscation i DAD-filen fejlede p\u00e5 grund af: {0}."},  
        
        /* MIDDLE TIER */ {"MIDDLE_TIER", "BI Beans-middle tier"},  
        /* OLAP AUTHENTICATION */ {"OLAP_AUTH_DRIVER", "OLAP-autentificeringsdriver"},  
        /* REPOSITORY AUTHENTICATION */ {"REPOS_AUTH_DRIVER", "Autentificeringsdriver for BI Beans-katalog"},  
        /* OLAP CONNECTION */ {"OLAP_CONN_DRIVER", "OLAP-forbindelsesdriver"},  
        /* REPOSITORY CONNECTION */ {"REPOS_CONN_DRIVER", "Forbindelsesdriver for BI Beans-katalog"},  
        
        /* FEWER FIELDS */ {"FEWER_FIELDS", "Ikke alle felter er angivet."},            
        /* NULL ARGUMENTS */ {"NULL_ARGS", "Argumenter er NULL."},                   
    };

    /**
     * The raw text goes in as argument {2}, so any placeholder inside it is not filled and shows
     * literally. For example, key 17100 gives BIB-17100 Konfigurationsindstillinger ikke angivet.
     */
    public static String getResourceString(String aKey, ResourceBundle aBundle)
    {
        return MessageFormat.format(getFormatString(),
                        getProductCode(), aKey, aBundle.getString(aKey));
    }

    public static String getResourceString(String aKey, Object[] aArgs, ResourceBundle aBundle)
    {
        // The text's own placeholders are filled first. If aArgs is null or too short,
        // MessageFormat leaves the placeholder, such as {0}, in the output.
        String tempMessage = MessageFormat.format(aBundle.getString(aKey), aArgs);
        // Key 17101 with the single argument a.cfg yields BIB-17101 Konfigurationsfilen a.cfg blev
        // ikke fundet.
        return MessageFormat.format(getFormatString(),
                        getProductCode(), aKey, tempMessage);
    }

    /**
     * Its value becomes the part before the hyphen in every line the helpers build.
     */
    static String getProductCode()
    {
        return "BIB";
    }

    /**
     * Slot 0 takes the product code, slot 1 the key and slot 2 the message text.
     */
    static String getFormatString()
    {
        return "{0}-{1} {2}";
    }
}
