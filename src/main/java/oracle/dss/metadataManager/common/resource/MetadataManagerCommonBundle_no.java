/*
 * Supplies the Norwegian text of the metadata manager's error messages through ListResourceBundle.
 * Lookup by key goes through getContents, which returns a static table of {key, message} rows. The
 * key constants 10300 to 10315 repeat the values used by the sibling locale bundles, so the same
 * key resolves to its Norwegian wording here. The rows for 10302, 10305, 10306 and 10314 hold a
 * {0} placeholder where the object name belongs.
 */
package oracle.dss.metadataManager.common.resource;

import java.util.ListResourceBundle;

/**
 * This is Norwegian resource bundle
 * 
 * 
 */
public class MetadataManagerCommonBundle_no extends ListResourceBundle
{
    /**
     * The ResourceBundle machinery calls this once, on the first lookup, to fill its
     * key-to-message map.
     */
    @Override
    protected Object[][] getContents()
    {
        // Hands back the static array directly; the first element of each row is the String key
        // and the second is the message text.
        return sMessageStrings; 
    }
    
    // keys
    public static final String EXC_BIND_CONTEXT = "10300";
    public static final String EXC_INVALID_ATTRS = "10301";
    public static final String EXC_INVALID_NAME = "10302";
    public static final String EXC_INVALID_OBJ = "10303";
    public static final String EXC_INVALID_SEARCH_CONTROL = "10304";
    public static final String EXC_NAME_ALREADY_BOUND = "10305";
    public static final String EXC_NAME_NOT_FOUND = "10306";
    public static final String EXC_NO_PERMISSION = "10307";
    public static final String EXC_NOT_CONTEXT = "10308";
    public static final String EXC_OP_NO_SUPPORT = "10309";
    public static final String EXC_UNKNOWN = "10310";
    public static final String EXC_ATTR_MOD = "10311";
    public static final String EXC_NOT_AW_OBJ = "10312";
    public static final String EXC_CIRCULAR_REF = "10313";
    public static final String EXC_OLAP_NAME_ALREADY_BOUND = "10314";
    /**
     * This is the highest key. Any key without a row in sMessageStrings makes getString throw
     * MissingResourceException unless a parent bundle supplies it.
     */
    public static final String EXC_INVALID_FOLDER = "10315";
    
    // error messages
    private static final Object[][] sMessageStrings = {
        { EXC_BIND_CONTEXT, "Kunne ikke binde en kontekst.", },
        { EXC_INVALID_ATTRS, "Det angitte attributtet var ikke gyldig.", },
        { EXC_INVALID_NAME, "Navnet {0} var ugyldig. Navnet kan ikke være en tom streng.", },
        { EXC_INVALID_OBJ, "Et ugyldig objekt er angitt.", },
        { EXC_INVALID_SEARCH_CONTROL, "En ugyldig søkekontroll er angitt.", },
        { EXC_NAME_ALREADY_BOUND, "Et objekt med navnet {0} finnes allerede.", },
        { EXC_NAME_NOT_FOUND, "Objektet med navnet {0} ble ikke funnet.", },
        { EXC_NO_PERMISSION, "Brukeren manglet tilstrekkelige privilegier til å utføre operasjonen.", },
        { EXC_NOT_CONTEXT, "Objektet var ikke en gyldig kontekst." },
        { EXC_OP_NO_SUPPORT, "Denne operasjonen støttes for tiden ikke.", },
        { EXC_UNKNOWN, "Det oppstod et ukjent unntak.", },
        { EXC_ATTR_MOD, "Det oppstod en feil ved tilføying, fjerning eller endring av attributter.", },
        { EXC_NOT_AW_OBJ, "Kan ikke hente objektnavnet for det analytiske arbeidsområdet fordi objektet ikke representerer et objekt i analytisk arbeidsområde.", },
        { EXC_CIRCULAR_REF, "Sirkulær referanse oppdaget.", },
        { EXC_OLAP_NAME_ALREADY_BOUND, "Et skrivebeskyttet Oracle OLAP-objekt med navnet {0} finnes allerede og kan ikke overskrives. Velg et annet navn.", },
        { EXC_INVALID_FOLDER, "Ugyldig mappebane." },
    };
}
