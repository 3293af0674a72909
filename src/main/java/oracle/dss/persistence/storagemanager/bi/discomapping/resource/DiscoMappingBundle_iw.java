/*
 * Hebrew message texts, under the legacy locale code iw, for the Discoverer storage mapping error
 * keys. ResourceBundle.getBundle selects the class by that suffix, and ListResourceBundle resolves
 * the numeric keys from the pairs getContents returns.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

//Implementation of text externalization support for the disco mapping
public class DiscoMappingBundle_iw extends ListResourceBundle
{

  /**
   * Exception Messages
   */
  public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";
  /**
   * Key values run from 14850 to 14857 in the same order as the rows of sMessageStrings, and the
   * same values appear in every locale bundle.
   */
  public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851";
  public static final String EXC_AUTHENTICATION_DRIVER = "14852";
  public static final String EXC_PLUGGABLE_DRIVER = "14853";
  public static final String EXC_OBJ_NOT_FOUND = "14854";
  public static final String EXC_OP_NOT_SUPPORTED = "14855";
  /**
   * Its text has a {0} slot for the cause.
   */
  public static final String EXC_CANNOT_INIT_SM = "14856";
  public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";

  /**
   * @return
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // The static table is returned without copying, so every caller sees the same array.
    return sMessageStrings;
  }

  /**
   * The message strings corresponding to the keys.
   */
  private final static Object[][] sMessageStrings = {{EXC_CANNOT_LOAD_WORKSHEET, "אין אפשרות לטעון גליון עבודה."}, {EXC_CANNOT_LOAD_WORKBOOK, "אין אפשרות לטעון חוברת עבודה."}, {EXC_AUTHENTICATION_DRIVER, "מנהל התקן אימות הניתן להוספה הוציא חריג."}, {EXC_PLUGGABLE_DRIVER, "מנהל התקן התחברות הניתן להוספה הוציא חריג."}, {EXC_OBJ_NOT_FOUND, "לא נמצא האובייקט."}, {EXC_OP_NOT_SUPPORTED, "פעולה זו אינה נתמכת כרגע."}, {EXC_CANNOT_INIT_SM, "אין אפשרות לאתחל את storage manager מבוסס Discoverer. הסיבה: {0}"}, {EXC_CANNOT_SAVE_WORKBOOK, "אין אפשרות לשמור את חוברת העבודה באמצעות storage manager מבוסס Discoverer."}};

  // Internal (English only) messages
  public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

  /**
   * Like the constant above, a fixed string that is not a table key.
   */
  public static final String CONNECTION_FAILED = "Connection could not be established.";
  public static final String UNKNOWN = "Not known";
}
