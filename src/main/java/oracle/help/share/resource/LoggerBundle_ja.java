/*
 * Holds the Japanese log message texts, keyed by the same HELP IDs as the other locale bundles
 * here, for ResourceBundle to select when the locale is Japanese. The ID constants feed the
 * contents table, and getContents returns that table for ListResourceBundle to turn into its key
 * lookup.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_ja extends ListResourceBundle {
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
     * The first row is keyed by a class name instead of a HELP ID and carries an empty value;
     * dropping it changes whether containsKey reports that name.
     */
    static final Object[][] contents =
    { 
        
        { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
        {
            XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
            "次の場所のXmlPullParserExceptionにより、HelpXmlPullParserの作成中にエラーが発生しました: {0}"
        },
        { IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
  "次の場所のIOExceptionにより、HelpXmlPullParserの作成中にエラーが発生しました: {0}" },
  { SEARCHEXCEPTION_IN_STARTSEARCH,"SearchModelで検索の実行中にエラーが発生しました。" }, { WRONG_FORMAT_OF_QUERY_HANDLER,
  "SearchModelに渡されたビューには、QueryHandler形式のデータが含まれていません。" },
                { WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
  "SearchModelに渡されたビュー・オブジェクトには、予期したQueryHandler形式のデータが含まれていませんでした。" },
  { WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,"アプリケーションに対するバグを記録します。" },
  { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
  "ヘルプ共有で予期しない例外が発生しました。" }, { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
  "コードで予期しない例外が発生しました。" }, { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
  "アプリケーションに対するバグを記録します。" },
                { XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,"XMLパーサーを使用して文書を解析中にエラーが発生しました"} };

    /** 
     * Returns all content key/value pairs in this resource bundle. 
     */
    protected Object[][] getContents() {
        // The shared static array itself is returned, not a copy, so all instances read one table;
        // ListResourceBundle copies the rows into its own map on first lookup, so later edits to
        // the array are not seen.
        return contents;
    }
}
