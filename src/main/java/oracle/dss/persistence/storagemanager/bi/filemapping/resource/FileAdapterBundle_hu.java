/*
 * Supplies Hungarian texts for the file adapter's error codes through Java's ListResourceBundle.
 * The constants "14800" to "14825" serve as lookup keys, and sMessageStrings pairs each with a
 * Hungarian message, row for row in the order the constants are declared. ResourceBundle.getBundle
 * selects this class for Hungarian locales by its "_hu" suffix, after which getString resolves a
 * key against the pairs that getContents supplies. The key values repeat those of the other
 * language bundles, so one key reaches the matching message in whichever locale is active.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * All lookup behaviour, including fallback to a parent bundle when a key is absent, is inherited;
 * only the message table is defined here.
 */
public class FileAdapterBundle_hu extends ListResourceBundle
{
   /**
    * Supplies the rows ListResourceBundle turns into its internal lookup table the first time any
    * key is requested, so later lookups do not call this method again.
    */
   public Object[][] getContents()
   {
      // The static array is handed out without copying, so every instance of this bundle shares
      // the same rows.
      return sMessageStrings;
   }

   /**
    * Keys are code strings because ListResourceBundle requires string keys; the sequence begins at
    * "14800" and rises by one per constant.
    */
   public static final String EXC_OP_NOT_SUPPORTED = "14800"; 
   public static final String EXC_BIND_ERR = "14801"; 
   public static final String EXC_DIR_EXISTS_IN_REBIND = "14802";
   public static final String EXC_LOOKUP_ERR = "14803";  
   public static final String EXC_UNBIND_DIR = "14804";
   /**
    * Codes 14805 to 14808 cover failed delete, rename and directory create or delete attempts in
    * the file system.
    */
   public static final String EXC_DELETE_FAILED = "14805";
   public static final String EXC_RENAME_FAILED = "14806";
   public static final String EXC_CREATE_DIR_FAILED = "14807";
   public static final String EXC_DELETE_DIR_FAILED = "14808";
   public static final String EXC_GETOBJ_ERR = "14809"; 
   public static final String EXC_GET_ATTRS_ERR = "14810";
   public static final String EXC_MOD_ATTRS_ERR = "14811";
   public static final String EXC_COPY_TO_SUBDIR = "14812";
   public static final String EXC_COPY_MOVE_ERR = "14813";
   /**
    * Code 14814 reports that the active file could not be closed, separate from the input/output
    * errors of the codes before it.
    */
   public static final String EXC_CLOSE = "14814";
   public static final String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
   public static final String EXC_NAMED_REF_NOT_EXISTS = "14816";
   public static final String EXC_NO_ROOT_PATH = "14817";
   public static final String EXC_NO_ZIP_FILE = "14818";
   /**
    * Code 14819 covers input/output errors while reading the zip or jar file, and 14818 the case
    * where no such file was given.
    */
   public static final String EXC_ZIP_IO_ERR = "14819";
   public static final String EXC_ROOT_PATH_NOT_EXISTS = "14820";
   public static final String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
   public static final String EXC_XML_PARSE = "14822";
   public static final String EXC_SEARCH_ERR = "14823"; 
   public static final String EXC_INVALID_FOLDER = "14824";
   /**
    * Last of the 26 keys; its row is also the last in sMessageStrings, and any new code needs both
    * a constant and a row so lookups do not fail with MissingResourceException.
    */
   public static final String EXC_CIRCULAR_REFERENCE = "14825";


/**   
 * This string array maps the error codes above
 * to message text
 */
private static final Object[][] sMessageStrings =
{
    {EXC_OP_NOT_SUPPORTED, "Ez a m\u0171velet jelenleg nem t\u00E1mogatott."},
    {EXC_BIND_ERR, "Kimeneti/bemeneti hiba t\u00F6rt\u00E9nt a hozz\u00E1rendel\u00E9s k\u00F6zben."},
    {EXC_DIR_EXISTS_IN_REBIND, "Nem lehet olyan nevet rendelni a f\u00E1jlhoz, amely m\u00E1r k\u00F6nyvt\u00E1rn\u00E9vk\u00E9nt szerepel."},
    {EXC_LOOKUP_ERR, "Kimeneti/bemeneti hiba t\u00F6rt\u00E9nt a keres\u00E9s k\u00F6zben."},
    {EXC_UNBIND_DIR, "Nem lehet k\u00F6nyvt\u00E1rat t\u00F6r\u00F6lni az <code>unbind</code> met\u00F3dussal."},
    {EXC_DELETE_FAILED, "Sikertelen k\u00EDs\u00E9rlet a megadott f\u00E1jl f\u00E1jlrendszerb\u0151l val\u00F3 t\u00F6rl\u00E9s\u00E9re"},
    {EXC_RENAME_FAILED, "Sikertelen k\u00EDs\u00E9rlet a megadott f\u00E1jl f\u00E1jlrendszeren bel\u00FCli \u00E1tnevez\u00E9s\u00E9re"},
    {EXC_CREATE_DIR_FAILED, "Sikertelen k\u00EDs\u00E9rlet a megadott k\u00F6nyvt\u00E1r f\u00E1jlrendszerben val\u00F3 l\u00E9trehoz\u00E1s\u00E1ra"},
    {EXC_DELETE_DIR_FAILED, "Sikertelen k\u00EDs\u00E9rlet a megadott k\u00F6nyvt\u00E1r f\u00E1jlrendszerb\u0151l val\u00F3 t\u00F6rl\u00E9s\u00E9re"},
    {EXC_GETOBJ_ERR, "Kimeneti/bemeneti hiba t\u00F6rt\u00E9nt a getObject m\u0171velet k\u00F6zben."}, 
    {EXC_GET_ATTRS_ERR, "Kimeneti/bemeneti hiba t\u00F6rt\u00E9nt a getAttribute m\u0171velet k\u00F6zben."},
    {EXC_MOD_ATTRS_ERR, "Kimeneti/bemeneti hiba t\u00F6rt\u00E9nt a modifyAttribute m\u0171velet k\u00F6zben."},
    {EXC_COPY_TO_SUBDIR, "K\u00F6nyvt\u00E1rat gyermek\u00E9be m\u00E1solni vagy \u00E1thelyezni nem lehet."},
    {EXC_COPY_MOVE_ERR, "Kimeneti/bemeneti hiba t\u00F6rt\u00E9nt a m\u00E1sol\u00E1s vagy \u00E1thelyez\u00E9s k\u00F6zben."},
    {EXC_CLOSE, "Az akt\u00EDv f\u00E1jlt nem lehet bez\u00E1rni."},
    {EXC_ANONYMOUS_SHARED_BY_NAMED, "A n\u00E9vtelen objektumot nem haszn\u00E1lhatja k\u00F6z\u00F6sen egy elnevezett \u00E9s egy n\u00E9vtelen objektum."},
    {EXC_NAMED_REF_NOT_EXISTS, "\u00C1thelyez\u00E9sre ker\u00FClt egy elnevezett \u00F6sszes\u00EDtett objektum."},
    {EXC_NO_ROOT_PATH, "A gy\u00F6k\u00E9r el\u00E9r\u00E9si \u00FAtvonala nincs megadva."},
    {EXC_NO_ZIP_FILE, "Nincs megadva a zip- vagy jar- f\u00E1jl."},
    {EXC_ZIP_IO_ERR, "Kimeneti/bemeneti hiba t\u00F6rt\u00E9nt a zip- vagy jar-f\u00E1jl olvas\u00E1sa k\u00F6zben."},
    {EXC_ROOT_PATH_NOT_EXISTS, "A gy\u00F6k\u00E9rk\u00F6nyvt\u00E1r el\u00E9r\u00E9si \u00FAtvonala nem l\u00E9tezik."},
    {EXC_ROOT_PATH_NOT_DIRECTORY, "A gy\u00F6k\u00E9rk\u00F6nyvt\u00E1r megadott el\u00E9r\u00E9si \u00FAtvonala nem k\u00F6nyvt\u00E1r."},
    {EXC_XML_PARSE, "Hiba t\u00F6rt\u00E9nt az XML-f\u00E1jl elemz\u00E9se k\u00F6zben."},
    {EXC_SEARCH_ERR, "Kimeneti/bemeneti hiba t\u00F6rt\u00E9nt a keres\u00E9s k\u00F6zben."},
    {EXC_INVALID_FOLDER, "\u00C9rv\u00E9nytelen mappa\u00FAtvonal"},
    {EXC_CIRCULAR_REFERENCE, "Az objektumhierarchi\u00E1ban k\u00F6rk\u00F6r\u00F6s hivatkoz\u00E1s fordul el\u0151."}
};
}
