/*
 * Gives the French wording for the HELP log messages. It exposes the rows to ListResourceBundle
 * through getContents and names each key in the constants at the end. Loggers fetch a text by id
 * and, for the two location messages, substitute the {0} argument.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_fr extends ListResourceBundle
{
  /**
   * In the two rows that contain {0}, apostrophes are written doubled. MessageFormat reads a
   * single quote as the start of quoted text and '' as one literal apostrophe. The rows without
   * placeholders keep single apostrophes.
   */
  static final Object[][] contents = new Object[][]{
    { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }
    , { "HELP-00001", "Erreur lors de la création de HelpXmlPullParser en raison de l''exception XmlPullParserException pour l''emplacement : {0}" }
    , { "HELP-00002", "Erreur lors de la création de HelpXmlPullParser en raison de l''exception IOException pour l''emplacement : {0}" }
    , { "HELP-00003", "Erreur lors de l'exécution de la recherche dans le modèle de recherche." }
    , { "HELP-00004", "La vue transmise au modèle de recherche ne contient pas de données au format QueryHandler." }
    , { "HELP-00004-CAUSE", "L'objet Vue (View Object) transmis au modèle de recherche ne contenait pas de données au format QueryHandler attendu." }
    , { "HELP-00004-ACTION", "Consignez un bug concernant l'application." }
    , { "HELP-00005", "Exception inattendue dans la zone de partage d'aide." }
    , { "HELP-00005-CAUSE", "Une exception inattendue s'est produite dans le code." }
    , { "HELP-00005-ACTION", "Consignez un bug concernant l'application." }
    , { "HELP-00006", "Erreur lors de l'analyse du document avec l'analyseur XML" }
  };
  
  
  /**
   * Returns the shared static table unchanged; ListResourceBundle copies its rows into a map on
   * first lookup.
   */
  protected Object[][] getContents()
  {
    return(contents);
  }
  
  
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00001";
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
  /**
   * The 00004 group has three keys: the message itself plus -CAUSE and -ACTION texts describing
   * why it happened and what to do.
   */
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";
}
