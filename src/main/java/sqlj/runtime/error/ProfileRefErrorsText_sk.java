/*
 * Supplies the Slovak wording for the same profile reference error codes, keyed by code. Each code
 * is paired with a second key that ends in "@sqlstate" and holds the SQLSTATE value reported with
 * that error. Placeholders such as {0} are left for the caller to format.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the "_sk" locale suffix appended to the shared base
 * name. Keys missing here are resolved through the parent bundle.
 */
public class ProfileRefErrorsText_sk
extends ListResourceBundle
{


    /**
     * Hands ListResourceBundle the static table it indexes on first use. The same array instance
     * is returned on every call.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Under java.text.MessageFormat rules, the quoted '{' and '}' in several texts would print as
     * literal braces around the value substituted for {0}. The SQLSTATE rows carry the same values
     * in every language, so only the text rows change between locales.
     */
    private static final Object contents[][] = {
        {
            "PRF-0001", "očakávaný príkaz '{'{0}'}' na vykonanie prostredníctvom executeUpdate"
        }, 
        {
            "PRF-0001@sqlstate", "46130"
        }, 
        {
            "PRF-0009", "očakávaný príkaz '{'{0}'}' na vykonanie prostredníctvom executeQuery"
        }, 
        {
            "PRF-0009@sqlstate", "46130"
        }, 
        {
            "PRF-0010", "očakávalo sa, že príkaz '{'{0}'}' bude používať {1} parametrov, našlo sa {2}"
        }, 
        {
            "PRF-0010@sqlstate", "46130"
        }, 
        {
            "PRF-0003", "očakával sa príkaz bez parametrov OUT: '{'{0}'}'"
        }, 
        {
            "PRF-0003@sqlstate", "46130"
        }, 
        {
            "PRF-0004", "očakávala sa inštancia iterátora ForUpdate pri parametri {0}, našla sa trieda {1}"
        }, 
        {
            "PRF-0004@sqlstate", "46130"
        }, 
        {
            "PRF-0005", "Nemožno vytvoriť CallableStatement pre RTStatement"
        }, 
        {
            "PRF-0005@sqlstate", "46110"
        }, 
        {
            "PRF-0006", "Nemožno vytvoriť PreparedStatement pre RTStatement"
        }, 
        {
            "PRF-0006@sqlstate", "46110"
        }, 
        {
            "PRF-0007", "nemožno skonvertovať databázu {1} na klienta {0}"
        }, 
        {
            "PRF-0007@sqlstate", "22005"
        }, 
        {
            "PRF-0008", "neočakávané volanie na metódu {0}"
        }, 
        {
            "PRF-0008@sqlstate", "46130"
        }, 
        {
            "PRF-0012", "očakával sa príkaz s parametrami OUT: '{'{0}'}'"
        }, 
        {
            "PRF-0012@sqlstate", "46130"
        }, 
        {
            "PRF-0013", "neplatný typ iterátora: {0}"
        }, 
        {
            "PRF-0013@sqlstate", "46120"
        }, 
        {
            "PRF-0014", "neočakávaná výnimka hlásená konštruktorom {0}: {1}"
        }, 
        {
            "PRF-0014@sqlstate", "46120"
        }, 
        {
            "PRF-0015", "operácia SQL sa momentálne používa"
        }, 
        {
            "PRF-0015@sqlstate", "46000"
        }, 
        {
            "PRF-0016", "neočakávaná výnimka hlásená metódou {0}: {1}"
        }, 
        {
            "PRF-0016@sqlstate", "46120"
        }, 
        {
            "PRF-0017", "Nemožno nastaviť PL/SQL tabuľku, podľa ktorej sa má indexovať, na NULL"
        }, 
        {
            "PRF-0017@sqlstate", "46000"
        }
    };

}
