/*
 * Holds the Spanish wording for the HELP log messages. ListResourceBundle turns the rows from
 * getContents into a key lookup on first use. The trailing constants name each key, so callers can
 * refer to an id without typing the HELP string. Two texts take a {0} argument for the location.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

/**
 * The _es suffix is what lets ResourceBundle choose this class for Spanish locales within the
 * LoggerBundle family.
 */
public class LoggerBundle_es extends ListResourceBundle
{
  /**
   * Row order does not affect lookup, because ListResourceBundle indexes rows into a map by key. A
   * repeated key would let the later row overwrite the earlier one.
   */
  static final Object[][] contents = new Object[][]{
    { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }
    , { "HELP-00001", "Error al crear HelpXmlPullParser debido a XmlPullParserException para la ubicación: {0}" }
    , { "HELP-00002", "Error al crear HelpXmlPullParser debido a IOException para la ubicación: {0}" }
    , { "HELP-00003", "Error al ejecutar la búsqueda en SearchModel." }
    , { "HELP-00004", "La vista transferida a SearchModel no contiene datos en formato QueryHandler." }
    , { "HELP-00004-CAUSE", "El objeto de vista transferido a SearchModel no contiene datos en el formato QueryHandler esperado." }
    , { "HELP-00004-ACTION", "Registre un bug de la aplicación." }
    , { "HELP-00005", "Se está produciendo una excepción inesperada en el recurso compartido de ayuda." }
    , { "HELP-00005-CAUSE", "Se ha producido una excepción inesperada en el código." }
    , { "HELP-00005-ACTION", "Registre un bug de la aplicación." }
    , { "HELP-00006", "Error al analizar el documento con el analizador XML" }
  };
  
  
  protected Object[][] getContents()
  {
    return(contents);
  }
  
  
  /**
   * HELP-00001 and HELP-00002 hold a {0} placeholder for the location; the other messages take no
   * arguments.
   */
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00001";
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";
}
