/*
 * Supplies Czech texts for the file adapter's error codes through the standard ResourceBundle
 * lookup. ResourceBundle.getBundle picks this class for a Czech locale by its _cs suffix.
 * ListResourceBundle then calls getContents to read the key/value pairs, and getString maps a
 * numeric code such as "14805" to its message. The public constants are the keys and the private
 * array pairs each one with a message, so the two must change together. Keys not found here are
 * looked up in the parent bundle of the ResourceBundle chain.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

public class FileAdapterBundle_cs  extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy. ListResourceBundle reads it to
   * build its lookup table and throws NullPointerException if any key or message in it is null.
   */
  @Override
  public Object[][] getContents() { return sMessageStrings; }

  /**
   * Codes run from 14800 upward in declaration order, so each is 14800 plus its position; for
   * example, EXC_CLOSE is the fifteenth constant, and 14800 + 14 = 14814. Being compile-time
   * constants, they are inlined into the classes that use them, so a changed value only takes
   * effect after those classes are recompiled.
   */
  public static final String EXC_OP_NOT_SUPPORTED =         "14800";
  public static final String EXC_BIND_ERR =                 "14801";
  public static final String EXC_DIR_EXISTS_IN_REBIND =     "14802";
  public static final String EXC_LOOKUP_ERR =               "14803";
  public static final String EXC_UNBIND_DIR =               "14804";
  public static final String EXC_DELETE_FAILED =            "14805";
  public static final String EXC_RENAME_FAILED =            "14806";
  public static final String EXC_CREATE_DIR_FAILED =        "14807";
  public static final String EXC_DELETE_DIR_FAILED =        "14808";
  public static final String EXC_GETOBJ_ERR =               "14809";
  public static final String EXC_GET_ATTRS_ERR =            "14810";
  public static final String EXC_MOD_ATTRS_ERR =            "14811";
  public static final String EXC_COPY_TO_SUBDIR =           "14812";
  public static final String EXC_COPY_MOVE_ERR =            "14813";
  public static final String EXC_CLOSE =                    "14814";
  public static final String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
  public static final String EXC_NAMED_REF_NOT_EXISTS =     "14816";
  public static final String EXC_NO_ROOT_PATH =             "14817";
  public static final String EXC_NO_ZIP_FILE =              "14818";
  public static final String EXC_ZIP_IO_ERR =               "14819";
  public static final String EXC_ROOT_PATH_NOT_EXISTS =  "14820";
  public static final String EXC_ROOT_PATH_NOT_DIRECTORY =  "14821";
  public static final String EXC_XML_PARSE = "14822";
  public static final String EXC_SEARCH_ERR =               "14823";
  public static final String EXC_INVALID_FOLDER =          "14824";
  public static final String EXC_CIRCULAR_REFERENCE =          "14825";


  /**
   * Each row is {key, message}, and the key must be one of the codes above because getString
   * matches the exact string. The trailing comma after the last row adds no empty entry.
   */
  private static final Object[][] sMessageStrings = {
    { EXC_OP_NOT_SUPPORTED, "Tato operace není v současnosti podporována."},
    { EXC_BIND_ERR, "V průběhu vázání došlo k chybě vstupu nebo výstupu."},
    { EXC_DIR_EXISTS_IN_REBIND, "Nelze vázat soubor s názvem, který je již vázaný jako adresář."},
    { EXC_LOOKUP_ERR, "V průběhu vyhledávání došlo k chybě vstupu nebo výstupu."},
    { EXC_UNBIND_DIR, "Nelze odstranit adresář pomocí metody <code>unbind</code>."},
    { EXC_DELETE_FAILED, "Pokus o odstranění specifikovaného souboru ze systému souborů selhal."},
    { EXC_RENAME_FAILED, "Pokus o přejmenování specifikovaného souboru v systému souborů selhal."},
    { EXC_CREATE_DIR_FAILED, "Pokus o vytvoření specifikovaného adresáře v systému souborů selhal."},
    { EXC_DELETE_DIR_FAILED, "Pokus o odstranění specifikovaného adresáře ze systému souborů selhal."},
    { EXC_GETOBJ_ERR, "V průběhu operace getObject došlo k chybě vstupu nebo výstupu."},
    { EXC_GET_ATTRS_ERR, "V průběhu operace getAttribute došlo k chybě vstupu nebo výstupu."},
    { EXC_MOD_ATTRS_ERR, "V průběhu operace modifyAttribute došlo k chybě vstupu nebo výstupu."},
    { EXC_COPY_TO_SUBDIR, "Nelze kopírovat nebo přesunovat adresář do jeho podřízeného adresáře."},
    { EXC_COPY_MOVE_ERR, "V průběhu kopírování nebo přesouvání došlo k chybě vstupu nebo výstupu."},
    { EXC_CLOSE, "Nelze zavřít aktivní soubor."},
    { EXC_ANONYMOUS_SHARED_BY_NAMED, "Anonymní objekt nemůže být sdílen pojmenovaným objektem a anonymním objektem."},
    { EXC_NAMED_REF_NOT_EXISTS, "Pojmenovaný objekt agregace byl odstraněn."},
    { EXC_NO_ROOT_PATH, "Kořenová cesta nebyla specifikována."},
    { EXC_NO_ZIP_FILE, "Soubor typu zip nebo soubor typu jar nebyl specifikován."},
    { EXC_ZIP_IO_ERR, "V průběhu čtení souboru typu zip nebo jar došlo k chybě vstupu nebo výstupu."},
    { EXC_ROOT_PATH_NOT_EXISTS, "Cesta ke kořenovému adresáři neexistuje."},
    { EXC_ROOT_PATH_NOT_DIRECTORY, "Zadaná kořenová cesta není adresář"},
    { EXC_XML_PARSE,   "Při syntaktické analýze souboru XML došlo k chybě"},
    { EXC_SEARCH_ERR, "V průběhu vyhledávání došlo k chybě vstupu/výstupu."},
    {EXC_INVALID_FOLDER, "Neplatná cesta ke složce."},
    {EXC_CIRCULAR_REFERENCE, "V hierarchii objektů byl nalezen cyklický odkaz."},

  };

}
