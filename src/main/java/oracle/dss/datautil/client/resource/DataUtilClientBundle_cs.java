package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Czech resource bundle for the <b>DataUtilClient</b> bundle.<br>
 */
public class DataUtilClientBundle_cs extends ListResourceBundle
{
  /**
   * Each value must match the base class exactly; a mismatch hides the Czech text, and the base
   * text is returned instead.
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
   * The calculation codes continue from BIB-18014 without a gap. The texts for BIB-18014 and
   * BIB-18015 keep the {0} placeholder for one formatting argument.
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
   * Removing a row from the table below would leave the constant valid, but the key would then
   * resolve to the English base text for Czech locales.
   */
  public static final String EXC_AWINSTALL_ERROR = "BIB-18022";


  /**
   * Returns the contents of this resource bundle
   * @return Contents for this bundle.
   */
  public Object[][] getContents() {
    // Returns the same static table on every call. ListResourceBundle rejects a null key or text
    // with NullPointerException, and a repeated key overrides the earlier row.
    return sMessageStrings;
  }

  // ERROR MESSAGES
  static private final Object[][] sMessageStrings =
    {
    // persistence and metadata exceptions
    {EXC_NO_PERSISTENCEMANAGER, "InitialPersistenceManager nen\u00ed registrov\u00e1n v ManagerFactory"},
    {EXC_NOT_CONTEXT, "Nalezen\u00e1 cesta nen\u00ed slo\u017eka."},
    {EXC_NOT_METADATAMANAGER, "Na\u010dten\u00fd objekt nen\u00ed objekt MetadataManager"},
    {EXC_LOOKUP_ERR, "V pr\u016fb\u011bhu vyhled\u00e1v\u00e1n\u00ed se vyskytla chyba."},
    {EXC_CONNECT_ERR, "V pr\u016fb\u011bhu p\u0159ipojov\u00e1n\u00ed se vyskytla chyba."},
    {EXC_ATTACH_ERR, "V pr\u016fb\u011bhu p\u0159ipojen\u00ed se vyskytla chyba."},
    {EXC_PARSE_ERR, "V pr\u016fb\u011bhu syntaktick\u00e9 anal\u00fdzy konfigura\u010dn\u00edho souboru se vyskytla chyba."},
    {EXC_METADATAMANAGER_ERR, "Vyskytla se v\u00fdjimka MetadataManager."},
    //
    // query context errors
    {EXC_QUERYCONTEXT_NOT_SET, "\u017d\u00e1dn\u00fd QueryContext nebyl definov\u00e1n"},
    {EXC_SELECTION_NOT_SET, "\u017d\u00e1dn\u00fd v\u00fdb\u011br nebyl definov\u00e1n"},
    //
    // data provider errors
    {EXC_QUERYACCESS_NOT_CREATED, "QueryAccess nebylo mo\u017en\u00e9 vytvo\u0159it"},
    {EXC_DATAACCESS_NOT_CREATED, "DataAccess nebylo mo\u017en\u00e9 vytvo\u0159it"},
    //
    // general errors
    {EXC_UNEXPECTED_ERROR, "Vyskytla se neo\u010dek\u00e1van\u00e1 chyba."},
    {EXC_PERSISTENCEMANAGER_ERR, "Vyskytla se v\u00fdjimka PersistenceManager."},
    //
    // calculation error messages
    {EXC_CIRCULAR_REFERENCE, "V\u00fdpo\u010det s n\u00e1zvem {0} nelze ulo\u017eit, proto\u017ee tento n\u00e1zev je pou\u017e\u00edv\u00e1n v\u00fdpo\u010dtem samotn\u00fdm."},
    {EXC_OVERWRITE_CALCULATION, "{0} ji\u017e existuje. Chcete jej zam\u011bnit?"},
    {EXC_CALCSTEP_NOT_SET, "Nelze upravit v\u00fdpo\u010det, kter\u00fd nebyl definov\u00e1n."},
    {EXC_METADATAMANAGER_NOT_SET, "Vlastnost MetadataManager nen\u00ed nastavena."},
    {EXC_CALCULATION_NOT_CREATED, "Nebylo mo\u017en\u00e9 vytvo\u0159it v\u00fdpo\u010det pro zadan\u00fd krok v\u00fdpo\u010dtu."},
    {EXC_FOLDER_NOT_FOUND, "N\u00e1zev slo\u017eky nelze z kroku v\u00fdpo\u010dtu z\u00edskat."},
    {EXC_PERSISTENCE_NOT_SET, "Trval\u00e9 p\u0159ipojen\u00ed pro MetadataManager nebylo zad\u00e1no."},
    {EXC_CALCULATION_NOT_SAVED, "V\u00fdpo\u010det nebylo mo\u017en\u00e9 ulo\u017eit v zadan\u00e9 slo\u017ece."},
    {EXC_AWINSTALL_ERROR, "P\u0159i hromadn\u00e9m na\u010d\u00edt\u00e1n\u00ed v\u00fdpo\u010dt\u016f dimenze do pracovn\u00edho prostoru analytiky nastala chyba."}
    };

}
