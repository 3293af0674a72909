/*
 * Supplies Spanish message texts for the file adapter's error codes through the standard Java
 * resource bundle mechanism. The public constants define the lookup keys, each a five-digit code
 * string from "14800" to "14825", and the private sMessageStrings table pairs every key with its
 * Spanish text. ResourceBundle.getBundle picks this class when the requested locale's language is
 * Spanish, by matching the "_es" suffix of the class name, and then answers key lookups from
 * getContents. Callers look messages up by key, so each constant must keep the same value as its
 * counterpart in the other language bundles.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only member this class must supply; key
 * lookup, caching and fallback to a parent bundle come from the library class.
 */
public class FileAdapterBundle_es extends ListResourceBundle
{
   /**
    * Returns rows in which element 0 is the code string and element 1 is its message;
    * ListResourceBundle reads these pairs into its own lookup table when the first key is
    * requested.
    */
   public Object[][] getContents()
   {
      // The shared static table itself is returned, so every instance of this bundle exposes the
      // same 26 pairs.
      return sMessageStrings;
   }

   /**
    * Codes rise in steps of one from "14800". A new message needs both a new constant here and a
    * matching row in sMessageStrings; a key with no row falls through to a parent bundle, or
    * getString throws MissingResourceException.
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
   /**
    * Codes 14817 to 14821 cover a missing, nonexistent or non-directory root path and a missing or
    * unreadable zip or jar file, as their message texts show.
    */
   public static final String EXC_NO_ROOT_PATH = "14817";
   public static final String EXC_NO_ZIP_FILE = "14818";
   public static final String EXC_ZIP_IO_ERR = "14819";
   public static final String EXC_ROOT_PATH_NOT_EXISTS = "14820";
   public static final String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
   public static final String EXC_XML_PARSE = "14822";
   public static final String EXC_SEARCH_ERR = "14823"; 
   public static final String EXC_INVALID_FOLDER = "14824";
   /**
    * Last code in the sequence; the table below holds exactly one row per constant, in the same
    * order, although lookup goes by key and does not depend on row order.
    */
   public static final String EXC_CIRCULAR_REFERENCE = "14825";


/**   
 * This string array maps the error codes above
 * to message text
 */
private static final Object[][] sMessageStrings =
{
    {EXC_OP_NOT_SUPPORTED, "Esta operaci\u00f3n no est\u00e1 soportada actualmente."},
    {EXC_BIND_ERR, "Se ha producido un error de entrada/salida durante el enlace."},
    {EXC_DIR_EXISTS_IN_REBIND, "No se puede enlazar un archivo con un nombre ya enlazado como directorio."},
    {EXC_LOOKUP_ERR, "Se ha producido un error de entrada/salida durante la consulta."},
    {EXC_UNBIND_DIR, "No se puede suprimir un directorio utilizando el m\u00E9todo <c\u00F3digo>unbind</c\u00F3digo>."},
    {EXC_DELETE_FAILED, "Fallo al intentar suprimir el archivo especificado del sistema de archivos."},
    {EXC_RENAME_FAILED, "Fallo al intentar cambiar el nombre del archivo especificado en el sistema de archivos."},
    {EXC_CREATE_DIR_FAILED, "Fallo al intentar crear el directorio especificado en el sistema de archivos."},
    {EXC_DELETE_DIR_FAILED, "Fallo al intentar suprimir el directorio especificado del sistema de archivos."},
    {EXC_GETOBJ_ERR, "Se ha producido un error de entrada/salida durante getObject."}, 
    {EXC_GET_ATTRS_ERR, "Se ha producido un error de entrada/salida durante getAttribute."},
    {EXC_MOD_ATTRS_ERR, "Se ha producido un error de entrada/salida durante modifyAttribute."},
    {EXC_COPY_TO_SUBDIR, "No se puede copiar o mover un directorio a sus secundarios."},
    {EXC_COPY_MOVE_ERR, "Se ha producido un error de entrada/salida durante la copia o el movimiento."},
    {EXC_CLOSE, "No se ha podido cerrar el archivo activo."},
    {EXC_ANONYMOUS_SHARED_BY_NAMED, "Un objeto con nombre y un objeto an\u00f3nimo no pueden compartir un objeto an\u00f3nimo."},
    {EXC_NAMED_REF_NOT_EXISTS, "Se ha eliminado un objeto agregado especificado."},
    {EXC_NO_ROOT_PATH, "No se ha especificado la ruta de acceso de ra\u00edz."},
    {EXC_NO_ZIP_FILE, "No se ha especificado el archivo zip o jar."},
    {EXC_ZIP_IO_ERR, "Se ha producido un error de entrada/salida al leer el archivo zip o jar."},
    {EXC_ROOT_PATH_NOT_EXISTS, "No existe la ruta de acceso de ra\u00edz."},
    {EXC_ROOT_PATH_NOT_DIRECTORY, "La ruta de acceso de ra\u00edz especificada no es un directorio"},
    {EXC_XML_PARSE, "Se ha producido un error al analizar el archivo XML"},
    {EXC_SEARCH_ERR, "Se ha producido un error de entrada/salida durante la b\u00fasqueda."},
    {EXC_INVALID_FOLDER, "Ruta de acceso de la carpeta no v\u00E1lida."},
    {EXC_CIRCULAR_REFERENCE, "Se ha detectado una referencia circular en la jerarqu\u00eda de objetos."}
};
}
