/*
 * Supplies the message texts for the data utility client's error codes under the Java
 * resource-bundle locale suffix iw. Twenty-three public string constants name the keys BIB-18000
 * through BIB-18022, and a static two-column table pairs each key with its Unicode-escaped text.
 * The ResourceBundle machinery calls getContents, takes that table, and afterwards answers
 * getString or getObject by key. Callers use the constants instead of literal codes, so one
 * constant yields this text whenever the iw bundle is the one chosen. No state changes after class
 * loading; the table and keys are fixed final statics.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class only by the _iw suffix on its name, so renaming it or
 * dropping the suffix means it is no longer picked for that locale. Each key constant has the same
 * value as its counterpart in the ja bundle; if a key were missing or spelled differently here, a
 * lookup for that code would go to the parent bundle if one is set, or else end in
 * MissingResourceException. The constants are compile-time constants, so code that uses them
 * copies the literal in when compiled, and changing a value such as BIB-18000 means recompiling
 * those callers.
 */
public class DataUtilClientBundle_iw extends ListResourceBundle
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
    { EXC_NO_PERSISTENCEMANAGER  , "InitialPersistenceManager \u05d0\u05d9\u05e0\u05d5 \u05e8\u05e9\u05d5\u05dd \u05e2\u05dd ManagerFactory"},
    { EXC_NOT_CONTEXT            , "\u05d4\u05e0\u05ea\u05d9\u05d1 \u05d4\u05de\u05ea\u05d5\u05e8\u05d2\u05dd \u05d0\u05d9\u05e0\u05e0\u05d5 \u05ea\u05d9\u05e7\u05d9\u05d9\u05d4"},
    { EXC_NOT_METADATAMANAGER    , "\u05d4\u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 \u05e9\u05e0\u05d8\u05e2\u05df \u05d0\u05d9\u05e0\u05d5 \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 \u05de\u05e0\u05d4\u05dc \u05de\u05d8\u05d0 \u05d3\u05ea\u05d0"},
    { EXC_LOOKUP_ERR             , "\u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05d4\u05d7\u05d9\u05e4\u05d5\u05e9."},
    { EXC_CONNECT_ERR            , "\u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05de\u05d4\u05dc\u05da \u05d4\u05d4\u05ea\u05d7\u05d1\u05e8\u05d5\u05ea."},
    { EXC_ATTACH_ERR             , "\u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05de\u05d4\u05dc\u05da \u05d4\u05e6\u05d9\u05e8\u05d5\u05e3."},
    { EXC_PARSE_ERR              , "\u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e2\u05ea \u05e0\u05d9\u05ea\u05d5\u05d7 \u05e7\u05d5\u05d1\u05e5 \u05d4\u05ea\u05e6\u05d5\u05e8\u05d4."},
    { EXC_METADATAMANAGER_ERR    , "\u05d7\u05e8\u05d9\u05d2 \u05d1\u05de\u05e0\u05d4\u05dc \u05de\u05d8\u05d0 \u05d3\u05ea\u05d0."},
    { EXC_QUERYCONTEXT_NOT_SET   , "\u05dc\u05d0 \u05d4\u05d5\u05d2\u05d3\u05e8 \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 QueryContext"},
    { EXC_SELECTION_NOT_SET      , "\u05dc\u05d0 \u05d4\u05d5\u05d2\u05d3\u05e8 \u05d0\u05d5\u05d1\u05d9\u05d9\u05e7\u05d8 Selection"},
    { EXC_QUERYACCESS_NOT_CREATED, "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d9\u05e6\u05d5\u05e8 QueryAccess"},
    { EXC_DATAACCESS_NOT_CREATED , "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d9\u05e6\u05d5\u05e8 DataAccess"},
    { EXC_UNEXPECTED_ERROR       , "\u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05dc\u05ea\u05d9 \u05e6\u05e4\u05d5\u05d9\u05d4."},
    { EXC_PERSISTENCEMANAGER_ERR , "\u05d7\u05e8\u05d9\u05d2 \u05d1-PersistenceManager."},
    { EXC_CIRCULAR_REFERENCE     , "\u05d0\u05d9\u05df \u05d0\u05e4\u05e9\u05e8\u05d5\u05ea \u05dc\u05e9\u05de\u05d5\u05e8 \u05d0\u05ea \u05d4\u05d7\u05d9\u05e9\u05d5\u05d1 \u05d1\u05e9\u05dd {0}, \u05de\u05db\u05d9\u05d5\u05d5\u05df \u05e9\u05e9\u05dd \u05d6\u05d4 \u05de\u05e9\u05de\u05e9 \u05db\u05e2\u05ea \u05d1\u05d7\u05d9\u05e9\u05d5\u05d1 \u05e2\u05e6\u05de\u05d5."},
    { EXC_OVERWRITE_CALCULATION  , "{0} \u05db\u05d1\u05e8 \u05e7\u05d9\u05d9\u05dd. \u05d4\u05d0\u05dd \u05d1\u05e8\u05e6\u05d5\u05e0\u05da \u05dc\u05d4\u05d7\u05dc\u05d9\u05e3 \u05d0\u05d5\u05ea\u05d5?"},
    { EXC_CALCSTEP_NOT_SET       , "\u05d0\u05d9\u05df \u05d0\u05e4\u05e9\u05e8\u05d5\u05ea \u05dc\u05e2\u05e8\u05d5\u05da \u05d7\u05d9\u05e9\u05d5\u05d1 \u05e9\u05dc\u05d0 \u05d4\u05d5\u05d2\u05d3\u05e8."},
    { EXC_METADATAMANAGER_NOT_SET, "\u05d4\u05de\u05d0\u05e4\u05d9\u05d9\u05df MetadataManager \u05d0\u05d9\u05e0\u05d5 \u05de\u05d5\u05d2\u05d3\u05e8."},
    { EXC_CALCULATION_NOT_CREATED, "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d9\u05e6\u05d5\u05e8 \u05d7\u05d9\u05e9\u05d5\u05d1 \u05e2\u05d1\u05d5\u05e8 \u05e9\u05dc\u05d1 \u05d4\u05d7\u05d9\u05e9\u05d5\u05d1 \u05e9\u05e6\u05d5\u05d9\u05df."},
    { EXC_FOLDER_NOT_FOUND       , "\u05d0\u05d9\u05df \u05d0\u05e4\u05e9\u05e8\u05d5\u05ea \u05dc\u05d0\u05d7\u05d6\u05e8 \u05d0\u05ea \u05e9\u05dd \u05d4\u05ea\u05d9\u05e7\u05d9\u05d9\u05d4 \u05de\u05e6\u05e2\u05d3 \u05d4\u05d7\u05d9\u05e9\u05d5\u05d1."},
    { EXC_PERSISTENCE_NOT_SET    , "\u05dc\u05d0 \u05e6\u05d5\u05d9\u05e0\u05d4 \u05d4\u05ea\u05d7\u05d1\u05e8\u05d5\u05ea \u05de\u05ea\u05e2\u05d3\u05db\u05e0\u05ea (persistence connection) \u05e2\u05d1\u05d5\u05e8 \u05d4-MetadataManager."},
    { EXC_CALCULATION_NOT_SAVED  , "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05e9\u05de\u05d5\u05e8 \u05d0\u05ea \u05d4\u05d7\u05d9\u05e9\u05d5\u05d1 \u05d1\u05ea\u05d9\u05e7\u05d9\u05d9\u05d4 \u05e9\u05e6\u05d5\u05d9\u05e0\u05d4."},
    { EXC_AWINSTALL_ERROR        , "\u05e9\u05d2\u05d9\u05d0\u05d4 \u05d0\u05d9\u05e8\u05e2\u05d4 \u05d1\u05de\u05d4\u05dc\u05da \u05d8\u05e2\u05d9\u05e0\u05d4 \u05d2\u05d5\u05e8\u05e4\u05ea \u05e9\u05dc \u05d7\u05d9\u05e9\u05d5\u05d1\u05d9 \u05d4\u05de\u05de\u05d3\u05d9\u05dd \u05dc\u05ea\u05d5\u05da \u05e9\u05d8\u05d7 \u05d4\u05e2\u05d1\u05d5\u05d3\u05d4 \u05d4\u05d0\u05e0\u05dc\u05d9\u05d8\u05d9."}
  };

  /*
   * @see ListResourceBundle#getContents
   */
  public Object[][] getContents()
  {
    // Hands back the one static table, not a copy; ListResourceBundle reads it once per bundle
    // instance to build its key-to-text map, so a row added to sMessageStrings is served with no
    // other change. During that load a null key or null text in any row throws
    // NullPointerException, and if two rows shared a key the later row would replace the earlier
    // one. The EXC_CIRCULAR_REFERENCE and EXC_OVERWRITE_CALCULATION rows contain {0}, so their
    // text needs an argument filled in before display: MessageFormat.format(text, "Sales") puts
    // Sales where {0} stands, while showing the raw text leaves a literal {0}.
    return sMessageStrings;
  }
}
