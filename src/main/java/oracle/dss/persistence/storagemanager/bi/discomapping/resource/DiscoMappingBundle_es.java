/*
 * Spanish (suffix es) texts for the same eight error keys, picked by ResourceBundle.getBundle from
 * the class name suffix and read by ListResourceBundle through getContents. The English constants
 * at the end are plain fields outside the lookup table.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_es extends ListResourceBundle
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
   * Its text carries a {0} placeholder for the failure cause, filled in when the message is
   * formatted.
   */
  public static final String EXC_CANNOT_INIT_SM = "14856";
  public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";

  /**
   * @return
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // ListResourceBundle reads these key and text pairs to answer getString; a key missing from
    // the table falls back to the parent bundle in the lookup chain.
    return sMessageStrings;
  }

  /**
   * The message strings corresponding to the keys.
   */
  private final static Object[][] sMessageStrings = {{EXC_CANNOT_LOAD_WORKSHEET, "No se puede cargar una hoja de trabajo."}, {EXC_CANNOT_LOAD_WORKBOOK, "No se puede cargar un libro de trabajo."}, {EXC_AUTHENTICATION_DRIVER, "El controlador de autenticación de conexión ha devuelto una excepción."}, {EXC_PLUGGABLE_DRIVER, "El controlador de conexión ha devuelto una excepción."}, {EXC_OBJ_NOT_FOUND, "No se ha encontrado el objeto."}, {EXC_OP_NOT_SUPPORTED, "Esta operación no está soportada actualmente."}, {EXC_CANNOT_INIT_SM, "No se puede inicializar el gestor de almacenamiento basado en Discoverer. Motivo: {0}"}, {EXC_CANNOT_SAVE_WORKBOOK, "El gestor de almacenamiento basado en Discoverer no puede guardar el libro de trabajo."}};

  /**
   * Plain constant; it is not part of the table, so getString with this string as key finds
   * nothing here.
   */
  public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

  public static final String CONNECTION_FAILED = "Connection could not be established.";
  public static final String UNKNOWN = "Not known";
}
