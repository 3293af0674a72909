/*
 * Supplies Japanese texts for security error codes and driver labels, and formats a message from
 * any bundle as a line prefixed with a product code and the key. getContents hands the static
 * key/text table to ListResourceBundle, which answers key lookups from it. Each of the two static
 * getResourceString methods reads the key from the bundle passed in, which need not be this one.
 * The args overload fills the text's placeholders first, and then both wrap the text using
 * getFormatString and getProductCode.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_ja extends ListResourceBundle
{
    @Override
	public Object[][] getContents() { return sMessageStrings; }

    /**
     * Numeric keys are message codes and the upper-case keys are labels; texts containing {0}
     * expect one substitution argument, supplied through the args overload below.
     */
    private static final Object[][] sMessageStrings =
    {
      { "17100", "構成設定が指定されていません。" },
      { "17101", "構成ファイル{0}が見つかりません。" },
      { "17102", "BISessionオブジェクトに必須エントリが移入されませんでした。" },
      { "17103", "構成ファイルの読取り中に例外が発生しました。" },
	  { "17104", "プラッガブル認証ドライバ・クラス名が指定されていません。" },
	  { "17105", "プラッガブル接続ドライバ・クラス名が指定されていません。" },
      { "17106", "必須エントリが公正設定に見つかりません; ドライバに関連する5エントリを指定してください。"},
      { "17107", "無効な構成ファイル設定です。理由: {0}" },
      { "17108", "第1フィールドが無効です。行番号{0}。" },
      { "17109", "第2フィールドが無効です。行番号{0}。" },
      { "17110", "第3フィールドが無効です。行番号{0}。" },
      { "17111", "第4フィールドが無効です。行番号{0}。" },
      { "17112", "構成ファイルは初期化されませんでした。" },
      { "17113", "操作は続行できません。理由: {0} " },
      { "17114", "プラッガブル・ユーザー・コミュニティ・ドライバ・クラスは指定されていません。" },
      { "17115", "プラッガブル・ユーザー・コミュニティはセッションに対してのみ指定可能です。"},
      { "17116", "プラッガブル・ユーザー・コミュニティ・ドライバ・クラス{0}が見つかりませんでした。" },
      { "17148", "無効な入力ストリームです。" },
      { "17149", "不明もしくは予期しないSQLException例外です。" },
      { "17150", "不明もしくは予期しないJava例外です。" },
      { "17200", "プラッガブル認証ドライバ・クラス{0}は見つかりませんでした。" },
      { "17201", "クラス{0}はインスタンス化できませんでした。" },
      { "17202", "レベル{0}認証に失敗しました。" },
      { "17204", "BISessionは BISecurityConstants.BIUSERに含まれていません。" },
      { "17250", "プラッガブル接続ドライバ・クラス{0}は見つかりません。" },
      { "17251", "ドライバ・クラス{0}はインスタンス化できませんでした。" },
      { "17252", "接続タイプ{0}が失敗しました。" },
      { "17254", "RDBMSユーザー情報が指定されませんでした。" },
      { "17255", "軽量ユーザー情報が指定されませんでした。" },
      { "17300", "DADファイル{0}が見つかりません。" },
      { "17301", "DADファイルが初期化されていません。" },
      { "17302", "DADファイル名が指定されていません。" },
      { "17309", "不明もしくは予期しないJava例外が発生しました。" },
      { "17310", "DADファイルには、1エントリに対して3フィールド以上があります。" },
      { "17311", "無効なDADファイル指定です。理由: {0}" },
      { "17312", "DADファイルでは、1エントリに対してフィールド数が1つ以下です。" },
      { "17313", "DADファイルに無効なフィールドがあります。" },
      { "17314", "DADファイルの明瞭化に失敗しました。理由: {0}" },
      { "MIDDLE_TIER", "BI Beans中間層" },
	  { "OLAP_AUTH_DRIVER", "OLAP認証ドライバ" },
      { "REPOS_AUTH_DRIVER", "BI Beansカタログ認証ドライバ" },
      { "OLAP_CONN_DRIVER", "OLAP接続ドライバ" },
      { "REPOS_CONN_DRIVER", "BI Beansカタログ接続ドライバ" },
	  { "FEWER_FIELDS", "すべてのフィールドが指定されているわけではありません。" },
      { "NULL_ARGS", "引数がnullです。" }
    };

    /**
    * Get the resource string
    *
    * @param key - The message key
    * @param bundle - The bundle to look the key up in
    * @return The message resource
    */
    public static String getResourceString(String key, ResourceBundle bundle)
    {
        // The looked-up text goes in as an argument, not as a pattern, so any {0} in it stays
        // literal: key "17101" yields "BIB-17101 " followed by the unfilled text. getString throws
        // MissingResourceException when the key is absent.
        return MessageFormat.format(getFormatString(), getProductCode(), key, bundle.getString(key));
    }

    /**
    * Get the resource string
    *
    * @param key - The message key
    * @param args - The substitution arguments
    * @param bundle - The bundle to look the key up in
    * @return The message resource
    */
    public static String getResourceString(String key, Object[] args, ResourceBundle bundle)
    {
        // First pass fills the message's own placeholders; for key "17202" with args {"2"}, 2
        // replaces {0}.
        String temp = MessageFormat.format(bundle.getString(key), args);
        // Second pass adds the prefix, giving "BIB-17202 " followed by the filled text.
        return MessageFormat.format(getFormatString(), getProductCode(), key, temp);
    }

    static String getProductCode()
    {
      return "BIB";
    }

    /**
     * Slots {0}, {1} and {2} take the product code, the key and the message text, the same order
     * in which both getResourceString methods pass them.
     */
    static String getFormatString()
    {
      return "{0}-{1} {2}";
    }
}
