/*
 * Carries the Finnish table of security error texts and driver labels in the ListResourceBundle
 * form and adds two static methods that format a message line. ListResourceBundle obtains the
 * pairs from getContents and maps them by key on first lookup. Either helper takes a key and a
 * ResourceBundle, reads the text and returns it behind a prefix built from getProductCode and the
 * key in the layout of getFormatString. The overload with an argument array fills the text's
 * placeholders before wrapping.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Matched by ResourceBundle.getBundle to Finnish locales through the _fi suffix. A key missing
 * here is sought in the parent bundle next.
 */
public class SecurityBundle_fi extends ListResourceBundle
{
    /**
     * Exposes the shared static table directly; callers and ListResourceBundle only read it.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }

    /**
     * Finnish letters appear as literal characters, so the source encoding must support them. The
     * text for 17255 embeds quote characters escaped as \". Keys must stay unique and non-null, as
     * must every text.
     */
    private static final Object[][] sMessageStrings =
    {
        /* 17100 */ {"17100", "Kokoonpanomäärityksiä ei ole määritetty."},
        /* 17101 */ {"17101", "Kokoonpanotiedostoa {0} ei löydy."},
        /* 17102 */ {"17102", "BISession-objektia ei ole täytetty tarvittavilla syöttötiedoilla."},
        /* 17103 */ {"17103", "Poikkeus luettaessa kokoonpanotiedostoa."},
        /* 17104 */ {"17104", "Vaihdettavan todentamisajurin luokan nimeä ei ole määritetty."},
        /* 17105 */ {"17105", "Vaihdettavan yhteysajurin luokan nimeä ei ole määritetty."},
        /* 17106 */ {"17106", "Kokoonpanomäärityksistä puuttuu tarvittavia syöttötietoja. Määritä 5 ajureita vastaavaa tietoa."},   
        /* 17107 */ {"17107", "Virheelliset kokoonpanotiedoston määritykset. Syy: {0}."}, 
        /* 17108 */ {"17108", "Virheellinen ensimmäinen kenttä rivillä {0}."},
        /* 17109 */ {"17109", "Virheellinen toinen kenttä rivillä numero {0}."},                         
        /* 17110 */ {"17110", "Virheellinen kolmas kenttä rivillä numero {0}."},                         
        /* 17111 */ {"17111", "Virheellinen neljäs kenttä rivillä numero {0}."},                         
        /* 17112 */ {"17112", "Kokoonpanotiedostoa ei ole alustettu."},                         
        /* 17113 */ {"17113", "Toimintoa ei voi jatkaa. Syy: {0} "},
        /* 17114 */ {"17114", "Vaihdettavan käyttäjäyhteisön ajurin luokan nimeä ei ole määritetty."},                         
        /* 17115 */ {"17115", "Vaihdettava käyttäjäyhteisö voidaan määrittää vain istunnolle."},  
        /* 17116 */ {"17116", "Vaihdettavaa käyttäjäyhteisön ajurin luokkaa {0} ei löydy."},                         

        /* 17148 */ {"17148", "Virheellinen syötevirta."},
        /* 17149 */ {"17149", "Tuntematon tai odottamaton SQLException-poikkeus."},
        /* 17150 */ {"17150", "Tuntematon tai odottamaton Java-poikkeus."},                      

        /* 17200 */ {"17200", "Vaihdettavan todentamisajurin luokkaa {0} ei löydy."},   
        /* 17201 */ {"17201", "Luokalle {0} ei voitu määrittää instanssia."},                         
        /* 17202 */ {"17202", "Tason {0} todentaminen epäonnistui."},                    
        /* 17204 */ {"17204", "BISession ei sisällä kohdetta BISecurityConstants.BIUSER."},   
        
        /* 17250 */ {"17250", "Vaihdettavan yhteysajurin luokkaa {0} ei löydy."},   
        /* 17251 */ {"17251", "Ajurin luokalle {0} ei voitu luoda instanssia."},                         
        /* 17252 */ {"17252", "Yhteyden tyyppi {0} epäonnistui."},                    
        /* 17254 */ {"17254", "RDBMS-käyttäjätietoja ei ole määritetty."},   
        /* 17255 */ {"17255", "\"Kevyitä\" käyttäjätietoja ei ole määritetty."},   
        
        /* 17300 */ {"17300", "DAD-tiedostoa {0} ei löydy."},   
        /* 17301 */ {"17301", "DAD-tiedostoa ei ole alustettu."},                         
        /* 17302 */ {"17302", "DAD-tiedoston nimeä ei ole määritetty."},                    

        /* 17309 */ {"17309", "Tuntematon tai odottamaton Java-poikkeus."},   
        /* 17310 */ {"17310", "DAD-tiedosto sisältää enemmän kuin kaksi kenttää merkintää kohti."},  
        /* 17311 */ {"17311", "Virheelliset DAD-tiedostomääritykset. Syy: {0}"},                  
        /* 17312 */ {"17312", "DAD-tiedosto sisältää vähemmän kuin kaksi kenttää merkintää kohti."},  
        /* 17313 */ {"17313", "DAD-tiedosto sisältää virheellisiä kenttiä."},  
        /* 17314 */ {"17314", "DAD-tiedoston unobfuscation-toiminto epäonnistui. Syy: {0}."},  
        
        /* MIDDLE TIER */ {"MIDDLE_TIER", "BI Beans -välitaso"},  
        /* OLAP AUTHENTICATION */ {"OLAP_AUTH_DRIVER", "OLAP-todentamisajuri"},  
        /* REPOSITORY AUTHENTICATION */ {"REPOS_AUTH_DRIVER", "BI Beans -luettelon todentamisajuri"},  
        /* OLAP CONNECTION */ {"OLAP_CONN_DRIVER", "OLAP-yhteysajuri"},  
        /* REPOSITORY CONNECTION */ {"REPOS_CONN_DRIVER", "BI Beans -luettelon yhteysajuri"},  
        
        /* FEWER FIELDS */ {"FEWER_FIELDS", "Kaikkia kenttiä ei ole määritetty."},           
        /* NULL ARGUMENTS */ {"NULL_ARGS", "Argumentit ovat tyhjiä."},                   
    };

    /**
     * Places the text into the prefix unformatted. Key 17112 returns BIB-17112 Kokoonpanotiedostoa
     * ei ole alustettu., while a text with {0} would keep that marker.
     */
    public static String getResourceString(String aKey, ResourceBundle aBundle)
    {
        return MessageFormat.format(getFormatString(),
                        getProductCode(), aKey, aBundle.getString(aKey));
    }

    /**
     * Fills the placeholders of the localized text before adding the prefix, so the wrapper never
     * re-reads braces from the message.
     */
    public static String getResourceString(String aKey, Object[] aArgs, ResourceBundle aBundle)
    {
        // With key 17101 and the argument a.cfg this gives Kokoonpanotiedostoa a.cfg ei löydy.; an
        // absent argument keeps {0}.
        String tempMessage = MessageFormat.format(aBundle.getString(aKey), aArgs);
        return MessageFormat.format(getFormatString(),
                        getProductCode(), aKey, tempMessage);
    }

    /**
     * Shared prefix for every formatted line.
     */
    static String getProductCode()
    {
        return "BIB";
    }

    /**
     * Positions the product code, the key and the text, joined by a hyphen and a space.
     */
    static String getFormatString()
    {
        return "{0}-{1} {2}";
    }
}
