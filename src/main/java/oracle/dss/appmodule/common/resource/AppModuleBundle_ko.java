/*
 * Holds Korean texts for eleven error messages, each under a numeric string key.
 * ResourceBundle.getBundle loads this class for a ko locale and keeps it as a bundle instance.
 * Messages are then fetched by key through the inherited getString or getObject, which consult the
 * table from getContents.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_ko extends ListResourceBundle {

    /**
     * The table below names these constants, not their literal values. Renumbering a key here
     * therefore moves its row with it.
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
     * Returns the one static table shared by every instance rather than building a new array per
     * call.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }


    /**
     * A key missing from this table is looked up in the parent bundle. If no bundle has it, the
     * lookup throws MissingResourceException.
     */
    static private final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,                    "객체 유형 {0}의 이름 {1}이(가) 존재합니다."},
        {EXC_CARRY_BY_PIGGY,                "피기백이 다음 이유로 인해 {0} 유형의 예외 사항 수행 중: {1}."},
        {EXC_APPMODULE_CREATE,              "ApplicationModule을 생성하는 중 오류가 발생했습니다."},
        {EXC_NO_APPMODULE_HOME,             "ApplicationModuleHome을 찾거나 생성할 수 없습니다."},
        {EXC_NO_CONFIG,                     "지정된 구성 파일이 없거나 지정된 구성 파일을 찾을 수 없습니다."},
        {EXC_XML_PARSE,                     "구성 파일의 구문을 분석하는 중 오류가 발생했습니다."},
        {EXC_MANAGERFACTORY_CREATE,         "ManagerFactory를 생성하는 중 오류가 발생했습니다."},
        {EXC_ERRHANDLER_CREATE,             "ErrorHandler를 생성하는 중 오류가 발생했습니다."},
        {EXC_APPMODULE_PROXY_CREATE,        "DSSApplicationModule 클라이언트 프록시를 생성하는 중 오류가 발생했습니다."},
        {EXC_APPMODULE_DISCONNECT,          "세션의 접속을 해제하는 중 오류가 발생했습니다."},
        {EXC_APPMODULE_CONNECT,             "세션을 접속하는 중 오류가 발생했습니다."}
    };
}
