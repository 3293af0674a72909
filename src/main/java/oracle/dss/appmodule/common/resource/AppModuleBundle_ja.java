/*
 * Provides Japanese texts for eleven numeric message keys. ResourceBundle.getBundle selects this
 * class for a ja locale. The inherited lookup methods reach the texts only through getContents,
 * which hands back the table defined at the bottom of the class.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_ja extends ListResourceBundle {

    /**
     * These key strings are the lookup keys. They stay the same in every language, so the same key
     * finds the matching text whatever locale was chosen.
     */
    public static final String EXC_NAME_CLASH = "1000";
    public static final String EXC_CARRY_BY_PIGGY = "1001";
    public static final String EXC_APPMODULE_CREATE = "1002";
    public static final String EXC_NO_APPMODULE_HOME = "1003";
    public static final String EXC_NO_CONFIG = "1004";
    public static final String EXC_XML_PARSE = "1005";
    public static final String EXC_MANAGERFACTORY_CREATE = "1006";
    public static final String EXC_ERRHANDLER_CREATE ="1007";
    public static final String EXC_APPMODULE_PROXY_CREATE = "1008";
    public static final String EXC_APPMODULE_DISCONNECT = "1009";
    public static final String EXC_APPMODULE_CONNECT = "1010";

    /**
     * ListResourceBundle calls this the first time it needs a value and loads the rows into a map.
     * A null key or text would make that load throw NullPointerException.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }


    /**
     * Rows are {key, text} pairs. If a key appeared twice, only its last text would survive the
     * load into the map.
     */
    static private final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,                    "オブジェクト型{0}の名前{1}はすでに存在しています。"},
        {EXC_CARRY_BY_PIGGY,                "タイプ{0}の例外が発生しました。理由: {1}"},
        {EXC_APPMODULE_CREATE,              "ApplicationModuleの作成中にエラーが発生しました。"},
        {EXC_NO_APPMODULE_HOME,             "ApplicationModuleHomeは見つからないか、作成できません。"},
        {EXC_NO_CONFIG,                     "構成ファイルが指定されていないか、指定された構成ファイルが見つかりません。"},
        {EXC_XML_PARSE,                     "構成ファイルの解析中にエラーが発生しました。"},
        {EXC_MANAGERFACTORY_CREATE,         "ManagerFactoryの作成中にエラーが発生しました。"},
        {EXC_ERRHANDLER_CREATE,             "ErrorHandlerの作成中にエラーが発生しました。"},
        {EXC_APPMODULE_PROXY_CREATE,        "DSSApplicationModuleクライアント・プロキシの作成中にエラーが発生しました。"},
        {EXC_APPMODULE_DISCONNECT,          "セッションの切断中にエラーが発生しました。"},
        {EXC_APPMODULE_CONNECT,             "セッションの接続中にエラーが発生しました。"}
    };
}
