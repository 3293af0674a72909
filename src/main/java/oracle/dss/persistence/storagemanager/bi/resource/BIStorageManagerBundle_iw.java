/*
 * Supplies a ListResourceBundle table that maps forty numeric message keys to message text, plus
 * static helpers that turn a key into a code-prefixed message string. Callers pass a key constant
 * and a ResourceBundle to getResourceString. The helper looks the key up with getString, fills the
 * text's {n} placeholders from an argument array if one is given, and then wraps the result as
 * product code, hyphen, key, space, text. ResourceBundle reaches the table through getContents.
 * The helpers take their bundle as a parameter, so they read whatever bundle the caller passes,
 * not necessarily this class's table.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Each key constant below has exactly one row in sMessageStrings. A new key needs both a constant
 * and a row, or getString on this bundle throws MissingResourceException for it.
 */
public class BIStorageManagerBundle_iw extends ListResourceBundle
{


    /**
     * Keys are strings of digits, and they double as the numeric part of the formatted message
     * code, so EXC_EMPTY_NAME yields the prefix BIB-14550. As static final String literals they
     * are compile-time constants copied into every class that reads them, so changing a value
     * requires recompiling those callers.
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
     * The trailing brace comments record which MessageFormat arguments the text expects.
     * LOG_ATTR_IGNORED takes one argument, filled from in_oOjectArgs[0].
     */
    public static final String LOG_ATTR_IGNORED = "14563"; // {0}
    public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
    public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565"; // {0}
    /**
     * Takes three arguments: with args {"k", "A", "B"}, slots {0}, {1} and {2} receive k, A and B.
     * A shorter array leaves each missing slot printed as its literal placeholder, such as {2}.
     */
    public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566"; // {0} {1} {2}
    public static final String EXC_NULL_NAME = "14567";
    public static final String EXC_OBJECT_ID_NULL = "14568";
    public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
    public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
    public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
    /**
     * The text rows for this key and for LOG_ATTRIBUTE_READONLY_IGNORED, LOG_ENTRY_IGNORED,
     * LOG_CANNOT_CHANGE_OWN_ENTRY and EXC_INVALID_NAME also contain a {0} placeholder. These keys
     * therefore need the argument overload of getResourceString for that slot to be filled.
     */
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
    public static final String LOG_NO_CHILD_STATEAGENT = "14583"; // {0}
    public static final String EXC_CIRCULAR_REFERENCE = "14584";
    public static final String EXC_INVALID_ASSOC_ID = "14585";

    public static final String EXC_NO_ROOT_FOLDER = "14586";

    public static final String EXC_INVALID_NAME = "14587";
    public static final String EXC_INVALID_SCOPE = "14588";
    public static final String EXC_INVALID_PATH = "14589";

    /**
     * The ResourceBundle machinery calls this and builds its key lookup from the returned pairs.
     * It returns the shared static array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }

    /**
     * Each row is a key constant followed by its message text, and row order does not affect
     * lookup. Single quotes and braces in the text act as MessageFormat syntax only when the text
     * passes through the argument overload.
     */
    private static final Object[][] sMessageStrings =
    {
        { EXC_EMPTY_NAME, "\u05d0\u05e8\u05d2\u05d5\u05de\u05e0\u05d8 \u05d4\u05e9\u05dd \u05d4\u05d9\u05d4 null \u05d0\u05d5 \u05e8\u05d9\u05e7; \u05dc\u05d0 \u05e1\u05d5\u05e4\u05e7 \u05e9\u05dd \u05ea\u05d9\u05e7\u05d9\u05d9\u05d4 \u05d0\u05d5 \u05e9\u05dd \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8." },
        { EXC_NO_PARENTFOLDER, "\u05dc\u05d0 \u05e0\u05de\u05e6\u05d0\u05d4 \u05ea\u05d9\u05e7\u05d9\u05d9\u05ea \u05d4\u05d0\u05d1 \u05e9\u05ea\u05db\u05d9\u05dc \u05d0\u05ea \u05d4\u05ea\u05d9\u05e7\u05d9\u05d9\u05d4 \u05d4\u05d7\u05d3\u05e9\u05d4." },
        { CNSTR_NO_ACTIVE_ADAPTER, "\u05dc-BIStoragemanagerImpl \u05d0\u05d9\u05df \u05de\u05ea\u05d0\u05dd \u05e4\u05e2\u05d9\u05dc." },
        { CNSTR_NO_FOLDERID, "\u05dc-BIStoragemanagerImpl \u05d0\u05d9\u05df \u05de\u05d6\u05d4\u05d4 \u05ea\u05d9\u05e7\u05d9\u05d9\u05d4." },
        { EXC_NO_NEW_FOLDERID, "\u05dc\u05d0 \u05d4\u05d5\u05d7\u05d6\u05e8 \u05d0\u05e3 \u05dc\u05d0 \u05de\u05d6\u05d4\u05d4 \u05ea\u05d9\u05e7\u05d9\u05d9\u05d4 \u05d0\u05d7\u05d3." },
        { EXC_FOLDER_NOT_FOUND, "\u05dc\u05d0 \u05e0\u05de\u05e6\u05d0\u05d4 \u05d4\u05ea\u05d9\u05e7\u05d9\u05d9\u05d4." },
        { EXC_NAME_NOT_BOUND_TO_FOLDER, "\u05d4\u05e9\u05dd \u05d0\u05d9\u05e0\u05d5 \u05db\u05e8\u05d5\u05da \u05dc\u05ea\u05d9\u05e7\u05d9\u05d9\u05d4." },
        { EXC_OBJECT_NOT_STATEAGENT, "\u05d4\u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 \u05dc\u05d0 \u05d4\u05d9\u05d4 StateAgent." },
        { EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "\u05d0\u05d7\u05d3 \u05de\u05d4\u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8\u05d9\u05dd \u05e9\u05dc StateAgent \u05d4\u05e6\u05d1\u05d9\u05e8\u05d4 \u05d4\u05d5\u05d0 \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 \u05e9\u05de\u05d9, \u05d0\u05da \u05d0\u05d9\u05df \u05dc\u05d5 \u05de\u05d6\u05d4\u05d4 \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8." },
        { EXC_NO_OBJECT_TYPE_SPECIFIED, "\u05dc\u05d0 \u05e6\u05d5\u05d9\u05df OBJECT_TYPE \u05dc-StateAgent \u05d0\u05d5 \u05dc\u05d0\u05d7\u05d3 \u05de\u05d4\u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8\u05d9\u05dd \u05e9\u05dc StateAgent \u05d4\u05e6\u05d1\u05d9\u05e8\u05d4." },
        { EXC_NO_UPDATEATTRIBUTES, "\u05dc\u05d0 \u05e2\u05d5\u05d3\u05db\u05e0\u05d5 \u05ea\u05db\u05d5\u05e0\u05d5\u05ea StorageManager." },
        { EXC_ERROR_BUILDING_FULL_PATHNAME, "\u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05d1\u05e0\u05d9\u05d9\u05ea \u05e9\u05dd \u05d4\u05e0\u05ea\u05d9\u05d1 \u05d4\u05de\u05dc\u05d0 \u05e2\u05d1\u05d5\u05e8 \u05ea\u05d9\u05e7\u05d9\u05d9\u05d4." },

        { LOG_EMPTY_STATEAGENT, "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05de\u05d6\u05d2 \u05ea\u05db\u05d5\u05e0\u05d5\u05ea \u05db\u05d9\u05d5\u05d5\u05df \u05e9-StateAgent \u05d4\u05d9\u05d4 null." },
        { LOG_ATTR_IGNORED, "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05d4\u05ea\u05e2\u05dc\u05de\u05d4 \u05de\u05d4\u05ea\u05db\u05d5\u05e0\u05d4 \u05e2\u05dd \u05d4\u05de\u05e4\u05ea\u05d7 {0} \u05db\u05d9\u05d5\u05d5\u05df \u05e9\u05de\u05e4\u05ea\u05d7 \u05d4\u05ea\u05db\u05d5\u05e0\u05d4 \u05dc\u05d0 \u05d4\u05d9\u05d4 \u05ea\u05e7\u05e3." },
        { EXC_OBJECT_NAME_TO_LONG, "\u05e9\u05dd \u05d4\u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 \u05d4\u05d9\u05d4 \u05d0\u05e8\u05d5\u05da \u05de\u05d3\u05d9." },
        { LOG_ATTR_IGNORED_NO_VALUE, "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05d4\u05ea\u05e2\u05dc\u05de\u05d4 \u05de\u05d4\u05ea\u05db\u05d5\u05e0\u05d4 \u05e2\u05dd \u05d4\u05de\u05e4\u05ea\u05d7 {0} \u05db\u05d9\u05d5\u05d5\u05df \u05e9\u05d4\u05d9\u05d0 \u05d0\u05d9\u05e0\u05d4 \u05de\u05db\u05d9\u05dc\u05d4 \u05e2\u05e8\u05da \u05e9\u05dc \u05ea\u05db\u05d5\u05e0\u05d4." },
        { LOG_ATTR_IGNORED_WRONG_DATATYPE, "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05d4\u05ea\u05e2\u05dc\u05de\u05d4 \u05de\u05d4\u05ea\u05db\u05d5\u05e0\u05d4 \u05e2\u05dd \u05d4\u05de\u05e4\u05ea\u05d7 {0} \u05db\u05d9\u05d5\u05d5\u05df \u05e9\u05e1\u05d5\u05d2 \u05d4\u05e0\u05ea\u05d5\u05df \u05e9\u05dc \u05e2\u05e8\u05da \u05d4\u05ea\u05db\u05d5\u05e0\u05d4 \u05e9\u05e6\u05d5\u05d9\u05df \u05d4\u05d9\u05d4 \u05e9\u05d2\u05d5\u05d9: \u05d4\u05ea\u05e7\u05d1\u05dc \u05e1\u05d5\u05d2 \u05d4\u05e0\u05ea\u05d5\u05df {1}, \u05d0\u05da \u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05e6\u05d9\u05e4\u05ea\u05d4 \u05dc\u05e1\u05d5\u05d2 \u05d4\u05e0\u05ea\u05d5\u05df {2}" },

        { EXC_NULL_NAME, "\u05d0\u05e8\u05d2\u05d5\u05de\u05e0\u05d8 \u05d4\u05e9\u05dd \u05d4\u05d9\u05d4 null; \u05dc\u05d0 \u05e1\u05d5\u05e4\u05e7 \u05e9\u05dd \u05ea\u05d9\u05e7\u05d9\u05d9\u05d4 \u05d0\u05d5 \u05e9\u05dd \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8." },
        { EXC_OBJECT_ID_NULL, "\u05d0\u05e8\u05d2\u05d5\u05de\u05e0\u05d8 \u05de\u05d6\u05d4\u05d4 \u05d4\u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 \u05d4\u05d9\u05d4 null." },
        { EXC_NOT_FOUND_EXCEPTION, "\u05dc\u05d0 \u05e0\u05de\u05e6\u05d0 \u05d4\u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8: \u05d9\u05d9\u05ea\u05db\u05df \u05e9\u05d0\u05d9\u05df \u05d2\u05d9\u05e9\u05d4 \u05d0\u05d5 \u05e9\u05d4\u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 \u05d0\u05d9\u05e0\u05d5 \u05e7\u05d9\u05d9\u05dd \u05e2\u05d5\u05d3." },
        { EXC_PATHNAME_NOT_THE_SAME, "\u05d0\u05d9\u05df \u05d4\u05ea\u05d0\u05de\u05d4 \u05d1\u05d9\u05df \u05d4\u05e9\u05de\u05d5\u05ea \u05d4\u05e7\u05d5\u05d3\u05de\u05d9\u05dd \u05e9\u05dc \u05e0\u05ea\u05d9\u05d1\u05d9 \u05d4\u05d1\u05d9\u05e0\u05d9\u05d9\u05dd \u05dc\u05d1\u05d9\u05df \u05d4\u05e9\u05de\u05d5\u05ea \u05d4\u05d7\u05d3\u05e9\u05d9\u05dd." },
        { EXC_NEW_NAME_IS_THE_SAME, "\u05d4\u05e9\u05dd \u05d4\u05d7\u05d3\u05e9 \u05d6\u05d4\u05d4 \u05dc\u05e9\u05dd \u05d4\u05e7\u05d5\u05d3\u05dd." },
        { LOG_OPERATION_IGNORED, "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05d4\u05ea\u05e2\u05dc\u05de\u05d4 \u05de\u05e4\u05e2\u05d5\u05dc\u05ea \u05e9\u05d9\u05e0\u05d5\u05d9 \u05d4\u05ea\u05db\u05d5\u05e0\u05d4 \u05e2\u05dd \u05d4\u05de\u05e4\u05ea\u05d7 {0} \u05db\u05d9\u05d5\u05d5\u05df \u05e9\u05d4\u05e4\u05e2\u05d5\u05dc\u05d4 \u05dc\u05d0 \u05e0\u05ea\u05de\u05db\u05ea." },
        { LOG_ATTRIBUTE_READONLY_IGNORED, "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05d4\u05ea\u05e2\u05dc\u05de\u05d4 \u05de\u05d4\u05ea\u05db\u05d5\u05e0\u05d4 \u05e2\u05dd \u05d4\u05de\u05e4\u05ea\u05d7 {0} \u05db\u05d9\u05d5\u05d5\u05df \u05e9\u05ea\u05db\u05d5\u05e0\u05d4 \u05d6\u05d5 \u05d4\u05d9\u05d9\u05ea\u05d4 \u05dc\u05e7\u05e8\u05d9\u05d0\u05d4 \u05d1\u05dc\u05d1\u05d3." },

        { EXC_NOT_ALLOWED_ON_ROOT, "\u05d4\u05e4\u05e2\u05d5\u05dc\u05d4 \u05d0\u05e1\u05d5\u05e8\u05d4 \u05d1\u05ea\u05d9\u05e7\u05d9\u05d9\u05ea \u05e9\u05d5\u05e8\u05e9." },

        { EXC_DIRECTORY_NOT_FOUND, "\u05dc\u05d0 \u05e0\u05de\u05e6\u05d0\u05d4 \u05ea\u05d9\u05e7\u05d9\u05d9\u05d4 \u05dc\u05d1\u05d9\u05e6\u05d5\u05e2 \u05d7\u05d9\u05e4\u05d5\u05e9 \u05d1\u05d4." },

        { EXC_ENTRIES_NOT_NULL, "\u05dc\u05d0 \u05e1\u05d5\u05e4\u05e7\u05d5 \u05e8\u05e9\u05d5\u05de\u05d5\u05ea, \u05d0\u05d9\u05df \u05dc\u05d4\u05e9\u05d0\u05d9\u05e8 \u05e2\u05e8\u05da null." },

        { LOG_ENTRY_IGNORED, "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05d4\u05ea\u05e2\u05dc\u05de\u05d4 \u05de\u05d4\u05e8\u05e9\u05d5\u05de\u05d4 {0}: \u05d4\u05d9\u05d0 \u05d0\u05d9\u05e0\u05d4 \u05de\u05d9\u05d9\u05e9\u05de\u05ea \u05d0\u05ea AclEntry, \u05d0\u05d5 \u05e9\u05dc\u05d0 \u05e6\u05d5\u05d9\u05e0\u05d5 \u05de\u05e9\u05ea\u05de\u05e9 \u05d0\u05d5 \u05d4\u05e8\u05e9\u05d0\u05d4." },

        { LOG_CANNOT_CHANGE_OWN_ENTRY, "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05d4\u05ea\u05e2\u05dc\u05de\u05d4 \u05de\u05d4\u05e8\u05e9\u05d5\u05de\u05d4 {0}; \u05d4\u05de\u05e9\u05ea\u05de\u05e9\u05d9\u05dd \u05d0\u05d9\u05e0\u05dd \u05d9\u05db\u05d5\u05dc\u05d9\u05dd \u05dc\u05e9\u05e0\u05d5\u05ea \u05d0\u05ea \u05d4\u05e8\u05e9\u05d0\u05d5\u05ea\u05d9\u05d4\u05dd." },

        { EXC_EMPTY_USER, "\u05d0\u05e8\u05d2\u05d5\u05de\u05e0\u05d8 \u05d4\u05de\u05e9\u05ea\u05de\u05e9 \u05d0\u05d9\u05e0\u05d5 \u05d9\u05db\u05d5\u05dc \u05dc\u05d4\u05d9\u05d5\u05ea null." },

        { EXC_EMPTY_PRIVILEGE, "\u05d0\u05e8\u05d2\u05d5\u05de\u05e0\u05d8 \u05d4\u05d4\u05e8\u05e9\u05d0\u05d4 \u05d0\u05d9\u05e0\u05d5 \u05d9\u05db\u05d5\u05dc \u05dc\u05d4\u05d9\u05d5\u05ea null." },

        { EXC_TARGET_EMPTY_NOT_FOLDER, "\u05d4\u05d9\u05e2\u05d3 \u05d4\u05d5\u05d0 null \u05d0\u05d5 \u05e9\u05d0\u05d9\u05e0\u05d5 BIStorageManagerImpl." },

        { EXC_UNSUPPORTED_COPY_MODE, "\u05e4\u05e2\u05d5\u05dc\u05ea \u05de\u05e6\u05d1 \u05d4\u05e2\u05ea\u05e7\u05d4 \u05dc\u05d0 \u05e0\u05ea\u05de\u05db\u05ea." },

        { LOG_NO_CHILD_STATEAGENT, "\u05dc\u05d0 \u05e6\u05d5\u05d9\u05df StateAgent \u05d1\u05df. \u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05d4\u05ea\u05e2\u05dc\u05de\u05d4 \u05de\u05de\u05e1\u05e4\u05e8 \u05d4\u05e6\u05d1\u05d9\u05e8\u05d4 {0}." },

        { EXC_CIRCULAR_REFERENCE, "\u05d4\u05e4\u05e0\u05d9\u05d4 \u05de\u05e2\u05d2\u05dc\u05d9\u05ea \u05d1\u05e2\u05e5 \u05d4\u05e6\u05d1\u05d9\u05e8\u05d4 \u05e9\u05dc StateAgent." },
        { EXC_INVALID_ASSOC_ID, "\u05de\u05d6\u05d4\u05d4 \u05e7\u05d9\u05e9\u05d5\u05e8 \u05dc\u05d0 \u05ea\u05e7\u05e3." },
        { EXC_NO_ROOT_FOLDER, "\u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05d0\u05ea\u05d7\u05d5\u05dc \u05d4\u05d4\u05ea\u05d7\u05d1\u05e8\u05d5\u05ea; \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d0\u05d7\u05d6\u05e8 \u05d0\u05ea \u05ea\u05d9\u05e7\u05d9\u05d9\u05ea \u05d4\u05e9\u05d5\u05e8\u05e9."},
        { EXC_INVALID_NAME, "\u05e9\u05dd \u05d4\u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 \u05d0\u05d9\u05e0\u05d5 \u05d9\u05db\u05d5\u05dc \u05dc\u05d4\u05db\u05d9\u05dc \u05d0\u05e3 \u05dc\u05d0 \u05d0\u05d7\u05d3 \u05de\u05d4\u05ea\u05d5\u05d5\u05d9\u05dd \u05d4\u05d1\u05d0\u05d9\u05dd: {0}"},
        { EXC_INVALID_SCOPE, "\u05d4\u05ea\u05d7\u05d5\u05dd \u05e9\u05e6\u05d5\u05d9\u05df \u05d1-SearchableAttribute \u05d0\u05d9\u05e0\u05d5 \u05ea\u05e7\u05e3. \u05d4\u05d5\u05d0 \u05d7\u05d9\u05d9\u05d1 \u05dc\u05d4\u05d9\u05d5\u05ea \u05de\u05d7\u05e8\u05d5\u05d6\u05ea \u05e9\u05d0\u05d9\u05e0\u05d4 null, \u05e9\u05d0\u05d9\u05e0\u05d4 \u05e8\u05d9\u05e7\u05d4."},
        { EXC_INVALID_PATH, "\u05e9\u05dd \u05d4\u05e0\u05ea\u05d9\u05d1 \u05e9\u05e6\u05d5\u05d9\u05df \u05dc\u05d0 \u05ea\u05e7\u05e3. \u05d0\u05d9\u05df \u05ea\u05de\u05d9\u05db\u05d4 \u05dc\u05e9\u05dd \u05e0\u05ea\u05d9\u05d1 \u05d4\u05de\u05ea\u05d7\u05d9\u05dc \u05d1-'/' ."},
    };

    /**
     * Builds code-prefixed text without arguments: for key 14555 the result is BIB-14555, a space,
     * then the bundle's text. The bundle text is passed as argument {2} rather than parsed as a
     * pattern, so any {0} or quotes it holds appear verbatim. A key absent from in_CB makes
     * getString throw MissingResourceException, and a null in_CB throws NullPointerException.
     */
    public static String getResourceString(String in_nKey, ResourceBundle in_CB)
    {
        return MessageFormat.format(getFormatString(), new Object[] { getProductCode(), in_nKey, in_CB.getString(in_nKey) });
    }
    /**
     * Argument overload: the bundle text is first used as a pattern and filled from in_oOjectArgs,
     * then the filled message is inserted into the outer prefix format.
     */
    public static String getResourceString(String in_nKey, Object[] in_oOjectArgs, ResourceBundle in_CB)
    {
        // getString searches in_CB and then its parent chain. The stored value must be a String,
        // or a ClassCastException results.
        String fmt = in_CB.getString(in_nKey);
        // This pass consumes quoting: a pair of single quotes marks literal text and is dropped,
        // so '/' in the EXC_INVALID_PATH text prints as a bare slash here but keeps its quotes
        // through the other overload. A null args array leaves every placeholder written as it
        // stands.
        String message = MessageFormat.format(fmt, in_oOjectArgs);
        // Because message enters as an argument, braces inside in_oOjectArgs values are not read
        // again as placeholders in this second pass. Example: key 14563 with args {"color"} gives
        // BIB-14563, a space, then the text with color in place of {0}.
        return MessageFormat.format(getFormatString(), new Object[] { getProductCode(), in_nKey, message });
    }
	/**
	 * Fixed prefix placed in slot {0} of the format string; it is the same for every key and both
	 * overloads.
	 */
	static String getProductCode()
    {
        return "BIB";
    }
    /**
     * Pattern that joins product code, key and message with a hyphen and a space. Changing it
     * changes every message both overloads produce.
     */
    static String getFormatString()
    {
      return "{0}-{1} {2}";
    }

}
