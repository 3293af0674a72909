/*
 * Supplies French texts for the file adapter's error codes. The public string constants, "14800"
 * through "14825", are the keys, and sMessageStrings maps each one to its message in the same
 * order as the constants are declared. ResourceBundle.getBundle chooses this class for French
 * locales by its "_fr" suffix, and ListResourceBundle then answers getString calls by searching
 * the pairs returned from getContents. Because the same key values are declared in each language
 * bundle, code that formats an error by key gets the French text whenever the French locale is
 * selected.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle keeps the class down to a static table; the library class
 * provides key enumeration, lookup and parent fallback.
 */
public class FileAdapterBundle_fr extends ListResourceBundle
{
   /**
    * Gives ListResourceBundle the two-element rows it expects, code first and message second; the
    * library reads them into its lookup table once, on the first key request.
    */
   public Object[][] getContents()
   {
      // The static array is returned directly, so the same 26 rows back every instance of this
      // bundle.
      return sMessageStrings;
   }

   /**
    * Every key here has a row in sMessageStrings; one left out would make getString search the
    * parent bundle and throw MissingResourceException if no parent has it.
    */
   public static final String EXC_OP_NOT_SUPPORTED = "14800"; 
   public static final String EXC_BIND_ERR = "14801"; 
   public static final String EXC_DIR_EXISTS_IN_REBIND = "14802";
   public static final String EXC_LOOKUP_ERR = "14803";  
   public static final String EXC_UNBIND_DIR = "14804";
   /**
    * Codes 14805 to 14808 report failed deletion, renaming and creation of files or directories in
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
   public static final String EXC_CLOSE = "14814";
   /**
    * Codes 14815 and 14816 concern shared anonymous objects and named aggregate objects rather
    * than file system operations.
    */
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
    * Final key; together with "14800" it bounds the contiguous range of 26 codes handled by these
    * bundles.
    */
   public static final String EXC_CIRCULAR_REFERENCE = "14825";


  /**
 * This string array maps the error codes above
 * to message text
 */

private static final Object[][] sMessageStrings =
{
    {EXC_OP_NOT_SUPPORTED, "Cette op\u00E9ration n'est pas prise en charge actuellement."},
    {EXC_BIND_ERR, "Une erreur d'entr\u00E9e/sortie est survenue lors de la liaison (bind)."},
    {EXC_DIR_EXISTS_IN_REBIND, "Impossible de lier (bind) un dossier \u00E0 un nom d\u00E9j\u00E0 li\u00E9 \u00E0 un r\u00E9pertoire."},
    {EXC_LOOKUP_ERR, "Une erreur d'entr\u00E9e/sortie est survenue lors de la recherche."},
    {EXC_UNBIND_DIR, "Impossible de supprimer un r\u00E9pertoire \u00E0 l'aide de la m\u00E9thode <code>unbind</code>."},
    {EXC_DELETE_FAILED, "Echec de la tentative de suppression du fichier indiqu\u00E9 du syst\u00E8me de fichiers."},
    {EXC_RENAME_FAILED, "La tentative de changement de nom du fichier indiqu\u00E9 dans le syst\u00E8me de fichiers a \u00E9chou\u00E9."},
    {EXC_CREATE_DIR_FAILED, "Echec de la tentative de cr\u00E9ation du r\u00E9pertoire indiqu\u00E9 dans le syst\u00E8me de fichiers."},
    {EXC_DELETE_DIR_FAILED, "Echec de la tentative de suppression du r\u00E9pertoire indiqu\u00E9 du syst\u00E8me de fichiers."},
    {EXC_GETOBJ_ERR, "Une erreur d'entr\u00E9e/sortie est survenue lors de l'op\u00E9ration getObject."}, 
    {EXC_GET_ATTRS_ERR, "Une erreur d'entr\u00E9e/sortie est survenue lors de l'op\u00E9ration getAttribute."},
    {EXC_MOD_ATTRS_ERR, "Une erreur d'entr\u00E9e/sortie est survenue lors de l'op\u00E9ration modifyAttribute."},
    {EXC_COPY_TO_SUBDIR, "Impossible de copier ou de d\u00E9placer un r\u00E9pertoire vers ses enfants."},
    {EXC_COPY_MOVE_ERR, "Une erreur d'entr\u00E9e/sortie est survenue lors de la copie ou du d\u00E9placement."},
    {EXC_CLOSE, "Impossible de fermer le fichier actif."},
    {EXC_ANONYMOUS_SHARED_BY_NAMED, "Un objet anonyme ne peut pas \u00EAtre partag\u00E9 par un objet nomm\u00E9 et un objet anonyme."},
    {EXC_NAMED_REF_NOT_EXISTS, "Un objet d'agr\u00E9gat nomm\u00E9 a \u00E9t\u00E9 d\u00E9plac\u00E9."},
    {EXC_NO_ROOT_PATH, "Le chemin d'acc\u00E8s racine n'a pas \u00E9t\u00E9 indiqu\u00E9."},
    {EXC_NO_ZIP_FILE, "Le fichier zip ou jar n'a pas \u00E9t\u00E9 indiqu\u00E9."},
    {EXC_ZIP_IO_ERR, "Une erreur d'entr\u00E9e/sortie est survenue lors de la lecture du fichier zip ou jar."},
    {EXC_ROOT_PATH_NOT_EXISTS, "Le chemin d'acc\u00E8s racine n'existe pas."},
    {EXC_ROOT_PATH_NOT_DIRECTORY, "Le chemin d'acc\u00E8s racine d\u00E9fini n'est pas un r\u00E9pertoire."},
    {EXC_XML_PARSE, "Une erreur s'est produite lors de l'analyse du fichier  XML"},
    {EXC_SEARCH_ERR, "Une erreur d'entr\u00E9e/sortie est survenue au cours de la recherche."},    
    {EXC_INVALID_FOLDER, "Chemin de dossier non valide."},
    {EXC_CIRCULAR_REFERENCE, "Une r\u00E9f\u00E9rence circulaire a \u00E9t\u00E9 d\u00E9tect\u00E9e dans la hi\u00E9rarchie d'objets."}
};
}
