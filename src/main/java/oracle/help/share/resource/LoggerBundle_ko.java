/*
 * Provides the Korean texts for the HELP-prefixed log message IDs, looked up through
 * ListResourceBundle. Each public constant is a key, contents pairs every key with a message
 * string, and getContents exposes that array so lookups by ID resolve to the Korean wording.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_ko extends ListResourceBundle {
    /**
     * Messages HELP-00001 and HELP-00002 carry a {0} MessageFormat placeholder in their text, so
     * formatting them with one argument fills that slot; without one the literal {0} stays in the
     * output.
     */
    public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00001";
    public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
    public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE =
        "HELP-00004-CAUSE";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION =
        "HELP-00004-ACTION";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE =
        "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION =
        "HELP-00005-ACTION";
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";

    /**
     * A key absent from this table is resolved through the parent bundle by ResourceBundle's
     * fallback, so matching the other locales' keys keeps every message in Korean.
     */
    static final Object[][] contents =
    { 
        
        { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
        {
            XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
            "다음 위치에 대한 XmlPullParserException으로 인해 HelpXmlPullParser를 생성하는 중 오류 발생: {0}"
        },
        { IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"다음 위치에 대한 IOException으로 인해 HelpXmlPullParser를 생성하는 중 오류 발생: {0}" },
  { SEARCHEXCEPTION_IN_STARTSEARCH,"SearchModel에서 검색을 실행하는 중 오류가 발생했습니다." }, { WRONG_FORMAT_OF_QUERY_HANDLER,"SearchModel에 전달된 뷰가 QueryHandler 형식의 데이터를 포함하지 않습니다." },
                { WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
  "SearchModel에 전달된 뷰 객체가 필요한 QueryHandler 형식의 데이터를 포함하지 않습니다." },
  { WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,"응용 프로그램에 대한 버그를 기록하십시오." },
  { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
  "도움말 공유에서 예상치 않은 예외 사항이 발생했습니다." }, { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
  "코드에서 예상치 않은 예외 사항이 발생했습니다." }, { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
  "응용 프로그램에 대한 버그를 기록하십시오." },
                { XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,"XML 구문 분석기를 사용하여 문서 구문을 분석하는 중 오류가 발생했습니다."} };

    /** 
     * Returns all content key/value pairs in this resource bundle. 
     */
    protected Object[][] getContents() {
        return contents;
    }
}
