/*
 * Supplies Italian message text for the file-mapping storage adapter's error codes as a
 * java.util.ListResourceBundle, which the standard ResourceBundle lookup selects for Italian
 * locales through the _it class-name suffix. Each public constant is a numeric string key from
 * 14800 to 14825. getContents hands the static key-to-text table to the ListResourceBundle base,
 * which builds its lookup map from it the first time a key is requested.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * Keys are matched by string value, so each constant here must equal its counterpart in the other
 * locale bundles. If a value here differed, a lookup made with the other value would find no row
 * in this table.
 */
public class FileAdapterBundle_it extends ListResourceBundle 
{
    /**
     * Codes run consecutively from 14800, one per kind of failure. They are Strings rather than
     * ints because ResourceBundle keys are strings.
     */
    public final static String EXC_OP_NOT_SUPPORTED = "14800";
    public final static String EXC_BIND_ERR = "14801";
    public final static String EXC_DIR_EXISTS_IN_REBIND = "14802";
    public final static String EXC_LOOKUP_ERR = "14803";
    public final static String EXC_UNBIND_DIR = "14804";
    public final static String EXC_DELETE_FAILED = "14805";
    public final static String EXC_RENAME_FAILED = "14806";
    public final static String EXC_CREATE_DIR_FAILED = "14807";
    public final static String EXC_DELETE_DIR_FAILED = "14808";
    public final static String EXC_GETOBJ_ERR = "14809";
    public final static String EXC_GET_ATTRS_ERR = "14810";
    public final static String EXC_MOD_ATTRS_ERR = "14811";
    public final static String EXC_COPY_TO_SUBDIR = "14812";
    public final static String EXC_COPY_MOVE_ERR = "14813";
    public final static String EXC_CLOSE = "14814";

    /**
     * These two codes cover sharing rules between anonymous and named objects rather than
     * file-system I/O.
     */
    public final static String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
    public final static String EXC_NAMED_REF_NOT_EXISTS = "14816";

    /**
     * Codes 14817 to 14822 report setup problems with the root directory or the zip/jar source,
     * plus XML parsing failures.
     */
    public final static String EXC_NO_ROOT_PATH = "14817";
    public final static String EXC_NO_ZIP_FILE = "14818";
    public final static String EXC_ZIP_IO_ERR = "14819";
    public final static String EXC_ROOT_PATH_NOT_EXISTS = "14820";
    public final static String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
    public final static String EXC_XML_PARSE = "14822";

    public final static String EXC_SEARCH_ERR = "14823";
    public final static String EXC_INVALID_FOLDER = "14824";
    
    public final static String EXC_CIRCULAR_REFERENCE = "14825";

    /**
     * Returns the contents of this resource bundle.
     *
     * @return	the contents of this resource bundle.
     */
	public Object[][] getContents() {
		// Returns the same static array on every call. ListResourceBundle reads it once to build
		// its key map; there a null key or value raises NullPointerException, and a repeated key
		// keeps only the later text.
		return sMessageStrings;
	}

	/**
	 * Each row pairs one constant with its Italian text, and every constant above has exactly one
	 * row. For example, getString(EXC_DELETE_FAILED) looks up key 14805 and returns the sentence
	 * about failing to delete the file. Method names such as getObject, and the HTML code tag
	 * around unbind, stay untranslated inside the text.
	 */
	private static final Object[][] sMessageStrings = {
		{EXC_OP_NOT_SUPPORTED, "Questa operazione non è attualmente supportata."},
		{EXC_BIND_ERR, "Si è verificato un errore di input/output durante l'associazione."},
		{EXC_DIR_EXISTS_IN_REBIND, "Impossibile associare un file tramite bind a un nome già associato come una directory."},
		{EXC_LOOKUP_ERR, "Si è verificato un errore di input/output durante la ricerca."},
		{EXC_UNBIND_DIR, "Impossibile eliminare una directory utilizzando il metodo <code>unbind</code>."},
		{EXC_DELETE_FAILED, "Tentativo di eliminazione del file specificato dal file system non riuscito."},
		{EXC_RENAME_FAILED, "Tentativo di ridenominazione del file specificato sul file system non riuscito."},
		{EXC_CREATE_DIR_FAILED, "Tentativo di creazione della directory specificata sul file system non riuscito."},
		{EXC_DELETE_DIR_FAILED, "Tentativo di eliminazione della directory specificata dal file system non riuscito."},
		{EXC_GETOBJ_ERR, "Si è verificato un errore di input/output durante la procedura getObject."},
		{EXC_GET_ATTRS_ERR, "Si è verificato un errore di input/output durante la procedura getAttribute."},
		{EXC_MOD_ATTRS_ERR, "Si è verificato un errore di input/output durante la procedura modifyAttribute."},
		{EXC_COPY_TO_SUBDIR, "Impossibile copiare o spostare una directory nei relativi elementi figli."},
		{EXC_COPY_MOVE_ERR, "Si è verificato un errore di input/output durante la copia o lo spostamento."},
		{EXC_CLOSE, "Impossibile chiudere il file attivo."},
		{EXC_ANONYMOUS_SHARED_BY_NAMED, "L'oggetto anonimo non può essere condiviso da un oggetto denominato e un oggetto anonimo."},
		{EXC_NAMED_REF_NOT_EXISTS, "È stato rimosso un oggetto aggregato denominato."},

		{EXC_NO_ROOT_PATH, "Il percorso radice non è stato specificato."},
		{EXC_NO_ZIP_FILE, "Il file zip o jar non è stato specificato."},
		{EXC_ZIP_IO_ERR, "Si è verificato un errore di input/output durante la lettura del file zip o jar."},
		{EXC_ROOT_PATH_NOT_EXISTS, "Il percorso radice non esiste."},
		{EXC_ROOT_PATH_NOT_DIRECTORY, "Il percorso radice specificato non è una directory."},
		
		{EXC_XML_PARSE, "Si è verificato un errore durante l'analisi del file XML"},
		{EXC_SEARCH_ERR, "Si è verificato un errore di input/output durante la ricerca."},
		{EXC_INVALID_FOLDER, "Percorso della cartella non valido."},
		
		{EXC_CIRCULAR_REFERENCE, "Rilevato riferimento circolare nella gerarchia oggetti."},
	};
}
