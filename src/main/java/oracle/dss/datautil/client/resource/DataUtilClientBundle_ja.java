/*
 * Holds the error message texts for the ja locale suffix, keyed by the same BIB-18000 to BIB-18022
 * codes as the iw bundle. Public constants name each key, a private static table pairs every key
 * with its Unicode-escaped text, and getContents gives that table to ListResourceBundle, which
 * then resolves lookups by key. Because only the table differs between the two bundles, a caller
 * asks with one constant and receives whichever locale's text ResourceBundle selected.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle.getBundle through the _ja suffix alone, so the class name must keep it.
 * Its key constants must keep the same values as in the iw bundle; a code present in one and
 * absent here would fall back to a parent bundle if set, or raise MissingResourceException. Since
 * the constants are compile-time constants inlined into callers, a changed value only reaches code
 * that is recompiled.
 */
public class DataUtilClientBundle_ja extends ListResourceBundle
{
  // Errors
  /** @see #getContents **/
  public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";

  /** @see #getContents  **/
  public static final String EXC_NOT_CONTEXT = "BIB-18001";

  /** @see #getContents **/
  public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";

  /** @see #getContents **/
  public static final String EXC_LOOKUP_ERR = "BIB-18003";

  /** @see #getContents **/
  public static final String EXC_CONNECT_ERR = "BIB-18004";

  /** @see #getContents **/
  public static final String EXC_ATTACH_ERR = "BIB-18005";

  /** @see #getContents **/
  public static final String EXC_PARSE_ERR = "BIB-18006";

  /** @see #getContents **/
  public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";

  /** @see #getContents **/
  public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";

  /** @see #getContents **/
  public static final String EXC_SELECTION_NOT_SET = "BIB-18009";

  /** @see #getContents **/
  public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";

  /** @see #getContents **/
  public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";

  /** @see #getContents **/
  public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";

  /** @see #getContents **/
  public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";

  /** @see #getContents **/
  public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";

  /** @see #getContents **/
  public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";

  /** @see #getContents **/
  public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";

  /** @see #getContents **/
  public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";

  /** @see #getContents **/
  public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";

  /** @see #getContents **/
  public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";

  /** @see #getContents **/
  public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";

  /** @see #getContents **/
  public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";

  /** @see #getContents **/
  public static final String EXC_AWINSTALL_ERROR = "BIB-18022";

  /**
   * All Exception Strings
   **/
  private static final Object[][] sMessageStrings = {
    { EXC_NO_PERSISTENCEMANAGER  , "InitialPersistenceManager\u306fManagerFactory\u306b\u767b\u9332\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},
    { EXC_NOT_CONTEXT            , "\u89e3\u6c7a\u3055\u308c\u305f\u30d1\u30b9\u306f\u30d5\u30a9\u30eb\u30c0\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002"},
    { EXC_NOT_METADATAMANAGER    , "\u30ed\u30fc\u30c9\u3055\u308c\u305f\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306fMetadataManager\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002"},
    { EXC_LOOKUP_ERR             , "\u53c2\u7167\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
    { EXC_CONNECT_ERR            , "\u63a5\u7d9a\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
    { EXC_ATTACH_ERR             , "\u30a2\u30bf\u30c3\u30c1\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
    { EXC_PARSE_ERR              , "\u69cb\u6210\u30d5\u30a1\u30a4\u30eb\u306e\u89e3\u6790\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
    { EXC_METADATAMANAGER_ERR    , "MetadataManager\u4f8b\u5916\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
    { EXC_QUERYCONTEXT_NOT_SET   , "QueryContext\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},
    { EXC_SELECTION_NOT_SET      , "Selection\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},
    { EXC_QUERYACCESS_NOT_CREATED, "QueryAccess\u304c\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { EXC_DATAACCESS_NOT_CREATED , "DataAccess\u304c\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { EXC_UNEXPECTED_ERROR       , "\u4e88\u671f\u3057\u306a\u3044\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
    { EXC_PERSISTENCEMANAGER_ERR , "PersistenceManager\u4f8b\u5916\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
    { EXC_CIRCULAR_REFERENCE     , "{0}\u306f\u73fe\u884c\u306e\u8a08\u7b97\u3067\u4f7f\u7528\u3055\u308c\u3066\u3044\u308b\u305f\u3081\u3001\u305d\u306e\u540d\u524d\u3067\u306f\u4fdd\u5b58\u3067\u304d\u307e\u305b\u3093\u3002"},
    { EXC_OVERWRITE_CALCULATION  , "{0}\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002\u7f6e\u304d\u63db\u3048\u307e\u3059\u304b\u3002"},
    { EXC_CALCSTEP_NOT_SET       , "\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u306a\u3044\u8a08\u7b97\u306f\u7de8\u96c6\u3067\u304d\u307e\u305b\u3093\u3002"},
    { EXC_METADATAMANAGER_NOT_SET, "MetadataManager\u30d7\u30ed\u30d1\u30c6\u30a3\u304c\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},
    { EXC_CALCULATION_NOT_CREATED, "\u6307\u5b9a\u3057\u305f\u8a08\u7b97\u306e\u30b9\u30c6\u30c3\u30d7\u306b\u5bfe\u3057\u3066\u8a08\u7b97\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { EXC_FOLDER_NOT_FOUND       , "\u8a08\u7b97\u30b9\u30c6\u30c3\u30d7\u304b\u3089\u30d5\u30a9\u30eb\u30c0\u540d\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { EXC_PERSISTENCE_NOT_SET    , "\u6c38\u7d9a\u63a5\u7d9a\u304cMetadataManager\u306b\u5bfe\u3057\u3066\u6307\u5b9a\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { EXC_CALCULATION_NOT_SAVED  , "\u8a08\u7b97\u3092\u6307\u5b9a\u3057\u305f\u30d5\u30a9\u30eb\u30c0\u306b\u4fdd\u5b58\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { EXC_AWINSTALL_ERROR        , "\u30a2\u30ca\u30ea\u30c6\u30a3\u30c3\u30af\u30fb\u30ef\u30fc\u30af\u30b9\u30da\u30fc\u30b9\u3078\u306e\u30c7\u30a3\u30e1\u30f3\u30b7\u30e7\u30f3\u8a08\u7b97\u306e\u30d0\u30eb\u30af\u30fb\u30ed\u30fc\u30c9\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"}
  };

  /*
   * @see ListResourceBundle#getContents
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself; ListResourceBundle loads it into its lookup map the
    // first time a key is requested on this instance, so edits to sMessageStrings need nothing
    // else. A row with a null key or null text makes that load throw NullPointerException, and a
    // repeated key keeps only the last row's text. The two texts holding {0} need an argument
    // substituted, for example MessageFormat.format(text, "Profit") gives Profit in place of {0}.
    return sMessageStrings;
  }

}
