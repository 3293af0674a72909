package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Norwegian (no) message bundle for the data utility client. getBundle finds it through the _no
 * suffix, so the name before the suffix and the package must match the base bundle. The constants
 * are the lookup keys, and each is paired with its Norwegian text in sMessageStrings. The English
 * Javadoc is reference only.
 */
public class DataUtilClientBundle_no extends ListResourceBundle {

  /**
   * BIB-18000 : InitialPersistenceManager not registered with ManagerFactory.
   */
  static public final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";

  /**
   * BIB-18001 : Resolved path is not a Folder.
   */
  static public final String EXC_NOT_CONTEXT = "BIB-18001";

  /**
   * BIB-18002 : Loaded object is not a MetadataManager object.
   */
  static public final String EXC_NOT_METADATAMANAGER = "BIB-18002";

  /**
   * BIB-18003 : An error has occured while looking up.
   */
  static public final String EXC_LOOKUP_ERR = "BIB-18003";

  /**
   * BIB-18004 : An error has occured while connecting.
   */
  static public final String EXC_CONNECT_ERR = "BIB-18004";

  /**
   * BIB-18005 : An error has occured while attaching.
   */
  static public final String EXC_ATTACH_ERR = "BIB-18005";

  /**
   * BIB-18006 : An error has occured while parsing the configuration file.
   */
  static public final String EXC_PARSE_ERR = "BIB-18006";

  /**
   * BIB-18007 : A MetadataManager exception has occured.
   */
  static public final String EXC_METADATAMANAGER_ERR = "BIB-18007";

  /**
   * BIB-18008 : QueryContext not defined.
   */
  static public final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";

  /**
   * BIB-18009 : Selection not defined.
   */
  static public final String EXC_SELECTION_NOT_SET = "BIB-18009";

  /**
   * BIB-18010 : QueryAccess cannot be created.
   */
  static public final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";

  /**
   * BIB-18011 : DataAccess cannot be created.
   */
  static public final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";

  /**
   * BIB-18012 : An unexpected error has occured.
   */
  static public final String EXC_UNEXPECTED_ERROR = "BIB-18012";

  /**
   * BIB-18013 : A PersistenceManager exception has occured.
   */
  static public final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";

  /**
   * BIB-18014 : The name, {0}, cannot be used to save the calculation, because it is being used by that calculation.
   */
  static public final String EXC_CIRCULAR_REFERENCE = "BIB-18014";

  /**
   * BIB-18015 : {0} already exists. Do you want to replace it?
   */
  static public final String EXC_OVERWRITE_CALCULATION = "BIB-18015";

  /**
   * BIB-18016 : Cannot edit undefined calculation.
   */
  static public final String EXC_CALCSTEP_NOT_SET = "BIB-18016";

  /**
   * BIB-18017 : MetadataManager property not set.
   */
  static public final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";

  /**
   * BIB-18018 : Could not create calculation for specified calculation step.
   */
  static public final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";

  /**
   * BIB-18019 : Could not find the folder name from the calculation step.
   */
  static public final String EXC_FOLDER_NOT_FOUND = "BIB-18019";

  /**
   * BIB-18020 : A persistent connection was not specified for the MetadataManager.
   */
  static public final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";

  /**
   * BIB-18021 : The calculation cannot be saved in the specified folder.
   */
  static public final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";

  /**
   * BIB-18022 : An error has occured while mass-loading the dimensionality calculations to the Analytic Workspace.
   */
  static public final String EXC_AWINSTALL_ERROR = "BIB-18022";

  private static final Object[][] sMessageStrings =
  {
    {DataUtilClientBundle_no.EXC_NO_PERSISTENCEMANAGER,
     "InitialPersistenceManager er ikke registrert med ManagerFactory"
    },
    {DataUtilClientBundle_no.EXC_NOT_CONTEXT,
     "Den tolkede banen er ikke en mappe"},
    {DataUtilClientBundle_no.EXC_NOT_METADATAMANAGER,
     "Det lastede objektet er ikke et MetadataManager-objekt"
    },
    {DataUtilClientBundle_no.EXC_LOOKUP_ERR,
     "Det har oppst\u00e5tt en feil under oppslag."},
    {DataUtilClientBundle_no.EXC_CONNECT_ERR,
     "Det har oppst\u00e5tt en feil under tilkobling."},
    {DataUtilClientBundle_no.EXC_ATTACH_ERR,
     "Det har oppst\u00e5tt en feil under tilknytning."},
    {DataUtilClientBundle_no.EXC_PARSE_ERR,
     "Det har oppst\u00e5tt en feil under analyse av konfigurasjonsfilen."},
    {DataUtilClientBundle_no.EXC_METADATAMANAGER_ERR,
     "Det har oppst\u00e5tt et MetadataManager-unntak."},
    {DataUtilClientBundle_no.EXC_QUERYCONTEXT_NOT_SET,
     "Ingen sp\u00f8rringskontekst er definert"},
    {DataUtilClientBundle_no.EXC_SELECTION_NOT_SET,
     "Ingen utvalg er definert"},
    {DataUtilClientBundle_no.EXC_QUERYACCESS_NOT_CREATED,
     "Sp\u00f8rringstilgang kunne ikke opprettes"},
    {DataUtilClientBundle_no.EXC_DATAACCESS_NOT_CREATED,
     "Datatilgang kunne ikke opprettes"},
    {DataUtilClientBundle_no.EXC_UNEXPECTED_ERROR,
     "Det har oppst\u00e5tt en uventet feil."},
    {DataUtilClientBundle_no.EXC_PERSISTENCEMANAGER_ERR,
     "Det har oppst\u00e5tt et PersistenceManager-unntak."},
    {DataUtilClientBundle_no.EXC_CIRCULAR_REFERENCE,
     "Kan ikke lagre beregningen med navnet {0}, fordi navnet brukes i selve beregningen."
    },
    {DataUtilClientBundle_no.EXC_OVERWRITE_CALCULATION,
     "{0} finnes allerede. Vil du erstatte den?"},
    {DataUtilClientBundle_no.EXC_CALCSTEP_NOT_SET,
     "Kan ikke redigere en beregning som ikke er definert."},
    {DataUtilClientBundle_no.EXC_METADATAMANAGER_NOT_SET,
     "MetadataManager-egenskap ikke angitt."},
    {DataUtilClientBundle_no.EXC_CALCULATION_NOT_CREATED,
     "Det kunne ikke opprettes en beregning for det angitte beregningstrinnet."
    },
    {DataUtilClientBundle_no.EXC_FOLDER_NOT_FOUND,
     "Mappenavnet kan ikke hentes fra beregningstrinnet."},
    {DataUtilClientBundle_no.EXC_PERSISTENCE_NOT_SET,
     "En vedvarende tilkobling var ikke angitt for MetadataManager."},
    {DataUtilClientBundle_no.EXC_CALCULATION_NOT_SAVED,
     "Beregningen kunne ikke lagres i den angitte mappen."},
    {DataUtilClientBundle_no.EXC_AWINSTALL_ERROR,
     "Det oppstod en feil under masselasting av m\u00e5lberegningene i det analytiske arbeidsomr\u00e5det."
    },
  };

  /**
   * ListResourceBundle reads this once, on the first key lookup, and caches the pairs.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array rather than a copy, so callers must treat it as read-only.
    return sMessageStrings;
  }
}
