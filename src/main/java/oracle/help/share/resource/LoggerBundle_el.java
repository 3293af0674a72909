/*
 * Supplies Greek text for the HELP-numbered log messages of the help share code.
 * ListResourceBundle reads the rows returned by getContents and answers lookups by key. The public
 * constants at the end give callers those same keys by name. Texts that contain {0} expect one
 * argument, a location, to be filled in when the message is formatted.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_el extends ListResourceBundle
{
  /**
   * Each row pairs a string key with its Greek text; keys must stay unique and match the constants
   * below, and the sibling locale bundles use the same key set.
   */
  static final Object[][] contents = new Object[][]{
    { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }
    , { "HELP-00001", "Σφάλμα στη δημιουργία HelpXmlPullParser λόγω XmlPullParserException για την τοποθεσία: {0}" }
    , { "HELP-00002", "Σφάλμα στη δημιουργία HelpXmlPullParser λόγω IOException για την τοποθεσία: {0}" }
    , { "HELP-00003", "Σφάλμα κατά την εκτέλεση αναζήτησης στο μοντέλο αναζήτησης." }
    , { "HELP-00004", "Η προβολή που μεταβιβάστηκε στο μοντέλο αναζήτησης δεν περιλαμβάνει δεδομένα μορφής QueryHandler." }
    , { "HELP-00004-CAUSE", "Το αντικείμενο προβολής που μεταβιβάστηκε στο μοντέλο αναζήτησης δεν περιελάμβανε δεδομένα στην αναμενόμενη μορφή QueryHandler." }
    , { "HELP-00004-ACTION", "Καταχωρίστε ένα πρόβλημα για την εφαρμογή." }
    , { "HELP-00005", "Παρουσιάστηκε μη αναμενόμενη εξαίρεση στο Help Share." }
    , { "HELP-00005-CAUSE", "Παρουσιάστηκε μη αναμενόμενη εξαίρεση στον κώδικα." }
    , { "HELP-00005-ACTION", "Καταχωρίστε ένα πρόβλημα για την εφαρμογή." }
    , { "HELP-00006", "Σφάλμα κατά την ανάλυση του εγγράφου με το XML parser" }
  };
  
  
  /**
   * ListResourceBundle calls this once to build its lookup table, and it receives the static array
   * itself, which every instance shares.
   */
  protected Object[][] getContents()
  {
    return(contents);
  }
  
  
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00001";
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
  /**
   * Only ids 00004 and 00005 carry -CAUSE and -ACTION rows; the other four ids have a message row
   * alone.
   */
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";
}
