/*
 * Supplies the Danish (da) texts under the same keys as the base bundle. ResourceBundle.getBundle
 * uses this class for a Danish locale and falls back to the base bundle for any key missing here.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_da extends ListResourceBundle {

    /**
     * The key values duplicate the base bundle's. A mismatch would make lookups with the base
     * constants miss these rows.
     */
    public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00001";
    public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00002";
    
    public static final String SEARCHEXCEPTION_IN_STARTSEARCH =
        "HELP-00003";
    
    /**
     * The message, cause and action for HELP-00004 are three separate rows tied only by their
     * shared prefix.
     */
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
    
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
    
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = 
        "HELP-00006";
    
    static final Object[][] contents=
    {
        {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle",""},
        
        {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"Fejl under oprettelse af HelpXmlPullParser pga. XmlPullParserException for lokationen: {0}"},

        {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"Fejl under oprettelse af HelpXmlPullParser pga. IOException for lokationen: {0}"},
        
        {SEARCHEXCEPTION_IN_STARTSEARCH,"Fejl under udf\u00f8relse af s\u00f8gning i s\u00f8gemodel."},

        {WRONG_FORMAT_OF_QUERY_HANDLER,"Visning videregivet til s\u00f8gemodel indeholder ikke data i QueryHandler-format."},

        {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,"Det visningsobjekt, der blev videregivet til s\u00f8gemodel, indeholdt ikke data i det forventede QueryHandler-format."},
        {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,"Log en bug mod applikationen."},
        
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,"Der opstod en uventet undtagelse i hj\u00e6lp-share."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,"Der opstod en uventet undtagelse i koden."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,"Log en bug mod applikationen."},
        
        {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,"Fejl under analyse af dokument vha. XML-parser."}
    };


    /**
     * Returns the static array directly, without copying it.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
