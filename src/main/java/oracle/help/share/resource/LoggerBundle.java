/*
 * Holds the default-locale texts for the help-share log messages as a ListResourceBundle. Callers
 * look a text up by one of the public key constants. ResourceBundle.getBundle makes this class the
 * parent of each locale-suffixed sibling in this package, so it answers any key a sibling does not
 * list.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle extends ListResourceBundle {

    /**
     * HELP-00001 and HELP-00002 cover two different exception types thrown while the parser is
     * built. Both texts carry a {0} slot that the caller must fill with the location.
     */
    public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00001";
    public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00002";
    
    public static final String SEARCHEXCEPTION_IN_STARTSEARCH =
        "HELP-00003";
    
    /**
     * HELP-00004 and HELP-00005 are triples: the plain key holds the message, and the -CAUSE and
     * -ACTION keys hold the cause and the suggested action. Add or rename all three together.
     */
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
    
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
    
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = 
        "HELP-00006";
    
    /**
     * ListResourceBundle builds its lookup map from these key/value rows on first use. A null key
     * or value fails there with NullPointerException, and a repeated key keeps the later row. The
     * first row is keyed by a class name instead of a HELP code.
     */
    static final Object[][] contents=
    {
        {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle",""},
        
        {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"Error when creating HelpXmlPullParser due to XmlPullParserException for location: {0}"},

        {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"Error when creating HelpXmlPullParser due to IOException for location: {0}"},
        
        {SEARCHEXCEPTION_IN_STARTSEARCH,"Error when executing search in SearchModel."},

        {WRONG_FORMAT_OF_QUERY_HANDLER,"View passed to SearchModel does not contain data in QueryHandler format."},
        {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,"The view object passed to SearchModel did not contain data in the expected QueryHandler format."},
        {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,"Log a bug against the application."},
        
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,"Unexpected exception occurring in Help Share."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,"An unexpected exception occurred in the code."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,"Log a bug against the application."},
        
        {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,"Error when parsing document using XML parser"}
    };


    /**
     * Returns the shared static array itself, not a copy.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
