/*
 * Holds the Polish texts for the file adapter's error messages, keyed by numeric strings, in the
 * form ListResourceBundle expects. The public constants name the keys, and getContents returns a
 * static table that joins each key to its message. ResourceBundle.getBundle picks this class for
 * pl locales. The base class turns the table into a map on the first lookup and answers each later
 * getString call from it.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle creates this class reflectively, which needs the public no-argument constructor
 * that Java supplies here because no other constructor is declared.
 */
public class FileAdapterBundle_pl extends ListResourceBundle {

    /**
     * Key values must stay identical to those of the other language bundles. getString for a key
     * that is absent here passes on to the parent bundle, and when no bundle in the chain has the
     * key, a MissingResourceException is thrown.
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
     * The 26 keys, 14800 through 14825, are compile-time constants, so callers that use them hold
     * copies of the strings. Altering one here reaches those callers only once they are
     * recompiled.
     */
    public static final String EXC_CIRCULAR_REFERENCE = "14825";

    /**
     * While building its map, ListResourceBundle reads every row of this result, with index 0 as
     * the key and index 1 as the message. A null key or message makes that load fail with
     * NullPointerException, and when two rows share a key the later one wins.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the single static table rather than a new one, so each bundle instance reads
        // the same rows.
        return sMessageStrings;
    }

    /**
     * Every constant above appears in exactly one row, so each key resolves in this bundle. The
     * comma after the last row is legal in a Java array initializer and adds no empty row. The
     * EXC_UNBIND_DIR message includes literal <code> tags, which come back as part of the string.
     */
    private static final Object[][] sMessageStrings =
        {
            { EXC_OP_NOT_SUPPORTED, "Ta operacja obecnie nie jest obsługiwana." },
            { EXC_BIND_ERR, "Wystąpił błąd wejścia-wyjścia podczas wiązania." },
            { EXC_DIR_EXISTS_IN_REBIND, "Nie można związać pliku o nazwie już związanej jako katalog." },
            { EXC_LOOKUP_ERR, "Wystąpił błąd wejścia-wyjścia podczas wyszukiwania." },
            { EXC_UNBIND_DIR, "Nie można usunąć katalogu używając metody <code>unbind</code>." },
            { EXC_DELETE_FAILED,
                    "Próba usunięcia podanego pliku z systemu plików zakończyła się niepowodzeniem." },
            { EXC_RENAME_FAILED,
                    "Próba zmiany nazwy podanego pliku w systemie plików zakończyła się niepowodzeniem." },
            { EXC_CREATE_DIR_FAILED,
                    "Próba utworzenia podanego katalogu w systemie plików zakończyła się niepowodzeniem." },
            { EXC_DELETE_DIR_FAILED,
                    "Próba usunięcia podanego katalogu z systemu plików zakończyła się niepowodzeniem." },
            { EXC_GETOBJ_ERR, "Wystąpił błąd wejścia-wyjścia podczas pobierania obiektu." },
            { EXC_GET_ATTRS_ERR, "Wystąpił błąd wejścia-wyjścia podczas pobierania atrybutu." },
            { EXC_MOD_ATTRS_ERR, "Wystąpił błąd wejścia-wyjścia podczas modyfikowania atrybutu." },
            { EXC_COPY_TO_SUBDIR, "Nie można skopiować ani przenieść katalogu do jego katalogu podrzędnego." },
            { EXC_COPY_MOVE_ERR, "Wystąpił błąd wejścia-wyjścia podczas kopiowania lub przenoszenia." },
            { EXC_CLOSE, "Nie można zamknąć aktywnego pliku." },
            { EXC_ANONYMOUS_SHARED_BY_NAMED,
                    "Obiekt anonimowy nie może być współużytkowany przez obiekt nazwany ani przez obiekt anonimowy." },
            { EXC_NAMED_REF_NOT_EXISTS, "Nazwany obiekt agregacja został usunięty." },
            { EXC_NO_ROOT_PATH, "Nie podano ścieżki głównej." },
            { EXC_NO_ZIP_FILE, "Nie podano pliku zip bądź jar." },
            { EXC_ZIP_IO_ERR, "Wystąpił błąd wejścia-wyjścia podczas odczytywania pliku ZIP lub JAR." },
            { EXC_ROOT_PATH_NOT_EXISTS, "Ścieżka główna nie istnieje." },
            { EXC_ROOT_PATH_NOT_DIRECTORY, "Podana ścieżka główna nie prowadzi do katalogu" },
            { EXC_XML_PARSE, "Wystąpił błąd podczas analizy składniowej pliku XML" },
            { EXC_SEARCH_ERR, "Wystąpił błąd wejścia-wyjścia podczas wyszukiwania." },
            { EXC_INVALID_FOLDER, "Niepoprawna ścieżka folderu."},
            { EXC_CIRCULAR_REFERENCE, "W hierarchii obiektów wykryto odwołanie cykliczne."},
        };
}
