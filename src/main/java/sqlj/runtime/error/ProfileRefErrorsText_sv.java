/*
 * Provides the Swedish message texts for the profile reference error codes through the
 * ListResourceBundle key/value mechanism. Every code has a text entry and a matching "@sqlstate"
 * entry, so the message and its SQLSTATE are fetched from one place with the same code. Texts
 * contain numbered placeholders filled in by whoever formats them.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for Swedish locales because of the "_sv" name suffix. Lookups
 * that fail here fall back to parent bundles.
 */
public class ProfileRefErrorsText_sv
extends ListResourceBundle
{


    /**
     * Called by ListResourceBundle to obtain the key/value rows it loads into its lookup table.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * PRF-0007 carries 22005, which lies in the standard SQLSTATE class 22 for data exceptions.
     * The other codes use states beginning with 46. Keys are plain strings, so each key must match
     * exactly what callers pass in.
     */
    private static final Object contents[][] = {
        {
            "PRF-0001", "satsen '{'{0}'}' som körs via executeUpdate förväntades"
        }, 
        {
            "PRF-0001@sqlstate", "46130"
        }, 
        {
            "PRF-0009", "satsen '{'{0}'}' som körs via executeQuery förväntades"
        }, 
        {
            "PRF-0009@sqlstate", "46130"
        }, 
        {
            "PRF-0010", "satsen '{'{0}'}' för användning av {1}-parametrar förväntades, {2} påträffades"
        }, 
        {
            "PRF-0010@sqlstate", "46130"
        }, 
        {
            "PRF-0003", "förväntad sats utan OUT-parametrar: '{'{0}'}'"
        }, 
        {
            "PRF-0003@sqlstate", "46130"
        }, 
        {
            "PRF-0004", "instanceof ForUpdate-iterator vid parametern {0} förväntades, klassen {1} påträffades"
        }, 
        {
            "PRF-0004@sqlstate", "46130"
        }, 
        {
            "PRF-0005", "Kan inte skapa CallableStatement för RTStatement"
        }, 
        {
            "PRF-0005@sqlstate", "46110"
        }, 
        {
            "PRF-0006", "Kan inte skapa PreparedStatement för RTStatement"
        }, 
        {
            "PRF-0006@sqlstate", "46110"
        }, 
        {
            "PRF-0007", "kunde inte konvertera databas {1} till klient {0}"
        }, 
        {
            "PRF-0007@sqlstate", "22005"
        }, 
        {
            "PRF-0008", "förväntat anrop till metoden {0}"
        }, 
        {
            "PRF-0008@sqlstate", "46130"
        }, 
        {
            "PRF-0012", "sats med OUT-parametrar förväntades: '{'{0}'}'"
        }, 
        {
            "PRF-0012@sqlstate", "46130"
        }, 
        {
            "PRF-0013", "ogiltig typ av iterator: {0}"
        }, 
        {
            "PRF-0013@sqlstate", "46120"
        }, 
        {
            "PRF-0014", "oväntat undantag visat av konstruktor {0}: {1}"
        }, 
        {
            "PRF-0014@sqlstate", "46120"
        }, 
        {
            "PRF-0015", "Pågående SQL-åtgärd"
        }, 
        {
            "PRF-0015@sqlstate", "46000"
        }, 
        {
            "PRF-0016", "oväntat undantag orsakat av metoden {0}: {1}"
        }, 
        {
            "PRF-0016@sqlstate", "46120"
        }, 
        {
            "PRF-0017", "Kan inte ställa in PL/SQL-indexering efter tabell till NULL"
        }, 
        {
            "PRF-0017@sqlstate", "46000"
        }
    };

}
