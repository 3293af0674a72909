/*
 * Supplies the Italian texts for the HELP log messages through ListResourceBundle, which indexes
 * the rows from getContents by key. The constants at the end repeat each key so that code and
 * bundle refer to the same ids. Two messages take a location as argument {0}.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_it extends ListResourceBundle
{
  /**
   * Each row is a key and its Italian text. The first two texts double their apostrophes, as
   * MessageFormat needs in strings with {0}; the remaining rows keep single ones.
   */
  static final Object[][] contents = new Object[][]{
    { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }
    , { "HELP-00001", "Errore durante la creazione di HelpXmlPullParser a causa di un''eccezione XmlPullParserException per la posizione {0}" }
    , { "HELP-00002", "Errore durante la creazione di HelpXmlPullParser a causa di un''eccezione IOException per la posizione {0}" }
    , { "HELP-00003", "Errore durante l'esecuzione della ricerca nel modello di ricerca." }
    , { "HELP-00004", "La vista passata al modello di ricerca non contiene dati in formato QueryHandler." }
    , { "HELP-00004-CAUSE", "L'oggetto di vista passato al modello di ricerca non contiene dati in formato QueryHandler previsto." }
    , { "HELP-00004-ACTION", "Registrare il bug nell'applicazione." }
    , { "HELP-00005", "Si è verificata un'eccezione imprevista in Help Share." }
    , { "HELP-00005-CAUSE", "Si è verificata un'eccezione imprevista nel codice." }
    , { "HELP-00005-ACTION", "Registrare il bug nell'applicazione." }
    , { "HELP-00006", "Errore durante l'analisi del documento mediante il parser XML" }
  };
  
  
  /**
   * Called by ListResourceBundle to load its table. It returns the same static array on every
   * call, with no copy made.
   */
  protected Object[][] getContents()
  {
    return(contents);
  }
  
  
  /**
   * The ten constants map one to one onto the ten HELP keys in contents. The class-name key in the
   * first row has no constant.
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
  /**
   * HELP-00006 takes no arguments and has no -CAUSE or -ACTION rows.
   */
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";
}
