/*
 * Provides the French text of the OLAP connection driver's error messages through a
 * ListResourceBundle keyed by numeric code constants. getContents returns the static key/message
 * array, and ListResourceBundle turns it into a lookup table. ResourceBundle.getBundle selects
 * this class for a French locale because of the _fr suffix on the class name. Entries with a {0}
 * slot double their apostrophes, following MessageFormat quoting rules, while fixed sentences keep
 * single ones.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Bundle for messages raised by the OLAP connection driver
 */
public class MDMConnectionDriverBundle_fr extends ListResourceBundle
{
  // Exception messages
  public static final String EXC_AUTHENTICATION         = "16600";
  /**
   * In a MessageFormat pattern a single apostrophe opens a quoted section, and two apostrophes in
   * a row produce one literal apostrophe. This entry therefore writes l''erreur: formatting it
   * with the argument "E1" yields "voir l'erreur E1)". When a {0} is added to any French entry,
   * its apostrophes must be doubled as well; otherwise the text after the first apostrophe would
   * be taken as quoted and {0} would not be replaced.
   */
  public static final String EXC_CONNECTION_FAILURE     = "16601";
  public static final String EXC_OBJECT_CLOSED          = "16602";
  public static final String EXC_EXPRESS_SERVER         = "16603";
  public static final String EXC_BI_SECURITY            = "16604";
  /**
   * EXC_UNKNOWN and EXC_PROVIDER_INIT_FAILURE map to the same French sentence, as do
   * EXC_AUTHENTICATION with EXC_INVALID_USER_PASS, EXC_MISSING_INST_TABLE with EXC_IOR_STR_EMPTY,
   * and EXC_INCOMPAT_ORA_8X_DB with EXC_INCOMPAT_ORA_92_DB. Each of these keys keeps its own row.
   */
  public static final String EXC_UNKNOWN                = "16605";
  public static final String EXC_NOT_BOUND              = "16606";
  public static final String EXC_DAD_FAILURE            = "16607";
  public static final String EXC_INVALID_IOR            = "16608";
  public static final String EXC_USER_PASS_NOT_SET      = "16609";
  public static final String EXC_MISSING_CONNECT_INFO   = "16610";
  public static final String EXC_INVALID_USER_PASS      = "16612";
  public static final String EXC_JDBC_CONNECTION_FAIL   = "16613";
  public static final String EXC_JDBC_CONNECTION_NULL   = "16614";
  public static final String EXC_JDBC_STATEMENT_NULL    = "16615";
  /**
   * The codes and names here match the Spanish and Finnish bundles exactly, so the same key
   * retrieves the matching sentence in each language.
   */
  public static final String EXC_INCOMPAT_ORA_8X_DB     = "16616";
  public static final String EXC_INCOMPAT_ORA_92_DB     = "16617";
  public static final String EXC_INCOMPAT_DB_EDITION    = "16618";
  public static final String EXC_MISSING_INST_TABLE     = "16619";
  public static final String EXC_IOR_RETRIEVE_FAILURE   = "16620";
  public static final String EXC_IOR_STR_EMPTY          = "16621";
  public static final String EXC_DUPLICATE_IOR          = "16622";
  public static final String EXC_NULL_IOR               = "16623";
  public static final String EXC_SPL_ERROR              = "16624";
  public static final String EXC_SPL_INVOKE_ERROR       = "16625";
  public static final String EXC_MISSING_OLAP_JAR       = "16626";
  public static final String EXC_PROVIDER_INIT_FAILURE  = "16627";
  public static final String EXC_SPL_INIT_FAILURE       = "16628";
  public static final String EXC_INCOMPATIBLE_901_JAR   = "16629";
  public static final String EXC_INCOMPATIBLE_92_JAR    = "16630";
  public static final String EXC_PATCH_MISSING          = "16631";
  public static final String EXC_INCOMPATIBLE_JDBC_JAR  = "16632";
  public static final String EXC_INCOMPATIBLE_DB        = "16633";

  /**
   * The 33 rows pair each key constant with its message, one row per constant. ListResourceBundle
   * finds rows by their String key, so the order of rows does not matter. Five entries contain
   * {0}: EXC_CONNECTION_FAILURE, EXC_NOT_BOUND, EXC_INCOMPAT_ORA_8X_DB, EXC_INCOMPAT_ORA_92_DB and
   * EXC_NULL_IOR. Every one of them that contains an apostrophe writes it doubled.
   */
  static final Object[][] sMessages = {
    { EXC_AUTHENTICATION,
      "La connexion à la base de données est impossible car l'utilisateur indiqué"
        + " par l'application n'a pas pu être authentifié."},

    { EXC_CONNECTION_FAILURE,
      "Connexion impossible à la base de données. (Raison : voir l''erreur {0})"},

    { EXC_OBJECT_CLOSED,
      "Oracle OLAP n'est plus disponible dans la base de données."},

    { EXC_EXPRESS_SERVER,
      "Oracle OLAP n'a pas pu effectuer l'opération car les ressources sont"
        + " insuffisantes."},

    { EXC_BI_SECURITY,
      "L'authentification de l'utilisateur a échoué ou une erreur inconnue"
        + " est survenue."},

    { EXC_UNKNOWN,
      "Connexion impossible à la base de données."},

    { EXC_NOT_BOUND,
      "ServerUrl contient un contexte non valide ;"
        + " aucune liaison définie pour {0}."},

    { EXC_DAD_FAILURE,
      "Impossible de trouver le fichier DAD indiqué."},

    { EXC_PROVIDER_INIT_FAILURE,
      "Connexion impossible à la base de données."},

    { EXC_SPL_INIT_FAILURE,
      "Une erreur de base de données est survenue."},

    { EXC_INCOMPATIBLE_901_JAR,
      "La base de données OLAP 9.2 est incompatible avec les fichiers jar client"
        + " OLAP 9.0.1."},

    { EXC_INCOMPATIBLE_92_JAR,
      "La base de données OLAP 9.0.1 est incompatible avec les fichiers jar client"
        + " OLAP 9.2."},

    { EXC_INVALID_IOR,
      "Connexion impossible à l'instance OLAP dans la base de données."},

    { EXC_USER_PASS_NOT_SET,
      "Impossible d'établir la connexion à la base de données car les"
        + " informations utilisateur sont incomplètes."},

    { EXC_MISSING_CONNECT_INFO,
      "Les informations de connexion à la base de données sont incomplètes"
        + " ou n'ont pas été fournies."},

    { EXC_INVALID_USER_PASS,
      "La connexion à la base de données est impossible car l'utilisateur"
        + " indiqué par l'application n'a pas pu être authentifié."},

    { EXC_JDBC_CONNECTION_FAIL,
      "Une erreur d'accès à la base de données est survenue lors de la"
        + " connexion à l'instance OLAP."},

    { EXC_JDBC_CONNECTION_NULL,
      "Echec d'initialisation de la connexion à la base de données."},

    { EXC_JDBC_STATEMENT_NULL,
      "Echec d'établissement de la connexion à la base de données."},

    { EXC_INCOMPAT_ORA_8X_DB,
      "La connexion à l''option OLAP dans la base de données est impossible car"
        + " cette version de la base de données ({0}) ne prend pas en charge"
        + " l''option OLAP requise."},

    { EXC_INCOMPAT_ORA_92_DB,
      "La connexion à l''option OLAP dans la base de données est impossible car"
        + " cette version de la base de données ({0}) ne prend pas en charge"
        + " l''option OLAP requise."},

    { EXC_INCOMPAT_DB_EDITION,
      "La connexion à l'option OLAP dans la base de données est impossible car"
        + " elle n'est disponible que dans l'édition Enterprise de la base de données."},

    { EXC_MISSING_INST_TABLE,
      "L'instance OLAP n'est pas disponible."},

    { EXC_IOR_RETRIEVE_FAILURE,
      "Impossible d'établir la connexion à l'instance OLAP."},

    { EXC_IOR_STR_EMPTY,
      "L'instance OLAP n'est pas disponible."},

    { EXC_DUPLICATE_IOR,
      "Impossible d'identifier l'instance OLAP."},

    { EXC_NULL_IOR,
      "Impossible de localiser l''instance OLAP indiquée : {0}"},

    { EXC_SPL_ERROR,
      "Une erreur est survenue pendant l'exécution de la commande OLAP DML."},

    { EXC_SPL_INVOKE_ERROR,
      "Impossible d'exécuter la commande OLAP DML."},

    { EXC_MISSING_OLAP_JAR,
      "Impossible d'établir la connexion à la base de données car il manque"
        + " des classes client OLAP."},

    { EXC_PATCH_MISSING,
      "Impossible d'établir la connexion à la base de données car un patch obligatoire"
        + " a été incorrectement appliqué. Les patches obligatoires sont"
        + " décrits dans le guide d'installation BI Beans."},

    { EXC_INCOMPATIBLE_JDBC_JAR,
      "Connexion à la base de données impossible car la version du pilote JDBC"
        + " est incompatible avec la version de la base de données de l'option OLAP."},

    { EXC_INCOMPATIBLE_DB,
      "Connexion impossible car la version de la base de données est incompatible"
        + " avec cette version de BI Beans."},
   };

  /**
   * Returns the shared static sMessages array on each call, not a copy. ListResourceBundle builds
   * the key table it searches from these rows.
   */
  protected Object[][] getContents()
  {
    return sMessages;
  }
}
