/*
 * Supplies the German (de) texts for the help-share message keys. ResourceBundle.getBundle chooses
 * this class for a German locale and falls back to the base bundle for any key not present. The
 * constants must match the base key strings exactly.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_de extends ListResourceBundle {

    /**
     * HELP-00001 and HELP-00002 separate the two exception types that can stop parser
     * construction. Each text keeps a {0} location slot for the caller.
     */
    public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00001";
    public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00002";
    
    public static final String SEARCHEXCEPTION_IN_STARTSEARCH =
        "HELP-00003";
    
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
    
    /**
     * The -CAUSE and -ACTION keys extend HELP-00005 with a cause and a suggested action. Any new
     * triple needs all three rows.
     */
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
    
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = 
        "HELP-00006";
    
    static final Object[][] contents=
    {
        {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle",""},
        
        {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"Fehler beim Erstellen von HelpXmlPullParser wegen XmlPullParserException f\u00fcr Speicherort: {0}"},

        {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"Fehler beim Erstellen von HelpXmlPullParser wegen IOException f\u00fcr Speicherort: {0}"},
        
        {SEARCHEXCEPTION_IN_STARTSEARCH,"Fehler beim Ausf\u00fchren der Suche in SearchModel."},

        {WRONG_FORMAT_OF_QUERY_HANDLER,"Ansicht, die an SearchModel \u00fcbergeben wurde, enth\u00e4lt keine Daten im QueryHandler-Format."},

        {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,"Das Ansichtobjekt, das an SearchModel \u00fcbergeben wurde, enth\u00e4lt keine Daten im erwarteten QueryHandler-Format."},
        {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,"Loggen Sie einen Bug f\u00fcr die Anwendung."},
        
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,"Unerwartete Exception in Help Share aufgetreten."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,"Unerwartete Exception im Code aufgetreten."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,"Loggen Sie einen Bug f\u00fcr die Anwendung."},
        
        {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,"Fehler beim Parsen des Dokuments mit XML-Parser"}
    };


    /**
     * Returns the shared static array.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
