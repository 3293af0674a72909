/*
 * Supplies the default message texts for error codes BIB-18000 through BIB-18022 as a
 * java.util.ListResourceBundle. Each public constant is a lookup key, and getContents hands the
 * key/text pairs to ResourceBundle, which loads them on the first lookup. The suffixed classes in
 * this package (_ar, _cs, _da) repeat the same keys, and ResourceBundle.getBundle picks one of
 * them by locale. Any key a localized class lacks is then found here, because this class is its
 * parent in the lookup chain.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

public class DataUtilClientBundle extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection, so a public no-argument
   * constructor is required; it adds nothing beyond the superclass setup.
   */
  public DataUtilClientBundle() {
    super();
  }

  /**
   * Lookups match the key values, not the field names. Each string here must stay identical to the
   * one in every localized class, or that translation becomes unreachable and the English text
   * below is returned instead.
   */
  public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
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
   * The calculation group continues the numbering with no gap, so the codes run from BIB-18000 to
   * BIB-18022, 23 keys in all.
   */
  public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
  /**
   * Its text holds a {0} placeholder in MessageFormat syntax, as does the text for BIB-18014, so a
   * caller must supply one argument when formatting. Unformatted text keeps the braces as literal
   * characters.
   */
  public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
  public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
  public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
  public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
  public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
  public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
  public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
  public static final String EXC_AWINSTALL_ERROR = "BIB-18022";


  /**
   * ListResourceBundle calls this once per bundle instance and copies the pairs into a map. A
   * later row with a repeated key therefore replaces an earlier one, and a null key or text throws
   * NullPointerException at that point.
   */
  public Object[][] getContents() {
    // The same static array is returned on every call; each of its 23 rows pairs a constant
    // declared above with its English text.
    return sMessageStrings;
  }

  // ERROR MESSAGES
  static private final Object[][] sMessageStrings = {
      // persistence and metadata exceptions
      {
      EXC_NO_PERSISTENCEMANAGER,
      "InitialPersistenceManager is not registered with the ManagerFactory"},
      {
      EXC_NOT_CONTEXT,
      "The resolved path is not a folder"},
      {
      EXC_NOT_METADATAMANAGER,
      "The loaded object is not a MetadataManager object"},
      {
      EXC_LOOKUP_ERR,
      "An error has occurred during lookup."},
      {
      EXC_CONNECT_ERR,
      "An error has occurred during connect."},
      {
      EXC_ATTACH_ERR,
      "An error has occurred during attach."},
      {
      EXC_PARSE_ERR,
      "An error has occurred while parsing the configuration file."},
      {
      EXC_METADATAMANAGER_ERR,
      "A MetadataManager exception has occurred."},
      //
      // query context errors
      {
      EXC_QUERYCONTEXT_NOT_SET,
      "No QueryContext defined"},
      {
      EXC_SELECTION_NOT_SET,
      "No Selection defined"},
      //
      // data provider errors
      {
      EXC_QUERYACCESS_NOT_CREATED,
      "QueryAccess could not be created"},
      {
      EXC_DATAACCESS_NOT_CREATED,
      "DataAccess could not be created"},
      //
      // general errors
      {
      EXC_UNEXPECTED_ERROR,
      "An unexpected error has occurred."},
      {
      EXC_PERSISTENCEMANAGER_ERR,
      "A PersistenceManager exception has occurred."},
      //
      // calculation error messages
      {
      EXC_CIRCULAR_REFERENCE,
      "Cannot save the calculation with name {0}, because this name is currently used in the calculation itself."},
      {
      EXC_OVERWRITE_CALCULATION,
      "{0} already exists. Do you want to replace it?"},
      {
      EXC_CALCSTEP_NOT_SET,
      "Cannot edit a calculation that has not been defined."},
      {
      EXC_METADATAMANAGER_NOT_SET,
      "MetadataManager property not set."},
      {
      EXC_CALCULATION_NOT_CREATED,
      "A calculation could not be created for the specified calculation step."},
      {
      EXC_FOLDER_NOT_FOUND,
      "The folder name could not be retrieved from the calculation step."},
      {
      EXC_PERSISTENCE_NOT_SET,
      "A persistence connection was not specified for the MetadataManager."},
      {
      EXC_CALCULATION_NOT_SAVED,
      "The calculation could not be saved in the specified folder."},
      {
      EXC_AWINSTALL_ERROR,
      "An error occurred during bulk load of the dimension calculations into the analytic workspace."}
    };
}
