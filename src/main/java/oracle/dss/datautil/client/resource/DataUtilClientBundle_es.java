/*
 * Supplies Spanish texts for error messages as a java.util.ListResourceBundle, keyed by the string
 * IDs BIB-18000 through BIB-18022. Each public constant names one ID, and getContents gives the
 * base class a static two-column table that pairs each constant with its text. ResourceBundle then
 * answers getString lookups from that table, and asks the bundle's parent for any key missing
 * here.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

public class DataUtilClientBundle_es extends ListResourceBundle {

	// keys for the exception messages in this bundle
	public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
	/**
	 * Every ID is a distinct string, and the same values appear in the other locale bundles of
	 * this package. A caller can therefore pass any of these inlined constants to whichever bundle
	 * getBundle picks for the locale.
	 */
	public static final String EXC_NOT_CONTEXT = "BIB-18001";
	public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
	public static final String EXC_LOOKUP_ERR = "BIB-18003";
	public static final String EXC_CONNECT_ERR = "BIB-18004";
	public static final String EXC_ATTACH_ERR = "BIB-18005";
	public static final String EXC_PARSE_ERR = "BIB-18006";
	public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
	public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
	public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
	public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
	public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
	public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
	public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";
	/**
	 * The message carries a {0} placeholder. getString returns it literally, so the caller must
	 * format it, for example with java.text.MessageFormat, passing the calculation name as the
	 * first argument.
	 */
	public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";

	/**
	 * Also takes the name as {0}. Formatting it with the argument Calc1 yields "Calc1 ya existe.
	 * ¿Desea sustituirlo?".
	 */
	public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";

	public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
	public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
	public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
	public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
	public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
	public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
	/**
	 * This is the highest ID. A new key needs both a constant here and a matching row in the table
	 * below, or a lookup for it falls through to the parent bundle and ends in
	 * MissingResourceException if no bundle has it.
	 */
	public static final String EXC_AWINSTALL_ERROR = "BIB-18022";

	/**
	 * Returns the message bundle.
	 * 
	 * @return the message bundle as an array of key and value pairs.
	 */
	public Object[][] getContents() {
		// Returns the static array itself, not a copy, so every instance shares one table. The
		// base class reads it once, on the first lookup, and builds its own key-to-text map from
		// it.
		return sMessageStrings;
	}

	/**
	 * The array of message IDs and messages.
	 */
	private static final Object sMessageStrings[][] = { 
		{ EXC_NO_PERSISTENCEMANAGER, "No se ha registrado InitialPersistenceManager con ManagerFactory" }, 
		{ EXC_NOT_CONTEXT, "La ruta de acceso resuelta no es una carpeta" }, 
		{ EXC_NOT_METADATAMANAGER, "El objeto cargado no es un objeto de MetadataManager" },
		{ EXC_LOOKUP_ERR, "Se ha producido un error durante la consulta." }, 
		{ EXC_CONNECT_ERR, "Se ha producido un error durante la conexión." }, 
		{ EXC_ATTACH_ERR, "Se ha producido un error durante el anexo." }, 
		{ EXC_PARSE_ERR, "Se ha producido un error al analizar el archivo de configuración." }, 
		{ EXC_METADATAMANAGER_ERR, "Se ha producido una excepción de MetadataManager." },
		{ EXC_QUERYCONTEXT_NOT_SET, "No se ha definido ningún QueryContext" }, 
		{ EXC_SELECTION_NOT_SET, "No se ha definido ninguna selección" }, 
		{ EXC_QUERYACCESS_NOT_CREATED, "No se ha podido crear QueryAccess" }, 
		{ EXC_DATAACCESS_NOT_CREATED, "No se ha podido crear DataAccess" }, 
		{ EXC_UNEXPECTED_ERROR, "Se ha producido un error inesperado." }, 
		{ EXC_PERSISTENCEMANAGER_ERR, "Se ha producido una excepción de PersistenceManager." }, 
		{ EXC_CIRCULAR_REFERENCE, "No se puede guardar el cálculo con el nombre {0} porque este nombre ya se utiliza actualmente en el propio cálculo." },
		{ EXC_OVERWRITE_CALCULATION, "{0} ya existe. ¿Desea sustituirlo?" }, 
		{ EXC_CALCSTEP_NOT_SET, "No se puede editar un cálculo que no se ha definido." }, 
		{ EXC_METADATAMANAGER_NOT_SET, "La propiedad MetadataManager no está definida." },
		{ EXC_CALCULATION_NOT_CREATED, "No se ha podido crear un cálculo para el paso de cálculo especificado." },
		{ EXC_FOLDER_NOT_FOUND, "No se ha podido recuperar el nombre de la carpeta del paso de cálculo." },
		{ EXC_PERSISTENCE_NOT_SET, "No se ha especificado ninguna conexión persistente para MetadataManager." }, 
		{ EXC_CALCULATION_NOT_SAVED, "No se ha podido guardar el cálculo en la carpeta especificada." },
		{ EXC_AWINSTALL_ERROR, "Se ha producido un error durante la carga en bloque de los cálculos de la dimensión en el espacio de trabajo analítico." }, };

}
