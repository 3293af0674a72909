/*
 * Supplies the Norwegian texts for the file adapter's error messages as a ListResourceBundle. Each
 * public constant is a numeric string key, and getContents pairs every key with its message in one
 * static table. ResourceBundle.getBundle selects this class for locales whose language is no. The
 * ListResourceBundle base reads the table once, on the first lookup, into a map that serves every
 * later getString call.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle loads this class through its public no-argument constructor, which Java supplies
 * because none is declared. ResourceBundle.Control also lists no among the candidates for nb, so
 * Bokmål locales reach this class too.
 */
public class FileAdapterBundle_no extends ListResourceBundle {

    /**
     * The keys must match the keys of the other language bundles. A lookup under a key this class
     * lacks falls through to the parent bundle instead.
     */
    public static final String EXC_OP_NOT_SUPPORTED = "14800";
    public static final String EXC_BIND_ERR = "14801";
    public static final String EXC_DIR_EXISTS_IN_REBIND = "14802";
    public static final String EXC_LOOKUP_ERR = "14803";
    public static final String EXC_UNBIND_DIR = "14804";
    public static final String EXC_DELETE_FAILED = "14805";
    public static final String EXC_RENAME_FAILED = "14806";
    public static final String EXC_CREATE_DIR_FAILED = "14807";
    public static final String EXC_DELETE_DIR_FAILED = "14808";
    public static final String EXC_GETOBJ_ERR = "14809";
    public static final String EXC_GET_ATTRS_ERR = "14810";
    public static final String EXC_MOD_ATTRS_ERR = "14811";
    public static final String EXC_COPY_TO_SUBDIR = "14812";
    public static final String EXC_COPY_MOVE_ERR = "14813";
    public static final String EXC_CLOSE = "14814";
    public static final String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
    public static final String EXC_NAMED_REF_NOT_EXISTS = "14816";
    public static final String EXC_NO_ROOT_PATH = "14817";
    public static final String EXC_NO_ZIP_FILE = "14818";
    public static final String EXC_ZIP_IO_ERR = "14819";
    public static final String EXC_ROOT_PATH_NOT_EXISTS = "14820";
    public static final String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
    public static final String EXC_XML_PARSE = "14822";
    public static final String EXC_SEARCH_ERR = "14823";
    public static final String EXC_INVALID_FOLDER = "14824";
    /**
     * The 26 keys run from 14800 to 14825 without gaps. They are compile-time String constants, so
     * classes that use them get copies when they compile, and changing a value also needs those
     * callers rebuilt.
     */
    public static final String EXC_CIRCULAR_REFERENCE = "14825";

    /**
     * ListResourceBundle calls this while building its lookup map. It takes each row's first
     * element as the key and its second as the value. A null in either place raises
     * NullPointerException, and a repeated key keeps the later row's text.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call, so all instances of this bundle share one
        // table.
        return sMessageStrings;
    }

    /**
     * Each row is {key, message}, and row order has no effect on lookup. A new key needs a
     * matching row here, or it is not found in this bundle. The EXC_UNBIND_DIR message carries
     * literal <code> tags, which getString returns as part of the text.
     */
    private static final Object[][] sMessageStrings =
        {
            { EXC_OP_NOT_SUPPORTED, "Denne operasjonen støttes for tiden ikke." },
            { EXC_BIND_ERR, "Det oppstod en inndata-/utdatafeil under binding." },
            { EXC_DIR_EXISTS_IN_REBIND, "Kan ikke binde en fil med et navn som allerede er bundet som en katalog." },
            { EXC_LOOKUP_ERR, "Det oppstod en inndata-/utdatafeil under oppslag." },
            { EXC_UNBIND_DIR, "Kan ikke slette en katalog ved hjelp av metoden <code>oppheving av binding</code>." },
            { EXC_DELETE_FAILED,
                    "Mislykket forsøk på å slette den angitte filen fra filsystemet." },
            { EXC_RENAME_FAILED,
                    "Mislykket forsøk på å gi nytt navn til den angitte filen i filsystemet." },
            { EXC_CREATE_DIR_FAILED,
                    "Mislykket forsøk på å opprette den angitte katalogen på filsystemet." },
            { EXC_DELETE_DIR_FAILED,
                    "Mislykket forsøk på å slette den angitte katalogen fra filsystemet." },
            { EXC_GETOBJ_ERR, "Det oppstod en inndata-/utdatafeil under getObject." },
            { EXC_GET_ATTRS_ERR, "Det oppstod en inndata-/utdatafeil under getAttribute." },
            { EXC_MOD_ATTRS_ERR, "Det oppstod en inndata-/utdatafeil under modifyAttribute." },
            { EXC_COPY_TO_SUBDIR, "Kan ikke kopiere eller flytte en katalog til dens underordnede kataloger." },
            { EXC_COPY_MOVE_ERR, "Det oppstod en inndata-/utdatafeil under kopiering eller flytting." },
            { EXC_CLOSE, "Kunne ikke lukke den aktive filen." },
            { EXC_ANONYMOUS_SHARED_BY_NAMED,
                    "Et anonymt objekt kan ikke deles av et navngitt objekt og et anonymt objekt." },
            { EXC_NAMED_REF_NOT_EXISTS, "Et navngitt mengdeobjekt er fjernet." },
            { EXC_NO_ROOT_PATH, "Rotbanen var ikke angitt." },
            { EXC_NO_ZIP_FILE, "Zip- eller Jar-filen var ikke angitt." },
            { EXC_ZIP_IO_ERR, "Det oppstod en inndata-/utdatafeil ved lesing av Zip- eller Jar-filen." },
            { EXC_ROOT_PATH_NOT_EXISTS, "Rotbanen finnes ikke." },
            { EXC_ROOT_PATH_NOT_DIRECTORY, "Den angitte rotbanen er ikke en katalog" },
            { EXC_XML_PARSE, "Det oppstod en feil under analysering av XML-filen" },
            { EXC_SEARCH_ERR, "Det oppstod en inndata-/utdatafeil under søk." },
            { EXC_INVALID_FOLDER, "Ugyldig mappebane."},
            { EXC_CIRCULAR_REFERENCE, "Det er oppdaget en sirkelreferanse i objekthierarkiet."}
        };
}
