package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Polish (pl) message bundle for the data utility client. getBundle finds it through the _pl
 * suffix, so the name before the suffix and the package must stay equal to the base bundle's name.
 * The constants are the lookup keys, and each is paired with its Polish text in sMessageStrings.
 * The English Javadoc is reference only and does nothing at runtime.
 */
public class DataUtilClientBundle_pl extends ListResourceBundle {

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
    {DataUtilClientBundle_pl.EXC_NO_PERSISTENCEMANAGER,
     "InitialPersistenceManager nie jest zarejestrowany z ManagerFactory"
    },
    {DataUtilClientBundle_pl.EXC_NOT_CONTEXT,
     "Rozstrzygni\u0119ta \u015bcie\u017cka nie prowadzi do folderu"},
    {DataUtilClientBundle_pl.EXC_NOT_METADATAMANAGER,
     "Wczytany obiekt nie jest obiektem mened\u017cera metadanych"},
    {DataUtilClientBundle_pl.EXC_LOOKUP_ERR,
     "Wyst\u0105pi\u0142 b\u0142\u0105d podczas wyszukiwania."},
    {DataUtilClientBundle_pl.EXC_CONNECT_ERR,
     "Wyst\u0105pi\u0142 b\u0142\u0105d podczas \u0142\u0105czenia."},
    {DataUtilClientBundle_pl.EXC_ATTACH_ERR,
     "Wyst\u0105pi\u0142 b\u0142\u0105d podczas do\u0142\u0105czania."},
    {DataUtilClientBundle_pl.EXC_PARSE_ERR,
     "Wyst\u0105pi\u0142 b\u0142\u0105d podczas analizy sk\u0142adniowej pliku konfiguracyjnego."
    },
    {DataUtilClientBundle_pl.EXC_METADATAMANAGER_ERR,
     "Wyst\u0105pi\u0142 wyj\u0105tek mened\u017cera metadanych."},
    {DataUtilClientBundle_pl.EXC_QUERYCONTEXT_NOT_SET,
     "Nie zdefiniowano kontekstu zapytania"},
    {DataUtilClientBundle_pl.EXC_SELECTION_NOT_SET,
     "Nie zdefiniowano wyboru"},
    {DataUtilClientBundle_pl.EXC_QUERYACCESS_NOT_CREATED,
     "Nie uda\u0142o si\u0119 utworzy\u0107 dost\u0119pu do zapytania"},
    {DataUtilClientBundle_pl.EXC_DATAACCESS_NOT_CREATED,
     "Nie uda\u0142o si\u0119 utworzy\u0107 dost\u0119pu do danych"},
    {DataUtilClientBundle_pl.EXC_UNEXPECTED_ERROR,
     "Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d."},
    {DataUtilClientBundle_pl.EXC_PERSISTENCEMANAGER_ERR,
     "Wyst\u0105pi\u0142 wyj\u0105tek Mened\u017cera utrwalania."},
    {DataUtilClientBundle_pl.EXC_CIRCULAR_REFERENCE,
     "Nie mo\u017cna zapisa\u0107 obliczenia pod nazw\u0105 {0}, poniewa\u017c ta nazwa jest obecnie u\u017cywana w samym obliczeniu."
    },
    {DataUtilClientBundle_pl.EXC_OVERWRITE_CALCULATION,
     "{0} ju\u017c istnieje. Czy zast\u0105pi\u0107?"},
    {DataUtilClientBundle_pl.EXC_CALCSTEP_NOT_SET,
     "Nie mo\u017cna edytowa\u0107 obliczenia, kt\u00f3re nie zosta\u0142o zdefiniowane."
    },
    {DataUtilClientBundle_pl.EXC_METADATAMANAGER_NOT_SET,
     "W\u0142a\u015bciwo\u015b\u0107 \"Mened\u017cer metadanych\" nie zosta\u0142a ustawiona."
    },
    {DataUtilClientBundle_pl.EXC_CALCULATION_NOT_CREATED,
     "Nie uda\u0142o si\u0119 utworzy\u0107 obliczenia dla podanego etapu obliczania."
    },
    {DataUtilClientBundle_pl.EXC_FOLDER_NOT_FOUND,
     "Nie uda\u0142o si\u0119 wyszuka\u0107 nazwy folderu z etapu obliczenia."
    },
    {DataUtilClientBundle_pl.EXC_PERSISTENCE_NOT_SET,
     "Nie okre\u015blono trwa\u0142ego po\u0142\u0105czenia dla mened\u017cera metadanych."
    },
    {DataUtilClientBundle_pl.EXC_CALCULATION_NOT_SAVED,
     "Nie uda\u0142o si\u0119 zapisa\u0107 obliczenia w podanym folderze."
    },
    {DataUtilClientBundle_pl.EXC_AWINSTALL_ERROR,
     "Wyst\u0105pi\u0142 b\u0142\u0105d podczas masowego \u0142adowania oblicze\u0144 wymiaru do analitycznego obszaru roboczego."
    },
  };

  /**
   * ListResourceBundle calls this on the first lookup and serves later lookups from its own cached
   * table.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Any write into it would change these
    // messages for all users.
    return sMessageStrings;
  }
}
