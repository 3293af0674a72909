package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Arabic resource bundle for the <b>DataUtilClient</b> bundle.<br>
 */
public class DataUtilClientBundle_ar extends ListResourceBundle
{
  /**
   * Lookups match on these string values. Each must equal the matching constant in the base class;
   * otherwise this translation is never found under the shared key and the base text is shown.
   */
  public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
  public static final String EXC_NOT_CONTEXT = "BIB-18001";
  public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
  public static final String EXC_LOOKUP_ERR = "BIB-18003";
  public static final String EXC_CONNECT_ERR = "BIB-18004";
  public static final String EXC_ATTACH_ERR = "BIB-18005";
  public static final String EXC_PARSE_ERR = "BIB-18006";
  public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
  /**
   * The codes continue consecutively through the query-context, data-provider and general groups,
   * up to BIB-18013.
   */
  public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
  public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
  public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
  public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
  public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
  public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";

  /**
   * The calculation codes BIB-18014 to BIB-18022 follow with no gap, matching the base class one
   * for one. The texts for BIB-18014 and BIB-18015 keep the literal {0} placeholder among the
   * escapes, so the same single formatting argument works here as in every other language.
   */
  public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
  public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
  public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
  public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
  public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
  public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
  public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
  public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
  /**
   * Every key in the base class must also appear in the table below, or Arabic lookups for it fall
   * back to the English text.
   */
  public static final String EXC_AWINSTALL_ERROR = "BIB-18022";


  /**
   * Returns the contents of this resource bundle
   * @return Contents for this bundle.
   */
  public Object[][] getContents() {
    // Hands back the shared static table itself. ListResourceBundle reads it once per instance,
    // throws NullPointerException for a null key or text, and lets a repeated key override the
    // earlier row.
    return sMessageStrings;
  }

  // ERROR MESSAGES
  static private final Object[][] sMessageStrings =
    {
    // persistence and metadata exceptions
    {EXC_NO_PERSISTENCEMANAGER, "InitialPersistenceManager \u063a\u064a\u0631 \u0645\u0633\u062c\u0644 \u0641\u064a ManagerFactory"},
    {EXC_NOT_CONTEXT, "\u0627\u0644\u0645\u0633\u0627\u0631 \u0627\u0644\u0645\u062d\u062f\u062f \u0644\u064a\u0633 \u0645\u062c\u0644\u062f\u064b\u0627"},
    {EXC_NOT_METADATAMANAGER, "\u0627\u0644\u0643\u0627\u0626\u0646 \u0627\u0644\u0645\u062d\u0645\u0644 \u0644\u064a\u0633 \u0643\u0627\u0626\u0646 \u0645\u062f\u064a\u0631 \u0628\u064a\u0627\u0646\u0627\u062a \u062a\u0639\u0631\u064a\u0641"},
    {EXC_LOOKUP_ERR, "\u062d\u062f\u062b \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0628\u062d\u062b."},
    {EXC_CONNECT_ERR, "\u062d\u062f\u062b \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0627\u062a\u0635\u0627\u0644."},
    {EXC_ATTACH_ERR, "\u062d\u062f\u062b \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0625\u0631\u0641\u0627\u0642."},
    {EXC_PARSE_ERR, "\u062d\u062f\u062b \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u062a\u062d\u0644\u064a\u0644 \u0645\u0644\u0641 \u0627\u0644\u062a\u0643\u0648\u064a\u0646."},
    {EXC_METADATAMANAGER_ERR, "\u062d\u062f\u062b \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u0645\u062f\u064a\u0631 \u0628\u064a\u0627\u0646\u0627\u062a \u062a\u0639\u0631\u064a\u0641."},
    //
    // query context errors
    {EXC_QUERYCONTEXT_NOT_SET, "\u0644\u0645 \u064a\u062a\u0645 \u062a\u0639\u0631\u064a\u0641 \u0633\u064a\u0627\u0642 \u0627\u0633\u062a\u0639\u0644\u0627\u0645"},
    {EXC_SELECTION_NOT_SET, "\u0644\u0645 \u064a\u062a\u0645 \u062a\u0639\u0631\u064a\u0641 \u0627\u062e\u062a\u064a\u0627\u0631"},
    //
    // data provider errors
    {EXC_QUERYACCESS_NOT_CREATED, "\u062A\u0639\u0630\u0631 \u062A\u0643\u0648\u064A\u0646 QueryAccess"},
    {EXC_DATAACCESS_NOT_CREATED, "\u062A\u0639\u0630\u0631 \u062A\u0643\u0648\u064A\u0646 DataAccess"},
    //
    // general errors
    {EXC_UNEXPECTED_ERROR, "\u062d\u062f\u062b \u062e\u0637\u0623 \u063a\u064a\u0631 \u0645\u062a\u0648\u0642\u0639."},
    {EXC_PERSISTENCEMANAGER_ERR, "\u062d\u062f\u062b \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u0645\u062f\u064a\u0631 \u0627\u0644\u0645\u0642\u0627\u0648\u0645\u0629."},
    //
    // calculation error messages
    {EXC_CIRCULAR_REFERENCE, "\u0644\u0627 \u064A\u0645\u0643\u0646 \u062d\u0641\u0638 \u0627\u0644\u0639\u0645\u0644\u064A\u0629 \u0627\u0644\u062D\u0633\u0627\u0628\u064A\u0629 \u0628\u0627\u0644\u0627\u0633\u0645 {0}\u060C \u0644\u0623\u0646 \u0630\u0644\u0643 \u0627\u0644\u0627\u0633\u0645 \u0645\u0633\u062A\u062e\u062F\u0645 \u062D\u0627\u0644\u064A\u064B\u0627 \u0641\u064A \u0627\u0644\u0639\u0645\u0644\u064A\u0629 \u0627\u0644\u062D\u0633\u0627\u0628\u064A\u0629 \u0630\u0627\u062A\u0647\u0627."},
    {EXC_OVERWRITE_CALCULATION, "{0} \u0645\u0648\u062C\u0648\u062F \u0628\u0627\u0644\u0641\u0639\u0644. \u0647\u0644 \u062A\u0631\u064A\u062F \u0627\u0633\u062A\u0628\u062F\u0627\u0644\u0647\u061F"},
    {EXC_CALCSTEP_NOT_SET, "\u0644\u0627 \u064A\u0645\u0643\u0646 \u062A\u062D\u0631\u064A\u0631 \u0639\u0645\u0644\u064A\u0629 \u062D\u0633\u0627\u0628\u064A\u0629 \u0644\u0645 \u064A\u062A\u0645 \u062A\u0639\u0631\u064A\u0641\u0647\u0627."},
    {EXC_METADATAMANAGER_NOT_SET, "\u0644\u0645 \u064A\u062A\u0645 \u062A\u062D\u062F\u064A\u062F \u062E\u0627\u0635\u064A\u0629 \u0645\u062F\u064A\u0631 \u0628\u064A\u0627\u0646\u0627\u062A \u0627\u0644\u062A\u0639\u0631\u064A\u0641."},
    {EXC_CALCULATION_NOT_CREATED, "\u062A\u0639\u0630\u0631 \u062A\u0643\u0648\u064A\u0646 \u0639\u0645\u0644\u064A\u0629 \u062D\u0633\u0627\u0628\u064A\u0629 \u0644\u062E\u0637\u0648\u0629 \u0627\u0644\u0639\u0645\u0644\u064A\u0629 \u0627\u0644\u062D\u0633\u0627\u0628\u064A\u0629 \u0627\u0644\u0645\u062D\u062F\u062F\u0629."},
    {EXC_FOLDER_NOT_FOUND, "\u062A\u0639\u0630\u0631 \u0627\u0633\u062A\u0631\u062C\u0627\u0639 \u0627\u0633\u0645 \u0627\u0644\u0645\u062C\u0644\u062F \u0645\u0646 \u062E\u0637\u0648\u0629 \u0627\u0644\u0639\u0645\u0644\u064A\u0629 \u0627\u0644\u062D\u0633\u0627\u0628\u064A\u0629."},
    {EXC_PERSISTENCE_NOT_SET, "\u0644\u0645 \u064A\u062A\u0645 \u062A\u062D\u062F\u064A\u062F \u0627\u062A\u0635\u0627\u0644 \u0645\u0642\u0627\u0648\u0645\u0629 \u0644\u0645\u062F\u064A\u0631 \u0628\u064A\u0627\u0646\u0627\u062A \u0627\u0644\u062A\u0639\u0631\u064A\u0641."},
    {EXC_CALCULATION_NOT_SAVED, "\u062A\u0639\u0630\u0631 \u062D\u0641\u0638 \u0627\u0644\u0639\u0645\u0644\u064A\u0629 \u0627\u0644\u062D\u0633\u0627\u0628\u064A\u0629 \u0641\u064A \u0627\u0644\u0645\u062C\u0644\u062F \u0627\u0644\u0645\u062D\u062F\u062F."},
    {EXC_AWINSTALL_ERROR, "\u062D\u062F\u062B \u062E\u0637\u0623 \u0623\u062B\u0646\u0627\u0621 \u0627\u0644\u062A\u062D\u0645\u064A\u0644 \u0628\u0627\u0644\u062C\u0645\u0644\u0629 \u0644\u0639\u0645\u0644\u064A\u0627\u062A \u0627\u0644\u0628\u0639\u062F \u0627\u0644\u062D\u0633\u0627\u0628\u064A\u0629 \u0641\u064A \u0645\u0633\u0627\u062D\u0629 \u0627\u0644\u0639\u0645\u0644 \u0627\u0644\u062A\u062D\u0644\u064A\u0644\u064A\u0629."}
    };
}
