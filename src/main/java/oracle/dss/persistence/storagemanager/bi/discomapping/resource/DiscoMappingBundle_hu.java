/*
 * Hungarian (suffix hu) message texts for the Discoverer storage mapping error keys, returned as
 * key and text pairs by getContents for ListResourceBundle to look up. The three constants after
 * the table are untranslated English.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_hu extends ListResourceBundle
{

  /**
   * Exception Messages
   */
  public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";
  /**
   * Each key constant is also the lookup key and matches the value used in the other locale
   * bundles, so 14851 resolves to the workbook load message in any of them.
   */
  public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851";
  public static final String EXC_AUTHENTICATION_DRIVER = "14852";
  public static final String EXC_PLUGGABLE_DRIVER = "14853";
  public static final String EXC_OBJ_NOT_FOUND = "14854";
  public static final String EXC_OP_NOT_SUPPORTED = "14855";
  public static final String EXC_CANNOT_INIT_SM = "14856";
  public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";

  /**
   * @return
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // The static table is handed back as is, with no copy made.
    return sMessageStrings;
  }

  /**
   * The message strings corresponding to the keys.
   */
  private final static Object[][] sMessageStrings = {{EXC_CANNOT_LOAD_WORKSHEET, "Egy munkalap nem tölthető be."}, {EXC_CANNOT_LOAD_WORKBOOK, "Egy munkafüzet nem tölthető be."}, {EXC_AUTHENTICATION_DRIVER, "A csatlakoztatható hitelesítési illesztőprogram kivételt idézett elő."}, {EXC_PLUGGABLE_DRIVER, "A csatlakoztatható kapcsolati illesztőprogram kivételt idézett elő."}, {EXC_OBJ_NOT_FOUND, "Az objektum nem található."}, {EXC_OP_NOT_SUPPORTED, "Ez a művelet jelenleg nem támogatott."}, {EXC_CANNOT_INIT_SM, "A Discoverer alapú tárkezelő nem inicializálható. Ok: {0}"}, {EXC_CANNOT_SAVE_WORKBOOK, "A Discoverer alapú tárkezelő nem tudja menteni a munkafüzetet."}};

  public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

  /**
   * Not a table row; a getString call never yields it.
   */
  public static final String CONNECTION_FAILED = "Connection could not be established.";
  public static final String UNKNOWN = "Not known";
}
