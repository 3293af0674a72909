package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Danish resource bundle for the <b>DataUtilClient</b> bundle.<br>
 */
public class DataUtilClientBundle_da extends ListResourceBundle
{

  /**
   * Keys are matched by value, so each must equal the base class's constant. If one differed, its
   * Danish text would be unreachable under the shared code.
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
   * The calculation codes follow BIB-18013 without a gap. BIB-18014 and BIB-18015 keep the {0}
   * placeholder, which a caller fills with one argument when formatting.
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
   * BIB-18022 closes the sequence. All 23 constants have a row in the table below, so no Danish
   * lookup for these codes falls back to the base text.
   */
  public static final String EXC_AWINSTALL_ERROR = "BIB-18022";


  /**
   * Returns the contents of this resource bundle
   * @return Contents for this bundle.
   */
  public Object[][] getContents() {
    // The shared static array is returned directly. ListResourceBundle throws NullPointerException
    // for a null key or text while loading it, and a repeated key replaces the earlier row.
    return sMessageStrings;
  }

  // ERROR MESSAGES
  static private final Object[][] sMessageStrings =
    {
    // persistence and metadata exceptions
    {EXC_NO_PERSISTENCEMANAGER, "InitialPersistenceManager er ikke registreret hos ManagerFactory"},
    {EXC_NOT_CONTEXT, "Den fortolkede sti er ikke en mappe"},
    {EXC_NOT_METADATAMANAGER, "Det indl\u00e6ste objekt er ikke et MetadataManager-objekt"},
    {EXC_LOOKUP_ERR, "Der opstod en fejl under opslag."},
    {EXC_CONNECT_ERR, "Der opstod en fejl under oprettelse af forbindelse."},
    {EXC_ATTACH_ERR, "Der opstod en fejl under vedh\u00e6ftning."},
    {EXC_PARSE_ERR, "Der opstod en fejl under analyse af konfigurationsfilen."},
    {EXC_METADATAMANAGER_ERR, "En MetadataManager-undtagelse er opst\u00e5et."},
    //
    // query context errors
    {EXC_QUERYCONTEXT_NOT_SET, "Ingen QueryContext defineret"},
    {EXC_SELECTION_NOT_SET, "Intet valg defineret"},
    //
    // data provider errors
    {EXC_QUERYACCESS_NOT_CREATED, "QueryAccess kunne ikke oprettes"},
    {EXC_DATAACCESS_NOT_CREATED, "DataAccess kunne ikke oprettes"},
    //
    // general errors
    {EXC_UNEXPECTED_ERROR, "Der er opst\u00e5et en uventet fejl."},
    {EXC_PERSISTENCEMANAGER_ERR, "En PersistenceManager-undtagelse er opst\u00e5et."},
    //
    // calculation error messages
    {EXC_CIRCULAR_REFERENCE, "Kan ikke gemme beregningen med navnet {0}, da dette navn p.t. bruges i selve beregningen."},
    {EXC_OVERWRITE_CALCULATION, "{0} findes allerede. Vil du erstatte den?"},
    {EXC_CALCSTEP_NOT_SET, "Kan ikke redigere en beregning, der ikke er defineret."},
    {EXC_METADATAMANAGER_NOT_SET, "MetadataManager-egenskab ikke sat."},
    {EXC_CALCULATION_NOT_CREATED, "En beregning kunne ikke oprettes for det angivne beregningstrin."},
    {EXC_FOLDER_NOT_FOUND, "Mappenavnet kunne ikke hentes fra beregningstrinnet."},
    {EXC_PERSISTENCE_NOT_SET, "En persistens-forbindelse var ikke angivet for MetadataManager."},
    {EXC_CALCULATION_NOT_SAVED, "Beregningen kunne ikke gemmes i den angivne mappe."},
    {EXC_AWINSTALL_ERROR, "Der opstod en fejl under bulk-indl\u00e6sning af dimensionsberegningerne til det analytiske arbejdsomr\u00e5de."}
    };

}
