/*
 * Supplies Romanian error message text for the file-mapping storage layer through the standard
 * Java resource bundle mechanism. Each public constant is a numeric error code kept as a string,
 * and the static table pairs every code with its message. When a caller looks up a key,
 * ListResourceBundle calls getContents once, builds its lookup map from the table and caches it,
 * so later lookups do not touch the table again.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * The _ro suffix lets ResourceBundle.getBundle pick this class when it resolves a Romanian locale
 * under the base name FileAdapterBundle. The class adds no state of its own beyond the static
 * table, and all lookup logic comes from ListResourceBundle.
 */
public class FileAdapterBundle_ro extends ListResourceBundle
{
  /**
   * The codes run from 14800 to 14825 with no gaps. They are Strings rather than ints because
   * bundle keys must be Strings, so a lookup needs the constant itself, for example
   * getString(EXC_BIND_ERR), and not the number 14801.
   */
  static public final String EXC_OP_NOT_SUPPORTED                   = "14800";   
  static public final String EXC_BIND_ERR                           = "14801";  
  static public final String EXC_DIR_EXISTS_IN_REBIND               = "14802";  
  static public final String EXC_LOOKUP_ERR                         = "14803";  
  static public final String EXC_UNBIND_DIR                         = "14804";  
  static public final String EXC_DELETE_FAILED                      = "14805";  
  static public final String EXC_RENAME_FAILED                      = "14806";  
  static public final String EXC_CREATE_DIR_FAILED                  = "14807";  
  static public final String EXC_DELETE_DIR_FAILED                  = "14808";  
  static public final String EXC_GETOBJ_ERR                         = "14809";
  static public final String EXC_GET_ATTRS_ERR                      = "14810";  
  static public final String EXC_MOD_ATTRS_ERR                      = "14811";  
  static public final String EXC_COPY_TO_SUBDIR                     = "14812";  
  static public final String EXC_COPY_MOVE_ERR                      = "14813";  
  static public final String EXC_CLOSE                              = "14814";
  static public final String EXC_ANONYMOUS_SHARED_BY_NAMED          = "14815";  
  static public final String EXC_NAMED_REF_NOT_EXISTS               = "14816";  
  static public final String EXC_NO_ROOT_PATH                       = "14817";  
  static public final String EXC_NO_ZIP_FILE                        = "14818";  
  static public final String EXC_ZIP_IO_ERR                         = "14819";  
  static public final String EXC_ROOT_PATH_NOT_EXISTS               = "14820";   
  static public final String EXC_ROOT_PATH_NOT_DIRECTORY            = "14821";  
  static public final String EXC_XML_PARSE                          = "14822";
  static public final String EXC_SEARCH_ERR                         = "14823";
  static public final String EXC_INVALID_FOLDER                     = "14824";
  static public final String EXC_CIRCULAR_REFERENCE                 = "14825";

  /**
   * getContents
   * Return the error descriptions.
   *
   * @return Object[][] an object matrix.
   */
  public Object[][] getContents()
  {
      // The same static array is returned on every call, and no copy is made. ListResourceBundle
      // only reads it to fill its own map, so changing an entry afterwards would not alter
      // messages that are already cached.
      return sMessageStrings;
  }
  /**
   * Each row is {key, message}, and all 26 constants appear exactly once. A null key or message
   * would make ListResourceBundle throw when it loads the table, and a repeated key would let the
   * later row replace the earlier one. The texts contain no {0} placeholders, so callers get fixed
   * strings back. The <code> tags in the unbind message are plain characters and are returned
   * unchanged. EXC_LOOKUP_ERR and EXC_SEARCH_ERR share identical text but stay separate keys.
   */
  static private final Object[][] sMessageStrings = new Object[][]
  { 
    {EXC_OP_NOT_SUPPORTED,				      "Această operaţie nu este acceptată."}, 
    {EXC_BIND_ERR,					        "A survenit o eroare I/O la legare."}, 
    {EXC_DIR_EXISTS_IN_REBIND,				"Nu se poate lega un fişier cu numele legat deja ca director."}, 
    {EXC_LOOKUP_ERR,					      "A survenit o eroare I/O la căutare."}, 
    {EXC_UNBIND_DIR,					      "Nu se poate şterge un director utilizând metoda <code>unbind</code>."}, 
    {EXC_DELETE_FAILED,					    "Încercarea de a şterge fişierul specificat din sistemul de fişiere a eşuat."}, 
    {EXC_RENAME_FAILED,					    "Încercarea de a redenumi fişierul specificat în sistemul de fişiere a eşuat."}, 
    {EXC_CREATE_DIR_FAILED,				  "Încercarea de a crea directorul specificat în sistemul de fişiere a eşuat."}, 
    {EXC_DELETE_DIR_FAILED,				  "Încercarea de a şterge directorul specificat din sistemul de fişiere a eşuat."}, 
    {EXC_GETOBJ_ERR,					      "A survenit o eroare I/O la preluarea obiectului."}, 
    {EXC_GET_ATTRS_ERR,					    "A survenit o eroare I/O la preluarea atributului."}, 
    {EXC_MOD_ATTRS_ERR,					    "A survenit o eroare I/O la modificarea atributului."}, 
    {EXC_COPY_TO_SUBDIR,				    "Directoarele nu pot fi copiate sau mutate în fiii acestora."}, 
    {EXC_COPY_MOVE_ERR,					    "A survenit o eroare I/O la copiere sau la mutare."}, 
    {EXC_CLOSE,                     "Fişierul activ nu a putut fi închis."},
    {EXC_ANONYMOUS_SHARED_BY_NAMED,	"Un obiect anonim nu poate fi partajat între un obiect denumit şi un obiect anonim."},
    {EXC_NAMED_REF_NOT_EXISTS,			"Un obiect agregat denumit a fost eliminat."},
    {EXC_NO_ROOT_PATH,          		"Calea rădăcină nu a fost specificată."},
    {EXC_NO_ZIP_FILE, 			        "Fişierul zip sau jar nu a fost specificat."}, 
    {EXC_ZIP_IO_ERR,                "A survenit o eroare I/O la citirea fişierului zip sau jar."},   
    {EXC_ROOT_PATH_NOT_EXISTS,  	  "Calea rădăcină nu există."},   
    {EXC_ROOT_PATH_NOT_DIRECTORY, 	"Calea rădăcină specificată nu este un director"},  
    {EXC_XML_PARSE,			            "A survenit o eroare la analizarea fişierului XML"},
    {EXC_SEARCH_ERR,				        "A survenit o eroare I/O la căutare."},
    {EXC_INVALID_FOLDER,				    "Cale nevalidă pentru dosar."},
    {EXC_CIRCULAR_REFERENCE,          "A fost detectată o referinţă circulară în ierarhia de obiecte."}
  };
}
