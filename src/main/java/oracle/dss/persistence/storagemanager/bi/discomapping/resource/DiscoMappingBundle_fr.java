/*
 * French (suffix fr) message texts for the Discoverer storage mapping errors.
 * ResourceBundle.getBundle chooses this class by its suffix, and ListResourceBundle answers
 * getString from the pairs getContents supplies.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_fr extends ListResourceBundle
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
   * Its French text doubles the quote in d''initialiser; if the text goes through
   * java.text.MessageFormat to fill {0} with the cause, the pair prints as one apostrophe.
   */
  public static final String EXC_CANNOT_INIT_SM = "14856";
  public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";

  /**
   * @return
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // Returns the static table directly; callers of getContents share the one array.
    return sMessageStrings;
  }

  /**
   * The message strings corresponding to the keys.
   */
  private final static Object[][] sMessageStrings = {{EXC_CANNOT_LOAD_WORKSHEET, "Impossible de charger une feuille de calcul."}, {EXC_CANNOT_LOAD_WORKBOOK, "Impossible de charger un classeur."}, {EXC_AUTHENTICATION_DRIVER, "Le pilote d'authentification \"pluggable\" a généré une exception."}, {EXC_PLUGGABLE_DRIVER, "Le pilote de connexion \"pluggable\" a généré une exception."}, {EXC_OBJ_NOT_FOUND, "Objet introuvable."}, {EXC_OP_NOT_SUPPORTED, "Cette opération n'est pas prise en charge actuellement."}, {EXC_CANNOT_INIT_SM, "Impossible d''initialiser le gestionnaire de stockage Discoverer. Cause : {0}"}, {EXC_CANNOT_SAVE_WORKBOOK, "Le gestionnaire de stockage Discoverer ne peut pas enregistrer le classeur."}};

  /**
   * Outside the table, so no bundle lookup reaches this English text.
   */
  public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

  public static final String CONNECTION_FAILED = "Connection could not be established.";
  /**
   * UNKNOWN is likewise fixed English text with no key in the table.
   */
  public static final String UNKNOWN = "Not known";
}
