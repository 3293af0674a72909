/*
 * Supplies German message text for a ListResourceBundle and formats it into prefixed error
 * strings. Forty string constants serve as lookup keys, sMessageStrings pairs each key with its
 * German text, and getContents hands that table to ResourceBundle, which builds its key lookup
 * from it. The static getResourceString overloads read a message through a ResourceBundle the
 * caller passes in, optionally fill its placeholders, and wrap it as product code, hyphen, key,
 * space, text. A key the passed bundle cannot resolve makes getString throw
 * MissingResourceException.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Defines a German language bundle of messages.
 */
public class BIStorageManagerBundle_de extends ListResourceBundle {
    /**
     * These constants are the lookup keys and also appear verbatim in formatted output after the
     * hyphen. They run consecutively from 14550 to 14589 and must stay distinct so that each row
     * in sMessageStrings can be reached.
     */
    public static final String EXC_EMPTY_NAME = "14550";
    public static final String EXC_NO_PARENTFOLDER = "14551";
    public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
    public static final String CNSTR_NO_FOLDERID = "14553";
    public static final String EXC_NO_NEW_FOLDERID = "14554";
    public static final String EXC_FOLDER_NOT_FOUND = "14555";
    public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";
    public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
    public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";
    public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";
    public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
    public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";
    public static final String LOG_EMPTY_STATEAGENT = "14562";
    /**
     * The text for this key contains a {0} placeholder, so it is meant for the overload that takes
     * substitution values. Through the single-key overload the brace text would appear unchanged.
     */
    public static final String LOG_ATTR_IGNORED = "14563";
    public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
    public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
    /**
     * This entry needs three values: {0} the attribute key, {1} the received type and {2} the
     * expected type. With a shorter array, MessageFormat leaves the unfilled placeholders as
     * literal text such as "{2}".
     */
    public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
    public static final String EXC_NULL_NAME = "14567";
    public static final String EXC_OBJECT_ID_NULL = "14568";
    public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
    public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
    public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
    public static final String LOG_OPERATION_IGNORED = "14572";
    public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
    public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
    public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
    public static final String EXC_ENTRIES_NOT_NULL = "14576";
    public static final String LOG_ENTRY_IGNORED = "14577";
    public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
    public static final String EXC_EMPTY_USER = "14579";
    public static final String EXC_EMPTY_PRIVILEGE = "14580";
    public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";
    public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";
    public static final String LOG_NO_CHILD_STATEAGENT = "14583";
    public static final String EXC_CIRCULAR_REFERENCE = "14584";
    public static final String EXC_INVALID_ASSOC_ID = "14585";
    public static final String EXC_NO_ROOT_FOLDER = "14586";
    /**
     * The {0} here receives the list of characters that may not be used, passed as one array
     * element, for example new Object[]{"/"}.
     */
    public static final String EXC_INVALID_NAME = "14587";
    public static final String EXC_INVALID_SCOPE = "14588";
    public static final String EXC_INVALID_PATH = "14589";

    /**
     * ResourceBundle calls this when it first needs a key from this bundle and builds its lookup
     * from the returned rows. Edits to the table must keep the two-column key/value shape with
     * non-null entries, since a null key or value makes that load throw NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned, not a copy, so all instances of this bundle share
        // the same rows.
        return sMessageStrings;
    }

    private static final Object[][] sMessageStrings = {
        {EXC_EMPTY_NAME, "Namensargument war Null oder leer. Es wurde kein Ordner- oder Objektname angegeben."},
        {EXC_NO_PARENTFOLDER, "\u00dcbergeordneter Ordner f\u00fcr die Erstellung des " +
            "neuen Ordners nicht gefunden."},
        {CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl hat keinen aktiven Adapter."},
        {CNSTR_NO_FOLDERID, "BIStoragemanagerImpl hat keine Ordner-ID."},
        {EXC_NO_NEW_FOLDERID, "Keine Ordner-ID zur\u00fcckgegeben."},
        {EXC_FOLDER_NOT_FOUND, "Ordner nicht gefunden."},
        {EXC_NAME_NOT_BOUND_TO_FOLDER, "Name nicht an Ordner gebunden."},
        {EXC_OBJECT_NOT_STATEAGENT, "Objekt war kein StateAgent."},
        {EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Eines der StateAgent-Aggregatobjekte war ein " +
            "benanntes Objekt. Das Objekt hat jedoch keine Objekt-ID."},
        {EXC_NO_OBJECT_TYPE_SPECIFIED, "F\u00fcr den StateAgent oder eines der " +
            "StateAgent-Aggregatobjekte ist kein OBJECT_TYPE angegeben."},
        {EXC_NO_UPDATEATTRIBUTES, "Keine StorageManager-Attribute aktualisiert."},
        {EXC_ERROR_BUILDING_FULL_PATHNAME, "Fehler beim Erstellen des " +
            "vollst\u00e4ndigen Pfadnamens f\u00fcr einen Ordner."},
        {LOG_EMPTY_STATEAGENT, "Zusammenf\u00fchren von Attributen nicht m\u00f6glich, " +
            "weil der StateAgent Null war."},
        {LOG_ATTR_IGNORED, "Das Attribut mit dem Schl\u00fcssel {0} wurde ignoriert, " +
            "weil der Attributschl\u00fcssel ung\u00fcltig war."},
        {EXC_OBJECT_NAME_TO_LONG, "Objektname war zu lang."},
        {LOG_ATTR_IGNORED_NO_VALUE, "Das Attribut mit dem Schl\u00fcssel {0} wurde " +
            "ignoriert, weil es keinen Attributwert enth\u00e4lt."},
        {LOG_ATTR_IGNORED_WRONG_DATATYPE, "Das Attribut mit dem Schl\u00fcssel {0} wurde " +
            "ignoriert, weil der angegebene Attributwert einen falschen " +
            "Datentyp hat. Empfangener Datentyp {1}. Erwarteter Datentyp {2}."},
        {EXC_NULL_NAME, "Namensargument war Null. Es wurde kein Ordner- oder " +
            "Objektname angegeben."},
        {EXC_OBJECT_ID_NULL, "Das Objekt-ID-Argument war Null."},
        {EXC_NOT_FOUND_EXCEPTION, "Objekt nicht gefunden: M\u00f6glicherweise besteht " +
            "kein Zugriff, oder das Objekt ist nicht mehr vorhanden."},
        {EXC_PATHNAME_NOT_THE_SAME, "Die zwischenzeitlichen Pfadnamen der vorherigen " +
            "und neuen Namen stimmen nicht \u00fcberein."},
        {EXC_NEW_NAME_IS_THE_SAME, "Der neue Name ist mit dem vorherigen Namen identisch."},
        {LOG_OPERATION_IGNORED, "Der \u00c4nderungsvorgang f\u00fcr das Attribut mit dem " +
            "Schl\u00fcssel {0} wurde ignoriert, weil der Vorgang nicht unterst\u00fctzt wird."},
        {LOG_ATTRIBUTE_READONLY_IGNORED, "Das Attribut mit dem Schl\u00fcssel {0} " +
            "wurde ignoriert, weil es sich um ein schreibgesch\u00fctztes Attribut handelt."},
        {EXC_NOT_ALLOWED_ON_ROOT, "Dieser Vorgang ist bei einem Hauptordner nicht zul\u00e4ssig."},
        {EXC_DIRECTORY_NOT_FOUND, "Ordner f\u00fcr Suche nicht gefunden."},
        {EXC_ENTRIES_NOT_NULL, "Keine Eintr\u00e4ge angegeben. Null ist nicht zul\u00e4ssig."},
        {LOG_ENTRY_IGNORED, "Eintrag {0} ignoriert: Der Eintrag implementiert keinen AclEntry, " +
            "oder es wurde kein Benutzer bzw. keine Berechtigung angegeben."},
        {LOG_CANNOT_CHANGE_OWN_ENTRY, "Eintrag {0} ignoriert: Benutzer k\u00f6nnen ihre " +
            "eigenen Berechtigungen nicht \u00e4ndern."},
        {EXC_EMPTY_USER, "Benutzerargument kann nicht Null sein."},
        {EXC_EMPTY_PRIVILEGE, "Berechtigungsargument kann nicht Null sein."},
        {EXC_TARGET_EMPTY_NOT_FOLDER, "Das Ziel ist Null oder kein BIStorageManagerImpl."},
        {EXC_UNSUPPORTED_COPY_MODE, "Nicht unterst\u00fctzter Vorgang im Kopiermodus."},
        {LOG_NO_CHILD_STATEAGENT, "Es wurde kein untergeordneter StateAgent angegeben. " +
            "Aggregatnummer {0} ignoriert."},
        {EXC_CIRCULAR_REFERENCE, "Zyklischer Verweis in der StateAgent-Aggregat-Baumstruktur."},
        {EXC_INVALID_ASSOC_ID, "Ung\u00fcltige Zuordnungs-ID."},
        {EXC_NO_ROOT_FOLDER, "Fehler beim Initialisieren der Verbindung. Abrufen von " +
            "Hauptordner nicht m\u00f6glich."},
        {EXC_INVALID_NAME, "Der Objektname kann folgende Zeichen nicht enthalten: {0}"},
        {EXC_INVALID_SCOPE, "Der in SearchableAttribute angegebene Bereich ist nicht g\u00fcltig. Es " +
            "muss sich um eine nicht leere Zeichenfolge handeln, die nicht Null ist."},
        {EXC_INVALID_PATH, "Der angegebene Pfadname ist nicht g\u00fcltig. Pfadnamen " +
            "mit \"/\" am Anfang werden nicht unterst\u00fctzt."},
        };

    /**
     * Translates an error number key into a resource string.
     *
     * @param k The error number key.
     * @param res The resource bundle to be used.
     *
     * @return The resource string.
     */
    static public String getResourceString(String k, ResourceBundle res) {
        // Fetches the raw text and inserts it as argument {2} of "{0}-{1} {2}", so braces or
        // apostrophes in the text are copied unchanged. For example, key EXC_FOLDER_NOT_FOUND with
        // this German bundle yields "BIB-14555 Ordner nicht gefunden.". A key missing from res
        // makes getString throw MissingResourceException, and a null res throws
        // NullPointerException.
        return java.text.MessageFormat.format(getFormatString(), getProductCode(), k, res.getString(k));
    }

    /**
     * Translates an error number key and an array of substitution values into a
     * resource string.
     *
     * @param k The error number key.
     * @param a The array of substitution values.
     * @param res The resource bundle to be used.
     *
     * @return The resource string.
     */
    static public String getResourceString(String k, Object[] a, ResourceBundle res) {
        // Here the stored text is itself the pattern: placeholders {0}, {1}, ... take the elements
        // of a in order, and apostrophes act as MessageFormat quote characters. With
        // LOG_ATTR_IGNORED and a = {"name"}, s becomes "Das Attribut mit dem Schlüssel name wurde
        // ignoriert, ...".
        String s = java.text.MessageFormat.format(res.getString(k), a);
        // The already substituted text is passed as an argument, not as a pattern, so braces in
        // the values from a are not parsed a second time. The example above ends as "BIB-14563 Das
        // Attribut mit dem Schlüssel name ...".
        return java.text.MessageFormat.format(getFormatString(), getProductCode(), k, s);
    }

    /**
     * Returns the prefix for this class's messages: "BIB".
     *
     * @return This class's product code.
     */
    static String getProductCode(){ return("BIB"); }

    /**
     * Returns the format for messages passing through this class: "{0}-{1} {2}".
     *
     * @return The formatting expression.
     */
    static String getFormatString(){ return("{0}-{1} {2}"); }
}
