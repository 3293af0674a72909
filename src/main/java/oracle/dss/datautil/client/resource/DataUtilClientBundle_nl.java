package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Dutch (nl) message bundle for the data utility client. ResourceBundle.getBundle picks a class by
 * the locale suffix on its name, so the package and the name before _nl must stay equal to the
 * base bundle's name. The constants below are the lookup keys. Their Javadoc gives the English
 * text for reference only and has no effect at runtime.
 */
public class DataUtilClientBundle_nl extends ListResourceBundle {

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
    {DataUtilClientBundle_nl.EXC_NO_PERSISTENCEMANAGER,
     "InitialPersistenceManager is niet geregistreerd bij de ManagerFactory."
    },
    {DataUtilClientBundle_nl.EXC_NOT_CONTEXT,
     "Het omgezette pad is geen map."},
    {DataUtilClientBundle_nl.EXC_NOT_METADATAMANAGER,
     "Het geladen object is geen MetadataManager-object."
    },
    {DataUtilClientBundle_nl.EXC_LOOKUP_ERR,
     "Fout opgetreden bij zoeken."},
    {DataUtilClientBundle_nl.EXC_CONNECT_ERR,
     "Fout opgetreden bij verbinden."},
    {DataUtilClientBundle_nl.EXC_ATTACH_ERR,
     "Fout opgetreden bij koppelen."},
    {DataUtilClientBundle_nl.EXC_PARSE_ERR,
     "Fout opgetreden bij ontleden van het configuratiebestand."},
    {DataUtilClientBundle_nl.EXC_METADATAMANAGER_ERR,
     "MetadataManager-uitzondering opgetreden."},
    {DataUtilClientBundle_nl.EXC_QUERYCONTEXT_NOT_SET,
     "Geen QueryContext gedefinieerd."},
    {DataUtilClientBundle_nl.EXC_SELECTION_NOT_SET,
     "Geen selectie gedefinieerd."},
    {DataUtilClientBundle_nl.EXC_QUERYACCESS_NOT_CREATED,
     "QueryAccess kon niet worden aangemaakt."},
    {DataUtilClientBundle_nl.EXC_DATAACCESS_NOT_CREATED,
     "DataAccess kon niet worden aangemaakt."},
    {DataUtilClientBundle_nl.EXC_UNEXPECTED_ERROR,
     "Er heeft zich een onverwachte fout voorgedaan."},
    {DataUtilClientBundle_nl.EXC_PERSISTENCEMANAGER_ERR,
     "PersistenceManager-uitzondering opgetreden."},
    {DataUtilClientBundle_nl.EXC_CIRCULAR_REFERENCE,
     "De berekening kan niet onder de naam {0} worden opgeslagen, omdat deze naam in de berekening zelf wordt gebruikt."
    },
    {DataUtilClientBundle_nl.EXC_OVERWRITE_CALCULATION,
     "{0} bestaat reeds. Wilt u dit vervangen?"},
    {DataUtilClientBundle_nl.EXC_CALCSTEP_NOT_SET,
     "Kan geen berekening bewerken die niet is gedefinieerd."},
    {DataUtilClientBundle_nl.EXC_METADATAMANAGER_NOT_SET,
     "De eigenschap MetadataManager is niet ingesteld."},
    {DataUtilClientBundle_nl.EXC_CALCULATION_NOT_CREATED,
     "Voor de opgegeven berekeningsstap kon geen berekening worden aangemaakt."
    },
    {DataUtilClientBundle_nl.EXC_FOLDER_NOT_FOUND,
     "De mapnaam kan niet uit de berekeningsstap worden opgehaald."},
    {DataUtilClientBundle_nl.EXC_PERSISTENCE_NOT_SET,
     "Er is geen permanente verbinding opgegeven voor de MetadataManager."
    },
    {DataUtilClientBundle_nl.EXC_CALCULATION_NOT_SAVED,
     "De berekening kon niet in de opgegeven map worden opgeslagen."},
    {DataUtilClientBundle_nl.EXC_AWINSTALL_ERROR,
     "Er is een fout opgetreden bij het massaal laden van de dimensieberekeningen naar de analytische werkruimte."
    },
  };

  /**
   * Read once by ListResourceBundle on the first lookup, after which it answers from its own
   * cached table.
   */
  public Object[][] getContents()
  {
    // Hands out the shared static array, not a copy. Writing into the result alters these messages
    // for every user of the class.
    return sMessageStrings;
  }
}
