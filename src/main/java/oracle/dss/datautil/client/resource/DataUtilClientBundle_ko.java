package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Dutch (nl) message bundle for the data utility client. ResourceBundle.getBundle picks a class by
 * the locale suffix on its name, so the package and the name before _nl must stay equal to the
 * base bundle's name. The constants below are the lookup keys. Their Javadoc gives the English
 * text for reference only and has no effect at runtime.
 */
public class DataUtilClientBundle_ko extends ListResourceBundle {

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
    {DataUtilClientBundle_ko.EXC_NO_PERSISTENCEMANAGER,
     "InitialPersistenceManager\uAC00 ManagerFactory\uB97C \uc0AC\uc6A9\uD558\uC5EC \uB4F1\uB85D\uB418\uC9C0 \uC54A\uC74C"
    },
    {DataUtilClientBundle_ko.EXC_NOT_CONTEXT,
     "\uBD84\uC11D\uB41C \uACBD\uB85C\uB294 \uD3F4\uB354\uAC00 \uC544\uB2D8"},
    {DataUtilClientBundle_ko.EXC_NOT_METADATAMANAGER,
     "\uB85C\uB4DC\uB41C \uAC1D\uCCB4\uB294 MetaDataManager \uAC1D\uCCB4\uAC00 \uC544\uB2D8"
    },
    {DataUtilClientBundle_ko.EXC_LOOKUP_ERR,
     "\uC870\uD68C\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_CONNECT_ERR,
     "\uC811\uC18D\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_ATTACH_ERR,
     "\uCCA8\uBD80\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_PARSE_ERR,
     "\uAD6C\uC131 \uD30C\uC77C\uC758 \uAD6C\uBB38\uC744 \uBD84\uC11D\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_METADATAMANAGER_ERR,
     "MetaDataManager \uC608\uC678 \uC0AC\uD56D\uC774 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_QUERYCONTEXT_NOT_SET,
     "\uC815\uC758\uB41C QueryContext \uC5C6\uC74C"},
    {DataUtilClientBundle_ko.EXC_SELECTION_NOT_SET,
     "\uC815\uC758\uB41C \uC120\uD0DD \uC0AC\uD56D \uC5C6\uC74C"},
    {DataUtilClientBundle_ko.EXC_QUERYACCESS_NOT_CREATED,
     "QueryAccess\uB97C \uC0DD\uC131\uD560 \uC218 \uC5C6\uC74C"},
    {DataUtilClientBundle_ko.EXC_DATAACCESS_NOT_CREATED,
     "DataAccess\uB97C \uC0DD\uC131\uD560 \uC218 \uC5C6\uC74C"},
    {DataUtilClientBundle_ko.EXC_UNEXPECTED_ERROR,
     "\uC608\uC0C1\uCE58 \uC54A\uC740 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_PERSISTENCEMANAGER_ERR,
     "PersistenceManager \uC608\uC678 \uC0AC\uD56D\uC774 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_CIRCULAR_REFERENCE,
     "{0} \uC774\uB984\uC774 \uD604\uC7AC \uACC4\uC0B0\uC5D0 \uC0AC\uC6A9\uB418\uACE0 \uC788\uAE30 \uB54C\uBB38\uC5D0 \uC774 \uC774\uB984\uC73C\uB85C \uACC4\uC0B0\uC744 \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
    },
    {DataUtilClientBundle_ko.EXC_OVERWRITE_CALCULATION,
     "{0}\uC774(\uAC00) \uC874\uC7AC\uD569\uB2C8\uB2E4. \uBC14\uAFB8\uACA0\uC2B5\uB2C8\uAE4C?"},
    {DataUtilClientBundle_ko.EXC_CALCSTEP_NOT_SET,
     "\uC815\uC758\uB418\uC9C0 \uC54A\uC740 \uACC4\uC0B0\uC744 \uD3B8\uC9D1\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_METADATAMANAGER_NOT_SET,
     "MetadataManager \uC18D\uC131\uC774 \uC124\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_CALCULATION_NOT_CREATED,
     "\uC9C0\uC815\uB41C \uACC4\uC0B0 \uB2E8\uACC4\uC5D0 \uB300\uD55C \uACC4\uC0B0\uC744 \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
    },
    {DataUtilClientBundle_ko.EXC_FOLDER_NOT_FOUND,
     "\uACC4\uC0B0 \uB2E8\uACC4\uC5D0\uC11C \uD3F4\uB354 \uC774\uB984\uC744 \uAC80\uC0C9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_PERSISTENCE_NOT_SET,
     "MetaDataManager\uC5D0 \uB300\uD55C \uC0C1\uC8FC \uC811\uC18D\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
    },
    {DataUtilClientBundle_ko.EXC_CALCULATION_NOT_SAVED,
     "\uC9C0\uC815\uB41C \uD3F4\uB354\uC5D0 \uACC4\uC0B0\uC744 \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {DataUtilClientBundle_ko.EXC_AWINSTALL_ERROR,
     "\uBD84\uC11D \uC791\uC5C5 \uC601\uC5ED\uC73C\uB85C \uCC28\uC6D0 \uACC4\uC0B0\uC744 \uB300\uB7C9 \uB85C\uB4DC\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."
    },
  };

  /**
   * ListResourceBundle calls this on the first key lookup and keeps the pairs in its own lookup
   * table afterwards. Later changes to the array are therefore not seen by an already loaded
   * bundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. A caller that writes into it changes the
    // rows every instance of this class hands out.
    return sMessageStrings;
  }
}
