/*
 * Finnish (suffix fi) texts for the Discoverer storage mapping error keys, loaded through
 * ResourceBundle.getBundle and exposed to ListResourceBundle as key and text pairs by getContents.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_fi extends ListResourceBundle
{

  /**
   * Exception Messages
   */
  public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";
  /**
   * The key values 14850 through 14857 are all distinct, so each row of sMessageStrings maps to
   * exactly one message.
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
    // The same static array is returned on each call; ListResourceBundle reads it when building
    // its lookup.
    return sMessageStrings;
  }

  /**
   * The message strings corresponding to the keys.
   */
  private final static Object[][] sMessageStrings = {{EXC_CANNOT_LOAD_WORKSHEET, "Työarkkia ei voi ladata."}, {EXC_CANNOT_LOAD_WORKBOOK, "Työkirjaa ei voi ladata."}, {EXC_AUTHENTICATION_DRIVER, "Vaihdettava todentamisajuri aiheutti poikkeuksen."}, {EXC_PLUGGABLE_DRIVER, "Vaihdettava yhteysajuri aiheutti poikkeuksen."}, {EXC_OBJ_NOT_FOUND, "Objektia ei löydy."}, {EXC_OP_NOT_SUPPORTED, "Tätä toimintoa ei tueta tällä hetkellä."}, {EXC_CANNOT_INIT_SM, "Discoverer-ohjelmaan perustuvaa muistinhallintaa ei voi alustaa. Syy: {0}"}, {EXC_CANNOT_SAVE_WORKBOOK, "Discoverer-perustainen tallennuksen hallintaohjelma ei voi tallentaa työkirjaa."}};

  /**
   * English text kept out of sMessageStrings, so it is not translated and cannot be looked up by
   * key.
   */
  public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

  /**
   * As with the line above, a fixed English string rather than a bundle key.
   */
  public static final String CONNECTION_FAILED = "Connection could not be established.";
  public static final String UNKNOWN = "Not known";
}
