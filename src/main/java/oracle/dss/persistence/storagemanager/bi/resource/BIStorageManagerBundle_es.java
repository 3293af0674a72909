/*
 * Holds the Spanish message table for a ListResourceBundle, plus static helpers that turn a key
 * into a prefixed message. The key constants feed sMessageStrings, and getContents exposes that
 * table to ResourceBundle's lookup. getResourceString reads the text for a key from whichever
 * bundle the caller passes, optionally substitutes values, then prepends "BIB" and the key. Key
 * values, the product code and the format string match the German bundle, so identical keys
 * produce identical prefixes in both languages.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Defines a Spanish language bundle of messages.
 */
public class BIStorageManagerBundle_es extends ListResourceBundle {
    /**
     * Every key is a numeric string from 14550 through 14589, and the same value is both the
     * ResourceBundle key and the {1} part of the formatted prefix. Changing a value alters the
     * shown prefix and leaves this table out of step with the German one, which defines the same
     * numbers.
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
    public static final String LOG_ATTR_IGNORED = "14563";
    public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
    public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
    /**
     * Its text uses {0}, {1} and {2} for the attribute key, the received type and the expected
     * type. Callers need the overload that takes values, with at least three elements, to fill
     * them all.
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
     * The characters shown in this message arrive through {0}, so this entry only reads correctly
     * through the overload that takes substitution values.
     */
    public static final String EXC_INVALID_NAME = "14587";
    public static final String EXC_INVALID_SCOPE = "14588";
    public static final String EXC_INVALID_PATH = "14589";

    /**
     * ListResourceBundle reads this table when the bundle first resolves a key. A null key or
     * value in any row makes that load fail with NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static array itself, so all instances of this bundle share the same rows.
        return sMessageStrings;
    }

    private static final Object[][] sMessageStrings = {{EXC_EMPTY_NAME,
        "El argumento de nombre es nulo o est\u00e1 vac\u00edo. No se ha " +
            "proporcionado ning\u00fan nombre de carpeta o de objeto."},
        {EXC_NO_PARENTFOLDER, "No se ha encontrado la carpeta principal en la que " +
            "desea crear la nueva carpeta."},
        {CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl no tiene un adaptador activo."},
        {CNSTR_NO_FOLDERID, "BIStoragemanagerImpl no tiene un identificador de carpeta."},
        {EXC_NO_NEW_FOLDERID, "No se ha devuelto ning\u00fan identificador de carpeta."},
        {EXC_FOLDER_NOT_FOUND, "No se ha encontrado la carpeta."},
        {EXC_NAME_NOT_BOUND_TO_FOLDER, "El nombre no est\u00e1 enlazado a la carpeta."},
        {EXC_OBJECT_NOT_STATEAGENT, "El objeto no es StateAgent."},
        {EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Uno de los objetos agregados de StateAgent " +
            "tiene nombre, pero no tiene un identificador de objeto."},
        {EXC_NO_OBJECT_TYPE_SPECIFIED, "StateAgent o uno de sus objetos agregados no tiene " +
            "OBJECT_TYPE especificado."},
        {EXC_NO_UPDATEATTRIBUTES, "No se ha actualizado ning\u00fan atributo de " +
            "StorageManager."},
        {EXC_ERROR_BUILDING_FULL_PATHNAME, "Error al crear el nombre de ruta de " +
            "acceso completa para la carpeta."},
        {LOG_EMPTY_STATEAGENT, "No se han podido fusionar los atributos porque " +
            "StateAgent era nulo."},
        {LOG_ATTR_IGNORED, "Se ha ignorado el atributo con la clave {0} porque la clave " +
            "de atributo no era v\u00e1lida."},
        {EXC_OBJECT_NAME_TO_LONG, "El nombre del objeto era demasiado largo."},
        {LOG_ATTR_IGNORED_NO_VALUE, "Se ha ignorado el atributo con la clave {0} porque " +
            "no contiene un valor de atributo."},
        {LOG_ATTR_IGNORED_WRONG_DATATYPE, "Se ha ignorado el atributo con la clave {0} " +
            "porque el valor de atributo especificado tiene un tipo de dato incorrecto: Se ha " +
            "recibido el tipo de dato {1}, pero se esperaba {2}."},
        {EXC_NULL_NAME, "El nombre de argumento era nulo. No se ha proporcionado ning\u00fan " +
            "nombre de carpeta u objeto."},
        {EXC_OBJECT_ID_NULL, "El argumento de identificador de objeto era nulo."},
        {EXC_NOT_FOUND_EXCEPTION, "No se ha encontrado el objeto: Puede que no tenga acceso " +
            "o que ya no exista el objeto seleccionado."},
        {EXC_PATHNAME_NOT_THE_SAME, "Los nombres de rutas de acceso intermedias de los " +
            "nombres anterior y nuevo no coinciden."},
        {EXC_NEW_NAME_IS_THE_SAME, "El nuevo nombre es igual que el nombre anterior."},
        {LOG_OPERATION_IGNORED, "Se ha ignorado la operaci\u00f3n de modificaci\u00f3n de atributo " +
            "con la clave {0} porque la operaci\u00f3n no estaba soportada."},
        {LOG_ATTRIBUTE_READONLY_IGNORED, "Se ha ignorado el atributo con la clave {0} " +
            "porque era un atributo de s\u00f3lo lectura."},
        {EXC_NOT_ALLOWED_ON_ROOT, "No est\u00e1 permitida la operaci\u00f3n en la carpeta ra\u00edz."},
        {EXC_DIRECTORY_NOT_FOUND, "No se ha encontrado la carpeta en la que desea realizar la b\u00fasqueda."},
        {EXC_ENTRIES_NOT_NULL, "No se ha proporcionado ninguna entrada y no debe ser nula."},
        {LOG_ENTRY_IGNORED, "Se ha ignorado la entrada {0}: No implementa AclEntry o " +
            "no se ha especificado ning\u00fan privilegio."},
        {LOG_CANNOT_CHANGE_OWN_ENTRY, "Se ha ignorado la entrada {0}: Los usuarios no " +
            "pueden cambiar sus propios privilegios."},
        {EXC_EMPTY_USER, "El argumento de usuario no puede ser nulo."},
        {EXC_EMPTY_PRIVILEGE, "El argumento de privilegio no puede ser nulo."},
        {EXC_TARGET_EMPTY_NOT_FOLDER, "El destino es nulo o no es BIStorageManagerImpl."},
        {EXC_UNSUPPORTED_COPY_MODE, "Operaci\u00f3n de modo de copia no soportado."},
        {LOG_NO_CHILD_STATEAGENT, "No se ha especificado ning\u00fan StateAgent " +
            "secundario: N\u00famero de agregaci\u00f3n {0} ignorado."},
        {EXC_CIRCULAR_REFERENCE, "Referencia circular en el \u00e1rbol de agregaciones de " +
            "StateAgent."},
        {EXC_INVALID_ASSOC_ID, "Identificador de asociaci\u00f3n no v\u00e1lido."},
        {EXC_NO_ROOT_FOLDER, "Error al inicializar la conexi\u00f3n. No se ha podido " +
            "recuperar la carpeta ra\u00edz."},
        {EXC_INVALID_NAME, "El nombre del objeto no puede contener ninguno de los " +
            "siguientes caracteres: {0}"},
        {EXC_INVALID_SCOPE, "El \u00e1mbito especificado en SearchableAttribute no es " +
            "v\u00e1lido. Debe ser una cadena no nula y no vac\u00eda."},
        {EXC_INVALID_PATH, "El nombre de la ruta de acceso especificada no es v\u00e1lido. " +
            "Los nombres de ruta de acceso con '/' al principio no est\u00e1n soportados."},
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
        // The looked-up text is slotted in as {2}, untouched by pattern parsing, so
        // EXC_INVALID_ASSOC_ID with this bundle gives "BIB-14585 Identificador de asociación no
        // válido.". The language comes from res, not from this class, so calling this method on
        // BIStorageManagerBundle_es with a German res returns German text.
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
        // The stored text is parsed as a MessageFormat pattern, with a supplying {0}, {1}, ... in
        // order. Quotes in the pattern are consumed, so the '/' in the EXC_INVALID_PATH text would
        // come out as a bare slash here, while the single-key overload keeps the quotes.
        String s = java.text.MessageFormat.format(res.getString(k), a);
        // Wraps the finished text the same way as the single-key overload, so LOG_ENTRY_IGNORED
        // with a = {"e1"} gives a result beginning "BIB-14577 Se ha ignorado la entrada e1: ...".
        // Values containing braces survive, because s is passed as an argument and is not parsed
        // again.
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
