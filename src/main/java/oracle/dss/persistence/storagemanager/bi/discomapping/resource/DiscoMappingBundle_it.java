/*
 * Italian (suffix it) message texts for the Discoverer storage mapping errors.
 * ResourceBundle.getBundle loads this class for that locale, ListResourceBundle reads the pairs
 * from getContents, and getString then resolves the numeric keys to these texts.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_it extends ListResourceBundle
{

  /**
   * Exception Messages
   */
  public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";
  public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851";
  public static final String EXC_AUTHENTICATION_DRIVER = "14852";
  public static final String EXC_PLUGGABLE_DRIVER = "14853";
  public static final String EXC_OBJ_NOT_FOUND = "14854";
  public static final String EXC_OP_NOT_SUPPORTED = "14855";
  /**
   * The matching text ends in a {0} slot that takes the reason initialisation failed when the
   * message is formatted.
   */
  public static final String EXC_CANNOT_INIT_SM = "14856";
  public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";

  /**
   * @return
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // Returns the one static array shared by all calls.
    return sMessageStrings;
  }

  /**
   * The message strings corresponding to the keys.
   */
  private final static Object[][] sMessageStrings = {{EXC_CANNOT_LOAD_WORKSHEET, "Impossibile caricare un foglio di lavoro."}, {EXC_CANNOT_LOAD_WORKBOOK, "Impossibile caricare una cartella di lavoro."}, {EXC_AUTHENTICATION_DRIVER, "È stata generata un'eccezione dal driver di autenticazione collegabile."}, {EXC_PLUGGABLE_DRIVER, "È stata generata un'eccezione dal driver di connessione collegabile."}, {EXC_OBJ_NOT_FOUND, "Oggetto non trovato."}, {EXC_OP_NOT_SUPPORTED, "Questa operazione non è attualmente supportata."}, {EXC_CANNOT_INIT_SM, "Impossibile inizializzare Storage Manager basato su Discoverer. Motivo: {0}"}, {EXC_CANNOT_SAVE_WORKBOOK, "Impossibile per Storage Manager basato su Discoverer salvare la cartella di lavoro."}};

  /**
   * This and the two constants below lie outside sMessageStrings, so they stay English and cannot
   * be found by key.
   */
  public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

  public static final String CONNECTION_FAILED = "Connection could not be established.";
  public static final String UNKNOWN = "Not known";
}
