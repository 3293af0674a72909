/*
 * Supplies Thai text for seventeen persistence-driver error messages through the standard Java
 * resource-bundle lookup. The public string constants serve both as error codes and as lookup
 * keys. sMessages pairs each key with its message, and getContents hands that table to
 * ListResourceBundle, which builds its key map from it on the first lookup. Callers get the bundle
 * from ResourceBundle.getBundle for a Thai locale and call getString with a constant. A key absent
 * from the table ends in MissingResourceException unless a parent bundle in the fallback chain
 * supplies it.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _th suffix against the requested locale's language, so
 * renaming the class or moving it out of this package stops the lookup from finding it. The loader
 * instantiates the class reflectively, so it needs a public no-argument constructor, here the
 * implicit one.
 */
public class PersistenceMetadataDriverBundle_th extends ListResourceBundle
{
  /**
   * Codes run from 10800 to 10816 with no gaps, one per row of sMessages. The Turkish and Chinese
   * variants declare the same values, so a new code must be added to each variant with the same
   * string, or that locale falls back or fails on it.
   */
  public static final String EXC_NO_USR_OBJ     = "10800";
  public static final String EXC_SETMDOBJ_ERR     = "10801";  
  public static final String EXC_REMOVEMDOBJ_ERR    = "10802";
  public static final String EXC_GETMDOBJ_ERR     = "10803";
  public static final String EXC_NOT_FOLDER     = "10804";
  public static final String EXC_COPY_ERR     = "10805";
  public static final String EXC_MOVE_ERR     = "10806";
  public static final String EXC_ADDENTRIES_ERR    = "10807";
  public static final String EXC_REMOVEENTRIES_ERR   = "10808";
  public static final String EXC_ENTRIES_ERR      = "10809";
  public static final String EXC_GETUSERS_ERR     = "10810";
  public static final String EXC_FOLDER_NOT_FOUND_ERR   = "10811";
  public static final String EXC_ROOT_NOT_FOLDER_ERR    = "10812";
  public static final String EXC_GETPRIV_ERR     = "10813";
  public static final String EXC_GETATTR_ERR     = "10814";
  public static final String EXC_GETUSROBJ_ERR    = "10815";
  public static final String EXC_REFRESH_ERR    = "10816";
  /**
   * ListResourceBundle reads each row as a {key, message} pair, and both cells must be non-null or
   * building the lookup map throws. Row order does not matter, but if two rows shared a key the
   * later row would win. The messages are Unicode escapes, so the source stays ASCII whatever the
   * compiler's encoding.
   */
  static final Object[][] sMessages = new Object[][] {
    {EXC_NO_USR_OBJ       ,"\u0E44\u0E21\u0E48\u0E1E\u0E1A UserObject \u0E2B\u0E23\u0E37\u0E2D UserObject \u0E44\u0E21\u0E48\u0E21\u0E35\u0E02\u0E49\u0E2D\u0E21\u0E39\u0E25"},
    {EXC_SETMDOBJ_ERR       ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E1A\u0E31\u0E19\u0E17\u0E36\u0E01 MDObject"},
    {EXC_REMOVEMDOBJ_ERR      ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E25\u0E1A MDObject"},
    {EXC_GETMDOBJ_ERR       ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E14\u0E36\u0E07\u0E02\u0E49\u0E2D\u0E21\u0E39\u0E25 MDObject"},
    {EXC_NOT_FOLDER     ,"\u0E44\u0E21\u0E48\u0E2A\u0E32\u0E21\u0E32\u0E23\u0E16\u0E14\u0E33\u0E40\u0E19\u0E34\u0E19\u0E01\u0E32\u0E23\u0E01\u0E31\u0E1A\u0E2D\u0E2D\u0E1A\u0E40\u0E08\u0E01\u0E15\u0E4C\u0E17\u0E35\u0E48\u0E44\u0E21\u0E48\u0E43\u0E0A\u0E48\u0E42\u0E1F\u0E25\u0E40\u0E14\u0E2D\u0E23\u0E4C"},
    {EXC_COPY_ERR       ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E04\u0E31\u0E14\u0E25\u0E2D\u0E01 MDObject \u0E44\u0E1B\u0E22\u0E31\u0E07\u0E42\u0E1F\u0E25\u0E40\u0E14\u0E2D\u0E23\u0E4C\u0E2D\u0E37\u0E48\u0E19"},
    {EXC_MOVE_ERR       ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E22\u0E49\u0E32\u0E22 MDObject \u0E44\u0E1B\u0E22\u0E31\u0E07\u0E42\u0E1F\u0E25\u0E40\u0E14\u0E2D\u0E23\u0E4C\u0E2D\u0E37\u0E48\u0E19"},
    {EXC_ADDENTRIES_ERR     ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E40\u0E1E\u0E34\u0E48\u0E21\u0E23\u0E32\u0E22\u0E01\u0E32\u0E23 ACL"},
    {EXC_REMOVEENTRIES_ERR    ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E25\u0E1A\u0E23\u0E32\u0E22\u0E01\u0E32\u0E23 ACL"},
    {EXC_ENTRIES_ERR      ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E14\u0E36\u0E07\u0E02\u0E49\u0E2D\u0E21\u0E39\u0E25\u0E23\u0E32\u0E22\u0E01\u0E32\u0E23 ACL"},
    {EXC_GETUSERS_ERR       ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E14\u0E36\u0E07\u0E02\u0E49\u0E2D\u0E21\u0E39\u0E25\u0E1C\u0E39\u0E49\u0E43\u0E0A\u0E49\u0E17\u0E31\u0E49\u0E07\u0E2B\u0E21\u0E14"},
    {EXC_FOLDER_NOT_FOUND_ERR   ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E14\u0E36\u0E07\u0E02\u0E49\u0E2D\u0E21\u0E39\u0E25\u0E04\u0E2D\u0E19\u0E40\u0E17\u0E47\u0E01\u0E0B\u0E4C\u0E19\u0E35\u0E49"},
    {EXC_ROOT_NOT_FOLDER_ERR    ,"\u0E0A\u0E37\u0E48\u0E2D\u0E02\u0E2D\u0E07\u0E23\u0E39\u0E17\u0E44\u0E21\u0E48\u0E44\u0E14\u0E49\u0E40\u0E0A\u0E37\u0E48\u0E2D\u0E21\u0E42\u0E22\u0E07\u0E01\u0E31\u0E1A\u0E2D\u0E2D\u0E1A\u0E40\u0E08\u0E01\u0E15\u0E4C\u0E17\u0E35\u0E48\u0E40\u0E1B\u0E47\u0E19\u0E42\u0E1F\u0E25\u0E40\u0E14\u0E2D\u0E23\u0E4C"},
    {EXC_GETPRIV_ERR      ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E14\u0E36\u0E07\u0E02\u0E49\u0E2D\u0E21\u0E39\u0E25\u0E2A\u0E34\u0E17\u0E18\u0E34\u0E4C\u0E02\u0E2D\u0E07\u0E1C\u0E39\u0E49\u0E43\u0E0A\u0E49"},
    {EXC_GETATTR_ERR      ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E14\u0E36\u0E07\u0E02\u0E49\u0E2D\u0E21\u0E39\u0E25\u0E41\u0E2D\u0E17\u0E17\u0E23\u0E34\u0E1A\u0E34\u0E27\u0E02\u0E2D\u0E07\u0E2D\u0E2D\u0E1A\u0E40\u0E08\u0E01\u0E15\u0E4C"},
    {EXC_GETUSROBJ_ERR      ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E42\u0E2B\u0E25\u0E14\u0E2D\u0E2D\u0E1A\u0E40\u0E08\u0E01\u0E15\u0E4C\u0E16\u0E32\u0E27\u0E23"},
    {EXC_REFRESH_ERR      ,"\u0E40\u0E01\u0E34\u0E14\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E02\u0E13\u0E30\u0E23\u0E35\u0E40\u0E1F\u0E23\u0E0A\u0E01\u0E32\u0E23\u0E17\u0E33\u0E07\u0E32\u0E19"},
  };

  /**
   * Returns the shared static array itself. ListResourceBundle calls this once per instance, on
   * the first lookup, to fill its internal map, so later edits to sMessages are not seen by a
   * bundle instance that has already loaded.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
